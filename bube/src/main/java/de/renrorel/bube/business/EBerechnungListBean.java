/*
 * Loads a list of calculated result rows for the selected year, region and user, and keeps the
 * list as an array for paged display and in-memory sorting. The public loadListe opens a Hibernate
 * session and transaction, and the private overload builds one native SQL query over r1310 with
 * many permission-filtered LEFT OUTER JOINs. For each row it derives a heating value, an efaktor,
 * the largest abgrad value and PM shares, and passes them to CalcBean for a total, a mass flow and
 * a concentration. The resulting array, the sort fields and length are state shared with
 * NaviTableBase paging, getListeNavi and sort, so a load must come first.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBerechnungCalcListObject;
import de.renrorel.bube.object.EBerechnungCalcObject;
import de.renrorel.bube.object.EBerechnungListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EBerechnungListComparator;
import de.renrorel.bube.util.CalcBean;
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
 * Bean mit Methoden zum Bef&uuml;llen der Datenliste-Struktur (NaviTableBase) f&uuml;r den Bereich Berechnung.
 *
 */
public class EBerechnungListBean extends NaviTableBase implements Serializable {

    private static final long serialVersionUID = 8734069655569860275L;

    /** Logger f&uuml;r diese Klasse */
    private static final Logger log = Logger.getLogger(EBerechnungListBean.class);

    /** Datenbank-Logger */
    private static final Logger database = Logger.getLogger("database");

    /** Key der Klasse */
    public static final String CLASS_KEY = "EBerechnungListBean";

    /** Name der Datentabelle */
    public static final String DATATABLE = "r1310";

    /** Array aus Objekten der Liste */
    private EBerechnungListObject[] list = new EBerechnungListObject[0];

    /** Listenanzahl der angezeigten Treffer */
    private int length = 0;

    /** Sortierwert/-spalte */
    private String sortierSpalte = null;

    /** Richtung des Sortierwertes/-spalte */
    private String sortierRichtg = null;

    /**
     * Liefert ein EBerechnungListObject zur&uuml;ck.
     * 
     * @param pos Integer-Wert der Position
     * @return EBerechnungListObject
     */
    public EBerechnungListObject getListe(int pos) {
        // Any position outside 0..list.length-1, including negatives, yields null instead of an
        // exception, so callers must check the result; for a list of 5 entries, pos 5 returns
        // null.
        if (pos >= 0 && pos < list.length) {
            return list[pos];
        } else {
            return null;
        }
    }

    /**
     * Setzt ein bestimmtes EBerechnungListObject der Liste.
     * 
     * @param pos Integer-Wert der Position
     * @param exportObject EBerechnungListObject
     */
    public void setListe(int pos, EBerechnungListObject exportObject) {
        // An out-of-range position is ignored silently, so this can only replace existing entries
        // and never grows the array.
        if (pos >= 0 && pos < list.length) {
            list[pos] = exportObject;
        }
    }

    /**
     * Liefert alle EBerechnungListObject's der Liste zur&uuml;ck.
     * 
     * @return EBerechnungListObject[] Array von EBerechnungListObject's
     */
    public EBerechnungListObject[] getListe() {
        // Returns the bean's own array, not a copy, so changes made by the caller show up in
        // getListeNavi and sort.
        return list;
    }

    /**
     * Setzt alle EBerechnungListObject's der Liste.
     * 
     * @param list EBerechnungListObject[] Array von EBerechnungListObject's
     */
    public void setListe(EBerechnungListObject[] list) {
        // Replaces the loaded data by reference without touching length or the sort fields, so a
        // later getListeNavi pages over this array with the previous navigation settings.
        this.list = list;
    }

    /**
     * Befuellt diese Klasse ausschlie&szlig;lich mit den dazugehoerigen Daten, wenn sie noch nicht geladen wurden.
     * 
     * @param jahr String
     * @param land String
     * @param calcObject EBerechnungCalcObject
     * @param calcListObjects EBerechnungCalcListObject[] Array von EBerechnungCalcListObject's
     * @param sortierSpalte String
     * @param sortierRichtg String
     * @param userObject UserObject
     * @throws ParameterException, HibernateException, Exception
     */
    public void reloadListe(String jahr, String land, EBerechnungCalcObject calcObject, EBerechnungCalcListObject[] calcListObjects,
        String sortierSpalte, String sortierRichtg, UserObject userObject) throws ParameterException, HibernateException, Exception {
        // Loads only when nothing is loaded yet; once rows exist, all arguments are ignored. A
        // load that found no rows leaves an empty array, so the next call runs the query again.
        if (list == null || list.length <= 0) {
            loadListe(jahr, land, calcObject, calcListObjects, sortierSpalte, sortierRichtg, userObject);
        }
    }

