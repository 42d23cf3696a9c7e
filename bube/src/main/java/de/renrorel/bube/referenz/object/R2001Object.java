package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Rows are ordered and matched by the R2001IdObject alone. sortier, ktext, ltext and the rest play
 * no part in compare or equals.
 */
public class R2001Object implements Comparator, Serializable, Cloneable {

  /**
   * Keep this value fixed while serialized rows must deserialize. Another value makes reading them
   * fail.
   */
  private static final long serialVersionUID = 6344071072297162998L;

  /**
   * Object Name.
   */
  public static final String CLASS_KEY = "R2001Object";

  /**
   * Null until set. compare dereferences it.
   */
  private R2001IdObject id = null;

  private String sortier = null;

  private String ktext = null;

  private String ltext = null;

  private String jahrbis = null;

  private Date aenddat = null;

  /**
   * Konstruktor der Klasse.
   */
  public R2001Object() {
    super();
    // Fields are already null from their initializers, so the row begins without an id.
    reset();
  }

  // Zugriffsmethoden der Attribute

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>R2001IdObject </b>
   *         Beschreibung
   */
  public R2001IdObject getId() {
    return id;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getSortier() {
    return sortier;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getKtext() {
    return ktext;
  }

  /**
   * Zugriffsmethode für Attribute.
   *
   * @return Rückgabewert der Methode: <b>String </b>
   *         Beschreibung
   */
  public String getLtext() {
    return ltext;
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
  public void setId(R2001IdObject id) {
    this.id = id;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param sortier Beschreibung
   */
  public void setSortier(String sortier) {
    this.sortier = sortier;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param ktext Beschreibung
   */
  public void setKtext(String ktext) {
    this.ktext = ktext;
  }

  /**
   * Methode zum Setzen des Attributes .
   *
   * @param ltext Beschreibung
   */
  public void setLtext(String ltext) {
    this.ltext = ltext;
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
   * @param sortier Beschreibung
   * @param ktext Beschreibung
   * @param ltext Beschreibung
   * @param jahrbis Beschreibung
   * @param aenddat Beschreibung
   */
  public R2001Object(
    R2001IdObject id,
    String sortier,
    String ktext,
    String ltext,
    String jahrbis,
    Date aenddat
  ) {
    // Arguments are stored as given, without checks. The Date is kept by reference.
    super();
    this.id = id;
    this.sortier = sortier;
    this.ktext = ktext;
    this.ltext = ltext;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  /**
   * Reset Methode, um alle Felder Objektbezogen auf null setzen.
   */
  public void reset() {
    // Clears the id as well, so compare on this row throws NullPointerException
    // afterwards.
    id = null;
    sortier = null;
    ktext = null;
    ltext = null;
    jahrbis = null;
    aenddat = null;
  }

  /**
   * Methode, um ein Clone dieses Object erstellen.
   *
   * @return R2001Object enthält das geklonte Object
   * @exception CloneNotSupportedException CloneNotSupportedException
   */
  public R2001Object cloning()
    throws CloneNotSupportedException {
    // The class is Cloneable and does not override clone, so the copy is shallow and shares the id
    // object and Date.
    return (R2001Object) this.clone();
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
    // The cast throws ClassCastException for other types. A null first argument or a null id
    // throws NullPointerException. Ordering depends on the ids' schl only.
    return ((R2001Object) obj1).id.compare( ((R2001Object) obj1).id,
                                           ((R2001Object) obj2).id);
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
    if (!(obj instanceof R2001Object)) return false;
    return Objects.equals(id, ((R2001Object) obj).id);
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

    // Fixed label ending in R2001. It does not include the id, even though the id's own toString
    // prints its parts.
    s.append("Eintrags-Objekt zur Verwaltung aller Daten f\u00FCr die ");
    s.append("R2001");

    return s.toString();
  }
}
