/*
 * Builds the extra FROM and WHERE fragments of a Hibernate-backed XLS report over p_betrieb and
 * hands them to XlsHibernateReportBean, which renders the file. The user's data permission clause
 * is placed first, then each filter that is set appends an AND-joined condition. Multi-valued
 * filters become one parenthesised OR group. Joins to p_taet or to the z_geheimk subqueries are
 * added to the FROM fragment only when a filter refers to them. Every filter that is set is also
 * recorded on an AuswertungErweiterungObject, together with creation time, user and report type,
 * and passed along with the SQL.
 */
package de.renrorel.bube.report;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.commons.xlsreport.business.XlsHibernateReportBean;
import de.renrorel.bube.object.AuswertungErweiterungObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.util.Date;

import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

/**
 * Holds no instance state: each createXLS call builds its SQL fragments and helper objects
 * locally.
 */
public class BearbeitungszustandReport implements Serializable {
	
	private static final long serialVersionUID = -868168435910166332L;

	private static final Logger log = Logger.getLogger(BearbeitungszustandReport.class);
	
	/** Datentabelle fuer die Berechtigungspruefung */
	public static final String DATATABLE = "p_betrieb";
	
	/**
	 * Erstellen eines Reports (XLS-Format)
	 * @param xmlDoc Dokument
	 * @param art Auswertungsart
	 * @param filterJahr Filterkriterium (= oder Liste)
	 * @param filterBehnr Filterkriterium
	 * @param filterNrprtr Filterkriterium
	 * @param filterIsGeheimk Filterkriterium
	 * @param filterGeheimk Filterkriterium
	 * @param filterBearb Filterkriterium
	 * @param filterAbgabeleVon Filterkriterium
	 * @param filterAbgabeleBis Filterkriterium
	 * @param filterFreisl Filterkriterium
	 * @param filterVerbw Filterkriterium
	 * @param filterFreisw Filterkriterium
	 * @param filterVerba Filterkriterium
	 * @param filterFreisb Filterkriterium
	 * @param filterVerbang Filterkriterium
	 * @param userObject Programminterner Benutzer
	 * @return Erzeugte Daten (XLS-Datei)
	 * @throws ParameterException
	 * @throws HibernateException
	 * @throws Exception
	 */

