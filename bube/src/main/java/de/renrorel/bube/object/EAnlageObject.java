package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Single entry for one plant record with scalar fields only and no child arrays. As with the list
 * object, ordering and equality depend on intkey alone. The instance also serves as a Comparator
 * whose own fields play no part.
 */
public class EAnlageObject implements Comparator, Serializable, Cloneable {

	/**
	 * Serial
	 */
	private static final long serialVersionUID = 8021714255050246863L;
	
	/**
	 * Identification String for Object class
	 */
	public final static String CLASS_KEY = "EAnlageObject";
	
	/**
	 * Container for primary key with database (global identificator)
	 */
	private Long intkey = null;
	
	/**
	 * Container for refer key with other databases (re.: global identificator)
	 */
	private String refkata = null;
	/**
	 * Like refkata above, this field is only held and passed on. It plays no part in compare,
	 * equals or getFullname.
	 */
	private Long refkey = null;
	/**
	 * Same as refkey: only stored and passed on, and it stays null until set.
	 */
	private Long refanl = null;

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
	 * Container for IVU-Number of BVT main induktion code (main plant)
	 */
	private String nrivu = null;
	
	/**
	 * Container for EPRTR-Number of BVT main economic activity code (main plant)
	 */
	private String nrprtr = null;
	
	/**
	 * Container for Nr main economic activity
	 */
	private String htprtr = null;
	
	/**
	 * Container for EPRTR obligation (y/n)
	 */
	private String epflicht = null;
	
	/**
	 * Container for used declaration exemption free text field
	 */
	private String erklart = null;
	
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
	 * Container for secret BVT
	 */
	private String geheim = null;
	
	/**
	 * Container for mainplant
	 */
	private String geheimb = null;
	
	/**
	 * Container for Capacity and total mass values are derived from BoVeNor NRW
	 */
	private String datenhht = null;
	
	/**
	 * Container for reported year
	 */
	private String ejahr = null;
	
	/**
	 * Container for change date and time
	 */
	private Date aenddat = null;

	
	
	/**
	 * Basic constructor for intern object
	 */
	public EAnlageObject() {
		// All fields start null, including aenddat. Code that reads the change date must allow for
		// null.
		reset();
	}
	
	/**
	 * Basic getter for internal field intkey
	 * @return - intern field
	 */
	public Long getIntkey() {
		return intkey;
	}

	/**
	 * Basic getter for internal field refkata
	 * @return - intern field
	 */
	public String getRefkata() {
		return refkata;
	}
	
	/**
	 * Basic getter for internal field refkey
	 * @return - intern field
	 */
	public Long getRefkey() {
		return refkey;
	}

	/**
	 * Basic getter for internal field refanl
	 * @return - intern field
	 */
	public Long getRefanl() {
		return refanl;
	}
	
	/**
	 * Basic getter for internal field nr
	 * @return - intern field
	 */
	public String getNr() {
		return nr;
	}
	
	/**
	 * Basic getter for internal field name
	 * @return - intern field
	 */
	public String getName() {
		return name;
	}

	/**
	 * Basic getter for internal field nr4bv
	 * @return - intern field
	 */
	public String getNr4bv() {
		return nr4bv;
	}
	
	/**
	 * Basic getter for internal field nrivu
	 * @return - intern field
	 */
	public String getNrivu() {
		return nrivu;
	}
	
	/**
	 * Basic getter for internal field nrprtr
	 * @return - intern field
	 */
	public String getNrprtr() {
		return nrprtr;
	}
	
	/**
	 * Basic getter for internal field htprtr
	 * @return - intern field
	 */
	public String getHtprtr() {
		return htprtr;
	}
	
	/**
	 * Basic getter for internal field epflicht (EPRTR-obligation)
	 * @return - intern field
	 */
	public String getEpflicht() {
		return epflicht;
	}
	
	/**
	 * Basic getter for internal field erklart
	 * @return - intern field
	 */
	public String getErklart() {
		return erklart;
	}

	/**
	 * Basic getter for internal field leistung
	 * @return - intern field
	 */
	public BigDecimal getLeistung() {
		return leistung;
	}
	
	/**
	 * Basic getter for internal field leistein
	 * @return - intern field
	 */
	public String getLeistein() {
		return leistein;
	}
	
	/**
	 * Basic getter for internal field leistbez
	 * @return - intern field
	 */
	public String getLeistbez() {
		return leistbez;
	}	
	
	/**
	 * Basic getter for internal field geheim
	 * @return - intern field
	 */
	public String getGeheim() {
		return geheim;
	}	
	
