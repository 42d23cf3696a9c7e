package de.renrorel.bube.business;

import de.renrorel.bube.commons.exception.ParameterException;
import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.navigate.NaviLogic;
import de.renrorel.bube.commons.navigate.NaviTableBase;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EQuelleListObject;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.sort.EQuelleListComparator;
import de.renrorel.bube.util.Constants;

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
 * Holds the sources (e_quelle) of one refkey in memory and serves them page by page through
 * NaviTableBase. Loading, sorting and paging all work on the same list.
 */
public class EQuelleListBean
    extends NaviTableBase implements Serializable {
    private static final long serialVersionUID = 5278589808585344520L;

    private static final Logger log = Logger.getLogger(EQuelleListBean.class);
    private static final Logger database = Logger.getLogger("database");

    /** Klassenkennung fuer dieses Bean */
    public static final String CLASS_KEY = "EQuelleListBean";

    /** Tabellenname */
    public static final String DATATABLE = "e_quelle";


    /**
     * Liste der Objekte im Speicher halten
     */
    private EQuelleListObject[] list = new EQuelleListObject[0];

    /** Laenge der Navigationstabelle (0 = Seitenlaenge verwenden) */
    private int length = 0;

    private String sortierSpalte = null;
    private String sortierRichtg = null;

    public EQuelleListBean() {
        super();
    }


    /**
     * Returned die Liste der gefundenen Datensaetze.
     *
     * @param anzZeile Index der Zeile in der Liste
     * @return eQuelleListObject stellt ein Objekt zur Anzeige einer Zeile dar
     * @see de.renrorel.bube.object.EQuelleListObject
     */
    public EQuelleListObject getListe(int anzZeile) {
        // An index outside the list returns null instead of throwing.
        if (anzZeile >= 0 && anzZeile < list.length) {
            return list[anzZeile];
        }
        return null;
    }

    /**
     * @param anzZeile Index der Zeile in der Liste
     * @param eQuelleListObject Die Zeile soll als objekt übergeben werden
     * @see de.renrorel.bube.object.EQuelleListObject
     */
    public void setListe(int anzZeile, EQuelleListObject eQuelleListObject) {
        // An index outside the list is ignored without notice.
        if (anzZeile >= 0 && anzZeile < list.length) {
            list[anzZeile] = eQuelleListObject;
        }
    }

    /**
     * Returned die Liste der gefundenen Datensaetze als Object-Array.
     *
     * @return eQuelleListObject stellt ein Objekt zur Anzeige als Liste dar
     * @see de.renrorel.bube.object.EQuelleListObject
     */
    public EQuelleListObject[] getListe() {
        // Returns the internal array itself, so changes made by the caller affect the bean.
        return list;
    }

    /**
     * Setzten des Arrays(Liste)
     *
     * @param eQuelleListObject
     */
    public void setListe(EQuelleListObject[] eQuelleListObject) {
        // Stores the given array reference, not a copy. Null is accepted here, and the other
        // methods check for it.
        list = eQuelleListObject;
    }


    /**
     * Fuehrt einen Reload der gefilterten Recherche durch
     *
     * @param refkey Der Key zum Mandanten
     * @param refanl Der Anlagenkey
     * @param sortierSpalte Die Spalte, die zu sortieren ist
     * @param sortierRichtg Richtung der Sortierung
     * @param userObject Die Solldaten fuer den User
     * @param jahr - Filterjahr
     * @param land - Filterland
     * @param loadSpecialJoins Treffermenge exlusive linker Einfuegungen
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     **/
    public void reloadListe(Long refkey, Long refanl, String sortierSpalte, String sortierRichtg,
                            UserObject userObject, String jahr, String land,
                            boolean loadSpecialJoins)
        throws ParameterException, HibernateException, Exception {

        // The list is loaded only when it is empty. A filled list is kept as it is, even if
        // refkey, refanl, jahr or land differ from the last load.
        if (list == null || list.length <= 0) {
            loadListe(refkey, refanl, sortierSpalte, sortierRichtg, userObject, jahr, land,
                      loadSpecialJoins);
        }
    }

    /**
     * Laedt die Liste der Datensaetze, die im gueltigen Bereich sind.
     * (Es werden alle bzw. die Mehrzahl der Daten geladen und im
     * Bean zwischengespeichert.)
     *
     * @param refkey Der Key zum Mandanten
     * @param refanl Der Anlagenkey
     * @param sortierSpalte Die Spalte, die zu sortieren ist
     * @param sortierRichtg Richtung der Sortierung
     * @param userObject Die Solldaten fuer den User
     * @param jahr - Filterjahr
     * @param land - Filterland
     * @param loadSpecialJoins Treffermenge exlusive linker Einfuegungen
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     **/
    public void loadListe(Long refkey,
                          Long refanl,
                          String sortierSpalte,
                          String sortierRichtg,
                          UserObject userObject,
                          String jahr,
                          String land,
                          boolean loadSpecialJoins)
        throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> refanl: " + refanl);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);

        // refkey 0 passes this check, only negative values are rejected. refanl and land are not
        // checked here.
        if (refkey == null || refkey < 0 || userObject == null
                || BasicFunktionBean.isEmpty(jahr)) {
            log.warn("Methodenparameter refkey (" + refkey + "), "
                    + "userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), "
                    + "userObject (" + userObject + ") oder jahr (" + jahr + ") nicht korrekt");
        }

        // Session und Transaktion fuer loadListe(..., Session) oeffnen
        Session sess = null;
        Transaction trx = null;
        try {
            database.info("Beginn der Datenbank-Transaktion");
            sess = HibernateSessionFactory.getSession();
            trx = sess.beginTransaction();
        } catch (HibernateException he) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));
            throw he;
        } catch (Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        try {
            loadListe(refkey, refanl, sortierSpalte, sortierRichtg, userObject, jahr, land,
                      loadSpecialJoins, sess);
            // commit the transaction
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                sess.getTransaction().commit();
            } else {
                trx.commit();
            }
            database.info("Ende der Datenbank-Transaktion");
        } catch (HibernateException he) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));
            // Rollback der Transaktion
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                try {
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                } catch (Exception e1) {
                    database.error("Rollbackfehler (" + e1 + ")");
                    // If the rollback itself fails, that exception propagates and the original
                    // error is only logged.
                    throw e1;
                }
            } else {
                try {
                    if (trx != null) {
                        trx.rollback();
                    }
                } catch (Exception e1) {
                    database.error("Rollbackfehler (" + e1 + ")");
                    throw e1;
                }
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw he;
        } catch (Exception e) {
            database.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            // Rollback der Transaktion
            if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                try {
                    if (sess != null && sess.getTransaction() != null) {
                        sess.getTransaction().rollback();
                    }
                } catch (Exception e1) {
                    database.error("Rollbackfehler (" + e1 + ")");
                    throw e1;
                }
            } else {
                try {
                    if (trx != null) {
                        trx.rollback();
                    }
                } catch (Exception e1) {
                    database.error("Rollbackfehler (" + e1 + ")");
                    throw e1;
                }
            }
            database.info("Rollback der Datenbank-Transaktion");
            throw e;
        } finally {
            // Hibernate-Session schliessen, wenn noch offen
            if (sess != null) {
                try {
                    sess.close();
                } catch (Exception e1) {
                    database.error("Session konnte nicht geschlossen werden (" + e1 + ")");
                    throw e1;
                }
            }
        }
        log.debug("Methodenende");
    }

    /**
     * Laedt die Liste der Datensaetze, die im gueltigen Bereich sind.
     * (Es werden alle bzw. die Mehrzahl der Daten geladen und im
     * Bean zwischengespeichert.)
     *
     * @param refkey Der Key zum Mandanten
     * @param refanl Der Anlagenkey
     * @param sortierSpalte Die Spalte, die zu sortieren ist
     * @param sortierRichtg Richtung der Sortierung
     * @param userObject Die Solldaten fuer den User
     * @param jahr - Filterjahr
     * @param land - Filterland
     * @param loadSpecialJoins Treffermenge exlusive linker Einfuegungen
     * @param sess Hibernate-Session, muss bereits vor dem Methodenaufruf
     *        geoeffnet sein
     * @throws ParameterException
     * @throws HibernateException
     * @throws Exception
     **/
    public void loadListe(Long refkey,
                          Long refanl,
                           String sortierSpalte,
                           String sortierRichtg,
                           UserObject userObject,
                           String jahr,
                           String land,
                           boolean loadSpecialJoins,
                           Session sess)
        throws ParameterException, HibernateException, Exception {

        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> refkey: " + refkey);
        log.debug("Methodenparameter -> refanl: " + refanl);
        log.debug("Methodenparameter -> sortierSpalte: " + sortierSpalte);
        log.debug("Methodenparameter -> sortierRichtg: " + sortierRichtg);
        log.debug("Methodenparameter -> userObject: " + userObject);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> land: " + land);
        log.debug("Methodenparameter -> loadSpecialJoins: " + loadSpecialJoins);
        log.debug("Methodenparameter -> sess: " + sess);

        // This overload neither commits nor closes sess; the caller owns the session and its
        // transaction.
        if (refkey == null || refkey < 0 || userObject == null ||
            BasicFunktionBean.isEmpty(jahr) || sess == null) {
            log.warn("Methodenparameter refkey (" + refkey + "), "
                    + "userObject (" + userObject + "), "
                    +
                     "jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter refkey (" + refkey + "), "
                    + "userObject (" + userObject + "), "
                    + "jahr (" + jahr + ") oder sess (" + sess + ") nicht korrekt");
        }

        String select = null;
        String from = null;
        String join = null;
        String where = null;
        String query = null;
        Vector vec = new Vector(1, 1);
        List listItemsTemp = new ArrayList();
        Query qry = null;
        Iterator iter = null;
        Object[] obj = null;
        String geheim = null;

        // sortierSpalte and sortierRichtg are concatenated into the ORDER BY clause. Only a column
        // accepted by checkDBSort against EQuelleListComparator.SORTCOLS, and only ASC or DESC,
        // get this far.
        if (!SQLBasicFunktionBean.checkDBSort(EQuelleListComparator.SORTCOLS, sortierSpalte)) {
            log.warn("Methodenparameter sortierSpalte (" + sortierSpalte + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierSpalte (" + sortierSpalte +
                                                 ") nicht korrekt");
        }
        if (BasicFunktionBean.isEmpty(sortierRichtg)
                || !("ASC".equals(sortierRichtg) || "DESC".equals(sortierRichtg))) {
            log.warn("Methodenparameter sortierRichtg (" + sortierRichtg + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortierRichtg (" + sortierRichtg +
                                                 ") nicht korrekt");
        }

        // SQL-Query zusammensetzen
        select = "e_quelle.intkey, e_quelle.quellnr," +
                "e_quelle.quellbez," +
                "e_quelle.rechts," +
                "e_quelle.hoch," +
                "e_quelle.flaeche," +
                "e_quelle.geomhoeh," +
                "e_quelle.geheim as geheimktext," +
                "e_anlage.nr AS refanlanlnr," +
                "SUBSTR(('" +
                "000000000000" +
                "' || e_quelle.quellnr), (LENGTH(('" +
                "000000000000" +
                "' || e_quelle.quellnr)) - (" +
                "12" + " - 1)), " +
                "12" +
                ") AS quellnrformat";
        // The select list builds quellnrformat by prefixing twelve zeros to quellnr and keeping
        // the last twelve characters. For quellnr "42" the padded text "00000000000042" has length
        // 14, so SUBSTR starts at 14 - 11 = 3 and takes 12 characters, giving "000000000042".
        // Longer numbers are cut to their last twelve characters.
        from = EQuelleListBean.DATATABLE;
        join = "LEFT OUTER JOIN e_anlage ON e_quelle.refanl = e_anlage.intkey";

        where = "";
        if (BasicFunktionBean.isNotEmpty(where)) {
            where += " AND ";
        }
        where += EQuelleListBean.DATATABLE + ".refkey = " + refkey;
        // A refanl that is null, zero or negative does not mean "all plants". It restricts the
        // result to sources with no plant (refanl IS NULL).
        if (refanl != null && refanl > 0) {
            if (BasicFunktionBean.isNotEmpty(where)) {
                where += " AND ";
            }
            where += EQuelleListBean.DATATABLE + ".refanl = " + refanl;
        }
        else {
            if (BasicFunktionBean.isNotEmpty(where)) {
                where += " AND ";
            }
            where += EQuelleListBean.DATATABLE + ".refanl IS NULL";
        }

        if (BasicFunktionBean.isEmpty(where)) {
            query = "SELECT " + select + " FROM " + from + " " + join + " ORDER BY " +
                    sortierSpalte + " " + sortierRichtg;
        } else {
            query = "SELECT " + select + " FROM " + from + " " + join + " WHERE " + where +
                    " ORDER BY " + sortierSpalte + " " + sortierRichtg;
        }
        database.debug("SQL-Query: \"" + query + "\"");

        // Anfragen und Datensaetze laden
        try {
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + EQuelleListBean.DATATABLE +
                      "' wird geladen");
            // The addScalar order fixes the indices in each row array: 0 intkey through 8
            // refanlanlnr, with geheimktext at 7. quellnrformat has no scalar, so it never reaches
            // the row but can still be named in ORDER BY. Adding or moving a scalar shifts every
            // obj[n] below.
            qry = sess.createSQLQuery(query).addScalar("intkey", Hibernate.LONG)
                    .addScalar("quellnr", Hibernate.STRING).addScalar("quellbez", Hibernate.STRING)
                    .addScalar("rechts", Hibernate.INTEGER).addScalar("hoch", Hibernate.INTEGER)
                    .addScalar("flaeche", Hibernate.BIG_DECIMAL)
                    .addScalar("geomhoeh", Hibernate.BIG_DECIMAL)
                    .addScalar("geheimktext", Hibernate.STRING)
                    .addScalar("refanlanlnr", Hibernate.STRING);
            listItemsTemp = qry.list();
            if (listItemsTemp != null) {
                for (iter = listItemsTemp.iterator(); iter.hasNext(); ) {
                    obj = (Object[]) iter.next();
                    // Rows without intkey are skipped, so getTrefferAnzahl can be lower than the
                    // number of rows returned.
                    if (obj != null && obj[0] != null) {
                        // Only the exact value "J" shows as "Ja". Null, empty and any other value
                        // show as "Nein".
                        if (BasicFunktionBean.isNotEmpty((String)obj[7]) &&
                            "J".equals(obj[7])) {
                            geheim = "Ja";
                        } else {
                            geheim = "Nein";
                        }

                        // The constructor takes refanlanlnr (obj[8]) before the geheim text, which
                        // is not the column order.
                        vec.add(new EQuelleListObject((Long)obj[0], (String)obj[1], (String)obj[2],
                                                      (Integer)obj[3], (Integer)obj[4],
                                                      (BigDecimal)obj[5], (BigDecimal)obj[6],
                                                      (String)obj[8], geheim));
                    }
                }
            }
            // Ergebnisse in das Array uebernehmen
            if (vec != null && vec.size() > 0) {
                // list is replaced only after every row has been read. If the query or the loop
                // throws, the bean keeps its previous contents.
                list = (EQuelleListObject[])vec.toArray(new EQuelleListObject[vec.size()]);
            } else {
                list = new EQuelleListObject[0];
            }
            log.debug("Gesamt-Eintragsmenge aus Tabelle '" + EQuelleListBean.DATATABLE +
                      "' erfolgreich geladen");
        } catch (HibernateException he) {
            database.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(he));
            throw he;
        } catch (Exception e) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }

        // Sortier-Spalte und -Richtung uebernehmen
        this.sortierSpalte = sortierSpalte;
        this.sortierRichtg = sortierRichtg;
        // Navigations-Eintragsmenge (Seiten) initialisieren
        resetLength();
        NaviLogic.first(this, NaviLogic.calcTrefferProSeite(this, String.valueOf(10)));

        log.debug("Methodenende");
    }


    /**
     * Returned die Anzahl der gefundenen Eintraege
     *
     * @return Anzahl der Eintraege
     */
    public int getTrefferAnzahl() {
        // setListe(EQuelleListObject[]) can store null, so a null list counts as 0 hits.
        return list != null ? list.length : 0;
    }


    /**
     * Returned die Laenge der Navigationstabelle
     *
     * @return The Laenge value
     */
    public int getLength() {
        return length;
    }

    /**
     * Setzt die Tabellenlaenge fuer die Navigation
     *
     * @param aLength
     */
    public void setLength(int aLength) {
        length = aLength;
    }

    /**
     * Setzt die Tabellenlaenge fuer die Navigation auf 0 (i.e. 'use defaults')
     */
    public void resetLength() {
        length = 0;
    }

    /**
     * Setzt die Tabellenlaenge fuer die Navigation auf 'ALL' (i.e. alle Eintraege)
     */
    public void setAllLength() {
        // This takes the hit count at the time of the call. It does not follow later loads, and
        // loadListe resets it to 0 anyway.
        length = getTrefferAnzahl();
    }

    /**
     * Returned die Anzeige-Laenge der Navigationstabelle (Seitenlaenge, wenn
     * keine Laenge gesetzt ist)
     *
     * @return The Laenge value
     */
    public int getAnzeigeLaenge() {

        // A length of 0 means "use the page length". Any other value, for example from
        // setAllLength, overrides it.
        if (getLength() == 0) {
            return getAnzahlProSeite();
        } else {
            return getLength();
        }
    }

    /**
     * Returned eine Liste des Objektes von EQuelleListObject
     *
     * @return EQuelleListObject
     */
    public EQuelleListObject[] getListeNavi() {
        log.debug("Methodenbeginn");

        Vector vec = new Vector(1, 1);
        EQuelleListObject[] temp = null;

        // A start index equal to or beyond the list length yields an empty array. Example: with 25
        // entries, start 20 and display length 10, entries 20 to 24 are returned (5 items).
        if (list != null && list.length >= getStartIndex()) {
            for (int i = getStartIndex(); i < list.length && i < getStartIndex() + getAnzeigeLaenge(); i++) {
                vec.add(list[i]);
            }
        }
        // prepare the return variable
        if (vec != null && vec.size() > 0) {
            temp = (EQuelleListObject[])vec.toArray(new EQuelleListObject[vec.size()]);
        } else {
            temp = new EQuelleListObject[0];
        }
        log.debug("R\u00fcckgabeparameter <- " + temp);
        return temp;
    }


    public void sort(String column, String direction) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> column: " + column);
        log.debug("Methodenparameter -> direction: " + direction);
        // Sorting happens in memory without a new query. Arrays.sort on objects is stable, so
        // equal entries keep their previous order. direction is not checked here, and an empty
        // list or column leaves the sort settings unchanged.
        if (list != null && list.length > 0 && BasicFunktionBean.isNotEmpty(column)) {
            Arrays.sort(list, new EQuelleListComparator(column, direction));
            sortierSpalte = column;
            sortierRichtg = direction;
        }
        log.debug("Methodenende");
    }

    public String getSortierSpalte() {
        return sortierSpalte;
    }

    public String getSortierRichtg() {
        return sortierRichtg;
    }

    public void setSortierSpalte(String aSortierSpalte) {
        sortierSpalte = aSortierSpalte;
    }

    public void setSortierRichtg(String aSortierRichtg) {
        sortierRichtg = aSortierRichtg;
    }

    public void resetSortier() {
        sortierSpalte = null;
        sortierRichtg = null;
    }
}
