/*
 * Holds the inputs for one calculation entry. Four common fields (art, s_medium, s_verfah,
 * s_eingstoff) are shared by five groups of fields tagged type 01 to 05. Each typed constructor
 * fills the common fields plus the fields of its own group and leaves all other fields at null.
 * The no-argument constructor and reset both produce the all-null state, and setters can change
 * any field afterwards. checkRequired is the only validation and looks at art alone, while cloning
 * gives an independent copy through Object.clone.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.objectinterface.CheckInterface;
import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;

import org.apache.log4j.Logger;

/*******************************************************************
Funktion: Eintragsobject zur Verwaltung von Calc-Object-Daten
********************************************************************/
public class PBerechCalcObject implements Serializable, Cloneable, CheckInterface {

	/**
	 * Fixes the serialized form's version. Changing it makes instances written with the old value
	 * unreadable when deserialized.
	 */
	private static final long serialVersionUID = 2950633099555293304L;

	/**
	 * Static, so all instances share this logger and it is neither cloned nor serialized with an
	 * object.
	 */
	private static final Logger log = Logger.getLogger(PBerechCalcObject.class); 
	
	//
	// Classkey
	/////////////////
	public static final String CLASS_KEY = "PBerechCalcObject";
	
	//
	// Variablendeklaration: nicht statische Variablen
	//////////////////
	
	//
	// Datenbasis (Type 01-05)
	////////////////////
	private String art = null;
	
	/**
	 * All five typed constructors set s_medium, s_verfah and s_eingstoff together with art, but
	 * checkRequired never looks at them.
	 */
	private String s_medium = null;
	
	private String s_verfah = null;
	
	private String s_eingstoff = null;

	//
	// Datenbasis Medium (Type 01)
	////////////////////
	
	private BigDecimal i_menge_01 = null;
	
	//
	// Datenbasis Kleinverbraucher (Type 02)
	//////////////////////////
	
	// Durchsatzmenge
	private BigDecimal i_menge_02 = null;
	
	/**
	 * The three s_agrnr slots recur as a triple for types 02, 03 and 04, but types 01 and 05 have
	 * none.
	 */
	private String s_agrnr1_02 = null; 
	
	private String s_agrnr2_02 = null;
	
	private String s_agrnr3_02 = null;
	
	//
	// Datenbasis Brenn- Treibstoffe (Type 03)
	///////////////////
	
	private String h_phase_03 = null;
	
	// Durchsatzmenge
	private BigDecimal i_menge_03 = null;
	
	/**
	 * i_dichte_03 is a BigDecimal like the quantities. The next two values are whole-number
	 * wrapper types, so they cannot hold fractional digits.
	 */
	private BigDecimal i_dichte_03 = null;
	
	// Durchsatzmenge in GJ
	private Long i_gj_03 = null;	
	
	private Integer i_heizwert_03 = null;
	
	// Beimengung
	private BigDecimal i_bmenge_03 = null;	
	
	// Schwefel
	private BigDecimal i_sgeh_03 = null;
	
	// Kohlenstoff
	private BigDecimal i_kgeh_03 = null;		
	
	private String s_agrnr1_03 = null;
	
	private String s_agrnr2_03 = null;
	
	private String s_agrnr3_03 = null;

	//
	// Datenbasis Biogasumsetzung (Type 04)
	////////////////////

	private Integer i_tierzahl_04 = null;
	  
	private BigDecimal i_masse_04 = null;
	
	/**
	 * i_von_04 and i_bis_04 are Strings despite their i_ prefix. Nothing here parses them or
	 * checks that one comes before the other.
	 */
	private String i_von_04 = null;
	
	private String i_bis_04 = null;
	
	// Durchsatzmenge
	private BigDecimal i_menge_04 = null;
	  
	private String s_agrnr1_04 = null;
	
	private String s_agrnr2_04 = null;
	
	private String s_agrnr3_04 = null;

	//
	// Datenbasis Deponie (Type 05)
	////////////////////
	
	// Abgelagerte Menge
	private BigDecimal i_menge_05 = null;
	
	private BigDecimal i_doc_05 = null;
	
	private BigDecimal i_cgeh_05 = null;
	
	/**
	 * A Short, so values outside -32768 to 32767 cannot be stored.
	 */
	private Short i_danteil_05 = null;
	
	/**
	 * Kept as a String, and no format is checked here.
	 */
	private String i_abljahr_05 = null;

