/*
 * Holds the emission rows for one refkey in memory and hands them to a view page by page.
 * loadListe checks its arguments, opens a Hibernate session and transaction, and delegates to the
 * overload that takes a session. That overload builds one native SQL query, maps each result row
 * into an EEmisListObject and replaces the list array. reloadListe runs this load only when the
 * array is null or empty. After a load, the sort column and direction are remembered, the display
 * length is reset and navigation is moved to its first page, so getListeNavi returns the slice
 * starting at the inherited start index. sort reorders the loaded array in memory with
 * EEmisListComparator without querying again.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EEmisListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EEmisListComparator;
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
 * Backing-Bean für die Emissions-Liste
 *
 */
public class EEmisListBean extends NaviTableBase implements Serializable {

    /**
     * Serial-UID
     */
    private static final long serialVersionUID = 72231828587749598L;

    /**
     * Klassen-Logger
     */
    private static final Logger log = Logger.getLogger(EEmisListBean.class);

    /**
     * Logger für Datenbankzugriffe und ähnliches
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Klassenschlüssel
     */
    public static final String CLASS_KEY = "EEmisListBean";

    /**
     * Datenbanktabelle
     */
    public static final String DATATABLE = "e_emis";

    /**
     * Emissions-Liste
     */
    private EEmisListObject[] list = new EEmisListObject[0];

    /**
     * Listen-Eintragsmenge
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
     * Konstruktor der Bean
     */
    public EEmisListBean() {

        // Navigation state such as the start index and page size is kept by NaviTableBase; list
        // starts as an empty array, so the first reloadListe call on a new bean always loads.
        super();
    }

    /**
     * getter für ein einzelnes Element in list
     *
     * @param i
     *            Index
     * @return Datenobjekt
     */
    public EEmisListObject getListe(int i) {

        // pruefe ob Index plausibel ist:
        if (i >= 0 && i < this.list.length) {
            // gebe das Element zurück
            return this.list[i];
        } else {
            // gebe Null zurück, wenn ein Fehler auftrat
            return null;
        }
    }

    /**
     * setter für ein einzelnes Element in list
     *
     * @param i
     *            Index
     * @param list
     *            Datenobjekt
     */
    public void setListe(int i, EEmisListObject list) {

        // pruefe ob Index plausibel ist:
        if (i >= 0 && i < this.list.length) {
            // setzte den neuen Wert, wenn kein Fehler auftrat
            this.list[i] = list;
        }
    }

    /**
     * @return list Liste
     */
    public EEmisListObject[] getListe() {

        // Returns the field itself, so changes made through the returned array change the bean's
        // list; after setListe(null) this returns null.
        return this.list;
    }

    /**
     * @param list
     *            Liste
     */
    public void setListe(EEmisListObject[] list) {

        // Replaces the whole list without touching the sort markers, length or navigation; a null
        // value makes getTrefferAnzahl return 0 and makes reloadListe load again.
        this.list = list;
    }

