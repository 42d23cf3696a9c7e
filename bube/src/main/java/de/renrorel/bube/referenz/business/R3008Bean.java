/*
 * Reads, updates, inserts and deletes rows of the reference table r3008 through Hibernate, in two
 * layers. Apart from filterEintraege, each public method without a Session argument opens a
 * session and transaction and hands them to the same-named overload that takes a Session. It then
 * commits, or on any exception rolls back and rethrows, and closes the session in its finally
 * block. The Session overloads work inside whatever transaction the caller holds, and each query
 * starts from a Criteria narrowed by SQLBerechtigungBean.whereReferenzDaten. saveEintrag,
 * deleteEintrag and deleteEintraege go through loadEintrag or loadEintraege first, so rows outside
 * that restriction behave as missing; instances hold no fields, only static loggers and the table
 * name.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R3008IdObject;
import de.renrorel.bube.referenz.object.R3008Object;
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
 * Klasse R3008Bean -- Zugriff auf die Referenztabelle 'r3008'. 
 */
public class R3008Bean implements Serializable {
	
  // region Konstanten
	
	/**
	 * Generierte SerialID.
	 */
	private static final long serialVersionUID = 2577662635329806234L;
	
	/** Eindeutiger Schluessel fuer den Logger (Programm). */
	private static final Logger log = Logger.getLogger(R3008Bean.class);
	
	/** Eindeutiger Schluessel fuer die Logging-Datei (Datenbank). */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name der Relation in der Datenbank, referenziert vom Bean.
	 */
	public static final String DATATABLE = "r3008";

	// endregion

	// region Extern-Methoden
	
