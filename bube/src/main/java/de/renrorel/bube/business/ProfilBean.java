package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.IBenObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;

/**
 * Reads and updates rows of i_ben limited by the permissions of the logged-in user. Each operation
 * exists twice: one variant opens its own session and transaction, the other runs inside a session
 * supplied by the caller.
 */
public class ProfilBean implements Serializable{
	
private static final long serialVersionUID = -2606117177697672351L;
	
	/************************** Konstanten ****************************************/
	
	/** Logger */
	private static final Logger log = Logger.getLogger(IBenBean.class);

	/** Protokollierer */
	private static final Logger database = Logger.getLogger("database");
	
	/** Name der Tabelle, deren Daten in dieser Bean verwaltet werden */
	public static final String DATATABLE = "i_ben";
	
	//************************** Methoden ****************************************

	/**
	 * Methode zum Laden eines bestimmten Datensatzes aus der i_ben-Tabelle
	 * in einer eigenen Datenbank-Transaktion. Der Zugriff wird ueber die Berechtigungen
	 * des angemeldeten Benutzers eingeschraenkt.
	 * 
	 * @param intkey
	 *            die Kennung des zu ladenden Datensatzes, dabei muss der Parameter <em>intkey</em>
	 *            ungleich null und groesser gleich null sein und wird in der Hibernate-Anweisung
	 *            unter idEq als intkey verwendet
	 * @param userObject
	 *            beinhaltet die Rechtemanager-Infos des angemeldeten Users (ungleich null)
	 * @return <em>item</em> der geladene Datensatz, falls vorhanden
	 * @throws ParameterException
	 *             bei korrupten Parametern.
	 * @throws HibernateException
	 *             bei Datenbankfehlern.
	 * @throws Exception
	 *             bei sonstigen Fehlern.
	 */
	public IBenObject loadEintrag(Long intkey,
			UserObject userObject) throws ParameterException,HibernateException,Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Zero is a valid key; only null or negative keys, or a missing user, are rejected. This
		// check runs before a session is opened.
		if(intkey==null||intkey.longValue()<0||userObject==null){
			String errorText="Methodenparameter intkey ("+intkey+
				") oder userObject ("+userObject+") nicht korrekt";
			log.warn(errorText);
			throw new ParameterException(errorText);
		}
		
		Session sess=null;
		Transaction trx=null;
		IBenObject item=null;
		
