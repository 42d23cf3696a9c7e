package de.renrorel.bube.object;

import java.io.Serializable;

/**
 * Search criteria holder. Unlike the list and entry objects it overrides neither compare nor
 * equals, so instances compare by identity.
 */
public class IBenSuchObject implements Serializable, Cloneable {
	/**
	 * serial version uid
	 */
	private static final long serialVersionUID = 7084167642104631227L;
	/**
	 * CLASS_KEY zur Verwaltung als Business-Objekt
	 */
	public static final String CLASS_KEY = "IBenSuchObject";	
	private String i_benkenn = null;
    private String i_bemail = null;
	private String[] m_land = null;
    private String[] m_astnr = null;
	private String[] m_gkznr = null;
    private String[] m_behnr = null;
	private String[] m_akz = null;
    private String[] m_benutzgr = null;
	private String[] m_status = null;
    private String s_gueltig = null;
	
	/** Konstruktor */
	public IBenSuchObject () {
		this.reset();
	}

	/** Liest Wert von benkenn */
	public String getI_benkenn() {
		return i_benkenn;
	}

	/** Liest Wert von bemail */
	public String getI_bemail() {
		return i_bemail;
	}

	/** Liest Wert von m_land */
	public String[] getM_land() {
		return m_land;
	}

	/** Liest Wert von m_astnr */
	public String[] getM_astnr() {
		return m_astnr;
	}

	/** Liest Wert von m_gkznr */
	public String[] getM_gkznr() {
		return m_gkznr;
	}

	/** Liest Wert von m_behnr */
	public String[] getM_behnr() {
		return m_behnr;
	}

	/** Liest Wert von m_akz */
	public String[] getM_akz() {
		return m_akz;
	}

	/** Liest Wert von m_benutzgr */
	public String[] getM_benutzgr() {
		return m_benutzgr;
	}

	/** Liest Wert von m_status */
	public String[] getM_status() {
		return m_status;
	}

	/** Liest Wert von s_gueltig */
	public String getS_gueltig() {
		return s_gueltig;
	}

	/** Setzt den Wert von benkenn */
	public void setI_benkenn(String i_benkenn) {
		// Leading and trailing blanks are removed from the benkenn criterion and null stays null.
		// i_bemail is stored untrimmed.
		this.i_benkenn = (i_benkenn != null ? i_benkenn.trim() : null);
	}

	/** Setzt den Wert von bemail */
	public void setI_bemail(String i_bemail) {
		this.i_bemail = i_bemail;
	}

	/** Setzt den Wert von m_land */
	public void setM_land(String[] m_land) {
		this.m_land = m_land;
	}

	/** Setzt den Wert von m_astnr */
	public void setM_astnr(String[] m_astnr) {
		this.m_astnr = m_astnr;
	}

	/** Setzt den Wert von m_gkznr */
	public void setM_gkznr(String[] m_gkznr) {
		this.m_gkznr = m_gkznr;
	}

	/** Setzt den Wert von m_behnr */
	public void setM_behnr(String[] m_behnr) {
		this.m_behnr = m_behnr;
	}

	/** Setzt den Wert von m_akz */
	public void setM_akz(String[] akz) {
		this.m_akz = akz;
	}

	/** Setzt den Wert von m_benutzgr */
	public void setM_benutzgr(String[] m_benutzgr) {
		this.m_benutzgr = m_benutzgr;
	}

	/** Setzt den Wert von m_status */
	public void setM_status(String[] m_status) {
		this.m_status = m_status;
	}

	/** Setzt den Wert von s_gueltig */
	public void setS_gueltig(String s_gueltig) {
		this.s_gueltig = s_gueltig;
	}

	/**
	 * Konstruktor, bei denen alle Feldwerte des Objects gleichziegit gesetzt werden
	 */
	public IBenSuchObject(
			String i_benkenn,
			String i_bemail, 
			String[] m_land,
			String[] m_astnr,
			String[] m_gkznr,
			String[] m_behnr,
			String[] m_akz,
			String[] m_benutzgr, 
			String[] m_status,
            String s_gueltig) {
		super();
		// Goes through the setter, so the constructor trims i_benkenn the same way.
		this.setI_benkenn(i_benkenn);
		this.i_bemail = i_bemail;
		this.m_land = m_land;
		this.m_astnr = m_astnr;
		this.m_gkznr = m_gkznr;
		this.m_behnr = m_behnr;
		this.m_akz = m_akz;
		this.m_benutzgr = m_benutzgr; 
		this.m_status = m_status;
		this.s_gueltig = s_gueltig;
	}

	/**
	 * Setzt alle Objektvariablen auf NULL zurueck
	 */
	public void reset() {
		this.i_benkenn = null;
		this.i_bemail = null;
		this.m_land = null;
		this.m_astnr = null;
		this.m_gkznr = null;
		this.m_behnr = null;
		this.m_akz = null;
		this.m_benutzgr = null; 
		this.m_status = null;
		this.s_gueltig = null;      
    }

	/**
	 * Liefert ein Object der Datenbankklasse zurueck
	 * @return clone
	 * @throws CloneNotSupportedException
	 */
	public IBenSuchObject cloning() throws CloneNotSupportedException {
		// Shallow clone: the criteria arrays are shared with the original, so changing an element
		// changes both.
		return (IBenSuchObject)clone();
	}
	
	/**
	 * toString-Methode
	 */
	@Override
	public String toString() {
		return "Eintragsobject zur Verwaltung von Such-Object-Daten";
	}
}
