/*
 * Sorts EEvListObject rows by one of eighteen column keys, in the same steps as the sibling
 * comparators. The direction is normalized and stored, the key is validated against SORTCOLS
 * through checkDBSort, and the operands are swapped for descending order. A typed
 * BasicFunktionBean helper is then applied to the column's getter. Keys "17" and "18" read the
 * same getters as "2" and "3" but compare zero-padded forms, so digit strings sort by numeric
 * value rather than character by character.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EEvListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator zur Sortierung von Spalten der Datenbank in der EEvListObject.
 * 
 */
public class EEvListComparator implements Comparator, Serializable {

  private static final long serialVersionUID = 6365436166119876547L;
  private static final Logger log = Logger.getLogger(EEvListComparator.class);
  /**
   * Keys accepted by checkDBSort. Every entry has a matching branch in compare, and a key added
   * here without a branch always compares as 0.
   */
  public static final String[] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8",
      "9", "10", "11", "12", "13", "14", "15", "16", "17", "18" };

  private String column = null;
  /**
   * Compare may overwrite this field with "ASC", and the change persists across calls.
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
  public EEvListComparator(String column, String direction) {
    this.column = column;
    this.direction = direction;
  }

  /**
   * Methode zum Vergleichen zweier Objekte
   */
  public int compare(Object obj1, Object obj2) {
    // Anything other than exactly "ASC" or "DESC" is replaced by "ASC" in the field, which affects
    // all later comparisons.
    if (BasicFunktionBean.isEmpty(direction)
        || !("ASC".equals(direction) || "DESC".equals(direction))) {
      direction = "ASC";
    }
    int valueOut = 0;
    Object tmpObj1 = null;
    Object tmpObj2 = null;
    // Scratch values used only by keys "17" and "18". tmpValue holds the padded string, and
    // valueObj1 and valueObj2 hold its last 12 characters for each operand.
    String tmpValue = null;
    String valueObj1 = null;
    String valueObj2 = null;

    try {
      // If the key is rejected or the check throws, 0 is returned for every pair, so a stable sort
      // keeps the incoming order.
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

    // Swapping the operands for "DESC" turns every helper's ascending result into a descending
    // one.
    if ("ASC".equals(direction)) {
      tmpObj1 = obj1;
      tmpObj2 = obj2;
    } else {
      tmpObj1 = obj2;
      tmpObj2 = obj1;
    }

    // Both arguments must be EEvListObject, or the casts throw ClassCastException. Keys "1", "14"
    // and "16" compare longs, "7" and "8" BigDecimals, "9" and "10" shorts, and the rest strings.
    if (BasicFunktionBean.isNotEmpty(column)) {
      if ("1".equals(column))
        valueOut = BasicFunktionBean.compareLongValue(
            ((EEvListObject) tmpObj1).getIntkey(), ((EEvListObject) tmpObj2).getIntkey());
      else if ("2".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getEbvnr(), ((EEvListObject) tmpObj2).getEbvnr());
      else if ("3".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getQuellnr(), ((EEvListObject) tmpObj2).getQuellnr());
      else if ("4".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getEbvbez(), ((EEvListObject) tmpObj2).getEbvbez());
      else if ("5".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getEbvart(), ((EEvListObject) tmpObj2).getEbvart());
      else if ("6".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getEbvartktext(), ((EEvListObject) tmpObj2).getEbvartktext());
      else if ("7".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EEvListObject) tmpObj1).getGdauer(), ((EEvListObject) tmpObj2).getGdauer());
      else if ("8".equals(column))
        valueOut = BasicFunktionBean.compareBigDecimalValue(
            ((EEvListObject) tmpObj1).getAbgasvol(), ((EEvListObject) tmpObj2)
                .getAbgasvol());
      else if ("9".equals(column))
        valueOut = BasicFunktionBean.compareShortValue(((EEvListObject) tmpObj1)
            .getFeuchte(), ((EEvListObject) tmpObj2).getFeuchte());
      else if ("10".equals(column))
        valueOut = BasicFunktionBean.compareShortValue(((EEvListObject) tmpObj1)
            .getTemp(), ((EEvListObject) tmpObj2).getTemp());
      else if ("11".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getIsEEmis(), ((EEvListObject) tmpObj2).getIsEEmis());
      else if ("12".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getZustand(), ((EEvListObject) tmpObj2).getZustand());
      else if ("13".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getGeheimktext(), ((EEvListObject) tmpObj2).getGeheimktext());
      else if ("14".equals(column))
        valueOut = BasicFunktionBean.compareLongValue(((EEvListObject) tmpObj1)
            .getRefque(), ((EEvListObject) tmpObj2).getRefque());
      else if ("15".equals(column))
        valueOut = BasicFunktionBean.compareLowerCase(((EEvListObject) tmpObj1)
            .getQuellbez(), ((EEvListObject) tmpObj2).getQuellbez());
      else if ("16".equals(column))
        valueOut = BasicFunktionBean.compareLongValue(((EEvListObject) tmpObj1)
            .getEquelleRefanl(), ((EEvListObject) tmpObj2).getEquelleRefanl());
      else if ("17".equals(column)) {
        // Twelve zeros are prefixed and the last twelve characters kept, so the result is always
        // 12 long and substring never goes out of range. For example, "7" becomes "000000000007"
        // and "12" becomes "000000000012", so 7 sorts before 12, while the raw strings under key
        // "2" put "12" before "7". Values longer than twelve characters lose their leading
        // characters.
        tmpValue = "000000000000"
            + BasicFunktionBean.changeStringEmpty(((EEvListObject) tmpObj1).getEbvnr());
        valueObj1 = tmpValue.substring(tmpValue.length() - 12, tmpValue.length());
        tmpValue = "000000000000"
            + BasicFunktionBean.changeStringEmpty(((EEvListObject) tmpObj2).getEbvnr());
        valueObj2 = tmpValue.substring(tmpValue.length() - 12, tmpValue.length());
        valueOut = BasicFunktionBean.compareLowerCase(valueObj1, valueObj2);
      } else if ("18".equals(column)) {
        // Same padding as key "17", applied to getQuellnr. For example, "3" becomes "000000000003"
        // and sorts before "000000000015", whereas under key "3" the raw string "15" comes first.
        tmpValue = "000000000000"
            + BasicFunktionBean
                .changeStringEmpty(((EEvListObject) tmpObj1).getQuellnr());
        valueObj1 = tmpValue.substring(tmpValue.length() - 12, tmpValue.length());
        tmpValue = "000000000000"
            + BasicFunktionBean
                .changeStringEmpty(((EEvListObject) tmpObj2).getQuellnr());
        valueObj2 = tmpValue.substring(tmpValue.length() - 12, tmpValue.length());
        valueOut = BasicFunktionBean.compareLowerCase(valueObj1, valueObj2);
      }
    }

    // This line is also reached when the key passes the check but no branch matches, and then
    // returns 0.
    log.debug("Rückgabeparameter <- " + valueOut);
    return valueOut;
  }
}
