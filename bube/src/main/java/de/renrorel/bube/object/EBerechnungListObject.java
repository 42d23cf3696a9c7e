package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.util.CommonUtils;
import de.renrorel.bube.util.Constants;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;

/**
 * Eintrag zur Verwendung in EBerechnung-Listen
 * Diese Klasse dient als Structure-Klasse für Listen-Objekte und die Eintrag-Klasse
 */
public class EBerechnungListObject implements Comparator, Serializable, Cloneable {

	// Default-Serialisierungs-ID:
	private static final long serialVersionUID = -5353360286086962146L;
	
	// ClassKey der Klasse
  	public static final String CLASS_KEY = "EBerechnungListObject";
  	
  	// Members, welche die Listenansicht verwaltet
  	private Long intkey = null;
  	/**
  	 * These fields start as null and the setters accept null, so any of them may be empty.
  	 * Equality and sort order rest on intkey alone.
  	 */
  	private String stoffnr = null;
  	private String stoffnrktext = null;
  	private String aggrnr = null;
  	private String aggrnrktext = null;

    private BigDecimal efaktor = null;
	private BigDecimal gesamt = null;
	private String ermartkm = null;
	private String ermartkmktext = null;
	private BigDecimal pm10ant = null;
	private BigDecimal pm25ant = null;
	private BigDecimal pm01ant = null;
	private String pm10ea = null;
	private String pm25ea = null;
	private String pm01ea = null;
	private BigDecimal mstrom = null;
	private BigDecimal konz = null;
	private BigDecimal abgrad = null;
	private BigDecimal efaktorAngepasst = null;
	
	// Flag zur Steuerung, ob der angepasste Emissionsfaktor angezeigt wird oder nicht
	private boolean showEfaktor = true;


  //  Getter-Methoden des Eintrags
	public Long getIntkey(){
	  return intkey;  }

	public String getStoffnr(){
	  return stoffnr;  }

	public String getStoffnrktext(){
	  return stoffnrktext;  }

	public String getAggrnr(){
	  return aggrnr;  }

	public String getAggrnrktext(){
	  return aggrnrktext;  }

	public BigDecimal getEfaktor(){
	  return efaktor;  }

	public BigDecimal getGesamt(){
	  return gesamt;  }

	public String getErmartkm(){
	  return ermartkm;  }

	public String getErmartkmktext(){
	  return ermartkmktext;  }

	public BigDecimal getPm10ant(){
	  return pm10ant;  }

	public BigDecimal getPm25ant(){
	  return pm25ant;  }

	public BigDecimal getPm01ant(){
	  return pm01ant;  }

	public String getPm10ea(){
	  return pm10ea;  }

	public String getPm25ea(){
	  return pm25ea;  }

	public String getPm01ea(){
	  return pm01ea;  }

	public BigDecimal getMstrom(){
	  return mstrom;  }

	public BigDecimal getKonz(){
	  return konz;  }

	public BigDecimal getAbgrad(){
	  return abgrad;  }

	public BigDecimal getEfaktorAngepasst(){
	  return efaktorAngepasst;  }

	public boolean getShowEfaktor(){
	  return showEfaktor;  }

	// Getter-Methoden mit String-Rückgabe
	public String getIntkeyString(){
      return BasicFunktionBean.defaultString(BasicFunktionBean.changeLongToString(intkey));  }

	public String getStoffnrString(){
      return BasicFunktionBean.defaultString(stoffnr);  }

	public String getStoffnrktextString(){
      return BasicFunktionBean.defaultString(stoffnrktext);  }

	public String getAggrnrString(){
      return BasicFunktionBean.defaultString(aggrnr);  }

	public String getAggrnrktextString(){
      return BasicFunktionBean.defaultString(aggrnrktext);  }

	public String getEfaktorString(){
	  return BasicFunktionBean.defaultString(efaktor);  }

