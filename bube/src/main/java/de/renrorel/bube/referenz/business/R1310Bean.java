/*
 * Reads, updates, inserts and deletes rows of the r1310 reference table through Hibernate, and
 * picks a matching row from an already loaded array in memory. Each public method without a
 * Session parameter opens its own session and transaction from HibernateSessionFactory, hands the
 * work to the overload of the same name that takes a Session, commits, and on an exception rolls
 * back and rethrows before closing the session. The Session overloads run the Criteria queries and
 * the save, update and delete calls but never commit, so code that already holds a session can
 * call them to join its transaction. Every query first passes its Criteria through
 * SQLBerechtigungBean.whereReferenzDaten with the caller's UserObject, and Constants flags decide
 * flushing, clearing, ordering and how the change date is set.
 */
package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1310IdObject;
import de.renrorel.bube.referenz.object.R1310Object;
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
 * Holds no instance state, since every field is static final, so one instance can serve any number
 * of calls and serializing it carries no data.
 */
public class R1310Bean implements Serializable {

	/**
	 * Field serialVersionUID
	 */
	private static final long serialVersionUID = 4419117808093989534L;

	/**
	 * Logging-Objekt der Klasse
	 */
	private static final Logger log = Logger.getLogger(R1310Bean.class);

	/**
	 * Logging-Objekt für Datenbankzugriffe
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Konstanten f\u00fcr die Datenbanktabelle der Klasse
	 */
	public static final String DATATABLE = "r1310";

