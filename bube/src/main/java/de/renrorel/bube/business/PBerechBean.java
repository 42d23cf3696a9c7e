/*
 * Stores, loads and deletes rows of the p_berech table through Hibernate, and each operation comes
 * in two forms. The forms without a Session open their own session and transaction and call the
 * matching Session overload. They then commit, roll back on any exception, and close the session.
 * The Session overloads work inside a transaction the caller already holds and never commit. The
 * larger addEintrag inserts the row and then, in the same session, creates or updates PFreisBean
 * entries for each listed substance number, so the wrapper commits or rolls back the row and those
 * entries together.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PFreisObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Has no instance fields, so each call depends only on its arguments and the shared session
 * factory, and one instance can be reused for any number of calls.
 */
public class PBerechBean implements Serializable{

	private static final long serialVersionUID = -8732053508553294299L;

	/** Logger */
	private static final Logger log = Logger.getLogger(PBetriebBean.class);
	
	/** Logger for HibernateDatebankZugriffe */
	private static final Logger database = Logger.getLogger("database");
	
	/** Tabelle */
	public static final String DATATABLE = "p_berech";

	/*
	 * loadEintrag lädt die Daten des entsprechenden Eintrags.
	 */	
	public PBerechObject loadEintrag(Long intkey) throws ParameterException, HibernateException, Exception{
		// Runs in its own session and transaction, so it cannot take part in a transaction the
		// caller already holds; loadEintrag(Long, Session) serves that case.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		
		// Zero passes this check; only a null or negative key is rejected, and that happens before
		// any session is opened.
		if(intkey != null && intkey >= 0){
			Session sess = null;
			Transaction trx = null;
			PBerechObject item = null;
			
			// Failures while obtaining the session or beginning the transaction are logged and
			// rethrown here, before the second try block, so no rollback is attempted for them.
			try{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				item = loadEintrag(intkey, sess);
				// The flag chooses between committing the session's current transaction and
				// committing the trx reference captured at begin; the rollback branches below
				// follow the same flag, so commit and rollback target the same transaction object.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
					trx.commit();					
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// Rollback is attempted for Hibernate errors and for every other exception alike;
				// if the rollback itself throws, that exception is rethrown in place of the
				// original error.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				// After a successful rollback the original HibernateException is rethrown, so the
				// caller still sees the real cause.
				throw e;
			}  catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Closes the session on success and on failure; by Java rules an exception thrown
				// from close replaces any exception already leaving the try block.
				if (sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			
			// item cannot be null here, because the Session overload throws ApplicationException
			// when no row matches.
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else{
			log.warn("Methodenparameter intkey (" + intkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") nicht korrekt");
		}
	}
	
	
	/**
	 * Transactional wrapper around addEintrag(PBerechObject, Long, boolean, Session); it inserts
	 * only the p_berech row, leaves PFreisBean entries untouched, and returns the generated key
	 * once the commit has succeeded.
	 */
	public Long addEintrag(PBerechObject item, Long refkey, boolean saveDisableFields) throws ParameterException, HibernateException, Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		// Only item and refkey are checked; refkey becomes the new row's reftaet, so a refkey of 0
		// is accepted and stored as it is.
		if(item != null && refkey != null && refkey >= 0){
			Session sess = null;
			Transaction trx = null;
			Long intkey = null;
			
			try{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				intkey = addEintrag(item, refkey, saveDisableFields, sess);
				// Commit runs only after the insert has returned, so the returned key refers to a
				// row that has already been committed.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
					trx.commit();					
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}  catch (Exception ex) {
				// Any non-Hibernate exception, including a ParameterException raised by the
				// Session overload, takes the same rollback path before being rethrown.
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else{
			log.warn("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder refkey (" + refkey + ") nicht korrekt");
		}
	}
	
	/**
	 * Transactional wrapper for the combined insert: the p_berech row and every PFreisBean entry
	 * created or updated for its substance list share one transaction, so a failure in any
	 * PFreisBean call also rolls back the inserted row.
	 */
	public Long addEintrag(PBerechObject item, Long refkey, Long pBetriebIntkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean addition, boolean saveDisableFields) throws ParameterException, HibernateException, Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> pBetriebIntkey: " + pBetriebIntkey);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> addition: " + addition);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		
		// userObject is not checked and may reach the PFreisBean calls as null, while rechteBean
		// and pBetriebIntkey must be present and the keys must be at least zero.
		if(item != null && refkey != null && refkey >= 0 && pBetriebIntkey != null && pBetriebIntkey >= 0 && rechteBean != null) {
			Session sess = null;
			Transaction trx = null;
			Long intkey = null;
			
			try{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				// checkRechte and addition are passed on unchanged; this wrapper performs no
				// permission check itself.
				intkey = addEintrag(item, refkey, pBetriebIntkey, userObject, rechteBean, checkRechte, addition, saveDisableFields, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
					trx.commit();					
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}  catch (Exception ex) {
				// Exceptions thrown by the PFreisBean calls land here and roll back the whole
				// insert, the already saved p_berech row included.
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), pBetriebIntkey (" + pBetriebIntkey + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), pBetriebIntkey (" + pBetriebIntkey + ") oder rechteBean (" + rechteBean + ") nicht korrekt");
		}
	}
	
	/*
	 * deleteEintrag löscht einen Eintrag.
	 */
	public void deleteEintrag(Long intkey) throws ParameterException, HibernateException, Exception{
		// Deletes in its own transaction; a key with no matching row makes the Session overload
		// throw ApplicationException, which rolls back the transaction and reaches the caller
		// unchanged.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		
		// A key of 0 is accepted; only null or negative keys fail with ParameterException.
		if(intkey != null && intkey >= 0){			
			Session sess = null;
			Transaction trx = null;
			
			try{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				deleteEintrag(intkey, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
					trx.commit();					
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}  catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			
			// Reached only after both the commit and the closing of the session succeeded.
			log.debug("Methodenende");
		}
		else{
			log.warn("Methodenparameter intkey (" + intkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") nicht korrekt");
		}
	}
	
	/**
	 * Loads every row whose reftaet equals the argument in a short transaction that is committed
	 * even though it only reads; the array is filled inside the session, so its objects are
	 * detached once the finally block closes the session.
	 */
	public PBerechObject[] loadEintraege(Long reftaet) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> reftaet: " + reftaet);
		
		// reftaet of 0 is allowed; null or negative values are rejected before a session is
		// opened.
		if(reftaet != null && reftaet >= 0){
			Session sess = null;
			Transaction trx = null;
			PBerechObject[] list = null;
			
			try{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			try {
				list = loadEintraege(reftaet, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				}
				else {
					trx.commit();					
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}  catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if (sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					}
					else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				if (sess != null) {
					try {
						sess.close();
					} catch(Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}
			
			// The result is an empty array, not null, when the query matches no rows.
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		else{
			log.warn("Methodenparameter reftaet (" + reftaet + ") nicht korrekt");
			throw new ParameterException("Methodenparameter reftaet (" + reftaet + ") nicht korrekt");
		}
	}
	
	/*
	 * loadEintrag lädt die Daten des entsprechenden Eintrags.
	 */	
	public PBerechObject loadEintrag(Long intkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception{
		// Reads one row by primary key inside the caller's session without committing or closing
		// it, so the caller's transaction decides whether the read belongs to a larger unit of
		// work.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey != null && intkey >= 0 && sess != null){
			Criteria criteria = null;
			PBerechObject item = null;
			try{
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
				criteria = sess.createCriteria(PBerechObject.class);
				// idEq restricts on the mapped identifier, so at most one row can match, and
				// uniqueResult returns either that row or null.
				criteria.add(Restrictions.idEq(intkey));
				item = (PBerechObject)criteria.uniqueResult();
				// A null result and a key mismatch both count as missing; the ApplicationException
				// thrown here also passes through the catch(Exception) below, where it is logged a
				// second time and rethrown.
				if(item == null || !intkey.equals(item.getIntkey())){
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur intkey " + intkey + " vorhanden");
				}
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
		else{
			log.warn("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	
	/**
	 * Inserts a single p_berech row built from item without touching related entries; it must run
	 * inside a transaction that the caller commits.
	 */
	public Long addEintrag(PBerechObject item, Long refkey, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(item != null && refkey != null && refkey >= 0 && sess != null){
			// Copies field by field into a fresh object instead of saving item itself, so item
			// stays unattached and the new row takes its key from the save and its reftaet from
			// refkey, never from item.
			PBerechObject itemValue = new PBerechObject();
			Long intkey = null;
			// The timestamp is taken once on entry, so aenddat records when the method started,
			// not when the row is flushed.
			Date datum = new Date();
			
			try{
				log.info("Daten in Tabelle 'p_berech' werden hinzugefügt");
				
				// Daten für Save
				itemValue.setReftaet(refkey);
				// reftaet has already been set from refkey and overrides any reftaet in item; the
				// values from medium to jahr are copied unchanged, nulls included.
				itemValue.setMedium(item.getMedium());
				itemValue.setVerfah(item.getVerfah());
				itemValue.setMenge(item.getMenge());
				itemValue.setEingstoff(item.getEingstoff());
				itemValue.setAgrnr1(item.getAgrnr1());
				itemValue.setAgrnr2(item.getAgrnr2());
				itemValue.setAgrnr(item.getAgrnr());
				itemValue.setDichte(item.getDichte());
				itemValue.setPhase(item.getPhase());
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setBmenge(item.getBmenge());
				itemValue.setGj(item.getGj());
				itemValue.setSgeh(item.getSgeh());
				itemValue.setKgeh(item.getKgeh());
				itemValue.setTierzahl(item.getTierzahl());
				itemValue.setMasse(item.getMasse());
				itemValue.setVon(item.getVon());
				itemValue.setBis(item.getBis());
				itemValue.setDoc(item.getDoc());
				itemValue.setDanteil(item.getDanteil());
				itemValue.setCgeh(item.getCgeh());
				itemValue.setAbljahr(item.getAbljahr());
				itemValue.setJahr(item.getJahr());
				
				// Aktuelles Datum setzen, wenn es nicht per Config abgeschaltet wurde
				if(Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat() == null){
					itemValue.setAenddat(datum);
				}else{
					itemValue.setAenddat(item.getAenddat());
				}
				
				// save assigns the generated identifier to itemValue, and that value is read only
				// after the optional flush and clear below.
				sess.save(itemValue);
				
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// Flushing sends the INSERT now, so database errors surface inside this method
					// rather than at the caller's commit.
					sess.flush();
				}
				
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Clearing detaches every object in the session, including any the caller
					// loaded earlier in the same transaction; the key can still be read afterwards
					// because the Java object keeps its identifier.
					sess.clear();
				}

				intkey = itemValue.getIntkey();

				log.info("Daten in Tabelle 'p_berech' erfolgreich hinzugefügt");
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Inserts the p_berech row and then updates the PFreisBean entries for each substance in
	 * item's list, all in the caller's session. For each list element with a non-empty stoffnr,
	 * existing entries are looked up by pBetriebIntkey, item's medium and that stoffnr. Each entry
	 * found is updated through savePBerechEintrag; when none is found, one new entry is added
	 * through addPBerechEintrag.
	 */
	public Long addEintrag(PBerechObject item, Long refkey, Long pBetriebIntkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean addition, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> pBetriebIntkey: " + pBetriebIntkey);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> addition: " + addition);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(item != null && refkey != null && refkey >= 0 && pBetriebIntkey != null && pBetriebIntkey >= 0 && rechteBean != null && sess != null){
			PFreisBean pFreisBean = new PFreisBean();
			
			PFreisObject pFreisObject[] = null;
			Long intkey = null;
			
			try{
				// The row must be inserted first, because its key intkey is handed to every
				// PFreisBean call below.
				intkey = addEintrag(item, refkey, saveDisableFields, sess);
				
				log.info("Daten in Tabelle 'p_berech' erfolgreich hinzugefügt");
				
				// With a null list only the p_berech row is written.
				if(item.getPBerechListObject() != null){
					for (int i = 0; i < item.getPBerechListObject().length; i++) {
						// Null elements and elements with an empty stoffnr are skipped without
						// error. Example: for a list whose first element is null, whose second has
						// an empty stoffnr and whose third has stoffnr set, exactly one lookup
						// runs, for the third element.
						if (item.getPBerechListObject()[i] != null && BasicFunktionBean.isNotEmpty(item.getPBerechListObject()[i].getStoffnr())) {
							// pFreisObject is reassigned for each element, so results from an
							// earlier element never carry over to a later one.
							pFreisObject = pFreisBean.loadPBerechEintraege(pBetriebIntkey, item.getMedium(), item.getPBerechListObject()[i].getStoffnr(), sess);
							
							// Example: a lookup that returns two entries runs savePBerechEintrag
							// twice, once for each entry's key; a null or empty result runs
							// addPBerechEintrag once.
							if (pFreisObject != null && pFreisObject.length > 0) {
								for (int j = 0; j < pFreisObject.length; j++) {
									if (pFreisObject[j] != null) {
										pFreisBean.savePBerechEintrag(pFreisObject[j].getIntkey(), pBetriebIntkey, intkey, item, item.getPBerechListObject()[i], userObject, rechteBean, checkRechte, addition, saveDisableFields, sess);
									}
								}
							}
							else {
								// The addition flag is passed only on the update path; the add
								// path does not receive it.
								pFreisBean.addPBerechEintrag(pBetriebIntkey, intkey, item, item.getPBerechListObject()[i], userObject, rechteBean, checkRechte, saveDisableFields, sess);
							}
						}
					}
				}
				

			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			log.debug("Rückgabeparameter <- " + intkey);
			return intkey;
		}
		else{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), pBetriebIntkey (" + pBetriebIntkey + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), pBetriebIntkey (" + pBetriebIntkey + "), rechteBean (" + rechteBean + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/*
	 * deleteEintrag löscht einen Eintrag.
	 */
	public void deleteEintrag(Long intkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception{
		// Deletes one row inside the caller's session. The row is loaded first, so a missing key
		// raises ApplicationException from loadEintrag and no delete is issued.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(intkey != null && intkey >= 0 && sess != null){
			PBerechObject itemValue = null;
			
			try{
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");
				
				// Laden der Daten
				itemValue = loadEintrag(intkey, sess);
				
				// Deletes the instance just loaded in this session; the load above is what turns
				// the key into that instance.
				sess.delete(itemValue);
				
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// Flushing issues the DELETE immediately, so database errors surface here
					// rather than at the caller's commit.
					sess.flush();
				}
				
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// After clearing, objects loaded earlier in this session are detached for the
					// rest of the caller's transaction.
					sess.clear();
				}
				
				log.info("Daten aus Tabelle 'p_berech' mit intkey " + intkey + " erfolgreich gelöscht");
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			log.debug("Methodenende");
		}
		else{
			log.warn("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	
	/**
	 * Loads all rows with the given reftaet inside the caller's session, sorted by ascending
	 * intkey so that repeated calls return the rows in the same order.
	 */
	public PBerechObject[] loadEintraege(Long reftaet, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> reftaet: " + reftaet);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if(reftaet != null && reftaet >= 0 && sess != null){
			Criteria criteria = null;
			List result = null;
			
			PBerechObject[] list = null;
			
			try{
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit reftaet " + reftaet + " werden geladen");
				criteria = sess.createCriteria(PBerechObject.class);
				// Criteria takes "reftaet" as a mapped property name, not a column name, so it
				// must match the PBerechObject mapping.
				criteria.add(Restrictions.eq("reftaet", reftaet));
				criteria.addOrder(Order.asc("intkey"));
				
				result = criteria.list();
				
				if(result != null){
					// toArray fills the presized array directly, so a query without matches yields
					// an empty array; list stays null only if result is null.
					list = (PBerechObject[])result.toArray(new PBerechObject[result.size()]);
				}
				
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit reftaet " + reftaet + " erfolgreich geladen");
			}catch(HibernateException e){
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}catch(Exception ex){
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
		else{
			log.warn("Methodenparameter reftaet (" + reftaet + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter reftaet (" + reftaet + ") oder sess (" + sess + ") nicht korrekt");
		}
	}
	

}
