/*
 * Loads, creates, updates and deletes rows of the i_ben table through Hibernate, and keeps each
 * row's Z_Astnr and Z_Gkznr lists in step with it. Every operation comes in two forms. The public
 * form opens its own session and transaction, calls the session-taking form, commits, rolls back
 * on any exception and always closes the session. The session-taking form does the work inside the
 * caller's session and never commits. Each update and delete first reads the row through
 * loadEintrag on the same session, so its existence and permission checks apply to every write
 * except the insert. Flags in Constants decide whether writes are flushed and the session cleared,
 * and which transaction handle is committed or rolled back.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.business.XMLConfigBean;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.MailException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.MailBean;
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
 * Class to access I-Ben table
 *
 */
public class IBenBean extends AbstractBean<IBenObject, Long> implements Serializable {

	/**
	 * Serial version UID
	 */
	private static final long serialVersionUID = -2606117177697672351L;
	
	/**
	 * Logger for this class
	 */
	private static final Logger log = Logger.getLogger(IBenBean.class);
	/**
	 * A second logger, named "database", gets the transaction start, end and rollback messages and
	 * the Hibernate errors. The class logger gets the parameter traces and general errors. Because
	 * the two loggers have different names, log4j configuration can send database activity to its
	 * own output.
	 */
	private static final Logger database = Logger.getLogger("database");
	
	/**
	 * This class uses the table name only in the text of log messages and exceptions. Queries go
	 * through the mapped IBenObject class and its Criteria instead.
	 */
	public static final String DATATABLE = "i_ben";
	