	public ByteArrayOutputStream createXLS(String xmlDoc, String art,
			String filterJahr,
			String[] filterBehnr,
			String[] filterNrprtr,
			String filterIsGeheimk, String[] filterGeheimk,
			String[] filterBearb,
			Date filterAbgabeleVon, Date filterAbgabeleBis,
			String filterFreisl, String filterVerbw, String filterFreisw,
			String filterVerba, String filterFreisb, String filterVerbang, 
			UserObject userObject) 
    throws ParameterException, HibernateException, Exception {		
		// Arrays are concatenated with their default toString, so these debug lines show an array
		// reference, not its elements.
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> xmlDoc: "+xmlDoc);
		log.debug("Methodenparameter -> art: "+art);
		log.debug("Methodenparameter -> filterJahr: "+filterJahr);
		log.debug("Methodenparameter -> filterBehnr: "+filterBehnr);
		log.debug("Methodenparameter -> filterNrprtr: "+filterNrprtr);
		log.debug("Methodenparameter -> filterIsGeheimk: "+filterIsGeheimk);
		log.debug("Methodenparameter -> filterGeheimk: "+filterGeheimk);
		log.debug("Methodenparameter -> filterBearb: "+filterBearb);
		log.debug("Methodenparameter -> filterAbgabeleVon: "+filterAbgabeleVon);
		log.debug("Methodenparameter -> filterAbgabeleBis: "+filterAbgabeleBis);
		log.debug("Methodenparameter -> filterFreisl: "+filterFreisl);
		log.debug("Methodenparameter -> filterVerbw: "+filterVerbw);
		log.debug("Methodenparameter -> filterFreisw: "+filterFreisw);
		log.debug("Methodenparameter -> filterVerba: "+filterVerba);
		log.debug("Methodenparameter -> filterFreisb: "+filterFreisb);
		log.debug("Methodenparameter -> filterVerbang: "+filterVerbang);
		log.debug("Methodenparameter -> userObject: "+userObject);
		
		// Precondition: xmlDoc and art must be non-empty and userObject non-null, otherwise a
		// ParameterException is thrown before any SQL is built.
		if (BasicFunktionBean.isEmpty(xmlDoc) || BasicFunktionBean.isEmpty(art) || userObject == null) {
			log.warn("Methodenparameter xmlDoc ("+xmlDoc+") oder userObject ("+userObject+") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc ("+xmlDoc+") oder userObject ("+userObject+") nicht korrekt");
		}
				
		// A new report bean is created for each call.
		XlsHibernateReportBean xlsReportBean = new XlsHibernateReportBean();
		// Carries metadata for the report bean: creation time, user, report type and every filter
		// that was applied.
		AuswertungErweiterungObject erweiterungObject = new AuswertungErweiterungObject();
		ByteArrayOutputStream valueOut = null;		
		// Select, order-by and group-by fragments are never changed below, so they always reach
		// the report bean as empty strings.
		String sqlSpecialSelect = "";
		String sqlSpecialFrom = "";
		String sqlSpecialWhere = "";
		String sqlSpecialOrderby = "";
		String sqlSpecialGroupby = "";
		
		// Hilfsvariablen fuer das Erstellen der dynamischen where-Bedingungen
		boolean isFirst = false;		    
		// isP_taet records that at least one non-empty Nrprtr value produced a condition.
		// isP_taetJoin keeps the p_taet join from being appended twice.
		boolean isP_taet = false;
		boolean isP_taetJoin = false;			
		// The two Geheimk join flags are separate because the yes/no filter and the value-list
		// filter each use their own derived table, z_geheimk_anzahl and z_geheimk_2.
		boolean isZ_geheimk = false;
		boolean isZ_geheimkJoin = false;
		boolean isZ_geheimkAnzahlJoin = false;
		String table = "";
		
		erweiterungObject.setErzeugungAm(new Date());
		erweiterungObject.setUserObject(userObject);
		erweiterungObject.setArt(art);
		
		// Datenbankberechtigung zusaetzlich beachten
        sqlSpecialWhere = SQLBerechtigungBean.whereP_BetriebDatenList(sqlSpecialWhere, DATATABLE, userObject);			
		
		// where-Bedingungen anhaengen wenn Filter ausgewahlt wurden
		if (BasicFunktionBean.isNotEmpty(filterJahr)) {
			// " AND " is prefixed only if a condition already exists, so the first condition has
			// no leading operator; e.g. with an empty permission clause and filterJahr "2010" the
			// fragment becomes "p_betrieb.jahr = '2010'".
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			sqlSpecialWhere += DATATABLE+".jahr = '"+SQLBasicFunktionBean.maskInstrSQL(filterJahr)+
			"'";
			erweiterungObject.setFilterJahr(filterJahr);
		}
		// Multi-value pattern: isFirst stays true until the first non-empty entry, which opens "("
		// (after AND if needed); later entries are joined with OR. Example: {"A", "", "B"} yields
		// "(p_betrieb.behnr = 'A' OR p_betrieb.behnr = 'B')". An empty array or all-empty entries
		// add nothing, yet the array is still recorded on erweiterungObject.
		if (filterBehnr != null) {
			isFirst = true;
			for (int i = 0; i < filterBehnr.length; i++) {
				if (BasicFunktionBean.isNotEmpty(filterBehnr[i])) {
					if (isFirst) {
						if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
						sqlSpecialWhere += "(";
						isFirst = false;
					} else sqlSpecialWhere += " OR ";
					sqlSpecialWhere += DATATABLE+".behnr = '"+SQLBasicFunktionBean.maskInstrSQL(filterBehnr[i])+
					"'";
				}
			}
			// The bracket is closed only if the loop opened one.
			if (!isFirst) sqlSpecialWhere += ")";
			erweiterungObject.setFilterBehnr(filterBehnr);
		}
		if (filterNrprtr != null) {
			isFirst = true;
			isP_taet = false;
			for (int i = 0; i < filterNrprtr.length; i++) {
				if (BasicFunktionBean.isNotEmpty(filterNrprtr[i])) {
					if (isFirst) {
						if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
						sqlSpecialWhere += "(";
						isFirst = false;
					} else sqlSpecialWhere += " OR ";
					// This condition refers to p_taet, which is not part of the base table, so the
					// join below is needed for the SQL to resolve.
					sqlSpecialWhere += "p_taet.nrprtr = '"+SQLBasicFunktionBean.maskInstrSQL(filterNrprtr[i])+"'";
					isP_taet = true;
				}
			}
			if (!isFirst) sqlSpecialWhere += ")";
			// The join is added after the loop and only if a condition was written. Being a join
			// to a child table, it yields one result row per matching p_taet row.
			if (isP_taet && !isP_taetJoin) {
				table = "p_taet";
				sqlSpecialFrom += " LEFT OUTER JOIN "+table+" ON "+DATATABLE+".intkey="+table+".refkey";
				isP_taetJoin = true;
			}
			erweiterungObject.setFilterNrprtr(filterNrprtr);
		}
		if (BasicFunktionBean.isNotEmpty(filterIsGeheimk)) {
			// Only "J" adds a condition; any other non-empty value is merely recorded. The
			// condition keeps rows with a count of zero or with NULL, and NULL occurs when the
			// LEFT OUTER JOIN finds no flag at all for the Betrieb.
			if ("J".equals(filterIsGeheimk)) {
				if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
				sqlSpecialWhere += "(z_geheimk_anzahl.ref_geheimk <= 0 OR z_geheimk_anzahl.ref_geheimk IS NULL)";
				// The derived table unions flags attached to p_betrieb itself and to p_taet,
				// p_freis, p_vabw and p_vabf rows, each mapped to the owning Betrieb key via
				// refkey and filtered on ref_table. It then counts per Betrieb. UNION drops
				// duplicate (refkey, ref_geheimk) pairs before counting.
				if (!isZ_geheimkAnzahlJoin) {
					table = "z_geheimk";
					// Anzahl der Geheimhaltungskennzeichen je Betrieb ueber alle Untertabellen
					sqlSpecialFrom += " LEFT OUTER JOIN " +
					"(SELECT refkey, COUNT(ref_geheimk) AS ref_geheimk FROM (" +
					"SELECT p_betrieb.intkey as refkey, z_geheimk_p_betrieb.ref_geheimk FROM p_betrieb JOIN z_geheimk z_geheimk_p_betrieb ON p_betrieb.intkey = z_geheimk_p_betrieb.refkey AND z_geheimk_p_betrieb.ref_table='p_betrieb'" +
					" UNION SELECT p_taet.refkey, z_geheimk_p_taet.ref_geheimk FROM p_taet JOIN z_geheimk z_geheimk_p_taet ON p_taet.intkey = z_geheimk_p_taet.refkey AND z_geheimk_p_taet.ref_table='p_taet'" +
					" UNION SELECT p_freis.refkey, z_geheimk_p_freis.ref_geheimk FROM p_freis JOIN z_geheimk z_geheimk_p_freis ON p_freis.intkey = z_geheimk_p_freis.refkey AND z_geheimk_p_freis.ref_table='p_freis'" +
					" UNION SELECT p_vabw.refkey, z_geheimk_p_vabw.ref_geheimk FROM p_vabw JOIN z_geheimk z_geheimk_p_vabw ON p_vabw.intkey = z_geheimk_p_vabw.refkey AND z_geheimk_p_vabw.ref_table='p_vabw'" +
					" UNION SELECT p_vabf.refkey, z_geheimk_p_vabf.ref_geheimk FROM p_vabf JOIN z_geheimk z_geheimk_p_vabf ON p_vabf.intkey = z_geheimk_p_vabf.refkey AND z_geheimk_p_vabf.ref_table='p_vabf'" +
					") z_geheimk_temp GROUP BY refkey) z_geheimk_anzahl ON " +				
					DATATABLE+".intkey=z_geheimk_anzahl.refkey";
					isZ_geheimkAnzahlJoin = true;
				}
			}
			erweiterungObject.setFilterIsGeheimk(filterIsGeheimk);
		}
		if (filterGeheimk != null) {
			isFirst = true;
			isZ_geheimk = false;
			for (int i = 0; i < filterGeheimk.length; i++) {
				if (BasicFunktionBean.isNotEmpty(filterGeheimk[i])) {
					if (isFirst) {
						if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
						sqlSpecialWhere += "(";
						isFirst = false;
					} else sqlSpecialWhere += " OR ";
					// Matches against the same union of Betrieb and child-table flags as above,
					// without counting; e.g. a Betrieb with flag X on itself and Y on one p_taet
					// row is found by filter {"Y"}.
					sqlSpecialWhere += "z_geheimk_2.ref_geheimk = '"+SQLBasicFunktionBean.maskInstrSQL(filterGeheimk[i])+"'";
					isZ_geheimk = true;
				}
			}
			if (!isFirst) sqlSpecialWhere += ")";
			// Joined only when at least one value was used, under the alias z_geheimk_2, so it
			// cannot clash with z_geheimk_anzahl when both Geheimk filters are set.
			if (isZ_geheimk && !isZ_geheimkJoin) {
				// Geheimhaltungskennzeichen des Betriebs und aller Untertabellen
				sqlSpecialFrom += " LEFT OUTER JOIN (" +
				"SELECT p_betrieb.intkey as refkey, z_geheimk_p_betrieb.ref_geheimk FROM p_betrieb JOIN z_geheimk z_geheimk_p_betrieb ON p_betrieb.intkey = z_geheimk_p_betrieb.refkey AND z_geheimk_p_betrieb.ref_table='p_betrieb'" +
				" UNION SELECT p_taet.refkey, z_geheimk_p_taet.ref_geheimk FROM p_taet JOIN z_geheimk z_geheimk_p_taet ON p_taet.intkey = z_geheimk_p_taet.refkey AND z_geheimk_p_taet.ref_table='p_taet'" +
				" UNION SELECT p_freis.refkey, z_geheimk_p_freis.ref_geheimk FROM p_freis JOIN z_geheimk z_geheimk_p_freis ON p_freis.intkey = z_geheimk_p_freis.refkey AND z_geheimk_p_freis.ref_table='p_freis'" +
				" UNION SELECT p_vabw.refkey, z_geheimk_p_vabw.ref_geheimk FROM p_vabw JOIN z_geheimk z_geheimk_p_vabw ON p_vabw.intkey = z_geheimk_p_vabw.refkey AND z_geheimk_p_vabw.ref_table='p_vabw'" +
				" UNION SELECT p_vabf.refkey, z_geheimk_p_vabf.ref_geheimk FROM p_vabf JOIN z_geheimk z_geheimk_p_vabf ON p_vabf.intkey = z_geheimk_p_vabf.refkey AND z_geheimk_p_vabf.ref_table='p_vabf'" +
				") z_geheimk_2 ON " +				
				DATATABLE+".intkey=z_geheimk_2.refkey";
				isZ_geheimkJoin = true;
			}
			erweiterungObject.setFilterGeheimk(filterGeheimk);
		}
		// Same OR-group pattern as the Behnr filter, on p_betrieb.bearb.
		if (filterBearb != null) {
			isFirst = true;
			for (int i = 0; i < filterBearb.length; i++) {
				if (BasicFunktionBean.isNotEmpty(filterBearb[i])) {
					if (isFirst) {
						if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
						sqlSpecialWhere += "(";
						isFirst = false;
					} else sqlSpecialWhere += " OR ";
					sqlSpecialWhere += DATATABLE+".bearb = '"+SQLBasicFunktionBean.maskInstrSQL(filterBearb[i])+
					"'";
				}
			}
			if (!isFirst) sqlSpecialWhere += ")";
			erweiterungObject.setFilterBearb(filterBearb);
		}
		if (filterAbgabeleVon != null) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			// abgabele is converted to a DD.MM.YYYY string and back, which drops the time of day;
			// the Java pattern dd.MM.yyyy produces the same text format for the bound date.
			// Example: Von 01.03.2010 includes abgabele 01.03.2010 08:30.
			sqlSpecialWhere += "TO_DATE(TO_CHAR("+DATATABLE+".abgabele, '"+"DD.MM.YYYY"+"'), '"+"DD.MM.YYYY"+"')>=TO_DATE('"+
			BasicFunktionBean.datetoStringformat(filterAbgabeleVon,"dd.MM.yyyy")+
			"', '"+"DD.MM.YYYY"+"')";
			erweiterungObject.setFilterAbgabeleVon(filterAbgabeleVon);
		}
		if (filterAbgabeleBis != null) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			// Because of the day truncation, the upper bound is inclusive for the whole day: Bis
			// 31.12.2010 still matches abgabele 31.12.2010 15:00.
			sqlSpecialWhere += "TO_DATE(TO_CHAR("+DATATABLE+".abgabele, '"+"DD.MM.YYYY"+"'), '"+"DD.MM.YYYY"+"')<=TO_DATE('"+
			BasicFunktionBean.datetoStringformat(filterAbgabeleBis,"dd.MM.yyyy")+
			"', '"+"DD.MM.YYYY"+"')";
			erweiterungObject.setFilterAbgabeleBis(filterAbgabeleBis);
		}
		// Single-value filters from here on each add one equality condition with AND and are
		// recorded on erweiterungObject.
		if (BasicFunktionBean.isNotEmpty(filterFreisl)) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			sqlSpecialWhere += DATATABLE+".freisl = '"+SQLBasicFunktionBean.maskInstrSQL(filterFreisl)+
			"'";
			erweiterungObject.setFilterFreisl(filterFreisl);
		}
		if (BasicFunktionBean.isNotEmpty(filterVerbw)) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			sqlSpecialWhere += DATATABLE+".verbw = '"+SQLBasicFunktionBean.maskInstrSQL(filterVerbw)+
			"'";
			erweiterungObject.setFilterVerbw(filterVerbw);
		}
		if (BasicFunktionBean.isNotEmpty(filterFreisw)) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			sqlSpecialWhere += DATATABLE+".freisw = '"+SQLBasicFunktionBean.maskInstrSQL(filterFreisw)+
			"'";
			erweiterungObject.setFilterFreisw(filterFreisw);
		}
		if (BasicFunktionBean.isNotEmpty(filterVerba)) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			sqlSpecialWhere += DATATABLE+".verba = '"+SQLBasicFunktionBean.maskInstrSQL(filterVerba)+
			"'";
			erweiterungObject.setFilterVerba(filterVerba);
		}
		if (BasicFunktionBean.isNotEmpty(filterFreisb)) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			sqlSpecialWhere += DATATABLE+".freisb = '"+SQLBasicFunktionBean.maskInstrSQL(filterFreisb)+
			"'";
			erweiterungObject.setFilterFreisb(filterFreisb);
		}
		if (BasicFunktionBean.isNotEmpty(filterVerbang)) {
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) sqlSpecialWhere += " AND ";
			sqlSpecialWhere += DATATABLE+".verbang = '"+SQLBasicFunktionBean.maskInstrSQL(filterVerbang)+
			"'";
			erweiterungObject.setFilterVerbang(filterVerbang);
		}
		// Report-Erzeugen
		try {
			// The report bean combines xmlDoc with the built fragments into the query and returns
			// the finished XLS bytes. Exceptions are logged with details and rethrown unchanged.
			valueOut = xlsReportBean.createXLS(xmlDoc, sqlSpecialSelect, sqlSpecialFrom, sqlSpecialWhere, sqlSpecialOrderby, sqlSpecialGroupby, art, erweiterungObject);
		} catch (HibernateException e) {
			log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
			throw e;
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			throw ex;
		}
		
		log.debug("Rückgabeparameter <- "+valueOut);
		return valueOut;
	}
}