	/**
	 * Basic getter for internal field geheimb
	 * @return - intern field
	 */
	public String getGeheimb() {
		return geheimb;
	}
	
	/**
	 * Basic getter for internal field datenhht
	 * @return - intern field
	 */
	public String getDatenhht() {
		return datenhht;
	}
	
	/**
	 * Basic getter for internal field ejahr
	 * @return - intern field
	 */
	public String getEjahr() {
		return ejahr;
	}
	
	/**
	 * Basic getter for internal field aenddat
	 * @return - intern field
	 */
	public Date getAenddat() {
		return aenddat;
	}

	
	/**
	 * Basic setter for internal field intkey
	 * @param intkey - field to set
	 */
	public void setIntkey(Long intkey) {
		this.intkey = intkey;
	}

	/**
	 * Basic setter for internal field refkata
	 * @param refkata - field to set
	 */
	public void setRefkata(String refkata) {
		this.refkata = refkata;
	}
	
	/**
	 * Basic setter for internal field refkey
	 * @param refkey - field to set
	 */
	public void setRefkey(Long refkey) {
		this.refkey = refkey;
	}

	/**
	 * Basic setter for internal field refanl
	 * @param refanl - field to set
	 */
	public void setRefanl(Long refanl) {
		this.refanl = refanl;
	}
	
	/**
	 * Basic setter for internal field nr
	 * @param nr - field to set
	 */
	public void setNr(String nr) {
		this.nr = nr;
	}
	
	/**
	 * Basic setter for internal field name
	 * @param name - field to set
	 */
	public void setName(String name) {
		this.name = name;
	}
	
	/**
	 * Basic setter for internal field nr4bv
	 * @param nr4bv - field to set
	 */
	public void setNr4bv(String nr4bv) {
		this.nr4bv = nr4bv;
	}
	
	/**
	 * Basic setter for internal field nrivu
	 * @param nrivu - field to set
	 */
	public void setNrivu(String nrivu) {
		this.nrivu = nrivu;
	}
	
	/**
	 * Basic setter for internal field nrprtr
	 * @param nrprtr - field to set
	 */
	public void setNrprtr(String nrprtr) {
		this.nrprtr = nrprtr;
	}
	
	/**
	 * Basic setter for internal field htprtr
	 * @param htprtr - field to set
	 */
	public void setHtprtr(String htprtr) {
		this.htprtr = htprtr;
	}
	
	/**
	 * Basic setter for internal field epflicht
	 * @param epflicht - field to set
	 */
	public void setEpflicht(String epflicht) {
		this.epflicht = epflicht;
	}

	/**
	 * Basic setter for internal field erklart
	 * @param erklart - field to set
	 */
	public void setErklart(String erklart) {
		this.erklart = erklart;
	}
	
	/**
	 * Basic setter for internal field leistung
	 * @param leistung - field to set
	 */
	public void setLeistung(BigDecimal leistung) {
		this.leistung = leistung;
	}
	
	/**
	 * Basic setter for internal field leistein
	 * @param leistein - field to set
	 */
	public void setLeistein(String leistein) {
		this.leistein = leistein;
	}
	
	/**
	 * Basic setter for internal field leistbez
	 * @param leistbez - field to set
	 */
	public void setLeistbez(String leistbez) {
		this.leistbez = leistbez;
	}	
	
	/**
	 * Basic setter for internal field geheim
	 * @param geheim - field to set
	 */
	public void setGeheim(String geheim) {
		this.geheim = geheim;
	}	
	
	/**
	 * Basic setter for internal field geheimb
	 * @param geheimb - field to set
	 */
	public void setGeheimb(String geheimb) {
		this.geheimb = geheimb;
	}	
	
	/**
	 * Basic setter for internal field datenhht
	 * @param datenhht - field to set
	 */
	public void setDatenhht(String datenhht) {
		this.datenhht = datenhht;
	}	
	
	/**
	 * Basic setter for internal field ejahr
	 * @param ejahr - field to set
	 */
	public void setEjahr(String ejahr) {
		this.ejahr = ejahr;
	}	
	
