/*
 * Loads rows of table s_arb through one native SQL query built from the filled-in fields of a
 * search object plus the user's permission conditions, and keeps the result as an array of list
 * objects for paging and in-memory sorting. The four-argument loadListe owns a Hibernate session
 * and transaction and delegates to the five-argument loadListe, which validates the sort
 * arguments, assembles the WHERE text with positional parameters, adds LEFT OUTER JOINs only when
 * a filter needs another table, maps the rows and moves navigation to the first page. Afterwards
 * getListeNavi cuts the current page out of the stored array, using the start index and page size
 * inherited from NaviTableBase together with the length field. sort reorders the same array with
 * SArbListComparator without touching the database, and the sortierSpalte/sortierRichtg fields
 * record whichever ordering was applied last.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SArbListObject;
import de.renrorel.bube.object.SArbSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.SArbListComparator;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Paging state such as getStartIndex and getAnzahlProSeite comes from NaviTableBase; loadListe
 * hands this bean to NaviLogic, which positions it on the first page after every load.
 */
public class SArbListBean extends NaviTableBase implements Serializable
{
	private static final long serialVersionUID = -5604378659929217868L;
	
	/**
	 * Two loggers: this class logger takes method tracing and general errors, while the logger
	 * named "database" receives transaction, SQL text and Hibernate error messages.
	 */
	private static final Logger log = Logger.getLogger(SArbListBean.class);
	private static final Logger database = Logger.getLogger("database");

	public static final String CLASS_KEY = "SArbListBean";
	
	/**
	 * Used both as the FROM table and as the prefix of every s_arb column in the generated SQL;
	 * the literal ref_table values in the z_geheimk joins and the s_anl join conditions are
	 * separate strings and do not follow this constant.
	 */
	public static final String DATATABLE = "s_arb";
	
	/**
	 * Starts as an empty array rather than null, so getTrefferAnzahl returns 0 and reloadListe
	 * queries on its first call; each successful load replaces the whole array.
	 */
	private SArbListObject[] list = new SArbListObject[0];
	/**
	 * Number of entries per page chosen by the caller; 0 means getAnzeigeLaenge falls back to the
	 * page size from NaviTableBase.
	 */
	private int length = 0;
	/**
	 * Column and direction of the last ordering, set either by the ORDER BY of a load or by an
	 * in-memory sort; resetSortier clears both to null.
	 */
	private String sortierSpalte = null;
	private String sortierRichtg = null;
	
	/**
	 * Out-of-range indexes return null instead of throwing, e.g. -1 or list.length both give null.
	 */
	public SArbListObject getListe(int i)
	{
		if (i < 0 || i >= list.length)
			return null;
		else
			return list[i];
	}
	
	/**
	 * An index outside the current array is ignored silently; the array is never grown here.
	 */
	public void setListe(int i, SArbListObject list)
	{
		if (i < 0 || i >= this.list.length)
			return;
		else
			this.list[i] = list;
	}
	
	/**
	 * Returns the internal array itself, so changes a caller makes to its elements or slots are
	 * visible to this bean.
	 */
	public SArbListObject[] getListe()
	{
		return list;
	}

	/**
	 * Replaces the array without resetting length, sort fields or navigation, unlike loadListe.
	 */
	public void setListe(SArbListObject[] list)
	{
		this.list = list;
	}
	
	/**
	 * Queries only when no rows are held; with a non-empty list the cached rows are kept even if
	 * suchObject differs, while a search that found zero rows is run again on every call.
	 */
	public void reloadListe(SArbSuchObject suchObject, String sortierSpalte, String sortierRichtg, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		if (list == null || list.length <= 0)
			loadListe(suchObject, sortierSpalte, sortierRichtg, userObject);
	}
	
