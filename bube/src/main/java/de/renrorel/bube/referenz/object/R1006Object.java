package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Eintrags-Objekt zur Verwaltung aller Daten f&uuml;r die R1006-Tabelle
 * <p>
 * 
 */
@SuppressWarnings("unchecked")
public class R1006Object implements Comparator, Serializable, Cloneable {

	/**
	 * One entry of the R1006 table, also usable as a raw Comparator over entries. Keep this value
	 * fixed so earlier serialized instances stay readable.
	 */
	private static final long serialVersionUID = -4115913678680162586L;

	public static final String CLASS_KEY = "R1006Object";

	private R1006IdObject id = null;

	private String sortier = null;

	private String ktext = null;

	private String ltext = null;

	private String jahrbis = null;

	private java.util.Date aenddat = null;

	/**
	 * Defaultkonstruktor 
	 *
	 */
	public R1006Object() {
		// Every field starts as null, so compare throws until an id is set.
		reset();
	}

	/**
	 * Liefert den Wert von id
	 * @return id
	 */	
	public R1006IdObject getId() {
		return this.id;
	}

	/**
	 * Liefert den Wert von sortier
	 * @return sortier
	 */	
	public String getSortier() {
		return this.sortier;
	}

	/**
	 * Liefert den Wert von ktext
	 * @return ktext
	 */	
	public String getKtext() {
		return this.ktext;
	}

	/**
	 * Liefert den Wert von ltext
	 * @return ltext
	 */	
	public String getLtext() {
		return this.ltext;
	}

	/**
	 * Liefert den Wert von jahrbis
	 * @return jahrbis
	 */	
	public String getJahrbis() {
		return this.jahrbis;
	}

	/**
	 * Liefert den Wert von aenddat
	 * @return aenddat
	 */	
	public java.util.Date getAenddat() {
		return this.aenddat;
	}

	/**
	 * Setzt den Wert von id
	 * <p>
	 * 
	 * @param id 
	 */
	public void setId(R1006IdObject id) {
		this.id = id;
	}

	/**
	 * Setzt den Wert von sortier
	 * <p>
	 * 
	 * @param sortier 
	 */
	public void setSortier(String sortier) {
		this.sortier = sortier;
	}

	/**
	 * Setzt den Wert von ktext
	 * <p>
	 * 
	 * @param ktext 
	 */
	public void setKtext(String ktext) {
		this.ktext = ktext;
	}

	/**
	 * Setzt den Wert von ltext
	 * <p>
	 * 
	 * @param ltext 
	 */
	public void setLtext(String ltext) {
		this.ltext = ltext;
	}

	/**
	 * Setzt den Wert von jahrbis
	 * <p>
	 * 
	 * @param jahrbis 
	 */
	public void setJahrbis(String jahrbis) {
		this.jahrbis = jahrbis;
	}

	/**
	 * Setzt den Wert von aenddat
	 * <p>
	 * 
	 * @param aenddat 
	 */
	public void setAenddat(java.util.Date aenddat) {
		this.aenddat = aenddat;
	}

	/**
	 * Konstruktor, setzt alle Felder auf den entsprechenden Parameterwert.	 *
	 */
	public R1006Object(R1006IdObject id, String sortier, String ktext, String ltext, String jahrbis, java.util.Date aenddat) {
		this.id = id;
		this.sortier = sortier;
		this.ktext = ktext;
		this.ltext = ltext;
		this.jahrbis = jahrbis;
		this.aenddat = aenddat;
	}

	/**
	 * Setzt alle Felder auf <code>null</code>
	 *
	 */
	public void reset() {
		this.id = null;
		this.sortier = null;
		this.ktext = null;
		this.ltext = null;
		this.jahrbis = null;
		this.aenddat = null;
	}

	/**
	 * Liefert eine Kopie dieses Objekts
	 * @return eine Kopie dieses Objekts
	 * @throws java.lang.CloneNotSupportedException
	 */
	public R1006Object cloning() throws java.lang.CloneNotSupportedException {
		// Shallow copy. The id object and the Date are shared with the original.
		return (R1006Object) clone();
	}

	/**
	 * Vergleicht die beiden &uuml;bergebenen Objekte anhand ihrer Schl&uuml;ssel.
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// Delegates to R1006IdObject.compare, so ordering uses schl alone. A null id in the first
		// argument throws NullPointerException.
		return ((R1006Object)o1).getId().compare(((R1006Object)o1).getId(), ((R1006Object) o2).getId());
	}

	/**
	 * Vergleich zweier Objekte mit Schl&uuml;ssel
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// Equality comes from the id alone, meaning schl, bland and jahrvon. Texts, jahrbis and
		// aenddat are ignored. null and other types give false.
		if (!(o instanceof R1006Object)) return false;
		return Objects.equals(getId(), ((R1006Object)o).getId());
	}

	public int hashCode() {
		return Objects.hashCode(getId());
	}

	/**
	 * Erzeugt eine Stringrepr&auml;sentation des Objekts.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1006";
	}

}
