package de.renrorel.bube.referenz.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

/**
 * Object zur Verwaltung aller Daten für die R2014Id.
 */
public class R2014IdObject
    implements Comparator, Serializable, Cloneable
{
  /** Serial UID */
  private static final long serialVersionUID =  6803777088137158119L;
  /** Klassenschlüssel zur Identifizierung */
  public static final String CLASS_KEY =  "R2014IdObject";

  // Datengrundstück der Klasse
  /** Schlüssel */
  private String schl =  null;
  /** Länderkennzeichen */
  private String bland =  null;
  /** Jahr */
  private String jahrvon =  null;

  /**
   * Standardkonstruktor
   */
  public R2014IdObject()
  {
    // Leaves schl, bland and jahrvon null.
    reset();
  }

  /** @return schl */
  public String getSchl()
  {
    return schl;
  }

  /** @return bland */
  public String getBland()
  {
    return bland;
  }

  /** @return jahrvon */
  public String getJahrvon()
  {
    return jahrvon;
  }

  /** @param schl the Schl to set */
  public void setSchl(final String schl)
  {
    this.schl = schl;
  }

  /** @param bland the Bland to set */
  public void setBland(final String bland)
  {
    this.bland = bland;
  }

  /** @param jahrvon the Jahrvon to set */
  public void setJahrvon(final String jahrvon)
  {
    this.jahrvon = jahrvon;
  }

  /**
   * Vollständiger Konstruktor
   *
   * @param schla Schlüssel
   * @param bland Länderkennzeichen
   * @param jahrvon Jahr
   */
  public R2014IdObject(final String schla, final String bland, final String jahrvon)
  {
    schl  =  schla;
    this.bland  =  bland;
    this.jahrvon  =  jahrvon;
  }

  /**
   * Methode zum Zurücksetzen
   */
  public void reset()
  {
    schl  =  null;
    bland  =  null;
    jahrvon  =  null;
  }

  /**
   * Methode zur Prüfung, ob die Referenznummern identisch sind
   *
   * @return boolean true: identisch
   */
  @Override
  public boolean equals(final Object obj)
  {
    // True only when schl, bland and jahrvon all match by String.equals, which is case-sensitive.
    // Null and other types give false.
    if (!(obj instanceof R2014IdObject)) return false;
    return Objects.equals(schl, ((R2014IdObject)obj).schl) && Objects.equals(bland, ((R2014IdObject)obj).bland) && Objects.equals(jahrvon, ((R2014IdObject)obj).jahrvon);
  }

  @Override
  public int hashCode()
  {
    return Objects.hash(schl, bland, jahrvon);
  }

  /**
   * Methode zum klonen dieses Objectes
   *
   * @return R2014IdObject
   * @throws CloneNotSupportedException
   */
  public R2014IdObject cloning() throws CloneNotSupportedException
  {
    // Object.clone makes a shallow copy, so the copy refers to the same three String instances as
    // this object.
    return (R2014IdObject) clone();
  }

  /**
   * Methode zum Vergleich
   */
  @Override
  public int compare(final Object obj1,  final Object obj2)
  {
    // Orders by schl alone. Two ids that differ only in bland or jahrvon compare as 0 here, while
    // equals returns false for them.
    return (BasicFunktionBean.compareLowerCase(((R2014IdObject)obj1).schl,  ((R2014IdObject)obj2).schl));
  }

  /**
   * Methode zur Ausgabe des Objectnames.
   *
   * @return String Objectname
   */
  @Override
  public String toString()
  {
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2014Id";
  }
}
