/*
 * Sorts PVabfListObject rows by one of twenty-three column codes in ascending or descending order.
 * compare runs three steps on every call. First it normalises the direction field to "ASC" when it
 * is invalid. Next it validates the column code against SORTCOLS through
 * SQLBasicFunktionBean.checkDBSort. Then it orders the two operands by direction and dispatches on
 * the code. Code 1 uses compareLongValue, codes 5 and 23 use compareBigDecimalValue, and the
 * remaining codes use compareLowerCase. The only state is the column and direction passed to the
 * constructor.
 */
package de.renrorel.bube.sort;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.commons.util.SQLBasicFunktionBean;
import de.renrorel.bube.object.PVabfListObject;

import java.io.Serializable;
import java.util.Comparator;

import org.apache.log4j.Logger;

public class PVabfListComparator implements Comparator, Serializable
{
	private static final long serialVersionUID = -4827433619331447063L;
	private static final Logger log = Logger.getLogger(PVabfListComparator.class);
	/**
	 * The strings here must match the branch literals in compare exactly. A code added to one
	 * place but not the other is either rejected by checkDBSort or falls through every branch with
	 * 0.
	 */
	public static final String [] SORTCOLS = { "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12", "13", "14", "15", "16", "17", "18", "19", "20", "21", "22", "23" };
	
	private String column = null;
	private String direction = null;

	public PVabfListComparator (String column, String direction)
	{
		this.column = column;
		this.direction = direction;
	}

	public int compare (Object obj1, Object obj2)
	{		
		// Only the exact strings "ASC" and "DESC" survive. Anything else, including null, is
		// stored back as "ASC", so the comparator stays ascending from then on.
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
			// When the code fails validation or the check throws, the method logs it and returns 0
			// without touching the rows. A stable sort then leaves the list order unchanged.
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
		
		
		// Descending order comes from swapping the rows before the dispatch. With menge values 2
		// and 7 under code 5, DESC compares 7 against 2, which is the reverse of the ascending
		// call.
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
		// An empty column skips every branch and yields 0, the same result as a code that matches
		// no branch.
		if (BasicFunktionBean.isNotEmpty(this.column))
		{
			if ( "1".equals( this.column ) )
			{
				// The casts run outside the try block, so any element that is not a
				// PVabfListObject throws ClassCastException out of compare.
				valueOut = BasicFunktionBean.compareLongValue(((PVabfListObject)tmpObj1).getIntkey(), ((PVabfListObject)tmpObj2).getIntkey());
			}
			else if ( "2".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getAbfart(), ((PVabfListObject)tmpObj2).getAbfart());
			}
			else if ( "3".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getAland(), ((PVabfListObject)tmpObj2).getAland());
			}					
			else if ( "4".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVerbes(), ((PVabfListObject)tmpObj2).getVerbes());
			}		
			else if ( "5".equals( this.column ) )
			{
				// The quantity codes 5 and 23 are passed to compareBigDecimalValue and not to the
				// string helper.
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PVabfListObject)tmpObj1).getMenge(), ((PVabfListObject)tmpObj2).getMenge());
			}		
			else if ( "6".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getBestim(), ((PVabfListObject)tmpObj2).getBestim());
			}		
			else if ( "7".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getGeheim(), ((PVabfListObject)tmpObj2).getGeheim());
			}		
			else if ( "8".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getAbfartktext(), ((PVabfListObject)tmpObj2).getAbfartktext());
			}
			else if ( "9".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getAlandktext(), ((PVabfListObject)tmpObj2).getAlandktext());
			}				
			else if ( "10".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getBestimktext(), ((PVabfListObject)tmpObj2).getBestimktext());
			}	
			else if ( "11".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVerbesktext(), ((PVabfListObject)tmpObj2).getVerbesktext());
			}					
			else if ( "12".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getBvcode(), ((PVabfListObject)tmpObj2).getBvcode());
			}				
			else if ( "13".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getBvcodektext(), ((PVabfListObject)tmpObj2).getBvcodektext());
			}	
			else if ( "14".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbname(), ((PVabfListObject)tmpObj2).getVbname());
			}	
			else if ( "15".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbplz(), ((PVabfListObject)tmpObj2).getVbplz());
			}	
			else if ( "16".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbort(), ((PVabfListObject)tmpObj2).getVbort());
			}	
			else if ( "17".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbstr(), ((PVabfListObject)tmpObj2).getVbstr());
			}	
			else if ( "18".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbstrnr(), ((PVabfListObject)tmpObj2).getVbstrnr());
			}	
			else if ( "19".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbsplz(), ((PVabfListObject)tmpObj2).getVbsplz());
			}	
			else if ( "20".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbsort(), ((PVabfListObject)tmpObj2).getVbsort());
			}	
			else if ( "21".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbsstr(), ((PVabfListObject)tmpObj2).getVbsstr());
			}	
			else if ( "22".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareLowerCase(((PVabfListObject)tmpObj1).getVbsstrnr(), ((PVabfListObject)tmpObj2).getVbsstrnr());
			}	
			else if ( "23".equals( this.column ) )
			{
				valueOut = BasicFunktionBean.compareBigDecimalValue(((PVabfListObject)tmpObj1).getMengevorjahr(), ((PVabfListObject)tmpObj2).getMengevorjahr());
			}	
		}
		
        // The debug log records the final value, including the 0 returned when no branch matched.
        log.debug("Rückgabeparameter <- " + valueOut );		
		return valueOut;
		
	}
}