	//
	// Get Methoden
	/////////////////
	public String getArt() {
		return art;
	}
	public String getS_medium() {
		return s_medium;
	}
	public String getS_verfah() {
		return s_verfah;
	}
	public String getS_eingstoff() {
		return s_eingstoff;
	}
	public BigDecimal getI_menge_01() {
		return i_menge_01;
	}
	public BigDecimal getI_menge_02() {
		return i_menge_02;
	}
	public String getS_agrnr1_02() {
		return s_agrnr1_02;
	}
	public String getS_agrnr2_02() {
		return s_agrnr2_02;
	}
	public String getS_agrnr3_02() {
		return s_agrnr3_02;
	}
	public String getH_phase_03() {
		return h_phase_03;
	}
	public BigDecimal getI_menge_03() {
		return i_menge_03;
	}
	public BigDecimal getI_dichte_03() {
		return i_dichte_03;
	}
	public Long getI_gj_03() {
		return i_gj_03;
	}
	public Integer getI_heizwert_03() {
		return i_heizwert_03;
	}
	public BigDecimal getI_bmenge_03() {
		return i_bmenge_03;
	}
	public BigDecimal getI_sgeh_03() {
		return i_sgeh_03;
	}
	public BigDecimal getI_kgeh_03() {
		return i_kgeh_03;
	}
	public String getS_agrnr1_03() {
		return s_agrnr1_03;
	}
	public String getS_agrnr2_03() {
		return s_agrnr2_03;
	}
	public String getS_agrnr3_03() {
		return s_agrnr3_03;
	}
	public Integer getI_tierzahl_04() {
		return i_tierzahl_04;
	}
	public BigDecimal getI_masse_04() {
		return i_masse_04;
	}
	public String getI_von_04() {
		return i_von_04;
	}
	public String getI_bis_04() {
		return i_bis_04;
	}
	public BigDecimal getI_menge_04() {
		return i_menge_04;
	}
	public String getS_agrnr1_04() {
		return s_agrnr1_04;
	}
	public String getS_agrnr2_04() {
		return s_agrnr2_04;
	}
	public String getS_agrnr3_04() {
		return s_agrnr3_04;
	}
	public BigDecimal getI_menge_05() {
		return i_menge_05;
	}
	public BigDecimal getI_doc_05() {
		return i_doc_05;
	}
	public BigDecimal getI_cgeh_05() {
		return i_cgeh_05;
	}
	public Short getI_danteil_05() {
		return i_danteil_05;
	}
	public String getI_abljahr_05() {
		return i_abljahr_05;
	}

	//
	// Set Methoden
	/////////////////
	public void setArt(String art){
		// Setters store the given reference without checks. A caller can fill fields of several
		// type groups on one object, and nothing here keeps them apart.
		this.art = art;
	}
	public void setS_medium(String s_medium) {
		this.s_medium = s_medium;
	}
	public void setS_verfah(String s_verfah) {
		this.s_verfah = s_verfah;
	}
	public void setS_eingstoff(String s_eingstoff) {
		this.s_eingstoff = s_eingstoff;
	}
	public void setI_menge_01(BigDecimal i_menge_01) {
		this.i_menge_01 = i_menge_01;
	}
	public void setI_menge_02(BigDecimal i_menge_02) {
		this.i_menge_02 = i_menge_02;
	}
	public void setS_agrnr1_02(String s_agrnr1_02) {
		this.s_agrnr1_02 = s_agrnr1_02;
	}
	public void setS_agrnr2_02(String s_agrnr2_02) {
		this.s_agrnr2_02 = s_agrnr2_02;
	}
	public void setS_agrnr3_02(String s_agrnr3_02) {
		this.s_agrnr3_02 = s_agrnr3_02;
	}
	public void setH_phase_03(String h_phase_03) {
		this.h_phase_03 = h_phase_03;
	}
	public void setI_menge_03(BigDecimal i_menge_03) {
		this.i_menge_03 = i_menge_03;
	}
	public void setI_dichte_03(BigDecimal i_dichte_03) {
		this.i_dichte_03 = i_dichte_03;
	}
	public void setI_gj_03(Long i_gj_03) {
		this.i_gj_03 = i_gj_03;
	}
	public void setI_heizwert_03(Integer i_heizwert_03) {
		this.i_heizwert_03 = i_heizwert_03;
	}
	public void setI_bmenge_03(BigDecimal i_bmenge_03) {
		this.i_bmenge_03 = i_bmenge_03;
	}
	public void setI_sgeh_03(BigDecimal i_sgeh_03) {
		this.i_sgeh_03 = i_sgeh_03;
	}
	public void setI_kgeh_03(BigDecimal i_kgeh_03) {
		this.i_kgeh_03 = i_kgeh_03;
	}
	public void setS_agrnr1_03(String s_agrnr1_03) {
		this.s_agrnr1_03 = s_agrnr1_03;
	}
	public void setS_agrnr2_03(String s_agrnr2_03) {
		this.s_agrnr2_03 = s_agrnr2_03;
	}
	public void setS_agrnr3_03(String s_agrnr3_03) {
		this.s_agrnr3_03 = s_agrnr3_03;
	}
	public void setI_tierzahl_04(Integer i_tierzahl_04) {
		this.i_tierzahl_04 = i_tierzahl_04;
	}
	public void setI_masse_04(BigDecimal i_masse_04) {
		this.i_masse_04 = i_masse_04;
	}
	public void setI_von_04(String i_von_04) {
		this.i_von_04 = i_von_04;
	}
	public void setI_bis_04(String i_bis_04) {
		this.i_bis_04 = i_bis_04;
	}
	public void setI_menge_04(BigDecimal i_menge_04) {
		this.i_menge_04 = i_menge_04;
	}
	public void setS_agrnr1_04(String s_agrnr1_04) {
		this.s_agrnr1_04 = s_agrnr1_04;
	}
	public void setS_agrnr2_04(String s_agrnr2_04) {
		this.s_agrnr2_04 = s_agrnr2_04;
	}
	public void setS_agrnr3_04(String s_agrnr3_04) {
		this.s_agrnr3_04 = s_agrnr3_04;
	}
	public void setI_menge_05(BigDecimal i_menge_05) {
		this.i_menge_05 = i_menge_05;
	}
	public void setI_doc_05(BigDecimal i_doc_05) {
		this.i_doc_05 = i_doc_05;
	}
	public void setI_cgeh_05(BigDecimal i_cgeh_05) {
		this.i_cgeh_05 = i_cgeh_05;
	}
	public void setI_danteil_05(Short i_danteil_05) {
		this.i_danteil_05 = i_danteil_05;
	}
	public void setI_abljahr_05(String i_abljahr_05) {
		this.i_abljahr_05 = i_abljahr_05;
	}

