/*
 * Looks up user rows of table i_ben through Hibernate Criteria queries: by login key plus
 * password, by internal key, by login key plus e-mail, or by login key alone. Each lookup also
 * attaches the user's two permission lists, read through UserZAstnrBean and UserZGkznrBean. Every
 * lookup comes as a pair: a public wrapper that opens its own session and transaction, delegates,
 * then commits or rolls back and closes, and an overload that takes the caller's Session, runs the
 * query and leaves transaction control to the caller. The load methods report a missing row or a
 * wrong password by throwing ApplicationException, and the check methods turn that and other
 * failures into false. The class has only static final fields, so one instance can serve any
 * number of calls.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.JasyptSecurityBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

 /***********************************************************************
 ***                                                                  ***
 ***                             UserBean                             ***
 ***                                                                  ***
 ************************************************************************
 ***                                                                  ***
 *** Klasse für den Zugriff auf Benutzerdaten in der Datenbanktabelle ***
 *** i_ben.                                                           ***
 ***                                                                  ***
 ************************************************************************/
public class UserBean implements Serializable
	{
	/**
	 * Fixed serialization identifier for this Serializable bean; keep it unchanged so previously
	 * serialized instances stay compatible with the class.
	 */
	private static final long serialVersionUID = -6161345724156397243L;

	/***************************************************************
	 *** Logger                                                   ***
	 ***************************************************************/
	private static final Logger log      = Logger.getLogger(UserBean.class);
	/**
	 * Second logger under the fixed name "database". It receives the transaction begin, end and
	 * rollback messages and the Hibernate errors, so log4j configuration can route database
	 * activity apart from the class logger above.
	 */
	private static final Logger database = Logger.getLogger("database");

	/***************************************************************
	 *** Datentabellenname                                        ***
	 ***************************************************************/
	public static final String DATATABLE = "i_ben";


	/***************************************************************
	 *** Benutzerdaten aus der Datenbanktabelle i_ben lesen       ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn     Benutzerkennzeichen                   ***
	 *** String passwort    zu prüfendes Passwort                 ***
	 *** String statusid    Überprüfung des Status (optional)     ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUser(String benkenn, String passwort, String statusid) throws ParameterException, HibernateException, Exception
		{
		// sess and trx are assigned only in the session block below. Because that block rethrows
		// on every failure, both hold values once the main try starts, so commit, rollback and
		// close can use them.
		Session     sess;         // Referenz auf Session-Objekt
		Transaction trx;          // Referenz auf den Transaktionsabschnitt
		UserObject  item = null;  // Objekt, das gelesen wurde
		
		// Only benkenn and statusid are logged. The password is checked for emptiness but is never
		// written to any log line in this class.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(passwort)))
			{
			// An empty benkenn or passwort, as judged by BasicFunktionBean.isEmpty, fails fast
			// with ParameterException before any session exists, so nothing needs rolling back or
			// closing on this path.
			log.warn("Methodenparameter benkenn (" + benkenn + ") oder passwort nicht korrekt");
			throw new ParameterException("Methodenparameter benkenn (" + benkenn + ") oder passwort nicht korrekt");
			}

		// Session anfordern
		try
			{
			// Getting the session and beginning the transaction have their own try. A failure here
			// is logged and rethrown without reaching the rollback and close code below, which
			// would have no transaction to act on.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx  = sess.beginTransaction();
			}
		catch (HibernateException e)
			{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
			}
		catch (Exception ex)
			{
			// A non-Hibernate failure while opening goes to the class logger, while the Hibernate
			// failure above goes to the "database" logger.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
			}
		
		// Main unit of work. The session overload runs the query and the password check inside the
		// open transaction, then the transaction is committed. Any exception, including one from
		// the commit itself, leads to a rollback and is rethrown.
		try
			{
			// Benutzerdaten laden
			item = loadUser(benkenn, passwort, statusid, sess);

			// Transaktion abschließen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			// Reached only after a successful commit; item then holds the loaded user with both
			// permission arrays set.
			database.info("Ende der Datenbank-Transaktion");
			} 

		catch (HibernateException e)
			{
			// Hibernate failures end here and are logged before the rollback. One example is the
			// NonUniqueResultException that uniqueResult raises when several active rows share the
			// login key.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Transaktion zurückrollen
			try 
				{
				// Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION picks the handle to roll back:
				// the session's current transaction or the trx returned by beginTransaction. The
				// same flag chose the commit target above, so commit and rollback go through the
				// same kind of handle.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) 
						trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				// If the rollback itself fails, its exception is thrown in place of the original
				// one. Callers then see the rollback error rather than the cause that triggered
				// it.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			// After a successful rollback the original HibernateException is rethrown unchanged.
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			} 
		catch (Exception ex) 
			{
			// All other exceptions take the same rollback path before being rethrown. These
			// include the ApplicationException the overload throws for a missing user or a wrong
			// password.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Transaktion zurückrollen  
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			// Original exception rethrown once the rollback has succeeded.
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			} 
		finally
			{
			// Session schließen
			if (sess != null) 
				try 
					{
					// The session is closed on every exit from the main try, whether it succeeded
					// or failed. An exception thrown by close replaces any exception in flight
					// and, on success, prevents the return below.
					sess.close();
					} 
				catch (Exception e) 
					{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
					}
			}
		
		// item is non-null here, because the overload throws instead of returning null whenever no
		// row or no password match is found.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerdaten aus der Datenbanktabelle i_ben lesen       ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** Long   intkey      interne Tabellenzeile                 ***
	 *** String statusid    Überprüfung des Status (optional)     ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUser(Long intkey, String statusid) throws ParameterException, HibernateException, Exception
		{
		// Same sequence as the login-key wrapper: validate, open, delegate, commit or roll back,
		// close. Here the row is selected by its internal key, and no password is involved.
		Session     sess;         // Referenz auf Session-Objekt
		Transaction trx;          // Referenz auf den Transaktionsabschnitt
		UserObject  item = null;  // Objekt, das gelesen wurde
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> statusid: " + statusid);

		// Überprüfen der Eingabeparameter
		if ((intkey == null) || (intkey < 0))
			{
			// A null or negative intkey is rejected before a session is opened, while zero passes
			// and reaches the database. For example, -1 raises ParameterException and 0 runs the
			// query.
			log.warn("Methodenparameter intkey (" + intkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") nicht korrekt");
			}

		// Session anfordern
		try
			{
			// Opening and beginning are kept apart from the work below, so a failure here leaves
			// nothing to roll back or close.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx  = sess.beginTransaction();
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
		
		// The overload throws ApplicationException when no row has this key or the status filter
		// excludes it, so a successful commit here always carries a loaded user.
		try
			{
			// Benutzerdaten laden
			item = loadUser(intkey, statusid, sess);

			// Transaktion abschließen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			database.info("Ende der Datenbank-Transaktion");
			} 

		catch (HibernateException e)
			{
			// Hibernate errors from the key query, the permission list loads or the commit are
			// logged to the database logger before the rollback.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Transaktion zurückrollen
			try 
				{
				// Rollback target chosen by the same configuration flag as the commit above.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) 
						trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				// A rollback failure replaces the original exception for the caller.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			} 
		catch (Exception ex) 
			{
			// Other exceptions, such as the ApplicationException for an unknown key, also roll
			// back before being rethrown.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Transaktion zurückrollen  
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			} 
		finally
			{
			// Session schließen
			if (sess != null) 
				try 
					{
					// Closed in finally, so the session does not outlive this call whether or not
					// the lookup succeeded.
					sess.close();
					} 
				catch (Exception e) 
					{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
					}
			}
		
		// Non-null on this path, for the same reason as in the login-key wrapper.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerdaten prüfen                                     ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn   S Benutzerkennzeichen                   ***
	 *** String passwort  S Passwort                              ***
	 *** String statusid  S Überprüfung des Status (optional)     ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** boolean vorhanden  benutzerinformation vorhanden         ***
	 ***************************************************************/
	public boolean checkUser(String benkenn, String passwort, String statusid) throws HibernateException, Exception
		{
		// Unlike the load wrappers, this check does not throw for bad input and reports a missing
		// or mismatching user as false. Exceptions still come from opening the session,
		// committing, rolling back or closing.
		Session    sess;             // Referenz auf Session-Objekt
		Transaction trx;             // Referenz auf den Transaktionsabschnitt
		boolean     value = false;   // Ergebnis der Prüfung
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(passwort)))
			{
			// An empty benkenn or passwort returns false at once, without opening a session, where
			// loadUser would throw ParameterException instead.
			log.warn("Methodenparameter benkenn (" + benkenn + ") oder passwort nicht korrekt");

			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			}

		// Session anfordern
		try
			{
			// Session and transaction are opened only after the input has passed the emptiness
			// check.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx  = sess.beginTransaction();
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
		
		// The session overload already turns lookup failures into false, so the rollback path of
		// this try is reached by failures outside that lookup, such as the commit.
		try
			{
			// Benutzerdaten überprüfen
			value = checkUser(benkenn, passwort, statusid, sess);
			
			// Transaktion abschließen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			// Commit done; value is returned as the overload computed it.
			database.info("Ende der Datenbank-Transaktion");
			} 

		catch (HibernateException e)
			{
			// Logged to the database logger, then rolled back and rethrown as in the load
			// wrappers.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Transaktion zurückrollen
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) 
						trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			} 
		catch (Exception ex) 
			{
			// Non-Hibernate failures roll back the same way before being rethrown.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Transaktion zurückrollen  
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			} 
		finally
			{
			// Session schließen
			if (sess != null) 
				try 
					{
					// Session closed on every exit from the main try; a close failure replaces the
					// result.
					sess.close();
					} 
				catch (Exception e) 
					{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
					}
			}
		
		// value is true only when the overload found an active row with this exact login key and
		// the password check passed.
		log.debug("R\u00fcckgabeparameter <- " + value);
		return(value);
		}


	/***************************************************************
	 *** Benutzerdaten aus der Datenbanktabelle i_ben lesen       ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn     Benutzerkennzeichen                   ***
	 *** String email       E-Mail-Adresse                        ***
	 *** String statusid    Überprüfung des Status                ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUserEmail(String benkenn, String email, String statusid) throws ParameterException, HibernateException, Exception
		{
		// Wraps the e-mail lookup in its own session and transaction, in the same order as the
		// other wrappers: validate, open, delegate, commit or roll back, close.
		Session     sess;         // Referenz auf Session-Objekt
		Transaction trx;          // Referenz auf den Transaktionsabschnitt
		UserObject  item = null;  // Objekt, das gelesen wurde
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> email: " + email);
		log.debug("Methodenparameter -> statusid: " + statusid);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(email)) || (BasicFunktionBean.isEmpty(statusid)))
			{
			// This wrapper requires statusid as well as benkenn and email, while the session
			// overload treats statusid as optional. A call with an empty status therefore fails
			// here with ParameterException but is accepted through the overload.
			log.warn("Methodenparameter benkenn (" + benkenn + "), email (" + email + ") oder statusid (" + statusid + ") nicht korrekt");
			throw new ParameterException("Methodenparameter benkenn (" + benkenn + "), email (" + email + ") oder statusid (" + statusid + ") nicht korrekt");
			}

		// Session anfordern
		try
			{
			// Opening is isolated from the main try so a failure here skips rollback and close.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx  = sess.beginTransaction();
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
		
		// The overload requires login key, e-mail and a gueltig value of "J" to match together. If
		// no row meets all three, it throws ApplicationException, which is rolled back below.
		try
			{
			// Benutzerdaten laden
			item = loadUserEmail(benkenn, email, statusid, sess);

			// Transaktion abschließen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			database.info("Ende der Datenbank-Transaktion");
			} 

		catch (HibernateException e)
			{
			// Hibernate errors, including several matching rows, are logged and rolled back.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Transaktion zurückrollen
			try 
				{
				// Same flag-driven choice of rollback handle as for the commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) 
						trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			} 
		catch (Exception ex) 
			{
			// Other failures, such as no matching row, take the same rollback path.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Transaktion zurückrollen  
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			} 
		finally
			{
			// Session schließen
			if (sess != null) 
				try 
					{
					// Closing in finally also runs after a rethrown exception.
					sess.close();
					} 
				catch (Exception e) 
					{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
					}
			}
		
		// Non-null on this path, since the overload throws when no row matches.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerdaten aus der Datenbanktabelle i_ben lesen       ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn     Benutzerkennzeichen                   ***
	 *** String statusid    Überprüfung des Status (optional)     ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUserBenkenn(String benkenn, String statusid) throws ParameterException, HibernateException, Exception
		{
		// Loads a user by login key alone, with no password check, in a transaction of its own.
		Session     sess;         // Referenz auf Session-Objekt
		Transaction trx;          // Referenz auf den Transaktionsabschnitt
		UserObject  item = null;  // Objekt, das gelesen wurde
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);

		// Überprüfen der Eingabeparameter
		if (BasicFunktionBean.isEmpty(benkenn))
			{
			// Only benkenn is required. statusid may be empty or null, and then the overload adds
			// no status condition.
			log.warn("Methodenparameter benkenn (" + benkenn + ") nicht korrekt");
			throw new ParameterException("Methodenparameter benkenn (" + benkenn + ") nicht korrekt");
			}

		// Session anfordern
		try
			{
			// Session acquisition separated from the work, as in the other wrappers.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx  = sess.beginTransaction();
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
		
		// The overload selects the row with gueltig "J" and attaches both permission lists, or
		// throws ApplicationException when none matches.
		try
			{
			// Benutzerdaten laden
			item = loadUserBenkenn(benkenn, statusid, sess);

			// Transaktion abschließen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			database.info("Ende der Datenbank-Transaktion");
			} 

		catch (HibernateException e)
			{
			// Hibernate failures from query, list loads or commit roll back here.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Transaktion zurückrollen
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) 
						trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			} 
		catch (Exception ex) 
			{
			// ApplicationException for an unknown login key also ends here and rolls back.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Transaktion zurückrollen  
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			} 
		finally
			{
			// Session schließen
			if (sess != null) 
				try 
					{
					// Session closed in finally on every path through the main try.
					sess.close();
					} 
				catch (Exception e) 
					{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
					}
			}
		
		// Returned user is non-null; a missing row surfaced as an exception above.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerdaten prüfen                                     ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn   S Benutzerkennzeichen                   ***
	 *** String email     S E-Mail-Adresse                        ***
	 *** String statusid  S Überprüfung des Status (optional)     ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** boolean vorhanden  benutzerinformationen vorhanden       ***
	 ***************************************************************/
	public boolean checkUserEmail(String benkenn, String email, String statusid) throws HibernateException, Exception
		{
		// Boolean form of the e-mail lookup. It is true when an active row with this login key and
		// e-mail exists, and false for empty input or no match.
		Session    sess;             // Referenz auf Session-Objekt
		Transaction trx;             // Referenz auf den Transaktionsabschnitt
		boolean     value = false;   // Ergebnis der Prüfung
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> email: " + email);
		log.debug("Methodenparameter -> statusid: " + statusid);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(email)))
			{
			// Here statusid is not required, unlike in the loadUserEmail wrapper, so an empty
			// status simply means no status filter.
			log.warn("Methodenparameter benkenn (" + benkenn + ") oder email (" + email + ") nicht korrekt");

			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			}

		// Session anfordern
		try
			{
			// Session opened only after both required fields have passed the emptiness check.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx  = sess.beginTransaction();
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
		
		// The overload swallows lookup failures and returns false, so only the commit and similar
		// steps can reach the rollback path.
		try
			{
			// Benutzerdaten überprüfen
			value = checkUserEmail(benkenn, email, statusid, sess);
			
			// Transaktion abschließen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			database.info("Ende der Datenbank-Transaktion");
			} 

		catch (HibernateException e)
			{
			// Logged, rolled back and rethrown as in the other wrappers.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Transaktion zurückrollen
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) 
						trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			} 
		catch (Exception ex) 
			{
			// Non-Hibernate failures outside the lookup roll back here.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Transaktion zurückrollen  
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			} 
		finally
			{
			// Session schließen
			if (sess != null) 
				try 
					{
					// Closing the session in finally; a failing close is rethrown.
					sess.close();
					} 
				catch (Exception e) 
					{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
					}
			}
		
		// true only if an active row matched login key, e-mail and, when given, status.
		log.debug("R\u00fcckgabeparameter <- " + value);
		return(value);
		}


	/***************************************************************
	 *** Benutzerdaten prüfen                                     ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn   S Benutzerkennzeichen                   ***
	 *** String statusid  S Überprüfung des Status (optional)     ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** boolean vorhanden  benutzerinformationen vorhanden       ***
	 ***************************************************************/
	public boolean checkUserBenkenn(String benkenn, String statusid) throws HibernateException, Exception
		{
		// Boolean form of the login-key lookup without a password. It is true when an active row
		// with this login key, and with the status if one is given, exists.
		Session    sess;             // Referenz auf Session-Objekt
		Transaction trx;             // Referenz auf den Transaktionsabschnitt
		boolean     value = false;   // Ergebnis der Prüfung
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);

		// Überprüfen der Eingabeparameter
		if (BasicFunktionBean.isEmpty(benkenn))
			{
			// An empty login key yields false without touching the database.
			log.warn("Methodenparameter benkenn (" + benkenn + ") nicht korrekt");

			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			}

		// Session anfordern
		try
			{
			// Session opened for a single check, committed and closed below.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx  = sess.beginTransaction();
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
		
		// Lookup failures are already false when they come back from the overload.
		try
			{
			// Benutzerdaten überprüfen
			value = checkUserBenkenn(benkenn, statusid, sess);
			
			// Transaktion abschließen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();

			database.info("Ende der Datenbank-Transaktion");
			} 

		catch (HibernateException e)
			{
			// Reached by Hibernate failures outside the swallowed lookup, such as the commit.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			// Transaktion zurückrollen
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) 
						trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
			} 
		catch (Exception ex) 
			{
			// Other failures outside the lookup also roll back.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			// Transaktion zurückrollen  
			try 
				{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) 
					{
					if ((sess != null) && (sess.getTransaction() != null)) 
						sess.getTransaction().rollback();
					} 
				else 
					{
					if (trx != null) trx.rollback();
					}
				} 
			catch (Exception exc) 
				{
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
				}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
			} 
		finally
			{
			// Session schließen
			if (sess != null) 
				try 
					{
					// Session closed in finally.
					sess.close();
					} 
				catch (Exception e) 
					{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
					}
			}
		
		// Result of the overload, passed through unchanged after the commit.
		log.debug("R\u00fcckgabeparameter <- " + value);
		return(value);
		}


	/***************************************************************
	 *** Benutzerdaten lesen                                      ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn     Benutzerkennzeichen                   ***
	 *** String passwort    zu prüfendes Passwort                 ***
	 *** String statusid    Überprüfung des Status (optional)     ***
	 *** Session  sess     = Session                              ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUser(String benkenn, String passwort, String statusid, Session sess) throws ParameterException, HibernateException, Exception
		{
		// Runs the login lookup on a caller-supplied session and does not begin, commit or close
		// anything. It must therefore run inside a transaction that the caller manages, as the
		// wrapper above does.
		Criteria         criteria;      // Criteria-Objekt
		UserObject       item = null;   // Objekt, das gelesen wurde
		UserZAstnrBean   userZAstnrBean;                            // Zugriffsberechtigungen f. Ämter einlesen
		String           sAstnrs[] = null;                          // Zugriffsberechtigungen f. Ämter
		UserZGkznrBean   userZGkznrBean;                            // Zugriffsberechtigungen f. Gebietskörperschaften einlesen
		String           sGkznrs[] = null;                          // Zugriffsberechtigungen f. Gebietskörperschaften
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(passwort)) || (sess == null))
			{
			// The session is validated here too, because this overload is public and can be called
			// without the wrapper.
			log.warn("Methodenparameter benkenn (" + benkenn + "), passwort oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter benkenn (" + benkenn + "), passwort oder sess (" + sess + ") nicht korrekt");
			}

		// The permission helpers are created only after validation passes, one pair per call.
		userZAstnrBean = new UserZAstnrBean();
		userZGkznrBean = new UserZGkznrBean();

		try
			{
			// Criteria-Objekt anfordern
			criteria = sess.createCriteria(UserObject.class);
			// like with a plain value acts as an equality test, but a % or _ inside benkenn widens
			// the match to other keys. The gueltig condition restricts the result to rows whose
			// gueltig value matches "J".
			criteria.add(Restrictions.like("benkenn", benkenn)).add(Restrictions.like("gueltig", "J"));
			// The status condition is added only for a non-empty statusid, so null or empty loads
			// the user whatever its status.
			if (BasicFunktionBean.isNotEmpty(statusid)) criteria.add(Restrictions.like("statusid", statusid));

			// Daten lesen und in Objekt schreiben
			item = (UserObject)criteria.uniqueResult();

			// Zugriffsberechtigungen f. Ämter und Gebietskörperschaften holen
			if (item != null)
				{
				// Both arrays are read through the same session and set on the user before the
				// existence and password checks below. A login later rejected for its password has
				// therefore already run both list queries.
				sAstnrs = userZAstnrBean.loadListe(item.getIntkey(), sess);
				item.setSAstnrs(sAstnrs);
				sGkznrs = userZGkznrBean.loadListe(item.getIntkey(), sess);
				item.setSGkznrs(sGkznrs);
				}

			// The exact equals comparison rejects a row that like matched although its benkenn
			// differs from the input, for example through a wildcard character in the input or
			// case-insensitive collation. Such a row counts as no user.
			if ((item == null) || (!(benkenn.equals(item.getBenkenn()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				// A missing user is signalled by ApplicationException rather than by a null
				// return; the check methods depend on catching it.
				throw new ApplicationException("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " erfolgreich geladen");
					}
			
			// Passwortvergleich
			if (!(JasyptSecurityBean.checkPassword(passwort, item.getPasswort())))
				{
				// The password is checked only after the row is known to exist. The comparison of
				// the given password with the stored value is delegated to
				// JasyptSecurityBean.checkPassword. A mismatch throws the same message as a
				// missing user, so callers and logs cannot tell the two cases apart.
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				}
			} 
			
		catch (HibernateException e)
			{
			// Hibernate errors, including NonUniqueResultException when several active rows share
			// the login key, are logged and rethrown unchanged. The caller decides about rollback.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
			} 
		catch (Exception ex) 
			{
			// Other exceptions, including the ApplicationException above, are logged again at
			// error level and rethrown. A plain login failure therefore produces both a warn line
			// and an error line.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
			} 
		
		// Reached only with a user whose key matched exactly and whose password passed the check.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerdaten lesen                                      ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** Long   intkey      interne Tabellenzeile                 ***
	 *** String statusid    Überprüfung des Status (optional)     ***
	 *** Session sess    Session                                  ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUser(Long intkey, String statusid, Session sess) throws ParameterException, HibernateException, Exception
		{
		// Key-based lookup on a caller's session. Unlike the login lookup, it adds no gueltig
		// condition and checks no password, so it can return rows with any gueltig value.
		Criteria         criteria;               // Criteria-Objekt
		UserObject       item = null;            // Objekt, das gelesen wurde
		UserZGkznrBean   userZGkznrBean;                            // Zugriffsberechtigungen f. Gebietskörperschaften einlesen
		String           sGkznrs[] = null;                          // Zugriffsberechtigungen f. Gebietskörperschaften
		UserZAstnrBean   userZAstnrBean;                            // Zugriffsberechtigungen f. Ämter einlesen
		String           sAstnrs[] = null;                          // Zugriffsberechtigungen f. Ämter
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> statusid: " + statusid);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((intkey == null) || (intkey < 0) || (sess == null))
			{
			// Null or negative keys and a null session are rejected before any query. Key 0 is
			// accepted.
			log.warn("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
			}

		// Helpers created only once the parameters are known to be usable.
		userZGkznrBean = new UserZGkznrBean();
		userZAstnrBean = new UserZAstnrBean();

		try
			{
			// The key is logged before the query; the password-free lookup has nothing sensitive
			// to hide.
			log.debug("Daten aus Tabelle 'i_ben' mit intkey " + intkey + " werden geladen");

			// Criteria-Objekt anfordern
			criteria = sess.createCriteria(UserObject.class);
			// idEq compares against the mapped identifier of UserObject, so the key alone selects
			// the row.
			criteria.add(Restrictions.idEq(intkey));
			// An optional status narrows the match, so a row with another status yields null and
			// then the ApplicationException below.
			if (BasicFunktionBean.isNotEmpty(statusid)) criteria.add(Restrictions.like("statusid", statusid));

			// Daten lesen und in Objekt schreiben
			item = (UserObject)criteria.uniqueResult();

			// Zugriffsberechtigungen f. Ämter und Gebietskörperschaften holen
			if (item != null)
				{
				// Permission arrays are loaded through the caller's session only when a row came
				// back.
				sAstnrs = userZAstnrBean.loadListe(item.getIntkey(), sess);
				item.setSAstnrs(sAstnrs);
				sGkznrs = userZGkznrBean.loadListe(item.getIntkey(), sess);
				item.setSGkznrs(sGkznrs);
				}

			// Confirms that the loaded key equals the requested one. A null item, caused by an
			// unknown key or a status mismatch, throws ApplicationException.
			if ((item == null) || (!(intkey.equals(item.getIntkey()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur intkey " + intkey + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'i_ben' zur intkey " + intkey + " vorhanden");
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit intkey " + intkey + " erfolgreich geladen");
					}
			} 
			
		catch (HibernateException e)
			{
			// Hibernate errors logged to the database logger and rethrown for the caller's
			// rollback.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
			} 
		catch (Exception ex) 
			{
			// The ApplicationException for a missing row is logged here at error level as well.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
			} 
		
		// Non-null result carrying both permission arrays.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerdaten prüfen                                     ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn   S Benutzerkennzeichen                   ***
	 *** String passwort  S Passwort                              ***
	 *** String statusid  S Überprüfung des Status (optional)     ***
	 *** Session sess    Session                                  ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** boolean vorhanden  benutzerinformation vorhanden         ***
	 ***************************************************************/
	public boolean checkUser(String benkenn, String passwort, String statusid, Session sess) throws HibernateException, Exception
		{
		// Turns the login lookup into a yes/no answer on the caller's session, without beginning
		// or ending a transaction.
		UserObject item;              // Objekt, das gelesen werden soll
		boolean     value = false;   // Ergebnis der Prüfung
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(passwort)) || (sess == null))
			{
			// Empty input or a null session gives false without a query, instead of the
			// ParameterException loadUser would throw.
			log.warn("Methodenparameter benkenn (" + benkenn + "), passwort oder sess (" + sess + ") nicht korrekt");

			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			}

		// loadUser throws for every negative outcome, so the catches below are where missing
		// users, wrong passwords and database errors all become false.
		try
			{
			// Benutzerdaten prüfen
			item = loadUser(benkenn, passwort, statusid, sess);
			// Repeats the exact login-key comparison on the returned user before reporting
			// success.
			if ((item == null) || (!(benkenn.equals(item.getBenkenn()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");

				value = false;
				log.debug("R\u00fcckgabeparameter <- " + value);
				return(value);
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " erfolgreich geladen");
					// true means an active row with this exact key exists, the status matched if
					// one was given, and the password check passed.
					value = true;
					}
			} 
			
		catch (HibernateException e)
			{
			// The HibernateException is not logged again here, since loadUser already logged it.
			// The caller's transaction is left as is, and the wrapper above still commits after
			// receiving false.
			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			} 
		catch (Exception ex) 
			{
			// ApplicationException for a missing user or wrong password, and ParameterException,
			// arrive here and become false.
			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			} 
		
		// Reached only on the success path, with value set to true.
		log.debug("R\u00fcckgabeparameter <- " + value);
		return(value);
		}


	/***************************************************************
	 *** Benutzerdaten lesen                                      ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn     Benutzerkennzeichen                   ***
	 *** String email       E-Mail-Adresse                        ***
	 *** String statusid    Überprüfung des Status (optional)     ***
	 *** Session  sess     = Session                              ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUserEmail(String benkenn, String email, String statusid, Session sess) throws ParameterException, HibernateException, Exception
		{
		// E-mail lookup on a caller's session. It checks no password, so a matching login key,
		// e-mail and gueltig value are enough to load the row with its permission arrays.
		Criteria         criteria;      // Criteria-Objekt
		UserObject       item = null;   // Objekt, das gelesen wurde
		UserZAstnrBean   userZAstnrBean;                            // Zugriffsberechtigungen f. Ämter einlesen
		String           sAstnrs[] = null;                          // Zugriffsberechtigungen f. Ämter
		UserZGkznrBean   userZGkznrBean;                            // Zugriffsberechtigungen f. Gebietskörperschaften einlesen
		String           sGkznrs[] = null;                          // Zugriffsberechtigungen f. Gebietskörperschaften
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> email: " + email);
		log.debug("Methodenparameter -> statusid: " + statusid);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(email)) || (sess == null))
			{
			// Missing login key, e-mail or session throws ParameterException; statusid stays
			// optional.
			log.warn("Methodenparameter benkenn (" + benkenn + "), email (" + email + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter benkenn (" + benkenn + "), email (" + email + ") oder sess (" + sess + ") nicht korrekt");
			}

		// Permission helpers created after validation, as in the other loaders.
		userZAstnrBean = new UserZAstnrBean();
		userZGkznrBean = new UserZGkznrBean();

		try
			{
			// Only the login key is logged here; the e-mail appeared in the parameter lines above.
			log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " werden geladen");

			// Criteria-Objekt anfordern; E-Mail je nach Konfiguration ohne Beachtung der Groß-/Kleinschreibung
			criteria = sess.createCriteria(UserObject.class);
			// With CONFIG_EMAILTOLOWERCASE set, bemail is matched case-insensitively through
			// eq with ignoreCase, so mixed-case input also finds a stored lowercase value. benkenn stays a like
			// match in both branches.
			if (Constants.CONFIG_EMAILTOLOWERCASE)
				criteria.add(Restrictions.like("benkenn", benkenn)).add(Restrictions.eq("bemail", email).ignoreCase()).add(Restrictions.like("gueltig", "J"));
				else
					criteria.add(Restrictions.like("benkenn", benkenn)).add(Restrictions.eq("bemail", email)).add(Restrictions.like("gueltig", "J"));
			
			// Status condition added only for a non-empty statusid, after the key, e-mail and
			// gueltig conditions.
			if (BasicFunktionBean.isNotEmpty(statusid)) criteria.add(Restrictions.like("statusid", statusid));

			// Daten lesen und in Objekt schreiben
			item = (UserObject)criteria.uniqueResult();

			// Zugriffsberechtigungen f. Ämter und Gebietskörperschaften holen
			if (item != null)
				{
				// Arrays filled only for a found row, before the existence check below.
				sAstnrs = userZAstnrBean.loadListe(item.getIntkey(), sess);
				item.setSAstnrs(sAstnrs);
				sGkznrs = userZGkznrBean.loadListe(item.getIntkey(), sess);
				item.setSGkznrs(sGkznrs);
				}
			
			// The like condition on benkenn can match keys that differ from the input, so the
			// exact comparison decides. No matching row throws ApplicationException.
			if ((item == null) || (!(benkenn.equals(item.getBenkenn()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " erfolgreich geladen");
					}
			} 
			
		catch (HibernateException e)
			{
			// Hibernate errors, including several rows matching key and e-mail, are rethrown for
			// the caller.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
			} 
		catch (Exception ex) 
			{
			// Logged at error level and rethrown, including the no-match ApplicationException.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
			} 
		
		// Non-null user with permission arrays set.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerdaten lesen                                      ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn     Benutzerkennzeichen                   ***
	 *** String statusid    Überprüfung des Status (optional)     ***
	 *** Session  sess     = Session                              ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** UserObject  user Objekt mit den Daten des Benutzers      ***
	 ***************************************************************/
	public UserObject loadUserBenkenn(String benkenn, String statusid, Session sess) throws ParameterException, HibernateException, Exception
		{
		// Login-key-only lookup on a caller's session, with no password or e-mail condition.
		Criteria         criteria;      // Criteria-Objekt
		UserObject       item = null;   // Objekt, das gelesen wurde
		UserZAstnrBean   userZAstnrBean;                            // Zugriffsberechtigungen f. Ämter einlesen
		String           sAstnrs[] = null;                          // Zugriffsberechtigungen f. Ämter
		UserZGkznrBean   userZGkznrBean;                            // Zugriffsberechtigungen f. Gebietskörperschaften einlesen
		String           sGkznrs[] = null;                          // Zugriffsberechtigungen f. Gebietskörperschaften
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (sess == null))
			{
			// The session is required because this method issues queries on it directly.
			log.warn("Methodenparameter benkenn (" + benkenn + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter benkenn (" + benkenn + ") oder sess (" + sess + ") nicht korrekt");
			}

		// One pair of permission helpers per call.
		userZAstnrBean = new UserZAstnrBean();
		userZGkznrBean = new UserZGkznrBean();

		try
			{
			// Debug line written before the query runs.
			log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " werden geladen");

			// Criteria-Objekt anfordern
			criteria = sess.createCriteria(UserObject.class);
			// Same like and gueltig conditions as the login lookup, without the password step that
			// follows there.
			criteria.add(Restrictions.like("benkenn", benkenn)).add(Restrictions.like("gueltig", "J"));
			// An empty statusid means any status is accepted.
			if (BasicFunktionBean.isNotEmpty(statusid)) criteria.add(Restrictions.like("statusid", statusid));

			// Daten lesen und in Objekt schreiben
			item = (UserObject)criteria.uniqueResult();

			// Zugriffsberechtigungen f. Ämter und Gebietskörperschaften holen
			if (item != null)
				{
				// Permission arrays attached only for a returned row.
				sAstnrs = userZAstnrBean.loadListe(item.getIntkey(), sess);
				item.setSAstnrs(sAstnrs);
				sGkznrs = userZGkznrBean.loadListe(item.getIntkey(), sess);
				item.setSGkznrs(sGkznrs);
				}

			// An exact key mismatch or a missing row is reported by exception, not by null.
			if ((item == null) || (!(benkenn.equals(item.getBenkenn()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " erfolgreich geladen");
					}
			} 
			
		catch (HibernateException e)
			{
			// Hibernate errors propagate to the caller, which owns the transaction.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
			} 
		catch (Exception ex) 
			{
			// Other exceptions are logged and rethrown, including the no-data case.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
			} 
		
		// Returned user always matches benkenn exactly.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return(item);
		}


	/***************************************************************
	 *** Benutzerkennung prüfen                                   ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn   S Benutzerkennzeichen                   ***
	 *** Session  sess      Session                               ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** boolean vorhanden  benutzerinformation vorhanden         ***
	 ***************************************************************/
	public boolean checkUserBenkennOnly(String benkenn, Session sess) throws ParameterException, HibernateException, Exception
		{
		// Tests whether any row carries this login key. It uses eq rather than like, applies
		// neither the gueltig nor a status condition, and loads no permission lists.
		Criteria    criteria;        // Criteria-Objekt
		boolean     exists;          // Objekt wurde gelesen
		UserObject  item = null;     // Objekt, das gelesen wurde
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (sess == null))
			{
			// Unlike the other check methods, this one throws ParameterException for empty input
			// instead of returning false.
			log.warn("Methodenparameter benkenn (" + benkenn + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter benkenn (" + benkenn + ") oder sess (" + sess + ") nicht korrekt");
			}

		try
			{
			// Runs on the caller's session; there is no wrapper with its own transaction for this
			// check.
			log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " werden geladen");

			// Criteria-Objekt anfordern
			criteria = sess.createCriteria(UserObject.class);
			// eq binds the value literally, so % or _ in benkenn is not treated as a wildcard.
			criteria.add(Restrictions.eq("benkenn", benkenn));

			// Daten lesen
			item = (UserObject)criteria.uniqueResult();
			// This comparison only decides which message is logged; the result depends on item
			// alone.
			if ((item == null) || (!(benkenn.equals(item.getBenkenn()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " erfolgreich geladen");
					}
			} 
			
		catch (HibernateException e)
			{
			// Several rows with the same key make uniqueResult throw, and that propagates instead
			// of returning true.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
			} 
		catch (Exception ex) 
			{
			// Other failures are rethrown rather than turned into false.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
			} 

		// true whenever a row came back, including one the comparison above logged as differing.
		exists = item != null;
		
		log.debug("R\u00fcckgabeparameter <- " + exists);
		return(exists);
		}


	/***************************************************************
	 *** Benutzerdaten prüfen                                     ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn   S Benutzerkennzeichen                   ***
	 *** String email     S E-Mail-Adresse                        ***
	 *** String statusid  S Überprüfung des Status (optional)     ***
	 *** Session sess    Session                                  ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** boolean vorhanden  benutzerinformation vorhanden         ***
	 ***************************************************************/
	public boolean checkUserEmail(String benkenn, String email, String statusid, Session sess) throws HibernateException, Exception
		{
		// Yes/no form of the e-mail lookup on the caller's session, without touching the
		// transaction.
		UserObject item;              // Objekt, das gelesen werden soll
		boolean     value = false;   // Ergebnis der Prüfung
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> email: " + email);
		log.debug("Methodenparameter -> statusid: " + statusid);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (BasicFunktionBean.isEmpty(email)) || (sess == null))
			{
			// Empty login key, empty e-mail or a null session give false without a query.
			log.warn("Methodenparameter benkenn (" + benkenn + "), email (" + email + ") oder sess (" + sess + ") nicht korrekt");

			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			}

		// loadUserEmail throws for a missing row, so the catches below produce false for it.
		try
			{
			// Benutzerdaten prüfen
			item = loadUserEmail(benkenn, email, statusid, sess);
			// Exact key comparison repeated on the result before reporting success.
			if ((item == null) || (!(benkenn.equals(item.getBenkenn()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");

				value = false;
				log.debug("R\u00fcckgabeparameter <- " + value);
				return(value);
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " erfolgreich geladen");
					// true: an active row matched the login key, the e-mail and, if given, the
					// status.
					value = true;
					}
			} 
			
		catch (HibernateException e)
			{
			// The Hibernate error was already logged by loadUserEmail; the caller only sees false.
			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			} 
		catch (Exception ex) 
			{
			// No-match and parameter exceptions are reported as false as well.
			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			} 
		
		// Reached only after value was set to true.
		log.debug("R\u00fcckgabeparameter <- " + value);
		return(value);
		}


	/***************************************************************
	 *** Benutzerkennung prüfen                                   ***
	 ***                                                         ***
	 *** Eingabeparameter:                                        ***
	 *** String benkenn   S Benutzerkennzeichen                   ***
	 *** String statusid  S Überprüfung des Status (optional)     ***
	 *** Session sess    Session                                  ***
	 ***                                                         ***
	 *** Ausgabeparameter:                                        ***
	 *** boolean vorhanden  benutzerinformationen vorhanden       ***
	 ***************************************************************/
	public boolean checkUserBenkenn(String benkenn, String statusid, Session sess) throws HibernateException, Exception
		{
		// Yes/no form of the login-key-only lookup on the caller's session.
		UserObject item;            // Objekt, das gelesen werden soll
		boolean    value = false;   // Ergebnis der Prüfung
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> benkenn: " + benkenn);
		log.debug("Methodenparameter -> statusid: " + statusid);
		log.debug("Methodenparameter -> sess: " + sess);

		// Überprüfen der Eingabeparameter
		if ((BasicFunktionBean.isEmpty(benkenn)) || (sess == null))
			{
			// Empty login key or null session return false instead of throwing.
			log.warn("Methodenparameter benkenn (" + benkenn + ") oder sess (" + sess + ") nicht korrekt");

			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			}

		// loadUserBenkenn throws when no active row matches, so the catches turn that into false.
		try
			{
			// Benutzerdaten überprüfen
			item = loadUserBenkenn(benkenn, statusid, sess);
			// Exact comparison guards against like matching a different key.
			if ((item == null) || (!(benkenn.equals(item.getBenkenn()))))
				{
				log.warn("Keine Daten in Tabelle 'i_ben' zur benkenn " + benkenn + " vorhanden");

				value = false;
				log.debug("R\u00fcckgabeparameter <- " + value);
				return(value);
				} else
					{
					log.debug("Daten aus Tabelle 'i_ben' mit benkenn " + benkenn + " erfolgreich geladen");
					// true: an active row with this exact key exists, with matching status if one
					// was given.
					value = true;
					}
			} 
			
		catch (HibernateException e)
			{
			// Already logged by loadUserBenkenn; swallowed here as false.
			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			} 
		catch (Exception ex) 
			{
			// Covers ApplicationException for a missing row and any other failure.
			value = false;
			log.debug("R\u00fcckgabeparameter <- " + value);
			return(value);
			} 
		
		// Success path only, with value true.
		log.debug("R\u00fcckgabeparameter <- " + value);
		return(value);
		}
	}
