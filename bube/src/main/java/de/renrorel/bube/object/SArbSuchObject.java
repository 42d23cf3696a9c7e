package de.renrorel.bube.object;

import java.io.Serializable;
import java.util.Date;

/**
 * Such-Objekt zur Verwaltung der Suchkriterien für die SArb.
 * <br>
 *
 */
public class SArbSuchObject implements Serializable, Cloneable {

	/**
	 * Fixed key that equals the simple class name. Renaming the class does not change it.
	 */
	public static final String CLASS_KEY = 	"SArbSuchObject";
	 
	/**
	 * Changing this number makes search objects serialized under the current value fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = -3364302446444872777L;

	/**
	 * This is the only criterion normalised on input. Its setter and the full constructor trim it,
	 * while all other criteria keep surrounding spaces as passed. The four-digit form with leading
	 * zeros described at the getter is neither padded nor checked here, so 12 stays 12, not 0012.
	 */
	private String i_astnr = null;
	
	/**
	 * Held as one String and never parsed or validated in this class.
	 */
	private String s_jahr = null;
	
	/**
	 * Fields prefixed m_ are String arrays stored by reference, and the getters return the same
	 * array. A caller that changes the array after setting it changes the criterion. null and an
	 * empty array are distinct values here.
	 */
	private String[] m_behnr = null;
	
	private String i_bname1 = null;
	
	private String i_bort = null;
	
	/**
	 * Per its getter this array is the Behörde-side counterpart of m_geheimh. The two are set
	 * independently.
	 */
	private String[] m_bgeheimh = null;
	
	private String i_name1 = null;
	
	private String i_strasse = null;
	
	private String i_nr = null;
	
	private String i_ortst = null;
	
	private String i_plzstr = null;
	
	private String[] m_gemde = null;
	
	private String i_ort = null;
	
	private String[] m_geheimh = null;
	
	private String s_flezgeb = null;
	
	private String s_gewaes = null;
	
	private String[] m_nace = null;
	
	private String i_kennnr = null;
	
	private String i_akz = null;
	
	
	// Anlagen
	private String i_einleitnr = null;
	
	private String i_erzeugnr = null;
	
	private String[] m_nr4bv = null;
	
	private String[] m_nrivu = null;
	
	/**
	 * These criteria and s_gfa_bericht are plain Strings with no parsing or check on set. Their
	 * getters describe them as years.
	 */
	private String s_pflichtPrtr = null;
	
	private String s_pflicht11bv = null;
	
	private String s_pflicht13bv = null;
	
	private String s_pflicht17bv = null;
	
	private String s_gfa_bericht = null;
	
	private String[] m_nrprtr = null;
	
	
	// Änderungsdatum
	private Date i_aenddat_von = null;
	
	private Date i_aenddat_bis = null;
	
	/**
	 * The getter lists A, B and L as codes. Any other string, including lowercase, is accepted
	 * unchanged.
	 */
	private String s_aend = null;
	
	/**
	 * Unlike SArbObject, this class does not override equals. Two search objects with the same
	 * intkey are therefore equal only if they are the same instance.
	 */
	private Long intkey = null;
	
		
	/**
	 * <konstruktor> zum zurücksetzen aller Variablen auf "null"
	 * <br>
	 */
	public SArbSuchObject() {
		// Fields are already null from their initializers, so the new object starts with no
		// criteria set.
		this.reset();
	}


