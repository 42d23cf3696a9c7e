package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Holds a full SAnl record, including refkat, refkey, jahr and aenddat beside the attributes shown
 * in the list variant. It is its own Comparator by intkey, and equality also looks only at intkey.
 */
public class SAnlObject implements Comparator, Serializable, Cloneable {

    /** seriale Version */
    private static final long serialVersionUID = 3938779189887818327L;

    /** Klassen-Bezeichner */
    public static final String CLASS_KEY = "SAnlObject";

	// Datenbank-Attribute
	private Long intkey = null;
	private String refkat = null;
	private Long refkey = null;
	private String anlnr = null;
	private String anlbez = null;
	private String nr4bv = null;
	private String nrivu = null;
	private String nrprtr = null;
	private String htprtr = null;
	private String u4bv = null;
	private String u11bv = null;
	private String u13bv = null;
	private String u17bv = null;
	private String gfaidnr = null;
	private String agfaidnr = null;
	private BigDecimal leistung = null;
	private String leistein = null;
	private String leistbez = null;
	private String aanlnr = null;
	private String aend = null;
	private String jahr = null;
	private java.util.Date aenddat = null;

	
	/**
	 * Konstruktor ohne Parameter setzt alle Eigenschaften auf null
	 */
	public SAnlObject() {
		// Leaves every attribute null, the same state reset() restores.
		reset();
	}
	
	/**
	 * Gibt das Attribut intkey zurueck.
	 * 
	 * @return intkey
	 */
	public Long getIntkey() {
		return this.intkey;
	}

	/**
	 * Gibt das Attribut refkat zurueck.
	 * 
	 * @return refkat
	 */
	public String getRefkat() {
		return this.refkat;
	}	
	
	/**
	 * Gibt das Attribut refkey zurueck.
	 * 
	 * @return refkey
	 */
	public Long getRefkey() {
		return this.refkey;
	}	
	
	/**
	 * Gibt das Attribut anlnr zurueck.
	 * 
	 * @return anlnr
	 */
	public String getAnlnr() {
		return this.anlnr;
	}	
	
	/**
	 * Gibt das Attribut anlbez zurueck.
	 * 
	 * @return anlbez
	 */
	public String getAnlbez() {
		return this.anlbez;
	}	
	
	/**
	 * Gibt das Attribut nr4bv zurueck.
	 * 
	 * @return nr4bv
	 */
	public String getNr4bv() {
		return this.nr4bv;
	}	
	
	/**
	 * Gibt das Attribut nrivu zurueck.
	 * 
	 * @return nrivu
	 */
	public String getNrivu() {
		return this.nrivu;
	}	

	/**
	 * Gibt das Attribut nrprtr zurueck.
	 * 
	 * @return nrprtr
	 */
	public String getNrprtr() {
		return this.nrprtr;
	}	
	
	/**
	 * Gibt das Attribut htprtr zurueck.
	 * 
	 * @return htprtr
	 */
	public String getHtprtr() {
		return this.htprtr;
	}	

	/**
	 * Gibt das Attribut u4bv zurueck.
	 * 
	 * @return u4bv
	 */
	public String getU4bv() {
		return this.u4bv;
	}	
	
	/**
	 * Gibt das Attribut u11bv zurueck.
	 * 
	 * @return u11bv
	 */
	public String getU11bv() {
		return this.u11bv;
	}	
	
	/**
	 * Gibt das Attribut u13bv zurueck.
	 * 
	 * @return u13bv
	 */
	public String getU13bv() {
		return this.u13bv;
	}	
	
	/**
	 * Gibt das Attribut u17bv zurueck.
	 * 
	 * @return u17bv
	 */
	public String getU17bv() {
		return this.u17bv;
	}	
	
	/**
	 * Gibt das Attribut gfaidnr zurueck.
	 * 
	 * @return gfaidnr
	 */
	public String getGfaidnr() {
		return this.gfaidnr;
	}	

	/**
	 * Gibt das Attribut agfaidnr zurueck.
	 * 
	 * @return agfaidnr
	 */
	public String getAgfaidnr() {
		return this.agfaidnr;
	}	
	
	/**
	 * Gibt das Attribut leistung zurueck.
	 * 
	 * @return leistung
	 */
	public BigDecimal getLeistung() {
		return this.leistung;
	}	
	
	/**
	 * Gibt das Attribut leistein zurueck.
	 * 
	 * @return leistein
	 */
	public String getLeistein() {
		return this.leistein;
	}	

	/**
	 * Gibt das Attribut leistbez zurueck.
	 * 
	 * @return leistbez
	 */
	public String getLeistbez() {
		return this.leistbez;
	}	
	
	/**
	 * Gibt das Attribut aanlnr zurueck.
	 * 
	 * @return aanlnr
	 */
	public String getAanlnr() {
		return this.aanlnr;
	}	

