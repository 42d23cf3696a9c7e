/*
 * Holds one calculation entry as 28 nullable column values, filled either by the all-arguments
 * constructor or by setters, and read back through matching getters. The no-argument constructor
 * runs reset, so a new object starts with every field null, and reset can later clear a used
 * object for reuse. Copies come from cloning, which is shallow, and checkRequired returns true for
 * every state.
 */
package de.renrorel.bube.object;

import de.renrorel.bube.commons.objectinterface.CheckInterface;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import org.apache.log4j.Logger;

/**
 * Eintrag zur Verwendung im EBerechnungCalc-Object
 * Diese Klasse dient als Structure-Klasse für das EBerechnungCalc-Object
 */

public class EBerechnungCalcObject implements Serializable, Cloneable, CheckInterface
{	
	// Default-Serialisierungs-ID:
	private static final long serialVersionUID = -5046701431589727460L;
	
	// Logger initialisieren
	private static final Logger log = Logger.getLogger(EBerechnungCalcObject.class);
	
	// ClassKey der Klasse
	public static final String CLASS_KEY = "EBerechnungCalcObject";		

	// Member zur Verwaltung der Tab-Spaltendaten
    private String s_nr4bv = null;
    /**
     * The fields use wrapper types such as BigDecimal, Integer, Short, Long and Date rather than
     * primitives, so null can mark an unset column instead of zero.
     */
    private String s_stoffnr = null;
    private String s_verwend = null;
    private BigDecimal i_einsatz = null;
    private String s_nrbeart = null;
    private String s_nrbetyp = null;
    private String h_phase = null;
    /**
     * h_heizwert and i_heizwert are Integer, so unlike the BigDecimal content fields next to them
     * they cannot hold a fraction.
     */
    private Integer h_heizwert = null;
    private BigDecimal h_sgehalt = null;
    private BigDecimal h_kgehalt = null;
    private Long s_refque = null;
    private String i_ebvnr = null;
    private String i_ebvbez = null;
    private String s_ebvart = null;
    private BigDecimal i_gdauer = null;
    private BigDecimal i_abgasvol = null;
    /**
     * i_feuchte and i_temp are Short, so they only hold whole values from -32768 to 32767.
     */
    private Short i_feuchte = null;
    private Short i_temp = null;
    private String s_agrnr1 = null;
    private String s_agrnr2 = null;
    private String s_agrnr3 = null;
    private BigDecimal i_tmenge = null;
    private Integer i_heizwert = null;
    private BigDecimal i_sgehalt = null;
    private BigDecimal i_kgehalt = null;
    private String c_geheim = null;
    private String t_geheimb = null;
    /**
     * i_aenddat is the only field of a mutable type; all the others are immutable values or null.
     */
    private Date i_aenddat = null;

  /**
   * Konstruktor zur Verwaltung der Daten
   *
   */
  public EBerechnungCalcObject() {
    // The initializers above already leave every field null, so this call keeps the no-argument
    // constructor matching a freshly reset object.
    reset();
  }

  /**
   * Getter-methoden des Objects
   */

  //	 Getter-Methoden zur Verwaltung der Tab-Spaltendaten
  public String getS_nr4bv(){
	// Getters return the stored reference unchanged, and null when the value was never set or was
	// reset.
	return s_nr4bv;  }

  public String getS_stoffnr(){
	return s_stoffnr;  }

  public String getS_verwend(){
	return s_verwend;  }

  public BigDecimal getI_einsatz(){
	return i_einsatz;  }
	
  public String getS_nrbeart(){
	return s_nrbeart;  }

  public String getS_nrbetyp(){
	return s_nrbetyp;  }

  public String getH_phase(){
	return h_phase;  }

  public Integer getH_heizwert(){
	return h_heizwert;  }

  public BigDecimal getH_sgehalt(){
	return h_sgehalt;  }

  public BigDecimal getH_kgehalt(){
	return h_kgehalt;  }

  public Long getS_refque(){
	return s_refque;  }

  public String getI_ebvnr(){
	return i_ebvnr;  }
	
  public String getI_ebvbez(){
	return i_ebvbez;  }

  public String getS_ebvart(){
	return s_ebvart;  }

  public BigDecimal getI_gdauer(){
	return i_gdauer;  }

  public BigDecimal getI_abgasvol(){
	return i_abgasvol;  }

  public Short getI_feuchte(){
	return i_feuchte;  }

  public Short getI_temp(){
	return i_temp;  }

  public String getS_agrnr1(){
	return s_agrnr1;  }

  public String getS_agrnr2(){
	return s_agrnr2;  }

