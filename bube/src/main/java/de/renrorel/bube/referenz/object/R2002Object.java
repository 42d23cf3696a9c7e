/*
 * Holds one record keyed by an R2002IdObject, with sortier, ktext, ltext, jahrbis and an aenddat
 * date, each behind a getter and setter. Identity rests on the id alone: equals and hashCode read
 * only the id, and compare passes ordering on to the id object's own compare.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class R2002Object implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = -370130460342730385L;

  public static final String CLASS_KEY = "R2002Object";

  private R2002IdObject id = null;

  private String sortier = null;

  private String ktext = null;

  private String ltext = null;

  private String jahrbis = null;

  private Date aenddat = null;

  public R2002Object() {
    super();
    reset();
  }

  public R2002IdObject getId() {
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

  public void setId(R2002IdObject id) {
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
   * Stores the references as given, so a Date passed in stays shared with the caller.
   */
  public R2002Object(R2002IdObject id, String sortier, String ktext,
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
   * Object.clone succeeds here because the class is Cloneable, and its copy is shallow: the clone
   * shares the id object and the Date.
   */
  public R2002Object cloning() throws java.lang.CloneNotSupportedException {
    return (R2002Object) clone();
  }

  /**
   * Calls compare on obj1's id, so obj1 needs a non-null id; any argument that is not an
   * R2002Object fails the cast.
   */
  public int compare(Object obj1, Object obj2) {
    return ((R2002Object) obj1).id.compare(((R2002Object) obj1).id,
        ((R2002Object) obj2).id);
  }

  /**
   * Null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2002Object)) return false;
    return (Objects.equals(id, ((R2002Object) obj).id));
  }

  public int hashCode() {
    // Two objects whose ids are both null are equal and both hash to 0.
    return Objects.hashCode(id);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2002";
  }

}