	/**
	 * Gibt das Attribut aend zurueck.
	 * 
	 * @return aend
	 */
	public String getAend() {
		return this.aend;
	}	
	
	/**
	 * Gibt das Attribut jahr zurueck.
	 * 
	 * @return jahr
	 */
	public String getJahr() {
		return this.jahr;
	}	
	
	/**
	 * Gibt das Attribut aenddat zurueck.
	 * 
	 * @return aenddat
	 */
	public java.util.Date getAenddat() {
		// Returns the stored Date object itself. java.util.Date is mutable, so calling setTime on
		// the result changes this record's aenddat.
		return this.aenddat;
	}	
	
	
	/**
	 * Setzt das Attribut intkey.
	 * 
	 * @param intkey
	 */
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	/**
	 * Setzt das Attribut refkat.
	 * 
	 * @param refkat
	 */
	public void setRefkat(String refkat) {
		this.refkat = refkat;
	}	
	
	/**
	 * Setzt das Attribut refkey.
	 * 
	 * @param refkey
	 */
	public void setRefkey(Long refkey) {
		this.refkey = refkey;
	}	
	
	/**
	 * Setzt das Attribut anlnr.
	 * 
	 * @param anlnr
	 */
	public void setAnlnr(String anlnr) {
		this.anlnr = anlnr;
	}	

	/**
	 * Setzt das Attribut anlbez.
	 * 
	 * @param anlbez
	 */
	public void setAnlbez(String anlbez) {
		this.anlbez = anlbez;
	}	
	
	/**
	 * Setzt das Attribut nr4bv.
	 * 
	 * @param nr4bv
	 */
	public void setNr4bv(String nr4bv) {
		this.nr4bv = nr4bv;
	}	
	
	/**
	 * Setzt das Attribut nrivu.
	 * 
	 * @param nrivu
	 */
	public void setNrivu(String nrivu) {
		this.nrivu = nrivu;
	}	

	/**
	 * Setzt das Attribut nrprtr.
	 * 
	 * @param nrprtr
	 */
	public void setNrprtr(String nrprtr) {
		this.nrprtr = nrprtr;
	}	
	
	/**
	 * Setzt das Attribut htprtr.
	 * 
	 * @param htprtr
	 */
	public void setHtprtr(String htprtr) {
		this.htprtr = htprtr;
	}	
	
	/**
	 * Setzt das Attribut u4bv.
	 * 
	 * @param u4bv
	 */
	public void setU4bv(String u4bv) {
		this.u4bv = u4bv;
	}	

	/**
	 * Setzt das Attribut u11bv.
	 * 
	 * @param u11bv
	 */
	public void setU11bv(String u11bv) {
		this.u11bv = u11bv;
	}	

	/**
	 * Setzt das Attribut u13bv.
	 * 
	 * @param u13bv
	 */
	public void setU13bv(String u13bv) {
		this.u13bv = u13bv;
	}

	/**
	 * Setzt das Attribut u17bv.
	 * 
	 * @param u17bv
	 */
	public void setU17bv(String u17bv) {
		this.u17bv = u17bv;
	}	

	/**
	 * Setzt das Attribut gfaidnr.
	 * 
	 * @param gfaidnr
	 */
	public void setGfaidnr(String gfaidnr) {
		this.gfaidnr = gfaidnr;
	}	

	/**
	 * Setzt das Attribut agfaidnr.
	 * 
	 * @param agfaidnr
	 */
	public void setAgfaidnr(String agfaidnr) {
		this.agfaidnr = agfaidnr;
	}	
	
	/**
	 * Setzt das Attribut leistung.
	 * 
	 * @param leistung
	 */
	public void setLeistung(BigDecimal leistung) {
		this.leistung = leistung;
	}	

	/**
	 * Setzt das Attribut leistein.
	 * 
	 * @param leistein
	 */
	public void setLeistein(String leistein) {
		this.leistein = leistein;
	}	
	
	/**
	 * Setzt das Attribut leistbez.
	 * 
	 * @param leistbez
	 */
	public void setLeistbez(String leistbez) {
		this.leistbez = leistbez;
	}	
	
	/**
	 * Setzt das Attribut aanlnr.
	 * 
	 * @param aanlnr
	 */
	public void setAanlnr(String aanlnr) {
		this.aanlnr = aanlnr;
	}	

	/**
	 * Setzt das Attribut aend.
	 * 
	 * @param aend
	 */
	public void setAend(String aend) {
		this.aend = aend;
	}	
	
	/**
	 * Setzt das Attribut jahr.
	 * 
	 * @param jahr
	 */
	public void setJahr(String jahr) {
		this.jahr = jahr;
	}	
	
