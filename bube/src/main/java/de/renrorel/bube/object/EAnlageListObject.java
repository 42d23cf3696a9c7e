package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

/**
 * List entry for one plant record: its own scalar fields plus five arrays of child list objects.
 * Ordering and equality look only at intkey, so two entries with the same intkey count as the same
 * even when every other field differs. The instance is also its own Comparator, and compare reads
 * only its two arguments, never this.
 */
public class EAnlageListObject implements Comparator, Serializable, Cloneable {
	
	/**
	 * Serial
	 */
	private static final long serialVersionUID = -3829407377976426239L;

	/**
	 * Identification String for List class
	 */
	public final static String CLASS_KEY = "EAnlageListObject";
	
	/**
	 * Container for primary key with database (global identificator)
	 */
	private Long intkey = null;
	
	/**
	 * Container for BVT-NR
	 */
	private String nr = null;
	
	/**
	 * Container for BVT-Name
	 */
	private String name = null;
	
	/**
	 * Container for national BVT-Number
	 */
	private String nr4bv = null;
	
	/**
	 * Container for EPRTR obligation (y/n)
	 */
	private String epflicht = null;
	
	/**
	 * Container for used declaration exemption free text field
	 */
	private String erklart = null;
	
	/**
	 * Container for secret free text field
	 */
	private String geheimktext = null;
	
	/**
	 * Container for IVU-Number of BVT main induktion code (main plant)
	 */
	private String nrivu = null;
	
	/**
	 * Container for EPRTR-Number of BVT main economic activity code (main plant)
	 */
	private String nrprtr = null;
	
	/**
	 * Container for cumulative production capacity (main plant)
	 */
	private BigDecimal leistung = null;

	/**
	 * Container for unit of production capacity (main plant)
	 */
	private String leistein = null;
	
	/**
	 * Container for type of production capacity (main plant)
	 */
	private String leistbez = null;

	/**
	 * Container EAnListObject of BVT
	 */
	private EAnListObject[] eAnListObject = null;
	
	/**
	 * Container EQuelleListObject of BVT
	 */
	private EQuelleListObject[] eQuelleListObject = null;
	
	/**
	 * Container EGhsListObject of BVT
	 */
	private EGhsListObject[] eGhsListObject = null;

	/**
	 * Container EEvListObject of BVT
	 */
	private EEvListObject[] eEvListObject = null;

	/**
	 * Container EGesamtEmisListObject for BVT
	 */
	private EGesamtEmisListObject[] eGesamtEmisListObject = null;
	
	
	
	/**
	 * Basic constructor for intern object
	 */
	public EAnlageListObject() {
		// Every field starts as null, so after this constructor all getters return null. The array
		// getters return null, not empty arrays, so callers must check before iterating.
		reset();
	}
	
	/**
	 * Basic getter for intern field intkey
	 * @return - intern field
	 */
	public Long getIntkey() {
		return intkey;
	}

	/**
	 * Basic getter for intern field nr
	 * @return - intern field
	 */
	public String getNr() {
		return nr;
	}
	
	/**
	 * Basic getter for intern field name
	 * @return - intern field
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * Basic getter for intern field NR-4 BV
	 * @return - intern field
	 */
	public String getNr4bv() {
		return nr4bv;
	}
	
	/**
	 * Basic getter for intern field epflicht (EPRTR-obligation)
	 * @return - intern field
	 */
	public String getEpflicht() {
		return epflicht;
	}
	
	/**
	 * Basic getter for intern field erklart
	 * @return - intern field
	 */
	public String getErklart() {
		return erklart;
	}
	
	/**
	 * Basic getter for intern field geheimktext
	 * @return - intern field
	 */
	public String getGeheimktext() {
		return geheimktext;
	}

	/**
	 * Basic getter for intern field nrivu
	 * @return - intern field
	 */
	public String getNrivu() {
		return nrivu;
	}
	
	/**
	 * Basic getter for intern field nrprtr
	 * @return - intern field
	 */
	public String getNrprtr() {
		return nrprtr;
	}
	
	/**
	 * Basic getter for intern field leistung
	 * @return - intern field
	 */
	public BigDecimal getLeistung() {
		return leistung;
	}
	
	/**
	 * Basic getter for intern field leistein
	 * @return - intern field
	 */
	public String getLeistein() {
		return leistein;
	}
	
	/**
	 * Basic getter for intern field leistbez
	 * @return - intern field
	 */
	public String getLeistbez() {
		return leistbez;
	}

