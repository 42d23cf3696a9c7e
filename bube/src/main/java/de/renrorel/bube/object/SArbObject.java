package de.renrorel.bube.object;

import de.renrorel.bube.commons.util.BasicFunktionBean;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * Implementierung des ACTION- Objekts, welches zur 
 * S-ARB Daten- Datenhaltung und -transportierung verwendet wird.
 * <br>
 *
 */
public class SArbObject implements Comparator, Serializable, Cloneable  {

	/**
	 * Changing this number makes data serialized under the current value fail to deserialize with
	 * InvalidClassException. Every field is Serializable (String, Long, Integer, Date, String
	 * arrays), so any new field must be Serializable as well.
	 */
	private static final long serialVersionUID = 8212053976496081373L;
	
	/**
	 * Fixed key that equals the simple class name. Renaming the class does not change it, so any
	 * lookup by this key keeps the old text.
	 */
	public static final String CLASS_KEY = 	"SArbObject";
	 
	
	/** DB- interner Key */
	private Long intkey = null;
	
	/** STL 001 ------ Referenzkategorie					*/
	private String refkat = null;

	/** STL 002 ------ Mitgliedststaat (muster = 01)		*/
	private String land = null;

	/** STL 003 ------ Behördliches Kennzeichen			*/
	private String behnr = null;

	/** STL 004 ------ Anlagennummer						*/
	private String astnr = null;

	/** STL 005 ------ Akzidentiell-Kennzeichen			*/
	private String akz = null;

	/** ---    Firma
	--STL 003.001 ------	Behörden-Name				*/
	//Behörden- Name
	private String bname1 = null;

	/** ---    Firma
	--STL 003.002 ------	Behörden- Name				*/
	//Behörden- Name
	private String bname2 = null;

	/** ---    Firma
	--STL 003.003 ------	Behörden- Strasse			*/
	private String bstrasse = null;

	/** ---    Firma
	--STL 003.004 ------	Behörden- Hausnummer		*/
	private String bnr = null;

	/** ---    Firma
	--STL 003.005 ------	Behörden- Strasse			*/
	private String bplzstr = null;

	/** ---    Firma
	--STL 003.006 ------	Behörden- Ort				*/
	private String bort = null;

	/** ---    Firma
	--STL 003.007 ------	Behörden- Ortsteil			*/
	private String bortst = null;

	/** ---    Firma
	--STL 003.008 ------	Behörden- Postfach			*/
	private String bplzf = null;

	/** ---    Firma
	--STL 003.009 ------	Behörden- Postfach			*/
	private String bpfach = null;

	/** ---    Firma
	--STL 003.0010 -----	Behörden- Geheimhaltung		*/
	// Geheimhaltung
	private String bgeheimh = null;

	/** ---    Firma
	--STL 010.001 ------	Eigentümer- Name			*/
	// Eigentümer- Name
	private String name1 = null;

	/** ---    Firma
	--STL 010.02 -------	Eigentümer- Name			*/
	// Eigentümer- Name
	private String name2 = null;

	/** ---    Firma
	--STL 009 	--------	Kontakt-Strasse				*/
	private String strasse = null;

	/** ---    Firma
	--STL 009 ------	Hausnummer						*/
	private String nr = null;

	/** ---    Firma
	--STL Kontakt- PLZ Strasse			*/
	private String plzstr = null;
	
	/** ---    Firma
	--STL 009 ------	Kontakt- Ort					*/
	private String ort = null;
	
	/** ---    Firma
	--STL 09 ------	Gemeinde-Code					*/
	private String gemde = null;
	
	/** ---    Firma
	--STL 009 ------	Kontakt- Ortsteil				*/
	private String ortst = null;
	
	/**
	 * Contact counterpart of bplzf; its getter and setter call it a Postfach value. Like every
	 * field here it is stored exactly as given, with no trimming or format check.
	 */
	private String plzf = null;
	