	/**
	 * IBenBean.loadEintrag() loads one DS from IBen table
	 * 
	 * @param intkey  DS number
	 * @param userObject  User-Object
	 * @return  IBenObject-Object
	 * @throws ParameterException  Exception with input parameters
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public IBenObject loadEintrag(Long intkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		
		// This public read opens a session and a transaction only to load one entry. The
		// transaction is committed even though nothing is written. The object returned is no
		// longer tied to any session, because the finally block closes the session before the
		// return.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// The key is checked before any session is opened. A null or negative key is rejected,
		// while zero passes. For example, intkey -1 leads straight to ParameterException, and the
		// database is never touched.
		if (intkey == null || intkey < 0 || userObject == null) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		// Both handles start as null. The rollback guards and the finally block use this to tell
		// whether a session or transaction was ever obtained.
		Session sess = null;
		Transaction trx = null;
		
		IBenObject item = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// Getting the session and starting the transaction sit in their own try block. A
			// failure here is logged and rethrown before any work is done, so this block has no
			// rollback.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// The session form filters by the user's rights and throws ApplicationException when
			// the row is missing or may not be read. So once this call returns, item is never
			// null.
			item = loadEintrag(intkey, userObject, sess);
			
			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The same flag also chooses the handle in both rollback branches below. This way
				// the commit and the rollback always use the same kind of transaction handle.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			// If the rollback itself throws, that exception is logged and thrown instead of the
			// original Hibernate error. The original error then survives only in the log line just
			// above.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
		} catch (Exception ex) {
			// Failures that are not Hibernate errors also cause a rollback before they are
			// rethrown unchanged. This includes ParameterException and ApplicationException from
			// the session form, and any RuntimeException.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
			// The session is closed on every way out of the method, whether it succeeded or
			// failed. An exception thrown by close replaces any exception that was already on its
			// way out.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e; 
				}
			}
		}
		
		// Reached only after a successful commit, so the logged and returned entry is the one the
		// user was allowed to read.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	
	/**
	 * IBenBean.saveEintrag() saves one DS to IBen table
	 * The DS must exist in the DB
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public void saveEintrag(IBenObject item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		
		// Public save: the whole update of the i_ben row and the rewriting of its two lists are
		// committed or rolled back as one unit.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Only null references are checked at this point. The key inside item is checked later:
		// the session form passes it to loadEintrag, which rejects a null or negative key with
		// ParameterException, and by then the transaction has already begun.
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// The session form loads the stored row, copies the editable fields onto it, updates
			// it, and then writes the Z_Astnr and Z_Gkznr lists taken from item. An exception at
			// any of these steps rolls back all of them below.
			saveEintrag(item, userObject, sess);
			
			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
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
				} else {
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
		} catch (Exception ex) {
			// An ApplicationException for a missing or unreadable row ends up here. It causes a
			// rollback of the still-empty transaction and is then passed on to the caller
			// unchanged.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e; 
				}
			}
		}
		// Reached only when the commit succeeded and the session closed without error.
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.addEintrag() adds one DS to IBen table
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @return  Added DS number
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public Long addEintrag(IBenObject item, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		// Public insert: the new i_ben row and its two lists are created in one transaction, and
		// the generated key is returned only after the commit.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		// The key stays null unless the session form returns normally. If the commit then fails,
		// the exception leaves the method, so the caller never receives a key for a row that was
		// rolled back.
		Long intkey = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// The key is generated while saving inside the transaction. Its value is known before
			// the commit, but it is handed back only after the commit below succeeds.
			intkey = addEintrag(item, userObject, sess);
			
			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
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
				} else {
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
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e; 
				}
			}
		}
		log.debug("Rückgabeparameter <- " + intkey);
		// The returned key is the one Hibernate gave to the new row. The IBenObject passed in by
		// the caller gets no key from this method.
		return intkey;
	}

	
	/**
	 * IBenBean.deleteEintrag() delete one DS to IBen table
	 * 
	 * @param intkey  DS number
	 * @param userObject  User-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public void deleteEintrag(Long intkey, UserObject userObject)
		throws ParameterException, HibernateException, Exception {
		
		
		// Public delete: the i_ben row and its dependent rows in four other tables are removed in
		// a single transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// The key gets the same check as in loadEintrag. Null or negative values fail before any
		// session is opened, and zero is allowed.
		if (intkey == null || intkey < 0 || userObject == null) {
			log.warn("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// If the row is missing or the user may not read it, the session form throws before
			// anything is deleted. The rollback below then only ends an empty transaction.
			deleteEintrag(intkey, userObject, sess);

			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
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
				} else {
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
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e; 
				}
			}
		}
		// Reached only after all deletions have been committed and the session has been closed.
		log.debug("Methodenende");
	} 
	
	
	/**
	 * IBenBean.saveStatusidEintrag() update StatusID to IBenObject object
	 * The DS must exist in the DB
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public void saveStatusidEintrag(IBenObject item, UserObject userObject)
		throws ParameterException, HibernateException, Exception {
		
		// Public status change: only the statusid column of an existing row is changed, and it is
		// committed on its own.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// The session form copies nothing from item except its key and statusid. Any other
			// values that item carries are ignored.
			saveStatusidEintrag(item, userObject, sess);

			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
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
				} else {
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
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		// Reached only after the status change has been committed.
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.savePasswortStatusidEintrag() update Password and StatusID to IBenObject object
	 * The DS must exist in the DB
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public void savePasswortStatusidEintrag(IBenObject item, UserObject userObject)
		throws ParameterException, HibernateException, Exception {
		
		// Public password and status change without email. It is handled the same way as the
		// public save: one transaction, and a rollback on any exception.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// The session form writes item's password exactly as given. Unlike the full save, it
			// gives no special meaning to the "********" placeholder.
			savePasswortStatusidEintrag(item, userObject, sess);

			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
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
				} else {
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
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		// Reached only after the password and status change has been committed.
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.savePasswortStatusidEintrag() update Password and StatusID to IBenObject object
	 * and send an eMail to the user
	 * The DS must exist in the DB
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param xmlConfigBean  XMLConfigBean with the eMail configuration
	 * @param eMailHeader  Subject of the eMail
	 * @param eMailBody  Text of the eMail
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public void savePasswortStatusidEintrag(IBenObject item, UserObject userObject, XMLConfigBean xmlConfigBean,
			String eMailHeader, String eMailBody)
		throws ParameterException, HibernateException, Exception {
		
		// Public password and status change that also sends an email. The row update and the
		// sending of the mail both happen inside one transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
		log.debug("Methodenparameter -> eMailBody: " + eMailBody);
		
		// The mail settings are read from xmlConfigBean, so it must not be null. eMailHeader and
		// eMailBody may be null, because the session form passes them through
		// BasicFunktionBean.defaultString before sending.
		if (item == null || userObject == null || xmlConfigBean == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder xmlConfigBean (" + xmlConfigBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder xmlConfigBean (" + xmlConfigBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// The mail is sent inside the transaction, before the commit below. If sending fails,
			// the session form throws MailException, which ends up in the generic catch below and
			// rolls back the new password and status. If the mail has already gone out and the
			// commit then fails, the mail has still been sent.
			savePasswortStatusidEintrag(item, userObject, xmlConfigBean, eMailHeader, eMailBody, sess);

			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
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
				} else {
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
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		// Reached only after the commit, by which time any mail has already been handed to
		// MailBean.
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.savePasswortEmailStatusidEintrag() update Password, StatusID and eMail to IBenObject object
	 * and send an eMail to the user
	 * The DS must exist in the DB
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param xmlConfigBean  XMLConfigBean with the eMail configuration
	 * @param eMailHeader  Subject of the eMail
	 * @param eMailBody  Text of the eMail
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public void savePasswortEmailStatusidEintrag(IBenObject item, UserObject userObject, XMLConfigBean xmlConfigBean,
			String eMailHeader, String eMailBody)
		throws ParameterException, HibernateException, Exception {
		
		// Public change of password, status and email address, followed by a mail to the new
		// address. It has the same transaction handling as the other public writes.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
		log.debug("Methodenparameter -> eMailBody: " + eMailBody);
		
		// The same null checks as for savePasswortStatusidEintrag with email. The new address is
		// taken from item, not checked here, and may be empty; an empty address only means that no
		// mail is sent.
		if (item == null || userObject == null || xmlConfigBean == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder xmlConfigBean (" + xmlConfigBean + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder xmlConfigBean (" + xmlConfigBean + ") nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;
		
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		try {
			// The row update, including the new bemail, and the sending of the mail both come
			// before this commit. A MailException therefore rolls back the address change as well.
			savePasswortEmailStatusidEintrag(item, userObject, xmlConfigBean, eMailHeader, eMailBody, sess);

			// Commit via the session transaction or the local transaction
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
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
				} else {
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
		} catch (Exception ex) {
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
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
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		// Reached only after the new password, status and address have been committed.
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.loadEintrag() loads one DS from IBen table
	 * 
	 * @param intkey  DS number
	 * @param userObject  User-Object
	 * @param sess  Session-Object
	 * @return  IBenObject-Object
	 * @throws ParameterException  Exception with input parameters
	 * @throws ApplicationException  Exception with data
     * @throws HibernateException  Exception at Hibernate
     * @throws Exception  Other exceptions
	 */
	public IBenObject loadEintrag(Long intkey, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
			
		// Session form of the read, and the check that every update and delete in this class goes
		// through. It uses the caller's session and neither commits nor closes it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// The session must be supplied, unlike in the public form. The key rules match the public
		// form: null and negative values are rejected, and zero passes.
		if (intkey == null || intkey < 0 || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		Criteria criteria = null;
		IBenObject item = null;
		// A new pair of helper beans is created for each call. Both read through the session
		// passed in, so their queries join the caller's transaction.
		ZAstnrBean zastnrBean = new ZAstnrBean();
		ZGkznrBean zgkznrBean = new ZGkznrBean();
		String[] sAstnrs = null;
		String[] sGkznrs = null;
		
		try {
			log.debug("Daten aus Tabelle '" +DATATABLE+ "' mit intkey " + intkey + " werden geladen");
			// The Criteria is first narrowed by SQLBerechtigungBean.whereI_BenDaten for this user,
			// and only then by the primary key. When the user's filter excludes the row,
			// uniqueResult returns null, which looks the same as a row that does not exist.
			criteria = sess.createCriteria(IBenObject.class);
			criteria = SQLBerechtigungBean.whereI_BenDaten(criteria, userObject);
			criteria.add(Restrictions.idEq(intkey));
			item = (IBenObject) criteria.uniqueResult();
			
			// The two lists are loaded only when a row was found. When no row was found, control
			// falls through to the guard below, which throws.
			if (item != null) {
				// Z_Astnr-Table
				sAstnrs = zastnrBean.loadListe(intkey, userObject, sess);
				// The Astnr list is attached to the entry before the permission check. The check
				// below uses the same array that was just loaded from Z_Astnr.
				item.setSAstnrs(sAstnrs);
				
				// Z_GKZNR-Table
				sGkznrs = zgkznrBean.loadListe(intkey, userObject, sess);
				item.setSGkznrs(sGkznrs);
				
				// Berechtigungen Lesen prüfen
				if (!SQLBerechtigungBean.checkZ_AstnrDaten(sAstnrs, userObject)) {
					// This second read check looks at the row's Astnr list, not at the i_ben row
					// itself. A row that got past the Criteria filter can still be refused here,
					// and then ApplicationException is thrown even though the row exists.
					throw new ApplicationException("Keine Berechtigung die Daten in Tabelle '" +DATATABLE+ "' zum intkey " + intkey);
				}
			}

			// The guard rejects both a null result and a row whose key differs from the one asked
			// for. For example, if key 42 is filtered out, item is null and "Keine Daten" is
			// thrown. So this method either returns a non-null entry or throws.
			if (!(item != null && intkey.equals(item.getIntkey()))) {
				log.warn("Keine Daten in Tabelle '" +DATATABLE+ "' zur intkey " + intkey + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" +DATATABLE+ "' zur intkey " + intkey + " vorhanden");
			}
			
			log.debug("Daten aus Tabelle '" +DATATABLE+ "' mit intkey " + intkey + " erfolgreich geladen");
		} catch(HibernateException e) {
			// Exceptions are logged and then rethrown unchanged. The caller's rollback logic
			// therefore sees the original exception type.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	
	/**
	 * IBenBean.saveEintrag() saves one DS to table
	 * The DS must exist in the DB
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param sess  Session-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws ApplicationException  Exception with data
     * @throws HibernateException  Exception at Hibernate
     * @throws Exception  Other exceptions
	 */
	public void saveEintrag(IBenObject item, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
			
		// Session form of the full save. It overwrites the editable columns of a stored row with
		// item's values and then writes the two lists.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Only references are checked here. item.getIntkey() is checked by loadEintrag below, so a
		// new, unsaved item with a null key ends with ParameterException.
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		IBenObject itemValue = null;
		ZAstnrBean zastnrBean = new ZAstnrBean();
		ZGkznrBean zgkznrBean = new ZGkznrBean();
		
		try {
			// Neue Rohdaten Daten werden gespeichert
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " werden gespeichert");
			// Loading with the same session applies the user's read rights before any change is
			// made. It also returns the instance that the session tracks, and it is this instance
			// that is modified and updated, not item.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			// The fields are copied one by one, so anything not listed here keeps its stored
			// value. readonly is not among them: a save leaves it unchanged, and only addEintrag
			// sets it.
			itemValue.setBenkenn(item.getBenkenn());
			itemValue.setLand(item.getLand());
			itemValue.setBehnr(item.getBehnr());
			itemValue.setAkz(item.getAkz());
			itemValue.setBenutzgr(item.getBenutzgr());
			itemValue.setStatusid(item.getStatusid());
			itemValue.setGueltig(item.getGueltig());
			// Worked cases: a password of "********" keeps the stored value; "abc" replaces it;
			// null also replaces it, because equals called on the literal returns false for null.
			if (!"********".equals(item.getPasswort())) {
				// Only change the password if it is not the masked placeholder ("********")
				itemValue.setPasswort(item.getPasswort());
			}
			itemValue.setBemail(item.getBemail());
			itemValue.setSAstnrs(item.getSAstnrs());
			itemValue.setSGkznrs(item.getSGkznrs());
			sess.update(itemValue);
			
			// A flag controls whether the update SQL is flushed here. When it is, database errors
			// show up inside this try block and not at the later commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			// Clearing detaches itemValue and every other object in the session. The list writes
			// that follow take only item's key and item's lists, so the detached instance is no
			// longer needed. The two addEintraege calls always run, with item's lists as given.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			// Z_Astnr-Tabelle
			zastnrBean.addEintraege(item.getIntkey(), item.getSAstnrs(), userObject, sess);
			
			// Z_GKZNR-Tabelle
			zgkznrBean.addEintraege(item.getIntkey(), item.getSGkznrs(), userObject, sess);
			
			// At this point the i_ben update and both list writes have been issued on the caller's
			// session. Nothing is committed until the caller commits.
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	

	/**
	 * IBenBean.addEintrag() adds one DS to table
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param sess  Session-Object
	 * @return  id of the added DS
	 * @throws ParameterException  Parameters are not valid
	 * @throws HibernateException Exception at Hibernate
	 * @throws Exception Other exceptions
	 */
	public Long addEintrag(IBenObject item, UserObject userObject, Session sess)
		throws ParameterException, HibernateException, Exception {

		// Session form of the insert. It builds a new IBenObject from item's values and saves it,
		// so item itself never becomes attached to the session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// No key is checked, because Hibernate generates one on save. Whatever key item holds is
		// ignored.
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		// A new object is built instead of saving item. This keeps the caller's object detached
		// and leaves its key untouched.
		IBenObject itemValue = new IBenObject();	
		ZAstnrBean zastnrBean = new ZAstnrBean();
		ZGkznrBean zgkznrBean = new ZGkznrBean();
		Long intkey = null;

		try {
			log.info("Daten in Tabelle '" +DATATABLE+ "' werden hinzugefügt");
			itemValue.setBenkenn(item.getBenkenn());
			itemValue.setLand(item.getLand());
			itemValue.setBehnr(item.getBehnr());
			itemValue.setAkz(item.getAkz());
			itemValue.setBenutzgr(item.getBenutzgr());
			itemValue.setStatusid(item.getStatusid());
			itemValue.setGueltig(item.getGueltig());
			// The password is stored exactly as given. Here the "********" placeholder is not
			// treated specially, so it would be stored as text.
			itemValue.setPasswort(item.getPasswort());
			itemValue.setBemail(item.getBemail());
			// readonly is written only on insert. The full save does not copy it, so after this
			// point it can only change through code outside this class.
			itemValue.setReadonly(item.getReadonly());
			itemValue.setSAstnrs(item.getSAstnrs());
			itemValue.setSGkznrs(item.getSGkznrs());
			// Saving assigns the generated identifier to itemValue. Hibernate's save both sets the
			// identifier on the entity and returns it.
			sess.save(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			// The key is read after the save and after the optional flush and clear. Clearing
			// detaches itemValue, but the identifier field keeps its value, and both list writes
			// below use it.
			intkey = itemValue.getIntkey();
			
			// Z_Astnr-Tabelle
			zastnrBean.addEintraege(intkey, item.getSAstnrs(), userObject, sess);
			
			// Z_GKZNR-Tabelle
			zgkznrBean.addEintraege(intkey, item.getSGkznrs(), userObject, sess);
						
			log.info("Daten in Tabelle '" +DATATABLE+ "' erfolgreich hinzugefügt");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + intkey);
		// The returned key belongs to a row that exists only in the caller's transaction until the
		// caller commits.
		return intkey;
	}
	

	/**
	 * IBenBean.deleteEintrag() deletes one DS from table
	 * 
	 * @param intkey  Integer-Object of the DS
	 * @param userObject  User-Object
	 * @param sess  Session-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws ApplicationException  Exception with data
	 * @throws HibernateException  Exception at Hibernate
	 * @throws Exception  Other exceptions
	 */
	public void deleteEintrag(Long intkey, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Session form of the delete. It removes a row's dependent data through four helper beans
		// and then removes the row itself, all in the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
	
		// The key checks match loadEintrag. The session must be supplied, and the caller owns it.
		if (intkey == null || intkey < 0 || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");	
		}
		
		IBenObject itemValue = null;
		
		try {		
			log.info("Daten aus Tabelle '" +DATATABLE+ "' mit intkey " + intkey + " werden gelöscht");
			// loadEintrag throws when the row is missing or may not be read by this user. In that
			// case none of the dependent rows below are touched.
			itemValue = loadEintrag(intkey, userObject, sess);
					
			ZGkznrBean zgkzBean = new ZGkznrBean();
			ZAstnrBean zastBean = new ZAstnrBean();
			ZDesktopBean zdesktopBean = new ZDesktopBean();
			ZSessionBean zsessionBean = new ZSessionBean();
			
			// Rows belonging to this key are removed through ZGkznrBean, ZAstnrBean, ZDesktopBean
			// and ZSessionBean before the i_ben row. All of these deletions use the same session,
			// so they succeed or fail with the caller's transaction.
			zgkzBean.deleteEintraegeOfUser(intkey, sess);
			zastBean.deleteEintraegeOfUser(intkey, sess);
			zdesktopBean.deleteEintraegeOfUser(intkey, sess);
			zsessionBean.deleteEintragOfUser(intkey, sess);
			
			// The instance deleted is the one loadEintrag returned, not a new object built from
			// the key. Deletion therefore covers only a row that passed the read checks.
			sess.delete(itemValue);
			
			// A flush here runs the queued deletes right away, so errors from the database show up
			// before this method returns.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			log.info("Daten aus Tabelle '" +DATATABLE+ "' mit intkey " + intkey + " erfolgreich gelöscht");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}

	
	/**
	 * IBenBean.saveStatusidEintrag() update StatusID to IBenObject object
	 * The DS must exist in the DB
	 * 
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param sess  Session-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws ApplicationException  Exception with data
     * @throws HibernateException  Exception at Hibernate
     * @throws Exception  Other exceptions
	 */
	public void saveStatusidEintrag(IBenObject item, UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {
			
		// Session form of the status change. It updates only the statusid of a stored row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		IBenObject itemValue = null;
		
		try {
			// Neue Rohdaten Daten werden gespeichert
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " werden gespeichert");
			// Read through loadEintrag for the same existence and permission checks as the full
			// save. The key comes from item and must not be null or negative.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			// Only statusid is copied. Password, bemail and the lists stay as stored, and no list
			// writes are made.
			itemValue.setStatusid(item.getStatusid());
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.savePasswortStatusidEintrag() update Password and StatusID to IBenObject object
	 * The DS must exist in the DB
	 *
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param sess  Session-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws ApplicationException  Exception with data
     * @throws HibernateException  Exception at Hibernate
     * @throws Exception  Other exceptions
	 */
	public void savePasswortStatusidEintrag(IBenObject item, UserObject userObject, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Session form of the password and status change without email.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		IBenObject itemValue = null;
		
		try {
			// Neue Rohdaten Daten werden gespeichert
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " werden gespeichert");
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			// The password is copied exactly as given. Unlike the full save, the "********"
			// placeholder is not skipped, so callers must pass the real new value.
			itemValue.setPasswort(item.getPasswort());
			itemValue.setStatusid(item.getStatusid());
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			// The rollback is left to the caller. This method only logs the exception and passes
			// it on.
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.savePasswortStatusidEintrag() update Password and StatusID to IBenObject object
	 * and send an eMail to the user
	 * The DS must exist in the DB
	 *
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param xmlConfigBean  XMLConfigBean with the eMail configuration
	 * @param eMailHeader  Subject of the eMail
	 * @param eMailBody  Text of the eMail
	 * @param sess  Session-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws ApplicationException  Exception with data
     * @throws HibernateException  Exception at Hibernate
     * @throws Exception  Other exceptions
	 */
	public void savePasswortStatusidEintrag(IBenObject item, UserObject userObject, XMLConfigBean xmlConfigBean, String eMailHeader, String eMailBody, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Session form of the password and status change with email. It updates the row first and
		// then tries to send one mail.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
		log.debug("Methodenparameter -> eMailBody: " + eMailBody);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// Apart from eMailHeader and eMailBody, every argument must be non-null. The mail text
		// arguments are passed through defaultString later on.
		if (item == null || userObject == null || xmlConfigBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), xmlConfigBean (" + xmlConfigBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), xmlConfigBean (" + xmlConfigBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		// The MailBean is created even when no mail ends up being sent. It is used only in the
		// send block below.
		MailBean mailBean = new MailBean();
		IBenObject itemValue = null;
		
		try {
			// Neue Rohdaten Daten werden gespeichert
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " werden gespeichert");
			// The same checked load as in the other updates. A missing or unreadable row stops the
			// method before any change is made and before any mail is sent.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			itemValue.setPasswort(item.getPasswort());
			itemValue.setStatusid(item.getStatusid());
			// The update, and the flush if one happens, come before the mail. So the database
			// write is already queued, or already executed, when sending starts.
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			// Send Mail
			try {
				// A mail is sent only if the sender address, the SMTP host and item's bemail all
				// pass isNotEmpty, and the installation is either not offline or allowed to send
				// mail when offline. The inner test on getOfflineVersion adds nothing new, so the
				// condition equals not offline or CONFIG_OFFLINE_SENDEMAILS. For example, offline
				// with the flag false skips the mail and still keeps the update.
				if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) &&
						BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) &&
						(
							!xmlConfigBean.getOfflineVersion() ||
							(xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)
						) &&
						BasicFunktionBean.isNotEmpty(item.getBemail())) {
					// The recipient comes from the caller's item. This method does not write
					// bemail to the row, so the mail can go to an address different from the
					// stored one. The mail is sent as UTF-8, to a single recipient, with null in
					// the second, third and last arguments.
					mailBean.sendMail(
						new String[] {item.getBemail()}, null, null,
						BasicFunktionBean.defaultString(eMailHeader),
						BasicFunktionBean.defaultString(eMailBody),
						xmlConfigBean.getEMailConfigSenderEmail(),
						xmlConfigBean.getEMailConfigSMTPHost(),
						xmlConfigBean.getEMailConfigAuthActive(),
						xmlConfigBean.getEMailConfigAuthUsername(),
						xmlConfigBean.getEMailConfigAuthPassword(),
						xmlConfigBean.getEMailConfigMaxSendCount(),
						xmlConfigBean.getEMailConfigMaxSendWait(),
						"UTF-8",
						null);
				}
			} catch (Exception ex) {
				log.error("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
				
				// Any exception raised while deciding on or sending the mail, including one from
				// the config getters, is wrapped in MailException. Only the original exception's
				// text is kept, and the outer catch below logs the MailException a second time and
				// rethrows it.
				throw new MailException("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
			}
			
			// Reached either after a mail was sent or when the conditions skipped sending; the log
			// message does not tell these two cases apart.
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	
	/**
	 * IBenBean.savePasswortEmailStatusidEintrag() update Password, StatusID and eMail to IBenObject object
	 * and send an eMail to the user
	 * The DS must exist in the DB
	 *
	 * @param item  IBenObject object
	 * @param userObject  User-Object
	 * @param xmlConfigBean  XMLConfigBean with the eMail configuration
	 * @param eMailHeader  Subject of the eMail
	 * @param eMailBody  Text of the eMail
	 * @param sess  Session-Object
	 * @throws ParameterException  Parameters are not valid
	 * @throws ApplicationException  Exception with data
     * @throws HibernateException  Exception at Hibernate
     * @throws Exception  Other exceptions
	 */
	public void savePasswortEmailStatusidEintrag(IBenObject item, UserObject userObject, XMLConfigBean xmlConfigBean, String eMailHeader, String eMailBody, Session sess)
		throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Session form that changes password, status and the stored email address, then sends a
		// mail to that address.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> xmlConfigBean: " + xmlConfigBean);
		log.debug("Methodenparameter -> eMailHeader: " + eMailHeader);
		log.debug("Methodenparameter -> eMailBody: " + eMailBody);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// The same argument rules as the mail variant without an address change. The new address
		// arrives inside item.
		if (item == null || userObject == null || xmlConfigBean == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + "), xmlConfigBean (" + xmlConfigBean + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + "), xmlConfigBean (" + xmlConfigBean + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		MailBean mailBean = new MailBean();
		IBenObject itemValue = null;
		
		try {
			// Neue Rohdaten Daten werden gespeichert
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " werden gespeichert");
			// The checked load runs before any field is changed. A refused or missing row throws
			// ApplicationException, and no mail is sent.
			itemValue = loadEintrag(item.getIntkey(), userObject, sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			itemValue.setPasswort(item.getPasswort());
			itemValue.setStatusid(item.getStatusid());
			// Unlike savePasswortStatusidEintrag, this method also writes bemail, so the mail
			// below goes to the address that was just stored.
			itemValue.setBemail(item.getBemail());
			sess.update(itemValue);
			
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			// Send Mail
			try {
				// The mail conditions are the same as in savePasswortStatusidEintrag with email.
				// If the new bemail is empty, the mail is skipped while the empty address is still
				// written to the row.
				if (BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSenderEmail()) &&
						BasicFunktionBean.isNotEmpty(xmlConfigBean.getEMailConfigSMTPHost()) &&
						(
							!xmlConfigBean.getOfflineVersion() ||
							(xmlConfigBean.getOfflineVersion() && Constants.CONFIG_OFFLINE_SENDEMAILS)
						) &&
						BasicFunktionBean.isNotEmpty(item.getBemail())) {
					mailBean.sendMail(
						new String[] {item.getBemail()}, null, null,
						BasicFunktionBean.defaultString(eMailHeader),
						BasicFunktionBean.defaultString(eMailBody),
						xmlConfigBean.getEMailConfigSenderEmail(),
						xmlConfigBean.getEMailConfigSMTPHost(),
						xmlConfigBean.getEMailConfigAuthActive(),
						xmlConfigBean.getEMailConfigAuthUsername(),
						xmlConfigBean.getEMailConfigAuthPassword(),
						xmlConfigBean.getEMailConfigMaxSendCount(),
						xmlConfigBean.getEMailConfigMaxSendWait(),
						"UTF-8",
						null);
				}
			} catch (Exception ex) {
				log.error("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
				
				// Wrapping the error in MailException lets the outer generic catch rethrow it. A
				// public caller then rolls back the password, status and address change.
				throw new MailException("Beim Versenden der Email ist ein Fehler aufgetreten (" + ex + ")");
			}
			
			log.info("Daten in Tabelle '" +DATATABLE+ "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		} catch(HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			throw e;
		} catch(Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			throw ex;
		}
		
		// Reached only when the update was issued and the mail was either sent or skipped by the
		// conditions above.
		log.debug("Methodenende");
	}

}
