/*
 * Holds the request state of one Struts form: many single-value string fields, string arrays for
 * multi-value selections and search criteria, display fields, and a list of GBrennPojo rows.
 * Request parameters come in through the JavaBeans setters and views read them back through the
 * getters. Nearly every accessor just stores or returns its field, with no conversion, copying or
 * checks. The logic sits in three methods: getElement and getIndexedAction let indexed parameters
 * bind past the current end of the row list or action array, both capped by MAX_INDEXED_ROWS, and
 * getI_jahr_int turns i_jahr into an int, using 0 for empty input.
 */
package de.renrorel.bube.forms;

import de.renrorel.bube.commons.struts.baseform.ValidatorDispatchButtonActionForm;
import de.renrorel.bube.commons.util.BasicFunktionBean;
import de.renrorel.bube.object.GBrennPojo;

import java.util.ArrayList;
import java.util.List;

/**
 * Every field starts null except intkey, gbrennlist and jump_to_gbrenn_table. getIndexedAction is
 * the only getter that replaces a null with a value, so callers must expect null from any other
 * getter for an unset field.
 */
public class GGfaForm  extends ValidatorDispatchButtonActionForm {

	/**
	 * Fixes the serialization identity of the form. Instances serialized under one value can only
	 * be read back by a class with the same value, so change it only when the field layout changes
	 * incompatibly.
	 */
	private static final long serialVersionUID = -2182038534152744368L;
	
	/**
	 * One cap shared by getElement and the default size of indexedAction. On an empty list the
	 * highest index getElement accepts is 1023, which creates 1024 rows. Raising it raises both
	 * the number of rows one request can create and the size of the default action array.
	 */
	private static final int MAX_INDEXED_ROWS = 1024;
	
	/**
	 * Starts as an empty ArrayList rather than null, so getElement can grow it on the first
	 * indexed access without a prior setter call.
	 */
	private List<GBrennPojo> gbrennlist = new ArrayList<GBrennPojo>();
	private String view;
  	private String right;
	private String disableField;
	private String action;
	/**
	 * Stays null until getIndexedAction creates it or setIndexedAction replaces it.
	 */
	private String[] indexedAction;
	private String jsAction;
	private String jsValue;
	private String projectId;

	/**
	 * Starts as the string -1 rather than null, so getIntkey returns that value until a setter
	 * call overwrites it.
	 */
	private String intkey = "-1";

	/**
	 * Multi-value field, stored as the array reference the setter received.
	 */
	private String[] c_wahl;
	  
