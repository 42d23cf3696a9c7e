/*
 * Runs native SQL through a caller-supplied Hibernate Session and prepares strings to be placed
 * into such SQL. The query methods (findDBValue, findKeyValue, findDBValues, checkDataset) all
 * work the same way. They reject empty text or null type/session with a ParameterException before
 * any SQL exists, build "SELECT ... FROM ... WHERE ..." by plain concatenation, bind the column as
 * a typed scalar, then log and rethrow every failure unchanged. The masking methods all end in
 * maskSQLChar, which inserts an escape character before each match. Callers are expected to mask
 * literal values with them before handing a where fragment to the query methods. The only shared
 * state is the static logger; opening and closing the session stays with the caller.
 */
package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.apache.log4j.Logger;
import org.hibernate.Hibernate;
import org.hibernate.HibernateException;
import org.hibernate.Query;
import org.hibernate.Session;
import org.hibernate.type.NullableType;

/**
 * Bietet allgemeine SQL-Funktionalitaeten fuer andere Beans.
 */
public class SQLBasicFunktionBean implements Serializable {

    private static final long serialVersionUID = 7687022896676349960L;
    /**
     * One logger is shared by every static method; each method logs its parameters on entry and
     * its result before returning.
     */
    private static Logger log = Logger.getLogger(SQLBasicFunktionBean.class);
    /** Escape-Zeichen fuer SQL-Befehle. */
    public static final char DB_ESC_CHAR = '\\';

    /**
     * Konstruktor.
     */
    public SQLBasicFunktionBean() {
        super();
    }