	/* komma-formatierter Emissionsfaktor wird angezeigt,
	 * formatiert nach Konfiguration aus Constants
	 */
	public String getEfaktorKommaString(){
	  // CONFIG_BIGDECIMAL_EXPONENT picks exponent or fixed display. The same choice is made in
	  // getMstromKommaString, getKonzKommaString and getEfaktorAngepasstKommaString, so keep all
	  // four in step. The fixed pattern asks for at least one integer digit and one to twelve
	  // fraction digits, so 2 is written with one fraction digit and 0.125 with three.
	  if(Constants.CONFIG_BIGDECIMAL_EXPONENT){
		// Anzeige in Exponenten-Schreibweise
	  	return BasicFunktionBean.defaultString(CommonUtils.convertPointToCommaExponent(efaktor, true));
	  } else {
		// strikt formatierte Anzeige
		return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(efaktor,
				"###################0.0###########"));  
	  }	
	}

	public String getGesamtString(){
	  return BasicFunktionBean.defaultString(gesamt);  }

	/* Gesamtkonzentration wird gerundet angezeigt
	 */
	public String getGesamtKommaString(){
	  // Unlike the other Komma getters, the total uses CommonUtils.getRoundedString and ignores
	  // the exponent flag.
	  return BasicFunktionBean.defaultString(CommonUtils.getRoundedString(gesamt));  }

	public String getErmartkmString(){
	  return BasicFunktionBean.defaultString(ermartkm);  }

	public String getErmartkmktextString(){
	  return BasicFunktionBean.defaultString(ermartkmktext);  }

	public String getPm10antString(){
	  return BasicFunktionBean.defaultString(pm10ant);  }

	/* Anteil wird komma-formatiert angezeigt
	 */
	public String getPm10antKommaString(){
	  // The shares always use the fixed pattern and never exponent notation, whatever
	  // CONFIG_BIGDECIMAL_EXPONENT says.
	  return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(pm10ant,
			  "###################0.0###########"));  }

	public String getPm25antString(){
	  return BasicFunktionBean.defaultString(pm25ant);  }

	/* Anteil wird komma-formatiert angezeigt
	 */
	public String getPm25antKommaString(){
	  return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(pm25ant,
			  "###################0.0###########"));  }

	public String getPm01antString(){
	  return BasicFunktionBean.defaultString(pm01ant);  }

	/* Anteil wird komma-formatiert angezeigt
	 */
	public String getPm01antKommaString(){
	  return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(pm01ant,
			  "###################0.0###########"));  }

	public String getPm10eaString(){
	  return BasicFunktionBean.defaultString(pm10ea);  }

	public String getPm25eaString(){
	  return BasicFunktionBean.defaultString(pm25ea);  }

	public String getPm01eaString(){
	  return BasicFunktionBean.defaultString(pm01ea);  }

	public String getMstromString(){
	  return BasicFunktionBean.defaultString(mstrom);  }

	public String getMstromKommaString(){
	  if(Constants.CONFIG_BIGDECIMAL_EXPONENT){
		// Anzeige in Exponenten-Schreibweise
      	return BasicFunktionBean.defaultString(CommonUtils.convertPointToCommaExponent(mstrom, true));
      } else {
	    // strikt formatierte Anzeige
		return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(mstrom,
				"###################0.0###########"));  
	  }
	}

	public String getKonzString(){
	  return BasicFunktionBean.defaultString(konz);  }

	/* Konzentration wird komma-formatiert angezeigt
	 */
	public String getKonzKommaString(){
	  if(Constants.CONFIG_BIGDECIMAL_EXPONENT){
		// Anzeige in Exponenten-Schreibweise
      	return BasicFunktionBean.defaultString(CommonUtils.convertPointToCommaExponent(konz, true));
      } else {
        // strikt formatierte Anzeige
		return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(konz,
				"###################0.0###########"));  
	  }
	}

	public String getAbgradString(){
	  return BasicFunktionBean.defaultString(abgrad);  }

	/* Wert wird komma-formatiert angezeigt
	 */
	public String getAbgradKommaString(){
	  // Like the shares, this value always uses the fixed pattern, whatever the exponent flag
	  // says.
	  return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(abgrad,
			  "###################0.0###########"));  }

	/* Angepasster Emissionsfaktor wird angezeigt, sonst "-"
	 */
	public String getEfaktorAngepasstString(){
	  // When showEfaktor is false the text is "-" even if efaktorAngepasst holds a value. The
	  // stored value is left as it is.
	  if(!showEfaktor){
		return BasicFunktionBean.defaultString("-");
	  } else {	
		return BasicFunktionBean.defaultString(efaktorAngepasst);
	  }
	}

	/* Angepasster Emissionsfaktor wird angezeigt
	 * komma-formatierter angepasster Emissionsfaktor wird angezeigt
	 */
	public String getEfaktorAngepasstKommaString(){
	  // showEfaktor is checked before the format flag, so a hidden factor shows "-" in both
	  // display modes.
	  if(!showEfaktor){
		return BasicFunktionBean.defaultString("-");
	  } else {	
	    if(Constants.CONFIG_BIGDECIMAL_EXPONENT){
		  // Anzeige in Exponenten-Schreibweise
  		  return BasicFunktionBean.defaultString(CommonUtils.convertPointToCommaExponent(efaktorAngepasst, true));
		} else {
		  // strikt formatierte Anzeige
		  return BasicFunktionBean.defaultString(BasicFunktionBean.convertPointToComma(efaktorAngepasst,
				  "###################0.0###########"));  
		}	
	  }
	}

	// Gekürzte Strings
	public String getStoffnrCutString(){
		// The shortened forms are for display only. The field itself is not changed.
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffnr));  }
  
	public String getStoffnrktextCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(stoffnrktext));  }
  
	public String getAggrnrCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(aggrnr));  }
  
	public String getAggrnrktextCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(aggrnrktext));  }
  
	public String getErmartkmCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ermartkm));  }
  
	public String getErmartkmktextCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(ermartkmktext));  }
  
	public String getPm10eaCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(pm10ea));  }
  
	public String getPm25eaCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(pm25ea));  }
  
	public String getPm01eaCutString(){
		return BasicFunktionBean.defaultString(BasicFunktionBean.cutLongString(pm01ea));  }

