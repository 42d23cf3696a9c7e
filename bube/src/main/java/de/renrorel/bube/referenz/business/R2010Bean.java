/*
 * Provides loading, searching, saving, adding and deleting of rows of the reference table r2010
 * through Hibernate Criteria queries. Each public method without a Session parameter opens a
 * session, begins a transaction, calls the matching overload that takes a Session, then commits,
 * or rolls back and rethrows on any exception, and finally closes the session. The Session
 * overloads leave transaction handling to their caller, so several of them can share one
 * transaction. Every query first passes through SQLBerechtigungBean.whereReferenzDaten with the
 * caller's UserObject, so rows outside those restrictions behave as if they did not exist.
 * filterEintraege works only on an array already in memory and does not touch the database.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R2010IdObject;
import de.renrorel.bube.referenz.object.R2010Object;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * <p><strong>Bezeichnung:</strong><br> 
 * Zugriff auf die Referenzliste r2010</p>
 */
public class R2010Bean implements Serializable {

	private static final long serialVersionUID = 4559884546564453240L;

	/** Log-Objekt */
	private static final Logger log = Logger.getLogger(R2010Bean.class);

	/** Log-Objekt für Datenbank-Transaktionen */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Holds no instance state, because every field is static, so any instance behaves the same and
	 * can be shared or serialized freely.
	 */
	public R2010Bean() {
	}
	
	/** Name der Datentabelle **/
	public static final String DATATABLE = "r2010";
		
