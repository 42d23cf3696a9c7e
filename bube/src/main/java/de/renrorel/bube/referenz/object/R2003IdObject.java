/*
 * Holds a mutable three-part String key whose equals and hashCode use schl, bland and jahrvon,
 * while compare uses schl only. Hash-based and sorted collections therefore group the same ids
 * differently. Because setters can change the fields, an id changed after it was put into a
 * HashSet or used as a HashMap key no longer hashes to its stored bucket.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Composite key of schl, bland and jahrvon.
 */
public class R2003IdObject implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = -1828882067970324576L;

  /**
   * Public constant equal to the simple class name; nothing in this class reads it.
   */
  public static final String CLASS_KEY = "R2003IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  public R2003IdObject() {
    super();
    // reset sets the same all-null state that the field initializers already give.
    reset();
  }

  public String getSchl() {
    return this.schl;
  }

  public String getBland() {
    return this.bland;
  }

  public String getJahrvon() {
    return this.jahrvon;
  }

  public void setSchl(String schl) {
    this.schl = schl;
  }

  public void setBland(String bland) {
    this.bland = bland;
  }

  public void setJahrvon(String jahrvon) {
    this.jahrvon = jahrvon;
  }

  public R2003IdObject(String schl, String bland, String jahrvon) {

    this.schl = schl;
    this.bland = bland;
    this.jahrvon = jahrvon;
  }

  public void reset() {
    this.schl = null;
    this.bland = null;
    this.jahrvon = null;
  }

  public R2003IdObject cloning() throws java.lang.CloneNotSupportedException {
    // The class implements Cloneable, so Object.clone succeeds here; the copy shares the three
    // String instances, which cannot change.
    return (R2003IdObject) clone();
  }

  /**
   * Orders by schl alone via BasicFunktionBean.compareLowerCase; ids that differ only in bland or
   * jahrvon compare as 0 although equals says they differ.
   */
  public int compare(Object obj1, Object obj2) {
    // Any argument of another type raises ClassCastException, and a null argument raises
    // NullPointerException when its schl is read.
    return BasicFunktionBean.compareLowerCase(((R2003IdObject) obj1).schl,
        ((R2003IdObject) obj2).schl);
  }

  /**
   * Case-sensitive on all three fields; null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2003IdObject)) return false;
    return (Objects.equals(schl, ((R2003IdObject) obj).schl))
        && (Objects.equals(bland, ((R2003IdObject) obj).bland))
        && (Objects.equals(jahrvon, ((R2003IdObject) obj).jahrvon));
  }

  public int hashCode() {
    // Hashes the same three fields that equals checks, so equal ids, including two all-null ones,
    // get equal hash codes.
    return Objects.hash(schl, bland, jahrvon);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2003Id";
  }

}
