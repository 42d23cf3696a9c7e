/*
 * Loads rows of table g_gfa through a native SQL query built from a search object, the user's
 * permission rules and a sort column and direction. Each row becomes a GGfaListObject, and the
 * rows are kept as an array that is later paged and re-sorted in memory. The overload without a
 * session opens a Hibernate session and transaction, delegates to the overload that takes a
 * session, then commits or rolls back and closes the session. The query builder collects bind
 * values in a list whose positions name the placeholders :p0, :p1 and so on, runs the query, sorts
 * the result and resets paging to the first page. The array, the display length and the sort
 * column and direction are shared state read by the paging and sorting methods.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.GGfaListObject;
import de.renrorel.bube.object.GGfaSuchObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.GGfaListComparator;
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
 * Paging helpers such as getStartIndex and getAnzahlProSeite are not defined here and are
 * inherited through NaviTableBase; NaviLogic receives this bean to move between pages.
 */
public class GGfaListBean extends NaviTableBase implements Serializable
{
	private static final long serialVersionUID = -2254548852148686959L;

	/**
	 * The class logger traces method entry and arguments, while the "database" logger records
	 * transaction steps and the generated SQL text.
	 */
	private static final Logger	log		 					= Logger.getLogger(GGfaListBean.class);
	private static final Logger	database					= Logger.getLogger("database");

	public static final String	CLASS_KEY					= "GGfaListBean";
	/**
	 * Used both as the FROM table and as the column prefix in every SQL fragment, so each
	 * condition is qualified with this table name.
	 */
	public static final String	DATATABLE					= "g_gfa";

	/**
	 * Starts as an empty array rather than null, so getTrefferAnzahl gives 0 and reloadListe
	 * triggers a load on its first call.
	 */
	private GGfaListObject[]	list						= new GGfaListObject[0];

	/**
	 * Zero means the page size from getAnzahlProSeite applies; a positive value overrides it in
	 * getAnzeigeLaenge, and setAllLength uses this to show all rows.
	 */
	private int					length						= 0;

	/**
	 * Set by sort() and loadListe and cleared by resetSortier; it records how the array is
	 * currently ordered.
	 */
	private String	sortierSpalte	= null;
	private String	sortierRichtg	= null;

	/**
	 * Returns null for an index outside the array instead of throwing; e.g. with 3 rows, index 3
	 * or -1 gives null.
	 */
	public GGfaListObject getListe(int i)
	{
		if(i >= 0 && i < this.list.length)
		{
			return this.list[i];
		}
		return null;
	}

	/**
	 * An index outside the array is ignored silently, so nothing is stored and the array size
	 * never changes.
	 */
	public void setListe(int i, GGfaListObject list)
	{
		if(i >= 0 && i < this.list.length)
		{
			this.list[i] = list;
		}
	}

	/**
	 * Hands out the internal array itself, so changes a caller makes to its elements change this
	 * bean's list.
	 */
	public GGfaListObject[] getListe()
	{
		return this.list;
	}

	/**
	 * Replaces the rows without touching length or the stored sort column and direction, so those
	 * may no longer describe the new array.
	 */
	public void setListe(GGfaListObject[] list)
	{
		this.list = list;
	}

	/**
	 * Queries only when no rows are held; with rows present, the new search arguments are ignored.
	 * A previous search that found nothing leaves an empty array, so the next call queries again.
	 */
	public void reloadListe(GGfaSuchObject suchObject, String sortierSpalte, String sortierRichtg, UserObject userObject)
	throws ParameterException, HibernateException, Exception
	{
		if(this.list == null || this.list.length <= 0)
		{
			loadListe(suchObject, sortierSpalte, sortierRichtg, userObject);
		}
	}

