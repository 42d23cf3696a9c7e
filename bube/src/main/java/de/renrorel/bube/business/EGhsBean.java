/*
 * Reads and writes rows of the Hibernate-mapped table e_ghs (EGhsObject), which hang under an
 * e_anlage row through refkey, and keeps dependent data in step. Most operations come in two
 * forms. One opens its own session and transaction, delegates, and then commits or rolls back. The
 * other takes a caller's Session, so several operations can share one transaction. Writes copy
 * field groups according to page rights, set the change date, pass that date to the e_betrst row
 * reached through e_anlage.refkey, and reset its check status through EBetrstBean; deletes and
 * copies cascade to e_brenn, e_tier and e_ev rows, and pruefeEintraege/pruefeEintrag run
 * rule-driven checks that write message text and counts into a PruefObject.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ApplicationException;
import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBrennObject;
import de.renrorel.bube.object.EEvObject;
import de.renrorel.bube.object.EGhsObject;
import de.renrorel.bube.object.ETierObject;
import de.renrorel.bube.object.PruefObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.object.ZPruefObject;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

public class EGhsBean implements Serializable
{
	private static final long serialVersionUID = -2024718514100708479L;

	private static final Logger log = Logger.getLogger(EGhsBean.class);

	/**
	 * Messages about transaction start, end and rollback, and Hibernate errors, go to the logger
	 * named "database"; all other messages go to the class logger.
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Table name spliced into the SQL strings built in pruefeEintrag and pruefeSpecial, and passed
	 * to ZPruefBean.modulKriterien to select this module's check rules, so it must match the
	 * mapped table name.
	 */
	public static final String DATATABLE = "e_ghs";

	private static final String ROLEOBJECTNAME = "e_ghs";

	/**
	 * <li><b>Beschreibung:</b> Lädt einen Datensatz aus der Tabelle 'e_ghs'.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param intkey
	 * @param refkey
	 * @return
	 */
	public EGhsObject loadEintrag(Long intkey, Long refkey) throws ParameterException, HibernateException, Exception
	{
		// Runs loadEintrag(intkey, refkey, sess) in a session and transaction of its own. The
		// session is closed before the method returns, so the returned object is no longer
		// attached to any session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		// Null or negative keys are rejected before any session is opened; zero passes this check.
		if ((null == intkey || intkey < 0) || (null == refkey || refkey < 0))
		{
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EGhsObject item = null;

		try
		{
			// Opening the session and beginning the transaction sit in their own try block, so a
			// failure here is rethrown without a rollback attempt; at that point trx may still be
			// null.
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			item = loadEintrag(intkey, refkey, sess);
			// CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects whether the commit goes through the
			// session's current transaction or through the Transaction handle kept from
			// beginTransaction; the rollback branches below follow the same switch.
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
			// On failure the transaction is rolled back and the original exception is rethrown. If
			// the rollback itself throws, that rollback exception propagates instead, and the
			// original is only logged.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			// This info line is written only after a rollback attempt that did not throw.
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			// The session is closed on every path, including after a rollback; an exception from
			// close replaces whatever was being thrown, and it also prevents the normal return
			// below.
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}

		// item is not null here, because the session-taking load throws ApplicationException when
		// no row matches both keys.
		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen existierenden Eintrag.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param item
	 * @param refkey
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Same session and transaction pattern as loadEintrag(Long, Long). Everything done by the
		// session-taking saveEintrag, including the parent date update and the check-status reset,
		// commits or rolls back together.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		// userObject and rechteBean are required even when checkRechte is false, because the
		// session-taking overload rejects them as well.
		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject)  || (null == rechteBean))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			// A ParameterException or ApplicationException from the inner save, for example when
			// the row does not exist under refkey, lands in the generic handler below and rolls
			// the transaction back.
			saveEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen neuen Eintrag.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields) 
		throws ParameterException, HibernateException, Exception
	{
		// Returns the intkey assigned to the new row. The key is returned only after the commit
		// succeeds; otherwise the exception propagates and no key is returned.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			intkey = addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen neuen Eintrag.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long addEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess) throws ParameterException, HibernateException, Exception
	{
		// Builds a fresh EGhsObject instead of saving the passed item, so item's own intkey is not
		// carried over, and the refkey parameter takes the place of item.getRefkey(). Field groups
		// are copied only when rights allow, and afterwards the parent e_betrst row gets the
		// change date and a reset of both check-status flags.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean) || (null == sess))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
		}

		// datum is taken once, so the row's aenddat and the parent's change date are the same
		// instant whenever the system date is used.
		EGhsObject itemValue = new EGhsObject();
		EBetrstBean eBetrstBean = new EBetrstBean();
		Long intkey = null;
		Long eBetrstIntkey = null;
		Date datum = new Date();

		try
		{
			log.info("Daten in Tabelle 'e_ghs' werden hinzugefügt");
			// Set Fields
			itemValue.setRefkey(refkey);
			// refkata and refan are copied on every insert; unlike saveEintrag, there is no
			// saveDisableFields gate here.
			itemValue.setRefkata(item.getRefkata());
			itemValue.setRefan(item.getRefan());
			// With checkRechte false every group is written. Otherwise the "e_ghs_weiss" page
			// right must be exactly "RW"; any other value, including null, leaves these substance
			// fields unset on the new row.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ghs_weiss", false, null)) )
			{
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setStoffbez(item.getStoffbez());
				itemValue.setVerwend(item.getVerwend());
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setEinsatz(item.getEinsatz());
			}
			// Geheim and Geheimb depend on the "e_ghs_blau" right. On insert Geheimb is taken as
			// given even when Geheim is not "J", whereas the update paths clear it in that case.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ghs_blau", false, null)) )
			{
				itemValue.setGeheim(item.getGeheim());
				itemValue.setGeheimb(item.getGeheimb());
			}
			// datenhht and ejahr are always copied on insert, while saveEintrag copies them only
			// with saveDisableFields.
			itemValue.setDatenhht(item.getDatenhht());
			itemValue.setEjahr(item.getEjahr());
			// aenddat rule shared by the write paths: the item's own date is kept only when
			// CONFIG_SETSYSTEMAENDDAT is false and the item carries a date. Example: flag false
			// and date present gives the item date; flag true, or a null date, gives datum.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && null != item.getAenddat())
			{
				itemValue.setAenddat(item.getAenddat());
			}
			else
			{
				itemValue.setAenddat(datum);
			}
			
			// Save item
			sess.save(itemValue);
			// Flush and clear are switched by configuration. When flushing is on, the INSERT
			// reaches the database before the SQL lookups below run in the same session. Clearing
			// detaches itemValue, whose fields, including the identifier, stay readable.
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
			{
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
			{
				sess.clear();
			}
			// The new key is read from itemValue after save, because save places the generated
			// identifier on the entity.
			intkey = itemValue.getIntkey();
			log.info("Daten in Tabelle 'e_ghs' erfolgreich hinzugef\u00fcgt");

			// Parent-Ist-Änderungsdatum setzen
			eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey, Hibernate.LONG, sess);
			// The parent is resolved in two hops: this row's refkey is an e_anlage intkey, and
			// that e_anlage row's refkey, fetched just above, is the e_betrst key whose change
			// date is set here with the same aenddat rule as the row. After that, resetPruefstatus
			// is called with both flags true and a final argument of false.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && null != item.getAenddat())
			{
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
			}
			else
			{
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
			}
			// Parent-Prüfstatus setzen
			eBetrstBean.resetPruefstatus(eBetrstIntkey, true, true, userObject, sess, false);
		}
		catch (HibernateException e)
		{
			// The session-taking methods only log and rethrow; rollback is left to whoever owns
			// the session.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * <li><b>Beschreibung:</b> Löscht einen existierenden Eintrag.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param intkey
	 * @param userObject
	 * @param refkey 
	 * 
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		// Only the keys are validated here; userObject is passed through as given to the cascading
		// deletes and the parent status reset.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);

		if ((null == intkey || intkey < 0) || (null == refkey || refkey < 0))
		{
			log.warn("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + ") oder refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			// The child deletions, the deletion of the e_ghs row and the parent status reset all
			// run in this one transaction, so a failure in any step rolls back the whole cascade.
			deleteEintrag(intkey, refkey, userObject, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Lädt Objekte aus Tabelle 'e_ghs' in ein Array.</li>
	 * <li><b>Kommentar:</b> Dieses Array ist sortiert nach intkey (abhängig von Constants.CONFIG_HIBERNATE_ORDER_LIST).</li>
	 * 
	 * @param refkey
	 * @return
	 * @throws HibernateException
	 * @throws Exception
	 */
	public EGhsObject[] loadEintraege(Long refkey, boolean loadAll, Long refan) throws ParameterException, HibernateException, Exception
	{
		// Applies the same filter as the session-taking overload. The read also runs inside a
		// transaction that is committed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);

		if (null == refkey || refkey < 0)
		{
			log.warn("Methodenparameter refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		EGhsObject[] list = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			// The read result is produced inside the transaction, and the transaction is committed
			// before the session closes.
			list = loadEintraege(refkey, loadAll, refan, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * <li><b>Beschreibung:</b> Löscht mehrere Einträge.</li>
	 * <li><b>Kommentar:</b> </li>
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		// All listed rows and their cascades are deleted in one transaction, so a failure on any
		// key also undoes the keys already deleted in this call.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);

		if ((null == intkeys) || (null == refkey || refkey < 0))
		{
			log.warn("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + ") oder refkey (" + refkey + ") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			deleteEintraege(intkeys, refkey, userObject, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Kopier-Funktion.</li>
	 * <li><b>Kommentar:</b> </li>
	 *
	 * @param intkeys
	 * @param refkey
	 * @param newRefkey
	 * @param userObject
	 * @param rechteBean
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, Long newRefan, String newJahr, UserObject userObject, 
			RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear
			) throws ParameterException, HibernateException, Exception
	{
		// Copies every listed row from refkey to newRefkey in a single transaction. newRefan may
		// be null, in which case the copies get no refan.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

		// newRefan and newJahr are not checked; an empty newJahr keeps each source row's ejahr.
		if ((null == intkeys) || (null == refkey || refkey < 0) || (null == newRefkey || newRefkey < 0) || (null == userObject) || (null == rechteBean))
		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			// The inner call copies the rows one after another; the first failing key stops the
			// loop, and the rollback removes every copy made so far.
			copyEintraege(intkeys, refkey, newRefkey, newRefan, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen existierenden Eintrag.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEBerechnungEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Runs the narrow update that writes only einsatz and the change date, inside its own
		// transaction.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject)  || (null == rechteBean))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			saveEBerechnungEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen Eintrag.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param item
	 * @param refkey
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveGeheimEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Runs the update that writes only the Geheim fields and the change date, inside its own
		// transaction. This path does not touch the parent e_betrst row.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject)  || (null == rechteBean))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			saveGeheimEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Methodenende");
	}

	
	/**
	 * Copies one prepared row under refkey, together with the e_brenn, e_tier and e_ev rows that
	 * belong to oldkey, in its own transaction and returns the new intkey. oldkey is not validated
	 * here, and the child rows are looked up by it.
	 */
	public Long copyEintrag(EGhsObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields, boolean setUnique, boolean isCopyYear) 
		throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			// item must already carry the target values such as ejahr and refan, because
			// copyEintrag inserts it as given. copyEintraege is the variant that loads and adjusts
			// the source rows itself.
			intkey = copyEintrag(item, refkey, oldkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * <li><b>Beschreibung:</b> Verschiebe-Funktion für einen Eintrag.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long moveEintrag(EGhsObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields) 
		throws ParameterException, HibernateException, Exception
	{
		// Moves one row in a single transaction. The copy and the deletion of the original commit
		// together, so a failure leaves the original in place and creates no copy.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		Session sess = null;
		Transaction trx = null;
		Long intkey = null;

		try
		{
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		try
		{
			intkey = moveEintrag(item, refkey, oldkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, sess);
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
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception ex)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			try
			{
				if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				{
					if (null != sess && null != sess.getTransaction())
					{
						sess.getTransaction().rollback();
					}
				}
				else
				{
					if (null != trx)
					{
						trx.rollback();
					}
				}
			}
			catch (Exception exc)
			{
				database.error("Rollbackfehler (" + exc + ")");
				throw (exc);
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw (ex);
		}
		finally
		{
			if (null != sess)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw (e);
				}
			}
		}
		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * <li><b>Beschreibung:</b> Lädt einen Datensatz aus der Tabelle 'e_ghs'.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param intkey
	 * @param sess
	 * @return
	 */
	public EGhsObject loadEintrag(Long intkey, Long refkey, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Loads by identifier but also requires refkey to match, so a key that belongs to another
		// e_anlage row counts as missing. A missing row raises ApplicationException instead of
		// returning null, so callers never receive null from this method.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == intkey || intkey < 0) || (null == refkey || refkey < 0) || (null == sess))
		{
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		EGhsObject item = null;

		try
		{
			log.debug("Daten aus Tabelle 'e_ghs' mit intkey " + intkey + " werden geladen");
			criteria = sess.createCriteria(EGhsObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			// idEq restricts on the mapped identifier; together with the refkey restriction,
			// uniqueResult returns at most one row.
			criteria.add(Restrictions.idEq(intkey));

			item = (EGhsObject) criteria.uniqueResult();

			// Both an absent row and a loaded row whose intkey differs from the requested one are
			// reported as missing.
			if (null == item || !intkey.equals(item.getIntkey()))
			{
				log.warn("Keine Daten in Tabelle 'e_ghs' zur intkey " + intkey + " vorhanden");
				throw new ApplicationException("Keine Daten in Tabelle 'e_ghs' zur intkey " + intkey + " vorhanden");
			}
			log.debug("Daten aus Tabelle 'e_ghs' mit intkey " + intkey + " erfolgreich geladen");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}

		log.debug("Rückgabeparameter <- " + item);
		return item;
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen existierenden Eintrag.</li>
	 * <li><b>Kommentar:</b> Geschützte Felder werden nur bei saveDisableFields geschrieben.</li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Updates the stored row found by item.getIntkey() under refkey, writing only the groups
		// that the rights and flags allow. The change date is then passed to e_betrst, and its
		// check status is reset only for the field groups that actually changed.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean) || (null == sess))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstBean eBetrstBean = new EBetrstBean();
		EGhsObject itemValue = null;
		Long eBetrstIntkey = null;
		Date datum = new Date();

		try
		{
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " werden gespeichert");
			// The persistent row is loaded and changed in place, so every field not written below
			// keeps its stored value; item only supplies the new values.
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);

			if (null == itemValue)
			{
				log.warn("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			// Change detection runs before any setter, so it compares stored values with incoming
			// ones; for fields that are written, the comparison would find them equal if it ran
			// afterwards. resetPruefstatusG tracks Geheim and Geheimb; resetPruefstatusL tracks
			// the five substance fields, with einsatz compared through isNotEqualBigDecimal.
			boolean resetPruefstatusG = false;
			if (CommonUtils.isNotEqual(itemValue.getGeheim(), item.getGeheim()) || CommonUtils.isNotEqual(itemValue.getGeheimb(), item.getGeheimb()))
			{
				resetPruefstatusG = true;
			}
			boolean resetPruefstatusL = false;
			if (CommonUtils.isNotEqual(itemValue.getStoffnr(), item.getStoffnr()) || CommonUtils.isNotEqual(itemValue.getStoffbez(), item.getStoffbez()) || 
				CommonUtils.isNotEqual(itemValue.getVerwend(), item.getVerwend()) || CommonUtils.isNotEqual(itemValue.getHeizwert(), item.getHeizwert()) ||
				CommonUtils.isNotEqualBigDecimal(itemValue.getEinsatz(), item.getEinsatz()))
			{
				resetPruefstatusL = true;
			}
			
			// Geschützte Felder
			if (saveDisableFields)
			{
				// With saveDisableFields the reference fields can change, and refkey is then taken
				// from item rather than from the refkey parameter. Without the flag they keep
				// their stored values.
				itemValue.setRefkata(item.getRefkata());
				itemValue.setRefkey(item.getRefkey());
				itemValue.setRefan(item.getRefan());
			}
			
			// Daten werden geschrieben
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ghs_weiss", false, null)))
			{
				itemValue.setStoffnr(item.getStoffnr());
				itemValue.setStoffbez(item.getStoffbez());
				itemValue.setVerwend(item.getVerwend());
				itemValue.setHeizwert(item.getHeizwert());
				itemValue.setEinsatz(item.getEinsatz());
			}
			// When Geheim is set to anything other than "J", Geheimb is cleared, so this path
			// stores a Geheimb only on rows marked "J". Example: Geheim "N" with Geheimb filled is
			// stored with Geheimb null.
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ghs_blau", false, null)) )
			{
				itemValue.setGeheim(item.getGeheim());
				if ("J".equals(item.getGeheim()))
				{
					itemValue.setGeheimb(item.getGeheimb());
				}
				else 
				{
					itemValue.setGeheimb(null);
				}
			}
			// datenhht and ejahr change only with saveDisableFields, unlike addEintrag, which
			// always copies them.
			if (saveDisableFields)
			{
				itemValue.setDatenhht(item.getDatenhht());
				itemValue.setEjahr(item.getEjahr());
			}
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && null != item.getAenddat())
			{
				itemValue.setAenddat(item.getAenddat());
			}
			else
			{
				itemValue.setAenddat(datum);
			}
			
			// itemValue was loaded in this session, so its changes are written at the next flush
			// or at commit.
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
			{
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
			{
				sess.clear();
			}
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

			// Parent-Ist-Änderungsdatum setzen
			eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey, Hibernate.LONG, sess);
			// Same two-hop lookup to the e_betrst key and the same aenddat rule as the row itself,
			// so the parent carries the row's change date.
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && null != item.getAenddat())
			{
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
			}
			else
			{
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
			}

			// Parent-Prüfstatus setzen
			if (resetPruefstatusG || resetPruefstatusL)
			{
				// The reset is skipped when no relevant field changed; otherwise only the affected
				// flags are true. Example: a change to Stoffbez alone calls resetPruefstatus with
				// G false and L true.
				eBetrstBean.resetPruefstatus(eBetrstIntkey, resetPruefstatusG, resetPruefstatusL, userObject, sess, false);
			}
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Kaskadierende Löschung und finales Löschen von einem existierenden Eintrag.</li>
	 * <li><b>Kommentar:</b> Es ist unbedingt notwendig, dass das intkey existiert! </li>
	 * 
	 * @param intkey
	 * @param sess
	 * 
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteEintrag(Long intkey, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Deletes one row after its dependent rows, then resets the parent e_betrst check status.
		// userObject is passed on to the child beans and to EBetrstBean.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == intkey || intkey < 0) || (null == refkey || refkey < 0) || (null == sess))
		{
			log.warn("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		EGhsObject itemValue = null;
		Long[] eBrennIntkeys = null;
		Long[] eTierIntkeys = null;
		Long[] eEvIntkeys = null;
		EBrennObject[] eBrennObjectList = null;
		ETierObject[] eTierObjectList = null;
		EEvObject[] eEvObjectList = null;
		EBrennBean eBrennBean = new EBrennBean();
		ETierBean eTierBean = new ETierBean();
		EEvBean eEvBean = new EEvBean();
		EBetrstBean eBetrstBean = new EBetrstBean();

		try
		{
			// Loading first means that a key which does not exist under refkey fails with
			// ApplicationException before anything is deleted; itemValue is needed later for refan
			// and Geheim.
			itemValue = loadEintrag(intkey, refkey, sess);

			// Kaskadierend löschen
			// e_brenn array holen
			eBrennObjectList = eBrennBean.loadEintraege(intkey, sess);
			// e_brenn and e_tier children are found by this row's intkey; array slots for null
			// objects stay null in the key arrays.
			eBrennIntkeys = null;
			if (null != eBrennObjectList)
			{
				eBrennIntkeys = new Long[eBrennObjectList.length];
				for (int j = 0; j < eBrennObjectList.length; j++)
				{
					if (null != eBrennObjectList[j])
					{
						eBrennIntkeys[j] = eBrennObjectList[j].getIntkey();
					}
				}
			}
			// An empty child list still produces a zero-length array that is passed on; only a
			// null list skips the call.
			if (null != eBrennIntkeys)
			{
				eBrennBean.deleteEintraege(eBrennIntkeys, intkey, userObject, sess);
			}
			// e_tier array holen
			eTierObjectList = eTierBean.loadEintraege(intkey, sess);
			eTierIntkeys = null;
			if (null != eTierObjectList)
			{
				eTierIntkeys = new Long[eTierObjectList.length];
				for (int j = 0; j < eTierObjectList.length; j++)
				{
					if (null != eTierObjectList[j])
					{
						eTierIntkeys[j] = eTierObjectList[j].getIntkey();
					}
				}
			}
			if (null != eTierIntkeys)
			{
				eTierBean.deleteEintraege(eTierIntkeys, intkey, userObject, sess);
			}
			// e_ev array holen (ohne Zustand "1")
			eEvObjectList = eEvBean.loadGhsEintraege(refkey, itemValue.getRefan(), intkey, sess);
			// e_ev rows are loaded through the e_anlage key, this row's refan and its intkey. Rows
			// whose Zustand is "1" keep a null slot in eEvIntkeys, so their keys are not handed to
			// EEvBean.deleteEintraege.
			eEvIntkeys = null;
			if (null != eEvObjectList)
			{
				eEvIntkeys = new Long[eEvObjectList.length];
				for (int j = 0; j < eEvObjectList.length; j++)
				{
					if (null != eEvObjectList[j] && !"1".equals(eEvObjectList[j].getZustand()))
					{
						eEvIntkeys[j] = eEvObjectList[j].getIntkey();
					}
				}
			}
			if (null != eEvIntkeys)
			{
				eEvBean.deleteEintraege(eEvIntkeys, refkey, userObject, sess);
			}
			
			// The row itself is deleted only after the child rows keyed by its intkey have been
			// deleted.
			log.info("Daten aus Tabelle 'e_ghs' mit intkey " + intkey + " werden gelöscht");
			sess.delete(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
			{
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
			{
				sess.clear();
			}

			// Parent-Prüfstatus setzen; Geheim-Status nur bei geheim == "J"
			boolean resetPruefstatusG = CommonUtils.isEqual(itemValue.getGeheim(), "J");
			// itemValue can still be read after sess.clear because it is an ordinary object in
			// memory. The Geheim flag is reset only if the deleted row was marked "J", the
			// substance flag always is, and the final argument is true here, whereas the add and
			// save paths pass false.
			Long eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey, Hibernate.LONG, sess);
			eBetrstBean.resetPruefstatus(eBetrstIntkey, resetPruefstatusG, true, userObject, sess, true);

			log.info("Daten aus Tabelle 'e_ghs' mit intkey " + intkey + " erfolgreich gelöscht");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}
		
	/**
	 * <li><b>Beschreibung:</b> Löscht alle Einträge zu einem refkey.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param refkey
	 * @param sess
	 * 
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void deleteGhs(Long refkey, boolean loadAll, Long refan, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Deletes every row matched by the loadEintraege filter for refkey, loadAll and refan,
		// each with its full cascade, using the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sess: " + sess);

		if (null == refkey || refkey < 0 || null == sess)
		{
			log.warn("Methodenparameter intkey (" + refkey + "), refan (" + refan + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + refkey + "), refan (" + refan + ") oder sess (" + sess + ") nicht korrekt");
		}

		EGhsObject[] objectList = null;
		Long[] intkeys = null;

		try
		{
			// e_ghs array holen
			objectList = loadEintraege(refkey, loadAll, refan, sess);
			// An empty result gives a zero-length key array, and deleteEintraege then deletes
			// nothing.
			intkeys = null;
			if (null != objectList)
			{
				intkeys = new Long[objectList.length];
				for (int j = 0; j < objectList.length; j++)
				{
					if (null != objectList[j])
					{
						intkeys[j] = objectList[j].getIntkey();
					}
				}
			}
			if (null != intkeys)
			{
				deleteEintraege(intkeys, refkey, userObject, sess);
			}
			
			log.info("Daten aus Tabelle 'e_ghs' mit refkey " + refkey + " erfolgreich gelöscht");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}
		
	/**
	 * <li><b>Beschreibung:</b> Lädt Objekte aus Tabelle 'e_ghs' in ein Array.</li>
	 * <li><b>Kommentar:</b> Dieses Array ist sortiert nach intkey (abhängig von Constants.CONFIG_HIBERNATE_ORDER_LIST).</li>
	 * 
	 * @param refkey
	 * @param sess
	 * @return
	 * @throws HibernateException
	 * @throws Exception
	 */
	public EGhsObject[] loadEintraege(Long refkey, boolean loadAll, Long refan, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Returns the e_ghs rows of one e_anlage key, optionally narrowed by refan. The result is
		// empty rather than null when nothing matches.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> loadAll: " + loadAll);
		log.debug("Methodenparameter -> refan: " + refan);
		log.debug("Methodenparameter -> sess: " + sess);

		if (null == refkey || refkey < 0 || null == sess)
		{
			log.warn("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		Criteria criteria = null;
		List result = null;
		EGhsObject[] list = null;

		try
		{
			log.debug("Daten aus Tabelle 'e_ghs' mit refkey " + refkey + " werden geladen");
			criteria = sess.createCriteria(EGhsObject.class);
			criteria.add(Restrictions.eq("refkey", refkey));
			if (!loadAll)
			{
				// Filter rules when loadAll is false: refan 5 matches refan = 5, while refan null,
				// 0 or -3 matches only rows whose refan IS NULL. With loadAll true, refan is
				// ignored.
				if (null != refan && refan > 0)
				{
					criteria.add(Restrictions.eq("refan", refan));
				}
				else
				{
					criteria.add(Restrictions.isNull("refan"));
				}
			}
			// Ordering by intkey happens only when CONFIG_HIBERNATE_ORDER_LIST is set; otherwise
			// the database order is returned.
			if (Constants.CONFIG_HIBERNATE_ORDER_LIST)
			{
				criteria.addOrder(Order.asc("intkey"));
			}
			
			result = criteria.list();
			// Criteria.list returns an empty list when nothing matches, which gives a zero-length
			// array.
			if (null != result)
			{
				list = (EGhsObject[]) result.toArray(new EGhsObject[result.size()]);
			}
			log.debug("Daten aus Tabelle 'e_ghs' mit refkey " + refkey + " erfolgreich geladen");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Rückgabeparameter <- " + list);
		return list;
	}

	/**
	 * <li><b>Beschreibung:</b> Löscht mehrere Einträge.</li>
	 * <li><b>Kommentar:</b> </li>
	 */
	public void deleteEintraege(Long[] intkeys, Long refkey, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Deletes each listed row through deleteEintrag in array order, skipping null and
		// non-positive entries. The first failure stops the loop and leaves rollback to the
		// session owner. Example: {12, null, 0, 15} deletes 12, then 15.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == intkeys) || (null == refkey || refkey < 0) || (null == sess) )
		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + ") oder sess (" + sess + ") nicht korrekt");
		}

		try
		{
			for (int i = 0; i < intkeys.length; i++)
			{
				if (null != intkeys[i] && intkeys[i] > 0)
				{
					log.info("Daten aus Tabelle 'e_ghs' mit intkey " + intkeys[i] + " werden gelöscht");
					deleteEintrag(intkeys[i], refkey, userObject, sess);
					log.info("Daten aus Tabelle 'e_ghs' mit intkey " + intkeys[i] + " erfolgreich gelöscht");
				}
			}
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Kopier-Funktion.</li>
	 * <li><b>Kommentar:</b> </li>
	 *
	 * @param intkeys
	 * @param refkey
	 * @param newRefkey
	 * @param userObject
	 * @param rechteBean
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void copyEintraege(Long[] intkeys, Long refkey, Long newRefkey, Long newRefan, String newJahr, UserObject userObject, RechteBean rechteBean, 
			boolean checkRechte, boolean saveDisableFields, boolean setUnique, boolean isCopyYear, Session sess
			) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkeys: " + intkeys);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> newRefkey: " + newRefkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == intkeys) || (null == refkey || refkey < 0) || (null == newRefkey || newRefkey < 0)
				|| (null == userObject) || (null == rechteBean) || (null == sess) )
		{
			log.warn("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkeys (" + intkeys + "), refkey (" + refkey + "), newRefkey (" + newRefkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
		}

		EGhsObject itemValue = null;
		EGhsObject itemCloneValue = null;

		try
		{
			// Each positive key is loaded under the old refkey, cloned, adjusted and handed to
			// copyEintrag with the source key as oldkey, so its child rows follow the copy.
			for (int i = 0; i < intkeys.length; i++)
			{
				if (null != intkeys[i] && intkeys[i] > 0)
				{
					log.info("Daten aus Tabelle 'e_ghs' mit intkey " + intkeys[i] + " werden kopiert");
					itemValue = loadEintrag(intkeys[i], refkey, sess);
					// The clone, not the loaded row, receives the new year, the new refan and the
					// cleared Geheim fields.
					itemCloneValue = itemValue.cloning();
					if (BasicFunktionBean.isNotEmpty(newJahr))
					{
						itemCloneValue.setEjahr(newJahr);
					}
					// refan is always overwritten, so a null newRefan produces copies without
					// refan.
					itemCloneValue.setRefan(newRefan);
					// A year copy drops Geheim and Geheimb, so copied rows start without them.
					if (isCopyYear)
					{
						itemCloneValue.setGeheim(null);
						itemCloneValue.setGeheimb(null);
					}
					// The clone's intkey does not matter, because copyEintrag goes through
					// addEintrag, which builds a new object.
					copyEintrag(itemCloneValue, newRefkey, intkeys[i], newJahr, userObject, rechteBean, checkRechte, saveDisableFields, setUnique, isCopyYear, sess);
				}
			}
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen existierenden Eintrag.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveEBerechnungEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Narrow update of one loaded row: only einsatz, under the "e_ghs_weiss" right, and
		// aenddat change. The parent e_betrst change date is updated, but its check status is not
		// reset.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean) || (null == sess))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
		}

		EBetrstBean eBetrstBean = new EBetrstBean();
		EGhsObject itemValue = null;
		Long eBetrstIntkey = null;
		Date datum = new Date();

		try
		{
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " werden gespeichert");
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);

			if (null == itemValue)
			{
				log.warn("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ghs_weiss", false, null)) )
			{
				// einsatz is the only data field this path writes; a caller without the
				// "e_ghs_weiss" right changes only aenddat.
				itemValue.setEinsatz(item.getEinsatz());
			}
			
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && null != item.getAenddat())
			{
				itemValue.setAenddat(item.getAenddat());
			}
			else
			{
				itemValue.setAenddat(datum);
			}
			
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
			{
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
			{
				sess.clear();
			}
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

			// Parent-Ist-Änderungsdatum setzen
			eBetrstIntkey = (Long) SQLBasicFunktionBean.findDBValue("refkey", "e_anlage", "intkey=" + refkey, Hibernate.LONG, sess);
			if (!Constants.CONFIG_SETSYSTEMAENDDAT && null != item.getAenddat())
			{
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, item.getAenddat(), userObject, saveDisableFields, sess);
			}
			else
			{
				eBetrstBean.saveLAenddatEintrag(eBetrstIntkey, datum, userObject, saveDisableFields, sess);
			}

		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Speichert einen Eintrag.</li>
	 * <li><b>Kommentar:</b></li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void saveGeheimEintrag(EGhsObject item, Long refkey, UserObject userObject, RechteBean rechteBean, boolean checkRechte, boolean saveDisableFields, Session sess)
			throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Updates only Geheim and Geheimb, under the "e_ghs_blau" right, plus aenddat; neither the
		// parent change date nor its check status is touched.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean) || (null == sess))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject (" + userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder sess (" + sess + ") nicht korrekt");
		}

		EGhsObject itemValue = null;
		Date datum = new Date();

		try
		{
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " werden gespeichert");
			itemValue = loadEintrag(item.getIntkey(), refkey, sess);

			if (null == itemValue)
			{
				log.warn("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}

			// Same Geheimb rule as saveEintrag: the value is kept only when Geheim is "J".
			if (!checkRechte || "RW".equals(rechteBean.getRechtBySeite("e_ghs_blau", false, null)) )
			{
				itemValue.setGeheim(item.getGeheim());
				if ("J".equals(item.getGeheim()))
				{
					itemValue.setGeheimb(item.getGeheimb());
				}
				else 
				{
					itemValue.setGeheimb(null);
				}
			}

			if (!Constants.CONFIG_SETSYSTEMAENDDAT && null != item.getAenddat())
			{
				itemValue.setAenddat(item.getAenddat());
			}
			else
			{
				itemValue.setAenddat(datum);
			}
			
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
			{
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
			{
				sess.clear();
			}
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");

		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Prüft die Einträge f&uuml;r dieses Modul.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param bland
	 * @param jahr
	 * @param oPruef
	 * @param userObject
	 * @param sess
	 * @param refkey 
	 * 
	 * @throws HibernateException
	 * @throws Exception
	 */
	public PruefObject pruefeEintraege(Long refkey, Long refan, String bland, String jahr, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		// Loads this module's check rules once for the given land and year, then checks each e_ghs
		// row of the e_anlage key with the given refan, passing the same PruefObject through every
		// call. refkey must be positive here, which is stricter than the load methods, and bland
		// and jahr must not be empty.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + refkey);
		log.debug("Methodenparameter -> bland: " + bland);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == refkey || refkey <= 0) || (BasicFunktionBean.isEmpty(bland)) || (BasicFunktionBean.isEmpty(jahr))
			|| (null == userObject) || (null == sess) )
		{
			log.warn("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject ("+userObject+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), bland (" + bland + "), jahr (" + jahr + "), userObject ("+userObject+") oder sess (" + sess + ") nicht korrekt");
		}

		ZPruefBean zPruefBean = new ZPruefBean();
		EGhsObject[] list = null;
		ZPruefObject[] qry = null;

		// The rule list is requested once and reused for every row, because it is computed only
		// from the table name, land, year and user, none of which vary per row.
		qry = zPruefBean.modulKriterien(DATATABLE, bland, jahr, userObject, sess);

		// loadAll is false here, so rows are filtered by refan exactly as loadEintraege(refkey,
		// false, refan, sess) does.
		list = loadEintraege(refkey, false, refan, sess);
		if (null != list)
		{
			for (int i = 0; i < list.length; i++)
			{
				oPruef = pruefeEintrag(list[i], qry, oPruef, userObject, sess);
			}
		}

		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}

	/**
	 * <li><b>Beschreibung:</b> Prüft den Eintrag f&uuml;r dieses Modul.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param item
	 * @param qry
	 * @param oPruef
	 * @param userObject
	 * @param sess
	 * 
	 * @throws HibernateException
	 * @throws Exception
	 */
	public PruefObject pruefeEintrag(EGhsObject item, ZPruefObject[] qry, PruefObject oPruef, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		// Runs every rule in qry against one row, builds indented message text, delegates to the
		// e_brenn and e_tier checks for this row, and adds this row's error, warning and rule
		// counts to oPruef. oPruef is read and written throughout and is returned as the result.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> qry: " + qry);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == qry) || (null == userObject) || (null == sess) )
		{
			log.warn("Methodenparameter item (" + item + "), qry (" + qry + "), userObject (" + userObject+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), qry (" + qry + "), userObject ("+userObject+") oder sess (" + sess + ") nicht korrekt");
		}

		EBrennBean eBrennBean = new EBrennBean();
		ETierBean eTierBean = new ETierBean();
		ZPruefObject zpruef = null;
		String modulWhere = "";
		String modulJoin = "";
		String modulFields = "";
		String text = "";
		BigDecimal bdVal = null;
		int iAnf = 0;
		int iEnd = 0;
		Long intkey = null;
		Long refkey = null;
		// ebene is the indentation width: the module header is indented ebene-2 = 12 spaces, then
		// ebene becomes 16 for the substance line and for every message.
		int ebene = 14;
		int i = 0;
		int errors = 0;
		int warns = 0;
		String sField = "";
		String sVal = "";
		
		intkey = item.getIntkey();
		
		try
		{
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_ghs' wird geladen");
			// An empty rule list skips everything, including the child checks and the count
			// updates.
			if (null != qry && qry.length > 0)
			{
				text += "\n" + BasicFunktionBean.replicate(" ", ebene-2);
				text += "+++ ";
				text += "Modul: " + qry[0].getModul();
				ebene += 2;
				text += "\n" + BasicFunktionBean.replicate(" ", ebene);
				// Stoffnr and Stoffbez are joined with a space; a null value appears as the text
				// "null" through string concatenation.
				text += "Gehandhabter Stoff: = " + item.getStoffnr() + " " + item.getStoffbez();
				// Prüfungen durchführen
				for (int j = 0; j < qry.length; j++)
				{
					// i counts the rules evaluated, not the hits, and is added to the record total
					// at the end.
					i++;
					zpruef = qry[j];
					// val1 is cleared for each rule, so a non-empty val1 after the query means
					// that a special rule has already produced its own message.
					oPruef.setVal1("");
					
					// WHERE-Bedingung aufbauen
					if (BasicFunktionBean.isNotEmpty(zpruef.getXwhere()))
					{
						// Every rule is limited to this row by e_ghs.intkey, with the rule's
						// xwhere joined by AND. Example: intkey 42 and xwhere "verwend = '05'"
						// give " e_ghs.intkey = 42 AND verwend = '05'".
						modulWhere = " " + DATATABLE + ".intkey = " + intkey + " AND " + zpruef.getXwhere();
					}
					else
					{
						modulWhere = " " + DATATABLE + ".intkey = " + intkey;
					}
					// JOIN_Bedingung aufbauen
					if (BasicFunktionBean.isNotEmpty(zpruef.getXjoin()))
					{
						modulJoin = " " + zpruef.getXjoin();
					}
					else
					{
						modulJoin = "";
					}
					
					// Abfrage ausführen
					if ("$".equals(zpruef.getXwhere()))
					{
						// Spezialfunktionen
						refkey = pruefeSpecial(intkey, oPruef, zpruef, ebene, userObject, sess);
						// A rule whose xwhere is exactly "$" is evaluated in Java by
						// pruefeSpecial, which writes its finished message into val1, and that
						// text is appended here. The modulWhere built above is not used on this
						// branch.
						text += oPruef.getVal1();
					}
					else
					{
						// Standard: DISTINCT + from mit JOIN + WHERE
						refkey = (Long) SQLBasicFunktionBean.findDBValue("distinct " + DATATABLE + ".intkey", DATATABLE + modulJoin, modulWhere, Hibernate.LONG, sess);
					}
					
					// A non-null refkey means the rule matched this row, because the standard
					// query returns the row's own intkey. A message is built only then, and only
					// when no special message was produced.
					if (null != refkey && BasicFunktionBean.isEmpty(oPruef.getVal1()))
					{
						text += "\n" + BasicFunktionBean.replicate(" ", ebene);
						// Rule type "e" is reported as "Fehler"; every other type is reported as
						// "Hinweis".
						text += (("e".equals(zpruef.getTyp()))?"Fehler":"Hinweis") +" "+zpruef.getNr();
						text += " - " + zpruef.getBeschreibung();
						
						// Felder durchlaufen und $Platzhalter ersetzen
						modulFields = zpruef.getXfields();
						// xfields is a semicolon-separated list of columns whose values fill the
						// $placeholders in the description. Example:
						// "e_ghs.stoffnr;#e_ghs.einsatz" reads stoffnr as a string for "$stoffnr",
						// then reads einsatz as a BigDecimal, formatted with
						// convertPointToCommaExponent, for "$einsatz".
						while (!BasicFunktionBean.isEmpty(modulFields))
						{
							sField = "";
							iAnf = 0;
							// iAnf stays 0 because modulFields is shortened after each field. A
							// trailing ";" leaves an empty remainder that ends the loop, and empty
							// segments such as the middle of "a;;b" are skipped below.
							iEnd = modulFields.indexOf(";", iAnf);
							if (iEnd == -1)
							{
								sField = modulFields.substring(iAnf);
								modulFields = "";
							}
							else
							{
								sField = modulFields.substring(iAnf, iEnd);
								modulFields = modulFields.substring(iEnd+1);
							}
							
							if (BasicFunktionBean.isNotEmpty(sField))
							{
								// '#' vor dem Feld: BigDecimal-Wert
								if ('#' == sField.charAt(0))
								{
									// A leading '#' marks a numeric column: the '#' is removed
									// before the query, and the value is formatted with the
									// exponent option.
									sField = sField.substring(1);
									// The value is read with the same join and where clause as the
									// rule, so it comes from this row or from rows joined to it.
									bdVal = (BigDecimal) SQLBasicFunktionBean.findDBValue("distinct " + sField, DATATABLE + modulJoin, modulWhere, Hibernate.BIG_DECIMAL, sess);
									sVal = CommonUtils.convertPointToCommaExponent(bdVal, true);
								}
								else
								{
									sVal = (String) SQLBasicFunktionBean.findDBValue("distinct " + sField, DATATABLE + modulJoin, modulWhere, Hibernate.STRING, sess);
								}

								if (BasicFunktionBean.isEmpty(sVal))
								{
									sVal = BasicFunktionBean.defaultString(sVal);
								}

								// The placeholder name is the part after the first dot, so
								// "e_ghs.stoffnr" fills "$stoffnr"; a name without a dot gives
								// indexOf -1 + 1 = 0 and is used whole.
								sField = sField.substring(sField.indexOf(".") + 1);
								text = BasicFunktionBean.replaceAll(text, "$" + sField, BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull(sVal)));
							}
						}
					}
					
					// Prüfergebnis zusammenrechnen
					if (null != refkey)
					{
						// Counts follow the rule type: "e" counts as an error and "w" as a
						// warning, while any other type is printed as a hint without being
						// counted.
						if ("e".equals(zpruef.getTyp()))
						{
							errors++;
						}
						else if ("w".equals(zpruef.getTyp()))
						{
							warns++;
						}
					}
				}

				// This row's collected text is appended to oPruef only if at least one rule hit;
				// otherwise the header and substance line are dropped.
				if (errors+warns > 0)
				{
					oPruef.setText(oPruef.getText() + text);
					text = ""; // Zurücksetzen
				}

				// e_brenn
				oPruef = eBrennBean.pruefeEintraege(item.getIntkey(), oPruef.getLand(), oPruef.getJahr(), oPruef, userObject, sess);
				
				// e_tier
				oPruef = eTierBean.pruefeEintraege(item.getIntkey(), oPruef.getLand(), oPruef.getJahr(), oPruef, userObject, sess);

				// The e_brenn and e_tier checks run between the two appends, using oPruef's land
				// and year, whether or not a rule hit. Their messages therefore appear after this
				// row's messages and before the closing "++++++++++" line.
				if (errors+warns > 0)
				{
					text += "\n" + BasicFunktionBean.replicate(" ", ebene);
					text += "++++++++++ ";
					oPruef.setText(oPruef.getText() + text);
					text = "";
				}

				// Totals are added onto whatever oPruef already holds; for example, 2 errors
				// before and 1 from this row give 3.
				oPruef.setErrors(oPruef.getErrors() + errors);
				oPruef.setWarns(oPruef.getWarns() + warns);
				oPruef.setRecords(oPruef.getRecords() + i);
			}

			
			log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_ghs' erfolgreich geladen");
		}
		catch (HibernateException e)
		{
			// For Hibernate errors the current join and where clause are logged, which identifies
			// the rule whose SQL failed.
			database.error("Hibernate-Fehler: " + modulJoin + " WHERE " + modulWhere + " - " +BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Rückgabeparameter <- " + oPruef);
		return oPruef;
	}
	
	/**
	 * <li><b>Beschreibung:</b> Fehlerfälle.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param intkey
	 * @param oPruef
	 * @param userObject
	 * @param sess
	 * 
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long pruefeSpecial(Long intkey, PruefObject oPruef, ZPruefObject zpruef, int ebene, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		// Evaluates the rules that a single where clause cannot express, selected by module
		// "e_ghs" and rule number 110, 120 or 130. Each rule runs native SQL that sums einsatz
		// over sibling rows of the same e_anlage and returns this row only when the sum exceeds a
		// threshold. On exactly one result the formatted message goes into val1 and intkey is
		// returned; otherwise the method returns null.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> oPruef: " + oPruef);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == intkey || intkey <= 0) || (null == oPruef) || (null == userObject) || (null == sess) )
		{
			log.warn("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject (" + userObject+") oder sess (" + sess + ")  nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), oPruef (" + oPruef + "), userObject ("+userObject+") oder sess (" + sess + ") nicht korrekt");
		}

		Query qry = null;
		Object[] obj = null;
		String query = "";
		String text = "";
		Long lRet = null;
		int iCnt = 0;
		
		// val1 is cleared first so that the caller can tell a hit from no hit; other rule numbers
		// leave it empty and return null.
		oPruef.setVal1("");

		try
		{
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + intkey + " werden gespeichert");

			// Stoffnummern 00090290/00090291 mit verwend '05': Summe der Einsatzmengen größer als 500000
			if ("e_ghs".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 110)
			{
				// The sum has two parts: rows with the same refkey and the same refan, plus rows
				// with the same refkey and no refan, and COALESCE turns an empty sum into 0. When
				// this row's refan is NULL, the SQL comparison b.refan = e_ghs.refan never holds,
				// so only the rows without refan count. Example: 300000 under refan 7 plus 250000
				// without refan gives 550000 > 500000, a hit.
				query = "SELECT DISTINCT e_ghs.intkey, e_ghs.stoffnr, " +
						"(COALESCE((SELECT SUM(b.einsatz) FROM e_ghs b WHERE b.stoffnr IN ('00090290','00090291') AND b.refkey = e_ghs.refkey AND b.refan = e_ghs.refan), 0)" +
						" + COALESCE((SELECT SUM(c.einsatz) FROM e_ghs c WHERE c.stoffnr IN ('00090290','00090291') AND c.refkey = e_ghs.refkey AND c.refan IS NULL), 0))" +
						" AS stoffmenge " +
						"FROM e_ghs " +
						"WHERE e_ghs.intkey = " + intkey + " AND verwend = '05' AND e_ghs.stoffnr IN ('00090290','00090291')" +
						" AND (COALESCE((SELECT SUM(b.einsatz) FROM e_ghs b WHERE b.stoffnr IN ('00090290','00090291') AND b.refkey = e_ghs.refkey AND b.refan = e_ghs.refan), 0)" +
						"    + COALESCE((SELECT SUM(c.einsatz) FROM e_ghs c WHERE c.stoffnr IN ('00090290','00090291') AND c.refkey = e_ghs.refkey AND c.refan IS NULL), 0)) > 500000";
				qry = sess.createSQLQuery(query);
				// The query selects one intkey with DISTINCT, so it yields zero or one row; the
				// message is built only when exactly one row comes back.
				iCnt = qry.list().size();
				if (1 == iCnt)
				{
					obj = (Object[]) qry.list().get(0);
					text += "\n"+BasicFunktionBean.replicate(" ", ebene);
					text += (("e".equals(zpruef.getTyp()))?"Fehler":"Hinweis") +" "+zpruef.getNr() + " - " + zpruef.getBeschreibung(); 
					// "$stoffnr" and "$stoffmenge" in the rule description are replaced by the
					// second column, the substance number, and the third column, the sum formatted
					// through BigDecimal conversion.
					text = BasicFunktionBean.replaceAll(text, "$stoffnr", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[1]!=null?obj[1].toString():""))));
					text = BasicFunktionBean.replaceAll(text, "$stoffmenge", CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject((obj[2]!=null?obj[2].toString():"")), true));
					oPruef.setVal1(text);
					lRet = intkey;
				}
			}

			// Stoffnummern 00090210/00090221/00090222 mit verwend '05': Summe der Einsatzmengen größer als 500000
			if ("e_ghs".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 120)
			{
				// Same structure and the same 500000 threshold as rule 110, but with a different
				// set of three substance numbers.
				query = "SELECT DISTINCT e_ghs.intkey, e_ghs.stoffnr, " +
						"(COALESCE((SELECT SUM(b.einsatz) FROM e_ghs b WHERE b.stoffnr IN ('00090210','00090221','00090222') AND b.refkey = e_ghs.refkey AND b.refan = e_ghs.refan), 0)" +
						" + COALESCE((SELECT SUM(c.einsatz) FROM e_ghs c WHERE c.stoffnr IN ('00090210','00090221','00090222') AND c.refkey = e_ghs.refkey AND c.refan IS NULL), 0))" +
						" AS stoffmenge " +
						"FROM e_ghs " +
						"WHERE e_ghs.intkey = " + intkey + " AND verwend = '05' AND e_ghs.stoffnr IN ('00090210','00090221','00090222')" +
						" AND (COALESCE((SELECT SUM(b.einsatz) FROM e_ghs b WHERE b.stoffnr IN ('00090210','00090221','00090222') AND b.refkey = e_ghs.refkey AND b.refan = e_ghs.refan), 0)" +
						"    + COALESCE((SELECT SUM(c.einsatz) FROM e_ghs c WHERE c.stoffnr IN ('00090210','00090221','00090222') AND c.refkey = e_ghs.refkey AND c.refan IS NULL), 0)) > 500000";
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (1 == iCnt)
				{
					obj = (Object[]) qry.list().get(0);
					text += "\n"+BasicFunktionBean.replicate(" ", ebene);
					text += (("e".equals(zpruef.getTyp()))?"Fehler":"Hinweis") +" "+zpruef.getNr() + " - " + zpruef.getBeschreibung();
					text = BasicFunktionBean.replaceAll(text, "$stoffnr", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[1]!=null?obj[1].toString():""))));
					text = BasicFunktionBean.replaceAll(text, "$stoffmenge", CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject((obj[2]!=null?obj[2].toString():"")), true));
					oPruef.setVal1(text);
					lRet = intkey;
				}
			}

			// Stoffe aus r3006 mit verwend '01'/'03': Summe der Einsatzmengen größer als 5000
			if ("e_ghs".equals(zpruef.getModul()) && zpruef.getNr().intValue() == 130)
			{
				// Rule 130 differs in three ways: it sums all sibling rows with verwend '01' or
				// '03' regardless of substance; this row's stoffnr must exist in r3006 for the
				// e_betrst year and for its land, '00' or no land; and the threshold is 5000. The
				// LEFT JOINs combined with "r3006.schl IS NOT NULL" act as an existence test.
				query = "SELECT DISTINCT e_ghs.intkey, e_ghs.stoffnr, " +
						"(COALESCE((SELECT SUM(b.einsatz) FROM e_ghs b WHERE b.verwend IN ('01','03') AND b.refkey = e_ghs.refkey AND b.refan = e_ghs.refan), 0)" +
						" + COALESCE((SELECT SUM(c.einsatz) FROM e_ghs c where c.verwend IN ('01','03') AND c.refkey = e_ghs.refkey AND c.refan IS NULL), 0))" +
						" AS stoffmenge " +
						"FROM e_ghs " +
						"LEFT OUTER JOIN e_anlage ON e_anlage.intkey = e_ghs.refkey " +
						"LEFT OUTER JOIN e_betrst ON e_betrst.intkey = e_anlage.refkey " +
						"LEFT OUTER JOIN r3006 ON r3006.schl = e_ghs.stoffnr " +
						"AND (r3006.jahrvon <= e_betrst.ejahr OR r3006.jahrvon IS NULL) " +
						"AND (r3006.jahrbis >= e_betrst.ejahr OR r3006.jahrbis IS NULL) " +
						"AND (r3006.bland = e_betrst.land OR r3006.bland = '00' OR r3006.bland IS NULL) " +
						"WHERE e_ghs.intkey = " + intkey + " AND r3006.schl IS NOT NULL" +
							" AND verwend IN ('01','03')" +
							" AND (COALESCE((SELECT SUM(b.einsatz) FROM e_ghs b WHERE b.verwend IN ('01','03') AND b.refkey = e_ghs.refkey AND b.refan = e_ghs.refan), 0)" +
							" + COALESCE((SELECT SUM(c.einsatz) FROM e_ghs c WHERE c.verwend IN ('01','03') AND c.refkey = e_ghs.refkey AND c.refan IS NULL), 0)) > 5000";
				qry = sess.createSQLQuery(query);
				iCnt = qry.list().size();
				if (1 == iCnt)
				{
					obj = (Object[]) qry.list().get(0);
					text += "\n"+BasicFunktionBean.replicate(" ", ebene);
					text += (("e".equals(zpruef.getTyp()))?"Fehler":"Hinweis") +" "+zpruef.getNr() + " - " + zpruef.getBeschreibung();
					text = BasicFunktionBean.replaceAll(text, "$stoffnr", BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((obj[1]!=null?obj[1].toString():""))));
					text = BasicFunktionBean.replaceAll(text, "$stoffmenge", CommonUtils.convertPointToCommaExponent(BasicFunktionBean.convertBigDecimalObject((obj[2]!=null?obj[2].toString():"")), true));
					oPruef.setVal1(text);
					lRet = intkey;
				}
			}
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Rückgabeparameter <- " + lRet);
		return lRet;
	}

	/**
	 * <li><b>Beschreibung:</b> Geheimhaltungsbedürftige Brennstoffe werden Jahresübergreifend zurückgesetzt.</li>
	 * <li><b>Kommentar:</b> </li>
	 *
	 * @param intkey
	 * @param userObject
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void setGeheimks(Long intkey, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		// Clears Geheim on every row under the given key across all refan values, calling
		// setGeheimk for each row with the caller's session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> intkey: " + intkey);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == intkey || intkey <= 0) || (null == userObject) || (null == sess) )
		{
			log.warn("Methodenparameter intkey (" + intkey + "), userObject (" + userObject+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter intkey (" + intkey + "), userObject ("+userObject+") oder sess (" + sess + ")  nicht korrekt");
		}

		EGhsObject[] list = null;

		try
		{
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + intkey + " werden geladen");
			// intkey is used as refkey here, so it identifies the parent e_anlage row, not an
			// e_ghs row; loadAll true ignores refan.
			list = loadEintraege(intkey, true, null, sess);

			if (null != list)
			{
				for (int i = 0; i < list.length; i++)
				{
					setGeheimk(list[i], userObject, sess);
				}
			}
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}
	
		
	/**
	 * <li><b>Beschreibung:</b> Geheimhaltungsbedürftige Brennstoffe werden Jahresübergreifend zurückgesetzt.</li>
	 * <li><b>Kommentar:</b> </li>
	 *
	 * @param item
	 * @param userObject
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public void setGeheimk(EGhsObject item, UserObject userObject, Session sess) throws ParameterException, ApplicationException, HibernateException, Exception
	{
		// Reloads the row by its own intkey and refkey, then sets Geheim to "N", Geheimb to null
		// and aenddat to the current time without any condition. CONFIG_SETSYSTEMAENDDAT is not
		// consulted on this path, and the parent e_betrst row is not updated.
		log.debug("Methodenbeginn");
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == userObject) || (null == sess) )
		{
			log.warn("Methodenparameter item (" + item + "), userObject (" + userObject+") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), userObject ("+userObject+") oder sess (" + sess + ") nicht korrekt");
		}

		EGhsObject itemValue = null;
		Date datum = new Date();

		try
		{
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " werden gespeichert");
			// Because the reload uses item.getRefkey(), item must carry its refkey; a null refkey
			// fails the parameter check in loadEintrag.
			itemValue = loadEintrag(item.getIntkey(), item.getRefkey(), sess);

			if (null == itemValue)
			{
				log.warn("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
				throw new ApplicationException("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " nicht oder nicht mehr vorhanden");
			}
			
			itemValue.setGeheim("N");
			itemValue.setGeheimb(null);
			itemValue.setAenddat(datum);
			sess.update(itemValue);
			if (Constants.CONFIG_HIBERNATE_SESSION_FLUSH)
			{
				sess.flush();
			}
			if (Constants.CONFIG_HIBERNATE_SESSION_CLEAR)
			{
				sess.clear();
			}
			log.info("Daten in Tabelle 'e_ghs' mit intkey " + item.getIntkey() + " erfolgreich gespeichert");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Methodenende");
	}

	/**
	 * <li><b>Beschreibung:</b> Kopier-Funktion für einen Eintrag.</li>
	 * <li><b>Kommentar:</b> </li>
	 *
	 * @param item
	 * @param refkey
	 * @param newJahr
	 * @param userObject
	 * @param rechteBean
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long copyEintrag(EGhsObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields, boolean setUnique, boolean isCopyYear, Session sess) 
		throws ParameterException, HibernateException, Exception
	{
		// Inserts item as a new row under refkey through addEintrag, then copies the e_brenn and
		// e_tier rows of oldkey to the new intkey, and the e_ev rows that reference oldkey through
		// refghs. The source row oldkey must still exist, because its e_anlage key is read from
		// the database. sess is not checked here, but addEintrag rejects a null session.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> setUnique: " + setUnique);
		log.debug("Methodenparameter -> isCopyYear: " + isCopyYear);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject) || (null == rechteBean))
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+") oder rechteBean ("+rechteBean+") nicht korrekt");
		}

		EEvBean eEvBean = new EEvBean();
		Vector vec = null;
		Object[] intkeysObject = null;
		Long[] eEvIntkeys = null;
		EBrennObject[] eBrennObjectList = null;
		Long[] eBrennIntkeys = null;
		EBrennBean eBrennBean = new EBrennBean();
		Long[] eTierIntkeys = null;
		ETierObject[] eTierObjectList = null;
		ETierBean eTierBean = new ETierBean();
		Long oldEAnlageKey = null;
		Long intkey = null;

		try
		{
			// The new row is inserted first because its intkey becomes the parent key for every
			// child copy.
			intkey = addEintrag(item, refkey, userObject, rechteBean, checkRechte, saveDisableFields, sess);

			// e_brenn-Objekte mit übernehmen
			eBrennObjectList = eBrennBean.loadEintraege(oldkey, sess);
			if (null != eBrennObjectList)
			{
				eBrennIntkeys = new Long[eBrennObjectList.length];
				for (int j = 0; j < eBrennObjectList.length; j++)
				{
					if (null != eBrennObjectList[j])
					{
						eBrennIntkeys[j] = eBrennObjectList[j].getIntkey();
					}
				}
			}
			if (null != eBrennIntkeys)
			{
				// Child rows are copied from oldkey to the new intkey, with the last two boolean
				// arguments passed as false whatever the caller requested.
				eBrennBean.copyEintraege(eBrennIntkeys, oldkey, intkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, false, sess);
			}

			// e_tier-Objekte mit übernehmen
			eTierObjectList = eTierBean.loadEintraege(oldkey, sess);
			if (null != eTierObjectList)
			{
				eTierIntkeys = new Long[eTierObjectList.length];
				for (int j = 0; j < eTierObjectList.length; j++)
				{
					if (null != eTierObjectList[j])
					{
						eTierIntkeys[j] = eTierObjectList[j].getIntkey();
					}
				}
			}
			if (null != eTierIntkeys)
			{
				eTierBean.copyEintraege(eTierIntkeys, oldkey, intkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, false, false, sess);
			}

			// e_ev-Objekte mit übernehmen ("refghs = " + oldkey)
			oldEAnlageKey = (Long) SQLBasicFunktionBean.findDBValue("refkey", DATATABLE, "intkey=" + oldkey, Hibernate.LONG, sess);
			// oldEAnlageKey, the source row's e_anlage, is passed to EEvBean as the old parent.
			// The e_ev rows are found by refghs = oldkey, and null keys are dropped through the
			// Vector; an empty result leaves eEvIntkeys null, so EEvBean is not called.
			intkeysObject = SQLBasicFunktionBean.findDBValues("intkey", "e_ev", "refghs = " + oldkey, Hibernate.LONG, sess);
			vec = new Vector(1,1);
			if (null != intkeysObject)
			{
				for (int j = 0; j < intkeysObject.length; j++)
				{
					if (null != intkeysObject[j])
					{
						vec.add(intkeysObject[j]);
					}
				}
			}
			if (null!=vec && vec.size()>0)
			{
				eEvIntkeys = (Long[])vec.toArray(new Long[vec.size()]);
			}
			else
			{
				eEvIntkeys = null;
			}
			
			if (null != eEvIntkeys)
			{
				// item.getRefan() is passed so the e_ev copies use the refan of the new row;
				// setUnique and isCopyYear are forwarded only to this child copy.
				eEvBean.copyEintraege(eEvIntkeys, oldEAnlageKey, refkey, item.getRefan(), intkey, newJahr, userObject, rechteBean, 
					checkRechte, saveDisableFields, true, setUnique, isCopyYear, sess);
			}
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

	/**
	 * <li><b>Beschreibung:</b> Verschiebe-Funktion für einen Eintrag.</li>
	 * <li><b>Kommentar:</b> </li>
	 * 
	 * @param item
	 * @param refkey
	 * @param userObject
	 * @param rechteBean
	 * @param checkRechte
	 * @param saveDisableFields
	 * @param sess
	 * @throws HibernateException
	 * @throws Exception
	 */
	public Long moveEintrag(EGhsObject item, Long refkey, Long oldkey, String newJahr, UserObject userObject, RechteBean rechteBean, boolean checkRechte, 
			boolean saveDisableFields, Session sess) 
		throws ParameterException, HibernateException, Exception
	{
		// Works as copy plus delete: the old row's e_anlage key is read first, the row and its
		// children are copied under refkey with setUnique true and isCopyYear false, and then the
		// original and its cascade are deleted. The order matters, because copyEintrag reads
		// oldkey's children and parent key, which the deletion removes.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> item: " + item);
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> oldkey: " + oldkey);
		log.debug("Methodenparameter -> newJahr: " + newJahr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> rechteBean: " + rechteBean);
		log.debug("Methodenparameter -> checkRechte: " + checkRechte);
		log.debug("Methodenparameter -> saveDisableFields: " + saveDisableFields);
		log.debug("Methodenparameter -> sess: " + sess);

		if ((null == item) || (null == refkey || refkey < 0) || (null == userObject)  || (null == rechteBean) || (null == sess) )
		{
			log.warn("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder Session (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter item (" + item + "), refkey (" + refkey + "), userObject ("+userObject+"), rechteBean ("+rechteBean+") oder Session (" + sess + ") nicht korrekt");
		}

		Long oldEAnlageKey = null;
		Long intkey = null;

		try
		{
			oldEAnlageKey = (Long) SQLBasicFunktionBean.findDBValue("refkey", DATATABLE, "intkey=" + oldkey, Hibernate.LONG, sess);
			intkey = copyEintrag(item, refkey, oldkey, newJahr, userObject, rechteBean, checkRechte, saveDisableFields, true, false, sess);
			// The delete passes the old e_anlage key, not refkey, because loadEintrag inside
			// deleteEintrag finds the row only under its original parent. Example: moving from
			// e_anlage 5 to 8 deletes the original under 5.
			deleteEintrag(oldkey, oldEAnlageKey, userObject, sess);
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception ex)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw (ex);
		}
		log.debug("Rückgabeparameter <- " + intkey);
		return intkey;
	}

}
