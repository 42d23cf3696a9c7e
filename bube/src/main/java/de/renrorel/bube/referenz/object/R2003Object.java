/*
 * Holds one record keyed by an R2003IdObject, carrying the strings sortier, ktext, ltext, aggrnr,
 * refstfgr and jahrbis plus an aenddat date, all reached through getters and setters. Only the id
 * counts for identity and order: equals and hashCode read it alone, and compare delegates to the
 * id's own compare. The other fields can therefore change without moving an object in a hash set
 * or a sorted list.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class R2003Object implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = 799422260281834095L;

  public static final String CLASS_KEY = "R2003Object";

  /**
   * Changing id on an object already stored in a HashSet, or used as a HashMap key, can change its
   * hashCode and leave it unreachable there.
   */
  private R2003IdObject id = null;

  private String sortier = null;

  private String ktext = null;

  private String ltext = null;

  private String aggrnr = null;

  private String refstfgr = null;

  private String jahrbis = null;

  private Date aenddat = null;

  /**
   * reset leaves every field null, so id must be set before compare is used.
   */
  public R2003Object() {
    super();
    this.reset();
  }

  public R2003IdObject getId() {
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

  public String getAggrnr() {
    return this.aggrnr;
  }

  public String getRefstfgr() {
    return this.refstfgr;
  }

  public String getJahrbis() {
    return this.jahrbis;
  }

  public Date getAenddat() {
    return this.aenddat;
  }

  public void setId(R2003IdObject id) {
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

  public void setAggrnr(String aggrnr) {
    this.aggrnr = aggrnr;
  }

  public void setRefstfgr(String refstfgr) {
    this.refstfgr = refstfgr;
  }

  public void setJahrbis(String jahrbis) {
    this.jahrbis = jahrbis;
  }

  public void setAenddat(Date aenddat) {
    this.aenddat = aenddat;
  }

  /**
   * Assigns each argument directly, without copies, so aenddat stays the caller's Date instance.
   */
  public R2003Object(R2003IdObject id, String sortier, String ktext,
      String ltext, String aggrnr, String refstfgr, String jahrbis,
      Date aenddat) {

    this.id = id;
    this.sortier = sortier;
    this.ktext = ktext;
    this.ltext = ltext;
    this.aggrnr = aggrnr;
    this.refstfgr = refstfgr;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  public void reset() {
    this.id = null;
    this.sortier = null;
    this.ktext = null;
    this.ltext = null;
    this.aggrnr = null;
    this.refstfgr = null;
    this.jahrbis = null;
    this.aenddat = null;
  }

  /**
   * Shallow copy via Object.clone: the clone and the original point to one id object and one Date,
   * so mutating either through a getter affects both.
   */
  public R2003Object cloning() throws java.lang.CloneNotSupportedException {
    return (R2003Object) this.clone();
  }

  public int compare(Object obj1, Object obj2) {
    // The id of obj1 serves as the comparator, and obj2's id is passed along unchecked.
    return ((R2003Object) obj1).id.compare(((R2003Object) obj1).id,
        ((R2003Object) obj2).id);
  }

  /**
   * Null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2003Object)) return false;
    // Ids are matched with Objects.equals, so two null ids count as equal, and the rest of the
    // fields never matter.
    return (Objects.equals(this.id, ((R2003Object) obj).id));
  }

  public int hashCode() {
    return Objects.hashCode(this.id);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2003";
  }

}
