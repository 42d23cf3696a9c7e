/*
 * Sorts PBetriebListObject rows by one of nine column codes, ascending or descending. The
 * constructor only stores the code and the direction. All checks run inside compare: it validates
 * the code against SORTCOLS through SQLBasicFunktionBean.checkDBSort, orders the operands by
 * direction, and then hands one field of each row to a BasicFunktionBean helper. Code 1 goes
 * through compareLongValue, and codes 2 to 9 go through compareLowerCase.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PBetriebListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

public class PBetriebListComparator implements Comparator, Serializable
{
	private static final long serialVersionUID = -1504840117831045047L;
	private static final Logger log = Logger.getLogger(PBetriebListComparator.class);
	/**
	 * These are the codes accepted by checkDBSort in compare. A new branch below also needs its
	 * code added here.
	 */
	public static final String [] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8", "9" };
	
	private String column = null;
	private String direction = null;

	public PBetriebListComparator (String column, String direction)
	{
		this.column = column;
		this.direction = direction;
	}

	public int compare (Object obj1, Object obj2)
	{		
		// A null, empty or unknown direction is overwritten with "ASC" in the field itself, so
		// every later call on this instance sorts ascending. Lower-case "desc", for example, is
		// not matched and becomes "ASC".
		if (BasicFunktionBean.isEmpty(this.direction) || ( !"ASC".equals(this.direction) && !"DESC".equals(this.direction)))
		{
			this.direction = "ASC";
		}
		int valueOut = 0;
		Object tmpObj1 = null;
		Object tmpObj2 = null;  
		
		// Gueltigkeit der Uebergabeparameters überprüfen
		try
		{	           
			// If the check rejects the code or throws, compare returns 0 for every pair, so a
			// stable sort such as Collections.sort keeps the input order.
			if ( !SQLBasicFunktionBean.checkDBSort(SORTCOLS, this.column) )
			{
	            log.warn("Parameter column (" + this.column + ") nicht korrekt");
	            log.debug("Rückgabeparameter <- " + valueOut );
	            return valueOut;
			}
		}	      
		catch (Exception ex) 
		{
			// Exception-Handling
			log.error( "Fehler: " + BasicFunktionBean.getExceptionString(ex) );
			log.debug("Rückgabeparameter <- " + valueOut );
			return valueOut;
		} 
		
		
		// Descending swaps the operands instead of negating the result. With keys 3 and 5, DESC
		// calls compareLongValue(5, 3), the mirror of the ASC call.
		if ( "ASC".equals( this.direction ) )
		{
  		tmpObj1 = obj1;
  		tmpObj2 = obj2;
		}
		else
		{
  		tmpObj1 = obj2;
  		tmpObj2 = obj1;
		}
		if (BasicFunktionBean.isNotEmpty(this.column))
		{
			if ( "1".equals( this.column ) )
			{
				// The casts are outside the try block, so an element of another type throws
				// ClassCastException to the caller.
				valueOut = BasicFunktionBean.compareLongValue(((PBetriebListObject)tmpObj1).getIntkey(), ((PBetriebListObject)tmpObj2).getIntkey());
			}
			else if ( "2".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getKennnr(), ((PBetriebListObject)tmpObj2).getKennnr());
			}
			else if ( "3".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getName1(), ((PBetriebListObject)tmpObj2).getName1());
			}					
			else if ( "4".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getName2(), ((PBetriebListObject)tmpObj2).getName2());
			}		
			else if ( "5".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getPlzstr(), ((PBetriebListObject)tmpObj2).getPlzstr());
			}		
			else if ( "6".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getOrt(), ((PBetriebListObject)tmpObj2).getOrt());
			}		
			else if ( "7".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getStrasse(), ((PBetriebListObject)tmpObj2).getStrasse());
			}		
			else if ( "8".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getNr(), ((PBetriebListObject)tmpObj2).getNr());
			}
			else if ( "9".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PBetriebListObject)tmpObj1).getBgeheimktext(), ((PBetriebListObject)tmpObj2).getBgeheimktext());
			}					
		}
		
        // The result stays 0 when the column is empty or no branch matches.
        log.debug("Rückgabeparameter <- " + valueOut );		
		return valueOut;
		
	}
}
