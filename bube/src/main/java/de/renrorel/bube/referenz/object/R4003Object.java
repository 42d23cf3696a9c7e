package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Eintrags-Objekt zur Verwaltung aller Daten für die R4003
 */
public class R4003Object implements Comparator, Serializable,
		Cloneable {
	/**
	 * Changing this value makes instances serialized under the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 6851054535586756437L;

	/** Eindeutige Kennung für die Klasse */
	public static final String CLASS_KEY = "R4003Object";

	/***************************************************************************
	 * Objektattribute der Ausprägung
	 **************************************************************************/

	private R4003IdObject id = null;

	private String sortier = null;
	/** Kurztext */
	private String ktext = null;

	private String ltext = null;

	private String jahrbis = null;

	private Date aenddat = null;

	/***************************************************************************
	 * Standard & Komfort Konstruktoren
	 **************************************************************************/

	public R4003Object() {
		// Fields already start null, so this leaves the same all-null state the initializers give.
		this.reset();
	}

	public R4003IdObject getId() {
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

	public Date getAenddat() {
		return aenddat;
	}

	public void setId(R4003IdObject id) {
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

	public void setAenddat(Date aenddat) {
		this.aenddat = aenddat;
	}

	/**
	 * Komfortkonstruktor
	 */
	public R4003Object(R4003IdObject id, String sortier, String ktext,
			String ltext, String jahrbis, Date aenddat) {
		this.id = id;
		this.sortier = sortier;
		this.ktext = ktext;
		this.ltext = ltext;
		this.jahrbis = jahrbis;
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
		aenddat = null;
	}

	/**
	 * Erzeugt einen Klon
	 * 
	 * @return Klonobjekt
	 */
	public R4003Object cloning() throws CloneNotSupportedException {
		// Object.clone copies references only, so the clone shares the id object and the Date with
		// this entry. The class implements Cloneable, so the exception is not thrown here.
		return (R4003Object) super.clone();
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
		// arguments must be R4003Object and obj1 needs a non-null id.
		return ((R4003Object) obj1).id.compare(((R4003Object) obj1).id,
				((R4003Object) obj2).id);
	}

	/**
	 * equals-Methode des Abbild-Tests zweier Objekte
	 * 
	 * @param obj
	 *            Verknüpfungsobjekt zum Test
	 * @return true (gleich) / false (verschieden)
	 */
	public boolean equals(Object obj) {
		// Only the id decides equality. null and other types give false.
		if (!(obj instanceof R4003Object)) return false;
		return Objects.equals(this.id, ((R4003Object) obj).id);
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
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R4003";

	}
}
