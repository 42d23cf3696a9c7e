package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2009IdObject;
import de.renrorel.bube.referenz.object.R2009Object;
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
 * Business methods for table 'r2009'. Each public method without a Session parameter opens its own
 * session and transaction, calls the overload taking a Session, commits and closes. The Session
 * overloads never commit or close, so a caller can combine several of them in one transaction.
 */
public class R2009Bean implements Serializable
{

	/**
	 * The class has no instance fields, and both loggers are static, so a serialized instance
	 * carries no state.
	 */
	private static final long serialVersionUID = 1920803607778537943L;
	
	
	/**
	 *	Logfile Implementierung mit der Klasse Logger (empfohlen) 
	 */
	private static final Logger log = Logger.getLogger(R2009Bean.class);
	
	/**
	 * Transaction begin, end, rollback and Hibernate errors go to the logger named "database",
	 * separate from the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	
	/**
	 *	Konstantendefinition
	 */
	public static final String DATATABLE = "r2009";
	
	
	/**
	 *	Ein Referenzobjekt eines Eintrags mit der ID "id" wird geladen.
	 *	Die Wertebereiche der Parameter sind abhaengig von den endlichen Wertebe-
	 *	reichen der Datentypen und sind in den Java-Dokumentationen zu den ent-
	 *	sprechenden Attributen angegeben.
	 *
	 *	Wertebereich von paramter "id": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhaengige Verhaltensweisen:
	 *	- Wenn ein Eintrag nicht gefunden wurde, wird eine ApplicationException geworfen.
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 *	@param id Der eindeutige Schluessel zur Identifizierung des Objekts.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 *	
	 * 	@return Die Referenz auf das geladene Objekt.	 *
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public R2009Object loadEintrag(R2009IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// Opens its own session and transaction, delegates to the overload taking a Session,
		// commits and closes. The returned object is detached because the session is closed before
		// return. A missing row arrives as ApplicationException through the Exception branch, and
		// the transaction is rolled back before it is rethrown.
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (id != null && userObject != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 *	Variable item: Das geladene Objekt
			 */
			Session sess = null;
			Transaction trx = null;        		    
			R2009Object item = null;	
		
			/**
			 *	Datenbanktransaktion starten
			 */
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				// The session is owned by this method and is closed in the finally block of the
				// following try.
				sess = HibernateSessionFactory.getSession();
        		trx = sess.beginTransaction();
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
			