	/**
	 * Basic getter for intern object eAnListObject[]
	 * @return - intern object
	 */
	public EAnListObject[] getEAnListObject() {
		// Returns the stored array itself, not a copy. Changes made to its elements are seen by
		// this object and by any clone taken from it.
		return eAnListObject;
	}
	
	/**
	 * Basic getter for intern object eQuelleListObject[]
	 * @return - intern object
	 */
	public EQuelleListObject[] getEQuelleListObject() {
		return eQuelleListObject;
	}
	
	/**
	 * Basic getter for intern object eGhsListObject[]
	 * @return - intern object
	 */
	public EGhsListObject[] getEGhsListObject() {
		return eGhsListObject;
	}
	
	/**
	 * Basic getter for intern object eEvListObject[]
	 * @return - intern object
	 */
	public EEvListObject[] getEEvListObject() {
		return eEvListObject;
	}
	
	/**
	 * Basic getter for intern object eGesamtEmisListObject[]
	 * @return - intern object
	 */
	public EGesamtEmisListObject[] getEGesamtEmisListObject() {
		return eGesamtEmisListObject;
	}



	/**
	 * Basic getter for intern field intkey (long with []-digit)
	 * @return - intern field
	 */
	public String getIntkeyString() {
		// The Long is turned into text by changeLongToString before defaultString is applied. What
		// a null intkey becomes is therefore decided by those two methods, not here.
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}

	/**
	 * Basic getter for intern field nr (with []-digit)
	 * @return - intern field
	 */
	public String getNrString() {
		return BasicFunktionBean.defaultString(nr);
	}
	
	/**
	 * Basic getter for intern field name (with []-digit)
	 * @return - intern field
	 */
	public String getNameString() {
		return BasicFunktionBean.defaultString(name);
	}
	
	/**
	 * Basic getter for intern field NR-4 BV (with []-digit)
	 * @return - intern field
	 */
	public String getNr4bvString() {
		return BasicFunktionBean.defaultString(nr4bv);
	}
	
	/**
	 * Basic getter for intern field epflicht (EPRTR-obligation) (with []-digit)
	 * @return - intern field
	 */
	public String getEpflichtString() {
		return BasicFunktionBean.defaultString(epflicht);
	}
	
	/**
	 * Basic getter for intern field erklart (with []-digit)
	 * @return - intern field
	 */
	public String getErklartString() {
		return BasicFunktionBean.defaultString(erklart);
	}
	
	/**
	 * Basic getter for intern field geheimktext (with []-digit)
	 * @return - intern field
	 */
	public String getGeheimktextString() {
		return BasicFunktionBean.defaultString(geheimktext);
	}

	/**
	 * Basic getter for intern field nrivu (with []-digit)
	 * @return - intern field
	 */
	public String getNrivuString() {
		return BasicFunktionBean.defaultString(nrivu);
	}
	
	/**
	 * Basic getter for intern field nrprtr (with []-digit)
	 * @return - intern field
	 */
	public String getNrprtrString() {
		return BasicFunktionBean.defaultString(nrprtr);
	}
	
	/**
	 * Basic getter for intern field leistung (with []-digit)
	 * @return - intern field
	 */
	public String getLeistungString() {
		// Passes the unrounded BigDecimal. This text can differ from getLeistungKommaString for
		// the same value, which rounds through CommonUtils first.
		return BasicFunktionBean.defaultString(leistung);
	}
	
