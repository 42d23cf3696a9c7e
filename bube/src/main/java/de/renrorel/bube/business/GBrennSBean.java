/*
 * Loads, saves, adds, deletes and checks rows of the g_brenn_s table through Hibernate, using
 * GBrennSObject as the mapped entity. Each public method without a Session parameter follows the
 * same sequence: validate the arguments, open a session from HibernateSessionFactory, begin a
 * transaction, and call the overload of the same name that takes a Session. It then commits on
 * success, or rolls back and rethrows on any exception, and closes the session in finally. The
 * Session overloads do the Criteria queries and writes. They never commit or close, so a caller
 * can chain several of them inside one transaction it owns. Flushing, clearing, list ordering and
 * the commit style are switched by static flags in Constants. pruefeEintrag runs check criteria
 * supplied by ZPruefBean against one row and adds the resulting message text and error and warning
 * counts to a PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.GBrennSObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.util.List;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * Bean-Klasse für die Tabelle g_brenn_s.
 */
public class GBrennSBean implements Serializable {

	private static final long serialVersionUID = 7454981711949732468L;

	/** Logger für Tabelle g_brenn_s **/
	private static final Logger log = Logger.getLogger(GBrennSBean.class);

	/** Extra Logger für Datenbankaktionen */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * The table name appears only in log and exception messages. The SQL and HQL built in
	 * pruefeEintrag write g_brenn_s literally and do not read this constant.
	 */
	public static final String DATATABLE = "g_brenn_s";

