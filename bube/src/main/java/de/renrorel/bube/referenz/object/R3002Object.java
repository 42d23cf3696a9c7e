package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Object zur Verwaltung aller Daten für die R3002.
 */
public class R3002Object
		implements Comparator, Serializable, Cloneable
{
	/** Serial UID */
	private static final long serialVersionUID =  5913674472503440423L;
	/** Klassenschlüssel zur Identifizierung */
	public static final String CLASS_KEY =  "R3002Object";

	// Datengrundstück der Klasse
	/** Verkettete Schlüsselbereiche */
	private R3002IdObject id =  null;
	/** Sortierschlüssel */
	private String sortier =  null;
	/** Kurztext */
	private String ktext =  null;
	/** Langtext */
	private String ltext =  null;
	/** Emissionserklärungspflicht */
	private String eepflich =  null;
	/** Letzter Gültigkeitstermin der Referenz */
	private String jahrbis =  null;
	/** Änderungsdatum des Satzes */
	private Date aenddat =  null;

  /**
   * Standardkonstruktor
   */
  public R3002Object()
  {
  	// Leaves every field null, including id. compare calls methods on id, so set it
  	// before sorting this record.
  	reset();
  }

	/** @return id */
	public R3002IdObject getId()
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

	/** @return eepflich */
	public String getEepflich()
	{
		return eepflich;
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
	public void setId(final R3002IdObject id)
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

	/** @param eepflich the Eepflich to set */
	public void setEepflich(final String eepflich)
	{
		this.eepflich = eepflich;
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
	 * @param eepflicha Emissionserklärungspflicht
	 * @param jahrbisa gültig bis Jahresangabe
	 * @param aenddata Änderungsdatum des Satzes
	 */
	public R3002Object(final R3002IdObject ida, final String sortiera, final String ktexta, final String ltexta, final String eepflicha, final String jahrbisa, final Date aenddata)
	{
	  // Arguments are assigned by position. sortiera through jahrbisa are all Strings, so the
	  // compiler does not catch eepflicha and jahrbisa passed in swapped order.
	  id  =  ida;
		sortier  =  sortiera;
		ktext  =  ktexta;
		ltext  =  ltexta;
		eepflich  =  eepflicha;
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
		eepflich  =  null;
		jahrbis  =  null;
		aenddat  =  null;
  }

  /**
   * Methode zum klonen dieses Objectes
   *
   * @return R3002Object
   * @throws CloneNotSupportedException
   */
  public R3002Object cloning() throws CloneNotSupportedException
  {
  	// Shallow copy. The clone shares the same R3002IdObject and Date instances with this record,
  	// so a change made through either reference shows in both.
  	return (R3002Object) clone();
  }

  /**
   * Methode zum Vergleich
   */
  public int compare(final Object obj1,  final Object obj2)
  {
  	// Sorts records by the schl of their ids only, using obj1's id as the comparator instance.
  	// Both records need a non-null id.
  	return (((R3002Object)obj1).id.compare(((R3002Object)obj1).id,  ((R3002Object)obj2).id));
  }

  /**
   * vergleich
   *
   * @param obj zu vergleichendes R3002Object
   * @return boolean true: identisch
   */
  public boolean equals(final Object obj)
  {
  	// Records are equal when their ids match on schl, bland and jahrvon. eepflich, the texts,
  	// jahrbis and aenddat are ignored.
  	if (!(obj instanceof R3002Object)) return false;
  	return Objects.equals(id, ((R3002Object) obj).id);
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
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3002";
	}
}
