/*
 * Holds a set of nullable values: single strings, string arrays, pairs of Date fields named _von
 * and _bis, and a Long refkey. All of them are null until set. An instance is built empty, where
 * the default constructor delegates to reset(), or filled in one go through the long constructor.
 * After that it is changed through setters, read through getters, cleared for reuse with reset()
 * and copied with cloning(). Only i_astnr is normalised on the way in, by trimming it in both the
 * setter and the constructor. No other value is validated or checked against another field.
 */
package de.renrorel.bube.object;

import java.io.Serializable;
import java.util.Date;

public class EBetrstSuchObject implements Serializable, Cloneable {

	/**
	 * Fixed so that deserialization compares against this value instead of one computed from the
	 * class shape; changing it makes previously serialized instances unreadable.
	 */
	private static final long serialVersionUID = -4129854324432645446L;

	/**
	 * Public constant equal to the simple class name; nothing in this class reads it.
	 */
	public final static String CLASS_KEY = "EBetrstSuchObject";
	
	private String i_astnr = null;
	private String s_jahr = null;
	/**
	 * Array fields like this one keep the very array the setter or constructor received, not a
	 * copy, so a caller that later changes an element of its array changes this object's value as
	 * well; null and a zero-length array stay distinct.
	 */
	private String[] m_behnr = null;
	private String i_bname1 = null;
	private String i_bstrasse = null;
	private String i_bnr = null;
	private String i_bplzstr = null;
	private String i_bort = null;
	private String i_name1 = null;
	private String i_strasse = null;
	private String i_nr = null;
	private String i_plzstr = null;
	private String i_ort = null;
	private String[] m_gemde = null;
	private String i_ortstl = null;
	private String[] m_nace = null;
	private String[] m_nr4bv = null;
	private String[] m_nrivu = null;
	private String[] m_nrprtr = null;
	private String[] m_epflicht = null;
	private String[] m_erklart = null;
	private String c_bemerk = null;
	private String c_istgen = null;
	private String c_istgeheim = null;
	private String[] m_bearb = null;
	private String s_pruefg = null;
	private String s_pruefl = null;
	/**
	 * Date values come in _von/_bis pairs; nothing checks that both of a pair are set or that _von
	 * is not after _bis, and each Date is mutable and stored by reference like the arrays.
	 */
	private Date i_freigabe_von = null;
	private Date i_freigabe_bis = null;
	private Date i_pruefdb_von = null;
	private Date i_pruefdb_bis = null;
	private Date i_abgabe_von = null;
	private Date i_abgabe_bis = null;
	private Date i_abgabel_von = null;
	private Date i_abgabel_bis = null;
	private Date i_aenddat_von = null;
	private Date i_aenddat_bis = null;
	private Date i_laenddat_von =null;
	private Date i_laenddat_bis = null;
	private String i_akz = null;
	/**
	 * A Long rather than a long, so an unset value stays null instead of becoming 0.
	 */
	private Long refkey = null;
    
	
	/**
	 * Routes through reset() so a new instance and a reset one are in the same state; with the
	 * null field initializers both end up with every field null.
	 */
	public EBetrstSuchObject() {
		this.reset();
	}
	
	

	/**
	 * Getters hand out the stored reference itself; for the array and Date fields a caller that
	 * modifies what it gets modifies this object.
	 */
	public String getI_astnr() {
        return i_astnr;
    }

    public String getS_jahr() {
        return s_jahr;
    }

    public String[] getM_behnr() {
        return m_behnr;
    }

    public String getI_bname1() {
        return i_bname1;
    }

    public String getI_bstrasse() {
        return i_bstrasse;
    }

    public String getI_bnr() {
        return i_bnr;
    }

    public String getI_bplzstr() {
        return i_bplzstr;
    }

    public String getI_bort() {
        return i_bort;
    }

    public String getI_name1() {
        return i_name1;
    }

    public String getI_strasse() {
        return i_strasse;
    }

    public String getI_nr() {
        return i_nr;
    }

    public String getI_plzstr() {
        return i_plzstr;
    }

