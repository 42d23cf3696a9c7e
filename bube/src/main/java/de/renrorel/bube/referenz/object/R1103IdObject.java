package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
* R1103IdObject.java
*
* Containerfunktion.
*/
public class R1103IdObject implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1103IdObject instances must still be read back.
	 */
	private static final long serialVersionUID = -1943508985268062764L;

	public static final String CLASS_KEY = "R1103IdObject" ;

	private String schl = null ;

	private String bland = null ;

	private String jahrvon = null ;


	/**
	 Constructor for R1103IdObject.
	 */
	public R1103IdObject () {
		// Every key field starts as null.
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
	 Constructor for R1103IdObject.
	 * @param schl
	 * @param bland
	 * @param jahrvon
	 */
	public R1103IdObject (String schl, String bland, String jahrvon) {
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
	public R1103IdObject cloning () throws CloneNotSupportedException {
		// The copy is shallow, but all fields are immutable Strings, so it behaves as an
		// independent key.
		return (R1103IdObject) this.clone() ;
	}

	/**
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare (Object _o1, Object _o2) {
		// Ordering uses schl alone, so keys that differ only in bland or jahrvon compare as 0.
		// Only the arguments are read, so any instance can act as the comparator.
		return BasicFunktionBean.compareLowerCase(((R1103IdObject)_o1).schl,
												  ((R1103IdObject)_o2).schl) ;
	}

	/**
	 * Returns equality of all key elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// schl, bland and jahrvon must all match. null and other types give false.
		if (!(_elem instanceof R1103IdObject)) return false;
		return (    Objects.equals (this.schl, ((R1103IdObject)_elem).schl)  
				 && Objects.equals (this.bland, ((R1103IdObject)_elem).bland)  
				 && Objects.equals (this.jahrvon, ((R1103IdObject)_elem).jahrvon)) ;
	}

	@Override
	public int hashCode () {
		return Objects.hash (this.schl, this.bland, this.jahrvon) ;
	}
	

	/**
	* To report toString informations.
	* @return fixed description of the object
	*/
	@Override
	public String toString () {
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1103Id" ;
	}

}
