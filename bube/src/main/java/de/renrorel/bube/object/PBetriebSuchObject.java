package de.renrorel.bube.object;

import java.io.Serializable;
import java.util.Date;

/**
 * This is a mutable holder of optional search criteria, and null in a field means that criterion
 * is not set. Getters and setters do no validation, and only i_kennnr is normalised, by trimming.
 * Instances can be serialized and shallow-copied through cloning().
 */
public class PBetriebSuchObject implements Serializable, Cloneable
{
	/**
	 * Changing this value makes instances serialized with the old value fail to deserialize with
	 * an InvalidClassException.
	 */
	private static final long serialVersionUID = 9190624652778631547L;

	/**
	 * The value is the simple class name written as a literal. Renaming the class does not change
	 * it.
	 */
	public static final String CLASS_KEY = "PBetriebSuchObject";

	/** Kennnummer */
	private String i_kennnr = null;

	/** Berichtsjahr */
	private String s_jahr = null;

	/** Betriebsname */
	private String i_name1 = null;

	/** Behördennummer */
	private String[] m_behnr = null;

	/** Betriebsbezeichnung */
	private String i_bname1 = null;

	/** Strasse */
	private String i_strasse = null;

	/** Hausnummer */
	private String i_nr = null;

	/** PLZ Strasse */
	private String i_plzstr = null;

	/** Gemeindeschlüssel */
	private String[] m_gemde = null;

	/** Betriebssitz */
	private String i_ort = null;

	/** Automatische Nace-Suche für die hierin enthaltenen NACE */
	private String[] m_nace = null;

	/** Geheimhaltung erfüllt */
	private String c_geheimk = null;

	/** Bearbeitungsstand */
	private String[] m_geheimk = null;

	/** Geheimhaltung durchgeführt */
	private String c_geheimpd = null;

	/** Daten geheim */
	private String c_geheimd = null;

	/** Anlagenlfd-freigegeben */
	private String s_freisl = null;

	/** Anlagenzurückgestellt */
	private String s_verba = null;

	/** Stoffzfd-freigegeben */
	private String s_freisw = null;

	/** Stoffezurückgestellt */
	private String s_verbw = null;

	/** Betrieb-freigegeben */
	private String s_freisb = null;

	/** Zur Überarbeitung */
	private String s_verbang = null;

	/** Leitstellennummer */
	private String[] m_nrprtr = null;
	
	/** IVUNummer */
	private String[] m_nrivu = null;
	
	/** Bearbeiter */
	private String[] m_bearb = null;
	
	/** Prüfvermerk */
	private String[] m_pruefg = null;
	
	/** Daten aus dem Betrieb geheimgehalten */
	private String c_bgeheimb = null;

	/** Anlagen laufend: Geheimhaltung erfüllt */
	private String s_pruefl = null;

	/** Anlagen abgestellt: Geheimhaltung erfüllt */
	private String s_pruefb = null;

	/** Stoffe laufend: Geheimhaltung erfüllt */
	private String s_pruefw = null;

	/** Anlagenachbehandlung: Geheimhaltung erfüllt  */
	private String s_pruefa = null;
	
	/** Freigabe am (von) */
	private Date i_freigabe_von = null;

	/** Freigabe am (bis) */
	private Date i_freigabe_bis = null;
	
	/** Geändert am */
	private Date i_laenddat = null;

	/** Prüfdatum beim UBA (von) */
	private Date i_pruefdb_von = null;

	/** Prüfdatum beim UBA (bis) */
	private Date i_pruefdb_bis = null;
	
	/** Abgabedatum Erklärung Stoffe (von) */
	private Date i_abgabeer_von = null;

	/** Abgabedatum Erklärung Stoffe (bis) */
	private Date i_abgabeer_bis = null;

	/** Abgabedatum Leitstelle (von) */
	private Date i_abgabele_von = null;

	/** Abgabedatum Leitstelle (bis) */
	private Date i_abgabele_bis = null;
	
	/** Änderungsdatum (von) */
	private Date i_aenddat_von = null;

	/** Änderungsdatum (bis) */
	private Date i_aenddat_bis = null;
	