	private String h_akz; 
    private String i_jahr; 
    private String s_land; 
    /**
     * Each _str field here has its own getter and setter. Nothing in this class derives it from
     * its base field or keeps the two in step, so whoever fills one must fill the other.
     */
    private String s_land_str; 
    private String s_behnr; 
    private String s_behnr_str; 
    private String i_astnr; 
    private String i_idnr; 
    private String i_name1; 
    private String i_name2; 
    private String i_strasse; 
    private String i_nr; 
    private String i_plzstr; 
    private String i_ort; 
    private String i_email; 
    private String s_gemde; 
    private String s_gemde_str; 
    private String i_anlnr_annr; 
    private String i_anlnr; 
    private String i_annr; 
    private String i_anlname; 
    private String i_sname; 
    private String i_semail; 
    private String i_stelefon; 
    private String i_sfax; 
    private String i_bericht; 
    private String i_bericht_str; 
    /**
     * A Boolean object, not a primitive, so it has three states: null when never set, plus true
     * and false. The matching search field c_fehlanz_suche is a plain String instead.
     */
    private Boolean c_fehlanzeige; 
    private String s_anlagetyp; 
    private String s_teilraff; 
    private String h_feuart; 
    /**
     * Holds several values next to the single-value h_feuart. The two fields are independent, and
     * no code here fills one from the other.
     */
    private String[] m_feuart;
    private String i_fwlinst; 
    private String i_fwlinst_str; 
    private String i_fwlgen; 
    private String i_fwlgen_str; 
    private String i_betaufdat; 
    private String i_waenddat; 
    private String s_waendtxt; 
    private String s_waendtxt_str; 
    private String i_betriebstd; 
    private String i_betriebstd_str; 
    /**
     * The numbered fields that follow, 1 to 4 plus their _str partners, are separate fields rather
     * than an array. Adding a fifth one needs a new field and a new accessor pair.
     */
    private String s_bstdvorj; 
    private String i_bstdvorj1; 
    private String i_bstdvorj1_str; 
    private String i_bstdvorj2; 
    private String i_bstdvorj2_str; 
    private String i_bstdvorj3; 
    private String i_bstdvorj3_str; 
    private String i_bstdvorj4; 
    private String i_bstdvorj4_str; 
    private String s_fwant; 
    /**
     * Five separate text fields, numbered 1 to 5, each with its own accessor pair and no shared
     * array.
     */
    private String i_fwtxt1; 
    private String i_fwtxt2; 
    private String i_fwtxt3; 
    private String i_fwtxt4; 
    private String i_fwtxt5; 
    private String s_verzicht; 
    private String i_verzbstd; 
    private String s_ausnahme; 
    /**
     * Each value here, from i_auswsox to s_ermstb_str, is stored as a raw String with no parsing,
     * range or format check in this class.
     */
    private String i_auswsox; 
    private String i_auswsox_str; 
    private String s_ermsox; 
    private String s_ermsox_str; 
    private String i_auswnox; 
    private String i_auswnox_str; 
    private String s_ermnox; 
    private String s_ermnox_str; 
    private String i_auswstb; 
    private String i_auswstb_str; 
    private String s_ermstb; 
    private String s_ermstb_str; 
    private String t_bemerk; 
    private String s_bearb; 
    private String s_bearb_str; 
    private String i_abgabeer; 
    private String i_abgabele; 
    private String i_freigabe; 
    private String i_aenddat; 
    private String t_bbemerk; 
    private String s_pruefgfa;
    private String s_pruefgfa_str;
    private String i_pruefdb; 
    private String i_aenddatb; 
    private String i_fgemde;
    // Suchfelder
    private String i_idnr_suche;
    private String s_jahr_suche;
    private String[] m_behnr_suche; 
    private String i_name1_suche;
    private String i_strasse_suche;
    private String i_nr_suche;
    private String i_plzstr_suche;
    private String i_ort_suche;
    private String[] m_gemde_suche;
    private String s_anlagetyp_suche;
    private String s_bericht_suche;
    private String c_fehlanz_suche;
    private String c_fwant_suche;
    private String c_verzicht_suche;
    private String c_ausnahme_suche;
    private String[] m_brkatnr_suche;
    private String[] m_brstoffnr_suche;
    private String[] m_feuart_suche;
    private String c_geheimpd_suche;
    private String[] m_bearb_suche;
    private String s_pruefgfa_suche;
    /**
     * Each _von_suche and _bis_suche pair is stored as two independent strings, and this class
     * never compares them with each other.
     */
    private String i_freigabe_von_suche;
    private String i_freigabe_bis_suche; 
    private String i_pruefdb_von_suche;
    private String i_pruefdb_bis_suche;
    private String i_abgabeer_von_suche;
    private String i_abgabeer_bis_suche;
    private String i_abgabele_von_suche;
    private String i_abgabele_bis_suche;
    private String i_aenddat_von_suche;
    private String i_aenddat_bis_suche;
    private String i_akz_suche;
    /**
     * These four fields follow the search block but are ordinary single-value strings with plain
     * accessors.
     */
    private String i_status;
    private String t_prueftext;
    private String i_dateiurl;
    private String i_dateiname;
	
    /**
     * The show_ fields are Strings, not booleans, and nothing in this class reads or interprets
     * them.
     */
    private String show_fehlanz;
    private String show_betaufdat;
    private String show_betriebstd;
    private String show_bstdvorj;    
    private String show_fwant;
    private String show_verzicht;
    private String show_ausnahme;
    
    
    /**
     * A primitive boolean, so it is false until set and can never be null.
     */
    private boolean jump_to_gbrenn_table;
    
	
	
    /**
     * The show_ accessors below store and return the raw string unchanged.
     */
    public String getShow_fehlanz() {
		return show_fehlanz;
	}

	public void setShow_fehlanz(String show_fehlanz) {
		this.show_fehlanz = show_fehlanz;
	}

	public String getShow_betaufdat() {
		return show_betaufdat;
	}

	public void setShow_betaufdat(String show_betaufdat) {
		this.show_betaufdat = show_betaufdat;
	}

	public String getShow_betriebstd() {
		return show_betriebstd;
	}

	public void setShow_betriebstd(String show_betriebstd) {
		this.show_betriebstd = show_betriebstd;
	}

	public String getShow_bstdvorj() {
		return show_bstdvorj;
	}

	public void setShow_bstdvorj(String show_bstdvorj) {
		this.show_bstdvorj = show_bstdvorj;
	}

	public String getShow_fwant() {
		return show_fwant;
	}

	public void setShow_fwant(String show_fwant) {
		this.show_fwant = show_fwant;
	}

	public String getShow_verzicht() {
		return show_verzicht;
	}

	public void setShow_verzicht(String show_verzicht) {
		this.show_verzicht = show_verzicht;
	}

	public String getShow_ausnahme() {
		return show_ausnahme;
	}

	public void setShow_ausnahme(String show_ausnahme) {
		this.show_ausnahme = show_ausnahme;
	}

	public String getI_status() {
		return i_status;
	}

	public void setI_status(String i_status) {
		this.i_status = i_status;
	}

	public String getT_prueftext() {
		return t_prueftext;
	}

	public void setT_prueftext(String t_prueftext) {
		this.t_prueftext = t_prueftext;
	}

