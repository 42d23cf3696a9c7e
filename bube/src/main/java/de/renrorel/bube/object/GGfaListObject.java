/*
 * Serializable row object for a list entry: intkey and refkey plus nine strings (idnr, name1,
 * name2, ort, anlnr, annr, anlname, bearb, bericht). Each string field is offered in three forms.
 * These are the raw value, a String form passed through BasicFunktionBean.defaultString, and a Cut
 * form passed through BasicFunktionBean.cutLongString and then defaultString. equals, hashCode and
 * compare depend only on intkey, and reset returns to the all-null state of the no-argument
 * constructor.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class GGfaListObject implements Comparator, Serializable, Cloneable {

   /**
	 * serialVersionUID = 3980629871655268021
	 */
   private static final long serialVersionUID = 3980629871655268021L;

	public static final String CLASS_KEY       = "GGfaListObject";

	//---- Members
	private Long               intkey          = null;
	private Long               refkey          = null;
	private String             idnr            = null;
	private String             name1           = null;
	private String             name2           = null;
	private String             ort             = null;
	private String             anlnr           = null;
	private String             annr            = null;
	private String             anlname         = null;
	private String             bearb           = null;
	private String             bericht         = null;

	//---- GET ----------------------------------------------------------
	public Long getIntkey() {
		return intkey;
	}

	public Long getRefkey() {
		return refkey;
	}

	public String getIDnr() {
		return idnr;
	}

	public String getName1() {
		return name1;
	}

	public String getName2() {
		return name2;
	}

	public String getOrt() {
		return ort;
	}
	public String getAnlnr() {
		return anlnr;
	}
	public String getAnnr() {
		return annr;
	}
	public String getAnlname() {
		return anlname;
	}
	public String getBearb() {
		return bearb;
	}
	public String getBericht() {
		return bericht;
	}

	/**
	 * intkey is turned into text by BasicFunktionBean.changeLongToString before defaultString.
	 * intkey has no Cut variant, and refkey has neither a String nor a Cut variant.
	 */
	public String getIntkeyString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}

	/**
	 * The String getters differ from the raw getters only by the defaultString call, and they
	 * leave the stored field unchanged.
	 */
	public String getIdnrString() {
		return BasicFunktionBean.defaultString(idnr);
	}

	public String getName1String() {
		return BasicFunktionBean.defaultString(name1);
	}
	
	public String getName2String() {
		return BasicFunktionBean.defaultString(name2);
	}

	public String getOrtString() {
		return BasicFunktionBean.defaultString(ort);
	}
	public String getAnlnrString() {
		return BasicFunktionBean.defaultString(anlnr);
	}

	public String getAnnrString() {
		return BasicFunktionBean.defaultString(annr);
	}
	public String getAnlnameString() {
		return BasicFunktionBean.defaultString(anlname);
	}
	public String getBearbString() {
		return BasicFunktionBean.defaultString(bearb);
	}
	public String getBerichtString() {
		return BasicFunktionBean.defaultString(bericht);
	}
	/**
	 * Cut getters apply cutLongString first and defaultString last, so defaultString works on the
	 * shortened result; reversing the order would make cutLongString see defaultString's output
	 * instead.
	 */
	public String getIdnrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(idnr));
	}

	public String getName1CutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name1));
	}

	public String getName2CutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name2));
	}

	public String getOrttCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ort));
	}
	public String getAnlnrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(anlnr));
	}

	public String getAnnrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(annr));
	}
	public String getAnlnameCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(anlname));
	}
	public String getBearbCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(bearb));
	}
	public String getBerichtCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(bericht));
	}

	//---- SET ----------------------------------------------------------

	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	public void setRefkey(Long refkey) {
		this.refkey = refkey;
	}

	public void setIdnr(String idnr) {
		this.idnr = idnr;
	}

	public void setName1(String name1) {
		this.name1 = name1;
	}
	
	public void setName2(String name2) {
		this.name2 = name2;
	}

	public void setOrt(String ort) {
		this.ort = ort;
	}
	public void setAnlnr(String anlnr) {
		this.anlnr = anlnr;
	}
	public void setAnnr(String annr) {
		this.annr = annr;
	}
	public void setAnlname(String anlname) {
		this.anlname = anlname;
	}
	public void setBearb(String bearb) {
		this.bearb = bearb;
	}
	public void setBericht(String bericht) {
		this.bericht = bericht;
	}
	//---- Konstruktoren ------------------------------------------------

	public GGfaListObject() {

		reset();
	}

	/**
	 * Takes the eleven fields in declaration order. All but the two Long keys are Strings, so
	 * swapping two string positions still compiles but exchanges their contents.
	 */
	public GGfaListObject(Long intkey, Long refkey, String idnr, String name1, String name2, String ort, String anlnr, String annr, String anlname, String bearb, String bericht) {

		this.intkey = intkey;
		this.refkey = refkey;
		this.idnr = idnr;
		this.name1 = name1;
		this.name2 = name2;
		this.ort = ort; 
		this.anlnr=anlnr;
		this.annr=annr; 
		this.anlname=anlname; 
		this.bearb=bearb; 
		this.bericht=bericht;
	}

	/**
	 * Clears all eleven fields, so afterwards every String and Cut getter again works on null
	 * fields.
	 */
	public void reset() {

		this.intkey = null;
		this.refkey = null;
		this.idnr = null;
		this.name1 = null;
		this.name2 = null;
		this.ort = null;
		this.anlnr = null;
		this.annr = null;
		this.anlname = null;
		this.bearb = null;
		this.bericht = null;
	}

	//---- Clone Object -------------------------------------------------

	public GGfaListObject cloning() throws CloneNotSupportedException {

		// Object.clone gives a shallow copy; the fields are Long and String, both immutable, so
		// the copy can be changed through its setters without touching the original.
		return (GGfaListObject) this.clone();
	}

	//---- Comparator: int compare(Object obj1, Object obj2) ------------

	@Override
	public int compare(Object obj1, Object obj2) {

		// Both arguments are cast to GGfaListObject, so other types throw ClassCastException. The
		// sort key is intkey alone, compared by BasicFunktionBean.compareLongValue, so list order
		// ignores names and places.
		return BasicFunktionBean.compareLongValue(((GGfaListObject) obj1).intkey, ((GGfaListObject) obj2).intkey);
	}

	//---- Object: equals(Object obj) -----------------------------------

	@Override
	public boolean equals(Object obj) {

		if (!(obj instanceof GGfaListObject)) return false;
		return Objects.equals(this.intkey, ((GGfaListObject) obj).intkey);
	}

	@Override
	public int hashCode() {

		// Matches equals by hashing only intkey; a null intkey hashes to 0.
		return Objects.hashCode(this.intkey);
	}

	//--- to String
	@Override
	public String toString() {

		return "Eintrags-Objekt zur Verwaltung aller Daten für die GGfa";
	}
}
