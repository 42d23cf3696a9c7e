/*
 * Sorts EEmisListObject rows by one of thirteen column keys, in the same steps as the sibling
 * comparators. The direction is normalized and stored, and the key is validated against SORTCOLS
 * through checkDBSort. The operands are then swapped for descending order, and a typed
 * BasicFunktionBean helper is applied to the column's getter. Numeric columns go through
 * compareLongValue or compareBigDecimalValue, and text columns through compareLowerCase.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EEmisListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator zur Sortierung von Spalten der Datenbank in der EEmisListObject.
 * 
 */
public class EEmisListComparator implements Comparator, Serializable {

  private static final long serialVersionUID = 8343868950670293138L;
  private static final Logger log = Logger.getLogger(EEmisListComparator.class);
  /**
   * Adding a column needs both an entry here and a branch in compare. Without the entry the key is
   * rejected; without the branch every pair compares as 0.
   */
  public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8",
      "9", "10", "11", "12", "13" };

  private String column = null;
  /**
   * Compare can rewrite this field, so its value persists across calls.
   */
  private String direction = null;

  /**
   * Konstruktor
   * 
   * @param column
   *          Spalten Nummer zur Sortierung
   * @param direction
   *          Sortierrichtung "ASC" = aufsteigend / "DESC" = absteigend
   */
  public EEmisListComparator(String column, String direction) {
    this.column = column;
    this.direction = direction;
  }

  /**
   * Methode zum Vergleichen zweier Objekte
   */
  public int compare(Object obj1, Object obj2) {
    // An empty or unknown direction becomes "ASC", and the field keeps that value for every later
    // call.
    if (BasicFunktionBean.isEmpty(direction)
        || !("ASC".equals(direction) || "DESC".equals(direction))) {
      direction = "ASC";
    }
    int valueOut = 0;
    Object tmpObj1 = null;
    Object tmpObj2 = null;

    try {
      // If the key is rejected or the check throws, 0 is returned, so every pair compares equal
      // and a stable sort leaves the order unchanged.
      if (SQLBasicFunktionBean.checkDBSort(SORTCOLS, column) == false) {
        log.warn("Parameter column (" + column + ") nicht korrekt");
        log.debug("Rückgabeparameter <- " + valueOut);
        return valueOut;
      }
    } catch (Exception ex) {
      log.error("Fehler: " + BasicFunktionBean.getExceptionString(ex));
      log.debug("Rückgabeparameter <- " + valueOut);
      return valueOut;
    }

    // For "DESC" the operands are swapped, which reverses the order for every helper without
    // negating its result.
    if ("ASC".equals(direction)) {
      tmpObj1 = obj1;
      tmpObj2 = obj2;
    } else {
      tmpObj1 = obj2;
      tmpObj2 = obj1;
    }

    // Each argument is cast to EEmisListObject, so a mixed list throws ClassCastException. Keys
    // "6", "7" and "10" to "12" compare BigDecimal values, "1" compares a long, and the rest
    // compare strings.
    if (BasicFunktionBean.isNotEmpty(column)) {
      if ("1".equals(column))
        valueOut = BasicFunktionBean.compareLongValue(((EEmisListObject) tmpObj1)
            .getIntkey(), ((EEmisListObject) tmpObj2).getIntkey());
      else if ("2".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEmisListObject) tmpObj1)
            .getStoffnr(), ((EEmisListObject) tmpObj2).getStoffnr());
      else if ("3".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEmisListObject) tmpObj1)
            .getStoffnrktext(), ((EEmisListObject) tmpObj2).getStoffnrktext());
      else if ("4".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEmisListObject) tmpObj1)
            .getAggrnr(), ((EEmisListObject) tmpObj2).getAggrnr());
      else if ("5".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEmisListObject) tmpObj1)
            .getAggrnrktext(), ((EEmisListObject) tmpObj2).getAggrnrktext());
      else if ("6".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(((EEmisListObject) tmpObj1)
            .getMstrom(), ((EEmisListObject) tmpObj2).getMstrom());
      else if ("7".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EEmisListObject) tmpObj1).getGesamt(), ((EEmisListObject) tmpObj2)
                .getGesamt());
      else if ("8".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEmisListObject) tmpObj1)
            .getErmartkm(), ((EEmisListObject) tmpObj2).getErmartkm());
      else if ("9".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEmisListObject) tmpObj1)
            .getErmartkmktext(), ((EEmisListObject) tmpObj2).getErmartkmktext());
      else if ("10".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EEmisListObject) tmpObj1).getPm10ant(), ((EEmisListObject) tmpObj2)
                .getPm10ant());
      else if ("11".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EEmisListObject) tmpObj1).getPm25ant(), ((EEmisListObject) tmpObj2)
                .getPm25ant());
      else if ("12".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EEmisListObject) tmpObj1).getGesamtletzteabgabe(),
            ((EEmisListObject) tmpObj2).getGesamtletzteabgabe());
      else if ("13".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEmisListObject) tmpObj1)
            .getZustand(), ((EEmisListObject) tmpObj2).getZustand());
    }

    // This line is also reached when a key passes the check but no branch matches, and then
    // returns 0.
    log.debug("Rückgabeparameter <- " + valueOut);
    return valueOut;
  }
}
