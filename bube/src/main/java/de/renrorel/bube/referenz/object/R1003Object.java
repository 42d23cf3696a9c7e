package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Eintrags-Objekt zur Verwaltung aller Daten f&uuml;r die R1003-Tabelle
 * <p>
 * 
 */
@SuppressWarnings("unchecked")
public class R1003Object implements Comparator, Serializable, Cloneable {

	/**
	 * One entry of the R1003 table, also usable as a raw Comparator over entries. Keep this value
	 * fixed so instances serialized earlier can still be deserialized.
	 */
	private static final long serialVersionUID = -5874795182866941179L;

	public static final String CLASS_KEY = "R1003Object";

	private R1003IdObject id = null;

	private String sortier = null;

	private String ltext = null;

	/**
	 * All twelve BigDecimal fields may stay null. Nothing in this class checks them or relates
	 * them to each other.
	 */
	private BigDecimal rechtsol = null;

	private BigDecimal hochol = null;

	private BigDecimal rechtsur = null;

	private BigDecimal hochur = null;

	private BigDecimal rechtsol1 = null;

	private BigDecimal hochol1 = null;

	private BigDecimal rechtsur1 = null;

	private BigDecimal hochur1 = null;

	private BigDecimal rechtsm = null;

	private BigDecimal hochm = null;

	private BigDecimal rechtsm1 = null;

	private BigDecimal hochm1 = null;

	private String plz = null;

	private String jahrbis = null;

	private java.util.Date aenddat = null;

	/**
	 * Defaultkonstruktor 
	 *
	 */
	public R1003Object() {
		// Every field starts as null. compare therefore throws NullPointerException on
		// such an entry until an id is set.
		reset();
	}

