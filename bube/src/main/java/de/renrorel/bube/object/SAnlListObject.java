package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Holds the list view of one SAnl record together with its SAnListObject and SQueListObject
 * children. An instance also serves as its own Comparator, ordering by intkey. Equality likewise
 * looks only at intkey, so two objects with different other fields but the same key count as the
 * same entry.
 */
public class SAnlListObject implements Comparator, Serializable, Cloneable {

    /** seriale Version */
    private static final long serialVersionUID = 8068926884621264393L;

    /** Klassen-Bezeichner */
    public static final String CLASS_KEY = "SAnlListObject";

	// Datenbank-Attribute fuer SAnl
	private Long intkey = null;
	private String anlnr = null;
	private String anlbez = null;
	private String nr4bv = null;
	private String nrivu = null;
	private String nrprtr = null;
	private String u11bv = null;
	private String u13bv = null;
	private String u17bv = null;
	/**
	 * leistung is the only numeric attribute. getLeistungString keeps its decimal point, while
	 * getLeistungKommaString puts out a comma instead.
	 */
	private BigDecimal leistung = null;
	private String leistein = null;
	private String leistbez = null;

	// Datenbank-Attribute fuer SAnListObject
	private SAnListObject[] sAnListObject = null;

	// Datenbank-Attribute fuer SQueListObject
	private SQueListObject[] sQueListObject = null;
	