	/**
	 * loadEintrag. Daten aus 'r3008' mit der id laden.
	 * <p>
	 *
	 *
	 * @param id Schluessel.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 *
	 * @return R3008Object Objekt mit den Daten.
	 */
	public R3008Object loadEintrag(R3008IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Opens a dedicated session and transaction around the Session overload and returns its
		// result. That overload throws ApplicationException when no row matches, so a normal
		// return always carries a non-null object; a missing row instead ends in rollback and the
		// exception reaching the caller.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Checked before any session is obtained, so a ParameterException here leaves nothing to
		// roll back or close.
		if(id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
  	//
  	// ... Session und Transaktion bereitstellen
  	//

		Session sess = null;
		// Declared outside the try blocks so the rollback branches and the finally block below can
		// reach them; they stay null if opening failed.
		Transaction trx = null;
		R3008Object item = null;
		try {
	  	//
	  	// ... Session und Transaktion starten
	  	//
			database.info("Beginn der Datenbank-Transaktion");
			// A failure to obtain the session or begin the transaction is logged and rethrown from
			// this first try, so the work block, its rollback branches and its finally block are
			// never entered.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			// HibernateException must be caught before Exception because it is a subclass;
			// Hibernate errors go to the database logger, anything else to the program logger.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
  	//
  	// ... Daten-Modul ansteuern
  	//

		try {
			// Any exception from the overload, including ApplicationException for a missing row,
			// skips the commit and falls into one of the rollback branches below.
			item = loadEintrag(id, userObject, sess);
	  	//
	  	// ... Session und Transaktion abschliessen, commit
	  	//
	  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	  		sess.getTransaction().commit();
	  	} 
	  	else {
	  		trx.commit();
	  	}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			// The rollback repeats the same flag choice as the commit. After a successful rollback
			// the original exception is rethrown unchanged; if the rollback itself throws, that
			// rollback exception propagates instead and e survives only in the log.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
		  	}
			} 
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");		
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");		
			throw e;
		}
		catch(Exception ex) {
			// Non-Hibernate exceptions, such as ApplicationException or ParameterException from
			// the overload, take the same rollback path; here they are logged to the database
			// logger, unlike in the opening block.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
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
  		// Runs after the commit or after a rollback branch. If close throws, its exception is
  		// rethrown from finally and, under Java rules, replaces any exception already propagating
  		// from the catch blocks; on the success path it prevents the result from being returned.
  		if(sess != null) {
  			try {
  				sess.close();
  			} 
  			catch (Exception e) {
  				database.error("Session konnte nicht geschlossen werden (" + e + ")");
  				throw e;
  			}
  		}	
		}
		// Reached only when commit and close both succeeded.
		log.debug("R\u00fcckgabeparameter <- " + item);
		return item;
	}

	/**
	 * saveEintrag. Daten in 'r3008' speichern.
	 * <p>
	 *
	 * @param item R3008Object Object mit zu speichernden Daten.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 */
	public void saveEintrag(R3008Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same open, delegate, commit, rollback and close sequence as the loading wrapper; the
		// changed values reach the table at the latest when the transaction commits here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Only nullness is checked here; an item whose key matches no visible reference row is
		// rejected later by the overload with ApplicationException and rolled back.
		if(item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		//
  	// ... Session und Transaktion bereitstellen
  	//
		
		Session sess = null;
		Transaction trx = null;
		try {
	  	//
	  	// ... Session und Transaktion starten
	  	//
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
  	//
  	// ... Daten-Modul ansteuern
  	//
		
		try {
			// Under Hibernate's default flush mode the commit below flushes pending changes, so
			// when the overload's flush flag is off, constraint errors surface at commit, which
			// still lies inside this try and leads to rollback.
			saveEintrag(item, userObject, sess);
	  	//
	  	// ... Session und Transaktion abschliessen, commit
	  	//
	  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	  		sess.getTransaction().commit();
	  	} 
	  	else {
	  		trx.commit();
	  	}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
		  	}
			} 
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");		
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");		
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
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
  		if(sess != null) {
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
	 * addEintrag. Daten zu 'r3008' hinzufuegen.
	 * <p>
	 *
	 * @param item R3008Object Object mit den Daten.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 */
	public void addEintrag(R3008Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps the insert in its own transaction; a failing insert, for instance on a duplicate
		// key, surfaces as an exception at save, flush or commit and is rolled back before being
		// rethrown.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}

		//
  	// ... Session und Transaktion bereitstellen
  	//
		
		Session sess = null;
		Transaction trx = null;
		try {
	  	//
	  	// ... Session und Transaktion starten
	  	//
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
  	//
  	// ... Daten-Modul ansteuern
  	//
		
		try {
			// The overload copies item into a fresh object before saving, so the caller's item is
			// never attached to this session.
			addEintrag(item, userObject, sess);
	  	//
	  	// ... Session und Transaktion abschliessen, commit
	  	//
	  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	  		sess.getTransaction().commit();
	  	} 
	  	else {
	  		trx.commit();
	  	}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
		  	}
			} 
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");		
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");		
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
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
  		if(sess != null) {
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
	 * deleteEintrag. Daten aus 'r3008' loeschen.
	 * <p>
	 *
	 *
	 * @param id Schluessel.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 */
	public void deleteEintrag(R3008IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Deletes a single row in its own transaction. Deleting an id that does not exist or lies
		// outside the reference-data restriction is not a silent no-op: the overload's load step
		// throws ApplicationException, the transaction is rolled back and the exception reaches
		// the caller.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		//
  	// ... Session und Transaktion bereitstellen
  	//
		
		Session sess = null;
		Transaction trx = null;
		try {
	  	//
	  	// ... Session und Transaktion starten
	  	//
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
  	//
  	// ... Daten-Modul ansteuern
  	//
		
		try {
			// Because the overload loads before it deletes, this call either removes exactly one
			// visible row or throws.
			deleteEintrag(id, userObject, sess);
	  	//
	  	// ... Session und Transaktion abschliessen, commit
	  	//
	  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	  		sess.getTransaction().commit();
	  	} 
	  	else {
	  		trx.commit();
	  	}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
		  	}
			} 
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");		
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");		
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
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
  		if(sess != null) {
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
	 * loadEintraege. Mehrere Daten aus 'r3008' laden.
	 * <p>
	 *
	 *
	 * @param bland00 nur Daten mit Bundesland '00' oder ohne Bundesland laden.
	 * @param blandUser nur Daten zum Bundesland des Benutzers laden.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 *
	 * @return R3008Object[] Alle Daten.
	 */
	public R3008Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Runs a query that changes nothing, yet still opens a transaction and commits it, so
		// reading follows the same session handling as the writing methods.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		
  	//
  	// ... Session und Transaktion bereitstellen
  	//
	
		Session sess = null;
		Transaction trx = null;
		R3008Object[] list = null;
		try {
	  	//
	  	// ... Session und Transaktion starten
	  	//
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
  	//
  	// ... Daten-Modul ansteuern
  	//

		try {
			// Both flags are passed through unchanged; their meaning is resolved in the overload.
			list = loadEintraege(bland00, blandUser, userObject, sess);
	  	//
	  	// ... Session und Transaktion abschliessen, commit
	  	//
	  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	  		sess.getTransaction().commit();
	  	} 
	  	else {
	  		trx.commit();
	  	}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
		  	}
			} 
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");		
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");		
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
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
  		if(sess != null) {
  			try {
  				sess.close();
  			} 
  			catch (Exception e) {
  				database.error("Session konnte nicht geschlossen werden (" + e + ")");
  				throw e;
  			}
  		}	
		}
		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * deleteEintraege. Mehrere Daten in 'r3008' loeschen.
	 * <p>
	 *
	 *
	 * @param bland00 nur Daten mit Bundesland '00' oder ohne Bundesland loeschen.
	 * @param blandUser nur Daten zum Bundesland des Benutzers loeschen.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// All rows selected by the flags are deleted inside this single transaction, so if any one
		// deletion fails, the rollback also undoes the deletions already made in this call.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// With both flags false the overload adds no land condition and selects every row the
		// reference-data restriction allows, so this call can empty the visible part of the table.
		if(userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
			
		//
  	// ... Session und Transaktion bereitstellen
  	//
		
		Session sess = null;
		Transaction trx = null;
		try {
	  	//
	  	// ... Session und Transaktion starten
	  	//
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
  	//
  	// ... Daten-Modul ansteuern
  	//

		try {
			// The overload runs one query plus one reload and delete per selected row, all while
			// this transaction stays open.
			deleteEintraege(bland00, blandUser, userObject, sess);
	  	//
	  	// ... Session und Transaktion abschliessen, commit
	  	//
	  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	  		sess.getTransaction().commit();
	  	} 
	  	else {
	  		trx.commit();
	  	}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
		  	}
			} 
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");		
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");		
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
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
  		if(sess != null) {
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
	 * loadEintraege. Daten zu 'r3008' laden.
	 * <p>
	 *
	 *
	 * @param schl Schluessel.
	 * @param jahr Jahr.
	 * @param bland Bundesland.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 *
	 * @return R3008Object[] Array mit den Daten.
	 */
	public R3008Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Searches by key, year and land in its own transaction; a filter string for which
		// isNotEmpty is false is simply not applied by the overload, so passing all three empty
		// returns every row visible under the reference-data restriction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if(userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
		
  	//
  	// ... Session und Transaktion bereitstellen
  	//
	
		Session sess = null;
		Transaction trx = null;
		R3008Object[] list = null;
		try {
	  	//
	  	// ... Session und Transaktion starten
	  	//
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
  	//
  	// ... Daten-Modul ansteuern
  	//

		try {
			// Empty filter strings are passed through; the overload decides per string whether a
			// restriction is added.
			list = loadEintraege(schl, jahr, bland, userObject, sess);
	  	//
	  	// ... Session und Transaktion abschliessen, commit
	  	//
	  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	  		sess.getTransaction().commit();
	  	} 
	  	else {
	  		trx.commit();
	  	}
			database.info("Ende der Datenbank-Transaktion");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
		  	}
			} 
			catch (Exception exc) {
				database.error("Rollbackfehler (" + exc + ")");		
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");		
			throw e;
		}
		catch(Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try {
		  	//
		  	// ... Session und Transaktion abschliessen, rollback
		  	//
		  	if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
		  		if(sess != null && sess.getTransaction() != null) {
		  			sess.getTransaction().rollback();
		  		}
		  	} 
		  	else {
		  		if(trx != null) {
		  			trx.rollback();
		  		}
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
  		if(sess != null) {
  			try {
  				sess.close();
  			} 
  			catch (Exception e) {
  				database.error("Session konnte nicht geschlossen werden (" + e + ")");
  				throw e;
  			}
  		}	
		}
		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}
	
	// endregion
	
	// region Intern-Methoden
	
	/**
	 * Daten laden. Daten aus 'r3008' mit der id laden.
	 * <p>
	 *
	 *
	 * @param id Schluessel.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 * @param sess Hibernate Session.
	 * 
	 * @return R3008Object Objekt mit den Daten.
	 */
	public R3008Object loadEintrag(R3008IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Works inside the caller's session and transaction and neither commits nor closes. It
		// looks the key up through a Criteria, so the reference-data restriction from
		// SQLBerechtigungBean also applies and a row the user may not see is reported as missing.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
		}
		
		Criteria criteria = null;
		R3008Object item = null;
		try {
			//
			// ... Daten in Datenbank laden
			//
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
	  	//
	  	// ... Criteria
	  	//
	  	criteria = sess.createCriteria(R3008Object.class);
	  	//
	  	// ... Nur Referenzdaten
	  	//
	  	criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// idEq matches the whole composite key held in id, so at most one row qualifies and
			// uniqueResult returns that row or null.
			criteria.add(Restrictions.idEq(id));
			item = (R3008Object)criteria.uniqueResult();
			// A null result and an object whose id does not equal the requested one are treated
			// alike: logged and turned into ApplicationException, so callers never get null from
			// this method.
			if(item != null && id.equals(item.getId())) {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
			} else {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
			}
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			// The ApplicationException thrown just above is caught here, logged again and rethrown
			// unchanged.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("R\u00fcckgabeparameter <- " + item);
		return item;
	}

	/**
	 * Daten speichern. Daten in 'r3008' speichern.
	 * <p>
	 *
	 * @param item R3008Object Object mit zu speichernden Daten.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 * @param sess Hibernate Session.
	 */
	public void saveEintrag(R3008Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loads the persistent row for item's key in the same session, copies the editable fields
		// onto it and updates it; item itself is never attached. The key components inside id are
		// not copied, so this method cannot move a row to another key.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
		}

		R3008Object itemValue = null;
		try {
			//
			// ... Daten in Datenbank speichern
			//
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
			// loadEintrag applies the reference-data restriction, so a row the user may not see
			// cannot be saved; if no row matches, ApplicationException leaves this method before
			// any field is copied.
			itemValue = loadEintrag(item.getId(), userObject, sess);
			if(itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
			// Only sortier, ktext, ltext, fpm10, fpm25, fpm01 and jahrbis are taken from item;
			// fields not listed here keep the values already stored.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setFpm10(item.getFpm10());
			itemValue.setFpm25(item.getFpm25());
			itemValue.setFpm01(item.getFpm01());
			itemValue.setJahrbis(item.getJahrbis());
			// Change-date rule: when CONFIG_SETSYSTEMAENDDAT is set, or the caller supplied no
			// date, the current time is stored; otherwise the caller's date is kept. Example: flag
			// off and a date on item stores that date; flag off and null stores now; flag on
			// stores now regardless.
			if(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			} else {
				itemValue.setAenddat(item.getAenddat());
			}
			// itemValue was loaded in this session, so its changes are also picked up by dirty
			// checking. The optional flush sends the SQL now so errors appear inside this method;
			// the optional clear detaches every object in the session, including any the caller
			// loaded earlier.
			sess.update(itemValue);
	   	//
	   	// ... flush the session
	   	//
	   	if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
	   	//
	   	// ... clear the session
	   	//
	   	if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Daten hinzufuegen. Daten zu 'r3008' hinzufuegen.
	 * <p>
	 *
	 * @param item R3008Object Object mit den Daten.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 * @param sess Hibernate Session.
	 */
	public void addEintrag(R3008Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Inserts a copy of item built in a new R3008Object, so the caller's object stays detached
		// and only the fields copied here are written. Unlike saveEintrag there is no existence
		// check and no reference-data restriction; a duplicate key is left to Hibernate and the
		// database to reject.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
		}
		
		R3008Object itemValue = new R3008Object();
		try {
			//
			// ... Daten in Datenbank hinzufuegen
			//
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugef\u00fcgt");
			// The complete key comes from the caller; nothing here generates or validates it.
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setFpm10(item.getFpm10());
			itemValue.setFpm25(item.getFpm25());
			itemValue.setFpm01(item.getFpm01());
			itemValue.setJahrbis(item.getJahrbis());			
			// Same change-date rule as in saveEintrag.
			if(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null) {
				itemValue.setAenddat(new Date());
			} else {
				itemValue.setAenddat(item.getAenddat());
			}
			// save schedules the INSERT; without the flush flag it runs at the latest when the
			// caller's transaction commits, which is then where a key conflict shows.
			sess.save(itemValue);
	   	//
	   	// ... flush the session
	   	//
	   	if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
	   	//
	   	// ... clear the session
	   	//
	   	if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugef\u00fcgt");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Daten loeschen. Daten aus 'r3008' loeschen.
	 * <p>
	 *
	 *
	 * @param id Schluessel.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 * @param sess Hibernate Session.
	 */
	public void deleteEintrag(R3008IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Loads the row through loadEintrag before deleting, so a missing id or one outside the
		// reference-data restriction stops with ApplicationException and nothing is deleted. The
		// delete is applied to that loaded, session-managed instance.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
		}
		
		R3008Object itemValue = null;
		try {
			//
			// ... Daten in Datenbank loeschen
			//
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gel\u00f6scht");
			// Load and delete share the caller's session; if the clear flag is set the session is
			// emptied afterwards, which deleteEintraege tolerates because it hands over only ids
			// and every call reloads its row.
			itemValue = loadEintrag(id, userObject, sess);
	   	//
	   	// ... loeschen
	   	//
			sess.delete(itemValue);
	   	//
	   	// ... flush the session
	   	//
	   	if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) sess.flush();
	   	//
	   	// ... clear the session
	   	//
	   	if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) sess.clear();
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich gel\u00f6scht");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Daten laden. Mehrere Daten in 'r3008' laden.
	 * <p>
	 *
	 *
	 * @param bland00 nur Daten mit Bundesland '00' oder ohne Bundesland laden.
	 * @param blandUser nur Daten zum Bundesland des Benutzers laden.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 * @param sess Hibernate Session.
	 * 
	 * @return R3008Object[] Alle Daten.
	 */
	@SuppressWarnings("unchecked")
	public R3008Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Builds a Criteria on the reference-data restriction and, depending on the two flags, an
		// OR group of land conditions on id.bland; the matches are returned as an array, sorted by
		// id.schl only when the ordering flag is set.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
		}

  	//
  	// ... Befehle und Daten
  	//
		
		Criteria criteria = null;
		List result = null;
		R3008Object[] list = null;
		try {
			//
			// ... Daten in Datenbank laden
			//
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
	  	//
	  	// ... Criteria
	  	//
	  	criteria = sess.createCriteria(R3008Object.class);
	  	//
	  	// ... Nur Referenzdaten
	  	//
	  	criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			// A Disjunction joins every condition added to it with OR, so rows matching either
			// flag's condition are returned, not only rows matching both.
			Disjunction blandOr = Restrictions.disjunction();
			if (bland00) {
				// With bland00 set, rows whose land is '00' or null qualify; like gets no wildcard
				// here, so it matches '00' exactly.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			// This restriction is joined by OR with the one above. With a user land, rows carrying
			// exactly that land are taken; without one, any land except '00' and null qualifies.
			// With both flags false, only the reference-data restriction applies.
			if (blandUser) {
				if(BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
				}
			}
			// The group is attached only when at least one flag is true. Example: bland00 true,
			// blandUser true and user land '05' give (bland like '00' or bland is null) or bland
			// like '05'; both false add no land condition at all.
			if (bland00 || blandUser) criteria.add(blandOr);
	   	//
	   	// ... sortieren
	   	//
	   	if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
	   		// Without the flag no ORDER BY is added and row order is left to the database.
	   		criteria.addOrder(Order.asc("id.schl"));
	   	}
			result = criteria.list();
			if (result != null) {
				// toArray with an array sized to the list fills and returns that array; an empty
				// result gives a zero-length array.
				list = (R3008Object[])result.toArray(new R3008Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * Daten loeschen. Mehrere Daten in 'r3008' loeschen.
	 * <p>
	 *
	 *
	 * @param bland00 nur Daten mit Bundesland '00' oder ohne Bundesland loeschen.
	 * @param blandUser nur Daten zum Bundesland des Benutzers loeschen.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 * @param sess Hibernate Session.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Selects rows with the same flag logic as loadEintraege and deletes them one at a time
		// through deleteEintrag within the caller's transaction; it neither commits nor rolls back
		// itself.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
		}

  	//
  	// ... Befehle und Daten
  	//
		
		R3008Object[] list = null;
		try {
			//
			// ... Daten in Datenbank loeschen
			//
	  	//
	  	// ... alle Daten bestimmen
	  	//
			list = loadEintraege(bland00, blandUser, userObject, sess);
			// A null or zero-length list deletes nothing and returns normally.
			if(list != null) {
				for(int i=0;i < list.length;i++) {
					// Entries that are null or carry no id are skipped instead of stopping the
					// loop.
					if(list[i] != null && list[i].getId() != null) {
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gel\u00f6scht");
						// Each call reloads the row by id before deleting it. Example: three
						// selected rows cause three load-and-delete pairs; if one row is already
						// gone, its reload throws ApplicationException and the loop stops, and
						// whether earlier deletions persist depends on the caller's transaction,
						// which the wrapper above rolls back.
						deleteEintrag(list[i].getId(), userObject, sess);
						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gel\u00f6scht");
					}
				}
			}
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("Methodenende");
	}

	/**
	 * Daten laden. Daten zu 'r3008' laden.
	 * <p>
	 *
	 *
	 * @param schl Schluessel.
	 * @param jahr Jahr.
	 * @param bland Bundesland.
	 * @param userObject Object mit zusaetzlichen Informationen.
	 * @param sess Hibernate Session.
	 *
	 * @return R3008Object[] Array mit den Daten.
	 */
	@SuppressWarnings("unchecked")
	public R3008Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Builds one Criteria from up to three optional filters on top of the reference-data
		// restriction, each skipped when isNotEmpty is false for it, and returns the rows as an
		// array. filterEintraege applies comparable checks to an array in memory.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(userObject == null || sess == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess +") nicht korrekt");
		}
		
  	//
  	// ... Befehle und Daten
  	//
		
		Criteria criteria = null;
		List result = null;
		R3008Object[] list = null;
		try {
			//
			// ... Daten in Datenbank laden
			//
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
	  	//
	  	// ... Criteria
	  	//
	  	criteria = sess.createCriteria(R3008Object.class);
	  	//
	  	// ... Nur Referenzdaten
	  	//
	  	criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// like with the caller's string: without % or _ it matches the key exactly, with
				// them it acts as a pattern.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// Keeps rows valid in the given year: jahrvon not after jahr or null, and jahrbis
				// not before jahr or null, compared by the database on the mapped column types.
				// Example: jahr '2010' keeps a row from '2005' with no end and drops one ending at
				// '2008'.
				criteria.add(Restrictions.and(
						Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// A given land also admits rows for land '00' and rows without a land. Example:
				// bland '05' returns rows with '05', '00' or null and drops '07'.
				criteria.add(Restrictions.or(
						Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), 
						Restrictions.isNull("id.bland")));
			}
	   	//
	   	// ... sortieren
	   	//
	   	if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
	   		// getFirstKtext takes element zero of this result, so which short text it returns
	   		// depends on this ordering flag.
	   		criteria.addOrder(Order.asc("id.schl"));
	   	}
			result = criteria.list();
			if (result != null) {
				// Same conversion as in the flag-based overload; no matches give a zero-length
				// array.
				list = (R3008Object[])result.toArray(new R3008Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		}
		catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		log.debug("R\u00fcckgabeparameter <- " + list);
		return list;
	}

	/**
	 * Daten filtern. Daten zu 'r3008' filtern.
	 * <p>
	 *
	 *
	 * @param list R3008Object[] Array mit Daten.
	 * @param schl Schluessel.
	 * @param jahr Jahr.
	 * @param bland Bundesland.
	 *
	 * @return R3008Object erstes passendes Objekt oder null.
	 */
	public R3008Object filterEintraege(R3008Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// Scans the given array in order and returns the first element that passes every filter
		// given as a non-empty string, without a session or query. Keys are compared exactly,
		// years as numbers through convertInt, and a given land also accepts '00'.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		// Only a null array is rejected; a zero-length array simply yields null.
		if(list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		R3008Object item = null;
		boolean isCorrect = false;
		for(int i=0;i < list.length;i++) {
			// An element is considered only when it and its id are non-null and at least one
			// filter string is non-empty, so with all three filters empty the method returns null
			// even for a non-empty array.
			if (list[i] != null && list[i].getId() != null && 
					(BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				// isCorrect starts true for each element and every active filter can only clear
				// it, so the checks below combine as AND.
				isCorrect = true;
				//
				// ... schl
				//
				if(isCorrect && BasicFunktionBean.isNotEmpty(schl) && 
						(!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
					// Reached when a key is given and the element's key is empty or differs;
					// String.equals is used, so unlike the query's like no pattern characters
					// apply.
					isCorrect = false;
				}
				//
				// ... jahr
				//
				if(isCorrect && BasicFunktionBean.isNotEmpty(jahr) && 
						(((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) || 
						(!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
					// Cleared when jahr, as a number, lies before jahrvon or after jahrbis; a
					// bound for which isEmpty holds is not checked. Example: jahr '2010' is
					// rejected with jahrvon '2012', rejected with jahrvon '2005' and jahrbis
					// '2009', and accepted with jahrvon '2005' and an empty jahrbis.
					isCorrect = false;
				}
				//
				// ... bland
				//
				if(isCorrect && BasicFunktionBean.isNotEmpty(bland) && 
						(!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && 
								!BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
					// Cleared when a land is given and the element's land differs both from it and
					// from '00', unless isEmpty holds for the element's land. Example: filter '05'
					// rejects '07' but accepts '05' and '00'.
					isCorrect = false;
				}
				if (isCorrect) {
					// The first match wins and the loop stops, so with several matching elements
					// the result depends on the order of list.
					item = list[i];
					break;
				}
			}
		}
		log.debug("R\u00fcckgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Liefert den Kurztext des ersten passenden Eintrags oder einen Leerstring.
	 */
	public String getFirstKtext(String agrnr, String jahr, String land, UserObject userObject, Session sess) throws HibernateException, ParameterException, Exception {
		// Starts as an empty string so that a missing agrnr or an empty result returns "" rather
		// than null; otherwise the value is whatever getKtext returns for the first row.
		String r3008Value = "";
		if (BasicFunktionBean.isNotEmpty(agrnr)) {
			// Uses agrnr as the key filter of loadEintraege inside the caller's session, with no
			// transaction handling of its own; a null userObject or sess raises
			// ParameterException. Example: agrnr '123', jahr '2010', land '05' query rows under
			// key '123' valid in 2010 for land '05', '00' or none.
			R3008Object[] r3008 = loadEintraege(agrnr, jahr, land, userObject, sess);
			if(r3008 != null && r3008.length > 0) {
				// Which row counts as first depends on CONFIG_HIBERNATE_ORDER_LIST; without it the
				// database's order decides.
				r3008Value = r3008[0].getKtext();
			}
		}
		return r3008Value;
	}
	
	// endregion
}
