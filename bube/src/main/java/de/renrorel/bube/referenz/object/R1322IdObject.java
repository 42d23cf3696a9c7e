package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Key made of three parts. Ordering uses schl only, while equals requires schl, bland and jahrvon
 * all to match.
 */
public class R1322IdObject implements Comparator, Serializable, Cloneable {

  /**
   * Keep this value fixed so that earlier serialized keys still deserialize.
   */
  private static final long serialVersionUID = -2547194980175647109L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R1322IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  /**
   * Konstruktor der Klasse.
   */
  public R1322IdObject() {
    super();
    // All three parts start null.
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
  public R1322IdObject(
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
   * @return R1322IdObject enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R1322IdObject cloning()
    throws CloneNotSupportedException {
    // Object.clone copies the three String references. Strings are immutable, so setting a part on
    // the clone leaves the original unchanged.
    return (R1322IdObject) this.clone();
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
    // Only schl reaches BasicFunktionBean.compareLowerCase. Two keys with the same schl get the
    // same result whatever their bland and jahrvon. Any other type throws ClassCastException.
    return BasicFunktionBean.compareLowerCase(((R1322IdObject) obj1).schl,
                                              ((R1322IdObject) obj2).schl);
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
    // Parts are checked in order, stopping at the first mismatch; a null part equals only a null
    // part. null and other types give false.
    if (!(obj instanceof R1322IdObject)) return false;
    return (Objects.equals(schl, ((R1322IdObject) obj).schl) &&
            Objects.equals(bland, ((R1322IdObject) obj).bland) &&
            Objects.equals(jahrvon, ((R1322IdObject) obj).jahrvon));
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
    // Fixed label without the key values, the same for every instance.
    StringBuffer s = new StringBuffer();

    s.append("Eintrags-Objekt zur Verwaltung aller Daten f\u00FCr die ");
    s.append("R1322Id");

    return s.toString();
  }
}
