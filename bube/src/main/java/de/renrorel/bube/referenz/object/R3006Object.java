package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * R3006Object enthält die folgenden Daten für die Tabelle 3006:
 * <li>(R3006IdObject) id
 * <li>(String) sortier
 * <li>(String) ktext
 * <li>(String) ltext
 * <li>(BigDecimal) masse
 * <li>(String) jahrbis
 * <li>(Date) aenddat
 * 
 */
public class R3006Object implements Comparator, Serializable, Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value unreadable by this class.
	 */
	private static final long serialVersionUID = -2685661507475517593L;
	public static final String CLASS_KEY = "R3006Object";

	private R3006IdObject id = null;

	private String sortier = null;

	private String ktext = null;

	private String ltext = null;

	private java.math.BigDecimal masse = null;

	private String jahrbis = null;

	private java.util.Date aenddat = null;

	/**
	 * Leerer Konstruktor
	 * 
	 */
	public R3006Object() {
		// The defaults live in reset, so a default changed there also applies to objects built
		// with this constructor.
		reset();
	}

	/**
	 * @return Returns the id.
	 */
	public R3006IdObject getId() {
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
	 * @return Returns the masse.
	 */
	public java.math.BigDecimal getMasse() {
		return masse;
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
	public void setId(R3006IdObject id) {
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
	 * @param masse
	 *            The masse to set.
	 */
	public void setMasse(java.math.BigDecimal masse) {
		this.masse = masse;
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
	 * Konstruktor zum setzen des R3006Object
	 * 
	 * @param pId
	 * @param pSortier
	 * @param pKtext
	 * @param pLtext
	 * @param pMasse
	 * @param pJahrbis
	 * @param pAenddat
	 */
	public R3006Object(R3006IdObject pId, String pSortier, String pKtext, String pLtext, java.math.BigDecimal pMasse, String pJahrbis,
			java.util.Date pAenddat) {
		// The given id and Date are stored as references, so later changes to them by the caller
		// show through here.
		id = pId;
		sortier = pSortier;
		ktext = pKtext;
		ltext = pLtext;
		masse = pMasse;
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
		masse = null;
		jahrbis = null;
		aenddat = null;
	}

	// ==================================================
	/**
	 * Returns a shallow copy of this object.
	 * 
	 * @return R3006Object
	 */
	public R3006Object cloning() throws CloneNotSupportedException {
		// The copy shares the id object and the aenddat Date with this one; masse is an immutable
		// BigDecimal, so only the id and Date can change under both.
		return (R3006Object) this.clone();
	}

	/**
	 * compare two R3006Object objects by their ids
	 */
	public int compare(Object obj1, Object obj2) {
		// The first argument's id serves as the comparator, so it must be non-null; the order is
		// that of R3006IdObject.compare, by schl only.
		return ((((R3006Object) obj1).id).compare(((R3006Object) obj1).id, ((R3006Object) obj2).id));
	}

	/**
	 * Compares the id with that of the given object.
	 */
	public boolean equals(Object inObj) {
		// Equality rests on the id alone; masse, the texts, jahrbis and aenddat are ignored. null
		// and other types give false.
		if (!(inObj instanceof R3006Object)) return false;
		return ((Objects.equals(id, ((R3006Object) inObj).id)));
	}

	public int hashCode() {
		return Objects.hashCode(id);
	}

	/**
	 * Gibt den Eintragstext als String zurück.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3006";
	}

}
