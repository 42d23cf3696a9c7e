package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SArbListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Klasse für das Sortieren von Objekten der Klasse SArbListObject
 */
public class SArbListComparator implements Comparator, Serializable {

	private static final long serialVersionUID = -6975207346151842657L;
	private final static Logger log = Logger.getLogger(SArbListComparator.class);
	
	/**
	 * Accepted column values, checked on every call. Each one needs a branch below, or all pairs
	 * compare as equal.
	 */
	public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8" };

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
	public SArbListComparator(String column, String direction) {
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
		
		// Rewrites the field on every call. Values other than exactly "ASC" or "DESC", including
		// lowercase, are stored as "ASC".
		if (BasicFunktionBean.isEmpty(direction) || (!"ASC".equals(direction) && !"DESC".equals(direction)))
			direction = "ASC";

		/*
		 * Initialisieren des Rückgabeparameters
		 */
		int valueOut = 0;

		try {
			// An invalid column, or a failing check, returns 0 for every pair, so a stable sort
			// keeps the input order.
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

		// For "DESC" the operands are swapped rather than the result negated, so the comparisons
		// below are always ascending.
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
			// Both arguments must be SArbListObject, otherwise a ClassCastException is thrown
			// here. Only column 1 compares as a number. Columns 2 to 8 compare as lowercased text,
			// so a value like "10" sorts before "9".
			if ("1".equals(column))
				valueOut = BasicFunktionBean.compareLongValue(((SArbListObject) tmpObj1).getIntkey(), ((SArbListObject) tmpObj2).getIntkey());
			else if ("2".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SArbListObject) tmpObj1).getAstnr(), ((SArbListObject) tmpObj2).getAstnr());
			else if ("3".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SArbListObject) tmpObj1).getName1(), ((SArbListObject) tmpObj2).getName1());
			else if ("4".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SArbListObject) tmpObj1).getName2(), ((SArbListObject) tmpObj2).getName2());
			else if ("5".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SArbListObject) tmpObj1).getPlzstr(), ((SArbListObject) tmpObj2).getPlzstr());
			else if ("6".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SArbListObject) tmpObj1).getOrt(), ((SArbListObject) tmpObj2).getOrt());
			else if ("7".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SArbListObject) tmpObj1).getStrasse(), ((SArbListObject) tmpObj2).getStrasse());
			else if ("8".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SArbListObject) tmpObj1).getNr(), ((SArbListObject) tmpObj2).getNr());
		}

		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

}
