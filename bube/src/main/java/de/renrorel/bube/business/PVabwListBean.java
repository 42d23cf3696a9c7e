package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PVabwListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.PVabwListComparator;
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
 * Holds the rows of table p_vabw for one refkey for display, with paging taken from NaviTableBase.
 * Sorting happens either in the database when loading (ORDER BY) or in memory through sort(). The
 * list is replaced as a whole by each successful load.
 */
public class PVabwListBean extends NaviTableBase implements Serializable {

    /** SerialVersionUID */
    private static final long serialVersionUID = -4843796292738397645L;

    // Logging
    private static final Logger log = Logger.getLogger(PVabwListBean.class);
    /**
     * Separate logger for SQL text and transaction events.
     */
    private static final Logger database = Logger.getLogger("database");
    
    /**
     * Key under which this bean is registered.
     */
    public static final String CLASS_KEY = "PVabwListBean";

    /**
     * Used as the table name, as the column prefix in the SQL, and as the ref_table value in
     * z_geheimk.
     */
    public static final String DATATABLE = "p_vabw";

    /**
     * Zwischenspeicher für die Listenobjekte
     */
    private PVabwListObject[] list = new PVabwListObject[0];

    /**
     * Anzahl der pro Seite anzuzeigenden Listeneinträge. <BR>
     * Wenn der Wert 0 ist, dann muss auf {@link NaviTableBase#getAnzahlProSeite()} zurückgegriffen werden. <BR>
     * Dieser Wert muss mit der Funktion {@link #setLength(int)} neu gesetzt werden können. <BR>
     */
    private int length = 0;

    // für die interne Sortierungsfunktion
    private String sortierSpalte = null;
    private String sortierRichtg = null;

    /**
     * Methode zum Abruf eines bestimmten Listen-Items
     * 
     * @param index
     *            Array-Index
     * @return objekt Ein Objekt der Klasse {@link PVabwListObject}
     */
    public PVabwListObject getListe(int index) {

        // An index outside 0 to length-1 returns null instead of throwing.
        PVabwListObject objekt = null;

        // Wenn der übergebenen Index im Bereich des Array-Umfangs liegt, dann wird das Item zurückgegeben
        // Ansonsten wird ein NULL-Wert zurückgegeben
        if (index >= 0 && index < list.length) {
            objekt = list[index];
        }

        return objekt;
    }

    /**
     * Methode zum Setzen bzw. Einfügen eines bestimmten Listen-Items
     * 
     * @param index
     *            Array-Index
     * @param objekt
     *            Ein Objekt der Klasse {@link PVabwListObject}
     */
    public void setListe(int index, PVabwListObject objekt) {

        // Wenn der übergebenen Index im Bereich des Array-Umfangs liegt, dann wird das Item eingesetzt
        if (index >= 0 && index < list.length) {
            // An index outside the array is ignored. The array never grows here.
            list[index] = objekt;
        }
    }

    /**
     * Methode zum Abruf der gesamten Listenobjekte
     * 
     * @return Ein Array aus Objekten der Klasse {@link PVabwListObject}
     */
    public PVabwListObject[] getListe() {
        // Returns the internal array itself, so changes to it change this bean's list.
        return list;
    }

    /**
     * Methode zum Setzen bzw. Einfügen der gesamten Listenobjekte
     * 
     * @param objekt
     *            Ein Array aus Objekten der Klasse {@link PVabwListObject}
     */
    public void setListe(PVabwListObject[] objekt) {
        // null is accepted. getTrefferAnzahl then returns 0, and reloadListe treats the list as
        // empty.
        list = objekt;
    }

    /**
     * Methode zum Aktualisieren der Liste des Listenobjekt-Arrays. Lädt nur, wenn die Liste noch leer ist.
     * 
     * @param refkey
     *            Betriebsintkey
     * @param checkSchwellw
     *            Prüfung auf Schwellenwert
     * @param sortierSpalte
     *            Die Spalte nach der sortiert werden soll
     * @param sortierRichtg
     *            Die Sortierrichtung ('DESC' oder 'ASC')
     * @param userObject
     *            UserObject für Berechtigungsprüfung
     * @param jahr
     *            Das Jahr der Daten des Betriebs
     * @param land
     *            Das Land der Daten des Betriebs
     * @param loadSpecialJoins
     *            Auf TRUE setzen, wenn die Sonder-Joins (Vorjahresfrachten und Summenfrachten) gebraucht werden
     * @throws ParameterException
     *             Wenn Parameterangaben nicht korrekt sind
     * @throws HibernateException
     *             Hibernate Fehler
     * @throws Exception
     *             Generischer Fehler
     */
    public void reloadListe(Long refkey, boolean checkSchwellw, String sortierSpalte, String sortierRichtg,
            UserObject userObject, String jahr, String land, boolean loadSpecialJoins) throws ParameterException,
            HibernateException, Exception {

        // Loads only when the list is null or empty. A list that is already filled is kept even if
        // refkey, jahr, land or the sort arguments differ. To force new data, call loadListe
        // directly.
        if (list == null || list.length <= 0) {
            loadListe(refkey, checkSchwellw, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins);
        }
    }