		// Opening and beginning sit in their own try because no transaction exists yet, so a
		// failure here is rethrown without any rollback.
		try{
			database.info("Beginn der Datenbank-Transaktion");
			sess=HibernateSessionFactory.getSession();
			trx=sess.beginTransaction();
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));	
			throw e;
		}
		catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			throw ex;
		}
		
		// Constants decides whether the commit goes through the session's current transaction or
		// through the handle returned by beginTransaction. Rollback below follows the same choice.
		try{
			item=loadEintrag(intkey,userObject,sess);
			// Trx-Ende
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));	
			
			// Trx-Rollback
			try{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
					if(sess!=null&&sess.getTransaction()!=null)
						sess.getTransaction().rollback();
				}
				else{
					if(trx!=null)
						trx.rollback();
				}
			}
			catch(Exception exc){
				database.error("Rollbackfehler ("+exc+")");	
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex){
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			
			// Trx-Rollback
			try{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
					if(sess!=null&&sess.getTransaction()!=null)
						sess.getTransaction().rollback();
				}
				else{
					if(trx!=null)
						trx.rollback();
				}
			}
			catch(Exception exc){
				database.error("Rollbackfehler ("+exc+")");	
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally{
			// Runs on every path. An exception from close is rethrown, and it replaces any
			// exception already on its way out.
			if(sess!=null){
				try{
					sess.close();
				}
				catch(Exception e){
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
	
		// When this line is reached, item is non-null, because the session variant throws instead
		// of returning null.
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
	
	/**
	 * Methode zum Speichern einer eMail-Adresse eines Datensatzes in Tabelle 'i_ben',
	 * der bereits geladen und dessen Daten nun in <em>item</em> gesetzt wurden. 
	 * Der Zugriff wird ueber die Berechtigungen des angemeldeten Benutzers eingeschraenkt.
	 * 
	 * @param item
	 *            st der zu speichernde Datensatz (ungleich null) vom Typ "IBenObject"
	 * @param userObject
	 *            beinhaltet die Rechtemanager-Infos des angemeldeten Users (ungleich null)
	 * @throws ParameterException
	 *             bei korrupten Parametern.
	 * @throws HibernateException
	 *             bei Datenbankfehlern.
	 * @throws Exception
	 *             bei sonstigen Fehlern.
	 */
	public void saveEmailEintrag(IBenObject item,
			UserObject userObject) throws ParameterException,HibernateException,Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Only item and userObject are checked here. The key inside item is checked by
		// loadEintrag, which is called from the session variant.
		if(item==null||userObject==null){
			String errorText="Methodenparameter item ("+item+
				") oder userObject ("+userObject+") nicht korrekt";
			log.warn(errorText);
			throw new ParameterException(errorText);
		}
		
		Session sess=null;
		Transaction trx=null;
		
		try{
			database.info("Beginn der Datenbank-Transaktion");
			sess=HibernateSessionFactory.getSession();
			trx=sess.beginTransaction();
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));	
			throw e;
		}
		catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			throw ex;
		}
		
		// Same transaction handling as the loading method: commit on success, rollback and rethrow
		// on any exception.
		try{
			saveEmailEintrag(item,userObject,sess);
			// Trx-Ende
			if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));	
			
			// Trx-Rollback
			try{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
					if(sess!=null&&sess.getTransaction()!=null)
						sess.getTransaction().rollback();
				}
				else{
					if(trx!=null)
						trx.rollback();
				}
			}
			catch(Exception exc){
				database.error("Rollbackfehler ("+exc+")");	
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch(Exception ex){
			database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			
			// Trx-Rollback
			try{
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){
					if(sess!=null&&sess.getTransaction()!=null)
						sess.getTransaction().rollback();
				}
				else{
					if(trx!=null)
						trx.rollback();
				}
			}
			catch(Exception exc){
				database.error("Rollbackfehler ("+exc+")");	
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		}
		finally{
			if(sess!=null){
				try{
					sess.close();
				}
				catch(Exception e){
					database.error("Session konnte nicht geschlossen werden ("+e+")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}
	
	/**
	 * Methode zum Laden eines bestimmten Datensatzes aus der i_ben-Tabelle.
	 * Der Zugriff wird ueber die Berechtigungen des angemeldeten Benutzers eingeschraenkt.
	 * 
	 * @param intkey
	 *            die Kennung des zu ladenden Datensatzes, dabei muss der Parameter <em>intkey</em>
	 *            ungleich null und groesser gleich null sein und wird in der Hibernate-Anweisung
	 *            unter idEq als intkey verwendet
	 * @param userObject
	 *            beinhaltet die Rechtemanager-Infos des angemeldeten Users (ungleich null)
	 * @param sess
	 *            die Datenbank-Session (ungleich null) muss uebergeben werden, damit der Datensatz
	 *            in derselben Transaktion geladen wird
	 * @return <em>item</em> der geladene Datensatz, falls vorhanden
	 * @throws ParameterException
	 *             bei korrupten Parametern.
	 * @throws ApplicationException
	 *             bei Nichtvorhandensein oder Nichtmehrvorhandensein von Daten.
	 * @throws HibernateException
	 *             bei Datenbankfehlern.
	 * @throws Exception
	 *             bei sonstigen Fehlern.
	 */
	public IBenObject loadEintrag(Long intkey,
			UserObject userObject,Session sess) throws ParameterException,
			ApplicationException,HibernateException,Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: "+intkey);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);
		
		if(intkey==null||intkey.longValue()<0||userObject==null||sess==null){
			String errorText="Methodenparameter intkey ("+intkey+
				"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt";
			log.warn(errorText);
			throw new ParameterException(errorText);
		}
	
		Criteria criteria=null;
		IBenObject item=null;
		
		try{
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkey+" werden geladen");
			criteria=sess.createCriteria(IBenObject.class);
			// The permission filter is added before the id restriction, so a row the user may not
			// see yields null from uniqueResult, exactly like a missing row. With idEq at most one
			// row can match, so uniqueResult does not hit its more-than-one-result error.
			criteria=SQLBerechtigungBean.whereI_BenDaten(criteria,userObject);
			criteria.add(Restrictions.idEq(intkey));
			item=(IBenObject)criteria.uniqueResult();
			// A null result, or a key that differs from the one requested, becomes an
			// ApplicationException. This method therefore never returns null, and callers can rely
			// on a non-null item.
			if(item==null||!intkey.equals(item.getIntkey())){
				String errorText="Keine Daten in Tabelle '"+DATATABLE+
					"' zur intkey "+intkey+" vorhanden";
				log.warn(errorText);
				throw new ApplicationException(errorText);
			}
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit intkey "+intkey+
				" erfolgreich geladen");	
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			throw ex;
		}		
	
		log.debug("Rückgabeparameter <- "+item);
		return item;
	}
	
	/**
	 * Methode zum Speichern einer eMail-Adresse eines bestimmten Datensatzes in Tabelle 'i_ben'
	 * innerhalb einer uebergebenen Datenbank-Session. 
	 * 
	 * @param item
	 *            st der zu speichernde Datensatz (ungleich null) vom Typ "IBenObject"
	 * @param userObject
	 *            beinhaltet die Rechtemanager-Infos des angemeldeten Users (ungleich null)
	 * @param sess
	 *            die Datenbank-Session (ungleich null) muss uebergeben werden, damit der Datensatz
	 *            in derselben Transaktion geladen wird
	 * @throws ParameterException
	 *             bei korrupten Parametern.
	 * @throws ApplicationException
	 *             bei Nichtvorhandensein oder Nichtmehrvorhandensein von Daten.
	 * @throws HibernateException
	 *             bei Datenbankfehlern.
	 * @throws Exception
	 *             bei sonstigen Fehlern.
	 */
	public void saveEmailEintrag(IBenObject item,
			UserObject userObject,Session sess) throws ParameterException,
			ApplicationException,HibernateException,Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: "+item);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);	
		
		if(item==null||userObject==null||sess==null){
			String errorText="Methodenparameter item ("+item+"), userObject ("+
				userObject+") oder sess ("+sess+") nicht korrekt";
			log.warn(errorText);
			throw new ParameterException(errorText);
		}
		
		IBenObject itemValue=null;
		
		try{
			log.info("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+
				" werden gespeichert");
			// aktuellen Stand des Datensatzes laden
			itemValue=loadEintrag(item.getIntkey(),userObject,sess);
			if(itemValue==null){
				String errorText="Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+
					" nicht oder nicht mehr vorhanden";
				log.warn(errorText);
				throw new ApplicationException(errorText);
			}
			// nur die eMail-Adresse wird uebernommen
			
			itemValue.setBemail(item.getBemail());
			
			// Daten speichern
			sess.update(itemValue);
			if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
				sess.flush();
			// Clearing detaches every object in the session, including itemValue and anything else
			// the caller loaded in a shared session.
			if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
				sess.clear();
			
			log.info("Daten in Tabelle '"+DATATABLE+"' mit intkey "+item.getIntkey()+
				" erfolgreich gespeichert");			
		}
		catch(HibernateException e){
			database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));	
			throw ex;
		}
		
		log.debug("Methodenende");
	}	

}