	/**
	 * Lädt die Daten eines Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param intkey
	 * @return GBrennSObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject loadEintrag(Long intkey)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);

		// Null or negative keys are rejected before any session is opened, so this
		// ParameterException leaves no database resources behind. A key of zero passes the check.
		if (intkey == null || intkey < 0) {
			log.warn("Methodenparameter intkey (" + intkey + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ")" + " nicht korrekt");
		}

		// Definition der Datenbanksession
		Session sess = null;
		Transaction trx = null;

		// Definition der Beanvariablen
		GBrennSObject item = null;

		// Opening the session and transaction has its own try. A failure here is logged and
		// rethrown at once, before the rollback handling and the finally block below apply.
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
			item = loadEintrag(intkey, sess);
			// The flag chooses between committing through sess.getTransaction() and through the
			// trx handle kept from beginTransaction. Both rollback branches below make the same
			// choice, so the two stay consistent.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// A Hibernate error is logged to the database logger, rolled back and rethrown
			// unchanged, so the caller sees the same exception type the session overload produced.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try {
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
					// The null checks keep a missing session or transaction from turning the
					// rollback into a NullPointerException that would hide the original error.
					if (sess != null && sess.getTransaction() != null) {
						sess.getTransaction().rollback();
					}
				} else {
					if (trx != null) {
						trx.rollback();
					}
				}
			} catch (Exception exc) {
				// If the rollback itself fails, its exception is thrown in place of the original
				// one. The finally block still runs and tries to close the session.
				database.error("Rollbackfehler (" + exc + ")");
				throw exc;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		} catch (Exception ex) {
			// Non-Hibernate failures get the same rollback treatment, for example the
			// ApplicationException that the session overload throws when no row has the requested
			// intkey.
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
			// Runs after a commit and after a rollback-and-rethrow alike. An exception thrown from
			// close replaces any result or exception already in flight, as Java does for
			// exceptions leaving a finally block.
			if (sess != null) {
				try {
					sess.close();
				} catch (Exception e) {
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}

		// item is never null here, because the session overload throws instead of returning null
		// when the row is missing.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Lädt die Daten eines Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param refkey
	 * @return GBrennSObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject loadEintragRef(Long refkey)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);

		// The key is checked only for null and sign, never for existence. Existence is decided by
		// the query in the session overload.
		if (refkey == null || refkey < 0) {
			log.warn("Methodenparameter refkey (" + refkey + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ")" + " nicht korrekt");
		}

		// Definition der Datenbanksession
		Session sess = null;
		Transaction trx = null;

		// Definition der Beanvariablen
		GBrennSObject item = null;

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
			// Passes true for exceptionIfNotExists, so a refkey with no row ends in an
			// ApplicationException and a rollback rather than in a null result.
			item = loadEintragRef(refkey, sess, true);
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

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Lädt die Daten eines Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param refkey
	 * @return GBrennSObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject loadEintragRefCheck(Long refkey)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Takes the same argument checks as loadEintragRef. Only the not-found handling of the
		// delegated call differs.
		if (refkey == null || refkey < 0) {
			log.warn("Methodenparameter refkey (" + refkey + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ")" + " nicht korrekt");
		}

		// Definition der Datenbanksession
		Session sess = null;
		Transaction trx = null;

		// Definition der Beanvariablen
		GBrennSObject item = null;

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
			// The session overload called here only logs a missing row, so this method returns
			// null when no row carries the given refkey, instead of throwing.
			item = loadEintragRefCheck(refkey, sess);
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

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Speichert die Daten eines Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param item
	 * @param refkey
	 * @param saveDisableFields
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(GBrennSObject item, Long refkey, boolean saveDisableFields)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// The item's own intkey is not checked here. The session overload loads the existing row
		// by it through loadEintrag, which throws ParameterException when that key is null or
		// negative, and the transaction is then rolled back.
		if (item == null || refkey == null || refkey < 0) {
			log.warn("Methodenparameter item (" + item + ")" + " oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ")" + " oder refkey (" + refkey + ") nicht korrekt");
		}

		// Definition der Datenbanksession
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
			// The load of the existing row and its update run in this single transaction. If any
			// step fails, the row keeps its previous values.
			saveEintrag(item, refkey, saveDisableFields, sess);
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
	 * Fügt einen neuen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param item
	 * @param refkey
	 * @param saveDisableFields
	 * @return Long intkey
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addEintrag(GBrennSObject item, Long refkey, boolean saveDisableFields)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// item needs no intkey here, because the session overload builds a new object and lets
		// Hibernate assign the key.
		if (item == null || refkey == null || refkey < 0) {
			log.warn("Methodenparameter item (" + item + ")" + " oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ")" + " oder refkey (" + refkey + ") nicht korrekt");
		}

		// Definition der Datenbanksession
		Session sess = null;
		Transaction trx = null;

		// Definition der Beanvariablen
		Long intkey = null;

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
			// The new intkey comes back from the session overload before the commit. If the commit
			// then fails, the exception propagates and the key is never returned.
			intkey = addEintrag(item, refkey, saveDisableFields, sess);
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
		return intkey;
	}

	/**
	 * Löscht einen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param intkey
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(Long intkey)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);

		// Only the form of the key is checked here. A well-formed key without a row fails later in
		// loadEintrag, and the transaction is rolled back.
		if (intkey == null || intkey < 0) {
			log.warn("Methodenparameter intkey (" + intkey + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ")" + " nicht korrekt");
		}

		// Definition der Datenbanksession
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
			// The session overload loads the row before deleting it, so an unknown intkey raises
			// an ApplicationException and nothing is deleted.
			deleteEintrag(intkey, sess);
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
	 * Lädt alle Daten der Tabelle g_brenn_s
	 * 
	 * @param refkey
	 * @param loadAll
	 * @param refanl
	 * @return Liste von Objekten des Typs GBrennSObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject[] loadEintraege(Long refkey, boolean loadAll, Long refanl)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refanl: " + refanl);

		// refanl is passed on without checks. It only affects the query when loadAll is false, and
		// the session overload decides what a null or non-positive value means.
		if (refkey == null || refkey < 0) {
			log.warn("Methodenparameter refkey (" + refkey + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ")" + " nicht korrekt");
		}

		// Definition der Datenbanksession
		Session sess = null;
		Transaction trx = null;

		// Definition der Beanvariablen
		GBrennSObject[] list = null;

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
			// The read runs inside a transaction that is committed even though nothing is written,
			// matching the sequence the other public methods use.
			list = loadEintraege(refkey, loadAll, refanl, sess);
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

		// The array is empty when no row matched. It is null only if criteria.list returned null.
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * Loescht mehrere Eintraege auf Grundlage der Uebergabeparameter
	 * 
	 * @param intkeys
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(Long[] intkeys)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);

		// Only the array reference is checked here. Null, zero and negative elements are skipped
		// one at a time by the session overload.
		if (intkeys == null) {
			log.warn("Methodenparameter intkeys (" + intkeys + ")" + " nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + ")" + " nicht korrekt");
		}

		// Definition der Datenbanksession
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
			// Every deletion shares this one transaction. For keys {5, 7} where 7 has no row, 5 is
			// deleted in the session, then loading 7 throws, and the rollback restores row 5 as
			// well.
			deleteEintraege(intkeys, sess);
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
	 * Lädt einen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param intkey
	 * @param sess
	 * @return GBrennSObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject loadEintrag(Long intkey, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// Zero is accepted as a key. Only null, negative keys and a missing session are rejected.
		if (intkey == null || intkey < 0 || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ")" + " oder sess (" + sess + ") nicht korrekt");
		}

		// Definition von Beanvariablen
		Criteria criteria = null;
		GBrennSObject item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden geladen");
			// Selektion mit Criteria
			criteria = sess.createCriteria(GBrennSObject.class);
			// idEq restricts on the mapped identifier, so uniqueResult yields at most one row or
			// null.
			criteria.add(Restrictions.idEq(intkey));
			item = (GBrennSObject) criteria.uniqueResult();
			// A row whose intkey differs from the requested key is treated like a missing row. In
			// both cases the method throws ApplicationException, so it never returns null to its
			// callers.
			if (item == null || !intkey.equals(item.getIntkey())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "'" + " zur intkey " + intkey + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "'" + " zur intkey " + intkey + " vorhanden");
			} else {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich geladen");
			}
		} catch (HibernateException e) {
			// Exceptions are logged and rethrown unchanged, including the ApplicationException
			// thrown just above. Nothing is rolled back here; that is left to whoever owns the
			// session.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Lädt einen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param refkey
	 * @param sess
	 * @return GBrennSObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject loadEintragRef(Long refkey, Session sess, boolean exceptionIfNotExists)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
		}

		// Definition von Beanvariablen
		Criteria criteria = null;
		GBrennSObject item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
			// Selektion mit Criteria
			criteria = sess.createCriteria(GBrennSObject.class);
			// Filters on the refkey property, not on the identifier. uniqueResult throws a
			// HibernateException when more than one row matches, so the method expects at most one
			// row per refkey.
			criteria.add(Restrictions.eq("refkey", refkey));
			item = (GBrennSObject) criteria.uniqueResult();
			if (item == null || !refkey.equals(item.getRefkey())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "'" + " zur refkey " + refkey + " vorhanden");
				// With exceptionIfNotExists false, the not-found case only logs a warning. item is
				// then returned as loaded, which is null when nothing matched.
				if (exceptionIfNotExists) {
					throw new ApplicationException("Keine Daten in Tabelle '" + DATATABLE + "'" + " zur refkey " + refkey + " vorhanden");
				}
			} else {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Lädt einen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param refkey
	 * @param sess
	 * @return GBrennSObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject loadEintragRefCheck(Long refkey, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
		}

		// Definition von Beanvariablen
		Criteria criteria = null;
		GBrennSObject item = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
			// Selektion mit Criteria
			criteria = sess.createCriteria(GBrennSObject.class);
			// Runs the same query as loadEintragRef. The not-found branch below only warns, which
			// gives the same result as loadEintragRef with exceptionIfNotExists set to false.
			criteria.add(Restrictions.eq("refkey", refkey));
			item = (GBrennSObject) criteria.uniqueResult();
			if (item == null || !refkey.equals(item.getRefkey())) {
				log.warn("Keine Daten in Tabelle '" + DATATABLE + "'" + " zur refkey " + refkey + " vorhanden");
			} else {
				log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
			}
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * Speichert die Daten eines Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param item
	 * @param refkey
	 * @param saveDisableFields
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(GBrennSObject item, Long refkey, boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		// saveDisableFields is only logged. The copy below transfers the same fields whatever its
		// value.
		if (item == null || refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter item (" + item + ")" + ", refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ")" + ", refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Deklaration von Beanvariablen
		GBrennSObject itemValue = null;

		try {
			// The stored row is loaded into this session, and the incoming values are copied onto
			// that managed instance. The item passed in is never attached to the session, and
			// columns not copied below keep their stored values.
			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " werden gespeichert");

			// Daten der Recordnummer laden
			itemValue = loadEintrag(item.getIntkey(), sess);
			if (itemValue == null) {
				log.warn("Daten in Tabelle '" + DATATABLE + "'" + " mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle '" + DATATABLE + "'" + " mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			// Werte übernehmen
			itemValue.setRefkey(refkey);
			itemValue.setAusngrund(item.getAusngrund());
			itemValue.setSgehalt01(item.getSgehalt01());
			itemValue.setSgehalt02(item.getSgehalt02());
			itemValue.setSgehalt03(item.getSgehalt03());
			itemValue.setSgehalt04(item.getSgehalt04());
			itemValue.setSgehalt05(item.getSgehalt05());
			itemValue.setSgehalt06(item.getSgehalt06());
			itemValue.setSgehalt07(item.getSgehalt07());
			itemValue.setSgehalt08(item.getSgehalt08());
			itemValue.setSgehalt09(item.getSgehalt09());
			itemValue.setSgehalt10(item.getSgehalt10());
			itemValue.setSgehalt11(item.getSgehalt11());
			itemValue.setSgehalt12(item.getSgehalt12());
			itemValue.setSabgrad01(item.getSabgrad01());
			itemValue.setSabgrad02(item.getSabgrad02());
			itemValue.setSabgrad03(item.getSabgrad03());
			itemValue.setSabgrad04(item.getSabgrad04());
			itemValue.setSabgrad05(item.getSabgrad05());
			itemValue.setSabgrad06(item.getSabgrad06());
			itemValue.setSabgrad07(item.getSabgrad07());
			itemValue.setSabgrad08(item.getSabgrad08());
			itemValue.setSabgrad09(item.getSabgrad09());
			itemValue.setSabgrad10(item.getSabgrad10());
			itemValue.setSabgrad11(item.getSabgrad11());
			itemValue.setSabgrad12(item.getSabgrad12());

			// In Datenbank speichern
			sess.update(itemValue);

			// Session-Flush zur DB-Synchronisierung
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// With flushing on, the UPDATE is sent here, so constraint errors arise inside
				// this try and are logged. Otherwise they surface later, when the owner of the
				// session commits.
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				// clear detaches every object in the session, including any the caller loaded
				// earlier in the same session. Those objects must be reloaded or merged before
				// later changes are tracked.
				sess.clear();
			}

			log.info("Daten in Tabelle '" + DATATABLE + "' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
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
	 * Fügt einen neuen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param item
	 * @param refkey
	 * @param saveDisableFields
	 * @param sess
	 * @return Long intkey
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addEintrag(GBrennSObject item, Long refkey, boolean saveDisableFields, Session sess)
			throws ParameterException, HibernateException, Exception {
		
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);
		
		if (item == null || refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter item (" + item + ")" + ", refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + ")" + ", refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Deklaration von Beanvariablen
		GBrennSObject itemValue = new GBrennSObject();
		Long intkey = null;

		try {
			log.info("Daten in Tabelle '" + DATATABLE + "' werden hinzugefügt");

			// Werte übernehmen
			itemValue.setRefkey(refkey);
			itemValue.setAusngrund(item.getAusngrund());
			itemValue.setSgehalt01(item.getSgehalt01());
			itemValue.setSgehalt02(item.getSgehalt02());
			itemValue.setSgehalt03(item.getSgehalt03());
			itemValue.setSgehalt04(item.getSgehalt04());
			itemValue.setSgehalt05(item.getSgehalt05());
			itemValue.setSgehalt06(item.getSgehalt06());
			itemValue.setSgehalt07(item.getSgehalt07());
			itemValue.setSgehalt08(item.getSgehalt08());
			itemValue.setSgehalt09(item.getSgehalt09());
			itemValue.setSgehalt10(item.getSgehalt10());
			itemValue.setSgehalt11(item.getSgehalt11());
			itemValue.setSgehalt12(item.getSgehalt12());
			itemValue.setSabgrad01(item.getSabgrad01());
			itemValue.setSabgrad02(item.getSabgrad02());
			itemValue.setSabgrad03(item.getSabgrad03());
			itemValue.setSabgrad04(item.getSabgrad04());
			itemValue.setSabgrad05(item.getSabgrad05());
			itemValue.setSabgrad06(item.getSabgrad06());
			itemValue.setSabgrad07(item.getSabgrad07());
			itemValue.setSabgrad08(item.getSabgrad08());
			itemValue.setSabgrad09(item.getSabgrad09());
			itemValue.setSabgrad10(item.getSabgrad10());
			itemValue.setSabgrad11(item.getSabgrad11());
			itemValue.setSabgrad12(item.getSabgrad12());

			// In Datenbank speichern
			sess.save(itemValue);

			// Session-Flush zur DB-Synchronisierung
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				// Flushing here runs the INSERT inside this try, so database errors are logged
				// with this table's context before they propagate.
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			// save has already assigned the identifier to itemValue, so it can be read even after
			// clear has detached the object.
			intkey = itemValue.getIntkey();

			log.info("Daten in Tabelle '" + DATATABLE + "' erfolgreich hinzugefügt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * Löscht einen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param intkey
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(Long intkey, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey < 0 || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ")" + " oder sess (" + sess + ") nicht korrekt");
		}

		// Deklaration von Beanvariablen
		GBrennSObject itemValue = null;

		try {
			// The row is fetched through loadEintrag first. A missing intkey then ends in
			// ApplicationException before delete is reached, and the instance passed to delete is
			// attached to this session.
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " werden gelöscht");

			// Daten der Recordnummer laden
			itemValue = loadEintrag(intkey, sess);

			// Löschen der Daten aus der Datenbank
			sess.delete(itemValue);

			// Session-Flush zur DB-Synchronisierung
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkey + " erfolgreich gelöscht");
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
	 * Löscht einen Eintrag auf Grundlage der Übergabeparameter
	 * 
	 * @param refkey
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintragRef(Long refkey, Session sess, boolean exceptionIfNotExists)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		// The behaviour for a missing row is chosen by exceptionIfNotExists and passed straight to
		// loadEintragRef.
		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
		}

		// Deklaration von Beanvariablen
		GBrennSObject itemValue = null;

		try {
			log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden gelöscht");

			// Daten der Recordnummer laden
			itemValue = loadEintragRef(refkey, sess, exceptionIfNotExists);

			// Löschen der Daten aus der Datenbank
			if (itemValue != null) {
				// With exceptionIfNotExists false and no matching row, itemValue is null and
				// nothing is deleted. The flush, the clear and the success log below still run.
				sess.delete(itemValue);
			}

			// Session-Flush zur DB-Synchronisierung
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
				sess.clear();
			}

			log.info("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich gelöscht");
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
	 * Lädt die Daten aller Einträge
	 * 
	 * @param refkey
	 * @param loadAll
	 * @param refanl
	 * @param sess
	 * @return Liste von Objekten des Typs GBrennSObject
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public GBrennSObject[] loadEintraege(Long refkey, boolean loadAll, Long refanl, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refanl: " + refanl);
		log.debug("Methodenparameter -> sess: " + sess);

		if (refkey == null || refkey < 0 || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ")" + " oder sess (" + sess + ") nicht korrekt");
		}

		// Deklaration von Beanvariablen
		Criteria criteria = null;
		List<GBrennSObject> result = null;
		GBrennSObject[] list = null;

		try {
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " werden geladen");
			// Selektion mit Criteria
			criteria = sess.createCriteria(GBrennSObject.class);
			// refkey is always a filter. With loadAll true it is the only one, and refanl is
			// ignored.
			criteria.add(Restrictions.eq("refkey", refkey));

			if (!loadAll) {
				// With loadAll false, a positive refanl selects rows having that refanl, and null,
				// zero or negative selects rows whose refanl is null. For example, refanl 0 with
				// loadAll false returns only rows without a refanl, not rows storing 0.
				if (refanl != null && refanl > 0) {
					criteria.add(Restrictions.eq("refanl", refanl));
				} else {
					criteria.add(Restrictions.isNull("refanl"));
				}
			}

			if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
				// All returned rows share the refkey used as the filter, so this ordering leaves
				// the relative order of the rows to the database.
				criteria.addOrder(Order.asc("refkey"));
			}

			// Speichern der Daten in einer Liste
			result = criteria.list();

			if (result != null) {
				// criteria.list yields an empty list when nothing matches, so this usually
				// produces a zero-length array rather than null.
				list = result.toArray(new GBrennSObject[result.size()]);
			}
			log.debug("Daten aus Tabelle '" + DATATABLE + "' mit refkey " + refkey + " erfolgreich geladen");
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
	 * Loescht mehrere Eintraege auf Grundlage der Uebergabeparameter
	 * 
	 * @param intkeys
	 * @param sess
	 * @throws ParameterException
	 * @throws ApplicationException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintraege(Long[] intkeys, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkeys == null || sess == null) {
			log.warn("Methodenparameter intkeys (" + intkeys + ")" + " oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + ")" + " oder sess (" + sess + ") nicht korrekt");
		}

		try {
			for (int i = 0; i < intkeys.length; i++) {
				// Null and non-positive entries are skipped without notice. For example, {3, null,
				// 0, 8} deletes 3 and 8 only, even though loadEintrag would accept 0.
				if (intkeys[i] != null && intkeys[i] > 0) {
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " werden gelöscht");
					// Löschen Datensatz
					deleteEintrag(intkeys[i], sess);
					log.info("Daten aus Tabelle '" + DATATABLE + "' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
				}
			}
		} catch (HibernateException e) {
			// The first key that fails ends the loop. Deletes already issued stay pending in the
			// session and are undone only if the owner of the session rolls back.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Methodenende");
	}

	/**
	 * Prueft einen Eintrag auf Grundlage der Uebergabeparameter
	 * 
	 * @param item
	 * @param bland
	 * @param jahr
	 * @param ebene
	 * @param oPruef
	 * @param userObject
	 * @param sess
	 * @return PruefObject
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */
	public PruefObject pruefeEintrag(GBrennSObject item, String bland, String jahr, int ebene, PruefObject oPruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> ebene: " + ebene);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// bland, jahr and oPruef are not checked. oPruef is dereferenced as soon as a criterion is
		// processed, so it must be non-null whenever criteria exist.
		if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Deklaration von Beanvariablen
		ZPruefObject[] qry = null;
		ZPruefObject zpruef = null;
		GBrennSObject oGBrennS = null;
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		int iAnf = 0;
		int iEnd = 0;
		Long intkey = null;
		Long refkey = null;
		int i = 0;
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sVal = "";

		// Setzen der Beanvariablen aus übergebenen Objekten
		intkey = item.getIntkey();

		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

			// ! Hier folgt die Pruefung !

			ZPruefBean zPruefBean = new ZPruefBean();

			// Both branches load the criteria for module g_brenn_s for the given bland and jahr,
			// because qry is still null at this point.
			if (Constants.CONFIG_MODULKRITERIEN) {
				qry = zPruefBean.modulKriterien("g_brenn_s", bland, jahr, userObject, sess);
			} else {
				// Modulkriterien laden, falls noch nicht vorhanden
				if (qry == null) {
					qry = zPruefBean.modulKriterien("g_brenn_s", bland, jahr, userObject, sess);
				}
			}
			// With no criteria, oPruef is returned unchanged, not even its record counter.
			if (qry != null && qry.length > 0) {
				// Pruefergebnis-Text anfuegen
				text += "\n\n";
				// The block starts with a blank-line separator and the module name, which is taken
				// from the first criterion only.
				text += "Formular: " + qry[0].getModul();

				// Pruefung durchfuehren:
				for (int j = 0; j < qry.length; j++) {
					// i counts every criterion evaluated, whether it matched or not, and is added
					// to the record counter at the end. For example, five criteria add five even
					// if none fires.
					i++;
					zpruef = qry[j];

					// Pruefung Modulfilter:
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
						// Each criterion's xwhere is ANDed after a fixed restriction to the row
						// under test. A hit therefore means this particular row satisfies the
						// condition, and xwhere is inserted into the query text as it stands.
						modulWhere = " g_brenn_s.intkey = " + intkey
								+ " AND " + zpruef.getXwhere();
					} else {
						modulWhere = " g_brenn_s.intkey = " + intkey;
					}
					// Pruefung Modul-Joins:
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
						// xjoin is appended after the table name on the SQL path only. The HQL
						// path below never uses it.
						modulJoin = " " + zpruef.getXjoin();
					} else {
						modulJoin = "";
					}
					// val1 is reset for each criterion, so the field substitution further down
					// reads its values from the database instead of reusing a value from an
					// earlier criterion.
					oPruef.setVal1(null);

					// A criterion whose xwhere is exactly "$" aborts the whole check with
					// IllegalArgumentException, which the generic catch logs and rethrows.
					if ("$".equals(zpruef.getXwhere())) {
						throw new IllegalArgumentException("Special check for $ not supported.");
					} else {
						// Pruefbedingung gegen den Datensatz ausfuehren:
						if (Constants.CONFIG_PRUEF_HQL) {
							// The HQL aliases the entity as g_brenn_s, so conditions written
							// against the table name resolve against the entity. refkey receives
							// the matched row's intkey and is used only as a hit marker.
							oGBrennS = (GBrennSObject) sess.createQuery("FROM GBrennSObject g_brenn_s WHERE " + modulWhere).uniqueResult();
							if (oGBrennS != null) {
								refkey = oGBrennS.getIntkey();
							} else {
								refkey = null;
							}
						} else {
							// The SQL path selects the distinct intkey of the joined rows. A
							// non-null result means the criterion matched this row.
							refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct g_brenn_s.intkey", "g_brenn_s" + modulJoin, modulWhere, Hibernate.LONG, sess);
						}
					}

					if (refkey != null) {
						// Fehlertext anfuegen:
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						// Each hit adds one line indented by ebene spaces, labelled Fehler when
						// typ is e and Hinweis otherwise. For example, ebene 2, typ e and nr 17
						// gives two spaces, then Fehler 17, a dash and the description.
						text += ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
						text += " " + zpruef.getNr();
						text += " - " + zpruef.getBeschreibung();

						// Pruefung Modulfelder fuer Ersatz:
						if (Constants.CONFIG_PRUEF_FIELDS) {
							modulFields = zpruef.getXfields();
							// xfields is a semicolon-separated list of qualified columns, consumed
							// from the front one entry per pass. For example,
							// "g_brenn_s.sgehalt01;g_brenn_s.sabgrad01" takes two passes and
							// leaves an empty rest that ends the loop.
							while (!BasicFunktionBean.isEmpty(modulFields)) {
								sField = "";
								iAnf = 0;
								iEnd = modulFields.indexOf(";", iAnf);
								// With no further semicolon, the rest is the last field and the
								// list is emptied. An empty entry, such as one between two
								// adjacent semicolons, is skipped by the check below.
								if (iEnd == -1) {
									sField = modulFields.substring(iAnf);
									modulFields = "";
								} else {
									sField = modulFields.substring(iAnf, iEnd);
									modulFields = modulFields.substring(iEnd + 1);
								}
								if (BasicFunktionBean.isNotEmpty(sField)) {
									if (BasicFunktionBean.isEmpty(oPruef.getVal1())) {
										// The column is read as a string with the same join and
										// where clause the criterion used, so it comes from the
										// row that triggered the hit.
										sVal = (String) SQLBasicFunktionBean.findDBValue("distinct " + sField, "g_brenn_s" + modulJoin, modulWhere, Hibernate.STRING, sess);
									} else {
										// Wert bereits in val1 vorhanden
										sVal = oPruef.getVal1();
									}
									if (BasicFunktionBean.isEmpty(sVal)) {
										sVal = BasicFunktionBean.defaultString(sVal);
									}
									// Everything up to the first dot is dropped, so
									// g_brenn_s.sgehalt01 becomes the placeholder $sgehalt01. That
									// placeholder is replaced across the whole text built so far
									// in this call, not only in the current line.
									sField = sField.substring(sField.indexOf(".") + 1);
									text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
								}
							}
						}

						// Only typ e counts as an error and only typ w as a warning. Any other typ
						// still writes a Hinweis line but changes neither counter.
						if ("e".equals(zpruef.getTyp())) {
							errors++;
						} else if ("w".equals(zpruef.getTyp())) {
							warns++;
						}
					}
				}
				if (errors + warns > 0) {
					// When at least one criterion fired, the built text is appended here and
					// cleared, so the next append adds nothing. When none fired, the next append
					// adds the module header alone.
					oPruef.setText(oPruef.getText() + text);
					text = "";
				}
				// Text und Fehler-/Hinweis-Zaehler anfuegen:
				oPruef.setText(oPruef.getText() + text);
				// Counts are added to the values oPruef already holds, so one PruefObject
				// accumulates results across several calls and is returned as the same instance.
				oPruef.setErrors(oPruef.getErrors() + errors);
				oPruef.setWarns(oPruef.getWarns() + warns);

				// Record-Zaehler anfuegen:
				oPruef.setRecords(oPruef.getRecords() + i);
			}

			// ! Ende der Pruefung !

			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}
}
