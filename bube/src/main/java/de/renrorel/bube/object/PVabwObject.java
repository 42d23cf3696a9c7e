/*
 * Holds one record of nullable fields with plain getters and setters and no validation. intkey
 * alone drives equals, hashCode and compare. A new instance is set all-null through reset, while
 * the full constructor assigns every field directly. cloning gives a shallow copy.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * compare ignores the receiver, so any instance can be passed as the Comparator for sorting by
 * intkey.
 */
public class PVabwObject implements Comparator, Serializable, Cloneable 
{
	private static final long serialVersionUID = 8252496112461386370L;

	public static final String CLASS_KEY = "PVabwObject";
	
	private Long intkey = null;
	private String refkat = null;
	private Long refkey = null;
	private String stoffnr = null;
	private BigDecimal jfracht = null;
	private BigDecimal bamenge = null;
	private String bestim = null;
	private String bvcode = null;
	private String messverf = null;
	private String bvmet = null;
	private String geheim = null;
	private String geheimk = null;
	private String geheimd = null;
	private String bgeheimb = null;
	private String jahr = null;
	/**
	 * The getter returns the stored Date itself, so mutating it changes this object.
	 */
	private Date aenddat = null;
	/**
	 * The array is independent of the single geheimk string, and it is shared by reference with
	 * clones.
	 */
	private String[] sGeheimk = null;
	
	
	/**
	 * Using reset keeps a new instance and a reset one in the same all-null state.
	 */
	public PVabwObject ()
	{
		reset ();
	}
	
	public Long getIntkey()
	{
		return this.intkey; 
	}
	public String getRefkat()
	{
		return this.refkat;
	}
	public Long getRefkey()
	{
		return this.refkey;
	}
	public String getStoffnr()
	{
		return this.stoffnr;
	}
	public BigDecimal getJfracht()
	{
		return this.jfracht;
	}
	public BigDecimal getBamenge()
	{
		return this.bamenge;
	}
	public String getBestim()
	{
		return this.bestim;
	}
	public String getBvcode()
	{
		return this.bvcode;
	}
	public String getMessverf()
	{
		return this.messverf;
	}
	public String getBvmet()
	{
		return this.bvmet;
	}
	public String getGeheim()
	{
		return this.geheim;
	}
	public String getGeheimk()
	{
		return this.geheimk;
	}
	public String getGeheimd()
	{
		return this.geheimd;
	}
	public String getBgeheimb()
	{
		return this.bgeheimb;
	}
	public String getJahr()
	{
		return this.jahr;
	}
	public Date getAenddat()
	{
		return this.aenddat;
	}
	public String[] getSGeheimk()
	{
		return this.sGeheimk;
	}
	

	public void setIntkey(Long intkey)
	{
		this.intkey = intkey;
	}
	public void setRefkat(String refkat)
	{
		this.refkat = refkat;
	}
	public void setRefkey(Long refkey)
	{
		this.refkey = refkey;
	}
	public void setStoffnr(String stoffnr)
	{
		this.stoffnr = stoffnr;
	}
	public void setJfracht( BigDecimal jfracht)
	{
		this.jfracht = jfracht;
	}
	public void setBamenge( BigDecimal bamenge)
	{
		this.bamenge = bamenge;
	}
	public void setBestim(String bestim)
	{
		this.bestim = bestim;
	}
	public void setBvcode(String bvcode)
	{
		this.bvcode = bvcode;
	}
	public void setMessverf(String messverf)
	{
		this.messverf = messverf;
	}
	public void setBvmet(String bvmet)
	{
		this.bvmet = bvmet;
	}
	public void setGeheim(String geheim)
	{
		this.geheim = geheim;
	}
	public void setGeheimk(String geheimk)
	{
		this.geheimk = geheimk;
	}
	public void setGeheimd(String geheimd)
	{
		this.geheimd = geheimd;
	}
	public void setBgeheimb(String bgeheimb)
	{
		this.bgeheimb = bgeheimb;
	}
	public void setJahr(String jahr)
	{
		this.jahr = jahr;
	}
	public void setAenddat(Date aenddat)
	{
		this.aenddat = aenddat;
	}
	public void setSGeheimk(String[] sGeheimk)
	{
		this.sGeheimk = sGeheimk;
	}
	
	
	/**
	 * Arguments are assigned as given, with no checks. jfracht and bamenge are adjacent BigDecimal
	 * parameters, so swapping them compiles without error.
	 */
	public PVabwObject 
	(
		Long intkey,
		String refkat,
		Long refkey,
		String stoffnr,
		BigDecimal jfracht,
		BigDecimal bamenge,
		String bestim,
		String bvcode,
		String messverf,
		String bvmet,
		String geheim,
		String geheimk,
		String geheimd,
		String bgeheimb,
		String jahr,
		Date aenddat,
		String[] sGeheimk)
	{
		this.intkey = intkey;
		this.refkat = refkat;
		this.refkey = refkey;
		this.stoffnr = stoffnr;
		this.jfracht = jfracht;
		this.bamenge = bamenge;
		this.bestim = bestim;
		this.bvcode = bvcode;
		this.messverf = messverf;
		this.bvmet = bvmet;
		this.geheim = geheim;
		this.geheimk = geheimk;
		this.geheimd = geheimd;
		this.bgeheimb = bgeheimb;
		this.jahr = jahr;
		this.aenddat = aenddat;
		this.sGeheimk = sGeheimk;
	}

	/**
	 * Sets all 17 fields back to null. intkey must be set again before a reused object is compared
	 * or stored in a hash-based collection.
	 */
	public void reset()
	{
		this.intkey = null;
		this.refkat = null;
		this.refkey = null;
		this.stoffnr = null;
		this.jfracht = null;
		this.bamenge = null;
		this.bestim = null;
		this.bvcode = null;
		this.messverf = null;
		this.bvmet = null;
		this.geheim = null;
		this.geheimk = null;
		this.geheimd = null;
		this.bgeheimb = null;
		this.jahr = null;
		this.aenddat = null;
		this.sGeheimk = null;
	}
	/**
	 * The clone is shallow: aenddat and sGeheimk are shared with the original.
	 */
	public PVabwObject cloning () throws CloneNotSupportedException 
	{
		return (PVabwObject) this.clone ();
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
		// The casts throw ClassCastException for other types and NullPointerException for a null
		// argument.
		return BasicFunktionBean.compareLongValue(((PVabwObject)obj1).intkey, ((PVabwObject)obj2).intkey);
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
		// A null argument gives false, and a subclass instance with the same intkey counts as
		// equal. Two objects whose intkey is null in both are equal.
		if (!(obj instanceof PVabwObject)) return false;
		return Objects.equals(this.intkey, ((PVabwObject)obj).intkey);
	}

	/**
	* hashCode-Methode der Klasse
	* @return	int
	*/
	public int hashCode(){
		// Gives 0 for a null intkey, which matches equals treating all null-key objects as equal.
		return Objects.hashCode(this.intkey);
	}
	
}
