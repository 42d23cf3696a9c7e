/*
 * Orders GGfaListObject rows by a numbered column, ascending or descending. Each compare call
 * normalizes the stored direction, checks the column against SORTCOLS, and returns 0 when the
 * column is rejected. Otherwise it swaps the operands for descending order and hands the selected
 * getter's values to a BasicFunktionBean comparison helper. SORTCOLS lists "1" to "10" and "12"
 * but not "11", so column 11 is always rejected.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.GGfaListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

/**
 * Comparator-Klasse für Anlage
 *
 */
public class GGfaListComparator implements Comparator, Serializable {
  /** serialVersionUID */
  private static final long serialVersionUID = -5477611554976595875L;
  private static final Logger log = Logger.getLogger (GGfaListComparator.class);

  /** Dienen der Spaltenvalidierung */
  public static final String[] SORTCOLS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "12"};

  /**
   * Column number as a string; "11" has no entry in SORTCOLS and no branch below.
   */
  private String column = null;
	/**
	 * Rewritten by compare to "ASC" unless it already equals "ASC" or "DESC".
	 */
	private String direction = null;

	public GGfaListComparator(String column, String direction) {
	  this.column = column;
		this.direction = direction;

	}

	@Override
	public int compare(Object obj1, Object obj2) {

	  // Normalization happens on every call and changes the field itself, so the constructor may
	  // be given null or empty safely in terms of this method's behaviour.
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
      // Any column outside SORTCOLS, or an exception during the check, makes every pair equal, and
      // a stable sort leaves the list unchanged.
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


	  // For "DESC" the operands change places, so the helper's result comes out with the opposite
	  // sign.
	  if ("ASC".equals(direction)) {
		  tmpObj1 = obj1;
		  tmpObj2 = obj2;
	  } else {
		  tmpObj1 = obj2;
		  tmpObj2 = obj1;
	  }

	  if (BasicFunktionBean.isNotEmpty (column)) {
	    if ("1".equals (column)) {
	      // Columns 1 and 2 compare long keys through compareLongValue. Every other column
	      // compares text through compareLowerCase.
	      valueOut = BasicFunktionBean.compareLongValue (((GGfaListObject) tmpObj1).getIntkey (), 
	                                                     ((GGfaListObject) tmpObj2).getIntkey ());
		  } else if ("2".equals (column)) {
	      valueOut = BasicFunktionBean.compareLongValue (((GGfaListObject) tmpObj1).getRefkey (), 
	                                                     ((GGfaListObject) tmpObj2).getRefkey ());
	    } else if ("3".equals (column)) {
	      // Each cast to GGfaListObject runs outside the try block, so an argument of another type
	      // throws ClassCastException instead of returning 0.
	      valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getIDnr (), 
           ((GGfaListObject) tmpObj2).getIDnr ());
      } else if ("4".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getName1 (), 
            ((GGfaListObject) tmpObj2).getName1 ());
      } else if ("5".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getName2 (), 
            ((GGfaListObject) tmpObj2).getName2 ());
      } else if ("6".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getOrt (), 
            ((GGfaListObject) tmpObj2).getOrt ());
      } else if ("7".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getAnlnr (), 
            ((GGfaListObject) tmpObj2).getAnlnr ());
      } else if ("8".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getAnnr (), 
            ((GGfaListObject) tmpObj2).getAnnr ());
      } else if ("9".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getAnlname (), 
            ((GGfaListObject) tmpObj2).getAnlname ());
      } else if ("10".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getBearb (), 
            ((GGfaListObject) tmpObj2).getBearb ());
      } else if ("12".equals (column)) {
        valueOut = BasicFunktionBean.compareLowerCase (((GGfaListObject) tmpObj1).getBericht (), 
            ((GGfaListObject) tmpObj2).getBericht ());
      }
	  }

	  // Logged at debug level on every single comparison.
	  log.debug ("Rückgabeparameter <- " + valueOut);
	  return valueOut;
	}
}
