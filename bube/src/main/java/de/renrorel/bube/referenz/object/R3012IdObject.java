/*
 * Holds a three-part key of schl, bland and jahrvon as mutable strings and serves as the id of
 * R3012Object. equals and hashCode use all three parts, whereas compare orders by schl alone.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class R3012IdObject implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = -4125835131722348167L;

  public static final String CLASS_KEY = "R3012IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  public R3012IdObject() {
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

  public R3012IdObject(String schl, String bland, String jahrvon) {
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
   * Object.clone gives a shallow copy here and cannot throw because the class implements
   * Cloneable. The copied strings are immutable, so the copy is independent.
   */
  public R3012IdObject cloning() throws CloneNotSupportedException {
    return ((R3012IdObject) clone());
  }

  /**
   * Compares schl through BasicFunktionBean.compareLowerCase and nothing else. Two ids with equal
   * schl but different bland or jahrvon compare as 0 while equals returns false, and a wrong
   * argument type throws ClassCastException.
   */
  public int compare(Object obj1, Object obj2) {
    return BasicFunktionBean.compareLowerCase(((R3012IdObject) obj1).schl, ((R3012IdObject) obj2).schl);
  }

  /**
   * schl, bland and jahrvon must all match; null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R3012IdObject)) return false;
    return Objects.equals(schl, ((R3012IdObject) obj).schl) && Objects.equals(bland, ((R3012IdObject) obj).bland)
        && Objects.equals(jahrvon, ((R3012IdObject) obj).jahrvon);
  }

  /**
   * Hashes the three fields that equals checks, so changing any of them while the id is a hash key
   * makes lookups miss.
   */
  public int hashCode() {
    return Objects.hash(schl, bland, jahrvon);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R3012Id";
  } // end of toString

} // end of class R3012IdObject
