package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 *
 * Eintrags-Objekt zur Verwaltung aller Daten f&uuml;r die R1002-Tabelle
 * <p>
 * 
 */
@SuppressWarnings("unchecked")
public class R1002Object implements Comparator, Serializable, Cloneable {

	/**
	 * Each entry of the R1002 table also serves as a raw Comparator over entries, which is why
	 * unchecked warnings are suppressed. This value must stay fixed, or instances serialized
	 * earlier can no longer be deserialized.
	 */
	private static final long serialVersionUID = 7246848085206357345L;

	/**
	 * Equals the simple class name. Renaming the class does not update it.
	 */
	public static final String CLASS_KEY = "R1002Object";

	private R1002IdObject id = null;

	private String sortier = null;

	private String ktext = null;

	private String ltext = null;

	private String jahrbis = null;

	private java.util.Date aenddat = null;

	private String behplz = null;

	private String behort = null;

	private String behstr = null;

	private String behnr = null;

	private String behtel = null;

	private String behfax = null;

	private String behemail = null;

	/**
	 * Defaultkonstruktor 
	 *
	 */
	public R1002Object() {
		// Every field starts as null. compare therefore throws NullPointerException on
		// such an entry until an id is set.
		reset();
	}

	/**
	 * Liefert den Wert von id
	 * @return id
	 */	
	public R1002IdObject getId() {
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
	 * Liefert den Wert von ktext
	 * @return ktext
	 */	
	public String getKtext() {
		return this.ktext;
	}

	/**
	 * Liefert den Wert von ltext
	 * @return ltext
	 */	
	public String getLtext() {
		return this.ltext;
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
	 * Liefert den Wert von behplz
	 * @return behplz
	 */	
	public String getBehplz() {
		return this.behplz;
	}

	/**
	 * Liefert den Wert von behort
	 * @return behort
	 */	
	public String getBehort() {
		return this.behort;
	}

	/**
	 * Liefert den Wert von behstr
	 * @return behstr
	 */	
	public String getBehstr() {
		return this.behstr;
	}

	/**
	 * Liefert den Wert von behnr
	 * @return behnr
	 */	
	public String getBehnr() {
		return this.behnr;
	}

	/**
	 * Liefert den Wert von behtel
	 * @return behtel
	 */	
	public String getBehtel() {
		return this.behtel;
	}

	/**
	 * Liefert den Wert von behfax
	 * @return behfax
	 */	
	public String getBehfax() {
		return this.behfax;
	}

	/**
	 * Liefert den Wert von behemail
	 * @return behemail
	 */	
	public String getBehemail() {
		return this.behemail;
	}

	/**
	 * Setzt den Wert von id
	 * <p>
	 * 
	 * @param id 
	 */
	public void setId(R1002IdObject id) {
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
	 * Setzt den Wert von ktext
	 * <p>
	 * 
	 * @param ktext 
	 */
	public void setKtext(String ktext) {
		this.ktext = ktext;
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
	 * Setzt den Wert von behplz
	 * <p>
	 * 
	 * @param behplz 
	 */
	public void setBehplz(String behplz) {
		this.behplz = behplz;
	}

	/**
	 * Setzt den Wert von behort
	 * <p>
	 * 
	 * @param behort 
	 */
	public void setBehort(String behort) {
		this.behort = behort;
	}

	/**
	 * Setzt den Wert von behstr
	 * <p>
	 * 
	 * @param behstr 
	 */
	public void setBehstr(String behstr) {
		this.behstr = behstr;
	}

	/**
	 * Setzt den Wert von behnr
	 * <p>
	 * 
	 * @param behnr 
	 */
	public void setBehnr(String behnr) {
		this.behnr = behnr;
	}

	/**
	 * Setzt den Wert von behtel
	 * <p>
	 * 
	 * @param behtel 
	 */
	public void setBehtel(String behtel) {
		this.behtel = behtel;
	}

	/**
	 * Setzt den Wert von behfax
	 * <p>
	 * 
	 * @param behfax 
	 */
	public void setBehfax(String behfax) {
		this.behfax = behfax;
	}

	/**
	 * Setzt den Wert von behemail
	 * <p>
	 * 
	 * @param behemail 
	 */
	public void setBehemail(String behemail) {
		this.behemail = behemail;
	}

	/**
	 * Konstruktor, setzt alle Felder auf den entsprechenden Parameterwert.	 *
	 */
	public R1002Object(R1002IdObject id, String sortier, String ktext, String ltext, String jahrbis, java.util.Date aenddat, String behplz, String behort, String behstr, String behnr, String behtel, String behfax, String behemail) {
		// The references are stored as given, with no null checks, so a null id is accepted here
		// and only fails later in compare.
		this.id = id;
		this.sortier = sortier;
		this.ktext = ktext;
		this.ltext = ltext;
		this.jahrbis = jahrbis;
		this.aenddat = aenddat;
		this.behplz = behplz;
		this.behort = behort;
		this.behstr = behstr;
		this.behnr = behnr;
		this.behtel = behtel;
		this.behfax = behfax;
		this.behemail = behemail;
	}

	/**
	 * Setzt alle Felder auf <code>null</code>
	 *
	 */
	public void reset() {
		this.id = null;
		this.sortier = null;
		this.ktext = null;
		this.ltext = null;
		this.jahrbis = null;
		this.aenddat = null;
		this.behplz = null;
		this.behort = null;
		this.behstr = null;
		this.behnr = null;
		this.behtel = null;
		this.behfax = null;
		this.behemail = null;
	}

	/**
	 * Liefert eine Kopie dieses Objekts
	 * @return eine Kopie dieses Objekts
	 * @throws java.lang.CloneNotSupportedException
	 */
	public R1002Object cloning() throws java.lang.CloneNotSupportedException {
		// Object.clone makes a shallow copy. The id object and the Date are shared with the
		// original, so mutating them through one entry shows in the other. Cloneable is
		// implemented, so the declared exception does not occur for this class.
		return (R1002Object) clone();
	}

	/**
	 * Vergleicht die beiden &uuml;bergebenen Objekte anhand ihrer Schl&uuml;ssel.
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object o1, Object o2) {
		// Ordering rests on the ids alone, with the first argument's id acting as the comparator.
		// This instance's own fields play no part. A null id in the first argument throws
		// NullPointerException, and arguments of another type throw ClassCastException.
		return ((R1002Object)o1).getId().compare(((R1002Object)o1).getId(), ((R1002Object) o2).getId());
	}

	/**
	 * Vergleich zweier Objekte mit Schl&uuml;ssel
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object o) {
		// Only the id decides equality; texts, jahrbis, aenddat and the beh fields are ignored. A
		// null argument or another type gives false.
		if (!(o instanceof R1002Object)) return false;
		return Objects.equals(getId(), ((R1002Object)o).getId());
	}

	/**
	 * Liefert den Hashwert anhand des Schl&uuml;ssels, passend zu equals.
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
		// Fixed text that shows no field values, so log output cannot tell entries apart.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R1002";
	}

}
