/*
 * Produces an XLS report as a byte stream. It checks the inputs, then combines the user's
 * permission restriction with the year, behnr and nrprtr filters into one SQL WHERE fragment. It
 * passes that fragment, together with the XML report description, to
 * XlsHibernateReportBean.createXLS. An AuswertungErweiterungObject travels alongside, carrying the
 * creation time, the user, the export type and whichever filters were given. Only the WHERE
 * fragment is built here; the select, from, order-by and group-by parts stay empty strings.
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
 * Konkrete Bean, welche Auswertungen realisiert
 */
public class AbfallReport implements Serializable {

	// -------------------------------------------------------------------------
	
	/**
	 * The serial version UID of this class. Needed for serialization.
	 */
	private static final long serialVersionUID = 5761110107650866522L;

	// Name der Datentabelle fuer die Filterbedingungen
	public static final String DATATABLE = "p_betrieb";

	private static final Logger log = Logger.getLogger(AbfallReport.class);
	// -------------------------------------------------------------------------
	
	/**
	 * Methode, welche die Auswertung ausfuehrt und das Ergebnis als XLS
	 * ausgibt.
	 *
	 * @param xmlDoc
	 *            Auswertungsbeschreibung als XML-String
	 * @param art
	 *            Export-Art des Dokumentes
	 * @param filterJahr
	 *            Uebergebener Filter Jahr (Filterkriterium)
	 * @param filterBehnr
	 *            Uebergebener Filter BehNr (Filterkriterium)
	 * @param filterNrprtr
	 *            Uebergebener Filter Nr Tr (Filterkriterium)
	 * @param userObject
	 *            Berechtigungsgdaten des Users
	 * @return ByteArrayOutputStream-Object enthält die Auswertung als
	 *         Binaerstream vom Typ xls
	 * @throws ParameterException
	 *             Parameter passen nicht
	 * @throws HibernateException
	 *             Hibernate Persistenzexception
	 * @throws Exception
	 *             allgemeine Exception
	 */

