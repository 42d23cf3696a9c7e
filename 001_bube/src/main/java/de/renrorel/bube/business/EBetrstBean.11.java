package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

public class EBetrstBean extends AbstractBean<EBetrstObject, Long> implements Serializable
{
	private static final Logger log = Logger.getLogger(EBetrstBean.class);
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Marks the entry as changed (pruefg "N", aenddat now) and then passes the same session on to
	 * the Quelle and Anlage beans. No transaction is opened or committed here, so the caller owns
	 * both the session and the commit. Throws ApplicationException if no e_betrst row exists for
	 * intkey.
	 */
	public void setGeheimk(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey == null || intkey < 0 || userObject == null || sess == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		else
		{
			EQuelleBean eQuelleBean = new EQuelleBean();
				EAnlageBean eAnlageBean = new EAnlageBean();
		
			EBetrstObject itemValue = null;
			Date datum = new Date();
			
			try
			{
				// Daten in Tabelle speichern
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
				itemValue = this.loadEintrag(intkey, userObject, sess);
				if(itemValue != null)
				{
					// aenddat is always set, but laenddat only when bearb is exactly "01". A null
					// or empty bearb leaves laenddat untouched.
					itemValue.setPruefg("N");
					// Aenderungsdatum
					itemValue.setAenddat(datum);
					
					if (BasicFunktionBean.isNotEmpty(itemValue.getBearb()))
					{
						if ("01".equals(itemValue.getBearb()))
						{
							itemValue.setLaenddat(datum);
						}
					}
					
					sess.update(itemValue);
	
					// Session verwalten
					if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();
					if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();
					
					log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
					
					// These calls run after a possible sess.clear(), so itemValue is detached by
					// then. The dependent beans must load their own rows through the session.
					eQuelleBean.setGeheimks(intkey, userObject, sess);
					eAnlageBean.setGeheimks(intkey, userObject, sess);
				}
				else
				{
					log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");				
				}
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			
			log.debug("Methodenende");
		}
	}
	
	/**
	 * Opens its own session and transaction around the session-taking variant below. It commits on
	 * success and rolls back on any exception before rethrowing it. The session is always closed.
	 */
	public void saveUmschluesseln(Long intkey, String astnr, String behnr, UserObject userObject, 
			boolean saveDisableFields) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> astnr: " + astnr);
		log.debug("Methodenparameter -> behnr: " + behnr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		if(intkey == null || intkey < 0 || userObject == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		else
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
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			
			try
			{
				this.saveUmschluesseln(intkey, astnr, behnr, userObject, saveDisableFields, sess);
				
				// The configuration flag decides whether the commit goes through the session's
				// current transaction or the trx handle begun above. Both paths must stay in step
				// with the rollback branches below.
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					// If the rollback itself fails, that exception is thrown instead of the
					// original error. The original then survives only in the log entry above.
					database.error("Rollbackfehler (" + e1 + ")");
					
					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");

				throw e;
			}
			catch(Exception e)
			{
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					database.error("Rollbackfehler (" + e1 + ")");

					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");
				
				throw e;
			}
			finally
			{
				// An exception from close() is thrown from the finally block and replaces any
				// exception already on its way out.
				if(sess != null)
				{
					try
					{
						sess.close();
					}
					catch(Exception e2)
					{
						database.error("Session konnte nicht geschlossen werden (" + e2 + ")");
						
						throw e2;
					}
				}
			}
			
			log.debug("Methodenende");
		}
	}
	
	/**
	 * Writes astnr and behnr only when saveDisableFields is true. Passing null values with the
	 * flag set overwrites the stored values with null. The entry is updated in either case.
	 */
	public void saveUmschluesseln(Long intkey, String astnr, String behnr, UserObject userObject,  boolean saveDisableFields, Session sess) 
		throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> astnr: " + astnr);
		log.debug("Methodenparameter -> behnr: " + behnr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey == null || intkey < 0 || userObject == null || sess == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		else
		{
			EBetrstObject itemValue = null;
			
			try
			{
				// *** EBetrstObject-Eintrag speichern ***
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " werden gespeichert");
				itemValue = this.loadEintrag(intkey, userObject, sess);
				
				if(itemValue != null)
				{
					if (saveDisableFields)
					{
						itemValue.setAstnr(astnr);
						itemValue.setBehnr(behnr);
					}
	
					sess.update(itemValue);
	
					// Session verwalten
					if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
						sess.flush();
					if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
						sess.clear();
	
					log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " erfolgreich gespeichert");
				}
				else
				{
					log.warn("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " nicht oder nicht mehr vorhanden");				
				}
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
	
			log.debug("Methodenende");
		}
	}
	
	/**
	 * Transactional wrapper around the session-taking variant. It returns that variant's count
	 * after commit, with the same rollback and close rules as saveUmschluesseln.
	 */
	public int saveSArbEintrag(Long intkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		if(intkey == null || intkey < 0 || userObject == null || rechteBean == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
		else
		{
			Session sess = null;
			Transaction trx = null;
			int iStatus = 0;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}

			try
			{
				iStatus = this.saveSArbEintrag(intkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
				
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				
				database.info("Ende der Datenbank-Transaktion");
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					database.error("Rollbackfehler (" + e1 + ")");
					
					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");

				throw e;
			}
			catch(Exception e)
			{
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null)
							trx.rollback();
					}
				}
				catch(Exception e1)
				{
					database.error("Rollbackfehler (" + e1 + ")");

					throw e1;
				}
				
				database.info("Rollback der Datenbank-Transaktion");
				
				throw e;
			}
			finally
			{
				if(sess != null)
				{
					try
					{
						sess.close();
					}
					catch(Exception e2)
					{
						database.error("Session konnte nicht geschlossen werden (" + e2 + ")");
						
						throw e2;
					}
				}
			}

			log.debug("Rückgabeparameter <- " + iStatus);
			
			return iStatus;
		}
	}
	
	/**
	 * Adds s_anl entries for the s_arb row that the entry's refkey points to. This happens only if
	 * that row has at least one s_anl or s_an child with u11bv = 'J' and a non-empty astnr.
	 * Returns the count reported by EAnlageBean, or 0 when any condition fails.
	 */
	public int saveSArbEintrag(Long intkey, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey == null || intkey < 0 || userObject == null || rechteBean == null || sess == null)
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		else
		{
			SArbBean sArbBean = new SArbBean();
			EAnlageBean eAnlageBean = new EAnlageBean();
			
			EBetrstObject itemValue = null;
			SArbObject sArbObject = null;
			String astnr = null;
			String select = "";
			String from = "";
			String join = "";
			String where = "";
			String query = null;
			Query qry = null;
			Long sArbIntkey = null;
			int iStatus = 0;

			try
			{
				itemValue = this.loadEintrag(intkey, userObject, sess);
				sArbIntkey = itemValue.getRefkey();
				
				// A null or non-positive refkey means there is no s_arb link, so nothing is added
				// and 0 is returned.
				if(sArbIntkey != null && sArbIntkey > 0)
				{
					sArbObject = sArbBean.loadEintrag(sArbIntkey, userObject, sess);

					if(sArbObject != null && sArbObject != null && sArbObject.getIntkey() != null && sArbObject.getIntkey() > 0)
					{
						// SQL-Statement erstellen
						select = " s_arb.intkey";
						from = " s_arb";
						// Outer joins keep the s_arb row even without children. The OR in the
						// where clause lets a match at either child level count, for example an
						// s_an flag 'J' under an s_anl flag that is not 'J'.
						join = " LEFT OUTER JOIN s_anl ON s_arb.intkey = s_anl.refkey" 
							 + " LEFT OUTER JOIN s_an ON s_anl.intkey = s_an.refkey";
						where = " s_arb.intkey = " + sArbObject.getIntkey() 
								  + " AND (s_anl.u11bv = 'J' OR s_an.u11bv = 'J')";
						
						query = "SELECT " + select + " FROM " + from + join + " WHERE " + where;
						database.debug("SQL-Query: \"" + query + "\"");
						log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
						
						// Query prüfen
						qry = sess.createSQLQuery(query);
						
						// Only the existence of a matching row matters here; the selected intkeys
						// are not used.
						if(qry.list().size() > 0)
						{
							astnr = sArbObject.getAstnr();
							// Stammdaten vorhanden
							if(BasicFunktionBean.isNotEmpty(astnr))
								iStatus += eAnlageBean.addSAnlEintraege(sArbObject, userObject, rechteBean, checkRechte, saveDisableFields, sess);
						}
					}
				}
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			catch(Exception e)
			{
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

				throw e;
			}
			
			log.debug("Rückgabeparameter <- " + iStatus);
			return iStatus;
		}
	}
	
	/**
	 * Resolves the s_arb row for the entry. It first tries refkey, then the combination astnr,
	 * behnr, land and jahr. Returns the found s_arb intkey. When neither lookup matches, refkey is
	 * cleared and the entry's own intkey is returned instead. When testAll is true, the Anlage
	 * references are then checked with that returned key.
	 */
	public Long testRef(EBetrstObject itemValue, Boolean testAll, UserObject userObject, Session sess) 
		throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> EBetrstobject: " + itemValue);
		log.debug("Methodenparameter -> Testall: " + testAll);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		EAnlageBean eAnlageBean = new EAnlageBean();
		
		Long intkey = null;
		String where = "";
		
		// intkey
		where = "intkey = " + itemValue.getRefkey();
		// The refkey is concatenated directly as a number. A null refkey yields "intkey = null",
		// which matches no row, so the second lookup runs.
		intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);

		// The string fields are escaped with maskInstrSQL before being quoted into the where
		// clause.
		if(intkey == null)
		{
			// astnr, behnr, land, jahr
			where = "astnr = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getAstnr())) + "'" 
						+ " AND behnr = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getBehnr())) + "'" 
	    				+ " AND land = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getLand())) + "'" 
	    				+ " AND jahr = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getJahr())) + "'";
			intkey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_arb", where, Hibernate.LONG, sess);
			
			// A match found by the second lookup is returned but not written back into refkey.
			// Only the no-match case updates the entry.
			if(intkey == null)
			{
				// *** Daten in Tabelle speichern ***
				if(intkey != null)
				{
					itemValue.setRefkey(intkey);
				}
				else
				{
					itemValue.setRefkey(null);
				}
		
				sess.update(itemValue);

				// Sessionverwalten
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
					sess.flush();
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
					sess.clear();

				// itemValue is still readable after sess.clear(), because clearing only detaches
				// it from the session.
				intkey = itemValue.getIntkey();
	
				log.info("Daten in Tabelle 'e_betrst' mit intkey " + intkey + " mit " + itemValue.getRefkey() + " referenziert");
			}
		}
		// Tabelle EAnl
		if(testAll)
			eAnlageBean.testRefs(itemValue, intkey, userObject, sess);
		
		log.debug("Rückgabeparameter <- " + itemValue.getIntkey());
		
		return intkey;
	}
}
