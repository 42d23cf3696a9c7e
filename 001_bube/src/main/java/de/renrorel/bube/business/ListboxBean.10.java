package de.renrorel.bube.business;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Builds the option lists for the listboxes. Each list is loaded from the database on first use
 * and then kept in a field of this instance, so a new instance is needed to see fresh data. The
 * log logger records method flow, and the database logger records SQL text and transaction events.
 */
public class ListboxBean implements Serializable
{
	private final static Logger			log					= Logger
			.getLogger(ListboxBean.class);

	private final static Logger			database			= Logger.getLogger("database");

	/**
	 * Each of these fields stays null until its list has been loaded successfully. After a failed
	 * load it is null again, so the next call queries the database again.
	 */
	private List						sArbJahrList			= null;

	private List						pBetriebJahrList		= null;

	private List						gGfaJahrList			= null;

	private List						eBetrstJahrList		= null;

	private List						rRolleList				= null;

	/**
	 * Returns the distinct non-null jahr values of s_arb as label/value pairs, narrowed by the
	 * clause from SQLBerechtigungBean for this userObject. On any error it returns a fresh
	 * defaultVector() and caches nothing.
	 */
	private List sArbJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		// the list is loaded once and then kept
		if (sArbJahrList == null)
		{
			String select = "jahr";

			String from = "s_arb";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			// Rows are appended after whatever defaultVector() already holds, so those entries
			// always come first in the list.
			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				// Opening the session and beginning the transaction have their own try. A failure
				// here returns at once, before the second try, so its rollback and finally do not
				// apply.
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

                entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereS_ArbDatenListbox(where, from,
						userObject);
				// The permission bean receives "jahr IS NOT NULL" and returns the clause to use.
				// If it returns an empty clause, the query has no WHERE at all and null years can
				// come back. Those are dropped in the loop below.
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				// Declaring jahr as STRING makes every row a single String, and the casts below
				// rely on this. The database still sorts on the column's own type before the
				// conversion.
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						// Null rows are skipped, so an empty table or an all-null result gives
						// just the defaultVector() entries.
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            // Only the label is shortened. The value is taken from the same row
                            // unchanged, so the submitted value still equals the stored year even
                            // when the label is cut.
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				// The read is still committed so the transaction ends before the session is
				// closed. The flag chooses whether the session's current transaction or trx is
				// committed, and the rollback branches below follow the same choice.
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				// The rollback has its own try so that a failing rollback is only logged. The
				// original error stays the one reported, and the method still returns the fallback
				// list.
				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				// The fallback list is returned but not cached, so a later call retries the query.
				entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				sArbJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				// This runs on every exit from the second try, including the returns in both catch
				// blocks. A failing close is only logged and does not change the result.
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only after a successful load. Later calls return this same list
			// without looking at userObject, so the restrictions of the first caller decide its
			// contents.
			sArbJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + sArbJahrList);
		return sArbJahrList;
	}

	/**
	 * Same flow as sArbJahrOptions for table p_betrieb, with the clause coming from
	 * whereP_BetriebDatenListbox. The cached list is shared by all later callers of this instance.
	 */
	private List pBetriebJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (pBetriebJahrList == null)
		{
			String select = "jahr";

			String from = "p_betrieb";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereP_BetriebDatenListbox(where,
						from, userObject);
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				pBetriebJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only on success. Any later userObject does not change it.
			pBetriebJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + pBetriebJahrList);
		return pBetriebJahrList;
	}

	/**
	 * Same flow as sArbJahrOptions for table g_gfa, with the clause coming from
	 * whereG_GfaDatenListbox. The cached list is shared by all later callers of this instance.
	 */
	private List gGfaJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (gGfaJahrList == null)
		{
			String select = "jahr";

			String from = "g_gfa";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereG_GfaDatenListbox(where, from,
						userObject);
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				gGfaJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only on success. Any later userObject does not change it.
			gGfaJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + gGfaJahrList);
		return gGfaJahrList;
	}

	/**
	 * Same flow as sArbJahrOptions for table e_betrst, with the clause coming from
	 * whereE_BetrstDatenListbox. The cached list is shared by all later callers of this instance.
	 */
	private List eBetrstJahrOptions(UserObject userObject)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> userObject: " + userObject);

		if (eBetrstJahrList == null)
		{
			String select = "jahr";

			String from = "e_betrst";

			String where = "";

			String orderBy = "jahr";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				where = "jahr IS NOT NULL";
				where = SQLBerechtigungBean.whereE_BetrstDatenListbox(where,
						from, userObject);
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " ORDER BY " + orderBy;
				} else
				{
					query = "SELECT DISTINCT " + select + " FROM " + from
							+ " WHERE " + where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				qry = sess.createSQLQuery(query).addScalar("jahr", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						obj = iter.next();
						if (obj != null)
						{
                            nameTemp = (String) obj;
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            valueTemp = (String) obj;

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				eBetrstJahrList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The list is cached only on success. Any later userObject does not change it.
			eBetrstJahrList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + eBetrstJahrList);
		return eBetrstJahrList;
	}

	/**
	 * Returns the roles of r_rolle as pairs of ltext label and intkey value, in sortier order and
	 * without DISTINCT. Rows are filtered through rechteBean rather than through a WHERE clause.
	 * The session, commit, rollback and fallback handling is the same as in the year methods.
	 */
	private List rRolleOptions(RechteBean rechteBean)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);

		if (rRolleList == null)
		{
			// The two columns must match the two addScalar calls below, because the row arrays are
			// read by position.
			String select = "intkey, ltext";

			String from = "r_rolle";

			String where = "";

			String orderBy = "sortier";

			String query = null;

			String nameTemp;
			String valueTemp;

			Vector entries = defaultVector();

			List listTemp = new ArrayList();
			Session sess = null;
            Transaction trx = null;
			Query qry = null;

			Object[] obj = null;

			try
			{
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
                trx = sess.beginTransaction();
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}

			try
			{
				if (BasicFunktionBean.isEmpty(where))
				{
					query = "SELECT " + select + " FROM " + from + " ORDER BY "
							+ orderBy;
				} else
				{
					query = "SELECT " + select + " FROM " + from + " WHERE "
							+ where + " ORDER BY " + orderBy;
				}

				database.debug("SQL-Query: \"" + query + "\"");

				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' wird geladen");
				// Each row becomes an Object[] in addScalar order: [0] is intkey as Integer and
				// [1] is ltext as String.
				qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.INTEGER)
						.addScalar("ltext", Hibernate.STRING);
				listTemp = qry.list();
				if (listTemp != null)
				{
					Iterator iter = listTemp.iterator();
					while (iter.hasNext())
					{
						// The permission key is the table name, an underscore and intkey. For
						// example, intkey 3 is checked as "r_rolle_3". Rows with a null intkey are
						// skipped, because neither a key nor a value could be built from them.
						obj = (Object[])iter.next();
						// without a RechteBean every role is listed, otherwise only roles with read or write access
						if (obj != null && obj[0] != null && 
								(rechteBean == null || (rechteBean != null 
								&& ("RO".equals(rechteBean.getRechtBySeite(from + "_" + obj[0], false, null))
								|| "RW".equals(rechteBean.getRechtBySeite(from + "_" + obj[0], false, null))))))
						{
                            // ltext may be null. It goes through the same null handling and
                            // shortening as the year labels, so a role without text still gets a
                            // label.
                            nameTemp = (String) obj[1];
                            nameTemp = BasicFunktionBean.cutLongString(BasicFunktionBean
                                    .defaultString(BasicFunktionBean
                                            .changeStringNull(nameTemp)));
                            // The value is the intkey as text, so intkey 3 gives "3".
                            valueTemp = String.valueOf(obj[0]);

							entries.add(new LabelValueBean(nameTemp,
									valueTemp));
						}
					}
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from + "' erfolgreich geladen");

				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					sess.getTransaction().commit();
				else
					trx.commit();
				database.info("Ende der Datenbank-Transaktion");
			} catch (HibernateException e)
			{
				database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			} catch (Exception ex)
			{
				log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(ex));

				try
				{
					if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if (sess != null && sess.getTransaction() != null)
							sess.getTransaction().rollback();
					}
                    else
					{
						if (trx != null)
							trx.rollback();
					}
                } catch (Exception exc)
				{
					database.error("Rollbackfehler (" + exc + ")");
                }
                database.info("Rollback der Datenbank-Transaktion");

				entries = defaultVector();
				rRolleList = null;

				log.debug("R\u00fcckgabeparameter <- " + entries);
				return entries;
			}
			finally
			{
				if (sess != null)
				{
					try
					{
						sess.close();
					} catch (Exception e)
					{
						database.error("Session konnte nicht geschlossen werden (" + e + ")");
					}
				}
			}

			// The filter is applied only while loading. Once cached, the list is returned
			// unchanged for any later rechteBean, including null.
			rRolleList = entries;
		}

		log.debug("R\u00fcckgabeparameter <- " + rRolleList);
		return rRolleList;
	}

}
