package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Object zur Verwaltung aller Daten für die R2014.
 */
public class R2014Object
    implements Comparator, Serializable, Cloneable
{
  /** Serial UID */
  private static final long serialVersionUID = -4757703416059705378L;
  /** Klassenschlüssel zur Identifizierung */
  public static final String CLASS_KEY =  "R2014Object";

  // Datengrundstück der Klasse
  /** Verkettete Schlüsselbereiche */
  private R2014IdObject id =  null;
  /** Sortierschlüssel */
  private String sortier =  null;
  /** Kurztext */
  private String ktext =  null;
  /** Langtext */
  private String ltext =  null;
  /** Inhalt nicht in Dokumentation */
  private String refbstv =  null;
  /** Inhalt nicht in Dokumentation */
  private String refpstf =  null;
  /** Inhalt nicht in Dokumentation */
  private String refmed =  null;
  /** Letzter Gültigkeitstermin der Referenz */
  private String jahrbis =  null;
  /** Änderungsdatum des Satzes */
  private Date aenddat =  null;

  /**
   * Standardkonstruktor
   */
  public R2014Object()
  {
    // Leaves every field null, including id. compare calls methods on id, so set it
    // before sorting this record.
    reset();
  }

  /** @return id */
  public R2014IdObject getId()
  {
    return id;
  }

  /** @return sortier */
  public String getSortier()
  {
    return sortier;
  }

  /** @return ktext */
  public String getKtext()
  {
    return ktext;
  }

  /** @return ltext */
  public String getLtext()
  {
    return ltext;
  }

  /** @return refbstv */
  public String getRefbstv()
  {
    return refbstv;
  }

  /** @return refpstf */
  public String getRefpstf()
  {
    return refpstf;
  }

  /** @return refmed */
  public String getRefmed()
  {
    return refmed;
  }

  /** @return jahrbis */
  public String getJahrbis()
  {
    return jahrbis;
  }

  /** @return aenddat */
  public Date getAenddat()
  {
    return aenddat;
  }

  /** @param id the Id to set */
  public void setId(final R2014IdObject id)
  {
    this.id = id;
  }

  /** @param sortier the Sortier to set */
  public void setSortier(final String sortier)
  {
    this.sortier = sortier;
  }

  /** @param ktext the Ktext to set */
  public void setKtext(final String ktext)
  {
    this.ktext = ktext;
  }

  /** @param ltext the Ltext to set */
  public void setLtext(final String ltext)
  {
    this.ltext = ltext;
  }

  /** @param refbstv the Refbstv to set */
  public void setRefbstv(final String refbstv)
  {
    this.refbstv = refbstv;
  }

  /** @param refpstf the Refpstf to set */
  public void setRefpstf(final String refpstf)
  {
    this.refpstf = refpstf;
  }

  /** @param refmed the Refmed to set */
  public void setRefmed(final String refmed)
  {
    this.refmed = refmed;
  }

  /** @param jahrbis the Jahrbis to set */
  public void setJahrbis(final String jahrbis)
  {
    this.jahrbis = jahrbis;
  }

  /** @param aenddat the Aenddat to set */
  public void setAenddat(final Date aenddat)
  {
    this.aenddat = aenddat;
  }

  /**
   * Vollständiger Konstruktor
   *
   * @param ida verkettete Schlüsselbereiche
   * @param sortiera Sortierschlüssel
   * @param ktexta Kurztext
   * @param ltexta Langtext
   * @param refbstva Inhalt nicht in Dokumentation
   * @param refpstfa Inhalt nicht in Dokumentation
   * @param refmeda Inhalt nicht in Dokumentation
   * @param jahrbisa gültig bis Jahresangabe
   * @param aenddata Änderungsdatum des Satzes
   */
  public R2014Object(final R2014IdObject ida, final String sortiera, final String ktexta, final String ltexta, final String refbstva, final String refpstfa, final String refmeda, final String jahrbisa,
      final Date aenddata)
  {
    id  =  ida;
    sortier  =  sortiera;
    ktext  =  ktexta;
    ltext  =  ltexta;
    refbstv  =  refbstva;
    refpstf  =  refpstfa;
    refmed  =  refmeda;
    jahrbis  =  jahrbisa;
    // Arguments are assigned by position. refbstva, refpstfa, refmeda and jahrbisa are all
    // Strings, so the compiler does not catch two of them passed in swapped order.
    aenddat  =  aenddata;
  }

  /**
   * Methode zum Zurücksetzen
   */
  public void reset()
  {
    id  =  null;
    sortier  =  null;
    ktext  =  null;
    ltext  =  null;
    refbstv  =  null;
    refpstf  =  null;
    refmed  =  null;
    jahrbis  =  null;
    aenddat  =  null;
  }

  /**
   * Methode zum klonen dieses Objectes
   *
   * @return R2014Object
   * @throws CloneNotSupportedException
   */
  public R2014Object cloning() throws CloneNotSupportedException
  {
    // Shallow copy. The clone shares the same R2014IdObject and Date instances with this record,
    // so a change made through setSchl on the id or setTime on aenddat shows in both.
    return (R2014Object) clone();
  }

  /**
   * Methode zum Vergleich
   */
  @Override
  public int compare(final Object obj1,  final Object obj2)
  {
    // Sorts records by the schl of their ids only, using obj1's id as the comparator instance.
    // Both records need a non-null id. sortier, the texts, jahrbis and aenddat play no part in the
    // order.
    return (((R2014Object)obj1).id.compare(((R2014Object)obj1).id, ((R2014Object)obj2).id));
  }

  /**
   * vergleich
   *
   * @param obj zu vergleichendes R2014Object
   * @return boolean true: identisch
   */
  @Override
  public boolean equals(final Object obj)
  {
    // Records are equal when their ids match on schl, bland and jahrvon. Every other field is
    // ignored, so records that differ only in text, jahrbis or aenddat count as equal.
    if (!(obj instanceof R2014Object)) return false;
    return Objects.equals(id, ((R2014Object) obj).id);
  }

  @Override
  public int hashCode()
  {
    return Objects.hashCode(id);
  }

  /**
   * Methode zur Ausgabe des Objectnames.
   *
   * @return String Objectname
   */
  @Override
  public String toString()
  {
    // Returns fixed text, the same for every instance, with no field values in it.
    return "Eintrags-Objekt zur Verwaltung aller Daten für die R2014";
  }
}