	/**  Berichtart */
	private String i_akz = null;
	
	/**  Refkey */
	private Long refkey = null;
	
	/** Konstruktor */
	public PBetriebSuchObject()
	{
		// Every field is already null from its initializer, so calling reset here leaves the new
		// object in the same all-null state that reset restores later.
		reset();
	}

	/**
	 * @return the i_kennnr
	 */
	public String getI_kennnr()
	{
		return i_kennnr;
	}

	/**
	 * @return the s_jahr
	 */
	public String getS_jahr()
	{
		return s_jahr;
	}

	/**
	 * @return the i_name1
	 */
	public String getI_name1()
	{
		return i_name1;
	}

	/**
	 * @return the m_behnr
	 */
	public String[] getM_behnr()
	{
		// This returns the stored array itself, or null if none was set. Writing into the returned
		// array changes this object's criterion.
		return m_behnr;
	}

	/**
	 * @return the i_bname1
	 */
	public String getI_bname1()
	{
		return i_bname1;
	}

	/**
	 * @return the i_strasse
	 */
	public String getI_strasse()
	{
		return i_strasse;
	}

	/**
	 * @return the i_nr
	 */
	public String getI_nr()
	{
		return i_nr;
	}

	/**
	 * @return the i_plzstr
	 */
	public String getI_plzstr()
	{
		return i_plzstr;
	}

	/**
	 * @return the m_gemde
	 */
	public String[] getM_gemde()
	{
		return m_gemde;
	}

	/**
	 * @return the i_ort
	 */
	public String getI_ort()
	{
		return i_ort;
	}

	/**
	 * @return the m_nace
	 */
	public String[] getM_nace()
	{
		return m_nace;
	}

	/**
	 * @return the c_geheimk
	 */
	public String getC_geheimk()
	{
		return c_geheimk;
	}

	/**
	 * @return the m_geheimk
	 */
	public String[] getM_geheimk()
	{
		return m_geheimk;
	}

	/**
	 * @return the c_geheimpd
	 */
	public String getC_geheimpd()
	{
		return c_geheimpd;
	}

	/**
	 * @return the c_geheimd
	 */
	public String getC_geheimd()
	{
		return c_geheimd;
	}

	/**
	 * @return the s_freisl
	 */
	public String getS_freisl()
	{
		return s_freisl;
	}

	/**
	 * @return the s_verba
	 */
	public String getS_verba()
	{
		return s_verba;
	}

	/**
	 * @return the s_freisw
	 */
	public String getS_freisw()
	{
		return s_freisw;
	}

	/**
	 * @return the s_verbw
	 */
	public String getS_verbw()
	{
		return s_verbw;
	}

	/**
	 * @return the s_freisb
	 */
	public String getS_freisb()
	{
		return s_freisb;
	}

	/**
	 * @return the s_verbang
	 */
	public String getS_verbang()
	{
		return s_verbang;
	}

	/**
	 * @return the m_nrprtr
	 */
	public String[] getM_nrprtr()
	{
		return m_nrprtr;
	}

	/**
	 * @return the m_nrivu
	 */
	public String[] getM_nrivu()
	{
		return m_nrivu;
	}

	/**
	 * @return the m_bearb
	 */
	public String[] getM_bearb()
	{
		return m_bearb;
	}

	/**
	 * @return the m_pruefg
	 */
	public String[] getM_pruefg()
	{
		return m_pruefg;
	}

	/**
	 * @return the c_bgeheimb
	 */
	public String getC_bgeheimb()
	{
		return c_bgeheimb;
	}

	/**
	 * @return the s_pruefl
	 */
	public String getS_pruefl()
	{
		return s_pruefl;
	}

	/**
	 * @return the s_pruefb
	 */
	public String getS_pruefb()
	{
		return s_pruefb;
	}

	/**
	 * @return the s_pruefw
	 */
	public String getS_pruefw()
	{
		return s_pruefw;
	}

	/**
	 * @return the s_pruefa
	 */
	public String getS_pruefa()
	{
		return s_pruefa;
	}

