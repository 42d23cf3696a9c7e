package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/*******************************************************************
Funktion: Eintragsobject zur Verwaltung von PBerech-Object-Daten, also der
          Datenbankviewtabellendaten 
********************************************************************/
public class PBerechListObject implements Comparator, Serializable, Cloneable {

	/**
	 * Display row for one substance. Each ...String getter passes its value through
	 * BasicFunktionBean.defaultString for the frontend. The ...CutString getters first shorten
	 * over-long texts.
	 */
	private static final long serialVersionUID = 7776044281775535720L;
	
	//
	// Classkey
	/////////////////
	public static final String CLASS_KEY = "PBerechListObject";
	
	//
	// Variablendeklaration
	/////////////////

	private Long intkey = null;
	
	private String stoffnr = null;
	
	private String stoffnam = null;
	
	private BigDecimal efaktor = null;
	
	private BigDecimal schwellw = null;
	
	private BigDecimal jfracht = null;
	
	private String bestim = null;
	
	private String bvcode = null;
	
	// angepasster Faktor
	private BigDecimal efaktorAngepasst = null;
	
	// bestimmt, ob Faktoren angezeigt werden sollen oder nicht
	private boolean showEfaktor = true;

	//
	// Get Methoden
	/////////////////
	public Long getIntkey() {
		return intkey;
	}
	public String getStoffnr() {
		return stoffnr;
	}
	public String getStoffnam() {
		return stoffnam;
	}
	public BigDecimal getEfaktor() {
		return efaktor;
	}

	public BigDecimal getSchwellw() {
		return schwellw;
	}

	public BigDecimal getJfracht() {
		return jfracht;
	}

	public String getBestim() {
		return bestim;
	}

	public String getBvcode() {
		return bvcode;
	}
	
	public BigDecimal getEfaktorAngepasst() {
		return efaktorAngepasst;
	}
	public boolean getShowEfaktor() {
		return showEfaktor;
	}
	
