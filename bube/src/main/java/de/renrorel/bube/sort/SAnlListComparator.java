package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.SAnlListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Klasse für das Sortieren von Objekten der Klasse SAnlListObject
 */
public class SAnlListComparator implements Comparator, Serializable {

	private static final long serialVersionUID = 7156630753352371811L;
	private final static Logger log = Logger.getLogger(SAnlListComparator.class);
	
	/**
	 * Accepted column values, checked before each comparison. Adding a value here without a
	 * matching branch below yields 0 for every pair.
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
	public SAnlListComparator(String column, String direction) {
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
		
		// Overwrites the field on each call. Anything but exactly "ASC" or "DESC", including
		// lowercase, becomes "ASC" permanently.
		if (BasicFunktionBean.isEmpty(direction) || (!"ASC".equals(direction) && !"DESC".equals(direction)))
			direction = "ASC";

		/*
		 * Initialisieren des Rückgabeparameters
		 */
		int valueOut = 0;

		try {
			// An invalid column, or an exception from the check, gives 0 for all pairs, so a
			// stable sort leaves the list as it was.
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

		// Swapping the operands reverses the order for "DESC" without negating the result, so the
		// branches below stay ascending.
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
			// Both arguments must be SAnlListObject, otherwise a ClassCastException is thrown
			// here. Column 1 compares as long, column 9 as BigDecimal, and the rest as lowercased
			// text.
			if ("1".equals(column))
				valueOut = BasicFunktionBean.compareLongValue(((SAnlListObject) tmpObj1).getIntkey(), ((SAnlListObject) tmpObj2).getIntkey());
			else if ("2".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getAnlnr(), ((SAnlListObject) tmpObj2).getAnlnr());
			else if ("3".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getAnlbez(), ((SAnlListObject) tmpObj2).getAnlbez());
			else if ("4".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getNr4bv(), ((SAnlListObject) tmpObj2).getNr4bv());
			else if ("5".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getNrivu(), ((SAnlListObject) tmpObj2).getNrivu());
			else if ("6".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getNrprtr(), ((SAnlListObject) tmpObj2).getNrprtr());
			else if ("7".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getU11bv(), ((SAnlListObject) tmpObj2).getU11bv());
			else if ("8".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getU13bv(), ((SAnlListObject) tmpObj2).getU13bv());
			else if ("9".equals(column))
				valueOut = BasicFunktionBean.compareBigDecimalValue(((SAnlListObject) tmpObj1).getLeistung(), ((SAnlListObject) tmpObj2).getLeistung());
			else if ("10".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getLeistein(), ((SAnlListObject) tmpObj2).getLeistein());
			else if ("11".equals(column))
				valueOut = BasicFunktionBean.compareLowerCase(((SAnlListObject) tmpObj1).getLeistbez(), ((SAnlListObject) tmpObj2).getLeistbez());
		}

		// Logged on every comparison, not once per sort.
		log.debug("Rückgabeparameter <- " + valueOut);
		return valueOut;
	}

}