  public String getS_agrnr3(){
	return s_agrnr3;  }

  public BigDecimal getI_tmenge(){
	return i_tmenge;  }

  public Integer getI_heizwert(){
	return i_heizwert;  }

  public BigDecimal getI_sgehalt(){
	return i_sgehalt;  }

  public BigDecimal getI_kgehalt(){
	return i_kgehalt;  }

  public String getC_geheim(){
	return c_geheim;  }

  public String getT_geheimb(){
	return t_geheimb;  }
	  
  /**
   * The same Date instance is returned, so a caller who changes it also changes this object and
   * any clone made from it.
   */
  public Date getI_aenddat(){
    return i_aenddat;  }	
	
  /**
   *Setter-Methoden des Objects
   */

	// Setter-Methoden zur Verwaltung der Tab-Spaltendaten
	public void setS_nr4bv(final String s_nr4bv){
		// Setters store the argument without checks; null is accepted and clears the column.
		this.s_nr4bv = s_nr4bv;  }

	public void setS_stoffnr(final String s_stoffnr){
		this.s_stoffnr = s_stoffnr;  }

	public void setS_verwend(final String s_verwend){
		this.s_verwend = s_verwend;  }

	public void setI_einsatz(final BigDecimal i_einsatz){
		this.i_einsatz = i_einsatz;  }
	
	public void setS_nrbeart(final String s_nrbeart){
		this.s_nrbeart = s_nrbeart;  }

	public void setS_nrbetyp(final String s_nrbetyp){
		this.s_nrbetyp = s_nrbetyp;  }

	public void setH_phase(final String h_phase){
		this.h_phase = h_phase;  }

	public void setH_heizwert(final Integer h_heizwert){
		this.h_heizwert = h_heizwert;  }

	public void setH_sgehalt(final BigDecimal h_sgehalt){
		this.h_sgehalt = h_sgehalt;  }

	public void setH_kgehalt(final BigDecimal h_kgehalt){
		this.h_kgehalt = h_kgehalt;  }

	public void setS_refque(final Long s_refque){
		this.s_refque = s_refque;  }

	public void setI_ebvnr(final String i_ebvnr){
		this.i_ebvnr = i_ebvnr;  }

	public void setI_ebvbez(final String i_ebvbez){
		this.i_ebvbez = i_ebvbez;  }

	public void setS_ebvart(final String s_ebvart){
		this.s_ebvart = s_ebvart;  }

	public void setI_gdauer(final BigDecimal i_gdauer){
		this.i_gdauer = i_gdauer;  }

	public void setI_abgasvol(final BigDecimal i_abgasvol){
		this.i_abgasvol = i_abgasvol;  }

	public void setI_feuchte(final Short i_feuchte){
		this.i_feuchte = i_feuchte;  }

	public void setI_temp(final Short i_temp){
		this.i_temp = i_temp;  }

	public void setS_agrnr1(final String s_agrnr1){
		this.s_agrnr1 = s_agrnr1;  }

	public void setS_agrnr2(final String s_agrnr2){
		this.s_agrnr2 = s_agrnr2;  }

	public void setS_agrnr3(final String s_agrnr3){
		this.s_agrnr3 = s_agrnr3;  }

	public void setI_tmenge(final BigDecimal i_tmenge){
		this.i_tmenge = i_tmenge;  }

	public void setI_heizwert(final Integer i_heizwert){
		this.i_heizwert = i_heizwert;  }

	public void setI_sgehalt(final BigDecimal i_sgehalt){
		this.i_sgehalt = i_sgehalt;  }

	public void setI_kgehalt(final BigDecimal i_kgehalt){
		this.i_kgehalt = i_kgehalt;  }

	public void setC_geheim(final String c_geheim){
		this.c_geheim = c_geheim;  }

	public void setT_geheimb(final String t_geheimb){
		this.t_geheimb = t_geheimb;  }
		
	/**
	 * The caller's Date is stored itself, not copied, so later changes the caller makes to it show
	 * through here.
	 */
	public void setI_aenddat(final Date i_aenddat){
	    this.i_aenddat = i_aenddat;  }

