/*
 * Holds one row of an EEmis list table: numbers and texts for Stoff, Aggregat and Methode, the
 * amounts mstrom, gesamt and gesamtletzteabgabe, the shares pm10ant and pm25ant, and a zustand.
 * Values come in through the full constructor or the setters. They leave through four getter
 * families: the raw field, a String form through BasicFunktionBean.defaultString, a Komma form for
 * the decimal fields and a Cut form for the text fields. Identity rests on intkey alone, which
 * equals, hashCode and compare all read, and any instance can also act as a Comparator over other
 * instances.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * <b>EEmisListObject</b> ist eine spezielle Eintrags-Objektklasse fuer die
 * EEmis. <br>
 * <br>
 * Zur Verwendung: <br>
 * Objekt fuer die Aufnahme der Eintraege im Listentable.
 */
public class EEmisListObject implements Comparator, Serializable, Cloneable {
    private static final long serialVersionUID = -9086971904978545069L;
    /**
     * CLASS_KEY spells the simple class name as a literal, so it does not follow a rename of the
     * class.
     */
    public static final String CLASS_KEY = "EEmisListObject"; 

    /******************************************************************************
     * Attributes.
     * 
     */
    private Long intkey = null;
	private String			stoffnr				= null;					// stoffnr = zugehoerige Stoffnr
	// stoffnrktext = Bezeichnung der Stoffnr
	private String			stoffnrktext		= null;

	private String			aggrnr				= null;					// aggrnr = zugehoerige Aggregatnr
	// aggrnrktext = Bezeichnung der Aggregatnr
	private String			aggrnrktext			= null;

	// mstrom = Massenstrom
	private BigDecimal		mstrom				= null;

	// gesamt = Gesamt
	private BigDecimal		gesamt				= null;

	// ermartkm = Methode
	private String			ermartkm			= null;
	// ermartkmktext = Methode Bezeichnung
	private String			ermartkmktext		= null;

	/**
	 * These two shares are the only decimal fields whose Komma getters use an explicit pattern.
	 * The other amounts go through CommonUtils.getRoundedString.
	 */
	private BigDecimal		pm10ant				= null;
	private BigDecimal		pm25ant				= null;

	private BigDecimal		gesamtletzteabgabe	= null;

	private String			zustand				= null;


    /**
     * Every field already starts as null, so this call only restates that. Keeping it ties the
     * no-argument state to reset, so a field added to reset is cleared here as well.
     */
    public EEmisListObject() {
        reset();
    }

    /******************************************************************************
     * Getter () .
     */
	public Long getIntkey () {return intkey;}

	public String			getStoffnr ()				{return stoffnr;}
	public String			getStoffnrktext ()			{return stoffnrktext;}
	public String			getAggrnr ()				{return aggrnr;}
	public String			getAggrnrktext ()			{return aggrnrktext;}
	public BigDecimal		getMstrom ()				{return mstrom;}
	public BigDecimal		getGesamt ()				{return gesamt;}
	public String getErmartkm ()						{return ermartkm;}
	public String getErmartkmktext ()					{return ermartkmktext;}
	public BigDecimal		getPm10ant ()				{return pm10ant;}
	public BigDecimal		getPm25ant ()				{return pm25ant;}
	public BigDecimal		getGesamtletzteabgabe ()	{return gesamtletzteabgabe;}

