/*
 * Key for one R2008 entry, made of the strings schl, bland and jahrvon. equals and hashCode use
 * all three fields. compare orders by schl alone through BasicFunktionBean.compareLowerCase, so
 * two keys that differ only in bland or jahrvon compare as 0 and still count as unequal.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Objekt zur Verwaltung aller IDS fuer die R2008
*/

public class R2008IdObject implements Comparator, Serializable, Cloneable{

	/**
	 * Changing this value makes keys serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 2620196225141663340L;

	public static final String CLASS_KEY = "R2008IdObject";
	
	private String schl = null;
	private String bland = null;
	private String jahrvon = null;

	public R2008IdObject() {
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

	public R2008IdObject(String schl, String bland, String jahrvon) {
		this.schl = schl;
		this.bland = bland;
		this.jahrvon = jahrvon;
	}
	
	public void reset() {
		schl = null;
		bland = null;
		jahrvon = null;
	}

	public R2008IdObject cloning() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy; all fields are immutable Strings, so the copy does
		// not change when this key is later changed through its setters.
		return (R2008IdObject) clone();
	}

	public int compare(Object objekt1, Object objekt2) {
		// Both arguments must be R2008IdObject, or a ClassCastException follows; how a null schl
		// is ordered depends on compareLowerCase.
		return BasicFunktionBean.compareLowerCase(((R2008IdObject) objekt1).schl, ((R2008IdObject) objekt2).schl);
	}
	
	public boolean equals(Object object) {
		// All three fields must match; null and other types give false.
		if (!(object instanceof R2008IdObject)) return false;
		return ( 
				Objects.equals(schl, ((R2008IdObject) object).schl ) &&
				Objects.equals(bland, ((R2008IdObject) object).bland ) &&
				Objects.equals(jahrvon, ((R2008IdObject) object).jahrvon ) 
				 );
	}

	public int hashCode() {
		// Hashes the same three fields that equals compares, so equal keys always give equal hash
		// codes.
		return Objects.hash(schl, bland, jahrvon);
	}

	public String toString() {
		// Returns a fixed label rather than the key values.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R2008Id";
	}

}
