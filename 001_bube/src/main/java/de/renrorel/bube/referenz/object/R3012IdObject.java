package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;

public class R3012IdObject implements Comparator, Serializable, Cloneable {

  /**
   * Changing this value stops previously serialized instances from deserializing.
   */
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

  public R3012IdObject cloning() throws CloneNotSupportedException {
    return ((R3012IdObject) clone());
  }

  /**
   * The order depends on schl alone. bland and jahrvon are never read here, while equals uses all
   * three fields.
   */
  public int compare(Object obj1, Object obj2) {
    return BasicFunktionBean.compareLowerCase(((R3012IdObject) obj1).schl, ((R3012IdObject) obj2).schl);
  }

  /**
   * This object's schl must be non-null, and so must bland and jahrvon once the earlier fields
   * match. obj must be a non-null R3012IdObject, or the call throws.
   */
  public boolean equals(Object obj) {
    return schl.equals(((R3012IdObject) obj).schl) && bland.equals(((R3012IdObject) obj).bland)
        && jahrvon.equals(((R3012IdObject) obj).jahrvon);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R3012Id";
  } // end of toString

} // end of class R3012IdObject
