/*
 * Reads and writes the rows of table z_astnr, each linking an astnr string to a refiben key,
 * through Hibernate Criteria queries on ZAstnrObject. The two-argument loadListe is the only
 * method that manages its own session: it opens a session and transaction, delegates to the
 * session-taking loadListe (which uses loadEintraege), commits or rolls back, and closes the
 * session. Every other method works inside a caller's session and neither commits nor rolls back,
 * so the caller owns the transaction around deletes, inserts and updates. addEintraege replaces
 * all rows of one key, addIBenEintraege inserts only missing astnr/key pairs, and
 * saveIBenEintraege renames an astnr for given keys via loadEintrag. Every public method first
 * checks its parameters and throws ParameterException on failure, and catch blocks log the error
 * before rethrowing. The class has no instance state, only static loggers and constants.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZAstnrObject;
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

/** class ZAstnrBean
 * 
 * Geschaeftslogik zur Tabelle 'z_astnr'
 * 
 */
public class ZAstnrBean implements Serializable
	{
		private static final long	serialVersionUID	= 6241290638551433820L;

		/**
		 * Statische Eigenschaften
		 */
		private static final Logger	log					= Logger
																.getLogger(ZAstnrBean.class);
		/**
		 * Separate log category "database" that receives transaction begin, end and rollback
		 * messages and Hibernate errors, while the class logger takes debug output and most other
		 * errors.
		 */
		private static final Logger	database			= Logger
																.getLogger("database");
		public static final String	CLASS_KEY			= "ZAstnrBean";
		/**
		 * Used only in log and exception texts; the queries go through the mapped ZAstnrObject
		 * class, and addIBenEintraege passes the table name to checkDataset as its own literal.
		 */
		public static final String	DATATABLE			= "z_astnr";

		/**
		 * String[] loadListe(Long, UserObject)
		 * 
		 * Auslesen der Astnr aus der Tabelle 'z_astnr'
		 * 
		 * @param Long
		 *            refkey
		 * @param UserObject
		 *            userObject
		 * 
		 * @return String[] astnr
		 */
		public String[] loadListe(Long refkey, UserObject userObject)
				throws ParameterException, HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				Session sess = null;
				// Kept alongside sess because the commit and rollback paths use either this handle
				// or sess.getTransaction(), depending on a configuration flag.
				Transaction trx = null;
				String[] sAstnrs = null;

				// Precondition: refkey must be non-null and at least 0, and userObject non-null;
				// for example refkey -1 goes straight to the ParameterException in the else
				// branch, and no session is opened.
				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> refkey: " + refkey);
				log.debug("Methodenparameter -> userObject: " + userObject);

				/**
				 * Parameterueberpruefung
				 */
				if (refkey != null && refkey >= 0
						&& userObject != null)
					{

						// Opening the session and starting the transaction sit in their own try,
						// so a failure here is logged and rethrown before any rollback is
						// attempted, because no transaction exists yet.
						try
							{
								database
										.info("Beginn der Datenbank-Transaktion");
								sess = HibernateSessionFactory.getSession();
								trx = sess.beginTransaction();
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}

						// The real work is delegated to the session-taking overload; this method
						// only adds transaction handling and session cleanup around it.
						try
							{
								sAstnrs = loadListe(refkey,
										userObject, sess);
								// The flag chooses whether the commit goes through the session's
								// current transaction or the handle kept from beginTransaction;
								// either way the transaction begun above is committed.
								if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
									{
										sess.getTransaction().commit();
									}
								else
									{
										trx.commit();
									}
								database.info("Ende der Datenbank-Transaktion");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								// Rollback is wrapped in its own try: if the rollback itself
								// fails, that exception is thrown in place of e and the rollback
								// info line is not written.
								try
									{
										if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
											{
												if (sess != null
														&& sess
																.getTransaction() != null)
													sess.getTransaction()
															.rollback();
											}
										else
											{
												if (trx != null)
													trx.rollback();
											}
									}
								catch (Exception exc)
									{
										database
												.error("Rollbackfehler ("
														+ exc + ")");
										throw exc;
									}
								database.info("Rollback der Datenbank-Transaktion");
								throw e;
							}
						catch (Exception ex)
							{
								// Covers every non-Hibernate exception from the delegate, for
								// example a runtime error, with the same rollback sequence as the
								// Hibernate branch.
								database.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								try
									{
										if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
											{
												if (sess != null
														&& sess
																.getTransaction() != null)
													sess.getTransaction()
															.rollback();
											}
										else
											{
												if (trx != null)
													trx.rollback();
											}
									}
								catch (Exception exc)
									{
										database
												.error("Rollbackfehler ("
														+ exc + ")");
										throw exc;
									}
								database.info("Rollback der Datenbank-Transaktion");
								throw ex;
							}
						finally
							{
								// Runs after commit as well as after rollback, so the session
								// never outlives this call; a failing close throws its own
								// exception, replacing any exception already on its way out.
								if (sess != null)
									try
										{
											sess.close();
										}
									catch (Exception e)
										{
											database
													.error("Session konnte nicht geschlossen werden ("
															+ e + ")");
											throw e;
										}
							}
					}
				else
					{
						log.warn("Methodenparameter refkey (" + refkey
								+ ") oder userObject (" + userObject
								+ ") nicht korrekt");
						throw new ParameterException("Methodenparameter refkey ("
								+ refkey + ") oder userObject ("
								+ userObject + ") nicht korrekt");
					}

				// The result is null only when loadEintraege returned null; otherwise it holds one
				// entry per row found.
				log.debug("Rückgabeparameter <- " + sAstnrs);

				return sAstnrs;
			}
		
		/**
		 * String[] loadListe(Long, UserObject, Session)
		 * 
		 * Auslesen der Astnr aus der Tabelle 'z_astnr'
		 * 
		 * @param Long
		 *            refkey
		 * @param UserObject
		 *            userObject
		 * @param Session
		 *            sess
		 * 
		 * @return String[] astnr
		 */
		public String[] loadListe(Long refkey, UserObject userObject,
				Session sess) throws ParameterException, HibernateException,
				Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				ZAstnrObject[] list = null;
				// Stays null unless loadEintraege returns an array, so callers must handle a null
				// result.
				String[] sAstnrs = null;

				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> refkey: " + refkey);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if (refkey != null && refkey >= 0
						&& userObject != null && sess != null)
					{
						// No transaction handling here: the caller's session is used as is, and
						// the caller decides on commit or rollback.
						try
							{
								log
										.debug("Gesamt-Eintragsmenge aus Tabelle '"
												+ DATATABLE + "' wird geladen");
								// Returns the entity rows whose refiben equals refkey; only their
								// astnr strings are passed on.
								list = loadEintraege(refkey, userObject, sess);
								if (list != null)
									{
										// The string array has the same length as the row array,
										// and a null row leaves a null slot. Example: rows with
										// astnr "A", "B", "C" give {"A", "B", "C"}, ordered by
										// astnr only when CONFIG_HIBERNATE_ORDER_LIST is set.
										sAstnrs = new String[list.length];

										for (int i = 0; i < list.length; i++)
											{
												if (list[i] != null) 
													sAstnrs[i] = list[i].getAstnr();	
											}
									}
								log
										.debug("Gesamt-Eintragsmenge aus Tabelle '"
												+ DATATABLE
												+ "' erfolgreich geladen");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter refkey (" + refkey
								+ "), userObject (" + userObject + ") oder sess ("
								+ sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter refkey ("
								+ refkey + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Rückgabeparameter <- " + sAstnrs);

				return sAstnrs;
			}

		/**
		 * ZAstnrObject[] loadEintraege(Long, UserObject, Session)
		 * 
		 * Auswahl der Eintraege der Astnr aus der Tabelle 'z_astnr'
		 * 
		 * @param Long
		 *            refkey
		 * @param UserObject
		 *            userObject
		 * @param Session
		 *            sess
		 * 
		 * @return ZAstnrObject[] list
		 */
		public ZAstnrObject[] loadEintraege (Long refkey, UserObject userObject, Session sess)
				throws ParameterException, ApplicationException,
				HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				Criteria criteria = null;
				List result = null;
				ZAstnrObject[] list = null;

				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> refkey: " + refkey);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if (refkey != null && refkey >= 0
						&& userObject != null && sess != null)
					{
						try
							{
								log
										.debug("Daten aus Tabelle '" + DATATABLE
												+ "' mit refkey " + refkey
												+ " werden geladen");

								// The Criteria query uses the mapped property name refiben, not
								// the column name, and matches only rows equal to refkey.
								criteria = sess
										.createCriteria(ZAstnrObject.class);
								criteria.add(Restrictions.eq("refiben",
										refkey));

								// Without this flag no ORDER BY is added and the row order is
								// whatever the database returns.
								if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
									criteria.addOrder(Order.asc("astnr"));

								// Copying into a presized typed array gives ZAstnrObject[]
								// directly; a query that finds no rows yields a zero-length array.
								result = criteria.list();
								if (result != null)
									list = (ZAstnrObject[]) result
											.toArray(new ZAstnrObject[result
													.size()]);

								log.debug("Daten aus Tabelle '" + DATATABLE
										+ "' mit refkey " + refkey
										+ " erfolgreich geladen");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter refkey (" + refkey
								+ "), userObject (" + userObject + ") oder sess ("
								+ sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter refkey ("
								+ refkey + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Rückgabeparameter <- " + list);

				return list;
			}
		
		/**
		 * ZAstnrObject[] loadIBenEintraege(String, UserObject, Session)
		 * 
		 * Auswahl der Eintraege einer Astnr aus der Tabelle 'z_astnr'
		 * 
		 * @param String
		 *            astnr
		 * @param UserObject
		 *            userObject
		 * @param Session
		 *            sess
		 * 
		 * @return ZAstnrObject[] list
		 */
		public ZAstnrObject[] loadIBenEintraege (String astnr, UserObject userObject, Session sess)
				throws ParameterException, ApplicationException,
				HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				Criteria criteria = null;
				List result = null;
				ZAstnrObject[] list = null;

				// Unlike loadEintraege there is no range check; only null parameters are rejected.
				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> astnr: " + astnr);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if ( astnr != null && userObject != null && sess != null)
					{
						try
							{
								log
										.debug("Daten aus Tabelle '" + DATATABLE
												+ "' mit refkey " + astnr
												+ " werden geladen");

								// Filters on astnr alone, so the result holds the rows of every
								// refiben key sharing this astnr.
								criteria = sess
										.createCriteria(ZAstnrObject.class);
								criteria.add(Restrictions.eq("astnr",
										astnr));

								if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
									criteria.addOrder(Order.asc("astnr"));

								result = criteria.list();
								if (result != null)
									list = (ZAstnrObject[]) result
											.toArray(new ZAstnrObject[result
													.size()]);

								log.debug("Daten aus Tabelle '" + DATATABLE
										+ "' mit astnr " + astnr
										+ " erfolgreich geladen");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter refkey (" + astnr
								+ "), userObject (" + userObject + ") oder sess ("
								+ sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter refkey ("
								+ astnr + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Rückgabeparameter <- " + list);

				return list;
			}		

		/**
		 * ZAstnrObject loadEintrag(String, Long, UserObject, Session)
		 * 
		 * Auslesen von einem Eintrag aus der Tabelle 'z_astnr'
		 * 
		 * @param String
		 *            astnr Identifikator der AStNr
		 * @param Long
		 *            refkey
		 * @param UserObject
		 *            userObject
		 * @param Session
		 *            sess
		 * 
		 * @return ZAstnrObject
		 */
	public ZAstnrObject loadEintrag(String astnr, Long refkey,
			UserObject userObject, Session sess) throws ParameterException,
			ApplicationException, HibernateException, Exception
		{
			/**
			 * Methodeneigenschaften
			 */
			Criteria criteria = null;
			// Returned only when found; a missing row ends in an exception, so a normal return is
			// never null.
			ZAstnrObject item = null;

			log.debug("Methodenbeginn");
			log.debug("Methodenparameter -> refkey: " + refkey);
			log.debug("Methodenparameter -> userObject: " + userObject);
			log.debug("Methodenparameter -> sess: " + sess);

			/**
			 * Parameterueberpruefung
			 */
			if (refkey != null && refkey >= 0
					&& astnr != null && userObject != null
					&& sess != null)
				{
					try
						{
							log.debug("Daten aus Tabelle '" + DATATABLE
									+ "' mit refkey " + refkey
									+ " werden geladen");

							// The two restrictions are joined with AND, so at most the single row
							// for this astnr and key is expected.
							criteria = sess
									.createCriteria(ZAstnrObject.class);
							criteria.add(Restrictions.eq("refiben", refkey));
							criteria.add(Restrictions.eq("astnr", astnr));

							// uniqueResult returns null when no row matches and throws a
							// HibernateException when more than one does, which the Hibernate
							// catch below logs and rethrows.
							item = (ZAstnrObject) criteria
									.uniqueResult();

							// A missing row becomes an ApplicationException, which passes through
							// the generic catch, is logged there and rethrown to the caller.
							if (item == null || !refkey.equals(item.getRefiben()))
								{
									log.warn("Keine Daten in Tabelle '"
											+ DATATABLE + "' zur refkey "
											+ refkey + " vorhanden");

									throw new ApplicationException(
											"Keine Daten in Tabelle '"
													+ DATATABLE
													+ "' zur refkey "
													+ refkey + " vorhanden");
								}

							log.debug("Daten aus Tabelle '" + DATATABLE
									+ "' mit refkey " + refkey
									+ " erfolgreich geladen");
						}
					catch (HibernateException e)
						{
							database.error("Hibernate-Fehler: "
									+ BasicFunktionBean
											.getExceptionString(e));
							throw e;
						}
					catch (Exception ex)
						{
							log.error("Fehler: "
									+ BasicFunktionBean
											.getExceptionString(ex));
							throw ex;
						}
				}
			else
				{
					log.warn("Methodenparameter refkey (" + refkey
							+ "), userObject (" + userObject
							+ ") oder sess (" + sess + ") nicht korrekt");
					throw new ParameterException("Methodenparameter refkey ("
							+ refkey + "), userObject ("
							+ userObject + ") oder sess (" + sess
							+ ") nicht korrekt");
				}

			log.debug("Rückgabeparameter <- " + item);

			return item;
		}

		/**
		 * Delete void deleteEintraege(Long, UserObject, Session)
		 * 
		 * Loeschen der Eintraege der referenzierten Datensaetze aus der Tabelle
		 * 'z_astnr'
		 * 
		 *  @param Long refkey
		 *  @param UserObject userObject
		 *  @param Session sess
		 * 
		 */
		public void deleteEintraege(Long refkey, UserObject userObject,
				Session sess) throws ParameterException,
				ApplicationException, HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				ZAstnrObject[] list = null;

				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> refkey: " + refkey);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if (refkey != null && refkey >= 0
						&& userObject != null && sess != null)
					{
						try
							{
								log
										.info("Daten aus Tabelle '" + DATATABLE
												+ "' mit refkey " + refkey
												+ " werden gelöscht");

								// Loading through the same session gives instances attached to it,
								// which sess.delete can then remove.
								list = loadEintraege(refkey,
										userObject, sess);

								if (list != null)
									{
										for(int i = 0; i < list.length; i++)
											{
												if (list[i] != null)
													{
														// Each row is deleted on its own; flush before clear
														// matters, since clear evicts every instance from
														// the session and discards changes not yet flushed.
														// An empty row list deletes nothing and still logs
														// success.
														sess.delete(list[i]);
														if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
															sess.flush();
														if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
															sess.clear();
													}
											}
									}

								log.info("Daten aus Tabelle '" + DATATABLE
										+ "' mit refkey " + refkey
										+ " erfolgreich gelöscht");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter refkey (" + refkey
								+ "), userObject (" + userObject
								+ ") oder sess (" + sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter refkey ("
								+ refkey + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Methodenende");
			}
		
		/**
		 * Delete void deleteIBenEintraege(String, UserObject, Session)
		 * 
		 * Loeschen der Eintraege der referenzierten Datensaetze aus der Tabelle
		 * 'z_astnr'
		 * 
		 *  @param String astnr, referenziert den Eintrag der Tabelle
		 *  @param UserObject userObject
		 *  @param Session sess
		 * 
		 */
		public void deleteIBenEintraege(String astnr, UserObject userObject,
				Session sess) throws ParameterException,
				ApplicationException, HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				ZAstnrObject[] list = null;

				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> astnr: " + astnr);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if (astnr != null && userObject != null && sess != null)
					{
						try
							{
								log
										.info("Daten aus Tabelle '" + DATATABLE
												+ "' mit refkey " + astnr
												+ " werden gelöscht");

								// Loads every row with this astnr across all keys, so this call
								// removes the astnr from every key at once.
								list = loadIBenEintraege(astnr,
										userObject, sess);

								if (list != null)
									{
										for(int i = 0; i < list.length; i++)
											{
												if (list[i] != null)
													{
														sess.delete(list[i]);
														if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
															sess.flush();
														if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
															sess.clear();
													}
											}
									}

								log.info("Daten aus Tabelle '" + DATATABLE
										+ "' mit astnr " + astnr
										+ " erfolgreich gelöscht");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter refkey (" + astnr
								+ "), userObject (" + userObject
								+ ") oder sess (" + sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter refkey ("
								+ astnr + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Methodenende");
			}

		/**
		 * Lighter check than deleteEintraege: no userObject and no range test on ibenKey, and no
		 * start or end debug logging.
		 */
		public void deleteEintraegeOfUser(Long ibenKey,Session sess)
				throws ParameterException, ApplicationException,
				HibernateException, Exception
			{
				ZAstnrObject[] list = null;
				if (ibenKey != null && sess != null)
					{
						try
							{
								log
										.info("Daten aus Tabelle '" + DATATABLE
												+ "' mit ibenKey " + ibenKey
												+ " werden gelöscht");
								// Uses the private loader, which runs the same refiben query as
								// loadEintraege but without optional ordering or its own parameter
								// check.
								list = loadEintraegeOfUser(ibenKey, sess);
								if (list != null)
									{
										for(int i = 0; i < list.length; i++)
											{
												if (list[i] != null)
													{
													sess.delete(list[i]);
													if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
														sess.flush();
													if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
														sess.clear();
													}
											}
									}
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter ibenKey (" + ibenKey
								+ ") oder sess (" + sess + ") nicht korrekt");
						throw new ParameterException(
								"Methodenparameter ibenKey (" + ibenKey
										+ ") oder sess (" + sess
										+ ") nicht korrekt");
					}
			}

		/**
		 * Relies on the caller for null checks; sess must be non-null or createCriteria fails and
		 * the error is logged and rethrown.
		 */
		private ZAstnrObject[] loadEintraegeOfUser(Long ibenKey, Session sess)
				throws Exception
			{
				log.debug("Loading iben_list of ibenKey " + ibenKey
						+ " with Session" + sess);
				Criteria criteria = null;
				List<ZAstnrObject> result = null;
				ZAstnrObject[] list = null;
				try
					{
						criteria = sess.createCriteria(ZAstnrObject.class);
						criteria.add(Restrictions.eq("refiben", ibenKey));
						// The typed List lets toArray return ZAstnrObject[] without a cast; an
						// empty result gives a zero-length array.
						result = criteria.list();
						if (result != null)
							list = result
									.toArray(new ZAstnrObject[result.size()]);
					}
				catch (Exception ex)
					{
						log.error("Fehler: "
								+ BasicFunktionBean.getExceptionString(ex));
						throw ex;
					}

				return list;
			}


		
		/**
		 * Insert void addEintraege(Long, String[], UserObject, Session)
		 * 
		 * Hinzufuegen der referenzierten Eintraege in der Tabelle 'z_astnr'
		 * 
		 * @param Long refkey
		 * @param String[] item
		 * @param UserObject userObject
		 * @param Session sess
		 * 
		 */
		public void addEintraege(Long refkey, String[] item,
				UserObject userObject, Session sess)
				throws ParameterException,HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				ZAstnrObject itemValue = null;

				// refkey is not range-checked here, but deleteEintraege requires refkey >= 0: for
				// refkey -5 the ParameterException from deleteEintraege is logged in the generic
				// catch and rethrown.
				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> refkey: " + refkey);
				log.debug("Methodenparameter -> item: " + item);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if (refkey != null && userObject != null
						&& sess != null)
					{
						try
							{
								log
										.info("Daten in Tabelle '" + DATATABLE
												+ "' werden hinzugefügt");

								// Replace semantics: all rows of refkey are deleted before the new
								// ones are saved. Example: existing {"A", "B"} and item {"B", "C"}
								// leave {"B", "C"}; a null item leaves no rows for refkey at all.
								deleteEintraege(refkey, userObject, sess);

								if (item != null)
									{
										for (int i = 0; i < item.length; i++)
											{
												// A fresh instance per element, so each array
												// element, duplicates included, produces its own
												// save.
												itemValue = new ZAstnrObject();

												itemValue.setAstnr(item[i]);
												
												itemValue.setRefiben(refkey);

												// Saved within the caller's session; nothing becomes
												// permanent until the caller commits.
												sess.save(itemValue);
												if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
													sess.flush();
												if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
													sess.clear();
											}
									}
								log.info("Daten in Tabelle '" + DATATABLE
										+ "' erfolgreich hinzugefügt");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter refkey (" + refkey
								+ "), userObject (" + userObject
								+ ") oder sess (" + sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter refkey ("
								+ refkey + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Methodenende");
			}		

		/**
		 * Insert void addIBenEintraege(String, Object[], UserObject, Session)
		 * 
		 * Hinzufuegen der referenzierten Eintraege in der Tabelle 'z_astnr'
		 * 
		 * @param String astnr,  referenziert den AStNr
		 * @param Object[] oIBenKeys
		 * @param UserObject userObject
		 * @param Session sess
		 * 
		 */
		public void addIBenEintraege(String astnr, Object[] oIBenKeys,
				UserObject userObject, Session sess)
				throws ParameterException,HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				ZAstnrObject itemValue = null;

				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> astnr: " + astnr);
				log.debug("Methodenparameter -> oIBenKeys: " + oIBenKeys);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if (oIBenKeys != null && userObject != null
						&& sess != null)
					{
						// astnr itself is not checked for null here; every element of oIBenKeys is
						// treated as a key for the same astnr.
						try
							{
								log
										.info("Daten in Tabelle '" + DATATABLE
												+ "' werden hinzugefügt");

								if (oIBenKeys != null)
									for(int i = 0; i < oIBenKeys.length; i++)
										{
											// For each key a where clause of the form ref_i_ben =
											// key AND astnr = 'masked astnr' is built on column
											// names, unlike the property names used in the
											// Criteria queries; only when checkDataset reports
											// false is a new row saved.
											if (!SQLBasicFunktionBean.checkDataset("ref_i_ben","z_astnr", 
														"ref_i_ben = " + oIBenKeys[i] +
														" AND astnr = '" + 
														SQLBasicFunktionBean.maskInstrSQL(BasicFunktionBean.changeStringNull(astnr)) +
														"'", Hibernate.LONG, sess))
												{
													itemValue = new ZAstnrObject();
			
													itemValue.setAstnr(astnr);
													
													// Each element must be a Long; any other type throws
													// ClassCastException, which the generic catch logs
													// and rethrows, leaving earlier keys already saved
													// in the session.
													itemValue.setRefiben((Long) oIBenKeys[i]);
			
													sess.save(itemValue);
													
													if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
														sess.flush();
													if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
														sess.clear();
			
													log.info("Daten in Tabelle '" + DATATABLE
															+ "' erfolgreich hinzugefügt");
												}
											else
												{
													// Example: keys {10, 11} with astnr "X" and an
													// existing row for 10 write this line for 10 and
													// insert only the pair 11/"X".
													log.info("Daten in Tabelle 'z_astnr mit ref_i_ben, astnr " 
																	+ oIBenKeys[i] + ", " + astnr +
																	"' bereits vorhanden");
												}
										}
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter oIBenKeys (" + oIBenKeys
								+ "), userObject (" + userObject
								+ ") oder sess (" + sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter oIBenKeys ("
								+ oIBenKeys + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Methodenende");
			}
		
		/**
		 * Update void saveIBenEintraege(Object[], String, String, UserObject, Session)
		 * 
		 * updaten der referenzierten Eintraege in der Tabelle 'z_astnr'
		 * 
		 * @param Object[] oIBenKeys
		 * @param String astnr
		 * @param String astnr_n
		 * @param UserObject userObject
		 * @param Session sess
		 * 
		 */
		public void saveIBenEintraege(Object[] oIBenKeys, String astnr,
				String astnr_n, UserObject userObject, Session sess)
				throws ParameterException,HibernateException, Exception
			{
				/**
				 * Methodeneigenschaften
				 */
				ZAstnrObject itemValue = null;

				// oIBenKeys, userObject and sess are checked here; astnr and each key are checked
				// later by loadEintrag, which needs a non-null astnr and keys of at least 0.
				log.debug("Methodenbeginn");
				log.debug("Methodenparameter -> astnr: " + astnr);
				log.debug("Methodenparameter -> oIBenKeys: " + oIBenKeys);
				log.debug("Methodenparameter -> userObject: " + userObject);
				log.debug("Methodenparameter -> sess: " + sess);

				/**
				 * Parameterueberpruefung
				 */
				if (oIBenKeys != null && userObject != null
						&& sess != null)
					{
						try
							{
								log
										.info("Daten in Tabelle '" + DATATABLE
												+ "' werden geändert");

								if (oIBenKeys != null)
									for(int i = 0; i < oIBenKeys.length; i++)
										{
											/* Lade vorhandenen Eintrag zu astnr und ibenKey */
											itemValue = loadEintrag(astnr,(Long) oIBenKeys[i], userObject, sess);

											// The new value astnr_n is not checked. Example: key
											// 10 with astnr "A" and astnr_n "B" turns row 10/"A"
											// into 10/"B".
											itemValue.setAstnr(astnr_n);

											// update re-attaches the instance, which matters once
											// a clear in an earlier pass has evicted everything
											// from the session.
											sess.update(itemValue);

											if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
												sess.flush();
											if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
												sess.clear();
										}
								
								// Logged once after all keys are processed; an exception from any
								// key skips this line.
								log.info("Daten in Tabelle '" + DATATABLE
										+ "' erfolgreich geändert");
							}
						catch (HibernateException e)
							{
								database.error("Hibernate-Fehler: "
										+ BasicFunktionBean
												.getExceptionString(e));
								throw e;
							}
						catch (Exception ex)
							{
								log.error("Fehler: "
										+ BasicFunktionBean
												.getExceptionString(ex));
								throw ex;
							}
					}
				else
					{
						log.warn("Methodenparameter oIBenKeys (" + oIBenKeys
								+ "), userObject (" + userObject
								+ ") oder sess (" + sess + ") nicht korrekt");
						throw new ParameterException("Methodenparameter oIBenKeys ("
								+ oIBenKeys + "), userObject ("
								+ userObject + ") oder sess (" + sess
								+ ") nicht korrekt");
					}

				log.debug("Methodenende");
			}	
	}
