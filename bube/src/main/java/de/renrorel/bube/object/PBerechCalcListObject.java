package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/*******************************************************************
Funktion: Eintragsobject zur Verwaltung von PBerech-Object-Daten, also der
          Datenbankviewtabellendaten 
********************************************************************/
public class PBerechCalcListObject implements Comparator, Serializable, Cloneable {

	/**
	 * One row holding a key, a substance number and a factor. Each instance can also act as the
	 * Comparator for a list of such rows.
	 */
	private static final long serialVersionUID = 1902511537698542442L;
	
	//
	// Classkey
	/////////////////
	public static final String CLASS_KEY = "PBerechCalcListObject";
	
	//
	// Variablendeklaration
	/////////////////

	private Long intkey = null;
	
	private String stoffnr = null;
	
	private BigDecimal efaktor = null;

	//
	// Get Methoden
	/////////////////
	public Long getIntkey() {
		return intkey;
	}
	public String getStoffnr() {
		return stoffnr;
	}
	public BigDecimal getEfaktor() {
		return efaktor;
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
	public void setEfaktor(BigDecimal efaktor) {
		this.efaktor = efaktor;
	}

	//
	// Konstruktor mit Werten
	/////////////////
	/**
	 * 
	 * @param intkey
	 * @param stoffnr
	 * @param efaktor
	 */
	public PBerechCalcListObject(Long intkey, String stoffnr, BigDecimal efaktor){
		this.intkey = intkey;
		this.stoffnr = stoffnr;
		this.efaktor = efaktor;
	}

	//
	// Konstruktor ohne Werte
	/////////////////
	public PBerechCalcListObject(){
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
		this.efaktor = null;
	}

	//
	// Clone Methode
	/////////////////
	/**
	 * Klontechnik um den Effekt der call by refernce zu umgehen
	*/
	public PBerechCalcListObject cloning() throws CloneNotSupportedException {
		// The copy shares field references with the original. Long, String and BigDecimal values
		// cannot change, so calling setters on the copy leaves the original untouched.
		return (PBerechCalcListObject)clone();
	}

	//
	// Comperator für die Sortierung: sollte immer bereits erstellte Methoden nutzen
	/////////////////
	/**
	 * Comperator fuer Sortierung
	*/
	public int compare(Object o1, Object o2) {
		// Orders only by intkey, the same field equals compares. Rows with equal keys therefore
		// sort as equal, whatever stoffnr or efaktor hold.
		return BasicFunktionBean.compareLongValue(((PBerechCalcListObject)o1).intkey, ((PBerechCalcListObject)o2).intkey);
	}
	
	//
	// Equals für das Vergleichen zweier Objekte
	/////////////////
	/**
	 * Equals fuer Sortierung
	*/
	@Override
	public boolean equals(Object o) {
		if (!(o instanceof PBerechCalcListObject)) return false;
		Long otherIntkey = ((PBerechCalcListObject)o).intkey;
		// Two null keys count as equal. Neither stoffnr nor efaktor plays any part.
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
		// Every instance returns this same fixed text, so no field value ever shows up in logs.
		return("Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die PBerech");
	}
	
}
