/*
 * Loads, saves, adds, deletes and copies work-site rows of table s_arb through Hibernate, together
 * with their s_anl and s_que children, two secrecy lists and text entries. It also runs rule
 * checks and master-data comparisons on these rows. Each public operation comes in two forms. The
 * first is a wrapper that opens a session and transaction, calls the session-taking variant, then
 * commits or rolls back and closes the session. The variant itself uses a caller-owned session, so
 * several operations can share one transaction. Reads go through
 * SQLBerechtigungBean.whereS_ArbDaten, and checks pass one PruefObject down and back to collect
 * text and counters.
 */
package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;
import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstObject;
import de.renrorel.bube.object.GGfaObject;
import de.renrorel.bube.object.PBetriebObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.util.SQLBerechtigungBean;
import java.util.Date;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Restrictions;
import de.renrorel.bube.object.SAnlObject;
import de.renrorel.bube.object.SQueObject;
import java.util.List;
import java.util.Vector;
import org.hibernate.criterion.Order;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import org.hibernate.Query;
import org.hibernate.SQLQuery;
import de.renrorel.bube.object.EAnObject;
import de.renrorel.bube.object.EAnlageObject;
import de.renrorel.bube.object.SAnObject;
import de.renrorel.bube.object.EQuelleObject;
import de.renrorel.bube.referenz.business.R1012Bean;
import de.renrorel.bube.referenz.business.R1013Bean;
import de.renrorel.bube.referenz.object.R1012Object;
import de.renrorel.bube.referenz.object.R1013Object;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Bean for s_arb rows keyed by Long. Every method builds its helper beans locally. The only shared
 * state is the static criteria cache qry.
 */
