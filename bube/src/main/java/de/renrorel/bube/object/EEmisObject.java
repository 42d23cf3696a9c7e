/*
 * Carries the full field set of one EEmis record: refkata and refkey, Stoff and Aggregat numbers,
 * and the amounts konz, mstrom, gesamt and biofracht. It also holds the pm01, pm25 and pm10
 * shares, each with a matching ea text, plus efaktor, abgrad, geheim, geheimb, datenhht, ejahr and
 * the change date aenddat. Unlike the list objects it offers only plain getters and setters, with
 * no String, Komma or Cut forms. Fields are filled by the full constructor or the setters, cleared
 * together by reset, and identity, ordering and hashing rest on intkey alone.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;

/**
 * <b>EEmis</b> ist eine spezielle Eintrags-Objektklasse fuer die
 * EEmis.
 */
public class EEmisObject implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = -630078544145187369L;
    public static final String CLASS_KEY = "EEmisObject"; 

    /******************************************************************************
     * Attributes.
     * 
     */
	    private Long		intkey = null;
		private String		refkata = null;
		private Long		refkey = null;

		private String stoffnr = null;
		private String aggrnr = null;
		private BigDecimal konz = null;
		private BigDecimal mstrom = null;
		private BigDecimal gesamt = null;
		
		private String ermartkm = null;
		private BigDecimal pm01ant = null;
		private String pm01ea = null;
		private BigDecimal pm25ant = null;
		private String pm25ea = null;
		private BigDecimal pm10ant = null;
		private String pm10ea = null;
		private String zustand = null;
		private BigDecimal efaktor = null;
		private BigDecimal abgrad = null;
		private String geheim = null;
		private String geheimb = null;
		private String datenhht = null;
		private String ejahr = null;
		/**
		 * aenddat is the only mutable value here. The getter returns and the setter stores the
		 * same Date instance, so calling setTime on it from outside changes the stored date.
		 */
		private Date aenddat = null;
		
		/**
		 * Unlike its neighbours, biofracht has no explicit initializer. It still starts as null,
		 * and reset clears it last.
		 */
		private BigDecimal biofracht;


    /**
     * reset clears every field, so an object built here and one that has just been reset look the
     * same.
     */
    public EEmisObject() {
        reset();
    }

    /******************************************************************************
     * Getter () .
     */
    public Long getIntkey() {
    	return this.intkey;
    }
	public String getRefkata() {
		return this.refkata;
	}
	public Long getRefkey() {
		return this.refkey;
	}
	
	public String getStoffnr() {
		return this.stoffnr;
	}
	public String getAggrnr() {
		return this.aggrnr;
	}
	public BigDecimal getKonz() {
		return this.konz;
	}
	public BigDecimal getMstrom() {
		return this.mstrom;
	}
	public BigDecimal getGesamt() {
		return this.gesamt;
	}
	
	public String getErmartkm() {
		return this.ermartkm;
	}
	public BigDecimal getPm01ant() {
		return this.pm01ant;
	}
	public String getPm01ea() {
		return this.pm01ea;
	}
	public BigDecimal getPm25ant() {
		return this.pm25ant;
	}
	public String getPm25ea() {
		return this.pm25ea;
	}
	public BigDecimal getPm10ant() {
		return this.pm10ant;
	}
	public String getPm10ea() {
		return this.pm10ea;
	}
	public String getZustand() {
		return this.zustand;
	}
	public BigDecimal getEfaktor() {
		return efaktor;
	}
	public BigDecimal getAbgrad() {
		return abgrad;
	}

	public BigDecimal getBiofracht() {return biofracht;}

	public String getGeheim() {
		return this.geheim;
	}
	public String getGeheimb() {
		return this.geheimb;
	}
	public String getDatenhht() {
		return this.datenhht;
	}
	public String getEjahr() {
		return this.ejahr;
	}
	public Date getAenddat() {
		return this.aenddat;
	}

    
    /******************************************************************************
     * Setter .
     * 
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
	
	public void setStoffnr(String stoffnr) {
		this.stoffnr = stoffnr;
	}
	public void setAggrnr(String aggrnr) {
		this.aggrnr = aggrnr;
	}
	public void setKonz(BigDecimal konz) {
		this.konz = konz;
	}
	public void setMstrom(BigDecimal mstrom) {
		this.mstrom = mstrom;
	}
	public void setGesamt(BigDecimal gesamt) {
		this.gesamt = gesamt;
	}
	
	public void setErmartkm(String ermartkm) {
		this.ermartkm = ermartkm;
	}
	public void setPm01ant(BigDecimal pm01ant) {
		this.pm01ant = pm01ant;
	}
	public void setPm01ea(String pm01ea) {
		this.pm01ea = pm01ea;
	}
	public void setPm25ant(BigDecimal pm25ant) {
		this.pm25ant = pm25ant;
	}
	public void setPm25ea(String pm25ea) {
		this.pm25ea = pm25ea;
	}
	public void setPm10ant(BigDecimal pm10ant) {
		this.pm10ant = pm10ant;
	}
	public void setPm10ea(String pm10ea) {
		this.pm10ea = pm10ea;
	}
	public void setZustand(String zustand) {
		this.zustand = zustand;
	}
	public void setEfaktor(BigDecimal efaktor) {
		this.efaktor = efaktor;
	}
	public void setAbgrad(BigDecimal abgrad) {
		this.abgrad = abgrad;
	}
	public void setGeheim(String geheim) {
		this.geheim = geheim;
	}
	public void setGeheimb(String geheimb) {
		this.geheimb = geheimb;
	}
	public void setDatenhht(String datenhht) {
		this.datenhht = datenhht;
	}
	public void setEjahr(String ejahr) {
		this.ejahr = ejahr;
	}
	public void setBiofracht(BigDecimal biofracht) {
		this.biofracht = biofracht;
	}
	public void setAenddat(Date aenddat) {
		this.aenddat = aenddat;
	}

    
    
    // construct
    /**
	 * BasicConstructor
     */
    public EEmisObject(
	    //Daten
	    //@formatter:off
			Long		intkey,
			String		refkata, 
			Long		refkey,

			String stoffnr,
			String aggrnr,
			BigDecimal konz,
			
			BigDecimal mstrom,
			BigDecimal gesamt,
			
			BigDecimal biofracht,
			String ermartkm,
			BigDecimal pm01ant,
			String pm01ea,
			BigDecimal pm25ant,
			String pm25ea,
			BigDecimal pm10ant,
			String pm10ea,
			String zustand,
			BigDecimal efaktor,
			BigDecimal abgrad,
			String geheim,
			String geheimb,
			String datenhht,
			String ejahr,
			Date aenddat
		//@formatter:on
    ) {
	    // The parameter order differs from the field order: biofracht follows gesamt here although
	    // its field is declared last. Arguments bind only by position, and konz, mstrom, gesamt
	    // and biofracht are four BigDecimals in a row, as geheim, geheimb, datenhht and ejahr are
	    // four Strings. A swap inside such a run compiles and fills the wrong fields.
	    this.intkey = intkey;
	    this.refkata = refkata;
	    this.refkey = refkey;
	    
	    this.stoffnr = stoffnr;
	    this.aggrnr = aggrnr;
		this.konz = konz;

		this.mstrom = mstrom;
		this.gesamt = gesamt;

		this.biofracht =biofracht;
	    this.ermartkm = ermartkm;
	    this.pm01ant = pm01ant;
	    this.pm01ea = pm01ea;
	    this.pm25ant = pm25ant;
	    this.pm25ea = pm25ea;
	    this.pm10ant = pm10ant;
	    this.pm10ea = pm10ea;
	    this.zustand = zustand;
	    this.efaktor = efaktor;
	    this.abgrad = abgrad;
	    this.geheim = geheim;
	    this.geheimb = geheimb;
	    this.datenhht = datenhht;
	    this.ejahr = ejahr;
	    this.aenddat = aenddat;
	}
	/**
	 * reset
	 */
    public void reset() {
		// reset must name every field, otherwise a refilled object keeps an old value in the field
		// left out.
		intkey = null;
		refkata= null;
		refkey= null;
		
		stoffnr = null;
		aggrnr = null;
		konz = null;

		mstrom = null;
		gesamt = null;
		
		ermartkm = null;
		pm01ant = null;
		pm01ea = null;
		pm25ant = null;
		pm25ea = null;
		pm10ant = null;
		pm10ea = null;
		zustand = null;
		efaktor = null;
		abgrad = null;
		geheim = null;
		geheimb = null;
		datenhht = null;
		ejahr = null;
		aenddat = null;
		biofracht = null;
	}

	/**
	 * Object.clone cannot throw here because the class implements Cloneable. The copy is shallow,
	 * so clone and original hold the same aenddat Date: changing that Date in place shows in both,
	 * while setAenddat on one replaces only its own reference.
	 */
	public EEmisObject cloning() throws CloneNotSupportedException {
		return (EEmisObject) this.clone();
	}
	/**
	 * compare
     */
	public int compare(Object o1, Object o2) {
	    // Reads only the two arguments, never this instance, and casts both. Any other type throws
	    // ClassCastException, and the order comes from BasicFunktionBean.compareLongValue on the
	    // intkeys.
	    return (BasicFunktionBean.compareLongValue(((EEmisObject) o1).intkey,
		    ((EEmisObject) o2).intkey));
	}
	// Gleichheit ueber intkey
	public boolean equals(Object otherObject) {
		// instanceof also accepts subclass instances, so a subclass object with the same intkey
		// counts as equal.
		if (!(otherObject instanceof EEmisObject)) return false;
		// Only intkey decides equality, and two null intkeys count as equal. Null or another type is
		// never equal.
		Long otherIntkey = ((EEmisObject) otherObject).intkey;
		return intkey == null ? otherIntkey == null : intkey.equals(otherIntkey);
	}

	@Override
	public int hashCode() {
		// Consistent with equals: equal intkeys hash alike and a null intkey hashes to 0, so
		// entries that are equal land in the same hash bucket.
		return intkey == null ? 0 : intkey.hashCode();
	}

	@Override
	public String toString() {
		// Same fixed text as EEmisListObject, with no field values, so it identifies neither the
		// record nor the class.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die EEmis";
	}


}