	public String			getZustand ()				{return zustand;}
	/******************************************************************************
     *GetterString () .
	 */
    public String getIntkeyString() {		return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));}
    public String getStoffnrString() {		return BasicFunktionBean.defaultString(stoffnr);}
    public String getStoffnrktextString() { return BasicFunktionBean.defaultString(stoffnrktext);}
    public String getAggrnrString() {		return BasicFunktionBean.defaultString(aggrnr);}
    public String getAggrnrktextString() {	return BasicFunktionBean.defaultString(aggrnrktext);}

    /**
     * The plain String getters pass the BigDecimal itself to defaultString. The Komma getters
     * first turn it into text through getRoundedString or convertPointToComma, so choose the Komma
     * form wherever that formatting is expected.
     */
    public String getMstromString() {
		return BasicFunktionBean.defaultString(mstrom);
	    }
	public String getMstromKommaString() {	return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(mstrom));}

	public String getGesamtString() {
		return BasicFunktionBean.defaultString(gesamt);
	    }
	public String getGesamtKommaString() {	return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(gesamt));}

    public String getErmartkmString() {		return BasicFunktionBean.defaultString(ermartkm);}
    public String getErmartkmktextString() { return BasicFunktionBean.defaultString(ermartkmktext);}

    public String getPm10antString() {
		return BasicFunktionBean.defaultString(pm10ant);
	    }
	/**
	 * The pattern literal has one mandatory integer digit and twelve places after the point, the
	 * first of them a 0. getPm25antKommaString repeats the same literal, so the two shares are
	 * formatted alike only as long as both are changed together.
	 */
	public String getPm10antKommaString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(pm10ant,
				"###################0.0###########"));
	    }

    public String getPm25antString() {
		return BasicFunktionBean.defaultString(pm25ant);
	    }
	public String getPm25antKommaString() {
		return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(pm25ant,
				"###################0.0###########"));
	    }

	public String getGesamtletzteabgabeString() {
		return BasicFunktionBean.defaultString(gesamtletzteabgabe);
	    }
	public String getGesamtletzteabgabeKommaString() {	return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(gesamtletzteabgabe));}

    public String getZustandString() {		return BasicFunktionBean.defaultString(zustand);}


	/******************************************************************************
	 * GetterString gekuerzt.
	 * 
	 */
	public String getStoffnrCutString () {	return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString (stoffnr)));}
	/**
	 * Each Cut getter applies cutLongString first and defaultString to its result, so a null field
	 * reaches cutLongString before any default is applied.
	 */
	public String getStoffnrktextCutString () {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString (stoffnrktext)));}

	public String getAggrnrCutString () {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString (aggrnr)));}
	public String getAggrnrktextCutString () {return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString (aggrnrktext)));}

	public String getErmartkmCutString() { return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ermartkm));}
	public String getErmartkmktextCutString() { return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ermartkmktext));}

	public String getZustandCutString () {	    return (BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString (zustand)));}

    
    /******************************************************************************
     * Setter () .
     */
	public void setIntkey (Long intkey) {		this.intkey = intkey;}
	
	/**
	 * Setters store the given reference without checks, so null is accepted and simply clears the
	 * field.
	 */
	public void setStoffnr (String stoffnr) {		this.stoffnr = stoffnr;}
	public void setStoffnrktext (String stoffnrktext) {
		this.stoffnrktext = stoffnrktext;
	}
	public void setAggrnr (String aggrnr) {		this.aggrnr = aggrnr;}
	public void setAggrnrktext (String aggrnrktext) {
		this.aggrnrktext = aggrnrktext;
	}
	public void setMstrom (BigDecimal mstrom) {		this.mstrom = mstrom;}
	public void setGesamt (BigDecimal gesamt) {		this.gesamt = gesamt;}
	public void setErmartkm (String ermartkm) {		this.ermartkm = ermartkm;}
	public void setErmartkmktext (String ermartkmktext) {
		this.ermartkmktext = ermartkmktext;
	}
	public void setPm10ant (BigDecimal pm10ant) {		this.pm10ant = pm10ant;}
	public void setPm25ant (BigDecimal pm25ant) {		this.pm25ant = pm25ant;}
	public void setGesamtletzteabgabe (BigDecimal gesamtletzteabgabe) {
		this.gesamtletzteabgabe = gesamtletzteabgabe;
	}
	public void setZustand (String zustand) {		this.zustand = zustand;}

    
    
    // construct
    /**
	 * BasicConstructor
     */
    public EEmisListObject(
	    //Daten
	    //@formatter:off
			Long		intkey,

			String		stoffnr,
			String		stoffnrktext,

			String		aggrnr ,
			String		aggrnrktext ,
			BigDecimal	mstrom ,
			BigDecimal	gesamt ,
			String		ermartkm ,
			String		ermartkmktext ,
			BigDecimal	pm10ant ,
			BigDecimal	pm25ant ,
			BigDecimal	gesamtletzteabgabe,
			
			String		zustand
		//@formatter:on
    ) {
	    // Arguments bind purely by position, and neighbours often share a type. mstrom and gesamt
	    // are adjacent BigDecimals, and so are pm10ant, pm25ant and gesamtletzteabgabe. Swapping
	    // two of them at a call site still compiles and stores each value in the other's field.
	    this.intkey = intkey;

	    this.stoffnr = stoffnr;
	    this.stoffnrktext = stoffnrktext;

		this.aggrnr = aggrnr;
		this.aggrnrktext = aggrnrktext;
		this.mstrom = mstrom;
		this.gesamt = gesamt;
		this.ermartkm = ermartkm;
		this.ermartkmktext = ermartkmktext;
		this.pm10ant = pm10ant;
		this.pm25ant = pm25ant;
		this.gesamtletzteabgabe = gesamtletzteabgabe;

		this.zustand = zustand;
	}
	/**
	 * reset
	 */
    public void reset() {
		// reset must list every field, otherwise an object that is reset and refilled keeps a
		// stale value from its previous row.
		intkey = null;
	    
	    stoffnr = null;
	    stoffnrktext = null;

		aggrnr = null;
		aggrnrktext = null;
		mstrom = null;
		gesamt = null;
		ermartkm = null;
		ermartkmktext = null;
		pm10ant = null;
		pm25ant = null;
		gesamtletzteabgabe = null;

		zustand = null;
	}

	/**
	 * Because the class implements Cloneable, Object.clone does not throw here, yet callers must
	 * still handle the declared checked exception. The copy is shallow, but all shared values are
	 * immutable Strings, Longs and BigDecimals, so a setter on one copy leaves the other
	 * unchanged.
	 */
	public EEmisListObject cloning() throws CloneNotSupportedException {
		return (EEmisListObject) this.clone();
	}
	/**
	 * compare
     */
	public int compare(Object o1, Object o2) {
	    // Ignores this instance and reads only the two arguments, so any EEmisListObject can serve
	    // as the comparator. An argument of another type makes the cast throw ClassCastException.
	    // The order itself comes from BasicFunktionBean.compareLongValue on the two intkeys.
	    return (BasicFunktionBean.compareLongValue(((EEmisListObject) o1).intkey,
		    ((EEmisListObject) o2).intkey));
	}
	// Gleichheit ueber intkey
	public boolean equals(Object otherObject) {
		// Only intkey decides equality: entries with different Stoff, Aggregat or amounts but the
		// same intkey are equal, and two entries with a null intkey are equal to each other. null
		// and other types give false.
		if (!(otherObject instanceof EEmisListObject)) return false;
		Long otherIntkey = ((EEmisListObject) otherObject).intkey;
		return intkey == null ? otherIntkey == null : intkey.equals(otherIntkey);
	}

	@Override
	public int hashCode() {
		// Matches equals: equal intkeys give equal hashes, and a null intkey gives 0.
		// Long.hashCode folds the high and low 32 bits, so intkey 42 hashes to 42 and intkey
		// 4294967296 hashes to 1.
		return intkey == null ? 0 : intkey.hashCode();
	}

	@Override
	public String toString() {
		// Returns the same fixed text for every instance, with no field values. It is also
		// identical to the text of EEmisObject, so log output cannot tell rows or the two classes
		// apart.
		return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die EEmis";
	}

}