	/**
	 * Basic setter for internal field aenddat
	 * @param aenddat - field to set
	 */
	public void setAenddat(Date aenddat) {
		this.aenddat = aenddat;
	}	
	
	
	/**
	 * Joins nr and name with " - ". For example, nr "12" and name "Werk" give "12 - Werk". A null
	 * part appears as the text "null" through string concatenation.
	 */
	public String getFullname() {
		return nr+" - "+name;
	}

	
	/**
	 * Full constructor for setting all intern fields
	 * @param intkey - referenz database
	 * @param refkata - referenz foreign database
	 * @param refkey - referenz foreign database
	 * @param refanl - referenz foreign database
	 * @param nr - NR-BVT
	 * @param name - Name BVT
	 * @param nr4bv - national BVT-Number
	 * @param nrivu - IVU-Number
	 * @param nrprtr - EPRTR-Number of BVT main economic activity code (main plant)
	 * @param htprtr - Nr main econimc activity
	 * @param epflicht - EPRTR obligation
	 * @param erklart - Used declaration exemption free text field
	 * @param leistung - cumulative production capacity (main plant)
	 * @param leistein - unit of production capacity (main plant)
	 * @param leistbez - type of production capacity (main plant)
	 * @param geheim - secret BVT
	 * @param geheimb - mainplant
	 * @param datenhht - Capacity and total mass values are derived from BoVeNor NRW
	 * @param ejahr - reported year
	 * @param aenddat - change date and time
	 */
	public EAnlageObject(Long intkey, String refkata, Long refkey, Long refanl, String nr, String name, String nr4bv, 
			String nrivu, String nrprtr, String htprtr, String epflicht, String erklart, 
			BigDecimal leistung, String leistein, String leistbez, String geheim, 
			String geheimb, String datenhht, String ejahr, Date aenddat) {
		// Stores every argument unchecked, and null is accepted for each. The Date is kept by
		// reference, so changing it later through setTime also changes this object.
		this.intkey = intkey;		
		this.refkata = refkata;
		this.refkey = refkey;
		this.refanl = refanl;
		this.nr = nr;
		this.name = name;
		this.nr4bv = nr4bv;
		this.nrivu = nrivu;
		this.nrprtr = nrprtr;
		this.htprtr = htprtr;
		this.epflicht = epflicht;
		this.erklart = erklart;
		this.leistung = leistung;
		this.leistein = leistein;
		this.leistbez = leistbez;
		this.geheim = geheim;
		this.geheimb = geheimb;
		this.datenhht = datenhht;
		this.ejahr = ejahr;
		this.aenddat = aenddat;
	}
	
	
	
	/**
	 * Reset all intern field to NULL
	 *
	 */
	public void reset(){
		this.intkey = null;
		this.refkata = null;
		this.refkey = null;
		this.refanl = null;
		this.nr = null;
		this.name = null;
		this.nr4bv = null;
		this.nrivu = null;
		this.nrprtr = null;
		this.htprtr = null;
		this.epflicht = null;
		this.erklart = null;
		this.leistung = null;
		this.leistein = null;
		this.leistbez = null;
		this.geheim = null;
		this.geheimb = null;
		this.datenhht = null;
		this.ejahr = null;
		this.aenddat = null;
	}

	/**
	 * Cloning method for current object class
	 * @return - full cloning object
	 * @throws CloneNotSupportedException
	 */
	public EAnlageObject cloning() throws CloneNotSupportedException{
		// Shallow copy through Object.clone. The BigDecimal and the mutable Date are shared with
		// the original, so calling setTime on the copy's aenddat also alters the original. Because
		// the class implements Cloneable, the exception does not occur for it.
		return (EAnlageObject) clone();
	}
	
	
	
	/**
     * Comparator-Implementation for EAnlageObject
     * @param obj1 to compare
     * @param obj2 to compare
     * @return 0 if equals / non-zero if different
     */
    public int compare(Object obj1, Object obj2) {
    	// Both arguments must be EAnlageObject, otherwise the cast throws ClassCastException.
    	// Ordering uses intkey only.
    	return BasicFunktionBean.compareLongValue(((EAnlageObject) obj1).intkey, ((EAnlageObject) obj2).intkey);
    }
    
    /**
     * Equaller-Implementation for EAnlageObject
     * @param obj to compare (this)
     * @return true if equals / false if differnt
     */
    public boolean equals(Object obj){
    	if (!(obj instanceof EAnlageObject)) return false;
    	// Equal exactly when the intkeys match, with two null keys counting as a match; the other
    	// fields are ignored.
    	return Objects.equals(intkey, ((EAnlageObject) obj).intkey);
    }

    /**
     * Hash code consistent with equals (intkey only)
     * @return hash of intkey
     */
    public int hashCode() {
    	return Objects.hashCode(intkey);
    }
    
    /**
     * ToString method for EAnlageObject object
     * (readable field description)
     * @return intern description
     */
    public String toString() {
    	// Returns constant text without field values.
    	return "Eintrags-Objekt zur Verwaltung aller Daten für die EAnlage";
    }

    
    
}
