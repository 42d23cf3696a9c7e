package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Object zur Verwaltung aller Daten für die R3003.
 */
public class R3003Object
		implements Comparator, Serializable, Cloneable
{
	/** Serial UID */
	private static final long serialVersionUID =  2854705071307421681L;
	/** Klassenschlüssel zur Identifizierung */
	public static final String CLASS_KEY =  "R3003Object";

	// Datengrundstück der Klasse
	/** Verkettete Schlüsselbereiche */
	private R3003IdObject id =  null;
	/** Sortierschlüssel */
	private String sortier =  null;
	/** Kurztext */
	private String ktext =  null;
	/** Langtext */
	private String ltext =  null;
	/** Letzter Gültigkeitstermin der Referenz */
	private String jahrbis =  null;
	/** Änderungsdatum des Satzes */
	private Date aenddat =  null;

  /**
   * Standardkonstruktor
   */
  public R3003Object()
  {
  	// Leaves every field null, including id. compare calls methods on id, so set it
  	// before sorting this record.
  	reset();
  }

	/** @return id */
	public R3003IdObject getId()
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
	public void setId(final R3003IdObject id)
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
	 * @param jahrbisa gültig bis Jahresangabe
	 * @param aenddata Änderungsdatum des Satzes
	 */
	public R3003Object(final R3003IdObject ida, final String sortiera, final String ktexta, final String ltexta, final String jahrbisa, final Date aenddata)
	{
	  // Arguments are assigned by position. sortiera, ktexta, ltexta and jahrbisa are all Strings,
	  // so the compiler does not catch two of them passed in swapped order.
	  id  =  ida;
		sortier  =  sortiera;
		ktext  =  ktexta;
		ltext  =  ltexta;
		jahrbis  =  jahrbisa;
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
		jahrbis  =  null;
		aenddat  =  null;
  }

  /**
   * Methode zum klonen dieses Objectes
   *
   * @return R3003Object
   * @throws CloneNotSupportedException
   */
  public R3003Object cloning() throws CloneNotSupportedException
  {
  	// Shallow copy. The clone shares the same R3003IdObject and Date instances with this record,
  	// so a change made through either reference shows in both.
  	return (R3003Object) clone();
  }

  /**
   * Methode zum Vergleich
   */
  public int compare(final Object obj1,  final Object obj2)
  {
  	// Sorts records by the schl of their ids only, using obj1's id as the comparator instance.
  	// Both records need a non-null id.
  	return (((R3003Object)obj1).id.compare(((R3003Object)obj1).id,  ((R3003Object)obj2).id));
  }

  /**
   * vergleich
   *
   * @param obj zu vergleichendes R3003Object
   * @return boolean true: identisch
   */
  public boolean equals(final Object obj)
  {
  	// Records are equal when their ids match on schl, bland and jahrvon. The texts, jahrbis and
  	// aenddat are ignored.
  	if (!(obj instanceof R3003Object)) return false;
  	return Objects.equals(id, ((R3003Object) obj).id);
  }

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
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3003";
	}
}
