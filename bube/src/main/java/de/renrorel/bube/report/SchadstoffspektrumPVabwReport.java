/*
 * Builds an extra WHERE fragment for a spreadsheet report over p_betrieb and passes it to
 * XlsHibernateReportBean, returning the generated bytes. createXLS seeds the fragment from the
 * user's permission condition. It then appends, in order, a year condition and parenthesised OR
 * groups for behnr, p_taet.nrprtr and p_betrieb.verbw, each joined with AND. The applied filters,
 * creation time, user and type are recorded on an AuswertungErweiterungObject that accompanies the
 * SQL.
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

public class SchadstoffspektrumPVabwReport implements Serializable {

	private static final long serialVersionUID = -7721084124439084747L;
	private static final Logger log = Logger.getLogger(SchadstoffspektrumPVabwReport.class);
	/**
	 * Prefix for the jahr, behnr and verbw conditions and the table given to the permission check;
	 * nrprtr is compared on p_taet instead.
	 */
	public static final String DATATABLE = "p_betrieb";

	public ByteArrayOutputStream createXLS(String xmlDoc, String art, String filterJahr, String[] filterBehnr, 
			String[] filterNrprtr, String[] filterJfracht,
			UserObject userObject) throws ParameterException, HibernateException, Exception {

		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);
		log.debug("Methodenparameter -> art: " + art);
		log.debug("Methodenparameter -> filterJahr: " + filterJahr);
		log.debug("Methodenparameter -> filterBehnr: " + filterBehnr);
		log.debug("Methodenparameter -> filterNrprtr: " + filterNrprtr);
		log.debug("Methodenparameter -> filterJfracht: " + filterJfracht);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// xmlDoc and art must be non-empty and userObject non-null; otherwise nothing is built and
		// ParameterException is thrown.
		if (!BasicFunktionBean.isEmpty(xmlDoc) && !BasicFunktionBean.isEmpty(art) && userObject != null) {

			XlsHibernateReportBean xlsReportBean = new XlsHibernateReportBean();
			AuswertungErweiterungObject erweiterungObject = new AuswertungErweiterungObject();
			ByteArrayOutputStream valueOut = null;

			String sqlSpecialSelect = "";
			String sqlSpecialFrom = "";
			String sqlSpecialWhere = "";
			String sqlSpecialOrderby = "";
			String sqlSpecialGroupby = "";
			// Reused by each filter block, which resets it; false at a block's end means a
			// parenthesis was opened and must be closed.
			boolean isFirst = false;

			erweiterungObject.setErzeugungAm(new Date());
			erweiterungObject.setUserObject(userObject);

			erweiterungObject.setArt(art);

			// Sonderberechtigung prüfen
			sqlSpecialWhere = SQLBerechtigungBean.whereP_BetriebDatenList(sqlSpecialWhere, DATATABLE, userObject);

			// AND is inserted only if the permission seed is non-empty; the year is masked and
			// quoted as a string literal.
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
				// Blank entries are skipped: on an empty seed {"", "7"} gives (p_betrieb.behnr =
				// '7') with no leading AND.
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
				// Closes the group only if at least one entry opened it.
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				erweiterungObject.setFilterBehnr(filterBehnr);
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
						// p_taet must be in scope in the statement that receives this fragment.
						sqlSpecialWhere += "p_taet.nrprtr = '" + SQLBasicFunktionBean.maskInstrSQL(filterNrprtr[i]) + "'";
					}
				}
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				erweiterungObject.setFilterNrprtr(filterNrprtr);
			}
			
			
			// Jfracht
			if (filterJfracht != null) {
				// Depends only on filterJfracht; each non-empty value is a single verbw
				// comparison, so {"1", "2"} becomes (p_betrieb.verbw = '1' OR p_betrieb.verbw =
				// '2').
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
						sqlSpecialWhere += DATATABLE + ".verbw = '" + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'";
					}
				}
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				// Stored even if every entry was empty and no condition was added.
				erweiterungObject.setFilterJfracht(filterJfracht);
			}
			
			
			// Wenn vorhanden WHERE anhaengen
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
				// The finished fragment is passed with a leading AND, or as an empty string when
				// nothing was collected.
				sqlSpecialWhere = " AND " + sqlSpecialWhere;
			}

			try {
				valueOut = xlsReportBean.createXLS(xmlDoc, sqlSpecialSelect, sqlSpecialFrom, sqlSpecialWhere, sqlSpecialOrderby, sqlSpecialGroupby, art, erweiterungObject);
			} catch (HibernateException e) {
				// Logs, then rethrows the original exception; this handler must precede the
				// general Exception handler for the code to compile.
				log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception ex) {
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
				throw ex;
			}

			log.debug("Rückgabeparameter <- " + valueOut);

			return valueOut;

		} else {
			// Any missing parameter, including an empty art, ends here.
			log.warn("Methodenparameter xmlDoc (" + xmlDoc + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc + ") oder userObject (" + userObject + ") nicht korrekt");
		}
	}

}
