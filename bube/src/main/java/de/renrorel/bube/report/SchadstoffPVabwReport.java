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
 * Bietet Methoden zur Generierung von 'Schadstoff-Abwasser'-Reports.
 *
 */
public class SchadstoffPVabwReport implements Serializable {
    /**
     * @serial
     */
    private static final long serialVersionUID = -2377460397421397831L;

    /**
     * Standard-Logger
     */
    private static final Logger log = Logger.getLogger(SchadstoffPVabwReport.class);

    /**
     * Name der Tabelle, die in der Auswertung verwendet wird.
     */
    public static final String DATATABLE = "p_betrieb";

    /**
     * Erzeugt für einen 'Schadstoff-Abwasser'-Report das XLS-Dokument.
     * @param xmlDoc XML-Dokument, das mit dem Report verknüpft ist.
     * @param art Art der Erzeugung
     * @param filterJahr Filter-Wert für Jahr (wird ignoriert, falls null oder leer).
     * @param filterBehnr Filter-Wert für den Behörden-Nummer (wird ignoriert, falls null).
     * @param filterStoffnr Filter-Wert für Stoff-Nr. (wird ignoriert, falls null).
     * @param filterJfracht Filter-Wert für Jahresfracht (wird ignoriert, falls null).
     * @param userObject Angaben zum angemeldeten Benutzer
     * @return Liefert einen ByteArrayOutputStream zurück, der den erzeugten XLS-Report enthält.
     * @throws ParameterException
     * @throws HibernateException Hibernate-Fehler
     * @throws Exception sonstiger Fehler
     */
    public ByteArrayOutputStream createXLS(String xmlDoc, String art, String filterJahr, String[] filterBehnr,
            String[] filterStoffnr, String[] filterJfracht, UserObject userObject) throws ParameterException,
            HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> xmlDoc: " + xmlDoc);
        log.debug("Methodenparameter -> art: " + art);
        log.debug("Methodenparameter -> filterJahr: " + filterJahr);
        log.debug("Methodenparameter -> filterBehnr: " + filterBehnr);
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

                    // The column is qualified with p_vabw, not DATATABLE, so the query taken from
                    // xmlDoc must have p_vabw in scope.
                    sqlSpecialWhere += "p_vabw.stoffnr = '"
                            + SQLBasicFunktionBean.maskInstrSQL(filterStoffnr[i]) + "'";
                }
            }

            if (!isFirst) {
                sqlSpecialWhere += ")";
            }

            erweiterungObject.setFilterStoffnr(filterStoffnr);
        }

        // Anpassen der WHERE-Klausel an den Filter für Jahresfracht
        if (filterJfracht != null) {
            // This filter depends on no other filter. Each value compares only DATATABLE.verbw.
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

                    // Example for {"5", "7"}, assuming maskInstrSQL leaves them unchanged:
                    // "(p_betrieb.verbw = '5' OR p_betrieb.verbw = '7')".
                    sqlSpecialWhere += DATATABLE + ".verbw = '"
                            + SQLBasicFunktionBean.maskInstrSQL(filterJfracht[i]) + "'";
                }
            }

            if (!isFirst) {
                sqlSpecialWhere += ")";
            }

            erweiterungObject.setFilterJfracht(filterJfracht);
        }

        // Anpassen der WHERE-Klausel
        if (BasicFunktionBean.isNotEmpty(sqlSpecialWhere)) {
            // The leading AND lets the fragment follow an existing condition. With no permission
            // clause and no filters the fragment stays empty and adds nothing.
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