  /**
   * Konstruktor zur Initialisierung der Daten mit den übergebenen Werten
   */
  public EBerechnungCalcObject(
				String s_nr4bv,
	  			String s_stoffnr,
				String s_verwend,
				BigDecimal i_einsatz,
				String s_nrbeart,
				String s_nrbetyp,
				String h_phase,
				Integer h_heizwert,
				BigDecimal h_sgehalt,
				BigDecimal h_kgehalt,
				Long s_refque,
				String i_ebvnr,
				String i_ebvbez,
				String s_ebvart,
				BigDecimal i_gdauer,
				BigDecimal i_abgasvol,
				Short i_feuchte,
				Short i_temp,
				String s_agrnr1,
				String s_agrnr2,
				String s_agrnr3,
				BigDecimal i_tmenge,
				Integer i_heizwert,
				BigDecimal i_sgehalt,
				BigDecimal i_kgehalt,
				String c_geheim,
				String t_geheimb,
				Date i_aenddat
				) {

		// Belegung der Tab-Spaltendaten
		this.s_nr4bv = s_nr4bv;
		// Each argument goes to the field of the same name, in field order. Several neighbouring
		// parameters share a type, for example runs of String and BigDecimal, so swapped arguments
		// still compile and are stored in the wrong columns.
		this.s_stoffnr = s_stoffnr;
		this.s_verwend = s_verwend;
		this.i_einsatz = i_einsatz;
		this.s_nrbeart = s_nrbeart;
		this.s_nrbetyp = s_nrbetyp;
		this.h_phase = h_phase;
		this.h_heizwert = h_heizwert;
		this.h_sgehalt = h_sgehalt;
		this.h_kgehalt = h_kgehalt;
		this.s_refque = s_refque;
		this.i_ebvnr = i_ebvnr;
		this.i_ebvbez = i_ebvbez;
		this.s_ebvart = s_ebvart;
		this.i_gdauer = i_gdauer;
		this.i_abgasvol = i_abgasvol;
		this.i_feuchte = i_feuchte;
		this.i_temp = i_temp;
		this.s_agrnr1 = s_agrnr1;
		this.s_agrnr2 = s_agrnr2;
		this.s_agrnr3 = s_agrnr3;
		this.i_tmenge = i_tmenge;
		this.i_heizwert = i_heizwert;
		this.i_sgehalt = i_sgehalt;
		this.i_kgehalt = i_kgehalt;
		this.c_geheim = c_geheim;
		this.t_geheimb = t_geheimb;
		this.i_aenddat = i_aenddat;
    
  }

  /**
   * Methode zur Initialisierung/Löschung aller Daten
   *
   */
  public void reset() {

	// Rücksetzen der Tab-Spaltendaten
	s_nr4bv = null;
	// reset nulls the same 28 fields that the full constructor fills. A new field has to be added
	// here, to the full constructor and to the field list, or reused objects keep old data in it.
	s_stoffnr = null;
	s_verwend = null;
	i_einsatz = null;
	s_nrbeart = null;
	s_nrbetyp = null;
	h_phase = null;
	h_heizwert = null;
	h_sgehalt = null;
	h_kgehalt = null;
	s_refque = null;
	i_ebvnr = null;
	i_ebvbez = null;
	s_ebvart = null;
	i_gdauer = null;
	i_abgasvol = null;
	i_feuchte = null;
	i_temp = null;
	s_agrnr1 = null;
	s_agrnr2 = null;
	s_agrnr3 = null;
	i_tmenge = null;
	i_heizwert = null;
	i_sgehalt = null;
	i_kgehalt = null;
	c_geheim = null;
	t_geheimb = null;
	i_aenddat = null;
	
  }

  /**
   * Klone die Informationen dieses Objects, so dass ein neues Objekt diese uebernehmen kann
   * @return Rueckgabeobject, welches die Daten dieses Objekters beinhaltet
   */
  public EBerechnungCalcObject cloning() throws CloneNotSupportedException {
    // The class implements Cloneable, so Object.clone does not throw here; the declared exception
    // only makes callers handle it. The copy shares every field reference, which is harmless for
    // the immutable types but leaves the original and the clone pointing at one i_aenddat Date.
    return (EBerechnungCalcObject)clone();
  }
  
    /**
   * Erzeugt den String für das Object
   *
   * @return feste Beschreibung des Objects
   */
  public String toString() {
    // The text is fixed and includes no field values, so logging this object never shows its
    // contents.
    return "Eintragsobject zur Verwaltung von Calc-Object-Daten";
  }
  
  /*(non-Javadoc)
   * @see de.renrorel.bube.commons.objectinterface.CheckInterface#checkRequired()
   */
  public boolean checkRequired() {
	  log.debug("Methodenbeginn");
	  // checked starts as true and nothing changes it, so an object whose fields are all null
	  // after reset still passes.
	  boolean checked = true;

	  // The concatenation runs before log.debug is called, so the message string is built even
	  // when debug output is switched off.
	  log.debug("Rückgabeparameter <- " + checked);
	  return checked;
  }
  

}
