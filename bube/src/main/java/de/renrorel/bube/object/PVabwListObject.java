/*
 * Holds one list row of nullable values keyed by intkey, together with display getters derived
 * from those values. The plain *String getters pass a value through
 * BasicFunktionBean.defaultString. The *KommaString getters first round a BigDecimal with
 * CommonUtils.getRoundedString. The *CutString getters first apply
 * BasicFunktionBean.cutLongString. The sGeheimk array is joined with "; " into a single string,
 * once as is and once truncated. Identity, ordering and hashing use intkey only, as in the sibling
 * objects. No dates and no refkat or refkey are kept here.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 * compare ignores the receiver, so any instance can serve as a Comparator that orders rows by
 * intkey.
 */
public class PVabwListObject implements Comparator, Serializable, Cloneable 
{
	private static final long serialVersionUID = -220751888816678891L;

	public static final String CLASS_KEY = "PVabwListObject";
	
	private Long intkey = null;
	private String stoffnr = null;
	/**
	 * Each of the four BigDecimal fields (jfracht, schwellw, bamenge, jfrachtvorjahr) has a raw
	 * getter, a String getter and a KommaString getter.
	 */
	private BigDecimal jfracht = null;
	private String bestim = null;
	private String geheim = null;
	private String stoffnrktext = null;
	private String bestimktext = null;
	private String bvcode = null;
	private String bvcodektext = null;
	private BigDecimal schwellw = null;
	private BigDecimal bamenge = null;
	private BigDecimal jfrachtvorjahr = null;
	private String[] sGeheimk = null;
	
	/**
	 * This field has no initializer but still defaults to null. reset and the full constructor set
	 * it. It is the only field without derived String or Cut getters.
	 */
	private String messverf ;
	
	
	public PVabwListObject ()
	{
		reset ();
	}
	