	/**
	 * Contact counterpart of bpfach. It is set and reset with the other contact fields and kept as
	 * given.
	 */
	private String pfach = null;
	
	/** ---    Firma
	--STL 013 ------	E-Mail- Adresse					*/
	private String email = null;
	
	/** ---    Firma
	--STL 014 ------	Geheimhaltung					*/
	private String geheimh = null;
	
	/**
	 * Boxed Integer, not int, so null means no value. The no-arg constructor and reset leave it
	 * null, so code that unboxes it must check for null first.
	 */
	private Integer rechtsw = null;
	
	/**
	 * Nullable for the same reason as rechtsw. Unboxing a null value throws NullPointerException.
	 */
	private Integer hochw = null;
	
	/**
	 * Nullable Integer as well. No range or code check is made when it is set.
	 */
	private Integer grefsys = null;

	/** ---    Firma
	--STL 011 ------	NACE-code					*/
	private String nace = null;

	/** ---    Firma
	--	Flächenbezogene emission	*/
	private String flezgeb = null;

	/** ---    Firma
	--	Gewässer Bezeichnung				*/
	private String gewaes = null;
	
	/** ---    Firma
	--	Kennnummer				*/
	private String kennnr = null;
	
	/** ---    Anlagenteile
	--STL Einleitstelle-Nummer					*/
	private String einleitnr = null;
	
	/** ---    
	--STL Erzeuger-Nummer					*/
	private String erzeugnr = null;
	
	private String bemerk = null;
	
	private String aend = null;
	
	private String aastnr = null;
	
	private String abehnr = null;
	
	private String akennnr = null;
	
	/**
	 * Held as a String and never parsed or validated here. Comparing two such values as strings is
	 * lexical, not numeric.
	 */
	private String jahr = null;
	
	/**
	 * Date is mutable. The getter returns the stored instance and the setter keeps the caller's
	 * instance, so changing it from outside changes this object. A copy made by cloning shares it
	 * too.
	 */
	private Date aenddat = null;
		
	/**
	 * Both arrays are kept by reference: the setter stores the caller's array and the getter
	 * returns it, so element changes on either side show up here. They are independent of the
	 * String fields bgeheimh and geheimh, and setting one never updates the other.
	 */
	private String[] sBgeheimh = null;
	private String[] sGeheimh = null;
	
	/**
	 * reset sets every field to null, which the initializers already did. A new object therefore
	 * has intkey null and equals any other object whose intkey is null.
	 */
	public SArbObject() {
		reset();
	}


