package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Eintrags-Objekt zur Verwaltung aller Daten f&uuml;r die R1003Id-Tabelle
 * <p>
 * 
 */
@SuppressWarnings("unchecked")
public class R1003IdObject implements Comparator, Serializable, Cloneable {

	/**
	 * Composite key of an R1003 entry, made of schl, bland, jahrvon and ktext. Keep this value
	 * fixed so earlier serialized keys stay readable.
	 */
	private static final long serialVersionUID = -6330260578120342645L;

	public static final String CLASS_KEY = "R1003IdObject";

	private String schl = null;

	private String bland = null;

	private String jahrvon = null;

	private String ktext = null;

	/**
	 * Defaultkonstruktor 
	 *
	 */
	public R1003IdObject() {
		reset();
	}

	/**
	 * Liefert den Wert von schl
	 * @return schl
	 */	
	public String getSchl() {
		return this.schl;
	}

	/**
	 * Liefert den Wert von bland
	 * @return bland
	 */	
	public String getBland() {
		return this.bland;
	}

	/**
	 * Liefert den Wert von jahrvon
	 * @return jahrvon
	 */	
	public String getJahrvon() {
		return this.jahrvon;
	}

	/**
	 * Liefert den Wert von ktext
	 * @return ktext
	 */	
	public String getKtext() {
		return this.ktext;
	}

	/**
	 * Setzt den Wert von schl
	 * <p>
	 * 
	 * @param schl 
	 */
	public void setSchl(String schl) {
		this.schl = schl;
	}

	/**
	 * Setzt den Wert von bland
	 * <p>
	 * 
	 * @param bland 
	 */
	public void setBland(String bland) {
		this.bland = bland;
	}

	/**
	 * Setzt den Wert von jahrvon
	 * <p>
	 * 
	 * @param jahrvon 
	 */
	public void setJahrvon(String jahrvon) {
		this.jahrvon = jahrvon;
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
	 * Konstruktor, setzt alle Felder auf den entsprechenden Parameterwert.	 *
	 */
	public R1003IdObject(String schl, String bland, String jahrvon, String ktext) {
		this.schl = schl;
		this.bland = bland;
		this.jahrvon = jahrvon;
		this.ktext = ktext;
	}

	/**
	 * Setzt alle Felder auf <code>null</code>
	 *
	 */
	public void reset() {
		// The default constructor relies on this, so a new key has every field null.
		schl = null;
		bland = null;
		jahrvon = null;
		ktext = null;
	}

	/**
	 * Liefert eine Kopie dieses Objekts
	 * @return eine Kopie dieses Objekts
	 * @throws java.lang.CloneNotSupportedException
	 */
	public R1003IdObject cloning() throws java.lang.CloneNotSupportedException {
		// Shallow copy, but all four fields are immutable Strings, so the copy is independent of
		// the original.
		return (R1003IdObject) clone();
	}

	/**
	 * Vergleicht die beiden &uuml;bergebenen Objekte. Dabei wird nur das erste Feld beachtet, also <code>schl</code>
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// Only schl is compared. Two keys with the same schl but different bland, jahrvon or ktext
		// compare as 0, although equals returns false for them.
		return de.renrorel.bube.commons.util.BasicFunktionBean.compareLowerCase(((R1003IdObject)o1).getSchl(), ((R1003IdObject) o2).getSchl());
	}

	/**
	 * Vergleich zweier Objekte
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// All four fields must match, ktext included. A null or foreign argument gives false.
		if (!(o instanceof R1003IdObject)) return false;
		return Objects.equals(getSchl(), ((R1003IdObject)o).getSchl()) && Objects.equals(getBland(), ((R1003IdObject)o).getBland()) && Objects.equals(getJahrvon(), ((R1003IdObject)o).getJahrvon()) && Objects.equals(getKtext(), ((R1003IdObject)o).getKtext());
	}

	/**
	 * Liefert einen Hashwert passend zu equals
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		int h = (schl == null) ? 0 : schl.hashCode();
		h = 31 * h + ((bland == null) ? 0 : bland.hashCode());
		h = 31 * h + ((jahrvon == null) ? 0 : jahrvon.hashCode());
		h = 31 * h + ((ktext == null) ? 0 : ktext.hashCode());
		return h;
	}

	/**
	 * Erzeugt eine Stringrepr&auml;sentation des Objekts.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1003Id";
	}

}
