package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1007IdObject;
import de.renrorel.bube.referenz.object.R1007Object;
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
import org.hibernate.criterion.Criterion;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Data access for table r1007. Each method without a Session parameter opens its own session and
 * transaction, calls the overload of the same name that takes one, commits and closes. The Session
 * overloads run inside the caller's session and neither commit nor close, so several of them can
 * be made atomic together. Reads go through SQLBerechtigungBean.whereReferenzDaten, so results
 * depend on the user's permissions.
 */
public class R1007Bean implements Serializable {

	/**
	 * Only static fields exist, so a serialized instance carries no state. The value only has to
	 * stay stable for already serialized instances to load.
	 */
	private static final long serialVersionUID = -985704270822962317L;
	//Logger
	private static final Logger log = Logger.getLogger(R1007Bean.class);
	//Log for database
	private static final Logger database = Logger.getLogger("database");
	//Konstanten
	/**
	 * Datenbanktabelle
	 */
	public static final String DATATABLE = "r1007";
	
    /**
	 * Sucht den Eintrag mit der übergebenen ID und gibt ihn zurück.
	 * @param id
	 * @param userObject
	 * @return R1007Object
	 * @throws ParameterException, HibernateException, Exception 
	 */
	public R1007Object loadEintrag(R1007IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
		
		//Session und Transaktion erzeugen
		Session sess = null;
		Transaction trx = null;
		
		//Rueckgabeobjekt
		R1007Object item = null;
		
		//Session oeffnen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			// A new session and transaction are opened for this single call.
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			// HibernateException is a RuntimeException and must be caught before Exception. Both
			// are rethrown unchanged after logging.
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Session-Fehler; sollte wohl nicht vorkommen
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		//Transaktion ausfuehren
		try {
			//Allgemeine Transaktion aufrufen
			item = loadEintrag(id, userObject, sess);
			
			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				// The flag picks between the session's current transaction and the one returned by
				// beginTransaction, and rollback below follows the same flag. Even a pure read is
				// committed to end the transaction before the session is closed.
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Rollback
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					if (sess != null && sess.getTransaction() != null) {
						// A HibernateException thrown by commit also lands here, so rollback
						// follows a failed commit as well.
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				// If rollback throws, that exception is the one thrown, and the original error
				// survives only in the log.
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			// After a successful rollback the caller gets the original exception.
			// ParameterException and ApplicationException from the inner method take the next
			// branch and are rethrown the same way.
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			//Session schliessen
			try {
				if (sess != null) {
					// The session is closed on every path once it was opened. If close throws, its
					// exception replaces the return value or any exception already on its way out.
					sess.close();
				}
			} catch (Exception e) {
				//Session konnte nicht geschlossen werden
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
		}
		
		log.debug("Rückgabeparameter <- " + item);
		
		// Not null on a normal return, because the inner loadEintrag throws instead of returning
		// null.
		return item;
	}
	
	/**
	 * Speichert den Eintrag item
	 * @param item
	 * @param userObject
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void saveEintrag(R1007Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		//wird nicht korrekt aufgerufen? zurueckgehen
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		
		//Session und Transaktion erzeugen
		Session sess = null;
		Transaction trx = null;
			
		//Session oeffnen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			// Session, commit, rollback and close are handled as in loadEintrag(id, userObject).
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Session-Fehler; sollte wohl nicht vorkommen
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		//Transaktion ausfuehren
		try {
			//Allgemeine Transaktion aufrufen
			saveEintrag(item, userObject, sess);
			
			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			//Session schliessen
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				//Session konnte nicht geschlossen werden
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Fuegt den Eintrag hinzu.
	 * @param item
	 * @param userObject
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void addEintrag(R1007Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		//wird nicht korrekt aufgerufen? zurueckgehen
		if (item == null || userObject == null) {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		
		//Session und Transaktion erzeugen
		Session sess = null;
		Transaction trx = null;
			
		//Session oeffnen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			// Session, commit, rollback and close are handled as in loadEintrag(id, userObject).
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Session-Fehler; sollte wohl nicht vorkommen
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		//Transaktion ausfuehren
		try {
			//Allgemeine Transaktion aufrufen
			addEintrag(item, userObject, sess);
			
			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			//Session schliessen
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				//Session konnte nicht geschlossen werden
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Loescht den Eintrag mit der übergebenen id.
	 * @param id
	 * @param userObject
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void deleteEintrag(R1007IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		//wird nicht korrekt aufgerufen? zurueckgehen
		if (id == null || userObject == null) {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
		
		//Session und Transaktion erzeugen
		Session sess = null;
		Transaction trx = null;
			
		//Session oeffnen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			// Session, commit, rollback and close are handled as in loadEintrag(id, userObject).
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Session-Fehler; sollte wohl nicht vorkommen
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		//Transaktionen ausfuehren
		try {
			//Allgemeine Transaktion aufrufen
			deleteEintrag(id, userObject, sess);
			
			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			//Session schliessen
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				//Session konnte nicht geschlossen werden
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Sucht alle Eintraege, bei denen bland="00" (bland00=true) und/oder bland=UserObject.getLand() (blandUser=true) ist und gibt sie zurueck.
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 * @return R1007Object[]
	 * @throws ParameterException, HibernateException, Exception
	 */
	public R1007Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Only userObject is required; both flags may be false, which returns every visible row.
		if (userObject == null) {
			//userObject nicht korrekt: Methodenabbruch
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		//Session und Transaktion erzeugen
		Session sess = null;
		Transaction trx = null;
		
		//Rueckgabeobjekte
		R1007Object[] list = null;
		
		//Session oeffnen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Session-Fehler; sollte wohl nicht vorkommen
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		//Transaktion ausfuehren
		try {
			//Allgemeine Transaktion aufrufen
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			//Session schliessen
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				//Session konnte nicht geschlossen werden
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		// Null only if criteria.list() returned null; no match gives an empty array.
		return list;
	}
	
	/**
	 * Loescht alle Eintraege, bei denen bland="00" (bland00=true) und/oder bland=UserObject.getLand() (blandUser=true) ist.
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		if (userObject == null) {
			//userObject nicht korrekt: Methodenabbruch
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		//Session und Transaktion erzeugen
		Session sess = null;
		Transaction trx = null;
					
		//Session oeffnen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			// All deletes of this call share one transaction, so they are committed together or
			// rolled back together.
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Session-Fehler; sollte wohl nicht vorkommen
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		//Transaktion ausfuehren
		try {
			//Allgemeine Transaktion aufrufen
			deleteEintraege(bland00, blandUser, userObject, sess);

			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			//Session schliessen
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				//Session konnte nicht geschlossen werden
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Sucht alle Eintraege nach Kriterien.
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @param userObject
	 * @return R1007Object[]
	 * @throws ParameterException, HibernateException, Exception
	 */
	public R1007Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		
		// Only userObject is required; empty schl, jahr and bland each drop their filter.
		if (userObject == null) {
			//userObject nicht korrekt: Methodenabbruch
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		
		//Session und Transaktion erzeugen
		Session sess = null;
		Transaction trx = null;
		
		//Rueckgabeobjekte
		R1007Object[] list = null;
		
		//Session oeffnen
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Session-Fehler; sollte wohl nicht vorkommen
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		//Transaktion ausfuehren
		try {
			//Allgemeine Transaktion aufrufen
			list = loadEintraege(schl, jahr, bland, userObject, sess);
			
			//Commit
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			//Rollback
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
				//Exception, wenn Rollback fehlgeschlagen ist
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw ex;
		} finally {
			//Session schliessen
			try {
				if (sess != null) {
					sess.close();
				}
			} catch (Exception e) {
				//Session konnte nicht geschlossen werden
				database.error("Session konnte nicht geschlossen werden ("+e+")");
				throw e;
			}
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;
	}
	
	/**
	 * Transaktionen.
	 */
	
	/**
	 * Sucht den Eintrag mit der übergebenen id und gibt ihn zurück.
	 * @param id
	 * @param userObject
	 * @param sess
	 * @return R1007Object
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public R1007Object loadEintrag(R1007IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		//Criteria fuer Suche nach Daten
		Criteria criteria = null;
		
		R1007Object item = null;
		try {
			//Daten suchen
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id " + id + " werden geladen");
			
			// whereReferenzDaten is applied before the id restriction, so a row the user may not
			// see is treated exactly like a missing row.
			criteria = sess.createCriteria(R1007Object.class);
				
			//Berechtigungen und fachlichen Einschraenkungen hinzufuegen
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			//über ID gehen
			criteria.add(Restrictions.idEq(id));
			
			//schaun, ob genau ein Eintrag gefunden wurde
			item = (R1007Object) criteria.uniqueResult();
			// uniqueResult throws a HibernateException when more than one row matches, so only
			// zero or one row gets here. The equals check relies on R1007IdObject.equals comparing
			// by value. This method never returns null: a missing or hidden row ends in
			// ApplicationException, and deleteEintrag passes the result straight to sess.delete.
			if (item == null || !id.equals(item.getId())) {
				//kein oder kein passender Eintrag gefunden
				log.warn("Keine Daten in Tabelle '"+DATATABLE+"' zur id " + id + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '"+DATATABLE+"' zur id " + id + " vorhanden");
			}
			
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit id " + id + " erfolgreich geladen");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + item);
		
		return item;
	}
	
	/**
	 * Speichert den Eintrag item.
	 * @param item
	 * @param userObject
	 * @param sess
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public void saveEintrag(R1007Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R1007Object itemValue = null;

		try {
			//suche entsprechenden Eintrag
			log.info("Daten in Tabelle '"+DATATABLE+"' mit id " + item.getId() + " werden gespeichert");
			
			// Loading through loadEintrag applies the permission restrictions, so only rows the
			// user may see can be changed. A missing row throws ApplicationException from there.
			itemValue = loadEintrag(item.getId(), userObject, sess);
				
			//falls kein Eintrag gefunden wurde...
			if (itemValue == null) {
				log.warn("Daten in Tabelle '"+DATATABLE+"' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '"+DATATABLE+"' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
			}
							
			//aendern
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setRefgewae(item.getRefgewae());
			// Only sortier, ktext, ltext, refgewae and jahrbis are copied onto the loaded row. The
			// id, including schl, jahrvon and bland, stays as loaded, so changing a key field
			// takes deleteEintrag followed by addEintrag.
			itemValue.setJahrbis(item.getJahrbis());
								
			//Aenderungsdatum aktualisieren
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat()!=null) {
				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and
				// aenddat is set. In every other case the current server time is stored.
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			//Eintrag aktualisieren
			sess.update(itemValue);
			
			//Flush
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// Flushing here makes database errors from the update surface inside this method
				// and its catch blocks instead of at commit.
				sess.flush();
			}
			//Clear
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// clear detaches every object in the session, including ones the caller loaded
				// earlier in the same session. Later changes to those objects are no longer
				// tracked.
				sess.clear();
			}
			
			log.info("Daten in Tabelle '"+DATATABLE+"' mit id " + item.getId() + " erfolgreich gespeichert");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Fehler
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Fuegt einen neuen Eintrag hinzu.
	 * @param item
	 * @param userObject
	 * @param sess
	 * @throws ParameterException, HibernateException, Exception
	 */
	public void addEintrag(R1007Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}

		// A fresh object is filled and saved, so the caller's item itself is never attached to the
		// session.
		R1007Object itemValue = new R1007Object();

		try {
			//Eintrag hinzufuegen
			log.info("Daten in Tabelle '"+DATATABLE+"' werden hinzugefügt");

			//init
			itemValue.setId(item.getId());
			itemValue.setSortier(item.getSortier());
			itemValue.setKtext(item.getKtext());
			itemValue.setLtext(item.getLtext());
			itemValue.setRefgewae(item.getRefgewae());
			itemValue.setJahrbis(item.getJahrbis());
								
			//Aenderungsdatum aktualisieren
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat()!=null) {
				// Same rule as in saveEintrag: the caller's aenddat is used only when
				// CONFIG_SETSYSTEMAENDDAT is off and aenddat is set.
				itemValue.setAenddat(item.getAenddat());
			} else {
				itemValue.setAenddat(new Date());
			}

			//Eintrag speichern
			sess.save(itemValue);
			
			//Flush
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// With an id already present in the table, the insert fails when it is flushed.
				// That happens here when CONFIG_HIBERNATE_SESSION_FLUSH is set, otherwise at
				// commit.
				sess.flush();
			}
			//Clear
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			log.info("Daten in Tabelle '"+DATATABLE+"' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Fehler
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Loescht den Eintrag mit der übergebenen id.
	 * @param id
	 * @param userObject
	 * @param sess
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public void deleteEintrag(R1007IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (id == null || userObject == null || sess == null) {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R1007Object itemValue = null;
			
		try {
			//suche nach Eintrag
			log.info("Daten aus Tabelle '"+DATATABLE+"' mit id " + id + " werden gelöscht");
			
			// loadEintrag throws when the row is missing or hidden by permissions, so sess.delete
			// always receives a loaded object. A second delete of the same id ends in
			// ApplicationException.
			itemValue = loadEintrag(id, userObject, sess);
			
			//loesche Eintrag aus Tabelle
			sess.delete(itemValue);
			
			//Flush
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			//Clear
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}
			
			log.info("Daten aus Tabelle '"+DATATABLE+"' mit id " + id + " erfolgreich gelöscht");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//Exception fuer andere Fehler
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Sucht alle Eintraege, bei denen bland="00" (bland00=true) und/oder bland=UserObject.getLand() (blandUser=true) ist und gibt sie zurueck.
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 * @param sess
	 * @return R1007Object[]
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public R1007Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		//Criteria fuer Suche nach Daten
		Criteria criteria = null;
		List result = null;
		R1007Object[] list = null;
		
		try {
			//Daten suchen
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser+" werden geladen");
			
			criteria = sess.createCriteria(R1007Object.class);
				
			//Berechtigungen und fachlichen Einschraenkungen hinzufuegen
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
	
			Criterion blandCrit = null;
			Criterion userCrit = null;
			//where bland00=true
			if (bland00) {
				// With both flags set, the two bland conditions are combined with OR. Here "00"
				// and a null bland count as the same nationwide
				// case. With neither flag set, only the restrictions from whereReferenzDaten apply
				// and every visible row is returned.
				blandCrit = Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland"));
			}
			//where blandUser=true
			if (blandUser) {
				//where blandUser=true und UserObject.getLand() nicht leer
				if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
					// like without % or _ in the value matches exactly, so land "05" selects only
					// bland "05". Any wildcard characters in the land value act as patterns.
					userCrit = Restrictions.like("id.bland", userObject.getLand());
				}
				//where blandUser=true und UserObject.getLand() leer
				else {
					// With an empty land, the user flag selects every row tied to a specific
					// bland, meaning bland is set and is not "00".
					userCrit = Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland"));
				}
				blandCrit = (blandCrit == null) ? userCrit : Restrictions.or(blandCrit, userCrit);
			}
			if (blandCrit != null) {
				criteria.add(blandCrit);
			}

			//Sortierung
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// Without this flag no ORDER BY is added and the database decides the order.
				// Callers and filterEintraege then see that order.
				criteria.addOrder(Order.asc("id.schl"));
			}

			result = criteria.list();
			if (result != null) {
				// An empty result gives an empty array. list stays null only if criteria.list()
				// returns null.
				list = (R1007Object[])result.toArray(new R1007Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser+" erfolgreich geladen");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- " + list);
		
		return list;	
	}
	
	/**
	 * Loescht alle Eintraege, bei denen bland="00" (bland00=true) und/oder bland=UserObject.getLand() (blandUser=true) ist.
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 * @param sess
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// With bland00 and blandUser both false there is no bland restriction, so every row the
		// user may see is deleted.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		R1007Object[] list = null;
		
		try {
			//suche die Eintraege raus...
			list = loadEintraege(bland00, blandUser, userObject, sess);
			
			//loesche jeden einzelnen Eintrag
			if (list != null) {
				for (int i = 0; i < list.length; i++) {
					if (list[i] != null && list[i].getId() != null) {
						//Eintrag loeschen
						log.info("Daten aus Tabelle '"+DATATABLE+"' mit id " + list[i].getId() + " werden gelöscht");
	
						// Only the id is passed, so each row is reloaded under the permission
						// restrictions before it is deleted. This still works after a session
						// clear has detached the loaded array. The first failing delete stops the
						// loop; in the wrapper, all deletes of the call are then rolled back.
						deleteEintrag(list[i].getId(), userObject, sess);
						
						log.info("Daten aus Tabelle '"+DATATABLE+"' mit id " + list[i].getId() + " erfolgreich gelöscht");
					}
				}
			}
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Methodenende");
	}
	
	/**
	 * Sucht alle Eintraege nach Kriterien
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @param userObject
	 * @param sess
	 * @return R1007Object[]
	 * @throws ParameterException, ApplicationException, HibernateException, Exception
	 */
	public R1007Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		
		//wird nicht korrekt aufgerufen? zurueckgehen
		if (userObject == null || sess == null) {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		
		//Criteria fuer Suche nach Daten
		Criteria criteria = null;
		List result = null;
		R1007Object[] list = null;
		
		try {
			//Daten suchen
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
			
			criteria = sess.createCriteria(R1007Object.class);
			
			//Berechtigungen und fachlichen Einschraenkungen hinzufuegen
			criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

			//where schl LIKE schl
			if (BasicFunktionBean.isNotEmpty(schl)) {
				// schl is passed to like unchanged, so % and _ in it act as wildcards; without
				// them the match is exact.
				criteria.add(Restrictions.like("id.schl", schl));
			}
			//where jahr>=jahrvon und jahr<=jahrbis
			if (BasicFunktionBean.isNotEmpty(jahr)) {
				// A row matches when jahrvon <= jahr <= jahrbis, and a null bound counts as open.
				// jahrvon is part of the id while jahrbis is a plain property, hence the different
				// paths. The database compares on the mapped column types, not through convertInt
				// as filterEintraege does.
				criteria.add(Restrictions.and(
						Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")),
						Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis")))
				);
			}
			//where bland=bland
			if (BasicFunktionBean.isNotEmpty(bland)) {
				//where ID.Bland=bland oder ID.Bland=00 oder ID.Bland leer
				criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
			}
				
			//Sortierung
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				criteria.addOrder(Order.asc("id.schl"));
			}
		
			result = criteria.list();
			if (result != null) {
				list = (R1007Object[])result.toArray(new R1007Object[result.size()]);
			}
			log.debug("Daten aus Tabelle '"+DATATABLE+"' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
		} catch (HibernateException e) {
			//Exception fuer Hibernate-Session
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			//alle anderen Exceptions
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
				
		log.debug("Rückgabeparameter <- " + list);
		
		return list;
	}
	
	/**
	 * Filtert die uebergebenen Eintraege nach den uebergebenen Kriterien und gibt den ersten passenden zurueck.
	 * @param list
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @return R1007Object
	 * @throws ParameterException, ApplicationException, Exception 
	 */
	public R1007Object filterEintraege(R1007Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// Works only on the given array and never touches the database, so it needs no session and
		// no user. A null list throws ParameterException, and an empty list returns null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		
		//Liste mit Parametern muss uebergeben worden sein
		if (list == null) {
			log.warn("Methodenparameter list ("+list+") nicht korrekt");
			throw new ParameterException("Methodenparameter list ("+list+") nicht korrekt");
		}
		
		//Kriterien muessen gesetzt sein, sonst wird kein Eintrag zurueckgegeben
		R1007Object item = null;
		//Korrektheitsflag
		boolean isCorrect = false;
		
		for (int i = 0; i < list.length; i++) {
			//Einschraenken auf existierende Eintraege mit zumindest einem gesetzten Kriterium
			if (list[i] != null && list[i].getId() != null) {
				// If schl, jahr and bland are all empty, no entry can match and null is returned.
				// isCorrect is set back to true for every entry, so rejecting one entry does not
				// carry over to the next. The schl test below needs an exact, case-sensitive
				// equals, unlike the LIKE used in the database query.
				if (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland)) {
					//zunaechst korrekt setzen
					isCorrect = true;
						
					//teste ob Schluessel uebereinstimmen
					if (isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
						//kein Uebereinstimmen: Eintrag nicht korrekt
						isCorrect = false;
					}
					
					//Jahr
					//Anfangsjahr gesetzt und groesser als uebergebenes Jahr
					if ( ((isCorrect && BasicFunktionBean.isNotEmpty(jahr) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
							||
					//Endjahr gesetzt und kleiner als uebergebenes Jahr
					   (isCorrect && BasicFunktionBean.isNotEmpty(jahr) && (!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))
					   		) ) {   
						// Reached when a year is given and the entry's range excludes it: a
						// non-empty jahrvon above the year, or a non-empty jahrbis below it. The
						// trailing isEmpty tests keep an empty bound open, so an entry without
						// jahrvon or jahrbis is not rejected on that side. With jahr "2005",
						// jahrvon "2007" rejects, jahrbis "2004" rejects, and jahrvon "2000" with
						// an empty jahrbis passes. Both sides go through convertInt, so the years
						// are compared as ints, not as strings.
						isCorrect=false;
					}			
					
					//Bundesland pruefen
					//gesetzt und == Bundesland oder 00 (bundesweit)
					if (isCorrect && BasicFunktionBean.isNotEmpty(bland) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
						// Reached when a bland is given and the entry's bland is set but neither
						// equals it nor is "00". With bland "05", entries with "05", "00" or an
						// empty bland pass and "07" is rejected. This matches the database filter
						// in loadEintraege(schl, jahr, bland, ...).
						isCorrect = false;
					}
					
					//wenn isCorrect==true ergo alle Kriterien stimmen ueberein:
					if (isCorrect) {
						// The first entry that passes every test wins, so the result depends on
						// the order of list. Arrays from loadEintraege are sorted by id.schl only
						// when CONFIG_HIBERNATE_ORDER_LIST is set. Null entries and entries
						// without an id are skipped, and null is returned when nothing matches.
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
