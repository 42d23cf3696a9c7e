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
 * Bietet Methoden zur Generierung von 'Schadstoff-Freisetzung'-Reports.
 *
 */
public class SchadstoffPFreisReport implements Serializable {
    /**
     * @serial
     */
    private static final long serialVersionUID = -8549019980619993982L;

    /**
     * Standard-Logger
     */
    private static final Logger log = Logger.getLogger(SchadstoffPFreisReport.class);

    /**
     * Name der Tabelle, die in der Auswertung verwendet wird.
     */
    public static final String DATATABLE = "p_betrieb";

    /**
     * Erzeugt für einen 'Schadstoff-Freisetzung'-Report das XLS-Dokument.
     * @param xmlDoc XML-Dokument, das mit dem Report verknüpft ist.
     * @param art Art der Erzeugung
     * @param filterJahr Filter-Wert für Jahr (wird ignoriert, falls null oder leer).
     * @param filterBehnr Filter-Wert für den Behörden-Nummer (wird ignoriert, falls null).
     * @param filterMedium Filter-Wert für Medium (wird ignoriert, falls null).
     * @param filterStoffnr Filter-Wert für Stoff-Nr. (wird ignoriert, falls null).
     * @param filterJfracht Filter-Wert für Jahresfracht (wird ignoriert, falls null oder filterMedium null)
     * @param userObject Angaben zum angemeldeten Benutzer
     * @return Liefert einen ByteArrayOutputStream zurück, der den erzeugten XLS-Report enthält.
     * @throws ParameterException
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public ByteArrayOutputStream createXLS(String xmlDoc, String art, String filterJahr, String[] filterBehnr,
            String[] filterMedium, String[] filterStoffnr, String[] filterJfracht, UserObject userObject)
            throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);
        log.debug("Methodenparameter -> art: " + art);
        log.debug("Methodenparameter -> filterJahr: " + filterJahr);
        log.debug("Methodenparameter -> filterBehnr: " + filterBehnr);
        log.debug("Methodenparameter -> filterMedium: " + filterMedium);
        log.debug("Methodenparameter -> filterStoffnr: " + filterStoffnr);
        log.debug("Methodenparameter -> filterJfracht: " + filterJfracht);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Abbruch bei fehlenden Parametern
        if (BasicFunktionBean.isEmpty(xmlDoc)
                // XML-Dokument ist notwendig
                || BasicFunktionBean.isEmpty(art)
                // Art der Erzeugung ist notwendig
                || (userObject == null)) {
            // userObject ist notwendig
            log.warn("Methodenparameter xmlDoc (" + xmlDoc + ") oder userObject (" + userObject + ") nicht korrekt");
            // Art is also required. An empty xmlDoc or art, or a null userObject, stops the method
            // before any SQL is built.
            throw new ParameterException("Methodenparameter xmlDoc (" + xmlDoc + ") oder userObject (" + userObject
                    + ") nicht korrekt");
        }

        // Erzeugen eines Report-Beans
        XlsHibernateReportBean xlsReportBean = new XlsHibernateReportBean();

        // Erzeugen des Erweiterungs-Objects (enthält Informationen über die zur Generierung des XLS-Reports verwendeten
        // Parameter)
        AuswertungErweiterungObject erweiterungObject = new AuswertungErweiterungObject();

        ByteArrayOutputStream valueOut = null;

        // Only the WHERE fragment ever gets content. The other SQL parts are passed to the report
        // bean as empty strings.
        String sqlSpecialSelect = "";
        String sqlSpecialFrom = "";
        String sqlSpecialWhere = "";
        String sqlSpecialOrderby = "";
        String sqlSpecialGroupby = "";

        // Records whether the current filter array has written its first comparison yet. Each
        // filter block resets it to true.
        boolean isFirst = false;

        // Setzen der allgemeinen Erweiterungskriterien
        erweiterungObject.setErzeugungAm(new Date());
        erweiterungObject.setUserObject(userObject);
        erweiterungObject.setArt(art);

        // Anpassen der WHERE-Klausel entsprechend der Berechtigungen
        sqlSpecialWhere = SQLBerechtigungBean.whereP_BetriebDatenList(sqlSpecialWhere, DATATABLE, userObject);

        // Anpassen der WHERE-Klausel an den Filter für Jahr
        if (BasicFunktionBean.isNotEmpty(filterJahr)) {
            // The permission clause is built first, so a non-empty result needs " AND " before the
            // year condition.
            if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
                sqlSpecialWhere += " AND ";
            }
            // Every filter value goes through maskInstrSQL before it is placed between single
            // quotes.
            sqlSpecialWhere += DATATABLE + ".jahr = '" + SQLBasicFunktionBean.maskInstrSQL(filterJahr) + "'";

            erweiterungObject.setFilterJahr(filterJahr);
        }

        // Anpassen der WHERE-Klausel an den Filter für Behnr
        if (filterBehnr != null) {
            // Stays true if the array is empty or holds only empty strings. In that case no
            // parentheses and no condition are written for this filter.
            isFirst = true;
            for (int i = 0; i < filterBehnr.length; i++) {
                if (BasicFunktionBean.isNotEmpty(filterBehnr[i])) {
                    if (isFirst) {
                        if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
                            sqlSpecialWhere += " AND ";
                        }
                        // The opening parenthesis groups this filter's OR chain, so the chain
                        // combines with the earlier conditions by AND.
                        sqlSpecialWhere += "(";
                        isFirst = false;
                    } else {
                        sqlSpecialWhere += " OR ";
                    }

                    sqlSpecialWhere += DATATABLE + ".behnr = '" + SQLBasicFunktionBean.maskInstrSQL(filterBehnr[i])
                            + "'";
                }
            }

            // Closes only when an opening parenthesis was written, i.e. at least one non-empty
            // value was added.
            if (!isFirst) {
                sqlSpecialWhere += ")";
            }

            // The array is recorded in the extension object even when it added no condition.
            erweiterungObject.setFilterBehnr(filterBehnr);
        }

        // Anpassen der WHERE-Klausel an den Filter für Medium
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
                    } else {
                        sqlSpecialWhere += " OR ";
                    }

                    // The column is qualified with p_freis, not DATATABLE, so the query taken from
                    // xmlDoc must have p_freis in scope. The same holds for the Stoffnr filter
                    // below.
                    sqlSpecialWhere += "p_freis.medium = '" + SQLBasicFunktionBean.maskInstrSQL(filterMedium[i])
                            + "'";
                }
            }

            if (!isFirst) {
                sqlSpecialWhere += ")";
            }

            erweiterungObject.setFilterMedium(filterMedium);
        }

        // Anpassen der WHERE-Klausel an den Filter für Stoffnr
        if (filterStoffnr != null) {
            isFirst = true;
            for (int i = 0; i < filterStoffnr.length; i++) {
                if (BasicFunktionBean.isNotEmpty(filterStoffnr[i])) {
                    if (isFirst) {
                        if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
                            sqlSpecialWhere += " AND ";
                        }
                        sqlSpecialWhere += "(";
                        isFirst = false;
                    } else {
                        sqlSpecialWhere += " OR ";
                    }

                    sqlSpecialWhere += "p_freis.stoffnr = '"
                            + SQLBasicFunktionBean.maskInstrSQL(filterStoffnr[i]) + "'";
                }
            }

            if (!isFirst) {
                sqlSpecialWhere += ")";
            }

            erweiterungObject.setFilterStoffnr(filterStoffnr);
        }

        // Anpassen der WHERE-Klausel an den Filter für Jahresfracht
        if ((filterJfracht != null) && (filterMedium != null)) {
            // This block runs only when filterMedium is also non-null. Otherwise filterJfracht
            // adds no condition and is not recorded, even if it holds values.
            isFirst = true;
            for (int i = 0; i < filterJfracht.length; i++) {
                if (BasicFunktionBean.isNotEmpty(filterJfracht[i])) {
                    if (isFirst) {
                        if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
                            sqlSpecialWhere += " AND ";
                        }
                        sqlSpecialWhere += "(";
                        isFirst = false;
                    } else {
                        sqlSpecialWhere += " OR ";
                    }

                    // Each value yields three comparisons, on freisl, freisw and freisb, joined by
                    // OR. Successive values are joined by OR as well, all inside one group.
                    // Example for {"X"}: "(p_betrieb.freisl = 'X' OR p_betrieb.freisw = 'X' OR
                    // p_betrieb.freisb = 'X')".
                    sqlSpecialWhere += DATATABLE + ".freisl = '"
                            + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'" + " OR " + DATATABLE
                            + ".freisw = '" + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'" + " OR "
                            + DATATABLE + ".freisb = '" + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'";
                }
            }

            if (!isFirst) {
                // Closes only when an opening parenthesis was written. An array of only empty
                // strings leaves the fragment unchanged.
                sqlSpecialWhere += ")";
            }

            erweiterungObject.setFilterJfracht(filterJfracht);
        }

        // Anpassen der WHERE-Klausel
        if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
            // Example, assuming an empty permission clause and that maskInstrSQL leaves these
            // values unchanged: filterJahr "2010" and filterMedium {"L"} give " AND p_betrieb.jahr
            // = '2010' AND (p_freis.medium = 'L')". The leading AND lets the fragment follow an
            // existing condition.
            sqlSpecialWhere = " AND " + sqlSpecialWhere;
        }

        try {
            // Generieren des XLS-Reports
            valueOut = xlsReportBean.createXLS(xmlDoc, sqlSpecialSelect, sqlSpecialFrom, sqlSpecialWhere,
                    sqlSpecialOrderby, sqlSpecialGroupby, art, erweiterungObject);
        } catch (HibernateException e) {
            // HibernateException must be caught before Exception, because the reverse order does
            // not compile. Both branches only log and rethrow the same exception.
            log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        } catch (Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }
}
