/*
 * Loads the p_vabf rows of one refkey and year with a native SQL query, converts each result row
 * into a PVabfListObject and keeps them in one array for paged display. The loadListe variant
 * without a session opens a session and a transaction, delegates to the session variant, then
 * commits or rolls back and closes the session. The session variant checks its parameters and
 * builds the query from reference joins, an optional previous-year join and optional filters. It
 * binds the parameters, runs the query and replaces the array, then records the sort state and
 * resets paging. getListeNavi cuts one page out of the array using the start index and display
 * length, and sort reorders the same array in memory. The array, the display length and the two
 * sort fields are the state that these methods share.
 */
package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PVabfListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.PVabfListComparator;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.math.BigDecimal;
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
 * Holds the rows of table p_vabf (Verbringung von Abfaellen) for one refkey for display, with paging
 * taken from NaviTableBase. Sorting happens either in the database when loading (ORDER BY column
 * number) or in memory through sort(). The list is replaced as a whole by each successful load.
 */
public class PVabfListBean extends NaviTableBase implements Serializable {

    /** SerialVersionUID */
    private static final long serialVersionUID = 5120476354127835011L;

    // Logging
    private static final Logger log = Logger.getLogger(PVabfListBean.class);
    /**
     * Session, transaction, SQL text and rollback messages go to this logger named "database", and
     * general flow and parameter messages go to log.
     */
    private static final Logger database = Logger.getLogger("database");

    /**
     * Key under which this bean is registered.
     */
    public static final String CLASS_KEY = "PVabfListBean";

    /**
     * Used as the table name, as the column prefix in the SQL, and as the ref_table value in
     * z_geheimk.
     */
    public static final String DATATABLE = "p_vabf";

    /**
     * Zwischenspeicher für die Listenobjekte
     */
    private PVabfListObject[] list = new PVabfListObject[0];

    /**
     * Anzahl der pro Seite anzuzeigenden Listeneinträge (0 = {@link NaviTableBase#getAnzahlProSeite()}).
     */
    private int length = 0;

    // für die interne Sortierungsfunktion
    private String sortierSpalte = null;
    /**
     * Together with sortierSpalte this holds the sort state of the last successful load or
     * in-memory sort. The setters can change it without reordering the list, so it does not always
     * match the array order.
     */
    private String sortierRichtg = null;

    /**
     * Methode zum Abruf der gesamten Listenobjekte
     * 
     * @return Ein Array aus Objekten der Klasse {@link PVabfListObject}
     */
    public PVabfListObject[] getListe() {
        // The internal array itself is returned, so changes a caller makes to its elements or
        // order show up in getListeNavi and sort.
        return list;
    }

    /**
     * Methode zum Setzen der gesamten Listenobjekte
     * 
     * @param objekt
     *            Ein Array aus Objekten der Klasse {@link PVabfListObject}
     */
    public void setListe(PVabfListObject[] objekt) {
        // The reference is stored as given; null is allowed and then counts as zero hits and an
        // empty page, and reloadListe loads again. Sort state and display length are not touched.
        list = objekt;
    }

    /**
     * Methode zum Aktualisieren der Liste. Lädt nur, wenn die Liste noch leer ist.
     * Parameter wie {@link #loadListe(Long, String, boolean, BigDecimal, String, String, UserObject, String, String, boolean, Session)}.
     */
    public void reloadListe(Long refkey, String medium, boolean checkSchwellw, BigDecimal schwelle, String sortierSpalte,
            String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins)
            throws ParameterException, HibernateException, Exception {

        // A non-empty list is kept even if refkey, jahr or the other arguments differ from the
        // last load. A load that returned no rows leaves an empty array, so every later call
        // queries again.
        if (list == null || list.length <= 0) {
            loadListe(refkey, medium, checkSchwellw, schwelle, sortierSpalte, sortierRichtg, userObject, jahr, land,
                    loadSpecialJoins);
        }
    }

    /**
     * Methode zum Laden der Liste in einer eigenen Datenbank-Transaktion.
     * Parameter wie {@link #loadListe(Long, String, boolean, BigDecimal, String, String, UserObject, String, String, boolean, Session)}.
     */
    public void loadListe(Long refkey, String medium, boolean checkSchwellw, BigDecimal schwelle, String sortierSpalte,
            String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins)
            throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");