	public String getI_dateiurl() {
		return i_dateiurl;
	}

	public void setI_dateiurl(String i_dateiurl) {
		this.i_dateiurl = i_dateiurl;
	}

	public String getI_dateiname() {
		return i_dateiname;
	}

	public void setI_dateiname(String i_dateiname) {
		this.i_dateiname = i_dateiname;
	}

	/**
	 * The superclass declares the accessors for view, action, right, disableField, jsAction,
	 * jsValue and projectId. This class supplies the storage, so the values live in the fields
	 * declared above.
	 */
	@Override
	public String getView() {
		return view;
	}

	@Override
	public void setView(String view) {
		this.view = view;
	}

	@Override
	public String getAction() {
		return action;
	}

	@Override
	public void setAction(String action) {
		this.action = action;
	}

	@Override
	public String getRight() {
		return right;
	}

	@Override
	public void setRight(String right) {
		this.right = right;
	}

	@Override
	public String getDisableField() {
		return disableField;
	}

	@Override
	public void setDisableField(String disableField) {
		this.disableField = disableField;
	}

	@Override
	public String getJsAction() {
		return jsAction;
	}

	@Override
	public void setJsAction(String jsAction) {
		this.jsAction = jsAction;
	}

	@Override
	public String getJsValue() {
		return jsValue;
	}

	@Override
	public void setJsValue(String jsValue) {
		this.jsValue = jsValue;
	}
	
	/**
	 * Returns whatever the last setProjectId call stored, or null before any call.
	 */
	@Override
	public String getProjectId() {
		return projectId;
	}
	@Override
	public void setProjectId(String projectId) {
		this.projectId = projectId;
	}

	/**
	 * Returns -1 as a string until a setter call. Calling setIntkey(null) replaces that default
	 * with null.
	 */
	public String getIntkey() {
		return intkey;
	}

	public void setIntkey(String intkey) {
		this.intkey = intkey;
	}
	
	/**
	 * Returns the stored array itself, not a copy, so changes a caller makes to its elements
	 * change the form state.
	 */
	public String[] getC_wahl() {
		return c_wahl;
	}

	public void setC_wahl(String[] c_wahl) {
		this.c_wahl = c_wahl;
	}

	public String getH_akz() {
		return h_akz;
	}

	public void setH_akz(String h_akz) {
		this.h_akz = h_akz;
	}

	/**
	 * Raw string. The int view of the same value is getI_jahr_int.
	 */
	public String getI_jahr() {
		return i_jahr;
	}

	public void setI_jahr(String i_jahr) {
		this.i_jahr = i_jahr;
	}
	
	/**
	 * Has no matching setter, so bean introspection exposes i_jahr_int as a read-only property
	 * derived from i_jahr on every call.
	 */
	public int getI_jahr_int() {
		// Null or empty input is caught here, so convertInt is never called with it. Non-empty
		// input is passed on unchanged.
		if(BasicFunktionBean.isNotEmpty(i_jahr)){
			// For input such as 12 the result is 12. Behaviour for non-numeric text is whatever
			// convertInt does.
			return BasicFunktionBean.convertInt(i_jahr);
		}else{
			// Unset and empty both map to 0, so a caller cannot tell them apart from a real 0.
			return 0;
		}
	}

	public String getS_land() {
		return s_land;
	}

	public void setS_land(String s_land) {
		this.s_land = s_land;
	}

	public String getS_land_str() {
		return s_land_str;
	}

	public void setS_land_str(String s_land_str) {
		this.s_land_str = s_land_str;
	}

	public String getS_behnr() {
		return s_behnr;
	}

	public void setS_behnr(String s_behnr) {
		this.s_behnr = s_behnr;
	}

	public String getS_behnr_str() {
		return s_behnr_str;
	}

	public void setS_behnr_str(String s_behnr_str) {
		this.s_behnr_str = s_behnr_str;
	}

	public String getI_astnr() {
		return i_astnr;
	}

	public void setI_astnr(String i_astnr) {
		this.i_astnr = i_astnr;
	}

	public String getI_idnr() {
		return i_idnr;
	}

	public void setI_idnr(String i_idnr) {
		this.i_idnr = i_idnr;
	}

	public String getI_name1() {
		return i_name1;
	}

	public void setI_name1(String i_name1) {
		this.i_name1 = i_name1;
	}

	public String getI_name2() {
		return i_name2;
	}

	public void setI_name2(String i_name2) {
		this.i_name2 = i_name2;
	}

	public String getI_strasse() {
		return i_strasse;
	}

	public void setI_strasse(String i_strasse) {
		this.i_strasse = i_strasse;
	}

	public String getI_nr() {
		return i_nr;
	}

	public void setI_nr(String i_nr) {
		this.i_nr = i_nr;
	}

	public String getI_plzstr() {
		return i_plzstr;
	}

	public void setI_plzstr(String i_plzstr) {
		this.i_plzstr = i_plzstr;
	}