	/**
	 * <member-function> zur Rückgabe der Variable <b>i_astnr</b>.
	 * Form 	xxxx
	 * muss mit 0 bei kleinen Zahlen beginnen.
	 *
	 * @return Anlagennummer
	 */
	public String getI_astnr() {
		return this.i_astnr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_jahr</b>.
	 * @return Jahre
	 */
	public String getS_jahr() {
		return this.s_jahr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_behnr[]</b>.
		* @return BehördenId
	 */
	public String[] getM_behnr() {
		return this.m_behnr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_bname1</b>.
	 * 
	 * @return Behörden-Name
	 */
	public String getI_bname1() {
		return this.i_bname1;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_bort</b>.
	 * @return Behörden-Ort
	 */
	public String getI_bort() {
		return this.i_bort;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_bgeheimh</b>.
	 * 	<br>
		 * lookup-table mit den einzelnen BEHÖRDENgeheimhaltungen alsARRAY
		 *
	 * @return Geheimhaltung-array
	 */
	public String[] getM_bgeheimh() {
		return this.m_bgeheimh;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_name1</b>.
	 * 
	 * @return Betreiber-Name
	 */
	public String getI_name1() {
		return this.i_name1;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_strasse</b>.
	 * @return Betreiber-Strasse
	 */
	public String getI_strasse() {
		return this.i_strasse;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_nr</b>.
	 * @return Betreiber-Nr
	 */
	public String getI_nr() {
		return this.i_nr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_ortst</b>.
	 * @return Betreiber-Ortsteil
	 */
	public String getI_ortst() {
		return this.i_ortst;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_plzstr</b>.
	 * @return Betreiber PLZ Straße
	 */
	public String getI_plzstr() {
		return this.i_plzstr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_gemde[]</b>.
		 * @return Gemeindeschlüssel
	 */
	public String[] getM_gemde() {
		return this.m_gemde;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_ort</b>.
	 * @return Betreiber-Ort
	 */
	public String getI_ort() {
		return this.i_ort;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_geheimh</b>.
	 * 	<br>
		 * lookup-table mit den einzelnen BETREIBERgeheimhaltungen alsARRAY
		 * 
		 * @return Geheimhaltung-array
	 */
	public String[] getM_geheimh() {
		return this.m_geheimh;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_flezgeb</b>.
	 * 
	 * @return flezEmissionjahre
	 */
	public String getS_flezgeb() {
		return this.s_flezgeb;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_gewaes</b>.
	 * @return GewässerBez
	 */
	public String getS_gewaes() {
		return this.s_gewaes;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_nace</b>.
	 * @return NACE code
	 */
	public String[] getM_nace() {
		return this.m_nace;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_kennnr</b>.
	 * 
	 * @return Kennummer
	 */
	public String getI_kennnr() {
		return this.i_kennnr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_akz</b>.
	 * 
	 * @return Akzidentiell
	 */
	public String getI_akz() {
		return this.i_akz;
	}
	
	
	// Anlagen
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_einleitnr</b>.
	 * 
	 * @return Einleitstelle
	 */
	public String getI_einleitnr() {
		return this.i_einleitnr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_erzeugnr</b>.
	 * 
	 * @return Erzeuger
	 */
	public String getI_erzeugnr() {
		return this.i_erzeugnr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_nr4bv</b>.
		* @return 4.BV
	 */
	public String[] getM_nr4bv() {
		return this.m_nr4bv;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_nrivu</b>.
		* @return IvuAnlage
	 */
	public String[] getM_nrivu() {
		return this.m_nrivu;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_pflichtPrtr</b>.
	 * @return flichtPRTRJahre
	 */
	public String getS_pflichtPrtr() {
		return this.s_pflichtPrtr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_pflicht11bv</b>.
	 * @return flicht11bvJahre
	 */
	public String getS_pflicht11bv() {
		return this.s_pflicht11bv;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_pflicht13bv</b>.
	 * @return flicht13bvJahre
	 */
	public String getS_pflicht13bv() {
		return this.s_pflicht13bv;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_pflicht17bv</b>.
	 * @return flicht17bvJahre
	 */
	public String getS_pflicht17bv() {
		return this.s_pflicht17bv;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_gfa_bericht</b>.
	 * @return GfaJahre
	 */
	public String getS_gfa_bericht() {
		return this.s_gfa_bericht;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>m_nrprtr</b>.
		* @return PRTRAnlage
	 */
	public String[] getM_nrprtr() {
		return this.m_nrprtr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_aenddat_von</b>.
	 * 	<br>
		 * ACHTUNG: wird dieses Attribut verwendet, MUSS auch das I_AENDDAT_BIS verwendet werden<br>
		 * ABER: diese Bedingung wird nicht im Getter/Setter geprüft
	 * @return Änderungsdatum vom
	 */
	public Date getI_aenddat_von() {
		return this.i_aenddat_von;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>i_aenddat_bis</b>.
	 * 	<br>
		 * ACHTUNG: wird dieses Attribut verwendet, MUSS auch das I_AENDDAT_von verwendet werden<br>
		 * ABER: diese Bedingung wird nicht im Getter/Setter geprüft
	 * @return Änderungsdatum bis
	 */
	public Date getI_aenddat_bis() {
		return this.i_aenddat_bis;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>s_aend</b>.
	 * A			Neuanmeldung
	 * B			Änderung
	 * L			Löschung
	 * 
	 * @return Aenderungskennzeichen
	 */
	public String getS_aend() {
		return this.s_aend;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>intkey</b>.
	 * @return DB- intern Key
	 */
	public Long getIntkey() {
		return this.intkey;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_astnr</b>
	 * <br>
 	 * @param <p_astnr> Anlagennummer
	 *
	 */
	public void setI_astnr(String p_astnr) {
		// null passes through unchanged. trim removes leading and trailing characters up to
		// U+0020, so " 0123 " becomes "0123", and a value made only of spaces becomes an empty
		// string, not null.
		this.i_astnr = p_astnr!=null?p_astnr.trim():null;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_jahr</b>
	 * <br>
 	 * @param <p_jahr> Berichtjahre
	 *
	 */
	public void setS_jahr(String p_jahr) {
		this.s_jahr = p_jahr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_behnr[]</b>
	 * <br>
 	 * @param <p_behnr> behördliches Kennzeichen
	 *
	 */
	public void setM_behnr(String[] p_behnr) {
		this.m_behnr = p_behnr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_bname1</b>
	 * <br>
 	 * @param <p_bname1> Behörden-name
	 *
	 */
	public void setI_bname1(String p_bname1) {
		this.i_bname1 = p_bname1;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_bort</b>
	 * <br>
 	 * @param <p_bort> Behörden-Ort
	 *
	 */
	public void setI_bort(String p_bort) {
		this.i_bort = p_bort;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_bgeheimh</b>
	 * <br>
 	 * @param <p_bgeheimh> Geheimhaltung <STRING-array>
	 *	<br>
	 *	lookup-table mit den einzelnen geheimhaltungen nochmals als ARRAY
	 */
	public void setM_bgeheimh(String[] p_bgeheimh) {
		this.m_bgeheimh = p_bgeheimh;
	}	
	/**
	 * <member-function> zur Setzung der Variable <b>i_name1</b>
	 * <br>
 	 * @param <p_name1> Betreiber-Name
	 *
	 */
	public void setI_name1(String p_name1) {
		this.i_name1 = p_name1;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_strasse</b>
	 * <br>
 	 * @param <p_strasse> Betreiber-Strasse
	 *
	 */
	public void setI_strasse(String p_strasse) {
		this.i_strasse = p_strasse;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_nr</b>
	 * <br>
 	 * @param <p_nr> Betreiber-Nr
	 *
	 */
	public void setI_nr(String p_nr) {
		this.i_nr = p_nr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_ortst</b>
	 * <br>
 	 * @param <p_ortst> Betreiber-Ortsteil
	 *
	 */
	public void setI_ortst(String p_ortst) {
		this.i_ortst = p_ortst;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_plzstr</b>
	 * <br>
 	 * @param <p_plzstr> Betreiber PLZ Strasse
	 *
	 */
	public void setI_plzstr(String p_plzstr) {
		this.i_plzstr = p_plzstr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_gemde</b>
	 * <br>
 	 * @param <p_gemde> Gemeindeschlüssel
	 *
	 */
	public void setM_gemde(String[] p_gemde) {
		this.m_gemde = p_gemde;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_ort</b>
	 * <br>
 	 * @param <p_ort> Betreiber-Ort
	 *
	 */
	public void setI_ort(String p_ort) {
		this.i_ort = p_ort;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_geheimh</b>
	 * <br>
 	 * @param <p_geheimh> Geheimhaltung <STRING-array>
	 *	<br>
	 *	lookup-table mit den einzelnen geheimhaltungen nochmals als ARRAY
	 */
	public void setM_geheimh(String[] p_geheimh) {
		this.m_geheimh = p_geheimh;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_flezgeb</b>
	 * <br>
 	 * @param <p_flezgeb> Flächenbezogene Emission
	 *
	 */
	public void setS_flezgeb(String p_flezgeb) {
		this.s_flezgeb = p_flezgeb;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_gewaes</b>
	 * <br>
 	 * @param <p_gewaes> Gewässer Bezeichnung
	 *
	 */
	public void setS_gewaes(String p_gewaes) {
		this.s_gewaes = p_gewaes;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_nace</b>
	 * <br>
 	 * @param <p_nace> NACE code
	 *
	 */
	public void setM_nace(String[] p_nace) {
		this.m_nace = p_nace;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_kennnr</b>
	 * <br>
 	 * @param <p_kennnr> Kennummer
	 *
	 */
	public void setI_kennnr(String p_kennnr) {
		this.i_kennnr = p_kennnr;
	}


	/**
	 * <member-function> zur Setzung der Variable <b>i_akz</b>
	 * <br>
 	 * @param <p_akz> Akzidentiell Kennzeichen
	 *
	 */
	public void setI_akz(String p_akz) {
		this.i_akz = p_akz;
	}
	
	// anlagen
	/**
	 * <member-function> zur Setzung der Variable <b>i_einleitnr</b>
	 * <br>
 	 * @param <p_einleitnr> Einleitstelle
	 *
	 */
	public void setI_einleitnr(String p_einleitnr) {
		this.i_einleitnr = p_einleitnr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_erzeugnr</b>
	 * <br>
 	 * @param <p_erzeugnr> Erzeuger
	 *
	 */
	public void setI_erzeugnr(String p_erzeugnr) {
		this.i_erzeugnr = p_erzeugnr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_nr4bv</b>
	 * <br>
 	 * @param <p_nr4bv> 4.BV
	 *
	 */
	public void setM_nr4bv(String[] p_nr4bv) {
		this.m_nr4bv = p_nr4bv;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_nrivu</b>
	 * <br>
 	 * @param <p_nrivu> IvuAnlage
	 *
	 */
	public void setM_nrivu(String[] p_nrivu) {
		this.m_nrivu = p_nrivu;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_pflichtPrtr</b>
	 * <br>
 	 * @param <p_flichtPRTRJahre> flichtPRTRJahre
	 *
	 */
	public void setS_pflichtPrtr(String p_flichtPRTRJahre) {
		this.s_pflichtPrtr = p_flichtPRTRJahre;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_pflicht11bv</b>
	 * <br>
 	 * @param <p_flicht11bvJahre> flicht11bvJahre
	 *
	 */
	public void setS_pflicht11bv(String p_flicht11bvJahre) {
		this.s_pflicht11bv = p_flicht11bvJahre;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_pflicht13bv</b>
	 * <br>
 	 * @param <p_flicht13bvJahre> flicht13bvJahre
	 *
	 */
	public void setS_pflicht13bv(String p_flicht13bvJahre) {
		this.s_pflicht13bv = p_flicht13bvJahre;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_pflicht17bv</b>
	 * <br>
 	 * @param <p_flicht17bvJahre> flicht17bvJahre
	 *
	 */
	public void setS_pflicht17bv(String p_flicht17bvJahre) {
		this.s_pflicht17bv = p_flicht17bvJahre;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_gfa_bericht</b>
	 * <br>
 	 * @param <p_gfaJahre> GfaJahre
	 *
	 */
	public void setS_gfa_bericht(String p_gfaJahre) {
		this.s_gfa_bericht = p_gfaJahre;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>m_nrprtr</b>
	 * <br>
 	 * @param <p_nrprtr> PRTRAnlage
	 *
	 */
	public void setM_nrprtr(String[] p_nrprtr) {
		this.m_nrprtr = p_nrprtr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_aenddat_von</b>
	 * <br>
 	 * @param <p_aenddat_von> Änderungsdatum von
	 *
	 */
	public void setI_aenddat_von(Date p_aenddat_von) {
		this.i_aenddat_von = p_aenddat_von;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>i_aenddat_bis</b>
	 * <br>
 	 * @param <p_aenddat_bis> Änderungsdatum bis
	 *
	 */
	public void setI_aenddat_bis(Date p_aenddat_bis) {
		this.i_aenddat_bis = p_aenddat_bis;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>s_aend</b>
	 * <br>
 	 * @param <p_aend> Aenderungskennzeichen
	 *
	 */
	public void setS_aend(String p_aend) {
		this.s_aend = p_aend;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>intkey</b>
	 * <br>
 	 * @param <p_intkey> DB- intern Key
	 *
	 */
	public void setIntkey(Long p_intkey) {
		this.intkey = p_intkey;
	}
	
	
	/**
	 * <member-function> zum parallelen Setzen von allen Variablen
	 * <br>
 	 * @param: siehe Variablen der Klasse
	 *
	 */
	public SArbSuchObject(
				String p_astnr,
				String p_jahr,
				String[] p_behnr,
				String p_bname1,
				String p_bort,
				String[] p_bgeheimh,
				String p_name1,
				String p_strasse,
				String p_nr,
				String p_ortst,
				String p_plzstr,
				String[] p_gemde,
				String p_ort,
				String[] p_geheimh,
				String p_flezgeb,
				String p_gewaes,
				String[] p_nace,
				String p_kennnr,
				String p_akz,
				String p_einleitnr,
				String p_erzeugnr,
				String[] p_nr4bv,
				String[] p_nrivu,
				String p_pflichtPrtr,
				String p_pflicht11bv,
				String p_pflicht13bv,
				String p_pflicht17bv,
				String p_gfa_bericht,
				String[] p_nrprtr,
				Date p_i_aenddat_von,
				Date p_i_aenddat_bis,
				String p_s_aend,
				Long p_int_key ){
		// Goes through the setter so the trimming applies here too. All remaining parameters are
		// assigned directly. There are 33 positional parameters with long runs of adjacent
		// Strings, so mixing up their order compiles silently.
		this.setI_astnr(p_astnr);
		this.s_jahr = p_jahr;
		this.m_behnr = p_behnr;
		this.i_bname1 = p_bname1;
		this.i_bort = p_bort;
		this.m_bgeheimh = p_bgeheimh;
		this.i_name1 = p_name1;
		this.i_strasse = p_strasse;
		this.i_nr = p_nr;
		this.i_ortst = p_ortst;
		this.i_plzstr = p_plzstr;
		this.m_gemde = p_gemde;
		this.i_ort = p_ort;
		this.m_geheimh = p_geheimh;
		this.s_flezgeb = p_flezgeb;
		this.s_gewaes = p_gewaes;
		this.m_nace = p_nace;
		this.i_kennnr = p_kennnr;
		this.i_akz = p_akz;
		this.i_einleitnr = p_einleitnr;
		this.i_erzeugnr = p_erzeugnr;
		this.m_nr4bv = p_nr4bv;
		this.m_nrivu = p_nrivu;
		this.s_pflichtPrtr = p_pflichtPrtr;
		this.s_pflicht11bv = p_pflicht11bv;
		this.s_pflicht13bv = p_pflicht13bv;
		this.s_pflicht17bv = p_pflicht17bv;
		this.s_gfa_bericht = p_gfa_bericht;
		this.m_nrprtr = p_nrprtr;
		this.i_aenddat_von = p_i_aenddat_von;
		this.i_aenddat_bis = p_i_aenddat_bis;
		this.s_aend = p_s_aend;
		this.intkey = p_int_key;
	}
	
	/**
	 * <member-function> zum Zurücksetzen aller Variablen auf null
	 */
	public void reset() {
		// This must name every field. A field missing here keeps its old criterion after reset,
		// and a reused search object would still filter by it.
		this.i_astnr = null;
		this.s_jahr = null;
		this.m_behnr = null;
		this.i_bname1 = null;
		this.i_bort = null;
		this.m_bgeheimh = null;
		this.i_name1 = null;
		this.i_strasse = null;
		this.i_nr = null;
		this.i_ortst = null;
		this.i_plzstr = null;
		this.m_gemde = null;
		this.i_ort = null;
		this.m_geheimh = null;
		this.s_flezgeb = null;
		this.s_gewaes = null;
		this.m_nace = null;
		this.i_kennnr = null;
		this.i_akz = null;
		this.i_einleitnr = null;
		this.i_erzeugnr = null;
		this.m_nr4bv = null;
		this.m_nrivu = null;
		this.s_pflichtPrtr = null;
		this.s_pflicht11bv = null;
		this.s_pflicht13bv = null;
		this.s_pflicht17bv = null;
		this.s_gfa_bericht = null;
		this.m_nrprtr = null;
		this.i_aenddat_von = null;
		this.i_aenddat_bis = null;
		this.s_aend = null;
		this.intkey = null;
	}
	
	/**
	 * 
	 * @return a cloned instance of this object
	 * @throws CloneNotSupportedException
	 */
	public SArbSuchObject cloning() throws CloneNotSupportedException {
		// Shallow copy: the eight arrays and the two Dates are the same instances in copy and
		// original, so editing a criterion array on the copy also changes the original. Because
		// the class implements Cloneable, clone does not throw here.
		return (SArbSuchObject)this.clone();
	}

	
	/**
	 * Returns the same fixed text for every instance and shows no criteria.
	 */
	public String toString() {
		return "Eintragsobject zur Verwaltung von Such-Object-Daten";
	}

	
	
}