	/**
	 * @return the i_freigabe_von
	 */
	public Date getI_freigabe_von()
	{
		return i_freigabe_von;
	}

	/**
	 * @return the i_freigabe_bis
	 */
	public Date getI_freigabe_bis()
	{
		return i_freigabe_bis;
	}

	/**
	 * @return the i_laenddat
	 */
	public Date getI_laenddat()
	{
		return i_laenddat;
	}

	/**
	 * @return the i_pruefdb_von
	 */
	public Date getI_pruefdb_von()
	{
		return i_pruefdb_von;
	}

	/**
	 * @return the i_pruefdb_bis
	 */
	public Date getI_pruefdb_bis()
	{
		return i_pruefdb_bis;
	}

	/**
	 * @return the i_abgabeer_von
	 */
	public Date getI_abgabeer_von()
	{
		return i_abgabeer_von;
	}

	/**
	 * @return the i_abgabeer_bis
	 */
	public Date getI_abgabeer_bis()
	{
		return i_abgabeer_bis;
	}

	/**
	 * @return the i_abgabele_von
	 */
	public Date getI_abgabele_von()
	{
		return i_abgabele_von;
	}

	/**
	 * @return the i_abgabele_bis
	 */
	public Date getI_abgabele_bis()
	{
		return i_abgabele_bis;
	}

	/**
	 * @return the i_aenddat_von
	 */
	public Date getI_aenddat_von()
	{
		return i_aenddat_von;
	}

	/**
	 * @return the i_aenddat_bis
	 */
	public Date getI_aenddat_bis()
	{
		return i_aenddat_bis;
	}

	/**
	 * @return the i_akz
	 */
	public String getI_akz()
	{
		return i_akz;
	}

	/**
	 * @return the refkey
	 */
	public Long getRefkey()
	{
		return refkey;
	}

	/**
	 * @param i_kennnr
	 *            the i_kennnr to set
	 */
	public void setI_kennnr(String i_kennnr)
	{
		// This is the only setter that trims its input. For example, " 4711 " is stored as "4711".
		// Null stays null and is not turned into an empty string, so callers can still tell that
		// no value was given.
		this.i_kennnr = (i_kennnr != null ? i_kennnr.trim() : null);
	}

	/**
	 * @param s_jahr
	 *            the s_jahr to set
	 */
	public void setS_jahr(String s_jahr)
	{
		this.s_jahr = s_jahr;
	}

	/**
	 * @param i_name1
	 *            the i_name1 to set
	 */
	public void setI_name1(String i_name1)
	{
		this.i_name1 = i_name1;
	}

	/**
	 * @param m_behnr
	 *            the m_behnr to set
	 */
	public void setM_behnr(String[] m_behnr)
	{
		// This keeps the caller's array itself rather than a copy. Later changes to its elements
		// show up in this object, and the getter hands out the same array. The same holds for
		// every String[] field.
		this.m_behnr = m_behnr;
	}

	/**
	 * @param i_bname1
	 *            the i_bname1 to set
	 */
	public void setI_bname1(String i_bname1)
	{
		this.i_bname1 = i_bname1;
	}

	/**
	 * @param i_strasse
	 *            the i_strasse to set
	 */
	public void setI_strasse(String i_strasse)
	{
		this.i_strasse = i_strasse;
	}

	/**
	 * @param i_nr
	 *            the i_nr to set
	 */
	public void setI_nr(String i_nr)
	{
		this.i_nr = i_nr;
	}

	/**
	 * @param i_plzstr
	 *            the i_plzstr to set
	 */
	public void setI_plzstr(String i_plzstr)
	{
		this.i_plzstr = i_plzstr;
	}

	/**
	 * @param m_gemde
	 *            the m_gemde to set
	 */
	public void setM_gemde(String[] m_gemde)
	{
		this.m_gemde = m_gemde;
	}

	/**
	 * @param i_ort
	 *            the i_ort to set
	 */
	public void setI_ort(String i_ort)
	{
		this.i_ort = i_ort;
	}

	/**
	 * @param m_nace
	 *            the m_nace to set
	 */
	public void setM_nace(String[] m_nace)
	{
		this.m_nace = m_nace;
	}

