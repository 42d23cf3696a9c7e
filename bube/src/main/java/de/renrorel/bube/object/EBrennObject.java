/*
 * Carries one entry as nullable fields, mostly Long, String and BigDecimal plus one Date, and
 * bases identity and ordering on intkey alone. equals, hashCode and compare each read only intkey.
 * Two instances with the same intkey therefore count as the same element in hashed collections and
 * sort as equal, even when every other field differs. Instances start empty via reset() or come
 * from a constructor that fills all fields except the three ghs fields. cloning() yields a shallow
 * copy.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class EBrennObject implements Comparator, Serializable, Cloneable {

	private static final long serialVersionUID = 5181138856380213804L;

	public final static String CLASS_KEY = "EBrennObject";
	
	/**
	 * Sole key for equality, hash and sort order; changing it while the object is in a HashSet or
	 * used as a HashMap key leaves it filed under its old hash.
	 */
	private Long intkey = null;
	private String refkata = null;
	private Long refkey = null;
	private String stoffnr = null;
	private String phase = null;
	private BigDecimal menge = null;
	private BigDecimal heizwert = null;
	private BigDecimal dichte = null;
	private Long gj = null;
	private BigDecimal sgehalt = null;
	private BigDecimal kgehalt = null;
	private String datenhht = null;
	private String ejahr = null;
	private Date aenddat = null;
	/**
	 * The three ghs fields are not parameters of the full constructor, so after that constructor
	 * they stay null until their setters are called.
	 */
	private String ghsStoffbez = null;
	private String ghsGeheim = null;
	private String ghsGeheimb = null;
	
	public EBrennObject() {
		this.reset(); 
	}
	

    public Long getIntkey() {
        return intkey;
    }

    public String getRefkata() {
        return refkata;
    }

    public Long getRefkey() {
        return refkey;
    }
    
    public String getStoffnr() {
        return stoffnr;
    }

    public String getPhase() {
        return phase;
    }

    public BigDecimal getMenge() {
        return menge;
    }

    public BigDecimal getHeizwert() {
        return heizwert;
    }

    public BigDecimal getDichte() {
        return dichte;
    }

    public Long getGj() {
        return gj;
    }

    public BigDecimal getSgehalt() {
        return sgehalt;
    }

    public BigDecimal getKgehalt() {
        return kgehalt;
    }

    public String getDatenhht() {
        return datenhht;
    }

    public String getEjahr() {
        return ejahr;
    }

    public Date getAenddat() {
        return aenddat;
    }

    public String getGhsStoffbez() {
        return ghsStoffbez;
    }

    public String getGhsGeheim() {
        return ghsGeheim;
    }

    public String getGhsGeheimb() {
        return ghsGeheimb;
    }

    public void setIntkey(Long intkey) {
        this.intkey = intkey;
    }
    
    public void setRefkata(String refkata) {
        this.refkata = refkata;
    }
    
    public void setRefkey(Long refkey) {
        this.refkey = refkey;
    }
    
    public void setStoffnr(String stoffnr) {
        this.stoffnr = stoffnr;
    }
    
    public void setPhase(String phase) {
        this.phase = phase;
    }
    
    public void setMenge(BigDecimal menge) {
        this.menge = menge;
    }
    
    public void setHeizwert(BigDecimal heizwert) {
        this.heizwert = heizwert;
    }  

    public void setDichte(BigDecimal dichte) {
        this.dichte = dichte;
    }  
    
    public void setGj(Long gj) {
        this.gj = gj;
    }
    
    public void setSgehalt(BigDecimal sgehalt) {
        this.sgehalt = sgehalt;
    }
    
    public void setKgehalt(BigDecimal kgehalt) {
        this.kgehalt = kgehalt;
    }
    
    public void setDatenhht(String datenhht) {
        this.datenhht = datenhht;
    }
   
    public void setEjahr(String ejahr) {
        this.ejahr = ejahr;
    }
    
    public void setAenddat(Date aenddat) {
        this.aenddat = aenddat;
    }
    
    public void setGhsStoffbez(String ghsStoffbez) {
        this.ghsStoffbez = ghsStoffbez;
    }
    
    public void setGhsGeheim(String ghsGeheim) {
        this.ghsGeheim = ghsGeheim;
    }
    
    public void setGhsGeheimb(String ghsGeheimb) {
        this.ghsGeheimb = ghsGeheimb;
    }
    
    public EBrennObject(Long intkey, String refkata, Long refkey, String stoffnr, String phase, BigDecimal menge,
                        BigDecimal heizwert, BigDecimal dichte, Long gj, BigDecimal sgehalt, BigDecimal kgehalt,
                        String datenhht, String ejahr, Date aenddat) {
        this.intkey = intkey;
        this.refkata = refkata;
        this.refkey = refkey;
        this.stoffnr = stoffnr;
        this.phase = phase;
        this.menge = menge;
        this.heizwert = heizwert;
        this.dichte = dichte;
        this.gj = gj;
        this.sgehalt = sgehalt;
        this.kgehalt = kgehalt;
        this.datenhht = datenhht;
        this.ejahr = ejahr;
        this.aenddat = aenddat;
    }
    
    /**
     * Clears all seventeen fields, the three ghs fields included, giving the same state as right
     * after the default constructor.
     */
    public void reset() {
        this.intkey = null;
        this.refkata = null;
        this.refkey = null;
        this.stoffnr = null;
        this.phase = null;
        this.menge = null;
        this.heizwert = null;
        this.dichte = null;
        this.gj = null;
        this.sgehalt = null;
        this.kgehalt = null;
        this.datenhht = null;
        this.ejahr = null;
        this.aenddat = null;
        this.ghsStoffbez = null;
        this.ghsGeheim = null;
        this.ghsGeheimb = null;
    }
    
    /**
     * Erzeugt eine Kopie dieses Objektes und übergiebt diese an aufrufende 
     * Methode.
     */
	public EBrennObject cloning()throws CloneNotSupportedException {
		// Object.clone() copies field by field; the BigDecimal, Long and String values are
		// immutable, so sharing them is harmless, but aenddat refers to the same Date instance in
		// both objects.
		return (EBrennObject) this.clone(); 
    }
		
	/**
	 * Vergleicht die intkey-Werte zweier Objekte.
	 */
	public int compare(Object o1, Object o2) {
		// Both arguments are cast without a check, so any argument that is not an EBrennObject
		// throws ClassCastException; the receiver's own fields are unused, so any instance can act
		// as the comparator for a list of EBrennObject.
		return BasicFunktionBean.compareLongValue(((EBrennObject)o1).intkey,((EBrennObject)o2).intkey);
	}

	/**
	 * Vergleicht 2 Objekte.
	 */
	public boolean equals(Object o) {
		// The instanceof test rejects null and accepts subclasses; Objects.equals treats two null
		// intkeys as equal, so all instances with an unset intkey are equal to one another.
		if (!(o instanceof EBrennObject)) return false;
		return Objects.equals(this.intkey, ((EBrennObject)o).intkey);
	}

	/**
	 * Liefert den Hashwert auf Basis von intkey.
	 */
	public int hashCode() {
		// Objects.hashCode gives 0 for a null intkey, which keeps this consistent with equals for
		// unset keys as well.
		return Objects.hashCode(this.intkey);
	}

	/**
	 * Fixed text without any field values, so log output cannot tell instances apart.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die EBrenn";
	}
	
}
