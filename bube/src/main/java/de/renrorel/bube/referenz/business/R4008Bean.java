/*
 * Reads and writes rows of the r4008 reference table through Hibernate, with each query narrowed
 * by SQLBerechtigungBean.whereReferenzDaten for the given user. Each public method that takes a
 * UserObject but no Session opens its own session and transaction. It delegates to the same-named
 * overload that takes a Session, commits, and on any exception rolls back and rethrows; the
 * session is closed in all cases. The Session overloads do the actual Criteria, update, save and
 * delete work and can be chained inside one caller's transaction, as saveEintrag, deleteEintrag
 * and deleteEintraege do by calling loadEintrag or loadEintraege on the same session.
 * filterEintraege works only in memory on an array already loaded.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R4008IdObject;
import de.renrorel.bube.referenz.object.R4008Object;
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
 * Holds no instance fields; all per-call state lives in the Session that is passed along or opened
 * inside each call, and the static members are all the class keeps.
 */
public class R4008Bean implements Serializable {

	private static final long serialVersionUID = -3922586523746123384L;

	/**
	 * Application logger for method trace, parameter checks and failures that are not Hibernate
	 * errors.
	 */
	private static final Logger log = Logger.getLogger(R4008Bean.class);	//Logger für Log-Ausgaben	
	
	/**
	 * Separate logger named "database" that receives transaction begin, end and rollback messages
	 * and Hibernate errors, so they can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database"); //Logger für Zugriffe auf Datenbank
	
	/**
	 * Table name used in this class only to build log and exception texts; the Criteria queries
	 * address the mapped class R4008Object, not this string.
	 */
	public static final String DATATABLE = "r4008";
	
	/**
	 * Loads one row by its composite id in a transaction of its own. A row that is missing or
	 * filtered out by whereReferenzDaten surfaces as ApplicationException from the Session
	 * overload, which triggers the rollback path and is rethrown.
	 */
	public R4008Object loadEintrag(R4008IdObject id, UserObject userObject) 
													throws ParameterException, 															 HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Checked before any session is opened, so invalid input fails with ParameterException
		// without touching the database.
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") " +
					"nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;

		R4008Object item = null;

		try {

			database.info("Beginn der Datenbank-Transaktion");
			// Session and transaction are obtained in their own try, so a failure here is logged
			// and rethrown without entering the rollback path, which needs a transaction to exist.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;

		}

		// From here on, any exception rolls back the transaction, and the finally block closes the
		// session whether the work succeeded or not.
		try {

			item = loadEintrag(id, userObject, sess);

			// The flag chooses between committing the session's current transaction and committing
			// the Transaction object returned by beginTransaction; the rollback branches follow
			// the same flag, so commit and rollback address the same handle.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");

		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			// Rollback runs in its own try; if it fails, the rollback exception is thrown in place
			// of the original HibernateException, so the caller sees only the rollback failure.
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

			// Logged only after a successful rollback; if rollback threw, control has already left
			// through the catch before this.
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

			// Runs after the result or exception is set; an exception from close is rethrown from
			// finally and therefore replaces whatever the try or catch blocks were returning or
			// throwing.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}

		}
		
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Updates an existing row in its own transaction; the Session overload loads the stored row
	 * first, so item must carry the id of a row the user can see, and only its editable fields are
	 * written.
	 */
	public void saveEintrag(R4008Object item, UserObject userObject) throws ParameterException, 
																			HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") " +
					"nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;

		try {

			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;

		}

		try {

			saveEintrag(item, userObject, sess);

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
		
		log.debug("Methodenende");
		return;
	}

	/**
	 * Inserts item as a new row in its own transaction; the Session overload does not read the
	 * table first, so a clash with an existing id shows up at save, flush or commit and then goes
	 * through the rollback path.
	 */
	public void addEintrag(R4008Object item, UserObject userObject) throws ParameterException, 
																		    HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") " +
					"nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;

		try {

			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;

		}

		try {

			addEintrag(item, userObject, sess);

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
		
		log.debug("Methodenende");
		return;
	}