    /**
     * Prueft, ob ein vorgegebener Wert in der Datenbank vorhanden ist und liefert diesen zurueck.
     * @param field Feldname aus der Datenbank, dessen Wert ermittelt werden soll.
     * @param table Tabellenname aus der Datenbank, in der gesucht werden soll.
     * @param where Bedingungsparameter nach WHERE fuer den SQL-Befehl.
     * @param type NullablesType-Objekt, der den Datentyp der Spalte angibt.
     * @param sess aktive Hibernate-Session.
     * @return gefundener Wert oder null.
     * @throws ParameterException Fehler bei den uebergebenen Parametern.
     * @throws HibernateException Fehler bei der Ausfuehrung der Abfrage.
     * @throws Exception allgemeine Exception falls etwas schief geht.
     */
    public static Object findDBValue(final String field, final String table,
                    final String where, final NullableType type, final Session sess)
                    throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> field: " + field);
        log.debug("Methodenparameter -> table: " + table);
        log.debug("Methodenparameter -> where: " + where);
        log.debug("Methodenparameter -> type: " + type);
        log.debug("Methodenparameter -> sess: " + sess);
        // Validation happens before any logging of the query, so a rejected call never reaches the
        // session, and the ParameterException is thrown outside the try block, so it is not logged
        // as an error a second time.
        if (BasicFunktionBean.isEmpty(field)
                        || BasicFunktionBean.isEmpty(table)
                        || BasicFunktionBean.isEmpty(where)
                        || type == null || sess == null) {
            log.warn("Methodenparameter field (" + field + "), table (" + table
                            + "), where (" + where + "), type (" + type + ") oder sess (" + sess
                            + ") nicht korrekt");
            throw new ParameterException("Methodenparameter field (" + field + "), table (" + table
                            + "), where (" + where + "), type (" + type + ") oder sess (" + sess
                            + ") nicht korrekt");
        }
        Object value = null;
        String query = null;
        Query qry = null;
        // The where fragment is inserted verbatim, so any literal values in it must already be
        // masked. For example, field "name", table "kunde" and where "id = 5" give "SELECT name AS
        // alias FROM kunde WHERE id = 5".
        query = "SELECT " + field + " AS alias FROM " + table + " WHERE " + where;
        log.debug("SQL-Query: " + query);
        try {
            // Registering exactly one scalar under the alias "alias" makes Hibernate return each
            // row as the bare value converted by type, not as an Object[] row, so the result can
            // be returned without unpacking.
            qry = sess.createSQLQuery(query).addScalar("alias", type);
            log.info("---- Daten werden geladen ----");
            // uniqueResult yields null when no row matches, so null means both "not found" and
            // "column is NULL"; more than one matching row makes Hibernate throw, and that
            // exception is caught and rethrown below.
            value = qry.uniqueResult();
            log.info("---- Daten erfolgreich geladen ----");
        }
        catch (HibernateException e) {
            log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + value);
        return value;
    }

    /**
     * Prueft, ob ein vorgegebener Schluesselwert in der Datenbank vorhanden ist und liefert
     * den Wert des String-Schluessels als String im Format:
     * Schluessel - Schluesselbeschreibung. Benoetigt werden zwei Felder: schl und ktext
     * @param table Tabellenname aus der Datenbank, in der gesucht werden soll.
     * @param where Bedingungsparameter nach WHERE fuer den SQL-Befehl.
     * @param sess aktive Hibernate-Session.
     * @return Wert des Schluessels oder null.
     * @throws ParameterException Fehler bei den uebergebenen Parametern.
     * @throws HibernateException Fehler bei der Ausfuehrung der Abfrage.
     * @throws Exception allgemeine Exception falls etwas schief geht.
     */
    public static String findKeyValue(final String table,
                    final String where, final Session sess)
                    throws ParameterException, HibernateException, Exception {
        // Unlike the other query methods, no entry logging happens here; only a failed parameter
        // check is logged.
        if (BasicFunktionBean.isEmpty(table)
                        || BasicFunktionBean.isEmpty(where)
                        || sess == null) {
            log.warn("table (" + table
                            + "), where (" + where + ") oder sess (" + sess
                            + ") nicht korrekt");
            throw new ParameterException("table (" + table
                            + "), where (" + where + ") oder sess (" + sess
                            + ") nicht korrekt");
        }
        String result = null;
        String query = null;
        Query qry = null;
        // The column names schl and ktext are fixed, so only tables that have both columns can be
        // used here.
        query = "SELECT schl AS schluessel, ktext AS text FROM " + table
                        + " WHERE " + where;
        log.debug("SQL-Query: " + query);
        try {
            qry = sess.createSQLQuery(query)
                            .addScalar("schluessel", Hibernate.STRING)
                            .addScalar("text", Hibernate.STRING);
            // With two scalars registered, a single row comes back as an Object[] whose order
            // follows the addScalar calls: index 0 is schluessel, index 1 is text.
            Object[] value = (Object[]) qry.uniqueResult();
            if (value != null) {
                // For schl "A1" and ktext "Aktiv" the result is "A1 - Aktiv"; a NULL ktext is
                // turned into the text "null" by string concatenation, giving "A1 - null". If no
                // row matches, the result stays null.
                result = (String) value[0] + " - " + (String) value[1];
            }
        }
        catch (HibernateException e) {
            log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        return result;
    }

    /**
     * Prueft, ob eine vorgegebene Spalte mehrere Werte in der Datenbank hat und liefert diese
     * zurueck.
     * @param field Feldname aus der Datenbank, dessen Wert ermittelt werden soll.
     * @param table Tabellenname aus der Datenbank, in der gesucht werden soll.
     * @param where Bedingungsparameter nach WHERE fuer den SQL-Befehl.
     * @param type NullablesType-Objekt, der den Datentyp der Spalte angibt.
     * @param sess aktive Hibernate-Session.
     * @return gefundene Werte oder null.
     * @throws ParameterException Fehler bei den uebergebenen Parametern.
     * @throws HibernateException Fehler bei der Ausfuehrung der Abfrage.
     * @throws Exception allgemeine Exception falls etwas schief geht.
     */
    @SuppressWarnings("unchecked")
    public static Object[] findDBValues(final String field, final String table,
                    final String where, final NullableType type, final Session sess)
                    throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> field: " + field);
        log.debug("Methodenparameter -> table: " + table);
        log.debug("Methodenparameter -> where: " + where);
        log.debug("Methodenparameter -> type: " + type);
        log.debug("Methodenparameter -> sess: " + sess);
        if (BasicFunktionBean.isEmpty(field)
                        || BasicFunktionBean.isEmpty(table)
                        || BasicFunktionBean.isEmpty(where)
                        || type == null || sess == null) {
            log.warn("Methodenparameter field (" + field + "), table (" + table
                            + "), where (" + where + "), type (" + type + ") oder sess ("
                            + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter field (" + field + "), table ("
                            + table + "), where (" + where + "), type (" + type + ") oder sess ("
                            + sess + ") nicht korrekt");
        }
        Object[] values = null;
        Object value = null;
        String query = null;
        Query qry = null;
        List list = null;
        // The Vector starts with room for one element and grows by one, and it collects only the
        // non-null values.
        Vector vec = new Vector(1, 1);
        query = "SELECT " + field + " AS alias FROM " + table + " WHERE " + where;
        log.debug("SQL-Query: " + query);
        try {
            qry = sess.createSQLQuery(query).addScalar("alias", type);
            if (log.isDebugEnabled()) {
                log.debug("Executing " + qry.getQueryString());
            }
            // list() returns every matching row, so unlike findDBValue several rows are allowed
            // here.
            list = qry.list();
            if (list != null) {
                log.info("---- Daten werden geladen ----");
                for (Iterator iter = list.iterator(); iter.hasNext();) {
                    value = iter.next();
                    // NULL column values are dropped. For rows 3, NULL, 7 the result is {3, 7}.
                    if (value != null) {
                        vec.add(value);
                    }
                }
                // An empty collection becomes null rather than an empty array, so callers must
                // null-check. Rows holding only NULL values, e.g. a single NULL, also give null.
                if (vec != null && vec.size() > 0) {
                    values = vec.toArray(new Object[vec.size()]);
                }
                else {
                    values = null;
                }
                log.info("---- Daten erfolgreich geladen ----");
            }
            else {
                values = null;
                log.info("---- Keine Daten vorhanden ----");
            }
        }
        catch (HibernateException e) {
            log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + values);
        return values;
    }

    /**
     * Prueft, ob die Wertekombination eines SQL-Statements in einer Tabelle vorhanden ist.
     * @param field String-Name des Feldes.
     * @param table String-Name der Tabelle.
     * @param where String-Ausdruck mit der WHERE-Bedingung.
     * @param kat NullableType-Typ der Tabellenspalte.
     * @param sess aktive Hibernate-Session.
     * @return true, wenn die Wertekombination gefunden wurde, sonst false.
     * @throws ParameterException Fehler bei den uebergebenen Parametern.
     * @throws HibernateException Fehler bei der Ausfuehrung der Abfrage.
     * @throws Exception allgemeine Exception falls etwas schief geht.
     */
    @SuppressWarnings("unchecked")
    public static boolean checkDataset(final String field, final String table,
                    final String where, final NullableType kat, final Session sess)
                    throws ParameterException, HibernateException, Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> field: " + field);
        log.debug("Methodenparameter -> table: " + table);
        log.debug("Methodenparameter -> where: " + where);
        log.debug("Methodenparameter -> type: " + kat);
        log.debug("Methodenparameter -> sess: " + sess);
        if (BasicFunktionBean.isEmpty(field)
                        || BasicFunktionBean.isEmpty(table)
                        || BasicFunktionBean.isEmpty(where)
                        || kat == null || sess == null) {
            log.warn("Methodenparameter field (" + field + "), table (" + table
                            + "), where (" + where + "), type (" + kat + ") oder sess ("
                            + sess + ") nicht korrekt");
            throw new ParameterException("Methodenparameter field (" + field + "), table ("
                            + table + "), where (" + where + "), type (" + kat + ") oder sess ("
                            + sess + ") nicht korrekt");
        }
        // checkDataset reports whether the query returns at least one row, ignoring the values
        // themselves.
        boolean available = false;
        String query = null;
        Query qry = null;
        List list = null;
        query = "SELECT " + field + " AS alias FROM " + table + " WHERE " + where;
        log.debug("SQL-Query: " + query);
        try {
            qry = sess.createSQLQuery(query).addScalar("alias", kat);
            // All matching rows are loaded just to test whether the list is non-empty. A row whose
            // column is NULL still counts as found here, whereas findDBValues would drop it.
            list = qry.list();
            if (list != null && list.size() > 0) {
                log.info("---- Daten werden geladen ----");
                available = true;
                log.info("---- Daten erfolgreich geladen ----");
            }
            else {
                available = false;
                log.info("---- Keine Daten vorhanden ----");
            }
        }
        catch (HibernateException e) {
            log.error("Hibernate-Fehler: " + BasicFunktionBean.getExceptionString(e));
            throw e;
        }
        catch (Exception ex) {
            log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
            throw ex;
        }
        log.debug("R\u00fcckgabeparameter <- " + available);
        return available;
    }

    /**
     * Prueft, ob ein Feldname (ohne Beachtung von Gross-/Kleinschreibung und umgebenden
     * Leerzeichen) in der Liste der zulaessigen Sortierfelder enthalten ist.
     * @param sortValues zulaessige Feldnamen fuer die Sortierung.
     * @param sortValue Feldname, der nachgeschlagen werden soll.
     * @return true, wenn der Feldname gefunden wurde, sonst false.
     * @throws Exception ParameterException bei fehlerhaften Parametern.
     */
    public static boolean checkDBSort(final String sortValues[], final String sortValue) throws Exception {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> values: " + sortValues);
        log.debug("Methodenparameter -> value: " + sortValue);
        boolean returnValue = false;
        // Only a null array is rejected; an empty array passes the check and simply yields false.
        if (sortValues == null || BasicFunktionBean.isEmpty(sortValue)) {
            log.warn("Methodenparameter sortValues (" + sortValues + ") oder sortValue (" + sortValue + ") nicht korrekt");
            throw new ParameterException("Methodenparameter sortValues (" + sortValues + ") oder sortValue (" + sortValue + ") nicht korrekt");
        }
        // Null and blank entries are dropped, and the kept entries are trimmed, so padding in the
        // allowed list does not matter.
        Vector v = new Vector(sortValues.length);
        for (int i = 0; i < sortValues.length; i++) {
            if (sortValues[i] != null && sortValues[i].trim().length() > 0) {
                v.add(sortValues[i].trim());
            }
        }
        for (int i = 0; i < v.size(); i++) {
            // The comparison ignores case and trims sortValue too. For example, {" Name ", null,
            // "datum"} with " NAME" gives true, while "nam" gives false, because only whole names
            // match.
            if (((String) v.elementAt(i)).equalsIgnoreCase(sortValue.trim())) {
                returnValue = true;
                break;
            }
        }
        log.debug("R\u00fcckgabeparameter <- " + returnValue);
        return returnValue;
    }

    /**
     * Liest einen String ein und bereitet diesen fuer eine Datenbank-Abfrage auf: Wandelt die
     * Platzhalter * und ? in SQL-Platzhalter um, maskiert vorhandene SQL-Metazeichen und Quotes.
     * @param value zu maskierender String.
     * @return String mit ausgefilterten Metazeichen und Quotes fuer SQL-Befehle.
     */
    public static String maskSQL(final String value) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        String valueOut = null;
        // Empty input is not an error here: a warning is logged and "" is returned, so callers
        // cannot tell empty input from empty output.
        if (BasicFunktionBean.isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = "";
            return valueOut;
        }
        // The chain works in stages. It first parks the user escapes \\, \? and \* as the
        // placeholder characters U+FFFD, U+FFFE and U+FFFF. It then puts a backslash before
        // literal % and _, turns * into % and ? into _, and finally restores the placeholders as
        // \\, ? and *. The order matters: escaping % and _ before the wildcard conversion keeps
        // the newly made % and _ unescaped, and parking the escapes first stops \* and \? from
        // becoming wildcards. Example: a*b?c_d%\* becomes a%b_c\_d\%*.
        valueOut = value.replaceAll("\\\\\\\\", "\uFFFD")
                        .replaceAll("\\\\\\?", "\uFFFE").replaceAll("\\\\\\*", "\uFFFF")
                        .replaceAll("%", "\\\\%")
                        .replaceAll("_", "\\\\_").replaceAll("\\*", "%")
                        .replaceAll("\\?", "_").replaceAll("\uFFFD", "\\\\\\\\")
                        .replaceAll("\uFFFE", "?").replaceAll("\uFFFF", "*");
        // Quote doubling runs last, after the wildcard rewriting, so O'Ne* finally becomes O''Ne%.
        valueOut = maskSQLQuote(valueOut);
        log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * Liest einen String ein und bereitet diesen fuer eine Datenbank-Abfrage auf: Maskiert Metazeichen.
     * @param s zu maskierender String.
     * @param escChar Zeichen, das fuer die Masierung benutzt werden soll.
     * @return String mit ausgefilterten Metazeichen fuer SQL-Befehle.
     */
    public static String maskSQLAll(final String s, final char escChar) {
        // Wildcards are escaped before quotes are doubled. With escChar '\\' the input 50%_x'
        // becomes 50\%\_x''. Unlike maskSQL, * and ? are left unchanged.
        return maskSQLQuote(maskSQLWildcards(s, escChar));
    }

    /**
     * Liest einen String ein und bereitet diesen fuer eine Datenbank-Abfrage auf: Maskiert Metazeichen.
     * @param s zu maskierender String.
     * @param escChar Zeichen, das fuer die Masierung benutzt werden soll.
     * @return String mit ausgefilterten Metazeichen fuer SQL-Befehle.
     */
    public static String maskSQLWildcards(final String s, final char escChar) {
        // Percent signs are prefixed first and underscores second; each pass inserts escChar
        // before every occurrence of its character.
        return maskSQLUnderscore(maskSQLPercent(s, escChar), escChar);
    }

    /**
     * Prueft String auf Quotes und maskiert diese.
     * @param s String zur Ueberpruefung.
     * @return maskierte Quotes.
     */
    public static String maskSQLQuote(final String s) {
        // The quote serves as its own escape character, so every single quote is doubled, as SQL
        // string literals require.
        return maskSQLChar(s, '\'', '\'', 0);
    }

    /**
     * Prueft String auf Percents und maskiert diese.
     * @param s String zur Ueberpruefung.
     * @param escChar Zeichen, das fuer die Masierung benutzt werden soll.
     * @return maskierte Percents.
     */
    public static String maskSQLPercent(final String s, final char escChar) {
        return maskSQLChar(s, '%', escChar, 0);
    }

    /**
     * Prueft String auf Underscores und maskiert diese.
     * @param s String zur Ueberpruefung.
     * @param escChar Zeichen, das fuer die Masierung benutzt werden soll.
     * @return maskierte Underscores.
     */
    public static String maskSQLUnderscore(final String s, final char escChar) {
        return maskSQLChar(s, '_', escChar, 0);
    }

    /**
     * Prueft String auf das uebergebene Zeichen und maskiert die part. Zeichen.
     * @param s String zum Ueberpruefen
     * @param charToMask Zeichen, das Maskiert werden soll.
     * @param escChar Zeichen, das fuer die Masierung benutzt werden soll.
     * @param startIndex Startindex fuer die Ueberpruefung.
     * @return maskiertes SQL-Zeichen.
     */
    public static String maskSQLChar(String s, final char charToMask, final char escChar,
                    final int startIndex) {
        int endIndex;
        // Each call finds the next occurrence at or after startIndex and inserts escChar directly
        // before it. A null string, or one with no match left, is returned unchanged.
        if (s != null && (endIndex = s.indexOf(charToMask, startIndex)) > -1) {
            s = s.substring(0, endIndex) + escChar + s.substring(endIndex);
            // Resuming at endIndex + 2 skips both the inserted escChar and the masked character,
            // so neither is found again; this matters when escChar equals charToMask. Tracing
            // "a'b'c" with quotes: the quote at 1 gives "a''b'c", the search resumes at 3, the
            // quote at 4 gives "a''b''c", and the search from 6 finds nothing. Each occurrence
            // adds one recursive call.
            return maskSQLChar(s, charToMask, escChar, endIndex + 2);
        }
        return s;
    }

    /**
     * Prueft, ob ein String eine Zahl darstellt, und maskiert ihn in diesem Fall wie
     * {@link #maskSQL(String)}.
     * @param value String zum Ueberpruefen
     * @return maskierter String oder Leerstring, wenn keine Zahl vorliegt.
     */
    public static String maskSQLNumber(final String value) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        String valueOut = null;
        if (BasicFunktionBean.isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = "";
            return valueOut;
        }
        // A value accepted as either a double or a long goes through maskSQL; anything else yields
        // "", so a non-numeric input and an empty input give the same result.
        if (BasicFunktionBean.isDouble(value) || BasicFunktionBean.isLong(value)) {
            valueOut = maskSQL(value);
        }
        else {
            valueOut = "";
        }
        log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * Liest einen String ein und bereitet diesen fuer eine Datenbank-Abfrage auf: maskiert
     * Quotes.
     * @param value String zum Ueberpruefen
     * @return String, in dem Quotes maskiert wurden.
     */
    public static String maskInstrSQL(final String value) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        String valueOut = null;
        if (BasicFunktionBean.isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = "";
            return valueOut;
        }
        valueOut = value;
        // Only quotes are doubled: *, ?, % and _ pass through unchanged, so "it's 50%" becomes
        // "it''s 50%". DB_ESC_CHAR is passed along, but maskInstrSQLAll ignores it.
        valueOut = maskInstrSQLAll(valueOut, DB_ESC_CHAR);
        log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
    }

    /**
     * Liest einen String ein und bereitet diesen fuer eine Datenbank-Abfrage auf: maskiert
     * Quotes.
     * @param s zu maskierender String.
     * @param escChar wird nicht verwendet.
     * @return String mit maskierten Quotes fuer SQL-Befehle.
     */
    public static String maskInstrSQLAll(final String s, final char escChar) {
        return maskSQLQuote(s);
    }

    /**
     * Prueft, ob ein String eine Zahl darstellt, und maskiert ihn in diesem Fall wie
     * {@link #maskInstrSQL(String)}.
     * @param value String zum Ueberpruefen
     * @return maskierter String oder Leerstring, wenn keine Zahl vorliegt.
     */
    public static String maskInstrSQLNumber(final String value) {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        String valueOut = null;
        if (BasicFunktionBean.isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = "";
            return valueOut;
        }
        // Works like maskSQLNumber, but a numeric value is masked by maskInstrSQL (quote doubling
        // only) instead of maskSQL.
        if (BasicFunktionBean.isDouble(value) || BasicFunktionBean.isLong(value)) {
            valueOut = maskInstrSQL(value);
        }
        else {
            valueOut = "";
        }
        log.debug("R\u00fcckgabeparameter <- " + valueOut);
        return valueOut;
    }
}