	/**
	 * Calls reset(), so a new instance starts with every attribute and both child arrays null, the
	 * same state that reset() restores later.
	 */
	public SAnlListObject() {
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
	 * Gibt das Objekt-Array des SAnListObjects zurueck.
	 * 
	 * @return sAnListObject
	 */
	public SAnListObject[] getSAnListObject() {
		// Returns the stored array itself, not a copy, so a caller writing into it changes this
		// object as well.
		return this.sAnListObject;
	}
	
	/**
	 * Gibt das Objekt-Array des SQueListObjects zurueck.
	 * 
	 * @return sQueListObject
	 */
	public SQueListObject[] getSQueListObject() {
		return this.sQueListObject;
	}

	/**
	 * Gibt das Attribut intkey als String zurueck.
	 * 
	 * @return intkey als String, moegl. mit Value des defaultString
	 */
	public String getIntkeyString() {
		// intkey is a Long, so it is turned into text first; defaultString then supplies the
		// fallback for that result.
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}
	
	/**
	 * Gibt das Attribut anlnr als String zurueck.
	 * 
	 * @return anlnr als String, moegl. mit Value des defaultString
	 */
	public String getAnlnrString() {
		return BasicFunktionBean.defaultString(anlnr);
	}

	/**
	 * Gibt das Attribut anlbez als String zurueck.
	 * 
	 * @return anlbez als String, moegl. mit Value des defaultString
	 */	
	public String getAnlbezString() {
		return BasicFunktionBean.defaultString(anlbez);
	}	
	
	/**
	 * Gibt das Attribut nr4bv als String zurueck.
	 * 
	 * @return nr4bv als String, moegl. mit Value des defaultString
	 */		
	public String getNr4bvString() {
		return BasicFunktionBean.defaultString(nr4bv);
	}	
	
	/**
	 * Gibt das Attribut nrivu als String zurueck.
	 * 
	 * @return nrivu als String, moegl. mit Value des defaultString
	 */	
	public String getNrivuString() {
		return BasicFunktionBean.defaultString(nrivu);
	}
	
	/**
	 * Gibt das Attribut nrprtr als String zurueck.
	 * 
	 * @return nrprtr als String, moegl. mit Value des defaultString
	 */	
	public String getNrprtrString() {
		return BasicFunktionBean.defaultString(nrprtr);
	}	
	
	/**
	 * Gibt das Attribut u11bv als String zurueck.
	 * 
	 * @return u11bv als String, moegl. mit Value des defaultString
	 */	
	public String getU11bvString() {
		return BasicFunktionBean.defaultString(u11bv);
	}
	
	/**
	 * Gibt das Attribut u13bv als String zurueck.
	 * 
	 * @return u13bv als String, moegl. mit Value des defaultString
	 */	
	public String getU13bvString() {
		return BasicFunktionBean.defaultString(u13bv);
	}
	
	/**
	 * Gibt das Attribut u17bv als String zurueck.
	 * 
	 * @return u17bv als String, moegl. mit Value des defaultString
	 */	
	public String getU17bvString() {
		return BasicFunktionBean.defaultString(u17bv);
	}
	
	/**
	 * Gibt das Attribut leistung als String zurueck.
	 * 
	 * @return leistung als String, moegl. mit Value des defaultString
	 */	
	public String getLeistungString() {
		// Passes the BigDecimal itself to defaultString, so the decimal point is kept;
		// getLeistungKommaString() gives the comma form.
		return BasicFunktionBean.defaultString(leistung);
	}	
	
	/**
	 * Gibt das Attribut leistung als String mit einem Komma anstelle des Punktes zurueck.
	 * 
	 * @return leistung als String mit einem Komma anstelle des Punktes, moegl. mit Value des defaultString
	 */
	public String getLeistungKommaString() {
		
		// The configuration flag picks the formatting: with the exponent flag set, CommonUtils
		// does the conversion, otherwise a fixed decimal pattern is used.
		if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
			return BasicFunktionBean.defaultString(CommonUtils.convertPointToCommaExponent(this.leistung, true));
		}
		else {
			// Read as a decimal-format pattern, this asks for at least one digit before the
			// separator and one to twelve digits after it. So 5 comes out as 5,0 and 12.25 as
			// 12,25.
			return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(leistung, "###################0.0###########"));
		}
		
	}
	
	/**
	 * Gibt das Attribut leistein als String zurueck.
	 * 
	 * @return leistein als String, moegl. mit Value des defaultString
	 */	
	public String getLeisteinString() {
		return BasicFunktionBean.defaultString(leistein);
	}	
	
	/**
	 * Gibt das Attribut leistbez als String zurueck.
	 * 
	 * @return leistbez als String, moegl. mit Value des defaultString
	 */	
	public String getLeistbezString() {
		return BasicFunktionBean.defaultString(leistbez);
	}
	
	/**
	 * Gibt das Attribut intkey als String zurueck; er wird nicht gekuerzt.
	 * 
	 * @return intkey als String, moegl. mit Value des defaultString
	 */
	public String getIntkeyCutString() {
		// Returns exactly what getIntkeyString() returns, because intkey is never passed through
		// cutLongString.
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}
	
	/**
	 * Gibt das Attribut anlnr als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return anlnr als String, moegl. mit Value des defaultString
	 */
	public String getAnlnrCutString() {
		// Cutting happens before defaultString, so the fallback value itself is never shortened;
		// only a stored value can be.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(anlnr));
	}

	/**
	 * Gibt das Attribut anlbez als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return anlbez als String, moegl. mit Value des defaultString
	 */	
	public String getAnlbezCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(anlbez));
	}	
	
	/**
	 * Gibt das Attribut nr4bv als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return nr4bv als String, moegl. mit Value des defaultString
	 */		
	public String getNr4bvCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nr4bv));
	}	
	
	/**
	 * Gibt das Attribut nrivu als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return nrivu als String, moegl. mit Value des defaultString
	 */	
	public String getNrivuCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrivu));
	}
	
	/**
	 * Gibt das Attribut nrprtr als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return nrprtr als String, moegl. mit Value des defaultString
	 */	
	public String getNrprtrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrprtr));
	}	
	
	/**
	 * Gibt das Attribut u11bv als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return u11bv als String, moegl. mit Value des defaultString
	 */	
	public String getU11bvCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(u11bv));
	}
	
	/**
	 * Gibt das Attribut u13bv als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return u13bv als String, moegl. mit Value des defaultString
	 */	
	public String getU13bvCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(u13bv));
	}
	
	/**
	 * Gibt das Attribut u17bv als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return u17bv als String, moegl. mit Value des defaultString
	 */	
	public String getU17bvCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(u17bv));
	}
	
	/**
	 * Gibt das Attribut leistein als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return leistein als String, moegl. mit Value des defaultString
	 */	
	public String getLeisteinCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(leistein));
	}	
	
	/**
	 * Gibt das Attribut leistbez als String zurueck, der bei Bedarf geschnitten wird.
	 * D.h. der String ist moeglicherweise verkuerzt.
	 * 
	 * @return leistbez als String, moegl. mit Value des defaultString
	 */	
	public String getLeistbezCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(leistbez));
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
	 * Setzt das Objekt-Array sAnListObject.
	 * 
	 * @param sAnListObject
	 */
	public void setSAnListObject(SAnListObject[] sAnListObject) {
		this.sAnListObject = sAnListObject;
	}
	
	/**
	 * Setzt das Objekt-Array sQueListObject.
	 * 
	 * @param sQueListObject
	 */
	public void setSQueListObject(SQueListObject[] sQueListObject) {
		this.sQueListObject = sQueListObject;
	}
		
	/**
	 * 
	 * Konstruktor mit ganzer Parameterliste
	 * 
	 * @param intkey
	 * @param anlnr
	 * @param anlbez
	 * @param nr4bv
	 * @param nrivu
	 * @param nrprtr
	 * @param u11bv
	 * @param u13bv
	 * @param u17bv
	 * @param leistung
	 * @param leistein
	 * @param leistbez
	 * @param sAnListObject
	 * @param sQueListObject
	 */
	public SAnlListObject(Long intkey, String anlnr, String anlbez, String nr4bv, String nrivu,
					      String nrprtr, String u11bv, String u13bv, String u17bv,
					      BigDecimal leistung, String leistein, String leistbez,
						  SAnListObject[] sAnListObject, SQueListObject[] sQueListObject){
		
		// Every argument is stored as given without checks, and the two arrays become shared
		// between the caller and this object.
		this.intkey = intkey;
		this.anlnr = anlnr;
		this.anlbez = anlbez;
		this.nr4bv = nr4bv;
		this.nrivu = nrivu;
		this.nrprtr = nrprtr;
		this.u11bv = u11bv;
		this.u13bv = u13bv;
		this.u17bv = u17bv;
		this.leistung = leistung;
		this.leistein = leistein;
		this.leistbez = leistbez;
		this.sAnListObject = sAnListObject;
		this.sQueListObject = sQueListObject;
	}
	
	/**
	 * 
	 * Methode zum Loeschen aller Parameter
	 * 
	 */
	public void reset() {
		this.intkey = null;
		this.anlnr = null;
		this.anlbez = null;
		this.nr4bv = null;
		this.nrivu = null;
		this.nrprtr = null;
		this.u11bv = null;
		this.u13bv = null;
		this.u17bv = null;
		this.leistung = null;
		this.leistein = null;
		this.leistbez = null;
		// Only the references are dropped; the arrays held before stay as they were for anyone
		// else who still holds them.
		this.sAnListObject = null;
		this.sQueListObject = null;
	}
		
	/**
	 * Erzeugt ein Clone des Objektes
	 * 
	 * @return SAnlListObject-Clone
	 * @throws CloneNotSupportedException
	 */
	public SAnlListObject cloning() throws CloneNotSupportedException {
		
		// Object.clone makes a shallow copy: the clone has its own fields but shares both child
		// arrays with the original, so changing an array element shows in both. Because the class
		// implements Cloneable, Object.clone does not throw CloneNotSupportedException here.
		return (SAnlListObject) this.clone();

	}
	
	/**
	 * Vergleicht zwei SAnlListObject-Objekte anhand des intkey miteinander
	 *  
	 * @param o1
	 * @param o2 
	 * @return Ergebnis des Vergleichs
	 */
	public int compare(Object o1, Object o2) {
	
		// Both arguments are cast to SAnlListObject, and the result depends only on their two
		// intkey values. Sorting with this comparator therefore orders by key and leaves entries
		// with equal keys tied.
		return BasicFunktionBean.compareLongValue(((SAnlListObject)o1).intkey, ((SAnlListObject)o2).intkey);	
	}
	
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(Object obj) {
		if (!(obj instanceof SAnlListObject)) return false;
		Long otherIntkey = ((SAnlListObject) obj).intkey;
		// A null intkey equals only another null intkey; the other attributes and the child arrays
		// play no part.
		return this.intkey == null ? otherIntkey == null : this.intkey.equals(otherIntkey);
	}
	
	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return this.intkey == null ? 0 : this.intkey.hashCode();
	}
	
	/**
	 * Liefert String-Darstellung des SAnlListObject
	 */
	public String toString() {
		// Returns the same fixed text for every instance, so it cannot tell entries apart in logs
		// or lists.
		return "Listen-Objekt zur Verwaltung aller Daten f\u00fcr die SAnl";
	}
	
}