	/**
	 * @param c_geheimk
	 *            the c_geheimk to set
	 */
	public void setC_geheimk(String c_geheimk)
	{
		this.c_geheimk = c_geheimk;
	}

	/**
	 * @param m_geheimk
	 *            the m_geheimk to set
	 */
	public void setM_geheimk(String[] m_geheimk)
	{
		this.m_geheimk = m_geheimk;
	}

	/**
	 * @param c_geheimpd
	 *            the c_geheimpd to set
	 */
	public void setC_geheimpd(String c_geheimpd)
	{
		this.c_geheimpd = c_geheimpd;
	}

	/**
	 * @param c_geheimd
	 *            the c_geheimd to set
	 */
	public void setC_geheimd(String c_geheimd)
	{
		this.c_geheimd = c_geheimd;
	}

	/**
	 * @param s_freisl
	 *            the s_freisl to set
	 */
	public void setS_freisl(String s_freisl)
	{
		this.s_freisl = s_freisl;
	}

	/**
	 * @param s_verba
	 *            the s_verba to set
	 */
	public void setS_verba(String s_verba)
	{
		this.s_verba = s_verba;
	}

	/**
	 * @param s_freisw
	 *            the s_freisw to set
	 */
	public void setS_freisw(String s_freisw)
	{
		this.s_freisw = s_freisw;
	}

	/**
	 * @param s_verbw
	 *            the s_verbw to set
	 */
	public void setS_verbw(String s_verbw)
	{
		this.s_verbw = s_verbw;
	}

	/**
	 * @param s_freisb
	 *            the s_freisb to set
	 */
	public void setS_freisb(String s_freisb)
	{
		this.s_freisb = s_freisb;
	}

	/**
	 * @param s_verbang
	 *            the s_verbang to set
	 */
	public void setS_verbang(String s_verbang)
	{
		this.s_verbang = s_verbang;
	}

	/**
	 * @param m_nrprtr
	 *            the m_nrprtr to set
	 */
	public void setM_nrprtr(String[] m_nrprtr)
	{
		this.m_nrprtr = m_nrprtr;
	}

	/**
	 * @param m_nrivu
	 *            the m_nrivu to set
	 */
	public void setM_nrivu(String[] m_nrivu)
	{
		this.m_nrivu = m_nrivu;
	}

	/**
	 * @param m_bearb
	 *            the m_bearb to set
	 */
	public void setM_bearb(String[] m_bearb)
	{
		this.m_bearb = m_bearb;
	}

	/**
	 * @param m_pruefg
	 *            the m_pruefg to set
	 */
	public void setM_pruefg(String[] m_pruefg)
	{
		this.m_pruefg = m_pruefg;
	}

	/**
	 * @param c_bgeheimb
	 *            the c_bgeheimb to set
	 */
	public void setC_bgeheimb(String c_bgeheimb)
	{
		this.c_bgeheimb = c_bgeheimb;
	}

	/**
	 * @param s_pruefl
	 *            the s_pruefl to set
	 */
	public void setS_pruefl(String s_pruefl)
	{
		this.s_pruefl = s_pruefl;
	}

	/**
	 * @param s_pruefb
	 *            the s_pruefb to set
	 */
	public void setS_pruefb(String s_pruefb)
	{
		this.s_pruefb = s_pruefb;
	}

	/**
	 * @param s_pruefw
	 *            the s_pruefw to set
	 */
	public void setS_pruefw(String s_pruefw)
	{
		this.s_pruefw = s_pruefw;
	}

	/**
	 * @param s_pruefa
	 *            the s_pruefa to set
	 */
	public void setS_pruefa(String s_pruefa)
	{
		this.s_pruefa = s_pruefa;
	}

	/**
	 * @param i_freigabe_von
	 *            the i_freigabe_von to set
	 */
	public void setI_freigabe_von(Date i_freigabe_von)
	{
		// This keeps the caller's Date object. Calling setTime on it later changes this criterion
		// as well, and the same holds for every Date field. The class does not check that a von
		// date lies before its matching bis date, and either one may be null.
		this.i_freigabe_von = i_freigabe_von;
	}