    public String getI_ort() {
        return i_ort;
    }

    public String[] getM_gemde() {
        return m_gemde;
    }

    public String getI_ortstl() {
        return i_ortstl;
    }

    public String[] getM_nace() {
        return m_nace;
    }

    public String[] getM_nr4bv() {
        return m_nr4bv;
    }

    public String[] getM_nrivu() {
        return m_nrivu;
    }

    public String[] getM_nrprtr() {
        return m_nrprtr;
    }

    public String[] getM_epflicht() {
        return m_epflicht;
    }

    public String[] getM_erklart() {
        return m_erklart;
    }

    public String getC_bemerk() {
        return c_bemerk;
    }

    public String getC_istgen() {
        return c_istgen;
    }

    public String getC_istgeheim() {
        return c_istgeheim;
    }

    public String[] getM_bearb() {
        return m_bearb;
    }

    public String getS_pruefg() {
        return s_pruefg;
    }

    public String getS_pruefl() {
        return s_pruefl;
    }

    public Date getI_freigabe_von() {
        return i_freigabe_von;
    }

    public Date getI_freigabe_bis() {
        return i_freigabe_bis;
    }

    public Date getI_pruefdb_von() {
        return i_pruefdb_von;
    }

    public Date getI_pruefdb_bis() {
        return i_pruefdb_bis;
    }

    public Date getI_abgabe_von() {
        return i_abgabe_von;
    }

    public Date getI_abgabe_bis() {
        return i_abgabe_bis;
    }

    public Date getI_abgabel_von() {
        return i_abgabel_von;
    }

    public Date getI_abgabel_bis() {
        return i_abgabel_bis;
    }

    public Date getI_laenddat_von() {
        return i_laenddat_von;
    }

    public Date getI_laenddat_bis() {
        return i_laenddat_bis;
    }

    public Date getI_aenddat_von() {
        return i_aenddat_von;
    }
    
    public Date getI_aenddat_bis() {
        return i_aenddat_bis;
    }
    
    public String getI_akz() {
        return i_akz;
    }
    
    public Long getRefkey() {
        return refkey;
    }
    
    /**
     * The only setter that normalises input: "  4711 " becomes "4711", null is kept as null
     * instead of failing, and a string of only spaces becomes the empty string, not null.
     */
    public void setI_astnr(String i_astnr) {
        this.i_astnr = i_astnr != null ? i_astnr.trim() : null;
    }

    /**
     * This and the remaining setters store the argument unchanged, including null, empty or
     * untrimmed strings.
     */
    public void setS_jahr(String s_jahr) {
        this.s_jahr = s_jahr;
    }

    public void setM_behnr(String[] m_behnr) {
        this.m_behnr = m_behnr;
    }

    public void setI_bname1(String i_bname1) {
        this.i_bname1 = i_bname1;
    }

    public void setI_bstrasse(String i_bstrasse) {
        this.i_bstrasse = i_bstrasse;
    }

    public void setI_bnr(String i_bnr) {
        this.i_bnr = i_bnr;
    }

    public void setI_bplzstr(String i_bplzstr) {
        this.i_bplzstr = i_bplzstr;
    }

    public void setI_bort(String i_bort) {
        this.i_bort = i_bort;
    }

    public void setI_name1(String i_name1) {
        this.i_name1 = i_name1;
    }

    public void setI_strasse(String i_strasse) {
        this.i_strasse = i_strasse;
    }

    public void setI_nr(String i_nr) {
        this.i_nr = i_nr;
    }

    public void setI_plzstr(String i_plzstr) {
        this.i_plzstr = i_plzstr;
    }

    public void setI_ort(String i_ort) {
        this.i_ort = i_ort;
    }

    public void setM_gemde(String[] m_gemde) {
        this.m_gemde = m_gemde;
    }

    public void setI_ortstl(String i_ortstl) {
        this.i_ortstl = i_ortstl;
    }

    public void setM_nace(String[] m_nace) {
        this.m_nace = m_nace;
    }

