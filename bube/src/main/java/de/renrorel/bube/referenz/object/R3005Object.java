package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * R3005Object enthält die folgenden Daten für die Tabelle 3005:
 * <li>(R3005IdObject) id
 * <li>(String) sortier
 * <li>(String) ktext
 * <li>(String) ltext
 * <li>(String) phase
 * <li>(BigDecimal) heizwert
 * <li>(BigDecimal) dichte
 * <li>(BigDecimal) sgehalt
 * <li>(BigDecimal) kgehalt
 * <li>(String) jahrbis
 * <li>(Date) aenddat
 * 
 */
public class R3005Object implements Comparator, Serializable, Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value unreadable by this class.
	 */
	private static final long serialVersionUID = -5733737293743852837L;
	public static final String CLASS_KEY = "R3005Object";

	private R3005IdObject id = null;

	private String sortier = null;

	private String ktext = null;

	private String ltext = null;

	private String phase = null;

	private java.math.BigDecimal heizwert = null;

	private java.math.BigDecimal dichte = null;

	private java.math.BigDecimal sgehalt = null;

	private java.math.BigDecimal kgehalt = null;

	private String jahrbis = null;

	private java.util.Date aenddat = null;

	/**
	 * Leerer Konstruktor
	 * 
	 */
	public R3005Object() {
		// The defaults live in reset, so a default changed there also applies to objects built
		// with this constructor.
		reset();
	}

	/**
	 * @return Returns the id.
	 */
	public R3005IdObject getId() {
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
	 * @return Returns the phase.
	 */
	public String getPhase() {
		return phase;
	}

	/**
	 * @return Returns the heizwert.
	 */
	public java.math.BigDecimal getHeizwert() {
		return heizwert;
	}

	/**
	 * @return Returns the dichte.
	 */
	public java.math.BigDecimal getDichte() {
		return dichte;
	}

	/**
	 * @return Returns the sgehalt.
	 */
	public java.math.BigDecimal getSgehalt() {
		return sgehalt;
	}

	/**
	 * @return Returns the kgehalt.
	 */
	public java.math.BigDecimal getKgehalt() {
		return kgehalt;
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
	public void setId(R3005IdObject id) {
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
	 * @param phase
	 *            The phase to set.
	 */
	public void setPhase(String phase) {
		this.phase = phase;
	}

	/**
	 * @param heizwert
	 *            The heizwert to set.
	 */
	public void setHeizwert(java.math.BigDecimal heizwert) {
		this.heizwert = heizwert;
	}

	/**
	 * @param dichte
	 *            The dichte to set.
	 */
	public void setDichte(java.math.BigDecimal dichte) {
		this.dichte = dichte;
	}

	/**
	 * @param sgehalt
	 *            The sgehalt to set.
	 */
	public void setSgehalt(java.math.BigDecimal sgehalt) {
		this.sgehalt = sgehalt;
	}

	/**
	 * @param kgehalt
	 *            The kgehalt to set.
	 */
	public void setKgehalt(java.math.BigDecimal kgehalt) {
		this.kgehalt = kgehalt;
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
	 * Konstruktor zum setzen des R3005Object
	 * 
	 * @param pId
	 * @param pSortier
	 * @param pKtext
	 * @param pLtext
	 * @param pPhase
	 * @param pHeizwert
	 * @param pDichte
	 * @param pSgehalt
	 * @param pKgehalt
	 * @param pJahrbis
	 * @param pAenddat
	 */
	public R3005Object(R3005IdObject pId, String pSortier, String pKtext, String pLtext, String pPhase, java.math.BigDecimal pHeizwert,
			java.math.BigDecimal pDichte, java.math.BigDecimal pSgehalt, java.math.BigDecimal pKgehalt, String pJahrbis,
			java.util.Date pAenddat) {
		// Four BigDecimal arguments follow each other in the order heizwert, dichte, sgehalt,
		// kgehalt; swapping two still compiles, so callers must keep this order. The id and Date
		// are stored as references, not copied.
		id = pId;
		sortier = pSortier;
		ktext = pKtext;
		ltext = pLtext;
		phase = pPhase;
		heizwert = pHeizwert;
		dichte = pDichte;
		sgehalt = pSgehalt;
		kgehalt = pKgehalt;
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
		phase = null;
		heizwert = null;
		dichte = null;
		sgehalt = null;
		kgehalt = null;
		jahrbis = null;
		aenddat = null;
	}

	// ==================================================
	/**
	 * Returns a shallow copy of this object.
	 * 
	 * @return R3005Object
	 */
	public R3005Object cloning() throws CloneNotSupportedException {
		// The copy shares the id object and the aenddat Date with this one, so changing either
		// through one copy is seen by both. The BigDecimal fields are immutable, so sharing them
		// has no such effect.
		return (R3005Object) this.clone();
	}

	/**
	 * compare two R3005Object objects by their ids
	 */
	public int compare(Object obj1, Object obj2) {
		// The first argument's id serves as the comparator, so it must be non-null; the order is
		// that of R3005IdObject.compare, by schl only.
		return ((((R3005Object) obj1).id).compare(((R3005Object) obj1).id, ((R3005Object) obj2).id));
	}

	/**
	 * Compares the id with that of the given object.
	 */
	public boolean equals(Object inObj) {
		// Equality rests on the id alone; phase, the four BigDecimal values, the texts, jahrbis
		// and aenddat are ignored. null and other types give false.
		if (!(inObj instanceof R3005Object)) return false;
		return ((Objects.equals(id, ((R3005Object) inObj).id)));
	}

	public int hashCode() {
		return Objects.hashCode(id);
	}

	/**
	 * Gibt den Eintragstext als String zurück.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3005";
	}

}