	/**
	 * @param i_freigabe_bis
	 *            the i_freigabe_bis to set
	 */
	public void setI_freigabe_bis(Date i_freigabe_bis)
	{
		this.i_freigabe_bis = i_freigabe_bis;
	}

	/**
	 * @param i_laenddat
	 *            the i_laenddat to set
	 */
	public void setI_laenddat(Date i_laenddat)
	{
		this.i_laenddat = i_laenddat;
	}

	/**
	 * @param i_pruefdb_von
	 *            the i_pruefdb_von to set
	 */
	public void setI_pruefdb_von(Date i_pruefdb_von)
	{
		this.i_pruefdb_von = i_pruefdb_von;
	}

	/**
	 * @param i_pruefdb_bis
	 *            the i_pruefdb_bis to set
	 */
	public void setI_pruefdb_bis(Date i_pruefdb_bis)
	{
		this.i_pruefdb_bis = i_pruefdb_bis;
	}

	/**
	 * @param i_abgabeer_von
	 *            the i_abgabeer_von to set
	 */
	public void setI_abgabeer_von(Date i_abgabeer_von)
	{
		this.i_abgabeer_von = i_abgabeer_von;
	}

	/**
	 * @param i_abgabeer_bis
	 *            the i_abgabeer_bis to set
	 */
	public void setI_abgabeer_bis(Date i_abgabeer_bis)
	{
		this.i_abgabeer_bis = i_abgabeer_bis;
	}

	/**
	 * @param i_abgabele_von
	 *            the i_abgabele_von to set
	 */
	public void setI_abgabele_von(Date i_abgabele_von)
	{
		this.i_abgabele_von = i_abgabele_von;
	}

	/**
	 * @param i_abgabele_bis
	 *            the i_abgabele_bis to set
	 */
	public void setI_abgabele_bis(Date i_abgabele_bis)
	{
		this.i_abgabele_bis = i_abgabele_bis;
	}

	/**
	 * @param i_aenddat_von
	 *            the i_aenddat_von to set
	 */
	public void setI_aenddat_von(Date i_aenddat_von)
	{
		this.i_aenddat_von = i_aenddat_von;
	}

	/**
	 * @param i_aenddat_bis
	 *            the i_aenddat_bis to set
	 */
	public void setI_aenddat_bis(Date i_aenddat_bis)
	{
		this.i_aenddat_bis = i_aenddat_bis;
	}

	/**
	 * @param i_akz
	 *            the i_akz to set
	 */
	public void setI_akz(String i_akz)
	{
		this.i_akz = i_akz;
	}

	/**
	 * @param refkey
	 *            the refkey to set
	 */
	public void setRefkey(Long refkey)
	{
		this.refkey = refkey;
	}

