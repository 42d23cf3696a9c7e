package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
* R1013Object.java
*
* Containerfunktion.
*/
public class R1013Object implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1013Object instances must still be read back.
	 * Changing it makes deserialization fail.
	 */
	private static final long serialVersionUID = 7602778134841846331L;

	public static final String CLASS_KEY = "R1013Object" ;

	private R1013IdObject id = null ; 					//			R1013IdObject

	private String jahrbis = null ;

	private Date aenddat = null ;


	/**
	 Constructor for R1013Object.
	 */
	public R1013Object () {
		// Every field starts as null, including id, which compare dereferences.
		reset () ;
	}

	
	/**
	 * @return die id
	 */
	public R1013IdObject getId() {
		return id;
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
	public void setId(R1013IdObject id) {
		this.id = id;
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
	 Constructor for R1013Object.
	 * @param id
	 * @param jahrbis
	 * @param aenddat
	 */
	public R1013Object (R1013IdObject id, String jahrbis, Date aenddat) {
		this.id = id;
		this.jahrbis = jahrbis ;
		this.aenddat = aenddat ;
	}


	/**
	 * reset()
	 */
	public void reset () {
		id = null;
		jahrbis = null ;
		aenddat = null ;
	}


	/**
	 * cloning()
	 * @return results
	 * @throws CloneNotSupportedException
	 */
	public R1013Object cloning () throws CloneNotSupportedException {
		// The copy is shallow and shares the same R1013IdObject and Date instances as this object.
		return (R1013Object) this.clone() ;
	}

	/**
	* @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	*/
	public int compare (Object _o1, Object _o2) {
		// This orders by id.behnr only, through R1013IdObject.compare. Both arguments need a
		// non-null id.
		return ((R1013Object)_o1).id.compare(((R1013Object)_o1).id, ((R1013Object)_o2).id) ;
	}

	/**
	 * Returns equality of the id elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// Equality means all five fields of the id are equal. jahrbis and aenddat are ignored.
		if (!(_elem instanceof R1013Object)) return false;
		return Objects.equals (this.id, ((R1013Object)_elem).id)  ;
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
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1013" ;
	}



}
