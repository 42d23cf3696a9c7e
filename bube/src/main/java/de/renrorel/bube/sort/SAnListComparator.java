package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SAnListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Klasse für das Sortieren von Objekten der Klasse SAnListObject
 */
public class SAnListComparator implements Comparator, Serializable {

	private static final long serialVersionUID = -4724129160271184603L;
	private final static Logger log = Logger.getLogger(SAnListComparator.class);
	
	/**
	 * Accepted values for column, checked on every comparison. A value listed here without a
	 * branch below makes every pair compare as equal.
	 */
	public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11" };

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
	public SAnListComparator(String column, String direction) {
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
		
		// The field is rewritten on each call. Any value other than exactly "ASC" or "DESC",
		// lowercase included, is stored as "ASC".
		if (BasicFunktionBean.isEmpty(direction) || (!"ASC".equals(direction) && !"DESC".equals(direction)))
			direction = "ASC";

		/*
		 * Initialisieren des Rückgabeparameters
		 */
		int valueOut = 0;

		try {
			// If the column is not accepted, or the check throws, the result is always 0, so a
			// stable sort keeps the original order.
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

		// Descending order swaps the operands instead of negating the result, which keeps every
		// branch in ascending form.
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
			// Both arguments must be SAnListObject, otherwise a ClassCastException is thrown here.
			// Column 1 compares as long, column 9 as BigDecimal, and all others as lowercased
			// text, so "A10" sorts before "a9".
			if ("1".equals(column))
				valueOut = BasicFunktionBean.compareLongValue(((SAnListObject) tmpObj1).getIntkey(), ((SAnListObject) tmpObj2).getIntkey());
			else if ("2".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getAnnr(), ((SAnListObject) tmpObj2).getAnnr());
			else if ("3".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getAnbez(), ((SAnListObject) tmpObj2).getAnbez());
			else if ("4".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getNr4bv(), ((SAnListObject) tmpObj2).getNr4bv());
			else if ("5".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getNrivu(), ((SAnListObject) tmpObj2).getNrivu());
			else if ("6".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getNrprtr(), ((SAnListObject) tmpObj2).getNrprtr());
			else if ("7".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getU11bv(), ((SAnListObject) tmpObj2).getU11bv());
			else if ("8".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getU13bv(), ((SAnListObject) tmpObj2).getU13bv());
			else if ("9".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((SAnListObject) tmpObj1).getLeistung(), ((SAnListObject) tmpObj2).getLeistung());
			else if ("10".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getLeistein(), ((SAnListObject) tmpObj2).getLeistein());
			else if ("11".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnListObject) tmpObj1).getLeistbez(), ((SAnListObject) tmpObj2).getLeistbez());
		}

		// Logged for every single comparison, so debug output grows with the number of comparisons
		// the sort makes.
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

}