	/**
	 * Basic getter for intern field leistung (rounded, with []-digit)
	 * @return - intern field
	 */
	public String getLeistungKommaString() {
		//Runden und anschließende String-Erzeugung
		return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(leistung));
	}

	/**
	 * Basic getter for intern field leistein (with []-digit)
	 * @return - intern field
	 */
	public String getLeisteinString() {
		return BasicFunktionBean.defaultString(leistein);
	}
	
	/**
	 * Basic getter for intern field leistbez (with []-digit)
	 * @return - intern field
	 */
	public String getLeistbezString() {
		return BasicFunktionBean.defaultString(leistbez);
	}

	/**
	 * Basic getter for intern field intkey (long with []-digit)
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getIntkeyCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
	}

	/**
	 * Basic getter for intern field nr
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getNrCutString() {
		// The name and number CutString getters run the value through cutLongString before
		// defaultString. The text shown can therefore be shorter than what the plain getter
		// returns, so use the plain getter where the full value is needed.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nr));
	}
	
	/**
	 * Basic getter for intern field name
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getNameCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(name));
	}
	
	/**
	 * Basic getter for intern field NR-4 BV
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getNr4bvCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nr4bv));
	}
	
	/**
	 * Basic getter for intern field epflicht (EPRTR-obligation)
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getEpflichtCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(epflicht));
	}
	
	/**
	 * Basic getter for intern field erklart
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getErklartCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(erklart));
	}
	
	/**
	 * Basic getter for intern field geheimktext
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getGeheimktextCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(geheimktext));
	}

	/**
	 * Basic getter for intern field nrivu
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getNrivuCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrivu));
	}
	
	/**
	 * Basic getter for intern field nrprtr
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getNrprtrCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(nrprtr));
	}
	
	/**
	 * Basic getter for intern field leistein
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getLeisteinCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(leistein));
	}
	
	/**
	 * Basic getter for intern field leistbez
	 * with cutting long string
	 * @return - cutted intern field
	 */
	public String getLeistbezCutString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(leistbez));
	}
	

	
	/**
	 * Basic setter for intern field intkey
	 * @param intkey - field to set
	 */
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	/**
	 * Basic setter for intern field nr
	 * @param nr - field to set
	 */
	public void setNr(String nr) {
		this.nr = nr;
	}
	
	/**
	 * Basic setter for intern field name
	 * @param name - field to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Basic setter for intern field NR-4 BV
	 * @param nr4bv - field to set
	 */
	public void setNr4bv(String nr4bv) {
		this.nr4bv = nr4bv;
	}
	
	/**
	 * Basic setter for intern field epflicht (EPRTR-obligation)
	 * @param epflicht - field to set
	 */
	public void setEpflicht(String epflicht) {
		this.epflicht = epflicht;
	}
	
	/**
	 * Basic setter for intern field erklart
	 * @param erklart - field to set
	 */
	public void setErklart(String erklart) {
		this.erklart = erklart;
	}
	
	/**
	 * Basic setter for intern field geheimktext
	 * @param geheimktext - field to set
	 */
	public void setGeheimktext(String geheimktext) {
		this.geheimktext = geheimktext;
	}
	
	/**
	 * Basic setter for intern field nrivu
	 * @param nrivu - field to set
	 */
	public void setNrivu(String nrivu) {
		this.nrivu = nrivu;
	}
	
	/**
	 * Basic setter for intern field nrprtr
	 * @param nrprtr - field to set
	 */
	public void setNrprtr(String nrprtr) {
		this.nrprtr = nrprtr;
	}
	
	/**
	 * Basic setter for intern field leistung
	 * @param leistung - field to set
	 */
	public void setLeistung(BigDecimal leistung) {
		this.leistung = leistung;
	}
	
	/**
	 * Basic setter for intern field leistein
	 * @param leistein - field to set
	 */
	public void setLeistein(String leistein) {
		this.leistein = leistein;
	}
	
	/**
	 * Basic setter for intern field leistbez
	 * @param leistbez - field to set
	 */
	public void setLeistbez(String leistbez) {
		this.leistbez = leistbez;
	}

	/**
	 * Basic setter for intern object eAnListObject
	 * @param eAnListObject - object to set
	 */
	public void setEAnListObject(EAnListObject[] eAnListObject) {
		// Stores the caller's array reference without copying. Later changes the caller makes
		// through that array show up in this object.
		this.eAnListObject = eAnListObject;
	}
	
	/**
	 * Basic setter for intern object eQuelleListObject
	 * @param eQuelleListObject - object to set
	 */
	public void setEQuelleListObject(EQuelleListObject[] eQuelleListObject) {
		this.eQuelleListObject = eQuelleListObject;
	}
	
	/**
	 * Basic setter for intern object eGhsListObject
	 * @param eGhsListObject - object to set
	 */
	public void setEGhsListObject(EGhsListObject[] eGhsListObject) {
		this.eGhsListObject = eGhsListObject;
	}
	
	/**
	 * Basic setter for intern object eEvListObject
	 * @param eEvListObject - object to set
	 */
	public void setEEvListObject(EEvListObject[] eEvListObject) {
		this.eEvListObject = eEvListObject;
	}
	
	/**
	 * Basic setter for intern object eGesamtEmisListObject
	 * @param eGesamtEmisListObject - object to set
	 */
	public void setEGesamtEmisListObject(EGesamtEmisListObject[] eGesamtEmisListObject) {
		this.eGesamtEmisListObject = eGesamtEmisListObject;
	}

	
	/**
	 * Full constructor for setting all intern fields
	 * @param intkey - referenz database
	 * @param nr - NR-BVT
	 * @param name - Name BVT
	 * @param nr4bv - NR-4 BV
	 * @param epflicht - EPRTR-obligation
	 * @param erklart - Used declaration exemption
	 * @param geheimktext - free text field "secret"
	 * @param nrivu - IVU-Number of BVT main induktion code (main plant)
	 * @param nrprtr - EPRTR-Number of BVT main economic activity code (main plant)
	 * @param leistung - cumulative production capacity (main plant)
	 * @param leistein - unit of production capacity (main plant)
	 * @param leistbez - type of production capacity (main plant)
	 * @param eAnListObject - field to set
	 * @param eQuelleListObject - field to set
	 * @param eGhsListObject - field to set
	 * @param eEvListObject - field to set
	 * @param eGesamtEmisListObject - field to set
	 */
	public EAnlageListObject(Long intkey, String nr, String name, String nr4bv,
			String epflicht, String erklart, String geheimktext, String nrivu, String nrprtr, 
			BigDecimal leistung, String leistein, String leistbez, 
			EAnListObject[] eAnListObject, EQuelleListObject[] eQuelleListObject, 
			EGhsListObject[] eGhsListObject, EEvListObject[] eEvListObject, 
			EGesamtEmisListObject[] eGesamtEmisListObject) {
		// Takes every value as given, with no checks and no copying; null is accepted for each
		// argument. Child arrays remain shared with whoever passed them in.
		this.intkey = intkey;
		this.nr = nr;
		this.name = name;
		this.nr4bv = nr4bv;
		this.epflicht = epflicht;
		this.erklart = erklart;
		this.geheimktext = geheimktext;
		this.nr4bv = nr4bv;
		this.nrivu = nrivu;
		this.nrprtr = nrprtr;
		this.leistung = leistung;
		this.leistein = leistein;
		this.leistbez = leistbez;
		this.eAnListObject = eAnListObject;
		this.eQuelleListObject = eQuelleListObject;
		this.eGhsListObject = eGhsListObject;
		this.eEvListObject = eEvListObject;
		this.eGesamtEmisListObject = eGesamtEmisListObject;
	}
	
	
	
	/**
	 * Reset all intern field to NULL
	 *
	 */
	public void reset(){
		// Also run by the no-argument constructor. After a reset, intkey is null, and equals
		// treats any two reset entries as equal because Objects.equals(null, null) is true.
		this.intkey = null;
		this.nr = null;
		this.name = null;
		this.nr4bv = null;
		this.epflicht = null;
		this.erklart = null;
		this.geheimktext = null;
		this.nr4bv = null;
		this.nrivu = null;
		this.nrprtr = null;
		this.leistung = null;
		this.leistein = null;
		this.leistbez = null;
		this.eAnListObject = null;
		this.eQuelleListObject = null;
		this.eGhsListObject = null;
		this.eEvListObject = null;
		this.eGesamtEmisListObject = null;
	}
	
	/**
	 * Cloning method for current object class
	 * @return - full cloning object
	 * @throws CloneNotSupportedException
	 */
	public EAnlageListObject cloning() throws CloneNotSupportedException{
		// Object.clone makes a shallow copy. The five child arrays and the BigDecimal are shared
		// with the original, so editing an array element through the copy also changes the
		// original. Because the class implements Cloneable, the declared exception does not occur
		// for it.
		return (EAnlageListObject)clone();
	}
    
	
    /**
     * Comparator-Implementation for EAnlageListObject
     * @param obj1 to compare
     * @param obj2 to compare
     * @return 0 if equals / non-zero if different
     */
    public int compare(Object obj1, Object obj2) {
    	// Both arguments must be EAnlageListObject, otherwise the cast throws ClassCastException.
    	// Only intkey decides the order, and compareLongValue decides where null keys rank.
    	return BasicFunktionBean.compareLongValue(((EAnlageListObject) obj1).intkey, ((EAnlageListObject) obj2).intkey);
    }
    
    /**
     * Equaller-Implementation for EAnlageListObject
     * @param obj to compare (this)
     * @return true if equals / false if differnt
     */
    public boolean equals(Object obj){
    	// True when both intkeys are equal or both are null; no other field is compared.
    	if (!(obj instanceof EAnlageListObject)) return false;
    	return Objects.equals(intkey, ((EAnlageListObject) obj).intkey);
    }

    public int hashCode() {
    	return Objects.hashCode(intkey);
    }
    
    /**
     * ToString method for EAnlageListObject object
     * (readable field description)
     * @return intern description
     */
    public String toString() {
    	// Fixed text with no field values, so log output cannot tell two entries apart.
    	return "Listen-Objekt zur Verwaltung aller Daten für die EAnlage";
    }

		
}
