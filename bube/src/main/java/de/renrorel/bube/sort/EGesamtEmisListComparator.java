/*
 * Sorts EGesamtEmisListObject rows by one of seven column keys, in the same steps as the other
 * list comparators. The direction is normalized on each call, and the key is validated against
 * SORTCOLS through checkDBSort. The operands are swapped for descending order, and a
 * BasicFunktionBean helper is chosen by column type. Unlike its siblings it has no intkey column,
 * so key "1" compares getStoffnr.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EGesamtEmisListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator zur Sortierung von Spalten der Datenbank in der
 * EGesamtEmisListObject.
 * 
 */
public class EGesamtEmisListComparator implements Comparator, Serializable {

  private static final long serialVersionUID = -441574218629160891L;
  private static final Logger log = Logger
      .getLogger(EGesamtEmisListComparator.class);
  /**
   * Keys "4", "5" and "7" compare BigDecimal sums, and the rest compare strings. A key needs both
   * an entry here and a branch in compare.
   */
  public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7" };

  private String column = null;
  /**
   * Compare may rewrite this field with "ASC", so the change persists across calls.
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
  public EGesamtEmisListComparator(String column, String direction) {
    this.column = column;
    this.direction = direction;
  }

  /**
   * Methode zum Vergleichen zweier Objekte
   */
  public int compare(Object obj1, Object obj2) {
    // An empty or unknown direction is stored back as "ASC", including values that differ only in
    // case.
    if (BasicFunktionBean.isEmpty(direction)
        || !("ASC".equals(direction) || "DESC".equals(direction))) {
      direction = "ASC";
    }
    int valueOut = 0;
    Object tmpObj1 = null;
    Object tmpObj2 = null;

    try {
      // If the key is rejected or the check throws, 0 is returned, so all rows compare equal and a
      // stable sort leaves them in place.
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

    // For "DESC" the operands are swapped, so comparing A to B runs the helper on (B, A).
    if ("ASC".equals(direction)) {
      tmpObj1 = obj1;
      tmpObj2 = obj2;
    } else {
      tmpObj1 = obj2;
      tmpObj2 = obj1;
    }

    // Both arguments must be EGesamtEmisListObject, or the casts throw ClassCastException.
    if (BasicFunktionBean.isNotEmpty(column)) {
      if ("1".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EGesamtEmisListObject) tmpObj1).getStoffnr(),
            ((EGesamtEmisListObject) tmpObj2).getStoffnr());
      else if ("2".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EGesamtEmisListObject) tmpObj1).getStoffnrktext(),
            ((EGesamtEmisListObject) tmpObj2).getStoffnrktext());
      else if ("3".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EGesamtEmisListObject) tmpObj1).getAggrnr(),
            ((EGesamtEmisListObject) tmpObj2).getAggrnr());
      else if ("4".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EGesamtEmisListObject) tmpObj1).getSummeMstrom(),
            ((EGesamtEmisListObject) tmpObj2).getSummeMstrom());
      else if ("5".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EGesamtEmisListObject) tmpObj1).getSummeGesamt(),
            ((EGesamtEmisListObject) tmpObj2).getSummeGesamt());
      else if ("6".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EGesamtEmisListObject) tmpObj1).getErmartkm(),
            ((EGesamtEmisListObject) tmpObj2).getErmartkm());
      else if ("7".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EGesamtEmisListObject) tmpObj1).getSummeGesamtletzteabgabe(),
            ((EGesamtEmisListObject) tmpObj2).getSummeGesamtletzteabgabe());
    }

    // This line is also reached when no branch matches a checked key, and then returns 0.
    log.debug("Rückgabeparameter <- " + valueOut);
    return valueOut;
  }
}
