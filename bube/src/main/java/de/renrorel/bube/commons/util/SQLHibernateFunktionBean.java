package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.type.NullableType;

/**
 * Generische Funktionen (static) für Datenbankabfragen mit Hibernate
 */
public class SQLHibernateFunktionBean extends SQLBasicFunktionBean implements Serializable {
	
	private static final long serialVersionUID = -2475132925551432515L;

	private static Logger log  = Logger.getLogger(SQLHibernateFunktionBean.class);
	
	/**
	 * Sucht einen Eintrag in der Datenbank<br>
	 * - Liefert einen Wert zurück
	 * - Konvertierung in den jeweiligen Datentyp notwendig
	 * <P>
	 * <dd> <b>Pre-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <dd> <b>Post-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <P>
	 * @param String/Strings field  - (Datenbankfeld)
	 * @param String table     - (Tabelle)
	 * @param String where     - (Bedingung)
	 * @param Hibernate-Type type - zB: Hibernate.STRING, Hibernate.CHARACTER, Hibernate.INTEGER etc
	 * @return Found Object
	 * @throws ParameterException wenn Fehler bei den Methodenparametern
	 * @throws HibernateException wenn Fehler bei Hibernate
	 * @throws Exception wenn sonstiger Fehler
	 */  
	public static Object findDBValue(String field, String table, String where, NullableType type) throws ParameterException,HibernateException,Exception {
		
		// Opens its own session and transaction for a single lookup and passes the session to the
		// overload that takes one. Field, table and where must be non-empty and type non-null.
		// Otherwise a ParameterException is thrown before any session is opened.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> field: "+field);
		log.debug("Methodenparameter -> field: "+field);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> type: "+type);
		
		// -------------------------------------
		// Prüfung Methodenparameter
		if(BasicFunktionBean.isEmpty(field) || BasicFunktionBean.isEmpty(table) || BasicFunktionBean.isEmpty(where) || type==null){
			log.warn("Methodenparameter field ("+field+"), table ("+table+"), where ("+where+") oder type ("+type+") nicht korrekt");
			throw new ParameterException("Methodenparameter field ("+field+"), table ("+table+"), where ("+where+") oder type ("+type+") nicht korrekt");
		}
		// -------------------------------------
		
		Object value = null;
		Session sess = null;
		Transaction trx=null;
		
		// -------------------------------------------
		// Datenbank
		try{
			log.info("Beginn der Datenbank-Transaktion");
			// The session and transaction are obtained in a separate try. A failure here is logged
			// and rethrown without a rollback attempt, because no transaction has been started
			// yet.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction(); // Start of the DB Transaction
		}catch(HibernateException e){
			log.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
			try{
				// The lookup runs inside the transaction begun above. Commit happens only after it
				// returns, so every exception from the lookup reaches one of the rollback branches
				// below.
				value = findDBValue(field, table, where, type, sess);
				
				// The configuration flag decides whether the session's current transaction or the
				// object returned by beginTransaction is committed. Both rollback branches test
				// the same flag, so commit and rollback always address the same object.
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ sess.getTransaction().commit(); }
				else{ trx.commit(); } // End of the Transaction
				log.info("Ende der Datenbank-Transaktion");
			 }
			 
			 catch(HibernateException e){
				  // HibernateException is caught before Exception so that it is rethrown with its
				  // own type. If the rollback itself fails, the rollback exception is thrown
				  // instead of the original one.
				  log.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				  try {// Rollback if Exception
					  if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ if (sess!=null && sess.getTransaction()!=null){ sess.getTransaction().rollback(); }}
					  else{ if (trx!=null){trx.rollback();} }
				  }catch (Exception exc) {
					  log.error("Rollbackfehler ("+exc+")");
					  throw exc;
				  }
				  log.info("Rollback der Datenbank-Transaktion");
				  throw e;
			 }
			 
