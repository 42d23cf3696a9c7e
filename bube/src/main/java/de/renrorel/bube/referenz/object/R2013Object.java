/*
 * Mutable bean of contact and address strings plus a change date, keyed by an R2013IdObject.
 * Equality, hash code and ordering all depend on id alone, so two entries with different data but
 * the same id count as the same.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten
*/

public class R2013Object implements Comparator, Serializable, Cloneable{

	private static final long serialVersionUID = 3561049927305611284L;

	public static final String CLASS_KEY = "R2013Object";
	
	private R2013IdObject id = null;
	private String name = null;
	private String ort = null;
	private String plz = null;
	private String strasse = null;
	private String nr = null;
	private String tel = null;
	private String fax = null;
	private String email = null;
	private String jahrbis = null;
	private Date aenddat = null;

	/**
	 * reset leaves every field null, so a new object equals any other object whose id is null.
	 */
	public R2013Object() {
		reset();
	}

	public R2013IdObject getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getOrt() {
		return ort;
	}

	public String getPlz() {
		return plz;
	}

	public String getStrasse() {
		return strasse;
	}

	public String getNr() {
		return nr;
	}

	public String getTel() {
		return tel;
	}

	public String getFax() {
		return fax;
	}

	public String getEmail() {
		return email;
	}

	public String getJahrbis() {
		return jahrbis;
	}

	public Date getAenddat() {
		return aenddat;
	}

	public void setId(R2013IdObject id) {
		this.id = id;
	}	

	public void setName(String name) {
		this.name = name;
	}	

	public void setOrt(String ort) {
		this.ort = ort;
	}	

	public void setPlz(String plz) {
		this.plz = plz;
	}	

	public void setStrasse(String strasse) {
		this.strasse = strasse;
	}	

	public void setNr(String nr) {
		this.nr = nr;
	}	

	public void setTel(String tel) {
		this.tel = tel;
	}	

	public void setFax(String fax) {
		this.fax = fax;
	}	

	public void setEmail(String email) {
		this.email = email;
	}	

	public void setJahrbis(String jahrbis) {
		this.jahrbis = jahrbis;
	}	

	public void setAenddat(Date aenddat) {
		this.aenddat = aenddat;
	}	

	/**
	 * Also clears id, which changes hashCode, so an instance must not be reset while it sits in a
	 * hash-based collection.
	 */
	public void reset() {
		id = null;
		name = null;
		ort = null;
		plz = null;
		strasse = null;
		nr = null;
		tel = null;
		fax = null;
		email = null;
		jahrbis = null;
		aenddat = null;
	}

	/**
	 * Both arguments must be R2013Object or the cast throws. The comparison is handed to the
	 * compare method of the first argument's id, so that id must not be null.
	 */
	public int compare(Object objekt1, Object objekt2) {
		return ((R2013Object) objekt1).id.compare(((R2013Object) objekt1).id, ((R2013Object) objekt2).id);
	}
	
	/**
	 * Two objects whose ids are both null are equal. Any other type, including null, gives false.
	 */
	public boolean equals(Object object) {
		if (!(object instanceof R2013Object)) return false;
		return Objects.equals(id, ((R2013Object) object).id );
	}

	/**
	 * Matches equals: a null id hashes to 0.
	 */
	public int hashCode() {
		return Objects.hashCode(id);
	}

	/**
	 * Returns the same fixed text for every instance, whatever its fields hold.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R2013";
	}

}