    public void setM_nr4bv(String[] m_nr4bv) {
        this.m_nr4bv = m_nr4bv;
    }

    public void setM_nrivu(String[] m_nrivu) {
        this.m_nrivu = m_nrivu;
    }

    public void setM_nrprtr(String[] m_nrprtr) {
        this.m_nrprtr = m_nrprtr;
    }

    public void setM_epflicht(String[] m_epflicht) {
        this.m_epflicht = m_epflicht;
    }

    public void setM_erklart(String[] m_erklart) {
        this.m_erklart = m_erklart;
    }

    public void setC_bemerk(String c_bemerk) {
        this.c_bemerk = c_bemerk;
    }

    public void setC_istgen(String c_istgen) {
        this.c_istgen = c_istgen;
    }

    public void setC_istgeheim(String c_istgeheim) {
        this.c_istgeheim = c_istgeheim;
    }

    public void setM_bearb(String[] m_bearb) {
        this.m_bearb = m_bearb;
    }

    public void setS_pruefg(String s_pruefg) {
        this.s_pruefg = s_pruefg;
    }

    public void setS_pruefl(String s_pruefl) {
        this.s_pruefl = s_pruefl;
    }

    public void setI_freigabe_von(Date i_freigabe_von) {
        this.i_freigabe_von = i_freigabe_von;
    }

    public void setI_freigabe_bis(Date i_freigabe_bis) {
        this.i_freigabe_bis = i_freigabe_bis;
    }

    public void setI_pruefdb_von(Date i_pruefdb_von) {
        this.i_pruefdb_von = i_pruefdb_von;
    }

    public void setI_pruefdb_bis(Date i_pruefdb_bis) {
        this.i_pruefdb_bis = i_pruefdb_bis;
    }

    public void setI_abgabe_von(Date i_abgabe_von) {
        this.i_abgabe_von = i_abgabe_von;
    }

    public void setI_abgabe_bis(Date i_abgabe_bis) {
        this.i_abgabe_bis = i_abgabe_bis;
    }

    public void setI_abgabel_von(Date i_abgabel_von) {
        this.i_abgabel_von = i_abgabel_von;
    }

    public void setI_abgabel_bis(Date i_abgabel_bis) {
        this.i_abgabel_bis = i_abgabel_bis;
    }

    public void setI_laenddat_von(Date i_laenddat_von) {
        this.i_laenddat_von = i_laenddat_von;
    }

    public void setI_laenddat_bis(Date i_laenddat_bis) {
        this.i_laenddat_bis = i_laenddat_bis;
    }


    public void setI_aenddat_von(Date i_aenddat_von) {
        this.i_aenddat_von = i_aenddat_von;
    }
    
    public void setI_aenddat_bis(Date i_aenddat_bis) {
        this.i_aenddat_bis = i_aenddat_bis;
    }
    
    public void setI_akz(String i_akz) {
        this.i_akz = i_akz;
    }
    
    public void setRefkey(Long refkey) {
        this.refkey = refkey;
    }
    

