/*
 * Builds a list of per-substance result rows for one calculation request and serves it to a view
 * page by page and sorted. The public loadListe opens a Hibernate session and transaction and
 * hands over to the session-taking loadListe, which picks one of five private loaders by art "01"
 * to "05". Each loader checks its inputs, builds a native SQL SELECT over r1321 and joined tables,
 * and turns every returned row into a PBerechListObject whose result comes from a CalcBean method.
 * It then replaces the list field and moves navigation to the first page. getListeNavi, the length
 * methods and sort then read or reorder that shared array.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBerechCalcListObject;
import de.renrorel.bube.object.PBerechCalcObject;
import de.renrorel.bube.object.PBerechListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.PBerechListComparator;
import de.renrorel.bube.util.CalcBean;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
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
 * Extends NaviTableBase, whose getStartIndex and getAnzahlProSeite drive the paging in
 * getListeNavi and getAnzeigeLaenge. Implementing Serializable lets the bean, with its loaded rows
 * and sort fields, take part in Java serialization; the static loggers are not part of the
 * serialized state.
 */
public class PBerechListBean
    extends
    NaviTableBase
    implements
    Serializable
{

    /**
     * SerialVersionUID fuer die Serialisierung
     */
    private static final long serialVersionUID = -7864467637317797874L;

    /**
     * Logging Ausgaben fuer die Klasse PBerechListBean
     */
    private static final Logger log = Logger.getLogger(PBerechListBean.class);

    /**
     * Logging Ausgaben fuer die Datenbankzugriffe
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Aktuelle Klasse
     */
    public static final String CLASS_KEY = "PBerechListBean";

    /**
     * Datatable fuer die Klasse PBerechListBean
     */
    public static final String DATATABLE = "r1321";

    /**
     * Attribut: list (Liste der Ergebnisse zu den Berechnungen)
     * fuer die Klasse PBerechListBean
     */
    private PBerechListObject list[] = new PBerechListObject[0];

    /**
     * Attribut: length (Anzeigelaenge, 0 = Anzahl pro Seite)
     * fuer die Klasse PBerechListBean
     */
    private int length = 0;

    /**
     * Attribut: sortierSpalte (Sortierspalte)
     * fuer die Klasse PBerechListBean
     */
    private String sortierSpalte = null;

    /**
     * Attribut: sortierRichtg (Sortierrichtung)
     * fuer die Klasse PBerechListBean
     */
    private String sortierRichtg = null;

    /**
     * Returns the row at idx of the currently loaded array, or null for any index below 0 or at or
     * past the end. With three rows, idx 2 gives the last row and idx 3 gives null. A null element
     * stored through setListe also comes back as null, so a caller cannot tell an empty slot from
     * an out-of-range index.
     */
    public PBerechListObject getListe(int idx)
    {
        if (idx < 0 || idx >= list.length)
        {
            return null;
        }
        return list[idx];
    }

    /**
     * Replaces one row in place. An index outside 0 to length minus 1 is ignored without an
     * exception rather than growing the array, so the number of rows changes only through a load
     * or through setListe with a whole array.
     */
    public void setListe(int idx, PBerechListObject newValue)
    {
        if (idx < 0 || idx >= list.length)
        {
            return;
        }
        list[idx] = newValue;
    }

    /**
     * Hands out the internal array itself, not a copy, so any change a caller makes to its
     * elements or their order is seen by getListeNavi, sort and getTrefferAnzahl.
     */
    public PBerechListObject[] getListe()
    {
        return list;
    }

    /**
     * Stores the given array reference as the current list without checking or copying it. Unlike
     * the loaders, this does not touch length, the navigation position or the sort fields, so
     * those keep describing whatever was loaded before.
     */
    public void setListe(PBerechListObject[] liste)
    {
        list = liste;
    }

    /**
     * Runs loadListe only when no rows are held, that is when list is null or has length 0.
     * Otherwise the existing rows stay, even when the arguments differ from those of the earlier
     * load. Because an empty result also counts as no rows, a request that matched nothing is
     * queried again on every call.
     */
    public void reloadListe(
        String art,
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        PBerechCalcListObject[] calcListObjects,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        if (list == null || list.length <= 0)
        {
            loadListe(art, nrprtr, jahr, land, calcObject, calcListObjects, sortierSpalte, sortierRichtg, userObject);
        }
    }

    /**
     * Wraps the session-taking loadListe in its own Hibernate session and transaction: it opens
     * both, delegates, commits on success, rolls back on any exception and closes the session on
     * every path. It repeats the argument check of the overload so that bad input fails before any
     * session is opened.
     */
    public void loadListe(
        String art,
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        PBerechCalcListObject[] calcListObjects,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        log.debug("Methodenbeginn");
        
        // Each argument is logged at debug level through string concatenation; the arrays appear
        // only as their type and identity hash, because Java arrays do not override toString, so
        // the contents of calcListObjects are not visible in this log.
        log.debug("Methodenparameter -> art: " + art);
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        
        // Beginn Plausibilitaetspruefung Methodenparameter
        if (BasicFunktionBean.isEmpty(art) ||
            BasicFunktionBean.isEmpty(nrprtr) ||
            BasicFunktionBean.isEmpty(jahr) ||          
            calcObject == null ||
            userObject == null)
        {
            // Only art, nrprtr, jahr, calcObject and userObject are required at this point. land
            // and calcListObjects may be null and are passed on as they are, and the sort column
            // and direction are checked later, inside whichever loader art selects.
            log.warn("Methodenparameter art (" + art + "), nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + ") oder userObject (" + userObject + ") nicht korrekt");
            throw new ParameterException("Methodenparameter art (" + art + "), nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + ") oder userObject (" + userObject + ") nicht korrekt");
        }
        // Ende Plausibilitaetspruefung Methodenparameter
        
        Session sess = null;
        Transaction trx = null;

        try
        {
            database.info("Beginn der Datenbank-Transaktion");

            // Session and transaction are opened in a try block of their own, so a failure here is
            // logged and rethrown without any rollback attempt; if getSession itself throws, sess
            // stays null and the finally block further down is never reached.
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        }
        catch (HibernateException he)
        {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));

            throw he;
        }
        catch (Exception e)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        }

        try
        {
            // The loader runs its query through this same session, so the read happens inside the
            // transaction begun above and is finished before the commit.
            loadListe(
                art,
                nrprtr,
                jahr,
                land,
                calcObject,
                calcListObjects,
                sortierSpalte,
                sortierRichtg,
                userObject,
                sess);

            // CONFIG_HIBERNATE_SESSION_GETTRANSACTION decides whether the commit goes through the
            // session's current transaction or through the trx reference kept from
            // beginTransaction. The same switch selects the handle in both rollback paths below,
            // so commit and rollback use the same kind of handle.
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
            {
                sess.getTransaction().commit();
            }
            else
            {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        }
        catch (HibernateException he)
        {
            // HibernateException is caught apart from other exceptions so it is logged in the
            // database logger; the rollback that follows is the same as in the general catch, and
            // the original exception is rethrown afterwards.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));

            try
            {
                // If the rollback itself throws, that exception is logged and thrown in place of
                // the original one, which then shows only in the error line logged just before.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                {
                    if (sess != null && sess.getTransaction() != null)
                    {
                        sess.getTransaction().rollback();
                    }
                }
                else
                {
                    if (trx != null)
                    {
                        trx.rollback();
                    }
                }
            }
            catch (Exception ee)
            {
                database.error("Rollbackfehler (" + ee + ")");

                throw ee;
            }

            // This log line and the rethrow below are reached only after a rollback that completed
            // without an exception.
            database.info("Rollback der Datenbank-Transaktion");

            throw he;
        }
        catch (Exception e)
        {
            // Any other exception lands here, including a ParameterException from the loader for a
            // sort column or direction that fails its check, so such input also ends with a
            // rollback.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            try
            {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION)
                {
                    if (sess != null && sess.getTransaction() != null)
                    {
                        sess.getTransaction().rollback();
                    }
                }
                else
                {
                    if (trx != null)
                    {
                        trx.rollback();
                    }
                }
            }
            catch (Exception ee)
            {
                database.error("Rollbackfehler (" + ee + ")");

                throw ee;
            }

            database.info("Rollback der Datenbank-Transaktion");

            throw e;
        }
        finally
        {
            // The session is closed on success and on failure. An exception from close is thrown
            // out of this finally block and, by Java rules, replaces any exception already on its
            // way out, so an earlier failure would then be visible only in the log.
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
        
        // Reached only when the loader, the commit and the close all completed without an
        // exception.
        log.debug("Methodenende");
    }

    /**
     * Checks the shared arguments plus a non-null session and forwards to the loader for art. It
     * neither opens, commits nor closes anything, so it can run inside a transaction the caller
     * already holds, as the public overload does.
     */
    public void loadListe(
        String art,
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        PBerechCalcListObject[] calcListObjects,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject,
        Session sess)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> art: " + art);
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Beginn Plausibilitaetspruefung Methodenparameter
        if (BasicFunktionBean.isEmpty(art) ||
            BasicFunktionBean.isEmpty(nrprtr) ||
            BasicFunktionBean.isEmpty(jahr) ||          
            calcObject == null ||
            userObject == null ||
            sess == null)
        {
            log.warn("Methodenparameter art (" + art + "), nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter art (" + art + "), nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        // Ende Plausibilitaetspruefung Methodenparameter

        if ("01".equals(art))
        {
            loadListe01(
                nrprtr,
                jahr,
                land,
                calcObject,
                calcListObjects,
                sortierSpalte,
                sortierRichtg,
                userObject,
                sess);
        }
        else if ("02".equals(art))
        {
            loadListe02(
                nrprtr,
                jahr,
                land,
                calcObject,
                calcListObjects,
                sortierSpalte,
                sortierRichtg,
                userObject,
                sess);
        }
        else if ("03".equals(art))
        {
            loadListe03(
                nrprtr,
                jahr,
                land,
                calcObject,
                calcListObjects,
                sortierSpalte,
                sortierRichtg,
                userObject,
                sess);
        }
        else if ("04".equals(art))
        {
            loadListe04(
                nrprtr,
                jahr,
                land,
                calcObject,
                calcListObjects,
                sortierSpalte,
                sortierRichtg,
                userObject,
                sess);
        }
        else if ("05".equals(art))
        {
            // Type "05" is called without calcListObjects; its rows carry the database efaktor as
            // their adjusted factor, so no adjusted factors can be applied for this type.
            loadListe05(
                nrprtr,
                jahr,
                land,
                calcObject,
                sortierSpalte,
                sortierRichtg,
                userObject,
                sess);
        }

        log.debug("Methodenende");
    }

    /**
     * Loads results for type "01". Each substance row of the matched spectrum gets CalcBean.calc01
     * of its effective factor, the amount I_menge_01 and its ufaktor. The effective factor is the
     * database efaktor unless calcListObjects holds an entry with the same stoffnr and a non-null
     * efaktor, which then takes its place in the calculation and in the adjusted-factor column.
     */
    private void loadListe01(
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        PBerechCalcListObject[] calcListObjects,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject,
        Session sess)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);
        
        // Beginn Plausibilitaetspruefung Methodenparameter
        if (BasicFunktionBean.isEmpty(nrprtr) ||
            BasicFunktionBean.isEmpty(jahr) ||          
            calcObject == null ||
            userObject == null ||
            sess == null)
        {
            log.warn("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }
        
        // The sort column and direction are concatenated into the ORDER BY clause as raw text, so
        // they are checked first: the column through checkDBSort against
        // PBerechListComparator.SORTCOLS, and the direction for being exactly "ASC" or "DESC". The
        // comparison is case-sensitive, so "asc" is rejected with a ParameterException.
        if (!SQLBasicFunktionBean.checkDBSort(PBerechListComparator.SORTCOLS, sortierSpalte))
        {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        }
        
        if (BasicFunktionBean.isEmpty(sortierRichtg) || (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg)))
        {
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }
        // Ende Plausibilitaetspruefung Methodenparameter

        // select (Abfrage) der DB
        String select =
            "r1322.stoffnr AS stoffnr, " +
            "r1322.stoffnam AS stoffnam, " +
            "r1322.efaktor AS efaktor, " +
            "r2005.schwellw AS schwellw, " +
            "r1322.bestim AS bestim, " +
            "r1322.bvcode AS bvcode, " +
            "r1322.ufaktor AS ufaktor";

        // from (Abfrage) ueber DB
        String from =
            DATATABLE;

        // join (Abfrage) ueber DB
        String join =
            "LEFT OUTER JOIN r1322 ON " + SQLBerechtigungBean.whereReferenzDefault("r1321.refspekt = r1322.efspektr", "r1322", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r2005 ON " + SQLBerechtigungBean.whereReferenzDefault("r1322.stoffnr = r2005.refpstf AND r1321.medium = r2005.refmed", "r2005", jahr, land, userObject);


        // The join string built above attaches to each r1321 row the r1322 rows of its spectrum
        // and, per substance and medium, the r2005 row that supplies schwellw. Every ON clause is
        // passed through whereReferenzDefault with its own table alias plus jahr, land and
        // userObject, so each joined table gets whatever conditions that method adds for these
        // three values.
        String where = "";
        StringBuffer sb = null;

        String query = null;
        Query qry = null;

        List listItemsTemp = new ArrayList();
        Object[] obj = null;
        Iterator i = null;

        // Collects one PBerechListObject per accepted row, in the order the query returns them;
        // Vector(1, 1) starts with room for one element and grows by one element at a time.
        Vector vec = new Vector(1, 1);

        // Variablen fuer Berechnungen
        double calcEfaktor = 0;
        // calcMenge is filled once before the row loop because it comes from calcObject and is the
        // same for every row. calcEfaktor, calcUfaktor and efaktorAngepasst are reset at the start
        // of each row so no value carries over from the previous substance.
        double calcMenge = 0;
        double calcUfaktor = 0;
        BigDecimal efaktorAngepasst = null;

        // Beginn Aufbau where-Bedingung (DB explizit)
        // Parameter: nrprtr, Medium, Verfahren, Einsatzstoff

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        // The main filter matches r1321 on nrprtr and on medium, nrverfah and refstoff, the last
        // three taken from calcObject's S_medium, S_verfah and S_eingstoff. Each value passes
        // through maskInstrSQL before it is placed between single quotes; only nrprtr goes through
        // changeStringNull first.
        sb = new StringBuffer();
        sb.append(
            DATATABLE + ".nrprtr = '"
            + SQLBasicFunktionBean.maskInstrSQL(
                BasicFunktionBean.changeStringNull(nrprtr))
            + "'");

        sb
            .append(" AND ")
            .append(DATATABLE)
            .append(".medium='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_medium()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".nrverfah='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_verfah()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".refstoff='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_eingstoff()))
            .append("'");

        where += SQLBerechtigungBean.whereReferenzDefault(sb.toString(), DATATABLE, jahr, land, userObject);

        // The whole r1321 filter is handed to whereReferenzDefault as one condition with DATATABLE
        // as alias. Then the join condition to r1322 is appended with AND; having it in WHERE as
        // well keeps only r1321 rows that found a matching r1322 row, although the join itself is
        // LEFT OUTER.
        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        where += DATATABLE + ".refspekt = r1322.efspektr";

        // Ende Aufbau where-Bedingung (DB explizit)

        //query bauen
        if (BasicFunktionBean.isEmpty(where))
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }
        else
        {
            // SELECT DISTINCT collapses rows that are identical in every selected column. Rows
            // that differ in any column stay separate, for example one substance matched by two
            // r2005 rows with different schwellw values appears twice.
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " WHERE " + where
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        // Beginn Ermittlung Liste der Ergebnisse zu den Berechnungen
        try
        {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            // addScalar fixes the names, types and order of the returned columns, so each row
            // arrives as Object[] with indexes 0 to 6 in the order listed. The casts in the loop
            // depend on this order and on the STRING and BIG_DECIMAL types declared here.
            qry = sess.createSQLQuery(query)
                .addScalar("stoffnr", Hibernate.STRING)
                .addScalar("stoffnam", Hibernate.STRING)
                .addScalar("efaktor", Hibernate.BIG_DECIMAL)
                .addScalar("schwellw", Hibernate.BIG_DECIMAL)
                .addScalar("bestim", Hibernate.STRING)
                .addScalar("bvcode", Hibernate.STRING)
                .addScalar("ufaktor", Hibernate.BIG_DECIMAL);

            // qry.list executes the SQL on the given session and returns all rows at once;
            // conversion starts only after the whole result is in memory.
            listItemsTemp = qry.list();

            if (listItemsTemp != null)
            {
                // Ermittlung der Werte fuer die Berechnung
                calcMenge = 0;
                // A missing I_menge_01 is treated as amount 0 instead of an error, so every row is
                // still calculated.
                if (calcObject.getI_menge_01() != null)
                {
                    calcMenge = calcObject.getI_menge_01().doubleValue();
                }

                for (i = listItemsTemp.iterator(); i.hasNext();)
                {
                    obj = (Object[])i.next();

                    // Rows without a stoffnr, which the outer joins can produce, are skipped and
                    // do not appear in the list or in the hit count.
                    if (obj != null && obj[0] != null)
                    {
                        //     0 = stoffnr            STRING
                        //     1 = stoffnam           STRING
                        //     2 = efaktor            BIG_DECIMAL
                        //     3 = schwellw           BIG_DECIMAL
                        //     4 = bestim             STRING
                        //     5 = bvcode             STRING
                        //     6 = ufaktor            BIG_DECIMAL

                        calcEfaktor = 0;
                        calcUfaktor = 0;
                        efaktorAngepasst = null;

                        // Ermittlung der Werte fuer die Berechnung
                        if ((BigDecimal)obj[2] != null)
                        {
                            // A null efaktor or ufaktor from the database enters the calculation
                            // as 0, while the row object still receives the null database efaktor
                            // for display.
                            calcEfaktor = ((BigDecimal)obj[2]).doubleValue();
                        }

                        if ((BigDecimal)obj[6] != null)
                        {
                            calcUfaktor = ((BigDecimal)obj[6]).doubleValue();
                        }

                        // Ermittlung der angepassten Emissionsfaktoren
                        if (calcListObjects != null)
                        {
                            // Searches calcListObjects for the first entry whose stoffnr equals
                            // this row's stoffnr and whose efaktor is set; entries with a null
                            // efaktor are passed over, and break stops at the first hit, so a
                            // later duplicate has no effect. Example: entries ("003", null) and
                            // ("003", 2.5) give 2.5 for row "003".
                            for (int x = 0; x < calcListObjects.length; x++)
                            {
                                if (calcListObjects[x] != null &&
                                    calcListObjects[x].getEfaktor() != null)
                                {
                                    if (BasicFunktionBean.isNotEmpty(calcListObjects[x].getStoffnr()) &&
                                        calcListObjects[x].getStoffnr().equals(obj[0]))
                                    {
                                        efaktorAngepasst = calcListObjects[x].getEfaktor();

                                        if (calcListObjects[x].getEfaktor() != null)
                                        {
                                            calcEfaktor = calcListObjects[x].getEfaktor().doubleValue();
                                        }
                                        break;
                                    }
                                }
                            }

                            // Wenn kein angepasster Emissionsfaktor gefunden
                            if (efaktorAngepasst == null)
                            {
                                // Without a match the adjusted factor is the database efaktor,
                                // which may itself be null; calcEfaktor then keeps the database
                                // value or 0.
                                efaktorAngepasst = (BigDecimal)obj[2];
                            }
                        }
                        else
                        {
                            // With calcListObjects null there is nothing to match, so the database
                            // factor is used both for display and for the calculation.
                            efaktorAngepasst = (BigDecimal)obj[2];
                        }

                        // The row object receives, in this order, the constant 1L, stoffnr,
                        // stoffnam, the database efaktor, schwellw, the calculated result, bestim,
                        // bvcode, the adjusted factor and true as the display flag. calc01 takes
                        // the factor before the amount: factor 2.0, amount 100 and ufaktor 0 are
                        // passed as 2.0, 100.0, 0.0.
                        vec.add(new PBerechListObject(
                            Long.valueOf(1L),
                            (String)obj[0],
                            (String)obj[1],
                            (BigDecimal)obj[2],
                            (BigDecimal)obj[3],
                            BasicFunktionBean.convertDoubleToBigDecimal(
                                CalcBean.calc01(
                                    calcEfaktor,
                                    calcMenge,
                                    calcUfaktor)),
                            (String)obj[4],
                            (String)obj[5],
                            efaktorAngepasst,
                            true));
                    }
                }
            }

            // list is replaced only here, after every row has been converted. If the query or any
            // conversion throws, the catch blocks rethrow and the previously loaded rows stay in
            // place; an empty result still yields a zero-length array, never null.
            if (vec != null && vec.size() > 0) {
                list = (PBerechListObject[])vec.toArray(new
                    PBerechListObject[vec.size()]);
            }
            else {
                list = new PBerechListObject[0];
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        }
        catch (HibernateException he)
        {
            // Errors are logged and rethrown unchanged; rollback and session handling belong to
            // the public loadListe, so nothing is undone here.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));

            throw he;
        }
        catch (Exception e)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        }
        // Ende Ermittlung Trefferliste (list)

        this.sortierSpalte = sortierSpalte;
        // The sort fields are stored only after a successful load, so getSortierSpalte and
        // getSortierRichtg report the order in which the current rows were fetched.
        this.sortierRichtg = sortierRichtg;

        // Beginn Navigation
        // auf erstes Element, 10 Treffer pro Seite
        resetLength();
        // resetLength comes first so the display length falls back to the page size.
        // NaviLogic.first then receives this bean after list has been replaced, together with the
        // value calcTrefferProSeite returns for "10", so anything it reads from the bean reflects
        // the new rows.
        NaviLogic.first(
            this,
            NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
        // Ende Navigation
        
        log.debug("Methodenende");
    }

    /**
     * Loads results for type "02". Like loadListe01, but each substance row also carries up to
     * three abgrad values from r1313 and three from r1314, one per aggregate number S_agrnr1_02 to
     * S_agrnr3_02, plus matching fpm10 values. The largest positive abgrad and, for stoffnr "086",
     * an fpm10 value feed CalcBean.calc02 together with I_menge_02 and the effective factor.
     */
    private void loadListe02(
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        PBerechCalcListObject[] calcListObjects,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject,
        Session sess)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Beginn Plausibilitaetspruefung Methodenparameter
        if (BasicFunktionBean.isEmpty(nrprtr) ||
            BasicFunktionBean.isEmpty(jahr) ||          
            calcObject == null ||
            userObject == null ||
            sess == null)
        {
            log.warn("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Same sort checks as in loadListe01; they run before the SQL text is built, so a rejected
        // value throws before any database access.
        if (!SQLBasicFunktionBean.checkDBSort(PBerechListComparator.SORTCOLS, sortierSpalte))
        {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        }

        if (BasicFunktionBean.isEmpty(sortierRichtg) || (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg)))
        {
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }
        // Ende Plausibilitaetspruefung Methodenparameter

        // select (Abfrage) der DB
        String select =
            "r1322.stoffnr AS stoffnr, " +
            "r1322.stoffnam AS stoffnam, " +
            "r1322.efaktor AS efaktor, " +
            "r2005.schwellw AS schwellw, " +
            "r1322.bestim AS bestim, " +
            "r1322.bvcode AS bvcode, " +
            "r1313_agrnr1.abgrad AS r1313_agrnr1_abgrad, " +
            "r1313_agrnr2.abgrad AS r1313_agrnr2_abgrad, " +
            "r1313_agrnr3.abgrad AS r1313_agrnr3_abgrad, " +
            "r1314_agrnr1.abgrad AS r1314_agrnr1_abgrad, " +
            "r1314_agrnr2.abgrad AS r1314_agrnr2_abgrad, " +
            "r1314_agrnr3.abgrad AS r1314_agrnr3_abgrad, " +
            "r3008_r1313_agrnr1.fpm10 AS r3008_r1313_agrnr1_fpm10, " +
            "r3008_r1313_agrnr2.fpm10 AS r3008_r1313_agrnr2_fpm10, " +
            "r3008_r1313_agrnr3.fpm10 AS r3008_r1313_agrnr3_fpm10, " +
            "r3008_r1314_agrnr1.fpm10 AS r3008_r1314_agrnr1_fpm10, " +
            "r3008_r1314_agrnr2.fpm10 AS r3008_r1314_agrnr2_fpm10, " +
            "r3008_r1314_agrnr3.fpm10 AS r3008_r1314_agrnr3_fpm10";

        // from (Abfrage) ueber DB
        String from =
            DATATABLE;

        // join (Abfrage) ueber DB
        String join =
            "LEFT OUTER JOIN r1322 ON " + SQLBerechtigungBean.whereReferenzDefault("r1321.refspekt = r1322.efspektr", "r1322", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r2005 ON " + SQLBerechtigungBean.whereReferenzDefault("r1322.stoffnr = r2005.refpstf AND r1321.medium = r2005.refmed", "r2005", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1_02()) + "' AND r1322.aggrnr = r1313_agrnr1.aggrnr AND r1322.estoffnr = r1313_agrnr1.stoffnr", "r1313_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2_02()) + "' AND r1322.aggrnr = r1313_agrnr2.aggrnr AND r1322.estoffnr = r1313_agrnr2.stoffnr", "r1313_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3_02()) + "' AND r1322.aggrnr = r1313_agrnr3.aggrnr AND r1322.estoffnr = r1313_agrnr3.stoffnr", "r1313_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1_02()) + "' AND r1322.aggrnr = r1314_agrnr1.aggrnr", "r1314_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2_02()) + "' AND r1322.aggrnr = r1314_agrnr2.aggrnr", "r1314_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3_02()) + "' AND r1322.aggrnr = r1314_agrnr3.aggrnr", "r1314_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr1.agrnr = r3008_r1313_agrnr1.schl", "r3008_r1313_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr2.agrnr = r3008_r1313_agrnr2.schl", "r3008_r1313_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr3.agrnr = r3008_r1313_agrnr3.schl", "r3008_r1313_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr1.agrnr = r3008_r1314_agrnr1.schl", "r3008_r1314_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr2.agrnr = r3008_r1314_agrnr2.schl", "r3008_r1314_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr3.agrnr = r3008_r1314_agrnr3.schl", "r3008_r1314_agrnr3", jahr, land, userObject);

        // The joins above use three aliases each of r1313 and r1314, each restricted to one of the
        // three agrnr values from calcObject and to the substance's aggrnr; only the r1313 aliases
        // also require estoffnr to match. Every alias has its own r3008 alias joined on agrnr =
        // schl, whose fpm10 fills indexes 12 to 17. An agrnr without a matching row leaves that
        // alias's columns null.
        String where = "";
        StringBuffer sb = null;

        String query = null;
        Query qry = null;

        List listItemsTemp = new ArrayList();
        Object[] obj = null;
        Iterator i = null;

        // Vector(1, 1) collects the rows as in loadListe01; its contents become list only after
        // the loop finishes.
        Vector vec = new Vector(1, 1);

        // Variablen fuer Berechnungen
        double calcMenge = 0;
        // calcMenge comes from I_menge_02 once per load; calcEfaktor, calcAbgrad, calcPm10, the
        // three flags and efaktorAngepasst are reset at the start of every row.
        double calcEfaktor = 0;
        double calcAbgrad = 0;
        boolean isAbgrad = false;
        boolean isSpecial = false;

        double calcPm10 = 0;
        boolean isPm10 = false;

        BigDecimal efaktorAngepasst = null;

        // Beginn Aufbau where-Bedingung (DB explizit)
        // Parameter: nrprtr, Medium, Verfahren, Einsatzstoff

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        sb = new StringBuffer();
        sb.append(
            DATATABLE + ".nrprtr = '"
            + SQLBasicFunktionBean.maskInstrSQL(
                BasicFunktionBean.changeStringNull(nrprtr))
            + "'");

        // The r1321 filter is the same as in loadListe01: nrprtr, medium, nrverfah and refstoff,
        // each passed through maskInstrSQL and quoted.
        sb
            .append(" AND ")
            .append(DATATABLE)
            .append(".medium='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_medium()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".nrverfah='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_verfah()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".refstoff='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_eingstoff()))
            .append("'");

        where += SQLBerechtigungBean.whereReferenzDefault(sb.toString(), DATATABLE, jahr, land, userObject);

        // As in loadListe01, the r1322 join condition is repeated in WHERE, so only r1321 rows
        // with a matching r1322 spectrum row produce output.
        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        where += DATATABLE + ".refspekt = r1322.efspektr";

        // Ende Aufbau where-Bedingung (DB explizit)

        //query bauen
        if (BasicFunktionBean.isEmpty(where))
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }
        else
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " WHERE " + where
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        // Beginn Ermittlung Liste der Ergebnisse zu den Berechnungen
        try
        {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            // The 18 declared scalars define the Object[] layout listed in the loop, indexes 0 to
            // 17; adding or moving a column here shifts every index used below.
            qry = sess.createSQLQuery(query)
                .addScalar("stoffnr", Hibernate.STRING)
                .addScalar("stoffnam", Hibernate.STRING)
                .addScalar("efaktor", Hibernate.BIG_DECIMAL)
                .addScalar("schwellw", Hibernate.BIG_DECIMAL)
                .addScalar("bestim", Hibernate.STRING)
                .addScalar("bvcode", Hibernate.STRING)
                .addScalar("r1313_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr1_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr2_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr3_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr1_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr2_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr3_fpm10", Hibernate.BIG_DECIMAL);

            listItemsTemp = qry.list();

            if (listItemsTemp != null)
            {
                // Ermittlung der Werte fuer die Berechnung
                calcMenge = 0;
                // A null I_menge_02 counts as amount 0.
                if (calcObject.getI_menge_02() != null)
                {
                    calcMenge = calcObject.getI_menge_02().doubleValue();
                }

                for (i = listItemsTemp.iterator(); i.hasNext();)
                {
                    obj = (Object[])i.next();

                    if (obj != null && obj[0] != null)
                    {
                        //     0 = stoffnr                 STRING
                        //     1 = stoffnam                STRING
                        //     2 = efaktor                 BIG_DECIMAL
                        //     3 = schwellw                BIG_DECIMAL
                        //     4 = bestim                  STRING
                        //     5 = bvcode                  STRING
                        //  6- 8 = abgrad r1313 (agrnr1..3)      BIG_DECIMAL
                        //  9-11 = abgrad r1314 (agrnr1..3)      BIG_DECIMAL
                        // 12-14 = fpm10 zu r1313 (agrnr1..3)    BIG_DECIMAL
                        // 15-17 = fpm10 zu r1314 (agrnr1..3)    BIG_DECIMAL

                        calcEfaktor = 0;
                        // Per-row reset: without it, a row with no abgrad values would inherit
                        // calcAbgrad, isAbgrad and isSpecial from the previous substance and be
                        // calculated with them.
                        calcAbgrad = 0;
                        isAbgrad = false;
                        isSpecial = false;

                        calcPm10 = 0;
                        isPm10 = false;

                        efaktorAngepasst = null;

                        // Ermittlung der Werte fuer die Berechnung
                        if ((BigDecimal)obj[2] != null)
                        {
                            calcEfaktor = ((BigDecimal)obj[2]).doubleValue();
                        }

                        // abgrad is taken from r1313 when any of its three columns is non-null,
                        // otherwise from r1314; the two groups are never mixed. Within a group the
                        // largest value above 0 wins, because calcAbgrad starts at 0 and only
                        // grows. Example: r1313 values null, 90, 95 give 95 with isAbgrad true;
                        // values 0, null, null give 0 with isAbgrad false, and r1314 is not
                        // consulted.
                        if ((BigDecimal)obj[6] != null ||
                            (BigDecimal)obj[7] != null ||
                            (BigDecimal)obj[8] != null)
                        {
                            if ((BigDecimal)obj[6] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[6]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[6]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[7] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[7]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[7]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[8] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[8]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[8]).doubleValue();
                                    isAbgrad = true;
                                }
                            }

                            // isSpecial records which group supplied the abgrad, true for r1313
                            // and false for r1314, and later selects which three fpm10 columns are
                            // read.
                            isSpecial = true;
                        }
                        else if ((BigDecimal)obj[9] != null ||
                                    (BigDecimal)obj[10] != null ||
                                    (BigDecimal)obj[11] != null)
                        {
                            // The r1314 group is read only when all three r1313 columns are null;
                            // the same largest-positive rule applies to indexes 9 to 11.
                            if ((BigDecimal)obj[9] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[9]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[9]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[10] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[10]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[10]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[11] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[11]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[11]).doubleValue();
                                    isAbgrad = true;
                                }
                            }

                            // When neither group has any value, isSpecial and isAbgrad keep their
                            // reset value false.
                            isSpecial = false;
                        }

                        // Ermittlung der angepassten Emissionsfaktoren
                        if (calcListObjects != null)
                        {
                            // Same adjusted-factor lookup as in loadListe01: the first entry with
                            // equal stoffnr and non-null efaktor replaces the database factor in
                            // the calculation and in the adjusted-factor column.
                            for (int x = 0; x < calcListObjects.length; x++)
                            {
                                if (calcListObjects[x] != null &&
                                    calcListObjects[x].getEfaktor() != null)
                                {
                                    if (BasicFunktionBean.isNotEmpty(calcListObjects[x].getStoffnr()) &&
                                        calcListObjects[x].getStoffnr().equals(obj[0]))
                                    {
                                        efaktorAngepasst = calcListObjects[x].getEfaktor();

                                        if (calcListObjects[x].getEfaktor() != null)
                                        {
                                            calcEfaktor = calcListObjects[x].getEfaktor().doubleValue();
                                        }
                                        break;
                                    }
                                }
                            }

                            // Wenn kein angepasster Emissionsfaktor gefunden
                            if (efaktorAngepasst == null)
                            {
                                efaktorAngepasst = (BigDecimal)obj[2];
                            }
                        }
                        else
                        {
                            efaktorAngepasst = (BigDecimal)obj[2];
                        }

                        // Only stoffnr "086" gets an fpm10 value; for every other substance
                        // calcPm10 stays 0 and isPm10 false.
                        if (BasicFunktionBean.isNotEmpty((String)obj[0]))
                        {
                            if ("086".equals(obj[0]))
                            {
                                // With an abgrad in use, fpm10 comes from the same table group as
                                // the abgrad, indexes 12 to 14 for r1313 and 15 to 17 for r1314,
                                // taking the largest value above 0 of the three. If all three are
                                // null or not above 0, calcPm10 stays 0 and isPm10 false.
                                if (isAbgrad)
                                {
                                    if (isSpecial)
                                    {
                                        // PM10-Anteile zu r1313
                                        if ((BigDecimal)obj[12] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[12]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[12]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[13] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[13]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[13]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[14] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[14]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[14]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // PM10-Anteile zu r1314
                                        if ((BigDecimal)obj[15] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[15]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[15]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[16] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[16]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[16]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[17] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[17]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[17]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // Without any abgrad the fixed value 35.0 is passed with
                                    // isPm10 true instead of a looked-up fpm10.
                                    calcPm10 = 35.0;
                                    isPm10 = true;
                                }
                            }
                        }

                        // calc02 takes the amount first and then the factor, the reverse of
                        // calc01; all six arguments are plain doubles and booleans, so a swapped
                        // pair would still compile. The list object is filled as in loadListe01,
                        // with true as the display flag.
                        vec.add(new PBerechListObject(
                            Long.valueOf(1L),
                            (String)obj[0],
                            (String)obj[1],
                            (BigDecimal)obj[2],
                            (BigDecimal)obj[3],
                            BasicFunktionBean.convertDoubleToBigDecimal(
                                CalcBean.calc02(
                                    calcMenge,
                                    calcEfaktor,
                                    calcAbgrad,
                                    isAbgrad,
                                    calcPm10,
                                    isPm10)
                            ),
                            (String)obj[4],
                            (String)obj[5],
                            efaktorAngepasst,
                            true));
                    }
                }
            }

            // As in loadListe01, list is replaced only after every row has been converted, and an
            // empty result yields a zero-length array.
            if (vec != null && vec.size() > 0) {
                list = (PBerechListObject[])vec.toArray(new
                    PBerechListObject[vec.size()]);
            }
            else {
                list = new PBerechListObject[0];
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        }
        catch (HibernateException he)
        {
            // Logged and rethrown without rollback; the public loadListe rolls back when it
            // receives this exception.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));

            throw he;
        }
        catch (Exception e)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        }
        // Ende Ermittlung Trefferliste (list)

        this.sortierSpalte = sortierSpalte;
        // Sort fields are stored after the list, so they describe the SQL ORDER BY that produced
        // the current rows.
        this.sortierRichtg = sortierRichtg;

        // Beginn Navigation
        // auf erstes Element, 10 Treffer pro Seite
        resetLength();
        // Navigation restarts on the first page with the page size derived from "10", as in
        // loadListe01.
        NaviLogic.first(
            this,
            NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
        // Ende Navigation
        
        log.debug("Methodenende");
    }

    /**
     * Loads results for type "03": rows, abgrad and fpm10 as in loadListe02, using S_agrnr1_03 to
     * S_agrnr3_03, plus bezugsheizwert from r3005 matched on r1321.refstoff. Before the row loop
     * it reads I_bmenge_03, I_menge_03, I_gj_03, I_dichte_03, I_heizwert_03, I_sgeh_03, I_kgeh_03
     * and H_phase_03, derives a missing I_bmenge_03 and writes it into calcObject; substances
     * "011" and "003" can switch CalcBean.calc03 onto its SO2 or CO2 inputs.
     */
    private void loadListe03(
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        PBerechCalcListObject[] calcListObjects,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject,
        Session sess)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Beginn Plausibilitaetspruefung Methodenparameter
        if (BasicFunktionBean.isEmpty(nrprtr) ||
            BasicFunktionBean.isEmpty(jahr) ||          
            calcObject == null ||
            userObject == null ||
            sess == null)
        {
            log.warn("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Same sort checks as the other loaders, applied before the SQL is built.
        if (!SQLBasicFunktionBean.checkDBSort(PBerechListComparator.SORTCOLS, sortierSpalte))
        {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        }

        if (BasicFunktionBean.isEmpty(sortierRichtg) || (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg)))
        {
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }
        // Ende Plausibilitaetspruefung Methodenparameter

        // select (Abfrage) der DB
        String select =
            "r1322.stoffnr AS stoffnr, " +
            "r1322.stoffnam AS stoffnam, " +
            "r1322.efaktor AS efaktor, " +
            "r2005.schwellw AS schwellw, " +
            "r1322.bestim AS bestim, " +
            "r1322.bvcode AS bvcode, " +
            "r1313_agrnr1.abgrad AS r1313_agrnr1_abgrad, " +
            "r1313_agrnr2.abgrad AS r1313_agrnr2_abgrad, " +
            "r1313_agrnr3.abgrad AS r1313_agrnr3_abgrad, " +
            "r1314_agrnr1.abgrad AS r1314_agrnr1_abgrad, " +
            "r1314_agrnr2.abgrad AS r1314_agrnr2_abgrad, " +
            "r1314_agrnr3.abgrad AS r1314_agrnr3_abgrad, " +
            "r3008_r1313_agrnr1.fpm10 AS r3008_r1313_agrnr1_fpm10, " +
            "r3008_r1313_agrnr2.fpm10 AS r3008_r1313_agrnr2_fpm10, " +
            "r3008_r1313_agrnr3.fpm10 AS r3008_r1313_agrnr3_fpm10, " +
            "r3008_r1314_agrnr1.fpm10 AS r3008_r1314_agrnr1_fpm10, " +
            "r3008_r1314_agrnr2.fpm10 AS r3008_r1314_agrnr2_fpm10, " +
            "r3008_r1314_agrnr3.fpm10 AS r3008_r1314_agrnr3_fpm10, " +
            "r3005.heizwert AS bezugsheizwert";

        // from (Abfrage) ueber DB
        String from =
            DATATABLE;

        // join (Abfrage) ueber DB
        String join =
            "LEFT OUTER JOIN r1322 ON " + SQLBerechtigungBean.whereReferenzDefault("r1321.refspekt = r1322.efspektr", "r1322", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r2005 ON " + SQLBerechtigungBean.whereReferenzDefault("r1322.stoffnr = r2005.refpstf AND r1321.medium = r2005.refmed", "r2005", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1_03()) + "' AND r1322.aggrnr = r1313_agrnr1.aggrnr AND r1322.estoffnr = r1313_agrnr1.stoffnr", "r1313_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2_03()) + "' AND r1322.aggrnr = r1313_agrnr2.aggrnr AND r1322.estoffnr = r1313_agrnr2.stoffnr", "r1313_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3_03()) + "' AND r1322.aggrnr = r1313_agrnr3.aggrnr AND r1322.estoffnr = r1313_agrnr3.stoffnr", "r1313_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1_03()) + "' AND r1322.aggrnr = r1314_agrnr1.aggrnr", "r1314_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2_03()) + "' AND r1322.aggrnr = r1314_agrnr2.aggrnr", "r1314_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3_03()) + "' AND r1322.aggrnr = r1314_agrnr3.aggrnr", "r1314_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr1.agrnr = r3008_r1313_agrnr1.schl", "r3008_r1313_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr2.agrnr = r3008_r1313_agrnr2.schl", "r3008_r1313_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr3.agrnr = r3008_r1313_agrnr3.schl", "r3008_r1313_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr1.agrnr = r3008_r1314_agrnr1.schl", "r3008_r1314_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr2.agrnr = r3008_r1314_agrnr2.schl", "r3008_r1314_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr3.agrnr = r3008_r1314_agrnr3.schl", "r3008_r1314_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3005 ON " + SQLBerechtigungBean.whereReferenzDefault("r1321.refstoff = r3005.schl", "r3005", jahr, land, userObject);

        // Compared with loadListe02 the joins add r3005 matched on r1321.refstoff = schl, giving
        // one bezugsheizwert per r1321 row at index 18; with no matching r3005 row it is null and
        // counts as 0.
        String where = "";
        StringBuffer sb = null;

        String query = null;
        Query qry = null;

        List listItemsTemp = new ArrayList();
        Object[] obj = null;
        Iterator i = null;

        Vector vec = new Vector(1, 1);

        // Variablen fuer Berechnungen
        boolean isEinsatzmenge = false;
        // The amounts and flags read from calcObject stay fixed for the whole row loop; only
        // calcBezugsheizwert, calcEfaktor and the abgrad, fpm10, SO2, CO2 and display flags change
        // per row. calcSO2 and calcCO2 hold input values from calcObject, while isSO2 and isCO2
        // are decided per substance.
        double calcEinsatzmenge = 0;
        boolean isMenge = false;
        double calcMenge = 0;

        boolean isEnergiemenge = false;
        double calcEnergiemenge = 0;

        double calcDichte = 0;
        int calcHeizwert = 0;
        double calcBezugsheizwert = 0;
        double calcEfaktor = 0;
        double calcAbgrad = 0;
        boolean isAbgrad = false;
        boolean isSpecial = false;
        double calcPm10 = 0;
        boolean isPm10 = false;
        double calcSO2 = 0;
        boolean isSO2 = false;
        double calcCO2 = 0;
        boolean isCO2 = false;

        BigDecimal efaktorAngepasst = null;

        String phase = null;

        // showEfaktor becomes the last constructor argument; among the loaders here, loadListe03
        // is the only one that can pass false.
        boolean showEfaktor = true;

        // Beginn Aufbau where-Bedingung (DB explizit)
        // Parameter: nrprtr, Medium, Verfahren, Einsatzstoff

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        sb = new StringBuffer();
        sb.append(
            DATATABLE + ".nrprtr = '"
            + SQLBasicFunktionBean.maskInstrSQL(
                BasicFunktionBean.changeStringNull(nrprtr))
            + "'");

        sb
            .append(" AND ")
            .append(DATATABLE)
            .append(".medium='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_medium()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".nrverfah='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_verfah()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".refstoff='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_eingstoff()))
            .append("'");

        where += SQLBerechtigungBean.whereReferenzDefault(sb.toString(), DATATABLE, jahr, land, userObject);

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        where += DATATABLE + ".refspekt = r1322.efspektr";

        // Ende Aufbau where-Bedingung (DB explizit)

        //query bauen
        if (BasicFunktionBean.isEmpty(where))
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }
        else
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " WHERE " + where
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        // Beginn Ermittlung Liste der Ergebnisse zu den Berechnungen
        try
        {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            // 19 scalars, indexes 0 to 18; bezugsheizwert is last, so indexes 0 to 17 keep the
            // same layout as in loadListe02 and loadListe04.
            qry = sess.createSQLQuery(query)
                .addScalar("stoffnr", Hibernate.STRING)
                .addScalar("stoffnam", Hibernate.STRING)
                .addScalar("efaktor", Hibernate.BIG_DECIMAL)
                .addScalar("schwellw", Hibernate.BIG_DECIMAL)
                .addScalar("bestim", Hibernate.STRING)
                .addScalar("bvcode", Hibernate.STRING)
                .addScalar("r1313_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr1_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr2_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr3_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr1_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr2_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr3_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("bezugsheizwert", Hibernate.BIG_DECIMAL);

            listItemsTemp = qry.list();

            // All load-wide inputs are reset before reading, so values not given in calcObject
            // count as 0, a null phase or false flags.
            if (listItemsTemp != null)
            {
                // Ermittlung der Werte fuer die Berechnung
                isEinsatzmenge = false;
                calcEinsatzmenge = 0;

                isMenge = false;
                calcMenge = 0;

                isEnergiemenge = false;
                calcEnergiemenge = 0;

                calcDichte = 0;
                calcHeizwert = 0;
                calcSO2 = 0;
                calcCO2 = 0;

                phase = null;

                // Brennstoffeinsatzmenge direkt angegeben
                if (calcObject.getI_bmenge_03() != null && calcObject.getI_bmenge_03().floatValue() > 0.0f)
                {
                    // I_bmenge_03 counts as given only when its float value is above 0; 0 or a
                    // negative value is treated like a missing one and leads to the derivation
                    // below.
                    calcEinsatzmenge = calcObject.getI_bmenge_03().doubleValue();
                    isEinsatzmenge = true;
                }

                // Unlike I_bmenge_03, I_menge_03 and I_gj_03 count as given whenever they are
                // non-null, so an explicit 0 still sets isMenge or isEnergiemenge to true.
                if (calcObject.getI_menge_03() != null)
                {
                    calcMenge = calcObject.getI_menge_03().doubleValue();
                    isMenge = true;
                }

                if (calcObject.getI_gj_03() != null)
                {
                    calcEnergiemenge = calcObject.getI_gj_03().doubleValue();
                    isEnergiemenge = true;
                }

                if (calcObject.getI_dichte_03() != null)
                {
                    calcDichte = calcObject.getI_dichte_03().doubleValue();
                }

                if (calcObject.getI_heizwert_03() != null)
                {
                    // intValue drops any fractional part of the heating value, so 41.9 is passed
                    // on as 41.
                    calcHeizwert = calcObject.getI_heizwert_03().intValue();
                }

                if (calcObject.getI_sgeh_03() != null)
                {
                    calcSO2 = calcObject.getI_sgeh_03().doubleValue();
                }

                if (calcObject.getI_kgeh_03() != null)
                {
                    calcCO2 = calcObject.getI_kgeh_03().doubleValue();
                }
                
                // An empty phase string is treated as absent and leaves phase null for both the
                // derivation and calc03.
                if (BasicFunktionBean.isNotEmpty(calcObject.getH_phase_03()))
                {
                    phase = calcObject.getH_phase_03();
                }

                // Without a given I_bmenge_03 the value is derived by CalcBean.calc03Einsatzmenge
                // from amount, energy, density, heating value and phase and written into
                // calcObject, so the caller sees it afterwards. calcEinsatzmenge and
                // isEinsatzmenge stay 0 and false for this load; calc03 receives the same raw
                // inputs. If the stored value is above 0, a later load with this calcObject takes
                // it as given.
                if (!isEinsatzmenge)
                {
                    // nur wenn die Einsatzmenge nicht gesetzt ist => Berechnung
                    if (Constants.CONFIG_BIGDECIMAL_EXPONENT)
                    {
                        calcObject.setI_bmenge_03(BasicFunktionBean.convertDoubleToBigDecimal(
                            CalcBean.calc03Einsatzmenge(
                                calcMenge, isMenge,
                                calcEnergiemenge, isEnergiemenge,
                                calcDichte, calcHeizwert,
                                phase)));
                    }
                    else
                    {
                        // With CONFIG_BIGDECIMAL_EXPONENT false the derived double is first passed
                        // through roundDouble with 10 before conversion; with it true the double
                        // is converted unchanged.
                        calcObject.setI_bmenge_03(BasicFunktionBean.convertDoubleToBigDecimal(BasicFunktionBean.roundDouble(
                            CalcBean.calc03Einsatzmenge(
                                calcMenge, isMenge,
                                calcEnergiemenge, isEnergiemenge,
                                calcDichte, calcHeizwert,
                                phase), 10)));
                    }
                }

                for (i = listItemsTemp.iterator(); i.hasNext();)
                {
                    obj = (Object[])i.next();

                    if (obj != null && obj[0] != null)
                    {
                        //     0 = stoffnr                 STRING
                        //     1 = stoffnam                STRING
                        //     2 = efaktor                 BIG_DECIMAL
                        //     3 = schwellw                BIG_DECIMAL
                        //     4 = bestim                  STRING
                        //     5 = bvcode                  STRING
                        //  6- 8 = abgrad r1313 (agrnr1..3)      BIG_DECIMAL
                        //  9-11 = abgrad r1314 (agrnr1..3)      BIG_DECIMAL
                        // 12-14 = fpm10 zu r1313 (agrnr1..3)    BIG_DECIMAL
                        // 15-17 = fpm10 zu r1314 (agrnr1..3)    BIG_DECIMAL
                        //    18 = bezugsheizwert              BIG_DECIMAL

                        calcBezugsheizwert = 0;
                        // Per-row reset, including showEfaktor back to true and calcBezugsheizwert
                        // to 0, so a row without an r3005 match never reuses the previous row's
                        // heating value or display flag.
                        calcEfaktor = 0;
                        calcAbgrad = 0;
                        isAbgrad = false;
                        isSpecial = false;
                        calcPm10 = 0;
                        isPm10 = false;
                        isSO2 = false;
                        isCO2 = false;
                        
                        efaktorAngepasst = null;
                        
                        showEfaktor = true;

                        // Ermittlung des Bezugsheizwerts
                        if ((BigDecimal)obj[18] != null)
                        {
                            calcBezugsheizwert = ((BigDecimal)obj[18]).doubleValue();
                        }

                        // Ermittlung der Werte fuer die Berechnung
                        if ((BigDecimal)obj[2] != null)
                        {
                            calcEfaktor = ((BigDecimal)obj[2]).doubleValue();
                        }

                        // Same abgrad choice as in loadListe02: the r1313 group if any of its
                        // columns is non-null, otherwise r1314, with the largest value above 0
                        // winning.
                        if ((BigDecimal)obj[6] != null ||
                            (BigDecimal)obj[7] != null ||
                            (BigDecimal)obj[8] != null)
                        {
                            if ((BigDecimal)obj[6] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[6]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[6]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[7] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[7]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[7]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[8] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[8]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[8]).doubleValue();
                                    isAbgrad = true;
                                }
                            }

                            isSpecial = true;
                        }
                        else if ((BigDecimal)obj[9] != null ||
                                    (BigDecimal)obj[10] != null ||
                                    (BigDecimal)obj[11] != null)
                        {
                            if ((BigDecimal)obj[9] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[9]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[9]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[10] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[10]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[10]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[11] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[11]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[11]).doubleValue();
                                    isAbgrad = true;
                                }
                            }

                            isSpecial = false;
                        }

                        // Ermittlung der angepassten Emissionsfaktoren
                        if (calcListObjects != null)
                        {
                            // The adjusted factor is settled before the substance checks below
                            // because the SO2 and CO2 decisions test calcEfaktor after any
                            // override from calcListObjects.
                            for (int x = 0; x < calcListObjects.length; x++)
                            {
                                if (calcListObjects[x] != null &&
                                    calcListObjects[x].getEfaktor() != null)
                                {
                                    if (BasicFunktionBean.isNotEmpty(calcListObjects[x].getStoffnr()) &&
                                        calcListObjects[x].getStoffnr().equals(obj[0]))
                                    {
                                        efaktorAngepasst = calcListObjects[x].getEfaktor();

                                        if (calcListObjects[x].getEfaktor() != null)
                                        {
                                            calcEfaktor = calcListObjects[x].getEfaktor().doubleValue();
                                        }
                                        break;
                                    }
                                }
                            }

                            // Wenn kein angepasster Emissionsfaktor gefunden
                            if (efaktorAngepasst == null)
                            {
                                efaktorAngepasst = (BigDecimal)obj[2];
                            }
                        }
                        else
                        {
                            efaktorAngepasst = (BigDecimal)obj[2];
                        }

                        if (BasicFunktionBean.isNotEmpty((String)obj[0]))
                        {
                            if ("086".equals(obj[0]))
                            {
                                if (isAbgrad)
                                {
                                    if (isSpecial)
                                    {
                                        // PM10-Anteile zu r1313
                                        if ((BigDecimal)obj[12] != null)
                                        {
                                            // For "086" fpm10 is chosen exactly as in loadListe02,
                                            // from the group that supplied the abgrad, or 35.0
                                            // when there is no abgrad.
                                            if (calcPm10 < ((BigDecimal)obj[12]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[12]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[13] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[13]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[13]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[14] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[14]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[14]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // PM10-Anteile zu r1314
                                        if ((BigDecimal)obj[15] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[15]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[15]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[16] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[16]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[16]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[17] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[17]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[17]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    calcPm10 = 35.0;
                                    isPm10 = true;
                                }
                            }
                            else if ("011".equals(obj[0]))
                            {
                                // For stoffnr "011", isSO2 is set only when the effective factor
                                // is exactly 0, so neither the database nor calcListObjects
                                // supplied a non-zero value. Example: database efaktor null and no
                                // adjusted entry give 0 and switch to the SO2 inputs; an adjusted
                                // factor 3.2 keeps isSO2 false.
                                if (calcEfaktor == 0)
                                {
                                    // wenn Emissionsfaktor nicht gesetzt => SO2-Berechnung
                                    isSO2 = true;
                                }
                            }
                            else if ("003".equals(obj[0]))
                            {
                                // Same rule for stoffnr "003" with isCO2. For "003" isAbgrad is
                                // also cleared whether or not the factor was 0, so calcAbgrad is
                                // still passed to calc03 but with its flag false.
                                if (calcEfaktor == 0)
                                {
                                    // wenn Emissionsfaktor nicht gesetzt => CO2-Berechnung
                                    isCO2 = true;
                                }

                                // Bei CO2 (Stoffnummer 003) wird der Abscheidegrad nicht beruecksichtigt
                                isAbgrad = false;
                            }
                        }

                        // Wenn (isSO2 || isCO2)
                        // && Emissionsfaktor aus Stammdatei = Null oder 0
                        // && angepasster Emissionsfaktor = Null oder 0
                        //  => Emissionsfaktor nicht anzeigen
                        if ((isSO2 || isCO2) && 
                            ((BigDecimal)obj[2] == null || 
                                (BigDecimal)obj[2] != null && ((BigDecimal)obj[2]).doubleValue() == 0) &&
                            (efaktorAngepasst == null || 
                                (efaktorAngepasst != null && efaktorAngepasst.doubleValue() == 0)))
                        {
                            // Example: database efaktor 1.5 with an adjusted entry 0 gives
                            // calcEfaktor 0 and isSO2 true for "011", yet the factor stays shown
                            // because the database value is not 0; database 0 with adjusted 0
                            // hides it.
                            showEfaktor = false;
                        }

                        // calc03 receives each input with its flag, the per-row heating value,
                        // factor, abgrad, fpm10 and the SO2 and CO2 values, plus phase. Most of
                        // these are doubles in a long fixed order, so a swapped pair would still
                        // compile; the order must match CalcBean.calc03 exactly.
                        vec.add(new PBerechListObject(
                            Long.valueOf(1L),
                            (String)obj[0],
                            (String)obj[1],
                            (BigDecimal)obj[2],
                            (BigDecimal)obj[3],
                            BasicFunktionBean.convertDoubleToBigDecimal(
                                CalcBean.calc03(
                                    calcEinsatzmenge, isEinsatzmenge,
                                    calcMenge, isMenge,
                                    calcEnergiemenge, isEnergiemenge,
                                    calcDichte, calcHeizwert,
                                    calcBezugsheizwert,
                                    calcEfaktor,
                                    calcAbgrad, isAbgrad,
                                    calcPm10, isPm10,
                                    calcSO2, isSO2,
                                    calcCO2, isCO2,
                                    phase)
                            ),
                            (String)obj[4],
                            (String)obj[5],
                            efaktorAngepasst,
                            showEfaktor));
                    }
                }
            }

            // list is replaced only after the whole loop, as in the other loaders; the I_bmenge_03
            // written into calcObject above stays set even if a later row throws.
            if (vec != null && vec.size() > 0) {
                list = (PBerechListObject[])vec.toArray(new
                    PBerechListObject[vec.size()]);
            }
            else {
                list = new PBerechListObject[0];
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        }
        catch (HibernateException he)
        {
            // Logged and rethrown; the rollback of the transaction happens in the public
            // loadListe, not here, and does not undo the change made to calcObject.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));

            throw he;
        }
        catch (Exception e)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        }
        // Ende Ermittlung Trefferliste (list)

        this.sortierSpalte = sortierSpalte;
        this.sortierRichtg = sortierRichtg;

        // Beginn Navigation
        // auf erstes Element, 10 Treffer pro Seite
        resetLength();
        // Navigation restarts on the first page with the page size derived from "10".
        NaviLogic.first(
            this,
            NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
        // Ende Navigation
        
        log.debug("Methodenende");
    }

    /**
     * Loads results for type "04": substance rows, abgrad and fpm10 as in loadListe02, using
     * S_agrnr1_04 to S_agrnr3_04. Before the row loop it reads I_menge_04, I_tierzahl_04,
     * I_masse_04 and the range I_von_04 to I_bis_04 completed with jahr, counts the days of that
     * range and of the year, and derives I_menge_04 when it was missing; CalcBean.calc04 then gets
     * all of these per substance.
     */
    private void loadListe04(
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        PBerechCalcListObject[] calcListObjects,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject,
        Session sess)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> calcListObjects: " + calcListObjects);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Beginn Plausibilitaetspruefung Methodenparameter
        if (BasicFunktionBean.isEmpty(nrprtr) ||
            BasicFunktionBean.isEmpty(jahr) ||          
            calcObject == null ||
            userObject == null ||
            sess == null)
        {
            log.warn("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Same sort checks as the other loaders, applied before the SQL is built.
        if (!SQLBasicFunktionBean.checkDBSort(PBerechListComparator.SORTCOLS, sortierSpalte))
        {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        }

        if (BasicFunktionBean.isEmpty(sortierRichtg) || (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg)))
        {
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }
        // Ende Plausibilitaetspruefung Methodenparameter

        // select (Abfrage) der DB
        String select =
            "r1322.stoffnr AS stoffnr, " +
            "r1322.stoffnam AS stoffnam, " +
            "r1322.efaktor AS efaktor, " +
            "r2005.schwellw AS schwellw, " +
            "r1322.bestim AS bestim, " +
            "r1322.bvcode AS bvcode, " +
            "r1313_agrnr1.abgrad AS r1313_agrnr1_abgrad, " +
            "r1313_agrnr2.abgrad AS r1313_agrnr2_abgrad, " +
            "r1313_agrnr3.abgrad AS r1313_agrnr3_abgrad, " +
            "r1314_agrnr1.abgrad AS r1314_agrnr1_abgrad, " +
            "r1314_agrnr2.abgrad AS r1314_agrnr2_abgrad, " +
            "r1314_agrnr3.abgrad AS r1314_agrnr3_abgrad, " +
            "r3008_r1313_agrnr1.fpm10 AS r3008_r1313_agrnr1_fpm10, " +
            "r3008_r1313_agrnr2.fpm10 AS r3008_r1313_agrnr2_fpm10, " +
            "r3008_r1313_agrnr3.fpm10 AS r3008_r1313_agrnr3_fpm10, " +
            "r3008_r1314_agrnr1.fpm10 AS r3008_r1314_agrnr1_fpm10, " +
            "r3008_r1314_agrnr2.fpm10 AS r3008_r1314_agrnr2_fpm10, " +
            "r3008_r1314_agrnr3.fpm10 AS r3008_r1314_agrnr3_fpm10";

        // from (Abfrage) ueber DB
        String from =
            DATATABLE;

        // join (Abfrage) ueber DB
        String join =
            "LEFT OUTER JOIN r1322 ON " + SQLBerechtigungBean.whereReferenzDefault("r1321.refspekt = r1322.efspektr", "r1322", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r2005 ON " + SQLBerechtigungBean.whereReferenzDefault("r1322.stoffnr = r2005.refpstf AND r1321.medium = r2005.refmed", "r2005", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1_04()) + "' AND r1322.aggrnr = r1313_agrnr1.aggrnr AND r1322.estoffnr = r1313_agrnr1.stoffnr", "r1313_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2_04()) + "' AND r1322.aggrnr = r1313_agrnr2.aggrnr AND r1322.estoffnr = r1313_agrnr2.stoffnr", "r1313_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1313 r1313_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3_04()) + "' AND r1322.aggrnr = r1313_agrnr3.aggrnr AND r1322.estoffnr = r1313_agrnr3.stoffnr", "r1313_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr1.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr1_04()) + "' AND r1322.aggrnr = r1314_agrnr1.aggrnr", "r1314_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr2.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr2_04()) + "' AND r1322.aggrnr = r1314_agrnr2.aggrnr", "r1314_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1314 r1314_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr3.agrnr = '" + SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_agrnr3_04()) + "' AND r1322.aggrnr = r1314_agrnr3.aggrnr", "r1314_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr1.agrnr = r3008_r1313_agrnr1.schl", "r3008_r1313_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr2.agrnr = r3008_r1313_agrnr2.schl", "r3008_r1313_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1313_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1313_agrnr3.agrnr = r3008_r1313_agrnr3.schl", "r3008_r1313_agrnr3", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr1 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr1.agrnr = r3008_r1314_agrnr1.schl", "r3008_r1314_agrnr1", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr2 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr2.agrnr = r3008_r1314_agrnr2.schl", "r3008_r1314_agrnr2", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r3008 r3008_r1314_agrnr3 ON " + SQLBerechtigungBean.whereReferenzDefault("r1314_agrnr3.agrnr = r3008_r1314_agrnr3.schl", "r3008_r1314_agrnr3", jahr, land, userObject);

        // Same joins as in loadListe02 with the _04 agrnr values and no r3005 join, so the
        // Object[] layout ends at index 17.
        String where = "";
        StringBuffer sb = null;

        String query = null;
        Query qry = null;

        List listItemsTemp = new ArrayList();
        Object[] obj = null;
        Iterator i = null;

        Vector vec = new Vector(1, 1);

        // Variablen fuer Berechnungen
        int calcTierzahl = 0;
        // The day counts are long because they come from millisecond differences; the date strings
        // and Date objects exist only to compute calcTageGehalt and calcTageJahr.
        double calcMasse = 0;
        long calcTageGehalt = 0;
        String calcVon = null;
        String calcBis = null;
        Date calcVonDate = null;
        Date calcBisDate = null;
        long calcTageJahr = 0;
        String calcJahrVon = null;
        String calcJahrBis = null;
        Date calcJahrVonDate = null;
        Date calcJahrBisDate = null;
        boolean isEinsatzmenge = false;
        double calcEinsatzmenge = 0;
        double calcMenge = 0;
        double calcEfaktor = 0;
        double calcAbgrad = 0;
        boolean isAbgrad = false;
        boolean isSpecial = false;
        double calcPm10 = 0;
        boolean isPm10 = false;

        BigDecimal efaktorAngepasst = null;

        // Beginn Aufbau where-Bedingung (DB explizit)
        // Parameter: nrprtr, Medium, Verfahren, Einsatzstoff

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        sb = new StringBuffer();
        sb.append(
            DATATABLE + ".nrprtr = '"
            + SQLBasicFunktionBean.maskInstrSQL(
                BasicFunktionBean.changeStringNull(nrprtr))
            + "'");

        sb
            .append(" AND ")
            .append(DATATABLE)
            .append(".medium='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_medium()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".nrverfah='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_verfah()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".refstoff='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_eingstoff()))
            .append("'");

        where += SQLBerechtigungBean.whereReferenzDefault(sb.toString(), DATATABLE, jahr, land, userObject);

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        where += DATATABLE + ".refspekt = r1322.efspektr";

        // Ende Aufbau where-Bedingung (DB explizit)

        //query bauen
        if (BasicFunktionBean.isEmpty(where))
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }
        else
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " WHERE " + where
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        // Beginn Ermittlung Liste der Ergebnisse zu den Berechnungen
        try
        {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            qry = sess.createSQLQuery(query)
                .addScalar("stoffnr", Hibernate.STRING)
                .addScalar("stoffnam", Hibernate.STRING)
                .addScalar("efaktor", Hibernate.BIG_DECIMAL)
                .addScalar("schwellw", Hibernate.BIG_DECIMAL)
                .addScalar("bestim", Hibernate.STRING)
                .addScalar("bvcode", Hibernate.STRING)
                .addScalar("r1313_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1313_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr1_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr2_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r1314_agrnr3_abgrad", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr1_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr2_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1313_agrnr3_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr1_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr2_fpm10", Hibernate.BIG_DECIMAL)
                .addScalar("r3008_r1314_agrnr3_fpm10", Hibernate.BIG_DECIMAL);

            listItemsTemp = qry.list();

            // Everything read from calcObject and both day counts are reset before reading, so
            // absent inputs count as 0 or null.
            if (listItemsTemp != null)
            {
                // Ermittlung der Werte fuer die Berechnung
                calcTierzahl = 0;
                calcMasse = 0;
                calcTageGehalt = 0;
                calcVon = null;
                calcBis = null;
                calcVonDate = null;
                calcBisDate = null;
                calcTageJahr = 0;
                calcJahrVon = null;
                calcJahrBis = null;
                calcJahrVonDate = null;
                calcJahrBisDate = null;

                isEinsatzmenge = false;
                calcEinsatzmenge = 0;

                calcMenge = 0;

                // Ermittlung der Einsatzmenge
                if (calcObject.getI_menge_04() != null)
                {
                    // I_menge_04 is read twice, here as the given amount with isEinsatzmenge and
                    // further down as calcMenge; both hold the same value, or both stay 0 when it
                    // is null.
                    calcEinsatzmenge = calcObject.getI_menge_04().doubleValue();
                    isEinsatzmenge = true;
                }

                if (calcObject.getI_tierzahl_04() != null)
                {
                    // intValue drops any fractional part of I_tierzahl_04.
                    calcTierzahl = calcObject.getI_tierzahl_04().intValue();
                }

                if (calcObject.getI_masse_04() != null)
                {
                    calcMasse = calcObject.getI_masse_04().doubleValue();
                }

                if (BasicFunktionBean.isNotEmpty(calcObject.getI_von_04()))
                {
                    // I_von_04 and I_bis_04 hold day and month only and jahr is appended, so
                    // "15.03." with jahr "2010" gives "15.03.2010", which must then parse as
                    // dd.MM.yyyy.
                    calcVon = calcObject.getI_von_04() + jahr;
                }

                if (BasicFunktionBean.isNotEmpty(calcObject.getI_bis_04()))
                {
                    calcBis = calcObject.getI_bis_04() + jahr;
                }

                if (BasicFunktionBean.isNotEmpty(calcVon) && 
                    BasicFunktionBean.isNotEmpty(calcBis) &&
                    BasicFunktionBean.isDate(calcVon, "dd.MM.yyyy") &&
                    BasicFunktionBean.isDate(calcBis, "dd.MM.yyyy"))
                {
                    // Both ends must be present and valid dates; otherwise calcTageGehalt stays 0,
                    // the same as an empty range.
                    calcVonDate = BasicFunktionBean.stringToDateformat(calcVon, "dd.MM.yyyy");
                    calcBisDate = BasicFunktionBean.stringToDateformat(calcBis, "dd.MM.yyyy");

                    if (calcVonDate != null && calcBisDate != null)
                    {
                        // Whole days between the two dates, with the end day not included and
                        // rounded to the nearest day, so a clock change between them does not
                        // lose a day. Example: a bis ten
                        // days after von gives 10, and von equal to bis gives 0. A bis before von
                        // gives a negative count, which is passed on as is.
                        calcTageGehalt = Math.round((calcBisDate.getTime() - calcVonDate.getTime()) / 86400000.0);
                    }
                }

                if (BasicFunktionBean.isNotEmpty(jahr))
                {
                    // The year runs from 01.01 to 31.12 of jahr; jahr is already required to be
                    // non-empty by the checks at method start.
                    calcJahrVon = "01.01." + jahr;
                    calcJahrBis = "31.12." + jahr;
                }

                if (BasicFunktionBean.isNotEmpty(calcJahrVon) && 
                    BasicFunktionBean.isNotEmpty(calcJahrBis) &&
                    BasicFunktionBean.isDate(calcJahrVon, "dd.MM.yyyy") &&
                    BasicFunktionBean.isDate(calcJahrBis, "dd.MM.yyyy"))
                {
                    calcJahrVonDate = BasicFunktionBean.stringToDateformat(calcJahrVon, "dd.MM.yyyy");
                    calcJahrBisDate = BasicFunktionBean.stringToDateformat(calcJahrBis, "dd.MM.yyyy");

                    if (calcJahrVonDate != null && calcJahrBisDate != null)
                    {
                        // Integer millisecond division with the end day not counted: 01.01.2010 to
                        // 31.12.2010 gives 364, and a leap year gives 365, when both dates parse
                        // to the same time of day. A remainder short of a full day is cut off, not
                        // rounded as in the range count above.
                        calcTageJahr = (calcJahrBisDate.getTime() - calcJahrVonDate.getTime()) / 86400000L;
                    }
                }

                // calcMenge repeats the I_menge_04 value read above; when it is null, calcMenge
                // stays 0 and the amount is derived next.
                if (calcObject.getI_menge_04() != null)
                {
                    calcMenge = calcObject.getI_menge_04().doubleValue();
                }

                // When I_menge_04 was null, CalcBean.calc04Einsatzmenge derives it from count,
                // mass and the two day counts and stores it in calcObject. For this load
                // calcEinsatzmenge and calcMenge stay 0 with isEinsatzmenge false, and calc04
                // receives the raw inputs. A later load with the same calcObject finds I_menge_04
                // set and uses it directly.
                if (!isEinsatzmenge)
                {
                    // nur wenn die Einsatzmenge nicht gesetzt ist => Berechnung
                    if (Constants.CONFIG_BIGDECIMAL_EXPONENT)
                    {
                        calcObject.setI_menge_04(BasicFunktionBean.convertDoubleToBigDecimal(
                            CalcBean.calc04Einsatzmenge(
                                calcTierzahl, calcMasse,
                                calcTageGehalt, calcTageJahr)));
                    }
                    else
                    {
                        // Same CONFIG_BIGDECIMAL_EXPONENT switch as in loadListe03: rounded
                        // through roundDouble with 10 when false, converted unchanged when true.
                        calcObject.setI_menge_04(BasicFunktionBean.convertDoubleToBigDecimal(BasicFunktionBean.roundDouble(
                            CalcBean.calc04Einsatzmenge(
                                calcTierzahl, calcMasse,
                                calcTageGehalt, calcTageJahr), 10)));
                    }
                }

                for (i = listItemsTemp.iterator(); i.hasNext();)
                {
                    obj = (Object[])i.next();

                    if (obj != null && obj[0] != null)
                    {
                        //     0 = stoffnr                 STRING
                        //     1 = stoffnam                STRING
                        //     2 = efaktor                 BIG_DECIMAL
                        //     3 = schwellw                BIG_DECIMAL
                        //     4 = bestim                  STRING
                        //     5 = bvcode                  STRING
                        //  6- 8 = abgrad r1313 (agrnr1..3)      BIG_DECIMAL
                        //  9-11 = abgrad r1314 (agrnr1..3)      BIG_DECIMAL
                        // 12-14 = fpm10 zu r1313 (agrnr1..3)    BIG_DECIMAL
                        // 15-17 = fpm10 zu r1314 (agrnr1..3)    BIG_DECIMAL

                        calcEfaktor = 0;
                        // Per-row reset of factor, abgrad, fpm10 and flags; the load-wide amounts
                        // and day counts above are not touched inside the loop.
                        calcAbgrad = 0;
                        isAbgrad = false;
                        isSpecial = false;
                        calcPm10 = 0;
                        isPm10 = false;

                        efaktorAngepasst = null;

                        // Ermittlung der Werte fuer die Berechnung
                        if ((BigDecimal)obj[2] != null)
                        {
                            calcEfaktor = ((BigDecimal)obj[2]).doubleValue();
                        }

                        // Same abgrad choice as in loadListe02: r1313 group first, r1314 only when
                        // all three r1313 columns are null, largest value above 0 wins.
                        if ((BigDecimal)obj[6] != null ||
                            (BigDecimal)obj[7] != null ||
                            (BigDecimal)obj[8] != null)
                        {
                            if ((BigDecimal)obj[6] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[6]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[6]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[7] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[7]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[7]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[8] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[8]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[8]).doubleValue();
                                    isAbgrad = true;
                                }
                            }

                            isSpecial = true;
                        }
                        else if ((BigDecimal)obj[9] != null ||
                                    (BigDecimal)obj[10] != null ||
                                    (BigDecimal)obj[11] != null)
                        {
                            if ((BigDecimal)obj[9] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[9]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[9]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[10] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[10]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[10]).doubleValue();
                                    isAbgrad = true;
                                }
                            }
                            if ((BigDecimal)obj[11] != null)
                            {
                                if (calcAbgrad < ((BigDecimal)obj[11]).doubleValue())
                                {
                                    calcAbgrad = ((BigDecimal)obj[11]).doubleValue();
                                    isAbgrad = true;
                                }
                            }

                            isSpecial = false;
                        }

                        // Ermittlung der angepassten Emissionsfaktoren
                        if (calcListObjects != null)
                        {
                            // Same adjusted-factor lookup as the other loaders; the first matching
                            // entry with a non-null efaktor overrides the database factor.
                            for (int x = 0; x < calcListObjects.length; x++)
                            {
                                if (calcListObjects[x] != null &&
                                    calcListObjects[x].getEfaktor() != null)
                                {
                                    if (BasicFunktionBean.isNotEmpty(calcListObjects[x].getStoffnr()) &&
                                        calcListObjects[x].getStoffnr().equals(obj[0]))
                                    {
                                        efaktorAngepasst = calcListObjects[x].getEfaktor();

                                        if (calcListObjects[x].getEfaktor() != null)
                                        {
                                            calcEfaktor = calcListObjects[x].getEfaktor().doubleValue();
                                        }
                                        break;
                                    }
                                }
                            }

                            // Wenn kein angepasster Emissionsfaktor gefunden
                            if (efaktorAngepasst == null)
                            {
                                efaktorAngepasst = (BigDecimal)obj[2];
                            }
                        }
                        else
                        {
                            efaktorAngepasst = (BigDecimal)obj[2];
                        }

                        if (BasicFunktionBean.isNotEmpty((String)obj[0]))
                        {
                            // For "086" fpm10 is chosen as in loadListe02; this loader has no SO2
                            // or CO2 handling and passes true as the display flag.
                            if ("086".equals(obj[0]))
                            {
                                if (isAbgrad)
                                {
                                    if (isSpecial)
                                    {
                                        // PM10-Anteile zu r1313
                                        if ((BigDecimal)obj[12] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[12]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[12]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[13] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[13]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[13]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[14] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[14]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[14]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                    }
                                    else
                                    {
                                        // PM10-Anteile zu r1314
                                        if ((BigDecimal)obj[15] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[15]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[15]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[16] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[16]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[16]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                        if ((BigDecimal)obj[17] != null)
                                        {
                                            if (calcPm10 < ((BigDecimal)obj[17]).doubleValue())
                                            {
                                                calcPm10 = ((BigDecimal)obj[17]).doubleValue();
                                                isPm10 = true;
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // The fixed value 35.0 is used with isPm10 true when no abgrad
                                    // applies.
                                    calcPm10 = 35.0;
                                    isPm10 = true;
                                }
                            }
                        }

                        // calc04 receives the given amount with its flag, count, mass, both day
                        // counts, calcMenge, the factor, abgrad and fpm10 with their flags.
                        // Several are doubles and longs in a fixed order, so a swapped pair can
                        // still compile.
                        vec.add(new PBerechListObject(
                            Long.valueOf(1L),
                            (String)obj[0],
                            (String)obj[1],
                            (BigDecimal)obj[2],
                            (BigDecimal)obj[3],
                            BasicFunktionBean.convertDoubleToBigDecimal(
                                CalcBean.calc04(
                                    calcEinsatzmenge, isEinsatzmenge,
                                    calcTierzahl, calcMasse, calcTageGehalt, calcTageJahr,
                                    calcMenge,
                                    calcEfaktor,
                                    calcAbgrad, isAbgrad,
                                    calcPm10, isPm10)
                            ),
                            (String)obj[4],
                            (String)obj[5],
                            efaktorAngepasst,
                            true));
                    }
                }
            }

            // list is replaced only after the whole loop; the I_menge_04 written into calcObject
            // above stays set even if a later row throws.
            if (vec != null && vec.size() > 0) {
                list = (PBerechListObject[])vec.toArray(new
                    PBerechListObject[vec.size()]);
            }
            else {
                list = new PBerechListObject[0];
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        }
        catch (HibernateException he)
        {
            // Logged and rethrown; the public loadListe performs the rollback.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));

            throw he;
        }
        catch (Exception e)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        }
        // Ende Ermittlung Trefferliste (list)

        this.sortierSpalte = sortierSpalte;
        this.sortierRichtg = sortierRichtg;

        // Beginn Navigation
        // auf erstes Element, 10 Treffer pro Seite
        resetLength();
        // Navigation restarts on the first page with the page size derived from "10".
        NaviLogic.first(
            this,
            NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
        // Ende Navigation
        
        log.debug("Methodenende");
    }

    /**
     * Loads results for type "05": stoffnr, stoffnam, bestim and bvcode come from r1323, efaktor
     * from r1322 and schwellw from r2005. Every row uses the same I_menge_05, I_doc_05, I_cgeh_05,
     * I_danteil_05, jahr and I_abljahr_05 values together with its own docf, ffaktor and kreak in
     * CalcBean.calc05. There is no adjusted-factor lookup and no abgrad or fpm10 handling.
     */
    private void loadListe05(
        String nrprtr,
        String jahr,
        String land,
        PBerechCalcObject calcObject,
        String sortierSpalte,
        String sortierRichtg,
        UserObject userObject,
        Session sess)
        throws
        ParameterException,
        HibernateException,
        Exception
    {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> calcObject: " + calcObject);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> sess: " + sess);

        // Beginn Plausibilitaetspruefung Methodenparameter
        if (BasicFunktionBean.isEmpty(nrprtr) ||
            BasicFunktionBean.isEmpty(jahr) ||          
            calcObject == null ||
            userObject == null ||
            sess == null)
        {
            log.warn("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter nrprtr (" + nrprtr + "), jahr (" + jahr + "), calcObject (" + calcObject + "), userObject (" + userObject + ") oder sess (" + sess + ") nicht korrekt");
        }

        // Same sort checks as the other loaders, applied before the SQL is built.
        if (!SQLBasicFunktionBean.checkDBSort(PBerechListComparator.SORTCOLS, sortierSpalte))
        {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        }

        if (BasicFunktionBean.isEmpty(sortierRichtg) || (!"ASC".equals(sortierRichtg) && !"DESC".equals(sortierRichtg)))
        {
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }
        // Ende Plausibilitaetspruefung Methodenparameter

        // select (Abfrage) der DB
        String select =
            "r1323.stoffnr AS stoffnr, " +
            "r1323.stoffnam AS stoffnam, " +
            "r1322.efaktor AS efaktor, " +
            "r2005.schwellw AS schwellw, " +
            "r1323.bestim AS bestim, " +
            "r1323.bvcode AS bvcode, " +
            "r1323.docf AS docf, " +
            "r1323.ffaktor AS ffaktor, " +
            "r1323.kreak AS kreak";

        // from (Abfrage) ueber DB
        String from =
            DATATABLE;

        // join (Abfrage) ueber DB
        String join =
            "LEFT OUTER JOIN r1322 ON " + SQLBerechtigungBean.whereReferenzDefault("r1321.refspekt = r1322.efspektr", "r1322", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r1323 ON " + SQLBerechtigungBean.whereReferenzDefault("r1322.stoffnr = r1323.stoffnr", "r1323", jahr, land, userObject) + " " +
            "LEFT OUTER JOIN r2005 ON " + SQLBerechtigungBean.whereReferenzDefault("r1322.stoffnr = r2005.refpstf AND r1321.medium = r2005.refmed", "r2005", jahr, land, userObject);

        // r1323 is joined on the r1322 stoffnr, and the WHERE clause below repeats that condition
        // along with the r1322 one, so only substances present in both r1322 and r1323 produce
        // rows.
        String where = "";
        StringBuffer sb = null;

        String query = null;
        Query qry = null;

        List listItemsTemp = new ArrayList();
        Object[] obj = null;
        Iterator i = null;

        Vector vec = new Vector(1, 1);

        // Variablen fuer Berechnungen
        double calcMenge = 0;
        // calcDocf, calcFfaktor and calcKreak are reset and read per row; the others come from
        // calcObject and jahr once per load.
        double calcDoc = 0;
        double calcDocf = 0;
        double calcCgeh = 0;
        double calcFfaktor = 0;
        short calcDanteil = 0;
        int calcJahr = 0;
        int calcAbljahr = 0;
        double calcKreak = 0;

        // Beginn Aufbau where-Bedingung (DB explizit)
        // Parameter: nrprtr, Medium, Verfahren, Einsatzstoff

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        sb = new StringBuffer();
        sb.append(
            DATATABLE + ".nrprtr = '"
            + SQLBasicFunktionBean.maskInstrSQL(
                BasicFunktionBean.changeStringNull(nrprtr))
            + "'");

        sb
            .append(" AND ")
            .append(DATATABLE)
            .append(".medium='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_medium()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".nrverfah='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_verfah()))
            .append("' AND ")
            .append(DATATABLE)
            .append(".refstoff='")
            .append(SQLBasicFunktionBean.maskInstrSQL(calcObject.getS_eingstoff()))
            .append("'");

        where += SQLBerechtigungBean.whereReferenzDefault(sb.toString(), DATATABLE, jahr, land, userObject);

        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        where += DATATABLE + ".refspekt = r1322.efspektr";
        
        // The second appended condition repeats the r1323 join in WHERE, the same way the r1322
        // condition is repeated in the other loaders.
        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }

        where += "r1322.stoffnr = r1323.stoffnr";

        // Ende Aufbau where-Bedingung (DB explizit)

        //query bauen
        if (BasicFunktionBean.isEmpty(where))
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }
        else
        {
            query = "SELECT DISTINCT " + select
            + " FROM " + from + " " + join
            + " WHERE " + where
            + " ORDER BY " + sortierSpalte
            + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        // Beginn Ermittlung Liste der Ergebnisse zu den Berechnungen
        try
        {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");

            // Nine scalars give indexes 0 to 8; docf, ffaktor and kreak at 6 to 8 are the per-row
            // calculation inputs.
            qry = sess.createSQLQuery(query)
                .addScalar("stoffnr", Hibernate.STRING)
                .addScalar("stoffnam", Hibernate.STRING)
                .addScalar("efaktor", Hibernate.BIG_DECIMAL)
                .addScalar("schwellw", Hibernate.BIG_DECIMAL)
                .addScalar("bestim", Hibernate.STRING)
                .addScalar("bvcode", Hibernate.STRING)
                .addScalar("docf", Hibernate.BIG_DECIMAL)
                .addScalar("ffaktor", Hibernate.BIG_DECIMAL)
                .addScalar("kreak", Hibernate.BIG_DECIMAL);

            listItemsTemp = qry.list();

            if (listItemsTemp != null)
            {
                // Ermittlung der Werte fuer die Berechnung
                calcMenge = 0;
                calcDoc = 0;
                calcCgeh = 0;
                calcDanteil = 0;
                calcJahr = 0;
                calcAbljahr = 0;

                if (calcObject.getI_menge_05() != null)
                {
                    calcMenge = calcObject.getI_menge_05().doubleValue();
                }

                if (calcObject.getI_doc_05() != null)
                {
                    calcDoc = calcObject.getI_doc_05().doubleValue();
                }

                if (calcObject.getI_cgeh_05() != null)
                {
                    calcCgeh = calcObject.getI_cgeh_05().doubleValue();
                }

                if (calcObject.getI_danteil_05() != null)
                {
                    // shortValue narrows the value to a short, so it passes unchanged only when it
                    // lies within -32768 to 32767.
                    calcDanteil = calcObject.getI_danteil_05().shortValue();
                }

                // jahr becomes a number only when isInt accepts it, otherwise calcJahr stays 0;
                // I_abljahr_05 is handled the same way, so an entry isInt rejects reaches calc05
                // as 0.
                if (BasicFunktionBean.isNotEmpty(jahr) && BasicFunktionBean.isInt(jahr))
                {
                    calcJahr = BasicFunktionBean.convertInt(jahr);
                }

                if (BasicFunktionBean.isNotEmpty(calcObject.getI_abljahr_05()) && BasicFunktionBean.isInt(calcObject.getI_abljahr_05()))
                {
                    calcAbljahr = BasicFunktionBean.convertInt(calcObject.getI_abljahr_05());
                }

                for (i = listItemsTemp.iterator(); i.hasNext();)
                {
                    obj = (Object[])i.next();

                    if (obj != null && obj[0] != null)
                    {
                        //    0 = stoffnr                 STRING
                        //    1 = stoffnam                STRING
                        //    2 = efaktor                 BIG_DECIMAL
                        //    3 = schwellw                BIG_DECIMAL
                        //    4 = bestim                  STRING
                        //    5 = bvcode                  STRING
                        //    6 = docf                    BIG_DECIMAL
                        //    7 = ffaktor                 BIG_DECIMAL
                        //    8 = kreak                   BIG_DECIMAL

                        calcDocf = 0;
                        calcFfaktor = 0;
                        calcKreak = 0;

                        // Ermittlung der Werte fuer die Berechnung
                        if ((BigDecimal)obj[6] != null)
                        {
                            // A null docf, ffaktor or kreak enters calc05 as 0.
                            calcDocf = ((BigDecimal)obj[6]).doubleValue();
                        }

                        if ((BigDecimal)obj[7] != null)
                        {
                            calcFfaktor = ((BigDecimal)obj[7]).doubleValue();
                        }

                        if ((BigDecimal)obj[8] != null)
                        {
                            calcKreak = ((BigDecimal)obj[8]).doubleValue();
                        }

                        // calc05 takes nine arguments of mixed numeric types in this fixed order;
                        // the adjusted-factor slot receives the database efaktor, so shown and
                        // adjusted factor are the same object for this type.
                        vec.add(new PBerechListObject(
                            Long.valueOf(1L),
                            (String)obj[0],
                            (String)obj[1],
                            (BigDecimal)obj[2],
                            (BigDecimal)obj[3],
                            BasicFunktionBean.convertDoubleToBigDecimal(
                                CalcBean.calc05(
                                    calcMenge,
                                    calcDoc,
                                    calcDocf,
                                    calcCgeh,
                                    calcFfaktor,
                                    calcDanteil,
                                    calcJahr,
                                    calcAbljahr,
                                    calcKreak)
                            ),
                            (String)obj[4],
                            (String)obj[5],
                            (BigDecimal)obj[2], // Emissionsfaktor unveraendert uebernommen
                            true));
                    }
                }
            }

            // list is replaced only after the whole loop, and an empty result yields a zero-length
            // array.
            if (vec != null && vec.size() > 0) {
                list = (PBerechListObject[])vec.toArray(new
                    PBerechListObject[vec.size()]);
            }
            else {
                list = new PBerechListObject[0];
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        }
        catch (HibernateException he)
        {
            // Logged and rethrown; the public loadListe performs the rollback.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));

            throw he;
        }
        catch (Exception e)
        {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));

            throw e;
        }
        // Ende Ermittlung Trefferliste (list)

        this.sortierSpalte = sortierSpalte;
        this.sortierRichtg = sortierRichtg;

        // Beginn Navigation
        // auf erstes Element, 10 Treffer pro Seite
        resetLength();
        // Navigation restarts on the first page with the page size derived from "10".
        NaviLogic.first(
            this,
            NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));
        // Ende Navigation
        
        log.debug("Methodenende");
    }

    /**
     * Counts the loaded rows; a null list, possible after setListe(null), gives 0 instead of an
     * exception.
     */
    public int getTrefferAnzahl() {
        return (list != null ? list.length : 0);
    }

    /*
     * Navigation
     */

    public int getLength() {
        return this.length;
    }

    /**
     * Any value is stored. 0 restores the page-size default in getAnzeigeLaenge, and a value
     * larger than the row count makes getListeNavi return every row from the start index on.
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Each loader calls this so a new result starts with the standard page size instead of a
     * length chosen for the previous result.
     */
    public void resetLength() {
        this.length = 0;
    }

    /**
     * Sets the display length to the current row count so getListeNavi returns everything from the
     * start index on; with 0 rows this stores 0, which getAnzeigeLaenge then treats as the page
     * size.
     */
    public void setAllLength() {
        this.length = getTrefferAnzahl();
    }

    /**
     * Example: with length 0 and getAnzahlProSeite giving 10 this returns 10; after setAllLength
     * on 23 rows it returns 23.
     */
    public int getAnzeigeLaenge() {
        return (getLength() == 0 ?
            getAnzahlProSeite() : getLength());
    }

    /**
     * Liefert die Eintraege der aktuellen Seite der Navigation.
     */
    public PBerechListObject[] getListeNavi()
    {
        log.debug("Methodenbeginn");
        
        Vector vec = new Vector(1, 1);
        PBerechListObject[] temp = null;

        // Copies the window from getStartIndex for getAnzeigeLaenge rows, stopping at the end of
        // list. Example: 23 rows, start 20, display length 10 give rows 20, 21 and 22. A start
        // equal to the row count passes the check but copies nothing, a start beyond it skips the
        // loop, and both return an empty array.
        if (this.list != null && list.length >= getStartIndex()) {
            for (int i = getStartIndex();
                i < this.list.length &&
                i < getStartIndex() + getAnzeigeLaenge();
                i++) {
                vec.add(this.list[i]);
            }
        }
        
        // The returned array is new, but its elements are the same objects as in list, so a change
        // to a returned row changes the loaded data too.
        if (vec != null && vec.size() > 0) {
            temp = (PBerechListObject[])vec.toArray(new
                PBerechListObject[vec.size()]);
        }
        else {
            temp = new PBerechListObject[0];
        }
        
        log.debug("R\u00fcckgabeparameter <- " + temp);
        
        return temp;
    }

    /*
     * Sortierung
     */
     
    public void sort(String column, String direction)
    {
        log.debug("Methodenbeginn");
        
        log.debug("Methodenparameter -> column: " + column);
        log.debug("Methodenparameter -> direction: " + direction);
        
        // Sorts list in place with PBerechListComparator. Arrays.sort on objects is stable, so
        // rows equal under the comparator keep their previous relative order. With no rows or an
        // empty column nothing happens and the sort fields keep their old values; direction is
        // passed on without a check.
        if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column))
        {
            // Unlike the loaders, the column is not checked against SORTCOLS here; the comparator
            // receives column and direction as given.
            Arrays.sort(this.list, new PBerechListComparator(column, direction));

            // The fields are updated only after Arrays.sort returned, so after a sort they name
            // the order just applied to list.
            this.sortierSpalte = column;
            this.sortierRichtg = direction;
        }
        
        log.debug("Methodenende");
    }

    public String getSortierSpalte() {
        return this.sortierSpalte;
    }

    public String getSortierRichtg() {
        return this.sortierRichtg;
    }

    /**
     * Stores the value without checks and without reordering list; only sort and the loaders
     * change the order of the rows.
     */
    public void setSortierSpalte(String sortierSpalte) {
        this.sortierSpalte = sortierSpalte;
    }

    public void setSortierRichtg(String sortierRichtg) {
        this.sortierRichtg = sortierRichtg;
    }

    /**
     * Clears both fields without touching the order of list, so the rows keep whatever order the
     * last load or sort gave them.
     */
    public void resetSortier() {
        this.sortierSpalte = null;
        this.sortierRichtg = null;
    }
}
