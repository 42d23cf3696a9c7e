/*
 * Holds one record keyed by an R2006IdObject and carries eleven further values: the strings
 * sortier, ktext, ltext, refbstm, jahrbis, reffreisl, reffreisw, reffreisb, refverbw and schl1,
 * plus an aenddat date. Each has a plain getter and setter, and the full constructor and reset
 * touch all twelve fields. Identity uses only the id: equals and hashCode read it alone, and
 * compare delegates to R2006IdObject.compare, which looks at the id's schl.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class R2006Object implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = -1417988138867600471L;

  public static final String CLASS_KEY = "R2006Object";

  private R2006IdObject id = null;

  private String sortier = null;

  private String ktext = null;

  private String ltext = null;

  private String refbstm = null;

  private String jahrbis = null;

  private Date aenddat = null;

  private String reffreisl = null;

  private String reffreisw = null;

  private String reffreisb = null;

  private String refverbw = null;

  /**
   * Separate from the id's schl: it is not read by equals, hashCode or compare, so setting it
   * alters neither identity nor order.
   */
  private String schl1 = null;

  /**
   * reset leaves every field null, including id, which compare dereferences.
   */
  public R2006Object() {
    super();
    this.reset();
  }

  public R2006IdObject getId() {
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

  public String getRefbstm() {
    return this.refbstm;
  }

  public String getJahrbis() {
    return this.jahrbis;
  }

  public Date getAenddat() {
    return this.aenddat;
  }

  public String getReffreisl() {
    return this.reffreisl;
  }

  public String getReffreisw() {
    return this.reffreisw;
  }

  public String getReffreisb() {
    return this.reffreisb;
  }

  public String getRefverbw() {
    return this.refverbw;
  }

  public String getSchl1() {
    return this.schl1;
  }

  public void setId(R2006IdObject id) {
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

  public void setRefbstm(String refbstm) {
    this.refbstm = refbstm;
  }

  public void setJahrbis(String jahrbis) {
    this.jahrbis = jahrbis;
  }

  public void setAenddat(Date aenddat) {
    this.aenddat = aenddat;
  }

  public void setReffreisl(String reffreisl) {
    this.reffreisl = reffreisl;
  }

  public void setReffreisw(String reffreisw) {
    this.reffreisw = reffreisw;
  }

  public void setReffreisb(String reffreisb) {
    this.reffreisb = reffreisb;
  }

  public void setRefverbw(String refverbw) {
    this.refverbw = refverbw;
  }

  public void setSchl1(String schl1) {
    this.schl1 = schl1;
  }

  /**
   * Twelve parameters in field order, ten of them String, so swapping two string arguments
   * compiles without complaint; references are stored uncopied.
   */
  public R2006Object(R2006IdObject id, String sortier, String ktext,
      String ltext, String refbstm, String jahrbis, Date aenddat,
      String reffreisl, String reffreisw, String reffreisb, String refverbw,
      String schl1) {

    this.id = id;
    this.sortier = sortier;
    this.ktext = ktext;
    this.ltext = ltext;
    this.refbstm = refbstm;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
    this.reffreisl = reffreisl;
    this.reffreisw = reffreisw;
    this.reffreisb = reffreisb;
    this.refverbw = refverbw;
    this.schl1 = schl1;
  }

  /**
   * Must name every field; a field added to the class but left out here would keep its value
   * through reset.
   */
  public void reset() {
    this.id = null;
    this.sortier = null;
    this.ktext = null;
    this.ltext = null;
    this.refbstm = null;
    this.jahrbis = null;
    this.aenddat = null;
    this.reffreisl = null;
    this.reffreisw = null;
    this.reffreisb = null;
    this.refverbw = null;
    this.schl1 = null;
  }

  /**
   * Shallow copy from Object.clone; the copy shares the R2006IdObject and the Date with the
   * original.
   */
  public R2006Object cloning() throws java.lang.CloneNotSupportedException {
    return (R2006Object) this.clone();
  }

  public int compare(Object obj1, Object obj2) {
    // Example: for ids whose schl values are equal strings, the result comes from compareLowerCase
    // on those strings alone, whatever bland, jahrvon or the eleven other fields hold.
    return ((R2006Object) obj1).id.compare(((R2006Object) obj1).id,
        ((R2006Object) obj2).id);
  }

  /**
   * Null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2006Object)) return false;
    return (Objects.equals(this.id, ((R2006Object) obj).id));
  }

  public int hashCode() {
    // Objects.hashCode returns 0 for a null id, matching equals, which treats two null ids as
    // equal.
    return Objects.hashCode(this.id);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2006";
  }

}
