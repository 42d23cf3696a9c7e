/*
 * Holds a three-part key of schl, bland and jahrvon as mutable strings. equals and hashCode use
 * all three parts, while compare orders by schl alone.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class R4001IdObject implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = 854799532404017944L;

  public static final String CLASS_KEY = "R4001IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  public R4001IdObject() {
    reset();
  }

  public String getSchl() {
    return schl;
  }

  public String getBland() {
    return bland;
  }

  public String getJahrvon() {
    return jahrvon;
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

  public R4001IdObject(String schl, String bland, String jahrvon) {
    this.schl = schl;
    this.bland = bland;
    this.jahrvon = jahrvon;
  }

  public void reset() {
    schl = null;
    bland = null;
    jahrvon = null;
  }

  /**
   * Object.clone returns a shallow copy and does not throw because the class is Cloneable. Only
   * immutable strings are shared between copy and original.
   */
  public R4001IdObject cloning() throws CloneNotSupportedException {
    return ((R4001IdObject) clone());
  }

  public int compare(Object obj1, Object obj2) {
    // Only schl is compared, through BasicFunktionBean.compareLowerCase, so ids that differ solely
    // in bland or jahrvon compare as 0 though equals is false. Non-R4001IdObject arguments throw
    // ClassCastException.
    return BasicFunktionBean.compareLowerCase(((R4001IdObject) obj1).schl, ((R4001IdObject) obj2).schl);
  }

  /**
   * schl, bland and jahrvon must all match; null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R4001IdObject)) return false;
    return Objects.equals(schl, ((R4001IdObject) obj).schl) && Objects.equals(bland, ((R4001IdObject) obj).bland)
        && Objects.equals(jahrvon, ((R4001IdObject) obj).jahrvon);
  }

  /**
   * Uses the same fields as equals, so changing any of them while the id is stored as a hash key
   * makes the entry unfindable.
   */
  public int hashCode() {
    return Objects.hash(schl, bland, jahrvon);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R4001Id";
  } // end of toString

} // end of class R4001IdObject