	/**
	 * <member-function> zur Rückgabe der Variable <b>intkey</b>.
	 *
	 * @return DB- interner Key
	 */
	public Long getIntkey() {
		return this.intkey;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>refkat</b>.
	 *
	 * @return Referenzkategorie
	 */
	public String getRefkat() {
		return this.refkat;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>land</b>.
	 *
	 * @return Mitgliedststaat (muster = 01)
	 */
	public String getLand() {
		return this.land;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>behnr</b>.
	 *
	 * @return Behördliches Kennzeichen
	 */
	public String getBehnr() {
		return this.behnr;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>astnr</b>.
	 *
	 * @return Anlagennummer
	 */
	public String getAstnr() {
		return this.astnr;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>akz</b>.
	 *
	 * @return Akzidentiell-Kennzeichen
	 */
	public String getAkz() {
		return this.akz;
	}	

	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bname1</b>.
	 *
	 * @return Behörden-Name
	 */
	public String getBname1() {
		return this.bname1;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bname2</b>.
	 *
	 * @return Behörden- Name
	 */
	public String getBname2() {
		return this.bname2;
	}	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bstrasse</b>.
	 *
	 * @return Behörden- Strasse
	 */
	public String getBstrasse() {
		return this.bstrasse;
	}	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bnr</b>.
	 *
	 * @return Behörden- Hausnummer
	 */
	public String getBnr() {
		return this.bnr;
	}	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bplzstr</b>.
	 *
	 * @return Behörden- Strasse
	 */
	public String getBplzstr() {
		return this.bplzstr;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bort</b>.
	 *
	 * @return Behörden- Ort
	 */
	public String getBort() {
		return this.bort;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bortst</b>.
	 *
	 * @return Behörden- Ortsteil
	 */
	public String getBortst() {
		return this.bortst;
	}	

	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bplzf</b>.
	 *
	 * @return Behörden- Postfach
	 */
	public String getBplzf() {
		return this.bplzf;
	}	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bpfach</b>.
	 *
	 * @return Behörden- Postfach
	 */
	public String getBpfach() {
		return this.bpfach;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>bgeheimh</b>.
	 *
	 * @return Geheimhaltung
	 */
	public String getBgeheimh() {
		return this.bgeheimh;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>name1</b>.
	 *
	 * @return Eigentümer- Name
	 */
	public String getName1() {
		return this.name1;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Rückgabe der Variable <b>name2</b>.
	 *
	 * @return Eigentümer- Name
	 */
	public String getName2() {
		return this.name2;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>strasse</b>.
	 *
	 * @return Strasse
	 */
	public String getStrasse() {
		return this.strasse;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>nr</b>.
	 *
	 * @return Hausnummer
	 */
	public String getNr() {
		return this.nr;
	}
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>plzstr</b>.
	 *
	 * @return Strasse
	 */
	public String getPlzstr() {
		return this.plzstr;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>ort</b>.
	 *
	 * @return ort
	 */
	public String getOrt() {
		return this.ort;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>gemde</b>.
	 *
	 * @return gemde
	 */
	public String getGemde() {
		return this.gemde;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>ortst</b>.
	 *
	 * @return Ortsteil
	 */
	public String getOrtst() {
		return this.ortst;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>plzf</b>.
	 *
	 * @return Postfach
	 */
	public String getPlzf() {
		return this.plzf;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>pfach</b>.
	 *
	 * @return Postfach
	 */
	public String getPfach() {
		return this.pfach;
	}	
	/**
	 * <member-function> zur Rückgabe der Variable <b>email</b>.
	 *
	 * @return E-Mail- Adresse
	 */
	public String getEmail() {
		return this.email;
	}	
	/**
	 * <member-function> zur Rückgabe der Variable <b>geheimh</b>.
	 *
	 * @return Geheimhaltung
	 */
	public String getGeheimh() {
		return this.geheimh;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>rechtsw</b>.
	 *
	 * @return Rechtswert
	 */
	public Integer getRechtsw() {
		return this.rechtsw;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>hochw</b>.
	 *
	 * @return Hochwert
	 */
	public Integer getHochw() {
		return this.hochw;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>grefsys</b>.
	 *
	 * @return Geo- Refernzsystem
	 */
	public Integer getGrefsys() {
		return this.grefsys;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>nace</b>.
	 *
	 * @return NACE-code
	 */
	public String getNace() {
		return this.nace;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>flezgeb</b>.
	 *
	 * @return Flächenbezogene Emission
	 */
	public String getFlezgeb() {
		return this.flezgeb;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>gewaes</b>.
	 *
	 * @return Gewässer Bezeichnung
	 */
	public String getGewaes() {
		return this.gewaes;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>kennnr</b>.
	 *
	 * @return Kennnummer
	 */
	public String getKennnr() {
		return this.kennnr;
	}	

	// Anlagenteile
	/**
	 * <member-function> zur Rückgabe der Variable <b>einleitnr</b>.
	 *
	 * @return Einleitstelle-Nummer
	 */
	public String getEinleitnr() {
		return this.einleitnr;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>erzeugnr</b>.
	 *
	 * @return Erzeuger-Nummer
	 */
	public String getErzeugnr() {
		return this.erzeugnr;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>bemerk</b>.
	 *
	 * @return bemerk
	 */
	public String getBemerk() {
		return this.bemerk;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>aend</b>.
	 *
	 * @return aend
	 */
	public String getAend() {
		return this.aend;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>aastnr</b>.
	 *
	 * @return aastnr
	 */
	public String getAastnr() {
		return this.aastnr;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>abehnr</b>.
	 *
	 * @return abehnr
	 */
	public String getAbehnr() {
		return this.abehnr;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>akennnr</b>.
	 *
	 * @return akennnr
	 */
	public String getAkennnr() {
		return this.akennnr;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>jahr</b>.
	 *
	 * @return jahr
	 */
	public String getJahr() {
		return this.jahr;
	}	
	


	/**
	 * <member-function> zur Rückgabe der Variable <b>aenddat</b>.
	 *
	 * @return Änderungsdatum
	 */
	public Date getAenddat() {
		return this.aenddat;
	}	
	
	/**
	 * <member-function> zur Rückgabe der Variable <b>sBgeheimh</b>.
	 *
	 * @return Geheimhaltung-array
	 */
	public String[] getSBgeheimh() {
		return this.sBgeheimh;
	}	

	/**
	 * <member-function> zur Rückgabe der Variable <b>sGeheimh</b>.
	 *
	 * @return Geheimhaltung-array
	 */
	public String[] getSGeheimh() {
		return this.sGeheimh;
	}	



	
	/**
	 * <member-function> zur Setzung der Variable <b>intkey</b>
	 * <br>
 	 * @param <p_intkey> DB- interner Key
	 *
	 */
	public void setIntkey(Long p_intkey) {
		this.intkey = p_intkey;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>refkat</b>
	 * <br>
 	 * @param <p_refkat> Referenzkategorie
	 *
	 */
	public void setRefkat(String p_refkat) {
		this.refkat = p_refkat;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>land</b>
	 * <br>
 	 * @param <p_land> Mitgliedststaat (muster = 01)
	 *
	 */
	public void setLand(String p_land) {
		this.land = p_land;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>behnr</b>
	 * <br>
 	 * @param <p_behnr> Behördliches Kennzeichen
	 *
	 */
	public void setBehnr(String p_behnr) {
		this.behnr = p_behnr;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>astnr</b>
	 * <br>
 	 * @param <p_astnr> Anlagennummer
	 *
	 */
	public void setAstnr(String p_astnr) {
		this.astnr = p_astnr;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>akz</b>
	 * <br>
 	 * @param <p_akz> Akzidentiell-Kennzeichen
	 *
	 */
	public void setAkz(String p_akz) {
		this.akz = p_akz;
	}	
	

	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bname1</b>
	 * <br>
 	 * @param <p_bname1> Behörden-Name
	 *
	 */
	public void setBname1(String p_bname1) {
		this.bname1 = p_bname1;
	}	

	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bname2</b>
	 * <br>
 	 * @param <p_bname2> Behörden- Name
	 *
	 */
	public void setBname2(String p_bname2) {
		this.bname2 = p_bname2;
	}	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bstrasse</b>
	 * <br>
 	 * @param <p_bstrasse> Behörden- Strasse
	 *
	 */
	public void setBstrasse(String p_bstrasse) {
		this.bstrasse = p_bstrasse;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bnr</b>
	 * <br>
 	 * @param <p_bnr> Behörden- Hausnummer
	 *
	 */
	public void setBnr(String p_bnr) {
		this.bnr = p_bnr;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bplzstr</b>
	 * <br>
 	 * @param <p_bplzstr> Behörden- Strasse
	 *
	 */
	public void setBplzstr(String p_bplzstr) {
		this.bplzstr = p_bplzstr;
	}	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bort</b>
	 * <br>
 	 * @param <p_bort> Behörden- Ort
	 *
	 */
	public void setBort(String p_bort) {
		this.bort = p_bort;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bortst</b>
	 * <br>
 	 * @param <p_bortst> Behörden- Ortsteil
	 *
	 */
	public void setBortst(String p_bortst) {
		this.bortst = p_bortst;
	}	

	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bplzf</b>
	 * <br>
 	 * @param <p_bplzf> Behörden- Postfach
	 *
	 */
	public void setBplzf(String p_bplzf) {
		this.bplzf = p_bplzf;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bpfach</b>
	 * <br>
 	 * @param <p_bpfach> Behörden- Postfach
	 *
	 */
	public void setBpfach(String p_bpfach) {
		this.bpfach = p_bpfach;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>bgeheimh</b>
	 * <br>
 	 * @param <p_bgeheimh> Behörden- Geheimhaltung
	 *
	 */
	public void setBgeheimh(String p_bgeheimh) {
		this.bgeheimh = p_bgeheimh;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>name1</b>
	 * <br>
 	 * @param <p_name1> Eigentümer- Name
	 *
	 */
	public void setName1(String p_name1) {
		this.name1 = p_name1;
	}	
	
	// --    Firma
	/**
	 * <member-function> zur Setzung der Variable <b>name2</b>
	 * <br>
 	 * @param <p_name2> Eigentümer- Name
	 *
	 */
	public void setName2(String p_name2) {
		this.name2 = p_name2;
	}	


	/**
	 * <member-function> zur Setzung der Variable <b>strasse</b>
	 * <br>
 	 * @param <p_strasse> Strasse
	 *
	 */
	public void setStrasse(String p_strasse) {
		this.strasse = p_strasse;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>nr</b>
	 * <br>
 	 * @param <p_nr> Hausnummer
	 *
	 */
	public void setNr(String p_nr) {
		this.nr = p_nr;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>plzstr</b>
	 * <br>
 	 * @param <p_plzstr> Strasse
	 *
	 */
	public void setPlzstr(String p_plzstr) {
		this.plzstr = p_plzstr;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>ort</b>
	 * <br>
 	 * @param <p_ort> Ort
	 *
	 */
	public void setOrt(String p_ort) {
		this.ort = p_ort;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>gemde</b>
	 * <br>
 	 * @param <p_gemde> gemde
	 *
	 */
	public void setGemde(String p_gemde) {
		this.gemde = p_gemde;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>ortst</b>
	 * <br>
 	 * @param <p_ortst> Ortsteil
	 *
	 */
	public void setOrtst(String p_ortst) {
		this.ortst = p_ortst;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>plzf</b>
	 * <br>
 	 * @param <p_plzf> Postfach
	 *
	 */
	public void setPlzf(String p_plzf) {
		this.plzf = p_plzf;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>pfach</b>
	 * <br>
 	 * @param <p_pfach> Postfach
	 *
	 */
	public void setPfach(String p_pfach) {
		this.pfach = p_pfach;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>email</b>
	 * <br>
 	 * @param <p_email> E-Mail- Adresse
	 *
	 */
	public void setEmail(String p_email) {
		this.email = p_email;
	}
	/**
	 * <member-function> zur Setzung der Variable <b>geheimh</b>
	 * <br>
 	 * @param <p_geheimh> Geheimhaltung
	 *
	 */
	public void setGeheimh(String p_geheimh) {
		this.geheimh = p_geheimh;
	}

	/**
	 * <member-function> zur Setzung der Variable <b>rechtsw</b>
	 * <br>
 	 * @param <p_rechtsw> Rechtswert
	 *
	 */
	public void setRechtsw(Integer p_rechtsw) {
		this.rechtsw = p_rechtsw;
	}

	/**
	 * <member-function> zur Setzung der Variable <b>hochw</b>
	 * <br>
 	 * @param <p_hochw> Hochwert
	 *
	 */
	public void setHochw(Integer p_hochw) {
		this.hochw = p_hochw;
	}

	/**
	 * <member-function> zur Setzung der Variable <b>grefsys</b>
	 * <br>
 	 * @param <p_grefsys> Geo Referenzsystem
	 *
	 */
	public void setGrefsys(Integer p_grefsys) {
		this.grefsys = p_grefsys;
	}

	/**
	 * <member-function> zur Setzung der Variable <b>nace</b>
	 * <br>
 	 * @param <p_nace> NACE-code
	 *
	 */
	public void setNace(String p_nace) {
		this.nace = p_nace;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>flezgeb</b>
	 * <br>
 	 * @param <p_flezgeb> Flächenbezogene Emission
	 *
	 */
	public void setFlezgeb(String p_flezgeb) {
		this.flezgeb = p_flezgeb;
	}
	
	/**
	 * <member-function> zur Setzung der Variable <b>gewaes</b>
	 * <br>
 	 * @param <p_gewaes> Gewässer Bezeichnung
	 *
	 */
	public void setGewaes(String p_gewaes) {
		this.gewaes = p_gewaes;
	}

	
	/**
	 * <member-function> zur Setzung der Variable <b>kennnr</b>
	 * <br>
 	 * @param <p_kennnr> Kennnummer
	 *
	 */
	public void setKennnr(String p_kennnr) {
		this.kennnr = p_kennnr;
	}

	// Anlagenteile
	/**
	 * <member-function> zur Setzung der Variable <b>einleitnr</b>
	 * <br>
 	 * @param <p_einleitnr> Einleitstelle-Nummer
	 *
	 */
	public void setEinleitnr(String p_einleitnr) {
		this.einleitnr = p_einleitnr;
	}

	/**
	 * <member-function> zur Setzung der Variable <b>erzeugnr</b>
	 * <br>
 	 * @param <p_erzeugnr> Erzeuger-Nummer
	 *
	 */
	public void setErzeugnr(String p_erzeugnr) {
		this.erzeugnr = p_erzeugnr;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>bemerk</b>
	 * <br>
 	 * @param <p_bemerk> bemerk
	 *
	 */
	public void setBemerk(String p_bemerk) {
		this.bemerk = p_bemerk;
	}	
	
	/**
	 * <member-function> zur Setzung der Variable <b>aend</b>
	 * <br>
 	 * @param <p_aend> aend
	 *
	 */
	public void setAend(String p_aend) {
		this.aend = p_aend;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>aastnr</b>
	 * <br>
 	 * @param <p_aastnr> aastnr
	 *
	 */
	public void setAastnr(String p_aastnr) {
		this.aastnr = p_aastnr;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>abehnr</b>
	 * <br>
 	 * @param <p_abehnr> abehnr
	 *
	 */
	public void setAbehnr(String p_abehnr) {
		this.abehnr = p_abehnr;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>akennnr</b>
	 * <br>
 	 * @param <p_akennnr> akennnr
	 *
	 */
	public void setAkennnr(String p_akennnr) {
		this.akennnr = p_akennnr;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>jahr</b>
	 * <br>
 	 * @param <p_jahr> jahr
	 *
	 */
	public void setJahr(String p_jahr) {
		this.jahr = p_jahr;
	}	
	/**
	 * <member-function> zur Setzung der Variable <b>aenddat</b>
	 * <br>
 	 * @param <p_aenddat> Änderungsdatum
	 *
	 */
	public void setAenddat(Date p_aenddat) {
		this.aenddat = p_aenddat;
	}	

	/**
	 * <member-function> zur Setzung der Variable <b>sBgeheimh</b>
	 * <br>
 	 * @param <p_sBgeheimh> Geheimhaltung <STRING-array>
	 *	<br>
	 *	lookup-table mit den einzelnen geheimhaltungen nochmals als ARRAY
	 */
	public void setSBgeheimh(String[] p_sBgeheimh) {
		this.sBgeheimh = p_sBgeheimh;
	}	
	

	/**
	 * <member-function> zur Setzung der Variable <b>sGeheimh</b>
	 * <br>
 	 * @param <p_sGeheimh> Geheimhaltung <STRING-array>
	 *	<br>
	 *	lookup-table mit den einzelnen geheimhaltungen nochmals als ARRAY
	 */
	public void setSGeheimh(String[] p_sGeheimh) {
		this.sGeheimh = p_sGeheimh;
	}	
	

	/**
	 * <member-function> zum parallelen Setzen von allen Variablen
	 * <br>
 	 * @param: siehe Variablen der Klasse
	 *
	 */
	public SArbObject(
				Long p_intkey,
				String p_refkat,
				String p_land,
				String p_behnr,
				String p_astnr,
				String p_akz,
				String p_bname1,
				String p_bname2,
				String p_bstrasse,
				String p_bnr,
				String p_bplzstr,
				String p_bort,
				String p_bortst,
				String p_bplzf,
				String p_bpfach,
				String p_bgeheimh,
				String p_name1,
				String p_name2,
				String p_strasse,
				String p_nr,
				String p_plzstr,
				String p_ort,
				String p_gemde,
				String p_ortst,
				String p_plzf,
				String p_pfach,
				String p_email,
				String p_geheimh,
				Integer p_rechtsw,
				Integer p_hochw,
				Integer p_grefsys,
				String p_nace,
				String p_flezgeb,
				String p_gewaes,
				String p_kennnr,
				String p_einleitnr,
				String p_erzeugnr,
				String p_bemerk,
				String p_aend,
				String p_aastnr,
				String p_abehnr,
				String p_akennnr,
				String p_jahr,
				Date p_aenddat,
				String[] p_sBgeheimh,
				String[] p_sGeheimh) {
		// The parameters are positional and most are String. Swapping two of them in a call still
		// compiles and silently puts values into the wrong fields. The order follows field
		// declaration order, so a new field means updating this list, reset and every caller.
		// Arrays and the Date are stored by reference, not copied.
		this.intkey=p_intkey;
		this.refkat=p_refkat;
		this.land=p_land;
		this.behnr=p_behnr;
		this.astnr=p_astnr;
		this.akz=p_akz;
		this.bname1=p_bname1;
		this.bname2=p_bname2;
		this.bstrasse=p_bstrasse;
		this.bnr=p_bnr;
		this.bplzstr=p_bplzstr;
		this.bort=p_bort;
		this.bortst=p_bortst;
		this.bplzf=p_bplzf;
		this.bpfach=p_bpfach;
		this.bgeheimh=p_bgeheimh;
		this.name1=p_name1;
		this.name2=p_name2;
		this.strasse=p_strasse;
		this.nr=p_nr;
		this.plzstr=p_plzstr;
		this.ort=p_ort;
		this.gemde=p_gemde;
		this.ortst=p_ortst;
		this.plzf=p_plzf;
		this.pfach=p_pfach;	
		this.email=p_email;
		this.geheimh=p_geheimh;
		this.rechtsw=p_rechtsw;
		this.hochw=p_hochw;
		this.grefsys=p_grefsys;
		this.nace=p_nace;	
		this.flezgeb=p_flezgeb;	
		this.gewaes=p_gewaes;	
		this.kennnr=p_kennnr;	
		this.einleitnr=p_einleitnr;
		this.erzeugnr=p_erzeugnr;
		this.bemerk=p_bemerk;
		this.aend=p_aend;
		this.aastnr=p_aastnr;		
		this.abehnr=p_abehnr;		
		this.akennnr=p_akennnr;		
		this.jahr=p_jahr;		
		this.aenddat=p_aenddat;
		this.sBgeheimh=p_sBgeheimh;
		this.sGeheimh=p_sGeheimh;
	}

	
	/**
	 * 
	 * <member-function> zum setzen der Variable auf null
	 */
	public void reset() {
		// This must name every field. A field added to the class but not here keeps its old value
		// after reset, and an object that was reset and reused would carry it into the next
		// record.
		this.intkey=null;
		this.refkat=null;
		this.land=null;
		this.behnr=null;
		this.astnr=null;
		this.akz=null;
		this.bname1=null;
		this.bname2=null;
		this.bstrasse=null;
		this.bnr=null;
		this.bplzstr=null;
		this.bort=null;
		this.bortst=null;
		this.bplzf=null;
		this.bpfach=null;
		this.bgeheimh=null;
		this.name1=null;
		this.name2=null;
		this.strasse=null;
		this.nr=null;
		this.plzstr=null;
		this.ort=null;
		this.gemde=null;
		this.ortst=null;
		this.plzf=null;
		this.pfach=null;	
		this.email=null;
		this.geheimh=null;
		this.rechtsw=null;
		this.hochw=null;
		this.grefsys=null;
		this.nace=null;	
		this.flezgeb=null;
		this.gewaes=null;
		this.kennnr=null;
		this.einleitnr=null;
		this.erzeugnr=null;
		this.bemerk=null;
		this.aend=null;
		this.aastnr=null;
		this.abehnr=null;
		this.akennnr=null;
		this.jahr=null;
		this.aenddat=null;
		this.sBgeheimh=null;
		this.sGeheimh=null;
	}

	/**
	 * Object.clone makes a shallow copy. Strings, Long and Integer are immutable, so sharing them
	 * is harmless. aenddat and both arrays, however, are the same instances in copy and original,
	 * so modifying them through one affects the other. Because the class implements Cloneable,
	 * clone does not throw here; the exception is only declared. The copy has the same intkey and
	 * so equals the original.
	 */
	public SArbObject cloning() throws CloneNotSupportedException {
		return (SArbObject)this.clone();
	}

	
	/**
	 * Returns the same fixed text for every instance and includes no field values. Log output
	 * cannot tell two objects apart by it.
	 */
	public String toString() {
		return "Eintrags-Objekt zur Verwaltung aller Daten für die SArb";
	}



	/**
	 * Compares two SArbObjects by their intkey for order.<br>&lt;0 == a &lt; b<br>0 == a == b<br>
	 * &gt;0 == a &gt; b
	 * @see java.util.Comparator#compare(java.lang.Object, java.lang.Object)
	 */
	public int compare(Object a, Object b) {
		// Arguments are cast without a check, so anything that is not an SArbObject throws
		// ClassCastException. Any instance can serve as the comparator, because its own fields
		// play no part. Only the intkey of the two arguments decides the order.
		SArbObject fa=(SArbObject)a;
		SArbObject fb=(SArbObject)b;
		// Handling of a null intkey is left entirely to compareLongValue. equals also looks only
		// at intkey, so sorting and equality agree as long as compareLongValue returns 0 exactly
		// for equal keys.
		return BasicFunktionBean.compareLongValue(fa.intkey,fb.intkey);

	}


	/**
	 * Entityvergleich über PK.
	 * @param obj Das mit this zu vergleichende Listenobjekt. Es wird
	 * automatisch das IntKey-Attribut verglichen.
	 * @return True, wenn this und obj das gleiche IntKey besitzen.
	 */
	public boolean equals(Object obj) {
		// Only intkey counts. Two objects with different data but the same key are equal, and two
		// objects whose intkey is null are equal to each other. null and other types give false.
		if (!(obj instanceof SArbObject)) return false;
		Long otherKey = ((SArbObject)obj).intkey;
		// The null branch is needed because calling equals on a null intkey would throw.
		// Long.equals compares values, not references. For example, two separately created Long
		// values of 1000 are unequal with == but equal here.
		return (intkey == null ? otherKey == null : intkey.equals(otherKey));
	}

	/**
	 * Hashcode über PK, passend zu equals.
	 * @return Hashcode des IntKey-Attributs, 0 wenn es null ist.
	 */
	public int hashCode() {
		return (intkey == null ? 0 : intkey.hashCode());
	}

	
}