    /**
     * Methode zum Laden der Liste des Listenobjekt-Arrays in einer eigenen Datenbank-Transaktion.
     * 
     * @param refkey
     *            Betriebsintkey
     * @param checkSchwellw
     *            Prüfung auf Schwellenwert
     * @param sortierSpalte
     *            Die Spalte nach der sortiert werden soll
     * @param sortierRichtg
     *            Die Sortierrichtung ('DESC' oder 'ASC')
     * @param userObject
     *            UserObject für Berechtigungsprüfung
     * @param jahr
     *            Das Jahr der Daten des Betriebs
     * @param land
     *            Das Land der Daten des Betriebs
     * @param loadSpecialJoins
     *            Auf TRUE setzen, wenn die Sonder-Joins (Vorjahresfrachten und Summenfrachten) gebraucht werden
     * @throws ParameterException
     *             Wenn Parameterangaben nicht korrekt sind
     * @throws HibernateException
     *             Hibernate Fehler
     * @throws Exception
     *             Generischer Fehler
     */
    public void loadListe(Long refkey, boolean checkSchwellw, String sortierSpalte, String sortierRichtg,
            UserObject userObject, String jahr, String land, boolean loadSpecialJoins) throws ParameterException,
            HibernateException, Exception {

        log.debug("Methodenbeginn");

        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> checkSchwellw: " + checkSchwellw);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);

        // Parameterprüfung
        if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
            // refkey null or negative, userObject null or an empty jahr is rejected before any
            // session is opened. land may be null.
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
                    + ") oder jahr (" + jahr + ") nicht korrekt");
        }

        Session sess = null;
        Transaction trx = null;

        // Einleiten der Datenbank-Transaktion
        try {

            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // Hauptabfrage
        try {

            // Methodenaufruf
            loadListe(refkey, checkSchwellw, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins,
                    sess);

            // Abschliessen der Datenbank-Transaktion

            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                // Both branches commit the transaction begun above. The flag only selects whether
                // it is fetched from the session or taken from trx.
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }

            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            try {

                // If the rollback itself fails, that exception is thrown instead of the original
                // one. The original error is then only in the log.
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
        } catch (Exception ex) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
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
            if (sess != null) {
                try {
                    // Runs on success and failure alike. An exception from close() thrown here
                    // replaces any exception already on its way out.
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
     * Methode zum Laden der Liste des Listenobjekt-Arrays innerhalb einer bestehenden Datenbanksession.
     * 
     * @param refkey
     *            Betriebsintkey
     * @param checkSchwellw
     *            Prüfung auf Schwellenwert
     * @param sortierSpalte
     *            Die Spalte nach der sortiert werden soll
     * @param sortierRichtg
     *            Die Sortierrichtung ('DESC' oder 'ASC')
     * @param userObject
     *            UserObject für Berechtigungsprüfung
     * @param jahr
     *            Das Jahr der Daten des Betriebs
     * @param land
     *            Das Land der Daten des Betriebs
     * @param loadSpecialJoins
     *            Auf TRUE setzen, wenn die Sonder-Joins (Vorjahresfrachten und Summenfrachten) gebraucht werden
     * @param sess
     *            Datenbanksession
     * @throws ParameterException
     *             Wenn Parameterangaben nicht korrekt sind
     * @throws HibernateException
     *             Hibernate Fehler
     * @throws Exception
     *             Generischer Fehler
     */
    public void loadListe(Long refkey, boolean checkSchwellw, String sortierSpalte, String sortierRichtg,
            UserObject userObject, String jahr, String land, boolean loadSpecialJoins, Session sess)
            throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");

        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> checkSchwellw: " + checkSchwellw);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
        log.debug("Methodenparameter -> sess: " + sess);

        // Parameterprüfung
        if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
            // Same checks as the session-opening variant, plus sess. The caller owns the session
            // and its transaction; this method neither commits nor closes it.
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
                    + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
        }

        // sortierSpalte and sortierRichtg are concatenated directly into the ORDER BY clause. For
        // that reason the column must be one of PVabwListComparator.SORTCOLS, and the direction
        // must be exactly "ASC" or "DESC". The check is case-sensitive, so "asc" is rejected.
        if (!SQLBasicFunktionBean.checkDBSort(PVabwListComparator.SORTCOLS, sortierSpalte)) {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        } else if (BasicFunktionBean.isEmpty(sortierRichtg)
                || !("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }

        // Konstruktion des SQL-Strings
        String select = DATATABLE + ".intkey, " + DATATABLE + ".stoffnr, " + DATATABLE + ".jfracht, " + DATATABLE
                + ".bestim, " + "r0001" + ".ktext AS geheimktext, "
                + "r2003" + ".ktext AS stoffnrktext, "
                + "r1201" + ".ktext AS bestimktext, " + DATATABLE
                + ".bvcode, " + "r2006" + ".ktext AS bvcodektext, "
                + "r2005" + ".schwellw, " + DATATABLE + ".bamenge, " +

                (loadSpecialJoins ? "p_vabw_vorjahr.jfracht" : "NULL") + " AS jfrachtvorjahr, " + DATATABLE + "."
                + "geheim" + ", " +

                (loadSpecialJoins ? "p_vabw_btex.jfracht" : "NULL") + " AS jfrachtbtex, " + DATATABLE + "."
                + "messverf" + "";

        String from = DATATABLE;

        String join = "";
        String where = "";
        String table = "";

        String query = null;

        Vector vec = new Vector(1, 1);
        List<Object[]> listItemsTemp = new ArrayList<Object[]>();
        Query qry = null;

        // z_geheimk-Bezug

        Object[] obj = null;
        String[] sGeheimk = null;
        Object[] sGeheimkObject = null;
        String whereSGeheimk = null;

        // Referenzobjekte
        table = "r0001";
        // The LEFT OUTER JOINs keep p_vabw rows that have no matching reference entry; their ktext
        // columns are then NULL. The ON condition is built by whereReferenzDefault from the key
        // match, the table, jahr, land and the user.
        join += " LEFT OUTER JOIN " + table + " ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE
                + ".geheim" + " = " + table + ".schl", table, jahr, land, userObject);

        table = "r2003";
        join += " LEFT OUTER JOIN " + table + " ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE
                + ".stoffnr" + " = " + table + ".schl", table, jahr, land, userObject);

        table = "r1201";
        join += " LEFT OUTER JOIN " + table + " ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE
                + ".bestim" + " = " + table + ".schl", table, jahr, land, userObject);

        table = "r2006";
        join += " LEFT OUTER JOIN " + table + " ON " + SQLBerechtigungBean.whereReferenzDefault(DATATABLE
                + ".bvcode" + " = " + table + ".schl", table, jahr, land, userObject);

        table = "r2005";
        // Only r2005 entries with refmed 'W' and refpstf equal to the row's stoffnr supply
        // schwellw. Without such an entry, schwellw is NULL.
        join += " LEFT OUTER JOIN " + table + " ON "
                + SQLBerechtigungBean.whereReferenzDefault(table + ".refmed = 'W' AND " + DATATABLE
                        + ".stoffnr = " + table + ".refpstf", table, jahr, land, userObject);

        // Sonder-Joins
        if (loadSpecialJoins) {
            table = "p_vabw_btex";
            // Each of the four stoffnr codes '062', '065', '073' and '078' gets the same value:
            // the sum of jfracht over all four codes for that refkey. Example: a refkey with '062'
            // = 2 and '073' = 3 yields 5 for all four codes, so every p_vabw row with one of these
            // codes shows jfrachtbtex 5. Rows with any other code find no partner and get NULL.
            join +=
                " LEFT OUTER JOIN ("
                    + ("SELECT refkey, '062' AS stoffnr, SUM(jfracht) AS jfracht FROM " + DATATABLE
                        + " WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey")
                    + (" UNION SELECT refkey, '065' AS stoffnr, SUM(jfracht) AS jfracht FROM " + DATATABLE
                        + " WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey")
                    + (" UNION SELECT refkey, '073' AS stoffnr, SUM(jfracht) AS jfracht FROM " + DATATABLE
                        + " WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey")
                    + (" UNION SELECT refkey, '078' AS stoffnr, SUM(jfracht) AS jfracht FROM " + DATATABLE
                        + " WHERE (stoffnr = '062' OR stoffnr = '065' OR stoffnr = '073' OR stoffnr = '078') GROUP BY refkey")
                    + (") " + table + " ON " + DATATABLE + ".refkey = " + table + ".refkey AND (" + DATATABLE
                        + ".stoffnr = " + table + ".stoffnr OR ((" + DATATABLE + ".stoffnr IS NULL OR "
                        + DATATABLE + ".stoffnr = '') AND (" + table + ".stoffnr IS NULL OR " + table
                        + ".stoffnr = '')))");
        }

        if (loadSpecialJoins) {
            table = "p_vabw_vorjahr";
            // For each p_betrieb row, this looks for the row with the same kennnr, astnr, behnr
            // and land and with jahr one lower. jahr is compared as a number with format '9999',
            // so '2011' matches '2010'. The subquery then joins the summed jfracht per stoffnr of
            // that row. Both p_betrieb references are restricted by whereP_BetriebDatenList for
            // the user. A NULL or empty stoffnr on both sides counts as equal.
            join +=
                " LEFT OUTER JOIN ("
                    + ("SELECT p_betrieb.intkey AS pbetriebintkey, p_vabw_vorjahr.stoffnr, p_vabw_vorjahr.jfracht FROM p_betrieb ")
                    + ("LEFT OUTER JOIN p_betrieb p_betrieb_vorjahr ON "
                        + SQLBerechtigungBean
                                .whereP_BetriebDatenList(
                                        "p_betrieb.kennnr = p_betrieb_vorjahr.kennnr AND p_betrieb.astnr = p_betrieb_vorjahr.astnr AND p_betrieb.behnr = p_betrieb_vorjahr.behnr AND TO_NUMBER(p_betrieb_vorjahr.jahr, '9999') = (TO_NUMBER(p_betrieb.jahr, '9999') - 1) AND p_betrieb_vorjahr.land = p_betrieb.land",
                                        "p_betrieb_vorjahr", userObject) + " ")
                    + ("LEFT OUTER JOIN (SELECT refkey, stoffnr, SUM(jfracht) AS jfracht FROM " + DATATABLE + " GROUP BY refkey, stoffnr) p_vabw_vorjahr ON p_betrieb_vorjahr.intkey = p_vabw_vorjahr.refkey ")
                    + ("WHERE "
                        + SQLBerechtigungBean.whereP_BetriebDatenList("1 = 1", "p_betrieb", userObject))
                    + (") " + table + " ON " + DATATABLE + ".refkey = " + table + ".pbetriebintkey AND ("
                        + DATATABLE + ".stoffnr = " + table + ".stoffnr OR ((" + DATATABLE
                        + ".stoffnr IS NULL OR " + DATATABLE + ".stoffnr = '') AND (" + table
                        + ".stoffnr IS NULL OR " + table + ".stoffnr = '')))");
        }

        // Methodenparameter

        // AND-Aufbau (Wenn schon where Bedingungen vorhanden sind, dann mit AND verknüpfen
        if (BasicFunktionBean.isNotEmpty(where)) {
            where = where + " AND ";
        }
        where = where + DATATABLE + ".refkey = " + refkey;

        // Keeps a row when its own jfracht exceeds r2005.schwellw, or, with the special joins, when
        // the group sum jfrachtbtex is positive and exceeds it. In SQL, a comparison with a NULL schwellw is not
        // true, so rows without a matching r2005 entry are dropped by this filter.
        if (checkSchwellw) {
            // AND-Aufbau (Wenn schon where Bedingungen vorhanden sind, dann mit AND verknüpfen
            if (BasicFunktionBean.isNotEmpty(where)) {
                where = where + " AND ";
            }
            where = where + "(" + DATATABLE + ".jfracht > r2005.schwellw" + (loadSpecialJoins ? " OR (p_vabw_btex.jfracht IS NOT NULL AND p_vabw_btex.jfracht > 0 AND"
                    + " p_vabw_btex.jfracht > r2005.schwellw)" : "") + ")";
        }

        if (BasicFunktionBean.isEmpty(where)) {
            query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " "
                    + sortierRichtg;
        } else {
            query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY "
                    + sortierSpalte + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        // Hauptabfrage
        try {

            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
            // Only the scalars declared here are returned, in this order. Their positions give the
            // indices obj[0] to obj[12] read below, so adding or moving a scalar shifts every cast
            // in the constructor call.
            qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG).addScalar("stoffnr",
                    Hibernate.STRING).addScalar("jfracht", Hibernate.BIG_DECIMAL).addScalar("bestim", Hibernate.STRING)
                    .addScalar("geheimktext", Hibernate.STRING).addScalar("stoffnrktext", Hibernate.STRING).addScalar(
                            "bestimktext", Hibernate.STRING).addScalar("bvcode", Hibernate.STRING).addScalar(
                            "bvcodektext", Hibernate.STRING).addScalar("schwellw", Hibernate.BIG_DECIMAL).addScalar(
                            "bamenge", Hibernate.BIG_DECIMAL).addScalar("jfrachtvorjahr", Hibernate.BIG_DECIMAL)
                    .addScalar("messverf", Hibernate.STRING);

            listItemsTemp = qry.list();

            if (listItemsTemp != null) {
                Iterator iter = listItemsTemp.iterator();
                while (iter.hasNext()) {
                    obj = (Object[]) iter.next();
                    // Rows without an intkey are skipped and do not appear in the list.
                    if (obj != null && obj[0] != null) {

                        // z_geheimk-Bezug
                        sGeheimk = null;
                        // One extra query runs per result row, on the same session. It reads the
                        // ref_geheimk entries of z_geheimk whose refkey is this row's intkey and
                        // whose ref_table is "p_vabw". If findDBValues returns null, sGeheimk
                        // stays null. Null elements stay null in the array.
                        whereSGeheimk = "refkey=" + obj[0] + " AND ref_table='" + DATATABLE + "'";
                        sGeheimkObject = SQLBasicFunktionBean.findDBValues("ref_geheimk", "z_geheimk", whereSGeheimk,
                                Hibernate.STRING, sess);
                        if (sGeheimkObject != null) {
                            sGeheimk = new String[sGeheimkObject.length];
                            for (int j = 0; j < sGeheimkObject.length; j++) {
                                if (sGeheimkObject[j] != null) {
                                    sGeheimk[j] = (String) sGeheimkObject[j];
                                }
                            }
                        }

                        vec.add(new PVabwListObject((Long) obj[0], // intkey
                                (String) obj[1], // stoffnr
                                (BigDecimal) obj[2], // jfracht
                                (String) obj[3], // bestim
                                (String) obj[4], // geheim-ktext
                                (String) obj[5], // stoffnr-ktext
                                (String) obj[6], // bestim-ktext
                                (String) obj[7], // bvcode
                                (String) obj[8], // bvcodektext
                                (BigDecimal) obj[9], // schwellw
                                (BigDecimal) obj[10], // bamenge
                                (BigDecimal) obj[11], // jfrachtvorjahr
                                sGeheimk, // Geheimhaltung
                                (String) obj[12])); // messverf
                    }
                }
            }

            if (vec != null && vec.size() > 0) {
                // The list is replaced only after all rows have been read. If an exception occurs,
                // the previous content stays in place.
                list = (PVabwListObject[]) vec.toArray(new PVabwListObject[vec.size()]);
            } else {
                list = new PVabwListObject[0];
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // The sort state is stored only after a successful load, so it always matches the order
        // delivered by the database.
        this.sortierSpalte = sortierSpalte;
        this.sortierRichtg = sortierRichtg;

        // Navigation synchron zu den geladenen Daten initialisieren
        resetLength();
        // resetLength() comes first so that the page size falls back to getAnzahlProSeite().
        // Navigation then starts at the first page with the hit count of the new list.
        NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, "" + 10));

        log.debug("Methodenende");
    }

    /**
     * Methode zum Ermitteln der Anzahl der vorhandenen Listeneinträge
     * 
     * @return Größe des Listenarrays
     */
    public int getTrefferAnzahl() {
        // A null list counts as zero hits.
        return (list != null ? list.length : 0);
    }

    /**
     * Methode zum Abrufen der Anzahl Element, die pro Seite anzuzeigen sind.
     * 
     * @see NaviTableBase#getAnzahlProSeite()
     * @return Anzahl pro Seite
     */
    public int getLength() {
        return length;
    }

    /**
     * Methode zum Setzen der Anzahl Element, die pro Seite anzuzeigen sind.
     * 
     * @see NaviTableBase#getAnzahlProSeite()
     * @param length
     *            Anzahl Element, die pro Seite anzuzeigen sind
     */
    public void setLength(int length) {
        this.length = length;
    }

    /**
     * Methode zum Reseten der Länge der zur Seite zu zeigenden Elemente
     */
    public void resetLength() {
        length = 0;
    }

    /**
     * Methode zum Setzen der Anzahl der anzuzeigenden Element. <br>
     * Hier alle.
     */
    public void setAllLength() {
        // Shows all entries on one page. With an empty list, length becomes 0, which again means
        // the default page size.
        length = getTrefferAnzahl();
    }

    /**
     * Methode die Bestimmt wie viele Einträge angezeigt werden sollen.
     * {@link #getLength()} bzw. {@link #getAnzahlProSeite()}.
     * 
     * @see #getLength()
     * @see NaviTableBase#getAnzahlProSeite()
     * @return Anzahl der anzuzeigenen Einträge
     */
    public int getAnzeigeLaenge() {
        // A length of 0 means no explicit length was set, so the page size of NaviTableBase
        // applies.
        if (getLength() == 0) {
            return getAnzahlProSeite();
        } else {
            return getLength();
        } // end if
    }

    /**
     * Methode zum Abruf der Listeneinträge pro Navigationsseite (Hier ein Ausschnitt).
     * <P>
     * Start und Ende der Navigation wird berücksichtigt
     * </P>
     * 
     * @return Liste von {@link PVabwListObject} Objekten
     */
    public PVabwListObject[] getListeNavi() {

        log.debug("Methodenbeginn");

        Vector vec = new Vector(1, 1);

        PVabwListObject[] temp = null;

        // A start index at or past the end yields an empty array. Example: with 25 entries, start
        // 20 and page length 10, indices 20 to 24 are returned, which is 5 entries.
        if (list != null && list.length >= getStartIndex()) {
            for (int i = getStartIndex(); i < list.length && i < getStartIndex() + getAnzeigeLaenge(); i++) {
                vec.add(list[i]);
            }
        }

        if (vec != null && vec.size() > 0) {
            temp = (PVabwListObject[]) vec.toArray(new PVabwListObject[vec.size()]);
        } else {
            temp = new PVabwListObject[0];
        }

        log.debug("Rückgabeparameter <- " + temp);
        return temp;
    }

    /**
     * Methode für die interne Sortierung der Liste. Sortiert nicht in der Datenbank.
     * 
     * @see java.util.Arrays#sort(java.lang.Object[], java.util.Comparator)
     * @param column
     *            Die Spalte nach der sortiert werden soll
     * @param direction
     *            Die Sortierrichtung ('DESC' oder 'ASC')
     */
    public void sort(String column, String direction) {

        log.debug("Methodenbeginn");

        log.debug("Methodenparameter -> column: " + column);
        log.debug("Methodenparameter -> direction: " + direction);

        // Wenn Liste vorhanden, dann Sortierung durchführen
        if (list != null && list.length > 0) {
            if (BasicFunktionBean.isNotEmpty(column)) {
                // Arrays.sort on objects is stable, so entries that compare equal keep their
                // previous relative order. The direction is passed to the comparator unchecked.
                // The sort state changes only when the list is non-empty and a column is given.
                Arrays.sort(list, new PVabwListComparator(column, direction));
                sortierSpalte = column;
                sortierRichtg = direction;
            }
        }

        log.debug("Methodenende");
    }

    /**
     * Methode zum Abrufen des internen Indikators der Sortier-Spalte.
     * 
     * @return Sortier-Spalte
     */
    public String getSortierSpalte() {
        return sortierSpalte;
    }

    /**
     * Methode zum Abrufen des internen Indikators die Sortier-Richtung.
     * 
     * @return Sortier-Richtung
     */
    public String getSortierRichtg() {
        return sortierRichtg;
    }

    /**
     * Methode zum Setzen des internen Indikators der Sortier-Spalte.
     * 
     * @param sortierSpalte
     *            Sortier-Spalte
     */
    public void setSortierSpalte(String sortierSpalte) {
        this.sortierSpalte = sortierSpalte;
    }

    /**
     * Methode zum Setzen des internen Indikators die Sortier-Richtung.
     * 
     * @param sortierRichtg
     *            Sortier-Richtung
     */
    public void setSortierRichtg(String sortierRichtg) {
        this.sortierRichtg = sortierRichtg;
    }

    /**
     * Methode zum Restzen der Sortierungseigenschaften.
     */
    public void resetSortier() {
        // Clears only the stored sort state. The order of the list is left unchanged.
        sortierSpalte = null;
        sortierRichtg = null;
    }

}
