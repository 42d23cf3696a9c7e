/*
 * Orders IBenListObject rows by one of thirteen numbered columns, ascending or descending. A
 * compare call first normalizes the stored direction, then checks the column against SORTCOLS, and
 * returns 0 when the column is rejected. It then swaps the operands for "DESC" and compares the
 * chosen field. Columns 1 and 9 are compared numerically with compareLongValue and
 * compareIntValue. The other eleven columns pass text values, many of them key or short-text
 * pairs, to compareLowerCase.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.IBenListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator-Klasse für Benutzer
 *
 */
public class IBenListComparator implements Comparator, Serializable {
  /** serialVersionUID */
  private static final long serialVersionUID = -5356781370575211481L;
  /**
   * One logger shared by all instances for the warning, error and result lines.
   */
  private static final Logger log = Logger.getLogger (IBenListComparator.class);

  /** Dienen der Spaltenvalidierung */
  public static final String[] SORTCOLS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", 
                                           "10", "11", "12", "13"};

  /**
   * Expected as "1" to "13"; matched by string equality, so no trimming or number parsing happens.
   */
  private String column = null;
	/**
	 * Anything but "ASC" or "DESC", null and empty included, is overwritten with "ASC" by compare.
	 */
	private String direction = null;

	public IBenListComparator(String column, String direction) {
	  this.column = column;
		this.direction = direction;

	}

	@Override
	public int compare(Object obj1, Object obj2) {

	  // The direction is fixed up in the field during compare, not in the constructor, so the
	  // field may change on the first call.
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
      // A rejected column, or an exception thrown while checking it, gives 0 for every pair. A
      // stable sort then keeps the original order instead of failing.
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


	  // Swapping the operands for "DESC" reverses every helper result. For example, a helper that
	  // returns a negative value for (a, b) is called as (b, a) instead.
	  if ("ASC".equals(direction)) {
		  tmpObj1 = obj1;
		  tmpObj2 = obj2;
	  } else {
		  tmpObj1 = obj2;
		  tmpObj2 = obj1;
	  }

	  if (BasicFunktionBean.isNotEmpty (column)) {
	    if ("1".equals (column)) {
	      // Both arguments are cast to IBenListObject outside the try block, so another type
	      // throws ClassCastException.
	      valueOut = BasicFunktionBean.compareLongValue (((IBenListObject) tmpObj1).getIntkey (), 
	                                                     ((IBenListObject) tmpObj2).getIntkey ());
		  } else if ("2".equals (column)) {
	      valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getBenkenn (), 
	                                                     ((IBenListObject) tmpObj2).getBenkenn ());
	    } else if ("3".equals (column)) {
	      valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getLandSchl (), 
           ((IBenListObject) tmpObj2).getLandSchl ());
      } else if ("4".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getLandKtext (), 
            ((IBenListObject) tmpObj2).getLandKtext ());
      } else if ("5".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getBehnrSchl (), 
            ((IBenListObject) tmpObj2).getBehnrSchl ());
      } else if ("6".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getBehnrKtext (), 
            ((IBenListObject) tmpObj2).getBehnrKtext ());
      } else if ("7".equals (column)) {
        // Column 7 compares the string that getSAstnrsString returns, so it is ordered as text
        // rather than as numbers.
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getSAstnrsString (), 
            ((IBenListObject) tmpObj2).getSAstnrsString ());
      } else if ("8".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getAkz (), 
            ((IBenListObject) tmpObj2).getAkz ());
      } else if ("9".equals (column)) {
        // Column 9 orders by the numeric key, while column 10 orders by the matching short text.
        valueOut = BasicFunktionBean.compareIntValue (((IBenListObject) tmpObj1).getBenutzgrIntkey (), 
            ((IBenListObject) tmpObj2).getBenutzgrIntkey ());
      } else if ("10".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getBenutzgrKtext (), 
            ((IBenListObject) tmpObj2).getBenutzgrKtext ());
      } else if ("11".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getGueltigKtext (), 
            ((IBenListObject) tmpObj2).getGueltigKtext ());
      } else if ("12".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getStatusidSchl (),
            ((IBenListObject) tmpObj2).getStatusidSchl ());
      } else if ("13".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((IBenListObject) tmpObj1).getStatusidKtext (), 
            ((IBenListObject) tmpObj2).getStatusidKtext ());
      }
	  }

	  // Runs once per comparison, so a sort writes many debug lines.
	  log.debug ("Rückgabeparameter <- " + valueOut);
	  return valueOut;
	}
}