    /**
     * Fills every field in one call; long runs of parameters share a type (String, String[],
     * Date), so two swapped arguments still compile and callers must follow this exact order.
     */
    public EBetrstSuchObject(String i_astnr, String s_jahr, String[] m_behnr, String i_bname1, String i_bstrasse,
		                     String i_bnr, String i_bplzstr, String i_bort, String i_name1, String i_strasse,
		                     String i_nr, String i_plzstr, String i_ort, String[] m_gemde, String i_ortstl,
		                     String[] m_nace, String[] m_nr4bv, String[] m_nrivu, String[] m_nrprtr,
		                     String[] m_epflicht, String[] m_erklart, String c_bemerk, String c_istgen, 
		                     String c_istgeheim, String[] m_bearb, String s_pruefg, String s_pruefl,
		                     Date i_freigabe_von, Date i_freigabe_bis, Date i_pruefdb_von,
		                     Date i_pruefdb_bis, Date i_abgabe_von, Date i_abgabe_bis, Date i_abgabel_von,
		                     Date i_abgabel_bis, Date i_aenddat_von, Date i_aenddat_bis, Date i_laenddat_von,
		                     Date i_laenddat_bis, String i_akz, Long refkey) {
		// i_astnr goes through its setter so it is trimmed here too; all other fields below are
		// assigned directly and kept exactly as passed.
		this.setI_astnr(i_astnr);
        this.s_jahr = s_jahr;
        this.m_behnr = m_behnr;
        this.i_bname1 = i_bname1;
        this.i_bstrasse = i_bstrasse;
        this.i_bnr = i_bnr;
        this.i_bplzstr = i_bplzstr;
        this.i_bort = i_bort;
        this.i_name1 = i_name1;
        this.i_strasse = i_strasse;
        this.i_nr = i_nr;
        this.i_plzstr = i_plzstr;
        this.i_ort = i_ort;
        this.m_gemde = m_gemde;
        this.i_ortstl = i_ortstl;
        this.m_nace = m_nace;
        this.m_nr4bv = m_nr4bv;
        this.m_nrivu = m_nrivu;
        this.m_nrprtr = m_nrprtr;
        this.m_epflicht = m_epflicht;
        this.m_erklart = m_erklart;
        this.c_bemerk = c_bemerk;
        this.c_istgen = c_istgen;
        this.c_istgeheim = c_istgeheim;
        this.m_bearb = m_bearb;
        this.s_pruefg = s_pruefg;
        this.s_pruefl = s_pruefl;
        this.i_freigabe_von = i_freigabe_von;
        this.i_freigabe_bis = i_freigabe_bis;
        this.i_pruefdb_von = i_pruefdb_von;
        this.i_pruefdb_bis = i_pruefdb_bis;
        this.i_abgabe_von =i_abgabe_von;
        this.i_abgabe_bis = i_abgabe_bis;
        this.i_abgabel_von = i_abgabel_von;
        this.i_abgabel_bis = i_abgabel_bis;
        this.i_aenddat_von = i_aenddat_von;
        this.i_aenddat_bis = i_aenddat_bis;
        this.i_laenddat_von = i_laenddat_von;
        this.i_laenddat_bis = i_laenddat_bis;
        this.i_akz = i_akz;
        this.refkey = refkey;
	}
	
	
	/**
	 * Sets all 41 fields back to null so the instance can be reused; arrays and Dates handed out
	 * earlier are only dropped, not cleared.
	 */
	public void reset() {
		
		i_astnr = null;
		s_jahr = null;
		m_behnr = null;
		i_bname1 = null;
		i_bstrasse = null;
		i_bnr = null;
		i_bplzstr = null;
		i_bort = null;
		i_name1 = null;
		i_strasse = null;
		i_nr = null;
		i_plzstr = null;
		i_ort = null;
		m_gemde = null;
		i_ortstl = null;
		m_nace = null;
		m_nr4bv = null;
		m_nrivu = null;
		m_nrprtr = null;
		m_epflicht = null;
		m_erklart = null;
		c_bemerk = null;
		c_istgen = null;
		c_istgeheim = null;
		m_bearb = null;
		s_pruefg = null;
		s_pruefl = null;
		i_freigabe_von = null;
		i_freigabe_bis = null;
		i_pruefdb_von = null;
		i_pruefdb_bis = null;
		i_abgabe_von = null;
		i_abgabe_bis = null;
		i_abgabel_von = null;
		i_abgabel_bis = null;
		i_aenddat_von = null;
		i_aenddat_bis = null;
		i_laenddat_von = null;
		i_laenddat_bis = null;
		i_akz = null;
		refkey = null;
	}

	
	/**
	 * Returns a shallow field-by-field copy from Object.clone(), which succeeds because the class
	 * implements Cloneable. Arrays and Dates are shared, so changing an array element or calling
	 * setTime in one object shows in the other, while a setter call on the copy replaces the
	 * reference only there.
	 */
	public EBetrstSuchObject cloning()throws CloneNotSupportedException {
		return (EBetrstSuchObject) this.clone(); 
    }
	
}
