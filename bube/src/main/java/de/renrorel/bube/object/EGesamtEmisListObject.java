/*
 * A mutable, serializable row holding four texts and three BigDecimal sums, with getters that
 * return either the raw value or a string form for display. The plain String getters pass the
 * value through BasicFunktionBean.defaultString, the Komma getters first round a sum through
 * CommonUtils.getRoundedString, and the Cut getters first shorten a text through
 * BasicFunktionBean.cutLongString. There is no equals, hashCode or Comparator, so instances
 * compare by identity as inherited from Object.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;

public class EGesamtEmisListObject implements Serializable, Cloneable {
    private static final long serialVersionUID = -8806794135218912476L;

    public static final String CLASS_KEY = "EGesamtEmisListObject";
    
    private String         stoffnr   = null;
    private String         stoffnrktext   = null;
    private String         aggrnr  = null;
    private BigDecimal     summeMstrom  = null;
    private BigDecimal     summeGesamt  = null;
    private String         ermartkm  = null;
    private BigDecimal     summeGesamtletzteabgabe  = null;

    public EGesamtEmisListObject() {
        reset();
    }

    public String getStoffnr() {
      return stoffnr;
    }
    public String getStoffnrktext() {
      return stoffnrktext;
    }
    public String getAggrnr() {
      return aggrnr;
    }
    public BigDecimal getSummeMstrom() {
      return summeMstrom;
    }
    public BigDecimal getSummeGesamt() {
      return summeGesamt;
    }
	public String getErmartkm() {
	  return ermartkm;
	}
    public BigDecimal getSummeGesamtletzteabgabe() {
        return summeGesamtletzteabgabe;
    }
  
    public String getStoffnrString() {
      return BasicFunktionBean.defaultString(stoffnr);
    }  
    
    public String getStoffnrktextString() {
      return BasicFunktionBean.defaultString(stoffnrktext);
    }
  
    public String getAggrnrString() {
      return BasicFunktionBean.defaultString(aggrnr);
    }

    /**
     * Passes the unrounded BigDecimal to defaultString; getSummeMstromKommaString is the variant
     * that rounds it first.
     */
    public String getSummeMstromString() {
      return BasicFunktionBean.defaultString(summeMstrom);
    }

	public String getSummeMstromKommaString() {
	  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(summeMstrom));
	}

    public String getSummeGesamtString() {
      return BasicFunktionBean.defaultString(summeGesamt);
    }

	public String getSummeGesamtKommaString() {
	  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(summeGesamt));
	}

    public String getErmartkmString() {
      return BasicFunktionBean.defaultString(ermartkm);
    }
  
    public String getSummeGesamtletzteabgabeString() {
        return BasicFunktionBean.defaultString(summeGesamtletzteabgabe);
    }    
    public String getSummeGesamtletzteabgabeKommaString() {
        return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(summeGesamtletzteabgabe));
    }

    /**
     * Cut variants exist only for the four String fields; the three sums have none.
     */
    public String getStoffnrCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffnr));
    }
    public String getStoffnrktextCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffnrktext));
    }
  
    public String getAggrnrCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(aggrnr));
    }

    public String getErmartkmCutString() {
      return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ermartkm));
    }

	public void setStoffnr(String stoffnr) {
	  this.stoffnr = stoffnr;
	}
	
	public void setStoffnrktext(String stoffnrktext) {
	  this.stoffnrktext = stoffnrktext;
	}
		
	public void setAggrnr(String aggrnr) {
	  this.aggrnr = aggrnr;
	}
		
	public void setSummeMstrom(BigDecimal summeMstrom) {
	  this.summeMstrom = summeMstrom;
	}
		
	public void setSummeGesamt(BigDecimal summeGesamt) {
	  this.summeGesamt = summeGesamt;
	}
		
	public void setErmartkm(String ermartkm) {
	  this.ermartkm = ermartkm;
	}	
	
	public void setSummeGesamtletzteabgabe(BigDecimal summeGesamtletzteabgabe) {
	  this.summeGesamtletzteabgabe = summeGesamtletzteabgabe;
	}
	
    /**
     * Parameters follow field order, with ermartkm placed between the sums; the three leading
     * Strings can be swapped without a compile error and would land in the wrong fields.
     */
    public EGesamtEmisListObject(String stoffnr, String stoffnrktext, String aggrnr, BigDecimal summeMstrom, BigDecimal summeGesamt, String ermartkm, BigDecimal summeGesamtletzteabgabe) {
    	this.stoffnr = stoffnr;
    	this.stoffnrktext = stoffnrktext;
		this.aggrnr = aggrnr;
		this.summeMstrom = summeMstrom;
		this.summeGesamt = summeGesamt;
		this.ermartkm = ermartkm;
        this.summeGesamtletzteabgabe = summeGesamtletzteabgabe;
    }
	
	  
	/**
	 * Clears all seven fields to null; the no-argument constructor relies on it.
	 */
	public void reset() {
	    this.stoffnr = null;
	    this.stoffnrktext = null;
		this.aggrnr = null;
		this.summeMstrom = null;
		this.summeGesamt = null;
		this.ermartkm = null;
		this.summeGesamtletzteabgabe = null;
	}

    /**
     * Shallow copy, but every field is a String or BigDecimal, and both are immutable, so setting
     * a field on the copy never changes the original.
     */
    public EGesamtEmisListObject cloning() throws CloneNotSupportedException {
      return (EGesamtEmisListObject)clone();
    }

	/**
	 * Fixed text for every instance; no field values appear in it.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die EGesamtEmis";
	}

}