	public String getI_ort() {
		return i_ort;
	}

	public void setI_ort(String i_ort) {
		this.i_ort = i_ort;
	}

	public String getI_email() {
		return i_email;
	}

	public void setI_email(String i_email) {
		this.i_email = i_email;
	}

	public String getS_gemde() {
		return s_gemde;
	}

	public void setS_gemde(String s_gemde) {
		this.s_gemde = s_gemde;
	}

	/**
	 * The setter comes before the getter here. The order of declaration does not matter for bean
	 * introspection, which pairs them by name.
	 */
	public void setS_gemde_str(String s_gemde_str) {
		this.s_gemde_str = s_gemde_str;
	}

	public String getS_gemde_str() {
		return s_gemde_str;
	}

	public String getI_anlnr_annr() {
		return i_anlnr_annr;
	}

	public void setI_anlnr_annr(String i_anlnr_annr) {
		this.i_anlnr_annr = i_anlnr_annr;
	}

	public String getI_anlnr() {
		return i_anlnr;
	}

	public void setI_anlnr(String i_anlnr) {
		this.i_anlnr = i_anlnr;
	}

	public String getI_annr() {
		return i_annr;
	}

	public void setI_annr(String i_annr) {
		this.i_annr = i_annr;
	}

	public String getI_anlname() {
		return i_anlname;
	}

	public void setI_anlname(String i_anlname) {
		this.i_anlname = i_anlname;
	}

	public String getI_sname() {
		return i_sname;
	}

	public void setI_sname(String i_sname) {
		this.i_sname = i_sname;
	}

	public String getI_semail() {
		return i_semail;
	}

	public void setI_semail(String i_semail) {
		this.i_semail = i_semail;
	}

	public String getI_stelefon() {
		return i_stelefon;
	}

	public void setI_stelefon(String i_stelefon) {
		this.i_stelefon = i_stelefon;
	}

	public String getI_sfax() {
		return i_sfax;
	}

	public void setI_sfax(String i_sfax) {
		this.i_sfax = i_sfax;
	}

	public String getI_bericht() {
		return i_bericht;
	}

	public void setI_bericht(String i_bericht) {
		this.i_bericht = i_bericht;
	}

	public String getI_bericht_str() {
		return i_bericht_str;
	}

	public void setI_bericht_str(String i_bericht_str) {
		this.i_bericht_str = i_bericht_str;
	}

	/**
	 * Can return null, so unboxing the result into a primitive boolean throws NullPointerException
	 * when the field is unset.
	 */
	public Boolean getC_fehlanzeige() {
		return c_fehlanzeige;
	}

	public void setC_fehlanzeige(Boolean c_fehlanzeige) {
		this.c_fehlanzeige = c_fehlanzeige;
	}

	public String getS_anlagetyp() {
		return s_anlagetyp;
	}

	public void setS_anlagetyp(String s_anlagetyp) {
		this.s_anlagetyp = s_anlagetyp;
	}

	public String getS_teilraff() {
		return s_teilraff;
	}

	public void setS_teilraff(String s_teilraff) {
		this.s_teilraff = s_teilraff;
	}

	public String getH_feuart() {
		return h_feuart;
	}

	public void setH_feuart(String h_feuart) {
		this.h_feuart = h_feuart;
	}

	/**
	 * Returns the stored array reference unchanged, which may be null before any setter call.
	 */
	public String[] getM_feuart() {
		return m_feuart;
	}

	public void setM_feuart(String[] m_feuart) {
		this.m_feuart = m_feuart;
	}

	public String getI_fwlinst() {
		return i_fwlinst;
	}

	public void setI_fwlinst(String i_fwlinst) {
		this.i_fwlinst = i_fwlinst;
	}

	public String getI_fwlinst_str() {
		return i_fwlinst_str;
	}

	public void setI_fwlinst_str(String i_fwlinst_str) {
		this.i_fwlinst_str = i_fwlinst_str;
	}

	public String getI_fwlgen() {
		return i_fwlgen;
	}

	public void setI_fwlgen(String i_fwlgen) {
		this.i_fwlgen = i_fwlgen;
	}

	public String getI_fwlgen_str() {
		return i_fwlgen_str;
	}

	public void setI_fwlgen_str(String i_fwlgen_str) {
		this.i_fwlgen_str = i_fwlgen_str;
	}

	public String getI_betaufdat() {
		return i_betaufdat;
	}

	public void setI_betaufdat(String i_betaufdat) {
		this.i_betaufdat = i_betaufdat;
	}

	public String getI_waenddat() {
		return i_waenddat;
	}

	public void setI_waenddat(String i_waenddat) {
		this.i_waenddat = i_waenddat;
	}

	public String getS_waendtxt() {
		return s_waendtxt;
	}

	public void setS_waendtxt(String s_waendtxt) {
		this.s_waendtxt = s_waendtxt;
	}

