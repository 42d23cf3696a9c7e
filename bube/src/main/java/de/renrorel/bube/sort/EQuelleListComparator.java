/*
 * Orders EQuelleListObject rows by one of ten numbered columns, ascending or descending. Each
 * compare call normalizes the stored direction, checks the column against SORTCOLS, and returns 0
 * for a rejected column. For an accepted column it swaps the operands for descending order and
 * compares the chosen field with a BasicFunktionBean helper. The one exception is column 10, which
 * left-pads the source number with zeros so that values of different length line up digit by
 * digit.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EQuelleListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator-Klasse für Quellen
 *
 */
public class EQuelleListComparator implements Comparator, Serializable {
  /** serialVersionUID */
  private static final long serialVersionUID = -8011459385472442985L;
  private static final Logger log = Logger.getLogger (EQuelleListComparator.class);

  /** Dienen der Spaltenvalidierung */
  public static final String[] SORTCOLS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};

  /**
   * String "1" to "10", matched by equality against each branch in compare.
   */
  private String column = null;
	/**
	 * Normalized in place by compare: anything other than "ASC" or "DESC", null and empty
	 * included, becomes "ASC".
	 */
	private String direction = null;

	public EQuelleListComparator(String column, String direction) {
	  this.column = column;
		this.direction = direction;

	}

	@Override
	public int compare(Object obj1, Object obj2) {

	  // Because compare writes the result back into the field, the stored direction is "ASC" or
	  // "DESC" after the first call.
	  if (BasicFunktionBean.isEmpty (direction)) {
	    direction = "ASC";
	  }
	  else {
	    if ( !"ASC".equals (direction) && !"DESC".equals (direction))
	      direction = "ASC";
	  }
	  int valueOut = 0;
	  Object tmpObj1 = null;
	  Object tmpObj2 = null;
	  // Scratch strings used only by the column 10 branch.
	  String tmpValue = null;
	  String valueObj1 = null;
    String valueObj2 = null;

    /**
     * Es wird ueberprueft ob column ein gueltiger Wert ist
     */
    try {
      // When the column is rejected or the check throws, every pair compares as 0, so a stable
      // sort keeps the input order.
      if ( !SQLBasicFunktionBean.checkDBSort (SORTCOLS, column)) {
        log.warn ("Parameter column (" + column + ") nicht korrekt");
        log.debug ("Rückgabeparameter <- " + valueOut);
        return valueOut;
      }
    }
    catch (Exception ex) {
      log.error ("Fehler: "+ BasicFunktionBean.getExceptionString (ex));
      log.debug ("Rückgabeparameter <- " + valueOut);
      return valueOut;
    }


	  // For "DESC" the operands are swapped, which reverses the order without a second set of
	  // branches.
	  if ("ASC".equals(direction)) {
		  tmpObj1 = obj1;
		  tmpObj2 = obj2;
	  } else {
		  tmpObj1 = obj2;
		  tmpObj2 = obj1;
	  }

	  if (BasicFunktionBean.isNotEmpty (column)) {
	    if ("1".equals (column)) {
	      // The casts sit outside the try block, so a non-EQuelleListObject argument throws
	      // ClassCastException rather than yielding 0.
	      valueOut = BasicFunktionBean.compareLongValue (((EQuelleListObject) tmpObj1).getIntkey (), 
	                                                     ((EQuelleListObject) tmpObj2).getIntkey ());
		  } else if ("2".equals (column)) {
	      // Column 2 compares the source number as plain text. Column 10 compares the same field
	      // after zero padding.
	      valueOut = BasicFunktionBean.compareLowerCase (((EQuelleListObject) tmpObj1).getQuellnr (), 
	                                                     ((EQuelleListObject) tmpObj2).getQuellnr ());
	    } else if ("3".equals (column)) {
	      valueOut = BasicFunktionBean.compareLowerCase (((EQuelleListObject) tmpObj1).getQuellbez (), 
           ((EQuelleListObject) tmpObj2).getQuellbez ());
      } else if ("4".equals (column)) {
        // Columns 4 and 5 go through compareIntValue, columns 6 and 7 through
        // compareBigDecimalValue.
        valueOut = BasicFunktionBean.compareIntValue (((EQuelleListObject) tmpObj1).getRechts (), 
            ((EQuelleListObject) tmpObj2).getRechts ());
      } else if ("5".equals (column)) {
        valueOut = BasicFunktionBean.compareIntValue (((EQuelleListObject) tmpObj1).getHoch (), 
            ((EQuelleListObject) tmpObj2).getHoch ());
      } else if ("6".equals (column)) {
        valueOut = BasicFunktionBean.compareBigDecimalValue (((EQuelleListObject) tmpObj1).getFlaeche (), 
            ((EQuelleListObject) tmpObj2).getFlaeche ());
      } else if ("7".equals (column)) {
        valueOut = BasicFunktionBean.compareBigDecimalValue (((EQuelleListObject) tmpObj1).getGeomhoeh (), 
            ((EQuelleListObject) tmpObj2).getGeomhoeh ());
      } else if ("8".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((EQuelleListObject) tmpObj1).getGeheimktext (), 
            ((EQuelleListObject) tmpObj2).getGeheimktext ());
      } else if ("9".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((EQuelleListObject) tmpObj1).getRefanl (), 
            ((EQuelleListObject) tmpObj2).getRefanl ());
      } else if ("10".equals (column)) {
        /**
         * Sortierung der Quellnummer nach Zahlenwerten
         */
        tmpValue = "000000000000" + BasicFunktionBean.changeStringEmpty (((EQuelleListObject) tmpObj1).getQuellnr ());
        // Keeping the last 12 characters aligns numbers of different length: "42" becomes
        // "000000000042" and "123" becomes "000000000123", so 42 sorts before 123. A value longer
        // than 12 characters loses its leading characters.
        valueObj1 = tmpValue.substring (tmpValue.length () - 12, tmpValue.length ());
        tmpValue = "000000000000" + BasicFunktionBean.changeStringEmpty (((EQuelleListObject) tmpObj2).getQuellnr ());       
        valueObj2 = tmpValue.substring (tmpValue.length () - 12, tmpValue.length ());
        // The padded strings are compared as text, which matches numeric order only while both
        // values are made of digits.
        valueOut = BasicFunktionBean.compareLowerCase (valueObj1, valueObj2);
      }
	  }

	  log.debug ("Rückgabeparameter <- " + valueOut);
	  return valueOut;
	}
}
