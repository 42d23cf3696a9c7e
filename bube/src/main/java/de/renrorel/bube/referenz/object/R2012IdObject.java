/*
 * Key for one R2012 entry, holding the strings schl, bland and jahrvon. equals and hashCode use
 * all three fields. compare orders by schl alone through BasicFunktionBean.compareLowerCase, so
 * keys that differ only in bland or jahrvon sort as equal without being equal.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Objekt zur Verwaltung aller IDS fuer die R2012
*/

public class R2012IdObject implements Comparator, Serializable, Cloneable{

	/**
	 * Changing this value makes keys serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 5171837844172844236L;

	public static final String CLASS_KEY = "R2012IdObject";
	
	private String schl = null;
	private String bland = null;
	private String jahrvon = null;

	public R2012IdObject() {
		reset();
	}

	public String getSchl() {
		return schl;
	}

	public String getBland() {
		return bland;
	}

	public String getJahrvon() {
		return jahrvon;
	}

	public void setSchl(String schl) {
		this.schl = schl;
	}	

	public void setBland(String bland) {
		this.bland = bland;
	}	

	public void setJahrvon(String jahrvon) {
		this.jahrvon = jahrvon;
	}	

	public R2012IdObject(String schl, String bland, String jahrvon) {
		this.schl = schl;
		this.bland = bland;
		this.jahrvon = jahrvon;
	}
	
	public void reset() {
		schl = null;
		bland = null;
		jahrvon = null;
	}

	public R2012IdObject cloning() throws CloneNotSupportedException {
		// Object.clone gives a shallow copy, which is independent here because all fields are
		// immutable Strings.
		return (R2012IdObject) clone();
	}

	public int compare(Object objekt1, Object objekt2) {
		// Both arguments must be R2012IdObject, or a ClassCastException is thrown; null schl
		// handling is left to compareLowerCase.
		return BasicFunktionBean.compareLowerCase(((R2012IdObject) objekt1).schl, ((R2012IdObject) objekt2).schl);
	}
	
	public boolean equals(Object object) {
		// All three fields must match; null and other types give false.
		if (!(object instanceof R2012IdObject)) return false;
		return ( 
				Objects.equals(schl, ((R2012IdObject) object).schl ) &&
				Objects.equals(bland, ((R2012IdObject) object).bland ) &&
				Objects.equals(jahrvon, ((R2012IdObject) object).jahrvon ) 
				 );
	}

	public int hashCode() {
		// Hashes exactly the fields equals compares, so equal keys share a hash code.
		return Objects.hash(schl, bland, jahrvon);
	}

	public String toString() {
		// Fixed text; the key values are not included.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R2012Id";
	}

}