	public String getS_waendtxt_str() {
		return s_waendtxt_str;
	}

	public void setS_waendtxt_str(String s_waendtxt_str) {
		this.s_waendtxt_str = s_waendtxt_str;
	}

	public String getI_betriebstd() {
		return i_betriebstd;
	}

	public void setI_betriebstd(String i_betriebstd) {
		this.i_betriebstd = i_betriebstd;
	}

	public String getI_betriebstd_str() {
		return i_betriebstd_str;
	}

	public void setI_betriebstd_str(String i_betriebstd_str) {
		this.i_betriebstd_str = i_betriebstd_str;
	}

	public String getS_bstdvorj() {
		return s_bstdvorj;
	}

	public void setS_bstdvorj(String s_bstdvorj) {
		this.s_bstdvorj = s_bstdvorj;
	}

	/**
	 * Returns the raw string, with no link to i_bstdvorj1_str.
	 */
	public String getI_bstdvorj1() {
		return i_bstdvorj1;
	}

	public void setI_bstdvorj1(String i_bstdvorj1) {
		this.i_bstdvorj1 = i_bstdvorj1;
	}

	public String getI_bstdvorj1_str() {
		return i_bstdvorj1_str;
	}

	public void setI_bstdvorj1_str(String i_bstdvorj1_str) {
		this.i_bstdvorj1_str = i_bstdvorj1_str;
	}

	public String getI_bstdvorj2() {
		return i_bstdvorj2;
	}

	public void setI_bstdvorj2(String i_bstdvorj2) {
		this.i_bstdvorj2 = i_bstdvorj2;
	}

	public String getI_bstdvorj2_str() {
		return i_bstdvorj2_str;
	}

	public void setI_bstdvorj2_str(String i_bstdvorj2_str) {
		this.i_bstdvorj2_str = i_bstdvorj2_str;
	}

	public String getI_bstdvorj3() {
		return i_bstdvorj3;
	}

	public void setI_bstdvorj3(String i_bstdvorj3) {
		this.i_bstdvorj3 = i_bstdvorj3;
	}

	public String getI_bstdvorj3_str() {
		return i_bstdvorj3_str;
	}

	public void setI_bstdvorj3_str(String i_bstdvorj3_str) {
		this.i_bstdvorj3_str = i_bstdvorj3_str;
	}

	public String getI_bstdvorj4() {
		return i_bstdvorj4;
	}

	public void setI_bstdvorj4(String i_bstdvorj4) {
		this.i_bstdvorj4 = i_bstdvorj4;
	}

	/**
	 * Setter declared before getter. Introspection still pairs them as the property
	 * i_bstdvorj4_str.
	 */
	public void setI_bstdvorj4_str(String i_bstdvorj4_str) {
		this.i_bstdvorj4_str = i_bstdvorj4_str;
	}

	public String getI_bstdvorj4_str() {
		return i_bstdvorj4_str;
	}

	public String getS_fwant() {
		return s_fwant;
	}

	public void setS_fwant(String s_fwant) {
		this.s_fwant = s_fwant;
	}

	public String getI_fwtxt1() {
		return i_fwtxt1;
	}

	public void setI_fwtxt1(String i_fwtxt1) {
		this.i_fwtxt1 = i_fwtxt1;
	}

	public String getI_fwtxt2() {
		return i_fwtxt2;
	}

	public void setI_fwtxt2(String i_fwtxt2) {
		this.i_fwtxt2 = i_fwtxt2;
	}

	public String getI_fwtxt3() {
		return i_fwtxt3;
	}

	public void setI_fwtxt3(String i_fwtxt3) {
		this.i_fwtxt3 = i_fwtxt3;
	}

	public String getI_fwtxt4() {
		return i_fwtxt4;
	}

	public void setI_fwtxt4(String i_fwtxt4) {
		this.i_fwtxt4 = i_fwtxt4;
	}

	public String getI_fwtxt5() {
		return i_fwtxt5;
	}

	public void setI_fwtxt5(String i_fwtxt5) {
		this.i_fwtxt5 = i_fwtxt5;
	}

	public String getS_verzicht() {
		return s_verzicht;
	}

	public void setS_verzicht(String s_verzicht) {
		this.s_verzicht = s_verzicht;
	}

	public String getI_verzbstd() {
		return i_verzbstd;
	}

	public void setI_verzbstd(String i_verzbstd) {
		this.i_verzbstd = i_verzbstd;
	}

	public String getS_ausnahme() {
		return s_ausnahme;
	}

	public void setS_ausnahme(String s_ausnahme) {
		this.s_ausnahme = s_ausnahme;
	}

	/**
	 * Each value of this group has a plain pair and a _str pair of accessors. This class never
	 * synchronises them.
	 */
	public String getI_auswsox() {
		return i_auswsox;
	}

	public void setI_auswsox(String i_auswsox) {
		this.i_auswsox = i_auswsox;
	}

