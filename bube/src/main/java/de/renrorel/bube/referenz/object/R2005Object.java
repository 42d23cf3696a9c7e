/*
 * Holds one record keyed by an R2005IdObject, carrying the strings refpstf, refmed and jahrbis,
 * the BigDecimal values schwellw and maxwert, and an aenddat date. Identity and order depend only
 * on the id: equals and hashCode read it alone, and compare passes to the id's own compare.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class R2005Object implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = 6345153767395223882L;

  public static final String CLASS_KEY = "R2005Object";

  private R2005IdObject id = null;

  private String refpstf = null;

  private String refmed = null;

  /**
   * No bound or relation to maxwert is checked here; the setters and the constructor accept any
   * value, including null.
   */
  private BigDecimal schwellw = null;

  private String jahrbis = null;

  private Date aenddat = null;

  private BigDecimal maxwert = null;

  /**
   * Unlike the other constructor, leaves id null, so compare cannot be used on the object until a
   * non-null id is set.
   */
  public R2005Object() {
    super();
    this.reset();
  }

  public R2005IdObject getId() {
    return this.id;
  }

  public String getRefpstf() {
    return this.refpstf;
  }

  public String getRefmed() {
    return this.refmed;
  }

  public BigDecimal getSchwellw() {
    return this.schwellw;
  }

  public String getJahrbis() {
    return this.jahrbis;
  }

  public Date getAenddat() {
    return this.aenddat;
  }

  public BigDecimal getMaxwert() {
    return this.maxwert;
  }

  public void setId(R2005IdObject id) {
    this.id = id;
  }

  public void setRefpstf(String refpstf) {
    this.refpstf = refpstf;
  }

  public void setRefmed(String refmed) {
    this.refmed = refmed;
  }

  public void setSchwellw(BigDecimal schwellw) {
    this.schwellw = schwellw;
  }

  public void setJahrbis(String jahrbis) {
    this.jahrbis = jahrbis;
  }

  public void setAenddat(Date aenddat) {
    this.aenddat = aenddat;
  }

  public void setMaxwert(BigDecimal maxwert) {
    this.maxwert = maxwert;
  }

  /**
   * Puts schwellw fourth and maxwert last, both BigDecimal, so passing the two in the wrong order
   * still compiles.
   */
  public R2005Object(R2005IdObject id, String refpstf, String refmed,
      BigDecimal schwellw, String jahrbis, Date aenddat, BigDecimal maxwert) {

    this.id = id;
    this.refpstf = refpstf;
    this.refmed = refmed;
    this.schwellw = schwellw;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
    this.maxwert = maxwert;
  }

  public void reset() {
    this.id = null;
    this.refpstf = null;
    this.refmed = null;
    this.schwellw = null;
    this.jahrbis = null;
    this.aenddat = null;
    this.maxwert = null;
  }

  /**
   * Shallow copy: the BigDecimal fields are immutable, but the id and the Date are shared with the
   * original.
   */
  public R2005Object cloning() throws java.lang.CloneNotSupportedException {
    return (R2005Object) this.clone();
  }

  public int compare(Object obj1, Object obj2) {
    return ((R2005Object) obj1).id.compare(((R2005Object) obj1).id,
        ((R2005Object) obj2).id);
  }

  /**
   * Null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R2005Object)) return false;
    // Two records with equal ids but different schwellw or maxwert are still equal.
    return (Objects.equals(this.id, ((R2005Object) obj).id));
  }

  public int hashCode() {
    return Objects.hashCode(this.id);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2005";
  }

}
