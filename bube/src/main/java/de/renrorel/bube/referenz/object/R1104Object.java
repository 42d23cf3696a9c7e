package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
* R1104Object.java
*
* Containerfunktion.
*/
public class R1104Object implements Comparator, Serializable, Cloneable {
	
	/**
	 * Keep this value unchanged while serialized R1104Object instances must still be read back.
	 * Changing it makes deserialization fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 1307150559998733408L;

	public static final String CLASS_KEY = "R1104Object" ;

	private R1104IdObject id = null ; 					// R1104IdObject

	private String nrprtr = null ;

	private String nrprtrgr = null ;

	private String nrivu = null ;

	private String nr4bv = null ;

	private String jahrbis = null ;

	private Date aenddat = null ;


	/**
	 Constructor for R1104Object.
	 */
	public R1104Object () {
		// Every field starts as null, including id, which compare dereferences.
		reset () ;
	}

	
	/**
	 * @return die id
	 */
	public R1104IdObject getId() {
		return id;
	}


	/**
	 * @return liefert nrprtr
	 */
	public String getNrprtr () {
		return nrprtr ;
	}

	/**
	 * @return liefert nrprtrgr
	 */
	public String getNrprtrgr () {
		return nrprtrgr ;
	}

	/**
	 * @return liefert nrivu
	 */
	public String getNrivu () {
		return nrivu ;
	}

	/**
	 * @return liefert nr4bv
	 */
	public String getNr4bv () {
		return nr4bv ;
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
	public void setId(R1104IdObject id) {
		this.id = id;
	}

	/**
	 * @param nrprtr
	 */
	public void setNrprtr (String nrprtr) {
		this.nrprtr = nrprtr ;
	}

	/**
	 * @param nrprtrgr
	 */
	public void setNrprtrgr (String nrprtrgr) {
		this.nrprtrgr = nrprtrgr ;
	}

	/**
	 * @param nrivu
	 */
	public void setNrivu (String nrivu) {
		this.nrivu = nrivu ;
	}

	/**
	 * @param nr4bv
	 */
	public void setNr4bv (String nr4bv) {
		this.nr4bv = nr4bv ;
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
	 Constructor for R1104Object.
	 * @param id
	 * @param nrprtr
	 * @param nrprtrgr
	 * @param nrivu
	 * @param nr4bv
	 * @param jahrbis
	 * @param aenddat
	 */
	public R1104Object (R1104IdObject id, String nrprtr, String nrprtrgr, String nrivu, String nr4bv, String jahrbis, Date aenddat) {
		this.id = id;
		this.nrprtr = nrprtr ;
		this.nrprtrgr = nrprtrgr ;
		this.nrivu = nrivu ;
		this.nr4bv = nr4bv ;
		this.jahrbis = jahrbis ;
		this.aenddat = aenddat ;
	}

	/**
	 * reset()
	 */
	public void reset () {
		id = null;
		nrprtr = null ;
		nrprtrgr = null ;
		nrivu = null ;
		nr4bv = null ;
		jahrbis = null ;
		aenddat = null ;
	}


	/**
	 * cloning()
	 * @return results
	 * @throws CloneNotSupportedException
	 */
	public R1104Object cloning () throws CloneNotSupportedException {
		// The copy is shallow and shares the same R1104IdObject and Date instances as this object.
		return (R1104Object) this.clone() ;
	}

	/**
	* @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	*/
	public int compare (Object _o1, Object _o2) {
		// Ordering follows id.schl alone through R1104IdObject.compare. Both arguments must be
		// R1104Object instances with a non-null id.
		return ((R1104Object)_o1).id.compare(((R1104Object)_o1).id, ((R1104Object)_o2).id) ;
	}

	/**
	 * Returns equality of the id elements.
	 * @param 	_elem	Element that should be check
	 * @return	return equality true/false 
	 */
	@Override
	public boolean equals (Object _elem) {
		// Only the id's schl, bland and jahrvon decide equality. nrprtr, nrprtrgr, nrivu, nr4bv,
		// jahrbis and aenddat are ignored. null and other types give false.
		if (!(_elem instanceof R1104Object)) return false;
		return Objects.equals (this.id, ((R1104Object)_elem).id)  ;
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
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R1104" ;
	}



}
