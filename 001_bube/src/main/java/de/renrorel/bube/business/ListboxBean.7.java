package de.renrorel.bube.business;

import de.renrorel.bube.commons.hibernate.HibernateSessionFactory;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.UserObject;
import de.renrorel.bube.util.Constants;
import de.renrorel.bube.util.SQLBerechtigungBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.apache.struts.util.LabelValueBean;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.Transaction;

/**
 * Builds option lists of Struts LabelValueBean entries for listboxes from reference tables, using
 * native SQL.
 */
public class ListboxBean implements Serializable {
    private static final Logger log = Logger.getLogger(ListboxBean.class);
    private static final Logger database = Logger.getLogger("database");

    /**
     * Instance-level cache for the r1321 medium options. It is filled only by r1321MediumOptions.
     */
    private List r1321MediumList = null;

    private java.util.List createMultiOptions(java.util.List list,
                                              String table, boolean cutLongString, boolean reverseEntries,
                                              boolean showSchl, UserObject user, RechteBean rechtebean,
                                              boolean checkBearbeitung, String bearbeitung,
                                              String jahr, String bland,
                                              String[] filterKeySchl, String filterLikeSchl,
                                              String filterLikeKtext, String join, String where) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> table: " + table);
        log.debug("Methodenparameter -> cutLongString: " + cutLongString);
        log.debug("Methodenparameter -> reverseEntries: " + reverseEntries);
        log.debug("Methodenparameter -> showSchl: " + showSchl);
        log.debug("Methodenparameter -> userObject: " + user);
        log.debug("Methodenparameter -> rechteBean: " + rechtebean);
        log.debug("Methodenparameter -> checkBearb: " + checkBearbeitung);
        log.debug("Methodenparameter -> bearb: " + bearbeitung);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> filterKeySchl: " + filterKeySchl);
        log.debug("Methodenparameter -> filterLikeSchl: " + filterLikeSchl);
        log.debug("Methodenparameter -> filterLikeKtext: " + filterLikeKtext);
        log.debug("Methodenparameter -> join: " + join);
        log.debug("Methodenparameter -> where: " + where);

        // Entries from the query are appended after whatever defaultMultiVector returns. Every
        // failure path returns a fresh default vector.
        Vector vec = defaultMultiVector();

        // An empty table name returns the default vector without opening a session.
        if (BasicFunktionBean.isEmpty(table)) {
            log.warn("Methodenparameter " + "table (" + table + ") "
                    + "nicht korrekt");

            vec = defaultMultiVector();
            list = null;

            log.debug("Rückgabeparameter <- " + vec);
            return vec;
        }

