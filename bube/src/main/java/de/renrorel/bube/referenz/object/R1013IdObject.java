package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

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
		// Every key field starts as null.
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
		// All five fields must match, checked in order and stopping at the first mismatch. null
		// and other types give false.
		if (!(_elem instanceof R1013IdObject)) return false;
		return (    Objects.equals (this.behnr, ((R1013IdObject)_elem).behnr)  
				 && Objects.equals (this.astnr, ((R1013IdObject)_elem).astnr)  
				 && Objects.equals (this.gemde, ((R1013IdObject)_elem).gemde)  
				 && Objects.equals (this.bland, ((R1013IdObject)_elem).bland)  
				 && Objects.equals (this.jahrvon, ((R1013IdObject)_elem).jahrvon)) ;
	}

	/**
	 * Returns a hash code built from all key elements.
	 * @return	hash code
	 */
	@Override
	public int hashCode () {
		int result = 17 ;
		result = 31 * result + (behnr == null ? 0 : behnr.hashCode ()) ;
		result = 31 * result + (astnr == null ? 0 : astnr.hashCode ()) ;
		result = 31 * result + (gemde == null ? 0 : gemde.hashCode ()) ;
		result = 31 * result + (bland == null ? 0 : bland.hashCode ()) ;
		result = 31 * result + (jahrvon == null ? 0 : jahrvon.hashCode ()) ;
		return result ;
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
