/*
 * Orders EGhsListObject rows by one of thirteen numbered columns, ascending or descending. The
 * constructor only stores the column and direction strings. Each compare call first normalizes the
 * direction, then validates the column against SORTCOLS, and returns 0 when the column is
 * rejected. For an accepted column it swaps the operands for descending order. It then passes the
 * chosen getter's two values to a BasicFunktionBean helper picked per column: long, BigDecimal or
 * text comparison.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.EGhsListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator-Klasse für Gefahrstoffe
 *
 */
public class EGhsListComparator implements Comparator, Serializable {

  /** serialVersionUID */
  private static final long serialVersionUID = 5383386818757972389L;
  /**
   * Shared by all instances; compare writes a warning, error or debug line through it.
   */
  private static final Logger log = Logger.getLogger (EGhsListComparator.class);

  /** Dienen der Spaltenvalidierung */
  public static final String[] SORTCOLS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13"};

  /**
   * Kept as a string from "1" to "13" and matched by string equality, so "01" or " 1" selects no
   * column.
   */
  private String column = null;
	/**
	 * Only "ASC" and "DESC" are kept as given; null, empty or any other value, lower-case "asc"
	 * included, is replaced by "ASC" when compare first runs.
	 */
	private String direction = null;

	/**
	 * No checks happen here, so a bad column or direction only shows up once compare is called.
	 */
	public EGhsListComparator(String column, String direction) {
	  this.column = column;
		this.direction = direction;

	}

	@Override
	public int compare(Object obj1, Object obj2) {

	  // The normalized direction is written back into the field, so after the first call the
	  // stored value is always "ASC" or "DESC".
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

    /**
     * Es wird ueberprueft ob column ein gueltiger Wert ist
     */
    try {
      // A rejected column, or an exception thrown by the check, makes every pair compare as 0. A
      // stable sort such as Collections.sort then leaves the list in its input order.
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


	  // Swapping the operands flips the sign of every helper result, so one set of branches serves
	  // both directions: with "DESC", compare(a, b) evaluates the helper on (b, a).
	  if ("ASC".equals(direction)) {
		  tmpObj1 = obj1;
		  tmpObj2 = obj2;
	  } else {
		  tmpObj1 = obj2;
		  tmpObj2 = obj1;
	  }

	  if (BasicFunktionBean.isNotEmpty (column)) {
	    // Both arguments are cast to EGhsListObject outside the try block, so an object of another
	    // type fails here with ClassCastException and is not turned into 0.
	    if ("1".equals (column)) {
	      valueOut = BasicFunktionBean.compareLongValue (((EGhsListObject) tmpObj1).getIntkey (), 
	                                                     ((EGhsListObject) tmpObj2).getIntkey ());
		  } else if ("2".equals (column)) {
	      valueOut = BasicFunktionBean.compareLowerCase (((EGhsListObject) tmpObj1).getStoffnr (), 
	                                                     ((EGhsListObject) tmpObj2).getStoffnr ());
	    } else if ("3".equals (column)) {
	      valueOut = BasicFunktionBean.compareLowerCase (((EGhsListObject) tmpObj1).getStoffbez (), 
           ((EGhsListObject) tmpObj2).getStoffbez ());
      } else if ("4".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((EGhsListObject) tmpObj1).getVerwend (), 
            ((EGhsListObject) tmpObj2).getVerwend ());
      } else if ("5".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((EGhsListObject) tmpObj1).getVerwendktext (), 
            ((EGhsListObject) tmpObj2).getVerwendktext ());
      } else if ("6".equals (column)) {
        // Columns 6, 7 and 9 go through compareBigDecimalValue, while columns 1, 12 and 13 use
        // compareLongValue and the rest compareLowerCase.
        valueOut = BasicFunktionBean.compareBigDecimalValue (((EGhsListObject) tmpObj1).getHeizwert (), 
            ((EGhsListObject) tmpObj2).getHeizwert ());
      } else if ("7".equals (column)) {
        valueOut = BasicFunktionBean.compareBigDecimalValue (((EGhsListObject) tmpObj1).getEinsatz (), 
            ((EGhsListObject) tmpObj2).getEinsatz ());
      } else if ("8".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((EGhsListObject) tmpObj1).getGeheimktext (), 
            ((EGhsListObject) tmpObj2).getGeheimktext ());
      } else if ("9".equals (column)) {
        valueOut = BasicFunktionBean.compareBigDecimalValue (((EGhsListObject) tmpObj1).getEinsatzletzteabgabe (), 
            ((EGhsListObject) tmpObj2).getEinsatzletzteabgabe ());
      } else if ("10".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((EGhsListObject) tmpObj1).getIsBrennstoff (), 
            ((EGhsListObject) tmpObj2).getIsBrennstoff ());
      } else if ("11".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((EGhsListObject) tmpObj1).getIsTierhaltung (), 
            ((EGhsListObject) tmpObj2).getIsTierhaltung ());
      } else if ("12".equals (column)) {
        valueOut = BasicFunktionBean.compareLongValue (((EGhsListObject) tmpObj1).getEbrennIntkey (), 
            ((EGhsListObject) tmpObj2).getEbrennIntkey ());
      } else if ("13".equals (column)) {
        valueOut = BasicFunktionBean.compareLongValue (((EGhsListObject) tmpObj1).getEtierIntkey (), 
            ((EGhsListObject) tmpObj2).getEtierIntkey ());
      }
	  }

	  // This debug line runs on every comparison a sort performs, not once per sort.
	  log.debug ("Rückgabeparameter <- " + valueOut);
	  return valueOut;
	}
}