	/**
	 * Laden des Referenzsatzes mit der Id id. 
	 * 
	 * @param id Primary key. 
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @return Referenzlistensatz.
	 * @throws ParameterException falsche Parameterübergabe. 
	 * @throws HibernateException Fehler in der Datenbank. 
	 * @throws Exception allgemeiner Fehler.
	 */
	public R2010Object loadEintrag(R2010IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Opens its own session and transaction around the Session overload of loadEintrag, so the
		// lookup runs and is committed in isolation; an id that is not found or not visible
		// surfaces as the ApplicationException from that overload after a rollback.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"id: "+id);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);

		// Both handles start as null so that the rollback and close code below can tell whether
		// they were ever obtained.
		Session sess = null;
		org.hibernate.Transaction trx = null; 
		R2010Object item = null;

		// Both arguments are required; a null for either skips all database work and ends in a
		// ParameterException instead.
		if ((id != null)&&(userObject != null)) {
			try {
				database.info("Beginn der Datenbank-Transaktion");
				// Errors while getting the session or beginning the transaction are logged and
				// rethrown here, before the second try block, so no rollback or close is attempted
				// for them.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			try {
				// Passes the session opened above, so the query runs inside the transaction just
				// begun.
				item = loadEintrag(id, userObject, sess);
				// The configuration flag only chooses which handle commits: sess.getTransaction()
				// returns the session's current transaction, which is the one begun above and also
				// held in trx.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				// A failure during the rollback itself is logged and thrown instead of the
				// exception that caused the rollback.
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
		} else {
			// Reached only when id or userObject is null; both values are put into the message to
			// show which one was missing.
			log.warn("Methodenparameter id (" + id + ") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject ("+userObject+") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Speichern des Referenzsatzes.
	 * 
	 * @param item Referenzlistensatz, der gespeichert werden soll.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void saveEintrag(R2010Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Same transaction pattern as loadEintrag; the Session overload needs an existing row with
		// item's id, otherwise its ApplicationException leads to a rollback here.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"item: "+item);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);

		Session sess = null;
		org.hibernate.Transaction trx = null;

		// Only item and userObject are checked; the fields inside item are checked by the Session
		// overload when it looks up item.getId().
		if ((item != null)&&(userObject != null)) {
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			try {
				// Load and update run in the same session and transaction, so the row read for the
				// update and the changes written back are committed together.
				saveEintrag(item, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
		} else {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * Hinzufügen eines Referenzsatzes in die Datenbank.
	 * 
	 * @param item Referenzlistensatz, der gespeichert werden soll.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void addEintrag(R2010Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps addEintrag with a Session in its own transaction, so the inserted row becomes
		// visible to other sessions only after the commit below succeeds.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"item: "+item);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);

		Session sess = null;
		org.hibernate.Transaction trx = null;	

		if ((item != null)&&(userObject != null)) {
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			try {
				// Any error from the insert, for example one raised while flushing, reaches the
				// catch blocks below and rolls back the transaction.
				addEintrag(item, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
		} else {
			log.warn("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+") oder userObject ("+userObject+") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * Löschen des Referenzsatzes.
	 * 
	 * @param id Id des Datensatzes, der gelöscht werden soll.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void deleteEintrag(R2010IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps deleteEintrag with a Session; the row is looked up and deleted in one transaction,
		// and a missing or invisible id ends in a rollback with the ApplicationException.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"id "+id);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);

		Session sess = null;
		org.hibernate.Transaction trx = null;

		if ((id != null)&&(userObject != null)) {
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			try {
				// The delete is written to the database at the latest when the commit below runs.
				deleteEintrag(id, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
		} else {
			log.warn("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+") oder userObject ("+userObject+") nicht korrekt");
		}
		log.debug("Methodenende");
	}

	/**
	 * Laden aller Referenzsätze aus der Datenbank.
	 * 
	 * @param bland00 <code>True</code>, wenn alle Datensätze für '00' geladen werden sollen.
	 * @param blandUser <code>True</code>, wenn alle Datensätze für userObject.land geladen werden sollen.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @return Liste der Referenzlistensätze.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public R2010Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Loads all rows selected by the two flags in a transaction of its own; the array comes
		// from the Session overload, including its ordering and its null-or-array result.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"bland00: "+bland00);
		log.debug("Methodenparameter -> "+"blandUser: "+blandUser);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);

		Session sess = null;
		org.hibernate.Transaction trx = null;
		R2010Object[] list = null;

		// userObject is the only required argument here; the two flags are plain booleans and
		// cannot be missing.
		if (userObject != null) {
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			try {
				// Runs the flag-based query in the session opened above; the array is returned
				// only after the commit succeeded.
				list = loadEintraege(bland00, blandUser, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
		} else {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}
	
	/**
	 * Löschen aller Referenzsätze, die der Auswahl entsprechen.
	 * 
	 * @param bland00 <code>True</code>, wenn alle Datensätze für '00' geladen werden sollen.
	 * @param blandUser <code>True</code>, wenn alle Datensätze für userObject.land geladen werden sollen.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// All matching rows are deleted inside this one transaction, so if any single delete
		// fails, the rollback below also undoes the deletes that already ran in it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"bland00: "+bland00);
		log.debug("Methodenparameter -> "+"blandUser: "+blandUser);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);

		Session sess = null;
		org.hibernate.Transaction trx = null;

		if(userObject != null) {
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			try {
				// Selection and deletion both happen through the same session and therefore see
				// the same data.
				deleteEintraege(bland00, blandUser, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
		} else {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		log.debug("Methodenende");		
	}
	
	/**
	 * Laden der Referenzsätze mit verschiedenen Kriterien.
	 * 
	 * <p>Die Suche erfolgt mit einer <code>like</code>-Klausel. Wenn bland vorgegeben ist, wird auch immer nach bland '00' geprüft.
	 * 
	 * @param schl gewünschte Schlüsselnummer bzw. <code>NULL</code>.
	 * @param jahr gewünschtes Jahr bzw. <code>NULL</code>.
	 * @param bland gewünschtes Bundesland bzw. <code>NULL</code>.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @return Liste der Referenzlistensätze.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public R2010Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		// Wraps the criteria search with schl, jahr and bland; any of them may be null or empty,
		// in which case that criterion is left out of the query.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"schl: "+schl);
		log.debug("Methodenparameter -> "+"jahr: "+jahr);
		log.debug("Methodenparameter -> "+"bland: "+bland);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);

		Session sess = null;
		org.hibernate.Transaction trx = null;
		R2010Object[] list = null;

		if (userObject != null) {
			try {
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
	
			try {
				// The returned array is read in this transaction; the commit that follows ends a
				// transaction that has made no changes.
				list = loadEintraege(schl, jahr, bland, userObject, sess);
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null)&&(sess.getTransaction() != null)) {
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
		} else {
			log.warn("Methodenparameter userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;		
	}
	
	/**
	 * Laden des Referenzsatzes mit der Id id. 
	 * 
	 * @param id Primary key. 
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @param sess Hibernate-Session.
	 * @return Referenzlistensatz.
	 * @throws ParameterException falsche Parameterübergabe. 
	 * @throws ApplicationException keine Daten zur Id vorhanden.
	 * @throws HibernateException Fehler in der Datenbank. 
	 * @throws Exception allgemeiner Fehler.
	 */
	public R2010Object loadEintrag(R2010IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Uses the caller's session and neither begins, commits nor closes anything, so the caller
		// owns the transaction and the session's lifetime.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"id: "+id);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);
		log.debug("Methodenparameter -> "+"sess: "+sess);

		Criteria criteria = null;
		R2010Object item = null;

		// A null session is treated like a missing argument and ends in a ParameterException.
		if ((id != null)&&(userObject != null)&&(sess != null)) {
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE+"' mit id " + id + " werden geladen");
				criteria = sess.createCriteria(R2010Object.class);
				// SQLBerechtigungBean adds its restrictions for userObject before the id
				// condition, so a row that exists but falls outside them is reported below as not
				// present.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				criteria.add(Restrictions.idEq(id));
				// idEq on the full composite id can match at most one row, which is what
				// uniqueResult expects.
				item = (R2010Object) criteria.uniqueResult();
				// A null result or an entity whose id differs from the requested one both end in
				// an ApplicationException, so on success this method never returns null.
				if ((item == null)||(!id.equals(item.getId()))) {
					log.warn("Keine Daten in Tabelle '" + DATATABLE+"' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE+"' zur id " + id + " vorhanden");
				}
				log.debug("Daten aus Tabelle '" + DATATABLE+"' mit id " + id + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}		
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
	
	/**
	 * Speichern des Referenzsatzes.
	 * 
	 * @param item Referenzlistensatz, der gespeichert werden soll.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @param sess Hibernate-Session.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws ApplicationException keine Daten zur Id vorhanden.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void saveEintrag(R2010Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Changes an existing row in place: it first loads the persistent entity for item's id
		// through loadEintrag, so the update obeys the same visibility restrictions as a read.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"item: "+item);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);
		log.debug("Methodenparameter -> "+"sess: "+sess);

		R2010Object itemValue = null;
		
		if ((item != null)&&(userObject != null)&&(sess != null)) {
			try {
				log.info("Daten in Tabelle '" + DATATABLE+"' mit id " + item.getId() + " werden gespeichert");
				// loadEintrag already throws ApplicationException when no row matches, so a
				// missing row stops the method here.
				itemValue = loadEintrag(item.getId(), userObject, sess);
				if(itemValue == null) {
					log.warn("Daten in Tabelle '" + DATATABLE+"' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle '" + DATATABLE+"' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				} 
				// Only sortier, ktext, ltext, jahrbis and aenddat are copied from item; the id
				// fields of the stored row are never changed by this method.
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
				// carries a value; with the flag true, or with item.getAenddat() null, the current
				// system time is stored instead.
				if ((!Constants.CONFIG_SETSYSTEMAENDDAT)&&(item.getAenddat() != null)) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}
				// The entity was loaded in this session, and update is called on it explicitly.
				sess.update(itemValue);
				// Flushing is optional by configuration; without it, the SQL may first be sent at
				// commit, so database errors can then show up in the caller's commit instead of
				// here.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// clear detaches every entity in the session, including any the caller loaded
				// earlier in the same session, not only the row updated here.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE+"' mit id " + item.getId() + " erfolgreich gespeichert");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		log.debug("Methodenende");	
	}
	
	/**
	 * Hinzufügen eines Referenzsatzes in die Datenbank.
	 * 
	 * @param item Referenzlistensatz, der gespeichert werden soll.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @param sess Hibernate-Session.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void addEintrag(R2010Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		// Builds a fresh entity instead of saving item itself, so the object the caller passed in
		// is not attached to the session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"item: "+item);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);
		log.debug("Methodenparameter -> "+"sess: "+sess);

		R2010Object itemValue = new R2010Object();
		
		// The new entity is created before this check, but it is only filled and saved when item,
		// userObject and sess are all present.
		if ((item != null)&&(userObject != null)&&(sess != null)) {
			try {
				log.info("Daten in Tabelle '" + DATATABLE+"' werden hinzugefügt");
				// The id is copied as given by the caller; this method neither generates nor
				// checks a key.
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setJahrbis(item.getJahrbis());
				// Uses the same aenddat rule as saveEintrag, for example a null aenddat in item
				// always results in the current time.
				if ((!Constants.CONFIG_SETSYSTEMAENDDAT)&&(item.getAenddat() != null)) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}
				// save schedules the insert; whether the SQL runs now or at commit depends on the
				// flush flag below.
				sess.save(itemValue);				
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten in Tabelle '" + DATATABLE+"' erfolgreich hinzugefügt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		log.debug("Methodenende");			
	}

	/**
	 * Löschen des Referenzsatzes.
	 * 
	 * @param id Id des Datensatzes, der gelöscht werden soll.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @param sess Hibernate-Session.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws ApplicationException keine Daten zur Id vorhanden.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void deleteEintrag(R2010IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes exactly one row by id within the caller's session and transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"id: "+id);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);
		log.debug("Methodenparameter -> "+"sess: "+sess);

		R2010Object itemValue = null;
		
		if ((id != null)&&(userObject != null)&&(sess != null)) {
			try {
				log.info("Daten aus Tabelle '" + DATATABLE+"' mit id " + id + " werden gelöscht");
				// Loading first makes sure the row exists and lies within the SQLBerechtigungBean
				// restrictions; otherwise loadEintrag throws ApplicationException and nothing is
				// deleted.
				itemValue = loadEintrag(id, userObject, sess);
				// The entity passed to delete is the persistent instance just loaded in this
				// session.
				sess.delete(itemValue);
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// With CONFIG_HIBERNATE_SESSION_CLEAR set, the session is emptied after every
				// single delete, which matters when this method runs inside the loop of
				// deleteEintraege.
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}
				log.info("Daten aus Tabelle '" + DATATABLE+"' mit id " + id + " erfolgreich gelöscht");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter id ("+id+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		log.debug("Methodenende");		
	}
	
	/**
	 * Laden aller Referenzsätze aus der Datenbank.
	 * 
	 * @param bland00 <code>True</code>, wenn alle Datensätze für '00' geladen werden sollen.
	 * @param blandUser <code>True</code>, wenn alle Datensätze für userObject.land geladen werden sollen.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @param sess Hibernate-Session.
	 * @return Liste der Referenzlistensätze.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public R2010Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Selects rows by two flags on top of the SQLBerechtigungBean restrictions and returns
		// them as an array.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"bland00: "+bland00);		
		log.debug("Methodenparameter -> "+"blandUser: "+blandUser);		
		log.debug("Methodenparameter -> "+"userObject: "+userObject);		
		log.debug("Methodenparameter -> "+"sess: "+sess);

		Criteria criteria = null;
		List result = null;		
		R2010Object[] list = null;
		
		if ((userObject != null)&&(sess != null)) {
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE+"' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
				criteria = sess.createCriteria(R2010Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// The disjunction collects the alternatives for id.bland and is only added to the
				// query when at least one flag is set.
				Disjunction blandOr = Restrictions.disjunction();
				// Both flags add alternatives that are combined with OR, so with both true rows
				// satisfying either part remain. With neither flag set, only the restriction from
				// whereReferenzDaten applies.
				if (bland00) {
					// With bland00 set, rows whose bland is '00' or null are accepted; like
					// without wildcard characters in the value compares like equality.
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland"))); 
				}
				if (blandUser) {
					// With a filled land, for example '05', blandUser adds rows with bland '05';
					// together with bland00 the result then holds '00', null and '05' rows.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					} else {
						// With an empty land, blandUser instead selects every row with a specific
						// bland, meaning not '00' and not null.
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
					}
				}
				if (bland00 || blandUser) criteria.add(blandOr);		
				// Ordering by id.schl is applied only when the configuration flag is set;
				// otherwise the row order is left to the database.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				result = criteria.list();
				// An empty result becomes a zero-length array; list stays null only if Hibernate
				// returned no list at all.
				if (result != null) {
					// toArray with an array of the exact size fills and returns that typed array,
					// so the cast to R2010Object[] holds.
					list = (R2010Object[])result.toArray(new R2010Object[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE+"' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Löschen aller Referenzsätze, die der Auswahl entsprechen.
	 * 
	 * @param bland00 <code>True</code>, wenn alle Datensätze für '00' geladen werden sollen.
	 * @param blandUser <code>True</code>, wenn alle Datensätze für userObject.land geladen werden sollen.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @param sess Hibernate-Session.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws ApplicationException keine Daten zur Id vorhanden.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Deletes every row that loadEintraege with the same flags and userObject would return,
		// inside the caller's transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"bland00: "+bland00);		
		log.debug("Methodenparameter -> "+"blandUser: "+blandUser);		
		log.debug("Methodenparameter -> "+"userObject: "+userObject);		
		log.debug("Methodenparameter -> "+"sess: "+sess);

		R2010Object[] list = null;
		
		if ((userObject != null)&&(sess != null)) {
			try {
				// With both flags false, the selection is limited only by whereReferenzDaten, so
				// every visible row is deleted.
				list = loadEintraege(bland00, blandUser, userObject, sess);
				if (list != null) {
					for (int i = 0; i < list.length; i++) {
						// Entries without an id are skipped, because deleteEintrag needs an id to
						// look up the row again.
						if ((list[i] != null)&&(list[i].getId() != null)) {
							log.info("Daten aus Tabelle '" + DATATABLE+"' mit id " + list[i].getId() + " werden gelöscht");
							// Each row is loaded again by id in deleteEintrag before it is
							// deleted; only the id of the element in the array is used, so
							// clearing the session inside that call does not affect the loop.
							deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle '" + DATATABLE+"' mit id " + list[i].getId() + " erfolgreich gelöscht");
						}
					}				
				}
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		log.debug("Methodenende");		
	}
	
	/**
	 * Laden der Referenzsätze mit verschiedenen Kriterien.
	 * 
	 * <p>Die Suche erfolgt mit einer <code>like</code>-Klausel. Wenn bland vorgegeben ist, wird auch immer nach bland '00' geprüft.
	 * 
	 * @param schl gewünschte Schlüsselnummer bzw. <code>NULL</code>.
	 * @param jahr gewünschtes Jahr bzw. <code>NULL</code>.
	 * @param bland gewünschtes Bundesland bzw. <code>NULL</code>.
	 * @param userObject Besitzobjekt für die Absicherung der Berechtigungen
	 * @param sess Hibernate-Session.
	 * @return Liste der Referenzlistensätze.
	 * @throws ParameterException falsche Parameterübergabe.
	 * @throws HibernateException Fehler in der Datenbank.
	 * @throws Exception allgemeiner Fehler
	 */
	public R2010Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		// Searches with optional criteria; each of schl, jahr and bland is added to the query only
		// when isNotEmpty accepts it.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"schl: "+schl);
		log.debug("Methodenparameter -> "+"jahr: "+jahr);
		log.debug("Methodenparameter -> "+"bland: "+bland);
		log.debug("Methodenparameter -> "+"userObject: "+userObject);
		log.debug("Methodenparameter -> "+"sess: "+sess);

		Criteria criteria = null;
		List result = null;		
		R2010Object[] list = null;
		
		if ((userObject != null)&&(sess != null)) {
			try {
				log.debug("Daten aus Tabelle '" + DATATABLE+"' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
				criteria = sess.createCriteria(R2010Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// schl is used as a like pattern, so a value with SQL wildcards such as '%'
				// matches several keys, while a plain value matches like equality.
				if (BasicFunktionBean.isNotEmpty(schl)) {
					criteria.add(Restrictions.like("id.schl", schl));
				}
				// A row matches the year when id.jahrvon is missing or not above jahr, and jahrbis
				// is missing or not below jahr; the comparison is done by the database on the
				// mapped column types.
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// Example: jahr '12' with jahrvon '10' and jahrbis null passes both halves,
					// while jahrbis '11' would fail the second half.
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				// A given bland also accepts rows with bland '00' or null, so for bland '05' rows
				// with '05', '00' and null are returned, but not '07'.
				if (BasicFunktionBean.isNotEmpty(bland)) {
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				// The result is converted as in the flag-based loadEintraege, with a zero-length
				// array for no matches.
				result = criteria.list();
				if (result != null) {
					list = (R2010Object[])result.toArray(new R2010Object[result.size()]);
				}
				log.debug("Daten aus Tabelle '" + DATATABLE+"' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		} else {
			log.warn("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;		
	}
	
	/**
	 * Filtern der Referenzsätze nach verschiedenen Kriterien.
	 * 
	 * @param list Liste der zu filternden Referenzlistensätze.
	 * @param schl gewünschte Schlüsselnummer bzw. <code>NULL</code>.
	 * @param jahr gewünschtes Jahr bzw. <code>NULL</code>.
	 * @param bland gewünschtes Bundesland bzw. <code>NULL</code>.
	 * @return Referenzsatz, der auf die Suche passt bzw. <code>NULL</code>.
	 * @throws ParameterException falsche Parameterübergabe. 
	 * @throws ApplicationException Anwendungsfehler.
	 * @throws Exception allgemeine Fehler.
	 */
	public R2010Object filterEintraege(R2010Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		// Picks the first element of list that meets all given criteria, without any database
		// access; the checks are exact comparisons, unlike the like clauses of the database
		// search.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> "+"list: "+list);
		log.debug("Methodenparameter -> "+"schl: "+schl);
		log.debug("Methodenparameter -> "+"jahr: "+jahr);
		log.debug("Methodenparameter -> "+"bland: "+bland);

		// item stays null when no element matches, which is the normal "not found" answer of this
		// method.
		R2010Object item = null;
		boolean isCorrect = false;
		
		// Only a null array is rejected; an empty array simply returns null.
		if (list != null) {
			for (int i = 0; i < list.length; i++) {
				// Elements are checked only when at least one of schl, jahr or bland is given;
				// with all three empty, no element can be chosen and the result is null.
				if ((list[i] != null)&&(list[i].getId() != null)&&((BasicFunktionBean.isNotEmpty(schl))||(BasicFunktionBean.isNotEmpty(jahr))||(BasicFunktionBean.isNotEmpty(bland)))) {
					// isCorrect is set anew for each element, and each check below can only turn
					// it to false.
					isCorrect = true;
					// schl must equal the element's schl exactly; an element with an empty schl
					// never matches a given schl.
					if ((isCorrect)&&(BasicFunktionBean.isNotEmpty(schl))&&(!((BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()))&&(schl.equals(list[i].getId().getSchl())))))  {
						isCorrect = false;
					}
					// Jahr ausserhalb des Bereichs jahrvon bis jahrbis
					if ((isCorrect)&&(BasicFunktionBean.isNotEmpty(jahr))&&((((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()))||(BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())))&&(!BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())))||(((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis()))||(BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())))&&(!BasicFunktionBean.isEmpty(list[i].getJahrbis()))))) {
						isCorrect = false;
					}
					// Bundesland passt weder direkt noch ueber '00'
					if ((isCorrect)&&(BasicFunktionBean.isNotEmpty(bland))&&((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()))||((!bland.equals(list[i].getId().getBland()))&&(!"00".equals(list[i].getId().getBland()))))&&(!BasicFunktionBean.isEmpty(list[i].getId().getBland()))) {
						isCorrect = false;
					}
					// Stopping at the first match makes the order of list decide which of several
					// matching elements is returned.
					if (isCorrect) {
						item = list[i];
						break;
					}
				}
			}
		} else {
			// A null array is a caller error and is reported with a ParameterException rather than
			// a null result.
			log.warn("Methodenparameter list ("+list+") nicht korrekt");
			throw new ParameterException("Methodenparameter list ("+list+") nicht korrekt");
		}
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}	
	
}