        // Parameterprüfung
        if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr)) {
            // The basic checks run before a session is opened, so invalid input never opens one.
            // The sort values are only checked in the session variant, after the transaction has
            // begun, so a wrong sort value ends in a rollback.
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + ") oder jahr (" + jahr
                    + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
                    + ") oder jahr (" + jahr + ") nicht korrekt");
        }

        // Declared outside the try blocks so that the rollback and the finally block below can
        // reach them.
        Session sess = null;
        Transaction trx = null;

        // Einleiten der Datenbank-Transaktion
        try {
            database.info("Beginn der Datenbank-Transaktion");
            // Whatever the factory returns is closed in the finally block of this method, so no
            // caller may go on using this session after the method returns.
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
            // On success the list, the sort state and the paging are already set here, before the
            // commit.
            loadListe(refkey, medium, checkSchwellw, schwelle, sortierSpalte, sortierRichtg, userObject, jahr, land,
                    loadSpecialJoins, sess);

            // Abschliessen der Datenbank-Transaktion
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                // Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION selects which transaction
                // object is committed: the one the session reports now or the one begun above. The
                // rollback below follows the same switch.
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (Exception ex) {
            // Every exception from the query or the commit ends up here, including a
            // ParameterException for an invalid sort column or direction.
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            try {
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    // The null checks cover the case where the session or its transaction was
                    // never obtained.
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
                // A failed rollback is rethrown instead of the original exception, so the original
                // error then survives only in the log.
                throw exc;
            }
            database.info("Rollback der Datenbank-Transaktion");
            // Once the rollback has succeeded, the original exception reaches the caller.
            throw ex;
        } finally {
            // The session is closed on success and on failure. In Java, a close failure thrown
            // from finally replaces any exception that is already on its way out.
            if (sess != null) {
                try {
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
     * Methode zum Laden der Liste innerhalb einer bestehenden Datenbanksession.
     * 
     * @param refkey
     *            Betriebsintkey
     * @param medium
     *            Abfallart (p_vabf.abfart, '1' gefährlich, '2' nicht gefährlich); null = alle
     * @param checkSchwellw
     *            Prüfung auf Schwellenwert: nur Zeilen, deren Abfallart-Summe des Betriebs über schwelle liegt
     * @param schwelle
     *            Schwellenwert (null = keine Prüfung)
     * @param sortierSpalte
     *            Die Spalte nach der sortiert werden soll (Spaltennummer, siehe {@link PVabfListComparator#SORTCOLS})
     * @param sortierRichtg
     *            Die Sortierrichtung ('DESC' oder 'ASC')
     * @param userObject
     *            UserObject für Berechtigungsprüfung
     * @param jahr
     *            Das Jahr der Daten des Betriebs
     * @param land
     *            Das Land der Daten des Betriebs
     * @param loadSpecialJoins
     *            Auf TRUE setzen, wenn die Vorjahresmengen gebraucht werden
     * @param sess
     *            Datenbanksession
     */
    public void loadListe(Long refkey, String medium, boolean checkSchwellw, BigDecimal schwelle, String sortierSpalte,
            String sortierRichtg, UserObject userObject, String jahr, String land, boolean loadSpecialJoins,
            Session sess) throws ParameterException, HibernateException, Exception {

        // Every parameter is logged at debug level before validation, so even rejected calls show
        // their input.
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> medium: " + medium);
        log.debug("Methodenparameter -> checkSchwellw: " + checkSchwellw);
        log.debug("Methodenparameter -> schwelle: " + schwelle);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);

        // Parameterprüfung
        if (refkey == null || refkey < 0 || userObject == null || BasicFunktionBean.isEmpty(jahr) || sess == null) {
            // The checks are repeated, now including sess, because this variant can be called
            // directly within a caller's session. In that case the caller owns commit, rollback
            // and close.
            log.warn("Methodenparameter refkey (" + refkey + "), userObject (" + userObject + "), jahr (" + jahr
                    + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), userObject (" + userObject
                    + "), jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
        }

        // sortierSpalte and sortierRichtg are concatenated into the ORDER BY clause, so both are
        // checked against fixed values first.
        if (!SQLBasicFunktionBean.checkDBSort(PVabfListComparator.SORTCOLS, sortierSpalte)) {
            // Only values that SQLBasicFunktionBean.checkDBSort accepts for
            // PVabfListComparator.SORTCOLS get past this point. The value is later used as a
            // column position in ORDER BY.
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
        } else if (!("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
            // The match is exact and case-sensitive: "asc", null and any other value are rejected.
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
        }

        // Konstruktion des SQL-Strings; die Reihenfolge der ersten 23 Spalten entspricht den
        // Spaltennummern von PVabfListComparator
        String t = DATATABLE;
        // When loadSpecialJoins is false, mengevorjahr is a literal NULL, so the column list and
        // the scalar mapping below stay the same in both cases. Positions count from 1: ORDER BY 5
        // sorts by menge, because intkey, abfart, aland and verbes come first.
        String select = t + ".intkey, " + t + ".abfart, " + t + ".aland, " + t + ".verbes, " + t + ".menge, "
                + t + ".bestim, r0001.ktext AS geheimktext, r2007.ktext AS abfartktext, r2010.ktext AS alandktext, "
                + "r1201.ktext AS bestimktext, r2009.ktext AS verbesktext, " + t + ".bvcode, r2011.ktext AS bvcodektext, "
                + t + ".vbname, " + t + ".vbplz, " + t + ".vbort, " + t + ".vbstr, " + t + ".vbstrnr, "
                + t + ".vbsplz, " + t + ".vbsort, " + t + ".vbsstr, " + t + ".vbsstrnr, "
                + (loadSpecialJoins ? "p_vabf_vorjahr.menge" : "NULL") + " AS mengevorjahr, "
                + t + ".bgeheimp, " + t + ".vvb, " + t + ".vvbsv";

        // Referenzobjekte (p_vabf.<feld> = r<nnnn>.schl)
        String[][] refs = { { "geheim", "r0001" }, { "abfart", "r2007" }, { "aland", "r2010" },
                { "bestim", "r1201" }, { "verbes", "r2009" }, { "bvcode", "r2011" } };
        // Each reference table is LEFT OUTER joined, so a row whose key has no matching or
        // permitted reference row still appears, with a null text. The ON clause is whatever
        // whereReferenzDefault returns for the key equality, the table name, jahr, land and
        // userObject. On the first pass the equality is "p_vabf.geheim = r0001.schl".
        String join = "";
        for (int i = 0; i < refs.length; i++) {
            join += " LEFT OUTER JOIN " + refs[i][1] + " ON " + SQLBerechtigungBean.whereReferenzDefault(t + "."
                    + refs[i][0] + " = " + refs[i][1] + ".schl", refs[i][1], jahr, land, userObject);
        }

        // Vorjahresmenge: Summe der Menge gleicher Abfallart, Verbringung und Verwertung/Beseitigung
        // des Betriebs mit gleicher kennnr, astnr, behnr und land im Vorjahr
        if (loadSpecialJoins) {
            // The subquery takes the p_betrieb row with intkey :refkey and finds the p_betrieb
            // rows with the same kennnr, astnr, behnr and land and a jahr one lower when read as a
            // number, so 2010 pairs with 2009. That condition is passed through
            // whereP_BetriebDatenList for userObject. It then sums menge of those rows' p_vabf
            // entries per abfart, aland and verbes. Current rows match on refkey and these three
            // columns, so rows without a match get a null mengevorjahr, and rows sharing a triple
            // get the same sum.
            join += " LEFT OUTER JOIN (SELECT p_betrieb.intkey AS pbetriebintkey, v.abfart, v.aland, v.verbes, SUM(v.menge) AS menge"
                    + " FROM p_betrieb JOIN p_betrieb p_betrieb_vorjahr ON "
                    + SQLBerechtigungBean.whereP_BetriebDatenList(
                            "p_betrieb.kennnr = p_betrieb_vorjahr.kennnr AND p_betrieb.astnr = p_betrieb_vorjahr.astnr AND p_betrieb.behnr = p_betrieb_vorjahr.behnr AND TO_NUMBER(p_betrieb_vorjahr.jahr, '9999') = (TO_NUMBER(p_betrieb.jahr, '9999') - 1) AND p_betrieb_vorjahr.land = p_betrieb.land",
                            "p_betrieb_vorjahr", userObject)
                    + " JOIN " + t + " v ON p_betrieb_vorjahr.intkey = v.refkey WHERE p_betrieb.intkey = :refkey"
                    + " GROUP BY p_betrieb.intkey, v.abfart, v.aland, v.verbes) p_vabf_vorjahr ON " + t
                    + ".refkey = p_vabf_vorjahr.pbetriebintkey AND " + t + ".abfart = p_vabf_vorjahr.abfart AND "
                    + t + ".aland = p_vabf_vorjahr.aland AND " + t + ".verbes = p_vabf_vorjahr.verbes";
        }

        // The :refkey placeholder occurs here and also inside the previous-year subquery, and the
        // single setLong below binds both occurrences.
        String where = t + ".refkey = :refkey";
        // The same condition decides at binding time whether :medium is set, so each placeholder
        // that appears in the SQL also gets a value. An empty medium means all abfart values.
        if (BasicFunktionBean.isNotEmpty(medium)) {
            where += " AND " + t + ".abfart = :medium";
        }
        // Schwellenwert: die Summe der Menge je Abfallart des Betriebs muss ihn überschreiten
        if (checkSchwellw && schwelle != null) {
            where += " AND (SELECT SUM(s.menge) FROM " + t + " s WHERE s.refkey = " + t + ".refkey AND s.abfart = "
                    + t + ".abfart) > :schwelle";
        }

        // The checked column number and direction are appended after the WHERE clause. For
        // example, "5" and "DESC" give "ORDER BY 5 DESC".
        String query = "SELECT " + select + " FROM " + t + join + " WHERE " + where + " ORDER BY " + sortierSpalte
                + " " + sortierRichtg;
        database.debug("SQL-Query: \"" + query + "\"");

        // Collects the converted rows; it starts with capacity 1 and grows by 1.
        Vector vec = new Vector(1, 1);
        Object[] obj = null;
        // These are reset for each row inside the loop, so a row never keeps the z_geheimk values
        // of the row before it.
        String[] sGeheimk = null;
        Object[] sGeheimkObject = null;

        // Hauptabfrage
        try {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' wird geladen");
            // With several scalars, each row comes back as an Object[] in addScalar order, which
            // is what the obj indices below rely on. Adding a column means changing the select
            // list, this mapping and the constructor call together.
            Query qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG)
                    .addScalar("abfart", Hibernate.STRING).addScalar("aland", Hibernate.STRING)
                    .addScalar("verbes", Hibernate.STRING).addScalar("menge", Hibernate.BIG_DECIMAL)
                    .addScalar("bestim", Hibernate.STRING).addScalar("geheimktext", Hibernate.STRING)
                    .addScalar("abfartktext", Hibernate.STRING).addScalar("alandktext", Hibernate.STRING)
                    .addScalar("bestimktext", Hibernate.STRING).addScalar("verbesktext", Hibernate.STRING)
                    .addScalar("bvcode", Hibernate.STRING).addScalar("bvcodektext", Hibernate.STRING)
                    .addScalar("vbname", Hibernate.STRING).addScalar("vbplz", Hibernate.STRING)
                    .addScalar("vbort", Hibernate.STRING).addScalar("vbstr", Hibernate.STRING)
                    .addScalar("vbstrnr", Hibernate.STRING).addScalar("vbsplz", Hibernate.STRING)
                    .addScalar("vbsort", Hibernate.STRING).addScalar("vbsstr", Hibernate.STRING)
                    .addScalar("vbsstrnr", Hibernate.STRING).addScalar("mengevorjahr", Hibernate.BIG_DECIMAL)
                    .addScalar("bgeheimp", Hibernate.STRING).addScalar("vvb", Hibernate.STRING)
                    .addScalar("vvbsv", Hibernate.STRING);
            qry.setLong("refkey", refkey);
            if (BasicFunktionBean.isNotEmpty(medium)) {
                qry.setString("medium", medium);
            }
            // The threshold filter applies only when checkSchwellw is true and schwelle is not
            // null. Its subquery sums menge over all rows of the same refkey and abfart,
            // regardless of the medium filter, and the sum must be strictly greater. Example: two
            // abfart '1' rows with 30 and 50 give 80, so schwelle 60 keeps both and schwelle 80
            // drops both. A sum that is null, because all menge values are null, does not compare
            // as true in SQL, so those rows are dropped.
            if (checkSchwellw && schwelle != null) {
                qry.setBigDecimal("schwelle", schwelle);
            }

            // Rows are read in the order that ORDER BY gives, and the array keeps that order.
            List listItemsTemp = qry.list();
            if (listItemsTemp != null) {
                Iterator iter = listItemsTemp.iterator();
                while (iter.hasNext()) {
                    obj = (Object[]) iter.next();
                    // Rows without intkey are skipped, since the key is needed both for the
                    // z_geheimk lookup and for the object.
                    if (obj != null && obj[0] != null) {

                        // z_geheimk-Bezug
                        sGeheimk = null;
                        // One extra query per row reads ref_geheimk from z_geheimk for refkey
                        // equal to the row's intkey and ref_table 'p_vabf', so n rows cause n+1
                        // queries. A null result leaves sGeheimk null, and otherwise the values
                        // are copied into a String array.
                        sGeheimkObject = SQLBasicFunktionBean.findDBValues("ref_geheimk", "z_geheimk", "refkey="
                                + obj[0] + " AND ref_table='" + DATATABLE + "'", Hibernate.STRING, sess);
                        if (sGeheimkObject != null) {
                            sGeheimk = new String[sGeheimkObject.length];
                            for (int j = 0; j < sGeheimkObject.length; j++) {
                                sGeheimk[j] = (String) sGeheimkObject[j];
                            }
                        }

                        // obj[0] to obj[22] end with mengevorjahr, then sGeheimk is inserted, and
                        // obj[23] to obj[25] are bgeheimp, vvb and vvbsv.
                        vec.add(new PVabfListObject((Long) obj[0], (String) obj[1], (String) obj[2],
                                (String) obj[3], (BigDecimal) obj[4], (String) obj[5], (String) obj[6],
                                (String) obj[7], (String) obj[8], (String) obj[9], (String) obj[10],
                                (String) obj[11], (String) obj[12], (String) obj[13], (String) obj[14],
                                (String) obj[15], (String) obj[16], (String) obj[17], (String) obj[18],
                                (String) obj[19], (String) obj[20], (String) obj[21], (BigDecimal) obj[22],
                                sGeheimk, (String) obj[23], (String) obj[24], (String) obj[25]));
                    }
                }
            }

            // The list is replaced only after every row has been converted. If an exception occurs
            // earlier, the previous list stays as it was.
            list = (PVabfListObject[]) vec.toArray(new PVabfListObject[vec.size()]);
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + DATATABLE + "' erfolgreich geladen");
        } catch (HibernateException e) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        } catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }

        // The sort state is stored only after the query has succeeded, so a failed load keeps the
        // previous values.
        this.sortierSpalte = sortierSpalte;
        this.sortierRichtg = sortierRichtg;

        // Navigation synchron zu den geladenen Daten initialisieren
        resetLength();
        // resetLength drops any show-all setting. NaviLogic then moves to the first page, with a
        // page size that calcTrefferProSeite works out from the string "10".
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
        // Returns the raw value, where 0 means not set. getAnzeigeLaenge turns that into the
        // length actually used.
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
        // After this, getAnzeigeLaenge falls back to getAnzahlProSeite until setLength or
        // setAllLength is called.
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
     * @return Liste von {@link PVabfListObject} Objekten
     */
    public PVabfListObject[] getListeNavi() {

        log.debug("Methodenbeginn");

        Vector vec = new Vector(1, 1);

        // The result is never null: a page without entries gives a new zero-length array.
        PVabfListObject[] temp = null;

        // A start index at or past the end yields an empty array. Example: with 25 entries, start
        // 20 and page length 10, indices 20 to 24 are returned, which is 5 entries.
        if (list != null && list.length >= getStartIndex()) {
            // The loop stops at whichever comes first, the end of the array or the start index
            // plus the display length.
            for (int i = getStartIndex(); i < list.length && i < getStartIndex() + getAnzeigeLaenge(); i++) {
                vec.add(list[i]);
            }
        }

        if (vec != null && vec.size() > 0) {
            // The returned array is new, but its elements are the same objects as in the internal
            // list.
            temp = (PVabfListObject[]) vec.toArray(new PVabfListObject[vec.size()]);
        } else {
            temp = new PVabfListObject[0];
        }

        // This logs the array reference, not its contents.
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
            // An empty column leaves both the order and the stored sort state unchanged.
            if (BasicFunktionBean.isNotEmpty(column)) {
                // Arrays.sort on objects is stable, so entries that compare equal keep their
                // previous relative order. The direction is passed to the comparator unchecked.
                // The sort state changes only when the list is non-empty and a column is given.
                Arrays.sort(list, new PVabfListComparator(column, direction));
                // Recorded so that getSortierSpalte and getSortierRichtg reflect the order that
                // was just applied.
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
        // This is null before any successful load or sort and after resetSortier.
        return sortierSpalte;
    }

    /**
     * Methode zum Abrufen des internen Indikators die Sortier-Richtung.
     * 
     * @return Sortier-Richtung
     */
    public String getSortierRichtg() {
        // This is null before any successful load or sort and after resetSortier.
        return sortierRichtg;
    }

    /**
     * Methode zum Setzen des internen Indikators der Sortier-Spalte.
     * 
     * @param sortierSpalte
     *            Sortier-Spalte
     */
    public void setSortierSpalte(String sortierSpalte) {
        // Changes only the stored indicator. The list is neither reordered nor reloaded.
        this.sortierSpalte = sortierSpalte;
    }

    /**
     * Methode zum Setzen des internen Indikators die Sortier-Richtung.
     * 
     * @param sortierRichtg
     *            Sortier-Richtung
     */
    public void setSortierRichtg(String sortierRichtg) {
        // Changes only the stored indicator. The value is not checked against "ASC" or "DESC"
        // here.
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