// Setter-Methoden des Eintrags
	public void setIntkey(final Long intkey){
		  this.intkey = intkey;  }

	public void setStoffnr(final String stoffnr){
		  this.stoffnr = stoffnr;  }

	public void setStoffnrktext(final String stoffnrktext){
		  this.stoffnrktext = stoffnrktext;  }

	public void setAggrnr(final String aggrnr){
		  this.aggrnr = aggrnr;  }

	public void setAggrnrktext(final String aggrnrktext){
		  this.aggrnrktext = aggrnrktext;  }

	public void setEfaktor(final BigDecimal efaktor){
		  this.efaktor = efaktor;  }

	public void setGesamt(final BigDecimal gesamt){
		  this.gesamt = gesamt;  }

	public void setErmartkm(final String ermartkm){
		  this.ermartkm = ermartkm;  }

	public void setErmartkmktext(final String ermartkmktext){
		  this.ermartkmktext = ermartkmktext;  }

	public void setPm10ant(final BigDecimal pm10ant){
		  this.pm10ant = pm10ant;  }

	public void setPm25ant(final BigDecimal pm25ant){
		  this.pm25ant = pm25ant;  }

	public void setPm01ant(final BigDecimal pm01ant){
		  this.pm01ant = pm01ant;  }

	public void setPm10ea(final String pm10ea){
		  this.pm10ea = pm10ea;  }

	public void setPm25ea(final String pm25ea){
		  this.pm25ea = pm25ea;  }

	public void setPm01ea(final String pm01ea){
		  this.pm01ea = pm01ea;  }

	public void setMstrom(final BigDecimal mstrom){
		  this.mstrom = mstrom;  }

	public void setKonz(final BigDecimal konz){
		  this.konz = konz;  }

	public void setAbgrad(final BigDecimal abgrad){
		  this.abgrad = abgrad;  }

	public void setEfaktorAngepasst(final BigDecimal efaktorAngepasst){
		  this.efaktorAngepasst = efaktorAngepasst;  }

	/**
	 * This flag only affects the two EfaktorAngepasst string getters. getEfaktorAngepasst returns
	 * the stored value either way.
	 */
	public void setShowEfaktor(final boolean showEfaktor){
		  this.showEfaktor = showEfaktor;  }
	
  /**
   * Konstruktor zur Verwaltung der Daten
   *
   */
  public EBerechnungListObject() {
	  // reset sets showEfaktor to true, which matches its field initializer, so a new entry shows
	  // the adjusted factor.
	  reset();
  }

  /**
   * Konstruktor zur Initialisierung der Daten mit den übergebenen Werten
   */
	public EBerechnungListObject(Long intkey,
								 String stoffnr,
								 String stoffnrktext,
								 String aggrnr,
								 String aggrnrktext,
								 BigDecimal efaktor,
								 BigDecimal gesamt,
								 String ermartkm,
								 String ermartkmktext,
								 BigDecimal pm10ant,
								 BigDecimal pm25ant,
								 BigDecimal pm01ant,
								 String pm10ea,
								 String pm25ea,
								 String pm01ea,
								 BigDecimal mstrom,
								 BigDecimal konz,
								 BigDecimal abgrad,
								 BigDecimal efaktorAngepasst,
								 boolean showEfaktor
	) {

		// Belegung der Listendaten
		this.intkey = intkey;
    	// Arguments are taken in field order, and many neighbouring parameters share a type, so
    	// swapped arguments compile silently. showEfaktor comes last and is set from the caller,
    	// not defaulted to true.
    	this.stoffnr = stoffnr;
    	this.stoffnrktext = stoffnrktext;
    	this.aggrnr = aggrnr;
    	this.aggrnrktext = aggrnrktext;
		this.efaktor = efaktor;
		this.gesamt = gesamt;
		this.ermartkm = ermartkm;
		this.ermartkmktext = ermartkmktext;
		this.pm10ant = pm10ant;
		this.pm25ant = pm25ant;
		this.pm01ant = pm01ant;
		this.pm10ea = pm10ea;
		this.pm25ea = pm25ea;
		this.pm01ea = pm01ea;
		this.mstrom = mstrom;
		this.konz = konz;
		this.abgrad = abgrad;
		this.efaktorAngepasst = efaktorAngepasst;
		this.showEfaktor = showEfaktor;
    
  	}

	/**
   * Methode zur Initialisierung/Löschung aller Daten
   *
   */
  public void reset() {
	// Rücksetzen der Listendaten
	intkey = null;
    stoffnr = null;
    stoffnrktext = null;
    aggrnr = null;
    aggrnrktext = null;
	efaktor = null;
	gesamt = null;
	ermartkm = null;
	ermartkmktext = null;
	pm10ant = null;
	pm25ant = null;
	pm01ant = null;
	pm10ea = null;
	pm25ea = null;
	pm01ea = null;
	mstrom = null;
	konz = null;
	abgrad = null;
	efaktorAngepasst = null;
	// showEfaktor goes back to true, not false, so an entry that has been reset shows the adjusted
	// factor again.
	showEfaktor = true;

  }

  /**
   * Klone die Informationen dieses Objects, so dass ein neues Objekt diese uebernehmen kann
   * @return Rueckgabeobject, welches die Daten dieses Objekters beinhaltet
   */
  public EBerechnungListObject cloning() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy. All fields are Long, String, BigDecimal or boolean, so
    // none can change in place, and each setter of the clone replaces only the clone's reference.
    return (EBerechnungListObject)clone();
  }

  /**
   * Vergleicht zwei Objekte anhand ihres intkey
   *
   * @param obj1 erstes Objekt
   * @param obj2 zweites Objekt
   * @return Ergebnis des Vergleichs der intkey-Werte
   */
  public int compare(Object obj1, Object obj2) {
	// The order rests on intkey alone, and the instance this is called on plays no part, so any
	// instance can act as the comparator. Both arguments must be EBerechnungListObject, because of
	// the casts. How null keys are ranked is left to compareLongValue.
	return BasicFunktionBean.compareLongValue(((EBerechnungListObject)obj1).intkey,
                            ((EBerechnungListObject)obj2).intkey);
  }

  /**
   * Vergleicht ein gegebenes Objekt mit diesem Objekt auf Gleichheit des intkey
   *
   * @param obj zu prüfendes Objekt
   * @return true/false zurückgegeben
   */
  public boolean equals(Object obj) {
	// Equality rests only on intkey, which matches compare. Entries with different contents but
	// the same intkey are equal, and two entries with a null intkey are equal. null and other
	// types give false.
	if (!(obj instanceof EBerechnungListObject)) return false;
	Long otherIntkey = ((EBerechnungListObject)obj).intkey;
	return (this.intkey == null) ? (otherIntkey == null) : this.intkey.equals(otherIntkey);
  }

  /**
   * Liefert den Hashwert anhand des intkey, passend zu equals
   *
   * @return Hashwert des intkey, 0 bei fehlendem intkey
   */
  public int hashCode() {
	return (intkey == null) ? 0 : intkey.hashCode();
  }

/**
   * Erzeugt den String für das Object
   *
   * @return feste Beschreibung des Objects
   */
  public String toString() {
    // The text is fixed and holds no field values, so output cannot tell two entries apart.
    return "Eintrags-Objekt zur Verwaltung aller Daten für die EBerechnung";
  }

}
