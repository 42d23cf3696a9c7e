/*
 * Composite key of the strings schl, bland and jahrvon, used as the id of R2006Object. equals and
 * hashCode cover all three fields, while compare orders by schl only.
 */
package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

public class R2006IdObject implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = 939878165523454939L;

  public static final String CLASS_KEY = "R2006IdObject";

  private String schl = null;

  private String bland = null;

  private String jahrvon = null;

  public R2006IdObject() {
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
   * No checks: any of the three may be null, and compare then hands that null straight to
   * compareLowerCase.
   */
  public R2006IdObject(String schl, String bland, String jahrvon) {

    this.schl = schl;
    this.bland = bland;
    this.jahrvon = jahrvon;
  }

  public void reset() {
    this.schl = null;
    this.bland = null;
    this.jahrvon = null;
  }

  public R2006IdObject cloning() throws java.lang.CloneNotSupportedException {
    return (R2006IdObject) clone();
  }

  /**
   * Both arguments are cast to R2006IdObject; bland and jahrvon are left out, so compare and
   * equals can disagree on the same pair.
   */
  public int compare(Object obj1, Object obj2) {
    return BasicFunktionBean.compareLowerCase(((R2006IdObject) obj1).schl,
        ((R2006IdObject) obj2).schl);
  }

  /**
   * All three fields are matched case-sensitively; null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2006IdObject)) return false;
    return (Objects.equals(schl, ((R2006IdObject) obj).schl))
        && (Objects.equals(bland, ((R2006IdObject) obj).bland))
        && (Objects.equals(jahrvon, ((R2006IdObject) obj).jahrvon));
  }

  public int hashCode() {
    // Built from the same fields as equals, which keeps hashCode consistent with it; a fresh
    // instance from the no-argument constructor hashes to 29791, since each null adds 0 while the
    // running value, starting at 1, is multiplied by 31.
    return Objects.hash(schl, bland, jahrvon);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2006Id";
  }

}
