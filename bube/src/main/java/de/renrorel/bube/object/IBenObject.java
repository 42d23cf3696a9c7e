package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Editable form of one user entry, including passwort and bemail. Unlike IBenListObject it holds
 * the Astnr and Gkznr arrays only as set and never loads them itself.
 */
public class IBenObject implements Comparator, Serializable, Cloneable {
	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = 3123365721897901581L;
	/**
	 * CLASS_KEY zur Verwaltung als Business-Objekt
	 */
	public static final String CLASS_KEY = "IBenObject";	
	private Long intkey = null;
	private String benkenn = null;
	private String land = null;
	private String behnr = null;
	private String akz = null;
	private Integer benutzgr = null;
	private String statusid = null;
	private String gueltig = null;
	private String readonly = null;
	private String passwort = null;
	private String bemail = null;
	private String[] sAstnrs = null;
	private String[] sGkznrs = null;
	
	/** Konstruktor */
	public IBenObject () {
		this.reset();
	}

	/** Liest Wert von intkey */
	public Long getIntkey() {
		return intkey;
	}

	/** Liest Wert von benkenn */
	public String getBenkenn() {
		return benkenn;
	}

	/** Liest Wert von land */
	public String getLand() {
		return land;
	}

	/** Liest Wert von behnr */
	public String getBehnr() {
		return behnr;
	}

	/** Liest Wert von akz */
	public String getAkz() {
		return akz;
	}

	/** Liest Wert von benutzgr */
	public Integer getBenutzgr() {
		return benutzgr;
	}

	/** Liest Wert von statusid */
	public String getStatusid() {
		return statusid;
	}

	/** Liest Wert von gueltig */
	public String getGueltig() {
		return gueltig;
	}

	/** Liest Wert von readonly */
	public String getReadonly() {
		return readonly;
	}

	/** Liest Wert von passwort */
	public String getPasswort() {
		return passwort;
	}

	/** Liest Wert von bemail */
	public String getBemail() {
		return bemail;
	}

	/** Liest Wert von sAstnrs */
	public String[] getSAstnrs() {
		return sAstnrs;
	}

	/** Liest Wert von sGkznrs */
	public String[] getSGkznrs() {
		return sGkznrs;
	}

	/** Setzt den Wert von intkey */
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	/** Setzt den Wert von benkenn */
	public void setBenkenn(String benkenn) {
		this.benkenn = benkenn;
	}

	/** Setzt den Wert von land */
	public void setLand(String land) {
		this.land = land;
	}

	/** Setzt den Wert von behnr */
	public void setBehnr(String behnr) {
		this.behnr = behnr;
	}

	/** Setzt den Wert von akz */
	public void setAkz(String akz) {
		this.akz = akz;
	}

	/** Setzt den Wert von benutzgr */
	public void setBenutzgr(Integer benutzgr) {
		this.benutzgr = benutzgr;
	}

	/** Setzt den Wert von statusid */
	public void setStatusid(String statusid) {
		this.statusid = statusid;
	}

	/** Setzt den Wert von gueltig */
	public void setGueltig(String gueltig) {
		this.gueltig = gueltig;
	}

	/** Setzt den Wert von readonly */
	public void setReadonly(String readonly) {
		this.readonly = readonly;
	}

	/** Setzt den Wert von passwort */
	public void setPasswort(String passwort) {
		this.passwort = passwort;
	}

	/** Setzt den Wert von bemail */
	public void setBemail(String bemail) {
		this.bemail = bemail;
	}

	/** Setzt den Wert von sAstnrs */
	public void setSAstnrs(String[] sAstnrs) {
		this.sAstnrs = sAstnrs;
	}

	/** Setzt den Wert von sGkznrs */
	public void setSGkznrs(String[] sGkznrs) {
		this.sGkznrs = sGkznrs;
	}

	/**
	 * Konstruktor, bei denen alle Feldwerte des Objects gleichziegit gesetzt werden
	 * @param intkey - Einzigartiger Primary-Key
	 * @param benkenn - Benutzerkennung
	 * @param land - Landkennung
	 * @param behnr - Behoerdennummer
	 * @param akz - Abteilungs-Kennzeichen
	 * @param benutzgr - Gruppen-BenutzerID
	 * @param statusid - Statusnummer
	 * @param gueltig - Gueltigkeit
	 * @param readonly - Nur-Lesender Modus
	 * @param passwort - Passwort
	 * @param bemail - Email
	 * @param sAstnrs - Array mit Astnrs
	 * @param sGkznrs - Array mit Gkznrs
	 */
	public IBenObject(
			Long intkey,
			String benkenn,
			String land,
			String behnr,
			String akz,
			Integer benutzgr,
			String statusid,
			String gueltig,
			String readonly,
			String passwort,
			String bemail,
			String[] sAstnrs,
			String[] sGkznrs) {
		super();
		this.intkey = intkey;
		this.benkenn = benkenn;
		this.land = land;
		this.behnr = behnr;
		this.akz = akz;
		this.benutzgr = benutzgr;
		this.statusid = statusid;
		this.gueltig = gueltig;
		this.readonly = readonly;
		this.passwort = passwort;
		this.bemail = bemail;
		// The arrays are kept by reference, not copied.
		this.sAstnrs = sAstnrs;
		this.sGkznrs = sGkznrs;
	}

	/**
	 * Setzt alle Objektvariablen auf NULL zurueck
	 */
	public void reset() {
		this.intkey = null;
		this.benkenn = null;
		this.land = null;
		this.behnr = null;
		this.akz = null;
		this.benutzgr = null;
		this.statusid = null;
		this.gueltig = null;
		this.readonly = null;
		this.passwort = null;
		this.bemail = null;
		this.sAstnrs = null;
		this.sGkznrs = null;
	}

	/**
	 * Liefert ein Object der Datenbankklasse zurueck
	 * @return clone
	 * @throws CloneNotSupportedException
	 */
	public IBenObject cloning() throws CloneNotSupportedException {
		// Shallow copy: the clone shares the sAstnrs and sGkznrs arrays with this object.
		return (IBenObject)clone();
	}
	
	/**
	 * Compare-Methode für TreeSets und TreeMaps 
	 * Vergleicht zwei Objekte miteinander 
	 */
	public int compare(Object obj1, Object obj2) {
		// Ordering uses intkey only; both arguments must be IBenObject.
		return BasicFunktionBean.compareLongValue(((IBenObject)obj1).intkey,
													((IBenObject)obj2).intkey);
	}

	/**
	 * Equals-Methode für TreeSets und TreeMaps 
	 * Vergleicht zwei Objekte miteinander 
	 */
	@Override
	public boolean equals(Object obj) {
		if (!(obj instanceof IBenObject)) return false;
		Long otherIntkey = ((IBenObject)obj).intkey;
		// Equality rests on intkey alone, with null matching null. A null or non-IBenObject
		// argument gives false.
		return this.intkey == null ? otherIntkey == null : this.intkey.equals(otherIntkey);
	}

	/**
	 * HashCode-Methode passend zu equals, basiert nur auf intkey
	 */
	@Override
	public int hashCode() {
		return this.intkey == null ? 0 : this.intkey.hashCode();
	}
	
	/**
	 * toString-Methode
	 */
	@Override
	public String toString() {
		// Fixed text, so passwort and the other field values never appear in it.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die IBen";
	}
}