	/**
	 * Liefert den Wert von id
	 * @return id
	 */	
	public R1003IdObject getId() {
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
	 * Liefert den Wert von ltext
	 * @return ltext
	 */	
	public String getLtext() {
		return this.ltext;
	}

	/**
	 * Liefert den Wert von rechtsol
	 * @return rechtsol
	 */	
	public BigDecimal getRechtsol() {
		return this.rechtsol;
	}

	/**
	 * Liefert den Wert von hochol
	 * @return hochol
	 */	
	public BigDecimal getHochol() {
		return this.hochol;
	}

	/**
	 * Liefert den Wert von rechtsur
	 * @return rechtsur
	 */	
	public BigDecimal getRechtsur() {
		return this.rechtsur;
	}

	/**
	 * Liefert den Wert von hochur
	 * @return hochur
	 */	
	public BigDecimal getHochur() {
		return this.hochur;
	}

	/**
	 * Liefert den Wert von rechtsol1
	 * @return rechtsol1
	 */	
	public BigDecimal getRechtsol1() {
		return this.rechtsol1;
	}

	/**
	 * Liefert den Wert von hochol1
	 * @return hochol1
	 */	
	public BigDecimal getHochol1() {
		return this.hochol1;
	}

	/**
	 * Liefert den Wert von rechtsur1
	 * @return rechtsur1
	 */	
	public BigDecimal getRechtsur1() {
		return this.rechtsur1;
	}

	/**
	 * Liefert den Wert von hochur1
	 * @return hochur1
	 */	
	public BigDecimal getHochur1() {
		return this.hochur1;
	}

	/**
	 * Liefert den Wert von rechtsm
	 * @return rechtsm
	 */	
	public BigDecimal getRechtsm() {
		return this.rechtsm;
	}

	/**
	 * Liefert den Wert von hochm
	 * @return hochm
	 */	
	public BigDecimal getHochm() {
		return this.hochm;
	}

	/**
	 * Liefert den Wert von rechtsm1
	 * @return rechtsm1
	 */	
	public BigDecimal getRechtsm1() {
		return this.rechtsm1;
	}

	/**
	 * Liefert den Wert von hochm1
	 * @return hochm1
	 */	
	public BigDecimal getHochm1() {
		return this.hochm1;
	}

	/**
	 * Liefert den Wert von plz
	 * @return plz
	 */	
	public String getPlz() {
		return this.plz;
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
	public void setId(R1003IdObject id) {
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
	 * Setzt den Wert von ltext
	 * <p>
	 * 
	 * @param ltext 
	 */
	public void setLtext(String ltext) {
		this.ltext = ltext;
	}

	/**
	 * Setzt den Wert von rechtsol
	 * <p>
	 * 
	 * @param rechtsol 
	 */
	public void setRechtsol(BigDecimal rechtsol) {
		this.rechtsol = rechtsol;
	}

	/**
	 * Setzt den Wert von hochol
	 * <p>
	 * 
	 * @param hochol 
	 */
	public void setHochol(BigDecimal hochol) {
		this.hochol = hochol;
	}

	/**
	 * Setzt den Wert von rechtsur
	 * <p>
	 * 
	 * @param rechtsur 
	 */
	public void setRechtsur(BigDecimal rechtsur) {
		this.rechtsur = rechtsur;
	}

	/**
	 * Setzt den Wert von hochur
	 * <p>
	 * 
	 * @param hochur 
	 */
	public void setHochur(BigDecimal hochur) {
		this.hochur = hochur;
	}

	/**
	 * Setzt den Wert von rechtsol1
	 * <p>
	 * 
	 * @param rechtsol1 
	 */
	public void setRechtsol1(BigDecimal rechtsol1) {
		this.rechtsol1 = rechtsol1;
	}

	/**
	 * Setzt den Wert von hochol1
	 * <p>
	 * 
	 * @param hochol1 
	 */
	public void setHochol1(BigDecimal hochol1) {
		this.hochol1 = hochol1;
	}

	/**
	 * Setzt den Wert von rechtsur1
	 * <p>
	 * 
	 * @param rechtsur1 
	 */
	public void setRechtsur1(BigDecimal rechtsur1) {
		this.rechtsur1 = rechtsur1;
	}

	/**
	 * Setzt den Wert von hochur1
	 * <p>
	 * 
	 * @param hochur1 
	 */
	public void setHochur1(BigDecimal hochur1) {
		this.hochur1 = hochur1;
	}

	/**
	 * Setzt den Wert von rechtsm
	 * <p>
	 * 
	 * @param rechtsm 
	 */
	public void setRechtsm(BigDecimal rechtsm) {
		this.rechtsm = rechtsm;
	}

	/**
	 * Setzt den Wert von hochm
	 * <p>
	 * 
	 * @param hochm 
	 */
	public void setHochm(BigDecimal hochm) {
		this.hochm = hochm;
	}

	/**
	 * Setzt den Wert von rechtsm1
	 * <p>
	 * 
	 * @param rechtsm1 
	 */
	public void setRechtsm1(BigDecimal rechtsm1) {
		this.rechtsm1 = rechtsm1;
	}

	/**
	 * Setzt den Wert von hochm1
	 * <p>
	 * 
	 * @param hochm1 
	 */
	public void setHochm1(BigDecimal hochm1) {
		this.hochm1 = hochm1;
	}

	/**
	 * Setzt den Wert von plz
	 * <p>
	 * 
	 * @param plz 
	 */
	public void setPlz(String plz) {
		this.plz = plz;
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
	public R1003Object(R1003IdObject id, String sortier, String ltext, BigDecimal rechtsol, BigDecimal hochol, BigDecimal rechtsur, BigDecimal hochur, BigDecimal rechtsol1, BigDecimal hochol1, BigDecimal rechtsur1, BigDecimal hochur1, BigDecimal rechtsm, BigDecimal hochm, BigDecimal rechtsm1, BigDecimal hochm1, String plz, String jahrbis, java.util.Date aenddat) {
		// Twelve of these parameters are BigDecimal, so the compiler cannot catch a swapped pair.
		// The order is rechtsol, hochol, rechtsur, hochur, then the same four with suffix 1, then
		// rechtsm, hochm, rechtsm1, hochm1. References are stored as given, without null checks.
		this.id = id;
		this.sortier = sortier;
		this.ltext = ltext;
		this.rechtsol = rechtsol;
		this.hochol = hochol;
		this.rechtsur = rechtsur;
		this.hochur = hochur;
		this.rechtsol1 = rechtsol1;
		this.hochol1 = hochol1;
		this.rechtsur1 = rechtsur1;
		this.hochur1 = hochur1;
		this.rechtsm = rechtsm;
		this.hochm = hochm;
		this.rechtsm1 = rechtsm1;
		this.hochm1 = hochm1;
		this.plz = plz;
		this.jahrbis = jahrbis;
		this.aenddat = aenddat;
	}

	/**
	 * Setzt alle Felder auf <code>null</code>
	 *
	 */
	public void reset() {
		// Leaves the entry in the same state as the default constructor.
		this.id = null;
		this.sortier = null;
		this.ltext = null;
		this.rechtsol = null;
		this.hochol = null;
		this.rechtsur = null;
		this.hochur = null;
		this.rechtsol1 = null;
		this.hochol1 = null;
		this.rechtsur1 = null;
		this.hochur1 = null;
		this.rechtsm = null;
		this.hochm = null;
		this.rechtsm1 = null;
		this.hochm1 = null;
		this.plz = null;
		this.jahrbis = null;
		this.aenddat = null;
	}

	/**
	 * Liefert eine Kopie dieses Objekts
	 * @return eine Kopie dieses Objekts
	 * @throws java.lang.CloneNotSupportedException
	 */
	public R1003Object cloning() throws java.lang.CloneNotSupportedException {
		// Shallow copy. The BigDecimal and String values are immutable, so sharing them is
		// harmless, but the id object and the Date are shared with the original and mutations show
		// in both.
		return (R1003Object) clone();
	}

	/**
	 * Vergleicht die beiden &uuml;bergebenen Objekte anhand ihrer Schl&uuml;ssel.
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// Delegates to R1003IdObject.compare, so entries are ordered by schl alone. bland,
		// jahrvon, ktext and every coordinate field are ignored. A null id in the first argument
		// throws NullPointerException.
		return ((R1003Object)o1).getId().compare(((R1003Object)o1).getId(), ((R1003Object) o2).getId());
	}

	/**
	 * Vergleich zweier Objekte mit Schl&uuml;ssel
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// Delegates to R1003IdObject.equals, so all four key fields must match. A null or foreign
		// argument gives false. The coordinates, plz, jahrbis and aenddat do not affect equality.
		if (!(o instanceof R1003Object)) return false;
		return Objects.equals(getId(), ((R1003Object)o).getId());
	}

	/**
	 * Hashwert passend zu equals, abgeleitet vom Schl&uuml;ssel.
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return getId() == null ? 0 : getId().hashCode();
	}

	/**
	 * Erzeugt eine Stringrepr&auml;sentation des Objekts.
	 * @see java.lang.Object#toString()
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1003";
	}

}
