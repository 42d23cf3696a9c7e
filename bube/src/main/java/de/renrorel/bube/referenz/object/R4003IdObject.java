package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten für die R4003Id
 */
public class R4003IdObject implements Comparator, Serializable,
		Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 6948606861425686001L;

	/** Eindeutige Kennung für die Klasse */
	public static final String CLASS_KEY = "R4003IdObject";

	/***************************************************************************
	 * Objektattribute der Ausprägung
	 **************************************************************************/

	/** schlüssel */
	private String schl = null;

	private String bland = null;

	private String jahrvon = null;

	/***************************************************************************
	 * Standard & Komfort Konstruktoren
	 **************************************************************************/

	public R4003IdObject() {
		// Leaves all three fields null, matching the field initializers.
		this.reset();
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

	/**
	 * Komfortkonstruktor
	 */
	public R4003IdObject(String schl, String bland, String jahrvon) {
		this.schl = schl;
		this.bland = bland;
		this.jahrvon = jahrvon;
	}

	/***************************************************************************
	 * öffentliche Methoden
	 **************************************************************************/

	/**
	 * setzt alle Attribute auf ihre Defaults zurück
	 */
	public void reset() {
		schl = null;
		bland = null;
		jahrvon = null;
	}

	/**
	 * Erzeugt einen Klon
	 * 
	 * @return Klonobjekt
	 */
	public R4003IdObject cloning() throws CloneNotSupportedException {
		// Shallow copy through Object.clone. All fields are immutable Strings, so nothing shared
		// can change. Cloneable is implemented, so the exception is not thrown here.
		return (R4003IdObject) super.clone();
	}

	/**
	 * compare-Methode des Vergleichstests zweier Objekte
	 * 
	 * @param obj1
	 *            Verknüpfungsobjekt erster Parameter
	 * @param obj2
	 *            Verknüpfungsobjekt zweiter Parameter
	 * @return -1 = objekt1 kleiner objekt2; 0 = objekt1 gleich objekt2; 1 =
	 *         objekt1 größer objekt2
	 */
	public int compare(Object obj1, Object obj2) {
		// Orders by schl alone, and this instance's fields are not used. A result of 0 does not
		// mean equals is true, because bland and jahrvon are not compared.
		return BasicFunktionBean.compareLowerCase(((R4003IdObject) obj1).schl,
				((R4003IdObject) obj2).schl);
	}

	/**
	 * equals-Methode des Abbild-Tests zweier Objekte
	 * 
	 * @param obj
	 *            Verknüpfungsobjekt zum Test
	 * @return true (gleich) / false (verschieden)
	 */
	public boolean equals(Object obj) {
		// All three fields must match exactly. null and other types give false.
		if (!(obj instanceof R4003IdObject)) return false;
		return (Objects.equals(this.schl, ((R4003IdObject) obj).schl)
				&& Objects.equals(this.bland, ((R4003IdObject) obj).bland) && Objects.equals(this.jahrvon,
				((R4003IdObject) obj).jahrvon));
	}

	public int hashCode() {
		return Objects.hash(this.schl, this.bland, this.jahrvon);
	}

	/**
	 * Übersetzung des Objekt-Inhalts in einen String
	 * 
	 * @return String
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R4003Id";

	}
}
