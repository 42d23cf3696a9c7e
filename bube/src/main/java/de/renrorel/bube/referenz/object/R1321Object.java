package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Rows are sorted and matched by their id alone. compare hands off to the id's compare and equals
 * to the id's equals, so no other field affects ordering or equality. Comparator is used raw, so
 * compare receives plain Objects and casts them.
 */
public class R1321Object implements Comparator, Serializable, Cloneable {

  /**
   * Keep this value fixed for as long as earlier serialized instances must stay readable. Another
   * value makes deserializing them fail with InvalidClassException.
   */
  private static final long serialVersionUID = 6558740599990931889L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R1321Object";

  /**
   * Stays null until set. compare dereferences it, so an object needs an id before it
   * can be compared.
   */
  private R1321IdObject id = null;

  private String nrprtr = null;

  private String eingabes = null;

  private String medium = null;

  private String nrverfah = null;

  private String bverfah = null;

  private String reftabbt = null;

  private String refstoff = null;

  private String stoffnam = null;

  private String reftabe = null;

  private String refspekt = null;

  private String jahrbis = null;

  /**
   * Stored by reference as handed in, so later changes to that Date object show up here.
   */
  private Date aenddat = null;

  /**
   * Konstruktor der Klasse.
   */
  public R1321Object() {
    super();
    // Every field is already null from its initializer, so a new object starts empty and has no
    // id.
    reset();
  }

  // Zugriffsmethoden der Attribute

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>R1321IdObject </b>
   *         Beschreibung
   */
  public R1321IdObject getId() {
    return id;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getNrprtr() {
    return nrprtr;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getEingabes() {
    return eingabes;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getMedium() {
    return medium;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getNrverfah() {
    return nrverfah;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getBverfah() {
    return bverfah;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getReftabbt() {
    return reftabbt;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getRefstoff() {
    return refstoff;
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
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getReftabe() {
    return reftabe;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getRefspekt() {
    return refspekt;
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
  public void setId(R1321IdObject id) {
    this.id = id;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param nrprtr Beschreibung
   */
  public void setNrprtr(String nrprtr) {
    this.nrprtr = nrprtr;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param eingabes Beschreibung
   */
  public void setEingabes(String eingabes) {
    this.eingabes = eingabes;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param medium Beschreibung
   */
  public void setMedium(String medium) {
    this.medium = medium;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param nrverfah Beschreibung
   */
  public void setNrverfah(String nrverfah) {
    this.nrverfah = nrverfah;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param bverfah Beschreibung
   */
  public void setBverfah(String bverfah) {
    this.bverfah = bverfah;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param reftabbt Beschreibung
   */
  public void setReftabbt(String reftabbt) {
    this.reftabbt = reftabbt;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param refstoff Beschreibung
   */
  public void setRefstoff(String refstoff) {
    this.refstoff = refstoff;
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
   * @param reftabe Beschreibung
   */
  public void setReftabe(String reftabe) {
    this.reftabe = reftabe;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param refspekt Beschreibung
   */
  public void setRefspekt(String refspekt) {
    this.refspekt = refspekt;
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
   * @param nrprtr Beschreibung
   * @param eingabes Beschreibung
   * @param medium Beschreibung
   * @param nrverfah Beschreibung
   * @param bverfah Beschreibung
   * @param reftabbt Beschreibung
   * @param refstoff Beschreibung
   * @param stoffnam Beschreibung
   * @param reftabe Beschreibung
   * @param refspekt Beschreibung
   * @param jahrbis Beschreibung
   * @param aenddat Beschreibung
   */
  public R1321Object(
    R1321IdObject id,
    String nrprtr,
    String eingabes,
    String medium,
    String nrverfah,
    String bverfah,
    String reftabbt,
    String refstoff,
    String stoffnam,
    String reftabe,
    String refspekt,
    String jahrbis,
    Date aenddat
  ) {
    // Arguments are stored as given, with no null checks and no copies. A null id gives an object
    // that compare cannot handle.
    super();
    this.id = id;
    this.nrprtr = nrprtr;
    this.eingabes = eingabes;
    this.medium = medium;
    this.nrverfah = nrverfah;
    this.bverfah = bverfah;
    this.reftabbt = reftabbt;
    this.refstoff = refstoff;
    this.stoffnam = stoffnam;
    this.reftabe = reftabe;
    this.refspekt = refspekt;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  /**
   * Reset Methode, um alle Felder Objektbezogen auf null setzen.
   */
  public void reset() {
    // This also clears the id, after which compare on this object throws
    // NullPointerException.
    id = null;
    nrprtr = null;
    eingabes = null;
    medium = null;
    nrverfah = null;
    bverfah = null;
    reftabbt = null;
    refstoff = null;
    stoffnam = null;
    reftabe = null;
    refspekt = null;
    jahrbis = null;
    aenddat = null;
  }

  /**
   * Methode, um ein Clone dieses Object erstellen.
   *
   * @return R1321Object enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R1321Object cloning()
    throws CloneNotSupportedException {
    // The class implements Cloneable and does not override clone, so Object.clone makes a shallow
    // copy that shares the same id object and Date instance. The declared
    // CloneNotSupportedException is therefore not thrown.
    return (R1321Object) this.clone();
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
    // Both arguments are cast, so any other type gives ClassCastException. A null first argument
    // or a null id on it gives NullPointerException. The first argument's id serves as the
    // comparator for both ids.
    return ((R1321Object) obj1).id.compare( ((R1321Object) obj1).id,
                                           ((R1321Object) obj2).id);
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
    if (!(obj instanceof R1321Object)) return false;
    return Objects.equals(id, ((R1321Object) obj).id);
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
    s.append("R1321");

    return s.toString();
  }
}