        // A query only runs when no list is passed in, a user is given or any filter is set.
        // Otherwise the passed list is returned unchanged, so a caller can hand back a previously
        // built list to skip the database.
        if ((list == null) || (user != null) || (filterKeySchl != null)
                || BasicFunktionBean.isNotEmpty(filterLikeSchl) || BasicFunktionBean.isNotEmpty(filterLikeKtext)) {
            String query;

            String select = table + ".schl"; // Spaltenauswahl
            select = select + ", "; // Trennzeichen
            select = select + table + ".ktext"; // Spaltenauswahl

            String from = table; // Tabelle

            String orderBy = null; // Sortierspalte

            query = null; // SQL-Anfrage

            boolean ersterFilter = false; // Intern verwendetes Flag
            long anzahl = 0; // Intern verwendeter Zähler

            Map parameters = new LinkedHashMap(); // Abfrageparameter

            List resultTemp = new ArrayList();

            Session sess = null;
            Transaction trx = null;

            Query qry = null;

            Object[] objRow = null; // Verarbeitung

            // Hibernate-Session erzeugen
            try {
                this.database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();

                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            }

            // table, join and where go into the SQL text as given. Only filter and user values are
            // passed as named parameters.
            try {
                // Query erzeugen
                if (BasicFunktionBean.isEmpty(join)) {
                    // The leading space keeps the join text apart from the table name.
                    join = "";
                } else {
                    join = " " + join;
                }

                // The permission clause is built on top of the caller's where text. Every later
                // filter is joined with AND only when something is already there.
                if (BasicFunktionBean.isEmpty(where)) {
                    where = "";
                }

                where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                        table, jahr, bland, user);

                // String-Array-Values filtern
                if (filterKeySchl != null) {
                    // True means no key condition has been opened yet. The first non-empty key
                    // opens the parenthesis and adds the AND.
                    ersterFilter = true;

                    // Empty array entries are skipped, but parameter names use the array index.
                    // For {"A", "", "B"} the clause is "(t.schl = :filterKeySchl0 OR t.schl =
                    // :filterKeySchl2)".
                    for (int i = 0; i < filterKeySchl.length; i++) {
                        if (BasicFunktionBean.isNotEmpty(filterKeySchl[i])) {
                            if (ersterFilter) {
                                if (BasicFunktionBean.isNotEmpty(where)) {
                                    where = where + " AND ";
                                }

                                where = where + "(";
                                ersterFilter = false;
                            } else {
                                where = where + " OR ";
                            }

                            // Benutzereingabe als Parameter übergeben
                            where = where + table + ".schl = :filterKeySchl" + i;
                            parameters.put("filterKeySchl" + i, filterKeySchl[i]);
                        }
                    }

                    // The parenthesis is only closed when it was opened. An array holding only
                    // empty entries adds nothing to the filter.
                    if (!ersterFilter) {
                        where = where + ")";
                    }
                }

                // Like-Filter (schl und/oder ktext)
                if (BasicFunktionBean.isNotEmpty(filterLikeSchl)
                        && BasicFunktionBean.isNotEmpty(filterLikeKtext)) {
                    // When both like filters are set they are joined by OR, so a match in either
                    // schl or ktext is enough. A single filter restricts only its own column.
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "(" + "LOWER(" + table + ".schl) LIKE :filterLikeSchl"
                            + " OR " + "LOWER(" + table
                            + ".ktext) LIKE :filterLikeKtext)";
                    // The column and the value are both lowercased, so matching ignores case.
                    // Input "Ab" is bound as "%ab%" and matches anywhere in the text.
                    parameters.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
                    parameters.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
                } else if (BasicFunktionBean.isNotEmpty(filterLikeSchl)
                        && BasicFunktionBean.isEmpty(filterLikeKtext)) {
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "LOWER(" + table + ".schl) LIKE :filterLikeSchl";
                    parameters.put("filterLikeSchl", "%" + filterLikeSchl.toLowerCase() + "%");
                } else if (BasicFunktionBean.isEmpty(filterLikeSchl)
                        && BasicFunktionBean.isNotEmpty(filterLikeKtext)) {
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "LOWER(" + table + ".ktext) LIKE :filterLikeKtext";
                    parameters.put("filterLikeKtext", "%" + filterLikeKtext.toLowerCase() + "%");
                }

                // Behoerdennummer-Filterung, falls Behoerdennummer gesetzt ist
                if (("r1002".equals(table)) && (user != null)
                        && BasicFunktionBean.isNotEmpty(user.getBehnr())) {
                    // For r1002 a user with a Behnr sees only the row with that key, plus rows
                    // whose schl is null.
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    where = where + "(" + table + ".schl = :behnr"
                            + " OR " + table + ".schl IS NULL)";
                    parameters.put("behnr", user.getBehnr());
                }

                // Sortierung
                if ("r4006".equals(table)) {
                    orderBy = table + ".ktext";
                } else {
                    orderBy = table + ".sortier";
                }

                // This keeps the ORDER BY column sortier in the select list, which SELECT DISTINCT
                // requires on common databases. Only schl and ktext are registered as scalars, so
                // each row stays a two-element array.
                select = select + ", "; // Trennzeichen
                select = select + table + ".sortier";

                if (BasicFunktionBean.isEmpty(where)) {
                    if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                        query = "SELECT DISTINCT " + select + " FROM " + from
                                + " " + join + " ORDER BY " + orderBy;
                    } else {
                        query = "SELECT " + select + " FROM " + from + " "
                                + join + " ORDER BY " + orderBy;
                    }
                } else {
                    if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                        query = "SELECT DISTINCT " + select + " FROM " + from
                                + " " + join + " WHERE " + where + " ORDER BY "
                                + orderBy;
                    } else {
                        query = "SELECT " + select + " FROM " + from + " "
                                + join + " WHERE " + where + " ORDER BY "
                                + orderBy;
                    }
                }

                this.database.debug("SQL-Query: \"" + query + "\"");

                // Laden
                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table
                        + "' wird geladen");

                // The scalar names must match the selected column names. Row index 0 is schl and
                // index 1 is ktext.
                qry = sess.createSQLQuery(query)
                        .addScalar("schl", Hibernate.STRING)
                        .addScalar("ktext", Hibernate.STRING);
                bindParameters(qry, parameters);

                resultTemp = qry.list();

                // Füllen
                if (resultTemp != null) {
                    Iterator iter = resultTemp.iterator();

                    while (iter.hasNext()) {
                        objRow = (Object[])(Object[]) iter.next();

                        if (objRow != null) {
                            if (objRow[0] != null) {
                                // A row is kept when no RechteBean is given, or when the right for
                                // the key table + "_" + schl is "RO" or "RW". For table "r4006"
                                // and schl "01" the key is "r4006_01". Rows with a null schl are
                                // always skipped.
                                if ((rechtebean == null)
                                        || ((rechtebean != null) && (("RO"
                                        .equals(rechtebean
                                                .getRechtBySeite(table + "_"
                                                        + (String) objRow[0], checkBearbeitung, bearbeitung))) || ("RW"
                                        .equals(rechtebean
                                                .getRechtBySeite(table + "_"
                                                        + (String) objRow[0], checkBearbeitung, bearbeitung)))))) {
                                    // The value is always schl. showSchl only decides whether the
                                    // label is "schl - ktext" or ktext alone, and cutLongString
                                    // whether the whole label is shortened.
                                    if (showSchl) {
                                        if (!cutLongString) {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))
                                                            + " - "
                                                            + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1])),
                                                    (String) objRow[0]));
                                        } else {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))
                                                            + " - "
                                                            + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                                    (String) objRow[0]));
                                        }
                                    } else {
                                        if (!cutLongString) {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1])),
                                                    (String) objRow[0]));
                                        } else {
                                            vec.add(new LabelValueBean(
                                                    BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                                    (String) objRow[0]));
                                        }
                                    }

                                    // Mengenzaehler aktualisieren
                                    anzahl++;
                                }
                            }
                        }
                    }

                    // Einträge in umgekehrter Reihenfolge anfügen
                    if (reverseEntries) {
                        // The second pass appends every permitted row again after a separator,
                        // with the label turned round to "ktext - schl". With schl "01" and ktext
                        // "Luft", the first pass shows "01 - Luft" and the second shows "Luft -
                        // 01". Both entries carry the value "01".
                        if (Constants.CONFIG_CREATELISTBOXORDERBYSHOW) {
                            // Only in this mode are the rows loaded again, ordered by ktext.
                            // Otherwise the second pass walks the same result list in the first
                            // query's order.
                            orderBy = table + ".ktext";

                            // Neues Laden
                            if (BasicFunktionBean.isEmpty(where)) {
                                if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                                    query = "SELECT DISTINCT " + select
                                            + " FROM " + from + " ORDER BY "
                                            + orderBy;
                                } else {
                                    query = "SELECT " + select + " FROM "
                                            + from + " ORDER BY " + orderBy;
                                }
                            } else {
                                if (Constants.CONFIG_CREATELISTBOXDISTINCT) {
                                    query = "SELECT DISTINCT " + select
                                            + " FROM " + from + " WHERE "
                                            + where + " ORDER BY " + orderBy;
                                } else {
                                    query = "SELECT " + select + " FROM "
                                            + from + " WHERE " + where
                                            + " ORDER BY " + orderBy;
                                }
                            }

                            this.database.debug("SQL-Query: \"" + query + "\"");

                            // Laden
                            log.debug("Gesamt-Eintragsmenge aus Tabelle '"
                                    + table + "' wird geladen");

                            qry = sess.createSQLQuery(query)
                                    .addScalar("schl", Hibernate.STRING)
                                    .addScalar("ktext", Hibernate.STRING);
                            bindParameters(qry, parameters);

                            resultTemp = qry.list();
                        }

                        if (resultTemp != null) {
                            // Trennobjekt einfuegen
                            if (anzahl > 0) {
                                // The separator only appears when the first pass added at least
                                // one entry. The second pass never raises anzahl.
                                vec.add(new LabelValueBean("---", "-"));
                            }

                            Iterator iter1 = resultTemp.iterator();

                            while (iter1.hasNext()) {
                                objRow = (Object[])(Object[]) iter1.next();

                                if (objRow != null) {
                                    if (objRow[0] != null) {
                                        if ((rechtebean == null)
                                                || ((rechtebean != null) && (("RO"
                                                .equals(rechtebean
                                                        .getRechtBySeite(table + "_"
                                                                + (String) objRow[0], checkBearbeitung, bearbeitung))) || ("RW"
                                                .equals(rechtebean
                                                        .getRechtBySeite(table + "_"
                                                                + (String) objRow[0], checkBearbeitung, bearbeitung)))))) {
                                            if (showSchl) {
                                                if (!cutLongString) {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))
                                                                    + " - "
                                                                    + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0])),
                                                            (String) objRow[0]));
                                                } else {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))
                                                                    + " - "
                                                                    + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))),
                                                            (String) objRow[0]));
                                                }
                                            } else {
                                                if (!cutLongString) {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1])),
                                                            (String) objRow[0]));
                                                } else {
                                                    vec.add(new LabelValueBean(
                                                            BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                                            (String) objRow[0]));
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + table
                        + "' erfolgreich geladen");

                // The flag chooses between committing the session's current transaction and the
                // one held in trx. The rollback branches below follow the same choice.
                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }

                this.database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                // A failed rollback is only logged. The caller still gets the default vector.
                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultMultiVector();
                list = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } finally {
                // This runs on every path, including the returns in the catch blocks, so the
                // session is always closed once it was opened.
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        this.database
                                .error("Session konnte nicht geschlossen werden (" + e + ")");
                    }
                }
            }

            // The returned list is the new vector. Reassigning the parameter does not change the
            // caller's reference.
            list = vec;
        }

        log.debug("Rückgabeparameter <- " + list);
        return list; // Items: LabelValueBean
    }

    /**
     * This keeps a stored value selectable even when the list has no entry for it. A value missing
     * from the list is appended in place as "Unbekannter Wert (value)". The same list object is
     * returned.
     */
    public List setUndefinedOptions(List list, String protoItem)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> value: " + protoItem);

        // With a null list or an empty value, the list is returned untouched.
        if ((list != null) && BasicFunktionBean.isNotEmpty(protoItem)) {
            boolean find = false;

            try {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i) != null) {
                        if (BasicFunktionBean.isNotEmpty(((LabelValueBean) list.get(i)).getValue())) {
                            if (protoItem.equals(((LabelValueBean) list
                                    .get(i)).getValue())) {
                                find = true;
                                break;
                            }
                        }
                    }
                }

                // Elements must be LabelValueBean. Any other type ends in a ClassCastException,
                // which is logged and rethrown.
                if (!find) {
                    list.add(new LabelValueBean("Unbekannter Wert ("
                            + protoItem + ")", protoItem));
                }
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));
                throw e;
            }
        }

        log.debug("Rückgabeparameter <- " + list);
        return list; // Items: LabelValueBean
    }

    /**
     * This works like the single-value variant, but for each non-empty array entry.
     */
    public List setUndefinedOptions(List list, String[] protoItems)
            throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> list: " + list);
        log.debug("Methodenparameter -> values: " + protoItems);

        if ((list != null) && (protoItems != null)) {
            boolean find = false;

            try {
                for (int i = 0; i < protoItems.length; i++) {
                    if (BasicFunktionBean.isNotEmpty(protoItems[i])) {
                        // The search also covers entries appended earlier in this loop. A missing
                        // value given twice, as in {"7", "7"}, is added only once.
                        find = false;

                        for (int j = 0; j < list.size(); j++) {
                            if (list.get(j) != null) {
                                if (BasicFunktionBean.isNotEmpty(((LabelValueBean) list.get(j)).getValue())) {
                                    if (protoItems[i].equals(((LabelValueBean) list
                                            .get(j)).getValue())) {
                                        find = true;
                                        break;
                                    }
                                }
                            }
                        }

                        if (!find) {
                            list.add(new LabelValueBean("Unbekannter Wert ("
                                    + protoItems[i] + ")", protoItems[i]));
                        }
                    }
                }
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));
                throw e;
            }
        }

        log.debug("Rückgabeparameter <- " + list);
        return list; // Items: LabelValueBean
    }

    /**
     * The result is cached in r1321MediumList per instance. Every label is "medium - ktext" and is
     * always shortened with cutLongString.
     */
    private List r1321MediumOptions(UserObject user, String jahr,
                                    String bland, String nrprtr) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> userObject: " + user);
        log.debug("Methodenparameter -> jahr: " + jahr);
        log.debug("Methodenparameter -> bland: " + bland);
        log.debug("Methodenparameter -> nrprtr: " + nrprtr);

        Vector vec = defaultVector();

        // The cached list is reused only while no nrprtr is given. A call with nrprtr queries
        // again and overwrites the cache with the filtered rows, so later calls without nrprtr get
        // that filtered list.
        if ((this.r1321MediumList == null) || BasicFunktionBean.isNotEmpty(nrprtr)) {
            String query;

            String select = "";
            String from = "";
            String join = "";
            String where = "";
            String orderBy = "";

            select = "r1321.medium"; // Spaltenauswahl
            select = select + ", "; // Trennzeichen
            select = select + "r2002.ktext"; // Spaltenauswahl

            from = "r1321";

            // The r2002 text matches on the same Bundesland, on '00' or on a null bland. It must
            // also be valid for jahr, where a null jahrvon or jahrbis leaves that end open.
            // Mediums without a matching text still appear, because this is an outer join.
            join = "LEFT OUTER JOIN r2002" + " ON " + from
                    + ".medium=r2002.schl" + " AND " + "(" + from
                    + ".bland=r2002.bland" + " OR r2002.bland='00'"
                    + " OR r2002.bland IS NULL)" + " AND "
                    + "(r2002.jahrvon <= :jahr"
                    + " OR r2002.jahrvon IS NULL)" + " AND "
                    + "(r2002.jahrbis >= :jahr"
                    + " OR r2002.jahrbis IS NULL)"; // Join

            where = ""; // Auswahlfilter

            orderBy = "r1321.medium, r2002.ktext"; // Sortierspalte

            query = null; // SQL-Anfrage

            long i = 0; // Intern verwendeter Zähler

            Map parameters = new LinkedHashMap(); // Abfrageparameter
            // :jahr occurs twice in the join but is bound once, by name.
            parameters.put("jahr", jahr);

            List resultTemp = new ArrayList();

            Session sess = null;
            Transaction trx = null;

            Query qry = null;

            Object[] objRow = null; // Verarbeitung

            // Hibernate-Session erzeugen
            try {
                this.database.info("Beginn der Datenbank-Transaktion");
                sess = HibernateSessionFactory.getSession();

                trx = sess.beginTransaction();
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            }

            try {
                // Query erzeugen
                where = SQLBerechtigungBean.whereReferenzDefaultListbox(where,
                        from, jahr, bland, user);

                // The nrprtr condition is added after the permission clause, joined with AND when
                // that clause is not empty.
                if (BasicFunktionBean.isNotEmpty(nrprtr)) {
                    if (BasicFunktionBean.isNotEmpty(where)) {
                        where = where + " AND ";
                    }

                    // Benutzereingabe als Parameter übergeben
                    where = where + from + ".nrprtr = :nrprtr";
                    parameters.put("nrprtr", nrprtr);
                }

                // This query is always DISTINCT, whatever CONFIG_CREATELISTBOXDISTINCT says.
                if (BasicFunktionBean.isEmpty(where)) {
                    query = "SELECT DISTINCT " + select + " FROM " + from + " "
                            + join + " ORDER BY " + orderBy;
                } else {
                    query = "SELECT DISTINCT " + select + " FROM " + from + " "
                            + join + " WHERE " + where + " ORDER BY " + orderBy;
                }

                this.database.debug("SQL-Query: \"" + query + "\"");

                // Laden
                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from
                        + "' wird geladen");

                qry = sess.createSQLQuery(query)
                        .addScalar("medium", Hibernate.STRING)
                        .addScalar("ktext", Hibernate.STRING);
                bindParameters(qry, parameters);

                resultTemp = qry.list();

                // Füllen
                if (resultTemp != null) {
                    Iterator iter = resultTemp.iterator();

                    while (iter.hasNext()) {
                        objRow = (Object[])(Object[]) iter.next();

                        if (objRow != null) {
                            if (objRow[0] != null) {
                                vec.add(new LabelValueBean(BasicFunktionBean.cutLongString(BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[0]))
                                        + " - "
                                        + BasicFunktionBean.defaultString(BasicFunktionBean.changeStringNull((String) objRow[1]))),
                                        (String) objRow[0]));

                                // Mengenzaehler aktualisieren
                                i++;
                            }
                        }
                    }
                }

                log.debug("Gesamt-Eintragsmenge aus Tabelle '" + from
                        + "' erfolgreich geladen");

                if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                    sess.getTransaction().commit();
                } else {
                    trx.commit();
                }

                this.database.info("Ende der Datenbank-Transaktion");
            } catch (HibernateException e) {
                this.database.error("Hibernate-Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } catch (Exception e) {
                log.error("Fehler: "
                        + BasicFunktionBean.getExceptionString(e));

                try {
                    if (Constants.CONFIG_HIBERNATE_SESSION_GETTRANSACTION) {
                        if ((sess != null) && (sess.getTransaction() != null)) {
                            sess.getTransaction().rollback();
                        }
                    } else {
                        if (trx != null) {
                            trx.rollback();
                        }
                    }
                } catch (Exception ex) {
                    this.database.error("Rollbackfehler (" + ex + ")");
                }

                this.database.info("Rollback der Datenbank-Transaktion");

                vec = defaultVector();
                this.r1321MediumList = null;

                log.debug("Rückgabeparameter <- " + vec);
                return vec;
            } finally {
                if (sess != null) {
                    try {
                        sess.close();
                    } catch (Exception e) {
                        this.database
                                .error("Session konnte nicht geschlossen werden (" + e + ")");
                    }
                }
            }

            // On success the result becomes the cache. Every error path instead clears the cache
            // and returns a fresh default vector, so the next call queries again.
            this.r1321MediumList = vec;
        }

        log.debug("Rückgabeparameter <- " + this.r1321MediumList);
        return this.r1321MediumList; // Items: LabelValueBean
    }

    /**
     * Every map entry is bound as a String, so keys and values must be Strings. Each key is only
     * put into the map together with its placeholder in the SQL text.
     */
    private static void bindParameters(Query qry, Map parameters) {
        Iterator iter = parameters.entrySet().iterator();

        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            qry.setString((String) entry.getKey(), (String) entry.getValue());
        }
    }

}
