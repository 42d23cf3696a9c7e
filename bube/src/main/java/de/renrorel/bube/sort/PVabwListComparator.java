package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PVabwListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Klasse für das Sortieren von Objekten der Klasse PVabwListObject
 */
public class PVabwListComparator implements Comparator, Serializable {

	private static final long serialVersionUID = -2901299969453347122L;
	private final static Logger log = Logger.getLogger(PVabwListComparator.class);
	
	/**
	 * Accepted values for column, checked on every comparison. Each entry needs a matching branch
	 * below, or that column compares every pair as equal.
	 */
	public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12" };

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
	public PVabwListComparator(String column, String direction) {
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
		
		// Runs on every call and overwrites the field. Anything other than exactly "ASC" or
		// "DESC", including lowercase, is kept from then on as "ASC".
		if (BasicFunktionBean.isEmpty(direction) || (!"ASC".equals(direction) && !"DESC".equals(direction)))
			direction = "ASC";

		/*
		 * Initialisieren des Rückgabeparameters
		 */
		int valueOut = 0;

		try {
			// An unknown column, or a failing check, returns 0 for every pair. A stable sort such
			// as Collections.sort then leaves the input order unchanged.
			if (!SQLBasicFunktionBean.checkDBSort(SORTCOLS, column)) {
				log.warn("Parameter column (" + column + ") nicht korrekt");
				log.debug("Rückgabeparameter <- " + valueOut);
				return valueOut;
			}
		} catch (Exception ex) {
			// Exceptions are logged and swallowed here, so the sort itself never fails because of
			// this check.
			log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
			log.debug("Rückgabeparameter <- " + valueOut);
			return valueOut;
		}

		// For descending order the operands are swapped rather than the result negated, so each
		// branch below is written for ascending order only.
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
			// Both arguments must be PVabwListObject, because only the column was validated and
			// another type throws ClassCastException. Column 1 compares as long, columns 3 and 10
			// to 12 as BigDecimal, and the rest as lowercased text.
			if ("1".equals(column))
				valueOut = BasicFunktionBean.compareLongValue(((PVabwListObject) tmpObj1).getIntkey(), ((PVabwListObject) tmpObj2).getIntkey());
			else if ("2".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((PVabwListObject) tmpObj1).getStoffnr(), ((PVabwListObject) tmpObj2).getStoffnr());
			else if ("3".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PVabwListObject) tmpObj1).getJfracht(), ((PVabwListObject) tmpObj2).getJfracht());
			else if ("4".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((PVabwListObject) tmpObj1).getBestim(), ((PVabwListObject) tmpObj2).getBestim());
			else if ("5".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((PVabwListObject) tmpObj1).getGeheim(), ((PVabwListObject) tmpObj2).getGeheim());
			else if ("6".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((PVabwListObject) tmpObj1).getStoffnrktext(), ((PVabwListObject) tmpObj2).getStoffnrktext());
			else if ("7".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((PVabwListObject) tmpObj1).getBestimktext(), ((PVabwListObject) tmpObj2).getBestimktext());
			else if ("8".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((PVabwListObject) tmpObj1).getBvcode(), ((PVabwListObject) tmpObj2).getBvcode());
			else if ("9".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((PVabwListObject) tmpObj1).getBvcodektext(), ((PVabwListObject) tmpObj2).getBvcodektext());
			else if ("10".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PVabwListObject) tmpObj1).getSchwellw(), ((PVabwListObject) tmpObj2).getSchwellw());
			else if ("11".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PVabwListObject) tmpObj1).getBamenge(), ((PVabwListObject) tmpObj2).getBamenge());
			else if ("12".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PVabwListObject) tmpObj1).getJfrachtvorjahr(), ((PVabwListObject) tmpObj2).getJfrachtvorjahr());
		}

		// Logged on every call, and a sort calls this many times per list.
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

}
