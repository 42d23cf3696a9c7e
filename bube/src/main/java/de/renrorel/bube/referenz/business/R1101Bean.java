package de.renrorel.bube.referenz.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.referenz.object.R1101IdObject;
import de.renrorel.bube.referenz.object.R1101Object;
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
 * Datenbankzugriffe der Tabelle 'r1101':
 *	laden eines Eintrags nach Id
 *	speichern eines Eintrags
 *	hinzufügen eines Eintrags
 *	löschen eines Eintrags nach Id + nach Bland0 + nach BlandUser
 *	laden von Einträgen nach Bland0 bzw. nach BlandUser
 *	laden von Einträgen nach Schl + nach Jahr + nach Bland
 *	filtern von Einträgen nach Schl + nach Jahr + nach Bland
 */

public class R1101Bean implements Serializable {

	/**
	 * Public methods without a Session parameter manage their own transaction. Those with a
	 * Session work inside the caller's transaction and never commit or close it.
	 */
	private static final long serialVersionUID = 2406814547554918069L;

	private static final Logger log = Logger.getLogger(R1101Bean.class);
	/**
	 * Transaction begin, commit, rollback and Hibernate errors go to the "database" logger. Other
	 * messages go to the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	public static final String DATATABLE = "r1101";

	/**
	 * lädt ein Daten aus der Tabelle 'r1101' mit der übergebenen Id
	 * Hibernate-Transaktion wird hier gestartet
	 *
	 * @param R1101IdObject id - ID des Daten-Objekts
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 *
	 * @throws ParameterException wenn ein Parameter (id oder userObject) null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 *
	 * @return R1101Object das geladene bzw. gefundene Daten-Objekt
	 */
	public R1101Object loadEintrag(R1101IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// wenn id oder userObject fehlt
		if(id == null || userObject == null) {
			// keine Daten können geladen werden
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			// Tansaktion wird gestartet
			Session sess = null;
			// This public variant opens its own session and transaction and always closes the
			// session. The overload taking a Session runs inside a caller's session and never
			// commits. Opening and beginning sit in their own try, so a failure there is rethrown
			// without a rollback attempt.
			Transaction trx = null;
			R1101Object item = null;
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
				// Aufruf der Bean-Methode mit der aktuellen Datenbank-Session
				item = this.loadEintrag(id, userObject, sess);
				// Transaktion wird beendet
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// Both branches commit the same transaction started above.
					// CONFIG_HIBERNATE_SESSION_GETTRANSACTION only chooses whether it is reached
					// through the session or through the handle kept in trx.
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					// If the rollback itself fails, its exception is thrown instead of the
					// original one. The original error is then only in the log.
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Hibernate-Session wird geschlossen
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						// An exception thrown from this finally block replaces the return value or
						// any exception already on its way out.
						throw e;
					}
				}
			}

			// fertig mit der Methode
			log.debug("Rückgabeparameter <- " + item);
			// item is never null here, because the overload throws ApplicationException when no
			// row is found.
			return item;
		}
	}

	/**
	 * speichert einen Eintrag in der Tabelle 'r1101'
	 * Hibernate-Transaktion wird hier gestartet
	 *
	 * @param R1101Object item - Daten-Objekt, was gespeichert werden soll
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 *
	 * @throws ParameterException wenn ein Parameter (item oder userObject) null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void saveEintrag(R1101Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// wenn item oder userObject fehlt
		if(item == null || userObject == null) {
			// es können keine Daten gespeichert werden
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			// Tansaktion wird gestartet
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
				// Aufruf der Bean-Methode mit der aktuellen Datenbank-Session
				this.saveEintrag(item, userObject, sess);
				// Transaktion wird beendet
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Hibernate-Session wird geschlossen
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * hinzufügen eines Eintrags in der Tabelle 'r1101'
	 * Hibernate-Transaktion wird hier gestartet
	 *
	 * @param R1101Object item - Daten-Objekt, was hinzugefügt werden soll
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 *
	 * @throws ParameterException wenn ein Parameter (item oder userObject) null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void addEintrag(R1101Object item, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// wenn item oder userObject fehlt
		if(item == null || userObject == null) {
			// es können keine Daten hinzugefügt werden
			log.warn("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ") oder userObject (" + userObject + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			// Tansaktion wird gestartet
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
				// Aufruf der Bean-Methode mit der aktuellen Datenbank-Session
				this.addEintrag(item, userObject, sess);
				// Transaktion wird beendet
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Hibernate-Session wird geschlossen
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * löscht ein Daten aus der Tabelle 'r1101' mit der übergebenen Id
	 * Hibernate-Transaktion wird hier gestartet
	 *
	 * @param R1101IdObject id - ID des Daten-Objekts
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 *
	 * @throws ParameterException wenn ein Parameter (id oder userObject) null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void deleteEintrag(R1101IdObject id, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// wenn id oder userObject fehlt
		if(id == null || userObject == null) {
			// es kann kein Daten gelöscht werden
			log.warn("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + ") oder userObject (" + userObject + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			// Tansaktion wird gestartet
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
				// Aufruf der Bean-Methode mit der aktuellen Datenbank-Session
				this.deleteEintrag(id, userObject, sess);
				// Transaktion wird beendet
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Hibernate-Session wird geschlossen
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * lädt Daten aus der Tabelle 'r1101' mit der übergebenen Bland0 bzw. BlandUser
	 * Hibernate-Transaktion wird hier gestartet
	 *
	 * @param boolean bland00 - wenn true, dann sollen Daten zum Bland00 mitgeliefert werden
	 * @param boolean blandUser - wenn true, dann sollen Daten zum BlandUser mitgeliefert werden
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 *
	 * @throws ParameterException wenn userObject null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 *
	 * @return R1101Object[] die geladenen bzw. gefundenen Daten-Objekte
	 */
	public R1101Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// wenn userObject fehlt
		if(userObject == null) {
			// es können keine Daten gefunden werden
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			// Tansaktion wird gestartet
			Session sess = null;
			Transaction trx = null;
			R1101Object[] list = null;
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
				// Aufruf der Bean-Methode mit der aktuellen Datenbank-Session
				list = this.loadEintraege(bland00, blandUser, userObject, sess);
				// Transaktion wird beendet
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Hibernate-Session wird geschlossen
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// fertig mit der Methode
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}

	/**
	 * löscht Daten aus der Tabelle 'r1101' mit der übergebenen Bland0 bzw. BlandUser
	 * Hibernate-Transaktion wird hier gestartet
	 *
	 * @param boolean bland00 - wenn true, dann sollen Daten zum Bland00 mitgeliefert werden
	 * @param boolean blandUser - wenn true, dann sollen Daten zum BlandUser mitgeliefert werden
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 *
	 * @throws ParameterException wenn userObject null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// wenn userObject fehlt
		if(userObject == null) {
			// es kann keine Daten gelöscht werden
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			// Tansaktion wird gestartet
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
				// Aufruf der Bean-Methode mit der aktuellen Datenbank-Session
				this.deleteEintraege(bland00, blandUser, userObject, sess);
				// Transaktion wird beendet
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Hibernate-Session wird geschlossen
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * lädt Daten aus der Tabelle 'r1101' mit dem übergebenen Schl bzw. Jahr bzw. Bland
	 * Hibernate-Transaktion wird hier gestartet
	 *
	 * @param String schl - Schlüssel, wonach gesucht wird
	 * @param String jahr - Jahr, nacheinem gesucht wird
	 * @param String bland - Bland, nacheinem gesucht wird
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 *
	 * @throws ParameterException wenn userObject null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 *
	 * ACHTUNG: list enthält auch Daten für Bland 00!
	 *
	 * @return R1101Object[] die geladenen bzw. gefundenen Daten-Objekte
	 */
	public R1101Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// wenn userObject fehlt
		if(userObject == null) {
			// es können keine Daten gefunden werden
			log.warn("Methodenparameter userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			// Tansaktion wird gestartet
			Session sess = null;
			Transaction trx = null;
			R1101Object[] list = null;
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
				// Aufruf der Bean-Methode mit der aktuellen Datenbank-Session
				list = this.loadEintraege(schl, jahr, bland, userObject, sess);
				// Transaktion wird beendet
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					sess.getTransaction().commit();
				} else {
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch(Exception ex) {
				database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				// versuche Transaktions-Rollback durchzuführen
				try {
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
						if(sess != null && sess.getTransaction() != null) {
							sess.getTransaction().rollback();
						}
					} else {
						if(trx != null) {
							trx.rollback();
						}
					}
				} catch(Exception exc){
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally {
				// Hibernate-Session wird geschlossen
				if(sess != null) {
					try {
						sess.close();
					} catch(Exception e){
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
						throw e;
					}
				}
			}

			// fertig mit der Methode
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}

	/**
	 * lädt einen Eintrag aus der Tabelle 'r1101' mit der übergebenen Id
	 *
	 * @param R1101IdObject id - ID des Daten-Objekts
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 * @param Session sess - aktuelle Hibernate-Session
	 *
	 * @throws ParameterException wenn ein Parameter (id oder userObject oder sess) null ist
	 * @throws ApplicationException wenn die Daten-Objekte nicht gefunden wurden
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 *
	 * @return R1101Object das geladene bzw. gefundene Daten-Objekt
	 */
	public R1101Object loadEintrag(R1101IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// wenn id oder userObject oder sess fehlt
		if(id == null || userObject == null || sess == null) {
			// kein Daten-Objekt kann gefunden werden
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			Criteria criteria = null;
			R1101Object item = null;
			try {
				log.debug("Daten aus Tabelle 'r1101' mit id " + id + " werden geladen");
				// Criteria für die Session erstellen
				criteria = sess.createCriteria(R1101Object.class);

				// Berechtigungsabfragen wird dem SQL-Statement hinzugefügt
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// Id wird dem SQL-Statement hinzugefügt
				criteria.add(Restrictions.idEq(id));
				// Daten-Objekt wird geladen
				item = (R1101Object)criteria.uniqueResult();

				// uniqueResult throws a HibernateException if more than one row matches. A row
				// that exists but is hidden by the permission filter yields null here. That leads
				// to ApplicationException, the same as a missing row. saveEintrag and
				// deleteEintrag inherit this, so they never touch rows outside the user's
				// permission.
				if(item == null || !id.equals(item.getId())) {
					// einen Fehler ausgeben - das Id-Objekt wurde nicht gefunden
					log.warn("Keine Daten in Tabelle 'r1101' zur id " + id + " vorhanden");
					throw new ApplicationException("Keine Daten in Tabelle 'r1101' zur id " + id + " vorhanden");
				}
				log.debug("Daten aus Tabelle 'r1101' mit id " + id + " erfolgreich geladen");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// fertig mit der Methode
			log.debug("Rückgabeparameter <- " + item);
			return item;
		}
	}

	/**
	 * speichert einen Eintrag in der Tabelle 'r1101'
	 *
	 * @param R1101Object item - Daten-Objekt, was gespeichert werden soll
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 * @param Session sess - aktuelle Hibernate-Session
	 *
	 * @throws ParameterException wenn ein Parameter (item oder userObject oder sess) null ist
	 * @throws ApplicationException wenn die Daten-Objekte nicht gefunden wurden
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void saveEintrag(R1101Object item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// wenn item oder userObject oder sess fehlt
		if(item == null || userObject == null || sess == null) {
			// es können keine Daten gespeichert werden
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			R1101Object itemValue = null;
			try {
				log.info("Daten in Tabelle 'r1101' mit id " + item.getId() + " werden gespeichert");
				// das Daten-Objekt wird anhand seiner Id geladen
				itemValue = this.loadEintrag(item.getId(), userObject, sess);

				if(itemValue == null) {
					log.warn("Daten in Tabelle 'r1101' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
					throw new ApplicationException("Daten in Tabelle 'r1101' mit id " + item.getId() + " nicht oder nicht mehr vorhanden");
				}
				// Objekt wird geändert
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setEepflich(item.getEepflich());
				itemValue.setJahrbis(item.getJahrbis());
				// The caller's Aenddat is kept only when CONFIG_SETSYSTEMAENDDAT is off and the
				// value is not null. In every other case the current time is written.
				if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}
				// Ändern im Hibernate-Objekt
				sess.update(itemValue);
				// With CONFIG_HIBERNATE_SESSION_FLUSH off, the update is sent at commit. Errors
				// from it then surface in the wrapper's commit, not here.
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Session.clear evicts all objects and cancels pending changes that have not been
				// flushed. The flush must therefore come first. With
				// CONFIG_HIBERNATE_SESSION_CLEAR on and CONFIG_HIBERNATE_SESSION_FLUSH off, the
				// update is dropped before commit.
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle 'r1101' mit id " + item.getId() + " erfolgreich gespeichert");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * hinzufügen eines Eintrags in der Tabelle 'r1101'
	 *
	 * @param R1101Object item - Daten-Objekt, was hinzugefügt werden soll
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 * @param Session sess - aktuelle Hibernate-Session
	 *
	 * @throws ParameterException wenn ein Parameter (item oder userObject oder sess) null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void addEintrag(R1101Object item, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {

		// userObject must not be null but is not read further here. Unlike the loaders, no
		// permission restriction takes part in the insert.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// wenn item oder userObject oder sess fehlt
		if(item == null || userObject == null || sess == null) {
			// es können keine Daten hinzugefügt werden
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			R1101Object itemValue = new R1101Object();
			try {
				log.info("Daten in Tabelle 'r1101' werden hinzugefügt");
				// The key is taken from item as given; nothing here generates or checks it. A key
				// that already exists surfaces as a HibernateException from save, flush or commit,
				// and the public wrapper rolls back.
				itemValue.setId(item.getId());
				itemValue.setSortier(item.getSortier());
				itemValue.setKtext(item.getKtext());
				itemValue.setLtext(item.getLtext());
				itemValue.setEepflich(item.getEepflich());
				itemValue.setJahrbis(item.getJahrbis());
				// Same rule as in saveEintrag: the caller's Aenddat counts only if
				// CONFIG_SETSYSTEMAENDDAT is off and it is set. Otherwise the current time is
				// used.
				if(!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
					itemValue.setAenddat(item.getAenddat());
				} else {
					itemValue.setAenddat(new Date());
				}
				// Hinzufügen im Hibernate-Objekt
				sess.save(itemValue);
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Clearing cancels the pending insert unless the flush above ran first. The same
				// ordering rule applies as in saveEintrag.
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten in Tabelle 'r1101' erfolgreich hinzugefügt");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * löscht einen Eintrag aus der Tabelle 'r1101' mit der übergebenen Id
	 *
	 * @param R1101IdObject id - ID des Daten-Objekts
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 * @param Session sess - aktuelle Hibernate-Session
	 *
	 * @throws ParameterException wenn ein Parameter (id oder userObject oder sess) null ist
	 * @throws ApplicationException wenn die Daten-Objekte nicht gefunden wurden
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void deleteEintrag(R1101IdObject id, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> id: " + id);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// wenn id oder userObject oder sess fehlt
		if(id == null || userObject == null || sess == null) {
			// es kann kein Daten-Objekt gelöscht werden
			log.warn("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter id (" + id + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");

		} else {
			// Modus: normale Ausführung

			R1101Object itemValue = null;
			try {
				log.info("Daten aus Tabelle 'r1101' mit id " + id + " werden gelöscht");
				// Daten-Objekt wird anhand seiner Id geladen
				itemValue = this.loadEintrag(id, userObject, sess);
				// das Daten-Objekt wird gelöscht
				sess.delete(itemValue);
				if(Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
					sess.flush();
				}
				// Clearing before the delete is flushed cancels it. Keep the flush ahead of the
				// clear.
				if(Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
					sess.clear();
				}

				log.info("Daten aus Tabelle 'r1101' mit id " + id + " erfolgreich gelöscht");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * lädt Daten aus der Tabelle 'r1101' mit der übergebenen Bland0 bzw. BlandUser
	 *
	 * @param boolean bland00 - wenn true, dann sollen Daten zum Bland00 mitgeliefert werden
	 * @param boolean blandUser - wenn true, dann sollen Daten zum BlandUser mitgeliefert werden
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 * @param Session sess - aktuelle Hibernate-Session
	 *
	 * @throws ParameterException wenn ein Parameter (userObject oder sess) null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 *
	 * @return R1101Object[] die geladenen bzw. gefundenen Daten-Objekte
	 */
	public R1101Object[] loadEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		// The three cases: bland00 alone gives the federal rows ('00' or null). blandUser alone
		// gives the user's state, or all states when the user has no land. Neither flag gives all
		// permitted rows.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// wenn userObject oder sess fehlt
		if(userObject == null || sess == null) {
			// es kann keine Daten gefunden werden
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			// Modus: normale Ausführung

			Criteria criteria = null;
			List result = null;
			R1101Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r1101' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " werden geladen");
				// Criteria für die Session erstellen
				criteria = sess.createCriteria(R1101Object.class);

				// Berechtigungsabfragen wird dem SQL-Statement hinzugefügt
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// Bland00 wird dem SQL-Statement hinzugefügt
				Criterion blandCriterion = null;
				if(bland00) {
					// The bland00 and blandUser conditions are joined with OR, so with both flags
					// true the federal rows and the user's state rows are returned together.
					blandCriterion = Restrictions.or(Restrictions.like("id.bland", "00"), Restrictions.isNull("id.bland"));
				}
				// wenn Daten für den aktuellen Benutzer
				if(blandUser) {
					Criterion userCriterion = null;
					// wenn Bundesland des Benutzers vorhanden ist
					// --> nur Daten für dieses Bundesland
					if (BasicFunktionBean.isNotEmpty(userObject.getLand())) {
						// Without a '%' in the user land, like behaves as equality. The else
						// branch then drops both '00' and null rows, leaving the rows of every
						// state the permission filter lets through.
						userCriterion = Restrictions.like("id.bland", userObject.getLand());
					} else {
						// --> keine Daten des Bundes (Bland 00)
						userCriterion = Restrictions.and(Restrictions.not(Restrictions.like("id.bland", "00")), Restrictions.isNotNull("id.bland"));
					}
					blandCriterion = (blandCriterion == null) ? userCriterion : Restrictions.or(blandCriterion, userCriterion);
				}
				if(blandCriterion != null) {
					criteria.add(blandCriterion);
				}

				// Without CONFIG_HIBERNATE_ORDER_LIST the database decides the row order.
				if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				// Daten-Objekte werden geladen
				result = criteria.list();
				if(result != null) {
					// A query without matches gives an empty list and thus an empty array. Null is
					// returned only if list() itself returned null.
					list = (R1101Object[])result.toArray(new R1101Object[result.size()]);
				}

				log.debug("Daten aus Tabelle 'r1101' mit Bland00 " + bland00 + " bzw. BlandUser " + blandUser + " erfolgreich geladen");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			// fertig mit der Methode
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}

	/**
	 * löscht Daten aus der Tabelle 'r1101' mit der übergebenen Bland0 bzw. BlandUser
	 *
	 * @param boolean bland00 - wenn true, dann sollen Daten zum Bland00 mitgeliefert werden
	 * @param boolean blandUser - wenn true, dann sollen Daten zum BlandUser mitgeliefert werden
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 * @param Session sess - aktuelle Hibernate-Session
	 *
	 * @throws ParameterException wenn ein Parameter (userObject oder sess) null ist
	 * @throws ApplicationException wenn die Daten-Objekte nicht gefunden wurden
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 */
	public void deleteEintraege(boolean bland00, boolean blandUser, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> bland00: " + bland00);
		log.debug("Methodenparameter -> blandUser: " + blandUser);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// wenn userObject oder sess fehlt
		if(userObject == null || sess == null) {
			// es kann keine Daten gelöscht werden
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			// Modus: normale Ausführung

			R1101Object[] list = null;
			try {
				// Daten-Objekte werden geladen
				list = this.loadEintraege(bland00, blandUser, userObject, sess);
				if(list != null) {
					// A null array from the loader deletes nothing.
					for(int i = 0;i < list.length; i++) {
						// Each row is deleted through deleteEintrag, which reloads it by id with
						// the permission filter. All deletions share the caller's session and
						// transaction. Through the public wrapper, a failure on one row therefore
						// rolls back the ones already deleted.
						if(list[i] != null && list[i].getId() != null) {
							log.info("Daten aus Tabelle 'r1101' mit id " + list[i].getId() + " werden gelöscht");
							// das Daten-Objekt wird gelöscht
							this.deleteEintrag(list[i].getId(), userObject, sess);
							log.info("Daten aus Tabelle 'r1101' mit id " + list[i].getId() + " erfolgreich gelöscht");
						}
					}
				}
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			// fertig mit der Methode
			log.debug("Methodenende");
		}
	}

	/**
	 * lädt Daten aus der Tabelle 'r1101' mit dem übergebenen Schl bzw. Jahr bzw. Bland
	 *
	 * @param String schl - Schlüssel, wonach gesucht wird
	 * @param String jahr - Jahr, nacheinem gesucht wird
	 * @param String bland - Bland, nacheinem gesucht wird
	 * @param UserObject userObject - enthält Userdaten (z.B. Land)
	 * @param Session sess - aktuelle Hibernate-Session
	 *
	 * @throws ParameterException wenn ein Parameter (userObject oder sess) null ist
	 * @throws HibernateException wenn ein Hibernate-Fehler bei den Datenbankzugriffen auftritt
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 *
	 * ACHTUNG: list enthält auch Daten für Bland 00!
	 *
	 * @return R1101Object[] die geladenen bzw. gefundenen Daten-Objekte
	 */
	public R1101Object[] loadEintraege(String schl, String jahr, String bland, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {

		// Empty schl, jahr or bland add no restriction. With all three empty, every row the
		// permission filter allows is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// wenn userObject oder sess fehlt
		if(userObject == null || sess == null) {
			// keine Daten können gefunden werden
			log.warn("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		} else {
			// Modus: normale Ausführung

			Criteria criteria = null;
			List result = null;
			R1101Object[] list = null;
			try {
				log.debug("Daten aus Tabelle 'r1101' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " werden geladen");
				// Criteria für die Session erstellen
				criteria = sess.createCriteria(R1101Object.class);

				// Berechtigungsabfragen wird dem SQL-Statement hinzugefügt
				criteria = SQLBerechtigungBean.whereReferenzDaten(criteria, userObject);

				// wenn Schl vorhanden ist
				if(BasicFunktionBean.isNotEmpty(schl)) {
					// Schl wird dem SQL-Statement hinzugefügt
					criteria.add(Restrictions.like("id.schl", schl));
				}
				// wenn Jahr vorhanden ist
				if(BasicFunktionBean.isNotEmpty(jahr)) {
					// Jahr wird dem SQL-Statement hinzugefügt
					criteria.add(Restrictions.and(Restrictions.or(Restrictions.le("id.jahrvon", jahr),
																  Restrictions.isNull("id.jahrvon")),
												  Restrictions.or(Restrictions.ge("jahrbis", jahr),
														  			Restrictions.isNull("jahrbis"))));
				}
				// wenn Bland vorhanden ist
				if(BasicFunktionBean.isNotEmpty(bland)) {
					// Bland + Bland='00' wird dem SQL-Statement hinzugefügt
					criteria.add(Restrictions.or(Restrictions.or(Restrictions.like("id.bland", bland), Restrictions.like("id.bland", "00")), Restrictions.isNull("id.bland")));
				}

				if(Constants.CONFIG_HIBERNATE_ORDER_LIST) {
					criteria.addOrder(Order.asc("id.schl"));
				}
				// Daten-Objekte werden geladen
				result = criteria.list();
				if(result != null) {
					// An empty result gives an empty array, not null.
					list = (R1101Object[])result.toArray(new R1101Object[result.size()]);
				}

				log.debug("Daten aus Tabelle 'r1101' mit Schl " + schl + " bzw. Jahr " + jahr + " bzw. Bland " + bland + " erfolgreich geladen");
			} catch(HibernateException e) {
				database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch(Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
			// fertig mit der Methode
			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}

	/**
	 * findet einen Eintrag für Schl + Jahr + Bland in der übergebenen Liste 'list'
	 *
	 * @param R1101Object[] list - Liste mit den Daten
	 * @param String schl - Schlüssel, wonach gesucht wird
	 * @param String jahr - Jahr, nacheinem gesucht wird
	 * @param String bland - Bland, nacheinem gesucht wird
	 *
	 * @throws ParameterException wenn list null ist
	 * @throws Exception wenn ein sonstiger Fehler auftritt
	 *
	 * ACHTUNG: list enthält auch Daten für Bland 00!
	 *
	 * @return R1101Object das gefundene Daten-Objekt oder null
	 */
	public R1101Object filterEintraege(R1101Object[] list, String schl, String jahr, String bland) throws ParameterException, ApplicationException, Exception {

		// This is the in-memory counterpart of the Schl/Jahr/Bland query, meant for an array that
		// query returned. It uses no session and does no permission check.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> list: " + list);
		log.debug("Methodenparameter -> schl: " + schl);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> bland: " + bland);

		// wenn list null ist
		if(list == null) {
			// kein Daten-Objekt kann gefunden werden
			log.warn("Methodenparameter list (" + list + ") nicht korrekt");
			throw new ParameterException("Methodenparameter list (" + list + ") nicht korrekt");
		}

		// Modus: normale Ausführung

		R1101Object item = null;
		boolean isCorrect = false;
		for(int i = 0; i < list.length; i++) {
			// Null elements and rows without an id are skipped. When schl, jahr and bland are all
			// empty, no row qualifies and null is returned, as it is for an empty array.
			if(list[i] != null && list[i].getId() != null &&
			   (BasicFunktionBean.isNotEmpty(schl) || BasicFunktionBean.isNotEmpty(jahr) || BasicFunktionBean.isNotEmpty(bland))) {
				// isCorrect is set again for every row, so a rejection of one row does not carry
				// over to the next.
				isCorrect = true;

				// wenn Schl übergeben ist, muss das mit gefundenen Daten-Objekt übereinstimmen
				if(isCorrect && BasicFunktionBean.isNotEmpty(schl) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getSchl()) || !schl.equals(list[i].getId().getSchl()))) {
					isCorrect = false;
				}
				// wenn Jahr übergeben ist, muss Jahr innerhalb von dem Bereich von Jahrvon und Jahrbis liegen
				if(isCorrect && BasicFunktionBean.isNotEmpty(jahr)) {
					// A row is rejected when jahr lies before its jahrvon or after its jahrbis.
					// Both bounds are inclusive and compared as integers via convertInt, not as
					// strings. Example: with jahrvon "2005" and jahrbis "2010", jahr "2010" is
					// kept, while "2004" and "2011" are rejected. Whenever isEmpty reports a bound
					// as empty, that side rejects nothing. This mirrors the isNull branches of the
					// query.
					if( ((!BasicFunktionBean.isNotEmpty(list[i].getId().getJahrvon()) || BasicFunktionBean.convertInt(jahr) < BasicFunktionBean.convertInt(list[i].getId().getJahrvon())) && !BasicFunktionBean.isEmpty(list[i].getId().getJahrvon())) ||
						((!BasicFunktionBean.isNotEmpty(list[i].getJahrbis() ) || BasicFunktionBean.convertInt(jahr) > BasicFunktionBean.convertInt(list[i].getJahrbis())) && !BasicFunktionBean.isEmpty(list[i].getJahrbis()))) {
						isCorrect = false;
					}
				}
				// wenn Bland übergeben ist, muss das mit gefundenen Daten-Objekt übereinstimmen oder '00' sein
				if(isCorrect && BasicFunktionBean.isNotEmpty(bland) && (!BasicFunktionBean.isNotEmpty(list[i].getId().getBland()) || (!bland.equals(list[i].getId().getBland()) && !"00".equals(list[i].getId().getBland()))) && !BasicFunktionBean.isEmpty(list[i].getId().getBland())) {
					isCorrect = false;
				}

				// The first qualifying row wins. Since rows for the given bland and for "00" both
				// qualify, the array order decides which of them is returned. The query sorts only
				// by id.schl, and only when CONFIG_HIBERNATE_ORDER_LIST is set.
				if (isCorrect) {
					// alle Bedingungen erfüllt => dann wird diese übernommen
					item = list[i];
					break;
				}
			}
		}
		// fertig mit der Methode
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}
}
