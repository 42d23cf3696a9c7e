/*
 * Holds one entry as a mutable bean: an R2008IdObject key plus the strings sortier, ktext, ltext
 * and jahrbis and the Date aenddat. Only the key decides identity. equals and hashCode use id
 * alone, and compare passes the ordering to R2008IdObject.compare, which looks only at schl. The
 * bean is filled either through the setters after the empty constructor or all at once through the
 * full constructor.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten
*/

public class R2008Object implements Comparator, Serializable, Cloneable{

	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize with
	 * InvalidClassException.
	 */
	private static final long serialVersionUID = 6094551920006620523L;

	public static final String CLASS_KEY = "R2008Object";
	
	private R2008IdObject id = null;
	private String sortier = null;
	private String ktext = null;
	private String ltext = null;
	private String jahrbis = null;
	private Date aenddat = null;

	public R2008Object() {
		// Leaves every field null, so equals and hashCode treat all fresh beans as one entry until
		// an id is set.
		reset();
	}

	public R2008IdObject getId() {
		return id;
	}

	public String getSortier() {
		return sortier;
	}

	public String getKtext() {
		return ktext;
	}

	public String getLtext() {
		return ltext;
	}

	public String getJahrbis() {
		return jahrbis;
	}

	public Date getAenddat() {
		return aenddat;
	}

	public void setId(R2008IdObject id) {
		this.id = id;
	}	

	public void setSortier(String sortier) {
		this.sortier = sortier;
	}	

	public void setKtext(String ktext) {
		this.ktext = ktext;
	}	

	public void setLtext(String ltext) {
		this.ltext = ltext;
	}	

	public void setJahrbis(String jahrbis) {
		this.jahrbis = jahrbis;
	}	

	public void setAenddat(Date aenddat) {
		this.aenddat = aenddat;
	}	

	public R2008Object(R2008IdObject id, String sortier, String ktext, String ltext, String jahrbis, Date aenddat) {
		this.id = id;
		this.sortier = sortier;
		this.ktext = ktext;
		this.ltext = ltext;
		this.jahrbis = jahrbis;
		this.aenddat = aenddat;
	}
	
	public void reset() {
		id = null;
		sortier = null;
		ktext = null;
		ltext = null;
		jahrbis = null;
		aenddat = null;
	}

	public R2008Object cloning() throws CloneNotSupportedException {
		// The copy is shallow: it shares the same R2008IdObject and Date objects, so mutating
		// either through one bean shows in the other.
		return (R2008Object) clone();
	}

	public int compare(Object objekt1, Object objekt2) {
		// Needs two R2008Object arguments with non-null ids; otherwise a ClassCastException or
		// NullPointerException is thrown; the fields of the receiving instance are ignored.
		return ((R2008Object) objekt1).id.compare(((R2008Object) objekt1).id, ((R2008Object) objekt2).id);
	}
	
	public boolean equals(Object object) {
		// Equal ids mean equal entries; null and other types give false.
		if (!(object instanceof R2008Object)) return false;
		return Objects.equals(id, ((R2008Object) object).id );
	}

	public int hashCode() {
		// A null id hashes to 0, matching equals, where two null ids are equal.
		return Objects.hashCode(id);
	}

	public String toString() {
		// Fixed label only; it shows no field values.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R2008";
	}

}
