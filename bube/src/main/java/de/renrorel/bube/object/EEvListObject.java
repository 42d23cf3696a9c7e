/*
 * Holds one row of an EEv list table together with the EEmis rows that belong to it, kept as an
 * array of EEmisListObject. Its scalar fields are ebvnr, quellnr, ebvbez, ebvart with its text,
 * the decimals gdauer and abgasvol, feuchte and temp as Short, and isEEmis, zustand, geheimktext,
 * refque, quellbez and equelleRefanl. Like EEmisListObject it exposes raw, String, Komma and Cut
 * getters, and equals, hashCode and compare look only at intkey. The nested array is stored,
 * returned and cloned by reference, so this object and whoever set or read the array share one
 * array.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * <b>EEvListObject</b> ist eine spezielle Eintrags-Objektklasse fuer die
 * EEv. <br>
 * <br>
 * Zur Verwendung: <br>
 *  Objekt fuer die Aufnahme der Eintraege im Listentable.
 */
public class EEvListObject implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = 7293851734594643240L;
    public static final String CLASS_KEY = "EEvListObject"; 

    /******************************************************************************
     * Attributes.
     * 
     */
	    private Long intkey = null;
	    private String ebvnr = null;
		private String quellnr = null;
		private String ebvbez = null;
		private String ebvart = null;
		private String ebvartktext = null;
		private BigDecimal gdauer = null;
		private BigDecimal abgasvol = null;
		private Short feuchte = null;
		private Short temp = null;
		/**
		 * isEEmis is a String, not a boolean. Its getters return whatever text was set, and
		 * nothing in this class interprets it.
		 */
		private String isEEmis  = null;
		private String zustand = null;
		private String geheimktext = null;
		private Long refque = null;
		private String quellbez = null;
		private Long equelleRefanl = null;

		/**
		 * The array may be null, as it is after reset or the no-argument constructor, so code that
		 * walks it must check for null first.
		 */
		private EEmisListObject eEmisListObject[] = null;

    /**
     * reset also nulls the nested array, so a new object starts with no EEmis rows attached.
     */
    public EEvListObject() {
        reset();
    }

    /******************************************************************************
     * Getter () .
     */
    public Long getIntkey() {return intkey;}

	public String getEbvnr() {return ebvnr;}
	public String getQuellnr() {return quellnr;}
	public String getEbvbez() {	return ebvbez;}
	public String getEbvart() {return ebvart;}
	public String getEbvartktext() {return ebvartktext;}
	public BigDecimal getGdauer() {	return gdauer;}
	public BigDecimal getAbgasvol() {	return abgasvol;}
	public Short getFeuchte() {	return feuchte;	}
	public Short getTemp() {return temp;}
	public String getIsEEmis() { return isEEmis;}
	public String getZustand() {return zustand;	}
	public String getGeheimktext() { return geheimktext;}
	public Long getRefque() { return refque;}
	public String getQuellbez() { return quellbez;	}
	public Long getEquelleRefanl() { return equelleRefanl; }

	/**
	 * Returns the stored array itself, so writing into its elements changes this object's nested
	 * rows.
	 */
	public EEmisListObject[] getEEmisListObject() {return eEmisListObject;}

	//getterStr
		public String getIntkeyString() {return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));}
		public String getEbvnrString() {return BasicFunktionBean.defaultString(ebvnr);}
		public String getQuellnrString() {return BasicFunktionBean.defaultString(quellnr);}
		public String getEbvbezString() {return BasicFunktionBean.defaultString(ebvbez);}
		public String getEbvartString() {return BasicFunktionBean.defaultString(ebvart);}
		public String getEbvartktextString() {return BasicFunktionBean.defaultString(ebvartktext);}
	  public String getGdauerString() {	  return BasicFunktionBean.defaultString(gdauer);}
	  /**
	   * gdauer and abgasvol are rounded through CommonUtils.getRoundedString, the same way as the
	   * amounts in EEmisListObject.
	   */
	  public String getGdauerKommaString() {
			  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(gdauer));
		  }
	  public String getAbgasvolString() {	  return BasicFunktionBean.defaultString(abgasvol);}
	  public String getAbgasvolKommaString() {
			  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(abgasvol));
		  }
	  /**
	   * feuchte and temp are Shorts. The plain String getter passes the Short itself to
	   * defaultString, while the Komma getter goes through changeShortToString. Neither uses the
	   * rounding applied to gdauer and abgasvol.
	   */
	  public String getFeuchteString() {	  return BasicFunktionBean.defaultString(feuchte);}
	  public String getFeuchteKommaString() {
			  return BasicFunktionBean.defaultString(BasicFunktionBean.changeShortToString(feuchte));
		  }
	  public String getTempString() {	  return BasicFunktionBean.defaultString(temp);}
	  public String getTempKommaString() {
			  return BasicFunktionBean.defaultString(BasicFunktionBean.changeShortToString(temp));
		  }

		public String getIsEEmisString() {return BasicFunktionBean.defaultString(isEEmis);}
	  public String getZustandString() {return BasicFunktionBean.defaultString(zustand);}
	  public String getGeheimktextString() { return BasicFunktionBean.defaultString(geheimktext);}
	  /**
	   * refque and equelleRefanl go through changeLongToString before defaultString, the same way
	   * as intkey.
	   */
	  public String getRefqueString() {return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(refque));}
	  public String getQuellbezString() {return BasicFunktionBean.defaultString(quellbez);}
	  public String getEquelleRefanlString() { return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(equelleRefanl));}

	  // String Cut
		public String getEbvnrCutString() {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ebvnr)));	}
		public String getQuellnrCutString() {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(quellnr)));	}
		public String getEbvbezCutString() {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ebvbez)));}
		public String getEbvartCutString() {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ebvart)));}
		public String getEbvartktextCutString() {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ebvartktext)));}
		public String getIsEEmisCutString() {	return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(isEEmis)));	}
	  public String getZustandCutString() {	return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(zustand)));	}
	  public String getGeheimktextCutString() { 	return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(geheimktext)));}
	  public String getQuellbezCutString() { return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(quellbez)));}


    /******************************************************************************
     * Setter .
     * 
     */
	public void setIntkey(Long intkey) {this.intkey = intkey;}

	public void setEbvnr(String ebvnr) {this.ebvnr = ebvnr;}
	public void setQuellnr(String quellnr) {this.quellnr = quellnr;	}
	public void setEbvbez(String ebvbez) {this.ebvbez = ebvbez;}
	public void setEbvart(String ebvart) {this.ebvart = ebvart;	}
	public void setEbvartktext(String ebvartktext) {this.ebvartktext = ebvartktext;	}
	public void setGdauer(BigDecimal gdauer) {this.gdauer = gdauer;}
	public void setAbgasvol(BigDecimal abgasvol) {this.abgasvol = abgasvol;	}
	public void setFeuchte(Short feuchte) {this.feuchte = feuchte;}
	public void setTemp(Short temp) {this.temp = temp;}
	public void setIsEEmis(String isEEmis) {this.isEEmis = isEEmis;	}
	public void setZustand(String zustand) {this.zustand = zustand;	}
	public void setGeheimktext(String geheimktext) {this.geheimktext = geheimktext;	}
	public void setRefque(Long refque) {this.refque = refque;}
	public void setQuellbez(String quellbez) {this.quellbez = quellbez;	}
	public void setEquelleRefanl(Long equelleRefanl) {this.equelleRefanl = equelleRefanl;}

	/**
	 * Keeps the caller's array rather than a copy, so later changes the caller makes to that array
	 * appear here.
	 */
	public void setEEmisListObject(EEmisListObject[] eEmisListObject) {this.eEmisListObject = eEmisListObject;}


    // construct
    /**
	 * BasicConstructor
     */
    public EEvListObject(
	    //Daten
	    //@formatter:off
			Long		intkey ,
			String		ebvnr ,
			String		quellnr ,
			String		ebvbez ,
			String		ebvart ,
			String		ebvartktext ,
			BigDecimal	gdauer ,
			BigDecimal	abgasvol  ,
			Short		feuchte ,
			Short		temp ,
			String		isEEmis ,
			String		zustand ,
			String		geheimktext ,
			Long		refque,
			String		quellbez ,
			Long		equelleRefanl ,
			EEmisListObject eEmisListObject[]
		//@formatter:on
    ) {
		// Arguments bind by position. ebvnr, quellnr, ebvbez, ebvart and ebvartktext are five
		// Strings in a row, and feuchte and temp are two Shorts, so a swap in either run compiles
		// and stores values in the wrong fields.
		this.intkey = intkey ;
		this.ebvnr = ebvnr;
	    this.quellnr = quellnr;
	    this.ebvbez = ebvbez;
	    this.ebvart = ebvart;
	    this.ebvartktext = ebvartktext;
	    this.gdauer = gdauer;
	    this.abgasvol = abgasvol ;
	    this.feuchte = feuchte;
	    this.temp = temp;
	    this.isEEmis = isEEmis;
	    this.zustand = zustand;
	    this.geheimktext = geheimktext;
	    this.refque = refque;
	    this.quellbez = quellbez;
	    this.equelleRefanl = equelleRefanl;
	    // Stores the array reference as given, with the same sharing as the setter.
	    this.eEmisListObject = eEmisListObject;
	}
	/**
	 * reset
	 */
    public void reset() {
		intkey  = null;
	    ebvnr = null;
		quellnr = null;
		ebvbez = null;
		ebvart = null;
		ebvartktext = null;
		gdauer = null;
		abgasvol  = null;
		feuchte = null;
		temp = null;
		isEEmis = null;
		zustand = null;
		geheimktext = null;
		refque = null;
		quellbez = null;
		equelleRefanl = null;
		// Nulling the field only drops this object's link to the nested rows. The EEmisListObject
		// instances themselves are not reset.
		eEmisListObject = null;
	}

	/**
	 * Object.clone copies the array reference, not the array, so clone and original share one
	 * nested EEmisListObject array. Replacing an element through one is seen by the other, while
	 * setEEmisListObject on one replaces only that object's reference.
	 */
	public EEvListObject cloning() throws CloneNotSupportedException {
		return (EEvListObject) this.clone();
	}
	/**
	 * compare
     */
	public int compare(Object o1, Object o2) {
	    // Reads only the two arguments and casts both, so any instance can serve as the comparator
	    // and any other type throws ClassCastException. Nested rows play no part in the order.
	    return (BasicFunktionBean.compareLongValue(((EEvListObject) o1).intkey,
		    ((EEvListObject) o2).intkey));
	}
	// Gleichheit ueber intkey
	public boolean equals(Object otherObject) {
		// Only intkey decides equality. Records with different nested EEmis entries but the same
		// intkey are equal, and two null intkeys count as equal. null and other types give
		// false.
		if (!(otherObject instanceof EEvListObject)) return false;
		Long otherIntkey = ((EEvListObject) otherObject).intkey;
		return intkey == null ? otherIntkey == null : intkey.equals(otherIntkey);
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal intkeys hash alike and a null intkey gives 0. The nested
		// array never affects the hash.
		return intkey == null ? 0 : intkey.hashCode();
	}

	@Override
	public String toString() {
		// Fixed text with no field values. It differs from the EEmis classes only in its last
		// word.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die EEv";
	}


}