	//
	// Konstruktoren mit Werten 
	/////////////////
	// Type 01
	public PBerechCalcObject(String art, String s_medium, String s_verfah, String s_eingstoff, BigDecimal i_menge_01){
		// The overloaded constructors take 5, 8, 15, 12 and 9 parameters, so Java picks the type
		// group by argument count alone. This call sets only the common fields and i_menge_01.
		this.art = art;
		this.s_medium = s_medium;
		this.s_verfah = s_verfah;
		this.s_eingstoff = s_eingstoff;
		this.i_menge_01 = i_menge_01;
	}
	
	// Type 02
	public PBerechCalcObject(String art, String s_medium, String s_verfah, String s_eingstoff, BigDecimal i_menge_02, String s_agrnr1_02, String s_agrnr2_02, String s_agrnr3_02){
		// Type 02 has its own quantity field i_menge_02, so i_menge_01 stays null even though the
		// same argument position is used.
		this.art = art;
		this.s_medium = s_medium;
		this.s_verfah = s_verfah;
		this.s_eingstoff = s_eingstoff;
		this.i_menge_02 = i_menge_02;
		this.s_agrnr1_02 = s_agrnr1_02;
		this.s_agrnr2_02 = s_agrnr2_02;
		this.s_agrnr3_02 = s_agrnr3_02;
	}
	
	// Type 03
	public PBerechCalcObject(String art, String s_medium, String s_verfah, String s_eingstoff, String h_phase_03, BigDecimal i_menge_03, BigDecimal i_dichte_03, Long i_gj_03, Integer i_heizwert_03, BigDecimal i_bmenge_03, BigDecimal i_sgeh_03, BigDecimal i_kgeh_03, String s_agrnr1_03, String s_agrnr2_03, String s_agrnr3_03){
		// Argument order matters here because several neighbouring parameters share a type. For
		// example, swapping i_menge_03 and i_dichte_03 compiles but stores each value in the other
		// field.
		this.art = art;
		this.s_medium = s_medium;
		this.s_verfah = s_verfah;
		this.s_eingstoff = s_eingstoff;
		this.h_phase_03 = h_phase_03;
		this.i_menge_03 = i_menge_03;
		this.i_dichte_03 = i_dichte_03;
		this.i_gj_03 = i_gj_03;
		this.i_heizwert_03 = i_heizwert_03;
		this.i_bmenge_03 = i_bmenge_03;
		this.i_sgeh_03 = i_sgeh_03;
		this.i_kgeh_03 = i_kgeh_03;
		this.s_agrnr1_03 = s_agrnr1_03;
		this.s_agrnr2_03 = s_agrnr2_03;
		this.s_agrnr3_03 = s_agrnr3_03;
	}
	
