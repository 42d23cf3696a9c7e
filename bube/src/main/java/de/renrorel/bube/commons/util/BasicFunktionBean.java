package de.renrorel.bube.commons.util;

import de.renrorel.bube.commons.exception.ParameterException;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.MathContext;
import java.security.SecureRandom;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.validator.GenericValidator;
import org.apache.log4j.Logger;
import org.hibernate.HibernateException;

/**
 * Klasse mit grundlegenden Funktionen
 */
public class BasicFunktionBean implements Serializable
{
    private static final long serialVersionUID = -9139459950155256226L;
    /**
     * The logger is static and so not part of the serialized state. Most methods log their
     * arguments and result at debug level, and blank input at warn level.
     */
    private static Logger log = Logger.getLogger(BasicFunktionBean.class);

    /** Defaultinformation (Leeres Textverarbeitungsfeld). */
    public static final String DEFAULTSTRING = "";
    /** Anzahl der im Feld darzustellenden Zeichen (Default = 100). */
    public static final int ANZAHL_TEXTANZEIGE = 100;
    /** Convert Operator mit Komma(,). */
    public static final String COMMA_KEY = ",";
    /** Convert Operator mit Punkt(.). */
    public static final String POINT_KEY = ".";
    /** Sortieroperator - aufsteigend. */
    public static final String SORTOPERATOR_ASC = "ASC";
    /** Sortieroperator - absteigend. */
    public static final String SORTOPERATOR_DESC = "DESC";

    /** Navigationsbefehl first. */
    public static final String NAVI_FIRST = "first";
    /** Navigationsbefehl prev. */
    public static final String NAVI_PREV = "prev";
    /** Navigationsbefehl next. */
    public static final String NAVI_NEXT = "next";
    /** Navigationsbefehl last. */
    public static final String NAVI_LAST = "last";
    /** Navigationsbefehl all. */
    public static final String NAVI_ALL = "all";

    /** Default-String Wert für Wahrheitswert (true). */
    public static final String BOOLEAN_STRING_JA_SHOW = "Ja";
    /** Default-String Wert für Unwahrheitswert (false). */
    public static final String BOOLEAN_STRING_NEIN_SHOW = "Nein";

    /** Default-String Wert für Wahrheitswert (true). */
    public static final String BOOLEAN_STRING_TRUE = "true";
    /** Default-String Wert für Unwahrheitswert (false). */
    public static final String BOOLEAN_STRING_FALSE = "false";

    /**
     * Default flags for the ...DB methods, used whenever a blank flag is passed.
     */
    public static final String BOOLEAN_STRING_TRUE_DB = "J";
    public static final String BOOLEAN_STRING_FALSE_DB = "N";

    /**
     * Matched through valuesEqual, i.e. trimmed and ignoring case, so "JA" and " Yes " count as
     * well.
     */
    public static final String[] BOOLEAN_STRING_CHECK_TRUE = {
    "ja",
    "yes",
    "on",
    "true"};
    public static final String[] BOOLEAN_STRING_CHECK_FALSE = {
    "nein",
    "no",
    "off",
    "false"};