	public Long getIntkey()
	{
		return this.intkey; 
	}
	public String getStoffnr()
	{
		return this.stoffnr;
	}
	public BigDecimal getJfracht()
	{
		return this.jfracht;
	}
	public String getBestim()
	{
		return this.bestim;
	}
	public String getGeheim()
	{
		return this.geheim;
	}
	public String getStoffnrktext()
	{
		return this.stoffnrktext;
	}
	public String getBestimktext()
	{
		return this.bestimktext;
	}
	public String getBvcode()
	{
		return this.bvcode;
	}
	public String getBvcodektext()
	{
		return this.bvcodektext;
	}
	public BigDecimal getSchwellw()
	{
		return this.schwellw;
	}
	public BigDecimal getBamenge()
	{
		return this.bamenge;
	}
	public BigDecimal getJfrachtvorjahr()
	{
		return this.jfrachtvorjahr;
	}
	public String[] getSGeheimk()
	{
		return this.sGeheimk;
	}
	/**
	 * The Long is converted with changeLongToString before defaultString. The BigDecimal getters
	 * instead hand their values straight to defaultString.
	 */
	public String getIntkeyString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey));
	}
	public String getStoffnrString()
	{
		return BasicFunktionBean.defaultString(this.stoffnr);
	}
	public String getJfrachtString()
	{
		// The BigDecimal itself goes to defaultString, so formatting depends entirely on that
		// helper. The Komma variant below rounds the value first.
		return BasicFunktionBean.defaultString(this.jfracht);
	}
	public String getJfrachtKommaString()
	{
		// The value is rounded by getRoundedString, and that result then goes through
		// defaultString.
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.jfracht));
	}
	public String getBestimString()
	{
		return BasicFunktionBean.defaultString(this.bestim);
	}
	public String getGeheimString()
	{
		return BasicFunktionBean.defaultString(this.geheim);
	}
	public String getStoffnrktextString()
	{
		return BasicFunktionBean.defaultString(this.stoffnrktext);
	}
	public String getBestimktextString()
	{
		return BasicFunktionBean.defaultString(this.bestimktext);
	}
	public String getBvcodeString()
	{
		return BasicFunktionBean.defaultString(this.bvcode);
	}
	public String getBvcodektextString()
	{
		return BasicFunktionBean.defaultString(this.bvcodektext);
	}
	public String getSchwellwString()
	{
		return BasicFunktionBean.defaultString(this.schwellw);
	}
	public String getSchwellwKommaString()
	{
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.schwellw));
	}
	public String getBamengeString()
	{
		return BasicFunktionBean.defaultString(this.bamenge);
	}
	public String getBamengeKommaString()
	{
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.bamenge));
	}
	public String getJfrachtvorjahrString()
	{
		return BasicFunktionBean.defaultString(this.jfrachtvorjahr);
	}
	public String getJfrachtvorjahrKommaString()
	{
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.jfrachtvorjahr));
	}
	/**
	 * Joins the array entries into one string. For {"A", "B"} the result is "A; B". A null array
	 * gives the defaultString of an empty string.
	 */
	public String getSGeheimkString()
	{
		String valueOut = "";
		if ( this.sGeheimk != null )
		{
			for ( int i = 0; i < this.sGeheimk.length; i++ )
			{
				// Entries that isNotEmpty rejects are skipped entirely, so they add neither text
				// nor a separator.
				if ( BasicFunktionBean.isNotEmpty(this.sGeheimk[i]) )
				{
					// A separator is added only once valueOut already holds text, which keeps the
					// first accepted entry free of a leading "; ".
					if ( BasicFunktionBean.isNotEmpty(valueOut) )
					{
						valueOut += "; ";
					}
					valueOut += BasicFunktionBean.defaultString(this.sGeheimk[i]);
				}
			}
		}
		return BasicFunktionBean.defaultString(valueOut);
	}
	/**
	 * Each Cut getter applies cutLongString to the raw field and then defaultString to that
	 * result.
	 */
	public String getStoffnrCutString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.stoffnr));
	}
	public String getBestimCutString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bestim));
	}
	public String getGeheimCutString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.geheim));
	}
	public String getStoffnrktextCutString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.stoffnrktext));
	}
	public String getBestimktextCutString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bestimktext));
	}
	public String getBvcodeCutString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bvcode));
	}
	public String getBvcodektextCutString()
	{
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bvcodektext));
	}
	/**
	 * Builds the same joined text as getSGeheimkString. cutLongString is then applied to the whole
	 * joined string, not to each entry.
	 */
	public String getSGeheimkCutString()
	{
		String valueOut = "";
		if ( this.sGeheimk != null )
		{
			for ( int i = 0; i < this.sGeheimk.length; i++ )
			{
				if ( BasicFunktionBean.isNotEmpty(this.sGeheimk[i]) )
				{
					if ( BasicFunktionBean.isNotEmpty(valueOut) )
					{
						valueOut += "; ";
					}
					valueOut += BasicFunktionBean.defaultString(this.sGeheimk[i]);
				}
			}
		}
		// This is the only step that differs from getSGeheimkString: truncation happens after
		// joining.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(valueOut));
	}

	/**
	* @return the messverf
	*/
	public String getMessverf()
	{
		return this.messverf;
	}

	public void setIntkey(Long intkey)
	{
		this.intkey =  intkey;
	}
	public void setStoffnr(String stoffnr)
	{
		this.stoffnr = stoffnr;
	}
	public void setJfracht( BigDecimal jfracht)
	{
		this.jfracht = jfracht;
	}
	public void setBestim(String bestim)
	{
		this.bestim = bestim;
	}
	public void setGeheim(String geheim)
	{
		this.geheim = geheim;
	}
	public void setStoffnrktext(String stoffnrktext)
	{
		this.stoffnrktext = stoffnrktext;
	}
	public void setBestimktext(String bestimktext)
	{
		this.bestimktext = bestimktext;
	}
	public void setBvcode(String bvcode)
	{
		this.bvcode = bvcode;
	}
	public void setBvcodektext(String bvcodektext)
	{
		this.bvcodektext = bvcodektext;
	}
	public void setSchwellw(BigDecimal schwellw)
	{
		this.schwellw = schwellw;
	}
	public void setBamenge(BigDecimal bamenge)
	{
		this.bamenge = bamenge;
	}
	public void setJfrachtvorjahr(BigDecimal jfrachtvorjahr)
	{
		this.jfrachtvorjahr = jfrachtvorjahr;
	}
	public void setSGeheimk(String[] sGeheimk)
	{
		this.sGeheimk = sGeheimk;
	}
	
	/**
	 * @param messverf
	 */
	public void setMessverf(String messverf)
	{
		this.messverf = messverf;
	}
	
	/**
	 * Every argument is assigned as given, without calling reset. messverf is the last parameter,
	 * and jfracht, schwellw, bamenge and jfrachtvorjahr are all BigDecimal, so swapping them
	 * compiles unnoticed.
	 */
	public PVabwListObject 
	(
		Long intkey,
		String stoffnr,
		BigDecimal jfracht,
		String bestim,
		String geheim,
		String stoffnrktext,
		String bestimktext,
		String bvcode,
		String bvcodektext,
		BigDecimal schwellw,
		BigDecimal bamenge,
		BigDecimal jfrachtvorjahr,
		String[] sGeheimk,
		String messverf)
	{
		this.intkey = intkey;
		this.stoffnr = stoffnr;
		this.jfracht = jfracht;
		this.bestim = bestim;
		this.geheim = geheim;
		this.stoffnrktext = stoffnrktext;
		this.bestimktext = bestimktext;
		this.bvcode = bvcode;
		this.bvcodektext = bvcodektext;
		this.schwellw = schwellw;
		this.bamenge = bamenge;
		this.jfrachtvorjahr = jfrachtvorjahr;
		this.sGeheimk = sGeheimk;
		this.messverf = messverf;
	}

	/**
	 * Sets all 14 fields back to null, messverf included. A reused object needs intkey set again
	 * before it is compared or hashed.
	 */
	public void reset()
	{
		this.intkey = null;
		this.stoffnr = null;
		this.jfracht = null;
		this.bestim = null;
		this.geheim = null;
		this.stoffnrktext = null;
		this.bestimktext = null;
		this.bvcode = null;
		this.bvcodektext = null;
		this.schwellw = null;
		this.bamenge = null;
		this.jfrachtvorjahr = null;
		this.sGeheimk = null;
		this.messverf = null;
	}

	/**
	 * The clone is shallow, so the original and the copy share the same sGeheimk array. Changing
	 * an entry through one object shows in the other.
	 */
	public PVabwListObject cloning () throws CloneNotSupportedException 
	{
		return (PVabwListObject) this.clone ();
	}

	/**
	* Implementation von "compare" aus dem Interface Comparator.
	*
	* Es wird der Inhalt des Long-Feldes "intkey" von zwei VergleichsObjekten
	* verglichen, um deren Beziehung zueinander zu ermitteln.
	*
	* @param		obj1	Zu vergleichendes Objekt 1
	* @param		obj2	Zu vergleichendes Objekt 2
	* @return	int		Wert welcher Beziehung die VergleichsObjekte zueinander haben
	*/
	public int compare(Object obj1, Object obj2){
		// A non-PVabwListObject argument throws ClassCastException and a null argument throws
		// NullPointerException before compareLongValue is reached.
		return BasicFunktionBean.compareLongValue(((PVabwListObject)obj1).intkey, ((PVabwListObject)obj2).intkey);
	}

	/**
	* toString-Methode der Klasse
	*/
	public String toString(){
		return "Eintrags-Objekt zur Verwaltung aller Daten für die PVabw";
	}
	
	/**
	* equals-Methode der Klasse
	* @return	boolean
	*/
	public boolean equals(Object obj){
		// instanceof is false for null, so equals(null) returns false. A subclass instance with
		// the same intkey counts as equal. Two rows whose intkey is null in both are equal.
		if (!(obj instanceof PVabwListObject)) return false;
		return Objects.equals(this.intkey, ((PVabwListObject)obj).intkey);
	}

	/**
	* hashCode-Methode der Klasse, passend zu equals
	* @return	int
	*/
	public int hashCode(){
		// Gives 0 for a null intkey, which fits equals treating all null-key rows as equal.
		return Objects.hashCode(this.intkey);
	}
}
