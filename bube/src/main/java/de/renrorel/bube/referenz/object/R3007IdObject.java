package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * R3007IdObject enthält die folgenden Daten für die Tabelle 3007 Id:
 * <li>(String) schl
 * <li>(String) bland
 * <li>(String) jahrvon
 * 
 */
public class R3007IdObject implements Comparator, Serializable, Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value unreadable by this class.
	 */
	private static final long serialVersionUID = -3739312072169721629L;
	public static final String CLASS_KEY = "R3007IdObject";

	private String schl = null;

	private String bland = null;

	private String jahrvon = null;

	/**
	 * Leerer Konstruktor
	 * 
	 */
	public R3007IdObject() {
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
	 * Konstruktor zum setzen des R3007IdObject
	 * 
	 * @param pSchl
	 * @param pBland
	 * @param pJahrvon
	 */
	public R3007IdObject(String pSchl, String pBland, String pJahrvon) {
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
	 * @return R3007IdObject
	 */
	public R3007IdObject cloning() throws CloneNotSupportedException {
		return (R3007IdObject) this.clone();
	}

	/**
	 * compare two R3007IdObject objects by schl, ignoring case
	 */
	public int compare(Object obj1, Object obj2) {
		// Orders by schl alone, so ids that differ only in bland or jahrvon compare as 0 here,
		// while equals treats them as different.
		return BasicFunktionBean.compareLowerCase((((R3007IdObject) obj1).schl), (((R3007IdObject) obj2).schl));
	}

	/**
	 * Compares schl, bland and jahrvon with those of the given object.
	 */
	public boolean equals(Object inObj) {
		// schl, bland and jahrvon must all match; null and other types give false.
		if (!(inObj instanceof R3007IdObject)) return false;
		return ((Objects.equals(schl, ((R3007IdObject) inObj).schl)) && (Objects.equals(bland, ((R3007IdObject) inObj).bland)) && (Objects.equals(jahrvon,
				((R3007IdObject) inObj).jahrvon)));
	}

	public int hashCode() {
		return Objects.hash(schl, bland, jahrvon);
	}

	/**
	 * Gibt den Eintragstext als String zurück.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3007Id";
	}

}
