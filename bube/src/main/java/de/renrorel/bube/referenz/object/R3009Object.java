/*
 * Holds one entry made of an R3009IdObject key plus the strings sortier, ktext, ltext and jahrbis
 * and the Date aenddat. Equality, hashing and ordering all go through the id: equals and hashCode
 * delegate to it, and compare uses the id's schl-only ordering.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class R3009Object implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = -7157403532373549471L;

  public static final String CLASS_KEY = "R3009Object";

  private R3009IdObject id = null;

  private String sortier = null;

  private String ktext = null;

  private String ltext = null;

  private String jahrbis = null;

  private Date aenddat = null;

  public R3009Object() {
    reset();
  }

  public R3009IdObject getId() {
    return id;
  }

  public String getSortier() {
    return sortier;
  }

  public String getKtext() {
    return ktext;
  }

  public String getLtext() {
    return ltext;
  }

  public String getJahrbis() {
    return jahrbis;
  }

  public Date getAenddat() {
    return aenddat;
  }

  public void setId(R3009IdObject id) {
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
   * Stores the given references as they are. The Date is not copied, so later changes to the
   * caller's Date show through getAenddat.
   */
  public R3009Object(R3009IdObject id, String sortier, String ktext, String ltext, String jahrbis, Date aenddat) {
    this.id = id;
    this.sortier = sortier;
    this.ktext = ktext;
    this.ltext = ltext;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  public void reset() {
    id = null;
    sortier = null;
    ktext = null;
    ltext = null;
    jahrbis = null;
    aenddat = null;
  }

  /**
   * Makes a shallow copy, so the clone shares the same R3009IdObject and Date. Calling setSchl on
   * the clone's id, or setTime on its aenddat, also changes the original.
   */
  public R3009Object cloning() throws CloneNotSupportedException {
    return ((R3009Object) clone());
  }

  /**
   * Calls compare on obj1's id, which ignores its receiver, so the result is the schl comparison
   * of the two ids.
   */
  public int compare(Object obj1, Object obj2) {
    return ((R3009Object) obj1).id.compare(((R3009Object) obj1).id, ((R3009Object) obj2).id);
  }

  /**
   * Identity is the id alone; sortier, ktext, ltext, jahrbis and aenddat are ignored. null and
   * other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R3009Object)) return false;
    return Objects.equals(id, ((R3009Object) obj).id);
  }

  /**
   * Objects.hashCode gives 0 for a null id, which fits equals, where two entries with null ids are
   * equal.
   */
  public int hashCode() {
    return Objects.hashCode(id);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R3009";
  } // end of toString

} // end of class R3009Object
