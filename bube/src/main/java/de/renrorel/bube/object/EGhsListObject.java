/*
 * A mutable, serializable list row with a Long key, texts, three BigDecimal amounts, two String
 * fields named like flags and two further Long keys. Each field has a raw getter plus a String
 * getter through BasicFunktionBean.defaultString; Long fields are converted first with
 * changeLongToString, amounts get a rounded Komma variant through CommonUtils.getRoundedString,
 * and texts get a Cut variant through cutLongString. compare, equals and hashCode all read intkey
 * alone, so the other twelve fields never affect sorting, set membership or map lookups. reset
 * clears every field, the no-argument constructor calls it, and cloning gives a shallow copy.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Objects;

public class EGhsListObject implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = -3377022975562222561L;

    public static final String CLASS_KEY = "EGhsListObject";
    
    /**
     * The only field read by compare, equals and hashCode; ebrennIntkey and etierIntkey take no
     * part in identity, so two rows with the same intkey but different values there are still
     * equal.
     */
    private Long         intkey   = null;
    private String         stoffnr  = null;
    private String         stoffbez = null;
    private String         verwend  = null;
    private String         verwendktext  = null;
    private BigDecimal     heizwert  = null;
    private BigDecimal     einsatz  = null;
    private String         geheimktext  = null;
    private BigDecimal     einsatzletzteabgabe  = null;
    /**
     * isBrennstoff and isTierhaltung are Strings, not booleans; their getters return whatever text
     * was stored, null included, and nothing here checks the value.
     */
    private String         isBrennstoff  = null;
    private String         isTierhaltung  = null;
    private Long         ebrennIntkey   = null;
    private Long         etierIntkey   = null;
 
    /**
     * Starts with all thirteen fields null by way of reset.
     */
    public EGhsListObject() {
        reset();
    }
    
    public Long getIntkey() {
        return intkey;
    }
  
    public String getStoffnr() {
      return stoffnr;
    }

    public String getStoffbez() {
      return stoffbez;
    }

    public String getVerwend() {
      return verwend;
    }

    public String getVerwendktext() {
      return verwendktext;
    }

    public BigDecimal getHeizwert() {
      return heizwert;
    }

    public BigDecimal getEinsatz() {
      return einsatz;
    }

    public String getGeheimktext() {
      return geheimktext;
    }

    public BigDecimal getEinsatzletzteabgabe() {
      return einsatzletzteabgabe;
    }
    
    public String getIsBrennstoff() {
      return isBrennstoff;
    }

    public String getIsTierhaltung() {
      return isTierhaltung;
    }

     public Long getEbrennIntkey() {
        return ebrennIntkey;
    }
    
    public Long getEtierIntkey() {
      return etierIntkey;
    }
    
    /**
     * Like the other Long keys, intkey is turned into text by changeLongToString before it reaches
     * defaultString.
     */
    public String getIntkeyString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
      }

    public String getStoffnrString() {
	  return BasicFunktionBean.defaultString(stoffnr);
	}

    public String getStoffbezString() {
      return BasicFunktionBean.defaultString(stoffbez);
    }

    public String getVerwendString() {
      return BasicFunktionBean.defaultString(verwend);
    }

    public String getVerwendktextString() {
      return BasicFunktionBean.defaultString(verwendktext);
    }

    /**
     * Gives the unrounded BigDecimal to defaultString; the Komma variant below rounds it first
     * through CommonUtils.getRoundedString.
     */
    public String getHeizwertString() {
      return BasicFunktionBean.defaultString(heizwert);
    }

	public String getHeizwertKommaString() {
	  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(heizwert));
	}

    public String getEinsatzString() {
      return BasicFunktionBean.defaultString(einsatz);
    }

	public String getEinsatzKommaString() {
	  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(einsatz));
	}

    public String getGeheimktextString() {
      return BasicFunktionBean.defaultString(geheimktext);
    }

    public String getEinsatzletzteabgabeString() {
      return BasicFunktionBean.defaultString(einsatzletzteabgabe);
    }
    
	public String getEinsatzletzteabgabeKommaString() {
	  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(einsatzletzteabgabe));
	}
  
    public String getIsBrennstoffString() {
      return BasicFunktionBean.defaultString(isBrennstoff);
    }

    public String getIsTierhaltungString() {
      return BasicFunktionBean.defaultString(isTierhaltung);
    }
  
    public String getEbrennIntkeyString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(ebrennIntkey));
    }

    public String getEtierIntkeyString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(etierIntkey));
    }

    public String getIntkeyCutString() {
        return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));
    }

   
    /**
     * cutLongString is applied only to String fields; the three BigDecimal amounts have no Cut
     * getter.
     */
    public String getStoffnrCutString() {
	  return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffnr));
	}

    public String getStoffbezCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffbez));
    }

    public String getVerwendCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(verwend));
    }

    public String getVerwendktextCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(verwendktext));
    }

    public String getGeheimktextCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(geheimktext));
    }

    public String getIsBrennstoffCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(isBrennstoff));
    }

    public String getIsTierhaltungCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(isTierhaltung));
    }

	/**
	 * Setters keep the given reference with no checks; null clears the field.
	 */
	public void setIntkey(Long intkey) {
	  this.intkey = intkey;
	}
	
	public void setStoffnr(String stoffnr) {
	  this.stoffnr = stoffnr;
	}

    public void setStoffbez(String stoffbez) {
	  this.stoffbez = stoffbez;
	}

    public void setVerwend(String verwend) {
	  this.verwend = verwend;
	}

    public void setVerwendktext(String verwendktext) {
	  this.verwendktext = verwendktext;
	}

    public void setHeizwert(BigDecimal heizwert) {
	  this.heizwert = heizwert;
	}

    public void setEinsatz(BigDecimal einsatz) {
	  this.einsatz = einsatz;
	}

    public void setGeheimktext(String geheimktext) {
	  this.geheimktext = geheimktext;
	}

    public void setEinsatzletzteabgabe(BigDecimal einsatzletzteabgabe) {
	  this.einsatzletzteabgabe = einsatzletzteabgabe;
	}

    public void setIsBrennstoff(String isBrennstoff) {
	  this.isBrennstoff = isBrennstoff;
	}

    public void setIsTierhaltung(String isTierhaltung) {
	  this.isTierhaltung = isTierhaltung;
	}

    public void setEbrennIntkey(Long ebrennIntkey) {
        this.ebrennIntkey = ebrennIntkey;
    }

    public void setEtierIntkey(Long etierIntkey) {
      this.etierIntkey = etierIntkey;
    }

	
    /**
     * Arguments go into the fields in declaration order; the four leading Strings and the two
     * trailing Long keys can each be swapped without a compile error, which silently fills the
     * wrong fields.
     */
    public EGhsListObject(Long intkey, String stoffnr, String stoffbez, String verwend, 
            String verwendktext, BigDecimal heizwert,  BigDecimal einsatz, 
            String geheimktext, BigDecimal einsatzletzteabgabe, String isBrennstoff, 
            String isTierhaltung, Long ebrennIntkey, Long etierIntkey) {
        this.intkey = intkey;
        this.stoffnr = stoffnr;
        this.stoffbez = stoffbez;
        this.verwend = verwend;
        this.verwendktext = verwendktext;
        this.heizwert = heizwert;
        this.einsatz = einsatz;
        this.geheimktext = geheimktext;
        this.einsatzletzteabgabe = einsatzletzteabgabe;
        this.isBrennstoff = isBrennstoff;
        this.isTierhaltung = isTierhaltung;
        this.ebrennIntkey = ebrennIntkey;
        this.etierIntkey = etierIntkey;
    }
	
	  
    /**
     * Clears all thirteen fields, including the two trailing Long keys.
     */
    public void reset() {
        this.intkey = null;
        this.stoffnr = null;
        this.stoffbez = null;
        this.verwend = null;
        this.verwendktext = null;
        this.heizwert = null;
        this.einsatz = null;
        this.geheimktext = null;
        this.einsatzletzteabgabe = null;
        this.isBrennstoff = null;
        this.isTierhaltung = null;        
        this.ebrennIntkey = null;        
        this.etierIntkey = null;        
    }

    /**
     * Object.clone copies references, but every field is a Long, String or BigDecimal, all
     * immutable, so a setter call on the copy leaves the original unchanged;
     * CloneNotSupportedException cannot occur since the class implements Cloneable.
     */
    public EGhsListObject cloning() throws CloneNotSupportedException {
      return (EGhsListObject)clone();
    }

	/**
	 * The instance it is called on is not read, so any instance, even a freshly constructed one,
	 * can be passed as the comparator when sorting a list of these rows; both arguments are cast,
	 * so another type throws ClassCastException, and the order comes from compareLongValue on the
	 * two intkeys.
	 */
	public int compare(Object o1, Object o2) {
		return BasicFunktionBean.compareLongValue(((EGhsListObject)o1).intkey, ((EGhsListObject)o2).intkey);
	}

	/**
	 * Equality on intkey only; two null keys are equal through Objects.equals. null and other
	 * types give false.
	 */
	public boolean equals(Object obj) {
		// A subclass instance also passes instanceof and is compared by intkey alone.
		if (!(obj instanceof EGhsListObject)) return false;
		return Objects.equals(intkey, ((EGhsListObject)obj).intkey);
	}

	/**
	 * Consistent with equals: 0 for a null intkey, the Long hash otherwise; two rows with intkey 7
	 * and different stoffnr share one hash and count as one entry in a HashSet.
	 */
	public int hashCode() {
		return Objects.hashCode(intkey);
	}

	/**
	 * Fixed text for every instance, showing no field values.
	 */
	public String toString() {
		return "Listen-Objekt zur Verwaltung aller Daten f\u00fcr die EGhs";
	}

}
