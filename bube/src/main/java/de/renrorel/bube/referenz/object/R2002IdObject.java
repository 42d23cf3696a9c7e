package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Three-part key. compare considers schl alone, while equals requires schl, bland and jahrvon to
 * match.
 */
public class R2002IdObject implements Comparator, Serializable, Cloneable {

  /**
   * Keep this value unchanged for earlier serialized keys to deserialize.
   */
  private static final long serialVersionUID = -3727704494817273928L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R2002IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  /**
   * Konstruktor der Klasse.
   */
  public R2002IdObject() {
    super();
    // All parts start null until they are set.
    reset();
  }

  // Zugriffsmethoden der Attribute

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getSchl() {
    return schl;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getBland() {
    return bland;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getJahrvon() {
    return jahrvon;
  }

  // Schreibemethoden der Attribute

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param schl Beschreibung
   */
  public void setSchl(String schl) {
    this.schl = schl;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param bland Beschreibung
   */
  public void setBland(String bland) {
    this.bland = bland;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param jahrvon Beschreibung
   */
  public void setJahrvon(String jahrvon) {
    this.jahrvon = jahrvon;
  }

  /**
   * Konstruktor der Klasse zur Initialisierung aller Felder der Object-Klasse.
   *
   * @param schl Beschreibung
   * @param bland Beschreibung
   * @param jahrvon Beschreibung
   */
  public R2002IdObject(
    String schl,
    String bland,
    String jahrvon
  ) {
    super();
    this.schl = schl;
    this.bland = bland;
    this.jahrvon = jahrvon;
  }

  /**
   * Reset Methode, um alle Felder Objektbezogen auf null setzen.
   */
  public void reset() {
    schl = null;
    bland = null;
    jahrvon = null;
  }

  /**
   * Methode, um ein Clone dieses Object erstellen.
   *
   * @return R2002IdObject enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R2002IdObject cloning()
    throws CloneNotSupportedException {
    // The shallow copy from Object.clone only holds immutable Strings, so it is independent of the
    // original.
    return (R2002IdObject) this.clone();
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
    // Only schl is handed to BasicFunktionBean.compareLowerCase, so bland and jahrvon never affect
    // the order. Other types throw ClassCastException.
    return BasicFunktionBean.compareLowerCase(((R2002IdObject) obj1).schl,
                                              ((R2002IdObject) obj2).schl);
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
    // The check stops at the first mismatching part. A null part equals only a null part; null
    // and other types give false.
    if (!(obj instanceof R2002IdObject)) return false;
    return (Objects.equals(schl, ((R2002IdObject) obj).schl) &&
            Objects.equals(bland, ((R2002IdObject) obj).bland) &&
            Objects.equals(jahrvon, ((R2002IdObject) obj).jahrvon));
  }

  @Override
  public int hashCode() {
    return Objects.hash(schl, bland, jahrvon);
  }

  /**
   * Methode, um den String des Object dieses Objects zu ermitteln.
   *
   * @return String Objectbezeichnung
   */
  @Override
  public String toString() {
    StringBuffer s = new StringBuffer();

    // The same fixed label for every key, without the part values.
    s.append("Eintrags-Objekt zur Verwaltung aller Daten f\u00FCr die ");
    s.append("R2002Id");

    return s.toString();
  }
}
