package de.renrorel.bube.referenz.object;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Comparator;
import java.util.Date;
import java.util.Objects;

/**
 * Object zur Verwaltung aller Daten für die R3001.
 */
public class R3001Object
		implements Comparator, Serializable, Cloneable
{
	/** Serial UID */
	private static final long serialVersionUID =  8212029114089108410L;
	/** Klassenschlüssel zur Identifizierung */
	public static final String CLASS_KEY =  "R3001Object";

	// Datengrundstück der Klasse
	/** Verkettete Schlüsselbereiche */
	private R3001IdObject id =  null;
	/** Sortierschlüssel */
	private String sortier =  null;
	/** Kurztext */
	private String ktext =  null;
	/** Langtext */
	private String ltext =  null;
	/** Summenformel */
	private String suformel =  null;
	/** CAS-Registriernummer */
	private String casnr =  null;
	/** Synonyme */
	private String synonym =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw01 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw02 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw03 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw04 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw05 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw06 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw07 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw08 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw09 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw10 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw11 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw12 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw13 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw14 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw15 =  null;
	/** Inhalt nicht in Dokumentation */
	private String verw16 =  null;
	/** Phase */
	private String phase =  null;
	/** Konzentration */
	private BigDecimal konz =  null;
	/** Genauigkeit */
	private BigDecimal genau =  null;
	/** Letzter Gültigkeitstermin der Referenz */
	private String jahrbis =  null;
	/** Änderungsdatum des Satzes */
	private Date aenddat =  null;

  /**
   * Standardkonstruktor
   */
  public R3001Object()
  {
  	// Leaves all 28 fields null, including id. compare calls methods on id, so set it
  	// before sorting this record.
  	reset();
  }

	/** @return id */
	public R3001IdObject getId()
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

	/** @return suformel */
	public String getSuformel()
	{
		return suformel;
	}

	/** @return casnr */
	public String getCasnr()
	{
		return casnr;
	}

	/** @return synonym */
	public String getSynonym()
	{
		return synonym;
	}

	/** @return verw01 */
	public String getVerw01()
	{
		return verw01;
	}

	/** @return verw02 */
	public String getVerw02()
	{
		return verw02;
	}

	/** @return verw03 */
	public String getVerw03()
	{
		return verw03;
	}

	/** @return verw04 */
	public String getVerw04()
	{
		return verw04;
	}

	/** @return verw05 */
	public String getVerw05()
	{
		return verw05;
	}

	/** @return verw06 */
	public String getVerw06()
	{
		return verw06;
	}

	/** @return verw07 */
	public String getVerw07()
	{
		return verw07;
	}

	/** @return verw08 */
	public String getVerw08()
	{
		return verw08;
	}

	/** @return verw09 */
	public String getVerw09()
	{
		return verw09;
	}

	/** @return verw10 */
	public String getVerw10()
	{
		return verw10;
	}

	/** @return verw11 */
	public String getVerw11()
	{
		return verw11;
	}

	/** @return verw12 */
	public String getVerw12()
	{
		return verw12;
	}

	/** @return verw13 */
	public String getVerw13()
	{
		return verw13;
	}

	/** @return verw14 */
	public String getVerw14()
	{
		return verw14;
	}

	/** @return verw15 */
	public String getVerw15()
	{
		return verw15;
	}

	/** @return verw16 */
	public String getVerw16()
	{
		return verw16;
	}

	/** @return phase */
	public String getPhase()
	{
		return phase;
	}

	/** @return konz */
	public BigDecimal getKonz()
	{
		return konz;
	}

	/** @return genau */
	public BigDecimal getGenau()
	{
		return genau;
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
	public void setId(final R3001IdObject id)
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

	/** @param suformel the Suformel to set */
	public void setSuformel(final String suformel)
	{
		this.suformel = suformel;
	}

	/** @param casnr the Casnr to set */
	public void setCasnr(final String casnr)
	{
		this.casnr = casnr;
	}

	/** @param synonym the Synonym to set */
	public void setSynonym(final String synonym)
	{
		this.synonym = synonym;
	}

	/** @param verw01 the Verw01 to set */
	public void setVerw01(final String verw01)
	{
		this.verw01 = verw01;
	}

	/** @param verw02 the Verw02 to set */
	public void setVerw02(final String verw02)
	{
		this.verw02 = verw02;
	}

	/** @param verw03 the Verw03 to set */
	public void setVerw03(final String verw03)
	{
		this.verw03 = verw03;
	}

	/** @param verw04 the Verw04 to set */
	public void setVerw04(final String verw04)
	{
		this.verw04 = verw04;
	}

	/** @param verw05 the Verw05 to set */
	public void setVerw05(final String verw05)
	{
		this.verw05 = verw05;
	}

	/** @param verw06 the Verw06 to set */
	public void setVerw06(final String verw06)
	{
		this.verw06 = verw06;
	}

	/** @param verw07 the Verw07 to set */
	public void setVerw07(final String verw07)
	{
		this.verw07 = verw07;
	}

	/** @param verw08 the Verw08 to set */
	public void setVerw08(final String verw08)
	{
		this.verw08 = verw08;
	}

	/** @param verw09 the Verw09 to set */
	public void setVerw09(final String verw09)
	{
		this.verw09 = verw09;
	}

	/** @param verw10 the Verw10 to set */
	public void setVerw10(final String verw10)
	{
		this.verw10 = verw10;
	}

	/** @param verw11 the Verw11 to set */
	public void setVerw11(final String verw11)
	{
		this.verw11 = verw11;
	}

	/** @param verw12 the Verw12 to set */
	public void setVerw12(final String verw12)
	{
		this.verw12 = verw12;
	}

	/** @param verw13 the Verw13 to set */
	public void setVerw13(final String verw13)
	{
		this.verw13 = verw13;
	}

	/** @param verw14 the Verw14 to set */
	public void setVerw14(final String verw14)
	{
		this.verw14 = verw14;
	}

	/** @param verw15 the Verw15 to set */
	public void setVerw15(final String verw15)
	{
		this.verw15 = verw15;
	}

	/** @param verw16 the Verw16 to set */
	public void setVerw16(final String verw16)
	{
		this.verw16 = verw16;
	}

	/** @param phase the Phase to set */
	public void setPhase(final String phase)
	{
		this.phase = phase;
	}

	/** @param konz the Konz to set */
	public void setKonz(final BigDecimal konz)
	{
		this.konz = konz;
	}

	/** @param genau the Genau to set */
	public void setGenau(final BigDecimal genau)
	{
		this.genau = genau;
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
	 * @param suformela Summenformel
	 * @param casnra CAS-Registriernummer
	 * @param synonuma Synonyme
	 * @param verw01a Inhalt nicht in Dokumentation
	 * @param verw02a Inhalt nicht in Dokumentation
	 * @param verw03a Inhalt nicht in Dokumentation
	 * @param verw04a Inhalt nicht in Dokumentation
	 * @param verw05a Inhalt nicht in Dokumentation
	 * @param verw06a Inhalt nicht in Dokumentation
	 * @param verw07a Inhalt nicht in Dokumentation
	 * @param verw08a Inhalt nicht in Dokumentation
	 * @param verw09a Inhalt nicht in Dokumentation
	 * @param verw10a Inhalt nicht in Dokumentation
	 * @param verw11a Inhalt nicht in Dokumentation
	 * @param verw12a Inhalt nicht in Dokumentation
	 * @param verw13a Inhalt nicht in Dokumentation
	 * @param verw14a Inhalt nicht in Dokumentation
	 * @param verw15a Inhalt nicht in Dokumentation
	 * @param verw16a Inhalt nicht in Dokumentation
	 * @param phasea Phase
	 * @param konza Konzentration
	 * @param genaua Genauigkeit
	 * @param jahrbisa gültig bis Jahresangabe
	 * @param aenddata Änderungsdatum des Satzes
	 */
	public R3001Object(final R3001IdObject ida, final String sortiera, final String ktexta, final String ltexta, final String suformela, final String casnra, final String synonuma, final String verw01a,
			final String verw02a, final String verw03a, final String verw04a, final String verw05a, final String verw06a, final String verw07a, final String verw08a, final String verw09a, final String verw10a,
			final String verw11a, final String verw12a, final String verw13a, final String verw14a, final String verw15a, final String verw16a, final String phasea, final BigDecimal konza, final BigDecimal genaua,
			final String jahrbisa, final Date aenddata)
	{
	  // The 28 arguments are assigned strictly by position. The 23 String parameters from sortiera
	  // through phasea sit next to each other, so passing two of them in swapped order, for
	  // example verw07a and verw08a, compiles without complaint. Only konza and genaua
	  // (BigDecimal), ida and aenddata are protected by their types.
	  id  =  ida;
		sortier  =  sortiera;
		ktext  =  ktexta;
		ltext  =  ltexta;
		suformel  =  suformela;
		casnr  =  casnra;
		synonym  =  synonuma;
		// verw01 to verw16 take verw01a to verw16a in numeric order. An index that is off by one
		// shifts every later field without any error.
		verw01  =  verw01a;
		verw02  =  verw02a;
		verw03  =  verw03a;
		verw04  =  verw04a;
		verw05  =  verw05a;
		verw06  =  verw06a;
		verw07  =  verw07a;
		verw08  =  verw08a;
		verw09  =  verw09a;
		verw10  =  verw10a;
		verw11  =  verw11a;
		verw12  =  verw12a;
		verw13  =  verw13a;
		verw14  =  verw14a;
		verw15  =  verw15a;
		verw16  =  verw16a;
		phase  =  phasea;
		// konz and genau are stored as passed in, with no rounding or scale change. Null is
		// accepted for both.
		konz  =  konza;
		genau  =  genaua;
		jahrbis  =  jahrbisa;
		aenddat  =  aenddata;
	}

  /**
   * Methode zum Zurücksetzen
   */
  public void reset()
  {
    // Returns the record to the state of a freshly built R3001Object: every field, including id,
    // konz, genau and aenddat, is null. A new field must be added here as well as to both
    // constructors.
    id  =  null;
		sortier  =  null;
		ktext  =  null;
		ltext  =  null;
		suformel  =  null;
		casnr  =  null;
		synonym  =  null;
		verw01  =  null;
		verw02  =  null;
		verw03  =  null;
		verw04  =  null;
		verw05  =  null;
		verw06  =  null;
		verw07  =  null;
		verw08  =  null;
		verw09  =  null;
		verw10  =  null;
		verw11  =  null;
		verw12  =  null;
		verw13  =  null;
		verw14  =  null;
		verw15  =  null;
		verw16  =  null;
		phase  =  null;
		konz  =  null;
		genau  =  null;
		jahrbis  =  null;
		aenddat  =  null;
  }

  /**
   * Methode zum klonen dieses Objectes
   *
   * @return R3001Object
   * @throws CloneNotSupportedException
   */
  public R3001Object cloning() throws CloneNotSupportedException
  {
  	// Shallow copy. The clone shares the same R3001IdObject and Date with this record, so a change
  	// made through setSchl on the id or setTime on aenddat shows in both. The String and
  	// BigDecimal fields are shared too, but those types are immutable.
  	return (R3001Object) clone();
  }

  /**
   * Methode zum Vergleich
   */
  public int compare(final Object obj1,  final Object obj2)
  {
  	// Sorts records by the schl of their ids only, using obj1's id as the comparator instance.
  	// Both records need a non-null id. konz, genau, the verw fields and the texts play no part in
  	// the order.
  	return (((R3001Object)obj1).id.compare(((R3001Object)obj1).id,  ((R3001Object)obj2).id));
  }

  /**
   * vergleich
   *
   * @param obj zu vergleichendes R3001Object
   * @return boolean true: identisch
   */
  public boolean equals(final Object obj)
  {
  	// Records are equal when their ids match on schl, bland and jahrvon. All other fields,
  	// including konz, genau, casnr and the sixteen verw fields, are ignored.
  	if (!(obj instanceof R3001Object)) return false;
  	return Objects.equals(id, ((R3001Object) obj).id);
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
		return "Eintrags-Objekt zur Verwaltung aller Daten für die R3001";
	}
}
