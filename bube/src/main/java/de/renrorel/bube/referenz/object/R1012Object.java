package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
* R1012Object.java
*
* Containerfunktion.
*/
public class R1012Object implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1012Object instances must still be read back.
	 * Changing it makes deserialization of those instances fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 7602778134841846331L;

	public static final String CLASS_KEY = "R1012Object" ;

	private R1012IdObject id = null ; 					// R1012IdObject

	private BigDecimal rechts = null ;

	private BigDecimal hoch = null ;

	private String jahrbis = null ;

	private Date aenddat = null ;


	/**
	 Constructor for R1012Object.
	 */
	public R1012Object () {
		// Every field starts as null, and each getter returns null until a setter or the full
		// constructor assigns it.
		reset () ;
	}

	
	
	/**
	 * @return die id
	 */
	public R1012IdObject getId() {
		return id;
	}


	/**
	 * @return liefert rechts
	 */
	public BigDecimal getRechts () {
		return rechts ;
	}

	/**
	 * @return liefert hoch
	 */
	public BigDecimal getHoch () {
		return hoch ;
	}

	/**
	 * @return liefert jahrbis
	 */
	public String getJahrbis () {
		return jahrbis ;
	}

	/**
	 * @return liefert aenddat
	 */
	public Date getAenddat () {
		return aenddat ;
	}


	
	/**
	 * @param id
	 */
	public void setId(R1012IdObject id) {
		this.id = id;
	}

	/**
	 * @param rechts
	 */
	public void setRechts (BigDecimal rechts) {
		this.rechts = rechts ;
	}

	/**
	 * @param hoch
	 */
	public void setHoch (BigDecimal hoch) {
		this.hoch = hoch ;
	}

	/**
	 * @param jahrbis
	 */
	public void setJahrbis (String jahrbis) {
		this.jahrbis = jahrbis ;
	}

	/**
	 * @param aenddat
	 */
	public void setAenddat (Date aenddat) {
		this.aenddat = aenddat ;
	}



	/**
	 Constructor for R1012Object.
	 * @param id
	 * @param rechts
	 * @param hoch
	 * @param jahrbis
	 * @param aenddat
	 */
	public R1012Object (R1012IdObject id, BigDecimal rechts, BigDecimal hoch, String jahrbis, Date aenddat) {
		this.id = id;
		this.rechts = rechts ;
		this.hoch = hoch ;
		this.jahrbis = jahrbis ;
		this.aenddat = aenddat ;
	}

	/**
	 * reset()
	 */
	public void reset () {
		id = null;
		rechts = null ;
		hoch = null ;
		jahrbis = null ;
		aenddat = null ;
	}


	/**
	 * cloning()
	 * @return results
	 * @throws CloneNotSupportedException
	 */
	public R1012Object cloning () throws CloneNotSupportedException {
		// Object.clone makes a shallow copy, so the copy shares this object's id and aenddat
		// instances.
		return (R1012Object) this.clone() ;
	}

	/**
	* @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	*/
	public int compare (Object _o1, Object _o2) {
		// Ordering is delegated to the id type's compare, called on the first argument's id. Both
		// arguments must be R1012Object instances with a non-null id.
		return ((R1012Object)_o1).id.compare(((R1012Object)_o1).id, ((R1012Object)_o2).id) ;
	}

	/**
	 * Returns equality of the id elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// Only id decides equality, so entries that differ only in rechts, hoch, jahrbis or
		// aenddat are equal. null and other types give false.
		if (!(_elem instanceof R1012Object)) return false;
		return Objects.equals (this.id, ((R1012Object)_elem).id)  ;
	}

	@Override
	public int hashCode () {
		return Objects.hashCode (this.id) ;
	}

	
	/**
	* To report toString informations.
	* @return fixed description of the object
	*/
	@Override
	public String toString () {
		// This text is fixed, so it never shows field values and every instance prints the same.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1012" ;
	}



}