public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {

	private static final long serialVersionUID = 739945113941320621L;

	private static final Logger log = Logger.getLogger(SArbBean.class);

	/**
	 * A separate logger named "database" receives transaction begin, end and rollback messages and
	 * Hibernate errors. The class logger log receives method tracing and all other errors.
	 */
	private static final Logger database = Logger.getLogger("database");

	public static final String DATATABLE = "s_arb";

	/**
	 * Criteria cache shared by every instance and thread. pruefeEintrag fills it on its first run
	 * when CONFIG_MODULKRITERIEN is off and reuses it afterwards, whatever the Land or year of
	 * later rows. A local variable of the same name in pruefeEintrag shadows it, so that method
	 * refers to the cache as SArbBean.qry.
	 */
	private static ZPruefObject[] qry = null;

	/**
	 * Standardmethode zum Laden eines Datenbankeintrags
	 * 
	 * @param intkey
	 *            Der Schlüssel des zu ladenen Einträgs
	 * @param userObject
	 *            Objekt, das den aktuellen Nutzer repräsentiert.
	 * @return {@link SArbObject}, das den Datenbankeintrag repräsentiert.
	 * @throws ParameterException
	 *             Wird bei ungültigen Parametern geworfen.
	 * @throws HibernateException
	 *             Wird beim Auftreten von Fehlern bei der Hibernatenutzung
	 *             geworfen.
	 * @throws Exception
	 *             Wird bei allen anderen Fehlern geworfen.
	 */
	public SArbObject loadEintrag(Long intkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Wrapper around the session variant: it checks the parameters, opens its own session and
		// transaction, loads, commits and closes. A negative key is rejected here, while zero is
		// passed on to the session variant.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (intkey == null || intkey < 0 || userObject == null)
		{
			log.warn("Methodenparameter intkey (" + intkey
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter intkey (" + intkey
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
		}
		else
		{
			// Session and transaction are declared outside the try blocks so that the rollback
			// handlers and the finally block can reach them.
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			SArbObject ret_value = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				// Opening happens in its own try block before the block that rolls back. A failure
				// here is only logged and rethrown, because no transaction exists yet to undo.
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// The session variant throws ApplicationException for a missing or hidden row.
				// That exception leads into the generic rollback branch below, so a failed load
				// never returns null to the caller.
				ret_value = loadEintrag(intkey, userObject, sess);
				// CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether to commit through the
				// session's current transaction or through the handle returned by
				// beginTransaction. Both rollback branches follow the same switch, so commit and
				// rollback always use the same kind of handle.
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				// If the rollback itself fails, that exception propagates instead of the original
				// Hibernate error, which is then only in the log.
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				database.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
				// The finally block closes the session after commit or rollback. A failure to
				// close is rethrown and would replace any exception already on its way out.
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("
											+ e + ")");
						throw e;
					}
				}
			}

			log.debug("Rückgabeparameter <- " + ret_value);
			return ret_value;
		}
	}

	/**
	 * Standardmethode zum Speichern eines Datenbankeintrags
	 * 
	 * @param item
	 *            {@link SArbObject}
	 * @param userObject
	 *            Objekt, das den aktuellen Nutzer repräsentiert.
	 * @param saveDisableFields
	 *            Flag, ob gesperrte Eintragsfelder ebenfalls geschrieben werden
	 *            sollen
	 * @throws ParameterException
	 *             Wird bei ungültigen Parametern geworfen.
	 * @throws HibernateException
	 *             Wird beim Auftreten von Fehlern bei der Hibernatenutzung
	 *             geworfen.
	 * @throws Exception
	 *             Wird bei allen anderen Fehlern geworfen.
	 */
	public void saveEintrag(
						SArbObject item,
						UserObject userObject,
						boolean saveDisableFields)
			throws ParameterException, HibernateException, Exception {
		// Wrapper for updating an existing row. saveDisableFields goes unchanged to the session
		// variant, which decides which locked fields are overwritten. Nothing becomes visible to
		// other sessions before the commit.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: "
							+ saveDisableFields);

		// Only nulls are checked here. Whether the row exists, and whether the user may see it, is
		// checked by the session variant through loadEintrag.
		if (item == null || userObject == null)
		{
			log.warn("Methodenparameter item (" + item
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter item (" + item
							+ ") oder userObject (" + userObject
							+ ") nicht korrekt");
		}
		else
		{
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// The update, the rewrite of the secrecy lists and any Aktenzeichen propagation to
				// referencing records all run in this single transaction. A failure in any of them
				// rolls back every one.
				saveEintrag(item, userObject, saveDisableFields, sess);
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				database.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("
											+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
			return;
		}
	}

	/**
	 * Standardmethode zum Speichern eines neuen Datenbankeintrags
	 * 
	 * @param item
	 *            {@link SArbObject}
	 * @param userObject
	 *            Objekt, das den aktuellen Nutzer repräsentiert.
	 * @param saveDisableFields
	 *            Flag, ob gesperrte Eintragsfelder ebenfalls geschrieben werden
	 *            sollen
	 * @return Schlüssel des neuen Datenbankeintrags
	 * @throws ParameterException
	 *             Wird bei ungültigen Parametern geworfen.
	 * @throws HibernateException
	 *             Wird beim Auftreten von Fehlern bei der Hibernatenutzung
	 *             geworfen.
	 * @throws Exception
	 *             Wird bei allen anderen Fehlern geworfen.
	 */
	public Long addEintrag(
						SArbObject item,
						UserObject userObject,
						boolean saveDisableFields)
			throws ParameterException, HibernateException, Exception {
		// Wrapper for inserting a new row. It returns the key generated inside the transaction,
		// and that key is valid only once the commit below has succeeded.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: "
							+ saveDisableFields);

		if (item == null || userObject == null)
		{
			log.warn("Methodenparameter item (" + item
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter item (" + item
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
		}
		else
		{
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			Long ret_value = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// ret_value is assigned only when addEintrag returns normally. Every failure path
				// rethrows, so null is never returned as the result of a failed insert.
				ret_value = addEintrag(item, userObject, saveDisableFields, sess);
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				database.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("
											+ e + ")");
						throw e;
					}
				}
			}

			log.debug("Rückgabeparameter <- " + ret_value);
			return ret_value;
		}
	}

	/**
	 * Standardmethode zum Löschen eines Datenbankeintrags
	 * 
	 * @param intkey
	 *            Der Schlüssel des zu löschenden Einträgs
	 * @param userObject
	 *            Objekt, das den aktuellen Nutzer repräsentiert.
	 * @throws ParameterException
	 *             Wird bei ungültigen Parametern geworfen.
	 * @throws HibernateException
	 *             Wird beim Auftreten von Fehlern bei der Hibernatenutzung
	 *             geworfen.
	 * @throws Exception
	 *             Wird bei allen anderen Fehlern geworfen.
	 */
	public void deleteEintrag(Long intkey, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Wrapper for deleting one row with all its dependents. Because the children are deleted
		// before the parent in the same transaction, a failure at any stage rolls all deletions
		// back.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (intkey == null || intkey < 0 || userObject == null)
		{
			log.warn("Methodenparameter intkey (" + intkey
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter intkey (" + intkey
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
		}
		else
		{
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// The session variant deletes s_anl and s_que children, secrecy lists and text
				// entries before the row itself. All of these deletions share the transaction
				// begun above.
				deleteEintrag(intkey, userObject, sess);
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				database.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("
											+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
			return;
		}
	}

	/**
	 * Standardmethode zum Laden von Datenbankeinträgen eines bestimmten Jahres.
	 * 
	 * @param jahr
	 *            Ein String der die Jahresangabe beinhaltet
	 * @param userObject
	 *            Objekt, das den aktuellen Nutzer repräsentiert.
	 * @return Eine Übersicht über mehrere gefundene
	 *         {@link SArbObject}s.
	 * @throws ParameterException
	 *             Wird bei ungültigen Parametern geworfen.
	 * @throws HibernateException
	 *             Wird beim Auftreten von Fehlern bei der Hibernatenutzung
	 *             geworfen.
	 * @throws Exception
	 *             Wird bei allen anderen Fehlern geworfen.
	 */
	public SArbObject[] loadEintraege(String jahr, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Wrapper for reading every row of a year that the user may see. It commits even though it
		// only reads, which simply ends the read transaction before the session is closed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// isEmpty rejects a null or empty year before any session is opened, so the query never
		// runs with an empty year pattern.
		if (BasicFunktionBean.isEmpty(jahr) || userObject == null)
		{
			log.warn("Methodenparameter jahr (" + jahr
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter jahr (" + jahr + ") oder userObject ("
								+ userObject + ") nicht korrekt");
		}
		else
		{
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			SArbObject[] list = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// The returned objects come from a session that is closed in the finally block
				// below. Only the values already loaded are available afterwards, including the
				// two secrecy lists attached during loading.
				list = loadEintraege(jahr, userObject, sess);
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				database.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("
											+ e + ")");
						throw e;
					}
				}
			}

			log.debug("Rückgabeparameter <- " + list);
			return list;
		}
	}

	/**
	 * Standardmethode zum Löschen mehrerer Datenbankeinträge
	 * 
	 * @param intkeys
	 *            Array der Schlüssel der zu löschenden Einträge
	 * @param userObject
	 *            Objekt, das den aktuellen Nutzer repräsentiert.
	 * @throws ParameterException
	 *             Wird bei ungültigen Parametern geworfen.
	 * @throws HibernateException
	 *             Wird beim Auftreten von Fehlern bei der Hibernatenutzung
	 *             geworfen.
	 * @throws Exception
	 *             Wird bei allen anderen Fehlern geworfen.
	 */
	public void deleteEintraege(Long[] intkeys, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Wrapper for deleting several rows by key in one transaction. If one key fails, the
		// deletions of the earlier keys are rolled back as well.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The array is only checked for null. Null, zero and negative entries are skipped silently
		// in the session variant.
		if (intkeys == null || userObject == null)
		{
			log.warn("Methodenparameter intkeys (" + intkeys
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter intkeys (" + intkeys
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
		}
		else
		{
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				deleteEintraege(intkeys, userObject, sess);
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				database.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("
											+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
			return;
		}
	}

	/**
	 * Standardmethode zum Löschen mehrerer Datenbankeinträge für ein bestimmtes
	 * Jahr
	 * 
	 * @param jahr
	 *            Jahr als String
	 * @param userObject
	 *            Benutzerobjekt
	 * @throws ParameterException
	 *             Wird geworfen, wenn Parameter nicht stimmen.
	 * @throws HibernateException
	 *             Wird geworfen, wenn Fehler mit Hibernate auftreten
	 * @throws Exception
	 *             Wird geworfen, wenn andere Fehler auftreten
	 */
	public void deleteEintraege(String jahr, UserObject userObject)
			throws ParameterException, HibernateException, Exception {
		// Wrapper for deleting every visible row of one year, all in a single transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (BasicFunktionBean.isEmpty(jahr) || userObject == null)
		{
			log.warn("Methodenparameter jahr (" + jahr
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
			throw new ParameterException(
					"Methodenparameter jahr (" + jahr + ") oder userObject ("
								+ userObject + ") nicht korrekt");
		}
		else
		{
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// The session variant first reads the year's keys through the user's authorisation
				// filter. Rows the user cannot see therefore remain untouched.
				deleteEintraege(jahr, userObject, sess);
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					sess.getTransaction().commit();
				}
				else
				{
					trx.commit();
				}
				database.info("Ende der Datenbank-Transaktion");
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			} catch (Exception ex)
			{
				database.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
						{
							sess.getTransaction().rollback();
						}
					}
					else
					{
						if (trx != null)
						{
							trx.rollback();
						}
					}
				} catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			} finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("
											+ e + ")");
						throw e;
					}
				}
			}
			log.debug("Methodenende");
			return;
		}
	}



    /**
     * Kopiert die Eintraege zur Key-Liste in das neue Jahr
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public void copyEintraege(Long[] intkeys, String newJahr, UserObject userObject,
                              boolean saveDisableFields, boolean setUnique)
                                                     throws ParameterException, HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

		Session sess=null;
  	    // Copy wrapper: the new rows and all copied children are created in one transaction, so a
  	    // partial copy is never committed.
  	    Transaction trx=null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> intkeys "+intkeys);
  	    log.debug("Methodenparameter -> newJahr "+newJahr);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
  	    log.debug("Methodenparameter -> setUnique: "+setUnique);

  	    // Pruefung der Eingangsparameter

  	    if (intkeys==null || userObject==null) {
    	    log.warn("Methodenparameter intkeys ("+intkeys+") oder userObject ("+userObject+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter intkeys ("+intkeys+") oder userObject ("+userObject+") nicht korrekt");
  	    }

  	    // **********************
  	    // * Datenbankbeginn   **
  	    // **********************
  	    
  	    try {
        	database.info("Beginn der Datenbank-Transaktion");
			sess=HibernateSessionFactory.getSession();
			trx=sess.beginTransaction();
	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex;
	    }
	    	  	    
	    // Aufruf der interne Methode  

	    try {
	    	// saveDisableFields and setUnique are passed through unchanged. setUnique gives each
	    	// copy a new Astnr built from the current time and the source key.
	    	copyEintraege(intkeys, newJahr, userObject, saveDisableFields, setUnique, sess);
	    	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
        	database.info("Ende der Datenbank-Transaktion");
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw e; 
	    }
	    catch (Exception ex) {
	    	database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw ex; 
	    }
	    finally {
	    	if (sess!=null) {
	    		try {sess.close();} catch (Exception e) {database.error("Session konnte nicht geschlossen werden ("+e+")");throw e;}
	    	}
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Methodenende");
  	    
  	    return;
  	}

    /**
     * Prueft die Daten in allen Eintraegen zur benoetigten Key-Liste
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public PruefObject matchMasterData(Long[] intkeys, UserObject userObject)
                                                     throws ParameterException, HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

		Session sess=null;
  	    // Wrapper for the master-data comparison. The comparison writes the aend code and a
  	    // protocol text entry for each row, so this commit persists those results along with the
  	    // PruefObject it returns.
  	    Transaction trx=null;
    	PruefObject oPruef = null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> intkeys: "+intkeys);
  	    log.debug("Methodenparameter -> userObject: "+userObject);

  	    // **********************
  	    // * Datenbankbeginn   **
  	    // **********************
  	    
  	    try {
        	database.info("Beginn der Datenbank-Transaktion");
			sess=HibernateSessionFactory.getSession();
			trx=sess.beginTransaction();
	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex;
	    }
	    	  	    
	    // Aufruf der interne Methode  

	    try {
	    	// The session variant resets the error, warning and text fields of the one PruefObject
	    	// before each key. The returned object therefore carries the concatenated protocol
	    	// text of all compared keys.
	    	oPruef=matchMasterData(intkeys, userObject, sess);
	    	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
        	database.info("Ende der Datenbank-Transaktion");
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw e; 
	    }
	    catch (Exception ex) {
	    	database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
	    	try {
            	if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
	            	if (sess!=null && sess.getTransaction()!=null) {
                        sess.getTransaction().rollback();
                    }
            	}
            	else {
	            	if (trx!=null) {
                        trx.rollback();
                    }
            	}
			}
			catch (Exception exc) {
			    database.error("Rollbackfehler ("+exc+")");
		    	throw exc; 
			}
        	database.info("Rollback der Datenbank-Transaktion");
	    	throw ex; 
	    }
	    finally {
	    	if (sess!=null) {
	    		try {sess.close();} catch (Exception e) {database.error("Session konnte nicht geschlossen werden ("+e+")");throw e;}
	    	}
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Rückgabeparameter <- "+oPruef);
  	    
  	    return oPruef;
  	}

    /**
     * Laedt die Daten aus der Tabelle 's_arb'
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public SArbObject loadEintrag(Long intkey, UserObject userObject, Session sess)
                                                    throws ParameterException, ApplicationException,
                                                           HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

	    SArbObject item = null;
  	    // Loads the secrecy lists stored under "s_arb_1" and "s_arb_2" for this key. saveEintrag,
  	    // addEintrag and deleteEintrag use the same two names.
  	    ZGeheimkBean zgeheimhBean = new ZGeheimkBean();
  	    Criteria criteria = null;
    	String sBgeheimh[] = null;
    	String sGeheimh[] = null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> intkey: "+intkey);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> sess: "+sess);

  	    // Pruefung der Eingangsparameter

  	    if (intkey==null || intkey<0 || userObject==null || sess==null) {
    	    log.warn("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter intkey ("+intkey+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");    		  	
  	    }

  	    // Aufruf der erforderlichen Methode  

  	    try {
    	    log.debug("Daten aus Tabelle 's_arb' mit intkey "+intkey+" werden geladen");
  		    // The criteria query starts from the user's authorisation filter and then adds the id
  		    // condition. A row that exists but lies outside the filter comes back as null.
  		    criteria=sess.createCriteria(SArbObject.class);
  		    criteria=SQLBerechtigungBean.whereS_ArbDaten(criteria, userObject);
  		    criteria.add( Restrictions.idEq(intkey));
	    	item = (SArbObject) criteria.uniqueResult();
	    	// A null result, or a result with a different key, raises ApplicationException.
	    	// Callers therefore get either the requested row or an exception, never null.
	    	if(item == null || !intkey.equals(item.getIntkey())) {
        	    log.warn("Keine Daten in Tabelle 's_arb' zur intkey "+intkey+" vorhanden");
    	        throw new ApplicationException("Keine Daten in Tabelle 's_arb' zur intkey "+intkey+" vorhanden");
    	    }
    	    log.debug("Daten aus Tabelle 's_arb' mit intkey "+intkey+" erfolgreich geladen");
    	    if (item!=null) {
    	    	// The lists are attached to the loaded object as SBgeheimh and SGeheimh, so the
    	    	// caller receives the row and both lists together.
    	    	sBgeheimh = zgeheimhBean.loadListe("s_arb_1", intkey, sess);
    	    	item.setSBgeheimh(sBgeheimh);
    	    }
    	    if (item!=null) {
    	    	sGeheimh = zgeheimhBean.loadListe("s_arb_2", intkey, sess);
    	    	item.setSGeheimh(sGeheimh);
    	    }
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex; 
	    }

  	    // Rueckgabeparameter

  	    log.debug("Rückgabeparameter <- "+item);
  	    
  	    return item;
  	}

    /**
     * Speichert die Daten in Tabelle 's_arb'
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public void saveEintrag(SArbObject item, UserObject userObject,
                            boolean saveDisableFields,
                            Session sess)
                                      throws ParameterException, ApplicationException,
                                             HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

	    SArbObject itemValue = null;
  	    // Besides the secrecy-list bean, the three reference beans are created here for PBetrieb,
  	    // GGfa and EBetrst entries, which receive a changed Aktenzeichen.
  	    ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
  	    PBetriebBean pBetriebBean = new PBetriebBean();
  	    GGfaBean gGfaBean = new GGfaBean();
  	    EBetrstBean eBetrstBean = new EBetrstBean();
  	    PBetriebObject pBetriebObject = null;
  	    GGfaObject gGfaObjectList[] = null;
  	    EBetrstObject eBetrstObject = null;
  	    String akzAlt = null;
  	    String akzNeu = null;
  	    int i = 0;
  	    // One timestamp is taken at the start and used as the change date if the system date
  	    // applies.
  	    Date datum = new Date();
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    log.debug("Methodenparameter -> item: "+item);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> saveDisableFields: "+saveDisableFields);
  	    log.debug("Methodenparameter -> sess: "+sess);

  	    // Pruefung der Eingangsparameter

  	    if (item==null || userObject==null || sess==null) {
    	    log.warn("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter item ("+item+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");    		  	
  	    }

  	    // Aufruf der erforderlichen Methode  

  	    try {
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" werden gespeichert");
  	        // Loads the persistent row, including the authorisation check, and copies the edited
  	        // values from item onto it. Fields not copied below keep their stored values, whatever
  	        // item contains.
  	        itemValue = loadEintrag(item.getIntkey(), userObject, sess); 
  	        // Eine in PRTR benutzte Kennnr. darf nicht geaendert werden
  	        if (itemValue.getKennnr() != null && item.getKennnr() == null ||
    	    		itemValue.getKennnr() != null && item.getKennnr() != null &&
    	    		!itemValue.getKennnr().equals(item.getKennnr())) {
  	        	// The old Kennnr is escaped with maskInstrSQL before it goes into the quoted
  	        	// literal. A missing old value is passed through changeStringNull first.
  	        	if (SQLBasicFunktionBean.findDBValue("intkey", "p_betrieb", "refkey="+item.getIntkey()+
  	        			" AND kennnr = '"+SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(itemValue.getKennnr()))+"'", Hibernate.LONG, sess) != null) {
  	        			throw new ApplicationException("Kennnr.: "+itemValue.getKennnr()+" wird in PRTR benutzt und kann daher nicht geändert werden!");
    	        }
    	    }
	        if (itemValue==null) {
        	    log.warn("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
        	    throw new ApplicationException("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" nicht oder nicht mehr vorhanden");
        	}
    	    // Old and new Aktenzeichen are captured before the copy. After the update they decide
    	    // whether referencing records must get the new value.
    	    akzAlt = itemValue.getAkz();
    	    akzNeu = item.getAkz();
    	    // Land is taken from item only when locked fields may be written and the user has no
    	    // Land of their own. In every other case the stored Land stays.
    	    if (saveDisableFields && BasicFunktionBean.isEmpty(userObject.getLand())) {
    	    	itemValue.setLand(item.getLand());
    	    }
    	    itemValue.setGemde(item.getGemde());
    	    itemValue.setGrefsys(item.getGrefsys());
    	    itemValue.setAend(item.getAend());
    	    // saveDisableFields guards the fields shown as locked: Refkat, Behnr, Astnr, Bgeheimh,
    	    // Geheimh and Jahr are overwritten only when it is true.
    	    if (saveDisableFields) {
    	    	itemValue.setRefkat(item.getRefkat());
    	    }
    	    if (saveDisableFields) {
    	    	// A user who has both Land and Behnr always writes their own Behnr, even if item
    	    	// carries another one.
    	    	if (!BasicFunktionBean.isEmpty(userObject.getLand()) && 
    	    			!BasicFunktionBean.isEmpty(userObject.getBehnr())) {
    	    		itemValue.setBehnr(userObject.getBehnr());
    	    	}
    	    	else {
        	    	itemValue.setBehnr(item.getBehnr());
    	    	}
    	    	itemValue.setAstnr(item.getAstnr());
    	    }
    	    itemValue.setAkz(item.getAkz());
    	    itemValue.setBname1(item.getBname1());
    	    itemValue.setBname2(item.getBname2());
    	    itemValue.setBstrasse(item.getBstrasse());
    	    itemValue.setBnr(item.getBnr());
    	    itemValue.setBplzstr(item.getBplzstr());
    	    itemValue.setBort(item.getBort());
    	    itemValue.setBortst(item.getBortst());
    	    itemValue.setBplzf(item.getBplzf());
    	    itemValue.setBpfach(item.getBpfach());
    	    if (saveDisableFields) {
    	    	itemValue.setBgeheimh(item.getBgeheimh());
    	    }
    	    itemValue.setName1(item.getName1());
    	    itemValue.setName2(item.getName2());
    	    itemValue.setStrasse(item.getStrasse());
    	    itemValue.setNr(item.getNr());
    	    itemValue.setPlzstr(item.getPlzstr());
    	    itemValue.setOrt(item.getOrt());
    	    itemValue.setOrtst(item.getOrtst());
    	    itemValue.setPlzf(item.getPlzf());
    	    itemValue.setPfach(item.getPfach());
    	    itemValue.setEmail(item.getEmail());
    	    if (saveDisableFields) {
    	    	itemValue.setGeheimh(item.getGeheimh());
    	    }
    	    itemValue.setRechtsw(item.getRechtsw());
    	    itemValue.setHochw(item.getHochw());
    	    itemValue.setNace(item.getNace());
    	    itemValue.setFlezgeb(item.getFlezgeb());
    	    itemValue.setGewaes(item.getGewaes());
    	    // Kennnr is copied without further condition. The rule checked above is the only
    	    // protection for a Kennnr referenced by a p_betrieb row.
    	    itemValue.setKennnr(item.getKennnr());
    	    itemValue.setEinleitnr(item.getEinleitnr());
    	    itemValue.setErzeugnr(item.getErzeugnr());
    	    itemValue.setBemerk(item.getBemerk());
    	    itemValue.setAastnr(item.getAastnr());
    	    itemValue.setAbehnr(item.getAbehnr());
    	    itemValue.setAkennnr(item.getAkennnr());
    	    if (saveDisableFields) {
    	    	itemValue.setJahr(item.getJahr());
    	    }
    	    // Aenddat gets the current time when CONFIG_SETSYSTEMAENDDAT is set or when the caller
    	    // sent no date. Only otherwise is the caller's date kept.
    	    if (Constants.CONFIG_SETSYSTEMAENDDAT || item.getAenddat()==null) {
    	    	itemValue.setAenddat(datum);
    	    }
    	    else {
    	    	itemValue.setAenddat(item.getAenddat());
    	    }
    	    // update writes itemValue. Flushing and clearing are switched by configuration, and
    	    // clear detaches every object of the session, including objects a caller may still
    	    // hold.
    	    sess.update(itemValue);
  	        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
  	            sess.flush();
  	        }
  	        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
  	            sess.clear();
  	        }
    	    
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+item.getIntkey()+" erfolgreich gespeichert");
    	    // The secrecy lists are written from item, which carries the caller's edited lists,
    	    // under the row's existing key. saveDisableFields is passed on so the list bean can
    	    // apply the same locking flag.
    	    zgeheimkBean.addEintraege("s_arb_1", item.getIntkey(), item.getSBgeheimh(), saveDisableFields, sess);
    	    zgeheimkBean.addEintraege("s_arb_2", item.getIntkey(), item.getSGeheimh(), saveDisableFields, sess);
    	    
    	    // Bei Änderung des Aktenzeichens muss auch das Aktenzeichen der Referenzen aktualisiert werden
            if (Constants.CONFIG_CHECKRECHTEAKZMODULE &&
        	    	((BasicFunktionBean.isNotEmpty(akzAlt) && BasicFunktionBean.isEmpty(akzNeu)) ||
        	    			(BasicFunktionBean.isEmpty(akzAlt) && BasicFunktionBean.isNotEmpty(akzNeu)) ||
        	    			(BasicFunktionBean.isNotEmpty(akzAlt) && BasicFunktionBean.isNotEmpty(akzNeu) && !akzAlt.equals(akzNeu)))) {
    		    // This propagation runs only with CONFIG_CHECKRECHTEAKZMODULE. The Aktenzeichen
    		    // counts as changed when exactly one of old and new is empty, or both are set and
    		    // differ. Example: old 'A-1', new empty, triggers propagation of the empty value.
    		    // The PBetrieb reference, every GGfa reference and the EBetrst reference then get
    		    // the new value.
    		    pBetriebObject = pBetriebBean.loadSArbRefEintrag(item.getIntkey(), userObject, sess);
    		    if (pBetriebObject !=null && pBetriebObject.getIntkey()!=null) {
    		    	pBetriebBean.saveAkzEintrag(pBetriebObject.getIntkey(), akzNeu, userObject, true, sess);
    		    }
    		    // There can be several GGfa references. Each non-null entry that has a key is
    		    // updated in turn, in the same session.
    		    gGfaObjectList = gGfaBean.loadSArbRefEintraege(item.getIntkey(), userObject, sess);
    		    if (gGfaObjectList != null) {
    		    	for (i=0;i<gGfaObjectList.length;i++) {
        		    	if (gGfaObjectList[i] != null && gGfaObjectList[i].getIntkey()!=null) { 
        		    		gGfaBean.saveAkzEintrag(gGfaObjectList[i].getIntkey(), akzNeu, userObject, true, sess);
        		    	}
            		}
    		    }
     		    // The EBetrst reference is updated last. A null result, or a reference without a
     		    // key, is skipped just like the PBetrieb case above.
     		    eBetrstObject = eBetrstBean.loadSArbRefEintrag(item.getIntkey(), userObject, sess);
    		    if (eBetrstObject!=null && eBetrstObject.getIntkey()!=null) {
    		    	eBetrstBean.saveAkzEintrag(eBetrstObject.getIntkey(), akzNeu, userObject, true, sess);
    		    }
    		}
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex; 
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Methodenende");
  	    
  	    return;
  	}

    /**
     * Speichert das Feld 'aend' eines Eintrags in der Tabelle 's_arb'
     *
     * @Throws ParameterException wenn eine Methodenparameter nicht korrekt
     *         sind
     * @Throws HibernateException wenn eine Datenbankfehler aufgetreten ist
     * @Throws Exception wenn ein Fehler aufgetreten ist
     */
    public void saveAendEintrag(Long intkey, String pAend,
                                UserObject userObject, Session sess)
                                      throws ParameterException, ApplicationException,
                                             HibernateException, Exception {

  	    // Definition und Initialisierung der Variablen

	    SArbObject itemValue = null;
  	    
  	    // Eingangsparameter protokollieren

  	    log.debug("Methodenbeginn");
  	    // Changes only the aend field of one row. matchMasterDatum uses it to store the comparison
  	    // code, and because an empty pAend is rejected, "00" must be passed to record that no
  	    // differences were found.
  	    log.debug("Methodenparameter -> intkey: "+intkey);
  	    log.debug("Methodenparameter -> pAend: "+pAend);
  	    log.debug("Methodenparameter -> userObject: "+userObject);
  	    log.debug("Methodenparameter -> sess: "+sess);

  	    // Pruefung der Eingangsparameter

  	    if (intkey==null || intkey<0 || BasicFunktionBean.isEmpty(pAend) || userObject==null || sess==null) {
    	    log.warn("Methodenparameter intkey ("+intkey+"), pAend ("+pAend+"),userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
    	    throw new ParameterException("Methodenparameter intkey ("+intkey+"), pAend ("+pAend+"),userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");    		  	
  	    }

  	    // Aufruf der erforderlichen Methode  

  	    try {
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+intkey+" werden gespeichert");
  	        // Loading through loadEintrag applies the authorisation filter, so only rows the user
  	        // may see can have their aend changed.
  	        itemValue = loadEintrag(intkey, userObject, sess); 
	        if (itemValue==null) {
        	    log.warn("Daten in Tabelle 's_arb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
        	    throw new ApplicationException("Daten in Tabelle 's_arb' mit intkey "+intkey+" nicht oder nicht mehr vorhanden");
        	}
    	    itemValue.setAend(pAend);
            // Only aend was changed on the loaded object. The update therefore writes back the
            // stored values of all other fields unchanged.
            sess.update(itemValue);
  	        if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
  	            sess.flush();
  	        }
  	        if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
  	            sess.clear();
  	        }
    	    
    	    log.info("Daten in Tabelle 's_arb' mit intkey "+intkey+" erfolgreich gespeichert");
  	    }
	    catch (HibernateException e) {
	    	database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e)); 
	    	throw e;
	    }
	    catch (Exception ex) {
	    	log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex)); 
	    	throw ex; 
	    }
	    	  	    
  	    // Rueckgabeparameter

  	    log.debug("Methodenende");
  	    
  	    return;
  	}



    /**
     * Mit dieser Methode wird ein Eintrag in Tabelle <b>s_arb</b> mit den
     * Spaltenwerten des übergebenen Objekts angelegt; die Geheimhaltungslisten
     * werden ebenfalls gespeichert.
     * @param item
     * @param userObject
     * @param saveDisableFields
     * @param sess
     * @return der Schlüssel des neuen Eintrags
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public Long addEintrag(SArbObject item, UserObject userObject, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception {
        // Session variant of the insert. It builds a new object from item and saves it. Unlike
        // saveEintrag, it does not read the database before writing.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> sess: " + sess);
        if (item == null || userObject == null || sess == null) {
            log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // A fresh object is filled field by field instead of saving item itself, so a key already
        // set on item is not carried over. The key comes from the save below.
        SArbObject itemValue = new SArbObject();
        Long intkey = null;
        ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
        Date datum = new Date();
        try {
            /**
             * Daten in Tabelle \"s_arb\" werden hinzugefügt
             */
            log.info("Daten in Tabelle 's_arb' werden hinzugef\u00fcgt");
            // A user bound to a Land always creates rows in that Land. Only a user without a Land
            // takes the value from item.
            if (BasicFunktionBean.isEmpty(userObject.getLand())) {
                itemValue.setLand(item.getLand());
            } else {
                itemValue.setLand(userObject.getLand());
            }
            itemValue.setGemde(item.getGemde());
            itemValue.setGrefsys(item.getGrefsys());
            itemValue.setAend(item.getAend());
            // Unlike in saveEintrag, the locked fields Refkat, Astnr, Bgeheimh, Geheimh and Jahr
            // are always copied on insert. saveDisableFields only reaches the secrecy lists.
            itemValue.setRefkat(item.getRefkat());
            // Same Behnr rule as in saveEintrag: a user with both Land and Behnr gets their own
            // Behnr on the new row.
            if (!BasicFunktionBean.isEmpty(userObject.getLand()) && !BasicFunktionBean.isEmpty(userObject.getBehnr())) {
                itemValue.setBehnr(userObject.getBehnr());
            } else {
                itemValue.setBehnr(item.getBehnr());
            }
            itemValue.setAstnr(item.getAstnr());
            itemValue.setAkz(item.getAkz());
            itemValue.setBname1(item.getBname1());
            itemValue.setBname2(item.getBname2());
            itemValue.setBstrasse(item.getBstrasse());
            itemValue.setBnr(item.getBnr());
            itemValue.setBplzstr(item.getBplzstr());
            itemValue.setBort(item.getBort());
            itemValue.setBortst(item.getBortst());
            itemValue.setBplzf(item.getBplzf());
            itemValue.setBpfach(item.getBpfach());
            itemValue.setBgeheimh(item.getBgeheimh());
            itemValue.setName1(item.getName1());
            itemValue.setName2(item.getName2());
            itemValue.setStrasse(item.getStrasse());
            itemValue.setNr(item.getNr());
            itemValue.setPlzstr(item.getPlzstr());
            itemValue.setOrt(item.getOrt());
            itemValue.setOrtst(item.getOrtst());
            itemValue.setPlzf(item.getPlzf());
            itemValue.setPfach(item.getPfach());
            itemValue.setEmail(item.getEmail());
            itemValue.setGeheimh(item.getGeheimh());
            itemValue.setRechtsw(item.getRechtsw());
            itemValue.setHochw(item.getHochw());
            itemValue.setNace(item.getNace());
            itemValue.setFlezgeb(item.getFlezgeb());
            itemValue.setGewaes(item.getGewaes());
            itemValue.setKennnr(item.getKennnr());
            itemValue.setEinleitnr(item.getEinleitnr());
            itemValue.setErzeugnr(item.getErzeugnr());
            itemValue.setBemerk(item.getBemerk());
            itemValue.setAastnr(item.getAastnr());
            itemValue.setAbehnr(item.getAbehnr());
            itemValue.setAkennnr(item.getAkennnr());
            itemValue.setJahr(item.getJahr());
            // Same change-date rule as in saveEintrag, written as its negation: the caller's date
            // is kept only if system dates are off and a date was supplied.
            if (!Constants.CONFIG_SETSYSTEMAENDDAT && item.getAenddat() != null) {
                itemValue.setAenddat(item.getAenddat());
            } else {
                itemValue.setAenddat(datum);
            }
            // save gives itemValue its identifier. Flushing and clearing depend on the
            // configuration flags that follow.
            sess.save(itemValue);
            /**
             * Session wird ggf. geschrieben
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            /**
             * Session wird ggf. geleert
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            // The key is read after save and before the secrecy lists are stored, because they are
            // stored under this new key. A clear above detaches itemValue, but the object still
            // holds its key.
            intkey = itemValue.getIntkey();
            
            // copyEintraege also relies on this step: a clone's lists are stored under the new
            // key, so the copy gets its own lists instead of sharing those of its source.
            zgeheimkBean.addEintraege("s_arb_1", intkey, item.getSBgeheimh(), saveDisableFields, sess);
            zgeheimkBean.addEintraege("s_arb_2", intkey, item.getSGeheimh(), saveDisableFields, sess);
            log.info("Daten in Tabelle 's_arb' erfolgreich hinzugef\u00fcgt");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + intkey);
        return intkey;
    }

    
    
    /**
     * Mit dieser Methode wird ein Eintrag in Tabelle <b>s_arb</b>
     * mit einem bestimmten Schlüssel samt abhängigen Einträgen gelöscht.
     * @param intkey
     * @param userObject
     * @param  sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void deleteEintrag(Long intkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Session variant of the single delete. Dependents are removed before the parent row, and
        // everything runs in the caller's session.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkey: " + intkey);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (intkey == null || intkey < 0 || userObject == null || sess == null) {
            log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        SArbObject itemValue = null;
        Long[] sAnlIntkeys = null;
        Long[] sQueIntkeys = null;
        SAnlObject[] sAnlObjectList = null;
        SQueObject[] sQueObjectList = null;
        SAnlBean sAnlBean = new SAnlBean();
        SQueBean sQueBean = new SQueBean();
        ZGeheimkBean zgeheimkBean = new ZGeheimkBean();
        ZTexteBean zTexteBean = new ZTexteBean();
        try {
            // The s_anl children of this row are loaded first and deleted by their keys, with this
            // key as parent reference.
            sAnlObjectList = sAnlBean.loadEintraege(intkey, null, sess);
            sAnlIntkeys = null;
            if (sAnlObjectList != null) {
                // A null entry in the loaded list leaves a null slot in the key array, which is
                // handed to the delete call as it is.
                sAnlIntkeys = new Long[sAnlObjectList.length];
                for (int j = 0; j < sAnlObjectList.length; j++) {
                    if (sAnlObjectList[j] != null) {
                        sAnlIntkeys[j] = sAnlObjectList[j].getIntkey();
                    }
                }
            }
            if (sAnlIntkeys != null) {
                sAnlBean.deleteEintraege(sAnlIntkeys, intkey, userObject, sess);
            }
            // The s_que children are loaded with the same arguments as in copyEintraege, so delete
            // and copy work on the same set of sources.
            sQueObjectList = sQueBean.loadEintraege(intkey, true, null, sess);
            sQueIntkeys = null;
            if (sQueObjectList != null) {
                sQueIntkeys = new Long[sQueObjectList.length];
                for (int j = 0; j < sQueObjectList.length; j++) {
                    if (sQueObjectList[j] != null) {
                        sQueIntkeys[j] = sQueObjectList[j].getIntkey();
                    }
                }
            }
            if (sQueIntkeys != null) {
                sQueBean.deleteEintraege(sQueIntkeys, intkey, sess);
            }
            
            // Both secrecy lists stored for this key are removed before the row itself.
            zgeheimkBean.deleteEintraege("s_arb_1", intkey, sess);
            zgeheimkBean.deleteEintraege("s_arb_2", intkey, sess);
            
            // Text entries are kept under "s_arb" and "s_arb1". matchMasterDatum writes its
            // protocol under "s_arb1", so deleting the row also removes the stored comparison
            // protocol.
            zTexteBean.deleteEintraege("s_arb", intkey, sess);
            zTexteBean.deleteEintraege("s_arb1", intkey, sess);
            log.info("Daten aus Tabelle 's_arb' mit intkey " + intkey + " werden gel\u00f6scht");
            // The row is loaded last, through the authorisation filter. If the user may not see
            // it, ApplicationException is thrown after the dependents were already deleted in this
            // session, and only the caller's rollback restores them.
            itemValue = loadEintrag(intkey, userObject, sess);
            sess.delete(itemValue);
            /**
             * Session wird ggf. geschrieben
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH) {
                sess.flush();
            }
            /**
             * Session wird ggf. geleert
             */
            if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR) {
                sess.clear();
            }
            log.info("Daten aus Tabelle 's_arb' mit intkey " + intkey + " erfolgreich gel\u00f6scht");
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
     * Mit dieser Methode werden alle Einträge der Tabelle
     * <b>s_arb</b> zu einem bestimmten <b>jahr</b> eingelesen.
     * @param jahr
     * @param userObject
     * @param sess
     * @return die gefundenen Einträge
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public SArbObject[] loadEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Session variant that reads all rows of one year visible to the user and attaches both
        // secrecy lists to each row.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
            log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        ZGeheimkBean zgeheimhBean = new ZGeheimkBean();
        Criteria criteria = null;
        List result = null;
        SArbObject[] list = null;
        String[] sBgeheimh = null;
        String[] sGeheimh = null;
        try {
            /**
             * Daten aus Tabelle \"s_arb\" werden geladen
             */
            log.debug("Daten aus Tabelle 's_arb' mit jahr " + jahr + " werden geladen");
            criteria = sess.createCriteria(SArbObject.class);
            criteria = SQLBerechtigungBean.whereS_ArbDaten(criteria, userObject);
            // Restrictions.like is used with the year as given. Without wildcards it matches equal
            // values only, while a '%' or '_' in jahr widens the match.
            criteria.add(Restrictions.like("jahr", jahr));
            // Ordering by key is optional. Without CONFIG_HIBERNATE_ORDER_LIST the database
            // decides the order of the returned array.
            if (Constants.CONFIG_HIBERNATE_ORDER_LIST) {
                criteria.addOrder(Order.asc("intkey"));
            }
            result = criteria.list();
            if (result != null) {
                // A year without visible rows gives an empty array rather than null, as long as
                // the criteria list is non-null.
                list = (SArbObject[]) result.toArray(new SArbObject[result.size()]);
            }
            log.debug("Daten aus Tabelle 's_arb' mit jahr " + jahr + " erfolgreich geladen");
            
            // Each row gets its two lists through one lookup per row and list, so N rows cost 2N
            // extra queries.
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null) {
                        sBgeheimh = zgeheimhBean.loadListe("s_arb_1", list[i].getIntkey(), sess);
                        list[i].setSBgeheimh(sBgeheimh);
                    }
                }
            }
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null) {
                        sGeheimh = zgeheimhBean.loadListe("s_arb_2", list[i].getIntkey(), sess);
                        list[i].setSGeheimh(sGeheimh);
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
        log.debug("R\u00fcckgabeparameter <- " + list);
        return list;
    }

    /**
     * Mit dieser Methode werden alle Einträge der Tabelle <b>s_arb</b>
     * mit den angegebenen Schlüsseln gelöscht.
     * @param intkeys
     * @param userObject
     * @param sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void deleteEintraege(Long[] intkeys, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Deletes several rows in the caller's session. Each key is handled by deleteEintrag with
        // all its dependents.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (intkeys == null || userObject == null || sess == null) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        try {
            // Keys that are null, zero or negative are skipped without a message. The others are
            // deleted in array order, and the first exception stops the loop and is rethrown.
            for (int i = 0; i < intkeys.length; i++) {
                if (intkeys[i] != null && intkeys[i] > 0) {
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " werden gel\u00f6scht");
                    deleteEintrag(intkeys[i], userObject, sess);
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " erfolgreich gel\u00f6scht");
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
     * Mit dieser Methode werden alle <b>s_arb</b>-Einträge eines bestimmten Jahres gelöscht.
     * @param jahr
     * @param userObject
     * @param sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void deleteEintraege(String jahr, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Deletes every row of a year that the user can see, each with all its dependents.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        if (BasicFunktionBean.isEmpty(jahr) || userObject == null || sess == null) {
            log.warn("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter jahr (" + jahr + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // The keys are collected before any deletion starts, so the year's list is read completely
        // before rows begin to disappear.
        Vector vec = new Vector(1, 1);
        SArbObject[] list = null;
        Long[] intkeys = null;
        try {
            // The list is read through the authorisation filter. Rows hidden from the user are
            // neither listed nor deleted.
            list = loadEintraege(jahr, userObject, sess);
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    if (list[i] != null && list[i].getIntkey() != null) {
                        vec.add(list[i].getIntkey());
                    }
                }
                // When the year has no rows with a key, intkeys stays null and nothing is deleted.
                if (vec != null && vec.size() > 0) {
                    intkeys = (Long[]) vec.toArray(new Long[vec.size()]);
                } else {
                    intkeys = null;
                }
            }
            if (intkeys != null) {
                for (int i = 0; i < intkeys.length; i++) {
                    // Same rule as in the key-based delete: only positive keys are deleted, each
                    // through deleteEintrag.
                    if (intkeys[i] != null && intkeys[i] > 0) {
                        log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " werden gel\u00f6scht");
                        deleteEintrag(intkeys[i], userObject, sess);
                        log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " erfolgreich gel\u00f6scht");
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
     * Mit dieser Methode werden alle <b>s_arb</b>-Einträge mit den angegebenen
     * Schlüsseln samt abhängigen Einträgen kopiert.
     * @param intkeys
     * @param newJahr
     * @param userObject
     * @param saveDisableFields
     * @param setUnique
     * @param sess
     * @throws ParameterException
     *             bei nicht korrekten Methodenparametern
     * @throws ApplicationException
     *             bei Anwendungsfehlern
     * @throws HibernateException
     *             bei unerwarteten Fehlern innerhalb der OR-Mapper Einbindung,
     *             bei nicht erlaubten Anfragen, etc.
     * @throws Exception
     *             bei sonstigen Fehlern
     */
    public void copyEintraege(Long[] intkeys, String newJahr, UserObject userObject, boolean saveDisableFields, boolean setUnique, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception {
        // Session variant of the copy: each source row becomes a new row, and its s_que and s_anl
        // children are copied under the new key.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> intkeys: " + intkeys);
        log.debug("Methodenparameter -> newJahr: " + newJahr);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
        log.debug("Methodenparameter -> setUnique: " + setUnique);
        log.debug("Methodenparameter -> sess: " + sess);
        if (intkeys == null || userObject == null || sess == null) {
            log.warn("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        SArbObject itemValue = null;
        SArbObject itemCloneValue = null;;
        Long newIntkey = null;
        Long[] sAnlIntkeys = null;
        Long[] sQueIntkeys = null;
        SAnlObject[] sAnlObjectList = null;
        SQueObject[] sQueObjectList = null;
        SAnlBean sAnlBean = new SAnlBean();
        SQueBean sQueBean = new SQueBean();
        try {
            for (int i = 0; i < intkeys.length; i++) {
                // Null and non-positive keys are skipped. A key the user cannot see makes
                // loadEintrag throw, which stops the whole copy.
                if (intkeys[i] != null && intkeys[i] > 0) {
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " werden kopiert");
                    // The source is loaded with its secrecy lists and cloned. The clone is then
                    // saved through addEintrag, so the copy gets a new key and the Land and Behnr
                    // rules of an insert.
                    itemValue = loadEintrag(intkeys[i], userObject, sess);
                    itemCloneValue = itemValue.cloning();
                    // An empty newJahr leaves the source year on the copy. The same newJahr, empty
                    // or not, is handed to the child copies.
                    if (BasicFunktionBean.isNotEmpty(newJahr)) {
                        itemCloneValue.setJahr(newJahr);
                    }
                    // Example for the unique Astnr: a 15-digit timestamp T and source key 42 give
                    // "T_42", 18 characters, which is kept whole. With source key 123456 the
                    // string has 22 characters, and StringUtils.right keeps the last 20 by
                    // dropping the first two timestamp digits.
                    if (setUnique) {
                        // The 15 digits of ddMMyyHHmmssSSS, "_" and the source key, of which the
                        // last 20 characters are kept.
                        itemCloneValue.setAstnr(StringUtils.right(BasicFunktionBean.datetoStringformat(new Date(), "ddMMyyHHmmssSSS") + "_" + intkeys[i], 20));
                    }
                    // The new key links the copied children to the new parent row.
                    newIntkey = addEintrag(itemCloneValue, userObject, saveDisableFields, sess);
                    log.info("Daten aus Tabelle 's_arb' mit intkey " + intkeys[i] + " erfolgreich kopiert");
                    // s_que children are copied before s_anl children. Both copies get source key,
                    // new key, newJahr and saveDisableFields, and false for their own unique flag,
                    // so child numbers stay as they are.
                    sQueObjectList = sQueBean.loadEintraege(intkeys[i], true, null, sess);
                    sQueIntkeys = null;
                    if (sQueObjectList != null) {
                        sQueIntkeys = new Long[sQueObjectList.length];
                        for (int j = 0; j < sQueObjectList.length; j++) {
                            if (sQueObjectList[j] != null) {
                                sQueIntkeys[j] = sQueObjectList[j].getIntkey();
                            }
                        }
                    }
                    if (sQueIntkeys != null) {
                        sQueBean.copyEintraege(sQueIntkeys, intkeys[i], newIntkey, newJahr, saveDisableFields, false, sess);
                    }
                    // sQueIntkeys and sAnlIntkeys are reset for every source row, so keys from the
                    // previous row are never reused.
                    sAnlObjectList = sAnlBean.loadEintraege(intkeys[i], null, sess);
                    sAnlIntkeys = null;
                    if (sAnlObjectList != null) {
                        sAnlIntkeys = new Long[sAnlObjectList.length];
                        for (int j = 0; j < sAnlObjectList.length; j++) {
                            if (sAnlObjectList[j] != null) {
                                sAnlIntkeys[j] = sAnlObjectList[j].getIntkey();
                            }
                        }
                    }
                    if (sAnlIntkeys != null) {
                        sAnlBean.copyEintraege(sAnlIntkeys, intkeys[i], newIntkey, newJahr, saveDisableFields, false, sess);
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





	// Zwischengespeicherte Prüfkriterien des Moduls s_arb

	public PruefObject pruefeEintrag(Long intkey, PruefObject oPruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		// Runs every configured check criterion of module s_arb against one row and appends the
		// results to oPruef. Each criterion is a ZPruefObject with a where fragment and an
		// optional join and field list, and it hits when its query finds this row. The s_que and
		// s_anl checks of the row follow.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Unlike loadEintrag, this check also rejects a key of zero.
		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey: (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject
					+ ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef
					+ "), userObject (" + userObject + ") oder sess (" + sess + ")  nicht korrekt");
		}

		// Variablendeklaration
		ZPruefObject zpruef = null;
		// This local shadows the static cache of the same name. The code below refers to the cache
		// explicitly as SArbBean.qry.
		ZPruefObject[] qry = null;
		SArbObject item = null;
		SArbObject oSArb = null;
		ZPruefBean zPruefBean = new ZPruefBean();
		SAnlBean sAnlBean = new SAnlBean();
		SQueBean sQueBean = new SQueBean();
		Object[] obj = null; // Ergebniszeile der Prüfabfrage
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		String sLandname = "";
		String sBehname = "";
		String table = "";
		String where = "";
		String sQuery = "";
		SQLQuery query = null;
		int iCnt = 0, iAnf = 0, iEnd = 0;
		Long refkey = null;
		// ebene stays 0 in this method, so replicate adds no indentation to the header and message
		// lines.
		int ebene = 0; // zählt die Einrückungsebenen in der Prüf-Logfile
		int i; // zählt die durchlaufenen Prüfkriterien
		int iField; // zählt Felder des Moduls, für die Variablen in den
					// Meldungstext eingetragen werden.
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sVal = "";
		i = 0;
		iField = 0;

		// Daten auslesen
		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle 's_arb' wird geladen");

			// Daten aus der Datenbank lesen
			item = loadEintrag(intkey, userObject, sess);

			// Modulkriterien laden
			if (Constants.CONFIG_MODULKRITERIEN) {
				// Bei jeder Pruefung wird die Kriterienliste neu generiert
				qry = zPruefBean.modulKriterien("s_arb", item.getLand(), item.getJahr(), userObject, sess);
			} else {
				// With CONFIG_MODULKRITERIEN off, the criteria are built once, for the Land and
				// year of the first row checked, and reused for all later rows. With it on they
				// are rebuilt for each row.
				if (SArbBean.qry == null) {
					SArbBean.qry = zPruefBean.modulKriterien("s_arb", item.getLand(), item.getJahr(), userObject, sess);
				}
				qry = SArbBean.qry;
				// else Kriterien nur beim ersten Mal berechnen
			}

			// Without criteria, no header is written, the s_que and s_anl checks are skipped and
			// no counter changes. oPruef is returned as it came in.
			if (qry != null) {
				if (qry.length > 0) {

					// Kopfteil zur Prüfung aufbauen
					// ---------------------------------
					// Bundesländer-Name ermitteln
					table = "r1001";
					where = "";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
							BasicFunktionBean.changeStringNull(item.getJahr()),
							BasicFunktionBean.changeStringNull(item.getLand()), userObject);
					// The authorisation helper may return an empty string. AND is added only when
					// it did not, so the schl condition alone still forms a valid where clause.
					if (BasicFunktionBean.isNotEmpty(where)) {
						where = where + " AND ";
					}
					where = where + table + ".schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getLand()))
							+ "'";
					// ktext of the r1001 row whose schl equals the row's Land, further limited by
					// year and Land. If no row is found, the header shows the null value.
					sLandname = (String) SQLBasicFunktionBean.findDBValue("ktext", table, where, Hibernate.STRING, sess);

					// Behördenname ermitteln
					table = "r1002";
					where = "";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
							BasicFunktionBean.changeStringNull(item.getJahr()),
							BasicFunktionBean.changeStringNull(item.getLand()), userObject);
					if (BasicFunktionBean.isNotEmpty(where)) {
						where = where + " AND ";
					}
					where = where + table + ".schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(item.getBehnr()))
							+ "'";
					// Same lookup against r1002 by the row's Behnr, this time reading ltext.
					sBehname = (String) SQLBasicFunktionBean.findDBValue("ltext", table, where, Hibernate.STRING, sess);

					// The header names year, Land, authority, Astnr and name. It is appended for
					// every checked row that has criteria, even when no criterion hits.
					String header = "";
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Berichtsjahr: " + item.getJahr();
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Land: " + sLandname;
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Behörde: " + item.getBehnr() + " - " + sBehname;
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Arbeitsstätten-Nr.: " + item.getAstnr();
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);
					header = header + "Name:";
					header = header + " " + BasicFunktionBean.changeStringEmpty(item.getName1());
					header = header + " " + BasicFunktionBean.changeStringEmpty(item.getName2());
					header = header + "\n" + "" + BasicFunktionBean.replicate(" ", ebene);

					// Anfangstext zur Prüfung aufbauen
					// -------------------------------------------
					text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
					// The module name is taken from the first criterion only. The length check
					// above makes sure that entry exists.
					text = text + "Modul: " + qry[0].getModul();

					// Tabelle s_arb
					// Schleife über alle Kriterien
					for (int j = 0; j < qry.length; j++) {
						// i counts every criterion evaluated, hit or not, and is added to the
						// records of oPruef at the end.
						i++;
						zpruef = qry[j];

						// Modul-Where ermitteln
						if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere())) {
							// ACHTUNG: vollqualifizierten Tabellenname angeben,
							// damit Collections dort auch funktionieren
							modulWhere = " s_arb.intkey = " + intkey + " AND " + zpruef.getXwhere();
						} else {
							// Every where fragment is anchored to this row's key. Example: key 17
							// with xwhere "s_arb.nace IS NULL" gives " s_arb.intkey = 17 AND
							// s_arb.nace IS NULL".
							modulWhere = " s_arb.intkey = " + intkey;
						}

						// Modul-Join ermitteln
						if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin())) {
							// The join fragment is appended after the table name in the
							// single-value and native SQL variants. The HQL variant does not use
							// it.
							modulJoin = " " + zpruef.getXjoin();
						} else {
							modulJoin = "";
						}

						// Val1 is reset before each criterion. If it is non-empty during field
						// substitution below, its value replaces the queried field values.
						oPruef.setVal1(null);

						// A where fragment of exactly "$" marks a coded check handled by
						// pruefeSpecial. Otherwise one of three query styles is used, tested in
						// this order: HQL, single-value query, or one native SQL query that also
						// returns the fields.
						if ("$".equals(zpruef.getXwhere())) {
							// >>> Generischer Call der sondierten Prüfungen
							refkey = pruefeSpecial(intkey, oPruef, zpruef, userObject, sess);

						} else if (Constants.CONFIG_PRUEF_HQL) {
							// Prüfung per HQL
							refkey = null;
							// The HQL variant applies the where fragment to the mapped entity
							// under alias s_arb and ignores the join. Any row found counts as a
							// hit.
							oSArb = (SArbObject) sess.createQuery("FROM SArbObject s_arb WHERE " + modulWhere)
									.uniqueResult();
							if (oSArb != null)
								refkey = oSArb.getIntkey();

						} else if (Constants.CONFIG_FIELDQUERY) {
							// Treffer per Einzelabfrage ermitteln
							// JOIN immer mit in Query aufgenommen!
							refkey = (Long) (SQLBasicFunktionBean.findDBValue("distinct s_arb.intkey",
									"s_arb" + modulJoin, modulWhere, Hibernate.LONG, sess));
						} else {

							// JOIN immer mit in Query aufgenommen!
							modulFields = zpruef.getXfields();
							if (BasicFunktionBean.isNotEmpty(modulFields)) {
								modulFields = ", " + BasicFunktionBean.replaceAll(modulFields, ";", ",");
							} else {
								modulFields = "";
							}

							// Native SQL variant: the key is selected twice, as int1 and int2,
							// followed by the criterion's fields with ';' turned into ','.
							// Example: xfields "s_arb.plzstr;s_arb.ort" gives "SELECT DISTINCT
							// s_arb.intkey as int1, s_arb.intkey as int2, s_arb.plzstr, s_arb.ort
							// FROM s_arb ... WHERE s_arb.intkey = 17 AND s_arb.intkey = 17 ...".
							// The key condition appears twice because modulWhere already contains
							// it.
							sQuery = "SELECT DISTINCT " + "s_arb" + ".intkey as int1" + ", " + "s_arb" + ".intkey"
									+ " as int2" + modulFields + " FROM " + "s_arb" + " " + modulJoin + " WHERE "
									+ "s_arb" + ".intkey = " + intkey + " AND " + modulWhere;
							query = sess.createSQLQuery(sQuery);

							// int1 auslesen
							iCnt = query.list().size();
							if (iCnt == 1) {
								obj = (Object[]) query.list().get(0);
								// The first column holds the key. It is converted through its
								// string form, with an empty string standing in for a null column.
								refkey = BasicFunktionBean.convertLongObject(obj[0] != null ? obj[0].toString() : "");

							} else {
								refkey = null;
							}
						}

						// Treffer -> Meldung aufnehmen
						if (refkey != null) {
							// A hit appends "Fehler" for type "e" and "Hinweis" for any other
							// type, followed by the criterion's number and description.
							text = text + "\n" + BasicFunktionBean.replicate(" ", ebene);
							text = text + ("e".equals(zpruef.getTyp()) ? "Fehler" : "Hinweis");
							text = text + " " + zpruef.getNr();
							text = text + " - " + zpruef.getBeschreibung();

							// Variablen im Meldungstext durch Feldwerte ersetzen
							if (Constants.CONFIG_PRUEF_FIELDS) {
								// Field substitution: xfields is split at ';', and each field's
								// value replaces "$" plus the field name after the first dot.
								// Example: "s_arb.plzstr;s_arb.ort" with values 12345 and X turns
								// "$plzstr" into 12345 and "$ort" into X.
								modulFields = zpruef.getXfields();
								iField = 0;
								while (!BasicFunktionBean.isEmpty(modulFields)) {
									iField = iField + 1;
									sField = "";
									iAnf = 0;
									// iAnf is always 0, because the part already read is cut off
									// modulFields on each turn.
									iEnd = modulFields.indexOf(";", iAnf);

									if (iEnd == -1) {
										sField = modulFields.substring(iAnf);
										modulFields = "";
									} else {
										sField = modulFields.substring(iAnf, iEnd);
										modulFields = modulFields.substring(iEnd + 1);
									}

									// When Val1 carries a value, every field is renamed abstand
									// and receives Val1, so "$abstand" is replaced.
									if (!(BasicFunktionBean.isEmpty(oPruef.getVal1()))) {
										sField = "abstand";
									}

									// Feldnamen vorhanden -> Feldwert ermitteln
									if (BasicFunktionBean.isNotEmpty(sField)) {
										if (BasicFunktionBean.isEmpty(oPruef.getVal1())) {
											if (Constants.CONFIG_FIELDQUERY) {
												// einzeln auslesen
												sVal = (String) (SQLBasicFunktionBean.findDBValue(
														"distinct " + sField, "s_arb" + modulJoin, modulWhere,
														Hibernate.STRING, sess));
											} else {
												// The result row holds int1, int2 and then the
												// fields, so the field with 1-based number n sits at
												// index n + 1. Example: the second field is obj[3].
												sVal = obj[iField + 1] != null ? obj[iField + 1].toString() : "";
											}
										} else {
											sVal = oPruef.getVal1();
										}

										if (BasicFunktionBean.isEmpty(sVal)) {
											sVal = BasicFunktionBean.defaultString(sVal);
										}

										sField = sField.substring(sField.indexOf(".") + 1);

										// The replacement runs over the whole text accumulated so
										// far, not only over the current message.
										text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean
												.defaultString(BasicFunktionBean.changeStringNull(sVal)));
									}
								}
							}

							// Only type "e" counts as an error and only "w" as a warning. Other
							// types produce a message but change neither counter.
							if ("e".equals(zpruef.getTyp())) {
								errors = errors + 1;
							} else {
								if ("w".equals(zpruef.getTyp())) {
									warns = warns + 1;
								}
							}
						}

					}

					// The header is appended once the criteria loop has finished. The message
					// block follows only when at least one error or warning was counted, so hits
					// of other types alone are not shown.
					oPruef.setText(oPruef.getText() + header);

					// Meldungstext nur anhängen, wenn Fehler oder Hinweise
					// gefunden wurden
					if (errors + warns > 0) {
						// The s_que and s_anl checks that follow get the same oPruef and the row's
						// Land and year, and append their own results after this text.
						oPruef.setText(oPruef.getText() + text);
					}

					// Daten in Tabellen prüfen
					// **************************
					// Tabelle s_que
					oPruef = sQueBean.pruefeEintraege(item.getIntkey(), null, item.getLand(), item.getJahr(), oPruef,
							userObject, sess);

					// Tabelle s_anl, s_an
					oPruef = sAnlBean.pruefeEintraege(item.getIntkey(), item.getLand(), item.getJahr(), oPruef,
							userObject, sess);

					// *** Trennlinie dazwischen
					text = "\n";
					// A separator line closes the block of this row, after the child checks.
					text = text + "++++++++++ ";
					text = text + "\n";
					oPruef.setText(oPruef.getText() + text);

					// The counters are added to what oPruef already holds, so one PruefObject can
					// collect results over many rows.
					oPruef.setErrors(oPruef.getErrors() + errors);
					oPruef.setWarns(oPruef.getWarns() + warns);
					oPruef.setRecords(oPruef.getRecords() + i);

				}
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle 's_arb' erfolgreich geladen");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		}

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		// Evaluates the coded criteria of module s_arb and returns this row's key on a hit, null
		// otherwise. The three location checks and criterion 130 are implemented, criterion 140
		// always gives null, and any other number or module gives null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if (intkey == null || intkey <= 0 || oPruef == null || userObject == null || sess == null) {
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject
					+ ") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef
					+ "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}

		// Variablendeklaration
		Query qry = null;
		SArbObject oSArb = null;
		String query = "";
		String where = "";
		String table = "";
		Long lRet = null;
		int iCnt = 0;
		BigDecimal pPoly = null;
		BigDecimal pMitte = null;
		int x, y;
		float fpPoly = 0;
		float fpMitte = 0;

		// Daten auslesen
		try {
			log.info("Daten in Tabelle 's_arb' mit intkey " + intkey + " werden gespeichert");

			// Prüfung mit bestimmter Nummer wird durchgeführt
			if ("s_arb".equals(zpruef.getModul())) {

				// Prüfnummer holen
				int pruefNr = zpruef.getNr();

				// RECHTECKPRUEFUNG, MITTELPUNKTPRUEFUNG and GEMEINDEPOLYGONPRUEFUNG share one
				// flow: look up the buffers, collect the Gemeinde keys, then test the location
				// against each key's reference geometry.
				if (pruefNr == ZPruefBean.RECHTECKPRUEFUNG || pruefNr == ZPruefBean.MITTELPUNKTPRUEFUNG || pruefNr == ZPruefBean.GEMEINDEPOLYGONPRUEFUNG) {

					oSArb = loadEintrag(intkey, userObject, sess);

					// Prüfung der Lage des Standortes
					x = (oSArb.getRechtsw() == null ? 0 : oSArb.getRechtsw().intValue());
					// Missing coordinates are tested as 0 rather than skipping the check.
					y = (oSArb.getHochw() == null ? 0 : oSArb.getHochw().intValue());

					table = "r1001";
					where = "";
					where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
							BasicFunktionBean.changeStringNull(oSArb.getJahr()),
							BasicFunktionBean.changeStringNull(oSArb.getLand()), userObject);
					if (BasicFunktionBean.isNotEmpty(where)) {
						where = where + " AND ";
					}
					where = where + table + ".schl = '"
							+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(oSArb.getLand()))
							+ "'";
					// pruefpoly and pruefmitte of the Land's r1001 row are buffer widths in km.
					// testLageGmd multiplies them by 1000, and a missing value means a zero
					// buffer.
					pPoly = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefpoly", table, where,
							Hibernate.BIG_DECIMAL, sess);
					fpPoly = (pPoly == null ? 0 : pPoly.floatValue());

					pMitte = (BigDecimal) SQLBasicFunktionBean.findDBValue("pruefmitte", table, where,
							Hibernate.BIG_DECIMAL, sess);
					fpMitte = (pMitte == null ? 0 : pMitte.floatValue());

					// Ermittlung Gemeindeschlüssel - alle zugehörigen
					// Gemeindekennziffern werden in einem Set gesammelt
					List listItemsTemp = new ArrayList();
					Object[] obj = null;

					// The row's own Gemeinde key is tested together with every Gemeinde key that
					// r1013 lists for its Behnr and Astnr. The row passes as soon as one of them
					// passes.
					Set<String> gkzSet = getAlleGemeindekennziffern(oSArb.getGemde(), oSArb.getBehnr(),
							oSArb.getAstnr(), oSArb.getJahr(), oSArb.getLand(), userObject, sess);

					Iterator<String> gkzIterator = gkzSet.iterator();
					// lRet starts as null and changes only when an r1003 row exists for the key.
					// The loop goes on only while lRet is non-null, so the first passing Gemeinde
					// ends it. A first key without r1003 data also ends it with no hit.
					do {
						String gkz = gkzIterator.next();
						obj = null;

						// Standort Koordinaten zu den jeweiligen
						// Gemeindekennziffern ermitteln = R1003
						table = "r1003";
						where = "";
						where = SQLBerechtigungBean.whereReferenzDefaultListbox(where, table,
								BasicFunktionBean.changeStringNull(oSArb.getJahr()),
								BasicFunktionBean.changeStringNull(oSArb.getLand()), userObject);

						// testLageGmd reads these columns by position: 1 to 4 the first rectangle,
						// 5 to 8 the alternative rectangle, 9 and 10 the first centre, 11 and 12
						// the alternative centre, 13 the name.
						query = "select schl, rechtsol, hochol, rechtsur, hochur, rechtsol1, hochol1, rechtsur1, hochur1, rechtsm, hochm, rechtsm1, hochm1, ktext FROM "
								+ "r1003"
								+ " WHERE " + "r1003" + ".schl = '"
								+ SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(gkz)) + "'"
								+ " AND " + where;

						qry = sess.createSQLQuery(query);
						listItemsTemp = qry.list();
						iCnt = listItemsTemp.size();

						if (listItemsTemp != null) {

							// When several r1003 rows match, the last one returned is used.
							Iterator iter = listItemsTemp.iterator();

							// letzte Ergebniszeile übernehmen
							while (iter.hasNext()) {

								obj = (Object[]) iter.next();

							}
						}

						if (obj != null) {

							// einheitliche Prüfung der Lage für 212, 213, 214
							lRet = testLageGmd(intkey, oPruef, zpruef, pruefNr, x, y, obj, fpPoly, fpMitte, gkz,
									oSArb.getJahr(), oSArb.getLand(), userObject, sess);

						}

					} while (lRet != null && gkzIterator.hasNext());
					// Ende der Prüfung 212, 213, 214

				}

				// Prüfkriterium 130: Abgleich der PRTR-Tätigkeiten mit r1103
				if ("s_arb".equals(zpruef.getModul()) && pruefNr == 130) {
					// 1.Pruef
					query = "SELECT s_arb.intkey FROM s_arb LEFT OUTER JOIN s_anl ON s_anl.refkey = s_arb.intkey LEFT OUTER JOIN r1103 ON r1103.schl = s_anl.nrprtr AND (r1103.jahrvon <= s_arb.jahr OR r1103.jahrvon IS NULL) AND (r1103.jahrbis >= s_arb.jahr OR r1103.jahrbis IS NULL) AND (r1103.bland = s_arb.land OR r1103.bland = '00' OR r1103.bland IS NULL) WHERE s_anl.htprtr = 'J' AND r1103.schl IS NULL AND s_arb.intkey = "
							+ intkey;
					// Criterion 130, first step: it finds s_anl rows of this record marked htprtr
					// = 'J' whose nrprtr has no r1103 row valid for the record's year and Land
					// (bland equal, '00' or null). Any such row is a hit.
					qry = sess.createSQLQuery(query);
					iCnt = qry.list().size();

					if (iCnt > 0) {
						lRet = intkey;
					} else {
						// 2.Pruef
						query = "SELECT s_arb.intkey FROM s_arb LEFT OUTER JOIN s_anl ON s_anl.refkey = s_arb.intkey LEFT OUTER JOIN s_an ON s_an.refkey = s_anl.intkey LEFT OUTER JOIN r1103 ON r1103.schl = s_an.nrprtr AND (r1103.jahrvon <= s_arb.jahr OR r1103.jahrvon IS NULL) AND (r1103.jahrbis >= s_arb.jahr OR r1103.jahrbis IS NULL) AND (r1103.bland = s_arb.land OR r1103.bland = '00' OR r1103.bland IS NULL) WHERE s_an.htprtr = 'J' AND r1103.schl IS NULL AND s_arb.intkey = "
								+ intkey;
						// Only when the first step finds nothing, the same test runs one level
						// deeper, on s_an rows under the record's s_anl rows.
						qry = sess.createSQLQuery(query);
						iCnt = qry.list().size();

						// A hit is returned when s_anl or s_an has an unmatched PRTR
						// activity.
						if (iCnt > 0) {
							lRet = intkey;
						}
					}
				}

				// Prüfkriterium 140: noch nicht umgesetzt
				if ("s_arb".equals(zpruef.getModul()) && pruefNr == 140) {
					// Criterion 140 always returns null, so it never produces a message.
					lRet = null;
				}
			}

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

			throw e;
		}

		log.debug("Rückgabeparameter <- " + lRet);
		return lRet;
	}

	public PruefObject matchMasterData(Long[] intkeys, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		// Runs the master-data comparison for each positive key, reusing one PruefObject. Errors,
		// warnings and text are reset before each key so the protocol of that key can be appended
		// to gesProt, while records keep adding up across keys.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		String gesProt = "";
		PruefObject oPruef = new PruefObject();
		for (int i = 0; i < intkeys.length; i++) {
			if (intkeys[i] != null && intkeys[i] > 0) {
				oPruef.setErrors(0);
				oPruef.setWarns(0);
				oPruef.setText("");

				oPruef = matchMasterDatum(intkeys[i], oPruef, userObject, sess);
				gesProt = gesProt + oPruef.getText();

				// An errors value of -1 means the comparison was not possible, and the remaining
				// keys are not processed.
				if (oPruef.getErrors() == -1) {
					// Abgleich nicht möglich - Abbruch
					break;
				}
			}
		}

		// The returned object holds the protocol of all keys, but the error and warning counts of
		// the last key only.
		oPruef.setText(gesProt);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	public PruefObject matchMasterDatum(Long intkey, PruefObject oPruef, UserObject userObject, Session sess)
			throws ParameterException, HibernateException, Exception {
		// Loads the row, compares it, and prefixes a protocol header with the current date and
		// time unless errors is -1. The resulting text is then stored as text entry "s_arb1" for
		// this key, in the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Variablendeklaration
		ZTexteBean zTexteBean = new ZTexteBean();
		String text = "";
		Date datum = new Date();

		// loadEintrag throws for a missing or hidden row, so the comparison always receives a
		// loaded object.
		oPruef = matchMasterDatum(loadEintrag(intkey, userObject, sess), oPruef, userObject, sess);

		if (oPruef.getErrors() > -1) {
			text = text + " \n" + "Protokoll Stammdaten-Abgleich";
			text = text + " \n" + "Datum "
					+ BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "dd.MM.yyyy"));
			text = text + " \n" + "Uhrzeit: "
					+ BasicFunktionBean.changeStringEmpty(BasicFunktionBean.datetoStringformat(datum, "HH:mm:ss"));
			text = text + " \n" + " ";
			oPruef.setText(text + oPruef.getText());
		}

		// ZTexte-Element mit dem Protokoll
		zTexteBean.addEintrag("s_arb1", intkey, oPruef.getText(), sess);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}


	
    /**	
     * Methode zum Abgleich der Stammdaten.
     * Listet lediglich nur die unterschiedlichen Werte aus
     * @param	<code>item</code>	SArbObject
     * @param	<code>sess</code>	Hibernate-Session
     * @return	<code>PruefObject</code>
     */
    public PruefObject matchMasterDatum(SArbObject item, PruefObject oPruef, 
    									UserObject userObject, Session sess) 
    		throws ParameterException, HibernateException, Exception {

        // Runs the PRTR, GFA and 11. BImSchV comparisons in this order. The differences of each
        // step come from the change in the warning total of oPruef, and the mix of steps with
        // differences decides the code stored in aend.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" +
					userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
					"), userObject (" + userObject + ") oder sess (" + sess +
					") nicht korrekt");
		}
        
        // Variablen für eigentliche Abfrage
        String sAend = "00";
        int ebene = 1;
        int recs = 0;
        
        // Variablen für Referenzwert
        Long intkey = null;
        
        //Variablen
        int gfas = 0;	// GFA
        int prtrs = 0;	// PRTR
        int e11s = 0;	// 11. BImSchV
        
        // warnings in dieser Methode
        // auf Null initialisieren 
        int oldWarns = 0;
        
        try {
	
	        
	        // ---------- Abgleiche ----------
        		log.debug("Vergleichsdaten werden geladen");
	
			    // The key is kept for the final saveAendEintrag call, which writes the comparison
			    // code for this row.
			    intkey = item.getIntkey();
			    
			    // Abgleich setzen auf Null
			    oPruef.setWarns(0);	
			    
			    	oPruef.setText(oPruef.getText() + "\n" + "Berichtsjahr: " + item.getJahr() );
					oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene - 4) );
					oPruef.setText(oPruef.getText() + "+++ Arbeitsstätte: "+item.getAstnr() );
			    	oPruef.setText(oPruef.getText() + " " + item.getName1());

	
		    // ---------- PRTR ---------- //////////////////
			    	
		    oPruef = matchPRTR(item, oPruef, userObject, sess);
		    			
	        // Each step adds its differences to the warning total, so the total before the call,
	        // subtracted from the total after it, gives that step's share. Example: 0 warnings
	        // before and 3 after matchPRTR gives prtrs = 3.
	        prtrs = oPruef.getWarns() - oldWarns ;
	        oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene) );
			oPruef.setText(oPruef.getText() + "  + Unterschiede PRTR: = "+prtrs);
		        
	        oldWarns = oPruef.getWarns();	
	        
	        
	     // ---------- GFA ---------- //////////////////
	        oPruef = matchGFA(item, oPruef, userObject, sess);
	        
	        gfas = oPruef.getWarns() - oldWarns ;		
	        oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene) );
			oPruef.setText(oPruef.getText() + "  + Unterschiede GFA: = "+gfas);
			
			oldWarns = oPruef.getWarns();
	        
	        
	       // ---------- 11. BImSchV ---------- //////////////////
	        
	        oPruef = matchE11(item, oPruef, userObject, sess);
	        
	        e11s = oPruef.getWarns() - oldWarns ;		
	        oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene) );
			oPruef.setText(oPruef.getText() + "  + Unterschiede 11. BImSchV: = "+e11s);
			// Next the aend code is chosen: all three steps with differences give 07, E11 and GFA
			// 06, PRTR and GFA 05, PRTR and E11 04, only GFA 03, only E11 02, only PRTR 01, none
			// 00. Example: prtrs = 2, gfas = 0, e11s = 1 gives 04. The code is then written with
			// saveAendEintrag in the same session.
			oldWarns = oPruef.getWarns();
			
			
			// Setzen der Änderungskennung in Abhängigkeit der Abgleiche
			
			if ( (e11s > 0) && (prtrs > 0) && (gfas > 0) ) {
				// E11 + PRTR + GFA 07
				sAend = "07";	
			}else if ( ( e11s > 0 ) && ( gfas > 0 ) ) {
				// E11 + GFA;			
				sAend = "06";
			}else if ( ( prtrs > 0 ) && ( gfas > 0 )  ) {
				// PRTR + GFA
				sAend = "05";
			}else if ( (prtrs > 0) && (e11s > 0) ) {
				// PRTR + E11
				sAend = "04";
			}else if ( gfas > 0) {
				// GFA
				sAend = "03";
			} else if( e11s > 0 ) {
				// E11
				sAend = "02";
			} else if( prtrs > 0  ) {
				// PRTR
				sAend = "01";
			}else{
				// Keine Unterschiede gefunden
				sAend = "00";
			}
			// sAend wird gespeichert

			saveAendEintrag (intkey, sAend, userObject, sess);
	        
		    log.debug("Stammdatenabgleich erfolgreich ausgeführt");
	
	        
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + 
            		BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
        	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        
        oPruef.setWarns(oPruef.getWarns() + (gfas + prtrs));
        oPruef.setRecords(oPruef.getRecords() + recs);
        
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }
    
    /**	
     * Methode zum Abgleich der 11. BImSchV.
     * Listet lediglich nur die unterschiedlichen Werte aus
     * @param	<code>item</code>	SArbObject
     * @param	<code>sess</code>	Hibernate-Session
     * @return	<code>PruefObject</code>
     */
    public PruefObject matchE11(SArbObject item, PruefObject oPruef, 
    	    					  UserObject userObject, Session sess) 
    		throws ParameterException, HibernateException, Exception {

        // Compares the row with its EBetrst reference, or with a test reference when
        // CONFIG_REFTEST is set. Operator and site address fields, NACE and email each add one
        // difference and a '<>' protocol line. The installations and sources under the reference
        // are compared next.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> item: " + item);
        log.debug("Methodenparameter -> oPruef: " + oPruef);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        
        if (item == null || userObject == null || sess == null) {
			log.warn("Methodenparameter item (" + item + "), userObject (" +
					userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item +
					"), userObject (" + userObject + ") oder sess (" + sess +
					") nicht korrekt");
		}
        
        // Variablen für eigentliche Abfrage
        EBetrstBean eBetrstBean = new EBetrstBean();
        EBetrstObject oEBetrst = null;
        String modul = "11. BImSchV";
        int ebene = 5;
        int recs = 0;
        
        // Variablen für Referenzwert
        Long intkey = null;
        
        //Variablen
        int e11s = 0;	// 11. BImSchV
        
        try {
        		log.debug("Vergleichsdaten werden geladen");
	
			    intkey = item.getIntkey();

				// feststellen des jeweiligen Referenzwertes
				try {
					// ApplicationException from the reference lookup is only logged. oEBetrst then
					// stays null, and nothing is compared or counted.
					if (Constants.CONFIG_REFTEST) {
		    			oEBetrst = eBetrstBean.loadTestRef(item, userObject, sess);
		    		} else {
		    			oEBetrst = eBetrstBean.loadSArbRefEintrag(intkey, 
		    					userObject, sess);
		    		}
				} catch (ApplicationException e) {
		        	log.warn(e);
		        }
	        	// ebene is set to 1 for the heading line and to 2 for the difference lines,
	        	// whatever value it had before.
	        	ebene = 1;	// nur zur Sicherheit (für Ebene)
				if (oEBetrst!=null) {
			    	
			    	// Wenn Referenzeintrag besteht!
			    	
			        oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene) );
					oPruef.setText(oPruef.getText() + " ++ Arbeitsstätte: "+item.getAstnr() );
					oPruef.setText(oPruef.getText() + " " + item.getName1());

					ebene = 2;
					//***************** Betreiber Adresse **********************							
			        if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBname1()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBname1())) ){
						// Both sides pass through changeStringEmpty before equals is called. The
						// protocol line shows the raw values on each side of '<>'.
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Name Teil1: '"+oEBetrst.getBname1() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBname1()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBname2()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBname2())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Name Teil2: '"+oEBetrst.getBname2() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBname2()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBstrasse()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBstrasse())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Strasse: '"+oEBetrst.getBstrasse() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBstrasse()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBnr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBnr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Hausnr.: '"+oEBetrst.getBnr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBnr()+"'" );
						e11s++;
					}
								
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBplzstr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBplzstr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Plz: '"+oEBetrst.getBplzstr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBplzstr()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBort()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBort())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Ort: '"+oEBetrst.getBort()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBort()+"'" );
						e11s++;
					}
					
					// The EBetrst field is named Bortstl and is compared with Bortst of the row.
					// The site part below pairs Ortstl with Ortst in the same way.
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBortstl()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBortst())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Ortsteil: '"+oEBetrst.getBortstl()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBortst()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBplzf()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBplzf())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Plz Postfach: '"+oEBetrst.getBplzf()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBplzf()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getBpfach()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getBpfach())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Betreiber Postfach: '"+oEBetrst.getBpfach()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getBpfach()+"'" );
						e11s ++;
					}
					
					//***************** Werk/Betrieb Adresse **********************
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getName1()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getName1())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Name Teil1: '"+oEBetrst.getName1() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getName1()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getName2()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getName2())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Name Teil2: '"+oEBetrst.getName2() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getName2()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getStrasse()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getStrasse())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Strasse: '"+oEBetrst.getStrasse() + "'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getStrasse()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getNr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getNr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Hausnr.: '"+oEBetrst.getNr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getNr()+"'" );
						e11s++;
					}
								
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getPlzstr()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getPlzstr())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Plz: '"+oEBetrst.getPlzstr()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getPlzstr()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getOrt()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getOrt())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Ort: '"+oEBetrst.getOrt()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getOrt()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getOrtstl()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getOrtst())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Ortsteil: '"+oEBetrst.getOrtstl()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getOrtst()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getPlzf()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getPlzf())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Plz Postfach: '"+oEBetrst.getPlzf()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getPlzf()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getPfach()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getPfach())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Werk/Betrieb Postfach: '"+oEBetrst.getPfach()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getPfach()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getNace()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getNace())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .NACE: '"+oEBetrst.getNace()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getNace()+"'" );
						e11s++;
					}
					
					if ( !(BasicFunktionBean.changeStringEmpty(oEBetrst.getEmail()))
							.equals(BasicFunktionBean.changeStringEmpty(item.getEmail())) ){
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + "+modul+" .Email: '"+oEBetrst.getEmail()+"'");
						oPruef.setText(oPruef.getText() + " <> '"+item.getEmail()+"'" );
						e11s++;
					}
					
					// recs counts one compared reference. The installation and source calls that
					// follow add their own counts.
					recs++;
					//******************** Anlagen ******************************
			        // Abgleich der Anlagen
			        oPruef = matchE11_EAnlage(oEBetrst, oPruef, userObject, sess);
				    
					//******************** Quellendaten ******************************
				    // Abgleich der Stammdaten
				    // Aufrufen der Quellendaten
				    oPruef = matchE11_EQuelle(oEBetrst, oPruef, userObject, sess);
				}// if Ref.
	
			    
			    log.debug("Stammdatenabgleich erfolgreich ausgeführt");
	
	        
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + 
            		BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
        	log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        
        // The installation and source steps have already added their own differences to oPruef.
        // Only this method's address differences are added here.
        oPruef.setWarns(oPruef.getWarns() + e11s);	// hier werden die warnings addiert !
        oPruef.setRecords(oPruef.getRecords() + recs);
        
        log.debug("Rückgabeparameter <- " + oPruef);
        return oPruef;
    }



	public PruefObject matchE11_EAn(EAnlageObject item, PruefObject oPruef,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		// Compares each EAn under one EAnlage with its s_an counterpart, then lists the s_an rows
		// of the matching s_anl that no EAn points to. Number, name, 4. BImSchV number, IVU and
		// PRTR activities, main activity and the three Leistung fields are compared. Each
		// mismatch, missing link or unmatched row adds one difference.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		// Valid parameters run the body and return. Invalid ones fall through to the throw at the
		// end of the method.
		if ((item != null) && (userObject != null) && (sess != null)) {
			EAnBean eAnBean = new EAnBean();
			EAnObject[] oEAn = null;
			SAnBean sAnBean = new SAnBean();
			SAnObject oSAn = null;
			String modul = "11. BImSchV";
			Object[] intkeys = null;
			String where = "";
			Long refan = null;
			int ebene = 5;
			int recs = 0, e11s = 0;
			try {
				log.debug("Vergleichsdaten werden geladen");
				try {
					// ApplicationException from loading the EAn list is only logged. With no list,
					// neither the comparison nor the listing of unmatched s_an rows takes place.
					oEAn = eAnBean.loadEintraege(item.getIntkey(), sess);
				} catch (ApplicationException ex) {
					log.warn(ex);
				}
				if (oEAn != null) {
					for (int i = 0; i < oEAn.length; i++) {
						ebene = 3;
						oPruef.setText(oPruef.getText() + "\n" + " "
								+ BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + " ++ AN: "
								+ oEAn[i].getNr());
						oPruef.setText(oPruef.getText() + " "
								+ oEAn[i].getName());
						// An EAn without refan, or an EAnlage without refanl, is reported as
						// "nicht vorhanden". A link that points to no s_an row is reported as
						// "nicht gefunden".
						if ((oEAn[i] != null)
								&& (oEAn[i].getRefan() != null)
								&& (item.getRefanl() != null)) {
							// With CONFIG_REFTEST the link comes from testRef instead of the
							// stored refan.
							if (Constants.CONFIG_REFTEST) {
								refan = eAnBean.testRef(oEAn[i],
										item.getRefanl(), userObject, sess);
							} else {
								refan = oEAn[i].getRefan();
							}
							oSAn = null;
							if (refan != null)
								oSAn = sAnBean.loadEintrag(refan,
										item.getRefanl(), sess);
							if (oSAn != null) {
								ebene = 4;
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNr())
										.equals(BasicFunktionBean
												.changeStringEmpty(oSAn
														.getAnnr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.: '"
											+ oEAn[i].getNr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getAnnr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getName()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getAnbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Name: '"
											+ oEAn[i].getName() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getAnbez() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNr4bv()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getNr4bv()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.4. BImSchV: '"
											+ oEAn[i].getNr4bv() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getNr4bv() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNrivu()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getNrivu()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.IVU-Tätigkeit: '"
											+ oEAn[i].getNrivu() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getNrivu() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getNrprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getNrprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.PRTR-Tätigkeit: '"
											+ oEAn[i].getNrprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getNrprtr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getHtprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getHtprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Haupttätigkeit: '"
											+ oEAn[i].getHtprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getHtprtr() + "'");
									e11s += 1;
								}
								// Leistung is formatted on both sides with the same pattern by
								// convertPointToComma, so the comparison is made on the formatted
								// text, not on the raw numbers.
								if (!BasicFunktionBean.changeStringEmpty(
										BasicFunktionBean
												.convertPointToComma(
														oEAn[i].getLeistung(),
														"###################0.0###########"))
										.equals(BasicFunktionBean
												.changeStringEmpty(BasicFunktionBean
														.convertPointToComma(
																oSAn.getLeistung(),
																"###################0.0###########")))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Maßzahl: '"
											+ oEAn[i].getLeistung() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getLeistung() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getLeistein()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getLeistein()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Einheit: '"
											+ oEAn[i].getLeistein() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getLeistein() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAn[i].getLeistbez()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAn
														.getLeistbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Bezug: '"
											+ oEAn[i].getLeistbez() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAn.getLeistbez() + "'");
									e11s += 1;
								}
							} else {
								ebene = 3;
								oPruef.setText(oPruef.getText() + "\n"
										+ BasicFunktionBean.replicate(" ",
												ebene));
								oPruef.setText(oPruef.getText()
										+ "  + in Stammdaten nicht gefunden");
								e11s += 1;
							}
						} else {
							ebene = 3;
							oPruef.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean
											.replicate(" ", ebene));
							oPruef.setText(oPruef.getText()
									+ "  + in Stammdaten nicht vorhanden");
							e11s += 1;
						}
						recs += 1;
					}

					where = "NOT s_an.intkey in (select refan from e_an WHERE refkey = "
							+ item.getIntkey()
							+ ")"
							+ "AND s_an.refkey = "
							+ item.getRefanl();
					// The where clause picks the s_an rows under item's refanl that no e_an row
					// with refkey = item's key points to. Example: item key 5 and refanl 9 give
					// "NOT s_an.intkey in (select refan from e_an WHERE refkey = 5)AND s_an.refkey
					// = 9".
					intkeys = SQLBasicFunktionBean.findDBValues(
							"intkey", "s_an", where,
							Hibernate.LONG, sess);
					// This listing sits inside the branch for a loaded EAn list, so it runs only
					// when that list was loaded.
					if ((intkeys != null) && (intkeys.length > 0))
						for (int i = 0; i < intkeys.length; i++) {
							oSAn = sAnBean.loadEintrag((Long) intkeys[i],
									item.getRefanl(), sess);
							ebene = 3;
							oPruef.setText(oPruef.getText() + "\n" + " "
									+ BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + " ++ AN: "
									+ oSAn.getAnnr());
							oPruef.setText(oPruef.getText() + " "
									+ oSAn.getAnbez());
							oPruef.setText(oPruef.getText()
									+ "  + in 11. BImSchV nicht vorhanden");
							e11s += 1;
						}
				}
				log.debug("Stammdatenabgleich erfolgreich ausgeführt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			oPruef.setWarns(oPruef.getWarns() + e11s);
			oPruef.setRecords(oPruef.getRecords() + recs);
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		log.warn("Methodenparameter item (" + item + "), userObject ("
				+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		throw (new ParameterException("Methodenparameter item (" + item
				+ "), userObject (" + userObject + ") oder sess (" + sess
				+ ") nicht korrekt"));
	}

	public PruefObject matchE11_EAnlage(EBetrstObject item, PruefObject oPruef,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		// Compares each EAnlage under an EBetrst with its s_anl counterpart, then checks that
		// EAnlage's EAn rows at the next level. Finally it lists the s_anl rows of the referenced
		// work site that no EAnlage points to.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if ((item != null) && (userObject != null) && (sess != null)) {
			EAnlageBean eAnlageBean = new EAnlageBean();
			EAnlageObject[] oEAnlage = null;
			SAnlBean sAnlBean = new SAnlBean();
			SAnlObject oSAnl = null;
			Object[] intkeys = null;
			String modul = "11. BImSchV";
			String where = "";
			Long refanl = null;
			int ebene = 5;
			int recs = 0, e11s = 0;
			try {
				log.debug("Vergleichsdaten werden geladen");
				try {
					// ApplicationException from loading the EAnlage list is only logged. A missing
					// list also skips the listing of unmatched s_anl rows.
					oEAnlage = eAnlageBean.loadEintraege(item.getIntkey(), sess);
				} catch (ApplicationException ex) {
					log.warn(ex);
				}
				if (oEAnlage != null) {
					for (int i = 0; i < oEAnlage.length; i++) {
						ebene = 2;
						oPruef.setText(oPruef.getText() + "\n" + " "
								+ BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + " ++ Anlage: "
								+ oEAnlage[i].getNr());
						oPruef.setText(oPruef.getText() + " "
								+ oEAnlage[i].getName());
						if ((oEAnlage[i] != null)
								&& (oEAnlage[i].getRefanl() != null)
								&& (item.getRefkey() != null)) {
							if (Constants.CONFIG_REFTEST) {
								// In test mode the link is resolved by testRef with item's refkey
								// and false as flag. Otherwise the stored refanl is used.
								refanl = eAnlageBean.testRef(oEAnlage[i],
										item.getRefkey(), false, userObject,
										sess);
							} else {
								refanl = oEAnlage[i].getRefanl();
							}
							oSAnl = null;
							// A link is followed only when it is non-null. The s_anl row is loaded
							// for item's refkey as parent.
							if (refanl != null)
								oSAnl = sAnlBean.loadEintrag(refanl,
										item.getRefkey(), sess);
							if (oSAnl != null) {
								ebene = 3;
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getAnlnr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.: '"
											+ oEAnlage[i].getNr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getAnlnr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getName()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getAnlbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Name: '"
											+ oEAnlage[i].getName() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getAnlbez() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNr4bv()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getNr4bv()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.4. BImSchV: '"
											+ oEAnlage[i].getNr4bv() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getNr4bv() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNrivu()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getNrivu()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.IVU-Tätigkeit: '"
											+ oEAnlage[i].getNrivu() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getNrivu() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getNrprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getNrprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Nr.PRTR-Tätigkeit: '"
											+ oEAnlage[i].getNrprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getNrprtr() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getHtprtr()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getHtprtr()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Haupttätigkeit: '"
											+ oEAnlage[i].getHtprtr() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getHtprtr() + "'");
									e11s += 1;
								}
								// As in the AN comparison, Leistung is compared as text formatted
								// with the shared pattern.
								if (!BasicFunktionBean.changeStringEmpty(
										BasicFunktionBean
												.convertPointToComma(
														oEAnlage[i]
																.getLeistung(),
														"###################0.0###########"))
										.equals(BasicFunktionBean
												.changeStringEmpty(BasicFunktionBean
														.convertPointToComma(
																oSAnl.getLeistung(),
																"###################0.0###########")))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Maßzahl: '"
											+ oEAnlage[i].getLeistung() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getLeistung() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getLeistein()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getLeistein()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Einheit: '"
											+ oEAnlage[i].getLeistein() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getLeistein() + "'");
									e11s += 1;
								}
								if (!BasicFunktionBean.changeStringEmpty(
										oEAnlage[i].getLeistbez()).equals(
										BasicFunktionBean
												.changeStringEmpty(oSAnl
														.getLeistbez()))) {
									oPruef.setText(oPruef.getText() + "\n"
											+ BasicFunktionBean.replicate(" ",
													ebene));
									oPruef.setText(oPruef.getText() + "  + "
											+ modul + " .Leistung - Bezug: '"
											+ oEAnlage[i].getLeistbez() + "'");
									oPruef.setText(oPruef.getText() + " <> '"
											+ oSAnl.getLeistbez() + "'");
									e11s += 1;
								}
							} else {
								ebene = 3;
								oPruef.setText(oPruef.getText() + "\n"
										+ BasicFunktionBean.replicate(" ",
												ebene));
								oPruef.setText(oPruef.getText()
										+ "  + in Stammdaten nicht gefunden");
								e11s += 1;
							}
						} else {
							ebene = 3;
							oPruef.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean
											.replicate(" ", ebene));
							oPruef.setText(oPruef.getText()
									+ "  + in Stammdaten nicht vorhanden");
							e11s += 1;
						}
						recs += 1;
						// Each EAnlage is then compared at AN level. That call adds its own
						// differences and records to oPruef before this method adds its own at the
						// end.
						oPruef = this.matchE11_EAn(oEAnlage[i], oPruef,
								userObject, sess);
					}

					where = "NOT s_anl.intkey in (select refanl from e_anlage WHERE refkey = "
							+ item.getIntkey()
							+ ")"
							+ "AND s_anl.refkey = "
							+ item.getRefkey();
					// The where clause selects the s_anl rows under item's refkey that no e_anlage
					// row with refkey = item's key points to, the same pattern as one level down.
					intkeys = SQLBasicFunktionBean.findDBValues(
							"intkey", "s_anl", where,
							Hibernate.LONG, sess);
					if ((intkeys != null) && (intkeys.length > 0))
						for (int i = 0; i < intkeys.length; i++) {
							oSAnl = sAnlBean.loadEintrag((Long) intkeys[i],
									item.getRefkey(), sess);
							ebene = 2;
							oPruef.setText(oPruef.getText() + "\n" + " "
									+ BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + " ++ Anlage: "
									+ oSAnl.getAnlnr());
							oPruef.setText(oPruef.getText() + " "
									+ oSAnl.getAnlbez());
							oPruef.setText(oPruef.getText()
									+ "  + in 11. BImSchV nicht vorhanden");
							e11s += 1;
						}
				}
				log.debug("Stammdatenabgleich erfolgreich ausgeführt");
			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "
						+ BasicFunktionBean.getExceptionString(e));
				throw (e);
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw (ex);
			}
			oPruef.setWarns(oPruef.getWarns() + e11s);
			oPruef.setRecords(oPruef.getRecords() + recs);
			log.debug("Rückgabeparameter <- " + oPruef);
			return oPruef;
		}
		log.warn("Methodenparameter item (" + item + "), userObject ("
				+ userObject + ") oder sess (" + sess + ") nicht korrekt");
		throw (new ParameterException("Methodenparameter item (" + item
				+ "), userObject (" + userObject + ") oder sess (" + sess
				+ ") nicht korrekt"));
	}




	
	/**
	 * compares E-Quelle and S-Arb-S-Que.
	 * 
	 * @param item
	 *            EBetrstObject
	 * @param oPruef
	 *            PruefObject object for the test results. action log 
	 * @param userObject
	 *            User
	 * @param sess
	 *            Session
	 * @return PruefObject
	 * @throws Exception
	 */

	public PruefObject matchE11_EQuelle(EBetrstObject item, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException,
			Exception {
		// Compares the EQuelle sources under an EBetrst with the s_que sources of the referenced
		// work site, then lists the s_que sources that have no matching EQuelle.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
		log.debug("Methodenparameter -> oPruef: " + oPruef); //$NON-NLS-1$
		log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
		log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		EQuelleBean eQuelleBean = new EQuelleBean();
		EQuelleObject[] oEQuelle = null;
		SQueBean sQueBean = new SQueBean();
		SQueObject oSQue = null;
		Object[] intkeys = null;

		String modul = "11. BImSchV";
		String where = ""; //$NON-NLS-1$		
				
		int ebene = 5;
		int recs = 0;
		int e11s = 0;

		Long sArbKey = null;
		Long sAnlKey = null;		
		Long sQueKey = null;
					
		try {
			log.debug("Vergleichsdaten werden geladen");
			
			// sources are only loaded when flag f2 in r1001 is 'J' for the user's Land
            try {        
				// The flag is looked up for the user's Land, not for the record's. Any value other
				// than "J", or no r1001 row, leaves oEQuelle null and skips the whole comparison,
				// including the listing of unmatched s_que rows.
				String sStammdatum  = (String) SQLBasicFunktionBean.findDBValue("f2","r1001","schl = '" + SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(userObject.getLand())) + "'", 
            			Hibernate.STRING, sess);
          
				if ("J".equals(sStammdatum))
					// emission Source are grouped under E-Betrst
					oEQuelle = eQuelleBean.loadEintraege(item.getIntkey(), true, null, sess);
			} catch (ApplicationException ex) {
				log.warn(ex);
			}

			if (oEQuelle != null) {
				for (int i = 0; i < oEQuelle.length; i++) {
					ebene = 2;
					// emission source number, description
					oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + " ++ Quelle: " + oEQuelle[i].getQuellnr());
					oPruef.setText(oPruef.getText() + " " + oEQuelle[i].getQuellbez());
					where = "";
					// A source is matched by quellnr within item's refkey. If it belongs to an
					// EAnlage, that EAnlage's refanl must also match. Example: 'Q1', refkey 7 and
					// refanl 12 give "quellnr='Q1' AND refkey =7 AND refanl = 12". An EAnlage
					// without refanl clears the where, and the source counts as missing.
					if ((oEQuelle[i] != null) && (oEQuelle[i].getQuellnr() != null) && (item.getRefkey() != null)) {
						where = "quellnr='" + SQLBasicFunktionBean.maskInstrSQL(oEQuelle[i].getQuellnr()) + "' AND refkey =" + item.getRefkey();
						if (oEQuelle[i].getRefanl() != null) {												
							sAnlKey = (Long) SQLBasicFunktionBean.findDBValue("refanl", "e_anlage", "intkey=" + oEQuelle[i].getRefanl(), Hibernate.LONG, sess);
							if (sAnlKey != null) {
								where += " AND refanl = " + sAnlKey;
							} else
								where = "";
						}						
					}

					if (BasicFunktionBean.isNotEmpty(where)) {
						// refkey and key of the s_que row are fetched by two separate queries with
						// the same condition. Both must be non-null before the row is loaded.
						sArbKey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "s_que", where, Hibernate.LONG, sess);
						sQueKey = (Long) SQLBasicFunktionBean.findDBValue("intkey", "s_que", where, Hibernate.LONG, sess);

						if (sArbKey != null && sQueKey != null) {
							oSQue = sQueBean.loadEintrag(sQueKey, sArbKey, sess);
						} else {
							oSQue = null;
						}
					} else {
						oSQue = null;
					}

					if (oSQue != null) {

						ebene = 3;						

						// Number and name are compared as strings. The coordinates and the
						// reference system follow as integers converted by changeIntegerToString.
						if (!BasicFunktionBean.changeStringEmpty(oEQuelle[i].getQuellnr()).equals(BasicFunktionBean.changeStringEmpty(oSQue.getQuellnr()))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Nr.: '" + oEQuelle[i].getQuellnr() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getQuellnr() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(oEQuelle[i].getQuellbez()).equals(BasicFunktionBean.changeStringEmpty(oSQue.getQuellbez()))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Bezeichnung: '" + oEQuelle[i].getQuellbez() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getQuellbez() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oEQuelle[i].getRechts())).equals(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oSQue.getRechts())))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Rechts(Ost)-wert: '" + oEQuelle[i].getRechts() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getRechts() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oEQuelle[i].getHoch())).equals(BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oSQue.getHoch())))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Hoch(Nord)-wert: '" + oEQuelle[i].getHoch() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getHoch() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oEQuelle[i].getGrefsys())).equals(
								BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeIntegerToString(oSQue.getGrefsys())))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Geod. Referenzsystem: '" + oEQuelle[i].getGrefsys() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getGrefsys() + "'");
							e11s += 1;
						}
						// Area and geometric height are compared as text formatted with the shared
						// decimal pattern.
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oEQuelle[i].getFlaeche(),
								"###################0.0###########")).equals(
								BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oSQue.getFlaeche(), "###################0.0###########")))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Fläche: '" + oEQuelle[i].getFlaeche() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getFlaeche() + "'");
							e11s += 1;
						}
						if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oEQuelle[i].getGeomhoeh(),
								"###################0.0###########")).equals(
								BasicFunktionBean.changeStringEmpty(BasicFunktionBean.convertPointToComma(oSQue.getGeomhoeh(), "###################0.0###########")))) {
							oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + "  + " + modul + " .Geom. Höhe: '" + oEQuelle[i].getGeomhoeh() + "'");
							oPruef.setText(oPruef.getText() + " <> '" + oSQue.getGeomhoeh() + "'");
							e11s += 1;
						}

					} else {
						ebene = 3;
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + " in Stammdaten nicht vorhanden'");
						e11s += 1;
					}
					recs++;
				}

				// S-Que entries of the work site that have no matching E-Quelle
				where = "not s_que.quelnr in (select quelnr from e_quelle)";

				where = " s_arb.intkey = s_que.refkey AND (s_que.refanl IS NULL OR s_anl.intkey = s_que.refanl) AND s_que.refkey = " + item.getRefkey()
						+ " AND NOT (s_que.quellnr in (" + "\tselect distinct quellnr" + "\t from e_quelle ,e_betrst, e_anlage"
						+ "  WHERE e_quelle.refkey = e_betrst.intkey AND e_betrst.refkey = s_arb.intkey"
						+ "  AND (e_quelle.refanl IS NULL OR e_quelle.refanl = e_anlage.intkey)" + "  AND e_anlage.refanl = s_anl.intkey))";

				// The query joins s_que, s_arb and s_anl. It keeps the s_que rows of this work
				// site whose quellnr appears in no e_quelle under that site's e_betrst, counting a
				// source with an e_anlage only when that e_anlage points to the same s_anl.
				intkeys = SQLBasicFunktionBean.findDBValues("s_que.intkey", "s_que,s_arb,s_anl", where, Hibernate.LONG, sess);

				if (intkeys != null) {
					if (intkeys.length > 0) {
						for (int i = 0; i < intkeys.length; i++) {
							// Each unmatched source is loaded with item's refkey as parent and
							// reported as missing in the 11. BImSchV data.
							oSQue = sQueBean.loadEintrag((Long) intkeys[i], item.getRefkey(), sess);

							ebene = 2;
							// quell.Nr., Bezeichnung-
							oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene));
							oPruef.setText(oPruef.getText() + " ++ Quelle: " + oSQue.getQuellnr());
							oPruef.setText(oPruef.getText() + " " + oSQue.getQuellbez());
							oPruef.setText(oPruef.getText() + "  + in " + modul + " nicht vorhanden");
							e11s += 1;
						}
					}
				}
			}

			log.debug("Stammdatenabgleich erfolgreich ausgeführt");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Summe der gefundenen Fehler
		oPruef.setWarns(oPruef.getWarns() + e11s);
		oPruef.setRecords(oPruef.getRecords() + recs);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	} // matchE11_EQuelle


	/**
	 * compares GFA data with the work site master data
	 * 
	 * @param item
	 *            SArbObject
	 * @param oPruef
	 *            PruefObject object for the test results. action log
	 * @param userObject
	 *            User
	 * @param sess
	 *            Session
	 * @return PruefObject
	 * @throws Exception
	 */
	
	public PruefObject matchGFA(SArbObject item, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException,
			Exception {
		// Compares each GGfa reference with the row's address, Gemeinde and email. It also
		// compares the GGfa's name and installed firing capacity with the s_anl or s_an row that
		// the reference points to.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item); //$NON-NLS-1$
		log.debug("Methodenparameter -> oPruef: " + oPruef); //$NON-NLS-1$
		log.debug("Methodenparameter -> userObject: " + userObject); //$NON-NLS-1$
		log.debug("Methodenparameter -> sess: " + sess); //$NON-NLS-1$
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}		

		GGfaBean gGfaBean = new GGfaBean();		
		GGfaObject[] oGGfa = null;

		String modul = "GFA";
		String xBez = "";
		BigDecimal xFwl = BigDecimal.ZERO;
		

		int ebene = 5;
		int recs = 0;

		Long intkey = null;
		
		int gfas = 0;

		try {
			log.debug("Vergleichsdaten werden geladen");
			intkey = item.getIntkey();

			try {
				// ApplicationException from loading the references is only logged, leaving oGGfa
				// null so no comparison takes place.
				if (Constants.CONFIG_REFTEST)
					oGGfa = gGfaBean.loadTestRefs(item, userObject, sess);					
				else
					oGGfa = gGfaBean.loadSArbRefEintraege(intkey, userObject, sess);					
			} catch (ApplicationException ex) {
				log.warn(ex);
			}

			if (oGGfa != null) {																									
				for (int i = 0; i < oGGfa.length; i++) {					
					ebene = 1;
					// GFA name, idnr	
					oPruef.setText(oPruef.getText() + "\n" + " " + BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + " ++ Großfeuerungsanlage: " + oGGfa[i].getIdnr());					
					oPruef.setText(oPruef.getText() + " " + oGGfa[i].getAnlname());			
										
					ebene = 2;
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getName1()).equals(BasicFunktionBean.changeStringEmpty(item.getName1()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Arbeitsstätte Name Teil1: '" + oGGfa[i].getName1() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getName1() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getName2()).equals(BasicFunktionBean.changeStringEmpty(item.getName2()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Arbeitsstätte Name Teil2: '" + oGGfa[i].getName2() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getName2() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getStrasse()).equals(BasicFunktionBean.changeStringEmpty(item.getStrasse()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Strasse: '" + oGGfa[i].getStrasse() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getStrasse() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getNr()).equals(BasicFunktionBean.changeStringEmpty(item.getNr()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Nr: '" + oGGfa[i].getNr() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getNr() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getPlzstr()).equals(BasicFunktionBean.changeStringEmpty(item.getPlzstr()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Plz: '" + oGGfa[i].getPlzstr() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getPlzstr() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getOrt()).equals(BasicFunktionBean.changeStringEmpty(item.getOrt()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Ort: '" + oGGfa[i].getOrt() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getOrt() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getEmail()).equals(BasicFunktionBean.changeStringEmpty(item.getEmail()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Email: '" + oGGfa[i].getEmail() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getEmail() + "'");
						gfas += 1;
					}
					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getGemde()).equals(BasicFunktionBean.changeStringEmpty(item.getGemde()))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Gemeindekennung: '" + oGGfa[i].getGemde() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + item.getGemde() + "'");
						gfas += 1;
					}
					// Without refkatan, the GGfa points to the s_anl row refkata. Otherwise it
					// points to the s_an row refkatan. Name and leistung are read from whichever
					// row applies.
					if (oGGfa[i].getRefkatan() == null) {
						xBez = (String) SQLBasicFunktionBean.findDBValue("anlbez", "s_anl", "intkey = " + oGGfa[i].getRefkata(), Hibernate.STRING, sess);
						xFwl = (BigDecimal) SQLBasicFunktionBean.findDBValue("leistung", "s_anl", "intkey = " + oGGfa[i].getRefkata(),
								Hibernate.BIG_DECIMAL, sess);
					}
					else {
						xBez = (String) SQLBasicFunktionBean.findDBValue("anbez", "s_an", "intkey = " + oGGfa[i].getRefkatan(), Hibernate.STRING, sess);
						xFwl = (BigDecimal) SQLBasicFunktionBean.findDBValue("leistung", "s_an", "intkey = " + oGGfa[i].getRefkatan(),
								Hibernate.BIG_DECIMAL, sess);
					}
					

					if (!BasicFunktionBean.changeStringEmpty(oGGfa[i].getAnlname()).equals(BasicFunktionBean.changeStringEmpty(xBez))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Bezeichnung: '" + oGGfa[i].getAnlname() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + xBez + "'");
						gfas += 1;
					}
					
					// Capacity is compared as text, using changeBigDecimalToString on both sides.
					if (!BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeBigDecimalToString(oGGfa[i].getFwlinst())).equals(
							BasicFunktionBean.changeStringEmpty(BasicFunktionBean.changeBigDecimalToString(xFwl)))) {
						oPruef.setText(oPruef.getText() + "\n" + BasicFunktionBean.replicate(" ", ebene));
						oPruef.setText(oPruef.getText() + "  + " + modul + " .Feuerungswärmeleistung: '" + oGGfa[i].getFwlinst() + "'");
						oPruef.setText(oPruef.getText() + " <> '" + xFwl + "'");
						gfas += 1;
					}					

					// recs counts one compared GGfa, even when all its fields match.
					recs++;
				}
			}

			log.debug("Stammdatenabgleich erfolgreich ausgeführt");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}

		// Summe der gefundenen Fehler
		oPruef.setWarns(oPruef.getWarns() + gfas);
		oPruef.setRecords(oPruef.getRecords() + recs);

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	} // matchGFA



	/**
	 * Prueft ein PRTR-Objekt mit einem BUBE-Referenzeintrag
	 * 
	 * @param item
	 *            PRTR-Objekt
	 * @param oPruef
	 *            Pruef-Objekt
	 * @param userObject
	 *            User-Objekt
	 * @param sess
	 *            Datenbanksession
	 * @return Pruef-Objekt mit dem Ergebnis des Tests
	 * @throws ParameterException
	 *             Falsche Standardmethoden-Parameter
	 * @throws HibernateException
	 *             Datenbankfehler
	 * @throws Exception
	 *             Sonstige Fehler
	 */

	public PruefObject matchPRTR(SArbObject item, PruefObject oPruef,
			UserObject userObject, Session sess) throws ParameterException,
			HibernateException, Exception {
		// Compares the row with its PBetrieb reference, or with a test reference when
		// CONFIG_REFTEST is set. Names, address, coordinates, river basin, NACE, email, reference
		// system, Gemeinde, producer and discharger numbers each add one difference.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		// Parameterprüfung
		if ((item == null) || (userObject == null) || (sess == null)) {
			log.warn("Methodenparameter item (" + item + "), userObject ("
					+ userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item
					+ "), userObject (" + userObject + ") oder sess (" + sess
					+ ") nicht korrekt");
		}

		// Betriebebeans werden geladen
		PBetriebBean pBetriebBean = new PBetriebBean();
		PBetriebObject oPBetrieb = null;

		// Modultyp setzen
		String modul = "PRTR";
		// Startebene setzen
		int ebene = 5;
		// Datensätze zählen
		int recs = 0;
		// Warnungen zählen
		int prtrs = 0;

		// BUBE-Referenzeintrag
		try {
			log.debug("Vergleichsdaten werden geladen");
			// Schlüssel des geprüften Eintrags
			Long intkey = item.getIntkey();

			try {
				// BUBE-Referenzeintrag zum Test
				if (Constants.CONFIG_REFTEST)
					oPBetrieb = pBetriebBean.loadTestRef(item, userObject, sess);
				else
					// BUBE-Referenzeintrag (Scharf)
					oPBetrieb = pBetriebBean.loadSArbRefEintrag(intkey,
							userObject, sess);
			} catch (ApplicationException e) {
				// ApplicationException is only logged. oPBetrieb then stays null, and no header,
				// difference or record is added.
				log.warn(e);
			}

			// Vergleich
			// Header schreiben
			ebene = 1;
			if (oPBetrieb != null) {
				oPruef.setText(oPruef.getText() + "\n" + " "
						+ BasicFunktionBean.replicate(" ", ebene));
				// The heading shows Kennnr, the field that saveEintrag protects once a p_betrieb
				// row refers to it.
				oPruef.setText(oPruef.getText() + " ++ Betriebseinrichtung: "
						+ item.getKennnr());
				oPruef.setText(oPruef.getText() + " " + item.getName1());
				ebene = 2;

				// Kategorie: Stammdaten
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb
						.getBname1()).equals(BasicFunktionBean
						.changeStringEmpty(item.getBname1())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Muttergesellschaft Name Teil1: '"
							+ oPBetrieb.getBname1() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getBname1()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getBname2())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getBname2())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Muttergesellschaft Name Teil2: '"
							+ oPBetrieb.getBname2() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getBname2()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getName1())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getName1())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Betriebseinrichtung Name Teil1: '"
							+ oPBetrieb.getName1() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getName1()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getName2())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getName2())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Betriebseinrichtung Name Teil2: '"
							+ oPBetrieb.getName2() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getName2()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean
						.changeStringEmpty(oPBetrieb.getStrasse())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getStrasse())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Strasse: '" + oPBetrieb.getStrasse() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getStrasse()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getNr())
						.equals(BasicFunktionBean.changeStringEmpty(item.getNr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul + " .Nr: '"
							+ oPBetrieb.getNr() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getNr() + "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getPlzstr())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getPlzstr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Plz: '" + oPBetrieb.getPlzstr() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getPlzstr()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getOrt())
						.equals(BasicFunktionBean.changeStringEmpty(item.getOrt())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Ort: '" + oPBetrieb.getOrt() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getOrt()
							+ "'");
					prtrs++;
				}
				// Coordinates and the reference system are compared after changeIntegerToString on
				// both sides, so integer values are compared as text.
				if (!(BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.changeIntegerToString(oPBetrieb
								.getRechtsw())).equals(BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean
								.changeIntegerToString(item.getRechtsw()))))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Rechtswert: '" + oPBetrieb.getRechtsw() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getRechtsw()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.changeIntegerToString(oPBetrieb
								.getHochw())).equals(BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean
								.changeIntegerToString(item.getHochw()))))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Hochwert: '" + oPBetrieb.getHochw() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getHochw()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean
						.changeStringEmpty(oPBetrieb.getFlezgeb())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getFlezgeb())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef
							.setText(oPruef.getText() + "  + " + modul
									+ " .Flusseinzugsgebiet: '"
									+ oPBetrieb.getFlezgeb() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getFlezgeb()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getNace())
						.equals(BasicFunktionBean.changeStringEmpty(item.getNace())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .NACE: '" + oPBetrieb.getNace() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getNace()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getEmail())
						.equals(BasicFunktionBean.changeStringEmpty(item
								.getEmail())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Email: '" + oPBetrieb.getEmail() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getEmail()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(
						BasicFunktionBean.changeIntegerToString(oPBetrieb
								.getGrefsys())).equals(BasicFunktionBean
						.changeStringEmpty(BasicFunktionBean
								.changeIntegerToString(item.getGrefsys()))))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef
							.setText(oPruef.getText() + "  + " + modul
									+ " .Geod. Referenzsystem: '"
									+ oPBetrieb.getGrefsys() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getGrefsys()
							+ "'");
					prtrs++;
				}
				if (!(BasicFunktionBean.changeStringEmpty(oPBetrieb.getGemde())
						.equals(BasicFunktionBean.changeStringEmpty(item.getGemde())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef
							.setText(oPruef.getText() + "  + " + modul
									+ " .Gemeindekennung: '"
									+ oPBetrieb.getGemde() + "'");
					oPruef.setText(oPruef.getText() + " <> '" + item.getGemde()
							+ "'");
					prtrs++;
				}

				// The reference's Erzeuger is compared with the row's Erzeugnr, and Einleitnr with
				// Einleitnr.
				if (!(BasicFunktionBean.changeStringEmpty(
						oPBetrieb.getErzeuger()).equals(BasicFunktionBean
						.changeStringEmpty(item.getErzeugnr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Erzeuger-Nr: '" + oPBetrieb.getErzeuger()
							+ "'");
					oPruef
							.setText(oPruef.getText() + " <> '" + item.getErzeugnr()
									+ "'");
					prtrs++;
				}

				if (!(BasicFunktionBean.changeStringEmpty(
						oPBetrieb.getEinleitnr()).equals(BasicFunktionBean
						.changeStringEmpty(item.getEinleitnr())))) {
					oPruef
							.setText(oPruef.getText() + "\n"
									+ BasicFunktionBean.replicate(" ", ebene));
					oPruef.setText(oPruef.getText() + "  + " + modul
							+ " .Einleiter-Nr: '" + oPBetrieb.getEinleitnr()
							+ "'");
					oPruef.setText(oPruef.getText() + " <> '"
							+ item.getEinleitnr() + "'");
					prtrs++;
				}

				// Ein Eintrag PRTR-Betrieb
				recs++;
			}

			// fertig
			log.debug("Stammdatenabgleich erfolgreich ausgef\u00fchrt");
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: "
					+ BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// The PRTR differences are added to the total. matchMasterDatum reads the rise in this
		// total as the PRTR share.
		oPruef.setWarns(oPruef.getWarns() + prtrs);
		oPruef.setRecords(oPruef.getRecords() + recs);
		log.debug("R\u00fcckgabeparameter <- " + oPruef);
		return oPruef;
	}



	
	/*
	 * Fuehrt die Pruefungen 212 bis 214 (Lage in der Gemeinde) durch
	 */
	public Long testLageGmd(Long intkey, PruefObject oPruef, ZPruefObject zpruef, int pruefNr, int x, int y, Object[] oGemde, 
			float m_ppoly, float m_ppoint, String gkz, String jahr, String bland,
			UserObject userObject, Session sess) throws Exception {
		
		// Tests one Gemeinde for one of the three location checks and returns intkey on a failure,
		// null otherwise. oGemde is the r1003 row selected by pruefeSpecial. A missing reference
		// geometry is reported as an error by rewriting the type and description of zpruef.
		int it=1;
		String m_tab = "    ";
	
		// Formats the buffer widths for messages with grouping and up to three decimals.
		NumberFormat m_nf = new DecimalFormat("#,##0.###");
						
		int m_gmdxmin = 0;
		int m_gmdxmax = 0;
		int m_gmdymin = 0;
		int m_gmdymax = 0;
		int m_gmdxm   = 0;
		int m_gmdym   = 0;
		
		boolean m_gmdrechteck  = false;
		boolean m_gmdrechteckm = false;

		boolean m_gmdmitte  = false;
		boolean m_gmdmittem = false;

		boolean isError = false;
		
		// Einrueckungen fuer die Log-Ausgaben
		String pre = ""; 
		// it is 1, so pre is four spaces and pre1 is eight.
		for ( int i = 0 ; i < it ; i++ )
			pre += m_tab;
		String pre1 = pre + m_tab; 
			
		// Daten der Gemeinde auslesen
		// Rechteck und Mittelpunkt
		BigDecimal p_gmdxmin = (BigDecimal)oGemde[1];
		BigDecimal p_gmdymax = (BigDecimal)oGemde[2];
		BigDecimal p_gmdxmax = (BigDecimal)oGemde[3];
		BigDecimal p_gmdymin = (BigDecimal)oGemde[4];
		
		BigDecimal p_gmdxm   = (BigDecimal)oGemde[9];
		BigDecimal p_gmdym   = (BigDecimal)oGemde[10];

		// A null bound becomes 0. A rectangle or centre counts as usable only when all of its
		// values are positive.
		m_gmdxmin = p_gmdxmin == null ? 0 : p_gmdxmin.intValue();  
		m_gmdymax = p_gmdymax == null ? 0 : p_gmdymax.intValue();
		m_gmdxmax = p_gmdxmax == null ? 0 : p_gmdxmax.intValue();  
		m_gmdymin = p_gmdymin == null ? 0 : p_gmdymin.intValue();  

		m_gmdxm   = p_gmdxm   == null ? 0 : p_gmdxm.intValue();
		m_gmdym   = p_gmdym   == null ? 0 : p_gmdym.intValue();
		
		// Sonderfall fuer andere Meridianstreifen !
		BigDecimal p_xmin = (BigDecimal)oGemde[5];
		// A second set of bounds and a second centre, from columns 5 to 8 and 11 to 12, for the
		// alternative meridian strip.
		BigDecimal p_ymax = (BigDecimal)oGemde[6];
		BigDecimal p_xmax = (BigDecimal)oGemde[7];
		BigDecimal p_ymin = (BigDecimal)oGemde[8];

		BigDecimal p_xm   = (BigDecimal)oGemde[11];
		BigDecimal p_ym   = (BigDecimal)oGemde[12];
		
		int xmin = p_xmin == null ? 0 : p_xmin.intValue();  
		int ymax = p_ymax == null ? 0 : p_ymax.intValue();
		int xmax = p_xmax == null ? 0 : p_xmax.intValue();  
		int ymin = p_ymin == null ? 0 : p_ymin.intValue();  

		int xm   = p_xm   == null ? 0 : p_xm.intValue();
		int ym   = p_ym   == null ? 0 : p_ym.intValue();
		
		// Name der Gemeinde
		String ktext = (String)oGemde[13];
				
		// Sind die Daten fuer Pruefungen gesetzt?
		m_gmdrechteck = m_gmdxmin > 0 && m_gmdxmax > 0 && m_gmdymin > 0 && m_gmdymax > 0;
		// Each flag tells whether the corresponding rectangle or centre can be used for the test.
		m_gmdrechteckm= xmin > 0 && xmax > 0 && ymin > 0 && ymax > 0;

		m_gmdmitte    = m_gmdxm > 0 && m_gmdym > 0;
		m_gmdmittem   = xm > 0 && ym > 0;
				
		if ( pruefNr == ZPruefBean.RECHTECKPRUEFUNG ) // Lage im Rechteck
		{
			// A missing first rectangle is an error of type "e" with a fixed description. The test
			// itself is not run.
			if ( !m_gmdrechteck ) {
				isError = true;
				zpruef.setTyp("e");
				zpruef.setBeschreibung("Für die Gemeinde '$gemde - $ktext' fehlt die Angabe des zu prüfenden Rechtecks. Die Prüfung konnte nicht durchgeführt werden.");
			} else {
				// The buffer is converted from km to metres, so pruefpoly 0.5 gives 500. Example:
				// rectangle x 1000 to 2000, y 5000 to 6000, point (2400, 5500) lies 400 outside,
				// so it passes with buffer 500 and fails with 300 unless it lies in the
				// alternative rectangle.
				float puffer = m_ppoly * 1000f;
					
				if ( x > m_gmdxmax+puffer || x < m_gmdxmin-puffer || y > m_gmdymax+puffer || y < m_gmdymin-puffer ) {
					// ausserhalb des ersten Rechtecks, ggf. alternatives Rechteck probieren
					if ( m_gmdrechteckm ) {
						if ( x > xmax+puffer || x < xmin-puffer || y > ymax+puffer || y < ymin-puffer ) {
							isError = true; // ausserhalb alternatives Rechteck
						}
					} else {
						isError = true;
					}
				}
					
				if ( isError ) {
					
					log.info(pre+"GEMEINDE: "+ktext);
					log.info(pre+"umschliessendes Rechteck : ["+m_gmdxmin +", "+m_gmdymin+"]-["+m_gmdxmax+", "+m_gmdymax+"], Puffer "+m_nf.format(m_ppoly)+" km");
					if ( m_gmdrechteckm )
						log.info(pre + "anderer Meridianstreifen, Rechteck : ["+ xmin +", "+ymin+"]-["+xmax+", "+ymax+"]");
					
					log.warn(pre1+"Die Koordinaten ["+x+", "+y+"] liegen ausserhalb des Puffers um das Rechteck!");
					log.warn(pre1+"Vielleicht stammen Rechteck- und Lagekoordinaten aus unterschiedlichen Koordinatensystemen.");
				}
			}
				
			// The placeholders $pruefpoly, $rechteck, $gemde and $ktext in the description are
			// filled in whether or not the test failed.
			String msg = zpruef.getBeschreibung();
			msg = BasicFunktionBean.replaceAll(msg, "$pruefpoly", m_nf.format(m_ppoly));	
			msg = BasicFunktionBean.replaceAll(msg, "$rechteck", getRechteckString(m_gmdrechteckm,
					m_gmdxmin, m_gmdymax, m_gmdxmax, m_gmdymin,
					xmin, ymax, xmax, ymin));
			msg = BasicFunktionBean.replaceAll(msg, "$gemde", gkz);
			msg = BasicFunktionBean.replaceAll(msg, "$ktext", ktext);
			zpruef.setBeschreibung(msg);

		} else if ( pruefNr == ZPruefBean.MITTELPUNKTPRUEFUNG ) { // Abstand zum Mittelpunkt

			if ( !m_gmdmitte ) {
				isError = true;
				zpruef.setTyp("e");
				zpruef.setBeschreibung("Für die Gemeinde '$gemde - $ktext' fehlt die Angabe des zu prüfenden Mittelpunkts. Die Prüfung konnte nicht durchgeführt werden.");
			} else {
					
				// Euclidean distance in coordinate units, compared with the buffer in metres.
				// Example: centre (1000, 1000) and point (1300, 1400) give distance 500, a failure
				// when pruefmitte is 0.4, which is 400.
				float puffer = m_ppoint * 1000f;
					
				double dist = (double)(x-m_gmdxm)*(x-m_gmdxm) + (double)(y-m_gmdym)*(y-m_gmdym);
				dist = Math.sqrt(dist);
					
				if ( dist > puffer ) {
					
					// The alternative centre is tried only when the first centre is too far. Both
					// distances must exceed the buffer for an error.
					if ( m_gmdmittem ) {
							
						double dist1 = (double)(x-xm)*(x-xm) + (double)(y-ym)*(y-ym);
						dist1 = Math.sqrt(dist1);
							
						if ( dist1 > puffer ) {
							isError = true;
							
							log.info(pre+"GEMEINDE: "+ktext+", Mittelpunkt : ["+m_gmdxm +", "+m_gmdym+"]");
							log.info(pre+"anderer Meridianstreifen, Mittelpunkt : ["+xm +", "+ym+"]");
							log.info(pre+"Abstand der Koordinaten ["+x+", "+y+"] vom Mittelpunkt ="+dist+" m bzw. "+dist1+" m.");
							
							log.warn(pre1+"Der Abstand ist groesser als " +m_nf.format(m_ppoint)+ " km !");
							log.warn(pre1+"Vielleicht stammen Mittelpunkt- und Lagekoordinaten aus unterschiedlichen Koordinatensystemen.");
						}
					} else {
						isError = true; 
						log.info(pre+"GEMEINDE: "+ktext+", Mittelpunkt : ["+m_gmdxm +", "+m_gmdym+"]");							
						log.info(pre+"Abstand der Koordinaten ["+x+", "+y+"] vom Mittelpunkt ="+dist+" m.");
						
						log.warn(pre1+"Der Abstand ist groesser als " +m_nf.format(m_ppoint)+ " km !");
						log.warn(pre1+"Vielleicht stammen Mittelpunkt- und Lagekoordinaten aus unterschiedlichen Koordinatensystemen.");
					}
				}
			}
				
			// The placeholders $pruefmitte, $mittelpunkt, $gemde and $ktext are filled in the same
			// way as for the rectangle check.
			String msg = zpruef.getBeschreibung();
			msg = BasicFunktionBean.replaceAll(msg, "$pruefmitte", m_nf.format(m_ppoint));
			msg = BasicFunktionBean.replaceAll(msg, "$mittelpunkt", getMittelpunktString(m_gmdmittem,
					m_gmdxm, m_gmdym, xm, ym));
			msg = BasicFunktionBean.replaceAll(msg, "$gemde", gkz);
			msg = BasicFunktionBean.replaceAll(msg, "$ktext", ktext);
			zpruef.setBeschreibung(msg);
						
		} else if ( pruefNr == ZPruefBean.GEMEINDEPOLYGONPRUEFUNG ) { // Lage im Gemeindepolygon
						
			try {
				// Polygons are cached in oPruef by Gemeinde key, year and Land. Checking many rows
				// with one PruefObject reads each polygon from r1012 only once.
				Map<String, PolygonData[]> polygonCacheMap = oPruef.getPolygonCacheMap();
				if (polygonCacheMap == null) {
					polygonCacheMap = new HashMap<String, PolygonData[]>();
					oPruef.setPolygonCacheMap(polygonCacheMap);
				}

				String key = getPolygonKey(gkz, jahr, bland);
				PolygonData[] polygon = polygonCacheMap.get(key);
				if (polygon == null) {
					R1012Bean r1012Bean = new R1012Bean();
					R1012Object[] result = r1012Bean.loadEintraege(gkz, null, jahr, bland, userObject, sess);
					// Each r1012 point becomes a PolygonData of northing and easting. The entity
					// is then evicted, so the loaded points do not remain in the session.
					polygon = new PolygonData[result.length];
					for (int i = 0; i < result.length; i++) {
						polygon[i] = new PolygonData(result[i].getHoch().intValue(), result[i].getRechts().intValue());
						sess.evict(result[i]);
					}
					polygonCacheMap.put(key, polygon);
				}
				
				// At least three points are needed. With fewer, the criterion becomes an error of
				// type "e" saying that the polygon is missing.
				if ( polygon != null && polygon.length >= 3) { // Polygon gefunden
					
					log.info(pre + "GEMEINDE: "+ktext+", Koordinaten : ["+x+", "+y+"]");
					
					if (!istImPolygon(x, y, polygon)) {
						isError = true;
						log.warn(pre1 + "Koordinaten liegen nicht im Polygon");
					}
				} else {
					isError = true;
					
					log.info(pre + "GEMEINDE: "+ktext+", Koordinaten : ["+x+", "+y+"]");
					log.error(pre1 + "Kein gültiges Polygon für die Gemeindekennziffer '" + gkz + "' gefunden.");
					zpruef.setTyp("e");
					zpruef.setBeschreibung("Für die Gemeinde '$gemde - $ktext' fehlt die Angabe des zu prüfenden Gemeindepolygons. Die Prüfung konnte nicht durchgeführt werden.");
				}

				String msg = zpruef.getBeschreibung();
				msg = BasicFunktionBean.replaceAll(msg, "$gemde", gkz);
				msg = BasicFunktionBean.replaceAll(msg, "$ktext", ktext);
				zpruef.setBeschreibung(msg);

			} catch (HibernateException e) {
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}
		}
		
		// Returning the key marks a hit. pruefeSpecial keeps testing further Gemeinde keys only
		// while hits occur.
		return isError ? intkey : null;

	}
	
	/**
	 * Example: "G1", "Y" and "L" give "G1|Y|L". A null part appears as "null" in the key.
	 */
	private String getPolygonKey(String gkz, String jahr, String bland) {
		return gkz + "|" + jahr + "|" + bland;
	}
	
	/**
	 * One point of a Gemeinde polygon: northing (hoch) and easting (rechts) as whole numbers,
	 * fixed at construction.
	 */
	public static class PolygonData {
		private int hoch;
		private int rechts;
		
		public PolygonData(int hoch, int rechts) {
			this.hoch = hoch;
			this.rechts = rechts;
		}
		public int getHoch() {
			return hoch;
		}
		public int getRechts() {
			return rechts;
		}
		
	}
	
	/**
	 * Example: both false with (1000, 6000, 2000, 5000) gives "das Rechteck (1000, 6000, 2000,
	 * 5000)". Both true appends " und (...)" with the second set. Callers pass xmin, ymax, xmax,
	 * ymin.
	 */
	private String getRechteckString(boolean both, int rechtsol, int hochol, int rechtsur, int hochur,
			int rechtsol1, int hochol1, int rechtsur1, int hochur1) {
		StringBuilder sb = new StringBuilder();
		sb.append(both ? "die Rechtecke" : "das Rechteck");
		sb.append(" (").append(rechtsol).append(", ").append(hochol).append(", ").append(rechtsur).append(", ").append(hochur).append(")");
		if (both) {
			sb.append(" und (").append(rechtsol1).append(", ").append(hochol1).append(", ").append(rechtsur1).append(", ").append(hochur1).append(")");
		}
		return sb.toString();
	}
	
	/**
	 * Same pattern for the centres: both true gives "die Mittelpunkte (a, b) und (c, d)".
	 */
	private String getMittelpunktString(boolean both, int rechtsm, int hochm, int rechtsm1, int hochm1) {
		StringBuilder sb = new StringBuilder();
		sb.append(both ? "die Mittelpunkte" : "den Mittelpunkt");
		sb.append(" (").append(rechtsm).append(", ").append(hochm).append(")");
		if (both) {
			sb.append(" und (").append(rechtsm1).append(", ").append(hochm1).append(")");
		}
		return sb.toString();
	}
	
	/**
	 * Ray casting: for each edge between consecutive points, a crossing of the horizontal ray to
	 * the right of the point toggles lp, and an odd count means inside. A point on an edge sets lr
	 * and stops the loop, and the result is true only when lp is set and lr is not, so boundary
	 * points count as outside. The edge from the last point back to the first is tested only if
	 * the list repeats the first point.
	 */
	private static boolean istImPolygon(int rechtswert, int hochwert, PolygonData[] result) {
		boolean lp = false, lr = false;

		for(int  i = 0; i < result.length - 1; ++i) {
		      // Prüfung, ob y-Koordinate aus EA-Koordinate in angrenzenden Polygonpunkten liegt
		      boolean ix = false, iy = false;
		      int y = result[i].getHoch(), y1 = result[i + 1].getHoch();
		      // iy is true when the point's northing lies in the half-open range between the
		      // edge's two northings. A vertex exactly on the ray is thus counted for only one of
		      // its two edges.
		      if((y <= hochwert && hochwert < y1) || (y1 <= hochwert && hochwert < y)) {
		    	  iy = true;
		      }
		      
		      // Prüfung, ob x-Koordinate aus EA-Koordinate in angrenzenden Polygonpunkten liegt
		      int x = result[i].getRechts(), x1 = result[i + 1].getRechts();
		      if ((x <= rechtswert && rechtswert < x1) || (x1 <= rechtswert && rechtswert < x)) {
		    	  ix = true;
		      }
		      
		      // Prüfung ob EA-Koordinate direkt auf einer Polygonlinie liegt
		      if ((ix && iy) || (y1 == y && ix) || (x1 == x && iy) ||(x1 != x && ix)) {
		    	  //ersten vier sind Vektoren, fünfter ist Epsilon
		    	  double a = y1 - y, b = rechtswert - x, c = hochwert - y, d = x1 - x, e = 0.00000001;
		    	  // Cross product of the edge vector (d, a) and the point vector (b, c); a value
		    	  // within 1e-8 of zero puts the point on the line through the edge. Example: edge
		    	  // (0,0) to (10,10) and point (5,5) give a = 10, b = 5, c = 5, d = 10, so 50 - 50
		    	  // = 0.
		    	  if(Math.abs(a * b - c * d) < e) {
		    		  //ist auf Linie
		    		  lr = true;
		    		  lp = false;
		    		  break;
		    	  }
		      }
		      
		      // Abfrage, ob eine waagerechte Linie vom EA-Punkt aus die Kante zwischen den
		      // angrenzenden Polygon-Eckpunkten schneidet
		      double a = x, b = hochwert - y, c = x1 - x, d = y1 - y, e = rechtswert;
		      // x + (hochwert - y)·(x1 - x)/(y1 - y) is where the edge crosses the point's
		      // northing, and a position right of the point counts as a crossing. d is never 0
		      // here because iy requires y ≠ y1. Example: edge (10,0) to (10,10) and point (5,5)
		      // give 10 > 5, a crossing.
		      if(iy && a + (b * c) / d > e) {
		    	  // bei jedem Schnittpunkt wird umgeschaltet: ungerade Anzahl bedeutet innerhalb
		  		  if(lp) {
		  			  lp = false;
		  		  }
		  		  else {
		  			  lp = true;
		  		  }
		      }
		}

		// A point on an edge gives false even if lp is set. Only an odd crossing count with no
		// edge hit gives true.
		if(!lp && lr) {
			return false;
		}
		else if(lp && !lr) {
			return true;
		}
		else {
			return false;
		}
	}
		
	public Set<String>  getAlleGemeindekennziffern(String gemde, String behnr, String astnr,
			String jahr, String land, UserObject userObject, Session sess) throws Exception {
		// Returns the row's Gemeinde key plus every key r1013 lists for this Behnr and Astnr. The
		// HashSet collapses duplicates, and its iteration order is unspecified, so the row's own
		// key is not necessarily tested first.
		Set<String> gkzs = new HashSet<String>();
		R1013Bean r1013Bean = new R1013Bean();
		R1013Object[] r1013Objects = r1013Bean.loadEintraege(behnr, astnr, null, jahr, land, userObject, sess);
		gkzs.add(gemde);
		for (R1013Object r1013Object : r1013Objects) {
			gkzs.add(r1013Object.getId().getGemde());
		}
		return gkzs;
	}
}