	/**
	 * Owns the whole database unit of work: it opens the session and transaction, and the session
	 * overload runs inside them. A null search or user object skips all of this and ends in a
	 * ParameterException.
	 */
	public void loadListe(GGfaSuchObject suchObject, String sortierSpalte, String sortierRichtg, UserObject userObject)
	throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: "+suchObject);
		log.debug("Methodenparameter -> sortierSpalte: "+sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: "+sortierRichtg);
		log.debug("Methodenparameter -> userObject: "+userObject);

		if(suchObject != null && userObject != null)
		{
			Session sess = null;
			Transaction trx = null;
			try
			{
				// Opening is in its own try, so a failure here is logged and rethrown before any
				// commit or rollback logic runs.
				database.info("Beginn der Datenbank-Transaktion");
				sess = HibernateSessionFactory.getSession();
				trx = sess.beginTransaction();
			}
			catch(HibernateException e)
			{
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch(Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			try
			{
				// Liste laden
				loadListe(suchObject, sortierSpalte, sortierRichtg, userObject, sess);

				// The configuration switch decides whether to commit through the session's current
				// transaction or through the handle from beginTransaction; both rollback branches
				// below follow the same switch.
				if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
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
				// Rolls back before rethrowing. If the rollback itself fails, that rollback
				// exception is thrown in place of the original Hibernate error.
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null) trx.rollback();
					}
				}
				catch (Exception exc)
				{
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw e;
			}
			catch (Exception ex)
			{
				// Any other failure, including a ParameterException from the session overload, is
				// also rolled back and rethrown unchanged.
				database.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				try
				{
					if(Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
					{
						if(sess != null && sess.getTransaction() != null) sess.getTransaction().rollback();
					}
					else
					{
						if(trx != null) trx.rollback();
					}
				}
				catch (Exception exc)
				{
					database.error("Rollbackfehler ("+exc+")");
					throw exc;
				}
				database.info("Rollback der Datenbank-Transaktion");
				throw ex;
			}
			finally
			{
				// Runs on success and on failure. An exception thrown while closing replaces any
				// exception already on its way out of this method.
				if(sess != null)
				{
					try
					{
						sess.close();
					}
					catch(Exception e)
					{
						database.error("Session konnte nicht geschlossen werden ("+e+")");
						throw e;
					}
				}
			}

			log.debug("Methodenende");
			return;
		}

		// Reached only when suchObject or userObject is null.
		log.warn("Methodenparameter suchObject ("+suchObject+") oder userObject ("+userObject+") nicht korrekt");
		throw new ParameterException("Methodenparameter suchObject ("+suchObject+") oder userObject ("+userObject+") nicht korrekt");
	}

	/**
	 * Works inside a session the caller has opened. It neither commits nor closes, so the caller
	 * controls the transaction; a null argument of the three gives a ParameterException.
	 */
	public void loadListe(GGfaSuchObject suchObject, String sortierSpalte, String sortierRichtg, UserObject userObject, Session sess)
	throws ParameterException, HibernateException, Exception
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> suchObject: "+suchObject);
		log.debug("Methodenparameter -> sortierSpalte: "+sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: "+sortierRichtg);
		log.debug("Methodenparameter -> userObject: "+userObject);
		log.debug("Methodenparameter -> sess: "+sess);

		if(suchObject != null && userObject != null && sess != null)
		{
			// The sort column is spliced into ORDER BY as plain text and later handed to
			// GGfaListComparator, so a column for which checkDBSort returns false is rejected
			// before any SQL is built.
			if(SQLBasicFunktionBean.checkDBSort(GGfaListComparator.SORTCOLS, sortierSpalte) == false)
			{
				log.warn("Methodenparameter sortierSpalte ("+sortierSpalte+") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierSpalte ("+sortierSpalte+") nicht korrekt");
			}

			// Direction must be exactly "ASC" or "DESC", case-sensitive; e.g. "asc" or an empty
			// string throws.
			if(BasicFunktionBean.isEmpty(sortierRichtg) || !("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg)))
			{
				log.warn("Methodenparameter sortierRichtg ("+sortierRichtg+") nicht korrekt");
				throw new ParameterException("Methodenparameter sortierRichtg ("+sortierRichtg+") nicht korrekt");
			}

			// SELECT
			String select = DATATABLE+".intkey, "+
							DATATABLE+".refkey, "+
							DATATABLE+".idnr, "+
							DATATABLE+".name1, "+
							DATATABLE+".name2, "+
							DATATABLE+".ort, "+
							DATATABLE+".anlnr, "+
							DATATABLE+".annr, "+
							DATATABLE+".anlname, "+
							"r0002.schl as bearb_schl, r0002.ktext as bearb_text, "+
							"r4001.ltext as berichttxt";
			// FROM
			String from = DATATABLE;
			// JOIN
			String join = "";
			// WHERE
			String where = "";
			// Anfrage
			String query = null;
			// boolean für ersten Eintrag
			boolean isFirst = false;
			// boolean für Join auf Tabelle "g_feuart"
			boolean isZ_geheimk = false;
			// Each filter on a child table has a pair of flags: one for whether this filter
			// produced a condition, one for whether its join is already in the join text. Any join
			// flag set later switches the SELECT to DISTINCT, because a left join to a child table
			// can return one g_gfa row several times.
			boolean isZ_geheimkJoin = false;
			// boolean für Join auf Tabelle "g_brenn"
			boolean isG_brenn_brkatnr = false;
			// g_brenn is joined twice under two aliases, so a row matches when any of its g_brenn
			// rows has a wanted brkatnr and any of its rows, not necessarily the same one, has a
			// wanted brstoffnr.
			boolean isG_brenn_brkatnrJoin = false;
			boolean isG_brenn_brstoffnr = false;
			boolean isG_brenn_brstoffnrJoin = false;
			// Parameterwerte der Anfrage
			List params = new ArrayList();

			// The s_arb join with its permission condition is added only when this flag is false;
			// the akz filter further down reads s_arb.akz under the same flag, so the join exists
			// whenever that column is used.
			if(!Constants.CONFIG_CHECKRECHTEAKZMODULE)
			{
				// JOIN mit s_arb für Berechtigung
				join += " LEFT OUTER JOIN s_arb ON "+
						SQLBerechtigungBean.whereS_ArbDatenList(DATATABLE+".refkey=s_arb.intkey", "s_arb", userObject);
			}

			// Berichtsart
			join += " LEFT OUTER JOIN r4001 ON r4001.schl = "+DATATABLE+".bericht";
			// Bearbeiter
			join += " LEFT OUTER JOIN r0002 ON r0002.schl = "+DATATABLE+".bearb";

			// Berechtigungs-Bedingungen aus Tabelle "g_gfa"
			where = SQLBerechtigungBean.whereG_GfaDatenList(where, DATATABLE, userObject);
			// GKZ-Einschränkung
			where = SQLBerechtigungBean.where_ArbGkzEinschraenkung(where, DATATABLE, userObject);

			// Bedingung für idnr
			if(BasicFunktionBean.isNotEmpty(suchObject.getI_idnr()))
			{
				// Each condition adds " AND " only when something is already there, so an empty
				// where stays free of a leading AND. Both sides are lowercased and the value is
				// wrapped in %, giving a case-insensitive substring match; e.g. "Ab" binds "%ab%".
				// A % or _ typed by the user acts as a LIKE wildcard.
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "LOWER("+DATATABLE+".idnr) LIKE "+bindParam(params, "%"+suchObject.getI_idnr().toLowerCase()+"%");
			}
			// Bedingung für jahr
			if(BasicFunktionBean.isNotEmpty(suchObject.getS_jahr()))
			{
				// Exact match, bound as a string like every value from bindParam.
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".jahr = "+bindParam(params, suchObject.getS_jahr());
			}
			// Bedingung für behnr
			if(suchObject.getM_behnr() != null)
			{
				// Builds an OR group over the non-empty entries. "(" opens at the first one, " OR
				// " precedes the rest, and ")" closes only if the group was opened. E.g. {"", "5",
				// "7"} with no earlier bind values gives "(g_gfa.behnr = :p0 OR g_gfa.behnr =
				// :p1)". An empty array, or one with only empty entries, adds nothing.
				isFirst = true;
				for(int i=0; i<suchObject.getM_behnr().length; i++)
				{
					if(BasicFunktionBean.isNotEmpty(suchObject.getM_behnr()[i]))
					{
						if(isFirst)
						{
							if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
							where += "(";
							isFirst = false;
						}
						else
						{
							where += " OR ";
						}
						where += DATATABLE+".behnr = "+bindParam(params, suchObject.getM_behnr()[i]);
					}
				}
				if(isFirst == false)
				{
					where = where + ")";
				}
			}
			// Bedingung für name1
			if(BasicFunktionBean.isNotEmpty(suchObject.getI_name1()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "LOWER("+DATATABLE+".name1) LIKE "+bindParam(params, "%"+suchObject.getI_name1().toLowerCase()+"%");
			}
			// Bedingung für strasse
			if(BasicFunktionBean.isNotEmpty(suchObject.getI_strasse()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "LOWER("+DATATABLE+".strasse) LIKE "+bindParam(params, "%"+suchObject.getI_strasse().toLowerCase()+"%");
			}
			// Bedingung für nr
			if(BasicFunktionBean.isNotEmpty(suchObject.getI_nr()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "LOWER("+DATATABLE+".nr) LIKE "+bindParam(params, "%"+suchObject.getI_nr().toLowerCase()+"%");
			}
			// Bedingung für plzstr
			if(BasicFunktionBean.isNotEmpty(suchObject.getI_plzstr()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "LOWER("+DATATABLE+".plzstr) LIKE "+bindParam(params, "%"+suchObject.getI_plzstr().toLowerCase()+"%");
			}
			// Bedingung für ort
			if(BasicFunktionBean.isNotEmpty(suchObject.getI_ort()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "LOWER("+DATATABLE+".ort) LIKE "+bindParam(params, "%"+suchObject.getI_ort().toLowerCase()+"%");
			}
			// Bedingung für gemde
			if(suchObject.getM_gemde() != null)
			{
				// Same OR-group pattern as behnr, reusing isFirst; it is reset to true here so the
				// previous group's state has no effect.
				isFirst = true;
				for(int i=0; i<suchObject.getM_gemde().length; i++)
				{
					if(BasicFunktionBean.isNotEmpty(suchObject.getM_gemde()[i]))
					{
						if(isFirst)
						{
							if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
							where += "(";
							isFirst = false;
						}
						else
						{
							where += " OR ";
						}
						where += DATATABLE+".gemde = "+bindParam(params, suchObject.getM_gemde()[i]);
					}
				}
				if(isFirst == false)
				{
					where = where + ")";
				}
			}
			// Bedingung für anlagetyp
			if(BasicFunktionBean.isNotEmpty(suchObject.getS_anlagetyp()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".anlagetyp = "+bindParam(params, suchObject.getS_anlagetyp());
			}
			// Bedingung für Berichtsart
			if(BasicFunktionBean.isNotEmpty(suchObject.getS_bericht()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".bericht = "+bindParam(params, suchObject.getS_bericht());
			}
			// Bedingung für fehlanz
			if("J".equals(suchObject.getC_fehlanz()))
			{
				// These checkbox filters act only on "J"; any other value, including null, adds no
				// condition. The compared literal is written into the SQL, not bound, and fehlanz
				// is compared with 'true' where the other three use 'J'.
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".fehlanz = 'true'";
			}
			// Bedingung für fwant
			if("J".equals(suchObject.getC_fwant()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".fwant = 'J'";
			}
			// Bedingung für verzicht
			if("J".equals(suchObject.getC_verzicht()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".verzicht = 'J'";
			}
			// Bedingung für ausnahme
			if("J".equals(suchObject.getC_ausnahme()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".ausnahme = 'J'";
			}
			// Bedingung für feuart -> Tabelle "g_feuart"
			if(suchObject.getM_feuart() != null)
			{
				// Same OR-group pattern, but the column belongs to g_feuart, so isZ_geheimk
				// records whether a condition was written and therefore whether the join is
				// needed.
				isFirst = true;
				isZ_geheimk = false;
				for(int i=0; i<suchObject.getM_feuart().length; i++)
				{
					if(BasicFunktionBean.isNotEmpty(suchObject.getM_feuart()[i]))
					{
						if(isFirst)
						{
							if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
							where += "(";
							isFirst = false;
						}
						else
						{
							where += " OR ";
						}
						where += "g_feuart.feuartnr = "+bindParam(params, suchObject.getM_feuart()[i]);
						isZ_geheimk = true;
					}
				}
				if(isFirst == false)
				{
					where = where + ")";
				}
				// The join is added only when at least one feuart value was non-empty, so the
				// WHERE never refers to g_feuart without it being joined.
				if(isZ_geheimk && isZ_geheimkJoin == false)
				{
					join += " LEFT OUTER JOIN g_feuart ON " +
							DATATABLE+".intkey=g_feuart.refkey";
					isZ_geheimkJoin = true;
				}
			}
			// Bedingung für brkatnr -> Tabelle "g_brenn" alias "gbrenn_alias1"
			if(suchObject.getM_brkatnr() != null)
			{
				// Same pattern for brkatnr against the first g_brenn alias; its join is added only
				// if a condition was written.
				isFirst = true;
				isG_brenn_brkatnr = false;
				for(int i=0; i<suchObject.getM_brkatnr().length; i++)
				{
					if(BasicFunktionBean.isNotEmpty(suchObject.getM_brkatnr()[i]))
					{
						if(isFirst)
						{
							if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
							where += "(";
							isFirst = false;
						}
						else
						{
							where += " OR ";
						}
						where += "gbrenn_alias1.brkatnr = "+bindParam(params, suchObject.getM_brkatnr()[i]);
						isG_brenn_brkatnr = true;
					}
				}
				if(isFirst == false)
				{
					where = where + ")";
				}
				if(isG_brenn_brkatnr && isG_brenn_brkatnrJoin == false)
				{
					join += " LEFT OUTER JOIN g_brenn gbrenn_alias1 ON " +
							DATATABLE+".intkey=gbrenn_alias1.refkey";
					isG_brenn_brkatnrJoin = true;
				}
			}
			// Bedingung für brstoffnr -> Tabelle "g_brenn" alias "gbrenn_alias2"
			if(suchObject.getM_brstoffnr() != null)
			{
				// Same pattern for brstoffnr against the second g_brenn alias.
				isFirst = true;
				isG_brenn_brstoffnr = false;
				for(int i=0; i<suchObject.getM_brstoffnr().length; i++)
				{
					if(BasicFunktionBean.isNotEmpty(suchObject.getM_brstoffnr()[i]))
					{
						if(isFirst)
						{
							if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
							where += "(";
							isFirst = false;
						}
						else
						{
							where += " OR ";
						}
						where += "gbrenn_alias2.brstoffnr = "+bindParam(params, suchObject.getM_brstoffnr()[i]);
						isG_brenn_brstoffnr = true;
					}
				}
				if(isFirst == false)
				{
					where = where + ")";
				}
				if(isG_brenn_brstoffnr && isG_brenn_brstoffnrJoin == false)
				{
					join += " LEFT OUTER JOIN g_brenn gbrenn_alias2 ON " +
							DATATABLE+".intkey=gbrenn_alias2.refkey";
					isG_brenn_brstoffnrJoin = true;
				}
			}
			// Bedingung für geheimpd
			if(BasicFunktionBean.isNotEmpty(suchObject.getC_geheimpd()))
			{
				// Only "J" filters, and it keeps rows whose bemerk is neither NULL nor an empty
				// string; other non-empty values add nothing.
				if("J".equals(suchObject.getC_geheimpd()))
				{
					if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
					where += "("+DATATABLE+".bemerk IS NOT NULL AND "+DATATABLE+".bemerk != '')";
				}
			}
			// Bedingung für bearb
			if(suchObject.getM_bearb() != null)
			{
				// Same OR-group pattern as behnr, matching the bearb column directly on g_gfa.
				isFirst = true;
				for(int i=0; i<suchObject.getM_bearb().length; i++)
				{
					if(BasicFunktionBean.isNotEmpty(suchObject.getM_bearb()[i]))
					{
						if(isFirst)
						{
							if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
							where += "(";
							isFirst = false;
						}
						else
						{
							where += " OR ";
						}
						where += DATATABLE+".bearb = "+bindParam(params, suchObject.getM_bearb()[i]);
					}
				}
				if(isFirst == false)
				{
					where = where + ")";
				}
			}
			// Bedingung für pruefgfa
			if(BasicFunktionBean.isNotEmpty(suchObject.getS_pruefgfa()))
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".pruefgfa = "+bindParam(params, suchObject.getS_pruefgfa());
			}
			// Bedingung für freigabe
			if(suchObject.getI_freigabe_von() != null)
			{
				// Date bounds are inclusive and compared by day. The column is turned to text in
				// DD.MM.YYYY and back to a date, dropping any time of day, and the bound is
				// formatted as dd.MM.yyyy and written into the SQL as a literal rather than bound.
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".freigabe, 'DD.MM.YYYY'), 'DD.MM.YYYY')>=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_von(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			// The lower and upper bounds are independent, so either may be set alone for an
			// open-ended range; the same holds for the date filters that follow.
			if(suchObject.getI_freigabe_bis() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".freigabe, 'DD.MM.YYYY'), 'DD.MM.YYYY')<=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_freigabe_bis(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			// Bedingung für pruefdb
			if(suchObject.getI_pruefdb_von() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".pruefdb, 'DD.MM.YYYY'), 'DD.MM.YYYY')>=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_von(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			if(suchObject.getI_pruefdb_bis() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".pruefdb, 'DD.MM.YYYY'), 'DD.MM.YYYY')<=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_pruefdb_bis(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			// Bedingung für abgabeer
			if(suchObject.getI_abgabeer_von() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".abgabeer, 'DD.MM.YYYY'), 'DD.MM.YYYY')>=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_von(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			if(suchObject.getI_abgabeer_bis() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".abgabeer, 'DD.MM.YYYY'), 'DD.MM.YYYY')<=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_abgabeer_bis(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			// Bedingung für abgabele
			if(suchObject.getI_abgabele_von() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".abgabele, 'DD.MM.YYYY'), 'DD.MM.YYYY')>=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_von(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			if(suchObject.getI_abgabele_bis() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".abgabele, 'DD.MM.YYYY'), 'DD.MM.YYYY')<=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_abgabele_bis(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			// Bedingung für aenddat
			if(suchObject.getI_aenddat_von() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".aenddat, 'DD.MM.YYYY'), 'DD.MM.YYYY')>=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_von(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			if(suchObject.getI_aenddat_bis() != null)
			{
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += "TO_DATE(TO_CHAR("+DATATABLE+".aenddat, 'DD.MM.YYYY'), 'DD.MM.YYYY')<=TO_DATE('"+BasicFunktionBean.datetoStringformat(suchObject.getI_aenddat_bis(), "dd.MM.yyyy")+"', 'DD.MM.YYYY')";
			}
			// Bedingung für akz
			if(Constants.CONFIG_CHECKRECHTEAKZMODULE)
			{
				// The flag that decides the s_arb join also decides where akz is read: from g_gfa
				// itself when the flag is true, from the joined s_arb row otherwise.
				if(BasicFunktionBean.isNotEmpty(suchObject.getI_akz()))
				{
					if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
					where += "LOWER("+DATATABLE+".akz) LIKE "+bindParam(params, "%"+suchObject.getI_akz().toLowerCase()+"%");
				}
			}
			else
			{
				if(BasicFunktionBean.isNotEmpty(suchObject.getI_akz()))
				{
					if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
					where += "LOWER(s_arb.akz) LIKE "+bindParam(params, "%"+suchObject.getI_akz().toLowerCase()+"%");
				}
			}
			// Bedingung für refkey
			if(suchObject.getRefkey() != null)
			{
				// Restricts the rows to one refkey value, written into the SQL as its text form
				// instead of going through bindParam.
				if(BasicFunktionBean.isNotEmpty(where)) where += " AND ";
				where += DATATABLE+".refkey = "+suchObject.getRefkey();
			}

			Vector vec = new Vector(1,1);
			List listItemsTemp = new ArrayList();
			Query qry = null;
			Object[] obj = null;


			// Query erstellen
			if(BasicFunktionBean.isEmpty(where)) // Keine WHERE-Bedingungen
			{
				// Four query shapes arise: with or without WHERE, and with DISTINCT when any
				// child-table join was added.
				if(isZ_geheimkJoin == true || isG_brenn_brkatnrJoin == true || isG_brenn_brstoffnrJoin == true)
				{
					query = "SELECT DISTINCT "+select+" FROM "+from+" "+join+" ORDER BY "+sortierSpalte+" "+sortierRichtg;
				}
				else
				{
					query = "SELECT "+select+" FROM "+from+" "+join+" ORDER BY "+sortierSpalte+" "+sortierRichtg;
				}
			}
			else // WHERE-Bedingungen
			{
				if(isZ_geheimkJoin == true || isG_brenn_brkatnrJoin == true || isG_brenn_brstoffnrJoin == true)
				{
					query = "SELECT DISTINCT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+sortierSpalte+" "+sortierRichtg;
				}
				else
				{
					query = "SELECT "+select+" FROM "+from+" "+join+" WHERE "+where+" ORDER BY "+sortierSpalte+" "+sortierRichtg;
				}
			}
			database.debug("SQL-Query: \""+query+"\"");

			try
			{
				log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' wird geladen");
	
				// Gesamt-Eintragsmenge ermitteln
				qry = sess.createSQLQuery(query)	.addScalar("intkey",			Hibernate.LONG)
													.addScalar("refkey",			Hibernate.LONG)
													.addScalar("idnr",				Hibernate.STRING)
													.addScalar("name1",				Hibernate.STRING)
													.addScalar("name2",				Hibernate.STRING)
													.addScalar("ort",				Hibernate.STRING)
													.addScalar("anlnr",				Hibernate.STRING)
													.addScalar("annr",				Hibernate.STRING)
													.addScalar("anlname",			Hibernate.STRING)
													.addScalar("bearb_schl",		Hibernate.STRING)
													.addScalar("bearb_text",		Hibernate.STRING)
													.addScalar("berichttxt",		Hibernate.STRING);
				// Binds every collected value by the name bindParam gave it, p0 up to p(n-1), all
				// as strings, so the names and list positions must stay in step.
				for(int i=0; i<params.size(); i++)
				{
					qry.setString("p"+i, (String)params.get(i));
				}
				listItemsTemp = qry.list();
	
				if(listItemsTemp != null)
				{
					for(Iterator iter = listItemsTemp.iterator(); iter.hasNext();)
					{
						obj = (Object[])iter.next();
						// Rows without an intkey are skipped, so the array can be shorter than the
						// number of rows the query returned.
						if(obj != null && obj[0] != null)
						{

							// The bearb text is built as key, " - ", description. When the r0002
							// join finds no match, both parts are null and Java string
							// concatenation produces "null - null".
							vec.add(new GGfaListObject(	(Long)obj[0],
														(Long)obj[1],
														(String)obj[2],
														(String)obj[3],
														(String)obj[4],
														(String)obj[5],
														(String)obj[6],
														(String)obj[7],
														(String)obj[8],
														(String)obj[9]+" - "+(String)obj[10],
														(String)obj[11]));
						}
					}
				}
				// An empty result gives an empty array, never null, which keeps reloadListe and
				// getTrefferAnzahl working.
				if(vec != null && vec.size() > 0)
				{
					this.list = (GGfaListObject[])vec.toArray(new GGfaListObject[vec.size()]);
				}
				else
				{
					this.list = new GGfaListObject[0];
				}
				log.debug("Gesamt-Eintragsmenge aus Tabelle '"+DATATABLE+"' erfolgreich geladen");
			}
			catch (HibernateException e)
			{
				// Errors are only logged and rethrown here; rollback is left to whoever owns the
				// transaction.
				database.error("Hibernate-Fehler: "+BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			catch (Exception ex)
			{
				log.error("Fehler: "+BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}



			// The freshly queried list is reordered in memory by this call's column and direction
			// (sort() also stores them), so the list and the stored sort state match the arguments.
			if(sortierSpalte != null && sortierRichtg != null)
			{
				sort(sortierSpalte, sortierRichtg);
			}
			// Stored even when sort() returned without sorting (empty result), so the bean's sort
			// state always reflects the arguments of the last load.
			this.sortierSpalte = sortierSpalte;
			this.sortierRichtg = sortierRichtg;
			// A new load drops any "show all" length and NaviLogic starts at the first page,
			// passing "10" to calcTrefferProSeite.
			resetLength();
			NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

			log.debug("Methodenende");
			return;
		}

		log.warn("Methodenparameter suchObject ("+suchObject+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
		throw new ParameterException("Methodenparameter suchObject ("+suchObject+"), userObject ("+userObject+") oder sess ("+sess+") nicht korrekt");
	}

	/**
	 * Appends the value and returns a placeholder named after its position; e.g. on the third call
	 * the list holds three values and ":p2" is returned. Every bound value must go through here so
	 * the binding loop matches the placeholders.
	 */
	private static String bindParam(List params, String value)
	{
		params.add(value);
		return ":p"+(params.size()-1);
	}

	/**
	 * Returns 0 when the array is null as well as when it is empty.
	 */
	public int getTrefferAnzahl()
	{
		return (this.list != null ? this.list.length : 0);
	}

	public int getLength()
	{
		return this.length;
	}

	public void setLength(int length)
	{
		this.length = length;
	}

	public void resetLength()
	{
		this.length = 0;
	}

	/**
	 * Setting length to the row count makes getAnzeigeLaenge cover every row, so one page shows
	 * the whole list.
	 */
	public void setAllLength()
	{
		this.length = getTrefferAnzahl();
	}

	/**
	 * With length 0 the inherited page size applies; e.g. length 0 and 10 per page gives 10, while
	 * after setAllLength with 25 rows it gives 25.
	 */
	public int getAnzeigeLaenge()
	{
		if(getLength() == 0) return getAnzahlProSeite();
		return getLength();
	}

	/**
	 * Copies the current page into a new array, starting at getStartIndex and holding up to
	 * getAnzeigeLaenge entries, cut off at the end of the list. E.g. 25 rows, start 20, display
	 * length 10 gives rows 20 to 24. The elements are the same objects as in the list.
	 */
	public GGfaListObject[] getListeNavi()
	{
		log.debug("Methodenbeginn");

		Vector vec = new Vector(1,1);
		GGfaListObject[] temp = null;

		// A start index equal to the array length passes this check, but the loop then runs zero
		// times and an empty array is returned; a start beyond the end also gives an empty array.
		if(list != null && list.length >= getStartIndex())
		{
			for(int i = getStartIndex(); i < list.length && i < getStartIndex()+getAnzeigeLaenge(); i++)
			{
				vec.add(list[i]);
			}
		}
		if(vec != null && vec.size() > 0)
		{
			temp = (GGfaListObject[])vec.toArray(new GGfaListObject[vec.size()]);
		}
		else
		{
			temp = new GGfaListObject[0];
		}
		log.debug("Rückgabeparameter <- "+temp);

		return temp;
	}

	/**
	 * Sorts the array in place with GGfaListComparator. Arrays.sort on objects is stable, so rows
	 * the comparator treats as equal keep their earlier order.
	 */
	public void sort(String column, String direction)
	{
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: "+column);
		log.debug("Methodenparameter -> direction: "+direction);

		// With no rows or an empty column nothing is sorted and the stored sort state stays as it
		// was.
		if(this.list != null && this.list.length > 0 && BasicFunktionBean.isNotEmpty(column))
		{
			Arrays.sort(this.list, new GGfaListComparator(column, direction));

			this.sortierSpalte = column;
			this.sortierRichtg = direction;
		}

		log.debug("Methodenende");
		return;
	}

	public String getSortierSpalte()
	{
		return this.sortierSpalte;
	}

	public String getSortierRichtg()
	{
		return this.sortierRichtg;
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
	 * Clears only the recorded column and direction; the array keeps its current order.
	 */
	public void resetSortier()
	{
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}
}
