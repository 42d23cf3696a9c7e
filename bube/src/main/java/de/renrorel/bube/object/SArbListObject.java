package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Holds the list data of one SArb entry: astnr, name1, name2, plzstr, ort, strasse and nr.
 * Instances compare and test equality by intkey only.
 */
public class SArbListObject implements Comparator, Serializable, Cloneable {

    /** seriale Version */
    private static final long serialVersionUID = 6765227782942302997L;

    /** Klassen-Bezeichner */
    public static final String CLASS_KEY = "SArbListObject";

	// Datenbank-Attribute
	private Long intkey = null;
	private String astnr = null;
	private String name1 = null;
	private String name2 = null;
	private String plzstr = null;
	private String ort = null;
	private String strasse = null;
	private String nr = null;
	
	
	/**
	 * Konstruktor ohne Parameter setzt alle Eigenschaften auf null
	 */
	public SArbListObject() {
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
	 * Gibt das Attribut astnr zurueck.
	 * 
	 * @return astnr
	 */
	public String getAstnr() {
		return this.astnr;
	}	
	
	/**
	 * Gibt das Attribut name1 zurueck.
	 * 
	 * @return name1
	 */
	public String getName1() {
		return this.name1;
	}	
	
	/**
	 * Gibt das Attribut name2 zurueck.
	 * 
	 * @return name2
	 */
	public String getName2() {
		return this.name2;
	}	
	
	/**
	 * Gibt das Attribut plzstr zurueck.
	 * 
	 * @return plzstr
	 */
	public String getPlzstr() {
		return this.plzstr;
	}	
	
	/**
	 * Gibt das Attribut ort zurueck.
	 * 
	 * @return ort
	 */
	public String getOrt() {
		return this.ort;
	}	

	/**
	 * Gibt das Attribut strasse zurueck.
	 * 
	 * @return strasse
	 */
	public String getStrasse() {
		return this.strasse;
	}	
	
	/**
	 * Gibt das Attribut nr zurueck.
	 * 
	 * @return nr
	 */
	public String getNr() {
		return this.nr;
	}	
	

	/**
	 * Gibt das Attribut intkey als String zurueck.
	 * 
	 * @return intkey als String, moegl. mit Value des defaultString
	 */
	public String getIntkeyString() {
		// intkey is a Long, so it is turned into text before defaultString supplies the fallback.
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}
	
	/**
	 * Gibt das Attribut astnr als String zurueck.
	 * 
	 * @return astnr als String, moegl. mit Value des defaultString
	 */
	public String getAstnrString() {
		return BasicFunktionBean.defaultString(astnr);
	}

	/**
	 * Gibt das Attribut name1 als String zurueck.
	 * 
	 * @return name1 als String, moegl. mit Value des defaultString
	 */	
	public String getName1String() {
		return BasicFunktionBean.defaultString(name1);
	}	
	
	/**
	 * Gibt das Attribut name2 als String zurueck.
	 * 
	 * @return name2 als String, moegl. mit Value des defaultString
	 */		
	public String getName2String() {
		return BasicFunktionBean.defaultString(name2);
	}	
	
	/**
	 * Gibt das Attribut plzstr als String zurueck.
	 * 
	 * @return plzstr als String, moegl. mit Value des defaultString
	 */	
	public String getPlzstrString() {
		return BasicFunktionBean.defaultString(plzstr);
	}
	
	/**
	 * Gibt das Attribut ort als String zurueck.
	 * 
	 * @return ort als String, moegl. mit Value des defaultString
	 */	
	public String getOrtString() {
		return BasicFunktionBean.defaultString(ort);
	}	
	
	/**
	 * Gibt das Attribut strasse als String zurueck.
	 * 
	 * @return strasse als String, moegl. mit Value des defaultString
	 */	
	public String getStrasseString() {
		return BasicFunktionBean.defaultString(strasse);
	}
	
	/**
	 * Gibt das Attribut nr als String zurueck.
	 * 
	 * @return nr als String, moegl. mit Value des defaultString
	 */	
	public String getNrString() {
		return BasicFunktionBean.defaultString(nr);
	}	
	
	/**
	 * Gibt das Attribut astnr als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return astnr als String, moegl. mit Value des defaultString
	 */
	public String getAstnrCutString() {
		// Cutting happens before defaultString, so the fallback value itself is never shortened.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(astnr));
	}

	/**
	 * Gibt das Attribut name1 als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return name1 als String, moegl. mit Value des defaultString
	 */	
	public String getName1CutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name1));
	}	
	
	/**
	 * Gibt das Attribut name2 als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return name2 als String, moegl. mit Value des defaultString
	 */	
	public String getName2CutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name2));
	}	
	
	/**
	 * Gibt das Attribut plzstr als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return plzstr als String, moegl. mit Value des defaultString
	 */	
	public String getPlzstrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(plzstr));
	}
	
	/**
	 * Gibt das Attribut ort als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return ort als String, moegl. mit Value des defaultString
	 */		
	public String getOrtCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ort));
	}	
	
	/**
	 * Gibt das Attribut strasse als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return strasse als String, moegl. mit Value des defaultString
	 */	
	public String getStrasseCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(strasse));
	}
	
	/**
	 * Gibt das Attribut nr als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return nr als String, moegl. mit Value des defaultString
	 */	
	public String getNrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nr));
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
	 * Setzt das Attribut astnr.
	 * 
	 * @param astnr
	 */
	public void setAstnr(String astnr) {
		this.astnr = astnr;
	}	
	
	/**
	 * Setzt das Attribut name1.
	 * 
	 * @param name1
	 */
	public void setName1(String name1) {
		this.name1 = name1;
	}	
	
	/**
	 * Setzt das Attribut name2.
	 * 
	 * @param name2
	 */
	public void setNname2(String name2) {
		// The only setter for name2 besides the full constructor.
		this.name2 = name2;
	}	

	/**
	 * Setzt das Attribut plzstr.
	 * 
	 * @param plzstr
	 */
	public void setPlzstr(String plzstr) {
		this.plzstr = plzstr;
	}	
	
	/**
	 * Setzt das Attribut ort.
	 * 
	 * @param ort
	 */
	public void setOrt(String ort) {
		this.ort = ort;
	}	

	/**
	 * Setzt das Attribut strasse.
	 * 
	 * @param strasse
	 */
	public void setStrasse(String strasse) {
		this.strasse = strasse;
	}
	
	/**
	 * Setzt das Attribut nr.
	 * 
	 * @param nr
	 */
	public void setNr(String nr) {
		this.nr = nr;
	}	
	
		
	/**
	 * 
	 * Konstruktor mit ganzer Parameterliste
	 * 
	 * @param intkey
	 * @param astnr
	 * @param name1
	 * @param name2
	 * @param plzstr
	 * @param ort
	 * @param strasse
	 * @param nr
	 */
	public SArbListObject(Long intkey, String astnr, String name1, String name2, String plzstr,
					  	  String ort, String strasse, String nr){
		
		// Stores all eight values as given, and no argument is checked.
		this.intkey = intkey;
		this.astnr = astnr;
		this.name1 = name1;
		this.name2 = name2;
		this.plzstr = plzstr;
		this.ort = ort;
		this.strasse = strasse;
		this.nr = nr;
	}
	
	
	/**
	 * 
	 * Methode zum Loeschen aller Parameter
	 * 
	 */
	public void reset() {
		this.intkey = null;
		this.astnr = null;
		this.name1 = null;
		this.name2 = null;
		this.plzstr = null;
		this.ort = null;
		this.strasse = null;
		this.nr = null;
	}
		
	/**
	 * Erzeugt ein Clone des Objektes
	 * 
	 * @return SArbListObject-Clone
	 * @throws CloneNotSupportedException
	 */
	public SArbListObject cloning() throws CloneNotSupportedException {
		
		// Shallow copy. Every field is a String or a Long, both immutable, so changing the clone
		// through its setters leaves the original untouched.
		return (SArbListObject) this.clone();

	}
	
	/**
	 * Vergleicht zwei SArbListObject-Objekte anhand des intkey miteinander
	 *  
	 * @param o1
	 * @param o2 
	 * @return Ergebnis des Vergleichs
	 */
	public int compare(Object o1, Object o2) {
	
		// Both arguments are cast to SArbListObject; only intkey decides the order, so equal keys
		// tie.
		return BasicFunktionBean.compareLongValue(((SArbListObject)o1).intkey, ((SArbListObject)o2).intkey);	
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof SArbListObject)) return false;
		Long otherIntkey = ((SArbListObject) obj).intkey;
		// A null intkey equals only another null intkey, and the name and address fields are
		// ignored.
		return this.intkey == null ? otherIntkey == null : this.intkey.equals(otherIntkey);
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return this.intkey == null ? 0 : this.intkey.hashCode();
	}
	
	/**
	 * Liefert String-Darstellung des SArbListObject
	 */
	public String toString() {
		// Fixed text, the same for every instance.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die SArb";
	}
	
}
