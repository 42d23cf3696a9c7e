package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;

/**
* R1102IdObject.java
*
* Containerfunktion.
*/
public class R1102IdObject implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1102IdObject instances must still be read back.
	 */
	private static final long serialVersionUID = 1599215491711279947L;

	public static final String CLASS_KEY = "R1102IdObject" ;

	private String schl = null ;

	private String bland = null ;

	private String jahrvon = null ;


	/**
	 Constructor for R1102IdObject.
	 */
	public R1102IdObject () {
		// Every key field starts as null, and equals needs all of them set before it is called.
		reset () ;
	}

	
	/**
	 * @return liefert schl
	 */
	public String getSchl () {
		return schl ;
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
	 * @param schl
	 */
	public void setSchl (String schl) {
		this.schl = schl ;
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
	 Constructor for R1102IdObject.
	 * @param schl
	 * @param bland
	 * @param jahrvon
	 */
	public R1102IdObject (String schl, String bland, String jahrvon) {
		this.schl = schl ;
		this.bland = bland ;
		this.jahrvon = jahrvon ;
	}

	/**
	 * reset()
	 */
	public void reset () {
		schl = null ;
		bland = null ;
		jahrvon = null ;
	}


	/**
	 * cloning()
	 * @return results
	 * @throws CloneNotSupportedException
	 */
	public R1102IdObject cloning () throws CloneNotSupportedException {
		// The copy is shallow, but all fields are immutable Strings, so it behaves as an
		// independent key.
		return (R1102IdObject) this.clone() ;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare (Object _o1, Object _o2) {
		// Ordering uses schl alone, so keys that differ only in bland or jahrvon compare as 0.
		// Only the arguments are read, so any instance can act as the comparator.
		return BasicFunktionBean.compareLowerCase(((R1102IdObject)_o1).schl,
												  ((R1102IdObject)_o2).schl) ;
	}

	/**
	 * Returns equality of all key elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// schl, bland and jahrvon must all match. A null field on this object throws
		// NullPointerException, and a non-R1102IdObject argument throws ClassCastException.
		return (    this.schl.equals (((R1102IdObject)_elem).schl)  
				 && this.bland.equals (((R1102IdObject)_elem).bland)  
				 && this.jahrvon.equals (((R1102IdObject)_elem).jahrvon)) ;
	}
	

	/**
	* To report toString informations.
	* @return fixed description of the object
	*/
	@Override
	public String toString () {
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1102Id" ;
	}

}
