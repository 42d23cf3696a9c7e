package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
* R1101Object.java
*
* Containerfunktion.
*/
public class R1101Object implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1101Object instances must still be read back.
	 * Changing it makes deserialization fail.
	 */
	private static final long serialVersionUID = 3287625475306713125L;

	public static final String CLASS_KEY = "R1101Object" ;

	private R1101IdObject id = null ; 					// R1101IdObject

	private String sortier = null ;

	private String ktext = null ;

	private String ltext = null ;

	private String eepflich = null ;

	private String jahrbis = null ;

	private Date aenddat = null ;


	/**
	 Constructor for R1101Object.
	 */
	public R1101Object () {
		// Every field starts as null, including id, which compare dereferences.
		reset () ;
	}

	
	/**
	 * @return die id
	 */
	public R1101IdObject getId() {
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
	 * @return liefert eepflich
	 */
	public String getEepflich () {
		return eepflich ;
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
	public void setId(R1101IdObject id) {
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
	 * @param eepflich
	 */
	public void setEepflich (String eepflich) {
		this.eepflich = eepflich ;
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
	 Constructor for R1101Object.
	 * @param id
	 * @param sortier
	 * @param ktext
	 * @param ltext
	 * @param eepflich
	 * @param jahrbis
	 * @param aenddat
	 */
	public R1101Object (R1101IdObject id, String sortier, String ktext, String ltext, String eepflich, String jahrbis, Date aenddat) {
		this.id = id;
		this.sortier = sortier ;
		this.ktext = ktext ;
		this.ltext = ltext ;
		this.eepflich = eepflich ;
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
		eepflich = null ;
		jahrbis = null ;
		aenddat = null ;
	}


	/**
	 * cloning()
	 * @return results
	 * @throws CloneNotSupportedException
	 */
	public R1101Object cloning () throws CloneNotSupportedException {
		// The copy is shallow and shares the same R1101IdObject and Date instances as this object.
		return (R1101Object) this.clone() ;
	}

	/**
	* @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	*/
	public int compare (Object _o1, Object _o2) {
		// Ordering follows id.schl alone through R1101IdObject.compare, and sortier plays no part.
		// Both arguments need a non-null id.
		return ((R1101Object)_o1).id.compare(((R1101Object)_o1).id, ((R1101Object)_o2).id) ;
	}

	/**
	 * Returns equality of the id elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// Only the id's schl, bland and jahrvon decide equality. sortier, ktext, ltext, eepflich,
		// jahrbis and aenddat are ignored. null and other types give false.
		if (!(_elem instanceof R1101Object)) return false;
		return Objects.equals (this.id, ((R1101Object)_elem).id)  ;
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
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1101" ;
	}



}
