/*
 * Sorts EBetrstListObject rows by one column chosen by a string key, for use as a Comparator. The
 * constructor only stores the column key and the direction. Each compare call first normalizes the
 * direction and checks the key against SORTCOLS through SQLBasicFunktionBean.checkDBSort. It then
 * swaps the operands for descending order and delegates to the BasicFunktionBean helper that
 * matches the column's type. A key that fails the check makes every comparison return 0.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EBetrstListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator zur Sortierung von Spalten der Datenbank in der EBetrstListObject.
 * 
 */
public class EBetrstListComparator implements Comparator, Serializable {

  private static final long serialVersionUID = 3102057786602139431L;
  private static final Logger log = Logger.getLogger(EBetrstListComparator.class);
  /**
   * Keys accepted by checkDBSort, each with a branch in compare: "1" compares getIntkey through
   * compareLongValue, and "2" to "10" compare string getters through compareLowerCase.
   */
  public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8", "9",
      "10" };

  private String column = null;
  /**
   * Compare may overwrite this field, so the value carries over from one call to the next.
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
  public EBetrstListComparator(String column, String direction) {
    this.column = column;
    this.direction = direction;
  }

  /**
   * Methode zum Vergleichen zweier Objekte
   */
  public int compare(Object obj1, Object obj2) {
    // Any value other than exactly "ASC" or "DESC", such as lower-case "desc", is replaced by
    // "ASC" in the field itself, so every later call also sees "ASC".
    if (BasicFunktionBean.isEmpty(direction)
        || !("ASC".equals(direction) || "DESC".equals(direction))) {
      direction = "ASC";
    }
    int valueOut = 0;
    Object tmpObj1 = null;
    Object tmpObj2 = null;

    try {
      // If the key is rejected or the check throws, the method returns 0 for every pair. All rows
      // then count as equal, and a stable sort keeps the input order.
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

    // Descending order comes from swapping the operands, not from negating the result. With
    // "DESC", comparing A to B runs the helper on (B, A).
    if ("ASC".equals(direction)) {
      tmpObj1 = obj1;
      tmpObj2 = obj2;
    } else {
      tmpObj1 = obj2;
      tmpObj2 = obj1;
    }

    // Both arguments must be EBetrstListObject, or the casts throw ClassCastException. A key that
    // passes the check but matches no branch leaves valueOut at 0.
    if (BasicFunktionBean.isNotEmpty(column)) {
      if ("1".equals(column))
        valueOut = BasicFunktionBean.compareLongValue(
            ((EBetrstListObject) tmpObj1).getIntkey(), ((EBetrstListObject) tmpObj2)
                .getIntkey());
      else if ("2".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EBetrstListObject) tmpObj1).getBehnr(), ((EBetrstListObject) tmpObj2)
                .getBehnr());
      else if ("3".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EBetrstListObject) tmpObj1).getAstnr(), ((EBetrstListObject) tmpObj2)
                .getAstnr());
      else if ("4".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EBetrstListObject) tmpObj1).getName1(), ((EBetrstListObject) tmpObj2)
                .getName1());
      else if ("5".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EBetrstListObject) tmpObj1).getName2(), ((EBetrstListObject) tmpObj2)
                .getName2());
      else if ("6".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EBetrstListObject) tmpObj1).getPlzstr(), ((EBetrstListObject) tmpObj2)
                .getPlzstr());
      else if ("7".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EBetrstListObject) tmpObj1)
            .getOrt(), ((EBetrstListObject) tmpObj2).getOrt());
      else if ("8".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(
            ((EBetrstListObject) tmpObj1).getStrasse(), ((EBetrstListObject) tmpObj2)
                .getStrasse());
      else if ("9".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EBetrstListObject) tmpObj1)
            .getNr(), ((EBetrstListObject) tmpObj2).getNr());
      else if ("10".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EBetrstListObject) tmpObj1)
            .getGeheimktext(), ((EBetrstListObject) tmpObj2).getGeheimktext());
    }

    log.debug("Rückgabeparameter <- " + valueOut);
    return valueOut;
  }
}