	public String getI_auswsox_str() {
		return i_auswsox_str;
	}

	public void setI_auswsox_str(String i_auswsox_str) {
		this.i_auswsox_str = i_auswsox_str;
	}

	public String getS_ermsox() {
		return s_ermsox;
	}

	public void setS_ermsox(String s_ermsox) {
		this.s_ermsox = s_ermsox;
	}

	public String getS_ermsox_str() {
		return s_ermsox_str;
	}

	public void setS_ermsox_str(String s_ermsox_str) {
		this.s_ermsox_str = s_ermsox_str;
	}

	public String getI_auswnox() {
		return i_auswnox;
	}

	public void setI_auswnox(String i_auswnox) {
		this.i_auswnox = i_auswnox;
	}

	public String getI_auswnox_str() {
		return i_auswnox_str;
	}

	public void setI_auswnox_str(String i_auswnox_str) {
		this.i_auswnox_str = i_auswnox_str;
	}

	public String getS_ermnox() {
		return s_ermnox;
	}

	public void setS_ermnox(String s_ermnox) {
		this.s_ermnox = s_ermnox;
	}

	public String getS_ermnox_str() {
		return s_ermnox_str;
	}

	public void setS_ermnox_str(String s_ermnox_str) {
		this.s_ermnox_str = s_ermnox_str;
	}

	public String getI_auswstb() {
		return i_auswstb;
	}

	public void setI_auswstb(String i_auswstb) {
		this.i_auswstb = i_auswstb;
	}

	public String getI_auswstb_str() {
		return i_auswstb_str;
	}

	public void setI_auswstb_str(String i_auswstb_str) {
		this.i_auswstb_str = i_auswstb_str;
	}

	public String getS_ermstb() {
		return s_ermstb;
	}

	public void setS_ermstb(String s_ermstb) {
		this.s_ermstb = s_ermstb;
	}

	public String getS_ermstb_str() {
		return s_ermstb_str;
	}

	public void setS_ermstb_str(String s_ermstb_str) {
		this.s_ermstb_str = s_ermstb_str;
	}

	public String getT_bemerk() {
		return t_bemerk;
	}

	public void setT_bemerk(String t_bemerk) {
		this.t_bemerk = t_bemerk;
	}

	public String getS_bearb() {
		return s_bearb;
	}

	public void setS_bearb(String s_bearb) {
		this.s_bearb = s_bearb;
	}

	public String getS_bearb_str() {
		return s_bearb_str;
	}

	public void setS_bearb_str(String s_bearb_str) {
		this.s_bearb_str = s_bearb_str;
	}

	/**
	 * Stored as raw text. No parsing or format check happens here.
	 */
	public String getI_abgabeer() {
		return i_abgabeer;
	}

	public void setI_abgabeer(String i_abgabeer) {
		this.i_abgabeer = i_abgabeer;
	}

	public String getI_abgabele() {
		return i_abgabele;
	}

	public void setI_abgabele(String i_abgabele) {
		this.i_abgabele = i_abgabele;
	}

	public String getI_freigabe() {
		return i_freigabe;
	}

	public void setI_freigabe(String i_freigabe) {
		this.i_freigabe = i_freigabe;
	}

	public String getI_aenddat() {
		return i_aenddat;
	}

	public void setI_aenddat(String i_aenddat) {
		this.i_aenddat = i_aenddat;
	}

	public String getT_bbemerk() {
		return t_bbemerk;
	}

	public void setT_bbemerk(String t_bbemerk) {
		this.t_bbemerk = t_bbemerk;
	}

	public String getS_pruefgfa() {
		return s_pruefgfa;
	}

	public void setS_pruefgfa(String s_pruefgfa) {
		this.s_pruefgfa = s_pruefgfa;
	}
	
	public String getS_pruefgfa_str() {
		return s_pruefgfa_str;
	}

	public void setS_pruefgfa_str(String s_pruefgfa_str) {
		this.s_pruefgfa_str = s_pruefgfa_str;
	}
	
	public String getI_pruefdb() {
		return i_pruefdb;
	}

	public void setI_pruefdb(String i_pruefdb) {
		this.i_pruefdb = i_pruefdb;
	}

	public String getI_aenddatb() {
		return i_aenddatb;
	}

	public void setI_aenddatb(String i_aenddatb) {
		this.i_aenddatb = i_aenddatb;
	}

	public String getI_fgemde() {
		return i_fgemde;
	}

	public void setI_fgemde(String i_fgemde) {
		this.i_fgemde = i_fgemde;
	}

	/**
	 * The search-field accessors from here down store and return values unchanged. Array getters
	 * return the live array.
	 */
	public String getI_idnr_suche() {
		return i_idnr_suche;
	}

	public void setI_idnr_suche(String i_idnr_suche) {
		this.i_idnr_suche = i_idnr_suche;
	}

	public String getS_jahr_suche() {
		return s_jahr_suche;
	}

