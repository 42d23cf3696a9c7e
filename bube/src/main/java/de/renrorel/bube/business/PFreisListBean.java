package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBerechObject;
import de.renrorel.bube.object.PFreisListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.PFreisListComparator;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * Bean für Jahresfrachten/Daten
 */
public class PFreisListBean extends NaviTableBase implements Serializable {

	/**
	 * Version-Nummer
	 */
	private static final long serialVersionUID = -5495422910048761105L;

	/**
	 * Logging
	 */
	private static final Logger log = Logger.getLogger(PFreisListBean.class);

	/**
	 * Logging Datenbank-Transaktionen
	 */
	private static final Logger database = Logger.getLogger("database");

	/**
	 * Schlüssel für die Session
	 */
	public static final String CLASS_KEY = "PFreisListBean";

	/**
	 * Datenbanktabelle
	 */
	public static final String DATATABLE = "p_freis";

	/**
	 * Gesamt-Daten-Liste
	 */
	private PFreisListObject[] list = new PFreisListObject[0];

	/**
	 * Zahl der anzuzeigenden Tabelleneinträge, 0 -> alle anzeigen
	 */
	private int length = 0;

	/**
	 * Sortierspalte
	 */
	private String sortierSpalte = null;

	/**
	 * Sortierrichtung
	 */
	private String sortierRichtg = null;

	/**
	 * Konstruktor bauen.
	 */
	public PFreisListBean() {
	}

	/**
	 * eine Dateiliste holen
	 * 
	 * @param index
	 *            holt die Liste u. d. Index
	 * @return Dateiliste
	 */
	public PFreisListObject getListe(int index) {
		// An out-of-range index returns null instead of throwing.
		if (index >= 0 && index < list.length) {
			return list[index];
		}
		return null;
	}

	/**
	 * eine Dateiliste setzen
	 * 
	 * @param index
	 *            setzt die Liste u. d. Index
	 * @param list
	 *            Dateiliste
	 */
	public void setListe(int index, PFreisListObject list) {
		// An out-of-range index is ignored; the array is never enlarged.
		if (index >= 0 && index < this.list.length) {
			this.list[index] = list;
		}
	}

	/**
	 * eine Dateiliste holen
	 * 
	 * @return Dateiliste
	 */
	public PFreisListObject[] getListe() {
		return this.list;
	}

	/**
	 * eine Dateiliste setzen
	 * 
	 * @param list
	 *            Dateiliste
	 */
	public void setListe(PFreisListObject[] list) {
		// The given array is stored as is, and null is allowed. getTrefferAnzahl and getListeNavi
		// then treat it as empty, and reloadListe loads again.
		this.list = list;
	}

	/**
	 * Liste bei erneutem Aufruf der View erneut laden.
	 * 
	 * Überladene Methode mit interner Transaktionsverwaltung!
	 * 
	 * @param refkey
	 *            Referenzschlüssel
	 * @param medium
	 *            Umweltmedium
	 * @param checkSchwellw
	 *            soll Schwellwert berücksichtigt werden?
	 * @param sortierSpalte
	 *            Sortierspalte
	 * @param sortierRichtg
	 *            Sortierrichtung
	 * @param userObject
	 *            Userdaten
	 * @param jahr
	 *            Berichtszeitraum
	 * @param land
	 *            Bundesland
	 * @param loadSpecialJoins
	 *            spezielle Joins laden?
	 */
	public void reloadListe(Long refkey, String medium, boolean checkSchwellw, String sortierSpalte,
			String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins)
			throws ParameterException, HibernateException, Exception {
		// Loads only when the list is null or empty. A filled list is kept even if the refkey,
		// medium, year or sort arguments differ from the previous load; call loadListe to force a
		// new query.
		if (list == null || list.length <= 0) {
			loadListe(refkey, medium, checkSchwellw, sortierSpalte, sortierRichtg, userObject, jahr, land,
					loadSpecialJoins);
		}
	}

