package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SQueListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Klasse für das Sortieren von Objekten der Klasse SQueListObject
 */
public class SQueListComparator implements Comparator, Serializable {
	
	private static final long serialVersionUID = 8121937490424231100L;
	private final static Logger log = Logger.getLogger(SQueListComparator.class);
	
	/**
	 * Accepted column values, checked before each comparison. A listed value without a branch
	 * below compares every pair as equal.
	 */
	public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };

	private String column = null;
	private String direction = null;

	/**
	 * Konstruktor
	 * 
	 * @param column
	 *            Sortierspalte
	 * @param direction
	 *            Sortierreihenfolge (ASC | DESC)
	 */
	public SQueListComparator(String column, String direction) {
		this.column = column;
		this.direction = direction;
	}

	/**
	 * Methode, die vom Comparator verwendet wird.<br>
	 * <br>
	 * Es wird verglichen, ob das zweite Objekt, bezogen auf den Index des
	 * Objektes in der Sortierspalte, kleiner als, größer als oder gleich dem
	 * ersten Objekt ist.
	 * 
	 * @param obj1
	 *            Erstes Objekt für den Vergleich
	 * @param obj2
	 *            Zweites Objekt für den Vergleich
	 * @return Ganzzahlwert, der besagt, ob das zweite Objekt, bezogen auf den
	 *         Index des Objektes in der Sortierspalte, "kleiner als",
	 *         "größer als" oder "gleich" dem ersten Objekt ist
	 */
	public int compare(Object obj1, Object obj2) {
		/*
		 * Objekte, die sortiert werden sollen
		 */
		Object tmpObj1, tmpObj2;
		tmpObj1 = tmpObj2 = null;
		/* Temporärer Wert */
		String tmpValue = null;
		/* Wert für Objekt 1 */
		String valueObj1 = null;
		/* Wert für Objekt 2 */
		String valueObj2 = null;
		
		// Rewrites the field on each call. Anything other than exactly "ASC" or "DESC", including
		// lowercase, becomes "ASC".
		if (BasicFunktionBean.isEmpty(direction) || (!"ASC".equals(direction) && !"DESC".equals(direction)))
			direction = "ASC";

		/*
		 * Initialisieren des Rückgabeparameters
		 */
		int valueOut = 0;

		try {
			// An invalid column, or an exception in the check, always yields 0, so a stable sort
			// leaves the order untouched.
			if (!SQLBasicFunktionBean.checkDBSort(SORTCOLS, column)) {
				log.warn("Parameter column (" + column + ") nicht korrekt");
				log.debug("Rückgabeparameter <- " + valueOut);
				return valueOut;
			}
		} catch (Exception ex) {
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}

		// "DESC" swaps the operands instead of negating the result, so every branch below is
		// written for ascending order.
		if ("ASC".equals(direction)) {
			tmpObj1 = obj1;
			tmpObj2 = obj2;
		} else {
			tmpObj1 = obj2;
			tmpObj2 = obj1;
		}

		/*
		 * Vergleicht die Objekte anhand der Sortierspalte.
		 */
		if (BasicFunktionBean.isNotEmpty(column)) {
			// Both arguments must be SQueListObject, otherwise a ClassCastException is thrown.
			// Column 1 compares as long, columns 4 and 5 as int, columns 6 and 7 as BigDecimal,
			// and columns 2, 3 and 8 as lowercased text.
			if ("1".equals(column))
				valueOut = BasicFunktionBean.compareLongValue(((SQueListObject) tmpObj1).getIntkey(), ((SQueListObject) tmpObj2).getIntkey());
			else if ("2".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SQueListObject) tmpObj1).getQuellnr(), ((SQueListObject) tmpObj2).getQuellnr());
			else if ("3".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SQueListObject) tmpObj1).getQuellbez(), ((SQueListObject) tmpObj2).getQuellbez());
			else if ("4".equals(column))
				valueOut = BasicFunktionBean.compareIntValue(((SQueListObject) tmpObj1).getRechts(), ((SQueListObject) tmpObj2).getRechts());
			else if ("5".equals(column))
				valueOut = BasicFunktionBean.compareIntValue(((SQueListObject) tmpObj1).getHoch(), ((SQueListObject) tmpObj2).getHoch());
			else if ("6".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((SQueListObject) tmpObj1).getFlaeche(), ((SQueListObject) tmpObj2).getFlaeche());
			else if ("7".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((SQueListObject) tmpObj1).getGeomhoeh(), ((SQueListObject) tmpObj2).getGeomhoeh());
			else if ("8".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SQueListObject) tmpObj1).getRefanl(), ((SQueListObject) tmpObj2).getRefanl());
			else if ("9".equals(column)) {
				/* Quellnummer links mit Nullen auf 12 Stellen aufgefüllt vergleichen */
				tmpValue = "000000000000" + BasicFunktionBean.changeStringEmpty(((SQueListObject) tmpObj1).getQuellnr());
				// Example: "9" and "10" become "000000000009" and "000000000010", so 9 sorts
				// before 10. Column 2 compares the same field as plain text and puts "10" first. A
				// value longer than 12 characters keeps only its last 12, so anything before them
				// is ignored.
				valueObj1 = tmpValue.substring(tmpValue.length() - 12, tmpValue.length());
				tmpValue = "000000000000" + BasicFunktionBean.changeStringEmpty(((SQueListObject) tmpObj2).getQuellnr());
				valueObj2 = tmpValue.substring(tmpValue.length() - 12, tmpValue.length());
				// Still a text comparison, so non-digit characters in the number sort by character
				// and not by value.
				valueOut = BasicFunktionBean.compareLowerCase(valueObj1, valueObj2);
			}
		}

		// Logged on every comparison.
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

}
