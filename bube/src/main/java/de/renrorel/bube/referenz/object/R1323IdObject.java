package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Three-part key. compare looks only at schl, while equals needs schl, bland and jahrvon to match.
 */
public class R1323IdObject implements Comparator, Serializable, Cloneable {

  /**
   * Must stay unchanged for earlier serialized keys to deserialize.
   */
  private static final long serialVersionUID = -2920541846512339114L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R1323IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  /**
   * Konstruktor der Klasse.
   */
  public R1323IdObject() {
    super();
    // All parts begin null until they are set.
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
  public R1323IdObject(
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
   * @return R1323IdObject enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R1323IdObject cloning()
    throws CloneNotSupportedException {
    // The shallow copy from Object.clone is independent of the original, since the only fields are
    // immutable Strings.
    return (R1323IdObject) this.clone();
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
    // Only schl is passed to BasicFunktionBean.compareLowerCase, so bland and jahrvon never change
    // the ordering. Casts throw ClassCastException for other types.
    return BasicFunktionBean.compareLowerCase(((R1323IdObject) obj1).schl,
                                              ((R1323IdObject) obj2).schl);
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
    // The parts are compared in order, stopping at the first mismatch; a null part equals only a
    // null part. null and other types give false.
    if (!(obj instanceof R1323IdObject)) return false;
    return (Objects.equals(schl, ((R1323IdObject) obj).schl) &&
            Objects.equals(bland, ((R1323IdObject) obj).bland) &&
            Objects.equals(jahrvon, ((R1323IdObject) obj).jahrvon));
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
    // The same fixed label for every key, with no part values.
    StringBuffer s = new StringBuffer();

    s.append("Eintrags-Objekt zur Verwaltung aller Daten f\u00FCr die ");
    s.append("R1323Id");

    return s.toString();
  }
}