	/**
	 * Methode liest einen Datensatz aus der Tabelle r1310
	 *
	 * @param id
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @return Objekt
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1310Object loadEintrag(R1310IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Both id and userObject must be non-null; otherwise a ParameterException is thrown before
		// any session is opened.
		if ((id != null) && (userObject != null)) {
			Session sess = null;
			Transaction trx = null;

			// Objekt, das geladen werden soll (Rückgabeobjekt)
			R1310Object item = null;

			// Opening the session and beginning the transaction sit in their own try block, so a
			// failure here is logged and rethrown at once, before the block whose catch clauses
			// attempt a rollback.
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

			// Daten laden
			try {
				// Daten aus Tabelle laden
				item = this.loadEintrag(id, userObject, sess);

				// Datenbank-Transaktion committen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// Which handle commits depends on CONFIG_HIBERNATE_SESSION_GETTRANSACTION:
					// when true, the transaction currently bound to the session is committed,
					// otherwise the trx reference kept from beginTransaction; the rollback code
					// below branches on the same flag.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				// HibernateException is caught before the general Exception branch so it is logged
				// as a Hibernate error; both branches otherwise roll back the same way and rethrow
				// the exception they caught.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// Datenbank-Transaktion rückgängig machen
				try {
					// The null checks skip the rollback when no transaction handle is available;
					// sess cannot be null here, because a failed getSession or beginTransaction
					// was already rethrown above.
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
							sess.getTransaction().rollback();
						}
					} else {
						if (trx != null) {
							trx.rollback();
						}
					}
				} catch (Exception exc) {
					// If the rollback itself fails, the rollback exception is thrown in place of
					// e, which then appears only in the log line written before the rollback.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}

				database.info("Rollback der Datenbank-Transaktion");

				// Rethrowing after the rollback lets callers see the original HibernateException
				// type.
				throw e;
			}  catch (Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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
				// The session is closed on every exit from the work block, success or failure; an
				// exception from close propagates and, by Java's finally rules, replaces any
				// exception already on its way out.
				if (sess != null) {
					try {
						sess.close(); 
					} catch (Exception e) {
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// On success item holds what the Session overload returned, and it is never null
			// because that overload throws ApplicationException when no row matches.
			log.debug("Rückgabeparameter <- " + item);
			return item;
		} else { 
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode speichert einen Datensatz in der Tabelle r1310
	 *
	 * @param item
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 *
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1310Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Same open, delegate, commit or roll back, close sequence as loadEintrag; item and
		// userObject must be non-null.
		if ((item != null) && (userObject != null)) {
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

			// Daten speichern
			try {
				// The delegated call both checks that the row exists and writes it, so a missing
				// row surfaces here as ApplicationException and leads to a rollback.
				this.saveEintrag(item, userObject, sess);

				// Datenbank-Transaktion committen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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
		} else { 
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode f\u00fcgt einen Datensatz in der Tabelle r1310 hinzu
	 *
	 * @param item
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 *
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1310Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Unlike saveEintrag, nothing is loaded first, so a duplicate id is not detected by this
		// code; any rejection comes from Hibernate or the database, possibly only at commit when
		// no flush is configured.
		if ((item != null) && (userObject != null)) {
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

			// Daten speichern
			try {
				this.addEintrag(item, userObject, sess);

				// Datenbank-Transaktion committen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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
		} else { 
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode l\u00f6scht einen Datensatz aus der Tabelle r1310
	 *
	 * @param id
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 *
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1310IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// A row that does not exist, or that the criteria returned by whereReferenzDaten excludes,
		// makes the inner load throw ApplicationException, which is rolled back and rethrown here.
		if ((id != null) && (userObject != null)) {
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

			// Daten löschen
			try {
				// Any exception from the delete, including ApplicationException for a missing row,
				// leads to the rollback below.
				this.deleteEintrag(id, userObject, sess);

				// Datenbank-Transaktion committen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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
		} else { 
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode liest einen oder mehrere Datens\u00e4tze aus der Tabelle r1310 aus
	 *
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 *
	 * @return Array von Objekten
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1310Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only userObject is checked for null; the two flags are passed unchanged to the Session
		// overload, where they are combined into the bland restriction.
		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;

			// Array mit Objekten, die geladen werden sollen
			R1310Object[] list = null;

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

			// Daten laden
			try {
				// Daten aus Tabelle laden
				list = this.loadEintraege(bland00, blandUser, userObject, sess);

				// Datenbank-Transaktion committen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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

			// list is an empty array when no row matched; it stays null only if the query handed
			// back no list at all.
			log.debug("Rückgabeparameter <- " + list);
			return list;
		} else { 
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode l\u00f6scht einen oder mehrere Datens\u00e4tze aus der Tabelle r1310
	 *
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 *
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The whole bulk delete runs in one transaction, so either every matching row is removed
		// at commit or, on the first failure, the rollback undoes the deletions already issued.
		if (userObject != null) {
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

			// Daten löschen
			try {
				// All deletions share sess, so the single commit below makes them visible
				// together.
				this.deleteEintraege(bland00, blandUser, userObject, sess);

				// Datenbank-Transaktion committen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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
		} else { 
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 * Methode liest einen oder mehrere Datens\u00e4tze aus der Tabelle r1310 aus
	 *
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 *
	 * @return Array von Objekten
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1310Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Empty or null filter strings are allowed; they add no restriction in the Session
		// overload, so with all three empty every row admitted by whereReferenzDaten is returned.
		if (userObject != null) {
			Session sess = null;
			Transaction trx = null;

			// Array mit Objekten, die geladen werden sollen
			R1310Object[] list = null;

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

			// Daten laden
			try {
				// Daten aus Tabelle laden
				list = this.loadEintraege(schl, jahr, bland, userObject, sess);

				// Datenbank-Transaktion committen
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}

				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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

				// Datenbank-Transaktion rückgängig machen
				try {
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if ((sess != null) && (sess.getTransaction() != null)) {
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
		} else { 
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param id
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @param sess
	 *  von der Anwendung verwendete Hibernate-Session
	 * @return Objekt
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1310Object loadEintrag(R1310IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Requires id, userObject and sess to be non-null; the caller supplies and owns the
		// session, so this method neither begins, commits nor closes anything.
		if ((id != null) && (userObject != null) && (sess != null)) {
			Criteria criteria = null;
			R1310Object item = null;

			try {
				log.debug("Daten aus Tabelle 'r1310' mit id " + id + " werden geladen");

				// Daten holen
				criteria = sess.createCriteria(R1310Object.class);
				// whereReferenzDaten receives the new Criteria, and its return value replaces the
				// local reference, so the id restriction is added to whatever Criteria it hands
				// back.
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);
				// idEq matches the whole composite R1310IdObject key; with uniqueResult, more than
				// one match raises a Hibernate exception instead of returning the first.
				criteria.add(Restrictions.idEq(id));

				item = (R1310Object)criteria.uniqueResult();

				// A row that comes back with a different id is treated like no row at all, so
				// callers get either the exact requested record or an ApplicationException, never
				// null.
				if ((item == null) || (!id.equals(item.getId()))) {
					// OID nicht vorhanden
					log.warn("Keine Daten in Tabelle 'r1310' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle 'r1310' zur id " + id + " vorhanden");
				}

				log.debug("Daten aus Tabelle 'r1310' mit id " + id + " erfolgreich geladen");
			} catch (HibernateException e) {
				// Exceptions are only logged and rethrown here; the rollback is left to whoever
				// owns the transaction.
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + item);
			return item;
		} else { 
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param item
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @param sess
	 *  von der Anwendung verwendete Hibernate-Session
	 *
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(R1310Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Requires item, userObject and sess to be non-null; the row is looked up by item's id
		// through loadEintrag, so a missing or filtered-out row ends in ApplicationException
		// before anything is changed.
		if ((item != null) && (userObject != null) && (sess != null)) {
			R1310Object itemValue = null;

			try {
				log.info("Daten in Tabelle 'r1310' mit id " + item.getId() + " werden gespeichert");

				// Daten holen
				// Wenn der Datensatz noch nicht vorhanden ist, ist der OID ungültig
				itemValue = this.loadEintrag(item.getId(), userObject, sess);

				if (itemValue == null) {
					log.warn("Daten in Tabelle 'r1310' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'r1310' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				}

				// Nine data fields are copied from item onto the loaded instance; the id is not
				// copied, aenddat is set separately below, and properties not named here keep
				// their stored values.
				itemValue.setRefvorg(item.getRefvorg());
				itemValue.setRefspekt(item.getRefspekt());
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setVerwend(item.getVerwend());
				itemValue.setNr4bv(item.getNr4bv());
				itemValue.setNrbeart(item.getNrbeart());
				itemValue.setNrbetyp(item.getNrbetyp());
				itemValue.setAgrnr(item.getAgrnr());
				itemValue.setJahrbis(item.getJahrbis());

				// The caller's aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is false and item
				// carries a date; otherwise the current system time is stored, for example with
				// the flag false and a null date, or with the flag true and any date.
				if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}

				// Update aufrufen
				sess.update(itemValue);

				// Flushing sends the update to the database now, so database errors appear inside
				// this method rather than at commit; flush is checked before clear so that, with
				// both flags set, the update is written before clear detaches every object in the
				// session.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// SessionFlush
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Session-Cache löschen
					sess.clear();
				}

				log.info("Daten in Tabelle 'r1310' mit id " + item.getId() + " erfolgreich gespeichert");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");
		} else { 
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param item
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @param sess
	 *  von der Anwendung verwendete Hibernate-Session
	 *
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void addEintrag(R1310Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((item != null) && (userObject != null) && (sess != null)) {
			// A new R1310Object is built and saved instead of item itself, so the caller's object
			// is not the instance handed to the session.
			R1310Object itemValue =  new R1310Object();

			try {
				log.info("Daten in Tabelle 'r1310' werden hinzugef\u00fcgt");

				// Daten ergänzen
				itemValue.setId(item.getId());
				// Together with the id set above, the same nine fields as in saveEintrag are
				// copied, so here the caller fixes the full composite key of the new row.
				itemValue.setRefvorg(item.getRefvorg());
				itemValue.setRefspekt(item.getRefspekt());
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setVerwend(item.getVerwend());
				itemValue.setNr4bv(item.getNr4bv());
				itemValue.setNrbeart(item.getNrbeart());
				itemValue.setNrbetyp(item.getNrbetyp());
				itemValue.setAgrnr(item.getAgrnr());
				itemValue.setJahrbis(item.getJahrbis());

				if (!Constants.CONFIG_SETSYSTEMAENDDAT && (item.getAenddat() != null)) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}

				// Save aufrufen
				sess.save(itemValue);

				// Flushing makes an insert that the database rejects fail inside this call;
				// without it the error may only surface on a later flush or at commit.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// SessionFlush
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Session-Cache löschen
					sess.clear();
				}

				log.info("Daten in Tabelle 'r1310' erfolgreich hinzugef" + "\u00FC" + "gt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");
		} else { 
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param id
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @param sess
	 *  von der Anwendung verwendete Hibernate-Session
	 *
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(R1310IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// The row is loaded with the same criteria as loadEintrag before deletion, so an id that
		// does not match, or one excluded by whereReferenzDaten, ends in ApplicationException and
		// nothing is deleted.
		if ((id != null) && (userObject != null) && (sess != null)) {
			R1310Object itemValue = null;

			try {
				log.info("Daten aus Tabelle 'r1310' mit id " + id + " werden gel\u00f6scht");

				// Daten holen
				// Wenn der Datensatz noch nicht vorhanden ist, ist der OID ungültig
				itemValue = this.loadEintrag(id, userObject, sess);

				// Delete aufrufen
				sess.delete(itemValue);

				// Flushing issues the delete at once; a following clear detaches every object in
				// the session, including entities the caller loaded earlier in the same
				// transaction.
				if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					// SessionFlush
					sess.flush();
				}
				if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					// Session-Cache löschen
					sess.clear();
				}

				log.info("Daten aus Tabelle 'r1310' mit id " + id + " erfolgreich gel" + "\u00F6" + "scht");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Methodenende");
		} else { 
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @param sess
	 *  von der Anwendung verwendete Hibernate-Session
	 * @return Array von Objekten
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1310Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((userObject != null) && (sess != null)) {
			Criteria criteria = null;
			List result = null;
			R1310Object[] list = null;

			try {
				log.debug("Daten aus Tabelle 'r1310' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");

				// Daten holen
				criteria = sess.createCriteria(R1310Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				Disjunction blandOr = Restrictions.disjunction();
				// The bland00 and blandUser restrictions are combined with OR. With both flags set,
				// a row must meet one. With neither set, bland is not restricted.
				if (bland00) {
					// The bland00 alternative matches rows whose bland is "00" or null; LIKE
					// without wildcards acts as an equality test here.
					blandOr.add(Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland")));
				}
				if (blandUser) {
					// With a land set on the user, the blandUser alternative matches that land
					// only; for example, both flags true with land "05" admits bland "00", null
					// and "05" and nothing else.
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						blandOr.add(Restrictions.like("id.bland", userObject.getLand()));
					} else {
						// Without a land on the user, blandUser instead admits every non-null
						// bland other than "00", the exact complement of the bland00 alternative,
						// so with both flags set every row passes.
						blandOr.add(Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland")));
					}
				}
				if (bland00 || blandUser) criteria.add(blandOr);

				// Ordering by id.schl applies only when CONFIG_HIBERNATE_ORDER_LIST is set;
				// otherwise the order is whatever the database returns.
				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				result = criteria.list();

				if (result != null) {
					// toArray with a presized array yields an R1310Object[] of exactly
					// result.size() elements, empty when nothing matched.
					list = (R1310Object[])result.toArray(new R1310Object[result.size()]);
				}

				log.debug("Daten aus Tabelle 'r1310' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + list);
			return list;
		} else { 
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param bland00
	 * @param blandUser
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @param sess
	 *  von der Anwendung verwendete Hibernate-Session
	 *
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((userObject != null) && (sess != null)) {
			R1310Object[] list = null;

			try {
				// Array mit Objekten, die geladen werden sollen
				list = this.loadEintraege(bland00, blandUser, userObject, sess);

				// Each matching entry is deleted through deleteEintrag, which reloads it by id, so
				// the queried instances are used only for their ids and the loop still works after
				// CONFIG_HIBERNATE_SESSION_CLEAR has detached them.
				if (list != null) {
					for (int i = 0; i < list.length; i ++) {
						// Entries without an id are skipped; the first failing delete leaves the
						// loop through the catch clauses below and leaves the rollback to the
						// transaction owner.
						if ((list[i] != null) && (list[i].getId() != null)) {
							// Daten aus Tabelle löschen
							log.info("Daten aus Tabelle 'r1310' mit id " + list[i].getId() + " werden gel\u00f6scht");
							this.deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r1310' mit id " + list[i].getId() + " erfolgreich gel" + "\u00F6" + "scht");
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
		} else { 
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @param userObject
	 *  von der Anwendung verwendeter Benutzer
	 * @param sess
	 *  von der Anwendung verwendete Hibernate-Session
	 * @return Array von Objekten
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public R1310Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((userObject != null) && (sess != null)) {
			Criteria criteria = null;
			List result = null;
			R1310Object[] list = null;

			try {
				log.debug("Daten aus Tabelle 'r1310' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");

				// Daten holen
				criteria = sess.createCriteria(R1310Object.class);
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// Each filter adds a restriction only when isNotEmpty holds for it, and Criteria
				// joins the added restrictions with AND, so any mix of given and empty filters
				// works.
				if (BasicFunktionBean.isNotEmpty(schl)) {
					// LIKE on id.schl lets a schl containing SQL wildcards such as % match several
					// keys; without wildcards it matches exactly.
					criteria.add(Restrictions.like("id.schl", schl));
				}
				if (BasicFunktionBean.isNotEmpty(jahr)) {
					// A row covers jahr when its range is open or contains it: id.jahrvon is at
					// most jahr or null, and the plain property jahrbis is at least jahr or null;
					// for example jahrvon "2005" with no jahrbis matches jahr "2010".
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr), Restrictions.isNull("id.jahrvon")), Restrictions.or(Restrictions.ge("jahrbis", jahr), Restrictions.isNull("jahrbis"))));
				}
				if (BasicFunktionBean.isNotEmpty(bland)) {
					// Rows are kept for the requested bland, for the general value "00" and for a
					// null bland; for example, bland "05" admits "05", "00" and null.
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}

				if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}

				result = criteria.list();

				if (result != null) {
					list = (R1310Object[])result.toArray(new R1310Object[result.size()]);
				}

				log.debug("Daten aus Tabelle 'r1310' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + list);
			return list;
		} else { 
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
	}

	/**
	 *
	 * @param list
	 * @param schl
	 * @param jahr
	 * @param bland
	 * @return Objekt
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws Exception
	 */
	public R1310Object filterEintraege(R1310Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// Only a null list is rejected; an empty array simply returns null.
		if (list == null) {
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		R1310Object item = null;
		boolean isCorrect = false;

		// Filtern
		for (int i = 0; i < list.length; i ++) {
			// An entry is considered only if it and its id are non-null and at least one filter is
			// given, so with schl, jahr and bland all empty no entry qualifies and null is
			// returned.
			if (list[i] != null && list[i].getId() != null &&
				(BasicFunktionBean.isNotEmpty(schl)
				|| BasicFunktionBean.isNotEmpty(jahr)
				|| BasicFunktionBean.isNotEmpty(bland))) {

				// isCorrect starts true for each candidate, and each later check can only clear
				// it, so a check runs only while every earlier one passed.
				isCorrect = true;

				if (isCorrect) {
					// Unlike the LIKE query, schl must equal the entry's schl exactly, and an
					// entry with an empty schl is rejected whenever schl is given.
					if (BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
						isCorrect = false;
					}
				}

				if (isCorrect) {
					// Rejects the entry when jahr lies outside its range, compared as integers
					// through convertInt. If isEmpty is the opposite of isNotEmpty, each half
					// reduces to a bound that is present and violated, so missing bounds count as
					// open: with jahrvon "2010" and jahrbis "2011", jahr "2012" fails because 2012
					// > 2011, while jahrvon "2010" with no jahrbis accepts "2012".
					if (BasicFunktionBean.isNotEmpty(jahr)
						&& (((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon())
							|| BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon()))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon()))
							|| ((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis())
							|| BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis()))
							&& !BasicFunktionBean.isEmpty(list[i].getJahrbis())))) {

						isCorrect = false;
					}
				}

				if (isCorrect) {
					// Under the same assumption about isEmpty, an entry fails only when it has a
					// bland that is neither the requested one nor "00", so entries without a bland
					// pass, as in the query of loadEintraege; for example, bland "05" accepts
					// "05", "00" or none and rejects "07".
					if (BasicFunktionBean.isNotEmpty(bland)
						&& ((!BasicFunktionBean.isNotEmpty(list[i].getId().getBland())
							|| (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland())))
							&& !BasicFunktionBean.isEmpty(list[i].getId().getBland()))) {

						isCorrect = false;
					}
				}

				// The first entry in array order that passes every given check is returned, so the
				// order of the array decides which of several matches wins.
				if (isCorrect) {
					// Eintrag gefunden
					item = list[i];
					break;
				}
			}
		}

		log.debug("Rückgabeparameter <- " + item);
		// item stays null when no entry passed the checks.
		return item;
	}
}
