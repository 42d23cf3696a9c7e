/*
 * Builds an extra WHERE fragment for a spreadsheet report over p_betrieb, then hands it to
 * XlsHibernateReportBean together with the report definition and type, and returns the bytes it
 * produces. createXLS starts from the permission condition that SQLBerechtigungBean derives for
 * the user. It then appends, in fixed order, a year condition and one parenthesised OR group per
 * filter array: behnr, p_freis.medium, p_taet.nrprtr, and the three freis columns. Each part joins
 * what came before with AND. The filters given are recorded on an AuswertungErweiterungObject,
 * along with creation time, user and type, which travels alongside the SQL.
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

public class SchadstoffspektrumPFreisReport implements Serializable {

	private static final long serialVersionUID = -2094675931289562648L;
	private static final Logger log = Logger.getLogger(SchadstoffspektrumPFreisReport.class);
	/**
	 * Prefix for the jahr, behnr and freis conditions, and the table name handed to the permission
	 * check; the medium and nrprtr conditions name p_freis and p_taet directly.
	 */
	public static final String DATATABLE = "p_betrieb";

	public ByteArrayOutputStream createXLS(String xmlDoc, String art, String filterJahr, String[] filterBehnr, 
			String[] filterMedium, String[] filterNrprtr, String[] filterJfracht,
			UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);
		log.debug("Methodenparameter -> art: " + art);
		log.debug("Methodenparameter -> filterJahr: " + filterJahr);
		log.debug("Methodenparameter -> filterBehnr: " + filterBehnr);
		log.debug("Methodenparameter -> filterMedium: " + filterMedium);
		log.debug("Methodenparameter -> filterNrprtr: " + filterNrprtr);
		log.debug("Methodenparameter -> filterJfracht: " + filterJfracht);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// xmlDoc and art must be non-empty and userObject non-null, otherwise the else branch
		// throws before any SQL is built.
		if (!BasicFunktionBean.isEmpty(xmlDoc) && !BasicFunktionBean.isEmpty(art) && userObject != null) {

			XlsHibernateReportBean xlsReportBean = new XlsHibernateReportBean();
			AuswertungErweiterungObject erweiterungObject = new AuswertungErweiterungObject();
			ByteArrayOutputStream valueOut = null;

			String sqlSpecialSelect = "";
			String sqlSpecialFrom = "";
			String sqlSpecialWhere = "";
			String sqlSpecialOrderby = "";
			String sqlSpecialGroupby = "";
			// Shared by all filter blocks and reset to true at the start of each; it ends a block
			// false only if that block opened a parenthesis, which the block then closes.
			boolean isFirst = false;

			erweiterungObject.setErzeugungAm(new Date());
			erweiterungObject.setUserObject(userObject);

			erweiterungObject.setArt(art);

			// Sonderberechtigung prüfen
			sqlSpecialWhere = SQLBerechtigungBean.whereP_BetriebDatenList(sqlSpecialWhere, DATATABLE, userObject);

			// The permission result seeds the fragment, so AND is added only if something is
			// already there; filterJahr "2010" on an empty seed gives p_betrieb.jahr = '2010' when
			// masking leaves the value unchanged.
			if (BasicFunktionBean.isNotEmpty(filterJahr)) {
				if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
					sqlSpecialWhere += " AND ";
				}
				sqlSpecialWhere += DATATABLE + ".jahr = '" + SQLBasicFunktionBean.maskInstrSQL(filterJahr) + "'";
				erweiterungObject.setFilterJahr(filterJahr);
			}

			// Behördennummer
			if (filterBehnr != null) {
				isFirst = true;
				// Empty entries are skipped and the first non-empty one opens the group: seed X
				// with {"A", "", "B"} gives X AND (p_betrieb.behnr = 'A' OR p_betrieb.behnr =
				// 'B'), while an empty array or one with only empty entries appends nothing.
				for (int i = 0; i < filterBehnr.length; i++) {
					if (BasicFunktionBean.isNotEmpty(filterBehnr[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
								sqlSpecialWhere += " AND ";
							}
							sqlSpecialWhere += "(";
							isFirst = false;
						} else sqlSpecialWhere += " OR ";
						sqlSpecialWhere += DATATABLE + ".behnr = '" + SQLBasicFunktionBean.maskInstrSQL(filterBehnr[i]) + "'";
					}
				}
				// Closes the group only if one was opened, keeping the parentheses balanced.
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				// Recorded even when no entry was non-empty and nothing was appended.
				erweiterungObject.setFilterBehnr(filterBehnr);
			}
			// Medium
			if (filterMedium != null) {
				isFirst = true;
				for (int i = 0; i < filterMedium.length; i++) {
					if (BasicFunktionBean.isNotEmpty(filterMedium[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
								sqlSpecialWhere += " AND ";
							}
							sqlSpecialWhere += "(";
							isFirst = false;
						} else sqlSpecialWhere += " OR ";
						// Compared on p_freis rather than DATATABLE, so the statement this
						// fragment ends up in needs p_freis in scope.
						sqlSpecialWhere += "p_freis.medium = '" + SQLBasicFunktionBean.maskInstrSQL(filterMedium[i]) + "'";
					}
				}
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				erweiterungObject.setFilterMedium(filterMedium);
			}

			// Nrprtr
			if (filterNrprtr != null) {
				isFirst = true;
				for (int i = 0; i < filterNrprtr.length; i++) {
					if (BasicFunktionBean.isNotEmpty(filterNrprtr[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
								sqlSpecialWhere += " AND ";
							}
							sqlSpecialWhere += "(";
							isFirst = false;
						} else sqlSpecialWhere += " OR ";
						// Compared on p_taet, which likewise must be in scope where the fragment
						// is used.
						sqlSpecialWhere += "p_taet.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(filterNrprtr[i]) + "'";
					}
				}
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				erweiterungObject.setFilterNrprtr(filterNrprtr);
			}
			
			
			// Jfracht
			if (filterJfracht != null && filterMedium != null) {
				// Runs only when filterMedium is also non-null (an empty medium array is enough);
				// otherwise the Jfracht values are neither applied nor recorded.
				isFirst = true;
				for (int i = 0; i < filterJfracht.length; i++) {
					if (BasicFunktionBean.isNotEmpty(filterJfracht[i])) {
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
								sqlSpecialWhere += " AND ";
							}
							sqlSpecialWhere += "(";
							isFirst = false;
						} else sqlSpecialWhere += " OR ";
						// Each non-empty value adds three comparisons, on freisl, freisw and
						// freisb, all OR-joined inside the one group, so a row matches if any of
						// these columns equals any given value.
						sqlSpecialWhere += DATATABLE + ".freisl = '" + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'" 
								+ " OR " + DATATABLE + ".freisw = '" + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'" 
								+ " OR " + DATATABLE + ".freisb = '" + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'";
					}
				}
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				erweiterungObject.setFilterJfracht(filterJfracht);
			}
			
			// Wenn vorhanden WHERE anhaengen
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
				// A non-empty fragment is passed on with a leading AND; with no permission
				// condition and no filters it stays empty.
				sqlSpecialWhere = " AND " + sqlSpecialWhere;
			}

			try {
				valueOut = xlsReportBean.createXLS(xmlDoc, sqlSpecialSelect, sqlSpecialFrom, sqlSpecialWhere, sqlSpecialOrderby, sqlSpecialGroupby, art, erweiterungObject);
			} catch (HibernateException e) {
				// Both handlers log and rethrow the same exception; the HibernateException handler
				// has to come first, since Java rejects catching a subclass after its superclass.
				log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + valueOut);

			return valueOut;

		} else {
			// Reached when xmlDoc or art is empty or userObject is null.
			log.warn("Methodenparameter xmlDoc (" + xmlDoc + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

}
