package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PVabwObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Business logic for rows of table p_vabw, each of which belongs to a parent record given by
 * refkey. Methods without a Session parameter open their own session and transaction, commit on
 * success, roll back on any exception and always close the session. The overloads that take a
 * Session run inside the caller's transaction and never commit, roll back or close it. Field
 * groups are written only where checkRechte is false or the page right "p_vabw_weiss",
 * "p_vabw_blau" or "p_vabw_gruen" is exactly "RW".
 */
public class PVabwBean 
extends AbstractBean<PVabwObject, Long> 
implements Serializable
{	
	private static final long serialVersionUID = -2073844793581832373L;
	
	private static final Logger log = Logger.getLogger(PVabwBean.class);
	/**
	 * A separate logger named "database" receives transaction begin, end and rollback messages and
	 * Hibernate errors, so they can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * The key under which ZGeheimkBean stores and finds the lists of these rows, and the table
	 * name in log texts. Changing it leaves existing lists unreachable.
	 */
	public static final String DATATABLE = "p_vabw";
	private static final String ROLEOBJECTNAME = "p_vabw";

	/* ************************************
	 * BUSINESS-METHODEN
	 * *********************************** */

	/**
	 * Methode zum Laden der Registerdaten zur übergebenen intkey
	 *
	 * @param Long intkey
	 * intkey der zu ladenden Registerdaten
	 * @param Long refkey
	 * refkey der Bauwerksdaten
	 * @return Registerdaten
	 * @exception ParameterException
	 * Fehler, falls die eingegebene intkey nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public PVabwObject loadEintrag ( Long intkey, Long refkey ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Opens its own session and transaction and delegates to the Session overload. intkey and
		// refkey must be non-null and at least 0; otherwise ParameterException is thrown before
		// any session is opened.
		log.debug( "Methodenparameter -> intkey: " + intkey );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkey != null && intkey >= 0 ) && ( refkey != null && refkey >= 0 ) )
		{
			// VARIABLEN
			// ---------
			
			Session sess = null;
			Transaction trx = null;
			PVabwObject item = null;
			
			// SESSION UND TRANSAKTION ERZEUGEN
			// --------------------------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				database.info( "Beginn der Datenbank-Transaktion" );
				
				// KOMMUNIKATION MIT DATENBANK
				// ---------------------------
				
				sess = HibernateSessionFactory.getSession();
				// The session overloads called below rely on this transaction and neither commit
				// nor roll back themselves.
				trx = sess.beginTransaction();
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// DATENSATZ LADEN UND TRANSAKTION ABSCHLIEẞEN
			// -------------------------------------------
			
			try
			{
				// BUSINESS METHODE
				// ----------------
				
				item = loadEintrag( intkey, refkey, sess );
				
				// COMMIT TRANSAKTION
				// ------------------
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					// Both branches commit the transaction begun above. The flag only picks
					// whether it is reached through the session or through the held handle.
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Ende der Datenbank-Transaktion" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					// Rollback uses the same flag as commit. If the rollback itself throws, that
					// exception is rethrown instead of the original, which has already been
					// logged.
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				database.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			finally
			{	
				// SESSION SCHIEẞEN
				// ----------------
				
				if ( sess != null )
				{
					try
					{
						// Runs after both commit and rollback. An exception from close replaces
						// the result or the exception in flight.
						sess.close();
					}
					catch ( Exception e )
					{
						database.error( "Session konnte nicht geschlossen werden (" + e + ")" );
						throw e;
					}
				}
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + item );
			
			// METHODENENDE
			// ------------
			
			return item;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Speichern der Werte der übergebenen Registerdaten zur zuhörigen refkey
	 *
	 * @param PVabwObject item
	 * Registerdaten, die gespeichert werden sollen
	 * @param Long refkey
	 * refkey der Registerdaten, die gespeichert werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Benutzers
	 * @param RechteBean rechteBean
	 * rechteBean zum Prüfen der Rechte des Benutzers
	 * @param boolean checkRechte
	 * gibt an, ob Rechteprüfung notwendig ist
	 * @param boolean saveDisableFields
	 * gibt an, ob deaktivierte Felder gespeichert werden sollen
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @exception ParameterException
	 * Fehler, falls die eingegebene item bzw. refkey oder der übergebene userObject nicht korrekt ist
	 * @exception ApplicationException
	 * Fehler, falls die Eeladene intkey keinen Datensatz besitzt
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void saveEintrag ( PVabwObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// item, userObject and rechteBean must be non-null and refkey at least 0. item's own
		// intkey is checked only when the row is loaded.
		log.debug( "Methodenparameter -> item: " + item );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> rechteBean: " + rechteBean );
		log.debug( "Methodenparameter -> checkRechte: " + checkRechte );
		log.debug( "Methodenparameter -> saveDisableFields: " + saveDisableFields );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( item != null ) && ( refkey != null && refkey >= 0 ) && ( userObject != null ) && ( rechteBean != null ) )
		{
			// VARIABLEN
			// ---------
			
			Session sess = null;
			Transaction trx = null;
			
			// SESSION UND TRANSAKTION ERZEUGEN
			// --------------------------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				database.info( "Beginn der Datenbank-Transaktion" );
				
				// KOMMUNIKATION MIT DATENBANK
				// ---------------------------
				
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// DATENSATZ SPEICHERN UND TRANSAKTION ABSCHLIEẞEN
			// -----------------------------------------------
			
			try
			{
				// BUSINESS METHODE
				// ----------------
				
				saveEintrag( item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess );
				
				// COMMIT TRANSAKTION
				// ------------------
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				} 
				
				// PROTOKOLL
				// ---------
				
				database.info( "Ende der Datenbank-Transaktion" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				database.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			finally
			{	
				// SESSION SCHIEẞEN
				// ----------------
				
				if ( sess != null )
				{
					try
					{
						sess.close();
					}
					catch ( Exception e )
					{
						database.error( "Session konnte nicht geschlossen werden (" + e + ")" );
						throw e;
					}
				}
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum hinzufügen der "item" zum aktuell geladenen Bauwerk
	 *
	 * @param PVabwObject item
	 * Registerdaten, die hinzugefügt werden sollen
	 * @param Long refkey
	 * refkey der Registerdaten, die hinzugefügt werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Benutzers
	 * @param RechteBean rechteBean
	 * rechteBean zum Prüfen der Rechte des Benutzers
	 * @param boolean checkRechte
	 * gibt an, ob Rechteprüfung notwendig ist
	 * @param boolean saveDisableFields
	 * gibt an, ob deaktivierte Felder gespeichert werden sollen
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @return Long intkey
	 * intkey der neu hinzugefügten Registerdaten
	 * @exception ParameterException
	 * Fehler, falls die eingegebene refkey bzw. intkey nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public Long addEintrag ( PVabwObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Same preconditions as saveEintrag. The new intkey is returned only after a successful
		// commit.
		log.debug( "Methodenparameter -> item: " + item );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> rechteBean: " + rechteBean );
		log.debug( "Methodenparameter -> checkRechte: " + checkRechte );
		log.debug( "Methodenparameter -> saveDisableFields: " + saveDisableFields );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( item != null ) && ( refkey != null && refkey >= 0 ) && ( userObject != null ) && ( rechteBean != null ) )
		{
			// VARIABLEN
			// ---------
			
			Session sess = null;
			Transaction trx = null;
			Long intkey = null;
			
			// SESSION UND TRANSAKTION ERZEUGEN
			// --------------------------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				database.info( "Beginn der Datenbank-Transaktion" );
				
				// KOMMUNIKATION MIT DATENBANK
				// ---------------------------
				
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// DATENSATZ HINZUFÜGEN UND TRANSAKTION ABSCHLIEẞEN
			// ------------------------------------------------
			
			try
			{
				// BUSINESS METHODE
				// ----------------
				
				intkey = addEintrag( item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, setSchwellw, sess );
				
				// COMMIT TRANSAKTION
				// ------------------
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Ende der Datenbank-Transaktion" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				database.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			finally
			{	
				// SESSION SCHIEẞEN
				// ----------------
				
				if ( sess != null )
				{
					try
					{
						sess.close();
					}
					catch ( Exception e )
					{
						database.error( "Session konnte nicht geschlossen werden (" + e + ")" );
						throw e;
					}
				}
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + intkey );
			
			// METHODENENDE
			// ------------
			
			return intkey;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Löschen der übergebenen intkey zur zuhörigen Anlage
	 *
	 * @param Long intkey
	 * intkey der Registerdaten, die gelöscht werden sollen
	 * @param Long refkey
	 * refkey des Bauwerks der Registerdaten
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Benutzers
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @exception ParameterException
	 * Fehler, falls die eingegebene intkey bzw. refkey oder der übergebene userObject nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void deleteEintrag ( Long intkey, Long refkey, UserObject userObject, boolean setSchwellw ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// userObject is required. intkey and refkey must be at least 0.
		log.debug( "Methodenparameter -> intkey " + intkey );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkey != null && intkey >= 0 ) && ( refkey != null && refkey >= 0 ) && ( userObject != null ) )
		{
			// VARIABLEN
			// ---------
			
			Session sess = null;
			Transaction trx = null;
			
			// SESSION UND TRANSAKTION ERZEUGEN
			// --------------------------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				database.info( "Beginn der Datenbank-Transaktion" );
				
				// KOMMUNIKATION MIT DATENBANK
				// ---------------------------
				
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// DATENSATZ LÖSCHEN UND TRANSAKTION ABSCHLIEẞEN
			// ---------------------------------------------
			
			try
			{
				// BUSINESS METHODE
				// ----------------
				
				deleteEintrag( intkey, refkey, userObject, setSchwellw, sess );
				
				// COMMIT TRANSAKTION
				// ------------------
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Ende der Datenbank-Transaktion" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				database.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			finally
			{	
				// SESSION SCHIEẞEN
				// ----------------
				
				if ( sess != null )
				{
					try
					{
						sess.close();
					}
					catch ( Exception e )
					{
						database.error( "Session konnte nicht geschlossen werden (" + e + ")" );
						throw e;
					}
				}
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum laden aller Registerdaten zu der übergebene refkey aus der Datenbank
	 *
	 * @param Long refkey
	 * refkey des Objekts zu dem alle Registerdaten geladen werden sollen
	 * @return Array von Registerdaten-Objekte
	 * Array der gelandenen Registerdaten zu der übergebene refkey
	 * @exception ParameterException
	 * Fehler, falls die eingegebene refkey nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public PVabwObject[] loadEintraege ( Long refkey ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// refkey must be non-null and at least 0.
		log.debug( "Methodenparameter -> refkey: " + refkey );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( refkey != null && refkey >= 0 )
		{
			// VARIABLEN
			// ---------
			
			Session sess = null;
			Transaction trx = null;
			PVabwObject[] list = null;
			
			// SESSION UND TRANSAKTION ERZEUGEN
			// --------------------------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				database.info( "Beginn der Datenbank-Transaktion" );
				
				// KOMMUNIKATION MIT DATENBANK
				// ---------------------------
				
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// DATENSÄTZE LADEN UND TRANSAKTION ABSCHLIEẞEN
			// --------------------------------------------
			
			try
			{
				// BUSINESS METHODE
				// ----------------
				
				list = loadEintraege( refkey, sess );
				
				// COMMIT TRANSAKTION
				// ------------------
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Ende der Datenbank-Transaktion" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				database.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			finally
			{	
				// SESSION SCHIEẞEN
				// ----------------
				
				if ( sess != null )
				{
					try
					{
						sess.close();
					}
					catch ( Exception e )
					{
						database.error( "Session konnte nicht geschlossen werden (" + e + ")" );
						throw e;
					}
				}
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + list );
			
			// METHODENENDE
			// ------------
			
			return list;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter refkey (" + refkey + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter refkey (" + refkey + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Löschen der refkey der übergebenen intkeys zum zuhörigen Anlage
	 *
	 * @param Long[] intkeys
	 * Array von intkeys, die gelöscht werden sollen
	 * @param Long refkey
	 * refkey des Bauwerks, die gelöscht werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Benutzers
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @exception ParameterException
	 * Fehler, falls die eingegebene refkey bzw. userObject nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void deleteEintraege ( Long[] intkeys, Long refkey, UserObject userObject, boolean setSchwellw ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// A null array is rejected. An empty array is accepted and commits a transaction with no
		// deletes.
		log.debug( "Methodenparameter -> intkeys " + intkeys );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkeys != null ) && ( refkey != null && refkey >= 0 ) && ( userObject != null ) )
		{
			// VARIABLEN
			// ---------
			
			Session sess = null;
			Transaction trx = null;
			
			// SESSION UND TRANSAKTION ERZEUGEN
			// --------------------------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				database.info( "Beginn der Datenbank-Transaktion" );
				
				// KOMMUNIKATION MIT DATENBANK
				// ---------------------------
				
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// DATENSÄTZE LÖSCHEN UND TRANSAKTION ABSCHLIEẞEN
			// ----------------------------------------------
			
			try
			{
				// BUSINESS METHODE
				// ----------------
				
				deleteEintraege( intkeys, refkey, userObject, setSchwellw, sess );
				
				// COMMIT TRANSAKTION
				// ------------------
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();	
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Ende der Datenbank-Transaktion" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				database.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			finally
			{	
				// SESSION SCHIEẞEN
				// ----------------
				
				if ( sess != null )
				{
					try
					{
						sess.close();
					}
					catch ( Exception e )
					{
						database.error( "Session konnte nicht geschlossen werden (" + e + ")" );
						throw e;
					}
				}
			}		
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder userObject (" + userObject + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Kopieren der übergebenen intkey zur zuhörigen Bauwerk
	 *
	 * @param Long intkeys
	 * Array von intkeys der Registerdaten, die kopiert werden sollen
	 * @param Long refkey
	 * refkey des Bauwerks, sodass aktuelle Registerdaten dazu gehören
	 * @param Long newRefkey
	 * refkey des Bauwerks, die der kopierte Datensatz gesetzt werden sollen
	 * @param String newJahr
	 * Jahr, auf das der kopierte Datensatz gesetzt werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param RechteBean rechteBean
	 * rechteBean zum Prüfen der Rechte des Benutzers
	 * @param boolean checkRechte
	 * gibt an, ob Rechteprüfung notwendig ist
	 * @param boolean saveDisableFields
	 * gibt an, ob deaktivierte Felder gespeichert werden sollen
	 * @param boolean setUnique
	 * gibt an, ob Unique-Felder gesetzt werden sollen
	 * @exception ParameterException
	 * Fehler, falls die eingegebene intkeys, refkey bzw. newRefkey oder der übergebene userObject nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void copyEintraege ( Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// newJahr may be null or empty. All copies commit together or none do.
		log.debug( "Methodenparameter -> intkeys " + intkeys );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> newRefkey: " + newRefkey );
		log.debug( "Methodenparameter -> newJahr: " + newJahr );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> rechteBean: " + rechteBean );
		log.debug( "Methodenparameter -> checkRechte: " + checkRechte );
		log.debug( "Methodenparameter -> saveDisableFields: " + saveDisableFields );
		log.debug( "Methodenparameter -> setUnique: " + setUnique );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkeys != null ) && ( refkey != null && refkey >= 0 ) && ( newRefkey != null && newRefkey >= 0 ) && ( userObject != null ) && ( rechteBean != null ) )
		{
			// VARIABLEN
			// ---------
			
			Session sess = null;
			Transaction trx = null;
			
			// SESSION UND TRANSAKTION ERZEUGEN
			// --------------------------------
			
			try
			{
				// PROTOKOLL
				// ---------	
				
				database.info( "Beginn der Datenbank-Transaktion" );	
				
				// KOMMUNIKATION MIT DATENBANK
				// ---------------------------
				
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// DATENSÄTZE KOPIEREN UND TRANSAKTION ABSCHLIEẞEN
			// -----------------------------------------------
			
			try
			{
				// BUSINESS METHODE
				// ----------------
				
				copyEintraege( intkeys, refkey, newRefkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, sess );
				
				// COMMIT TRANSAKTION
				// ------------------
				
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Ende der Datenbank-Transaktion" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				database.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// ROLLBACK TRANSAKTION
				// --------------------
				
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if ( sess != null && sess.getTransaction() != null )
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if ( trx != null )
						{
							trx.rollback();
						}
					}
				}
				catch ( Exception exc )
				{
					// PROTOKOLL
					// ---------
					
					database.error( "Rollbackfehler (" + exc + ")" );
					
					// METHODENENDE
					// ------------
					
					throw exc;
				}
				
				// PROTOKOLL
				// ---------
				
				database.info( "Rollback der Datenbank-Transaktion" );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			finally
			{	
				// SESSION SCHIEẞEN
				// ----------------
				
				if ( sess != null )
				{
					try
					{
						sess.close();
					}
					catch ( Exception e )
					{
						database.error( "Session konnte nicht geschlossen werden (" + e + ")" );
						throw e;
					}
				}
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt" );
		}
	}
	
	/* ************************************
	 * INTERNE BUSINESS-METHODEN
	 * *********************************** */

	/**
	 * Methode zum Laden der Registerdaten zur übergebenen intkey im ausßerhalb einer Transaktion
	 *
	 * @param Long intkey
	 * intkey der zu ladenden Registerdaten
	 * @param Long refkey
	 * refkey der Bauwerksdaten, die die Relation besitzen
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @return Registerdaten
	 * @exception ParameterException
	 * Fehler, falls die eingegebene intkey oder sess nicht korrekt ist
	 * @exception ApplicationException
	 * Fehler, falls die Eingeladene intkey keinen Datensatz besitzt
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public PVabwObject loadEintrag ( Long intkey, Long refkey, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// A row whose intkey exists under a different refkey counts as missing. The method returns
		// a row or throws and never returns null.
		log.debug( "Methodenparameter -> intkey: " + intkey );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( ( intkey != null ) && ( intkey >= 0 ) ) && ( ( refkey != null ) && ( refkey >= 0 ) ) && ( sess != null ) )
		{
			// HIBERNATE CRITERIA
			// ------------------
			
			Criteria criteria = null;
			
			// VARIABLEN
			// ---------
			
			PVabwObject item = null;
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			String[] sGeheimk = null;
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// DATENSATZ ERSTELLEN
				// -------------------
				
				// hibernate criteria
				criteria = sess.createCriteria( PVabwObject.class );
				
				// argumente setzen
				criteria.add( Restrictions.eq( "refkey", refkey ) );
				// Combined with the refkey condition, at most one row can match, so uniqueResult
				// never sees more than one result.
				criteria.add( Restrictions.idEq( intkey ) );
				
				// criteria ausführen
				item = (PVabwObject) criteria.uniqueResult();
				
				// datensatz pruefen
				if ( item != null && item.getIntkey().equals( intkey ) )
				{
					// datensatz gefunden (passt)
					
					// PROTOKOLL
					// ---------
					
					log.debug( "Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen" );
				}
				else
				{
					// kein datensatz gefunden (passt nicht)
					
					// PROTOKOLL
					// ---------
					
					log.warn( "Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden" );
					
					// METHODENENDE
					// ------------
					
					throw new ApplicationException( "Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden" );
				}
				
				// GEHEIMK LADEN
				// -------------
				
				if ( item != null )
				{
					// The geheimk list is always attached to the found row, so callers receive it
					// with the record.
					sGeheimk = zgeheimkBean.loadListe( DATATABLE, intkey, sess );
					item.setSGeheimk( sGeheimk );
				}
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + item );
			
			// METHODENENDE
			// ------------
			
			return item;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Speichern der Werte der übergebenen Registerdaten zur zuhörigen refkey im ausserhalb einer Transaktion
	 *
	 * @param PVabwObject item
	 * Registerdaten, die gespeichert werden sollen
	 * @param Long refkey
	 * refkey der Registerdaten, die gespeichert werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param RechteBean rechteBean
	 * rechteBean zum Prüfen der Rechte des Benutzers
	 * @param boolean checkRechte
	 * gibt an, ob Rechteprüfung notwendig ist
	 * @param boolean saveDisableFields
	 * gibt an, ob deaktivierte Felder gespeichert werden sollen
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @exception ParameterException
	 * Fehler, falls die eingegebene item bzw. refkey, userObject, rechteBean oder sess nicht korrekt ist
	 * @exception ApplicationException
	 * Fehler, falls die Relation kein Datensatz besitzt
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void saveEintrag ( PVabwObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Updates an existing row in the caller's transaction. The stored row is loaded by item's
		// intkey under refkey, so a row under another refkey raises ApplicationException. Only
		// permitted field groups are copied, and then parent data is updated through PBetriebBean.
		log.debug( "Methodenparameter -> item: " + item );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> rechteBean: " + rechteBean );
		log.debug( "Methodenparameter -> checkRechte: " + checkRechte );
		log.debug( "Methodenparameter -> saveDisableFields: " + saveDisableFields );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( item != null ) && ( ( refkey != null ) && ( refkey >= 0 ) ) && ( userObject != null ) && ( rechteBean != null ) && ( sess != null ) )
		{	
			// VARIABLEN
			// ---------
			
			PBetriebBean pBetriebBean = new PBetriebBean();
			// All changes go onto the stored row; item only supplies values. Groups the user may
			// not write keep their stored values. With checkRechte false, every group is written.
			PVabwObject itemValue = null;
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			boolean resetPruefstatusG = false;
			boolean resetPruefstatusW = false;
			// One timestamp is taken at the start so that the row and the parent written by
			// saveLAenddatEintrag get the same value. The client's aenddat is used instead only
			// when CONFIG_SETSYSTEMAENDDAT is off and item carries a value.
			Date datum = new Date();
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert" );
				
				// RELATION LADEN
				// --------------
				
				itemValue = loadEintrag( item.getIntkey(), refkey, sess );
				
				if ( itemValue == null )
				{
					// PROTOKOLL
					// ---------
					
					log.warn( "Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden" );
					
					// METHODENENDE
					// ------------
					
					throw new ApplicationException( "Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden" );
				}
				
				// PRUEFUNG DER DATEN AUF PRUEFBEDINGUNGEN
				// ---------------------------------------
				
				// DATENSTANDE VORBEREITEN
				// -----------------------
				
				String geheim = ( item.getSGeheimk() == null ? "N" : "J" );
				// geheim and geheimk are derived only from whether a geheimk list is present, not
				// from item's own fields. With a list, geheim is "J" and geheimk "N". Without a
				// list, geheim is "N" and geheimk "J".
				String geheimk = ( item.getSGeheimk() != null ? "N" : "J" );
				
				// The stored list is read before anything is written so that it can be compared
				// with item's list. The new list is written only after the row update.
				String[] sgeheimk = zgeheimkBean.loadListe( DATATABLE, item.getIntkey(), sess );
				
				// G-BLOCK DATEN PRUEFEN
				// ---------------------
				
				resetPruefstatusG = false;
				
				// Change detection runs before any value is copied onto itemValue, because after
				// the copies both sides would compare equal and no reset would happen. The G block
				// covers geheim, geheimk, geheimd and the stored list.
				if ( CommonUtils.isNotEqual( itemValue.getGeheim(), geheim ) ||
						CommonUtils.isNotEqual( itemValue.getGeheimk(), geheimk ) ||
						CommonUtils.isNotEqual( itemValue.getGeheimd(), item.getGeheimd() ) || 
						CommonUtils.isNotEqualList( sgeheimk, item.getSGeheimk() ) )
				{
					resetPruefstatusG = true;
				}
				
				// W-BLOCK DATEN PRUEFEN
				// ---------------------
				
				resetPruefstatusW = false;
				
				// The W block covers stoffnr, jfracht, bamenge, bestim, bvcode, bvmet and
				// messverf. jfracht is compared here before a null is replaced with zero further
				// down. Either flag leads to one resetPruefstatus call at the end, with only the
				// changed blocks set.
				if ( CommonUtils.isNotEqual( itemValue.getStoffnr(), item.getStoffnr() ) ||
						CommonUtils.isNotEqual( itemValue.getJfracht(), item.getJfracht() ) ||
						CommonUtils.isNotEqual( itemValue.getBamenge(), item.getBamenge() ) ||
						CommonUtils.isNotEqual( itemValue.getBestim(), item.getBestim() ) ||
						CommonUtils.isNotEqual( itemValue.getBvcode(), item.getBvcode() ) ||
						CommonUtils.isNotEqual( itemValue.getBvmet(), item.getBvmet() ) ||
						CommonUtils.isNotEqual( itemValue.getMessverf(), item.getMessverf() ) )
				{
					resetPruefstatusW = true;
				}
				
				// DATENSATZ UPDATEN
				// -----------------
				
				// DISABLE FELDER VORBESETZEN
				// --------------------------
				
				if ( saveDisableFields )
				{
					// refkat is taken over only when saveDisableFields is set; otherwise the
					// stored value stays.
					itemValue.setRefkat( item.getRefkat() );
				}
				
				// WEISSE FELDER SETZEN
				// --------------------
				
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite( "p_vabw_weiss", false, null ) ) )
				{	
					// jfracht vorbesetzen, falls leer
					BigDecimal jfrachtValue = item.getJfracht();
					// A missing jfracht becomes zero. This writes into the caller's item, so the
					// caller sees the zero after the call, even if the save later fails.
					if ( jfrachtValue == null )
					{
						item.setJfracht( BigDecimal.ZERO );
					}
					
					// daten vorbesetzen
					itemValue.setStoffnr( item.getStoffnr() );
					itemValue.setJfracht( item.getJfracht() );
					itemValue.setBestim( item.getBestim() );
					itemValue.setBvcode( item.getBvcode() );
					itemValue.setMessverf( item.getMessverf() );
					itemValue.setBvmet( item.getBvmet() );
				}
				
				// BLAUE FELDER SETZEN
				// -------------------
				
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite( "p_vabw_blau", false, null ) ) )
				{	
					// daten vorbesetzen
					itemValue.setGeheim( geheim ); // geheim aus der geheimk-liste ableiten
					itemValue.setBamenge( item.getBamenge() );
					itemValue.setGeheimk( geheimk ); // geheimk aus der geheimk-liste ableiten
					itemValue.setGeheimd( item.getGeheimd() );
				}
				
				// GRÜNE FELDER SETZEN
				// -------------------
						
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite("p_vabw_gruen", false, null ) ) )
				{	
					// daten vorbesetzen
					itemValue.setBgeheimb( item.getBgeheimb() );
				}
				
				// JAHR VORBESETZEN
				// ----------------
				
				if ( saveDisableFields )
				{
					// Like refkat, jahr is only taken over with saveDisableFields.
					itemValue.setJahr( item.getJahr() );
				}
				
				// AENDDAT SETZEN
				// --------------
				
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				{
					// wert von außen direkt setzen
					itemValue.setAenddat( item.getAenddat() );
				}
				else
				{
					// aenddat von server setzen lassen
					itemValue.setAenddat( datum );
				}
				
				// DATENBANKTRANSAKTION
				// --------------------
				
				sess.update( itemValue );
				// Sends the UPDATE now, so database errors surface inside this try and later
				// statements in the session see the new values.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush(); // transaktion mit update-binding sofort ausführen
				}
				// Clearing detaches every object in the session, including itemValue and anything
				// the caller loaded in the same session, so later reads load fresh copies. If
				// flushing is switched off, clearing also discards the pending update, so
				// CONFIG_HIBERNATE_SESSION_CLEAR relies on CONFIG_HIBERNATE_SESSION_FLUSH being
				// on.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear(); // leert den cache
				}				
				
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert" );
				
				// GEHEIMK SPEICHERN
				// -----------------
				
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite( "p_vabw_blau", false, null ) ) )
				{
					// The list is written under the same blue-rights condition under which geheim
					// and geheimk were derived above, so the flags and the stored list stay in
					// step.
					zgeheimkBean.addEintraege( DATATABLE, item.getIntkey(), item.getSGeheimk(), saveDisableFields, sess );
				}
				
				// WEITERE METHODEN KASKADIEREN
				// ----------------------------
				
				// freigabe verlassen
				if ( !saveDisableFields )
				{
					// Only calls made with saveDisableFields false run this step.
					pBetriebBean.saveFreigabeEintrag( refkey, false, userObject, rechteBean, sess );
				}
				
				// setze schwellenwert auf nein
				if ( setSchwellw )
				{
					// Passes "0" for the parent refkey.
					pBetriebBean.saveSchwellw( refkey, "0", userObject, sess );
				}
				
				// setze aenddat von lesiefassung
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				{
					// wert von außen direkt setzen
					pBetriebBean.saveLAenddatEintrag( refkey, item.getAenddat(), userObject, saveDisableFields, sess );
				}
				else
				{
					// aenddat von server setzen lassen
					pBetriebBean.saveLAenddatEintrag( refkey, datum, userObject, saveDisableFields, sess );
				}
				
				// setzt die pruefstatus von "g" und "w" zurück (bei datenänderungen)
				if ( resetPruefstatusG || resetPruefstatusW )
				{
					// resetG setzen, wenn g-block geändert wurde
					pBetriebBean.resetPruefstatus( refkey, resetPruefstatusG, false, false, resetPruefstatusW, false, userObject, sess, false );
				}
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum hinzufügen der "item" die zum aktuell geladenen Bauwerk im ausserhalb einer Transaktion
	 *
	 * @param PVabwObject item
	 * Registerdaten, die hinzugefügt werden sollen
	 * @param Long refkey
	 * refkey der Registerdaten, die hinzugefügt werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param RechteBean rechteBean
	 * rechteBean zum Prüfen der Rechte des Benutzers
	 * @param boolean checkRechte
	 * gibt an, ob Rechteprüfung notwendig ist
	 * @param boolean saveDisableFields
	 * gibt an, ob deaktivierte Felder gespeichert werden sollen
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @return Long intkey
	 * intkey der neu hinzugefügten Registerdaten
	 * @exception ParameterException
	 * Fehler, falls die eingegebene item bzw. refkey, userObject, rechteBean oder sess nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public Long addEintrag ( PVabwObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setSchwellw, Session sess ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Creates a new row under refkey from item and returns its generated intkey. Runs in the
		// caller's transaction. The check status of both the G and W blocks is always reset.
		log.debug( "Methodenparameter -> item: " + item );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> rechteBean: " + rechteBean );
		log.debug( "Methodenparameter -> checkRechte: " + checkRechte );
		log.debug( "Methodenparameter -> saveDisableFields: " + saveDisableFields );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( item != null ) && ( ( refkey != null ) && ( refkey >= 0 ) ) && ( userObject != null ) && ( rechteBean != null ) && ( sess != null ) )
		{
			// VARIABLEN
			// ---------
			
			PBetriebBean pBetriebBean = new PBetriebBean();
			// A fresh object, so every group the user may not write stays null in the new row.
			PVabwObject itemValue = new PVabwObject();
			Long intkey = null;
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			Date datum = new Date();
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt" );
				
				// DATENSATZ SETZEN
				// ----------------
				
				// refkey setzen
				itemValue.setRefkey( refkey );
				// Unlike saveEintrag, refkat and jahr are always taken over here, whatever
				// saveDisableFields says.
				itemValue.setRefkat( item.getRefkat() );
				
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite( "p_vabw_weiss", false, null ) ) )
				{	
					// jfracht vorbesetzen, falls leer
					BigDecimal jfrachtValue = item.getJfracht();
					if ( jfrachtValue == null )
					{
						item.setJfracht( BigDecimal.ZERO );
					}
					
					itemValue.setStoffnr( item.getStoffnr() );
					itemValue.setJfracht( item.getJfracht() );
					itemValue.setBestim( item.getBestim() );
					itemValue.setBvcode( item.getBvcode() );
					itemValue.setMessverf( item.getMessverf() );
					itemValue.setBvmet( item.getBvmet() );
				}
				
				// BLAUE FELDER SETZEN
				// -------------------
				
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite( "p_vabw_blau", false, null ) ) )
				{	
					// Same derivation as in saveEintrag: a present list gives geheim "J", no list
					// gives "N".
					itemValue.setGeheim( item.getSGeheimk() == null ? "N" : "J" ); // geheim aus der geheimk-liste ableiten
					itemValue.setBamenge( item.getBamenge() );
					// geheimk is always the opposite of geheim: "N" with a list and "J" without
					// one.
					itemValue.setGeheimk( item.getSGeheimk() != null ? "N" : "J" ); // geheimk aus der geheimk-liste ableiten
					itemValue.setGeheimd( item.getGeheimd() );
				}	
				
				// GRÜNE FELDER SETZEN
				// -------------------
				
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite( "p_vabw_gruen", false, null ) ) )
				{	
					itemValue.setBgeheimb( item.getBgeheimb() );
				}	
				
				// BAUJAHR SETZEN
				// --------------
					
				itemValue.setJahr( item.getJahr() );
				
				// AENDDAT SETZEN
				// --------------
				
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				{
					// wert von außen direkt setzen
					itemValue.setAenddat( item.getAenddat() );
				}
				else
				{
					// aenddat von server setzen lassen
					itemValue.setAenddat( datum );
				}
				
				// DATENBANKTRANSAKTION
				// --------------------
				
				sess.save( itemValue );
				// Session.save has already assigned the generated identifier to itemValue, so
				// reading intkey below works whether or not the flush runs. Clearing without a
				// prior flush would discard the pending insert.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush(); // transaktion sofort ausführen
				}
				// Detaches itemValue. Its intkey stays readable afterwards.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear(); // leert den cache
				}
				
				// NEUE INTKEY ÜBERNEHMEN
				// ----------------------
				
				intkey = itemValue.getIntkey();
				
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt" );
				
				// GEHEIMK SPEICHERN
				// -----------------
				
				if ( !checkRechte || "RW".equals( rechteBean.getRechtBySeite( "p_vabw_blau", false, null ) ) )
				{
					// Uses the newly generated intkey, and only under blue rights, matching the
					// derived flags.
					zgeheimkBean.addEintraege( DATATABLE, intkey, item.getSGeheimk(), saveDisableFields, sess );
				}
								
				// WEITERE METHODEN KASKADIEREN
				// ----------------------------
				
				// setze schwellenwert auf nein
				if ( setSchwellw )
				{
					// Passes "0" for the parent refkey. copyEintraege always calls with false, so
					// copies skip this step.
					pBetriebBean.saveSchwellw( refkey, "0", userObject, sess );
				}
				
				// setze aenddat von lesiefassung
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null)
				{
					// wert von außen direkt setzen
					pBetriebBean.saveLAenddatEintrag( refkey, item.getAenddat(), userObject, saveDisableFields, sess );
				}
				else
				{
					// aenddat von server setzen lassen
					pBetriebBean.saveLAenddatEintrag( refkey, datum, userObject, saveDisableFields, sess );
				}
				
				// setzt die pruefstatus von "g" und "w" zurück (bei neuem Eintrag)
				pBetriebBean.resetPruefstatus( refkey, true, false, false, true, false, userObject, sess, false );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + intkey );
			
			// METHODENENDE
			// ------------
			
			return intkey;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Löschen der übergebenen intkey zur zuhörigen Anlage im ausserhalb einer Transaktion
	 *
	 * @param Long intkey
	 * intkey der Registerdaten, die gelöscht werden sollen
	 * @param Long refkey
	 * refkey des Bauwerks der Registerdaten
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @throws ParameterException
	 * Fehler, falls die eingegebene intkey bzw. refkey, userObject oder sess nicht korrekt ist
	 * @throws ApplicationException
	 * Fehler, falls die Relation kein Datensatz besitzt
	 * @throws HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @throws Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void deleteEintrag ( Long intkey, Long refkey, UserObject userObject, boolean setSchwellw, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Deletes one row and its geheimk list. The list is deleted first, then the row is loaded
		// with refkey. If the row does not belong to refkey, loadEintrag throws
		// ApplicationException after the list is already gone, and only the caller's rollback
		// restores it.
		log.debug( "Methodenparameter -> intkey: " + intkey );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( ( intkey != null ) && ( intkey >= 0 ) ) && ( ( refkey != null ) && ( refkey >= 0 ) ) && ( userObject != null ) && ( sess != null ) )
		{
			// VARIABLEN
			// ---------
			
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			PBetriebBean pBetriebBean = new PBetriebBean();
			boolean resetPruefstatusG = false;
			// Read after the delete to decide whether the G status is reset.
			PVabwObject itemValue = null;
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				log.info( "Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht" );
				
				// GEHEIMK LÖSCHEN
				// ---------------
				
				zgeheimkBean.deleteEintraege( DATATABLE, intkey, sess );
				
				// RELATION LÖSCHEN
				// ----------------
				
				// daten laden (für pruefen)
				itemValue = loadEintrag( intkey, refkey, sess );
				
				// Delete needs the loaded object; loading it first also enforces that the row
				// belongs to refkey.
				sess.delete( itemValue );
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush(); // transaktion mit delete-binding sofort ausführen
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear(); // leert den cache
				}
				
				// PROTOKOLL
				// ---------
				
				log.info( "Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht" );
				
				// WEITERE METHODEN KASKADIEREN
				// ----------------------------
				
				// setze schwellenwert auf nein
				if ( setSchwellw )
				{
					// Passes "0" for the parent refkey.
					pBetriebBean.saveSchwellw( refkey, "0", userObject, sess );
				}
				
				// setzt die pruefstatus zurück (bei gelöschtem Eintrag), "g" nur bei geheimen daten
				resetPruefstatusG = CommonUtils.isEqual( itemValue.getGeheim(), "J" ); // geheim prüfen
				// The G status is reset only when the deleted row had geheim "J", while W is
				// always reset. The values stay readable on itemValue after delete and clear.
				pBetriebBean.resetPruefstatus( refkey, resetPruefstatusG, false, false, true, false, userObject, sess, true );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + intkey + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Löschen der refkey zum aktuell geladenen Bauwerk im ausserhalb einer Transaktion
	 *
	 * @param Long refkey
	 * refkey des Bauwerks der Registerdaten, das gelöscht werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @throws ParameterException
	 * Fehler, falls die eingegebene intkey bzw. refkey, userObject oder sess nicht korrekt ist
	 * @throws ApplicationException
	 * Fehler, falls die Relation kein Datensatz besitzt
	 * @throws HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @throws Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void deletePVabw ( Long refkey, UserObject userObject, boolean setSchwellw, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Deletes all rows under refkey, each through deleteEintrag. Each row therefore loses its
		// geheimk list and triggers its own Schwellw and status calls.
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( ( refkey != null ) && ( refkey >= 0 ) ) && ( userObject != null ) && ( sess != null ) )
		{
			// VARIABLEN
			// ---------
			
			PVabwObject[] objectList = null;
			Long[] intkeys = null;
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// ANLAGE LÖSCHEN
				// --------------
				
				// reduziere objectList auf intkeys und lösche diese über "deleteEintraege"
				objectList = loadEintraege( refkey, sess );
				intkeys = null;
				if ( objectList != null )
				{
					// Positions of null entries stay null; deleteEintraege skips them.
					intkeys = new Long[objectList.length];
					for ( int j=0 ; j < objectList.length; j++ )
					{
						if ( objectList[j] != null )
						{
							intkeys[j] = objectList[j].getIntkey();
						}
					}
				}
				
				// No rows give a zero-length array, which deleteEintraege accepts and does nothing
				// with.
				if ( intkeys != null)
				{
					deleteEintraege( intkeys, refkey, userObject, setSchwellw, sess );
				}
				
				// PROTOKOLL
				// ---------
				
				log.info( "Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich gelöscht" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum laden aller Registerdaten zu der übergebene refkey aus der Datenbank im ausserhalb einer Transaktion
	 *
	 * @param Long refkey
	 * refkey des Objekts zu dem alle Registerdaten geladen werden sollen
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @return Registerdaten-Liste
	 * Array von Registerdaten-Objekten, die zur übergebenen refkey gehören 
	 * @exception ParameterException
	 * Fehler, falls die eingegebene refkey bzw. sess nicht korrekt ist
	 * @exception ApplicationException
	 * Fehler, falls die Relation kein Datensatz besitzt
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public PVabwObject[] loadEintraege ( Long refkey, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Returns all rows under refkey with each row's geheimk list attached, at one extra query
		// per row. No rows give an empty array.
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( ( refkey != null ) && ( refkey >= 0 ) ) && ( sess != null ) )
		{
			// VARIABLEN
			// ---------
			
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			Criteria criteria = null;
			List result = null;
			PVabwObject[] list = null;
			String[] sGeheimk = null;
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				log.debug( "Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen" );
				
				// DATENSÄTZE ERSTELLEN
				// --------------------
				
				// hibernate criteria
				criteria = sess.createCriteria( PVabwObject.class );
				
				// argumente setzen
				criteria.add( Restrictions.eq( "refkey", refkey ) );
				
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
				{
					// Only with CONFIG_HIBERNATE_ORDER_LIST are rows returned in ascending intkey
					// order; otherwise the order is whatever the database returns.
					criteria.addOrder( Order.asc( "intkey" ) );
				}
				
				// criteria ausführen
				result = criteria.list();
				
				// datensatzliste pruefen
				if ( result != null )
				{
					// datensätze gefunden (passen)
					
					// umwandeln in relationenliste
					list = (PVabwObject[]) result.toArray(new PVabwObject[result.size()]);
				}
				
				log.debug( "Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen" );
				
				// GEHEIMK LADEN
				// -------------
				
				// jeden datensatz einzeln umschreiben
				if ( list != null )
				{
					for ( int i=0; i < list.length; i++ )
					{
						if ( list[i] != null )
						{
							// Writes the list into the loaded objects, which stay attached to
							// sess.
							sGeheimk = zgeheimkBean.loadListe( DATATABLE, list[i].getIntkey(), sess );
							list[i].setSGeheimk( sGeheimk );
						}
					}
				}
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + list );
			
			// METHODENENDE
			// ------------
			
			return list;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Löschen der übergebenen intkeys zur zuhörigen Anlage im ausserhalb einer Transaktion
	 *
	 * @param Long[] intkeys
	 * Array von intkeys, die gelöscht werden sollen
	 * @param Long refkey
	 * refkey des Bauwerks der Registerdaten
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param boolean setSchwellw
	 * gibt an, ob Betrieb-Schwellenwerte gesetzt werden sollen (damit bei Datenänderungen der Schwellenwertmodus deaktiviert wird)
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @throws ParameterException
	 * Fehler, falls die eingegebene intkeys, refkey oder sess nicht korrekt ist
	 * @throws ApplicationException
	 * Fehler, falls die Relation kein Datensatz besitzt
	 * @throws HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @throws Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void deleteEintraege ( Long[] intkeys, Long refkey, UserObject userObject, boolean setSchwellw, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Deletes the listed rows in array order; an empty array is accepted and does nothing. A
		// failure stops the loop, and rows already deleted are restored only by the caller's
		// rollback.
		log.debug( "Methodenparameter -> intkeys: " + intkeys );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> setSchwellw: " + setSchwellw );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkeys != null ) && ( ( refkey != null ) && ( refkey >= 0 ) )  && ( userObject != null ) && ( sess != null ) ) // prüfe nicht "intkeys.length == 0"
		{
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{				
				// ANLAGEN LÖSCHEN
				// ---------------
				
				for ( int i=0; i < intkeys.length; i++ )
				{
					// Skips null keys and keys of 0 or below, so key 0 is never deleted through
					// this method, even though deleteEintrag itself accepts 0.
					if ( intkeys[i] != null && intkeys[i] > 0 )
					{
						// PROTOKOLL
						// ---------
						
						log.info( "Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht" );
						
						deleteEintrag( intkeys[i], refkey, userObject, setSchwellw, sess );
						
						// PROTOKOLL
						// ---------
						
						log.info( "Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht" );
					}
				}
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Kopieren der übergebenen intkey zur zuhörigen Anlagenteil im ausserhalb einer Transaktion
	 *
	 * @param Long intkeys
	 * Array von intkeys der Registerdaten, die kopiert werden sollen
	 * @param Long refkey
	 * refkey des Bauwerks, sodass aktuelle Registerdaten dazu gehören
	 * @param Long newRefkey
	 * refkey des Bauwerks, die der kopierte Datensatz gesetzt werden sollen
	 * @param String newJahr
	 * Jahr, auf das der kopierte Datensatz gesetzt werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param RechteBean rechteBean
	 * rechteBean zum Prüfen der Rechte des Benutzers
	 * @param boolean checkRechte
	 * gibt an, ob Rechteprüfung notwendig ist
	 * @param boolean saveDisableFields
	 * gibt an, ob deaktivierte Felder gespeichert werden sollen
	 * @param boolean setUnique
	 * gibt an, ob Unique-Felder gesetzt werden sollen
	 * @param Session sess
	 * Session der ausßerhalb einer Transaktion gebildet wurde
	 * @throws ParameterException
	 * Fehler, falls die eingegebene intkeys, refkey bzw. newRefkey oder der übergebene userObject bzw. sess nicht korrekt ist
	 * @throws ApplicationException
	 * Fehler, falls die Relation kein Datensatz besitzt
	 * @throws HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @throws Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void copyEintraege ( Long[] intkeys, Long refkey, Long newRefkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Copies rows from refkey to newRefkey one by one through addEintrag. Each copy goes
		// through the same rights checks and resets newRefkey's check status. Schwellw is never
		// set for copies.
		log.debug( "Methodenparameter -> intkeys: " + intkeys );
		log.debug( "Methodenparameter -> refkey: " + refkey );
		log.debug( "Methodenparameter -> newRefkey: " + newRefkey );
		log.debug( "Methodenparameter -> newJahr: " + newJahr );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> rechteBean: " + rechteBean );
		log.debug( "Methodenparameter -> checkRechte: " + checkRechte );
		log.debug( "Methodenparameter -> saveDisableFields: " + saveDisableFields );
		log.debug( "Methodenparameter -> setUnique: " + setUnique );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkeys != null ) && ( ( refkey != null ) && ( refkey >= 0 ) ) && ( ( newRefkey != null ) && ( newRefkey >= 0 ) ) && ( userObject != null ) && ( rechteBean != null ) && ( sess != null ) ) // prüfe nicht "intkeys.length == 0"
		{
			// VARIABLEN
			// ---------
			
			PVabwObject itemValue = null;
			PVabwObject itemCloneValue = null;
			Long newIntkey = null;
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// DATENSÄTZE KOPIEREN
				// -------------------
				
				for ( int i=0; i < intkeys.length; i++ )
				{
					// Same skip rule as in deleteEintraege: null and non-positive keys are passed
					// over silently.
					if ( intkeys[i] != null && intkeys[i] > 0 )
					{
						// PROTOKOLL
						// ---------
						
						log.info( "Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden kopiert" );
						
						// DATENSATZ LADEN
						// ---------------
						
						itemValue = loadEintrag( intkeys[i], refkey, sess );
						
						// DATENSATZ CLONEN
						// ----------------
						
						itemCloneValue = itemValue.cloning();
						
						// neues jahr setzen
						if ( BasicFunktionBean.isNotEmpty( newJahr ) )
						{
							// An empty newJahr keeps the source's jahr, because addEintrag always
							// copies jahr.
							itemCloneValue.setJahr( newJahr );
						}
						// Secrecy data is cleared on the copy. With blue rights addEintrag then
						// derives geheim "N" and geheimk "J", because sGeheimk is null. Without
						// blue rights all three stay null in the new row.
						itemCloneValue.setGeheim( null );
						itemCloneValue.setGeheimk( null );
						itemCloneValue.setGeheimd( null );
						
						// geheimk und deren daten löschen
						itemCloneValue.setSGeheimk(null);
						
						// BGEHEIMB LÖSCHEN
						// ----------------
						
						itemCloneValue.setBgeheimb( null );
						
						// UNIQUE-FELD SETZEN
						// ------------------
						
						if ( setUnique )
						{
							// With setUnique, stoffnr is rebuilt from the current time down to
							// milliseconds plus the zone, then "_" and the source intkey, and the
							// result goes through cutLongString with 3. Copies from different
							// sources differ by the intkey suffix. Two copies of the same source
							// in the same millisecond get the same text.
							itemCloneValue.setStoffnr( BasicFunktionBean.cutLongString( BasicFunktionBean.datetoStringformat( new Date(), "ddMMyyHHmmssSSSZ" ) + "_" + intkeys[i], 3 ) );
						}
						
						// DATENSATZ HINZUFÜGEN
						// --------------------
						
						newIntkey = addEintrag( itemCloneValue, newRefkey, userObject, rechteBean, checkRechte, saveDisableFields, false, sess );
						
						// PROTOKOLL
						// ---------
						
						log.info( "Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich kopiert" );
					}
				}
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/* ************************************
	 * BUSINESS-METHODEN FUER PRUEFFUNKTION
	 * *********************************** */
		
	/**
	 * Methode zum prüfen der Registerdaten mit der übergebene intkey
	 *
	 * @param Long intkey
	 * intkey des Objekts zum prüfen
	 * @param String bland
	 * bland des aktuellen Betriebs
	 * @param String jahr
	 * jahr des Objekts String der aktuell geprüft werden soll
	 * @param PruefObject oPruef
	 * oPruef mit den bisherigen Ergebissen (um Errors und Warns zu addieren)
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param Session sess
	 * Session der im action das Bezug zur Datenbank bildet
	 * @return PruefObject oPruef
	 * PruefObject mit den aktualisierten Ergebissen von der Prüfung (Fehler, Warns, das Protokoll, etc.)
	 * @exception ParameterException
	 * Fehler, falls die eingegebene intkey bzw. bland, jahr, oPruef, userObject oder sess nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public PruefObject pruefeEintraege ( Long intkey, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Checks every row whose refkey equals the given intkey, because intkey is passed to
		// loadEintraege as the refkey filter. Uses the criteria of module "p_vabw" for bland and
		// jahr. intkey must be above 0, and bland and jahr must not be empty.
		log.debug( "Methodenparameter -> intkey: " + intkey );
		log.debug( "Methodenparameter -> bland: " + bland );
		log.debug( "Methodenparameter -> jahr: " + jahr );
		log.debug( "Methodenparameter -> oPruef: " + oPruef );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkey != null && intkey > 0 ) && ( !BasicFunktionBean.isEmpty( bland ) ) && ( !BasicFunktionBean.isEmpty( jahr ) ) && ( oPruef != null ) && ( userObject != null ) && ( sess != null ) )
		{
			// VARIABLEN
			// ---------
			
			ZPruefBean zPruefBean = new ZPruefBean();
			PVabwObject[] list = null;
			// Loaded once and reused for every row.
			ZPruefObject[] qry = null;
			
			// PRUEFKRITERIEN DES AKTUELLEN MODULES LADEN
			qry = zPruefBean.modulKriterien( "p_vabw", bland, jahr, userObject, sess );
			
			// ALLE EINTRÄGE LADEN
			list = loadEintraege( intkey, sess );
			// With no rows, the loop runs zero times and oPruef comes back unchanged.
			if ( list != null )
			{
				for ( int i=0; i < list.length; i++ )
				{
					// DATEN PRUEFEN
					// -------------
					
					oPruef = pruefeEintrag( list[i], qry, oPruef, userObject, sess );
				}
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + oPruef );
			
			// METHODENENDE
			// ------------
			
			return oPruef;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + intkey + "), bland (" + bland + "), jahr (" + jahr + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum prüfen der übergebene item (SQL Ausdruck)
	 *
	 * @param PVabwObject item
	 * Relation von der Komponente zum prüfen (vom SQL Logik)
	 * @param ZPruefObject[] qry
	 * Prüfungskriterien von dem aktuellen Modul
	 * @param PruefObject oPruef
	 * oPruef mit den bisherigen Ergebissen (um Errors und Warns zu addieren)
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param Session sess
	 * Session der im action das Bezug zur Datenbank bildet
	 * @return PruefObject oPruef
	 * PruefObject mit den aktualisierten Ergebissen von der Prüfung (Fehler, Warns, das Protokoll, etc.)
	 * @exception ParameterException
	 * Fehler, falls die eingegebene item bzw. qry, oPruef, userObject oder sess nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public PruefObject pruefeEintrag ( PVabwObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Runs every criterion in qry against one row through SQL and appends a formatted report
		// to oPruef's text. Adds errors, warnings and the number of criteria evaluated to oPruef.
		// An empty qry appends nothing and adds zero everywhere.
		log.debug( "Methodenparameter -> item: " + item );
		log.debug( "Methodenparameter -> qry: " + qry );
		log.debug( "Methodenparameter -> oPruef: " + oPruef );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( item != null ) && ( qry != null ) && ( oPruef != null ) && ( userObject != null ) && ( sess != null ) )
		{	
			// VARIABLEN
			// ---------
			
			ZPruefObject zpruef = null;
			String modulWhere = "";
			String modulJoin = "";
			String modulFields = "";
			String text = "";
			int iAnf = 0;
			int iEnd = 0;
			// Counts the criteria evaluated for this row, not rows. It is added to the record
			// count of oPruef at the end.
			int i = 0;
			// Indentation in spaces. The module header line gets ebene - 2 = 7 spaces, then ebene
			// is raised by 5, so the ident line and every hit line get 14 spaces.
			int ebene = 9;
			Long intkey = null;
			// Holds the result of the check for the current criterion; any non-null value counts
			// as a hit for this row.
			Long refkey = null;
			// Only typ "e" counts as an error and only "w" as a warning. A hit with any other typ
			// is printed as "Hinweis" but counted in neither. The text of this row reaches oPruef
			// only when errors + warns > 0, so a row whose only hits have another typ leaves no
			// text behind.
			int errors = 0;
			int warns = 0;
			String sField = "";
			String sVal = "";
			
			intkey = item.getIntkey();
		
			// The module name in the header is taken from the first criterion only.
			try
			{
				// PROTOKOLL
				// ---------
				
				log.debug( "Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen" );
				
				// SUBMODUL VORBEREITEN
				// --------------------
			
				// pruefe ob pruefkriterien vorhanden
				if ( qry != null && qry.length > 0 )
				{
					// pruefkriterium ist vorhanden
				
					// MODULNAME UND IDENTHINWEIS EINFÜGEN
					// -----------------------------------
			
					// verschiebe
					text += "\n" + BasicFunktionBean.replicate( " ", ebene - 2 );
					// setze markierung
					text += "+++ ";
					// setze modulname
					text += "Modul: " + qry[0].getModul();
					
					// erhöhe ebene
					ebene += 5;
			
					// verschiebe
					text += "\n" + BasicFunktionBean.replicate( " ", ebene );
					// setze identhinweis
					text += "Abwasser: = " + item.getStoffnr();
					
					// PRUEFE ALLE PRUEFKRITERIEN
					// -------------------------

					// jedes prüfkriterium einzeln durchgehen und prüfen
					for (int j=0; j < qry.length; j++)
					{
						// progress zählen
						i++;
						
						// PRUEFKRITERIUM LADEN
						// --------------------
						
						// fehlerkriterium laden (zpruef)
						zpruef = qry[j];
						
						// WHERE-FELDER SETZEN
						// -------------------

						// fehlerwhere anhängen, falls vorhanden
						if ( BasicFunktionBean.isNotEmpty( zpruef.getXwhere() ) )
						{
							// Every check is pinned to this one row by its intkey, and the
							// criterion's xwhere is ANDed on unchanged. It must therefore be a
							// complete SQL condition by itself and may name tables brought in by
							// xjoin. With intkey 42 and xwhere "p_vabw.jfracht < 0" the condition
							// becomes " p_vabw.intkey = 42 AND p_vabw.jfracht < 0".
							modulWhere = " p_vabw.intkey = " + intkey + " AND " + zpruef.getXwhere();
						}
						else
						{
							// Without xwhere only the intkey condition remains.
							modulWhere = " p_vabw.intkey = " + intkey;
						}
				
						// JOIN-FELDER SETZEN
						// ------------------
						
						// fehlerjoin anhängen, falls vorhanden
						if ( BasicFunktionBean.isNotEmpty( zpruef.getXjoin() ) )
						{
							// The join text is placed directly after the table name "p_vabw", so
							// it must continue a FROM clause, for example with a JOIN. The same
							// join is used for the check and for reading the xfields values.
							modulJoin = " " + zpruef.getXjoin();
						}
						else
						{
							modulJoin = "";
						}
						
						// PRUEFEN
						// -------
						
						if ( "$".equals( zpruef.getXwhere() ) )
						{
							// besondere prüfung machen
							refkey = pruefeSpecial( intkey, oPruef, zpruef, userObject, sess );
						}
						else
						{
							// übliche prüfung machen
							refkey = (Long) SQLBasicFunktionBean.findDBValue( "distinct " + "p_vabw" + ".intkey", "p_vabw" + modulJoin, modulWhere, Hibernate.LONG, sess );
						}
					
						// BEARBEITEN
						// ----------
					
						// prüfe ob prüfungskriterium aufgetreten
						if ( refkey != null )
						{
							// prüfungskriterium wurde ausgeführt/gefunden (datensatz mit fehler)
						
							// FEHLERTEXT ZUSAMMENSTELLEN UND AUSGEBEN
							// ---------------------------------------
				
							// hinweis in text aufnehmen (eingerückt)
							text += "\n" + BasicFunktionBean.replicate( " ", ebene );
							// setze typ
							text += ( "e".equals( zpruef.getTyp() ) ? "Fehler" : "Hinweis" );
							// setze nummer
							text += " " + zpruef.getNr();
							// setze beschreibung
							text += " - " + zpruef.getBeschreibung();
						
							// AUFGETRETENE $-FELDER IN TXT SETZEN
							// -----------------------------------
					
							// fehlerfelder auseinandergliedern
							modulFields = zpruef.getXfields();
							// Splits xfields on ";" taking one entry per pass. For
							// "p_vabw.stoffnr;p_vabw.jahr" the first pass takes "p_vabw.stoffnr"
							// and keeps "p_vabw.jahr", and the second takes the rest and empties
							// the list, so the loop always ends. Empty entries, as in "a;;b" or
							// after a trailing ";", are skipped. Each value is read with the same
							// join and where as the check itself. It then replaces "$" plus the
							// column name without its table prefix, so "p_vabw.stoffnr" fills
							// "$stoffnr". The replacement runs over the whole text built so far
							// for this row, not only the current line.
							while ( !BasicFunktionBean.isEmpty( modulFields ) )
							{
								// nehme aktuelles fehlerfeld aus der liste (und schneide es aus liste raus)
								sField = "";
								iAnf = 0;
								iEnd = modulFields.indexOf( ";", iAnf );
								if (iEnd == -1)
								{
									sField = modulFields.substring( iAnf );
									modulFields = "";
								}
								else
								{
									sField = modulFields.substring( iAnf, iEnd );
									// The consumed entry and its separator are cut off the front,
									// so each search starts again at position 0 and iAnf never
									// moves.
									modulFields = modulFields.substring( iEnd + 1 );
								}
								
								// prüfe ob ausgelesenes fehlerfeld gefüllt ist
								if ( BasicFunktionBean.isNotEmpty( sField ) )
								{
									// lade wert von fehlerfeld aus der datenbank
									sVal = (String) SQLBasicFunktionBean.findDBValue( "distinct " + sField, "p_vabw" + modulJoin, modulWhere, Hibernate.STRING, sess );
									// prüfe ob wert gefunden
									if (BasicFunktionBean.isEmpty(sVal))
									{
										// wert nicht gefunden, standardwert setzen
										sVal = BasicFunktionBean.defaultString( sVal );
									}	
									// lösche tabellennamen
									sField = sField.substring( sField.indexOf( "." ) + 1 );
									// suche je $-feld das richtige zeichen aus dem text und ersetze mit $-wert
									text = BasicFunktionBean.replaceAll( text, "$" + sField, BasicFunktionBean.defaultString( BasicFunktionBean.changeStringNull( sVal ) ) );
								}
							}

							// ZÄHLE FEHLER UND WARNHINWEISE
							// -----------------------------
							
							if ("e".equals(zpruef.getTyp()))
							{
								// fehler
								errors++;
							}
							else if ("w".equals(zpruef.getTyp()))
							{
								// warning
								warns++;
							}
						}
					}
				}
				
				// fehlertext nur bei aufgetretenen fehlern oder hinweisen ins protokoll übernehmen
				if ( errors + warns > 0 )
				{
					// füge fehlertext in protokoll ein
					oPruef.setText( oPruef.getText() + text );
				}
				
				// PROTOKOLL
				// ---------
				
				log.debug( "Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen" );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// ERGEBNISSE ZÄHLEN
			// -----------------
			
			oPruef.setErrors( oPruef.getErrors() + errors );
			oPruef.setWarns( oPruef.getWarns() + warns );
			// Adds the number of criteria evaluated. Checking 3 rows against 4 criteria through
			// pruefeEintraege raises the records total by 12.
			oPruef.setRecords( oPruef.getRecords() + i );
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Rückgabeparameter <- " + oPruef );
			
			// METHODENENDE
			// ------------
			
			return oPruef;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter item (" + item + "), qry (" + qry + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum Prüfen der besonderen Modulen von der übergebene item (SQL Ausdruck)
	 *
	 * @param Long intkey
	 * intkey des Objekts zum prüfen
	 * @param PruefObject oPruef
	 * PruefObject mit den bisherigen Ergebissen (um Errors und Warns zu addieren)
	 * @param ZPruefObject zpruef
	 * Prüfungskriterium von dem aktuellen Modul
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param Session sess
	 * Session der im action das Bezug zur Datenbank bildet
	 * @return Übergeordnete refkey der Registerdaten, die ein fehler hat (besondere Prüfung)
	 * @exception ParameterException
	 * Fehler, falls die eingegebene intkey bzw. oPruef, userObject oder sess nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public Long pruefeSpecial ( Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Called for criteria whose xwhere is exactly "$". A non-null return marks the row as hit.
		// zpruef is not part of the parameter check and must be non-null.
		log.debug( "Methodenparameter -> intkey: " + intkey );
		log.debug( "Methodenparameter -> oPruef: " + oPruef );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkey != null && intkey > 0 ) && ( oPruef != null ) && ( userObject != null ) && ( sess != null ) )
		{	
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gespeichert" );
				
				// MODUL: p_vabw UND PRUEFKRITERIUM 212
				// ------------------------------------
				
				if ( "p_vabw".equals( zpruef.getModul() ) && "212".equals( zpruef.getNr() ) )
				{
					
				}
				
				// MODUL: p_vabw UND PRUEFKRITERIUM 213
				// ------------------------------------
				
				if ( "p_vabw".equals( zpruef.getModul() ) && "213".equals( zpruef.getNr() ) )
				{
					
				}
				
				// MODUL: p_vabw UND PRUEFKRITERIUM 214
				// ------------------------------------
				
				if ( "p_vabw".equals( zpruef.getModul() ) && "214".equals( zpruef.getNr() ) )
				{
					
				}
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// METHODENENDE
			// ------------
			
			return null;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum setzen von geheimk von der übergebene intkey im ausserhalb einer Transaktion
	 *
	 * @param Long intkey
	 * intkey des Objekts zu dem alle Stoffe auf geheimk gesetzt werden sollen
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param Session sess
	 * Session der im action das Bezug zur Datenbank bildet
	 * @exception ParameterException
	 * Fehler, falls die eingegebene intkey bzw. userObject oder sess nicht korrekt ist
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void setGeheimks ( Long intkey, UserObject userObject, Session sess ) throws ParameterException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		// Applies setGeheimk to every row whose refkey equals the given intkey, because intkey is
		// passed to loadEintraege as the refkey filter. intkey must be above 0.
		log.debug( "Methodenparameter -> intkey: " + intkey );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( intkey != null && intkey > 0 ) && ( userObject != null ) && ( sess != null ) )
		{	
			// VARIABLEN
			// ---------
			
			PVabwObject[] list = null;
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{	
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen" );
				
				// DATENSATZ LADEN
				// ---------------
				
				// lade alle stoffe zu der intkey
				list = loadEintraege( intkey, sess);
				
				// SETZE GEHEIMK VON STOFFE
				// ------------------------
				
				if ( list != null )
				{
					for ( int i=0; i < list.length; i++ )
					{
						setGeheimk( list[i], userObject, sess );
					}
				}
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt" );
		}
	}
	
	/**
	 * Methode zum setzen von geheimk von der übergebene item im ausserhalb einer Transaktion
	 *
	 * @param PVabwObject item
	 * item, das auf geheimk gesetzt werden soll
	 * @param UserObject userObject
	 * userObject des aktuell eingeloggten Bauwerks
	 * @param Session sess
	 * Session der im action das Bezug zur Datenbank bildet
	 * @exception ParameterException
	 * Fehler, falls die eingegebene item bzw. userObject oder sess nicht korrekt ist
	 * @exception ApplicationException
	 * Fehler, falls die Relation kein Datensatz besitzt
	 * @exception HibernateException
	 * Fehler, falls im Bezug zur Datenbank ein Fehler auftritt
	 * @exception Exception
	 * Fehler, falls unbekannter Fehler auftritt
	 */
	public void setGeheimk ( PVabwObject item, UserObject userObject, Session sess ) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// PROTOKOLL
		// ---------
		
		log.debug( "Methodenbeginn" );
		log.debug( "Methodenbeginn" ) ;
		// Sets geheimk "J" and geheim "N", clears geheimd and deletes the row's geheimk list. The
		// row is reloaded by item's intkey and refkey, and item's other field values are not used.
		// aenddat is always server time here, whatever CONFIG_SETSYSTEMAENDDAT says.
		log.debug( "Methodenparameter -> item: " + item );
		log.debug( "Methodenparameter -> userObject: " + userObject );
		log.debug( "Methodenparameter -> sess: " + sess );
		
		// ABLAUFBEDINGUNGEN
		// -----------------
		
		if ( ( item != null ) && ( userObject != null ) && ( sess != null ) )
		{
			// VARIABLEN
			// ---------
			
			ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
			PBetriebBean pBetriebBean = new PBetriebBean();
			PVabwObject itemValue = null;
			Long intkey = null;
			Date datum = new Date();
			
			intkey = item.getIntkey();
			
			// TRY-CATCH-FINALLY
			// -----------------
			
			try
			{
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle 'p_vabw' mit intkey " + intkey + " werden gespeichert" );
				
				// RELATION LADEN
				itemValue = loadEintrag( item.getIntkey(), item.getRefkey(), sess );
				
				if ( itemValue == null )
				{
					// PROTOKOLL
					// ---------
					
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " nicht oder nicht mehr vorhanden" );
					
					// METHODENENDE
					// ------------
					
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " nicht oder nicht mehr vorhanden" );
				}
				
				// GEHEIMK SETZEN
				// ---------------------
				
				itemValue.setGeheimk( "J" );
				// Same pair that saveEintrag derives for a row without a list, so it matches the
				// list deletion below.
				itemValue.setGeheim( "N" ); 
				itemValue.setGeheimd( null );
				itemValue.setAenddat( datum );
				
				// DATENBANKTRANSAKTION
				// --------------------
				sess.update( itemValue );
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				{
					sess.flush(); // transaktion mit update-binding sofort ausführen
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				{
					sess.clear(); // leert den cache
				}			
				
				// PROTOKOLL
				// ---------
				
				log.info( "Daten in Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gespeichert" );
				
				// LÖSCHE ALLE GEHEIMK-RELATIONEN DES STOFFES
				// ------------------------------------------
				
				zgeheimkBean.deleteEintraege( DATATABLE, intkey, sess );
			
				// WEITERE METHODEN KASKADIEREN
				// ----------------------------
				
				// setze aenddat von lesiefassung
				pBetriebBean.saveLAenddatEintrag( item.getRefkey(), datum, userObject, false, sess );
			}
 			catch ( HibernateException e )
			{
 				// PROTOKOLL
				// ---------
				
				database.error( "Hibernate-Fehler: " + BasicFunktionBean.getExceptionString( e ) );
				
				// METHODENENDE
				// ------------
				
				throw e;
			}
 			catch ( Exception ex )
			{
				// PROTOKOLL
				// ---------
				
				log.error( "Fehler: " + BasicFunktionBean.getExceptionString( ex ) );
				
				// METHODENENDE
				// ------------
				
				throw ex;
			}
			
			// PROTOKOLL
			// ---------
			
			log.debug( "Methodenende" );
			
			// METHODENENDE
			// ------------
			
			return;
		}
		else
		{
			// PROTOKOLL
			// ---------
			
			log.warn( "Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
			
			// METHODENENDE
			// ------------
			
			throw new ParameterException( "Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt" );
		}
	}
}
