/*
 * Holds one record keyed by an R2004IdObject, with sortier, ktext, ltext, jahrbis and an aenddat
 * date behind plain getters and setters. equals and hashCode look only at the id, which matches
 * schl, bland and jahrvon, whereas compare passes to the id's compare, which reads schl alone.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class R2004Object implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = 7716723182307900769L;

  public static final String CLASS_KEY = "R2004Object";

  private R2004IdObject id = null;

  private String sortier = null;

  private String ktext = null;

  private String ltext = null;

  private String jahrbis = null;

  private Date aenddat = null;

  /**
   * All fields start null, including id, which compare dereferences.
   */
  public R2004Object() {
    super();
    this.reset();
  }

  public R2004IdObject getId() {
    return this.id;
  }

  public String getSortier() {
    return this.sortier;
  }

  public String getKtext() {
    return this.ktext;
  }

  public String getLtext() {
    return this.ltext;
  }

  public String getJahrbis() {
    return this.jahrbis;
  }

  public Date getAenddat() {
    return this.aenddat;
  }

  public void setId(R2004IdObject id) {
    this.id = id;
  }

  public void setSortier(String sortier) {
    this.sortier = sortier;
  }

  public void setKtext(String ktext) {
    this.ktext = ktext;
  }

  public void setLtext(String ltext) {
    this.ltext = ltext;
  }

  public void setJahrbis(String jahrbis) {
    this.jahrbis = jahrbis;
  }

  public void setAenddat(Date aenddat) {
    this.aenddat = aenddat;
  }

  /**
   * Keeps the argument references, so the id and the Date are shared with the caller; changing the
   * caller's R2004IdObject afterwards changes this object's hash code too.
   */
  public R2004Object(R2004IdObject id, String sortier, String ktext,
      String ltext, String jahrbis, Date aenddat) {

    this.id = id;
    this.sortier = sortier;
    this.ktext = ktext;
    this.ltext = ltext;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  public void reset() {
    this.id = null;
    this.sortier = null;
    this.ktext = null;
    this.ltext = null;
    this.jahrbis = null;
    this.aenddat = null;
  }

  /**
   * Shallow: the clone holds the same R2004IdObject, so calling setSchl on one changes the id of
   * both.
   */
  public R2004Object cloning() throws java.lang.CloneNotSupportedException {
    return (R2004Object) this.clone();
  }

  /**
   * Example: two ids with the same schl but different bland make the objects unequal under equals,
   * yet compare forwards only the two schl values to compareLowerCase.
   */
  public int compare(Object obj1, Object obj2) {
    return ((R2004Object) obj1).id.compare(((R2004Object) obj1).id,
        ((R2004Object) obj2).id);
  }

  /**
   * Null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2004Object)) return false;
    return (Objects.equals(this.id, ((R2004Object) obj).id));
  }

  public int hashCode() {
    return Objects.hashCode(this.id);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2004";
  }

}