	// Type 04
	public PBerechCalcObject(String art, String s_medium, String s_verfah, String s_eingstoff, Integer i_tierzahl_04, BigDecimal i_masse_04, String i_von_04, String i_bis_04, BigDecimal i_menge_04, String s_agrnr1_04, String s_agrnr2_04, String s_agrnr3_04){
		// i_von_04 and i_bis_04 sit between BigDecimal arguments as plain Strings, so passing them
		// in the wrong order is not caught by the compiler.
		this.art = art;
		this.s_medium = s_medium;
		this.s_verfah = s_verfah;
		this.s_eingstoff = s_eingstoff;
		this.i_tierzahl_04 = i_tierzahl_04;
		this.i_masse_04 = i_masse_04;
		this.i_von_04 = i_von_04;
		this.i_bis_04 = i_bis_04;
		this.i_menge_04 = i_menge_04;
		this.s_agrnr1_04 = s_agrnr1_04;
		this.s_agrnr2_04 = s_agrnr2_04;
		this.s_agrnr3_04 = s_agrnr3_04;
	}
	
	// Type 05
	public PBerechCalcObject(String art, String s_medium, String s_verfah, String s_eingstoff, BigDecimal i_menge_05, BigDecimal i_doc_05, BigDecimal i_cgeh_05, Short i_danteil_05, String i_abljahr_05){
		// i_doc_05 and i_cgeh_05 are both BigDecimal, so the compiler cannot catch them being
		// given in reverse order.
		this.art = art;
		this.s_medium = s_medium;
		this.s_verfah = s_verfah;
		this.s_eingstoff = s_eingstoff;
		this.i_menge_05 = i_menge_05;
		this.i_doc_05 = i_doc_05;
		this.i_cgeh_05 = i_cgeh_05;
		this.i_danteil_05 = i_danteil_05;
		this.i_abljahr_05 = i_abljahr_05;
	}
	
	//
	// Konstruktor ohne Werte
	/////////////////
	/**
	 * Konstruktur
	*/
	public PBerechCalcObject(){
		// The empty state has every field null. Routing through reset keeps that state defined in
		// one place.
		this.reset();
	}
	
	//
	// Löschfunktion
	/////////////////
	/**
	 * Resetmethode
	*/
	public void reset() {
		// All 33 fields are nulled. A field added to the class but left out here would keep its
		// old value when an object is reused after reset.
		this.art = null;
		this.s_medium = null;
		this.s_verfah = null;
		this.s_eingstoff = null;
		this.i_menge_01 = null;
		this.i_menge_02 = null;
		this.s_agrnr1_02 = null;
		this.s_agrnr2_02 = null;
		this.s_agrnr3_02 = null;
		this.h_phase_03 = null;
		this.i_menge_03 = null;
		this.i_dichte_03 = null;
		this.i_gj_03 = null;
		this.i_heizwert_03 = null;
		this.i_bmenge_03 = null;
		this.i_sgeh_03 = null;
		this.i_kgeh_03 = null;
		this.s_agrnr1_03 = null;
		this.s_agrnr2_03 = null;
		this.s_agrnr3_03 = null;
		this.i_tierzahl_04 = null;
		this.i_masse_04 = null;
		this.i_von_04 = null;
		this.i_bis_04 = null;
		this.i_menge_04 = null;
		this.s_agrnr1_04 = null;
		this.s_agrnr2_04 = null;
		this.s_agrnr3_04 = null;
		this.i_menge_05 = null;
		this.i_doc_05 = null;
		this.i_cgeh_05 = null;
		this.i_danteil_05 = null;
		this.i_abljahr_05 = null;
	}

	//
	// Clone Methode
	/////////////////
	/**
	 * Klontechnik um den Effekt der call by refernce zu umgehen
	*/
	public PBerechCalcObject cloning() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy. The copy shares its field objects with the original,
		// but all of them are String, BigDecimal or number wrappers, which cannot be modified.
		// Setting a field on the copy therefore leaves the original unchanged.
		// CloneNotSupportedException cannot occur because the class implements Cloneable.
		return (PBerechCalcObject)clone();
	}

	//
	// To String Methode
	/////////////////
	/**
	 * Eigene toString-Methode
	*/
	@Override
	public String toString(){
		// Returns a fixed text with no field values, so log lines that print the object cannot
		// tell two instances apart.
		return("Eintragsobject zur Verwaltung von Calc-Object-Daten");
	}

	
	//
	// Check Methode
	/////////////////
	/**
	 * Methode zur Pruefung der Mussfelder
	 *
	 * @return true = alle Mussfelder gesetzt
	 */
	public boolean checkRequired() {
		// Debug entry marker, written only when the logger's level enables debug output.
		log.debug("Methodenbeginn"); 

		// Starts as valid, and each failed required-field test sets it to false.
		boolean checked = true;

		// Mussfeld
		if (BasicFunktionBean.isEmpty(art)) {
			// Only art is required. An object whose typed fields are all null still passes as long
			// as BasicFunktionBean.isEmpty does not report art as empty. For example, new
			// PBerechCalcObject() followed by setArt with a non-empty value returns true.
			checked = false;
		}
		
		log.debug("R\u00fcckgabeparameter <- "+checked); 

		// The result is true only when art is filled, and false otherwise.
		return checked;
	}

}
