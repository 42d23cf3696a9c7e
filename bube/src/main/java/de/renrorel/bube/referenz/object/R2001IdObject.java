package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Three-part key. compare uses schl only, while equals requires all three parts to match.
 */
public class R2001IdObject implements Comparator, Serializable, Cloneable {

  /**
   * Keep this value fixed so that earlier serialized keys stay readable.
   */
  private static final long serialVersionUID = 4054196357538755992L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R2001IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  /**
   * Konstruktor der Klasse.
   */
  public R2001IdObject() {
    super();
    // Parts start null, and toString prints them as null.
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
  public R2001IdObject(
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
   * @return R2001IdObject enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R2001IdObject cloning()
    throws CloneNotSupportedException {
    // Object.clone copies the three String references, so the clone can be changed without
    // affecting the original.
    return (R2001IdObject) this.clone();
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
    // Only schl reaches BasicFunktionBean.compareLowerCase, so keys that differ only in bland or
    // jahrvon get the same result.
    return BasicFunktionBean.compareLowerCase(((R2001IdObject) obj1).schl,
                                              ((R2001IdObject) obj2).schl);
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
    // Parts are compared in order and the check stops at the first mismatch. A null part equals
    // only a null part; null and other types give false.
    if (!(obj instanceof R2001IdObject)) return false;
    return (Objects.equals(schl, ((R2001IdObject) obj).schl) &&
            Objects.equals(bland, ((R2001IdObject) obj).bland) &&
            Objects.equals(jahrvon, ((R2001IdObject) obj).jahrvon));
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

    // This key prints its parts. For example, schl "x", bland "y" and jahrvon "z" give "(schl=x;
    // bland=y; jahrvon=z)", and a null part prints as null.
    s.append("(schl=");
    s.append(schl);
    s.append("; bland=");
    s.append(bland);
    s.append("; jahrvon=");
    s.append(jahrvon);
    s.append(")");

    return s.toString();
  }
}