	public ByteArrayOutputStream createXLS(String xmlDoc, String art, String filterJahr, String[] filterBehnr, String[] filterNrprtr, UserObject userObject) throws ParameterException,
			HibernateException, Exception {
		log.debug("Methodenbeginn");
		log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);
		log.debug("Methodenparameter -> art: " + art);
		log.debug("Methodenparameter -> filterJahr: " + filterJahr);
		// Arrays are logged by their type and identity hash, not by their elements.
		log.debug("Methodenparameter -> filterBehnr: " + filterBehnr);
		log.debug("Methodenparameter -> filterNrprtr: " + filterNrprtr);
		log.debug("Methodenparameter -> userObject: " + userObject);
		// An empty art is rejected as well, even though the log line and message below name only
		// xmlDoc and userObject.
		if (BasicFunktionBean.isEmpty(xmlDoc) || BasicFunktionBean.isEmpty(art) || (userObject == null)) {
			log.warn("Methodenparameter xmlDoc (" + xmlDoc + ") oder userObject (" + userObject + ") nicht korrekt");
			throw new ParameterException("Methodenparameter xmlDoc ("+xmlDoc+") oder userObject ("+userObject+") nicht korrekt");
		} else {
			XlsHibernateReportBean xlsReportBean = new XlsHibernateReportBean();
			AuswertungErweiterungObject erweiterungObject = new AuswertungErweiterungObject();
			ByteArrayOutputStream valueOut = null;
			
			String sqlSpecialSelect = "";
			String sqlSpecialFrom = "";
			String sqlSpecialWhere = "";
			String sqlSpecialOrderby = "";
			String sqlSpecialGroupby = "";
			// Set to true before each filter loop and tells whether that loop still has to open
			// its parenthesis.
			boolean isFirst = false;
			
			//userspezifische Daten eintragen
			erweiterungObject.setErzeugungAm(new Date());
			erweiterungObject.setUserObject(userObject);
			erweiterungObject.setArt(art);

			/*
			 * SQL-Query (WHERE-Bedingung muss vorbereitet sein, d.h. wenn direkt
			 * nach diesen Daten noch weitere Filterkriterien folgen, muss bereits
			 * ein AND hier mit aufgenommen werden !)
			 */
			// anfuegen der Berechtigungs-WHERE-Bedingung
			sqlSpecialWhere = SQLBerechtigungBean.whereP_BetriebDatenList(sqlSpecialWhere, DATATABLE, userObject);

			// anfuegen Jahr-WHERE bedingung
			if (BasicFunktionBean.isNotEmpty(filterJahr)) {
				// The joiner is added only when something already precedes it, so at this stage
				// the fragment never begins with AND; the single leading AND is added at the end.
				if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere))
					sqlSpecialWhere += " AND ";
				// The year goes through SQLBasicFunktionBean.maskInstrSQL and is placed between
				// single quotes, so it is compared with p_betrieb.jahr as a string literal.
				sqlSpecialWhere += DATATABLE + ".jahr"
						+ " = '" + SQLBasicFunktionBean.maskInstrSQL(filterJahr) + "'";
				erweiterungObject.setFilterJahr(filterJahr);
			}
			
			// anfuegen filterBehnr-WHERE bedingung
			if (filterBehnr != null) {
				isFirst = true;
				// Empty entries are skipped, and the rest form one parenthesised OR group; for
				// example, {"A", "", "B"} becomes (p_betrieb.behnr = 'A' OR p_betrieb.behnr =
				// 'B').
				for (int i=0; i<filterBehnr.length; i++) {
					if(BasicFunktionBean.isNotEmpty(filterBehnr[i])){
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere))
								sqlSpecialWhere += " AND ";
							sqlSpecialWhere += "(";
							isFirst = false;
						} else {
							sqlSpecialWhere += " OR ";
						}
						sqlSpecialWhere += DATATABLE + ".behnr"
								+ " = '" + SQLBasicFunktionBean.maskInstrSQL(filterBehnr[i]) + "'";
					}
				}
				// If isFirst is still true, no entry was non-empty and no parenthesis was opened,
				// so none is closed. An array holding only empty strings adds nothing to the SQL,
				// yet it is still recorded as a filter below.
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				erweiterungObject.setFilterBehnr(filterBehnr);
			}

			// anfuegen filterNrprtr-WHERE bedingung
			if (filterNrprtr != null) {
				isFirst = true;
				for (int i=0; i<filterNrprtr.length; i++) {
					if(BasicFunktionBean.isNotEmpty(filterNrprtr[i])){
						if (isFirst) {
							if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere))
								sqlSpecialWhere += " AND ";
							sqlSpecialWhere += "(";
							isFirst = false;
						} else {
							sqlSpecialWhere += " OR ";
						}
						// This group compares p_taet.nrprtr instead of a DATATABLE column, and
						// p_taet is not added to sqlSpecialFrom, which stays empty.
						sqlSpecialWhere += "p_taet" + ".nrprtr"
								+ " = '" + SQLBasicFunktionBean.maskInstrSQL(filterNrprtr[i]) + "'";
					}
				}
				if (!isFirst) {
					sqlSpecialWhere += ")";
				}
				erweiterungObject.setFilterNrprtr(filterNrprtr);
			}

			// One leading AND lets the fragment be appended after existing conditions. For
			// example, with an empty permission clause, filterJahr "J" and filterBehnr {"A"}, the
			// result is " AND p_betrieb.jahr = 'J' AND (p_betrieb.behnr = 'A')". With no filters
			// and an empty permission clause it stays empty.
			if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere))
				sqlSpecialWhere = " AND " + sqlSpecialWhere;

			try {
				// The report bean receives all six SQL parts, the export type and the collected
				// metadata, and its result is returned unchanged.
				valueOut = xlsReportBean.createXLS(xmlDoc, sqlSpecialSelect, sqlSpecialFrom, sqlSpecialWhere, sqlSpecialOrderby, sqlSpecialGroupby, art, erweiterungObject);
			} catch (HibernateException e) {
				// The exception is logged and rethrown unchanged. This catch must stay ahead of
				// the general one, because after it the compiler rejects it as unreachable.
				log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			} catch (Exception e) {
				// Any other failure is also logged and rethrown as is, so callers see the original
				// exception.
				log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
				throw e;
			}
			log.debug("R\u00fcckgabeparameter <- " + valueOut);
			return valueOut;
		}
	}
	// -------------------------------------------------------------------------
}
