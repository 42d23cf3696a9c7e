/*
 * Holds one entry made of an R3013IdObject key plus the strings refestf, refpstf, aggrnr and
 * jahrbis, the BigDecimal sfaktor and the Date aenddat. Equality, hashing and ordering depend only
 * on the id: equals and hashCode delegate to it, and compare uses the id's schl-only ordering.
 */
package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

public class R3013Object implements Comparator, Serializable, Cloneable {

  private static final long serialVersionUID = 6489647595843093644L;

  public static final String CLASS_KEY = "R3013Object";

  private R3013IdObject id = null;

  private String refestf = null;

  private String refpstf = null;

  private String aggrnr = null;

  private BigDecimal sfaktor = null;

  private String jahrbis = null;

  private Date aenddat = null;

  public R3013Object() {
    reset();
  }

  public R3013IdObject getId() {
    return id;
  }

  public String getRefestf() {
    return refestf;
  }

  public String getRefpstf() {
    return refpstf;
  }

  public String getAggrnr() {
    return aggrnr;
  }

  public BigDecimal getSfaktor() {
    return sfaktor;
  }

  public String getJahrbis() {
    return jahrbis;
  }

  public Date getAenddat() {
    return aenddat;
  }

  public void setId(R3013IdObject id) {
    this.id = id;
  }

  public void setRefestf(String refestf) {
    this.refestf = refestf;
  }

  public void setRefpstf(String refpstf) {
    this.refpstf = refpstf;
  }

  public void setAggrnr(String aggrnr) {
    this.aggrnr = aggrnr;
  }

  public void setSfaktor(BigDecimal sfaktor) {
    this.sfaktor = sfaktor;
  }

  public void setJahrbis(String jahrbis) {
    this.jahrbis = jahrbis;
  }

  public void setAenddat(Date aenddat) {
    this.aenddat = aenddat;
  }

  /**
   * Stores every argument by reference. sfaktor needs no copy because BigDecimal is immutable, but
   * the Date stays shared with the caller, and later changes to it alter this entry's aenddat.
   */
  public R3013Object(R3013IdObject id, String refestf, String refpstf, String aggrnr, BigDecimal sfaktor,
      String jahrbis, Date aenddat) {
    this.id = id;
    this.refestf = refestf;
    this.refpstf = refpstf;
    this.aggrnr = aggrnr;
    this.sfaktor = sfaktor;
    this.jahrbis = jahrbis;
    this.aenddat = aenddat;
  }

  public void reset() {
    id = null;
    refestf = null;
    refpstf = null;
    aggrnr = null;
    sfaktor = null;
    jahrbis = null;
    aenddat = null;
  }

  /**
   * Makes a shallow copy, so the clone shares id, sfaktor and aenddat with the original. The
   * BigDecimal cannot change, but setters on the shared R3013IdObject or setTime on the Date
   * affect both objects.
   */
  public R3013Object cloning() throws CloneNotSupportedException {
    return ((R3013Object) clone());
  }

  public int compare(Object obj1, Object obj2) {
    // Calls compare on obj1's id, which ignores its receiver, so the result is the schl comparison
    // of the two ids.
    return ((R3013Object) obj1).id.compare(((R3013Object) obj1).id, ((R3013Object) obj2).id);
  }

  /**
   * Identity is the id alone; refestf, refpstf, aggrnr, sfaktor, jahrbis and aenddat are ignored.
   * Null and other types give false.
   */
  public boolean equals(Object obj) {
    if (!(obj instanceof R3013Object)) return false;
    return Objects.equals(id, ((R3013Object) obj).id);
  }

  public int hashCode() {
    // Objects.hashCode returns 0 for a null id, which fits equals, where two null ids are equal.
    return Objects.hashCode(id);
  }

  public String toString() {
    return "Eintrags-Objekt zur Verwaltung aller Daten f\u00fcr die R3013";
  } // end of toString

} // end of class R3013Object
