package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Eintrags-Objekt zur Verwaltung aller Daten f&uuml;r die R1005Id-Tabelle
 * <p>
 * 
 */
@SuppressWarnings("unchecked")
public class R1005IdObject implements Comparator, Serializable, Cloneable {

	/**
	 * Composite key of an R1005 entry, made of schl, bland and jahrvon. Keep this value fixed so
	 * earlier serialized keys stay readable.
	 */
	private static final long serialVersionUID = -8126527061459282141L;

	public static final String CLASS_KEY = "R1005IdObject";

	private String schl = null;

	private String bland = null;

	private String jahrvon = null;

	/**
	 * Defaultkonstruktor 
	 *
	 */
	public R1005IdObject() {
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
	 * Konstruktor, setzt alle Felder auf den entsprechenden Parameterwert.	 *
	 */
	public R1005IdObject(String schl, String bland, String jahrvon) {
		this.schl = schl;
		this.bland = bland;
		this.jahrvon = jahrvon;
	}

	/**
	 * Setzt alle Felder auf <code>null</code>
	 *
	 */
	public void reset() {
		schl = null;
		bland = null;
		jahrvon = null;
	}

	/**
	 * Liefert eine Kopie dieses Objekts
	 * @return eine Kopie dieses Objekts
	 * @throws java.lang.CloneNotSupportedException
	 */
	public R1005IdObject cloning() throws java.lang.CloneNotSupportedException {
		// Shallow copy, but the three fields are immutable Strings, so the copy is independent of
		// the original.
		return (R1005IdObject) clone();
	}

	/**
	 * Vergleicht die beiden &uuml;bergebenen Objekte. Dabei wird nur das erste Feld beachtet, also <code>schl</code>
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// Only schl is compared. Keys with equal schl but different bland or jahrvon compare as 0
		// even though equals returns false for them.
		return de.renrorel.bube.commons.util.BasicFunktionBean.compareLowerCase(((R1005IdObject)o1).getSchl(), ((R1005IdObject) o2).getSchl());
	}

	/**
	 * Vergleich zweier Objekte
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// All three fields must match. A null or foreign argument gives false.
		if (!(o instanceof R1005IdObject)) return false;
		return Objects.equals(getSchl(), ((R1005IdObject)o).getSchl()) && Objects.equals(getBland(), ((R1005IdObject)o).getBland()) && Objects.equals(getJahrvon(), ((R1005IdObject)o).getJahrvon());
	}

	/**
	 * Hashwert passend zu equals
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		int h = (schl == null) ? 0 : schl.hashCode();
		h = 31 * h + ((bland == null) ? 0 : bland.hashCode());
		h = 31 * h + ((jahrvon == null) ? 0 : jahrvon.hashCode());
		return h;
	}

	/**
	 * Erzeugt eine Stringrepr&auml;sentation des Objekts.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1005Id";
	}

}