    /**
     * Lade Emissions-Liste, falls noch keine Daten geladen wurden
     *
     * @param refkey
     *            E-V-Referenzschlüssel
     * @param sortierSpalte
     *            Sortierspalte
     * @param sortierRichtg
     *            Sortierrichtung
     * @param userObject
     *            Benutzerdaten
     * @param jahr
     *            Berichtsjahr
     * @param land
     *            Bundesland
     * @param loadSpecialJoins
     *            Spezielle Joins laden
     */
    public void reloadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr,
            String land, boolean loadSpecialJoins) throws ParameterException, HibernateException, Exception {

        // pruefe ob schon Daten geladen wurden:
        if (this.list == null || this.list.length <= 0) {
            // Daten wurden noch nicht geladen
            // suche die Daten:
            this.loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins);
        }
    }

    /**
     * Lade Emissions-Liste
     *
     * @param refkey
     *            E-V-Referenzschlüssel
     * @param sortierSpalte
     *            Sortierspalte
     * @param sortierRichtg
     *            Sortierrichtung
     * @param userObject
     *            Benutzerdaten
     * @param jahr
     *            Berichtsjahr
     * @param land
     *            Bundesland
     * @param loadSpecialJoins
     *            Spezielle Joins laden
     */
    public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr,
            String land, boolean loadSpecialJoins) throws ParameterException, HibernateException, Exception {

        // Owns the whole database round trip: it opens the session here, passes it to the
        // overload, commits on success, rolls back on any exception and closes the session in the
        // finally block; a caller that already holds a session uses the overload directly.
        log.debug("Methodenbeginn");

        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);

        // pruefe ob die Methodenparameter korrekt sind:
        if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
            // These checks run before any session is opened, so a null or negative refkey, a
            // missing user or an empty year fails without touching the database; for example,
            // refkey -1 raises ParameterException.
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
                    + ") oder jahr (" + jahr + ") nicht korrekt");
        }

        // Session initialisieren
        Session sess = null;
        // trx is declared outside the try so that the commit and rollback code further down can
        // use it.
        Transaction trx = null;
        try {
            database.info("Beginn der Datenbank-Transaktion");
            // The same session is handed to the overload, so all queries of one load, including
            // the per-row total lookups, run on it.
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();

        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Errors while opening the session or beginning the transaction are logged to the
            // database logger and rethrown unchanged before any data is read.
            throw e;

        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // fuehre die Hauptmethode zum Laden der Daten aus, wobei bei einem
        // auftretenden Fehler der Transaktion ein Rollback ausgeloest wird
        try {
            // lade die Emissions-Liste:
            this.loadListe(refkey, sortierSpalte, sortierRichtg, userObject, jahr, land, loadSpecialJoins, sess);

            // Transaktion erfolgreich beenden
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                // The configuration flag decides whether the commit goes through
                // sess.getTransaction() or through the trx reference kept from beginTransaction;
                // both rollback branches below follow the same flag.
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");

        } catch (HibernateException e) {
            // HibernateException has its own branch so that it reaches the database logger and is
            // rethrown with its original type after the rollback.
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));

            // Transaktion durch rollbacken beenden
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    if (sess != null && sess.getTransaction() != null) {
                        // The rollback is guarded against a missing session or transaction; if the
                        // rollback itself fails, that exception is logged and thrown instead of e.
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

            // Rethrown after the rollback so that callers see the original failure.
            throw e;

        } catch (Exception ex) {
            // Any other exception from the overload or from the commit takes the same rollback
            // path as the Hibernate branch above.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));

            // Transaktion durch rollbacken beenden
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
            // Session schliessen
            if (sess != null) {
                try {
                    // Closing in finally releases the session after both success and failure; an
                    // error while closing is logged and rethrown.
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
     * Lade Emissions-Liste
     *
     * @param refkey
     *            E-V-Referenzschlüssel
     * @param sortierSpalte
     *            Sortierspalte
     * @param sortierRichtg
     *            Sortierrichtung
     * @param userObject
     *            Benutzerdaten
     * @param jahr
     *            Berichtsjahr
     * @param land
     *            Bundesland
     * @param loadSpecialJoins
     *            Spezielle Joins laden
     * @param sess
     *            Session
     */
    public void loadListe(Long refkey, String sortierSpalte, String sortierRichtg, UserObject userObject, String jahr,
            String land, boolean loadSpecialJoins, Session sess) throws ParameterException, HibernateException, Exception {

        // Works inside a session owned by the caller and never begins, commits or closes a
        // transaction itself, so it runs within whatever transaction the caller holds; it
        // validates again because it is public and also needs a non-null session.
        log.debug("Methodenbeginn");

        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
        log.debug("Methodenparameter -> sess: " + sess);

        // pruefe ob die Methodenparameter korrekt sind:
        if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
            // Same checks as the session-opening overload, plus a non-null session.
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
                    + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
        }

        // pruefe die Sortierung
        if (!SQLBasicFunktionBean.checkDBSort(EEmisListComparator.SORTCOLS, sortierSpalte)) {
            // The sort column is later concatenated into ORDER BY, so it must first pass
            // checkDBSort against EEmisListComparator.SORTCOLS.
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        }

        if (!(!BasicFunktionBean.isEmpty(sortierRichtg)
                && ("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg)))) {
            // Only the exact strings ASC and DESC pass; null, empty or lower-case asc raise
            // ParameterException, because the value is placed verbatim after the sort column.
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }

        // setze alle Datenbankfelder und Tabellen im SQL-Join zusammen:

        String select = "" + EEmisListBean.DATATABLE + ".intkey, " + EEmisListBean.DATATABLE + ".stoffnr,"
                + "r3001.ktext AS stoffnrktext" + ",e_emis.aggrnr," + "r3010.ktext AS aggrnrktext"
                + ",e_emis.mstrom,e_emis.gesamt," + "e_emis.ermartkm," + "r1201.ktext AS ermartkmktext"
                + ",e_emis.pm10ant,e_emis.pm25ant," + (loadSpecialJoins
                        ? (Constants.CONFIG_GESAMTEMIS_LIST_SQL ? "e_emis_letzteabgabe.gesamt" : "NULL")
                        : "NULL")
                + " AS gesamtletzteabgabe," + EEmisListBean.DATATABLE + "."
                + "zustand" + ","
                + (Constants.CONFIG_GESAMTEMIS_LIST_SQL ? "NULL"
                        : (loadSpecialJoins ? "e_emis_letzteabgabe.eevlabgabeintkey" : "NULL"))
                + " AS eevintkeyletzteabgabe";

        // The column list above always yields 14 columns in fixed order. gesamtletzteabgabe and
        // eevintkeyletzteabgabe are filled only when loadSpecialJoins is set.
        // CONFIG_GESAMTEMIS_LIST_SQL then decides which one gets a value: with the flag, the
        // summed prior total; without it, the prior e_ev key. The other column stays NULL.
        String from = EEmisListBean.DATATABLE;

        String table = "";
        String join = "";

        String where = "";

        String query = null;

        // initialisiere die Emissions-Liste als Vektor
        Vector vec = new Vector(1, 1);

        List listItemsTemp = new ArrayList();

        Query qry = null;

        Object obj[] = null;

        // emisGesamt is assigned only when the flag is off and loadSpecialJoins is set, and in
        // that case it is set for every row; otherwise it stays null, so no value carries over
        // from one row to the next.
        String zustand = null;
        BigDecimal emisGesamt = null;
        // Rebuilt from scratch for each row that has a prior e_ev key.
        String tableEmisGesamt = "";

        // setze alle Datenbankfelder und Tabellen im SQL-Join zusammen:

        // verknüpfe die R-Schlüsseltabelle mit der Stoffnummer:
        table = "r3001";

        // LEFT OUTER JOIN keeps emission rows whose stoffnr has no matching entry, and their
        // stoffnrktext then comes back null. The ON condition is the key equality wrapped by
        // whereReferenzDefault together with the table name, year, land and user. Reusing the
        // table variable keeps the name in the condition equal to the joined table.
        join = join + " LEFT OUTER JOIN " + table + " ON "
                + SQLBerechtigungBean.whereReferenzDefault(
                        EEmisListBean.DATATABLE + ".stoffnr = " + table + ".schl",
                        table, jahr, land, userObject);

        // verknüpfe die R-Schlüsseltabelle mit der Aggregationsnummer:
        table = "r3010";

        // Same pattern for aggrnr against r3010, which supplies aggrnrktext.
        join = join + " LEFT OUTER JOIN " + table + " ON "
                + SQLBerechtigungBean.whereReferenzDefault(
                        EEmisListBean.DATATABLE + ".aggrnr = " + table + ".schl",
                        table, jahr, land, userObject);

        // verknüpfe die R-Schlüsseltabelle mit der Ermittlungsart:
        table = "r1201";

        // Same pattern for ermartkm against r1201, which supplies ermartkmktext.
        join = join + " LEFT OUTER JOIN " + table + " ON "
                + SQLBerechtigungBean.whereReferenzDefault(
                        EEmisListBean.DATATABLE + ".ermartkm = " + table + ".schl",
                        table, jahr, land, userObject);

        // Verknüpfung der letzten Abgabe:
        if (loadSpecialJoins) {
            // The derived table is joined to e_emis by refkey = eevintkey. In
            // CONFIG_GESAMTEMIS_LIST_SQL mode it must also match stoffnr, either equal or empty on
            // both sides, and aggrnr, where a non-empty current aggrnr matches prior rows with the
            // same value or an empty one, while an empty current aggrnr matches only empty ones.
            table = "e_emis_letzteabgabe";

            // The subquery pairs each current e_ev row, as eevintkey, with the e_ev of the
            // e_betrst that has the same astnr, behnr and land and a jahr exactly 4 lower after
            // TO_NUMBER. Further down the chain, e_anlage nr, e_ev ebvnr, e_quelle quellnr and
            // e_an nr must be equal or empty on both sides. With the flag set, prior e_emis totals
            // are summed per refkey, aggrnr and stoffnr inside the subquery; without it, only the
            // prior e_ev key is returned.
            join = join + " LEFT OUTER JOIN (SELECT e_ev.intkey AS eevintkey"
                    + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
                            ? ", e_emis_letzteabgabe.aggrnr, e_emis_letzteabgabe.stoffnr, e_emis_letzteabgabe.gesamt"
                            : ", e_ev_letzteabgabe.intkey AS eevlabgabeintkey")
                    + " FROM e_betrst "
                    + "LEFT OUTER JOIN e_anlage ON e_betrst.intkey = e_anlage.refkey "
                    + "LEFT OUTER JOIN e_ev ON e_anlage.intkey = e_ev.refkey "
                    + "LEFT OUTER JOIN e_quelle ON e_betrst.intkey = e_quelle.refkey AND (e_anlage.intkey = e_quelle.refanl OR e_quelle.refanl IS NULL) AND e_ev.refque = e_quelle.intkey "
                    + "LEFT OUTER JOIN e_an ON e_anlage.intkey = e_an.refkey AND e_ev.refan = e_an.intkey "
                    + "LEFT OUTER JOIN e_betrst e_betrst_letzteabgabe ON "
                    + SQLBerechtigungBean.whereE_BetrstDatenList("e_betrst.astnr = e_betrst_letzteabgabe.astnr "
                            + "AND e_betrst.behnr = e_betrst_letzteabgabe.behnr "
                            + "AND TO_NUMBER(e_betrst_letzteabgabe.jahr, '9999') = (TO_NUMBER(e_betrst.jahr, '9999') - "
                            + "4) "
                            + "AND e_betrst_letzteabgabe.land = e_betrst.land", "e_betrst_letzteabgabe", userObject)
                    + " "
                    + "LEFT OUTER JOIN e_anlage e_anlage_letzteabgabe ON e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND (((e_anlage.nr IS NULL OR e_anlage.nr = '') AND (e_anlage_letzteabgabe.nr IS NULL OR e_anlage_letzteabgabe.nr = '')) OR e_anlage.nr = e_anlage_letzteabgabe.nr) "
                    + "LEFT OUTER JOIN e_ev e_ev_letzteabgabe ON e_anlage_letzteabgabe.intkey = e_ev_letzteabgabe.refkey AND (((e_ev.ebvnr IS NULL OR e_ev.ebvnr = '') AND (e_ev_letzteabgabe.ebvnr IS NULL OR e_ev_letzteabgabe.ebvnr = '')) OR e_ev.ebvnr = e_ev_letzteabgabe.ebvnr) "
                    + "LEFT OUTER JOIN e_quelle e_quelle_letzteabgabe ON e_betrst_letzteabgabe.intkey = e_quelle_letzteabgabe.refkey AND (e_anlage_letzteabgabe.intkey = e_quelle_letzteabgabe.refanl OR e_quelle_letzteabgabe.refanl IS NULL) AND e_ev_letzteabgabe.refque = e_quelle_letzteabgabe.intkey AND (((e_quelle.quellnr IS NULL OR e_quelle.quellnr = '') AND (e_quelle_letzteabgabe.quellnr IS NULL OR e_quelle_letzteabgabe.quellnr = '')) OR e_quelle.quellnr = e_quelle_letzteabgabe.quellnr) "
                    + "LEFT OUTER JOIN e_an e_an_letzteabgabe ON e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND e_ev_letzteabgabe.refan = e_an_letzteabgabe.intkey AND (((e_an.nr IS NULL OR e_an.nr = '') AND (e_an_letzteabgabe.nr IS NULL OR e_an_letzteabgabe.nr = '')) OR e_an.nr = e_an_letzteabgabe.nr) "
                    + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
                            ? "LEFT OUTER JOIN (SELECT refkey, aggrnr, stoffnr, SUM(gesamt) AS gesamt "
                                    + "FROM e_emis GROUP BY refkey, aggrnr, stoffnr) e_emis_letzteabgabe "
                                    + "ON e_ev_letzteabgabe.intkey = e_emis_letzteabgabe.refkey "
                            : "")
                    + "WHERE "
                    + SQLBerechtigungBean.whereE_BetrstDatenList("e_betrst_letzteabgabe.intkey = e_anlage_letzteabgabe.refkey AND e_anlage_letzteabgabe.intkey = e_ev_letzteabgabe.refkey AND "
                            + "e_betrst_letzteabgabe.intkey = e_quelle_letzteabgabe.refkey AND "
                            + "e_ev_letzteabgabe.refque = e_quelle_letzteabgabe.intkey AND "
                            + "((e_anlage_letzteabgabe.intkey = e_an_letzteabgabe.refkey AND (e_ev_letzteabgabe.refan = e_an_letzteabgabe.intkey "
                            + "OR e_ev_letzteabgabe.refan IS NULL) AND e_anlage.intkey = e_an.refkey AND (e_ev.refan = e_an.intkey OR e_ev.refan IS NULL)) OR "
                            + "(e_an_letzteabgabe.refkey IS NULL AND e_ev_letzteabgabe.refan IS NULL AND e_an.refkey IS NULL AND e_ev.refan IS NULL)) "
                            + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
                                    ? "AND e_ev_letzteabgabe.intkey = e_emis_letzteabgabe.refkey "
                                    : ""),
                            "e_betrst", userObject)
                    + ") " + table + " ON " + EEmisListBean.DATATABLE + ".refkey = " + table + ".eevintkey"
                    + (Constants.CONFIG_GESAMTEMIS_LIST_SQL
                            ? (" AND (" + EEmisListBean.DATATABLE + ".aggrnr = "
                                    + table + ".aggrnr OR (("
                                    + EEmisListBean.DATATABLE + ".aggrnr IS NULL OR " + EEmisListBean.DATATABLE
                                    + ".aggrnr = '') AND (" + table + ".aggrnr IS NULL OR " + table
                                    + ".aggrnr = ''))" + " OR (("
                                    + EEmisListBean.DATATABLE + ".aggrnr IS NOT NULL AND " + EEmisListBean.DATATABLE
                                    + ".aggrnr != '') AND (" + table + ".aggrnr IS NULL OR " + table
                                    + ".aggrnr = '')))" + " AND ("
                                    + EEmisListBean.DATATABLE + ".stoffnr = "
                                    + table + ".stoffnr OR (("
                                    + EEmisListBean.DATATABLE + ".stoffnr IS NULL OR " + EEmisListBean.DATATABLE
                                    + ".stoffnr = '') AND (" + table + ".stoffnr IS NULL OR " + table
                                    + ".stoffnr = '')))")
                            : "");
        }

        // setze die Where-Bedingung zusammen: verknüpfung gehört zum Vorhergehenden, wenn nicht Leer
        if (BasicFunktionBean.isNotEmpty(where)) {
            where = where + " AND ";
        }

        // beschränke auf die Emissionen des übergebenen Referenzschlüssels
        where = where + EEmisListBean.DATATABLE + ".refkey = " + refkey;

        // Zusammensetzung des vollständigen SQL-Befehls:
        if (BasicFunktionBean.isEmpty(where)) {
            query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " + sortierSpalte + " "
                    + sortierRichtg;

        } else {
            // Every query is limited to the given refkey and ends with the validated sort column
            // and direction, so rows arrive already ordered as requested.
            query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where + " ORDER BY "
                    + sortierSpalte + " " + sortierRichtg;
        }

        database.debug("SQL-Query: \"" + query + "\"");

        // lade die Gesamt-Eintragsmenge der Tabelle 'e_emis':
        try {
            log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_emis' wird geladen");

            // The addScalar calls fix the name, the Hibernate type and the position of each column
            // in the row arrays, and the obj indexes below rely on that order: 0 intkey, 1
            // stoffnr, 3 aggrnr, 11 gesamtletzteabgabe, 12 zustand, 13 eevintkeyletzteabgabe;
            // adding or moving a scalar shifts these indexes.
            qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG)
                    .addScalar("stoffnr", Hibernate.STRING).addScalar("stoffnrktext", Hibernate.STRING)
                    .addScalar("aggrnr", Hibernate.STRING).addScalar("aggrnrktext", Hibernate.STRING)
                    .addScalar("mstrom", Hibernate.BIG_DECIMAL).addScalar("gesamt", Hibernate.BIG_DECIMAL)
                    .addScalar("ermartkm", Hibernate.STRING).addScalar("ermartkmktext", Hibernate.STRING)
                    .addScalar("pm10ant", Hibernate.BIG_DECIMAL).addScalar("pm25ant", Hibernate.BIG_DECIMAL)
                    .addScalar("gesamtletzteabgabe", Hibernate.BIG_DECIMAL)
                    .addScalar("zustand", Hibernate.STRING)
                    .addScalar("eevintkeyletzteabgabe", Hibernate.LONG);

            // One Object[] comes back per result row, in the scalar order set above.
            listItemsTemp = qry.list();
            if (listItemsTemp != null) {
                for (Iterator iter = listItemsTemp.iterator(); iter.hasNext();) {
                    obj = (Object[]) iter.next();

                    // Rows whose intkey is null are skipped and never become list entries.
                    if (obj != null && obj[0] != null) {

                        // Zustand: 1 -> "E", 2 oder 3 -> "B", sonst leer
                        if (BasicFunktionBean.isNotEmpty((String) obj[12]) && "1".equals(obj[12])) {
                            zustand = "E";
                        } else if (BasicFunktionBean.isNotEmpty((String) obj[12])
                                && ("2".equals(obj[12]) || "3".equals(obj[12]))) {
                            zustand = "B";
                        } else {
                            // Any other value, including null or empty, leaves zustand null for
                            // this row.
                            zustand = null;
                        }

                        // Runs only in the mode where the main query returned the prior e_ev key
                        // instead of a total; in the other mode the total is already in obj[11]
                        // and is used directly.
                        if (!Constants.CONFIG_GESAMTEMIS_LIST_SQL && loadSpecialJoins) {
                            // When no prior e_ev row matched, the prior total stays null.
                            if (((Long) obj[13]) != null) {

                                // Builds a derived table that sums gesamt for the prior key,
                                // restricted to this row's aggrnr and stoffnr. For example, prior
                                // key 42, an empty aggrnr and stoffnr S give WHERE refkey = 42 AND
                                // (aggrnr IS NULL OR aggrnr = '') AND stoffnr = 'S' GROUP BY
                                // refkey, aggrnr, stoffnr. This means one extra query per row.
                                tableEmisGesamt = "(SELECT refkey, aggrnr, stoffnr, SUM(gesamt) AS gesamt FROM e_emis WHERE refkey = "
                                        + obj[13];

                                // Bedingung für die Aggregationsnummer, leer wenn keine vorhanden:
                                if (BasicFunktionBean.isNotEmpty((String) obj[3])) {
                                    // Here aggrnr must be strictly equal; the value passes through
                                    // changeStringNull and maskInstrSQL before it is put between
                                    // quotes.
                                    tableEmisGesamt = tableEmisGesamt + " AND aggrnr = '"
                                            + SQLBasicFunktionBean.maskInstrSQL(
                                                    BasicFunktionBean.changeStringNull((String) obj[3]))
                                            + "'";
                                } else {
                                    // An empty current aggrnr matches prior rows whose aggrnr is
                                    // NULL or empty.
                                    tableEmisGesamt = tableEmisGesamt + " AND (aggrnr IS NULL OR aggrnr = '')";
                                }
                                // Bedingung für die Stoffnummer, leer wenn keine vorhanden:
                                if (BasicFunktionBean.isNotEmpty((String) obj[1])) {
                                    // stoffnr is quoted the same way as aggrnr above.
                                    tableEmisGesamt = tableEmisGesamt + " AND stoffnr = '"
                                            + SQLBasicFunktionBean.maskInstrSQL(
                                                    BasicFunktionBean.changeStringNull((String) obj[1]))
                                            + "'";
                                } else {
                                    tableEmisGesamt = tableEmisGesamt + " AND (stoffnr IS NULL OR stoffnr = '')";
                                }

                                // setze das Ende des Unterselect-Befehls
                                tableEmisGesamt = tableEmisGesamt
                                        + " GROUP BY refkey, aggrnr, stoffnr) e_emis_letzteabgabe";

                                // findDBValue reads the gesamt column from the derived table, with
                                // 1=1 as a condition that filters nothing, on the caller's
                                // session.
                                emisGesamt = (BigDecimal) SQLBasicFunktionBean.findDBValue(
                                        "gesamt", tableEmisGesamt, "1=1",
                                        Hibernate.BIG_DECIMAL, sess);

                            } else {
                                emisGesamt = null;
                            }
                        }

                        // Datensatz wurde gefunden: füge ihn der Liste hinzu
                        vec.add(new EEmisListObject((Long) obj[0], (String) obj[1], (String) obj[2],
                                (String) obj[3], (String) obj[4], (BigDecimal) obj[5],
                                (BigDecimal) obj[6], (String) obj[7], (String) obj[8],
                                (BigDecimal) obj[9], (BigDecimal) obj[10],
                                (Constants.CONFIG_GESAMTEMIS_LIST_SQL
                                        ? (BigDecimal) obj[11] : emisGesamt),
                                zustand));
                    }
                }
            }

            // pruefe ob Datensaetze aus der Datenbank geladen wurden:
            if (vec != null && vec.size() > 0) {
                // setze das ganze Array aus dem Vektordaten:
                this.list = (EEmisListObject[]) vec
                        .toArray(new EEmisListObject[vec.size()]);

            } else {
                // setze das Array von list auf Leer:
                this.list = new EEmisListObject[0];
            }

            log.debug("Gesamt-Eintragsmenge aus Tabelle 'e_emis' erfolgreich geladen");

        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Errors are logged and rethrown; because list is assigned only after every row has
            // been read, a failure while querying or mapping leaves the previous list in place.
            throw e;

        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // setze die Sortierspalte und Sortierrichtung:
        this.sortierSpalte = sortierSpalte;
        // The markers are stored only after a successful load, so they describe the order the
        // current list was fetched in. After that, length is reset to 0 so that getAnzeigeLaenge
        // falls back to the page size, and NaviLogic.first is called with the page size that
        // calcTrefferProSeite derives from the string 10.
        this.sortierRichtg = sortierRichtg;

        // setze die Listen-Eintragsmenge zurück
        this.resetLength();

        // rufe die Methode auf, um die Navigations-Anzeige zurückzusetzen:
        NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String
                .valueOf(10)));

        log.debug("Methodenende");
    }

    /**
     * Liefere Treffer-Anzahl der Abfrage
     *
     * @return Treffer-Anzahl der Abfrage
     */
    public int getTrefferAnzahl() {

        // Counts all loaded entries, not just the current page; a null list counts as 0.
        return this.list != null ? this.list.length : 0;
    }

    /**
     * Liefere Listen-Eintragsmenge
     *
     * @return Listen-Eintragsmenge
     */
    public int getLength() {

        // 0 means no explicit length is set, see getAnzeigeLaenge.
        return this.length;
    }

    /**
     * Setze Listen-Eintragsmenge
     *
     * @param length
     *            Listen-Eintragsmenge
     */
    public void setLength(int length) {

        // A positive value replaces the page size in getListeNavi, 0 restores the page size, and a
        // negative value yields an empty page.
        this.length = length;
    }

    /**
     * Setze Listen-Eintragsmenge zurück
     */
    public void resetLength() {

        // Called by loadListe after every successful load.
        this.length = 0;
    }

    /**
     * Setze die Anzeige-Länge auf die Treffer-Anzahl
     */
    public void setAllLength() {

        // Makes one page show every entry: with 37 entries, length becomes 37, so getListeNavi
        // from start index 0 returns all 37. On an empty list it sets 0, which again means the
        // page size.
        this.length = this.getTrefferAnzahl();
    }

    /**
     * Liefere Anzeigelänge: ist keine Länge gesetzt, wird die Anzahl der
     * Einträge pro Seite zurückgeliefert
     *
     * @return Anzeigelänge
     */
    public int getAnzeigeLaenge() {

        // wenn die Länge auf 0 gesetzt ist, arbeite mit der Anzahl der
        // Listenelemente je Seite:
        if (this.getLength() == 0) {
            // getAnzahlProSeite comes from NaviTableBase.
            return this.getAnzahlProSeite();
        } else {
            // nimm den gesetzten Wert für die Listenelemente je Seite
            return this.getLength();
        }
    }

    /**
     * Liefere die Emissions-Liste der aktuellen Navigationsseite
     *
     * @return Liste
     */
    public EEmisListObject[] getListeNavi() {

        // Copies the range from the start index up to the start index plus the display length, cut
        // off at the array end. For example, 25 entries, start 20 and a page size of 10 give
        // indexes 20 to 24, five entries. A start index at or past the end gives an empty array,
        // never null.
        log.debug("Methodenbeginn");

        // initialisiere die Liste als Vektor
        Vector vec = new Vector(1, 1);

        EEmisListObject[] temp = null;

        // A start index equal to the list length passes this check, but the loop then adds
        // nothing.
        if (this.list != null && this.list.length >= this.getStartIndex()) {
            for (int i = this.getStartIndex(); i < this.list.length
                    && i < this.getStartIndex() + this.getAnzeigeLaenge(); i++) {
                // Only references are copied, so the page shares its objects with list.
                vec.add(this.list[i]);
            }
        }

        // pruefe ob Eintraege fuer die Seite vorhanden sind:
        if (vec != null && vec.size() > 0) {
            // setze das ganze Array aus dem Vektordaten:
            temp = (EEmisListObject[]) vec
                    .toArray(new EEmisListObject[vec.size()]);

        } else {
            // setze das Array auf Leer:
            temp = new EEmisListObject[0];
        }

        log.debug("Rückgabeparameter <- " + temp);

        return temp;
    }

    /**
     * die globale Sortiersache
     *
     * @param column
     *            Sortierspalte
     * @param direction
     *            Sortierrichtung
     */
    public void sort(String column, String direction) {

        // Reorders list in place, so getListeNavi pages through the new order without a reload;
        // unlike loadListe, the direction is handed to the comparator without an ASC/DESC check.
        log.debug("Methodenbeginn");

        log.debug("Methodenparameter -> column: " + column);
        log.debug("Methodenparameter -> direction: " + direction);

        // führe die Sortierung nur durch, wenn die Liste gefüllt und die
        // Spalte gesetzt wurden:
        if (this.list != null && this.list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {

            // sortiere die Emissions-Liste:
            Arrays.sort(this.list, new EEmisListComparator(column, direction));

            // setze die Sortiermerker:
            this.sortierSpalte = column;
            // The markers change only when a sort actually ran; an empty list or an empty column
            // leaves both unchanged.
            this.sortierRichtg = direction;
        }

        log.debug("Methodenende");
    }

    /**
     * Liefere Sortierspalte
     *
     * @return Sortierspalte
     */
    public String getSortierSpalte() {

        return this.sortierSpalte;
    }

    /**
     * Liefere Sortierrichtung
     *
     * @return Sortierrichtung
     */
    public String getSortierRichtg() {

        return this.sortierRichtg;
    }

    /**
     * Setze Sortierspalte
     *
     * @param sortierSpalte
     *            Sortierspalte
     */
    public void setSortierSpalte(String sortierSpalte) {

        // Setting a marker does not reorder list; only sort and loadListe do that.
        this.sortierSpalte = sortierSpalte;
    }

    /**
     * Setze Sortierrichtung
     *
     * @param sortierRichtg
     *            Sortierrichtung
     */
    public void setSortierRichtg(String sortierRichtg) {

        this.sortierRichtg = sortierRichtg;
    }

    /**
     * Setze Sortiermerker zurück
     */
    public void resetSortier() {

        // Clears both markers; the list keeps its current order.
        this.sortierSpalte = null;
        this.sortierRichtg = null;
    }
}
