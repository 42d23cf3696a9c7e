/*
 * Holds one record as nullable fields, with plain getters and setters and no validation. The
 * record's identity is intkey alone: equals, hashCode and compare all read only that field. refkat
 * and refkey are stored and returned unchanged. A new instance starts with every field null
 * through reset. The full constructor fills every field directly. cloning returns a shallow copy,
 * so mutable members are shared with the original.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * compare never reads the receiver, so any instance can act as the Comparator that sorts
 * PVabfObject values by intkey.
 */
public class PVabfObject implements Comparator, Serializable, Cloneable
{
	/**
	 * Keep this value fixed while changes stay compatible, so that earlier serialized instances
	 * still deserialize; change it only when older forms should be rejected.
	 */
	private static final long serialVersionUID = 7896421110575029934L;

	/**
	 * The literal matches the simple class name but is not derived from it, so renaming the class
	 * leaves this key as it is.
	 */
	public static final String CLASS_KEY = "PVabfObject";
	
	/**
	 * This is the only field that equals, hashCode and compare use. Changing it while the object
	 * sits in a HashSet, in a HashMap key or in a sorted collection makes the object hard to find
	 * again.
	 */
	private Long intkey = null;
	private String refkat = null;
	private Long refkey = null;
	private String abfart = null;
	private String aland = null;
	private String verbes = null;
	private BigDecimal menge = null;
	private String bestim = null;
	private String bvcode = null;
	private String bvmet = null;
	private String vvb = null;
	private String vbname = null;
	private String vbstaat = null;
	private String vbort = null;
	private String vbplz = null;
	private String vbstr = null;
	private String vbstrnr = null;
	private String vvbsv = null;
	private String vbsstaat = null;
	private String vbsort = null;
	private String vbsplz = null;
	private String vbsstr = null;
	private String vbsstrnr = null;
	private String geheim = null;
	private String geheimk = null;
	private String geheimd = null;
	private String bgeheimp = null;
	private String bgeheimb = null;
	private String jahr = null;
	/**
	 * The getter and setter pass the same Date instance through, so a caller that mutates the
	 * returned Date changes this object's state.
	 */
	private Date aenddat = null;
	/**
	 * Nothing keeps this array in step with the single geheimk string; the two are set and read
	 * independently. The array is held by reference, also across cloning.
	 */
	private String[] sGeheimk = null;
	
	
	/**
	 * Going through reset gives a new instance exactly the same all-null state as a reset one.
	 */
	public PVabfObject ()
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
	public String getAbfart()
	{
		return this.abfart;
	}
	public String getAland()
	{
		return this.aland;
	}
	public String getVerbes()
	{
		return this.verbes;
	}
	public BigDecimal getMenge()
	{
		return this.menge;
	}
	public String getBestim()
	{
		return this.bestim;
	}
	public String getBvcode()
	{
		return this.bvcode;
	}
	public String getBvmet()
	{
		return this.bvmet;
	}
	public String getVvb()
	{
		return this.vvb;
	}
	public String getVbname()
	{
		return this.vbname;
	}
	public String getVbstaat()
	{
		return this.vbstaat;
	}
	public String getVbort()
	{
		return this.vbort;
	}
	public String getVbplz()
	{
		return this.vbplz;
	}
	public String getVbstr()
	{
		return this.vbstr;
	}
	public String getVbstrnr()
	{
		return this.vbstrnr;
	}
	public String getVvbsv()
	{
		return this.vvbsv;
	}
	public String getVbsstaat()
	{
		return this.vbsstaat;
	}
	public String getVbsort()
	{
		return this.vbsort;
	}
	public String getVbsplz()
	{
		return this.vbsplz;
	}
	public String getVbsstr()
	{
		return this.vbsstr;
	}
	public String getVbsstrnr()
	{
		return this.vbsstrnr;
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
	public String getBgeheimp()
	{
		return this.bgeheimp;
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
	public void setAbfart(String abfart)
	{
		this.abfart = abfart;
	}
	public void setAland(String aland)
	{
		this.aland = aland;
	}
	public void setVerbes(String verbes)
	{
		this.verbes = verbes;
	}
	public void setMenge(BigDecimal menge)
	{
		this.menge = menge;
	}
	public void setBestim(String bestim)
	{
		this.bestim = bestim;
	}
	public void setBvcode(String bvcode)
	{
		this.bvcode = bvcode;
	}
	public void setBvmet(String bvmet)
	{
		this.bvmet = bvmet;
	}
	public void setVvb(String vvb)
	{
		this.vvb = vvb;
	}
	public void setVbname(String vbname)
	{
		this.vbname = vbname;
	}
	public void setVbstaat(String vbstaat)
	{
		this.vbstaat = vbstaat;
	}
	public void setVbort(String vbort)
	{
		this.vbort = vbort;
	}
	public void setVbplz(String vbplz)
	{
		this.vbplz = vbplz;
	}
	public void setVbstr(String vbstr)
	{
		this.vbstr = vbstr;
	}
	public void setVbstrnr(String vbstrnr)
	{
		this.vbstrnr = vbstrnr;
	}
	public void setVvbsv(String vvbsv)
	{
		this.vvbsv = vvbsv;
	}
	public void setVbsstaat(String vbsstaat)
	{
		this.vbsstaat = vbsstaat;
	}
	public void setVbsort(String vbsort)
	{
		this.vbsort = vbsort;
	}
	public void setVbsplz(String vbsplz)
	{
		this.vbsplz = vbsplz;
	}
	public void setVbsstr(String vbsstr)
	{
		this.vbsstr = vbsstr;
	}
	public void setVbsstrnr(String vbsstrnr)
	{
		this.vbsstrnr = vbsstrnr;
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
	public void setBgeheimp(String bgeheimp)
	{
		this.bgeheimp = bgeheimp;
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
	 * Each argument is assigned as given, with no null checks and no call to reset. Many
	 * neighbouring parameters share the type String, so swapped arguments compile without error.
	 */
	public PVabfObject (
		Long intkey,
		String refkat,
		Long refkey,
		String abfart,
		String aland,
		String verbes,
		BigDecimal menge,
		String bestim,
		String bvcode,
		String bvmet,
		String vvb,
		String vbname,
		String vbstaat,
		String vbort,
		String vbplz,
		String vbstr,
		String vbstrnr,
		String vvbsv,
		String vbsstaat,
		String vbsort,
		String vbsplz,
		String vbsstr,
		String vbsstrnr,
		String geheim,
		String geheimk,
		String geheimd,
		String bgeheimp,
		String bgeheimb,
		String jahr,
		Date aenddat,
		String[] sGeheimk)
	{
		this.intkey = intkey;
		this.refkat = refkat;
		this.refkey = refkey;
		this.abfart = abfart;
		this.aland = aland;
		this.verbes = verbes;
		this.menge = menge;
		this.bestim = bestim;
		this.bvcode = bvcode;
		this.bvmet = bvmet;
		this.vvb = vvb;
		this.vbname = vbname;
		this.vbstaat = vbstaat;
		this.vbort = vbort;
		this.vbplz = vbplz;
		this.vbstr = vbstr;
		this.vbstrnr = vbstrnr;
		this.vvbsv = vvbsv;
		this.vbsstaat = vbsstaat;
		this.vbsort = vbsort;
		this.vbsplz = vbsplz;
		this.vbsstr = vbsstr;
		this.vbsstrnr = vbsstrnr;
		this.geheim = geheim;
		this.geheimk = geheimk;
		this.geheimd = geheimd;
		this.bgeheimp = bgeheimp;
		this.bgeheimb = bgeheimb;
		this.jahr = jahr;
		this.aenddat = aenddat;		
		this.sGeheimk = sGeheimk;
	}

	/**
	 * Sets all 31 fields back to null on this same object. If the object is reused afterwards,
	 * intkey must be set again before comparing it or storing it in a hash-based collection,
	 * because every reset object has the same key.
	 */
	public void reset()
	{
		this.intkey = null;
		this.refkat = null;
		this.refkey = null;
		this.abfart = null;
		this.aland = null;
		this.verbes = null;
		this.menge = null;
		this.bestim = null;
		this.bvcode = null;
		this.bvmet = null;
		this.vvb = null;
		this.vbname = null;
		this.vbstaat = null;
		this.vbort = null;
		this.vbplz = null;
		this.vbstr = null;
		this.vbstrnr = null;
		this.vvbsv = null;
		this.vbsstaat = null;
		this.vbsort = null;
		this.vbsplz = null;
		this.vbsstr = null;
		this.vbsstrnr = null;
		this.geheim = null;
		this.geheimk = null;
		this.geheimd = null;
		this.bgeheimp = null;
		this.bgeheimb = null;
		this.jahr = null;
		this.aenddat = null;
		this.sGeheimk = null;
	}
	/**
	 * Object.clone works here because the class implements Cloneable. The copy is shallow: aenddat
	 * and sGeheimk point to the same Date and array as the original, so mutating either one
	 * affects both objects.
	 */
	public PVabfObject cloning () throws CloneNotSupportedException 
	{
		return (PVabfObject) this.clone ();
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
		// Both arguments are cast first, so a non-PVabfObject throws ClassCastException and a null
		// argument throws NullPointerException before compareLongValue runs. How a null intkey is
		// ordered is left to compareLongValue.
		return BasicFunktionBean.compareLongValue(((PVabfObject)obj1).intkey, ((PVabfObject)obj2).intkey);
	}
	
	/**
	* toString-Methode der Klasse
	*/
	public String toString(){
		// Returns constant text whatever the field values are, so log output cannot tell instances
		// apart.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die PVabf";
	}

	/**
	* equals-Methode der Klasse
	* @return	boolean
	*/
	public boolean equals(Object obj){
		// The exact getClass match means a subclass instance never equals a plain PVabfObject. Two
		// objects whose intkey is null in both count as equal.
		if (obj == null || obj.getClass() != this.getClass())
			return false;
		return Objects.equals(this.intkey, ((PVabfObject)obj).intkey);
	}

	/**
	* hashCode-Methode der Klasse, passend zu equals
	* @return	int
	*/
	public int hashCode(){
		// Objects.hashCode yields 0 for a null intkey, which fits equals treating all null-key
		// objects as equal.
		return Objects.hashCode(this.intkey);
	}
	
}