	/**
	 * Liste aus der DB einlesen.
	 * 
	 * Überladene Methode mit interner Transaktionsverwaltung!
	 * 
	 * @param refkey
	 *            Referenzschlüssel
	 * @param medium
	 *            Umweltmedium
	 * @param checkSchwellw
	 *            soll Schwellwert berücksichtigt werden?
	 * @param sortierSpalte
	 *            Sortierspalte
	 * @param sortierRichtg
	 *            Sortierrichtung
	 * @param userObject
	 *            Userdaten
	 * @param jahr
	 *            Berichtszeitraum
	 * @param land
	 *            Bundesland
	 * @param loadSpecialJoins
	 *            spezielle Joins laden?
	 * @throws Exception
	 * @throws HibernateException
	 * @throws ParameterException
	 */
	public void loadListe(Long refkey, String medium, boolean checkSchwellw, String sortierSpalte, String sortierRichtg,
			UserObject userObject, String jahr, String land, boolean loadSpecialJoins) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		log.debug("Methodenparameter -> checkSchwellw: " + checkSchwellw);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);

		// Methodenparameter prüfen
		if (refkey == null || refkey < 0L || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr
					+ ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
					+ ") oder jahr (" + jahr + ") nicht korrekt");
		}

		// Session holen
		Session sess = null;
		Transaction trx = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		try {
			// eigentliche Methode
			loadListe(refkey, medium, checkSchwellw, sortierSpalte, sortierRichtg, userObject, jahr, land,
					loadSpecialJoins, sess);

			// Transaktion committen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktion rollbacken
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
		} catch (Exception e) {
			// Transaktion rollbacken
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
		} finally {
			// Session schließen
			if (sess != null) {
				// An exception thrown by close replaces any exception already leaving the try
				// block.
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
	 * Liste aus der DB einlesen.
	 * 
	 * Überladene Methode ohne Transaktionsverwaltung!
	 * 
	 * @param refkey
	 *            Referenzschlüssel
	 * @param medium
	 *            Umweltmedium
	 * @param checkSchwellw
	 *            soll Schwellwert berücksichtigt werden?
	 * @param sortierSpalte
	 *            Sortierspalte
	 * @param sortierRichtg
	 *            Sortierrichtung
	 * @param userObject
	 *            Userdaten
	 * @param jahr
	 *            Berichtszeitraum
	 * @param land
	 *            Bundesland
	 * @param loadSpecialJoins
	 *            spezielle Joins laden?
	 * @param sess
	 *            Hibernate-Session
	 * @throws Exception
	 * @throws HibernateException
	 * @throws ParameterException
	 */
	public void loadListe(Long refkey, String medium, boolean checkSchwellw, String sortierSpalte, String sortierRichtg,
			UserObject userObject, String jahr, String land, boolean loadSpecialJoins, Session sess)
			throws ParameterException, HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> refkey: " + refkey);
		log.debug("Methodenparameter -> medium: " + medium);
		log.debug("Methodenparameter -> checkSchwellw: " + checkSchwellw);
		log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
		log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
		log.debug("Methodenparameter -> userObject: " + userObject);
		log.debug("Methodenparameter -> jahr: " + jahr);
		log.debug("Methodenparameter -> land: " + land);
		log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
		log.debug("Methodenparameter -> sess: " + sess);

		// Methodenparameter prüfen
		if (refkey == null || refkey < 0L || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
			log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr
					+ ") oder sess (" + sess + ") nicht korrekt");
			throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
					+ "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
		}
		// sortierSpalte and sortierRichtg are concatenated straight into ORDER BY. Only columns
		// accepted against PFreisListComparator.SORTCOLS get through, and the direction must be
		// exactly "ASC" or "DESC". The direction check is case-sensitive, so "asc" is rejected.
		if (!SQLBasicFunktionBean.checkDBSort(PFreisListComparator.SORTCOLS, sortierSpalte)) {
			log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
		}
		if (BasicFunktionBean.isEmpty(sortierRichtg)
				|| (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg))) {
			log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
			throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
		}

		String select = "";
		String from = "";
		String join = "";
		String where = "";
		String constAliasForTables = "";
		String query = null;
		Vector vec = new Vector(1, 1);
		List listItemsTemp = new ArrayList();
		Iterator iter = null;
		Query qry = null;
		Object[] obj = null;
		String[] sGeheimk = null;
		Object[] sGeheimkObject = null;
		String whereSGeheimk = null;

		// SELECT
		select = "" + "p_freis.intkey" + ", " +
				"p_freis.medium" + ", " +
				"p_freis.stoffnr" + ", " +
				"p_freis.jfracht" + ", " +
				"p_freis.bestim" + ", " +
				"r0001.ktext AS geheimktext" + ", " +
				"r2002.ktext AS mediumktext" + ", " +
				"r2003.ktext AS stoffnrktext" + ", " +
				"r1201.ktext AS bestimktext" + ", " +
				"p_freis.vfracht" + ", " +
				"p_freis.bvcode" + ", " +
				"r2006.ktext AS bvcodektext" + ", " +
				"r2005.schwellw" + ", " +
				"p_freis.bamenge" + ", " +
				(loadSpecialJoins ? "p_freis_vorjahr.jfracht" : "NULL") + " AS jfrachtvorjahr" + ", " +
				"p_freis.geheim" + ", " +
				(loadSpecialJoins ? "p_freis_btex.jfracht" : "NULL") + " AS jfrachtbtex, " +
				"p_freis.biofracht, " +
				"p_freis.vbiofracht, " +
				"p_freis.messverf";

		// Alias für Master-Tabelle vergeben
		constAliasForTables = "p_freis";

		// FROM
		from = constAliasForTables;

		// JOIN
		{
			String table = "";

			// p_freis.geheim = r0001.schl
			table = "r0001";
			// Each reference table is LEFT OUTER joined, so a p_freis row with no matching key
			// text is still returned, with NULL text. The ON condition is built by
			// whereReferenzDefault from jahr, land and userObject.
			join += " LEFT OUTER JOIN " + table + " ON "
					+ SQLBerechtigungBean.whereReferenzDefault(constAliasForTables + ".geheim = " + table + ".schl",
							table, jahr, land, userObject);

			// p_freis.medium = r2002.schl
			table = "r2002";
			join += " LEFT OUTER JOIN " + table + " ON "
					+ SQLBerechtigungBean.whereReferenzDefault(constAliasForTables + ".medium = " + table + ".schl",
							table, jahr, land, userObject);

			// p_freis.stoffnr = r2003.schl
			table = "r2003";
			join += " LEFT OUTER JOIN " + table + " ON "
					+ SQLBerechtigungBean.whereReferenzDefault(constAliasForTables + ".stoffnr = " + table + ".schl",
							table, jahr, land, userObject);

			// p_freis.bestim = r1201.schl
			table = "r1201";
			join += " LEFT OUTER JOIN " + table + " ON "
					+ SQLBerechtigungBean.whereReferenzDefault(constAliasForTables + ".bestim = " + table + ".schl",
							table, jahr, land, userObject);

			// p_freis.bvcode = r2006.schl
			table = "r2006";
			join += " LEFT OUTER JOIN " + table + " ON "
					+ SQLBerechtigungBean.whereReferenzDefault(constAliasForTables + ".bvcode = " + table + ".schl",
							table, jahr, land, userObject);

			// p_freis.medium = r2005.refmed AND p_freis.stoffnr = r2005.refpstf
			table = "r2005";
			join += " LEFT OUTER JOIN "
					+ table
					+ " ON "
					+ SQLBerechtigungBean.whereReferenzDefault(constAliasForTables + ".medium = " + table
							+ ".refmed AND " + constAliasForTables + ".stoffnr = " + table + ".refpstf", table, jahr,
							land, userObject);

			// BTeX allg
			if (loadSpecialJoins) {
				table = "p_freis_btex";
				// Each of the four UNION branches sums jfracht over all four listed stoffnr codes
				// per refkey and medium, and labels the sum with one of those codes. Every p_freis
				// row carrying one of these codes therefore joins the same group total. With loads
				// 1, 2, 3 and 4 under one refkey and medium, each of the four rows gets
				// jfrachtbtex 10. Rows with any other stoffnr get NULL.
				join += " LEFT OUTER JOIN (" + "SELECT refkey, medium, '062' AS stoffnr, SUM(jfracht) AS jfracht FROM p_freis WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey, medium" + " UNION " + "SELECT refkey, medium, '065' AS stoffnr, SUM(jfracht) AS jfracht FROM p_freis WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey, medium" + " UNION " + "SELECT refkey, medium, '073' AS stoffnr, SUM(jfracht) AS jfracht FROM p_freis WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey, medium" + " UNION " + "SELECT refkey, medium, '078' AS stoffnr, SUM(jfracht) AS jfracht FROM p_freis WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey, medium" + ") " + table // Alias
						+ " ON " + constAliasForTables + ".refkey = " + table + ".refkey" + " AND ("
						+ constAliasForTables + ".medium = " + table + ".medium" // gleiches Medium
						+ " OR ((" + constAliasForTables + ".medium IS NULL OR " + constAliasForTables + ".medium = ''"
						+ ") AND (" + table + ".medium IS NULL OR " + table + ".medium = ''" + ")))"
						+ " AND (" + constAliasForTables + ".stoffnr = " + table + ".stoffnr" // gleicher Schadstoff
						+ " OR ((" + constAliasForTables + ".stoffnr IS NULL OR " + constAliasForTables
						+ ".stoffnr = ''" + ") AND (" + table + ".stoffnr IS NULL OR " + table + ".stoffnr = ''" + ")))";
			}

			// Vorjahreswerte, mit Berechtigungskriterien
			if (loadSpecialJoins) {
				// nach refkey, medium, stoffnr aufaddiert
				table = "p_freis_vorjahr";
				// Finds the previous year's p_betrieb row by matching kennnr, astnr, behnr and
				// land, with jahr numerically one less. It then attaches that row's jfracht,
				// summed per refkey, medium and stoffnr. Both year strings must convert with
				// TO_NUMBER(..., '9999'). A missing previous year yields NULL in jfrachtvorjahr,
				// not an error.
				join += " LEFT OUTER JOIN ("
						+ "SELECT p_betrieb.intkey AS pbetriebintkey, "
						+ "p_freis_vorjahr.medium, "
						+ "p_freis_vorjahr.stoffnr, "
						+ "p_freis_vorjahr.jfracht"
						+ " FROM p_betrieb "
						+ "LEFT OUTER JOIN p_betrieb p_betrieb_vorjahr ON "
						+ SQLBerechtigungBean.whereP_BetriebDatenList(
								"p_betrieb.kennnr = p_betrieb_vorjahr.kennnr AND "
										+ "p_betrieb.astnr = p_betrieb_vorjahr.astnr  AND "
										+ "p_betrieb.behnr = p_betrieb_vorjahr.behnr AND "
										+ "TO_NUMBER(p_betrieb_vorjahr.jahr, '9999') = (TO_NUMBER(p_betrieb.jahr, '9999') - 1) AND "
										+ "p_betrieb_vorjahr.land = p_betrieb.land"
								, "p_betrieb_vorjahr", userObject) + " "
						+ "LEFT OUTER JOIN ("
						+ "SELECT refkey, medium, stoffnr, SUM(jfracht) AS jfracht"
						+ " FROM p_freis"
						+ " GROUP BY refkey, medium, stoffnr"
						+ ") p_freis_vorjahr ON p_betrieb_vorjahr.intkey = p_freis_vorjahr.refkey "
						+ "WHERE " + SQLBerechtigungBean.whereP_BetriebDatenList("1 = 1", "p_betrieb", userObject)
						+ ") " + table + " ON "
						+ constAliasForTables + ".refkey = " + table + ".pbetriebintkey" + " AND ("
						+ constAliasForTables + ".medium = " + table + ".medium" // gleiches Medium
						+ " OR ((" + constAliasForTables + ".medium IS NULL OR " + constAliasForTables + ".medium = ''"
						+ ") AND (" + table + ".medium IS NULL OR " + table + ".medium = ''" + ")))"
						+ " AND (" + constAliasForTables + ".stoffnr = " + table + ".stoffnr" // gleicher Schadstoff
						+ " OR ((" + constAliasForTables + ".stoffnr IS NULL OR " + constAliasForTables
						+ ".stoffnr = ''" + ") AND (" + table + ".stoffnr IS NULL OR " + table + ".stoffnr = ''" + ")))";
			}
		}

		// WHERE
		if (BasicFunktionBean.isNotEmpty(where)) {
			where += " AND ";
		}
		where += constAliasForTables + ".refkey = " + refkey;
		// Empty medium means all media. A non-empty value goes through maskInstrSQL before it is
		// quoted into the SQL.
		if (BasicFunktionBean.isNotEmpty(medium)) {
			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			where += constAliasForTables + ".medium = '"
					+ SQLBasicFunktionBean.maskInstrSQL(medium) + "'";
		}
		// A row passes when its own jfracht exceeds r2005.schwellw, or when its group sum is
		// positive and exceeds it. When schwellw is NULL, neither comparison is true and the row
		// is dropped. The group sum comparison uses the alias p_freis_btex and is added only when
		// loadSpecialJoins is true, because only then is that alias joined.
		if (checkSchwellw) {
			if (BasicFunktionBean.isNotEmpty(where)) {
				where += " AND ";
			}
			// Einzelstoff oder BTeX-Summe über dem Schwellwert
			where += "(" + constAliasForTables + ".jfracht > r2005.schwellw" + (loadSpecialJoins ? " OR ("
					+ "p_freis_btex.jfracht IS NOT NULL AND p_freis_btex.jfracht > 0 AND "
					+ "p_freis_btex.jfracht > r2005.schwellw)" : "") + ")";
		}

		// vollständigen Query bauen
		if (BasicFunktionBean.isEmpty(where)) {
			query = "SELECT " + select + " FROM " + from + " " + join + " " + "ORDER BY " + sortierSpalte + " "
					+ sortierRichtg;
		} else {
			query = "SELECT " + select + " FROM " + from + " " + join + " " + "WHERE " + where + " " + "ORDER BY "
					+ sortierSpalte + " " + sortierRichtg;
		}
		database.debug("SQL-Query: \"" + query + "\"");

		// Ergebnisse des Query auspacken in öffentliche Liste
		try {
			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

			// The positions in each result Object[] follow the order of these addScalar calls, not
			// the SELECT list. p_freis.geheim and jfrachtbtex are selected but not registered, so
			// they are not returned. Adding or reordering a scalar shifts every later index used
			// in the PFreisListObject constructor below.
			qry = sess.createSQLQuery(query)
					.addScalar("intkey", Hibernate.LONG)
					.addScalar("medium", Hibernate.STRING)
					.addScalar("stoffnr", Hibernate.STRING)
					.addScalar("jfracht", Hibernate.BIG_DECIMAL)
					.addScalar("bestim", Hibernate.STRING)
					.addScalar("geheimktext", Hibernate.STRING)
					.addScalar("mediumktext", Hibernate.STRING)
					.addScalar("stoffnrktext", Hibernate.STRING)
					.addScalar("bestimktext", Hibernate.STRING)
					.addScalar("vfracht", Hibernate.BIG_DECIMAL)
					.addScalar("bvcode", Hibernate.STRING)
					.addScalar("bvcodektext", Hibernate.STRING)
					.addScalar("schwellw", Hibernate.BIG_DECIMAL)
					.addScalar("bamenge", Hibernate.BIG_DECIMAL)
					.addScalar("jfrachtvorjahr", Hibernate.BIG_DECIMAL)
					.addScalar("biofracht", Hibernate.BIG_DECIMAL)
					.addScalar("vbiofracht", Hibernate.STRING)
					.addScalar("messverf", Hibernate.STRING);
			listItemsTemp = qry.list();

			if (listItemsTemp != null) {
				iter = listItemsTemp.iterator();
				while (iter.hasNext()) {
					// Index mapping: 0 intkey, 1 medium, 2 stoffnr, 3 jfracht, 4 bestim, 5-8 key
					// texts, 9 vfracht, 10 bvcode, 11 bvcodektext, 12 schwellw, 13 bamenge, 14
					// jfrachtvorjahr, 15 biofracht, 16 vbiofracht, 17 messverf.
					obj = (Object[]) iter.next();

					// Rows without intkey are skipped, because intkey is the key for the z_geheimk
					// lookup.
					if (obj != null && obj[0] != null) {
						// um Geheimhaltungen aus z_geheimk bzgl. der
						// Komponente erweitern
						sGeheimk = null;
						// Runs one extra query per row against z_geheimk. The cost grows with the
						// number of rows.
						whereSGeheimk = "refkey=" + obj[0] + " AND ref_table='" + DATATABLE + "'";
						sGeheimkObject = SQLBasicFunktionBean.findDBValues("ref_geheimk", "z_geheimk", whereSGeheimk,
								Hibernate.STRING, sess);
						if (sGeheimkObject != null) {
							sGeheimk = new String[sGeheimkObject.length];
							for (int j = 0; j < sGeheimkObject.length; j++) {
								// Null values stay null in sGeheimk, so the array keeps the length
								// and positions of the query result.
								if (sGeheimkObject[j] != null) {
									sGeheimk[j] = (String) sGeheimkObject[j];
								}
							}
						}

						// Objekt bauen
						vec.add(new PFreisListObject((Long) obj[0], (String) obj[1], (String) obj[2],
								(BigDecimal) obj[3], (String) obj[4], (String) obj[5], (String) obj[6],
								(String) obj[7], (String) obj[8], (BigDecimal) obj[9], (String) obj[10],
								(String) obj[11], (BigDecimal) obj[12], (BigDecimal) obj[13], (BigDecimal) obj[14],
								sGeheimk, (BigDecimal) obj[15], (String) obj[16], (String) obj[17]));
					}
				}
			}

			// An empty result gives an empty array, never null, so getTrefferAnzahl returns 0
			// after a load with no hits.
			if (vec != null && vec.size() > 0) {
				list = (PFreisListObject[]) vec.toArray(new PFreisListObject[vec.size()]);
			} else {
				list = new PFreisListObject[0];
			}

			log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");

		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// Sort state and navigation change only after a successful query. After an exception, the
		// previous list, sort and page remain.
		this.sortierSpalte = sortierSpalte;
		this.sortierRichtg = sortierRichtg;
		// Length returns to 0 so the page size applies again. Navigation then restarts at the
		// first page of the new list.
		resetLength();
		NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

		log.debug("Methodenende");
	}

	/**
	 * Methode zum Auslesen der Berechnungen einer Fracht.
	 * 
	 * Überladene Methode mit interner Transaktionsverwaltung!
	 * 
	 * @param refkey
	 * @param userObject
	 * @param jahr
	 * @param land
	 * @return Liste mit gefundenen Berechnungen
	 * @throws Exception
	 */
	public List<PBerechObject> getBerechnungen(Long refkey, UserObject userObject, String jahr, String land)
			throws Exception {
		// Session holen
		Session sess = null;
		Transaction trx = null;
		List<PBerechObject> result = null;
		try {
			database.info("Beginn der Datenbank-Transaktion");
			sess = HibernateSessionFactory.getSession();
			trx = sess.beginTransaction();
		} catch (HibernateException e) {
			database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception e) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		}

		// The session and transaction handling is the same as in the transactional loadListe. The
		// result is returned only after a successful commit.
		try {
			// eigentliche Methode
			result = getBerechnungen(refkey, userObject, jahr, land, sess);

			// Transaktion committen
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}

			database.info("Ende der Datenbank-Transaktion");
		} catch (HibernateException e) {
			// Transaktion rollbacken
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
		} catch (Exception e) {
			// Transaktion rollbacken
			database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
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
		} finally {
			// Session schließen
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

		return result;
	}

	/**
	 * Methode zum Auslesen der Berechnungen einer Fracht.
	 * 
	 * Überladene Methode ohne Transaktionsverwaltung!
	 * 
	 * @param refkey
	 * @param userObject
	 * @param jahr
	 * @param land
	 * @param session
	 * @return Liste mit gefundenen Berechnungen
	 */
	public List<PBerechObject> getBerechnungen(Long refkey, UserObject userObject, String jahr, String land,
			Session session) {
		// userObject, jahr und land werden aktuell nicht ausgewertet
		String query = "from PBerechObject as b where b.intkey in ("
				+ "select distinct f.refberech from PFreisObject as f where f.refkey=:refkey)";
		Query createQuery = session.createQuery(query);
		// refkey is unboxed for setLong, so it must not be null. Only this session is used; no
		// transaction is opened here.
		createQuery.setLong("refkey", refkey);
		return createQuery.list();
	}

	/**
	 * Absolute Trefferanzahl ermitteln
	 * 
	 * @return Anzahl der Treffer
	 */
	public int getTrefferAnzahl() {
		// Suche Trefferanzahl aus Gesamttreffermenge
		return (list != null ? list.length : 0);
	}

	/**
	 * getLength Zahl der anzuzeigenden Tabelleneinträge, 0 -> alle anzeigen
	 * 
	 * @return the length
	 */
	public int getLength() {
		return length;
	}

	/**
	 * setLength Zahl der anzuzeigenden Tabelleneinträge, 0 -> alle anzeigen
	 * 
	 * @param length
	 *            the length to set
	 */
	public void setLength(int length) {
		this.length = length;
	}

	/**
	 * resetLength Anzeigelänge in der Navi zurücksetzen
	 */
	public void resetLength() {
		length = 0;
	}

	/**
	 * setAllLength alle Elemente anzeigen
	 */
	public void setAllLength() {
		// With an empty list this sets 0, which getAnzeigeLaenge reads as the normal page size.
		this.length = getTrefferAnzahl();
	}

	/**
	 * Tatsächliche Anzeigelänge der Navi (unter Berücksichtigung der Zahl der
	 * anzuzeigenden Tabelleneinträge)
	 * 
	 * @return Anzahl anzuzeigender Daten
	 */
	public int getAnzeigeLaenge() {
		// Length 0 means no explicit length, so the page size from getAnzahlProSeite applies.
		if (this.getLength() == 0) {
			return getAnzahlProSeite();
		} else {
			return this.getLength();
		}
	}

	/**
	 * Navigations-Liste holen
	 * 
	 * @return Navigations-Liste
	 */
	public PFreisListObject[] getListeNavi() {
		log.debug("Methodenbeginn");

		Vector vec = new Vector(1, 1);
		PFreisListObject[] temp = null;

		// Returns the current page: entries from getStartIndex for getAnzeigeLaenge entries, cut
		// at the end of the list. With start 20, length 10 and 25 entries, it returns entries 20
		// to 24. The array is new, but its elements are the objects held in list.
		if (this.list != null && this.list.length >= this.getStartIndex()) {
			for (int i = this.getStartIndex(); i < this.list.length && i < this.getStartIndex() + this
					.getAnzeigeLaenge(); i++) {
				vec.add(this.list[i]);
			}
		}

		if (vec != null && vec.size() > 0) {
			temp = (PFreisListObject[]) vec.toArray(new PFreisListObject[vec.size()]);
		} else {
			temp = new PFreisListObject[0];
		}

		log.debug("Rückgabeparameter <- " + temp);
		return temp;
	}

	/**
	 * die Liste sortieren
	 * 
	 * @param column
	 *            Spalte
	 * @param direction
	 *            Richtung (ASC, DESC)
	 */
	public void sort(String column, String direction) {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> column: " + column);
		log.debug("Methodenparameter -> direction: " + direction);

		// Sorts only the loaded array in memory; no new query is run. Arrays.sort on objects is
		// stable, so equal entries keep their previous order. The direction is not checked here.
		// Sort state is unchanged when the list is empty or column is empty.
		if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
			Arrays.sort(list, new PFreisListComparator(column, direction));
			sortierSpalte = column;
			sortierRichtg = direction;
		}

		log.debug("Methodenende");
	}

	/**
	 * Sortierspalte ermitteln
	 * 
	 * @return the sortierSpalte
	 */
	public String getSortierSpalte() {
		return sortierSpalte;
	}

	/**
	 * Sortierrichtung ermitteln
	 * 
	 * @return the sortierRichtg
	 */
	public String getSortierRichtg() {
		return sortierRichtg;
	}

	/**
	 * Sortierspalte setzen
	 * 
	 * @param sortierSpalte
	 *            the sortierSpalte to set
	 */
	public void setSortierSpalte(String sortierSpalte) {
		this.sortierSpalte = sortierSpalte;
	}

	/**
	 * Sortierrichtung setzen
	 * 
	 * @param sortierRichtg
	 *            the sortierRichtg to set
	 */
	public void setSortierRichtg(String sortierRichtg) {
		this.sortierRichtg = sortierRichtg;
	}

	public void resetSortier() {
		// null makes the next reload take the sort from its arguments.
		this.sortierSpalte = null;
		this.sortierRichtg = null;
	}
}