	/**
	 * Deletes one row in its own transaction; the Session overload loads the row under
	 * whereReferenzDaten first, so an id that does not exist or is outside the user's scope raises
	 * ApplicationException and nothing is deleted.
	 */
	public void deleteEintrag(R4008IdObject id, UserObject userObject) throws ParameterException, 
																				HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") " +
					"nicht korrekt");
		}
		
		Session sess = null;
		Transaction trx = null;

		try {

			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;

		}

		try {

			deleteEintrag(id, userObject, sess);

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
		
		log.debug("Methodenende");
		return;
	}

	/**
	 * Transactional wrapper around the flag-based query; the commit ends a transaction that only
	 * read, and the returned array is the one built by the Session overload.
	 */
	public R4008Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		R4008Object[] list = null;

		try {

			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;

		}

		try {

			list = loadEintraege(bland00, blandUser, userObject, sess);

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
		
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject)
					throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (userObject == null) {
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try {

			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;

		}

		try {

			// The query and all deletions run in the session opened above, so their effect becomes
			// durable together at the commit below or is undone together by a rollback.
			deleteEintraege(bland00, blandUser, userObject, sess);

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

		log.debug("Methodenende");		
	}

	/**
	 * Transactional wrapper for the key-based search; an empty or null schl, jahr or bland leaves
	 * that criterion out, so with all three empty every row visible to the user is returned.
	 */
	public R4008Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject)
					throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (userObject == null) {
			
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		R4008Object[] list = null;

		try {

			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
			
		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;

		}

		try {

			list = loadEintraege(schl, jahr, bland, userObject, sess);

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

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	
	/** intern **/
	
	public R4008Object loadEintrag(R4008IdObject id, UserObject userObject, Session sess) 		
							throws ParameterException, ApplicationException, HibernateException, Exception {
		
		// Session overload: uses the caller's session and transaction and neither commits nor
		// closes. saveEintrag and deleteEintrag call it on their own session, so the loaded object
		// is the persistent instance they then update or delete.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (id == null || userObject == null || sess == null) {
			
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
					"nicht korrekt");			
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess " +
					"(" + sess + ") nicht korrekt");
			
		} else {
			
			Criteria criteria = null;

			R4008Object item = null;
			
			try {
				
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden geladen");
				
				criteria = sess.createCriteria(R4008Object.class);
				// The user's access restriction is applied before the id restriction, so a row
				// outside the user's scope is treated the same as a missing one.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);	
				criteria.add(Restrictions.idEq(id));

				// uniqueResult returns null when no row matches and throws a HibernateException if
				// more than one row matches the id.
				item = (R4008Object) criteria.uniqueResult();
				
				// Null means no visible row; the equals check also rejects a result whose id
				// differs from the requested one, using R4008IdObject.equals. Either case becomes
				// ApplicationException, so callers never receive null from this method.
				if (item == null || !id.equals(item.getId())) {
					
					log.warn("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "' zur id " + id + " " +
							"vorhanden");
					
				} else {
					
					log.debug("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " erfolgreich geladen");
				}
				
			} catch (HibernateException e) {

				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));				
				throw e;
				
			} catch (Exception ex) {
				
				// The ApplicationException for a missing row also lands here, so it is logged at
				// error level in addition to the warning before being rethrown unchanged.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));				
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + item);
			return item;
		}		
	}	

	/**
	 * Session overload: copies only sortier, ktext, ltext, jahrbis and aenddat from item onto the
	 * stored row; the id fields are not touched, so this cannot move a row to another key.
	 */
	public void saveEintrag(R4008Object item, UserObject userObject, Session sess) 
						throws ParameterException, ApplicationException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
					"nicht korrekt");			
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder " +
					"sess (" + sess + ") nicht korrekt");
			
		} else {
			
			R4008Object itemValue = null;
		
			try {
				
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " werden gespeichert");
				
				// Loading through loadEintrag applies whereReferenzDaten and makes itemValue the
				// persistent instance in sess, so the row must exist and be visible to the user
				// before anything is written.
				itemValue = loadEintrag(item.getId(), userObject, sess);

				if (itemValue == null) {
					
					log.warn("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " nicht oder nicht mehr " +
							"vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "' mit id " +  item.getId() + " " +
							"nicht oder nicht mehr vorhanden");
				}

				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());

				// aenddat comes from the caller only when CONFIG_SETSYSTEMAENDDAT is false and
				// item supplies a value; otherwise it is the current time. Example: flag false and
				// item aenddat null gives now; flag true gives now whatever item holds.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}

				// itemValue is already attached to sess, so update works on that same instance;
				// the changes reach the database at flush or at the caller's commit.
				sess.update(itemValue);	
				
				// The optional flush pushes the change to the database within this call, so
				// constraint errors appear here instead of at commit; the optional clear then
				// detaches every object in sess, including ones the caller loaded earlier in the
				// same session.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				
				log.info("Daten in Tabelle '" + DATATABLE + "' mit id " + item.getId() + " erfolgreich gespeichert");
				
			} catch (HibernateException e) {

				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));				
				throw e;
				
			} catch (Exception ex) {
				
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));				
				throw ex;
			}
			
			log.debug("Methodenende");
			return;
		}
	}

	/**
	 * Session overload: builds a fresh R4008Object from item's id and fields and saves that copy,
	 * so the caller's item itself never becomes attached to sess.
	 */
	public void addEintrag(R4008Object item, UserObject userObject, Session sess) 				
								throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || userObject == null || sess == null) {
			
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
					"nicht korrekt");			
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder " +
					"sess (" + sess + ") nicht korrekt");
			
		} else {
			
			R4008Object itemValue = new R4008Object();
		
			try {
				
				log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");
				
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());

				// Same aenddat rule as in saveEintrag: the caller's value only when
				// CONFIG_SETSYSTEMAENDDAT is false and the value is present.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}

				// save schedules an insert using the id copied from item; the row is written at
				// the optional flush below or at the caller's commit.
				sess.save(itemValue);	
				
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				
				log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
				
			} catch (HibernateException e) {

				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));				
				throw e;
				
			} catch (Exception ex) {
				
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));				
				throw ex;
			}

			log.debug("Methodenende");
			return;
		}
	}

	/**
	 * Session overload: loads through loadEintrag before deleting, because sess.delete needs the
	 * entity object and the load applies whereReferenzDaten; a missing row stops with
	 * ApplicationException before delete is reached.
	 */
	public void deleteEintrag(R4008IdObject id, UserObject userObject, Session sess)
						throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (id == null || userObject == null || sess == null) {

			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") " + "nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess " +
					"(" + sess + ") nicht korrekt");

		} else {

			R4008Object itemValue = null;

			try {

				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + id + " werden gelöscht");

				itemValue = loadEintrag(id, userObject, sess);

				// itemValue is never null here, since loadEintrag throws instead of returning
				// null.
				sess.delete(itemValue);
							
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Clearing detaches objects the caller still holds, such as the array in
				// deleteEintraege; later deleteEintrag calls reload by id and so are not affected.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				
				log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " +  id + " erfolgreich gelöscht");

			} catch (HibernateException e) {

				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				
				throw e;

			} catch (Exception ex) {

				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));			
				
				throw ex;
			}
		}

		log.debug("Methodenende");
	}

	/**
	 * The two flag restrictions are combined with OR. bland00 keeps rows whose bland is "00" or
	 * null. blandUser keeps rows with the user's land, or, if that is empty, any bland other than
	 * "00" and null. With both flags set, rows meeting either condition remain. With neither flag
	 * set, bland is not restricted.
	 */
	public R4008Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
							throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (userObject == null || sess == null) {

			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		Criteria criteria = null;

		List result = null;
		
		R4008Object[] list = null;

		try {

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 +  " bzw. BlandUser " + blandUser +  " werden geladen");

			// Restrictions added below are ANDed with whatever whereReferenzDaten attached, so the
			// bland filter can only narrow the user's allowed rows.
			criteria = sess.createCriteria(R4008Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			Disjunction blandOr = Restrictions.disjunction();
			if (bland00) {
				// like without wildcards matches the exact value, so this is bland equal to "00"
				// or bland null; a land value containing % or _ would act as a pattern in the user
				// branch below.
				blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
			}
			if (blandUser) {
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
				} else {
					// Fallback when the user has no land. Example: bland00 false, blandUser true
					// and an empty land keep rows with bland "05" but drop rows with "00" or null.
					blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
				}
			}
			// The disjunction is attached only when it holds at least one alternative, which keeps
			// an empty OR out of the query.
			if (bland00 || blandUser) criteria.add(blandOr);
			
			// Ordering by schl is optional; without the flag the row order is whatever the
			// database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();

			// toArray with a presized array fills and returns that array; an empty result list
			// gives a zero-length array, while a null result leaves list null.
			if (result != null) {
				list = (R4008Object[]) result.toArray(new R4008Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Bland00 " + bland00 +  " bzw. BlandUser " + blandUser +  " erfolgreich geladen");

		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Session overload: selects rows with the same flag semantics as loadEintraege and deletes
	 * each by id through deleteEintrag. Everything runs in the caller's session, so the caller's
	 * transaction decides whether the deletions persist.
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess)
					throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (userObject == null || sess == null) {

			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		R4008Object[] list = null;

		try {

			list = loadEintraege(bland00, blandUser, userObject, sess);

			if (list != null) {

				for (int i = 0; i < list.length; i++) {

					// Null elements and elements without an id are skipped instead of failing the
					// whole run.
					if (list[i] != null && list[i].getId() != null) {

						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " werden gelöscht");

						// Passing the id, not the loaded object, makes deleteEintrag reload within
						// sess, which keeps working after a clear from an earlier iteration. A
						// failure stops the loop and is rethrown, leaving earlier deletes to the
						// caller's rollback.
						deleteEintrag(list[i].getId(), userObject, sess);

						log.info("Daten aus Tabelle '" + DATATABLE + "' mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
				}
			}

		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			throw ex;
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Session overload: each non-empty argument adds one restriction, ANDed with each other and
	 * with whereReferenzDaten.
	 */
	public R4008Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess)
					throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (userObject == null || sess == null) {

			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		
		Criteria criteria = null;

		List result = null;
		
		R4008Object[] list = null;

		try {

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

			criteria = sess.createCriteria(R4008Object.class);
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			if (BasicFunktionBean.isNotEmpty(schl)) {
				// like with the plain key matches it exactly unless schl contains % or _, which
				// then act as wildcards.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				
				// Keeps rows whose validity range contains jahr: id.jahrvon at most jahr or unset,
				// and jahrbis at least jahr or unset; jahrvon is part of the id, jahrbis a plain
				// property. Example: jahr "12" keeps jahrvon "10" with jahrbis "15" or null, but
				// not with jahrbis "11".
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// A row matches the requested bland, the value "00", or has no bland at all, so
				// rows with "00" or null are returned together with those of the requested bland.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}

			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();

			if (result != null) {
				list = (R4008Object[]) result.toArray(new R4008Object[result.size()]);
			}

			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");

		} catch (HibernateException e) {

			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			
			throw e;

		} catch (Exception ex) {

			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + list);
		return list;
	}	
	
	/**
	 * In-memory counterpart to the key-based query: scans list in order and returns the first
	 * element that passes every non-empty criterion, or null if none does. With schl, jahr and
	 * bland all empty, no element is examined and null is returned. No session or user restriction
	 * is involved.
	 */
	public R4008Object filterEintraege(R4008Object[] list, String schl, String jahr, String bland)
							throws ParameterException, ApplicationException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		// Only list is required; a null schl, jahr or bland just disables that criterion.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}
		
		R4008Object item = null;
		
		boolean isCorrect = false;
		
		for (int i = 0; i < list.length; i++) {
			
			if (list[i] != null && list[i].getId() != null) {
				
				if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
					
					// isCorrect is reset to true for each element, then each active criterion can
					// only turn it false; a criterion is checked only while the element still
					// passes.
					isCorrect = true;
					
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl)) {
						// schl must match exactly via equals, unlike the database variant where
						// like treats % and _ as wildcards; an element with an empty schl fails.
						if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) && schl.equals(list[i].getId().getSchl()))) {
							isCorrect = false;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
						// Rejects when jahr is below a non-empty jahrvon or above a non-empty
						// jahrbis, both sides compared through convertInt; an empty bound does not
						// reject. Example: jahrvon "10", jahrbis "15": jahr "16" gives 16 > 15, so
						// the element fails, while jahr "12" fails neither test.
						if (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || (BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) || ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || (BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
							isCorrect = false;
						}
					}
					if (isCorrect && BasicFunktionBean.isNotEmpty(bland)) {
						// Accepts elements whose bland equals bland or "00"; the trailing isEmpty
						// test also lets elements with an empty bland through, mirroring the null
						// case of the database query.
						if (!(BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) && (bland.equals(list[i].getId().getBland()) || "00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
							isCorrect = false;
						}
					}
					
					// The first passing element wins and later matches are ignored, so the order
					// of list decides the result.
					if (isCorrect) {
						item = list[i];
						break;
					}
				}
			}
		}
		
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}	
}