	public void setS_jahr_suche(String s_jahr_suche) {
		this.s_jahr_suche = s_jahr_suche;
	}

	/**
	 * Returns the array the setter stored, or null if none was set, so iteration needs a null
	 * check.
	 */
	public String[] getM_behnr_suche() {
		return m_behnr_suche;
	}

	public void setM_behnr_suche(String[] m_behnr_suche) {
		this.m_behnr_suche = m_behnr_suche;
	}

	public String getI_name1_suche() {
		return i_name1_suche;
	}

	public void setI_name1_suche(String i_name1_suche) {
		this.i_name1_suche = i_name1_suche;
	}

	public String getI_strasse_suche() {
		return i_strasse_suche;
	}

	public void setI_strasse_suche(String i_strasse_suche) {
		this.i_strasse_suche = i_strasse_suche;
	}

	public String getI_nr_suche() {
		return i_nr_suche;
	}

	public void setI_nr_suche(String i_nr_suche) {
		this.i_nr_suche = i_nr_suche;
	}

	public String getI_plzstr_suche() {
		return i_plzstr_suche;
	}

	public void setI_plzstr_suche(String i_plzstr_suche) {
		this.i_plzstr_suche = i_plzstr_suche;
	}

	public String getI_ort_suche() {
		return i_ort_suche;
	}

	public void setI_ort_suche(String i_ort_suche) {
		this.i_ort_suche = i_ort_suche;
	}

	public String[] getM_gemde_suche() {
		return m_gemde_suche;
	}

	public void setM_gemde_suche(String[] m_gemde_suche) {
		this.m_gemde_suche = m_gemde_suche;
	}

	public String getS_anlagetyp_suche() {
		return s_anlagetyp_suche;
	}

	public void setS_anlagetyp_suche(String s_anlagetyp_suche) {
		this.s_anlagetyp_suche = s_anlagetyp_suche;
	}

	public String getS_bericht_suche() {
		return s_bericht_suche;
	}

	public void setS_bericht_suche(String s_bericht_suche) {
		this.s_bericht_suche = s_bericht_suche;
	}

	public String getC_fehlanz_suche() {
		return c_fehlanz_suche;
	}

	public void setC_fehlanz_suche(String c_fehlanz_suche) {
		this.c_fehlanz_suche = c_fehlanz_suche;
	}

	public String getC_fwant_suche() {
		return c_fwant_suche;
	}

	public void setC_fwant_suche(String c_fwant_suche) {
		this.c_fwant_suche = c_fwant_suche;
	}

	public String getC_verzicht_suche() {
		return c_verzicht_suche;
	}

	public void setC_verzicht_suche(String c_verzicht_suche) {
		this.c_verzicht_suche = c_verzicht_suche;
	}

	public String getC_ausnahme_suche() {
		return c_ausnahme_suche;
	}

	public void setC_ausnahme_suche(String c_ausnahme_suche) {
		this.c_ausnahme_suche = c_ausnahme_suche;
	}

	public String[] getM_brkatnr_suche() {
		return m_brkatnr_suche;
	}

	public void setM_brkatnr_suche(String[] m_brkatnr_suche) {
		this.m_brkatnr_suche = m_brkatnr_suche;
	}

	public String[] getM_brstoffnr_suche() {
		return m_brstoffnr_suche;
	}

	public void setM_brstoffnr_suche(String[] m_brstoffnr_suche) {
		this.m_brstoffnr_suche = m_brstoffnr_suche;
	}

	public String[] getM_feuart_suche() {
		return m_feuart_suche;
	}

	public void setM_feuart_suche(String[] m_feuart_suche) {
		this.m_feuart_suche = m_feuart_suche;
	}

	public String getC_geheimpd_suche() {
		return c_geheimpd_suche;
	}

	public void setC_geheimpd_suche(String c_geheimpd_suche) {
		this.c_geheimpd_suche = c_geheimpd_suche;
	}

	public String[] getM_bearb_suche() {
		return m_bearb_suche;
	}

	public void setM_bearb_suche(String[] m_bearb_suche) {
		this.m_bearb_suche = m_bearb_suche;
	}

	public String getS_pruefgfa_suche() {
		return s_pruefgfa_suche;
	}

	public void setS_pruefgfa_suche(String s_pruefgfa_suche) {
		this.s_pruefgfa_suche = s_pruefgfa_suche;
	}

	/**
	 * The von and bis values are independent. Setting one leaves the other as it was.
	 */
	public String getI_freigabe_von_suche() {
		return i_freigabe_von_suche;
	}

	public void setI_freigabe_von_suche(String i_freigabe_von_suche) {
		this.i_freigabe_von_suche = i_freigabe_von_suche;
	}

	public String getI_freigabe_bis_suche() {
		return i_freigabe_bis_suche;
	}

	public void setI_freigabe_bis_suche(String i_freigabe_bis_suche) {
		this.i_freigabe_bis_suche = i_freigabe_bis_suche;
	}

