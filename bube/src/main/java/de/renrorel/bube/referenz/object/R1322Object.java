package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Rows are ordered and matched by their R1322IdObject alone. The factor, unit and substance fields
 * never influence compare or equals.
 */
public class R1322Object implements Comparator, Serializable, Cloneable {

  /**
   * Keep this value fixed while serialized instances must stay readable. Changing it makes them
   * fail to deserialize.
   */
  private static final long serialVersionUID = 6733070657295345319L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R1322Object";

  /**
   * Null until set. compare dereferences it.
   */
  private R1322IdObject id = null;

  private String efspektr = null;

  private String stoffnr = null;

  private String stoffnam = null;

  /**
   * Held as given. Two rows with the same id are equal even if this value differs.
   */
  private BigDecimal efaktor = null;

  private String einheit = null;

  private Long ufaktor = null;

  private String aggrnr = null;

  private String bestim = null;

  private String bvcode = null;

  private String estoffnr = null;

  private String jahrbis = null;

  /**
   * Held by reference, so edits to the passed Date show up in this object.
   */
  private Date aenddat = null;

  /**
   * Konstruktor der Klasse.
   */
  public R1322Object() {
    super();
    // Fields are already null from their initializers, so the row starts without an id.
    reset();
  }

  // Zugriffsmethoden der Attribute

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>R1322IdObject </b>
   *         Beschreibung
   */
  public R1322IdObject getId() {
    return id;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getEfspektr() {
    return efspektr;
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
  public BigDecimal getEfaktor() {
    return efaktor;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getEinheit() {
    return einheit;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>Long </b>
   *         Beschreibung
   */
  public Long getUfaktor() {
    return ufaktor;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getAggrnr() {
    return aggrnr;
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
  public String getEstoffnr() {
    return estoffnr;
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
  public void setId(R1322IdObject id) {
    this.id = id;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param efspektr Beschreibung
   */
  public void setEfspektr(String efspektr) {
    this.efspektr = efspektr;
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
   * @param efaktor Beschreibung
   */
  public void setEfaktor(BigDecimal efaktor) {
    this.efaktor = efaktor;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param einheit Beschreibung
   */
  public void setEinheit(String einheit) {
    this.einheit = einheit;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param ufaktor Beschreibung
   */
  public void setUfaktor(Long ufaktor) {
    this.ufaktor = ufaktor;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param aggrnr Beschreibung
   */
  public void setAggrnr(String aggrnr) {
    this.aggrnr = aggrnr;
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
   * @param estoffnr Beschreibung
   */
  public void setEstoffnr(String estoffnr) {
    this.estoffnr = estoffnr;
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
   * @param efspektr Beschreibung
   * @param stoffnr Beschreibung
   * @param stoffnam Beschreibung
   * @param efaktor Beschreibung
   * @param einheit Beschreibung
   * @param ufaktor Beschreibung
   * @param aggrnr Beschreibung
   * @param bestim Beschreibung
   * @param bvcode Beschreibung
   * @param estoffnr Beschreibung
   * @param jahrbis Beschreibung
   * @param aenddat Beschreibung
   */
  public R1322Object(
    R1322IdObject id,
    String efspektr,
    String stoffnr,
    String stoffnam,
    BigDecimal efaktor,
    String einheit,
    Long ufaktor,
    String aggrnr,
    String bestim,
    String bvcode,
    String estoffnr,
    String jahrbis,
    Date aenddat
  ) {
    // Stores every argument as given, without null checks or copies, including the BigDecimal,
    // Long and Date references.
    super();
    this.id = id;
    this.efspektr = efspektr;
    this.stoffnr = stoffnr;
    this.stoffnam = stoffnam;
    this.efaktor = efaktor;
    this.einheit = einheit;
    this.ufaktor = ufaktor;
    this.aggrnr = aggrnr;
    this.bestim = bestim;
    this.bvcode = bvcode;
    this.estoffnr = estoffnr;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  /**
   * Reset Methode, um alle Felder Objektbezogen auf null setzen.
   */
  public void reset() {
    // Also drops the id, so compare on this row throws NullPointerException afterwards.
    id = null;
    efspektr = null;
    stoffnr = null;
    stoffnam = null;
    efaktor = null;
    einheit = null;
    ufaktor = null;
    aggrnr = null;
    bestim = null;
    bvcode = null;
    estoffnr = null;
    jahrbis = null;
    aenddat = null;
  }

  /**
   * Methode, um ein Clone dieses Object erstellen.
   *
   * @return R1322Object enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R1322Object cloning()
    throws CloneNotSupportedException {
    // Object.clone gives a shallow copy because clone is not overridden and the class is
    // Cloneable. The clone shares the id object and Date instance with the original.
    return (R1322Object) this.clone();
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
    // The cast makes other types throw ClassCastException. A null first argument or a null id on
    // either row throws NullPointerException. Ordering ends up depending on schl only.
    return ((R1322Object) obj1).id.compare( ((R1322Object) obj1).id,
                                           ((R1322Object) obj2).id);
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
    // Only the ids are compared. null and other types give false.
    if (!(obj instanceof R1322Object)) return false;
    return Objects.equals(id, ((R1322Object) obj).id);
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
    s.append("R1322");

    return s.toString();
  }
}
