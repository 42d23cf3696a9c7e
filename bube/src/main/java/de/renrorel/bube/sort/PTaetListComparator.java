/*
 * Sorts PTaetListObject rows by one of seven column codes, ascending or descending. compare
 * normalises the direction, validates the code with SQLBasicFunktionBean.checkDBSort against
 * SORTCOLS, swaps the operands for descending order, and then compares one field per row. Code 1
 * uses compareLongValue and codes 2 to 7 use compareLowerCase.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PTaetListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

public class PTaetListComparator implements Comparator, Serializable
{
	private static final long serialVersionUID = 2201037070519043803L;
	private static final Logger log = Logger.getLogger(PTaetListComparator.class);
	/**
	 * Only these seven codes pass the checkDBSort test in compare. A new branch needs its code
	 * listed here too.
	 */
	public static final String [] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7" };
	
	private String column = null;
	private String direction = null;

	public PTaetListComparator (String column, String direction)
	{
		this.column = column;
		this.direction = direction;
	}

	public int compare (Object obj1, Object obj2)
	{	
		// An empty or unrecognised direction is replaced by "ASC" and kept in the field for all
		// later comparisons.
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
			// A rejected code or an exception in the check leaves every pair equal (0), so the
			// list keeps its input order.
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
		
		
		// For DESC the second argument becomes the left operand, which mirrors the ascending
		// order.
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
				// The casts are not inside the try block, so an element of another type throws
				// ClassCastException to the caller.
				valueOut = BasicFunktionBean.compareLongValue(((PTaetListObject)tmpObj1).getIntkey(), ((PTaetListObject)tmpObj2).getIntkey());
			}
			else if ( "2".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PTaetListObject)tmpObj1).getNrprtr(), ((PTaetListObject)tmpObj2).getNrprtr());
			}
			else if ( "3".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PTaetListObject)tmpObj1).getHtprtr(), ((PTaetListObject)tmpObj2).getHtprtr());
			}
			else if ( "4".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PTaetListObject)tmpObj1).getGeheim(), ((PTaetListObject)tmpObj2).getGeheim());
			}
			else if ( "5".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PTaetListObject)tmpObj1).getNrprtrktext(), ((PTaetListObject)tmpObj2).getNrprtrktext());
			}
			else if ( "6".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PTaetListObject)tmpObj1).getNrivu(), ((PTaetListObject)tmpObj2).getNrivu());
			}
			else if ( "7".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PTaetListObject)tmpObj1).getNrivuktext(), ((PTaetListObject)tmpObj2).getNrivuktext());
			}
		}
		
        // The result is 0 when the column is empty or no branch matches.
        log.debug("Rückgabeparameter <- " + valueOut );
		return valueOut;
		
	}
}
