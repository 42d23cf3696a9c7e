package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * R3008IdObject enthält die folgenden Daten für die Tabelle 3008 Id:
 * <li>(String) schl
 * <li>(String) bland
 * <li>(String) jahrvon
 * 
 */
public class R3008IdObject implements Comparator, Serializable, Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value unreadable by this class.
	 */
	private static final long serialVersionUID = 6311570159748950368L;
	public static final String CLASS_KEY = "R3008IdObject";

	private String schl = null;

	private String bland = null;

	private String jahrvon = null;

	/**
	 * Leerer Konstruktor
	 * 
	 */
	public R3008IdObject() {
		// The defaults live in reset, so a default changed there also applies to objects built
		// with this constructor.
		reset();
	}

	/**
	 * @return Returns the schl.
	 */
	public String getSchl() {
		return schl;
	}

	/**
	 * @return Returns the bland.
	 */
	public String getBland() {
		return bland;
	}

	/**
	 * @return Returns the jahrvon.
	 */
	public String getJahrvon() {
		return jahrvon;
	}

	/**
	 * @param schl
	 *            The schl to set.
	 */
	public void setSchl(String schl) {
		this.schl = schl;
	}

	/**
	 * @param bland
	 *            The bland to set.
	 */
	public void setBland(String bland) {
		this.bland = bland;
	}

	/**
	 * @param jahrvon
	 *            The jahrvon to set.
	 */
	public void setJahrvon(String jahrvon) {
		this.jahrvon = jahrvon;
	}

	// ==================================================
	/**
	 * Konstruktor zum setzen des R3008IdObject
	 * 
	 * @param pSchl
	 * @param pBland
	 * @param pJahrvon
	 */
	public R3008IdObject(String pSchl, String pBland, String pJahrvon) {
		schl = pSchl;
		bland = pBland;
		jahrvon = pJahrvon;
	}

	// ==================================================
	/**
	 * Set values to default.
	 * 
	 */
	public void reset() {
		schl = null;
		bland = null;
		jahrvon = null;
	}

	// ==================================================
	/**
	 * Returns a shallow copy of this object.
	 * 
	 * @return R3008IdObject
	 */
	public R3008IdObject cloning() throws CloneNotSupportedException {
		return (R3008IdObject) this.clone();
	}

	/**
	 * compare two R3008IdObject objects by schl, ignoring case
	 */
	public int compare(Object obj1, Object obj2) {
		// Orders by schl alone, so ids that differ only in bland or jahrvon compare as 0 here,
		// while equals treats them as different.
		return BasicFunktionBean.compareLowerCase((((R3008IdObject) obj1).schl), (((R3008IdObject) obj2).schl));
	}

	/**
	 * Compares schl, bland and jahrvon with those of the given object.
	 */
	public boolean equals(Object inObj) {
		// schl, bland and jahrvon must all match; null and other types give false.
		if (!(inObj instanceof R3008IdObject)) return false;
		return ((Objects.equals(schl, ((R3008IdObject) inObj).schl)) && (Objects.equals(bland, ((R3008IdObject) inObj).bland)) && (Objects.equals(jahrvon,
				((R3008IdObject) inObj).jahrvon)));
	}

	public int hashCode() {
		return Objects.hash(schl, bland, jahrvon);
	}

	/**
	 * Gibt den Eintragstext als String zurück.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3008Id";
	}

}