	/**
	 * Setzt das Attribut aenddat.
	 * 
	 * @param aenddat
	 */
	public void setAenddat(java.util.Date aenddat) {
		// Keeps the caller's Date object, so later changes the caller makes to that Date show up
		// here.
		this.aenddat = aenddat;
	}	
	
	
	/**
	 * 
	 * Konstruktor mit ganzer Parameterliste
	 * 
	 * @param intkey Integerkey
	 * @param refkat Referenzkategorie
	 * @param refkey Referenzkey
	 * @param anlnr Anlagennummer
	 * @param anlbez Anlagenbezeichnung
	 * @param nr4bv NR4BV
	 * @param nrivu NRIVU
	 * @param nrprtr NRPRTR
	 * @param htprtr HTPRTR
	 * @param u4bv U4BV
	 * @param u11bv U11BV
	 * @param u13bv U13BV
	 * @param u17bv U17BV
	 * @param gfaidnr GFAIDNR
	 * @param agfaidnr AGFAIDNR
	 * @param leistung Leistung
	 * @param leistein Leistungseinheit
	 * @param leistbez Leistungsbezeichnung
	 * @param aanlnr AANLNR
	 * @param aend AEND
	 * @param jahr Jahr
	 * @param aenddat Datum der Aenderung
	 */
	public SAnlObject(Long intkey, String refkat, Long refkey, String anlnr, String anlbez, String nr4bv, String nrivu,
			 		  String nrprtr, String htprtr, String u4bv, String u11bv,  String u13bv, String u17bv,
			 		  String gfaidnr, String agfaidnr, 
			 		  BigDecimal leistung, String leistein, String leistbez,
			 		  String aanlnr, String aend, String jahr, java.util.Date aenddat) {
		
		this.intkey = intkey;
		this.refkat = refkat;
		this.refkey = refkey;
		this.anlnr = anlnr;
		this.anlbez = anlbez;
		this.nr4bv = nr4bv;
		this.nrivu = nrivu;
		this.nrprtr = nrprtr;
		this.htprtr = htprtr;
		this.u4bv = u4bv;
		this.u11bv = u11bv;
		this.u13bv = u13bv;
		this.u17bv = u17bv;
		this.gfaidnr = gfaidnr;
		this.agfaidnr = agfaidnr;
		this.leistung = leistung;
		this.leistein = leistein;
		this.leistbez = leistbez;
		this.aanlnr = aanlnr;
		this.aend = aend;
		this.jahr = jahr;
		// Every argument, aenddat included, is stored as given without checks, and null is
		// accepted for all of them.
		this.aenddat = aenddat;
	}
	
	
	/**
	 * 
	 * Methode zum Loeschen aller Parameter
	 * 
	 */
	public void reset() {
		this.intkey = null;
		this.refkat = null;
		this.refkey = null;
		this.anlnr = null;
		this.anlbez = null;
		this.nr4bv = null;
		this.nrivu = null;
		this.nrprtr = null;
		this.htprtr = null;
		this.u4bv = null;
		this.u11bv = null;
		this.u13bv = null;
		this.u17bv = null;
		this.gfaidnr = null;
		this.agfaidnr = null;
		this.leistung = null;
		this.leistein = null;
		this.leistbez = null;
		this.aanlnr = null;
		this.aend = null;
		this.jahr = null;
		this.aenddat = null;
	}
		
	/**
	 * Erzeugt ein Clone des Objektes
	 * 
	 * @return SAnlObject-Clone
	 * @throws CloneNotSupportedException
	 */
	public SAnlObject cloning() throws CloneNotSupportedException {
		
		// Shallow copy: the String, Long and BigDecimal values are immutable, so sharing them has
		// no effect. The one exception is aenddat, which is the same Date object in both copies.
		return (SAnlObject) this.clone();

	}
	
	/**
	 * Vergleicht zwei SAnlObject-Objekte anhand des intkey miteinander
	 *  
	 * @param o1
	 * @param o2 
	 * @return Ergebnis des Vergleichs
	 */
	public int compare(Object o1, Object o2) {
	
		// Orders by intkey only, and refkey and the other attributes are never consulted. Two
		// records with the same intkey therefore tie.
		return BasicFunktionBean.compareLongValue(((SAnlObject)o1).intkey, ((SAnlObject)o2).intkey);	
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof SAnlObject)) return false;
		Long otherIntkey = ((SAnlObject) obj).intkey;
		// Equality rests on intkey alone: a null key matches only another null key. Two records
		// that differ only in, say, jahr or leistung are equal.
		return this.intkey == null ? otherIntkey == null : this.intkey.equals(otherIntkey);
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return this.intkey == null ? 0 : this.intkey.hashCode();
	}
	
	/**
	 * Liefert String-Darstellung des SAnlObject
	 */
	public String toString() {
		// Fixed text, the same for every instance.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die SAnl";
	}
	
}
