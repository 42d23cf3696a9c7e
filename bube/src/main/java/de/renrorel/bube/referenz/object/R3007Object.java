package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * R3007Object enthält die folgenden Daten für die Tabelle 3007:
 * <li>(R3007IdObject) id
 * <li>(String) sortier
 * <li>(String) ktext
 * <li>(String) ltext
 * <li>(String) jahrbis
 * <li>(Date) aenddat
 * 
 */
public class R3007Object implements Comparator, Serializable, Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value unreadable by this class.
	 */
	private static final long serialVersionUID = -5635601749815377986L;
	public static final String CLASS_KEY = "R3007Object";

	private R3007IdObject id = null;

	private String sortier = null;

	private String ktext = null;

	private String ltext = null;

	private String jahrbis = null;

	private java.util.Date aenddat = null;

	/**
	 * Leerer Konstruktor
	 * 
	 */
	public R3007Object() {
		// The defaults live in reset, so a default changed there also applies to objects built
		// with this constructor.
		reset();
	}

	/**
	 * @return Returns the id.
	 */
	public R3007IdObject getId() {
		return id;
	}

	/**
	 * @return Returns the sortier.
	 */
	public String getSortier() {
		return sortier;
	}

	/**
	 * @return Returns the ktext.
	 */
	public String getKtext() {
		return ktext;
	}

	/**
	 * @return Returns the ltext.
	 */
	public String getLtext() {
		return ltext;
	}

	/**
	 * @return Returns the jahrbis.
	 */
	public String getJahrbis() {
		return jahrbis;
	}

	/**
	 * @return Returns the aenddat.
	 */
	public java.util.Date getAenddat() {
		return aenddat;
	}

	/**
	 * @param id
	 *            The id to set.
	 */
	public void setId(R3007IdObject id) {
		this.id = id;
	}

	/**
	 * @param sortier
	 *            The sortier to set.
	 */
	public void setSortier(String sortier) {
		this.sortier = sortier;
	}

	/**
	 * @param ktext
	 *            The ktext to set.
	 */
	public void setKtext(String ktext) {
		this.ktext = ktext;
	}

	/**
	 * @param ltext
	 *            The ltext to set.
	 */
	public void setLtext(String ltext) {
		this.ltext = ltext;
	}

	/**
	 * @param jahrbis
	 *            The jahrbis to set.
	 */
	public void setJahrbis(String jahrbis) {
		this.jahrbis = jahrbis;
	}

	/**
	 * @param aenddat
	 *            The aenddat to set.
	 */
	public void setAenddat(java.util.Date aenddat) {
		this.aenddat = aenddat;
	}

	// ==================================================
	/**
	 * Konstruktor zum setzen des R3007Object
	 * 
	 * @param pId
	 * @param pSortier
	 * @param pKtext
	 * @param pLtext
	 * @param pJahrbis
	 * @param pAenddat
	 */
	public R3007Object(R3007IdObject pId, String pSortier, String pKtext, String pLtext, String pJahrbis, java.util.Date pAenddat) {
		// The given id and Date are stored as references, so later changes to them by the caller
		// show through here.
		id = pId;
		sortier = pSortier;
		ktext = pKtext;
		ltext = pLtext;
		jahrbis = pJahrbis;
		aenddat = pAenddat;
	}

	// ==================================================
	/**
	 * Set values to default.
	 * 
	 */
	public void reset() {
		id = null;
		sortier = null;
		ktext = null;
		ltext = null;
		jahrbis = null;
		aenddat = null;
	}

	// ==================================================
	/**
	 * Returns a shallow copy of this object.
	 * 
	 * @return R3007Object
	 */
	public R3007Object cloning() throws CloneNotSupportedException {
		// The copy shares the id object and the aenddat Date with this one, so changing either
		// through one copy is seen by both.
		return (R3007Object) this.clone();
	}

	/**
	 * compare two R3007Object objects by their ids
	 */
	public int compare(Object obj1, Object obj2) {
		// The first argument's id serves as the comparator, so it must be non-null; the order is
		// that of R3007IdObject.compare, by schl only.
		return ((((R3007Object) obj1).id).compare(((R3007Object) obj1).id, ((R3007Object) obj2).id));
	}

	/**
	 * Compares the id with that of the given object.
	 */
	public boolean equals(Object inObj) {
		// Equality rests on the id alone; sortier, ktext, ltext, jahrbis and aenddat are ignored.
		// Null and other types give false.
		if (!(inObj instanceof R3007Object)) return false;
		return ((Objects.equals(id, ((R3007Object) inObj).id)));
	}

	public int hashCode() {
		return Objects.hashCode(id);
	}

	/**
	 * Gibt den Eintragstext als String zurück.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3007";
	}

}
