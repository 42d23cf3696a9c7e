package de.renrorel.bube.business;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.SArbObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

/**
 * Transactional entry points for SArbObject entries. Each public method validates its arguments,
 * opens a session and a transaction, and delegates to the overload of the same name that takes the
 * session. It then commits and closes the session. On any failure in the delegated work it rolls
 * back and rethrows.
 */
public class SArbBean extends AbstractBean<SArbObject, Long> implements Serializable {

	/**
	 * Changing this value makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = 739945113941320621L;

	private static final Logger log = Logger.getLogger(SArbBean.class);

	/**
	 * Transaction start, end, rollback and close errors go to this shared logger named database,
	 * so they can be routed apart from the class log.
	 */
	private static final Logger database = Logger.getLogger("database");

	public static final String DATATABLE = "s_arb";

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
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// The null test must come before intkey < 0, because that comparison unboxes intkey. Zero
		// is accepted as a key; only null and negative values are rejected.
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
			// Declared before both try blocks so the catch and finally blocks can reach them.
			org.hibernate.Session sess = null;
			org.hibernate.Transaction trx = null;
			SArbObject ret_value = null;
			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				// Opening happens outside the try that does rollback and close. An error here is
				// logged and rethrown without a rollback, since no transaction exists yet to undo.
				trx = sess.beginTransaction();
			} catch (org.hibernate.HibernateException e)
			{
				database.error("Hibernate-Fehler: "
									+ BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex)
			{
				// Non-Hibernate errors at this stage go to the class logger, not the database
				// logger.
				log.error("Fehler: "
									+ BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// The session overload does its work inside the open transaction. Commit runs only
				// if it returns normally.
				ret_value = loadEintrag(intkey, userObject, sess);
				// The flag decides which handle ends the transaction: the session's current
				// transaction or trx from beginTransaction. The rollback branches below test the
				// same flag and must stay in step with this choice.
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
				// If the rollback itself fails, its exception is thrown instead of e. The original
				// error then survives only in the database log.
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						// The null checks make the rollback a no-op when no transaction handle is
						// available.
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
				// Reached after a successful rollback, or when there was no handle to roll back.
				// The original exception goes back to the caller unchanged.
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
				// The finally block closes the session on every path out of the second try. An
				// exception from close replaces whatever was under way, even a successful commit,
				// so the caller can get an error although the data was already written.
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

			// The value is returned only after the finally block has closed the session. Anything
			// the caller needs from the object has to be loaded before the session overload
			// returns.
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
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> saveDisableFields: "
							+ saveDisableFields);

		// Unlike loadEintrag, no key is checked; the item and the user are the only required
		// inputs.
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

			// Same commit, rollback and close handling as in loadEintrag.
			try
			{
				// saveDisableFields is passed through unchanged; the session overload decides what
				// happens with locked fields.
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

			// Same commit, rollback and close handling as in loadEintrag.
			try
			{
				// The key is returned only after commit and session close. A caller never receives
				// a key from a transaction that was rolled back, because that path ends in an
				// exception.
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
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Same rule as in loadEintrag: null is tested before unboxing, and zero is allowed.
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

			// Same commit, rollback and close handling as in loadEintrag.
			try
			{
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
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// jahr is only tested for emptiness here; its format is not checked before it reaches the
		// session overload.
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
				// The read also runs in a transaction that is committed, the same as the writing
				// methods.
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

			// Concatenating an array logs its type and identity hash, not its elements.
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
		log.debug("Methodenbeginn");
		// Concatenating an array logs its type and identity hash, not the keys.
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Only the array itself is tested. Null or negative elements and an empty array pass
		// through to the session overload unchecked.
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

			// Same commit, rollback and close handling as in loadEintrag.
			try
			{
				// All keys share one transaction, so an exception on any key rolls back the work
				// already done through sess for the others as well.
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
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> jahr " + jahr);
		log.debug("Methodenparameter -> userObject: " + userObject);

		// Same check as in loadEintraege: only emptiness of jahr is tested.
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

			// Same commit, rollback and close handling as in loadEintrag.
			try
			{
				// All entries of the year are handled in one transaction, so a failure rolls back
				// all the work done through sess.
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
}