    /**
     * Methode zum Pruefen, ob der Inhalt leer ist, oder nicht.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @return &lt;boolean&gt; = true, wenn Inhalt leer (null, Laenge &lt; 1 oder nur Leerzeichen)
     */
    public static boolean isEmpty(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        // trim() removes every character up to U+0020, so text made only of tabs or line breaks
        // also counts as empty.
        if (value == null || value.length() < 1 || "".equals(value.trim())) {
            valueOut = true;
        } else {
            valueOut = false;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode zum Pruefen, ob der Inhalt nicht leer ist, oder nicht.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll (Laenge &gt;= 1)
     * @return &lt;boolean&gt; = true, wenn Inhalt nicht leer (Laenge &gt;= 1)
     */
    public static boolean isNotEmpty(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        // Always the opposite of isEmpty for the same input.
        if (value == null || value.length() <= 0 || "".equals(value.trim())) {
            valueOut = false;
        } else {
            valueOut = true;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode zum veraendern der uebergebenen Parameter auf einen String bilden. Dabei wird aus einen null-Parameter ein String erstellt.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll (Laenge &gt;= 1)
     * @return &lt;String&gt; = Inhalt als String
     */
    public static String changeStringEmpty(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String returnNull = value;

        // Blank input gives "". Any other text is returned untrimmed, so " a " stays " a ".
        if (isEmpty(value)) {
            returnNull = DEFAULTSTRING;
        }

        log.debug("Rückgabeparameter <- " + returnNull);

        return returnNull;
    }

    /**
     * Methode zum veraendern der uebergebenen Parameter auf null.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll (Laenge &gt;= 1)
     * @return &lt;String&gt; = Inhalt in null
     */
    public static String changeStringNull(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String returnNull = value;

        // Whitespace-only text also becomes null. Non-blank text keeps its surrounding spaces.
        if (isEmpty(value)) {
            returnNull = null;
        }

        log.debug("Rückgabeparameter <- " + returnNull);

        return returnNull;
    }

    /**
     * Hilfsmethode, um im Spezialfall String-Arrays, die nur ausgefuellte Felder haben, zu pruefen.
     * @param value &lt;String[]&gt; = Inhal, der geprueft werden soll
     * @return &lt;String[]&gt; = Auswahl des Inhaltes, wenn dort der richtige Inhalt steht.
     */
    public static String[] changeArrayStringNull(final String[] value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String[] valueOut = null;

        Vector vec = new Vector(1, 1);
        if (value == null) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");

            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // Blank entries are dropped, while kept entries stay untrimmed and in their order: {" a",
        // null, " "} gives {" a"}. A non-null array always yields an array, possibly of length 0.
        // Only null input yields null.
        for (int i = 0; i < value.length; i++) {
            if (isNotEmpty(value[i])) {
                vec.add(value[i]);
            }
        }

        if (vec != null) {
            valueOut = (String[]) vec.toArray(new String[vec.size()]);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Lower-Case Vergleichsmethode für zwei uebergebene Strings.
     * @param value1 String 1 mit den Zeichen
     * @param value2 String 2 mit den Zeichen
     * @return Strings equal
     */
    public static int compareLowerCase(final String value1, final String value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;

        // null and blank both become "" and so sort before any text. toLowerCase uses the default
        // locale. The result is String.compareTo's character difference, not just -1/0/1: ("C",
        // "a") gives 2.
        valueOut = changeStringEmpty(value1).toLowerCase().compareTo(changeStringEmpty(value2).toLowerCase());

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die long-Werte value1 und value2.
     * @param value1 &lt;long&gt; = erster zu vergleichender long-Wert
     * @param value2 &lt;long&gt; = zweiter zu vergleichender long-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareLongValue(final long value1, final long value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        // Returns only -1, 0 or 1, never a difference, so values far apart cannot overflow the int
        // result.
        if (value1 == value2) {
            valueOut = 0;
        } else {
            valueOut = (value1 > value2) ? 1 : -1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die int-Werte value1 und value2.
     * @param value1 &lt;int&gt; = erster zu vergleichender int-Wert
     * @param value2 &lt;int&gt; = zweiter zu vergleichender int-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareIntValue(final int value1, final int value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if (value1 == value2) {
            valueOut = 0;
        } else {
            valueOut = (value1 > value2) ? 1 : -1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die double-Werte value1 und value2.
     * @param value1 &lt;double&gt; = erster zu vergleichender double-Wert
     * @param value2 &lt;double&gt; = zweiter zu vergleichender double-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareDoubleValue(final double value1, final double value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        // With primitive ==, 0.0 and -0.0 count as equal here, unlike the Double overload.
        if (value1 == value2) {
            valueOut = 0;
        } else {
            valueOut = (value1 > value2) ? 1 : -1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die float-Werte value1 und value2.
     * @param value1 &lt;float&gt; = erster zu vergleichender float-Wert
     * @param value2 &lt;float&gt; = zweiter zu vergleichender float-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareFloatValue(final float value1, final float value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if (value1 == value2) {
            valueOut = 0;
        } else {
            valueOut = (value1 > value2) ? 1 : -1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die byte-Werte value1 und value2.
     * @param value1 &lt;byte&gt; = erster zu vergleichender byte-Wert
     * @param value2 &lt;byte&gt; = zweiter zu vergleichender byte-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareByteValue(final byte value1, final byte value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if (value1 == value2) {
            valueOut = 0;
        } else {
            valueOut = (value1 > value2) ? 1 : -1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die short-Werte value1 und value2.
     * @param value1 &lt;short&gt; = erster zu vergleichender short-Wert
     * @param value2 &lt;short&gt; = zweiter zu vergleichender short-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareShortValue(final short value1, final short value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if (value1 == value2) {
            valueOut = 0;
        } else {
            valueOut = (value1 > value2) ? 1 : -1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die Date-Werte value1 und value2.
     * @param value1 &lt;Date&gt; = erster zu vergleichender Date-Wert
     * @param value2 &lt;Date&gt; = zweiter zu vergleichender Date-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareDateValue(final Date value1, final Date value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        // null sorts before any date, and two nulls are equal. All wrapper overloads below follow
        // the same rule. Date.equals compares the millisecond value, so two instances of the same
        // instant give 0.
        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                valueOut = (value1.after(value2)) ? 1 : -1;
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die Long-Werte value1 und value2.
     * @param value1 &lt;long&gt; = erster zu vergleichender Long-Wert
     * @param value2 &lt;long&gt; = zweiter zu vergleichender Long-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareLongValue(final Long value1, final Long value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                valueOut = value1.compareTo(value2);
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die Integer-Werte value1 und value2.
     * @param value1 &lt;Integer&gt; = erster zu vergleichender Integer-Wert
     * @param value2 &lt;Integer&gt; = zweiter zu vergleichender Integer-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareIntValue(final Integer value1, final Integer value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                valueOut = value1.compareTo(value2);
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die Double-Werte value1 und value2.
     * @param value1 &lt;Double&gt; = erster zu vergleichender Double-Wert
     * @param value2 &lt;Double&gt; = zweiter zu vergleichender Double-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareDoubleValue(final Double value1, final Double value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                // Double.compareTo orders -0.0 below 0.0 and NaN above every other value, and
                // treats NaN as equal to itself: (0.0, -0.0) gives 1.
                valueOut = value1.compareTo(value2);
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die Float-Werte value1 und value2.
     * @param value1 &lt;Float&gt; = erster zu vergleichender Float-Wert
     * @param value2 &lt;Float&gt; = zweiter zu vergleichender Float-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareFloatValue(final Float value1, final Float value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                valueOut = value1.compareTo(value2);
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die Byte-Werte value1 und value2.
     * @param value1 &lt;Byte&gt; = erster zu vergleichender Byte-Wert
     * @param value2 &lt;Byte&gt; = zweiter zu vergleichender Byte-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareByteValue(final Byte value1, final Byte value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                // Byte.compareTo returns the difference of the two values, e.g. 5 vs 2 gives 3.
                // Callers should test only the sign.
                valueOut = value1.compareTo(value2);
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die Short-Werte value1 und value2.
     * @param value1 &lt;Short&gt; = erster zu vergleichender Short-Wert
     * @param value2 &lt;Short&gt; = zweiter zu vergleichender Short-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareShortValue(final Short value1, final Short value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;

        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                // Short.compareTo also returns the difference, e.g. 100 vs -100 gives 200. Only
                // the sign is reliable.
                valueOut = value1.compareTo(value2);
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Vergleicht die BigDecimal-Werte value1 und value2.
     * @param value1 &lt;BigDecimal&gt; = erster zu vergleichender BigDecimal-Wert
     * @param value2 &lt;BigDecimal&gt; = zweiter zu vergleichender BigDecimal-Wert
     * @return int (0, wenn gleich; 1, wenn value1 größer value2; -1, wenn value1 kleiner value2)
     */
    public static int compareBigDecimalValue(final BigDecimal value1, final BigDecimal value2)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value1: " + value1);
        log.debug("Methodenparameter -> value2: " + value2);

        int valueOut = 0;



        if ((value1 == null || value2 == null) == false) {
            // die Parameter sind ungleich null
            if (value1.equals(value2)) {
                valueOut = 0;
            } else {
                valueOut = value1.compareTo(value2);
            }
        } else if (value1 == null && value2 == null) {
            // die Parameter sind gleich null
            valueOut = 0;
        } else if (value1 == null && value2 != null) {
            // der Parameter value1 ist frei
            valueOut = -1;
        } else if (value1 != null && value2 == null) {
            // der Parameter value2 ist frei
            valueOut = 1;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Pruefmethode, ob ein String-Array doppelte Werte enthaelt (ohne Beachtung der Gross-/Kleinschreibung).
     * @param values &lt;String[]&gt; = String-Array
     * @return &lt;boolean&gt; = true, wenn mindestens zwei Werte gleich sind
     */
    public static boolean valuesEqual(final String[] values)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> values: " + values);

        boolean returnValue = false;

        if (values == null) {
            log.warn("Methodenparameter values (" + values + ") nicht korrekt");
            returnValue = false;
            log.debug("Rückgabeparameter <- " + returnValue);

            return returnValue;
        }

        Vector v = new Vector(values.length);

        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && values[i].trim().length() > 0) {
                v.add(values[i].trim());
            }
        }

        // Each non-blank entry is trimmed, then every pair is compared ignoring case, so {"A", " a
        // "} is true and {"a", null, " "} is false. break only leaves the inner loop; the outer
        // loop keeps running, but the result stays true.
        for (int i = 0; i < v.size(); i++) {
            for (int j = (i + 1); j < v.size(); j++) {
                if (((String) v.elementAt(i)).equalsIgnoreCase((String) v.elementAt(j))) {
                    returnValue = true;

                    break;
                }
            }
        }

        log.debug("Rückgabeparameter <- " + returnValue);

        return returnValue;
    }

    /**
     * Hilfsmethode, um zu testen, ob ein String in einem String-Array liegt.
     * @param values &lt;String[]&gt; = Inhal, der geprueft werden soll
     * @param value &lt;String&gt; = Wert, der nach dem gesucht werden soll
     * @return &lt;boolean&gt; = true, wenn der Wert im Array enthalten ist.
     */
    public static boolean valuesEqual(final String[] values, final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> values: " + values);
        log.debug("Methodenparameter -> value: " + value);

        boolean returnValue = false;

        if (values == null || isEmpty(value)) {
            log.warn("Methodenparameter values (" + values + ") oder value (" + value + ") nicht korrekt");
            returnValue = false;
            log.debug("Rückgabeparameter <- " + returnValue);

            return returnValue;
        }

        Vector v = new Vector(values.length);

        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && values[i].trim().length() > 0) {
                v.add(values[i].trim());
            }
        }

        for (int i = 0; i < v.size(); i++) {
            // Both sides are trimmed and compared ignoring case, so ({" Ja "}, "ja") is true. A
            // blank value gives false before any comparison.
            if (((String) v.elementAt(i)).equalsIgnoreCase(value.trim())) {
                returnValue = true;

                break;
            }
        }

        log.debug("Rückgabeparameter <- " + returnValue);

        return returnValue;
    }

    /**
     * Hilfsmethode, um aus einem String den Default-Wert nach einkommenden "value" zurckzugeben.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @param defaultString &lt;String&gt; = Default-Wert, wenn "value" nicht korrekt ist.
     * @return &lt;String&gt; = Default-Wert, wenn "value" nicht korrekt ist.
     */
    public static String defaultString(final String value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        // A blank default is replaced by "", so a default of " " is never returned.
        // defaultStringEmpty replaces only a null default and keeps " ".
        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (isEmpty(value)) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = value;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final double value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        // 0.0 and -0.0 both give the default, and NaN gives "NaN". Other values use
        // Double.toString, which can switch to exponent form such as "1.0E7".
        if (value == 0d) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final long value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == 0l) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final int value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == 0) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final short value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == 0) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final byte value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == 0) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Double value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        // Unlike the primitive overloads, a wrapped zero is printed: Double 0.0 gives "0.0", not
        // the default. Only null selects the default.
        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Long value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Integer value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Short value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Byte value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final BigDecimal value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (isEmpty(defaultString)) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            // BigDecimal.toString may use exponent notation: new BigDecimal("1E+3") gives "1E+3".
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultStringEmpty(final String value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        // Only a null default is replaced. "" or " " are returned as given when value is blank.
        if (defaultStringTemp == null) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (isEmpty(value)) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = value;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultStringEmpty(final double value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (defaultStringTemp == null) {
            defaultStringTemp = DEFAULTSTRING;
        }

        // As in defaultString, a zero value selects the default, but here a blank default is kept
        // as it is.
        if (value == 0d) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultStringEmpty(final long value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (defaultStringTemp == null) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == 0l) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultStringEmpty(final int value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (defaultStringTemp == null) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == 0) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultStringEmpty(final Double value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (defaultStringTemp == null) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultStringEmpty(final Long value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (defaultStringTemp == null) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultStringEmpty(final Integer value, final String defaultString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> defaultString: " + defaultString);

        String valueOut = null;

        String defaultStringTemp = defaultString;
        if (defaultStringTemp == null) {
            defaultStringTemp = DEFAULTSTRING;
        }

        if (value == null) {
            valueOut = defaultStringTemp;
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um aus einem String den Defaultstring für dieses Textfeld zurückzugeben.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @return &lt;String&gt; = Auswahl des Inhaltes, wenn dort der richtige Inhalt steht.
     */
    public static String defaultString(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        // Same result as changeStringEmpty: blank input gives "", and other text is returned
        // untrimmed.
        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final double value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        // Zero, not null, selects "" for the primitive overloads: 0.0 gives "", and 2.5 gives
        // "2.5".
        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final long value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final int value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final short value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final byte value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Double value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Long value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Integer value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Short value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final Byte value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String defaultString(final BigDecimal value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = defaultString(value, DEFAULTSTRING);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen langen String gekuerzt mit " ..." anzuzeigen (Laenge ANZAHL_TEXTANZEIGE).
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @return &lt;String&gt; = gekuerzter String.
     */
    public static String cutLongString(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        // With the default limit of 100, longer text becomes 96 characters plus " ...".
        valueOut = cutLongString(value, ANZAHL_TEXTANZEIGE);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen langen String gekuerzt mit " ..." anzuzeigen.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @param maxEndwert &lt;int&gt; = max. ausgabelaenge
     * @return &lt;String&gt; = gekuerzter String.
     */
    public static String cutLongString(final String value, final int maxEndwert)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> maxEndwert: " + maxEndwert);

        String valueOut = null;

        int startwert = 0;
        int endwert = maxEndwert;

        if (endwert <= 0) {
            endwert = 1;
        }

        // Blank input gives null, not "".
        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (value.length() <= endwert) {
            valueOut = value;
        } else {
            // For longer text the result is exactly endwert characters: endwert - 4 characters
            // followed by the four characters " ...".
            valueOut = value.substring(startwert, endwert - 4) + " ...";
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen String auf die Laenge ANZAHL_TEXTANZEIGE zu reduzieren.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @return &lt;String&gt; = gekuerzter String.
     */
    public static String cutString(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = cutString(value, ANZAHL_TEXTANZEIGE);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen String auf eine maximale Laenge zu reduzieren.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @param maxEndwert &lt;int&gt; = max. ausgabelaenge
     * @return &lt;String&gt; = gekuerzter String.
     */
    public static String cutString(final String value, final int maxEndwert)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> maxEndwert: " + maxEndwert);

        String valueOut = null;

        int startwert = 0;
        int endwert = maxEndwert;

        // A limit of zero or below is raised to 1, so ("abc", 0) gives "a".
        if (endwert <= 0) {
            endwert = 1;
        }

        // As in cutLongString, blank or whitespace-only input gives null.
        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;

            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (value.length() <= endwert) {
            valueOut = value;
        } else {
            valueOut = value.substring(startwert, endwert);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um aus dem aktuellen Systemdatum einen String nach einem uebergebenen Format zu erstellen.
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = Inhalt des Datums mit Formatvorgabe
     */
    public static String getDate(final String format) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> format: " + format);

        String value = null;

        // A blank format gives null rather than the current date.
        if (isEmpty(format)) {
            log.warn("Methodenparameter format (" + format + ") nicht korrekt");
            value = null;
            log.debug("Rückgabeparameter <- " + value);

            return value;
        }

        // Create a date object with the time "now"
        Date datum = new Date();

        // A new SimpleDateFormat per call keeps these static methods usable from several threads,
        // since the formatter holds parse state. An invalid pattern throws
        // IllegalArgumentException.
        java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
        // format and show then "now"
        value = String.valueOf(sdf.format(datum));

        log.debug("Rückgabeparameter <- " + value);

        return value;
    }

    /**
     * Hilfsmethode, die den uebergebenen Datums-String unveraendert zurueckgibt.
     * @param datum &lt;String&gt; = Datum
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = Inhalt des Datums
     */
    public static String formatDateString(final String datum, final String format) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> datum: " + datum);
        log.debug("Methodenparameter -> format: " + format);

        String value = datum;

        log.debug("Rückgabeparameter <- " + value);

        return value;
    }

    /**
     * Hilfsmethode, um aus einem Datum einen String nach einem uebergebenen Format zu erstellen.
     * @param datum &lt;Date&gt; = Datum
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; =  Inhalt des Datums mit Formatvorgabe
     */
    public static String datetoStringformat(final Date datum, final String format) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> datum: " + datum);
        log.debug("Methodenparameter -> format: " + format);

        String value = null;

        if (!isEmpty(format) && !isEmpty(String.valueOf(datum)) && datum != null) {
            // Formatting uses the default locale and time zone.
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
            value = String.valueOf(sdf.format(datum));
            log.debug("Rückgabeparameter <- " + value);

            return value;
        } else {
            log.warn("Methodenparameter format (" + format + ") oder datum (" + datum + ") nicht korrekt");
            value = null;
            log.debug("Rückgabeparameter <- " + value);

            return value;
        }
    }

    /**
     * Hilfsmethode, um aus einen String nach Vorgabeformat ein Datum zu generieren.
     * @param datum &lt;String&gt; = Datum
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;Date&gt; =  Datum des Inhaltes laut Formatvorgabe
     */
    public static Date stringToDateformat(final String datum, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> datum: " + datum);
        log.debug("Methodenparameter -> format: " + format);

        Date value = null;

        if (!isEmpty(datum) && !isEmpty(format)) {
            try {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
                // SimpleDateFormat is lenient by default, so out-of-range fields roll over and
                // text after the recognised date is ignored. Any parse failure, including an
                // invalid pattern, yields null here instead of an exception.
                value = sdf.parse(datum);
            } catch (Exception ex) {
                value = null;
                log.debug("Rückgabeparameter <- " + value);

                return value;
            }

            log.debug("Rückgabeparameter <- " + value);

            return value;
        } else {
            log.warn("Methodenparameter format (" + format + ") oder datum (" + datum + ") nicht korrekt");
            value = null;
            log.debug("Rückgabeparameter <- " + value);

            return value;
        }
    }

    /**
     * Hilfsmethode, um aus einem String nach einem uebergebenen Format ein Datum zu erstellen.
     * @param datum &lt;String&gt; = Datum
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;Date&gt; =  Inhalt des Datums mit Formatvorgabe
     */
    public static Date stringToDate(final String datum, final String format) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> datum: " + datum);
        log.debug("Methodenparameter -> format: " + format);

        Date value = null;

        if (isEmpty(format) || isEmpty(datum)) {
            log.warn("Methodenparameter format (" + format + ") oder datum (" + datum + ") nicht korrekt");
            value = null;
            log.debug("Rückgabeparameter <- " + value);

            return value;
        } else {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);

            try {
                // Unlike stringToDateformat, a parse failure here is logged and passed on to the
                // caller. Blank input still gives null without parsing.
                value = sdf.parse(datum);
            } catch (Exception ex) {
                log.error("**** Fehler: " + ex + " ****");
                throw ex;
            }

            log.debug("Rückgabeparameter <- " + value);

            return value;
        }
    }

    /**
     * Hilfsmethode, um aus einem Datum ein Calender zu generieren.
     * @param datum &lt;Date&gt; = Datum
     * @return &lt;Calender&gt; =  Cal-Angabe vom Datum.
     */
    public static Calendar dateToCalendar(final Date datum) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> datum: " + datum);

        Calendar value = Calendar.getInstance();


        if (datum == null || isEmpty(String.valueOf(datum))) {
            log.warn("Methodenparameter datum (" + datum + ") nicht korrekt");
            value = null;
            log.debug("Rückgabeparameter <- " + value);

            return value;
        } else {
            // Calendar.getInstance uses the default time zone and locale, and the returned
            // calendar holds the given instant.
            value.setTime(datum);

            log.debug("Rückgabeparameter <- " + value);

            return value;
        }
    }

    /**
     * Hilfsmethode, um aus einem Timestamp einen String nach einem uebergebenen Format zu erstellen.
     * @param datum &lt;Timestamp&gt; = Datum
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; =  Inhalt des Datums mit Formatvorgabe
     */
    public static String timestamptoString(final Timestamp datum, final String format) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> datum: " + datum);
        log.debug("Methodenparameter -> format: " + format);

        String value = null;

        if (!isEmpty(format) && datum != null && !isEmpty(String.valueOf(datum))) {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
            // Only the millisecond part of the Timestamp reaches the pattern. Nanoseconds finer
            // than that are not shown.
            value = String.valueOf(sdf.format(datum));
            log.debug("Rückgabeparameter <- " + value);

            return value;
        } else {
            log.warn("Methodenparameter format (" + format + ") oder datum (" + datum + ") nicht korrekt");
            value = null;
            log.debug("Rückgabeparameter <- " + value);

            return value;
        }
    }

    /**
     * Hilfsmethode, um aus einer Zeit einen String nach einem uebergebenen Format zu erstellen.
     * @param datum &lt;Time&gt; = Datum
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; =  Inhalt des Datums mit Formatvorgabe
     */
    public static String timetoString(final Time datum, final String format) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> datum: " + datum);
        log.debug("Methodenparameter -> format: " + format);

        String value = null;

        if (!isEmpty(format) && datum != null && !isEmpty(String.valueOf(datum))) {
            java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
            value = String.valueOf(sdf.format(datum));
            log.debug("Rückgabeparameter <- " + value);

            return value;
        } else {
            log.warn("Methodenparameter format (" + format + ") oder datum (" + datum + ") nicht korrekt");
            value = null;
            log.debug("Rückgabeparameter <- " + value);

            return value;
        }
    }

    /**
     * Pruefmethode, ob ein String ein gueltiges Datum nach einem uebergebenen Format ist.
     * @param value &lt;String&gt; = Inhal, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;boolean&gt; = true, wenn gueltiges Datum
     */
    public static boolean isDate(final String value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        Date testvalue = null;
        boolean valueOut = false;
        String valueTemp = null;

        if (isEmpty(value) || isEmpty(format)) {
            log.warn("Methodenparameter value (" + value + ") oder format (" + format + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        } else {
            try {
                java.text.SimpleDateFormat sdf = new java.text.SimpleDateFormat(format);
                testvalue = sdf.parse(value);
                // The parsed date is formatted back with the same pattern and compared with the
                // input. This rejects what the lenient parser accepts by rolling fields over,
                // ignoring trailing text or reading unpadded fields. With "dd.MM", "31.02" comes
                // back as "03.03" and "1.1" as "01.01", so both give false.
                valueTemp = datetoStringformat(testvalue, format);
                if (!value.equals(valueTemp)) {
                    valueOut = false;
                    log.debug("Rückgabeparameter <- " + valueOut);

                    return valueOut;
                }
            } catch (Exception ex) {
                valueOut = false;
                log.debug("Rückgabeparameter <- " + valueOut);

                return valueOut;
            }

            valueOut = true;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }
    }

    /**
     * Pruefmethode, um zu testen, ob es sich bei dem uebergebenen Parameter um einen Integer handelt.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = Pruefung ob formateigener Integer.
     */
    public static boolean isInt(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        try {
            // parseInt does not trim and accepts a leading sign: " 5" is false, "+5" is true, and
            // "5.0" is false.
            Integer.parseInt(value);
        } catch (Exception ex) {
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = true;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Pruefmethode, um zu testen, ob es sich bei dem uebergebenen Parameter um einen Double handelt.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = Pruefung ob formateigener Double.
     */
    public static boolean isDouble(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        try {
            // parseDouble trims and accepts "NaN", "Infinity", exponents and type suffixes: " 5 ",
            // "1e3" and "2d" are true. "1,5" is false.
            Double.parseDouble(value);
        } catch (Exception ex) {
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = true;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Pruefmethode, um zu testen, ob es sich bei dem uebergebenen Parameter um einen Float handelt.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = Pruefung ob formateigener Float.
     */
    public static boolean isFloat(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        try {
            Float.parseFloat(value);
        } catch (Exception ex) {
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = true;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Pruefmethode, um zu testen, ob es sich bei dem uebergebenen Parameter um einen Long handelt.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = Pruefung ob formateigener Long.
     */
    public static boolean isLong(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        try {
            Long.parseLong(value);
        } catch (Exception ex) {
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = true;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Pruefmethode, um zu testen, ob es sich bei dem uebergebenen Parameter um einen Byte handelt.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = Pruefung ob formateigener Byte.
     */
    public static boolean isByte(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        try {
            // The range is -128 to 127, so "200" is false.
            Byte.parseByte(value);
        } catch (Exception ex) {
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = true;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Pruefmethode, um zu testen, ob es sich bei dem uebergebenen Parameter um einen Short handelt.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = Pruefung ob formateigener Short.
     */
    public static boolean isShort(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        try {
            // The range is -32768 to 32767, so "40000" is false.
            Short.parseShort(value);
        } catch (Exception ex) {
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = true;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um long-Werte zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;long&gt; = umgewandelter Wert (0 bei ungueltigem Wert).
     */
    public static long convertLong(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        long valueOut = 0l;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = 0l;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isLong(value)) {
            // Out-of-range or non-numeric text also gives 0, which callers cannot tell apart from
            // "0". "99999999999999999999" gives 0.
            valueOut = Long.parseLong(value);
        } else {
            valueOut = 0l;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um integer-Werte zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;int&gt; = umgewandelter Wert (0 bei ungueltigem Wert).
     */
    public static int convertInt(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        int valueOut = 0;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = 0;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isInt(value)) {
            // Text beyond the int range gives 0 here even if it fits a long: "3000000000" gives 0.
            valueOut = Integer.parseInt(value);
        } else {
            valueOut = 0;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Double-Werte zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;double&gt; = umgewandelter Wert (0 bei ungueltigem Wert).
     */
    public static double convertDouble(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        double valueOut = 0d;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = 0d;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isDouble(value)) {
            // A comma decimal such as "1,5" gives 0. convertCommaToPoint turns it into "1.5"
            // first.
            valueOut = Double.parseDouble(value);
        } else {
            valueOut = 0d;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Float-Werte zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;float&gt; = umgewandelter Wert (0 bei ungueltigem Wert).
     */
    public static float convertFloat(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        float valueOut = 0.0f;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = 0.0f;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isFloat(value)) {
            valueOut = Float.parseFloat(value);
        } else {
            valueOut = 0.0f;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Byte-Werte zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;byte&gt; = umgewandelter Wert (0 bei ungueltigem Wert).
     */
    public static byte convertByte(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        byte valueOut = 0;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = 0;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isByte(value)) {
            valueOut = Byte.parseByte(value);
        } else {
            valueOut = 0;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Short-Werte zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;short&gt; = umgewandelter Wert (0 bei ungueltigem Wert).
     */
    public static short convertShort(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        short valueOut = 0;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = 0;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isShort(value)) {
            valueOut = Short.parseShort(value);
        } else {
            valueOut = 0;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um ein Long-Object zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;Long&gt; = umgewandelter Wert (null bei ungueltigem Wert).
     */
    public static Long convertLongObject(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        Long valueOut = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isLong(value)) {
            // The object is built only after isLong has parsed the text once, so invalid text
            // returns null instead of throwing.
            valueOut = new Long(value);
        } else {
            valueOut = null;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um ein Integer-Object zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;Integer&gt; = umgewandelter Wert (null bei ungueltigem Wert).
     */
    public static Integer convertIntegerObject(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        Integer valueOut = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isInt(value)) {
            valueOut = new Integer(value);
        } else {
            valueOut = null;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um ein Double-Object zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;Double&gt; = umgewandelter Wert (null bei ungueltigem Wert).
     */
    public static Double convertDoubleObject(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        Double valueOut = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isDouble(value)) {
            valueOut = new Double(value);
        } else {
            valueOut = null;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um ein Float-Object zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;Float&gt; = umgewandelter Wert (null bei ungueltigem Wert).
     */
    public static Float convertFloatObject(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        Float valueOut = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isFloat(value)) {
            valueOut = new Float(value);
        } else {
            valueOut = null;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um ein BigDecimal-Object zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;BigDecimal&gt; = umgewandelter Wert (null bei ungueltigem Wert).
     */
    public static BigDecimal convertBigDecimalObject(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        BigDecimal valueOut = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        try {
            // BigDecimal(String) does not trim and accepts exponents: " 1" gives null, and "1E+3"
            // gives 1E+3.
            valueOut = new BigDecimal(value);
        } catch (java.lang.NumberFormatException efx) {
            log.debug("Fehler beim umwandeln in BigDecimal-Wert: " + efx);
            valueOut = null;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um ein Byte-Object zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;Byte&gt; = umgewandelter Wert (null bei ungueltigem Wert).
     */
    public static Byte convertByteObject(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        Byte valueOut = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isByte(value)) {
            valueOut = new Byte(value);
        } else {
            valueOut = null;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um ein Short-Object zu erzeugen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;Short&gt; = umgewandelter Wert (null bei ungueltigem Wert).
     */
    public static Short convertShortObject(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        Short valueOut = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        if (isShort(value)) {
            valueOut = new Short(value);
        } else {
            valueOut = null;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Byte-Werte zu Zeichenketten zu ändern.
     * @param value &lt;Byte&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = formateigener String als Zeichenkette.
     */
    public static String changeByteToString(final Byte value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            valueOut = value.toString();
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Integer zu einer Zeichenkette zu konvertieren.
     * @param value &lt;Integer&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeIntegerToString(final Integer value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            valueOut = value.toString();
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Double zu einer Zeichenkette zu konvertieren.
     * @param value &lt;Double&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeDoubleToString(final Double value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            valueOut = value.toString();
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen BigDecimal zu einer Zeichenkette zu konvertieren.
     * @param value &lt;BigDecimal&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeBigDecimalToString(final BigDecimal value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            valueOut = value.toString();
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Short zu einer Zeichenkette zu konvertieren.
     * @param value &lt;Short&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeShortToString(final Short value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            valueOut = value.toString();
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Long zu einer Zeichenkette zu konvertieren.
     * @param value &lt;Long&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeLongToString(final Long value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            valueOut = value.toString();
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Byte-Werte zu Zeichenketten zu ändern.
     * @param value &lt;byte&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = formateigener String als Zeichenkette.
     */
    public static String changeByteToString(final byte value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = String.valueOf(value);


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Integer zu einer Zeichenkette zu konvertieren.
     * @param value &lt;int&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeIntegerToString(final int value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = String.valueOf(value);


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Double zu einer Zeichenkette zu konvertieren.
     * @param value &lt;double&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeDoubleToString(final double value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = String.valueOf(value);


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Short zu einer Zeichenkette zu konvertieren.
     * @param value &lt;short&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeShortToString(final short value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = String.valueOf(value);


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Long zu einer Zeichenkette zu konvertieren.
     * @param value &lt;long&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Zeichenkette.
     */
    public static String changeLongToString(final long value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = String.valueOf(value);


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Double-Werte zu runden.
     * @param value &lt;double&gt; = Wert, der geprueft werden soll
     * @param stellen &lt;int&gt; = Anzahl der Dezimalen nach dem Komma
     * @return &lt;double&gt; = gerundeter Wert double.
     */
    public static double roundDouble(final double value, final int stellen)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> stellen: " + stellen);

        double valueOut = 0.0;
        double faktor = 0.0;

        // Negative stellen give 0.0 instead of rounding to tens or hundreds.
        if (stellen < 0) {
            log.warn("Methodenparameter stellen (" + stellen + ") nicht korrekt");
            valueOut = 0.0;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        faktor = Math.pow(10, stellen);

        // Math.round rounds halves toward positive infinity. (1.25, 1) goes 12.5 → 13 → 1.3, while
        // (-1.25, 1) goes -12.5 → -12 → -1.2.
        valueOut = Math.round(value * faktor) / faktor;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Float-Werte zu runden.
     * @param value &lt;float&gt; = Wert, der geprueft werden soll
     * @param stellen &lt;int&gt; = Anzahl der Dezimalen nach dem Komma
     * @return &lt;float&gt; = gerundeter Wert float.
     */
    public static float roundFloat(final float value, final int stellen)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> stellen: " + stellen);

        float valueOut = 0.0f;
        double faktor = 0.0;

        if (stellen < 0) {
            log.warn("Methodenparameter stellen (" + stellen + ") nicht korrekt");
            valueOut = 0.0f;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        faktor = Math.pow(10, stellen);

        // The cast to float selects Math.round(float), which returns an int, so value * 10^stellen
        // has to stay within the int range.
        valueOut = (float) (Math.round((float) (value * faktor)) / faktor);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Comma mit Point zu ersetzen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertCommaToPoint(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = "";

        valueOut = convertNumbers(value, COMMA_KEY, POINT_KEY);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Formatvorgabewerte zu ersetzen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @param from &lt;String&gt; = anzupassender Operator
     * @param to &lt;String&gt; = ersetzender Operator
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumbers(final String value, final String from, final String to)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> from: " + from);
        log.debug("Methodenparameter -> to: " + to);

        String valueOut = "";

        // If value, from or to is null, empty or only whitespace, value comes back unchanged. A
        // blank to therefore cannot be used to delete characters.
        if ((isNotEmpty(value) && isNotEmpty(from) && isNotEmpty(to)) == false) {
            valueOut = value;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        for (int i = 0; i < value.length(); i++) {
            // The text is compared one character at a time, so only a single-character from has
            // any effect. to may be longer: ("1,5", ",", "..") gives "1..5".
            if (value.substring(i, i + 1).equals(from) == false) {
                valueOut += value.substring(i, i + 1);
            } else {
                valueOut += to;
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um Point mit Comma zu ersetzen.
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = "";

        valueOut = convertNumbers(value, POINT_KEY, COMMA_KEY);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;long&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final long value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        // The pattern has no grouping and no fraction, so -1234567 comes out as "-1234567".
        NumberFormat valueForm = new DecimalFormat("##################0");

        valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String convertPointToComma(final int value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        NumberFormat valueForm = new DecimalFormat("#########0");

        valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String convertPointToComma(final double value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        // The pattern has no grouping and keeps at least two and at most ten fraction digits,
        // rounded half-even beyond the tenth. The decimal symbol comes from the default locale,
        // and any point is then turned into a comma: 1234.5 gives "1234,50" and 1.0 gives "1,00".
        NumberFormat valueForm = new DecimalFormat("###################0.00########");

        valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String convertPointToComma(final Long value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            NumberFormat valueForm = new DecimalFormat("##################0");

            valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String convertPointToComma(final Integer value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            NumberFormat valueForm = new DecimalFormat("#########0");

            valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String convertPointToComma(final Double value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            NumberFormat valueForm = new DecimalFormat("###################0.00########");

            valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String convertPointToComma(final BigDecimal value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            // BigDecimal goes through the same ten-digit pattern. 0.123456789012 is rounded to ten
            // places and loses the optional trailing zero, giving "0,123456789".
            NumberFormat valueForm = new DecimalFormat("###################0.00########");

            valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Long in einen String zu schreiben.
     * @param value &lt;long&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Format
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final long value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Integer in einen String zu schreiben.
     * @param value &lt;int&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Format
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final int value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Double in einen String zu schreiben.
     * @param value &lt;double&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Format
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final double value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
        } else {
            // A blank format skips both DecimalFormat and the comma step: (1.5, "") gives "1.5"
            // with a point.
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Long in einen String zu schreiben.
     * @param value &lt;Long&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Format
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final Long value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);
                valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Integer in einen String zu schreiben.
     * @param value &lt;Integer&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Format
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final Integer value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);
                valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Double in einen String zu schreiben.
     * @param value &lt;Double&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Format
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final Double value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);
                valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen BigDecimal in einen String zu schreiben.
     * @param value &lt;BigDecimal&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Format
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertPointToComma(final BigDecimal value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);
                valueOut = convertPointToComma(String.valueOf(valueForm.format(value)));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um BigDecimal-Werte in einen String zu schreiben.
     * @param value &lt;BigDecimal&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertBigDecimalToString(final BigDecimal value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;
        String format = "0.0";

        if (value == null) {
            valueOut = null;
        } else {
            // The pattern is derived from the value: precision - scale '#' before "0.0" and scale
            // '#' after it. 123.45 (precision 5, scale 2) gives "###0.0##" and prints 123.45. 100
            // (scale 0) gives "###0.0" and prints 100.0. 0.05 (precision 1, scale 2) gives "0.0##"
            // and prints 0.05. At least one fraction digit always appears, and the decimal symbol
            // is that of the default locale.
            for (int i = 0; i < (value.precision() - value.scale()); i++) {
                format = "#" + format;
            }

            for (int i = 0; i < value.scale(); i++) {
                format = format + "#";
            }

            valueOut = convertNumber(value, format);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;double&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final double value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;



        // A blank format falls back to String.valueOf. Otherwise DecimalFormat uses the default
        // locale's symbols, so (1234.5, "#,##0.00") prints "1,234.50" in an English locale and
        // "1.234,50" in a German one.
        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);

            valueOut = String.valueOf(valueForm.format(value));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;Double&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final Double value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);

                valueOut = String.valueOf(valueForm.format(value));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;long&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final long value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = String.valueOf(valueForm.format(value));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;Long&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final Long value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);

                valueOut = String.valueOf(valueForm.format(value));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;BigDecimal&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final BigDecimal value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);

                valueOut = String.valueOf(valueForm.format(value));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;int&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final int value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = String.valueOf(valueForm.format(value));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;Integer&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final Integer value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);

                valueOut = String.valueOf(valueForm.format(value));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;short&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final short value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = String.valueOf(valueForm.format(value));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;Short&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final Short value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);

                valueOut = String.valueOf(valueForm.format(value));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;byte&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final byte value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = String.valueOf(valueForm.format(value));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um ByteZahl-Werte in einen String zu schreiben.
     * @param value &lt;Byte&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final Byte value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);

                valueOut = String.valueOf(valueForm.format(value));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;float&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final float value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (isNotEmpty(format)) {
            NumberFormat valueForm = new DecimalFormat(format);
            valueOut = String.valueOf(valueForm.format(value));
        } else {
            valueOut = String.valueOf(value);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methoden, um Zahl-Werte in einen String zu schreiben.
     * @param value &lt;Float&gt; = Wert, der geprueft werden soll
     * @param format &lt;String&gt; = Formatvorgabe
     * @return &lt;String&gt; = gewandelter String.
     */
    public static String convertNumber(final Float value, final String format)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> format: " + format);

        String valueOut = null;

        if (value == null) {
            valueOut = null;
        } else {
            if (isNotEmpty(format)) {
                NumberFormat valueForm = new DecimalFormat(format);

                valueOut = String.valueOf(valueForm.format(value));
            } else {
                valueOut = String.valueOf(value);
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen Boolean-Wert zu ändern.
     * @param value &lt;boolean&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = geänderter boolean.
     */
    public static boolean changeBoolean(final boolean value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        valueOut = !value;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen boolean-Wert in einen String zu konvertieren (mit Uebergabe true/false String)
     * @param value &lt;boolean&gt; = Wert, der geprueft werden soll
     * @param booleanStringJaShow &lt;String&gt; = Wert für true
     * @param booleanStringNeinShow &lt;String&gt; = Wert für false
     * @return &lt;String&gt; = Rückgabestring.
     */
    public static String booleanValue(final boolean value, final String booleanStringJaShow, final String booleanStringNeinShow)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringJaShow: " + booleanStringJaShow);
        log.debug("Methodenparameter -> booleanStringNeinShow: " + booleanStringNeinShow);

        String valueOut = null;
        String valueTempA = null;
        String valueTempB = null;

        valueTempA = booleanStringJaShow;
        valueTempB = booleanStringNeinShow;
        // Blank labels fall back to "Ja" and "Nein".
        if (isEmpty(booleanStringJaShow)) {
            valueTempA = BOOLEAN_STRING_JA_SHOW;
        }
        if (isEmpty(booleanStringNeinShow)) {
            valueTempB = BOOLEAN_STRING_NEIN_SHOW;
        }


        if (value == true) {
            valueOut = valueTempA;
        } else if (value == false) {
            valueOut = valueTempB;
        } else {
            valueOut = valueTempB;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen boolean-Wert in einen String zu konvertieren (ohne Uebergabe true/false String)
     * @param value &lt;boolean&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Rückgabestring.
     */
    public static String booleanValue(final boolean value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = booleanValue(value, BOOLEAN_STRING_JA_SHOW, BOOLEAN_STRING_NEIN_SHOW);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode um einen String in einen Boolean-Wert zu konvertieren (mit Uebergabe true/false String)
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @param booleanStringCheckTrue &lt;String[]&gt; = Inhal, der geprueft werden soll (true tabelle)
     * @param booleanStringCheckFalse &lt;String[]&gt; = Inhal, der geprueft werden soll (false tabelle)
     * @return &lt;boolean&gt; = Rückgabewert.
     */
    public static boolean booleanValue(final String value, String[] booleanStringCheckTrue, String[] booleanStringCheckFalse)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringCheckTrue: " + booleanStringCheckTrue);
        log.debug("Methodenparameter -> booleanStringCheckFalse: " + booleanStringCheckFalse);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // Only null lists fall back to the defaults. An empty array is kept and matches nothing.
        if (booleanStringCheckTrue == null) {
            booleanStringCheckTrue = BOOLEAN_STRING_CHECK_TRUE;
        }
        if (booleanStringCheckFalse == null) {
            booleanStringCheckFalse = BOOLEAN_STRING_CHECK_FALSE;
        }


        // The true list is tested first, so a value found in both lists counts as true. Matching
        // goes through valuesEqual and is trimmed and case-insensitive: " ON " is true, while "1"
        // matches neither default list and gives false.
        if (valuesEqual(booleanStringCheckTrue, value)) {
            valueOut = true;
        } else if (valuesEqual(booleanStringCheckFalse, value)) {
            valueOut = false;
        } else {
            valueOut = false;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode um einen String in einen Boolean-Wert zu konvertieren (mit DEFAULT true/false String)
     * @param value &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;boolean&gt; = Rückgabewert.
     */
    public static boolean booleanValue(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = booleanValue(value, BOOLEAN_STRING_CHECK_TRUE, BOOLEAN_STRING_CHECK_FALSE);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode um einen boolean-Wert in einen Stringwert zu setzen.
     * @param value &lt;boolean&gt; = Wert, der geprueft werden soll
     * @param booleanStringTrue &lt;String&gt; = boolischer Wahrheitswert
     * @param booleanStringFalse &lt;String&gt; = boolischer Unwahrheitswert
     * @return &lt;String&gt; = Stringrückgabewert
     */
    public static String booleantoString(final boolean value, final String booleanStringTrue, final String booleanStringFalse)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringTrue: " + booleanStringTrue);
        log.debug("Methodenparameter -> booleanStringFalse: " + booleanStringFalse);

        String valueOut = null;
        String valueTempA = null;
        String valueTempB = null;

        valueTempA = booleanStringTrue;
        valueTempB = booleanStringFalse;

        if (isEmpty(booleanStringTrue)) {
            valueTempA = BOOLEAN_STRING_TRUE;
        }
        if (isEmpty(booleanStringFalse)) {
            valueTempB = BOOLEAN_STRING_FALSE;
        }

        if (value == true) {
            valueOut = valueTempA;
        } else if (value == false) {
            valueOut = valueTempB;
        } else {
            valueOut = valueTempB;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode um einen boolean-Wert in den String true=true_String, false=false_String zu setzen.
     * @param value &lt;boolean&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Stringrückgabewert
     */
    public static String booleantoString(final boolean value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = booleantoString(value, BOOLEAN_STRING_TRUE, BOOLEAN_STRING_FALSE);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String booleanValueDB(final boolean value, final String booleanStringTrueDB, final String booleanStringFalseDB)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringTrueDB: " + booleanStringTrueDB);
        log.debug("Methodenparameter -> booleanStringFalseDB: " + booleanStringFalseDB);

        String valueOut = null;
        String valueTempA = null;
        String valueTempB = null;

        valueTempA = booleanStringTrueDB;
        valueTempB = booleanStringFalseDB;
        // Blank flags fall back to "J" and "N".
        if (isEmpty(booleanStringTrueDB)) {
            valueTempA = BOOLEAN_STRING_TRUE_DB;
        }
        if (isEmpty(booleanStringFalseDB)) {
            valueTempB = BOOLEAN_STRING_FALSE_DB;
        }

        if (value == true) {
            valueOut = valueTempA;
        } else if (value == false) {
            valueOut = valueTempB;
        } else {
            valueOut = valueTempB;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String booleanValueDB(final boolean value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = null;

        valueOut = booleanValueDB(value, BOOLEAN_STRING_TRUE_DB, BOOLEAN_STRING_FALSE_DB);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static boolean booleanValueDB(final String value, final String booleanStringTrueDB, final String booleanStringFalseDB)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringTrueDB: " + booleanStringTrueDB);
        log.debug("Methodenparameter -> booleanStringFalseDB: " + booleanStringFalseDB);

        boolean valueOut = false;
        String valueTempA = null;
        String valueTempB = null;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueTempA = booleanStringTrueDB;
        valueTempB = booleanStringFalseDB;
        if (isEmpty(booleanStringTrueDB)) {
            valueTempA = BOOLEAN_STRING_TRUE_DB;
        }
        if (isEmpty(booleanStringFalseDB)) {
            valueTempB = BOOLEAN_STRING_FALSE_DB;
        }

        // Matched ignoring case but without trimming: with the default flags "j" is true and " J"
        // is false. Every value other than the true flag yields false, including unknown flags.
        if (valueTempA.equalsIgnoreCase(value)) {
            valueOut = true;
        } else if (valueTempB.equalsIgnoreCase(value) || "".equals(value) || value == null) {
            valueOut = false;
        } else {
            valueOut = false;
        }


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static boolean booleanValueDB(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        boolean valueOut = false;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = false;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = booleanValueDB(value, BOOLEAN_STRING_TRUE_DB, BOOLEAN_STRING_FALSE_DB);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String booleantoStringValueDB(final String value, final String booleanStringTrueDB, final String booleanStringFalseDB,
            final String booleanStringTrue, final String booleanStringFalse)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringTrueDB: " + booleanStringTrueDB);
        log.debug("Methodenparameter -> booleanStringFalseDB: " + booleanStringFalseDB);
        log.debug("Methodenparameter -> booleanStringTrue: " + booleanStringTrue);
        log.debug("Methodenparameter -> booleanStringFalse: " + booleanStringFalse);

        String valueOut = null;

        String valueTempC = null;
        String valueTempD = null;

        String valueTempA = null;
        String valueTempB = null;

        valueTempA = booleanStringTrueDB;
        valueTempB = booleanStringFalseDB;

        if (isEmpty(booleanStringTrueDB)) {
            valueTempA = BOOLEAN_STRING_TRUE_DB;
        }

        if (isEmpty(booleanStringFalseDB)) {
            valueTempB = BOOLEAN_STRING_FALSE_DB;
        }

        valueTempC = booleanStringTrue;
        valueTempD = booleanStringFalse;

        if (isEmpty(booleanStringTrue)) {
            valueTempC = BOOLEAN_STRING_TRUE;
        }
        if (isEmpty(booleanStringFalse)) {
            valueTempD = BOOLEAN_STRING_FALSE;
        }

        valueOut = valueTempD;
        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = valueTempD;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // Case-insensitive, untrimmed match against the true flag; every other value, including
        // unknown flags, gives the false text. With the defaults, "j" gives "true" and "X" gives
        // "false".
        if (valueTempA.equalsIgnoreCase(value)) {
            valueOut = valueTempC;
        } else if (valueTempB.equalsIgnoreCase(value) || "".equals(value) || value == null) {
            valueOut = valueTempD;
        } else {
            valueOut = valueTempD;
        }


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String booleantoStringValueDB(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = "false";

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = "false";
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // The one-argument form uses the literal texts "true"/"false" with the "J"/"N" flags.
        valueOut = booleantoStringValueDB(value, BOOLEAN_STRING_TRUE_DB, BOOLEAN_STRING_FALSE_DB, "true", "false");

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String stringtobooleanValueDB(final String value, final String[] booleanStringCheckTrue, final String[] booleanStringCheckFalse,
            final String booleanStringTrueDB, final String booleanStringFalseDB)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringCheckTrue: " + booleanStringCheckTrue);
        log.debug("Methodenparameter -> booleanStringCheckFalse: " + booleanStringCheckFalse);
        log.debug("Methodenparameter -> booleanStringTrueDB: " + booleanStringTrueDB);
        log.debug("Methodenparameter -> booleanStringFalseDB: " + booleanStringFalseDB);

        String valueOut = null;

        String[] booleanStringCheckTrueTemp = null;
        String[] booleanStringCheckFalseTemp = null;

        String valueTempA = null;
        String valueTempB = null;

        booleanStringCheckTrueTemp = booleanStringCheckTrue;
        booleanStringCheckFalseTemp = booleanStringCheckFalse;
        if (booleanStringCheckTrue == null) {
            booleanStringCheckTrueTemp = BOOLEAN_STRING_CHECK_TRUE;
        }
        if (booleanStringCheckFalse == null) {
            booleanStringCheckFalseTemp = BOOLEAN_STRING_CHECK_FALSE;
        }

        valueTempA = booleanStringTrueDB;
        valueTempB = booleanStringFalseDB;

        if (isEmpty(booleanStringTrueDB)) {
            valueTempA = BOOLEAN_STRING_TRUE_DB;
        }
        if (isEmpty(booleanStringFalseDB)) {
            valueTempB = BOOLEAN_STRING_FALSE_DB;
        }
        valueOut = valueTempB;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = valueTempB;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // Text from the true list gives the true flag, and anything else the false flag. With the
        // defaults, "yes" gives "J" and "maybe" gives "N".
        if (valuesEqual(booleanStringCheckTrueTemp, value)) {
            valueOut = valueTempA;
        } else if (valuesEqual(booleanStringCheckFalseTemp, value) || "".equals(value) || value == null) {
            valueOut = valueTempB;
        } else {
            valueOut = valueTempB;
        }


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String stringtobooleanValueDB(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = "N";

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = "N";
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = stringtobooleanValueDB(value, BOOLEAN_STRING_CHECK_TRUE, BOOLEAN_STRING_CHECK_FALSE, BOOLEAN_STRING_TRUE_DB, BOOLEAN_STRING_FALSE_DB);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String stringtobooleanValue(final String value, final String[] booleanStringCheckTrue, final String[] booleanStringCheckFalse,
            final String booleanStringJaShow, final String booleanStringNeinShow)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> booleanStringCheckTrue: " + booleanStringCheckTrue);
        log.debug("Methodenparameter -> booleanStringCheckFalse: " + booleanStringCheckFalse);
        log.debug("Methodenparameter -> booleanStringJaShow: " + booleanStringJaShow);
        log.debug("Methodenparameter -> booleanStringNeinShow: " + booleanStringNeinShow);

        String valueOut = null;

        String[] booleanStringCheckTrueTemp = null;
        String[] booleanStringCheckFalseTemp = null;

        String valueTempA = null;
        String valueTempB = null;

        booleanStringCheckTrueTemp = booleanStringCheckTrue;
        booleanStringCheckFalseTemp = booleanStringCheckFalse;
        if (booleanStringCheckTrue == null) {
            booleanStringCheckTrueTemp = BOOLEAN_STRING_CHECK_TRUE;
        }
        if (booleanStringCheckFalse == null) {
            booleanStringCheckFalseTemp = BOOLEAN_STRING_CHECK_FALSE;
        }

        valueTempA = booleanStringJaShow;
        valueTempB = booleanStringNeinShow;

        if (isEmpty(booleanStringJaShow)) {
            valueTempA = BOOLEAN_STRING_JA_SHOW;
        }
        if (isEmpty(booleanStringNeinShow)) {
            valueTempB = BOOLEAN_STRING_NEIN_SHOW;
        }
        valueOut = valueTempB;

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = valueTempB;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // Same matching as stringtobooleanValueDB, but into display texts: "on" gives "Ja", and
        // "off" or "maybe" give "Nein".
        if (valuesEqual(booleanStringCheckTrueTemp, value)) {
            valueOut = valueTempA;
        } else if (valuesEqual(booleanStringCheckFalseTemp, value) || "".equals(value) || value == null) {
            valueOut = valueTempB;
        } else {
            valueOut = valueTempB;
        }


        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    public static String stringtobooleanValue(final String value)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        String valueOut = "Nein";

        if (isEmpty(value)) {
            log.warn("Methodenparameter value (" + value + ") nicht korrekt");
            valueOut = "Nein";
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = stringtobooleanValue(value, BOOLEAN_STRING_CHECK_TRUE, BOOLEAN_STRING_CHECK_FALSE, BOOLEAN_STRING_JA_SHOW, BOOLEAN_STRING_NEIN_SHOW);

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode, um bei einer Laenge groesser 0 die Navigationsrichtung prev/next auf first/last abzubilden.
     * @param length &lt;int&gt; = Wert, der geprueft werden soll
     * @param direction &lt;String&gt; = Richtung
     * @return &lt;String&gt; = Rückgabestring.
     */
    public static String naviMapping(final int length, final String direction)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> length: " + length);
        log.debug("Methodenparameter -> direction: " + direction);

        String valueOut = null;

        if (isEmpty(direction)) {
            log.warn("Methodenparameter direction (" + direction + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = direction;
        // Only for length > 0 are "prev" and "next" widened to "first" and "last". The comparison
        // is case-sensitive, so "Prev" passes through. With length 0 or below, every direction is
        // returned as given.
        if (length > 0) {
            // Navigationsevent, wenn Laenge > 0 - first
            if (NAVI_PREV.equals(direction)) {
                valueOut = NAVI_FIRST;
            } else if (NAVI_NEXT.equals(direction)) {
                valueOut = NAVI_LAST;
            } else {
                valueOut = direction;
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Alternative Such- und Ersetzungsmethode.
     * @param sourceString &lt;String&gt; = Wert, der geprueft werden soll
     * @param searchString &lt;String&gt; = gesuchter String, der gesucht wird
     * @param replaceString &lt;String&gt; = ersetzender String
     * @return &lt;String&gt; = Rückgabestring.
     */
    public static String replaceAll(String sourceString, final String searchString, String replaceString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> sourceString: " + sourceString);
        log.debug("Methodenparameter -> searchString: " + searchString);
        log.debug("Methodenparameter -> replaceString: " + replaceString);

        String valueOut = null;

        // Blank source or search text gives null rather than the source, also when the source
        // holds only whitespace.
        if (isEmpty(sourceString) || isEmpty(searchString)) {
            log.warn("Methodenparameter sourceString (" + sourceString + ") oder searchString (" + searchString + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // A blank replacement, including " ", becomes "". The search text is then removed rather
        // than replaced by spaces.
        if (isEmpty(replaceString)) {
            replaceString = "";
        }
        if (searchString.equals(replaceString)) {
            valueOut = sourceString;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        StringBuffer resultString = new StringBuffer();
        int pos = 0;
        int nPos = 0;
        int len = searchString.length();


        if (len == 0) {
            valueOut = sourceString;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        // Matches are found left to right without overlap, and the position jumps past each match,
        // so inserted text is never searched again. ("aaa", "aa", "b") gives "ba", and ("a", "a",
        // "aa") gives "aa" after one step.
        do {
            // wenn der String nicht gefunden wurde, dann mit nPos = -1 abbrechen
            nPos = sourceString.indexOf(searchString, pos);

            // der SourceString wird ersetzt, wenn ein String gefunden wurde
            if (nPos != -1) {
                // kopiere den Bereich vor dem gefundenen Patter
                resultString.append(sourceString.substring(pos, nPos));
                // Kopiere jetzt den Ersatzstring
                resultString.append(replaceString);
                // korrigiere die Start-Position
                pos = nPos + len;
            } else {
                // kopiere den Rest des Strings
                resultString.append(sourceString.substring(pos));
            }
        } while (nPos != -1);

        valueOut = resultString.toString();

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    // Hilfsmethode, um einen String n-Mal zu duplizieren.
    public static String replicate(String replicateString, final int replicate)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> replicateString: " + replicateString);
        log.debug("Methodenparameter -> replicate: " + replicate);

        String valueOut = "";

        if (replicateString == null) {
            replicateString = "";
        }
        for (int i = 0; i < replicate; i++) {
            // Zero or negative counts give "", and null text repeats as "". ("ab", 3) gives
            // "ababab".
            valueOut = replicateString + valueOut;
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode prüft einen String auf ein Pattern (regulaerer Ausdruck, ueber GenericValidator).
     *
     * @param value &lt;String&gt; = Inhalt der gefunden werden soll (*^[-+]?[0-9]+(\\,[0-9]{0,2})?$)
     * @param mask &lt;String&gt; = Inhalt des zu prüfenden Pattern
     *
     * @return &lt;boolean&gt; = true, wenn der Wert dem Pattern entspricht.
     */
    public static boolean checkRegExpr(final String value, final String mask)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> mask: " + mask);

        boolean returnValue = false;

        if (isEmpty(value) || isEmpty(mask)) {
            log.warn("Methodenparameter value (" + value + ") oder mask (" + mask + ") nicht korrekt");
            returnValue = false;
            log.debug("Rückgabeparameter <- " + returnValue);

            return returnValue;
        }

        // Matching is left to GenericValidator.matchRegexp. A blank value or mask gives false
        // before it is called.
        if (GenericValidator.matchRegexp(value, mask) == false) {
            returnValue = false;
        } else {
            returnValue = true;
        }

        log.debug("Rückgabeparameter <- " + returnValue);

        return returnValue;
    }

    /**
     * Methode prüft einen String auf ein Pattern (regulaerer Ausdruck, ueber java.util.regex).
     *
     * @param value &lt;String&gt; = Inhalt der gefunden werden soll (*^[-+]?[0-9]+(\\,[0-9]{0,2})?$)
     * @param mask &lt;String&gt; = Inhalt des zu prüfenden Pattern
     *
     * @return &lt;boolean&gt; = true, wenn der gesamte Wert dem Pattern entspricht.
     */
    public static boolean checkRegEx(final String value, final String mask)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> mask: " + mask);

        boolean returnValue = false;

        Pattern pattern = null;
        Matcher matcher = null;


        if (isEmpty(value) || isEmpty(mask)) {
            log.warn("!!!! Methodenparameter value (" + value + ") oder mask (" + mask + ") nicht korrekt !!!!");
            returnValue = false;
            log.debug("Rückgabeparameter <- " + returnValue);

            return returnValue;
        }

        pattern = Pattern.compile(mask);

        // Die Textfeld Value auf regex prüfen und uebereinanderlegen
        matcher = pattern.matcher(value);

        // matches() needs the whole value to fit the mask, so mask "[0-9]" rejects "12". The mask
        // is compiled on every call, and an invalid one throws PatternSyntaxException.
        if (matcher.matches() == false) {
            returnValue = false;
        } else {
            returnValue = true;
        }

        log.debug("Rückgabeparameter <- " + returnValue);

        return returnValue;
    }

    /**
     * Methode, um Zufallszahlen berechnen zu können
     * @param endwert &lt;int&gt; = obere Grenze des Bereichs
     * @return int zwischen 1 und endwert
     */
    public static int zufallszahl(final int endwert)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> endwert: " + endwert);

        int valueOut = 0;

        Random rand = new SecureRandom();

        // For a positive endwert, nextInt() % endwert lies between -(endwert - 1) and endwert - 1,
        // so its absolute value plus one is 1 to endwert. For 6 that gives 1 to 6. An endwert of 0
        // throws ArithmeticException from the remainder.
        valueOut = Math.abs(rand.nextInt() % endwert) + 1;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode, um Zufallswert berechnen zu können
     * @param minAnzahl &lt;int&gt; =  Mindestanzahl der zur generierenden Zeichen
     * @param maxAnzahl &lt;int&gt; = Maximumanzahl der zur generierenden Zeichen
     * @param gueltigeZeichen &lt;String&gt;  = regex-String der nur Zeichen, die untersucht werden sollen
     * @return String
     */
    public static String zufallswert(final int minAnzahl, final int maxAnzahl, final String gueltigeZeichen) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> minAnzahl: " + minAnzahl);
        log.debug("Methodenparameter -> maxAnzahl: " + maxAnzahl);
        log.debug("Methodenparameter -> gueltigeZeichen: " + gueltigeZeichen);

        if (isEmpty(gueltigeZeichen)) {
            log.warn("Methodenparameter gueltigeZeichen (" + gueltigeZeichen + ") nicht korrekt");
            throw new ParameterException("Methodenparameter gueltigeZeichen (" + gueltigeZeichen + ") nicht korrekt");
        }

        String valueOut = "";

        int erzeugeAnzahl = 0;
        char erzeugeZeichen = (char) 0;
        char erzeugeZeichenkette[];

        while ((isEmpty(valueOut)) || (valueOut.length() < minAnzahl) || (valueOut.length() > maxAnzahl)) {
            valueOut = "";
            // The length is drawn from zufallszahl(maxAnzahl - 1), i.e. 1 to maxAnzahl - 1, until
            // it reaches minAnzahl. (8, 12) thus yields 8 to 11 characters. The draw can only
            // finish when 1 <= minAnzahl < maxAnzahl.
            while (erzeugeAnzahl < minAnzahl) {
                erzeugeAnzahl = zufallszahl((maxAnzahl - 1));
            }
            erzeugeZeichenkette = new char[erzeugeAnzahl];
            for (int i = 0; i < erzeugeAnzahl; i++) {
                erzeugeZeichen = (char) 0;
                // Candidates are the codes 1 to 255, each tested alone against gueltigeZeichen.
                // The pattern must therefore match a single character, e.g. "[A-Za-z0-9]", and at
                // least one code in that range. The zero test only covers the starting value,
                // because zufallszahl never returns 0.
                while ((erzeugeZeichen == 0) || (checkRegExpr(String.valueOf(erzeugeZeichen), gueltigeZeichen) == false)) {
                    erzeugeZeichen = (char) zufallszahl(255);
                }
                erzeugeZeichenkette[i] = erzeugeZeichen;
            }
            valueOut = String.valueOf(erzeugeZeichenkette);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode, um ein Passwort zufaellig zu generieren
     * @param minAnzahl &lt;int&gt; =  Mindestanzahl der zur generierenden Zeichen
     * @param maxAnzahl &lt;int&gt; = Maximumanzahl der zur generierenden Zeichen
     * @param gueltigeZeichen &lt;String&gt;  = regex-String der nur Zeichen, die untersucht werden sollen
     * @return String
     */
    public static String generatePasswort(final int minAnzahl, final int maxAnzahl, final String gueltigeZeichen) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> minAnzahl: " + minAnzahl);
        log.debug("Methodenparameter -> maxAnzahl: " + maxAnzahl);
        log.debug("Methodenparameter -> gueltigeZeichen: " + gueltigeZeichen);

        if (isEmpty(gueltigeZeichen)) {
            log.warn("Methodenparameter gueltigeZeichen (" + gueltigeZeichen + ") nicht korrekt");
            throw new ParameterException("Methodenparameter gueltigeZeichen (" + gueltigeZeichen + ") nicht korrekt");
        }

        String valueOut = "";

        int erzeugeAnzahl = 0;
        char erzeugeZeichen = (char) 0;
        char erzeugeZeichenkette[];

        while ((isEmpty(valueOut)) || (valueOut.length() < minAnzahl) || (valueOut.length() > maxAnzahl)) {
            valueOut = "";
            // Same length rule as zufallswert: lengths come from 1 to maxAnzahl - 1 and are
            // redrawn until they reach minAnzahl.
            while (erzeugeAnzahl < minAnzahl) {
                erzeugeAnzahl = zufallszahl((maxAnzahl - 1));
            }
            erzeugeZeichenkette = new char[erzeugeAnzahl];
            for (int i = 0; i < erzeugeAnzahl; i++) {
                erzeugeZeichen = (char) 0;
                // Same character rule as zufallswert: codes 1 to 255, each checked alone against
                // gueltigeZeichen.
                while ((erzeugeZeichen == 0) || (checkRegExpr(String.valueOf(erzeugeZeichen), gueltigeZeichen) == false)) {
                    erzeugeZeichen = (char) zufallszahl(255);
                }
                erzeugeZeichenkette[i] = erzeugeZeichen;
            }
            valueOut = String.valueOf(erzeugeZeichenkette);
        }

        // Unlike zufallswert, the generated value is returned without a debug line that would
        // contain it.
        return valueOut;
    }

    /**
     * Methode, um RequestId berechnen zu können
     * @param basicId &lt;String&gt; = BasicId
     * @return String
     */
    public static String generateRequestId(final String basicId)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> basicId: " + basicId);

        String valueOut = null;

        // The id is the hex hash of basicId followed by the current millisecond count, so basicId
        // itself never appears in it. Calls with the same basicId in the same millisecond produce
        // equal ids.
        valueOut = Integer.toHexString(String.valueOf(basicId).hashCode()) + new Long(System.currentTimeMillis()).toString();

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um aus einer Exception einen String mit Meldung und Stacktrace zu generieren.
     * @param exc &lt;Throwable&gt; = Exception
     * @return &lt;String&gt; = Rückgabestring.
     */
    public static String getExceptionString(final Throwable exc)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> exc: " + exc);

        String valueOut = null;

        if (exc == null) {
            log.warn("Methodenparameter exc (" + exc + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        String exception = null;
        String stackTrace = null;
        String msgException = null;

        exception = "Exception: \n" + exc.getClass().getName();
        // For a HibernateException with messages from getMessages, the non-blank ones are joined
        // by line breaks; otherwise getMessage is used. Only the frames of exc itself are listed,
        // not those of its causes.
        if (exc instanceof HibernateException && ((HibernateException) exc).getMessages() != null && ((HibernateException) exc).getMessages().length > 0) {
            msgException = "";
            for (int i = 0; i < ((HibernateException) exc).getMessages().length; i++) {
                if (isNotEmpty(((HibernateException) exc).getMessages()[i])) {
                    if (isNotEmpty(msgException)) {
                        msgException += "\n";
                    }
                    msgException += ((HibernateException) exc).getMessages()[i];
                }
            }
        } else {
            msgException = exc.getMessage();
        }
        if (isNotEmpty(msgException)) {
            exception += ": \"" + msgException + "\"";
        }


        stackTrace = "Stacktrace: \n";
        if (exc.getStackTrace() != null) {
            for (int i = 0; i < exc.getStackTrace().length; i++) {
                stackTrace += exc.getStackTrace()[i].toString() + "\n";
            }
        }
        // Layout: "Exception: \n", the class name, then ": \"message\"" when a message exists,
        // then "\nStacktrace: \n" and one frame per line.
        valueOut = exception + "\n" + stackTrace;

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Ersetzt HTML-Sonderzeichen durch ihre Entities.
     * @param sourceString &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = Rückgabestring.
     */
    public static String replaceForHTML(final String sourceString)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> sourceString: " + sourceString);

        String valueOut = null;

        // Blank text gives null, so whitespace-only input does not come back as its spaces.
        if (isEmpty(sourceString)) {
            log.warn("Methodenparameter sourceString (" + sourceString + ") nicht korrekt");
            valueOut = null;
            log.debug("Rückgabeparameter <- " + valueOut);

            return valueOut;
        }

        valueOut = sourceString;


        // "&" is escaped first on purpose. Every later step inserts an entity that starts with
        // "&". If this step ran after them, "<" would end up as "&amp;lt;" instead of "&lt;".
        valueOut = replaceAll(valueOut, "&", "&amp;");
        valueOut = replaceAll(valueOut, ">", "&gt;");
        valueOut = replaceAll(valueOut, "<", "&lt;");
        valueOut = replaceAll(valueOut, "\"", "&quot;");
        valueOut = replaceAll(valueOut, "'", "&#039;");
        valueOut = replaceAll(valueOut, "\\", "&#092;");

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Hilfsmethode, um einen double-Wert in einen BigDecimal umzuwandeln.
     * @param value &lt;double&gt; = Wert, der umgewandelt werden soll
     * @return &lt;BigDecimal&gt; = umgewandelter Wert.
     */
    public static BigDecimal convertDoubleToBigDecimal(final double value) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);

        BigDecimal valueOut = null;
        String tempValue = null;

        tempValue = String.valueOf(value);

        if (isNotEmpty(tempValue)) {
            // Going through String.valueOf keeps the short decimal form, so 0.1 becomes 0.1 rather
            // than the long exact binary expansion. NaN and the infinities throw
            // NumberFormatException.
            valueOut = new BigDecimal(tempValue);
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Ersetzt Umlaute, Sonderzeichen und Leerzeichen in einem Dateinamen.
     * @param fileName &lt;String&gt; = Wert, der geprueft werden soll
     * @return &lt;String&gt; = maskierter String
     */
    public static String maskFilename(final String fileName) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> fileName: " + fileName);

        if (isEmpty(fileName)) {
            log.warn("Methodenparameter fileName (" + fileName + ") nicht korrekt");
            throw new ParameterException("Methodenparameter fileName (" + fileName + ") nicht korrekt");
        }

        String valueOut = fileName;

        // Ersatzzeichen:
        valueOut = replaceAll(valueOut, "ä", "ae");
        valueOut = replaceAll(valueOut, "ö", "oe");
        valueOut = replaceAll(valueOut, "ü", "ue");
        valueOut = replaceAll(valueOut, "Ä", "Ae");
        valueOut = replaceAll(valueOut, "Ö", "Oe");
        valueOut = replaceAll(valueOut, "Ü", "Ue");
        valueOut = replaceAll(valueOut, "ß", "ss");

        // Ersatzsozialzeichen:
        for (int i = 0; i < valueOut.length(); i++) {
            // Only code points above 128 are caught. Each such character is replaced everywhere by
            // a single "_", which keeps the length and so the loop index valid. The umlaut steps
            // above must run first, or "ä" would become "_" instead of "ae": "Größe Ä.pdf" gives
            // "Groesse_Ae.pdf".
            if (((int) valueOut.charAt(i)) > 128) {
                valueOut = valueOut.replaceAll(String.valueOf(valueOut.charAt(i)), "_");
            }
        }

        // Only plain spaces are replaced. Tabs and ASCII characters such as '/' or ':' pass
        // through unchanged.
        valueOut = valueOut.replaceAll(" ", "_");

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode, die die uebergebene Datei-Endung prüft.
     * @param fileName &lt;String&gt; = Datei-Name, der auf seinen Datei-Typ geprueft werden soll
     * @param correctSuffix &lt;String[]&gt;{} = Datei-Endung, die geprueft wird.
     * @return &lt;boolean&gt;
     */
    public static boolean isCorrectFileSuffix(final String fileName, final String[] correctSuffix)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> fileName: " + fileName);
        log.debug("Methodenparameter -> correctSuffix: " + correctSuffix);

        boolean returnValue = false;

        if (isEmpty(fileName) || correctSuffix == null) {
            log.warn("Methodenparameter fileName (" + fileName + ") oder correctSuffix (" + correctSuffix + ")  nicht korrekt");
            returnValue = false;
            log.debug("Rückgabeparameter <- " + returnValue);

            return returnValue;
        }

        for (int i = 0; i < correctSuffix.length; i++) {
            if (isNotEmpty(correctSuffix[i])) {
                if (fileName.length() >= correctSuffix[i].length()) {
                    // Case-insensitive end match with no check for a dot. {"pdf"} accepts
                    // "Report.PDF" and also "xpdf", so include the dot in the suffix to require
                    // it. Blank suffix entries are skipped.
                    if (fileName.substring(fileName.length() - correctSuffix[i].length(), fileName.length()).equalsIgnoreCase(correctSuffix[i])) {
                        returnValue = true;
                    }
                }
            }
        }

        log.debug("Rückgabeparameter <- " + returnValue);

        return returnValue;
    }

    /**
     * Methode um das Programm zeitmäßig anzuhalten
     * @param waitingTime &lt;long&gt; = Wartezeit
     */
    public synchronized void waiting(final long waitingTime) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> waitingTime: " + waitingTime);

        try {
            // wait releases the monitor taken by synchronized and returns early on notify for this
            // instance. A waitingTime of 0 waits until notified. If wait throws, the full time is
            // slept instead, and a negative time makes that sleep throw as well.
            this.wait(waitingTime);
        } catch (Exception e) {
            Thread.sleep(waitingTime);
        }

        log.debug("Methodenende");
    }

    /**
     * Methode um BigDecimal zu teilen
     * @param dividend &lt;BigDecimal&gt; = dividend
     * @param divisor &lt;BigDecimal&gt; = divisor
     * @return &lt;BigDecimal&gt; = Quotient
     */
    public static BigDecimal divideBigDecimal(BigDecimal dividend, final BigDecimal divisor) throws Exception
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> dividend: " + dividend);
        log.debug("Methodenparameter -> divisor: " + divisor);


        if (divisor == null) {
            log.warn("Methodenparameter divisor (" + divisor + ") nicht korrekt");
            throw new ParameterException("Methodenparameter divisor (" + divisor + ") nicht korrekt");
        }

        BigDecimal valueOut = null;

        if (dividend == null) {
            // A null dividend counts as zero, so (null, 5) returns 0.
            dividend = new BigDecimal(0);
        }

        try {
            // An exact divide throws ArithmeticException when the quotient has no finite decimal
            // expansion. 1 / 4 gives 0.25 exactly, while 1 / 3 goes on to the next step.
            valueOut = dividend.divide(divisor);
        } catch (Exception ex) {
            try {
                // DECIMAL128 keeps 34 significant digits, rounded half-even, so 1 / 3 becomes
                // 0.333… with 34 threes.
                valueOut = dividend.divide(divisor, MathContext.DECIMAL128);
            } catch (Exception exc) {
                // Reached only when both BigDecimal divisions throw, which includes a zero
                // divisor. The double quotient is then Infinity or NaN, and
                // convertDoubleToBigDecimal ends with a NumberFormatException.
                valueOut = convertDoubleToBigDecimal(dividend.doubleValue() / divisor.doubleValue());
            }
        }

        log.debug("Rückgabeparameter <- " + valueOut);

        return valueOut;
    }

    /**
     * Methode um String in ein String-Array zu konvertieren
     * @param val &lt;String&gt; = val
     * @param separator &lt;String&gt; = Trennzeichen
     * @return &lt;String[]&gt; = String-Array
     */
    public static String[] stringToArray(final String val, final String separator)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> val: " + val);
        log.debug("Methodenparameter -> separator: " + separator);

        String list[] = null;

        if (isNotEmpty(val)) {
            if (isNotEmpty(separator)) {
                // separator is placed into a regular expression unquoted, so '.', '|' or '+' act
                // as regex syntax rather than as literal characters. Spaces around each separator
                // are absorbed, but leading and trailing spaces of the whole string stay: " a , b
                // " gives [" a", "b "]. String.split drops trailing empty fields, so "a,b,," gives
                // two elements.
                list = val.split("[ ]*" + separator + "[ ]*");
            } else {
                // A blank separator falls back to a comma with the same space handling.
                list = val.split("[ ]*,[ ]*");
            }
        } else {
            list = null;
        }

        log.debug("Rückgabeparameter <- " + list);

        return list;
    }

    /**
     * Methode um zu prüfen, ob im String-Array die Wert enthalten ist
     * @param value &lt;String&gt; = Wert, der gesucht werden soll
     * @param values &lt;String[]&gt; = Wertebereich, in dem gesucht werden soll
     *
     * @return &lt;boolean&gt;
     *
     */
    public static boolean isListValue(final String value, final String[] values)
    {
        log.debug("Methodenbeginn");
        log.debug("Methodenparameter -> value: " + value);
        log.debug("Methodenparameter -> values: " + values);

        boolean returnValue = false;

        if (isEmpty(value) || values == null) {
            log.warn("Methodenparameter value (" + value + ") oder values (" + values + ") nicht korrekt");
            returnValue = false;
            log.debug("Rückgabeparameter <- " + returnValue);

            return returnValue;
        }

        for (int i = 0; i < values.length; i++) {
            // Exact, case-sensitive and untrimmed, unlike valuesEqual: ("a", {"A"}) is false and
            // ("a", {" a"}) is false.
            if (isNotEmpty(values[i]) && value.equals(values[i])) {
                returnValue = true;
                break;
            }
        }

        log.debug("Rückgabeparameter <- " + returnValue);

        return returnValue;
    }

    /**
     * Prueft, ob der String (exakt) im Array enthalten ist.
     * @param list Array, in dem gesucht wird
     * @param string gesuchter String
     * @return true, wenn enthalten
     */
    public static boolean contains(final String[] list, final String string) {
        boolean result = false;

        // A null string gives false without reading list. Otherwise list must not be null, and
        // null elements never match.
        if (string != null) {
            for (String element : list) {
                if (string.equals(element)) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    public static String getCommaSeparatedString(String[] strings) {
        boolean isFirst = true;

        StringBuilder sb = new StringBuilder();

        // strings must not be null. null elements appear as "null", and an empty array gives "".
        for (String string : strings) {
            if (!isFirst) {
                sb.append(", ");
            }

            sb.append(string);
            isFirst = false;
        }

        return sb.toString();
    }

    private static String getValidFileName(String fileName) {
        // Runs of characters other than letters, digits, '.', '-' and '_' collapse into a single
        // '_', so "a b&c.pdf" gives "a_b_c.pdf" and "x &y" gives "x_y".
        return fileName.replaceAll("[^a-zA-Z0-9\\.\\-_]+", "_");
    }

    public static String getExportFileName(String modul, String typ, String nr, String extension) throws Exception {
        // modul is not checked and must not be null. It is sanitized together with the rest of the
        // name.
        StringBuilder sb = new StringBuilder(modul).append("-");

        // StringUtils.isNotEmpty rejects only null and "", unlike isNotEmpty in this class. A typ
        // of " " is therefore kept and later turned into "_".
        if (StringUtils.isNotEmpty(typ)) {
            sb.append(typ).append("-");
        }

        if (StringUtils.isNotEmpty(nr)) {
            sb.append(nr).append("-");
        }

        // The name has second resolution, so two exports with equal modul, typ and nr in the same
        // second get the same name. ("Bericht", "A", "42", "pdf") gives "Bericht-A-42-" followed
        // by the yyyyMMdd-HHmmss stamp and ".pdf".
        sb.append(datetoStringformat(new Date(), "yyyyMMdd-HHmmss")).append(".").append(extension);

        return getValidFileName(sb.toString());
    }

    public static boolean isEqual(Object o1, Object o2) {
        // Two nulls are equal. Otherwise o1.equals decides, so (null, x) is false for any non-null
        // x.
        return (o1 == o2) || (o1 != null && o1.equals(o2));
    }
}