	/**
	 * Session-owning variant: opens a session, begins a transaction, runs the five-argument load
	 * inside it, commits, and closes the session in finally on both success and failure.
	 */
	public void loadListe(SArbSuchObject suchObject, String sortierSpalte, String sortierRichtg, UserObject userObject) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: " + suchObject);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// Checked before any session is opened, so invalid input never reaches the database code.
		if (suchObject == null || userObject == null)
		{
			log.warn("Methodenparameter suchObject (" + suchObject + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + ") oder userObject (" + userObject + ") nicht korrekt");
		}
		Session sess = null;
		Transaction trx = null;
		// Opening is kept apart from the work block so that a failure here is logged and rethrown
		// without going through the rollback code, as no transaction may exist yet.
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
		catch (Exception e)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		try
		{
			loadListe(suchObject, sortierSpalte, sortierRichtg, userObject, sess);
			
			// The configuration flag picks whether the commit goes through the session's current
			// transaction or through the handle returned by beginTransaction; both rollback
			// branches below follow the same choice.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
				sess.getTransaction().commit();
			else
				trx.commit();
			database.info("Ende der Datenbank-Transaktion");
		}
		catch (HibernateException e)
		{
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			}
			catch (Exception ex)
			{
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		catch (Exception e)
		{
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
			}
			catch (Exception ex)
			{
				database.error("Rollbackfehler (" + ex + ")");
				throw ex;
			}
			database.info("Rollback der Datenbank-Transaktion");
			throw e;
		}
		finally
		{
			if (sess != null)
			{
				try
				{
					sess.close();
				}
				catch (Exception e)
				{
					database.error("Session konnte nicht geschlossen werden (" + e + ")");
					throw e;
				}
			}
		}
		log.debug("Methodenende");
	}

	/**
	 * Works inside a session and transaction supplied by the caller and does no commit or rollback
	 * itself; it validates the input, builds and runs the query, stores the mapped rows in list
	 * and resets navigation.
	 */
	public void loadListe(SArbSuchObject suchObject, String sortierSpalte, String sortierRichtg, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: " + suchObject);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> sess: " + sess);
		if (suchObject == null || userObject == null || sess == null)
		{
			log.warn("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter suchObject (" + suchObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
		}
		// The sort column is concatenated into ORDER BY rather than bound as a parameter, so it is
		// checked against the column list SArbListComparator.SORTCOLS before any SQL is built.
		if (!SQLBasicFunktionBean.checkDBSort(SArbListComparator.SORTCOLS, sortierSpalte))
		{
			log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
		}
		// The direction must be exactly "ASC" or "DESC"; the comparison is case-sensitive, so
		// "asc" is rejected.
		if (BasicFunktionBean.isEmpty(sortierRichtg) || !("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg)))
		{
			log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
		}
		// The order of these eight columns must match the addScalar calls and the SArbListObject
		// constructor arguments, which read obj[0] to obj[7] by position.
		String select = DATATABLE + ".intkey, " + DATATABLE + ".astnr, " + DATATABLE + ".name1, " + 
						DATATABLE + ".name2, " + DATATABLE + ".plzstr, " + DATATABLE + ".ort, " + 
						DATATABLE + ".strasse, " + DATATABLE + ".nr";
		String from = DATATABLE;
		String join = "";
		String where = "";
		String query = null;
		// isFirst tracks whether the current OR group has opened its parenthesis; each is…Join
		// flag makes sure an alias is joined at most once, and any join switches the query to
		// SELECT DISTINCT.
		boolean isFirst = false;
		boolean isZ_geheimk1 = false;
		boolean isZ_geheimk1Join = false;
		boolean isZ_geheimk2 = false;
		boolean isZ_geheimk2Join = false;
		boolean isS_anl = false;
		boolean isS_anlJoin = false;
		boolean isS_an = false;
		boolean isS_anJoin = false;
		// Holds the values for the ? placeholders in the same order they are appended to where,
		// because they are bound by index later; before any search field is added,
		// SQLBerechtigungBean appends the permission and GKZ conditions to where.
		List params = new ArrayList();
		
		//Berechtigungskriterien in die Suche einbauen
		where = SQLBerechtigungBean.whereS_ArbDatenList(where, DATATABLE, userObject);
		// GKZ-Einschränkung
		where = SQLBerechtigungBean.where_ArbGkzEinschraenkung(where, DATATABLE, userObject);
		//Abfragekriterien "i_astnr" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_astnr()))
		{
			// " AND " is prepended only when where already holds a condition, so the first
			// condition has no leading AND. Text filters are case-insensitive substring matches:
			// input "Ab1" is bound as "%ab1%" against LOWER(column).
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".astnr) LIKE ?";
			params.add("%" + suchObject.getI_astnr().toLowerCase() + "%");
		}
		//Abfragekriterien "s_jahr" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getS_jahr()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += DATATABLE + ".jahr = ?";
			params.add(suchObject.getS_jahr());
		}
		//Abfragekriterien "m_behnr" in die WHERE-Klausel einbauen
		if (suchObject.getM_behnr() != null)
		{
			// Multi-value filter: empty entries are skipped and the rest are ORed inside one
			// parenthesis. For {"", "7", "9"} this gives "(s_arb.behnr = ? OR s_arb.behnr = ?)"
			// with parameters "7" and "9".
			isFirst = true;
			for (int i=0; i<suchObject.getM_behnr().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_behnr()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += DATATABLE + ".behnr = ?";
					params.add(suchObject.getM_behnr()[i]);
				}
			}
			// The closing parenthesis is added only if one was opened; with a zero-length array or
			// only empty entries nothing is appended at all.
			if (!isFirst)
				where += ")";
		}
		//Abfragekriterien "i_bname1" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_bname1()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".bname1) LIKE ?";
			params.add("%" + suchObject.getI_bname1().toLowerCase() + "%");
		}
		//Abfragekriterien "i_bort" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_bort()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".bort) LIKE ?";
			params.add("%" + suchObject.getI_bort().toLowerCase() + "%");
		}
		//Abfragekriterien "m_bgeheimh" in die WHERE-Klausel einbauen
		if (suchObject.getM_bgeheimh() != null)
		{
			// Conditions use the alias z_geheimk_1, whose join is limited to ref_table 's_arb_1';
			// the later m_geheimh filter uses a second alias z_geheimk_2 with 's_arb_2', so both
			// filters can apply at once to separate rows of z_geheimk.
			isFirst = true;
			isZ_geheimk1 = false;
			for (int i=0; i<suchObject.getM_bgeheimh().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_bgeheimh()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += "z_geheimk_1.ref_geheimk = ?";
					params.add(suchObject.getM_bgeheimh()[i]);
					isZ_geheimk1 = true;
				}
			}
			if (!isFirst)
				where += ")";
			// The join is added only if at least one non-empty value produced a condition, so an
			// array of empty strings adds neither condition nor join.
			if (isZ_geheimk1  && !isZ_geheimk1Join)
			{
				join += " LEFT OUTER JOIN z_geheimk z_geheimk_1 ON " + DATATABLE + ".intkey=z_geheimk_1.refkey AND z_geheimk_1.ref_table='s_arb_1'";
				isZ_geheimk1Join = true;
			}
		}
		//Abfragekriterien "i_name1" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_name1()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".name1) LIKE ?";
			params.add("%" + suchObject.getI_name1().toLowerCase() + "%");
		}
		//Abfragekriterien "i_strasse" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_strasse()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".strasse) LIKE ?";
			params.add("%" + suchObject.getI_strasse().toLowerCase() + "%");
		}
		//Abfragekriterien "i_nr" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_nr()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".nr) LIKE ?";
			params.add("%" + suchObject.getI_nr().toLowerCase() + "%");
		}
		//Abfragekriterien "i_ortst" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_ortst()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".ortst) LIKE ?";
			params.add("%" + suchObject.getI_ortst().toLowerCase() + "%");
		}
		//Abfragekriterien "i_plzstr" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_plzstr()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".plzstr) LIKE ?";
			params.add("%" + suchObject.getI_plzstr().toLowerCase() + "%");
		}
		//Abfragekriterien "m_gemde" in die WHERE-Klausel einbauen
		if (suchObject.getM_gemde() != null)
		{
			isFirst = true;
			for (int i=0; i<suchObject.getM_gemde().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_gemde()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += DATATABLE + ".gemde = ?";
					params.add(suchObject.getM_gemde()[i]);
				}
			}
			if (!isFirst)
				where += ")";
		}
		//Abfragekriterien "i_ort" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_ort()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".ort) LIKE ?";
			params.add("%" + suchObject.getI_ort().toLowerCase() + "%");
		}
		//Abfragekriterien "m_geheimh" in die WHERE-Klausel einbauen
		if (suchObject.getM_geheimh() != null)
		{
			// Same pattern as m_bgeheimh, using the independent alias z_geheimk_2.
			isFirst = true;
			isZ_geheimk2 = false;
			for (int i=0; i<suchObject.getM_geheimh().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_geheimh()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += "z_geheimk_2.ref_geheimk = ?";
					params.add(suchObject.getM_geheimh()[i]);
					isZ_geheimk2 = true;
				}
			}
			if (!isFirst)
				where += ")";
			// The join text lives apart from where, so it can be appended after the condition is
			// built; the two are combined only when the query string is assembled.
			if (isZ_geheimk2  && !isZ_geheimk2Join)
			{
				join += " LEFT OUTER JOIN z_geheimk z_geheimk_2 ON " + DATATABLE + ".intkey=z_geheimk_2.refkey AND z_geheimk_2.ref_table='s_arb_2'";
				isZ_geheimk2Join = true;
			}
		}
		//Abfragekriterien "s_flezgeb" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getS_flezgeb()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += DATATABLE + ".flezgeb = ?";
			params.add(suchObject.getS_flezgeb());
		}
		//Abfragekriterien "s_gewaes" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getS_gewaes()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += DATATABLE + ".gewaes = ?";
			params.add(suchObject.getS_gewaes());
		}
		//Abfragekriterien "m_nace" in die WHERE-Klausel einbauen
		if (suchObject.getM_nace() != null)
		{
			isFirst = true;
			for (int i=0; i<suchObject.getM_nace().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_nace()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += DATATABLE + ".nace = ?";
					params.add(suchObject.getM_nace()[i]);
				}
			}
			if (!isFirst)
				where += ")";
		}
		//Abfragekriterien "i_kennnr" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_kennnr()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".kennnr) LIKE ?";
			params.add("%" + suchObject.getI_kennnr().toLowerCase() + "%");
		}
		//Abfragekriterien "i_akz" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_akz()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".akz) LIKE ?";
			params.add("%" + suchObject.getI_akz().toLowerCase() + "%");
		}
		//Abfragekriterien "i_einleitnr" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_einleitnr()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".einleitnr) LIKE ?";
			params.add("%" + suchObject.getI_einleitnr().toLowerCase() + "%");
		}
		//Abfragekriterien "i_erzeugnr" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getI_erzeugnr()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "LOWER(" + DATATABLE + ".erzeugnr) LIKE ?";
			params.add("%" + suchObject.getI_erzeugnr().toLowerCase() + "%");
		}
		//Abfragekriterien "m_nr4bv" in die WHERE-Klausel einbauen
		if (suchObject.getM_nr4bv() != null)
		{
			// Each value is matched against the s_anl column or the s_an column, so the condition
			// holds two placeholders and the value is added to params twice. Value "X" gives
			// "(s_anl.nr4bv = ? OR s_an.nr4bv = ?)" with parameters X, X.
			isFirst = true;
			isS_anl = false;
			isS_an = false;
			for (int i=0; i<suchObject.getM_nr4bv().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_nr4bv()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += "s_anl.nr4bv = ? OR " +
							 "s_an.nr4bv = ?";
					params.add(suchObject.getM_nr4bv()[i]);
					params.add(suchObject.getM_nr4bv()[i]);
					isS_anl = true;
					isS_an = true;
				}
			}
			if (!isFirst)
				where += ")";
			// The join flags are shared by the nr4bv, nrivu and nrprtr filters, so s_anl and s_an
			// are joined once even when several of them are used.
			if (isS_anl && !isS_anlJoin)
			{
				join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
				isS_anlJoin = true;
			}
			// s_an is joined on s_anl.intkey, so the s_anl join must come before it in the join
			// text; the inner check guarantees that order.
			if (isS_an && !isS_anJoin)
			{
				if (!isS_anlJoin)
				{
					join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
					isS_anlJoin = true;
				}
				join += " LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey";
				isS_anJoin = true;
			}
		}
		//Abfragekriterien "m_nrivu" in die WHERE-Klausel einbauen
		if (suchObject.getM_nrivu() != null)
		{
			// Same pattern as m_nr4bv, applied to the nrivu column of s_anl and s_an.
			isFirst = true;
			isS_anl = false;
			isS_an = false;
			for (int i=0; i<suchObject.getM_nrivu().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_nrivu()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += "s_anl.nrivu = ? OR " +
						 	 "s_an.nrivu = ?";
					params.add(suchObject.getM_nrivu()[i]);
					params.add(suchObject.getM_nrivu()[i]);
					isS_anl = true;
					isS_an = true;
				}
			}
			if (!isFirst)
				where += ")";
			if (isS_anl && !isS_anlJoin)
			{
				join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
				isS_anlJoin = true;
			}
			if (isS_an && !isS_anJoin)
			{
				if (!isS_anlJoin)
				{
					join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
					isS_anlJoin = true;
				}
				join += " LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey";
				isS_anJoin = true;
			}
		}
		//Abfragekriterien "m_nrprtr" in die WHERE-Klausel einbauen
		if (suchObject.getM_nrprtr() != null)
		{
			// Same pattern as m_nr4bv, applied to the nrprtr column of s_anl and s_an.
			isFirst = true;
			isS_anl = false;
			isS_an = false;
			for (int i=0; i<suchObject.getM_nrprtr().length; i++)
			{
				if (BasicFunktionBean.isNotEmpty(suchObject.getM_nrprtr()[i]))
				{
					if (isFirst)
					{
						if (BasicFunktionBean.isNotEmpty(where))
							where += " AND ";
						where += "(";
						isFirst = false;
					}
					else
						where += " OR ";
					where += "s_anl.nrprtr = ? OR " +
						 	 "s_an.nrprtr = ?";
					params.add(suchObject.getM_nrprtr()[i]);
					params.add(suchObject.getM_nrprtr()[i]);
					isS_anl = true;
					isS_an = true;
				}
			}
			if (!isFirst)
				where += ")";
			if (isS_anl && !isS_anlJoin)
			{
				join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
				isS_anlJoin = true;
			}
			if (isS_an && !isS_anJoin)
			{
				if (!isS_anlJoin)
				{
					join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
					isS_anlJoin = true;
				}
				join += " LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey";
				isS_anJoin = true;
			}
		}
		//Abfragekriterien "i_aenddat_von" in die WHERE-Klausel einbauen
		if (suchObject.getI_aenddat_von() != null)
		{
			// The stored change timestamp is cut down to its day with TO_CHAR/TO_DATE using
			// DD.MM.YYYY and compared with the search date, formatted with the matching Java
			// pattern dd.MM.yyyy. Both bounds are therefore inclusive for whole days: a change at
			// any time on the from day or the to day matches. The date goes into the SQL text as a
			// literal, so no entry is added to params.
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "TO_DATE(TO_CHAR(" + DATATABLE + ".aenddat, '" + "DD.MM.YYYY" + "'), " +
						"'" + "DD.MM.YYYY" + "')>=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_von(), "dd.MM.yyyy") + "', " +
						"'" + "DD.MM.YYYY" + "')";
		}
		//Abfragekriterien "i_aenddat_bis" in die WHERE-Klausel einbauen
		if (suchObject.getI_aenddat_bis() != null)
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += "TO_DATE(TO_CHAR(" + DATATABLE + ".aenddat, '" + "DD.MM.YYYY" + "'), " +
						"'" + "DD.MM.YYYY" + "')<=TO_DATE('" + BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_bis(), "dd.MM.yyyy") + "', " +
						"'" + "DD.MM.YYYY" + "')";
		}
		//Abfragekriterien "s_aend" in die WHERE-Klausel einbauen
		if (BasicFunktionBean.isNotEmpty(suchObject.getS_aend()))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += DATATABLE + ".aend = ?";
			params.add(suchObject.getS_aend());
		}
		//Abfragekriterien "intkey" in die WHERE-Klausel einbauen
		if (suchObject.getIntkey() != null)
		{
			// The key is written into the SQL directly instead of through a placeholder, so params
			// stays aligned with the remaining ? markers.
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			where += DATATABLE + ".intkey = " + suchObject.getIntkey();
		}
		//Abfragekriterien "s_pflichtPrtr" in die WHERE-Klausel einbauen
		String s_pflichtPrtr = suchObject.getS_pflichtPrtr();
		// "J" selects records whose kennnr is set; any other non-empty value selects records where
		// it is NULL.
		if (BasicFunktionBean.isNotEmpty(s_pflichtPrtr))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			if ("J".equals(s_pflichtPrtr))
				where += DATATABLE + ".kennnr IS NOT NULL";
			else
				where += DATATABLE + ".kennnr IS NULL";
		}
		//Abfragekriterien "s_pflicht11bv" in die WHERE-Klausel einbauen
		String s_pflicht11bv = suchObject.getS_pflicht11bv();
		if (BasicFunktionBean.isNotEmpty(s_pflicht11bv))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			// With "J", a record matches if any of its joined s_anl or s_an rows has u11bv='J'.
			// Otherwise it is excluded through a NOT IN subquery with its own joins. Because the
			// joins yield one row per s_anl/s_an row, a plain negated condition would keep a
			// record as soon as one of its rows was unflagged; NOT IN removes the record whenever
			// any of its rows is flagged.
			if ("J".equals(s_pflicht11bv))
				where += "(s_anl.u11bv='J' OR  s_an.u11bv='J')";
			else
				where += DATATABLE + ".intkey NOT IN (select " + DATATABLE + ".intkey from " + DATATABLE + 
						" LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey " + 
						"WHERE (s_anl.u11bv='J' OR  s_an.u11bv='J'))";
			// Both joins are added in either branch, checked against the shared flags to avoid
			// duplicate aliases, so these filters also make the query DISTINCT.
			if (!isS_anlJoin)
			{
				join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
				isS_anlJoin = true;
			}
			if (!isS_anJoin)
			{
				join += " LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey";
				isS_anJoin = true;
			}
		}
		//Abfragekriterien "s_pflicht13bv" in die WHERE-Klausel einbauen
		String s_pflicht13bv = suchObject.getS_pflicht13bv();
		// Same scheme as s_pflicht11bv, for the u13bv column.
		if (BasicFunktionBean.isNotEmpty(s_pflicht13bv))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			if ("J".equals(s_pflicht13bv))
				where += "(s_anl.u13bv='J' OR  s_an.u13bv='J')";
			else
				where += DATATABLE + ".intkey NOT IN (select " + DATATABLE + ".intkey from " + DATATABLE + 
						" LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey " + 
						"WHERE (s_anl.u13bv='J' OR s_an.u13bv='J'))";
			if (!isS_anlJoin)
			{
				join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
				isS_anlJoin = true;
			}
			if (!isS_anJoin)
			{
				join += " LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey";
				isS_anJoin = true;
			}
		}
		//Abfragekriterien "s_pflicht17bv" in die WHERE-Klausel einbauen
		String s_pflicht17bv = suchObject.getS_pflicht17bv();
		// Same scheme as s_pflicht11bv, for the u17bv column.
		if (BasicFunktionBean.isNotEmpty(s_pflicht17bv))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			if ("J".equals(s_pflicht17bv))
				where += "(s_anl.u17bv='J' OR  s_an.u17bv='J')";
			else
				where += DATATABLE + ".intkey NOT IN (select " + DATATABLE + ".intkey from " + DATATABLE + 
						" LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey " + 
						"WHERE (s_anl.u17bv='J' OR s_an.u17bv='J'))";
			if (!isS_anlJoin)
			{
				join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
				isS_anlJoin = true;
			}
			if (!isS_anJoin)
			{
				join += " LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey";
				isS_anJoin = true;
			}
		}
		//Abfragekriterien "s_gfa_bericht" in die WHERE-Klausel einbauen
		String s_gfa_bericht = suchObject.getS_gfa_bericht();
		// Same scheme as s_pflicht11bv, but testing whether gfaidnr is set on s_anl or s_an
		// instead of comparing a flag.
		if (BasicFunktionBean.isNotEmpty(s_gfa_bericht))
		{
			if (BasicFunktionBean.isNotEmpty(where))
				where += " AND ";
			if ("J".equals(s_gfa_bericht))
				where += "(s_anl.gfaidnr IS NOT NULL OR s_an.gfaidnr IS NOT NULL)";
			else
				where += DATATABLE + ".intkey NOT IN (select " + DATATABLE + ".intkey from " + DATATABLE + 
						" LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey " + 
						"WHERE (s_anl.gfaidnr IS NOT NULL OR s_an.gfaidnr IS NOT NULL))";
			if (!isS_anlJoin)
			{
				join += " LEFT OUTER JOIN s_anl ON " + DATATABLE + ".intkey=s_anl.refkey";
				isS_anlJoin = true;
			}
			if (!isS_anJoin)
			{
				join += " LEFT OUTER JOIN s_an ON s_anl.intkey=s_an.refkey";
				isS_anJoin = true;
			}
		}
		//Objekte für das Laden der Werte vorbereiten
		Vector vec = new Vector(1, 1);
		List listItemsTemp = new ArrayList();
		Query qry = null;
		Object[] obj = null;
		//Datenbankabfrage zusammensetzen, bei Joins mit DISTINCT
		if (BasicFunktionBean.isEmpty(where))
		{
			if (!isZ_geheimk1Join && !isZ_geheimk2Join && !isS_anlJoin && !isS_anJoin)
				query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
			else
				query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
		}
		else
		{
			if (!isZ_geheimk1Join && !isZ_geheimk2Join && !isS_anlJoin && !isS_anJoin)
				query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
			else
				query = "SELECT DISTINCT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY " + sortierSpalte + " " + sortierRichtg;
		}
		database.debug("SQL-Query: \"" + query + "\"");
		try
		{
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
			// Each addScalar name must match a selected column name; intkey comes back as Long and
			// the rest as String, matching the casts in the row mapping below.
			qry = sess.createSQLQuery(query)
					  .addScalar("intkey", Hibernate.LONG)
					  .addScalar("astnr", Hibernate.STRING)
					  .addScalar("name1", Hibernate.STRING)
					  .addScalar("name2", Hibernate.STRING)
					  .addScalar("plzstr", Hibernate.STRING)
					  .addScalar("ort", Hibernate.STRING)
					  .addScalar("strasse", Hibernate.STRING)
					  .addScalar("nr", Hibernate.STRING);
			// Parameter i binds to the i-th ? in the query text, which is why every condition
			// appends its values to params in the same order as its placeholders.
			for (int i=0; i<params.size(); i++)
				qry.setString(i, (String) params.get(i));
			listItemsTemp = qry.list();
			if (listItemsTemp != null) //Check, ob Eintragsliste geladen wurde
			{
				for (Iterator iter = listItemsTemp.iterator(); iter.hasNext(); ) //Eintraglisteneinträge durchiterieren
				{
					obj = (Object[])iter.next();
					// Rows without a key are skipped, so getTrefferAnzahl can be lower than the
					// number of rows the query returned. list is replaced only after the loop
					// finishes, and a query with no usable rows leaves an empty array rather than
					// null.
					if (obj != null && obj[0] != null) //Check, ob der Eintrag einen Schlüssel enthält
						vec.add (new SArbListObject((Long) obj[0], (String) obj[1], (String) obj[2], (String) obj[3], (String) obj[4], (String) obj[5], (String) obj[6], (String) obj[7]));
				}
			}
			//Rückgabewert vorbereiten
			if (vec != null && vec.size()>0)
				list = (SArbListObject[])vec.toArray(new SArbListObject[vec.size()]);
			else
				list = new SArbListObject[0];
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
		}
		catch (HibernateException e)
		{
			// An exception here propagates before list is reassigned, so the previously loaded
			// rows stay in place while the outer loadListe rolls back.
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		catch (Exception e)
		{
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}
		//Navigationskriterien zurücksetzen
		this.sortierSpalte = sortierSpalte;
		this.sortierRichtg = sortierRichtg;
		// After a load the stored sort matches the ORDER BY. length goes back to 0 so the base
		// page size applies, and NaviLogic moves to the first page using the page size it computes
		// from "10".
		resetLength();
		NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
		log.debug("Methodenende");
	}
	
	/**
	 * Total number of loaded entries, 0 when the array is null.
	 */
	public int getTrefferAnzahl()
	{
		return list != null ? list.length : 0;
	}
	
	public int getLength()
	{
		return length;
	}
	
	public void setLength(int length)
	{
		this.length = length;
	}
	
	public void resetLength()
	{
		length = 0;
	}
	
	/**
	 * Makes getAnzeigeLaenge return the full hit count, so getListeNavi returns everything from
	 * the start index on; with 57 hits and start 0 that is all 57 entries.
	 */
	public void setAllLength()
	{
		length = getTrefferAnzahl();
	}
	
	/**
	 * A length of 0 means "not set" and falls back to getAnzahlProSeite; any other value overrides
	 * the page size.
	 */
	public int getAnzeigeLaenge()
	{
		if (getLength() == 0)
			return getAnzahlProSeite();
		else
			return getLength();
	}

	/**
	 * Copies up to getAnzeigeLaenge entries starting at getStartIndex, stopping at the end of the
	 * array. With 25 hits, start 20 and page length 10 it returns indexes 20 to 24, i.e. five
	 * entries. Each call returns a new array that holds the same element objects as list.
	 */
	public SArbListObject[] getListeNavi()
	{
		log.debug("Methodenbeginn");
		Vector vec = new Vector(1, 1);
		SArbListObject[] temp = null;
		// A start index equal to list.length passes this check but copies nothing, so an empty
		// array is returned.
		if (list != null && list.length >= getStartIndex())
		{
			for (int i=getStartIndex(); i<list.length && i<(getStartIndex()+getAnzeigeLaenge()); i++)
				vec.add(list[i]);
		}
		if (vec != null && vec.size()>0)
			temp = (SArbListObject[])vec.toArray(new SArbListObject[vec.size()]);
		else
			temp = new SArbListObject[0];
		log.debug("Rückgabeparameter <- " + temp);
		return temp;
	}
	
	/**
	 * Reorders list in place with SArbListComparator, without a database query. The column and
	 * direction are stored only when a sort actually ran; an empty list or an empty column leaves
	 * the previous values unchanged.
	 */
	public void sort(String column, String direction)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);
		if (list != null && list.length>0 && BasicFunktionBean.isNotEmpty(column))
		{
			Arrays.sort(this.list, new SArbListComparator(column, direction));
			sortierSpalte = column;
			sortierRichtg = direction;
		}
		log.debug("Methodenende");
	}

	public String getSortierSpalte()
	{
		return sortierSpalte;
	}

	public String getSortierRichtg()
	{
		return sortierRichtg;
	}

	public void setSortierSpalte(String sortierSpalte)
	{
		this.sortierSpalte = sortierSpalte;
	}

	public void setSortierRichtg(String sortierRichtg)
	{
		this.sortierRichtg = sortierRichtg;
	}
	
	/**
	 * Clears the recorded ordering, so both getters return null until the next load or sort.
	 */
	public void resetSortier()
	{
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}

}