	//
	// Get Methoden für Anzeige im Frontend: Vorgabe des Wertes oder Leerstringanzeige
	//////////////////////////
	public String getIntkeyString() {
		return (BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(this.intkey)));
	}	

	public String getStoffnrString() {
		return (BasicFunktionBean.defaultString(this.stoffnr));
	}

	public String getStoffnamString() {
		return (BasicFunktionBean.defaultString(this.stoffnam));
	}	
		
	public String getEfaktorString() {
		return (BasicFunktionBean.defaultString(this.efaktor));
	}
	/**
	 * Methode für Komma statt Punkt: umwandeln von Punkt zu Komma
	 */
	public String getEfaktorKommaString() {
		String tmpString = "";
		// Same switch and pattern as in getEfaktorAngepasstKommaString, so both factor columns
		// format alike. Change the two methods together.
		if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
			tmpString = CommonUtils.convertPointToCommaExponent(this.efaktor, true);
		} else {		
			// Read as a DecimalFormat pattern, this keeps at least one digit before and one after
			// the separator, and at most 12 after it. A factor of 2 would show as 2,0.
			tmpString = BasicFunktionBean.convertPointToComma(this.efaktor, "###################0.0###########");
		}
		return (BasicFunktionBean.defaultString(tmpString));
	}
	
	public String getSchwellwString() {
		return (BasicFunktionBean.defaultString(this.schwellw));
	}
	/**
	 * Gerundeter Wert für die Anzeige
	 */
	public String getSchwellwKommaString() {
		// The comma strings of schwellw and jfracht are rounded. The factor getters above instead
		// keep their fine digits.
		return (BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.schwellw)));
	}

	public String getJfrachtString() {
		return (BasicFunktionBean.defaultString(this.jfracht));
	}
	/**
	 * Gerundeter Wert für die Anzeige
	 */
	public String getJfrachtKommaString() {
		return (BasicFunktionBean.defaultString(CommonUtils.getRoundedString(this.jfracht)));
	}
	

	public String getBestimString() {
		return (BasicFunktionBean.defaultString(this.bestim));
	}

	public String getBvcodeString() {
		return (BasicFunktionBean.defaultString(this.bvcode));
	}
	
	public String getEfaktorAngepasstString() {
		// wenn nicht anzeigen, dann nur Strich
		if (this.showEfaktor == false) {
			// showEfaktor affects only the adjusted factor. When it is false, both adjusted-factor
			// getters return "-" whatever efaktorAngepasst holds. The getters for efaktor ignore
			// the flag.
			return (BasicFunktionBean.defaultString("-"));
		} else {
			return (BasicFunktionBean.defaultString(this.efaktorAngepasst));
		}
	}
	/**
	 * Methode für Komma statt Punkt: umwandeln von Punkt zu Komma
	 */
	public String getEfaktorAngepasstKommaString() {
		String tmpString = "";
		// wenn nicht anzeigen, dann nur Strich
		if (this.showEfaktor == false) {
			// The dash case returns before any formatting, so the exponent switch is not consulted
			// for hidden rows.
			return (BasicFunktionBean.defaultString("-"));
		} else {	
			if (Constants.CONFIG_BIGDECIMAL_EXPONENT) {
				tmpString = CommonUtils.convertPointToCommaExponent(this.efaktorAngepasst, true);
			} else {			
				tmpString = BasicFunktionBean.convertPointToComma(this.efaktorAngepasst, "###################0.0###########");
			}
			return (BasicFunktionBean.defaultString(tmpString));
		}	
	}	

	//
	// Besondere Get-Methoden
	//////////////////////////
	/**
	 * Methode mit String für Stoffnr, welche Überlaengen teilweise kuerzt
	 */
	public String getStoffnrCutString() {
		return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.stoffnr)));
	}

	/**
	 * Methode mit String für Stoffnamen, welche Überlaengen teilweise kuerzt
	 */
	public String getStoffnamCutString() {
		return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.stoffnam)));
	}

	/**
	 * Methode mit String für Bestimmungsverfahren, welche Überlaengen teilweise kuerzt
	 */
	public String getBestimCutString() {
		return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bestim)));
	}

	/**
	 * Methode mit String für Bvcode, welche Überlaengen teilweise kuerzt
	 */
	public String getBvcodeCutString() {
		return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(this.bvcode)));
	}
	
	//
	// Set Methoden
	/////////////////
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}
	public void setStoffnr(String stoffnr) {
		this.stoffnr = stoffnr;
	}
	public void setStoffnam(String stoffnam) {
		this.stoffnam = stoffnam;
	}
	public void setEfaktor(BigDecimal efaktor) {
		this.efaktor = efaktor;
	}
	public void setSchwellw(BigDecimal schwellw) {
		this.schwellw = schwellw;
	}
	public void setJfracht(BigDecimal jfracht) {
		this.jfracht = jfracht;
	}
	public void setBestim(String bestim) {
		this.bestim = bestim;
	}
	public void setBvcode(String bvcode) {
		this.bvcode = bvcode;
	}
	public void setEfaktorAngepasst(BigDecimal efaktorAngepasst) {
		this.efaktorAngepasst = efaktorAngepasst;
	}	
	public void setShowEfaktor(boolean showEfaktor) {
		this.showEfaktor = showEfaktor;
	}

	//
	// Konstruktor mit Werten
	/////////////////
	public PBerechListObject(Long intkey, String stoffnr, String stoffnam, BigDecimal efaktor, BigDecimal schwellw, BigDecimal jfracht, String bestim, String bvcode, BigDecimal efaktorAngepasst, boolean showEfaktor){
		this.intkey = intkey;
		this.stoffnr = stoffnr;
		this.stoffnam = stoffnam;
		this.efaktor = efaktor;
		this.schwellw = schwellw;
		this.jfracht = jfracht;
		this.bestim = bestim;
		this.bvcode = bvcode;
		this.efaktorAngepasst = efaktorAngepasst;
		this.showEfaktor = showEfaktor;
	}

	//
	// Konstruktor ohne Werte
	/////////////////
	public PBerechListObject(){
		this.reset();
	}
	
	//
	// Löschfunktion
	/////////////////
	/**
	 * Methode zum Löschen
	 *
	 */
	public void reset() {
		this.intkey = null;
		this.stoffnr = null;
		this.stoffnam = null;
		this.efaktor = null;
		this.schwellw = null;
		this.jfracht = null;
		this.bestim = null;
		this.bvcode = null;
		this.efaktorAngepasst = null;
		// true matches the field initializer, so a fresh or reset row shows its adjusted factor
		// unless told otherwise.
		this.showEfaktor = true;
	}

	//
	// Clone Methode
	/////////////////
	/**
	 * Klontechnik um den Effekt der call by refernce zu umgehen
	*/
	public PBerechListObject cloning() throws CloneNotSupportedException {
		// Copies field references. All fields are immutable types or a boolean, so changing the
		// copy through setters does not touch the original.
		return (PBerechListObject)clone();
	}

	//
	// Comperator für die Sortierung: sollte immer bereits erstellte Methoden nutzen
	/////////////////
	/**
	 * Comperator fuer Sortierung
	*/
	public int compare(Object o1, Object o2) {
		// Sorts only by intkey, matching equals, so rows with equal keys compare as equal whatever
		// else differs.
		return BasicFunktionBean.compareLongValue(((PBerechListObject)o1).intkey, ((PBerechListObject)o2).intkey);
	}
	
	//
	// Equals für das Vergleichen zweier Objekte
	/////////////////
	/**
	 * Equals fuer Sortierung
	*/
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PBerechListObject)) return false;
		Long otherIntkey = ((PBerechListObject)o).intkey;
		// Two null keys count as equal. All other fields, including showEfaktor, are ignored.
		return (this.intkey == null ? otherIntkey == null : this.intkey.equals(otherIntkey));
	}

	@Override
	public int hashCode() {
		return (this.intkey == null ? 0 : this.intkey.hashCode());
	}
	
	//
	// To String Methode
	/////////////////
	@Override
	public String toString(){
		// Every instance returns this same fixed text, so field values never appear in logs.
		return("Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die PBerech");
	}
	
}
