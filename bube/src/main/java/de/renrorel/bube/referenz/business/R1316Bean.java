package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1316IdObject;
import de.renrorel.bube.referenz.object.R1316Object;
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
 * Has no instance fields, so an instance carries nothing between calls; each call works on its own
 * local session and transaction or on the one passed in.
 */
public class R1316Bean implements Serializable {
	private static final long serialVersionUID = -8303238743564251340L;

	/**
	 * Class logger for method tracing at debug level, parameter warnings and non-Hibernate errors;
	 * the open phase of each wrapper also reports generic failures here.
	 */
	private static final Logger log = Logger.getLogger(R1316Bean.class);

	/**
	 * Shared logger named "database", used for transaction begin, end and rollback messages and
	 * for every HibernateException, so these can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Name der Tabelle
	 */
	public static final String DATATABLE = "r1316";

	/**
	 * Methode lädt Einträge der Tabelle 'r1316' anhand der Primärschlüssel
	 * 
	 * @param id 
	 * 		Objekt mit den Primärschlüsseln
	 * @param userObject 
	 * 		Berechtigungen
	 * @return
	 * 		Objekt mit den Daten aus der Tabelle 'r1316'
	 * @throws ParameterException
	 * 		Falls Parameter nicht korrekt sind
	 * @throws HibernateException
	 * 		Falls noch nicht behandelt werdende Fehler beim Zugriff aufgetreten sind
	 * @throws Exception
	 * 		Falls noch nicht behandelt werdende Fehler aufgetreten sind
	 */
	public R1316Object loadEintrag(R1316IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception  {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Rejects a null id or user before any session is opened, so a ParameterException here
		// leaves no transaction behind.
		if ((id == null) ||
		    (userObject == null)) {
		
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") " +
                             "nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") " +
                                                     "nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
	
		R1316Object item = null;
	
		// Opening the session and beginning the transaction sit in their own try, apart from the
		// work below, so a failure here is only logged and rethrown and no rollback is attempted.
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
			// Delegates to the Session overload, which throws ApplicationException when no row is
			// found, so a successful return here always carries a row.
			item = loadEintrag(id, userObject, sess);
	
			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION chooses whether the commit goes through the
			// session's current transaction or the trx handle returned by beginTransaction; the
			// same flag picks the handle in both rollback branches below.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
	
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// HibernateException has to be caught before Exception because it is a subclass; its
			// message goes to the database logger.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
	
			// Rolls back on the same handle the commit would have used; trx is always set once
			// this try is reached, because the open phase above would otherwise have thrown.
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
	                    sess.getTransaction().rollback();
	                }
				} else {
		            if (trx != null) {
		                trx.rollback();
		            }
				}
			} catch (Exception exc) {
				// If the rollback itself fails, that exception is thrown and the original error is
				// only visible in the log line written above.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
	
			database.info("Rollback der Datenbank-Transaktion");
	
			// Rethrows the original HibernateException after a successful rollback, so the caller
			// sees the cause and not a wrapper.
			throw e;
		} catch (Exception ex) {
			// Reached by ParameterException and ApplicationException from the Session overload,
			// such as a missing row, and by any other failure; the rollback steps are the same as
			// for Hibernate errors.
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
	        // Closes the session whether the work succeeded or failed; an exception from close
	        // thrown inside this finally replaces any exception already on its way out, and the
	        // failed close is logged.
	        if (sess != null) {
	        	try {
	        		sess.close();
				} catch (Exception e) {
		            database.error("Session konnte nicht geschlossen werden " +
	            	               "(" + e + ")");
		            throw e;
				}
	        }
		}
	
		log.debug("Rückgabeparameter <- " + item);
	
		// Returned only after commit and close, so the object is no longer attached to an open
		// session.
		return item;
	}

	/**
	 * Methode speichert / updatet Einträge in der Tabelle 'r1316'
	 * 
	 * @param item 
	 * 		Objekt mit den Daten für die Tabelle 'r1316'
	 * @param userObject 
	 * 		Berechtigungen
	 * @throws ParameterException
	 * 		Falls Parameter nicht korrekt sind
	 * @throws HibernateException
	 * 		Falls noch nicht behandelt werdende Fehler beim Zugriff aufgetreten sind
	 * @throws Exception
	 * 		Falls noch nicht behandelt werdende Fehler aufgetreten sind
	 */
	public void saveEintrag(R1316Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception  {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only null is checked here; whether the row exists and is visible to the user is decided
		// by the Session overload.
		if ((item == null) ||
		    (userObject == null)) {
		
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") " +
                             "nicht korrekt");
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
			// Loading the existing row and updating it both happen inside the Session overload, in
			// this one transaction, and commit together.
			saveEintrag(item, userObject, sess);
	
			// When CONFIG_HIBERNATE_SESSION_FLUSH is off, the UPDATE statement is sent during this
			// commit, so database errors surface here and are handled by the catch blocks below
			// rather than inside saveEintrag.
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
		            database.error("Session konnte nicht geschlossen werden " +
	            	               "(" + e + ")");
		            throw e;
				}
	        }
		}

		log.debug("Methodenende");
	}

	/**
	 * Methode fügt Einträge in der Tabelle 'r1316' hinzu
	 * 
	 * @param item 
	 * 		Objekt mit den Daten für die Tabelle 'r1316'
	 * @param userObject 
	 * 		Berechtigungen
	 * @throws ParameterException
	 * 		Falls Parameter nicht korrekt sind
	 * @throws HibernateException
	 * 		Falls noch nicht behandelt werdende Fehler beim Zugriff aufgetreten sind
	 * @throws Exception
	 * 		Falls noch nicht behandelt werdende Fehler aufgetreten sind
	 */
	public void addEintrag(R1316Object item, UserObject userObject)
			throws ParameterException, HibernateException, Exception  {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if ((item == null) ||
		    (userObject == null)) {
		
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") " +
                             "nicht korrekt");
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
			// Inserts one row in its own transaction; if the insert fails at flush or commit, the
			// rollback below undoes it and the original exception reaches the caller.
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
		            database.error("Session konnte nicht geschlossen werden " +
	            	               "(" + e + ")");
		            throw e;
				}
	        }
		}

		log.debug("Methodenende");
	}
	
	/**
	 * Methode löscht einen Eintrag der Tabelle 'r1316' anhand der Primärschlüssel
	 * 
	 * @param id 
	 * 		Objekt mit den Primärschlüsseln
	 * @param userObject 
	 * 		Berechtigungen
	 * @throws ParameterException
	 * 		Falls Parameter nicht korrekt sind
	 * @throws HibernateException
	 * 		Falls noch nicht behandelt werdende Fehler beim Zugriff aufgetreten sind
	 * @throws Exception
	 * 		Falls noch nicht behandelt werdende Fehler aufgetreten sind
	 */
	public void deleteEintrag(R1316IdObject id, UserObject userObject)
			throws ParameterException, HibernateException, Exception  {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
	
		if ((id == null) ||
		    (userObject == null)) {
		
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") " +
                             "nicht korrekt");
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
			// The Session overload loads the row first, so an id that is missing or filtered out
			// for this user ends in an ApplicationException and a rollback instead of doing
			// nothing silently.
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
		            database.error("Session konnte nicht geschlossen werden " +
	            	               "(" + e + ")");
		            throw e;
				}
	        }
		}
	
		log.debug("Methodenende");
	}

	/**
	 * Methode lädt Einträge der Tabelle 'r1316' anhand Bland00 bzw. Blandname des Users
	 * 
	 * @param bland00
	 * 		Auswahl der Länder mit der Kennung '00'
	 * @param blandUser
	 * 		Auswahl der Länder des Users
	 * @param userObject 
	 * 		Berechtigungen
	 * @return
	 * 		Array mit den Daten der Tabelle
	 * @throws ParameterException
	 * 		Falls Parameter nicht korrekt sind
	 * @throws HibernateException
	 * 		Falls noch nicht behandelt werdende Fehler beim Zugriff aufgetreten sind
	 * @throws Exception
	 * 		Falls noch nicht behandelt werdende Fehler aufgetreten sind
	 */
	public R1316Object[] loadEintraege(boolean bland00, boolean blandUser, 
			                           UserObject userObject)
			throws ParameterException, HibernateException, Exception  {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The two flags need no check; both false is a valid call that returns every row the user
		// filter lets through.
		if (userObject == null) {
		
			log.warn("Methodenparameter userObject (" + userObject + ") " +
                             "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " +
                                                     "nicht korrekt");
		}
	
		Session sess = null;
		Transaction trx = null;
	
		R1316Object[] list = null;
	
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
			// Even this read runs in a transaction that is committed, and the session is closed,
			// before the array is returned.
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
		            database.error("Session konnte nicht geschlossen werden " +
	            	               "(" + e + ")");
		            throw e;
				}
	        }
		}
	
		log.debug("Rückgabeparameter <- " + list);
	
		// Holds the array from the Session overload: empty when nothing matched, built from the
		// list Hibernate returned.
		return list;
	}

	/**
	 * Methode löscht Einträge der Tabelle 'r1316' anhand Bland00 bzw. Blandname des Users
	 * 
	 * @param bland00
	 * 		Auswahl der Länder mit der Kennung '00'
	 * @param blandUser
	 * 		Auswahl der Länder des Users
	 * @param userObject 
	 * 		Berechtigungen
	 * @throws ParameterException
	 * 		Falls Parameter nicht korrekt sind
	 * @throws HibernateException
	 * 		Falls noch nicht behandelt werdende Fehler beim Zugriff aufgetreten sind
	 * @throws Exception
	 * 		Falls noch nicht behandelt werdende Fehler aufgetreten sind
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, 
			                    UserObject userObject)
			throws ParameterException, HibernateException, Exception  {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (userObject == null) {
		
			log.warn("Methodenparameter userObject (" + userObject + ") " +
                             "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") " +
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
			// Every row selected by the flags is deleted in this single transaction, so a failure
			// on any one row rolls back the deletions of all earlier rows; with both flags false
			// that is every row visible to the user.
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
	                if ((sess != null) &&
	                	(sess.getTransaction() != null)) {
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
		            database.error("Session konnte nicht geschlossen werden " +
	            	               "(" + e + ")");
		            throw e;
				}
	        }
		}
	
		log.debug("Methodenende");
	}

	/**
	 * Methode lädt Einträge der Tabelle 'r1316' anhand Schlüssel, Jahr, Land, ...
	 * 
	 * @param schl
	 * 		Schlüssel
	 * @param jahr
	 * 		Jahr
	 * @param bland
	 * 		Land
	 * @param refkey
	 * 		RefKey
	 * @param userObject 
	 * 		Berechtigungen
	 * @return
	 * 		Array mit den Daten der Tabelle
	 * @throws ParameterException
	 * 		Falls Parameter nicht korrekt sind
	 * @throws HibernateException
	 * 		Falls noch nicht behandelt werdende Fehler beim Zugriff aufgetreten sind
	 * @throws Exception
	 * 		Falls noch nicht behandelt werdende Fehler aufgetreten sind
	 */
	public R1316Object[] loadEintraege(String schl, String jahr, String bland, String refkey,  
                                       UserObject userObject)
	        throws ParameterException, HibernateException, Exception  {

	    log.debug("Methodenbeginn");
	    log.debug("Methodenparameter -> schl: " + schl);
	    log.debug("Methodenparameter -> jahr: " + jahr);
	    log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> refkey: " + refkey);
	    log.debug("Methodenparameter -> userObject: " + userObject);

	    // Only the user is required; each of schl, jahr, bland and refkey may be null or empty,
	    // and the Session overload then leaves that restriction out.
	    if (userObject == null) {
	        
	        log.warn("Methodenparameter userObject (" + userObject + ") " +
	                "nicht korrekt");
	        throw new ParameterException("Methodenparameter userObject (" + userObject + ") " +
	                "nicht korrekt");
	    }
	
	    Session sess = null;
	    Transaction trx = null;
	
	    R1316Object[] list = null;
	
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
	        // Same open, delegate, commit, rollback and close sequence as loadEintrag, with the
	        // four filter values passed through unchanged.
	        list = loadEintraege(schl, jahr, bland, refkey, userObject, sess);
	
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
                    if ((sess != null) &&
                        (sess.getTransaction() != null)) {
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
                    if ((sess != null) &&
                        (sess.getTransaction() != null)) {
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
	                database.error("Session konnte nicht geschlossen werden " +
	                        "(" + e + ")");
	                throw e;
	            }
	        }
	    }
	    
	    log.debug("Rückgabeparameter <- " + list);
	    
	    return list;
	}

	/*
	 * Methode lädt einen Eintrag anhand des Primärschlüssels
	 */
	public R1316Object loadEintrag(R1316IdObject id, UserObject userObject, 
			                       Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception  {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		// The Session overloads also require a non-null session, because they never open one
		// themselves.
		if ((id == null) ||
			(userObject == null) ||
		    (sess == null)) {
			
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                    				                 "nicht korrekt");
		}
		
		Criteria criteria = null;
		R1316Object item = null;
		
		try {
			log.debug("Daten aus Tabelle 'r1316' mit id " + id + " werden geladen");
			
			criteria = sess.createCriteria(R1316Object.class);	

			// The user filter from SQLBerechtigungBean is applied before the id restriction, so
			// the id lookup only sees the rows that filter leaves.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			// idEq compares the whole composite key held in R1316IdObject in one restriction.
			criteria.add(Restrictions.idEq(id));
			
			// uniqueResult returns null when no row matches and throws a HibernateException when
			// more than one does.
			item = (R1316Object)criteria.uniqueResult();
		
			// Turns an empty result into an ApplicationException, so callers get an exception and
			// never null; the equals comparison with the loaded id also rejects a result whose key
			// differs from the requested one.
			if ((item == null) ||
			    (!id.equals(item.getId()))) {
				
				log.warn("Keine Daten in Tabelle 'r1316' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'r1316' zur id " + id + " vorhanden");
			}
			
			log.debug("Daten aus Tabelle 'r1316' mit id " + id + " erfolgreich geladen");	
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			// ApplicationException and ParameterException raised inside the try also pass through
			// here and are logged at error level before being rethrown unchanged.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}

	/*
	 * Methode speichert / updatet einen Eintrag in der Tabelle 'r1316'
	 */
	public void saveEintrag(R1316Object item, UserObject userObject,  
	        				Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception  {
				
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if ((item == null) ||
			(userObject == null) ||
		    (sess == null)) {
			
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                    				                 "nicht korrekt");
		}

		R1316Object itemValue = null;
		
		try {
			// The existing row is fetched through loadEintrag with the same user and session, so
			// an id that is missing or filtered out ends in an ApplicationException before any
			// field is changed.
			log.info("Daten in Tabelle 'r1316' mit id " + item.getId() + " werden gespeichert");
			
			/* vorhandenen Eintrag holen */
			itemValue = loadEintrag(item.getId(), userObject, sess);
			
			if (itemValue == null) {
				log.warn("Daten in Tabelle 'r1316' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'r1316' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
					
			// Only sortier, ktext, ltext and jahrbis are taken from the caller's object; every
			// part of the id stays as loaded, so changing a key value such as schl or bland takes
			// a delete and an add.
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			
			// With CONFIG_SETSYSTEMAENDDAT on, the current time is always stored; with it off, the
			// caller's aenddat is kept if set. Example: flag off and a date given keeps that date,
			// flag off and aenddat null stores new Date(), flag on stores new Date() whatever was
			// passed.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}
			
			// itemValue was loaded in this session and is already attached; update schedules the
			// changed fields to be written at the next flush.
			sess.update(itemValue);

			// With CONFIG_HIBERNATE_SESSION_FLUSH on, the SQL is executed now, so database errors
			// are raised inside this method and go through its handlers; otherwise they appear at
			// the caller's commit.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			
			// clear evicts every object from the session and drops changes not yet flushed, so the
			// flush above has to come first when both flags are on; afterwards objects loaded
			// earlier in the same session are detached.
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten in Tabelle 'r1316' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/*
	 * Methode fügt einen Eintrag in der Tabelle 'r1316' hinzu
	 */
	public void addEintrag(R1316Object item, UserObject userObject,   
			               Session sess)
			throws ParameterException, HibernateException, Exception  {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Same argument rule as saveEintrag; the user is checked for null but not otherwise used
		// in this method.
		if ((item == null) ||
			(userObject == null) ||
		    (sess == null)) {
			
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                    				                 "nicht korrekt");
		}

		// A fresh object is filled from the caller's values and saved instead of the caller's
		// instance, so the passed item is never attached to the session by this method.
		R1316Object itemValue = new R1316Object();
	
		try {
			log.info("Daten in Tabelle 'r1316' werden hinzugefügt");
	
			// The whole key is taken from the caller and is not looked up before saving.
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setJahrbis(item.getJahrbis());
			
	        // Same aenddat rule as in saveEintrag: the caller's date is used only when
	        // CONFIG_SETSYSTEMAENDDAT is off and a date was given.
	        if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
	            itemValue.setAenddat(item.getAenddat());
	        } else {
	            itemValue.setAenddat(new Date());
	        }
	        
			// save makes the new object persistent; the INSERT runs at the flush below or at the
			// caller's commit.
			sess.save(itemValue);
	
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
	
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
	
			log.info("Daten in Tabelle 'r1316' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		log.debug("Methodenende");
	}

	/*
	 * Methode löscht einen Eintrag der Tabelle 'r1316' anhand des Primärschlüssels
	 */
	public void deleteEintrag(R1316IdObject id, UserObject userObject, 
			                  Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception  {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if ((id == null) ||
			(userObject == null) ||
		    (sess == null)) {
			
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") " +
                    				                 "nicht korrekt");
		}

		R1316Object itemValue = null;

		try {
			log.info("Daten aus Tabelle 'r1316' mit id " + id + " werden gelöscht");
	
			// loadEintrag applies the user filter and throws ApplicationException when the row is
			// missing, so delete below always receives a loaded, attached object.
			itemValue = loadEintrag(id, userObject, sess);
			// The DELETE statement runs at flush or commit, like the writes in saveEintrag and
			// addEintrag.
			sess.delete(itemValue);
	
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
	
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
	
			log.info("Daten aus Tabelle 'r1316' mit id " + id + " erfolgreich gelöscht");	
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
	
		log.debug("Methodenende");
	}	

	/*
	 * Methode lädt Einträge der Tabelle 'r1316' anhand Bland00 bzw. Blandname des Users
	 */
	public R1316Object[] loadEintraege(boolean bland00, boolean blandUser, 
			                           UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception  {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if ((userObject == null) ||
		    (sess == null)) {

			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") " +
                    				                 "nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R1316Object[] list = null;
		
		try {
			log.debug("Daten aus Tabelle 'r1316' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
			
			criteria = sess.createCriteria(R1316Object.class);	

			// The user filter from SQLBerechtigungBean always applies; the flag conditions below
			// can only narrow the rows it leaves.
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			// Disjunction joins the branches added below with OR, and the whole group is then
			// added to the criteria as one further condition.
			Disjunction blandOr = Restrictions.disjunction();
			// The two flags are combined with OR. bland00 alone keeps rows whose bland is "00" or
			// null. blandUser alone keeps the user's land, or, if the user has none, every row with
			// a non-null bland other than "00". With both true the rows of both are returned. With
			// both false, only the whereReferenzDaten filter applies.
			if (bland00) {
			    // like with "00" and no wildcard matches exactly that value; the null branch is
			    // needed because a SQL comparison with NULL is never true.
			    blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"),
			                                 Restrictions.isNull("id.bland")));
			}
				
			if (blandUser) {
			    if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
				    // The user's land is passed to like as it stands, so a % or _ in it would act
				    // as a SQL wildcard.
				    blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
			    } else {
			        blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")),
			                                      Restrictions.isNotNull("id.bland")));
			    }
			}
			if (bland00 || blandUser) criteria.add(blandOr);
			
			// Ordering by id.schl is applied only when CONFIG_HIBERNATE_ORDER_LIST is set;
			// otherwise the row order is whatever the database returns.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
			
			result = criteria.list();
						
			// The list is copied into an array of exactly its size; an empty result gives an empty
			// array, and list stays null only if Hibernate returned null.
			if (result != null) {
				list = (R1316Object[])result.toArray(new R1316Object[result.size()]);
			}
			
			log.debug("Daten aus Tabelle 'r1316' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");	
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

	/*
	 * Methode löscht Einträge der Tabelle 'r1316'
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, 
			                    UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception  {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if ((userObject == null) ||
		    (sess == null)) {
			
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") " +
                    				                 "nicht korrekt");
		}

		R1316Object[] list = null;
		
		try {
			// The rows to delete are chosen by the same query and flags as loadEintraege,
			// including the user filter.
			list = loadEintraege(bland00, blandUser, userObject, sess);

			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					// Entries without an id are skipped, since deleteEintrag needs the key to find
					// the row again.
					if ((list[i] != null) &&
						(list[i].getId() != null)) {
				
						log.info("Daten aus Tabelle 'r1316' mit id " + list[i].getId() + " werden gelöscht");
				
						// Only the id is used: deleteEintrag loads the row again and deletes it,
						// which still works after an earlier iteration cleared the session under
						// CONFIG_HIBERNATE_SESSION_CLEAR. A row gone between the load and this
						// call ends in an ApplicationException that stops the loop.
						deleteEintrag(list[i].getId(), userObject, sess);
						
						log.info("Daten aus Tabelle 'r1316' mit id " + list[i].getId() + " erfolgreich gelöscht");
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

	/*
	 * Methode lädt Einträge der Tabelle 'r1316' anhand Schlüssel, Jahr, Land, ...
	 */
	public R1316Object[] loadEintraege(String schl, String jahr, String bland, String refkey,
			                           UserObject userObject, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception  {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if ((userObject == null) ||
		    (sess == null)) {

			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") " +
                    				                 "nicht korrekt");
		}
		
		Criteria criteria = null;
		List result = null;
		R1316Object[] list = null;
		
		try {
			log.debug("Daten aus Tabelle 'r1316' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			
			criteria = sess.createCriteria(R1316Object.class);	

			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
			
			// like is given schl unchanged, with no added wildcards, so it matches the exact value
			// unless schl itself contains % or _.
			if (BasicFunktionBean.isNotEmpty(schl)) {
				criteria.add(Restrictions.like("id.schl", schl));
			}
			
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// Keeps rows whose range from id.jahrvon to jahrbis includes jahr, inclusive at
				// both ends, with a null end treated as open. Example: jahr "2015" keeps jahrvon
				// "2010" with jahrbis "2020" or null, and drops jahrvon "2016". The database
				// compares the values as given.
				criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
							                  Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
			}
				
			if (BasicFunktionBean.isNotEmpty(bland)) {
				// Keeps rows for the requested land, rows with land "00" and rows with no land, so
				// a land-specific row and a "00" row with the same schl can both be returned.
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), 
							                                 Restrictions.like("id.bland", "00")),
							                                 Restrictions.isNull("id.bland")));
			}
		    
		    if (BasicFunktionBean.isNotEmpty(refkey)) {
		        // refkey is matched like schl, passed to like without added wildcards.
		        criteria.add(Restrictions.like("id.refkey", refkey));
		    }  
			
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();
						
			if (result != null) {
				list = (R1316Object[])result.toArray(new R1316Object[result.size()]);
			}
			
			log.debug("Daten aus Tabelle 'r1316' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");	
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

	/*
	 * Methode ermittelt das erste Element aus einem Array mit den gesuchten Einträgen
	 */
	public R1316Object filterEintraege(R1316Object[] list, String schl, String jahr, String bland, String refkey) 
			                           throws ParameterException, ApplicationException, Exception {
	
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> refkey: " + refkey);
	
		// Only a null array is rejected; an empty array skips the loop and returns null.
		if (list == null) {
			
			log.warn("Methodenparameter list (" + list + ") " +
                     "nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") " +
                    				                 "nicht korrekt");
		}

		R1316Object item = null;
		boolean isCorrect = false;
		
		for (int i = 0; i < list.length; i ++) {
			// Skips null entries and entries without an id; it also skips every entry when schl,
			// jahr and bland are all empty, so such a call returns null even if refkey is set.
			if ((list[i] == null) ||
				(list[i].getId() == null) ||
				((!BasicFunktionBean.isNotEmpty(schl)) &&   
				 (!BasicFunktionBean.isNotEmpty(jahr)) &&
				 (!BasicFunktionBean.isNotEmpty(bland)))) {

				continue;
			}
			
			// Each row starts as a match and every check below can only set isCorrect to false, so
			// all given criteria must hold together.
			isCorrect = true;
		
			// schl must be equal exactly via String.equals, unlike the like match of the query; a
			// row with an empty schl fails whenever a schl was asked for.
			if (isCorrect &&
				BasicFunktionBean.isNotEmpty(schl) &&
				((!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl())) ||
				 (!schl.equals(list[i].getId().getSchl())))) {
					
				isCorrect = false;
			}
			
			// Drops the row when jahr lies before a filled jahrvon or after a filled jahrbis,
			// compared as numbers via convertInt; a bound that isEmpty reports as empty is no
			// limit. Example: jahr "2015" fails with jahrvon "2016" or jahrbis "2014" and passes
			// with jahrvon "2015" and jahrbis "2015".
			if (isCorrect &&
		 		BasicFunktionBean.isNotEmpty(jahr) &&
		 		((((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())) || 
						(BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))) && 
					(!BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))) || 
				 (((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())) || 
						(BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))) && 
					(!BasicFunktionBean.isEmpty(list[i].getJahrbis()))))) {
				
				isCorrect = false;
			}
			
			// The row passes when its land equals bland, is "00", or is one that isEmpty treats as
			// empty; any other land is dropped, matching the three alternatives of the query in
			// loadEintraege. Example: bland "05" keeps "05" and "00" and drops "07".
			if (isCorrect &&
				BasicFunktionBean.isNotEmpty(bland) &&
				((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())) ||
				  ((!bland.equals(list[i].getId().getBland())) &&
				   (!"00".equals(list[i].getId().getBland())))) &&
				(!BasicFunktionBean.isEmpty(list[i].getId().getBland()))) {
				
				isCorrect = false;
			}
	
			// refkey must equal the row's refkey exactly when given; unlike the other three values
			// it does not count toward the all-empty skip above.
			if (isCorrect &&
				BasicFunktionBean.isNotEmpty(refkey) &&
				((!BasicFunktionBean.isNotEmpty(list[i].getId().getRefkey())) ||
				 (!refkey.equals(list[i].getId().getRefkey())))) {
					
				isCorrect = false;
			}

			// The first entry that passes wins, so when several match, for example a land-specific
			// row and a "00" row, the result depends on the order of the array.
			if (isCorrect) {
				item = list[i];
			
				break;
		 	}
		}
		
		log.debug("Rückgabeparameter <- " + item);
	
		// null means no entry matched; that case throws no exception.
		return item;
	}

}
