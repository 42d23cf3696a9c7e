package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
* R1103Object.java
*
* Containerfunktion.
*/
public class R1103Object implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1103Object instances must still be read back.
	 * Changing it makes deserialization fail.
	 */
	private static final long serialVersionUID = 8927543175758082097L;

	public static final String CLASS_KEY = "R1103Object" ;

	private R1103IdObject id = null ; 						//R1103IdObject

	private String sortier = null ;

	private String ktext = null ;

	private String ltext = null ;

	private String jahrbis = null ;

	private Date aenddat = null ;


	/**
	 Constructor for R1103Object.
	 */
	public R1103Object () {
		// Every field starts as null, including id, which compare dereferences.
		reset () ;
	}

	
	/**
	 * @return die id
	 */
	public R1103IdObject getId() {
		return id;
	}


	/**
	 * @return liefert sortier
	 */
	public String getSortier () {
		return sortier ;
	}

	/**
	 * @return liefert ktext
	 */
	public String getKtext () {
		return ktext ;
	}

	/**
	 * @return liefert ltext
	 */
	public String getLtext () {
		return ltext ;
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
	public void setId(R1103IdObject id) {
		this.id = id;
	}

	/**
	 * @param sortier
	 */
	public void setSortier (String sortier) {
		this.sortier = sortier ;
	}

	/**
	 * @param ktext
	 */
	public void setKtext (String ktext) {
		this.ktext = ktext ;
	}

	/**
	 * @param ltext
	 */
	public void setLtext (String ltext) {
		this.ltext = ltext ;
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
	 Constructor for R1103Object.
	 * @param id
	 * @param sortier
	 * @param ktext
	 * @param ltext
	 * @param jahrbis
	 * @param aenddat
	 */
	public R1103Object (R1103IdObject id, String sortier, String ktext, String ltext, String jahrbis, Date aenddat) {
		this.id = id;
		this.sortier = sortier ;
		this.ktext = ktext ;
		this.ltext = ltext ;
		this.jahrbis = jahrbis ;
		this.aenddat = aenddat ;
	}

	/**
	 * reset()
	 */
	public void reset () {
		id = null;
		sortier = null ;
		ktext = null ;
		ltext = null ;
		jahrbis = null ;
		aenddat = null ;
	}


	/**
	 * cloning()
	 * @return results
	 * @throws CloneNotSupportedException
	 */
	public R1103Object cloning () throws CloneNotSupportedException {
		// The copy is shallow and shares the same R1103IdObject and Date instances as this object.
		return (R1103Object) this.clone() ;
	}

	/**
	* @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	*/
	public int compare (Object _o1, Object _o2) {
		// Ordering follows id.schl alone through R1103IdObject.compare, and sortier plays no part.
		// Both arguments need a non-null id.
		return ((R1103Object)_o1).id.compare(((R1103Object)_o1).id, ((R1103Object)_o2).id) ;
	}

	/**
	 * Returns equality of the id elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// Only the id's schl, bland and jahrvon decide equality. sortier, ktext, ltext, jahrbis
		// and aenddat are ignored.
		if (!(_elem instanceof R1103Object)) return false;
		return Objects.equals (this.id, ((R1103Object)_elem).id)  ;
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
		// This text is fixed, so it never shows field values.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1103" ;
	}



}
