package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;

/**
* R1013IdObject.java
*
* Containerfunktion.
*/
public class R1013IdObject implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1013IdObject instances must still be read back.
	 * Changing it makes deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -1671247802968782349L;

	public static final String CLASS_KEY = "R1013IdObject" ;

	private String behnr = null ;

	private String astnr = null ;

	private String gemde = null ;

	private String bland = null ;

	private String jahrvon = null ;


	/**
	 Constructor for R1013IdObject.
	 */
	public R1013IdObject () {
		// Every key field starts as null, and equals needs all of them set before it is called.
		reset () ;
	}

	
	/**
	 * @return liefert behnr
	 */
	public String getBehnr () {
		return behnr ;
	}

	/**
	 * @return liefert astnr
	 */
	public String getAstnr () {
		return astnr ;
	}

	/**
	 * @return liefert gemde
	 */
	public String getGemde () {
		return gemde ;
	}

	/**
	 * @return liefert bland
	 */
	public String getBland () {
		return bland ;
	}

	/**
	 * @return liefert jahrvon
	 */
	public String getJahrvon () {
		return jahrvon ;
	}



	/**
	 * @param behnr
	 */
	public void setBehnr (String behnr) {
		this.behnr = behnr ;
	}

	/**
	 * @param astnr
	 */
	public void setAstnr (String astnr) {
		this.astnr = astnr ;
	}

	/**
	 * @param gemde
	 */
	public void setGemde (String gemde) {
		this.gemde = gemde ;
	}

	/**
	 * @param bland
	 */
	public void setBland (String bland) {
		this.bland = bland ;
	}

	/**
	 * @param jahrvon
	 */
	public void setJahrvon (String jahrvon) {
		this.jahrvon = jahrvon ;
	}


	/**
	 Constructor for R1013IdObject.
	 * @param behnr
	 * @param astnr
	 * @param gemde
	 * @param bland
	 * @param jahrvon
	 */
	public R1013IdObject (String behnr, String astnr, String gemde, String bland, String jahrvon) {
		this.behnr = behnr ;
		this.astnr = astnr ;
		this.gemde = gemde ;
		this.bland = bland ;
		this.jahrvon = jahrvon ;
	}

	/**
	 * reset()
	 */
	public void reset () {
		behnr = null ;
		astnr = null ;
		gemde = null ;
		bland = null ;
		jahrvon = null ;
	}


	/**
	 * cloning()
	 * @return results
	 * @throws CloneNotSupportedException
	 */
	public R1013IdObject cloning () throws CloneNotSupportedException {
		// Object.clone makes a shallow copy, but all fields are immutable Strings, so the copy can
		// be changed through its setters without affecting this one.
		return (R1013IdObject) this.clone() ;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare (Object _o1, Object _o2) {
		// Ordering uses behnr alone, so keys that differ only in astnr, gemde, bland or jahrvon
		// compare as 0. Only the arguments' fields are read, so any instance can act as the
		// comparator.
		return BasicFunktionBean.compareLowerCase(((R1013IdObject)_o1).behnr,
												  ((R1013IdObject)_o2).behnr) ;
	}

	/**
	 * Returns equality of all key elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// All five fields must match, checked in order and stopping at the first mismatch. A null
		// field on this object throws NullPointerException once it is reached, and a
		// non-R1013IdObject argument throws ClassCastException.
		return (    this.behnr.equals (((R1013IdObject)_elem).behnr)  
				 && this.astnr.equals (((R1013IdObject)_elem).astnr)  
				 && this.gemde.equals (((R1013IdObject)_elem).gemde)  
				 && this.bland.equals (((R1013IdObject)_elem).bland)  
				 && this.jahrvon.equals (((R1013IdObject)_elem).jahrvon)) ;
	}
	

	/**
	* To report toString informations.
	* @return fixed description of the object
	*/
	@Override
	public String toString () {
		// This text is fixed, so it never shows the key values.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1013Id" ;
	}

}