	/**
	 * Voller Konstruktor.
	 */
	public PBetriebSuchObject(String i_kennnr, String s_jahr, String i_name1, String[] m_behnr, String i_bname1,
			String i_strasse, String i_nr, String i_plzstr, String[] m_gemde, String i_ort, String[] m_nace,
			String c_geheimk, String[] m_geheimk, String c_geheimpd, String c_geheimd, String s_freisl,
			String s_verba, String s_freisw, String s_verbw, String s_freisb, String s_verbang, String[] m_nrprtr,
			String[] m_nrivu, String[] m_bearb, String[] m_pruefg, String c_bgeheimb, String s_pruefl,
			String s_pruefb, String s_pruefw, String s_pruefa, Date i_freigabe_von, Date i_freigabe_bis,
			Date i_laenddat, Date i_pruefdb_von, Date i_pruefdb_bis, Date i_abgabeer_von, Date i_abgabeer_bis,
			Date i_abgabele_von, Date i_abgabele_bis, Date i_aenddat_von, Date i_aenddat_bis, String i_akz, Long refkey)
	{
		// This goes through the setter on purpose, so the full constructor trims i_kennnr the same
		// way setI_kennnr does. Every other field below is assigned unchanged.
		setI_kennnr(i_kennnr);
		// These fields are stored as passed in, without trimming or copying. Arrays and Dates keep
		// referring to the caller's objects.
		this.s_jahr = s_jahr;
		this.i_name1 = i_name1;
		this.m_behnr = m_behnr;
		this.i_bname1 = i_bname1;
		this.i_strasse = i_strasse;
		this.i_nr = i_nr;
		this.i_plzstr = i_plzstr;
		this.m_gemde = m_gemde;
		this.i_ort = i_ort;
		this.m_nace = m_nace;
		this.c_geheimk = c_geheimk;
		this.m_geheimk = m_geheimk;
		this.c_geheimpd = c_geheimpd;
		this.c_geheimd = c_geheimd;
		this.s_freisl = s_freisl;
		this.s_verba = s_verba;
		this.s_freisw = s_freisw;
		this.s_verbw = s_verbw;
		this.s_freisb = s_freisb;
		this.s_verbang = s_verbang;
		this.m_nrprtr = m_nrprtr;
		this.m_nrivu = m_nrivu;
		this.m_bearb = m_bearb;
		this.m_pruefg = m_pruefg;
		this.c_bgeheimb = c_bgeheimb;
		this.s_pruefl = s_pruefl;
		this.s_pruefb = s_pruefb;
		this.s_pruefw = s_pruefw;
		this.s_pruefa = s_pruefa;
		this.i_freigabe_von = i_freigabe_von;
		this.i_freigabe_bis = i_freigabe_bis;
		this.i_laenddat = i_laenddat;
		this.i_pruefdb_von = i_pruefdb_von;
		this.i_pruefdb_bis = i_pruefdb_bis;
		this.i_abgabeer_von = i_abgabeer_von;
		this.i_abgabeer_bis = i_abgabeer_bis;
		this.i_abgabele_von = i_abgabele_von;
		this.i_abgabele_bis = i_abgabele_bis;
		this.i_aenddat_von = i_aenddat_von;
		this.i_aenddat_bis = i_aenddat_bis;
		this.i_akz = i_akz;
		this.refkey = refkey;
	}

	/**
	 * Methode setzt alle Suchkriterien auf <code>null</code>.
	 */
	public void reset()
	{
		// Every field declared in the class must be listed here. If one is left out, a reused
		// search object keeps the last value set for it.
		i_kennnr = null;
		s_jahr = null;
		i_name1 = null;
		m_behnr = null;
		i_bname1 = null;
		i_strasse = null;
		i_nr = null;
		i_plzstr = null;
		m_gemde = null;
		i_ort = null;
		m_nace = null;
		c_geheimk = null;
		m_geheimk = null;
		c_geheimpd = null;
		c_geheimd = null;
		s_freisl = null;
		s_verba = null;
		s_freisw = null;
		s_verbw = null;
		s_freisb = null;
		s_verbang = null;
		m_nrprtr = null;
		m_nrivu = null;
		m_bearb = null;
		m_pruefg = null;
		c_bgeheimb = null;
		s_pruefl = null;
		s_pruefb = null;
		s_pruefw = null;
		s_pruefa = null;
		i_freigabe_von = null;
		i_freigabe_bis = null;
		i_laenddat = null;
		i_pruefdb_von = null;
		i_pruefdb_bis = null;
		i_abgabeer_von = null;
		i_abgabeer_bis = null;
		i_abgabele_von = null;
		i_abgabele_bis = null;
		i_aenddat_von = null;
		i_aenddat_bis = null;
		i_akz = null;
		// refkey is cleared together with the search criteria, so after reset the object carries
		// no reference key.
		refkey = null;
	}

	/**
	 * Returns a shallow copy made by Object.clone. Strings are immutable, so sharing them does no
	 * harm. The String arrays and Date objects, however, are shared with the original, so changing
	 * an element or calling a Date setter on the copy also changes the original. Because the class
	 * implements Cloneable, Object.clone does not throw here. The throws clause is there only
	 * because Object.clone declares it.
	 */
	public PBetriebSuchObject cloning() throws CloneNotSupportedException
	{
		// The cast cannot fail for this class, because Object.clone returns an object of the
		// runtime class of this instance.
		return (PBetriebSuchObject) clone();
	}

}