    /**
     * Befuellt diese Klasse mit den dazugehoerigen Daten.
     * 
     * @param jahr String
     * @param land String
     * @param calcObject EBerechnungCalcObject
     * @param calcListObjects EBerechnungCalcListObject[] Array von EBerechnungCalcListObject's
     * @param sortierSpalte String
     * @param sortierRichtg String
     * @param userObject UserObject
     */
    public void loadListe(String jahr, String land, EBerechnungCalcObject calcObject, EBerechnungCalcListObject[] calcListObjects,
        String sortierSpalte, String sortierRichtg, UserObject userObject) throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);

        // Only jahr, calcObject and userObject are checked here; land, calcListObjects and the
        // sort arguments may still be null and are checked or handled by the private overload.
        if (BasicFunktionBean.isEmpty(jahr) || calcObject == null || userObject == null) {
            log.warn("Methodenparameter jahr (" + jahr + "), calcObject (" + calcObject + ") oder userObject (" + userObject + ") nicht korrekt");

            throw new ParameterException("Methodenparameter jahr (" + jahr + "), calcObject (" + calcObject + ") oder userObject (" + userObject
                + ") nicht korrekt");
        }

        // Declared before the try blocks so that the later catch and finally blocks can roll back
        // and close them.
        Session sess = null;
        Transaction trx = null;

        try {
            database.info("Beginn der Datenbank-Transaktion");

            // A session is obtained on every call and closed in the finally block further down, so
            // no session outlives this method.
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        try {
            // All query and calculation work runs in the private overload inside this one
            // transaction; the transaction only wraps a read, and the commit ends it.
            loadListe(jahr, land, calcObject, calcListObjects, sortierSpalte, sortierRichtg, userObject, sess);

			// The configuration flag chooses whether to commit the session's current transaction
			// or the one saved in trx; both branches must stay in step with the rollback code
			// below.
			if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
				sess.getTransaction().commit();
			} else {
				trx.commit();
			}
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Rolls back with the same flag-dependent choice as the commit; if the rollback itself
            // fails, that exception is rethrown and replaces the original HibernateException.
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
            // The original HibernateException is rethrown after a successful rollback, so callers
            // see the cause and not a wrapped error.
            throw e;
        } catch (Exception ex) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            // Same rollback as for HibernateException, used for all other exceptions, including a
            // ParameterException from argument or sort checks in the private overload.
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
            throw ex;
        } finally {
            // Runs after success and after failure; an exception from close is rethrown and takes
            // the place of any exception already on its way out of this method.
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e) {
                    database.error("Session konnte nicht geschlossen werden (" + e + ")");
                    throw e;
                }
            }
        }
        // Reached only when loading, commit and close all succeeded.
        log.debug("Methodenende");
    }

    /**
     * Befuellt diese Klasse mit den dazugehoerigen Daten.
     * 
     * @param jahr String
     * @param land String
     * @param calcObject EBerechnungCalcObject
     * @param calcListObjects EBerechnungCalcListObject[] Array von EBerechnungCalcListObject's
     * @param sortierSpalte String
     * @param sortierRichtg String
     * @param userObject UserObject
     * @param sess Session
     */
    private void loadListe(String jahr, String land, EBerechnungCalcObject calcObject, EBerechnungCalcListObject[] calcListObjects,
        String sortierSpalte, String sortierRichtg, UserObject userObject, Session sess) throws ParameterException, HibernateException, Exception {
        // Expects an open session whose transaction and closing belong to the caller; this method
        // never commits, rolls back or closes it.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // A null session is rejected here as well, because the query and createR1310WhereString
        // both use it.
        if (BasicFunktionBean.isEmpty(jahr) || calcObject == null || userObject == null || sess == null) {
            log.warn("Methodenparameter jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess
                + ") nicht korrekt");

            throw new ParameterException("Methodenparameter jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject
                + ") oder sess (" + sess + ") nicht korrekt");
        }

        // The sort column is concatenated unquoted into the ORDER BY clause, so it must be one of
        // the columns in EBerechnungListComparator.SORTCOLS before the query is built.
        if (!SQLBasicFunktionBean.checkDBSort(EBerechnungListComparator.SORTCOLS, sortierSpalte)) {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        }

        // sortierRichtg darf nur 'ASC' oder 'DESC' enthalten
        if (BasicFunktionBean.isEmpty(sortierRichtg) || (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg))) {
            // Direction is concatenated unquoted as well; anything except exactly "ASC" or "DESC"
            // (case-sensitive, so "asc" fails) stops the load.
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }

        // The order of these aliases matches the addScalar calls and thereby fixes the obj[]
        // indices used below: 0 stoffnr, 4 efaktor, 7 to 9 r1313 abgrad, 10 to 12 r1314 abgrad, 13
        // bezugsheizwert, 14 to 22 r3008 values, 23 verwend; inserting a column shifts all later
        // indices.
        String select = "" + "r1312.stoffnr AS stoffnr, " + "r3001.ktext AS stoffnrktext, " + "r1312.aggrnr AS aggrnr, " + "r3010.ktext AS aggrnrktext, "
            + "r1312.efaktor AS efaktor, " + "r1312.ermartkm AS ermartkm, " + "r1201.ktext AS ermartkmktext, "
            + "r1313_agrnr1.abgrad AS r1313_agrnr1_abgrad, " + "r1313_agrnr2.abgrad AS r1313_agrnr2_abgrad, "
            + "r1313_agrnr3.abgrad AS r1313_agrnr3_abgrad, " + "r1314_agrnr1.abgrad AS r1314_agrnr1_abgrad, "
            + "r1314_agrnr2.abgrad AS r1314_agrnr2_abgrad, " + "r1314_agrnr3.abgrad AS r1314_agrnr3_abgrad, " + "r3005.heizwert AS bezugsheizwert, "
            + "r3008_agrnr1.fpm10 AS r3008_agrnr1_fpm10, " + "r3008_agrnr1.fpm25 AS r3008_agrnr1_fpm25, " + "r3008_agrnr1.fpm01 AS r3008_agrnr1_fpm01, "
            + "r3008_agrnr2.fpm10 AS r3008_agrnr2_fpm10, " + "r3008_agrnr2.fpm25 AS r3008_agrnr2_fpm25, " + "r3008_agrnr2.fpm01 AS r3008_agrnr2_fpm01, "
            + "r3008_agrnr3.fpm10 AS r3008_agrnr3_fpm10, " + "r3008_agrnr3.fpm25 AS r3008_agrnr3_fpm25, " + "r3008_agrnr3.fpm01 AS r3008_agrnr3_fpm01, "
            + "r1310.verwend AS verwend";

        // Only the base table name is used; the r1312 join condition is repeated in the WHERE part
        // below.
        String from = DATATABLE;

        // Every joined table gets its ON condition wrapped by whereReferenzDefault with jahr, land
        // and userObject. r1313, r1314 and r3008 are each joined three times under separate
        // aliases, one per agrnr value of calcObject; these values go through maskInstrSQL and are
        // then embedded in single quotes.
        String join = new StringBuilder()
            .append("LEFT OUTER JOIN ").append("r1312").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault("r1310.refspekt = " + "r1312.efspektr", "r1312", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r3001").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault("r1312.stoffnr = " + "r3001.schl", "r3001", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r3010").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault("r1312.aggrnr = " + "r3010.schl", "r3010", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r1201").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault("r1312.ermartkm = " + "r1201.schl", "r1201", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r1313").append(" r1313_agrnr1").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r1313_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1()) + "' AND " +
                "r1312.aggrnr = r1313_agrnr1.aggrnr AND " +
                "r1312.stoffnr = r1313_agrnr1.stoffnr", "r1313_agrnr1", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r1313").append(" r1313_agrnr2").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r1313_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2()) + "' AND " +
                "r1312.aggrnr = r1313_agrnr2.aggrnr AND " +
                "r1312.stoffnr = r1313_agrnr2.stoffnr", "r1313_agrnr2", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r1313").append(" r1313_agrnr3").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r1313_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3()) + "' AND " +
                "r1312.aggrnr = r1313_agrnr3.aggrnr AND " +
                "r1312.stoffnr = r1313_agrnr3.stoffnr", "r1313_agrnr3", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r1314").append(" r1314_agrnr1").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r1314_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1()) + "' AND " +
                "r1312.aggrnr = r1314_agrnr1.aggrnr", "r1314_agrnr1", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r1314").append(" r1314_agrnr2").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r1314_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2()) + "' AND " +
                "r1312.aggrnr = r1314_agrnr2.aggrnr", "r1314_agrnr2", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r1314").append(" r1314_agrnr3").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r1314_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3()) + "' AND " +
                "r1312.aggrnr = r1314_agrnr3.aggrnr", "r1314_agrnr3", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r3005").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault("r1310.stoffnr = " + "r3005.schl", "r3005", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r3008").append(" r3008_agrnr1").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r3008_agrnr1.schl = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1()) + "'", "r3008_agrnr1", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r3008").append(" r3008_agrnr2").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r3008_agrnr2.schl = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2()) + "'", "r3008_agrnr2", jahr, land, userObject))
            .append(" ")
            .append("LEFT OUTER JOIN ").append("r3008").append(" r3008_agrnr3").append(" ON ")
            .append(SQLBerechtigungBean.whereReferenzDefault(
                "r3008_agrnr3.schl = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3()) + "'", "r3008_agrnr3", jahr, land, userObject))
            .toString();

        String where = ""; // nicht null, da der Where-Teil schrittweise mit " AND " angehaengt wird

        // Receives the filter built from the selection fields of calcObject before it is appended
        // to where.
        String whereTemp = "";

        String query = null;

        double calcEinsatzmenge = 0;     // wird zum Berechnen der Einsatzmenge verwendet
        boolean isEinsatzmenge = false;  // wird zum Berechnen der Einsatzmenge verwendet
        int calcHeizwert = 0;            // wird zum Berechnen des unteren Heizwertes verwendet
        double calcBezugsheizwert = 0;   // Bezugsheizwert aus r3005, sonst Heizwert
        double calcEfaktor = 0;          // wird zum Berechnen des Emissionsfaktors verwendet
        double calcAbgrad = 0;           // wird zum Berechnen des Abgastemperaturfaktors verwendet
        boolean isAbgrad = false;        // wird zum Berechnen des Abgastemperaturfaktors verwendet
        double calcSO2 = 0;              // wird zum Berechnen des SO2-Faktors verwendet
        boolean isSO2 = false;           // wird zum Berechnen des SO2-Faktors verwendet
        double calcCO2 = 0;              // wird zum Berechnen des CO2-Faktors verwendet
        boolean isCO2 = false;           // wird zum Berechnen des CO2-Faktors verwendet
        boolean isVerbrannterBrennstoff = false; // wird zum Berechnen der Gesamtemissionsmenge verwendet
        double calcGesamt = 0;           // wird zum Berechnen der Gesamtemissionsmenge verwendet
        double calcMstrom = 0;           // wird zum Berechnen des Massenstroms verwendet
        double calcKonz = 0;             // wird zum Berechnen der Konzentration verwendet
        double calcGdauer = 0;           // wird zum Berechnen des Massenstroms verwendet
        double calcAbgasvol = 0;         // wird zum Berechnen der Konzentration verwendet
        BigDecimal calcPm10ant = null;    // wird zum Berechnen des PM10-Anteils verwendet, Standardwert = 35
        BigDecimal calcPm25ant = null;    // wird zum Berechnen des PM2,5-Anteils verwendet, Standardwert = 10
        BigDecimal calcPm01ant = null;    // wird zum Berechnen des PM0,1-Anteils verwendet
        String calcPm10ea = null;        // wird zum Anzeigen der PM10- bzw. PM2,5- bzw. PM0,1-Anteile benötigt
        String calcPm25ea = null;        // wird zum Anzeigen der PM10- bzw. PM2,5- bzw. PM0,1-Anteile benötigt
        String calcPm01ea = null;        // wird zum Anzeigen der PM10- bzw. PM2,5- bzw. PM0,1-Anteile benötigt
        BigDecimal efaktorAngepasst = null; // angepasster Emissionsfaktor aus calcListObjects
        String phase = null;
        boolean showEfaktor = true;

        // Used here only to build the r1310 filter condition.
        ListboxBean listboxBean = new ListboxBean();

        // Abfrage von Daten aus den Datentabellen je nach Berechtigung
        if (BasicFunktionBean.isNotEmpty(where)) {
            where = where + " AND ";
        }
        where = where + SQLBerechtigungBean.whereReferenzDefault(null, DATATABLE, jahr, land, userObject);

        // The filter is built from the stoffnr, verwend, nr4bv, nrbeart and nrbetyp selections of
        // calcObject; the session is passed on to the ListboxBean.
        whereTemp = listboxBean.createR1310WhereString(calcObject.getS_stoffnr(), true, calcObject.getS_verwend(), true, calcObject.getS_nr4bv(), true,
            calcObject.getS_nrbeart(), true, calcObject.getS_nrbetyp(), true, false, userObject, jahr, land, sess);
        if (BasicFunktionBean.isNotEmpty(where)) {
            where = where + " AND ";
        }
        where = where + whereTemp;

        // This condition in WHERE drops r1310 rows without a matching r1312 row, even though r1312
        // is joined with LEFT OUTER JOIN.
        if (BasicFunktionBean.isNotEmpty(where)) {
            where = where + " AND ";
        }
        where = where + "r1310" + ".refspekt = r1312.efspektr";

        // Collects one result object per usable row and is turned into the list array after the
        // loop.
        Vector vec = new Vector(1, 1);

        List listItemsTemp = new ArrayList();
        Query qry = null;
        Object obj[] = null;

        // DISTINCT merges rows that match in all selected columns, for example when several joined
        // reference rows yield identical values.
        if (BasicFunktionBean.isEmpty(where)) {
            query =
                "SELECT DISTINCT " + select + " " +
                "FROM " + from + " " +
                join + " " +
                "ORDER BY " + sortierSpalte + " " + sortierRichtg;
        } else {
            query =
                "SELECT DISTINCT " + select + " " +
                "FROM " + from + " " +
                join + " " +
                "WHERE " + where + " " +
                "ORDER BY " + sortierSpalte + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        try {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            // Each alias from select is bound with its Hibernate type, so every row comes back as
            // an Object[] in this order; the BIG_DECIMAL columns are later cast directly to
            // BigDecimal.
            qry = sess.createSQLQuery(query)
                .addScalar("stoffnr", Hibernate.STRING)
                .addScalar("stoffnrktext", Hibernate.STRING)
                .addScalar("aggrnr", Hibernate.STRING)
                .addScalar("aggrnrktext", Hibernate.STRING)
                .addScalar("efaktor", Hibernate.BIG_DECIMAL)
                .addScalar("ermartkm", Hibernate.STRING)
                .addScalar("ermartkmktext", Hibernate.STRING)
                .addScalar("r1313_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("bezugsheizwert", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr1_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr1_fpm25", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr1_fpm01", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr2_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr2_fpm25", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr2_fpm01", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr3_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr3_fpm25", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_agrnr3_fpm01", Hibernate.BIG_DECIMAL)
                .addScalar("verwend", Hibernate.STRING);
            // Each element is an Object[] with 24 entries as bound above.
            listItemsTemp = qry.list();

            if (listItemsTemp != null) {
                // The calculation inputs are read once from calcObject and are the same for every
                // row; an input that is null keeps the value 0, and phase keeps null.
                isEinsatzmenge = false;
                calcEinsatzmenge = 0;
                calcHeizwert = 0;
                calcSO2 = 0;
                calcCO2 = 0;
                calcGdauer = 0;
                calcAbgasvol = 0;
                phase = null;

                if (calcObject.getI_tmenge() != null) {
                    calcEinsatzmenge = calcObject.getI_tmenge().doubleValue();
                    isEinsatzmenge = true;
                }

                if (calcObject.getI_heizwert() != null) {
                    // The heating value is held as an int, so it is taken through intValue()
                    // before use.
                    calcHeizwert = calcObject.getI_heizwert().intValue();
                }

                if (calcObject.getI_sgehalt() != null) {
                    calcSO2 = calcObject.getI_sgehalt().doubleValue();
                }

                if (calcObject.getI_kgehalt() != null) {
                    calcCO2 = calcObject.getI_kgehalt().doubleValue();
                }

                if (calcObject.getI_gdauer() != null) {
                    calcGdauer = calcObject.getI_gdauer().doubleValue();
                }

                if (calcObject.getI_abgasvol() != null) {
                    calcAbgasvol = calcObject.getI_abgasvol().doubleValue();
                }

                if (BasicFunktionBean.isNotEmpty(calcObject.getH_phase())) {
                    phase = calcObject.getH_phase();
                }

                Iterator iter = listItemsTemp.iterator();

                while (iter.hasNext()) {
                    obj = (Object[]) iter.next();

                    // Rows without a stoffnr are skipped and produce no list entry.
                    if (obj != null && obj[0] != null) {
                        // Every value derived for a row is reset here so that nothing from the
                        // previous row carries over into the next one.
                        calcBezugsheizwert = 0;
                        // rowHeizwert is a per-row copy of calcHeizwert, so that replacing a zero
                        // heating value for one row does not change it for the rows after it.
                        int rowHeizwert = calcHeizwert;
                        calcEfaktor = 0;
                        calcAbgrad = 0;
                        isAbgrad = false;
                        isSO2 = false;
                        isCO2 = false;
                        isVerbrannterBrennstoff = false;
                        calcGesamt = 0;
                        calcMstrom = 0;
                        calcKonz = 0;
                        calcPm10ant = null;
                        calcPm25ant = null;
                        calcPm01ant = null;
                        calcPm10ea = null;
                        calcPm25ea = null;
                        calcPm01ea = null;
                        efaktorAngepasst = null;
                        showEfaktor = true;
                        
                        // Bezugsheizwert aus r3005, sonst Heizwert (mindestens 1)
                        if ((BigDecimal) obj[13] != null) {
                        	// A r3005 value is taken as it is, even 0, and rowHeizwert then keeps
                        	// the input value; for example, bezugsheizwert 42 from r3005 with
                        	// input 0 gives calcBezugsheizwert 42 and rowHeizwert 0.
                        	calcBezugsheizwert = ((BigDecimal) obj[13]).doubleValue();
                        }  else if (calcHeizwert == 0) {
                        	// A zero heating value is replaced by 1 when r3005 has no reference
                        	// value. Only this row's heating value is replaced; calcHeizwert
                        	// keeps the input value for all other rows.
                        	rowHeizwert = 1;
                        	// Example: input heating value 0 and no r3005 value give rowHeizwert 1
                        	// and calcBezugsheizwert 1.
                        	calcBezugsheizwert = 1;
                        } else {
                        	// Example: input heating value 38 and no r3005 value give
                        	// calcBezugsheizwert 38, and rowHeizwert stays 38.
                        	calcBezugsheizwert = calcHeizwert;
                        }

                        if ((BigDecimal) obj[4] != null) {
                            // Table value from r1312; calcListObjects may override it below.
                            calcEfaktor = ((BigDecimal) obj[4]).doubleValue();
                        }

                        // isAbgrad wird auf true gesetzt, sobald irgendein Abgrad-Wert (r1313 oder r1314) gefunden wurde, der groesser 0 ist;
                        // verwendet wird jeweils der groesste Abgrad-Wert; r1314 nur, wenn kein r1313-Wert vorhanden ist
                        if ((BigDecimal) obj[7] == null && (BigDecimal) obj[8] == null && (BigDecimal) obj[9] == null) {
                            // Abgrad aus r1314
                            if ((BigDecimal) obj[10] != null && calcAbgrad < ((BigDecimal) obj[10]).doubleValue()) {
                                // Each r1314 value replaces calcAbgrad only if it is strictly
                                // larger, starting from 0, so only positive values set isAbgrad;
                                // values 0.4, null and 0.7 give 0.7.
                                calcAbgrad = ((BigDecimal) obj[10]).doubleValue();
                                isAbgrad = true;
                            }
                            if ((BigDecimal) obj[11] != null && calcAbgrad < ((BigDecimal) obj[11]).doubleValue()) {
                                calcAbgrad = ((BigDecimal) obj[11]).doubleValue();
                                isAbgrad = true;
                            }
                            if ((BigDecimal) obj[12] != null && calcAbgrad < ((BigDecimal) obj[12]).doubleValue()) {
                                calcAbgrad = ((BigDecimal) obj[12]).doubleValue();
                                isAbgrad = true;
                            }
                        } else {
                            // Abgrad aus r1313
                            if ((BigDecimal) obj[7] != null && calcAbgrad < ((BigDecimal) obj[7]).doubleValue()) {
                                // As soon as any r1313 value is present, r1314 is ignored even if
                                // all r1313 values are 0 or less; in that case isAbgrad stays
                                // false and calcAbgrad stays 0.
                                calcAbgrad = ((BigDecimal) obj[7]).doubleValue();
                                isAbgrad = true;
                            }
                            if ((BigDecimal) obj[8] != null && calcAbgrad < ((BigDecimal) obj[8]).doubleValue()) {
                                calcAbgrad = ((BigDecimal) obj[8]).doubleValue();
                                isAbgrad = true;
                            }
                            if ((BigDecimal) obj[9] != null && calcAbgrad < ((BigDecimal) obj[9]).doubleValue()) {
                                calcAbgrad = ((BigDecimal) obj[9]).doubleValue();
                                isAbgrad = true;
                            }
                        }

                        // Emissionsfaktor ausrechnen
                        // Emissionsfaktor wird aus calcListObjects per Stoffnr. ermittelt. Wird der Eintrag
                        // nicht gefunden, dann wird der aus der Tabelle 'r1312' benutzt.

                        if (calcListObjects != null) {
                            // The first entry with a non-empty stoffnr equal to obj[0] and a
                            // non-null efaktor wins; a later duplicate for the same stoffnr is
                            // never reached because of the break.
                            for (int i = 0; i < calcListObjects.length; i++) {
                                if (calcListObjects[i] != null && calcListObjects[i].getEfaktor() != null &&
                                        BasicFunktionBean.isNotEmpty(calcListObjects[i].getStoffnr()) &&
                                        calcListObjects[i].getStoffnr().equals(obj[0])) {
                                    
                                	// The override is kept both for display (efaktorAngepasst) and
                                	// for the calculation (calcEfaktor).
                                	efaktorAngepasst = calcListObjects[i].getEfaktor();
                                	if (calcListObjects[i].getEfaktor() != null) {	
                                    	calcEfaktor = calcListObjects[i].getEfaktor().doubleValue();
                                	}
                                    break;
                                }
                            }
                            
                            // With no matching entry, the displayed factor falls back to the r1312
                            // value, which may itself be null, and calcEfaktor keeps the table
                            // value or 0.
                            if (efaktorAngepasst == null) {
                            	efaktorAngepasst = (BigDecimal) obj[4];
                            }
                            
                        } else {
                        	// Without calcListObjects, the displayed and calculated factors both
                        	// come only from r1312.
                        	efaktorAngepasst = (BigDecimal) obj[4];                        
                        }

                        // Schwefeldioxid/Kohlendioxid
                        if (BasicFunktionBean.isNotEmpty((String) obj[0]) && "00001020".equals(obj[0]) && calcEfaktor == 0) {
                            // Set only when the efaktor in use, after any override, is 0; a
                            // non-zero factor keeps the normal efaktor path for this stoffnr.
                            isSO2 = true;
                        } else if (BasicFunktionBean.isNotEmpty((String) obj[0]) && "00001120".equals(obj[0])) {
                            // isCO2 depends on a zero efaktor just like isSO2 above.
                            if (calcEfaktor == 0) {
                                isCO2 = true;
                            }
                            // For this stoffnr the abgrad factor is always switched off, even when
                            // the efaktor is non-zero.
                            isAbgrad = false;
                        }
                        
                        if ((isSO2 || isCO2) &&
                        		(((obj[4]) == null || (obj[4] != null && ((BigDecimal) obj[4]).doubleValue() == 0)) &&
                        		 (efaktorAngepasst == null || (efaktorAngepasst != null && ( efaktorAngepasst.doubleValue() == 0 ))))) {
                        	// The factor is hidden only on rows flagged isSO2 or isCO2 where both
                        	// the r1312 value and the adjusted value are null or 0; the row itself
                        	// is still added.
                        	showEfaktor = false;
                        }

                        if (BasicFunktionBean.isNotEmpty((String) obj[23]) &&
                                ("05".equals(obj[23]) || "06".equals(obj[23]))) {
                            // Only verwend values "05" and "05"'s sibling "06" set this flag; it
                            // is passed to CalcBean.calc06 together with the per-row heating
                            // values, efaktor, abgrad, SO2/CO2 inputs and phase to compute
                            // calcGesamt, from which mass flow and concentration are derived.
                            isVerbrannterBrennstoff = true;
                        }

                        // Gesamtemission (ergo Punkt 6) ausrechnen
                        calcGesamt = CalcBean.calc06(
								calcEinsatzmenge,
								isVerbrannterBrennstoff,
                                rowHeizwert,
                                calcBezugsheizwert,
                                calcEfaktor,
                                calcAbgrad,
                                isAbgrad,
                                calcSO2,
                                isSO2,
                                calcCO2,
                                isCO2,
                                phase);

                        // Massenstrom ausrechnen
                        calcMstrom = CalcBean.calc06Massentrom(calcGesamt, calcGdauer);

                        // Konzentration ausrechnen
                        calcKonz = CalcBean.calc06Konzentration(calcMstrom, calcAbgasvol);

                        // PM10-, PM2,5- und PM0,1-Anteile ermitteln (Feinstaub)
                        if (BasicFunktionBean.isNotEmpty((String) obj[2]) && "1".equals(obj[2])) {
                            // The PM shares are set only for aggrnr "1"; for every other aggrnr
                            // all PM values and their markers stay null in the result. The total,
                            // mass flow and concentration were already computed and do not depend
                            // on this block.
                            if ((BigDecimal) obj[14] != null && (calcPm10ant == null || calcPm10ant.doubleValue() < ((BigDecimal) obj[14]).doubleValue())) {
                                // Keeps the largest PM10 value among the three r3008 aliases
                                // (indices 14, 17, 20) and marks it "01"; values 20, null and 30
                                // give 30.
                                calcPm10ant = (BigDecimal) obj[14];
                                calcPm10ea = "01";
                            }
                            if ((BigDecimal) obj[17] != null && (calcPm10ant == null || calcPm10ant.doubleValue() < ((BigDecimal) obj[17]).doubleValue())) {
                                calcPm10ant = (BigDecimal) obj[17];
                                calcPm10ea = "01";
                            }
                            if ((BigDecimal) obj[20] != null && (calcPm10ant == null || calcPm10ant.doubleValue() < ((BigDecimal) obj[20]).doubleValue())) {
                                calcPm10ant = (BigDecimal) obj[20];
                                calcPm10ea = "01";
                            }
                            if ((BigDecimal) obj[15] != null && (calcPm25ant == null || calcPm25ant.doubleValue() < ((BigDecimal) obj[15]).doubleValue())) {
                                // Same largest-value rule for PM2.5 using indices 15, 18 and 21.
                                calcPm25ant = (BigDecimal) obj[15];
                                calcPm25ea = "01";
                            }
                            if ((BigDecimal) obj[18] != null && (calcPm25ant == null || calcPm25ant.doubleValue() < ((BigDecimal) obj[18]).doubleValue())) {
                                calcPm25ant = (BigDecimal) obj[18];
                                calcPm25ea = "01";
                            }
                            if ((BigDecimal) obj[21] != null && (calcPm25ant == null || calcPm25ant.doubleValue() < ((BigDecimal) obj[21]).doubleValue())) {
                                calcPm25ant = (BigDecimal) obj[21];
                                calcPm25ea = "01";
                            }
                            if ((BigDecimal) obj[16] != null && (calcPm01ant == null || calcPm01ant.doubleValue() < ((BigDecimal) obj[16]).doubleValue())) {
                                // Same largest-value rule for PM0.1 using indices 16, 19 and 22;
                                // this share has no default below, so it may stay null.
                                calcPm01ant = (BigDecimal) obj[16];
                                calcPm01ea = "01";
                            }
                            if ((BigDecimal) obj[19] != null && (calcPm01ant == null || calcPm01ant.doubleValue() < ((BigDecimal) obj[19]).doubleValue())) {
                                calcPm01ant = (BigDecimal) obj[19];
                                calcPm01ea = "01";
                            }
                            if ((BigDecimal) obj[22] != null && (calcPm01ant == null || calcPm01ant.doubleValue() < ((BigDecimal) obj[22]).doubleValue())) {
                                calcPm01ant = (BigDecimal) obj[22];
                                calcPm01ea = "01";
                            }
                            if (calcPm10ant == null || calcPm10ant.doubleValue() < 0) {
                                // With no r3008 value, or a largest value below 0, the share
                                // becomes 35 and is marked "02"; for example, values -1, null and
                                // null give 35.
                                calcPm10ant = new BigDecimal(35);
                                calcPm10ea = "02";
                            }
                            if (calcPm25ant == null || calcPm25ant.doubleValue() < 0) {
                                // Same fallback for PM2.5 with the default 10 and marker "02".
                                calcPm25ant = new BigDecimal(10);
                                calcPm25ea = "02";
                            }
                            if (calcPm01ant != null && calcPm01ant.doubleValue() < 0) {

                            }
                        }

        				// The first argument is always 1. The unchanged r1312 factor (obj[4]) and
        				// the possibly adjusted factor are passed separately, and the double
        				// results are turned into BigDecimal through convertDoubleToBigDecimal.
        				vec.add(new EBerechnungListObject(
								Long.valueOf(1),
								(String) obj[0],
								(String) obj[1],
								(String) obj[2],
								(String) obj[3],
								(BigDecimal) obj[4],
								BasicFunktionBean.convertDoubleToBigDecimal(calcGesamt),
								(String) obj[5],
								(String) obj[6],
								calcPm10ant,
								calcPm25ant,
								calcPm01ant,
								calcPm10ea,
								calcPm25ea,
								calcPm01ea,
								BasicFunktionBean.convertDoubleToBigDecimal(calcMstrom),
								BasicFunktionBean.convertDoubleToBigDecimal(calcKonz),
								BasicFunktionBean.convertDoubleToBigDecimal(calcAbgrad),
								efaktorAngepasst,
								showEfaktor));
                    }
                }
            }

            if (vec != null && vec.size() > 0) {
                // The list is replaced as a whole only after all rows have been processed; if an
                // exception occurs before this point, the previously loaded list stays as it was.
                list = (EBerechnungListObject[]) vec.toArray(new EBerechnungListObject[vec.size()]);
            } else {
                // An empty result is stored as an empty array, not null, so getTrefferAnzahl
                // returns 0 and reloadListe will run the query again.
                list = new EBerechnungListObject[0];
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Exceptions are logged and rethrown unchanged, so the public overload can roll back
            // its transaction.
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // The sort settings are stored only after a successful load, and they match the ORDER BY
        // the rows arrived in.
        this.sortierSpalte = sortierSpalte;
        this.sortierRichtg = sortierRichtg;

        // Resetting length to 0 makes getAnzeigeLaenge fall back to the page size.
        resetLength(); // Laenge wird fuer die Navigation/Listenanzeige auf 0 gesetzt
        // The string "10" is passed to NaviLogic.calcTrefferProSeite and its result to
        // NaviLogic.first, so each load starts again on the first page.
        NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

        log.debug("Methodenende");
    }

    // ***************************************
    // * Methoden fuer die Datenlisten-Klasse
    // ***************************************

    /**
     * Liefert die L&auml;nge der Liste zur&uuml;ck (=> Anzahl an Listenelementen).
     * 
     * @return int
     */
    public int getTrefferAnzahl() {
        // Counts every loaded row, unlike getLength, which is the display length used by paging; a
        // null list counts as 0.
        return list != null ? list.length : 0;
    }

    /**
     * Liefert die max. L&auml;nge der Liste zur&uuml;ck.
     * 
     * @return int
     */
    public int getLength() {
        // 0 means that no explicit display length is set; see getAnzeigeLaenge.
        return length;
    }

    /**
     * Setzt die max. L&auml;nge der Liste.
     * 
     * @param length int
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Setzt die Listenl&auml;nge auf Null.
     */
    public void resetLength() {
        length = 0;
    }

    /**
     * Setzt die Listenl&auml;nge auf die Anzahl der Eintr&auml;ge in der Liste.
     */
    public void setAllLength() {
        // Shows all rows on one page; for 25 loaded rows length becomes 25.
        length = getTrefferAnzahl();
    }

    /**
     * Ermittelt die anzuzeigende L&auml;nge der Liste.
     * 
     * @return int
     */
    public int getAnzeigeLaenge() {
        // Example: with length 0 and 10 rows per page this returns 10; after setAllLength with 25
        // rows it returns 25.
        if (getLength() == 0) {
            return getAnzahlProSeite();
        } else {
            return getLength();
        }
    }

    /**
     * Liest aus der gesamten Treffermenge ein Array mit der (max.) Gr&ouml;&szlig;e der anzuzeigenden L&auml;nge.
     * 
     * @return EBerechnungListObject[]
     */
    public EBerechnungListObject[] getListeNavi() {
        log.debug("Methodenbeginn");

        Vector vec = new Vector(1, 1);
        EBerechnungListObject[] temp = null;

        // A start index equal to the row count passes this check but the loop adds nothing, so an
        // empty array is returned.
        if (list != null && list.length >= getStartIndex()) {
            // Copies at most getAnzeigeLaenge entries from the start index; with 25 rows, start 20
            // and length 10, only indices 20 to 24 are returned.
            for (int i = getStartIndex(); i < list.length && i < getStartIndex() + getAnzeigeLaenge(); i++) {
                vec.add(list[i]);
            }
        }

        // Always returns a new array, never null, so callers can iterate it without a null check.
        if (vec != null && vec.size() > 0) {
            temp = (EBerechnungListObject[]) vec.toArray(new EBerechnungListObject[vec.size()]);
        } else {
            temp = new EBerechnungListObject[0];
        }

        log.debug("R\u00fcckgabeparameter <- " + temp);
        return temp;
    }

    /**
     * Mit dieser Methode wird die Ergebnisliste entsprechend der eingebenen Parameter sortiert; anschlie&szlig;end werden die
     * Attribute sortierSpalte und sortierRichtg befuellt.
     * 
     * @param column Spalte, nach der sortiert werden soll
     * @param direction Richtung der Sortierung
     */
    public void sort(String column, String direction) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> column: " + column);
        log.debug("Methodenparameter -> direction: " + direction);

        // An empty list or an empty column leaves both the order and the stored sort fields
        // unchanged.
        if (list != null && list.length > 0) {
            if (BasicFunktionBean.isNotEmpty(column)) {
                // Sorts in memory without a new query; direction is not checked here, unlike in
                // the load, and is handed to the comparator as it is.
                Arrays.sort(list, new EBerechnungListComparator(column, direction));
                // The stored fields change only after a sort has actually run, so they always
                // describe the current order.
                sortierSpalte = column;
                sortierRichtg = direction;
            }
        }
        log.debug("Methodenende");
    }

    /**
     * Liefert die Sortier-Spalte als String zur&uuml;ck (null, wenn keine gew&uuml;nscht).
     * 
     * @return String
     */
    public String getSortierSpalte() {
        // Set either by a successful load or by sort; resetSortier returns it to null.
        return sortierSpalte;
    }

    /**
     * Liefert die Sortier-Folge als String zur&uuml;ck (null, wenn keine gew&uuml;nscht).
     * 
     * @return String
     */
    public String getSortierRichtg() {
        return sortierRichtg;
    }

    /**
     * Setzt die Sortier-Spalte als String.
     * 
     * @param sortierSpalte String
     */
    public void setSortierSpalte(String sortierSpalte) {
        // Only stores the value; the list is not re-sorted until sort or a new load runs.
        this.sortierSpalte = sortierSpalte;
    }

    /**
     * Setzt die Sortier-Folge als String.
     * 
     * @param sortierRichtg String
     */
    public void setSortierRichtg(String sortierRichtg) {
        // Only stores the value; it is checked against "ASC" and "DESC" only when passed to a
        // load.
        this.sortierRichtg = sortierRichtg;
    }

    /**
     * Setzt die Sortierung zur&uuml;ck.
     */
    public void resetSortier() {
        // Clears only the stored settings; the current order of the list stays as it is.
        sortierSpalte = null;
        sortierRichtg = null;
    }
}
