/*
 * Orders PBerechListObject rows by one of eight numbered columns, ascending or descending. Each
 * compare call normalizes the stored direction, checks the column against SORTCOLS, and returns 0
 * when it is rejected. For an accepted column it swaps the operands for descending order. It then
 * compares the chosen field with compareLongValue for column 1, compareBigDecimalValue for columns
 * 4 to 6, or compareLowerCase for the remaining text columns.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBerechListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator-Klasse fuer Parameterliste
 *
 */
public class PBerechListComparator implements Comparator, Serializable{
  /** serialVersionUID */
  private static final long serialVersionUID = 6350834501723639363L;
  private static final Logger log = Logger.getLogger (PBerechListComparator.class);


  /** Dienen der Spaltenvalidierung */
  public static final String[] SORTCOLS = {"1", "2", "3", "4", "5", "6", "7", "8"};

  /**
   * String "1" to "8"; only exact matches select a branch.
   */
  private String column = null;
	/**
	 * Left as given only if it equals "ASC" or "DESC"; compare replaces anything else with "ASC".
	 */
	private String direction = null;

	public PBerechListComparator(String column, String direction) {
	  this.column = column;
		this.direction = direction;

	}

	@Override
	public int compare(Object obj1, Object obj2) {

	  // The stored field is rewritten here, so after one call it always holds "ASC" or "DESC".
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
      // An invalid column, or an exception from the check, returns 0 for all pairs, leaving a
      // stable sort's order unchanged.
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


	  // "DESC" swaps the operands, which flips the helper's sign and reverses the order.
	  if ("ASC".equals(direction)) {
		  tmpObj1 = obj1;
		  tmpObj2 = obj2;
	  } else {
		  tmpObj1 = obj2;
		  tmpObj2 = obj1;
	  }

	  if (BasicFunktionBean.isNotEmpty (column)) {
	    if ("1".equals (column)) {
	      // The casts are outside the try block, so a non-PBerechListObject argument throws
	      // ClassCastException.
	      valueOut = BasicFunktionBean.compareLongValue (((PBerechListObject) tmpObj1).getIntkey (), 
	                                                     ((PBerechListObject) tmpObj2).getIntkey ());
		  } else if ("2".equals (column)) {
	      valueOut = BasicFunktionBean.compareLowerCase (((PBerechListObject) tmpObj1).getStoffnr (), 
	                                                     ((PBerechListObject) tmpObj2).getStoffnr ());
	    } else if ("3".equals (column)) {
	      valueOut = BasicFunktionBean.compareLowerCase (((PBerechListObject) tmpObj1).getStoffnam (), 
           ((PBerechListObject) tmpObj2).getStoffnam ());
      } else if ("4".equals (column)) {
        valueOut = BasicFunktionBean.compareBigDecimalValue (((PBerechListObject) tmpObj1).getEfaktor (), 
            ((PBerechListObject) tmpObj2).getEfaktor ());
      } else if ("5".equals (column)) {
        valueOut = BasicFunktionBean.compareBigDecimalValue (((PBerechListObject) tmpObj1).getSchwellw (), 
            ((PBerechListObject) tmpObj2).getSchwellw ());
      } else if ("6".equals (column)) {
        valueOut = BasicFunktionBean.compareBigDecimalValue (((PBerechListObject) tmpObj1).getJfracht (), 
            ((PBerechListObject) tmpObj2).getJfracht ());
      } else if ("7".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((PBerechListObject) tmpObj1).getBestim (), 
            ((PBerechListObject) tmpObj2).getBestim ());
      } else if ("8".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((PBerechListObject) tmpObj1).getBvcode (), 
            ((PBerechListObject) tmpObj2).getBvcode ());
      } 
	  }

	  // Debug output for every comparison made during a sort.
	  log.debug ("Rückgabeparameter <- " + valueOut);
	  return valueOut;
	}
}
