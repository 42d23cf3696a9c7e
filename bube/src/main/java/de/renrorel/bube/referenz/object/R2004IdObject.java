/*
 * Composite key made of three strings, schl, bland and jahrvon, that serves as the id of
 * R2004Object. Equality and hashing use all three fields, while ordering looks only at schl
 * through BasicFunktionBean.compareLowerCase.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class R2004IdObject implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = 5656651738807061088L;

  public static final String CLASS_KEY = "R2004IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  public R2004IdObject() {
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

  /**
   * Takes the three parts in the order schl, bland, jahrvon; null is accepted for any of them.
   */
  public R2004IdObject(String schl, String bland, String jahrvon) {

    this.schl = schl;
    this.bland = bland;
    this.jahrvon = jahrvon;
  }

  public void reset() {
    this.schl = null;
    this.bland = null;
    this.jahrvon = null;
  }

  public R2004IdObject cloning() throws java.lang.CloneNotSupportedException {
    return (R2004IdObject) clone();
  }

  /**
   * Since bland and jahrvon never reach compareLowerCase, keys that differ only there are unequal
   * by equals yet get whatever compareLowerCase gives for their schl values, and a sorted set or
   * map decides duplicates by that result.
   */
  public int compare(Object obj1, Object obj2) {
    return BasicFunktionBean.compareLowerCase(((R2004IdObject) obj1).schl,
        ((R2004IdObject) obj2).schl);
  }

  /**
   * Case-sensitive match on all three fields; null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2004IdObject)) return false;
    return (Objects.equals(this.schl, ((R2004IdObject) obj).schl))
        && (Objects.equals(this.bland, ((R2004IdObject) obj).bland))
        && (Objects.equals(this.jahrvon, ((R2004IdObject) obj).jahrvon));
  }

  public int hashCode() {
    // Uses the same three fields as equals, so equal keys hash alike; with all three null, the
    // running value goes 1, 31, 961, 29791.
    return Objects.hash(this.schl, this.bland, this.jahrvon);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2004Id";
  }

}
