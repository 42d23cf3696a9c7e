package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten für die R4001
 */
public class R4001Object implements Comparator, Serializable,
		Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = -3212852456412113803L;

	/** Eindeutige Kennung für die Klasse */
	public static final String CLASS_KEY = "R4001Object";

	/***************************************************************************
	 * Objektattribute der Ausprägung
	 **************************************************************************/

	private R4001IdObject id = null;

	private String sortier = null;
	/** Kurztext */
	private String ktext = null;

	private String ltext = null;

	private String jahrbis = null;

	private String bv = null;

	private Date aenddat = null;

	/***************************************************************************
	 * Standard & Komfort Konstruktoren
	 **************************************************************************/

	public R4001Object() {
		// Fields already start null, so this leaves the same all-null state the initializers give.
		this.reset();
	}

	public R4001IdObject getId() {
		return id;
	}

	public String getSortier() {
		return sortier;
	}

	public String getKtext() {
		return ktext;
	}

	public String getLtext() {
		return ltext;
	}

	public String getJahrbis() {
		return jahrbis;
	}

	public String getBv() {
		return bv;
	}

	public Date getAenddat() {
		return aenddat;
	}

	public void setId(R4001IdObject id) {
		this.id = id;
	}

	public void setSortier(String sortier) {
		this.sortier = sortier;
	}

	public void setKtext(String ktext) {
		this.ktext = ktext;
	}

	public void setLtext(String ltext) {
		this.ltext = ltext;
	}

	public void setJahrbis(String jahrbis) {
		this.jahrbis = jahrbis;
	}

	public void setBv(String bv) {
		this.bv = bv;
	}

	public void setAenddat(Date aenddat) {
		this.aenddat = aenddat;
	}

	/**
	 * Komfortkonstruktor
	 */
	public R4001Object(R4001IdObject id, String sortier, String ktext,
			String ltext, String jahrbis, String bv, Date aenddat) {
		this.id = id;
		this.sortier = sortier;
		this.ktext = ktext;
		this.ltext = ltext;
		this.jahrbis = jahrbis;
		this.bv = bv;
		this.aenddat = aenddat;
	}

	/***************************************************************************
	 * öffentliche Methoden
	 **************************************************************************/

	/**
	 * setzt alle Attribute auf ihre Defaults zurück
	 */
	public void reset() {
		id = null;
		sortier = null;
		ktext = null;
		ltext = null;
		jahrbis = null;
		bv = null;
		aenddat = null;
	}

	/**
	 * Erzeugt einen Klon
	 * 
	 * @return Klonobjekt
	 */
	public R4001Object cloning() throws CloneNotSupportedException {
		// Object.clone copies references only, so the clone shares the id object and the Date with
		// this entry. The class implements Cloneable, so the exception is not thrown here.
		return (R4001Object) super.clone();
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
		// The order comes from the id of obj1, and this instance's own fields play no part. Both
		// arguments must be R4001Object and obj1 needs a non-null id.
		return ((R4001Object) obj1).id.compare(((R4001Object) obj1).id,
				((R4001Object) obj2).id);
	}

	/**
	 * equals-Methode des Abbild-Tests zweier Objekte
	 * 
	 * @param obj
	 *            Verknüpfungsobjekt zum Test
	 * @return true (gleich) / false (verschieden)
	 */
	public boolean equals(Object obj) {
		// Only the id decides equality, and the other fields are ignored. null and other types give
		// false.
		if (!(obj instanceof R4001Object)) return false;
		return Objects.equals(this.id, ((R4001Object) obj).id);
	}

	public int hashCode() {
		return Objects.hashCode(this.id);
	}

	/**
	 * Übersetzung des Objekt-Inhalts in einen String
	 * 
	 * @return String
	 */
	public String toString() {
		// Same text for every instance, with no field values.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R4001";

	}
}