	public String getI_pruefdb_von_suche() {
		return i_pruefdb_von_suche;
	}

	public void setI_pruefdb_von_suche(String i_pruefdb_von_suche) {
		this.i_pruefdb_von_suche = i_pruefdb_von_suche;
	}

	public String getI_pruefdb_bis_suche() {
		return i_pruefdb_bis_suche;
	}

	public void setI_pruefdb_bis_suche(String i_pruefdb_bis_suche) {
		this.i_pruefdb_bis_suche = i_pruefdb_bis_suche;
	}

	public String getI_abgabeer_von_suche() {
		return i_abgabeer_von_suche;
	}

	public void setI_abgabeer_von_suche(String i_abgabeer_von_suche) {
		this.i_abgabeer_von_suche = i_abgabeer_von_suche;
	}

	public String getI_abgabeer_bis_suche() {
		return i_abgabeer_bis_suche;
	}

	public void setI_abgabeer_bis_suche(String i_abgabeer_bis_suche) {
		this.i_abgabeer_bis_suche = i_abgabeer_bis_suche;
	}

	public String getI_abgabele_von_suche() {
		return i_abgabele_von_suche;
	}

	public void setI_abgabele_von_suche(String i_abgabele_von_suche) {
		this.i_abgabele_von_suche = i_abgabele_von_suche;
	}

	public String getI_abgabele_bis_suche() {
		return i_abgabele_bis_suche;
	}

	public void setI_abgabele_bis_suche(String i_abgabele_bis_suche) {
		this.i_abgabele_bis_suche = i_abgabele_bis_suche;
	}

	public String getI_aenddat_von_suche() {
		return i_aenddat_von_suche;
	}

	public void setI_aenddat_von_suche(String i_aenddat_von_suche) {
		this.i_aenddat_von_suche = i_aenddat_von_suche;
	}

	public String getI_aenddat_bis_suche() {
		return i_aenddat_bis_suche;
	}

	public void setI_aenddat_bis_suche(String i_aenddat_bis_suche) {
		this.i_aenddat_bis_suche = i_aenddat_bis_suche;
	}

	public String getI_akz_suche() {
		return i_akz_suche;
	}

	public void setI_akz_suche(String i_akz_suche) {
		this.i_akz_suche = i_akz_suche;
	}

	/**
	 * Returns the live list, so rows added here or by getElement are visible to every caller
	 * holding the reference.
	 */
	public List<GBrennPojo> getGbrennlist() {
		return gbrennlist;
	}

	/**
	 * Replaces the list that getElement grows afterwards. Passing null makes the next getElement
	 * call fail on size().
	 */
	public void setGbrennlist(List<GBrennPojo> gbrennlist) {
		this.gbrennlist = gbrennlist;
	}
	
	// Grows the list with empty entries so that indexed form properties can be bound
	public GBrennPojo getElement(int index) {
	    // Throws only when the index lies past both the current list end and the cap. For example,
	    // with 2000 rows already set through setGbrennlist, index 1500 is returned. With an empty
	    // list, index 1024 throws before any row is added.
	    if (index >= this.gbrennlist.size() && index >= MAX_INDEXED_ROWS) {
	    	throw new IndexOutOfBoundsException("Index: " + index);
	    }
	    // Pads with fresh GBrennPojo objects up to and including index. For example, size 0 and
	    // index 3 adds four rows and returns the last one. A negative index skips the loop and
	    // goes straight to get.
	    while(this.gbrennlist.size() <= index) {
	    	gbrennlist.add(new GBrennPojo());
	    }
	    // Returns the same object on repeated calls with one index, so several indexed properties
	    // of one row land on a single GBrennPojo.
	    return gbrennlist.get(index);
	}

	public String[] getIndexedAction() {
		// Lazy creation means indexed binding such as indexedAction[n] finds an array even when
		// the request never sent the whole property.
		if (this.indexedAction == null) {
			// Every slot starts null. Only indexes set by the request or by code hold values, and
			// the length is MAX_INDEXED_ROWS regardless of how many rows exist.
			this.indexedAction = new String[MAX_INDEXED_ROWS];
		}
		return indexedAction;
	}

	/**
	 * Replaces the array as given, so its length may differ from MAX_INDEXED_ROWS. Passing null
	 * causes the next getter call to create a fresh default array.
	 */
	public void setIndexedAction(String[] indexedAction) {
		this.indexedAction = indexedAction;
	}

	/**
	 * Stores the flag as given. It stays false until set.
	 */
	public void setJump_to_gbrenn_table(boolean jump_to_gbrenn_table) {
		this.jump_to_gbrenn_table = jump_to_gbrenn_table;
	}

	/**
	 * The is prefix on a primitive boolean getter lets bean introspection expose
	 * jump_to_gbrenn_table as a readable property.
	 */
	public boolean isJump_to_gbrenn_table() {
		return jump_to_gbrenn_table;
	}
	
}
