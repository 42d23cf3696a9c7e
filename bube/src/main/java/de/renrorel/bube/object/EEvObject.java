/*
 * A mutable, serializable holder for one record of thirty-one nullable values: Long keys, String
 * texts, BigDecimal amounts, Short and Integer numbers, and one Date. It is filled either field by
 * field through the setters or all at once through the full constructor. Identity rests on intkey
 * alone, because equals, hashCode and compare all read only that field, so changing any other
 * value leaves an instance's place in sets, maps and sorted lists untouched. reset clears every
 * field to null, the no-argument constructor calls it, and cloning gives a shallow field-by-field
 * copy.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class EEvObject implements Comparator, Serializable, Cloneable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 7910874564388613336L;

    public static final String CLASS_KEY = "EEvObject";
    
    /**
     * The only field behind equality, hash code and sort order; changing it after the instance is
     * put in a HashSet or HashMap leaves the instance filed under its old hash, where lookups no
     * longer find it.
     */
    private Long         intkey   = null;
    private String         refkata  = null;
    private Long         refkey   = null;
    private Long         refan    = null;
    private Long         refque   = null;
    private String         ebvnr    = null;
    private String         ebvart   = null;
    private String         ebvbez   = null;
    private BigDecimal         gdauer   = null;
    private BigDecimal         abgasvol = null;
    /**
     * feuchte and temp are Short, so they hold only -32768 to 32767, while heizwert below is an
     * Integer.
     */
    private Short        feuchte  = null;
    private Short        temp     = null;
    private String         agrnr1    = null;
    private String         agrnr2    = null;
    private String         agrnr3    = null;
    private String         agrz     = null;
    private String         istgen   = null;
    private Long         refghs   = null;
    private String         stoffnr  = null;
    private BigDecimal         tmenge   = null;
    private String         nrbeart  = null;
    private String         nrbetyp  = null;
    private String         zustand  = null;
    private String         geheim   = null;
    private String         geheimb  = null;
    private Integer    heizwert = null;
    private BigDecimal sgehalt = null;
    private BigDecimal kgehalt = null;
    private String         datenhht = null;
    private String         ejahr = null;    

    /**
     * Starts with every field null by way of reset; callers fill the record through the setters
     * afterwards.
     */
    public EEvObject() {
        reset();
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
    public Long getRefan() {
        return refan;
    }
    public Long getRefque() {
        return refque;
    }
    public String getEbvnr() {
        return ebvnr;
    }
    public String getEbvart() {
        return ebvart;
    }
    public String getEbvbez() {
        return ebvbez;
    }
    public BigDecimal getGdauer() {
        return gdauer;
    }
    public BigDecimal getAbgasvol() {
        return abgasvol;
    }
    public Short getFeuchte() {
        return feuchte;
    }
    public Short getTemp() {
        return temp;
    }
    public String getAgrnr1() {
        return agrnr1;
    }
    public String getAgrnr2() {
        return agrnr2;
    }
    public String getAgrnr3() {
        return agrnr3;
    }
    public String getAgrz() {
        return agrz;
    }
    public String getIstgen() {
        return istgen;
    }
    public Long getRefghs() {
        return refghs;
    }
    public String getStoffnr() {
        return stoffnr;
    }
    public BigDecimal getTmenge() {
        return tmenge;
    }
    public String getNrbeart() {
        return nrbeart;
    }
    
    public String getNrbetyp() {
        return nrbetyp;
    }

    public String getZustand() {
        return zustand;
    }

    public String getGeheim() {
        return geheim;
    }
    
    public String getGeheimb() {
        return geheimb;
    }
    
    public Integer getHeizwert() {
        return heizwert;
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
    
    
    /**
     * Each setter stores the given reference as is, with no null, trim or range check, so passing
     * null clears the field.
     */
    public void setIntkey(Long intkey) {
        this.intkey = intkey;
    }
    public void setRefkata(String refkata) {
        this.refkata = refkata;
    }
    public void setRefkey(Long refkey) {
        this.refkey = refkey;
    }
    public void setRefan(Long refan) {
        this.refan = refan;
    }
    public void setRefque(Long refque) {
        this.refque = refque;
    }
    public void setEbvnr(String ebvnr) {
        this.ebvnr = ebvnr;
    }
    public void setEbvart(String ebvart) {
        this.ebvart = ebvart;
    }
    public void setEbvbez(String ebvbez) {
        this.ebvbez = ebvbez;
    }
    public void setGdauer(BigDecimal gdauer) {
        this.gdauer = gdauer;
    }
    public void setAbgasvol(BigDecimal abgasvol) {
        this.abgasvol = abgasvol;
    }
    public void setFeuchte(Short feuchte) {
    	this.feuchte = feuchte;
    }
    public void setTemp(Short temp) {
        this.temp = temp;
    }
    public void setAgrnr1(String agrnr1) {
        this.agrnr1 = agrnr1;
    }
    public void setAgrnr2(String agrnr2) {
        this.agrnr2 = agrnr2;
    }
    public void setAgrnr3(String agrnr3) {
        this.agrnr3 = agrnr3;
    }
    public void setAgrz(String agrz) {
        this.agrz = agrz;
    }
    public void setIstgen(String istgen) {
        this.istgen = istgen;
    }
    public void setRefghs(Long refghs) {
        this.refghs = refghs;
    }
    public void setStoffnr(String stoffnr) {
        this.stoffnr = stoffnr;
    }   
    public void setTmenge(BigDecimal tmenge) {
        this.tmenge = tmenge;
    }  
    public void setNrbeart(String nrbeart) {
        this.nrbeart = nrbeart;
    }  
    
    public void setNrbetyp(String nrbetyp) {
        this.nrbetyp = nrbetyp;
    }  

    public void setZustand(String zustand) {
        this.zustand = zustand;
    }  
    
    public void setGeheim(String geheim) {
        this.geheim = geheim;
    } 
    
    public void setGeheimb(String geheimb) {
        this.geheimb = geheimb;
    } 

    public void setHeizwert(Integer heizwert) {
        this.heizwert = heizwert;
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

    /**
     * Declared apart from the other fields but handled like them: the full constructor takes it as
     * its last argument and reset clears it.
     */
    private Date aenddat = null;
    

    /**
     * Returns the stored Date itself, so changing it through the returned reference changes this
     * record too; setAenddat likewise keeps the caller's instance.
     */
    public Date getAenddat() {
        return aenddat;
    }
    public void setAenddat(Date aenddat) {
        this.aenddat = aenddat;
    } 

    /**
     * Arguments are assigned in field order with aenddat last; since many neighbouring parameters
     * share a type (String, Long, BigDecimal), swapping two of them still compiles and silently
     * fills the wrong fields.
     */
    public EEvObject(Long intkey, String refkata, Long refkey, Long refan,
			Long refque, String ebvnr, String ebvart, String ebvbez,
			BigDecimal gdauer, BigDecimal abgasvol, Short feuchte,
			Short temp, String agrnr1, String agrnr2, String agrnr3,
			String agrz, String istgen, Long refghs, String stoffnr,
            BigDecimal tmenge, String nrbeart, String nrbetyp,
            String zustand, String geheim, String geheimb, 
            Integer heizwert, BigDecimal sgehalt, BigDecimal kgehalt, String datenhht,
            String ejahr, Date aenddat) {
        this.intkey = intkey;
        this.refkata = refkata;
		this.refkey = refkey;
        this.refan = refan;
        this.refque = refque;
        this.ebvnr = ebvnr;
        this.ebvart = ebvart;
        this.ebvbez = ebvbez;
        this.gdauer = gdauer;
        this.abgasvol = abgasvol;
        this.feuchte = feuchte;
        this.temp = temp;
        this.agrnr1 = agrnr1;
        this.agrnr2 = agrnr2;
        this.agrnr3 = agrnr3;
        this.agrz = agrz;
        this.istgen = istgen;
		this.refghs = refghs;
        this.stoffnr = stoffnr;   
        this.tmenge = tmenge;
        this.nrbeart = nrbeart;
        this.nrbetyp = nrbetyp;
        this.zustand = zustand;
        this.geheim = geheim;
        this.geheimb = geheimb;
        this.heizwert = heizwert;
        this.sgehalt = sgehalt;
        this.kgehalt = kgehalt;
        this.datenhht = datenhht;
        this.ejahr = ejahr;
        this.aenddat = aenddat;
    }

    
    /**
     * Sets all thirty-one instance fields, aenddat included, back to null, so the object can be
     * reused for a fresh record.
     */
    public void reset() {
        this.intkey = null;
        this.refkata = null;
		this.refkey = null;
        this.refan = null;
        this.refque = null;
        this.ebvnr = null;
        this.ebvart = null;
        this.ebvbez = null;
        this.gdauer = null;
        this.abgasvol = null;
        this.feuchte = null;
        this.temp = null;
        this.agrnr1 = null;
        this.agrnr2 = null;
        this.agrnr3 = null;
        this.agrz = null;
        this.istgen = null;
		this.refghs = null;
        this.stoffnr = null;    
        this.tmenge = null;
        this.nrbeart = null;
        this.nrbetyp = null;
        this.zustand = null;
        this.geheim = null;
        this.geheimb = null;
        this.heizwert = null;
        this.sgehalt = null;
        this.kgehalt = null;
        this.datenhht = null;
        this.ejahr = null;
        this.aenddat = null;
    }
    
    /**
     * Object.clone copies each field reference, so the copy shares aenddat's Date with the
     * original; the declared CloneNotSupportedException cannot arise here because the class
     * implements Cloneable.
     */
    public EEvObject cloning() throws CloneNotSupportedException {
      return (EEvObject)clone();
    }

	/**
	 * With the raw Comparator, both arguments are cast, so a non-EEvObject throws
	 * ClassCastException and a null throws NullPointerException; the instance it is called on
	 * plays no part, and the order comes from BasicFunktionBean.compareLongValue on the two
	 * intkeys.
	 */
	public int compare(Object o1, Object o2) {
		return BasicFunktionBean.compareLongValue(((EEvObject)o1).intkey, ((EEvObject)o2).intkey);
	}

    /**
     * Equality rests on intkey alone, so two instances with the same key are equal whatever their
     * other fields hold, and two with null keys are equal through Objects.equals.
     */
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false, while a subclass instance
        // passes the check and is compared by intkey as well.
        if (!(obj instanceof EEvObject)) return false;
        return Objects.equals(intkey, ((EEvObject) obj).intkey);
    }

    /**
     * Matches equals: Objects.hashCode gives 0 for a null intkey and the Long hash otherwise; for
     * example, two records with intkey 42 but different ebvnr share one hash and are equal, so a
     * HashSet keeps only the first one added.
     */
    public int hashCode() {
        return Objects.hashCode(intkey);
    }
    

	/**
	 * Returns the same fixed text for every instance, with no field values, so log output cannot
	 * tell records apart.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die EEv";
	}

}