			/**
			 *	Aufruf der eigentlichen Geschaeftslogik
			 */
			try
			{
				item = loadEintrag(id, userObject, sess);
        		
				/**
				 *	Transaktion committen, wenn keine Fehler aufgetreten
				 *	sind 
				 */
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					// Both branches commit the transaction begun above. The flag only chooses
					// whether it is fetched from the session or taken from trx. The rollback
					// blocks below follow the same flag.
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
        		
        		database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					// A failing rollback throws its own exception, which then replaces the
					// original one. The rollback message below is logged only after a successful
					// rollback.
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
						trx.rollback();
					}
				}
				catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}

				database.info("Rollback der Datenbank-Transaktion");
				// The original HibernateException is rethrown unchanged after the rollback.
				throw e;
			}
			catch (Exception ex)
			{
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
						trx.rollback();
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
				// An exception thrown from this finally block replaces any exception already
				// propagating. After a successful commit, a failing close still makes the call
				// throw, although the data stays committed.
				if (sess != null)
				{
					try
					{
						sess.close();
					}
					catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		
			/**
			 *	Methodenrueckgabe
			 *	Rueckgabewert: Das geladene Objekt
			 */
			log.debug("Rückgabeparameter <- " + item);
			return item;
		
		}
		else
		{
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			// Thrown before any session is opened, so no transaction exists to roll back.
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	
	}


	/**
	 *	Ein Referenzobjekt item wird gespeichert
	 *	Die Wertebereiche der Parameter sind abhaengig von den endlichen Wertebe-
	 *	reichen der Datentypen und sind in den Java-Dokumentationen zu den ent-
	 *	sprechenden Attributen angegeben.
	 *
	 *	Wertebereich von paramter "item": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhaengige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 *	@param item Das Objekt, dessen Werte persistent gespeichert werden sollen.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public void saveEintrag(R2009Object item, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// Same transaction handling as loadEintrag. A failure in the update or in the commit rolls
		// back and rethrows.
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (item != null && userObject != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			Session sess = null;
			Transaction trx = null;        

			/**
			 *	Datenbanktransaktion starten
			 */
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
        		trx = sess.beginTransaction();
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
			
			/**
			 *	Aufruf der eigentlichen Geschaeftslogik
			 */
			try
			{
				saveEintrag(item, userObject, sess);
        		
				/**
				 *	Transaktion committen, wenn keine Fehler aufgetreten
				 *	sind 
				 */
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
        		
        		database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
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
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
						trx.rollback();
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
				if (sess != null)
				{
					try
					{
						sess.close();
					}
					catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		
			/**
			 *	Methodenende
			 */
			log.debug("Methodenende");
			return ;
		
		}
		else
		{
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

	}

	
	/**
	 *	Ein Referenzobjekt item wird hinzugefuegt
	 *	Die Wertebereiche der Parameter sind abhaengig von den endlichen Wertebe-
	 *	reichen der Datentypen und sind in den Java-Dokumentationen zu den ent-
	 *	sprechenden Attributen angegeben.
	 *
	 *	Wertebereich von paramter "item": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhaengige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 *	@param item Das Objekt, dessen Werte persistent gespeichert werden sollen.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public void addEintrag(R2009Object item, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// Same transaction handling as loadEintrag. A duplicate key reported at flush or commit
		// rolls the insert back.
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (item != null && userObject != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			Session sess = null;
			Transaction trx = null;        

			/**
			 *	Datenbanktransaktion starten
			 */
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
        		trx = sess.beginTransaction();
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
			
			/**
			 *	Aufruf der eigentlichen Geschaeftslogik
			 */
			try
			{
				addEintrag(item, userObject, sess);
        		
				/**
				 *	Transaktion committen, wenn keine Fehler aufgetreten
				 *	sind 
				 */
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
        		
        		database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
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
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
						trx.rollback();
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
				if (sess != null)
				{
					try
					{
						sess.close();
					}
					catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		
			/**
			 *	Methodenende
			 */
			log.debug("Methodenende");
			return ;
		
		}
		else
		{
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

	}

	
	/**
	 *	Ein Referenzobjekt des Eintrags mit der ID "id" wird geloescht.
	 *	Die Wertebereiche der Parameter sind abhaengig von den endlichen Wertebe-
	 *	reichen der Datentypen und sind in den Java-Dokumentationen zu den ent-
	 *	sprechenden Attributen angegeben.
	 *
	 *	Wertebereich von paramter "id": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhaengige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 * 	
	 *	@param id Der eindeutige Schluessel zur Identifizierung des Objekts.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 *	
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public void deleteEintrag(R2009IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// Same transaction handling as loadEintrag. A missing row rolls back and arrives as
		// ApplicationException.
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (id != null && userObject != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			Session sess = null;
			Transaction trx = null;

			/**
			 *	Datenbanktransaktion starten
			 */
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
        		trx = sess.beginTransaction();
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
			
			/**
			 *	Aufruf der eigentlichen Geschaeftslogik
			 */
			try
			{
				deleteEintrag(id, userObject, sess);

				/**
				 *	Transaktion committen, wenn keine Fehler aufgetreten
				 *	sind 
				 */
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
        		
        		database.info("Ende der Datenbank-Transaktion");
			}
			catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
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
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
				/**
				 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
				 */
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else if (trx != null)
					{
						trx.rollback();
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
				if (sess != null)
				{
					try
					{
						sess.close();
					}
					catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
		
			/**
			 *	Methodenende
			 */
			log.debug("Methodenende");
			return ;
		
		}
		else
		{
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}

	}

	
	/**
	 *	Es werden die Referenzobjekte der Tabelle 'r2009' geladen.
	 *	Ist "bland00" gesetzt, werden nur Eintraege des Bundeslandes 00 bzw. ohne
	 *	Bundesland beruecksichtigt. Ist "blandUser" gesetzt, werden nur Eintraege
	 *	des Bundeslandes des angemeldeten Benutzers beruecksichtigt (hat dieser kein
	 *	Land, alle Eintraege mit einem Bundesland ungleich 00). Ist keiner der beiden
	 *	Parameter gesetzt, werden alle Eintraege geladen.
	 *
	 *	Wertebereich von paramter "bland00": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "blandUser": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 * 	@param bland00 Gibt an, ob nur die Objekte des Bundeslandes 00 bzw. ohne
	 * 			Bundesland geladen werden sollen.
	 *		
	 * 	@param blandUser Gibt an, ob nur die Objekte des Bundeslandes des angemeldeten
	 * 			Benutzers geladen werden sollen.
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 *	
	 * 	@return Die Liste der Referenzobjekte.	 *
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public R2009Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// Only userObject is checked, because bland00 and blandUser are primitives. The array
		// elements are detached once the session is closed. An empty result is an empty array.
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (userObject == null)
		{
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		
		/**
		 *	Deklarierung dynamischer Variablen
		 */
		Session sess = null;
		Transaction trx = null;        
		R2009Object[] list = null;
		
		/**
		 *	Datenbanktransaktion starten
		 */
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
        	trx = sess.beginTransaction();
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
			
		/**
		 *	Aufruf der eigentlichen Geschaeftslogik
		 */
		try
		{
			list = loadEintraege(bland00, blandUser, userObject, sess);
			/**
			 *	Transaktion committen, wenn keine Fehler aufgetreten
			 *	sind 
			 */
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
        	
	       	database.info("Ende der Datenbank-Transaktion");
	   	}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			/**
			 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
			 */
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (sess != null && sess.getTransaction() != null)
					{
						sess.getTransaction().rollback();
					}
				}
				else if (trx != null)
				{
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
			/**
			 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
			 */
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (sess != null && sess.getTransaction() != null)
					{
						sess.getTransaction().rollback();
					}
				}
				else if (trx != null)
				{
					trx.rollback();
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
			if (sess != null)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		
		/**
		 *	Methodenrueckgabe
		 *	Rueckgabewert: Die Liste der Referenzobjekte.
		 */
		log.debug("Rückgabeparameter <- " + list);	
		return list;
	
	}


	/**
	 * 	Es werden die Referenzobjekte geloescht, die loadEintraege mit denselben
	 * 	Parametern "bland00" und "blandUser" liefert.
	 *
	 *	Wertebereich von paramter "bland00": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "blandUser": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 * 	@param bland00 Gibt an, ob nur die Objekte des Bundeslandes 00 bzw. ohne
	 * 			Bundesland geloescht werden sollen.
	 *		
	 * 	@param blandUser Gibt an, ob nur die Objekte des Bundeslandes des angemeldeten
	 * 			Benutzers geloescht werden sollen.
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 	
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// The same bland00 and blandUser combination as loadEintraege decides which rows are
		// deleted. With both true the rows of both are deleted.
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (userObject == null)
		{
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		
		/**
		 *	Deklarierung dynamischer Variablen
		 */
		Session sess = null;
		Transaction trx = null;        

		/**
		 *	Datenbanktransaktion starten
		 */
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
        	trx = sess.beginTransaction();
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
			
		/**
		 *	Aufruf der eigentlichen Geschaeftslogik
		 */
		try
		{
			// All deletions run in one transaction. A failure on any row rolls back the rows
			// already deleted in this call, so they are committed together or not at all.
			deleteEintraege(bland00, blandUser, userObject, sess);
			/**
			 *	Transaktion committen, wenn keine Fehler aufgetreten
			 *	sind 
			 */
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
        	
	       	database.info("Ende der Datenbank-Transaktion");
	   	}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			/**
			 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
			 */
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (sess != null && sess.getTransaction() != null)
					{
						sess.getTransaction().rollback();
					}
				}
				else if (trx != null)
				{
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
			/**
			 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
			 */
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (sess != null && sess.getTransaction() != null)
					{
						sess.getTransaction().rollback();
					}
				}
				else if (trx != null)
				{
					trx.rollback();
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
			if (sess != null)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		
		/**
		 *	Methodenende
		 */
		log.debug("Methodenende");
		return ;
	
	}


	/**
	 *	Es werden alle Referenzobjekte der Tabelle 'r2009'
	 *	geladen. Die Eintraege muessen sich an den uebergebenen Suchparametern orientieren. Wenn eine 
	 * 	der Parameterwerte leer ist, wird dieser bei der Selektion nicht 
	 * 	beruecksichtigt.
	 *	
	 *	Wertebereich von paramter "schl": Freier Wertebereich
	 *	Wertebereich von paramter "jahr": Freier Wertebereich
	 *	Wertebereich von paramter "bland": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhaengige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 * 	@param schl Der Schluessel der gesuchten Eintraege.
	 *		
	 * 	@param jahr Das Jahr, in dem die Eintraege gueltig sein muessen.	 *
	 *	
	 *	@param bland Das Bundesland, dessen Eintraege (sowie die des Bundeslandes 00
	 *			bzw. ohne Bundesland) geladen werden.
	 * 	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 *	
	 * 	@return Die Liste der Referenzobjekte.	 *
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public R2009Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// An empty schl, jahr or bland adds no restriction. With all three empty, every row left
		// by whereReferenzDaten is loaded.
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (userObject == null)
		{
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		
		/**
		 *	Deklarierung dynamischer Variablen
		 */
		Session sess = null;
		Transaction trx = null;        
		R2009Object[] list = null;
		
		/**
		 *	Datenbanktransaktion starten
		 */
		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
        	trx = sess.beginTransaction();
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
			
		/**
		 *	Aufruf der eigentlichen Geschaeftslogik
		 */
		try
		{
			list = loadEintraege(schl, jahr, bland, userObject, sess);
			/**
			 *	Transaktion committen, wenn keine Fehler aufgetreten
			 *	sind 
			 */
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
			{
				sess.getTransaction().commit();
			}
			else
			{
				trx.commit();
			}
        	
	       	database.info("Ende der Datenbank-Transaktion");
	   	}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			/**
			 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
			 */
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (sess != null && sess.getTransaction() != null)
					{
						sess.getTransaction().rollback();
					}
				}
				else if (trx != null)
				{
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
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				
			/**
			 *	Transaktion zurueckrollen, da Fehler aufgetreten sind 
			 */
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (sess != null && sess.getTransaction() != null)
					{
						sess.getTransaction().rollback();
					}
				}
				else if (trx != null)
				{
					trx.rollback();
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
			if (sess != null)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		
		/**
		 *	Methodenrueckgabe
		 *	Rueckgabewert: Die Liste der Referenzobjekte.
		 */
		log.debug("Rückgabeparameter <- " + list);	
		return list;
	
	}
	
	
	/**
	 *	Das erste Referenzobjekt, das zu den Suchparametern "schl", "jahr" und "bland"
	 *	passt, wird aus einer vorgegebenen Liste ausgesucht. Ist keiner der
	 *	Suchparameter gesetzt, wird kein Objekt geliefert.
	 *
	 *	Wertebereich von paramter "list": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhängige Verhaltensweisen:
	 *	- Wenn der paramter "list" nicht gesetzt wird, muss eine ParameterException 
	 *	geworfen werden.
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 * 	@param list Die Liste, aus der das Referenzobjekt herausgesucht werden soll.	 *
	 *	
	 *	@param schl  Der Kennzeichner, der im Suchergebnis vorhanden sein muss.
	 *
	 *	@param jahr. Das Jahr, das im Suchergebnis vorhanden sein muss.
	 *
	 *	@param bland. Das Bundesland, das im Suchergebnis vorhanden sein muss 
	 * 		oder ohne angegebenes Bundesland ( bzw. Bundesland 00 ) auskommen muss.
	 *	
	 * 	@return Die Referenz auf das gefundene Objekt.	 *
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public R2009Object filterEintraege(R2009Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception
	{

		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// Works only on the given array, without database access and without whereReferenzDaten.
		// An empty array, or no match, returns null rather than throwing. Only a null array raises
		// ParameterException.
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (list == null)
		{
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		/**
		 *	Deklarierung dynamischer Variablen
		 */
		R2009Object item = null;
		// Set to true for each candidate. Each check below can only turn it false, so an entry
		// must pass every criterion that was given.
		boolean isCorrect = false;

		for (int i = 0; i < list.length; i++)
		{
			// Null entries and entries without id never match. If schl, jahr and bland are all
			// empty, no entry matches and the method returns null for any list.
			if (list[i] != null &&
			  list[i].getId() != null &&
			 (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr)
			  || BasicFunktionBean.isNotEmpty(bland)) )
			{
				isCorrect = true;
				// schl must match exactly and case-sensitively through equals. The String overload
				// of loadEintraege passes schl to LIKE instead, where % and _ act as wildcards, so
				// the two can disagree on such values.
				if (isCorrect && BasicFunktionBean.isNotEmpty(schl) &&
				(! BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || ! schl.equals(list[i].getId().getSchl())))
				{
					isCorrect = false;
				}
				// && binds tighter than ||. The entry is dropped when jahr lies before jahrvon or
				// after jahrbis, and each side counts only when its own !isEmpty check on that
				// bound holds. Both sides compare the numbers from convertInt, not the strings.
				// Example with jahrvon "2009" and jahrbis "2012": jahr "2010" keeps the entry,
				// while "2008" and "2013" drop it.
				if (isCorrect && BasicFunktionBean.isNotEmpty(jahr) &&
				 ((! BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) ||
					BasicFunktionBean.convertInt(jahr) <
					BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) &&
					! BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()) ||
					(! BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) ||
					BasicFunktionBean.convertInt(jahr) >
					BasicFunktionBean.convertInt(list[i].getJahrbis())) &&
					! BasicFunktionBean.isEmpty(list[i].getJahrbis())))
				{
					isCorrect = false;
				}
				// The entry is dropped when its bland differs from bland and is not "00", subject
				// to the !isEmpty check on the entry's bland. Example with bland "05": entries
				// "05" and "00" pass, "07" is dropped. This follows the same rule as the database
				// filter in the String overload of loadEintraege.
				if (isCorrect && BasicFunktionBean.isNotEmpty(bland) &&
				(! BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (
				 ! bland.equals(list[i].getId().getBland()) &&
				 ! "00".equals(list[i].getId().getBland()))) &&
				 ! BasicFunktionBean.isEmpty(list[i].getId().getBland()))
				{
					isCorrect = false;
				}
				// The first match in array order wins. Arrays from loadEintraege are ordered by
				// id.schl only when CONFIG_HIBERNATE_ORDER_LIST is set.
				if (isCorrect)
				{
					item = list[i];
					break;
				}
			}
		}
		
	
		/**
		 *	Methodenrueckgabe
		 *	Rueckgabewert: Das gefundene Objekt
		 */
		log.debug("Rückgabeparameter <- " + item);
		return item;
		
	}


	/**
	 *	Ein Referenzobjekt mit der ID "id" wird geladen.
	 *
	 *	Wertebereich von paramter "id": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *	Wertebereich von paramter "sess": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhängige Verhaltensweisen:
	 *	- Wenn ein Eintrag nicht gefunden wurde, wird eine ApplicationException geworfen.
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 * 	@param id Der eindeutige Schluessel zur Identifizierung des Objekts.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 	
	 * 	@param sess Die Hibernate Session.	 
	 *
	 * 	@return Die Referenz auf das geladene Objekt.	 *
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 *	@throws ApplicationException Ein Fehler innerhalb der Anwendungslogik ist
	 *			aufgetreten.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */	
	public R2009Object loadEintrag(R2009IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (id != null && userObject != null && sess != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 *	Variable criteria: Das Criteriaobjekt
			 *	Variable item: Das geladene Objekt
			 */
			Criteria criteria = null;		    
			R2009Object item = null;	
		
			/**
			 *	Menaenlogik
			 */
			try
			{
				log.debug("Daten aus Tabelle 'r2009' mit id " + id + " werden geladen");
			
				criteria = sess.createCriteria(R2009Object.class);

				/**
				 *	Berechtigungsabhaengige Daten
				 */
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
				// idEq compares the whole composite id. As the id.* paths elsewhere show, this
				// covers at least schl, jahrvon and bland.
				criteria.add(Restrictions.idEq(id));
			
				item = (R2009Object)criteria.uniqueResult();
			
				// uniqueResult throws a HibernateException when more than one row matches. A null
				// result, or one whose id does not equal the requested id, raises
				// ApplicationException, so this method never returns null. Rows left out by the
				// criteria from whereReferenzDaten count as missing.
				if (item == null || ! id.equals(item.getId()))
				{
					log.warn("Keine Daten in Tabelle 'r2009' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle 'r2009' zur id " + id + " vorhanden");
				}
			
				log.debug("Daten aus Tabelle 'r2009' mit id " + id + " erfolgreich geladen");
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
		
			/**
			 *	Methodenrueckgabe
			 *	Rueckgabewert: Das geladene Objekt
			 */
			log.debug("Rückgabeparameter <- " + item);
			return item;
		
		}
		else
		{
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

	}


	/**
	 *	Ein Referenzobjekt item wird gespeichert.
	 *
	 *	Wertebereich von paramter "item": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *	Wertebereich von paramter "sess": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhängige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *
	 *	@param item Das Objekt, dessen Werte persistent gespeichert werden sollen.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 	
	 * 	@param sess Die Hibernate Session.	 
	 *
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 *	@throws ApplicationException Ein Fehler innerhalb der Anwendungslogik ist
	 *			aufgetreten.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public void saveEintrag(R2009Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (item != null && userObject != null && sess != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			R2009Object itemValue = null;

			/**
			 *	Haupt-Menaenlogik
			 */	
			try
			{
				log.info("Daten in Tabelle 'r2009' mit id " + item.getId() + " werden gespeichert");
			
				// Loads the stored row through the same restricted query as loadEintrag. A row
				// that is missing or excluded by whereReferenzDaten ends in ApplicationException
				// before anything is written. The key of the stored row is never changed. Only
				// sortier, ktext, ltext, jahrbis and aenddat are taken from item, and any other
				// field of item is ignored.
				itemValue = loadEintrag(item.getId(), userObject, sess);
			
				if (itemValue == null)
				{
					log.warn("Daten in Tabelle 'r2009' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'r2009' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				}
			
				/**
				 *	Nicht schlüsselrelevante Attribute werden geupdated
				 */
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				
				/**
				 *	Bestimmung, ob das Aenderungsdatum gesetzt wird
				 */
				if (Constants.CONFIG_SETSYSTEMAENDDAT)	
				{
	        		// With CONFIG_SETSYSTEMAENDDAT set, the current time always replaces aenddat.
	        		// Otherwise the caller's aenddat is kept, and only a null falls back to the
	        		// current time.
	        		itemValue.setAenddat(new Date());
				}
				else
				{
	        		if (item.getAenddat() != null)
	        		{
	        			itemValue.setAenddat(item.getAenddat());
	        		}
	        		else
	        		{
	        			itemValue.setAenddat(new Date());
	        		}
				}
			
				/**
				 *	Update der Daten
				 */
				sess.update(itemValue);
			
				// Flushing sends the UPDATE now, so database errors surface inside this try and
				// are logged here rather than only at commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush();
				}
			
				// Session.clear cancels changes not yet flushed. With
				// CONFIG_HIBERNATE_SESSION_CLEAR set but CONFIG_HIBERNATE_SESSION_FLUSH not set,
				// the update above is discarded before commit. clear also detaches every object
				// the caller loaded in the same session.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear();
				}
			
				log.info("Daten in Tabelle 'r2009' mit id " + item.getId() + " erfolgreich gespeichert");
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
		
			/**
			 *	Methodenende
			 */
			log.debug("Methodenende");
			return ;
		
		}
		else
		{
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

	}


	/**
	 *	Ein Referenzobjekt item wird hinzugefuegt.
	 *
	 *	Wertebereich von paramter "item": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *	Wertebereich von paramter "sess": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhaengige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *
	 *	@param item Das Objekt, dessen Werte persistent gespeichert werden sollen.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 	
	 * 	@param sess Die Hibernate Session.	 
	 *
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public void addEintrag(R2009Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// Copies id and the same non-key fields as saveEintrag into a new object, and only that
		// copy is handed to save. An existing key is not checked here; it fails when the insert
		// reaches the database, at the flush below or at commit. Unlike load, save and delete,
		// this method does not apply whereReferenzDaten.
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (item != null && userObject != null && sess != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			R2009Object itemValue = new R2009Object();

			/**
			 *	Haupt-Menaenlogik
			 */	
			try
			{
				log.info("Daten in Tabelle 'r2009' werden hinzugefügt");
			
				/**
				 *	Schlüsselrelevante Attribute werden geladen
				 */
				itemValue.setId(item.getId());
				
				/**
				 *	Nicht schlüsselrelevante Attribute werden geupdated
				 */
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				
				/**
				 *	Bestimmung, ob das Aenderungsdatum gesetzt wird
				 */
				if (Constants.CONFIG_SETSYSTEMAENDDAT)	
				{
	        		itemValue.setAenddat(new Date());
				}
				else
				{
	        		// Same aenddat rule as saveEintrag: the caller's date is kept unless it is
	        		// null or CONFIG_SETSYSTEMAENDDAT is set.
	        		if (item.getAenddat() != null)
	        		{
	        			itemValue.setAenddat(item.getAenddat());
	        		}
	        		else
	        		{
	        			itemValue.setAenddat(new Date());
	        		}
				}
				
				/**
				 *	Insertion des Datensatzes
				 */
				sess.save(itemValue);
			
				// Flushing here makes a duplicate key fail inside this try. Without the flush the
				// insert may run only at commit. The clear below discards the insert if it was not
				// flushed.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush();
				}
			
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear();
				}
				
				log.info("Daten in Tabelle 'r2009' erfolgreich hinzugefügt");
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
		
			/**
			 *	Methodenende
			 */
			log.debug("Methodenende");
			return ;
		
		}
		else
		{
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

	}
	
	
	/**
	 *	Ein Referenzobjekt mit der ID "id" wird geloescht.
	 *
	 *	Wertebereich von paramter "id": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *	Wertebereich von paramter "sess": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhängige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *
	 *	@param id Der eindeutige Schluessel zur Identifizierung des Objekts.	 *
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 	
	 * 	@param sess Die Hibernate Session.	 
	 *
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 *	@throws ApplicationException Ein Fehler innerhalb der Anwendungslogik ist
	 *			aufgetreten.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */
	public void deleteEintrag(R2009IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		
		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (id != null && userObject != null && sess != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			R2009Object itemValue = null;

			/**
			 *	Haupt-Menaenlogik
			 */	
			try
			{
				log.info("Daten aus Tabelle 'r2009' mit id " + id + " werden gelöscht");
			
				// Loading first means a missing row, or one excluded by whereReferenzDaten, raises
				// ApplicationException and nothing is deleted. delete then receives the object
				// attached to this session.
				itemValue = loadEintrag(id, userObject, sess);
			
				/**
				 *	Loeschung des Datensatzes
				 */
				sess.delete(itemValue);
				// As in saveEintrag, a clear without a preceding flush cancels the pending delete.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush();
				}
			
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear();
				}
				
				log.info("Daten aus Tabelle 'r2009' mit id " + id + " erfolgreich gelöscht");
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
		
			/**
			 *	Methodenende
			 */
			log.debug("Methodenende");
			return ;
		
		}
		else
		{
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

	}


	/**
	 *	Es werden die Referenzobjekte der Tabelle 'r2009' geladen.
	 *	Ist "bland00" gesetzt, werden nur Eintraege des Bundeslandes 00 bzw. ohne
	 *	Bundesland beruecksichtigt. Ist "blandUser" gesetzt, werden nur Eintraege
	 *	des Bundeslandes des angemeldeten Benutzers beruecksichtigt (hat dieser kein
	 *	Land, alle Eintraege mit einem Bundesland ungleich 00). Ist keiner der beiden
	 *	Parameter gesetzt, werden alle Eintraege geladen.
	 *
	 *	Wertebereich von paramter "bland00": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "blandUser": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *	Wertebereich von paramter "sess": Freier Wertebereich
	 *
	 * 	@param bland00 Gibt an, ob nur die Objekte des Bundeslandes 00 bzw. ohne
	 * 			Bundesland geladen werden sollen.
	 *		
	 * 	@param blandUser Gibt an, ob nur die Objekte des Bundeslandes des angemeldeten
	 * 			Benutzers geladen werden sollen.
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 
	 * 	@param sess Die Hibernate Session.	 
	 *	
	 * 	@return Die Liste der Referenzobjekte.	 *
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */	
	public R2009Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{

		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (userObject != null && sess != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			Criteria criteria = null;
			List result = null;	
			R2009Object[] list = null;	
		
			/**
			 *	Haupt-Menaenlogik
			 */	
			try
			{
				log.debug("Daten aus Tabelle 'r2009' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
				criteria = sess.createCriteria(R2009Object.class);
			
				/**
				 *	Berechtigungsabhaengige Daten
				 */
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
				Disjunction blandOr = Restrictions.disjunction();
				// bland00 and blandUser are combined with OR. With both true the rows of both are
				// returned.
				if (bland00)
				{
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}
				if (blandUser)
				{
					// LIKE without a MatchMode uses getLand() as the whole pattern. It acts as
					// equality unless the value contains % or _.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand()))
					{
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					}
					else
					{
						// A user without land gets every row whose bland is set and is not "00".
						// Rows with null bland are excluded as well.
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
						  Restrictions.isNotNull("id.bland")));
					}
				}
				if (bland00 || blandUser) criteria.add(blandOr);
				
				/**
				 *	Sortierung nach Schluessel
				 */
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				{
					// Sorting is by schl only. Rows with equal schl have no defined order among
					// themselves.
					criteria.addOrder(Order.asc("id.schl"));
				}
				
				result = criteria.list();
				if (result != null)
				{
					// An empty result gives an array of length zero. list stays null only when
					// result is null.
					list = (R2009Object[])result.toArray(new R2009Object[result.size()]);
				}
			
				log.debug("Daten aus Tabelle 'r2009' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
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
		
			/**
			 *	Methodenrueckgabe
			 *	Rueckgabewert: Die geladene Liste
			 */
			log.debug("Rückgabeparameter <- " + list);
			return list;
		
		}
		else
		{
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	
	}

	
	/**
	 *	Es werden die Referenzobjekte geloescht, die loadEintraege mit denselben
	 *	Parametern "bland00" und "blandUser" in der Session "sess" liefert.
	 *
	 *	Wertebereich von paramter "bland00": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "blandUser": Alle Werte, die auf 0,1 eingeschraeubt
	 *	werden koennen.
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 * 	@param bland00 Gibt an, ob nur die Objekte des Bundeslandes 00 bzw. ohne
	 * 			Bundesland geloescht werden sollen.
	 *		
	 * 	@param blandUser Gibt an, ob nur die Objekte des Bundeslandes des angemeldeten
	 * 			Benutzers geloescht werden sollen.
	 *	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 
	 * 	@param sess Die Hibernate Session.	 
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */	
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{

		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (userObject != null && sess != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			R2009Object[] list = null;

			/**
			 *	Haupt-Menaenlogik
			 */	
			try
			{
				// Every row is deleted through deleteEintrag, which reloads it by id. A session
				// clear after one delete therefore does not affect the next. The first failure
				// stops the loop. A null or empty result deletes nothing.
				list = loadEintraege(bland00, blandUser, userObject, sess);

				if (list != null)
				{
					for (int i = 0; i < list.length; i ++)
					{
						// Null entries and entries without id are skipped, because deleteEintrag
						// would reject a null id with ParameterException.
						if (list[i] != null && list[i].getId() != null)
						{
							log.info("Daten aus Tabelle 'r2009' mit id " + list[i].getId() + " werden gelöscht");
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r2009' mit id " + list[i].getId() + " erfolgreich gelöscht");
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
		
			/**
			 *	Methodenende
			 */
			log.debug("Methodenende");
			return ;
		
		}
		else
		{
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

	}
	

	/**
	 *	Es werden alle Referenzobjekte der Tabelle 'r2009'
	 *	geladen. Die Eintraege muessen sich an den uebergebenen Suchparametern orientieren. Wenn eine 
	 * 	der Parameterwerte leer ist, wird dieser bei der Selektion nicht 
	 * 	beruecksichtigt.
	 *	
	 *	Wertebereich von paramter "schl": Freier Wertebereich
	 *	Wertebereich von paramter "jahr": Freier Wertebereich
	 *	Wertebereich von paramter "bland": Freier Wertebereich
	 *	Wertebereich von paramter "userObject": Freier Wertebereich
	 *
	 *	Es sind keine weiteren Validierungen durch das Java Businesssystem erforder-
	 *	lich.
	 *	Wertebereichsabhaengige Verhaltensweisen:
	 *	- 
	 *	Speziefische Verhaltensweisen je nach Datentyp von parameter Eintrag:
	 *	- Keine
	 *	
	 * 	@param schl Der Schluessel der gesuchten Eintraege.
	 *		
	 * 	@param jahr Das Jahr, in dem die Eintraege gueltig sein muessen.	 *
	 *	
	 *	@param bland Das Bundesland, dessen Eintraege (sowie die des Bundeslandes 00
	 *			bzw. ohne Bundesland) geladen werden.
	 * 	
	 *	@param userObject Die Berechtigungsdaten, die mitgegeben werden.	 *
	 * 
	 * 	@param sess Die Hibernate Session.	 
	 *	
	 * 	@return Die Liste der Referenzobjekte.	 *
	 *	
	 *	@throws ParameterException Die uebergebenen Parameter sind nicht vorhanden
	 *			oder sind fehlerhaft.
	 *
	 * 	@throws HibernateException Eine Exception beim Datenbankzugriff ist
	 *			aufgetreten.
	 * 
	 *	@throws Exception Applikationsfehler werden geloggt. Alle keinem
	 * 			spezifischen Fehler zuzuordnenden Exceptions werden geworfen.
	 */	
	public R2009Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{

		/**
		 *	Logausgabe beim Methodenbeginn
		 */
		log.debug("Methodenbeginn");
		// An empty schl, jahr or bland adds no restriction. With all three empty, every row left
		// by whereReferenzDaten is loaded.
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		
		/**
		 *	Prüfen, ob alle Parameter vorhanden sind
		 */
		if (userObject != null && sess != null)
		{
		
			/**
			 *	Deklarierung dynamischer Variablen
			 */
			Criteria criteria = null;
			List result = null;	
			R2009Object[] list = null;	
		
			/**
			 *	Haupt-Menaenlogik
			 */	
			try
			{
				log.debug("Daten aus Tabelle 'r2009' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
				criteria = sess.createCriteria(R2009Object.class);
			
				/**
				 *	Berechtigungsabhaengige Daten
				 */
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
				if (BasicFunktionBean.isNotEmpty(schl))
				{
					// schl is used as a LIKE pattern, so % and _ in it widen the match.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr))
				{
					// A row matches when jahrvon is at most jahr or null, and jahrbis is at least
					// jahr or null. Example: jahr "2010" matches jahrvon "2009" with jahrbis null.
					// jahrvon belongs to the key (id.jahrvon) and jahrbis does not, so saveEintrag
					// can change jahrbis but never jahrvon. jahr is bound as given, while
					// filterEintraege compares after convertInt.
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),
					  Restrictions.isNull("id.jahrvon")),
					  Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				if (BasicFunktionBean.isNotEmpty(bland))
				{
					// Rows of the given bland, rows with bland "00" and rows with null bland all
					// match.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland),
					  Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}
				
				/**
				 *	Sortierung nach Schluessel
				 */
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				{
					// Sorting is by schl only. Rows with equal schl have no defined order among
					// themselves.
					criteria.addOrder(Order.asc("id.schl"));
				}
				
				result = criteria.list();
				if (result != null)
				{
					list = (R2009Object[])result.toArray(new R2009Object[result.size()]);
				}
			
				log.debug("Daten aus Tabelle 'r2009' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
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
		
			/**
			 *	Methodenrueckgabe
			 *	Rueckgabewert: Die geladene Liste
			 */
			log.debug("Rückgabeparameter <- " + list);
			return list;
		
		}
		else
		{
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	
	}

}
