package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

/**
 * Das Objekt besitzt alle Daten für die PTaet
 */
public class PTaetObject implements java.util.Comparator, java.io.Serializable, Cloneable {

	/**
	 * Changing this value makes instances serialized before the change fail to deserialize.
	 */
	private static final long serialVersionUID = 2987338193424880995L;

	public static final String CLASS_KEY = "PTaetObject";
	
	private Long intkey = null;
	private String refkat = null;
	private Long refkey = null;
	private String nrprtr = null;
	private String htprtr = null;
	private String nrivu = null;
	private String geheim = null;
	private String geheimk = null;
	private String bgeheimb = null;
	private String jahr = null;
	private java.util.Date aenddat = null;
	private String geheimd = null;
	private String[] sGeheimk = null;
	
	/**
	 * Normalkonstruktor
	 */
	public PTaetObject() {
		super();
		
		// Leaves every field null, the same state a later call to reset() produces.
		this.reset();
	} // end PTaetObject
	
	//Getter-Methoden
	public Long getIntkey() {
		return this.intkey;
	} // end getIntkey	
	public String getRefkat() {
		return this.refkat;
	} // end getRefkat	
	public Long getRefkey() {
		return this.refkey;
	} // end getRefkey	
	public String getNrprtr() {
		return this.nrprtr;
	} // end getNrprtr
	public String getHtprtr() {
		return this.htprtr;
	} // end getHtprtr
	public String getNrivu() {
		return this.nrivu;
	} // end getNrivu
	public String getGeheim() {
		return this.geheim;
	} // end getGeheim
	public String getGeheimk() {
		return this.geheimk;
	} // end getGeheimk
	public String getBgeheimb() {
		return this.bgeheimb;
	} // end getBgeheimb
	public String getJahr() {
		return this.jahr;
	} // end getJahr
	public java.util.Date getAenddat() {
		return this.aenddat;
	} // end getAenddat
	public String getGeheimd() {
		return this.geheimd;
	} // end getGeheimd
	public String[] getSGeheimk() {
		// Returns the stored array itself, so changes the caller makes to it show up in this
		// object.
		return this.sGeheimk;
	} // end getSGeheimk
	
	// Setter-Methoden
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	} // end setIntkey
	public void setRefkat(String refkat) {
		this.refkat = refkat;
	} // end setRefkat
	public void setRefkey(Long refkey) {
		this.refkey = refkey;
	} // end setRefkey
	public void setNrprtr(String nrprtr) {
		this.nrprtr = nrprtr;
	} // end setNrprtr	
	public void setHtprtr(String htprtr) {
		this.htprtr = htprtr;
	} // end setHtprtr	
	public void setNrivu(String nrivu) {
		this.nrivu = nrivu;
	} // end setNrivu	
	public void setGeheim(String geheim) {
		this.geheim = geheim;
	} // end setGeheim
	public void setGeheimk(String geheimk) {
		this.geheimk = geheimk;
	} // end setGeheimk
	public void setBgeheimb(String bgeheimb) {
		this.bgeheimb = bgeheimb;
	} // end setBgeheimb
	public void setJahr(String jahr) {
		this.jahr = jahr;
	} // end setJahr
	public void setAenddat(java.util.Date aenddat) {
		this.aenddat = aenddat;
	} // end setAenddat
	public void setGeheimd(String geheimd) {
		this.geheimd = geheimd;		
	} // end setGeheimd
	public void setSGeheimk(String[] sGeheimk) {
		// Stores the caller's array without copying it.
		this.sGeheimk = sGeheimk;		
	} // end setSGeheimk	
	
	/**
	 * Konstruktor, welcher alle Informationen auf einmal ermöglicht
	 * @param intkey
	 * @param refkat
	 * @param refkey
	 * @param nrprtr
	 * @param htprtr
	 * @param nrivu
	 * @param geheim
	 * @param geheimk
	 * @param bgeheimb
	 * @param jahr
	 * @param aenddat
	 * @param geheimd
	 * @param sGeheimk
	 */
	public PTaetObject(Long intkey, String refkat, Long refkey, String nrprtr, String htprtr, String nrivu, String geheim, String geheimk, String bgeheimb, String jahr, java.util.Date aenddat, String geheimd, String[] sGeheimk) {
		super();
		
		// Arguments are taken by position and several neighbouring ones are Strings, so swapping
		// two of them still compiles.
		this.intkey = intkey;
		this.refkat = refkat;
		this.refkey = refkey;
		this.nrprtr = nrprtr;
		this.htprtr = htprtr;
		this.nrivu = nrivu;
		this.geheim = geheim;
		this.geheimk = geheimk;
		this.bgeheimb = bgeheimb;
		this.jahr = jahr;
		this.aenddat = aenddat;
		this.geheimd = geheimd;
		this.sGeheimk = sGeheimk;		
	} // end PTaetObject; Konstruktor, welcher alle Informationen auf einmal ermöglicht
			
	/**
	 * setzt alle Daten auf null
	 */
	public void reset() {
		// Every field added to the class must be cleared here too, or it keeps its old value
		// across a reset.
		this.intkey = null;
		this.refkat = null;
		this.refkey = null;
		this.nrprtr = null;
		this.htprtr = null;
		this.nrivu = null;
		this.geheim = null;
		this.geheimk = null;
		this.bgeheimb = null;
		this.jahr = null;
		this.aenddat = null;
		this.geheimd = null;
		this.sGeheimk = null;		
	} // end reset
	
	/**
	 * 
	 * Klon erzeugen
	 * 
	 */
	public PTaetObject cloning() throws CloneNotSupportedException 
	{
		// The class implements Cloneable, so Object.clone does not throw here. The copy is
		// shallow: the sGeheimk array and the aenddat Date are shared with the original.
		return (PTaetObject)clone();
	}	
	
	/**
	 * compare-Methode für die Interface-Implementierung von Comparator
	 */
	public int compare(Object o1, Object o2) {
		// Orders by intkey only. Both arguments must be PTaetObject, or the cast throws
		// ClassCastException.
		return BasicFunktionBean.compareLongValue(((PTaetObject)o1).intkey, ((PTaetObject)o2).intkey);
	} // end compare
	
	
	public boolean equals(Object o1) {		
		// Equality rests on intkey alone, so other fields are ignored and two objects with null
		// intkey are equal.
		if (!(o1 instanceof PTaetObject)) return false;
		return java.util.Objects.equals(this.intkey, ((PTaetObject)o1).intkey);
	} // end equals
	
	public int hashCode() {
		return java.util.Objects.hashCode(this.intkey);
	} // end hashCode
	
	
	public java.lang.String toString() {
		// Fixed text. No field values appear in the output.
		return "Eintrags-Objekt zur Verwaltung aller Daten für die PTaet";
	} // end toString
	
} // end PTaetObject
