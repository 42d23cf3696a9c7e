package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * R3008Object enthält die folgenden Daten für die Tabelle 3008:
 * <li>(R3008IdObject) id
 * <li>(String) sortier
 * <li>(String) ktext
 * <li>(String) ltext
 * <li>(BigDecimal) fpm10
 * <li>(BigDecimal) fpm25
 * <li>(BigDecimal) fpm01
 * <li>(String) jahrbis
 * <li>(Date) aenddat
 * 
 */
public class R3008Object implements Comparator, Serializable, Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value unreadable by this class.
	 */
	private static final long serialVersionUID = -3123907367928699204L;
	public static final String CLASS_KEY = "R3008Object";

	private R3008IdObject id = null;

	private String sortier = null;

	private String ktext = null;

	private String ltext = null;

	private java.math.BigDecimal fpm10 = null;

	private java.math.BigDecimal fpm25 = null;

	private java.math.BigDecimal fpm01 = null;

	private String jahrbis = null;

	private java.util.Date aenddat = null;

	/**
	 * Leerer Konstruktor
	 * 
	 */
	public R3008Object() {
		// The defaults live in reset, so a default changed there also applies to objects built
		// with this constructor.
		reset();
	}

	/**
	 * @return Returns the id.
	 */
	public R3008IdObject getId() {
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
	 * @return Returns the fpm10.
	 */
	public java.math.BigDecimal getFpm10() {
		return fpm10;
	}

	/**
	 * @return Returns the fpm25.
	 */
	public java.math.BigDecimal getFpm25() {
		return fpm25;
	}

	/**
	 * @return Returns the fpm01.
	 */
	public java.math.BigDecimal getFpm01() {
		return fpm01;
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
	public void setId(R3008IdObject id) {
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
	 * @param fpm10
	 *            The fpm10 to set.
	 */
	public void setFpm10(java.math.BigDecimal fpm10) {
		this.fpm10 = fpm10;
	}

	/**
	 * @param fpm25
	 *            The fpm25 to set.
	 */
	public void setFpm25(java.math.BigDecimal fpm25) {
		this.fpm25 = fpm25;
	}

	/**
	 * @param fpm01
	 *            The fpm01 to set.
	 */
	public void setFpm01(java.math.BigDecimal fpm01) {
		this.fpm01 = fpm01;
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
	 * Konstruktor zum setzen des R3008Object
	 * 
	 * @param pId
	 * @param pSortier
	 * @param pKtext
	 * @param pLtext
	 * @param pFpm10
	 * @param pFpm25
	 * @param pFpm01
	 * @param pJahrbis
	 * @param pAenddat
	 */
	public R3008Object(R3008IdObject pId, String pSortier, String pKtext, String pLtext, java.math.BigDecimal pFpm10,
			java.math.BigDecimal pFpm25, java.math.BigDecimal pFpm01, String pJahrbis, java.util.Date pAenddat) {
		// The three BigDecimal arguments come in the order fpm10, fpm25, fpm01, not in ascending
		// number; swapping two still compiles, so callers must keep this order. The id and Date
		// are stored as references.
		id = pId;
		sortier = pSortier;
		ktext = pKtext;
		ltext = pLtext;
		fpm10 = pFpm10;
		fpm25 = pFpm25;
		fpm01 = pFpm01;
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
		fpm10 = null;
		fpm25 = null;
		fpm01 = null;
		jahrbis = null;
		aenddat = null;
	}

	// ==================================================
	/**
	 * Returns a shallow copy of this object.
	 * 
	 * @return R3008Object
	 */
	public R3008Object cloning() throws CloneNotSupportedException {
		// The copy shares the id object and the aenddat Date with this one; the three BigDecimal
		// values are immutable, so only the id and Date can change under both.
		return (R3008Object) this.clone();
	}

	/**
	 * compare two R3008Object objects by their ids
	 */
	public int compare(Object obj1, Object obj2) {
		// The first argument's id serves as the comparator, so it must be non-null; the order is
		// that of R3008IdObject.compare, by schl only.
		return ((((R3008Object) obj1).id).compare(((R3008Object) obj1).id, ((R3008Object) obj2).id));
	}

	/**
	 * Compares the id with that of the given object.
	 */
	public boolean equals(Object inObj) {
		// Equality rests on the id alone; the fpm values, the texts, jahrbis and aenddat are
		// ignored. null and other types give false.
		if (!(inObj instanceof R3008Object)) return false;
		return ((Objects.equals(id, ((R3008Object) inObj).id)));
	}

	public int hashCode() {
		return Objects.hashCode(id);
	}

	/**
	 * Gibt den Eintragstext als String zurück.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3008";
	}

}
