package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Rows are ordered and matched through their R1323IdObject only. None of the BigDecimal or Short
 * values take part in compare or equals.
 */
public class R1323Object implements Comparator, Serializable, Cloneable {

  /**
   * Leave this unchanged while serialized rows must remain readable. A new value makes
   * deserialization fail.
   */
  private static final long serialVersionUID = -2656983291937152387L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R1323Object";

  /**
   * Null until set. compare dereferences it without checking.
   */
  private R1323IdObject id = null;

  private String stoffnr = null;

  private String stoffnam = null;

  private BigDecimal doc = null;

  private BigDecimal docf = null;

  /**
   * Short wrapper, so null is possible and is kept as is.
   */
  private Short danteil = null;

  private BigDecimal cgeh = null;

  private BigDecimal ffaktor = null;

  private BigDecimal kreak = null;

  private String bestim = null;

  private String bvcode = null;

  private String jahrbis = null;

  /**
   * Kept by reference, so changes to the supplied Date show up here.
   */
  private Date aenddat = null;

  /**
   * Konstruktor der Klasse.
   */
  public R1323Object() {
    super();
    // The initializers have already nulled every field, so the row starts without an id.
    reset();
  }

  // Zugriffsmethoden der Attribute

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>R1323IdObject </b>
   *         Beschreibung
   */
  public R1323IdObject getId() {
    return id;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getStoffnr() {
    return stoffnr;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getStoffnam() {
    return stoffnam;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>BigDecimal </b>
   *         Beschreibung
   */
  public BigDecimal getDoc() {
    return doc;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>BigDecimal </b>
   *         Beschreibung
   */
  public BigDecimal getDocf() {
    return docf;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>Short </b>
   *         Beschreibung
   */
  public Short getDanteil() {
    return danteil;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>BigDecimal </b>
   *         Beschreibung
   */
  public BigDecimal getCgeh() {
    return cgeh;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>BigDecimal </b>
   *         Beschreibung
   */
  public BigDecimal getFfaktor() {
    return ffaktor;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>BigDecimal </b>
   *         Beschreibung
   */
  public BigDecimal getKreak() {
    return kreak;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getBestim() {
    return bestim;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getBvcode() {
    return bvcode;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getJahrbis() {
    return jahrbis;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>Date </b>
   *         Beschreibung
   */
  public Date getAenddat() {
    return aenddat;
  }

  // Schreibemethoden der Attribute

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param id Beschreibung
   */
  public void setId(R1323IdObject id) {
    this.id = id;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param stoffnr Beschreibung
   */
  public void setStoffnr(String stoffnr) {
    this.stoffnr = stoffnr;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param stoffnam Beschreibung
   */
  public void setStoffnam(String stoffnam) {
    this.stoffnam = stoffnam;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param doc Beschreibung
   */
  public void setDoc(BigDecimal doc) {
    this.doc = doc;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param docf Beschreibung
   */
  public void setDocf(BigDecimal docf) {
    this.docf = docf;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param danteil Beschreibung
   */
  public void setDanteil(Short danteil) {
    this.danteil = danteil;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param cgeh Beschreibung
   */
  public void setCgeh(BigDecimal cgeh) {
    this.cgeh = cgeh;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param ffaktor Beschreibung
   */
  public void setFfaktor(BigDecimal ffaktor) {
    this.ffaktor = ffaktor;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param kreak Beschreibung
   */
  public void setKreak(BigDecimal kreak) {
    this.kreak = kreak;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param bestim Beschreibung
   */
  public void setBestim(String bestim) {
    this.bestim = bestim;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param bvcode Beschreibung
   */
  public void setBvcode(String bvcode) {
    this.bvcode = bvcode;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param jahrbis Beschreibung
   */
  public void setJahrbis(String jahrbis) {
    this.jahrbis = jahrbis;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param aenddat Beschreibung
   */
  public void setAenddat(Date aenddat) {
    this.aenddat = aenddat;
  }

  /**
   * Konstruktor der Klasse zur Initialisierung aller Felder der Object-Klasse.
   *
   * @param id Beschreibung
   * @param stoffnr Beschreibung
   * @param stoffnam Beschreibung
   * @param doc Beschreibung
   * @param docf Beschreibung
   * @param danteil Beschreibung
   * @param cgeh Beschreibung
   * @param ffaktor Beschreibung
   * @param kreak Beschreibung
   * @param bestim Beschreibung
   * @param bvcode Beschreibung
   * @param jahrbis Beschreibung
   * @param aenddat Beschreibung
   */
  public R1323Object(
    R1323IdObject id,
    String stoffnr,
    String stoffnam,
    BigDecimal doc,
    BigDecimal docf,
    Short danteil,
    BigDecimal cgeh,
    BigDecimal ffaktor,
    BigDecimal kreak,
    String bestim,
    String bvcode,
    String jahrbis,
    Date aenddat
  ) {
    // Every argument is stored as given, with no validation and no copying of the BigDecimal,
    // Short or Date objects.
    super();
    this.id = id;
    this.stoffnr = stoffnr;
    this.stoffnam = stoffnam;
    this.doc = doc;
    this.docf = docf;
    this.danteil = danteil;
    this.cgeh = cgeh;
    this.ffaktor = ffaktor;
    this.kreak = kreak;
    this.bestim = bestim;
    this.bvcode = bvcode;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  /**
   * Reset Methode, um alle Felder Objektbezogen auf null setzen.
   */
  public void reset() {
    // After this the id is null, so compare on this row throws NullPointerException.
    id = null;
    stoffnr = null;
    stoffnam = null;
    doc = null;
    docf = null;
    danteil = null;
    cgeh = null;
    ffaktor = null;
    kreak = null;
    bestim = null;
    bvcode = null;
    jahrbis = null;
    aenddat = null;
  }

  /**
   * Methode, um ein Clone dieses Object erstellen.
   *
   * @return R1323Object enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R1323Object cloning()
    throws CloneNotSupportedException {
    // No clone override and Cloneable is implemented, so the copy is shallow and shares the id
    // object, the Date and all number objects.
    return (R1323Object) this.clone();
  }

  /**
   * Methode, um Vergleichswerte dieses Object mit übergebenen Object zu
   * vergleichen.
   *
   * @param obj1 Object
   * @param obj2 Object
   * @return int Vergleichsergebnis
   */
  public int compare(Object obj1, Object obj2) {
    // Other types throw ClassCastException on the cast. A null first argument or a null id throws
    // NullPointerException. The effective ordering key is schl.
    return ((R1323Object) obj1).id.compare( ((R1323Object) obj1).id,
                                           ((R1323Object) obj2).id);
  }

  /**
   * Methode, um Vergleichswerte dieses Object mit übergebenen Object zu
   * vergleichen.
   *
   * @param obj Object
   * @return boolean Vergleichsergebnis
   */
  @Override
  public boolean equals(Object obj) {
    // Only the ids decide. null and other types give false.
    if (!(obj instanceof R1323Object)) return false;
    return Objects.equals(id, ((R1323Object) obj).id);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(id);
  }

  /**
   * Methode, um den String des Object dieses Objects zu ermitteln.
   *
   * @return String Objectbezeichnung
   */
  @Override
  public String toString() {
    StringBuffer s = new StringBuffer();

    s.append("Eintrags-Objekt zur Verwaltung aller Daten f\u00FCr die ");
    s.append("R1323");

    return s.toString();
  }
}