			 catch (Exception ex) {
				  log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				  try { // Rollback if Exception
					  if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ if (sess!=null && sess.getTransaction()!=null){ sess.getTransaction().rollback(); }}
					  else{ if (trx!=null){trx.rollback();} }
				  }catch (Exception exc) {
					  log.error("Rollbackfehler ("+exc+")");
					  throw exc;
				  }
				  log.info("Rollback der Datenbank-Transaktion");
				  throw ex;
			 }
			 
			 finally{
				 // Runs on every path, including after a rethrow. An exception from close is
				 // rethrown from the finally block and takes the place of any pending exception or
				 // return value.
				 if(sess!=null){
					 try{ sess.close(); } // Closing the Hibernate-Session
					 catch(Exception e){
						 log.error("Session konnte nicht geschlossen werden ("+e+")");
						 throw e;
					 }
				 }
			 }
		// -------------------------------------------
			 
		log.debug("R\u00fcckgabeparameter <- "+value);
		return value;
	}
	
	/**
	 * Sucht einen oder mehrere Einträge in der Datenbank<br>
	 * - Liefert ein Value Object[]-Array zurück
	 * - Konvertierung in den jeweiligen Datentyp notwendig
	 * <P>
	 * <dd> <b>Pre-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <dd> <b>Post-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <P>
	 * @param String/Strings field  - (Datenbankfeld)
	 * @param String table     - (Tabelle)
	 * @param String where     - (Bedingung)
	 * @param Hibernate-Type type - zB: Hibernate.STRING, Hibernate.CHARACTER, Hibernate.INTEGER etc
	 * @return found value[] Array
	 * @throws ParameterException wenn Fehler bei den Methodenparametern
	 * @throws HibernateException wenn Fehler bei Hibernate
	 * @throws Exception wenn sonstiger Fehler
	 */  
	public static Object[] findDBValues(String field, String table, String where, NullableType type) throws ParameterException,HibernateException,Exception {
		
		// Same session, transaction and parameter rules as findDBValue. Only the delegated call
		// differs, and it returns an array.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> field: "+field);
		log.debug("Methodenparameter -> field: "+field);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> type: "+type);
		
		// -------------------------------------
		// Prüfung Methodenparameter
		if(BasicFunktionBean.isEmpty(field) || BasicFunktionBean.isEmpty(table) || BasicFunktionBean.isEmpty(where) || type==null){
			log.warn("Methodenparameter field ("+field+"), table ("+table+"), where ("+where+") oder type ("+type+") nicht korrekt");
			throw new ParameterException("Methodenparameter field ("+field+"), table ("+table+"), where ("+where+") oder type ("+type+") nicht korrekt");
		}
		// -------------------------------------
		
		Object[] values = null;
		Session sess = null;
		Transaction trx=null;
		
		// -------------------------------------------
		// Datenbank
		try{
			log.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction(); // Start of the DB Transaction
		}catch(HibernateException e){
			log.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
			try{
				values = findDBValues(field, table, where, type, sess);
				
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ sess.getTransaction().commit(); }
				else{ trx.commit(); } // End of the Transaction
				log.info("Ende der Datenbank-Transaktion");
			 }
			 
			 catch(HibernateException e){
				  log.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				  try {// Rollback if Exception
					  if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ if (sess!=null && sess.getTransaction()!=null){ sess.getTransaction().rollback(); }}
					  else{ if (trx!=null){trx.rollback();} }
				  }catch (Exception exc) {
					  log.error("Rollbackfehler ("+exc+")");
					  throw exc;
				  }
				  log.info("Rollback der Datenbank-Transaktion");
				  throw e;
			 }
			 
			 catch (Exception ex) {
				  log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				  try { // Rollback if Exception
					  if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ if (sess!=null && sess.getTransaction()!=null){ sess.getTransaction().rollback(); }}
					  else{ if (trx!=null){trx.rollback();} }
				  }catch (Exception exc) {
					  log.error("Rollbackfehler ("+exc+")");
					  throw exc;
				  }
				  log.info("Rollback der Datenbank-Transaktion");
				  throw ex;
			 }
			 
			 finally{
				 if(sess!=null){
					 try{ sess.close(); } // Closing the Hibernate-Session
					 catch(Exception e){
						 log.error("Session konnte nicht geschlossen werden ("+e+")");
						 throw e;
					 }
				 }
			 }
		// -------------------------------------------
			 
		log.debug("R\u00fcckgabeparameter <- "+values);
		return values;
	}
	
	/**
	 * Prüft ob ein Datensatz in der Datenbank vorhanden ist<br>
	 * - Liefert einen Wahrheitswert zurück
	 * - field NOTNULL
	 * <P>
	 * <dd> <b>Pre-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <dd> <b>Post-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <P>
	 * @param String field  - (Datenbankfeld)
	 * @param String table     - (Tabelle)
	 * @param String where     - (Bedingung)
	 * @param Hibernate-Type type - zB: Hibernate.STRING, Hibernate.CHARACTER, Hibernate.INTEGER etc
	 * @return boolean if available
	 * @throws ParameterException wenn Fehler bei den Methodenparametern
	 * @throws HibernateException wenn Fehler bei Hibernate
	 * @throws Exception wenn sonstiger Fehler
	 */  
	public static boolean checkDataset(String field, String table, String where, NullableType type) throws ParameterException,HibernateException,Exception {

		// Same session, transaction and parameter rules as findDBValue. The result is the boolean
		// returned by the session overload.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> field: "+field);
		log.debug("Methodenparameter -> field: "+field);
		log.debug("Methodenparameter -> table: "+table);
		log.debug("Methodenparameter -> where: "+where);
		log.debug("Methodenparameter -> type: "+type);
		
		// -------------------------------------
		// Prüfung Methodenparameter
		if(BasicFunktionBean.isEmpty(field) || BasicFunktionBean.isEmpty(table) || BasicFunktionBean.isEmpty(where) || type==null){
			log.warn("Methodenparameter field ("+field+"), table ("+table+"), where ("+where+") oder type ("+type+") nicht korrekt");
			throw new ParameterException("Methodenparameter field ("+field+"), table ("+table+"), where ("+where+") oder type ("+type+") nicht korrekt");
		}
		// -------------------------------------
		
		boolean available = false;
		Session sess = null;
		Transaction trx=null;
		
		// -------------------------------------------
		// Datenbank
		try{
			log.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction(); // Start of the DB Transaction
		}catch(HibernateException e){
			log.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			throw e;
		}catch(Exception ex){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
			try{
				available = checkDataset(field, table, where, type, sess);
				
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ sess.getTransaction().commit(); }
				else{ trx.commit(); } // End of the Transaction
				log.info("Ende der Datenbank-Transaktion");
			 }
			 
			 catch(HibernateException e){
				  log.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				  try {// Rollback if Exception
					  if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ if (sess!=null && sess.getTransaction()!=null){ sess.getTransaction().rollback(); }}
					  else{ if (trx!=null){trx.rollback();} }
				  }catch (Exception exc) {
					  log.error("Rollbackfehler ("+exc+")");
					  throw exc;
				  }
				  log.info("Rollback der Datenbank-Transaktion");
				  throw e;
			 }
			 
			 catch (Exception ex) {
				  log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				  try { // Rollback if Exception
					  if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION){ if (sess!=null && sess.getTransaction()!=null){ sess.getTransaction().rollback(); }}
					  else{ if (trx!=null){trx.rollback();} }
				  }catch (Exception exc) {
					  log.error("Rollbackfehler ("+exc+")");
					  throw exc;
				  }
				  log.info("Rollback der Datenbank-Transaktion");
				  throw ex;
			 }
			 
			 finally{
				 if(sess!=null){
					 try{ sess.close(); } // Closing the Hibernate-Session
					 catch(Exception e){
						 log.error("Session konnte nicht geschlossen werden ("+e+")");
						 throw e;
					 }
				 }
			 }
		// -------------------------------------------

		log.debug("R\u00fcckgabeparameter <- "+available);
		return available;
	}
	
	
	/**
	 * Prüft die Datenbankverbindung<br>
	 * - Liefert einen Wahrheitswert zurück
	 * <P>
	 * <dd> <b>Pre-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <dd> <b>Post-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <P>
	 * @return boolean if database is ok
	 */  
	public static boolean checkDBConnection() {
		// Connection probe that checks for the row intkey = 0 in z_version. Every exception is
		// turned into false, so this method never throws. False also results when the database
		// answers but that row is absent.
		log.debug("Methodenbeginn");
		boolean valueOut = false;
		
		try{
			valueOut = checkDataset("version", "z_version", "intkey = 0",Hibernate.STRING);
		}catch(Exception e){
			log.error("Fehler: "+BasicFunktionBean.getExceptionString(e));
			valueOut = false;
			log.debug("R\u00fcckgabeparameter <- "+valueOut);
			return valueOut;
		}
		
		log.debug("R\u00fcckgabeparameter <- "+valueOut);
		return valueOut;
	}
	
	/**
	 * Prüft die aktuelle Datenbankversion auf Gültigkeit<br>
	 * - Liefert einen Wahrheitswert zurück
	 * <P>
	 * <dd> <b>Pre-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <dd> <b>Post-Condition: </b>
	 * <ul type=disc>
	 * <li> -
	 * </ul>
	 * <P>
	 * @return boolean if database version is ok
	 */  
	public static boolean checkCurrentDBVersion(String dbVersionCurrent) throws ParameterException,HibernateException,Exception {
		// Returns true only if the row intkey = 0 exists, its version is non-empty and passes
		// isDouble, and it equals dbVersionCurrent as a string. The comparison is textual: a
		// stored "2.1" against a passed "2.10" gives false. Each call below opens its own session
		// and transaction, so up to four separate transactions are used.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> dbVersionCurrent: "+dbVersionCurrent);
		
		// -------------------------------------
		// Prüfung Methodenparameter
		if(BasicFunktionBean.isEmpty(dbVersionCurrent)){
			log.warn("Methodenparameter dbVersionCurrent ("+dbVersionCurrent+") nicht korrekt");
			throw new ParameterException("Methodenparameter dbVersionCurrent ("+dbVersionCurrent+") nicht korrekt");
		}
		// -------------------------------------
		
		boolean valueOut = false;
		
		try{
			
			// When the row is missing, or its version is empty or not numeric, valueOut stays
			// false and no exception is raised.
			if(checkDataset("version", "z_version", "intkey = 0", Hibernate.STRING )){
				if(!BasicFunktionBean.isEmpty((String) findDBValue("version", "z_version", "intkey = 0", Hibernate.STRING )) && 
						BasicFunktionBean.isDouble((String) findDBValue("version", "z_version", "intkey = 0", Hibernate.STRING ))){
					// String.equals against the returned Object is true only when that object is a
					// String with the same characters.
					if (dbVersionCurrent.equals(findDBValue("version", "z_version", "intkey = 0", Hibernate.STRING ))){
						valueOut = true;
					}else{
						valueOut = false;
					}
				}
			}
			
		}catch (HibernateException e) {
			  log.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
			  throw e;
		 }
		 
		 catch (Exception ex) {
			  log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
			  throw ex;
		 }
		
		log.debug("R\u00fcckgabeparameter <- "+valueOut);
		return valueOut;
	}
}
