/*
 * Defines a three-part String key in which equals and hashCode use all of schl, bland and jahrvon,
 * and the Comparator method looks at schl only. Setters mutate the key in place, and cloning
 * returns a shallow copy. An id should not be changed while it serves as a key in a hash-based
 * collection, because its hash code would change with it.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Composite key of schl, bland and jahrvon.
 */
public class R2007IdObject implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = -8497554655081883319L;

  /**
   * Public constant holding the simple class name; the class itself never reads it.
   */
  public static final String CLASS_KEY = "R2007IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  /**
   * Fields start null until all three are set.
   */
  public R2007IdObject() {
    super();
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

  public R2007IdObject(String schl, String bland, String jahrvon) {

    this.schl = schl;
    this.bland = bland;
    this.jahrvon = jahrvon;
  }

  public void reset() {
    this.schl = null;
    this.bland = null;
    this.jahrvon = null;
  }

  public R2007IdObject cloning() throws java.lang.CloneNotSupportedException {
    // Cloneable is implemented, so the CloneNotSupportedException is not raised by Object.clone
    // for this class; the copy shares the same String instances.
    return (R2007IdObject) clone();
  }

  /**
   * Compares schl alone through BasicFunktionBean.compareLowerCase; ids differing only in bland or
   * jahrvon yield 0 though equals is false.
   */
  public int compare(Object obj1, Object obj2) {
    // Both arguments are cast, so another type raises ClassCastException, and a null argument
    // raises NullPointerException when schl is read.
    return BasicFunktionBean.compareLowerCase(((R2007IdObject) obj1).schl,
        ((R2007IdObject) obj2).schl);
  }

  /**
   * All three fields must match exactly, case included.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2007IdObject)) return false;
    // Objects.equals lets null fields match, so two ids built with the no-argument constructor are
    // equal and share a hash code.
    return (Objects.equals(schl, ((R2007IdObject) obj).schl))
        && (Objects.equals(bland, ((R2007IdObject) obj).bland))
        && (Objects.equals(jahrvon, ((R2007IdObject) obj).jahrvon));
  }

  public int hashCode() {
    return Objects.hash(schl, bland, jahrvon);
  }

  public String toString() {
    // The text is fixed and includes no field values.
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2007Id";
  }

}
