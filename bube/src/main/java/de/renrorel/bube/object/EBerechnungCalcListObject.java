package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 * Pairs a pollutant number with a calculated emission factor under one intkey. Identity, ordering
 * and equality rest on intkey only, so stoffnr and efaktor never affect sorting or matching.
 */
public class EBerechnungCalcListObject  implements Comparator, Serializable, Cloneable {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = 8554501078390805002L;

	/**
	 * Identification String for Object class
	 */
	public final static String CLASS_KEY = "EBerechnungCalcListObject";
	
	/**
	 * Container for primary key with database (global identificator)
	 */
	private Long intkey = null;
	
	/**
	 * Container for pollution number
	 */
	private String stoffnr = null;

	/**
	 * Container calculated emission factor
	 */
	private BigDecimal efaktor = null;
	
	
	
	/**
	 * Basic constructor for intern object
	 */
	public EBerechnungCalcListObject() {
		reset();
	}
	
	/**
	 * Basic getter for intern field intkey
	 * @return - intern field
	 */
	public Long getIntkey() {
		return intkey;
	}

	/**
	 * Basic getter for intern field stoffnr
	 * @return - intern field
	 */
	public String getStoffnr() {
		return stoffnr;
	}
	
	/**
	 * Basic getter for intern field efaktor
	 * @return - intern field
	 */
	public BigDecimal getEfaktor() {
		return efaktor;
	}

	
	/**
	 * Basic setter for intern field intkey
	 * @param intkey - field to set
	 */
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	/**
	 * Basic setter for intern field stoffnr
	 * @param stoffnr - field to set
	 */
	public void setStoffnr(String stoffnr) {
		this.stoffnr = stoffnr;
	}
	
	/**
	 * Basic setter for intern field efaktor
	 * @param efaktor - field to set
	 */
	public void setEfaktor(BigDecimal efaktor) {
		this.efaktor = efaktor;
	}

	
	/**
	 * Full constructor for setting all intern fields
	 * @param intkey - referenz database
	 * @param stoffnr - pollution number
	 * @param efaktor - calculated emission factor
	 */
	public EBerechnungCalcListObject(Long intkey, String stoffnr, BigDecimal efaktor) {
		// Stores the values as given. A null efaktor is accepted, so code doing arithmetic on
		// getEfaktor must check for it.
		this.intkey = intkey;		
		this.stoffnr = stoffnr;
		this.efaktor = efaktor;
	}
	
	
	
	/**
	 * Reset all intern field to NULL
	 *
	 */
	public void reset(){
		this.intkey = null;
		this.stoffnr = null;
		this.efaktor = null;
	}

	/**
	 * Cloning method for current object class
	 * @return - full cloning object
	 * @throws CloneNotSupportedException
	 */
	public EBerechnungCalcListObject cloning() throws CloneNotSupportedException{
		// Shallow copy through Object.clone. The BigDecimal is shared between the two objects.
		return (EBerechnungCalcListObject) clone();
	}
	
	
	
	/**
     * Comparator-Implementation for EBerechnungCalcListObject
     * @param obj1 to compare
     * @param obj2 to compare
     * @return 0 if equals / non-zero if different
     */
    public int compare(Object obj1, Object obj2) {
    	// Both arguments must be EBerechnungCalcListObject, otherwise the cast throws
    	// ClassCastException.
    	return BasicFunktionBean.compareLongValue(((EBerechnungCalcListObject) obj1).intkey, ((EBerechnungCalcListObject) obj2).intkey);
    }
    
    /**
     * Equaller-Implementation for EBerechnungCalcListObject
     * @param obj to compare (this)
     * @return true if equals / false if differnt
     */
    public boolean equals(Object obj){
    	// Two entries with different stoffnr or efaktor still count as equal when their intkeys
    	// match or are both null.
    	if (!(obj instanceof EBerechnungCalcListObject)) return false;
    	return Objects.equals(intkey, ((EBerechnungCalcListObject) obj).intkey);
    }
    
    /**
     * Hash code consistent with equals (based on intkey only)
     * @return hash of intkey
     */
    public int hashCode() {
    	return Objects.hashCode(intkey);
    }
    
    /**
     * ToString method for EBerechnungCalcListObject object
     * (readable field description)
     * @return intern description
     */
    public String toString() {
    	return "Eintrags-Objekt zur Verwaltung aller Daten für die EBerechnung";
    }

	
	
}
