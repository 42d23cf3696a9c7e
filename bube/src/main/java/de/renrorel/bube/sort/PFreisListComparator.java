/*
 * Sorts PFreisListObject rows by one of fifteen column codes in the direction given to the
 * constructor. compare first normalises the direction, then checks the code against SORTCOLS with
 * SQLBasicFunktionBean.checkDBSort, puts the operands in direction order, and dispatches on the
 * code. Code 1 uses compareLongValue. Codes 4, 10, 13, 14 and 15 use compareBigDecimalValue. All
 * the other codes use compareLowerCase. Nothing is cached between calls, and the direction field
 * is the only state that compare can change.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PFreisListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

public class PFreisListComparator implements Comparator, Serializable
{
	private static final long serialVersionUID = -7282962419647726732L;
	private static final Logger log = Logger.getLogger(PFreisListComparator.class);
	/**
	 * Each branch below needs its code in this list, or checkDBSort will reject that code before
	 * it is reached. The codes are strings, so "10" is matched exactly and not as a number.
	 */
	public static final String [] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15" };
	
	private String column = null;
	private String direction = null;

	public PFreisListComparator (String column, String direction)
	{
		this.column = column;
		this.direction = direction;
	}

	public int compare (Object obj1, Object obj2)
	{		
		// Any direction other than exactly "ASC" or "DESC" is stored back as "ASC". The first call
		// therefore fixes an invalid direction for the whole lifetime of the comparator.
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
			// A failed or throwing validation yields 0, and the error is only logged. The sort
			// then finishes with the list in its original order instead of failing.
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
		
		
		// Swapping the operands reverses the ordering without touching the helpers. For example,
		// DESC on code 4 passes the second row's value first to compareBigDecimalValue.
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
				// The casts run outside the try block, so a list holding other object types throws
				// ClassCastException here.
				valueOut = BasicFunktionBean.compareLongValue(((PFreisListObject)tmpObj1).getIntkey(), ((PFreisListObject)tmpObj2).getIntkey());
			}
			else if ( "2".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getMedium(), ((PFreisListObject)tmpObj2).getMedium());
			}
			else if ( "3".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getStoffnr(), ((PFreisListObject)tmpObj2).getStoffnr());
			}					
			else if ( "4".equals( this.column ) )
			{
				// Code 4 and the other numeric codes go through compareBigDecimalValue instead of
				// the string helper. Their getter results are handed to it unchanged.
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PFreisListObject)tmpObj1).getJfracht(), ((PFreisListObject)tmpObj2).getJfracht());
			}		
			else if ( "5".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getBestim(), ((PFreisListObject)tmpObj2).getBestim());
			}		
			else if ( "6".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getGeheim(), ((PFreisListObject)tmpObj2).getGeheim());
			}		
			else if ( "7".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getMediumktext(), ((PFreisListObject)tmpObj2).getMediumktext());
			}
			else if ( "8".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getStoffnrktext(), ((PFreisListObject)tmpObj2).getStoffnrktext());
			}				
			else if ( "9".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getBestimktext(), ((PFreisListObject)tmpObj2).getBestimktext());
			}					
			else if ( "10".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PFreisListObject)tmpObj1).getVfracht(), ((PFreisListObject)tmpObj2).getVfracht());
			}
			else if ( "11".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getBvcode(), ((PFreisListObject)tmpObj2).getBvcode());
			}				
			else if ( "12".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PFreisListObject)tmpObj1).getBvcodektext(), ((PFreisListObject)tmpObj2).getBvcodektext());
			}				
			else if ( "13".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PFreisListObject)tmpObj1).getSchwellw(), ((PFreisListObject)tmpObj2).getSchwellw());
			}
			else if ( "14".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PFreisListObject)tmpObj1).getBamenge(), ((PFreisListObject)tmpObj2).getBamenge());
			}				
			else if ( "15".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PFreisListObject)tmpObj1).getJfrachtvorjahr(), ((PFreisListObject)tmpObj2).getJfrachtvorjahr());
			}
		}
		
        // The value is also 0 when the column is empty or matches no branch.
        log.debug("Rückgabeparameter <- " + valueOut );		
		return valueOut;	
	}
}
