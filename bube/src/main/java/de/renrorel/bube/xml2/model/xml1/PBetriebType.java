package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;

/**
 * Maps the p_betrieb_Type schema type. With FIELD access JAXB reads and writes the protected
 * fields directly, so the getters and setters below are bypassed during unmarshal and marshal.
 * Logic added to them will not run for parsed or written documents.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "p_betrieb_Type", propOrder = {

})
public class PBetriebType {

	// The empty propOrder above tells JAXB these children have no fixed order, so on input the
	// elements may appear in any sequence. No field here is marked required, so each child is
	// optional. A missing element leaves its field null, and a null field is left out when
	// marshalling.
	@javax.xml.bind.annotation.XmlElement(name = "REFKATBT")
	protected String refkatbt;
	@javax.xml.bind.annotation.XmlElement(name = "REFKATBS")
	protected String refkatbs;
	// KENNNR, BEHNR, ASTNR and the other fields typed String keep the element text exactly as
	// written. Leading zeros or padding survive a round trip, and no numeric range or format check
	// is applied.
	@javax.xml.bind.annotation.XmlElement(name = "KENNNR")
	protected String kennnr;
	@javax.xml.bind.annotation.XmlElement(name = "LAND")
	protected String land;
	@javax.xml.bind.annotation.XmlElement(name = "BEHNR")
	protected String behnr;
	@javax.xml.bind.annotation.XmlElement(name = "ASTNR")
	protected String astnr;
	@javax.xml.bind.annotation.XmlElement(name = "EINLEITNR")
	protected String einleitnr;
	@javax.xml.bind.annotation.XmlElement(name = "ERZEUGNR")
	protected String erzeugnr;
	@javax.xml.bind.annotation.XmlElement(name = "BNAME1")
	protected String bname1;
	@javax.xml.bind.annotation.XmlElement(name = "BNAME2")
	protected String bname2;
	// The element name in XmlElement, not the Java field name, is what JAXB matches, and the match
	// is case-sensitive. Renaming a field leaves the XML unchanged; changing a name string breaks
	// reading of existing documents.
	@javax.xml.bind.annotation.XmlElement(name = "NAME1")
	protected String name1;
	@javax.xml.bind.annotation.XmlElement(name = "NAME2")
	protected String name2;
	@javax.xml.bind.annotation.XmlElement(name = "BETNAME")
	protected String betname;
	@javax.xml.bind.annotation.XmlElement(name = "EIGNAME")
	protected String eigname;
	@javax.xml.bind.annotation.XmlElement(name = "STRASSE")
	protected String strasse;
	@javax.xml.bind.annotation.XmlElement(name = "NR")
	protected String nr;
	@javax.xml.bind.annotation.XmlElement(name = "PLZSTR")
	protected String plzstr;
	@javax.xml.bind.annotation.XmlElement(name = "ORT")
	protected String ort;
	@javax.xml.bind.annotation.XmlElement(name = "GEMDE")
	protected String gemde;
	// RECHTSW and HOCHW are bound as Integer, so their text must parse as an xs:int, a whole
	// number from -2147483648 to 2147483647. A decimal value or a larger number cannot be held
	// here. The wrapper type keeps absence apart from zero: a missing element gives null, not 0.
	@javax.xml.bind.annotation.XmlElement(name = "RECHTSW")
	protected Integer rechtsw;
	@javax.xml.bind.annotation.XmlElement(name = "HOCHW")
	protected Integer hochw;
	// GREFSYS, RECHTSW and HOCHW are independent fields. Each may be present or absent on its own;
	// nothing in this class ties them together.
	@javax.xml.bind.annotation.XmlElement(name = "GREFSYS")
	protected String grefsys;
	@javax.xml.bind.annotation.XmlElement(name = "FLEZGEB")
	protected String flezgeb;
	@javax.xml.bind.annotation.XmlElement(name = "NACE")
	protected String nace;
	// PRODVOL and VPRODVOL stay String. Unlike ANLZAHL and BESZAHL below, no numeric conversion
	// takes place, so any text is accepted.
	@javax.xml.bind.annotation.XmlElement(name = "PRODVOL")
	protected String prodvol;
	@javax.xml.bind.annotation.XmlElement(name = "VPRODVOL")
	protected String vprodvol;
	// ANLZAHL is a Short, so only whole numbers from -32768 to 32767 fit; 40000, for example,
	// cannot be held. VANLZAHL beside it is a String and takes any text.
	@javax.xml.bind.annotation.XmlElement(name = "ANLZAHL")
	protected Short anlzahl;
	@javax.xml.bind.annotation.XmlElement(name = "VANLZAHL")
	protected String vanlzahl;
	@javax.xml.bind.annotation.XmlElement(name = "BETRIEBH")
	protected String betriebh;
	@javax.xml.bind.annotation.XmlElement(name = "VBETRIEBH")
	protected String vbetriebh;
	// BESZAHL has the same Short range as ANLZAHL, -32768 to 32767. Null means the element was
	// absent, not zero.
	@javax.xml.bind.annotation.XmlElement(name = "BESZAHL")
	protected Short beszahl;
	@javax.xml.bind.annotation.XmlElement(name = "VBESZAHL")
	protected String vbeszahl;
	// EMAIL, STELEFON and SEMAIL are free text. No format is checked on read or write.
	@javax.xml.bind.annotation.XmlElement(name = "EMAIL")
	protected String email;
	@javax.xml.bind.annotation.XmlElement(name = "SNAME")
	protected String sname;
	@javax.xml.bind.annotation.XmlElement(name = "STELEFON")
	protected String stelefon;
	@javax.xml.bind.annotation.XmlElement(name = "SEMAIL")
	protected String semail;
	@javax.xml.bind.annotation.XmlElement(name = "PRTRINFO")
	protected String prtrinfo;
	@javax.xml.bind.annotation.XmlElement(name = "BEMERK")
	protected String bemerk;
	// GEHEIMK and GEHEIMD recur under the same element names in PFreisType and PTaetType. Each
	// class holds its own copy, and nothing here copies or compares them between levels.
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMK")
	protected String geheimk;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMPD")
	protected String geheimpd;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMGE")
	protected String geheimge;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMBG")
	protected String geheimbg;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMD")
	protected String geheimd;
	@javax.xml.bind.annotation.XmlElement(name = "FREISL")
	protected String freisl;
	@javax.xml.bind.annotation.XmlElement(name = "FREISB")
	protected String freisb;
	@javax.xml.bind.annotation.XmlElement(name = "FREISW")
	protected String freisw;
	@javax.xml.bind.annotation.XmlElement(name = "VERBW")
	protected String verbw;
	@javax.xml.bind.annotation.XmlElement(name = "VERBAG")
	protected String verbag;
	@javax.xml.bind.annotation.XmlElement(name = "VERBANG")
	protected String verbang;
	@javax.xml.bind.annotation.XmlElement(name = "FREIGABE")
	protected String freigabe;
	@javax.xml.bind.annotation.XmlElement(name = "ABGABEER")
	protected String abgabeer;
	@javax.xml.bind.annotation.XmlElement(name = "ABGABELE")
	protected String abgabele;
	@javax.xml.bind.annotation.XmlElement(name = "BEARB")
	protected String bearb;
	@javax.xml.bind.annotation.XmlElement(name = "PRUEFG")
	protected String pruefg;
	@javax.xml.bind.annotation.XmlElement(name = "BGEHEIM")
	protected String bgeheim;
	@javax.xml.bind.annotation.XmlElement(name = "BGEHEIMB")
	protected String bgeheimb;
	@javax.xml.bind.annotation.XmlElement(name = "BBEMERK")
	protected String bbemerk;
	@javax.xml.bind.annotation.XmlElement(name = "PRUEFL")
	protected String pruefl;
	@javax.xml.bind.annotation.XmlElement(name = "PRUEFB")
	protected String pruefb;
	@javax.xml.bind.annotation.XmlElement(name = "PRUEFW")
	protected String pruefw;
	@javax.xml.bind.annotation.XmlElement(name = "PRUEFA")
	protected String pruefa;
	@javax.xml.bind.annotation.XmlElement(name = "PRUEFDB")
	protected String pruefdb;
	@javax.xml.bind.annotation.XmlElement(name = "LAENDDAT")
	protected String laenddat;
	// JAHR, AENDDAT and LAENDDAT are plain Strings, so no date or number format is enforced on
	// read or write. JAHR and AENDDAT also recur in PFreisType and PTaetType as separate fields.
	@javax.xml.bind.annotation.XmlElement(name = "JAHR")
	protected String jahr;
	@javax.xml.bind.annotation.XmlElement(name = "AENDDAT")
	protected String aenddat;
	// The four relation fields hold wrapper objects around repeated child lists. A null wrapper
	// leaves the wrapper element out entirely. A non-null wrapper is written even when its list is
	// empty.
	@javax.xml.bind.annotation.XmlElement(name = "p_taet_Relation")
	protected PTaetRelation pTaetRelation;
	@javax.xml.bind.annotation.XmlElement(name = "p_freis_Relation")
	protected PFreisRelation pFreisRelation;
	@javax.xml.bind.annotation.XmlElement(name = "p_vabw_Relation")
	protected PVabwRelation pVabwRelation;
	@javax.xml.bind.annotation.XmlElement(name = "p_vabf_Relation")
	protected PVabfRelation pVabfRelation;

	/**
	 * Gets the value of the refkatbt property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getREFKATBT() {
		// Accessor names follow the upper-case element names rather than the lower-case fields.
		// Since JAXB binds the fields, renaming an accessor changes only the Java API, not the
		// XML.
		return refkatbt;
	}

	/**
	 * Sets the value of the refkatbt property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setREFKATBT(String value) {
		// No check is made on the value. Any text, including an empty string, is stored as given,
		// and null drops REFKATBT from the next marshalled output.
		refkatbt = value;
	}

	/**
	 * Gets the value of the refkatbs property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getREFKATBS() {
		return refkatbs;
	}

	/**
	 * Sets the value of the refkatbs property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setREFKATBS(String value) {
		refkatbs = value;
	}

	/**
	 * Gets the value of the kennnr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getKENNNR() {
		return kennnr;
	}

	/**
	 * Sets the value of the kennnr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setKENNNR(String value) {
		kennnr = value;
	}

	/**
	 * Gets the value of the land property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getLAND() {
		return land;
	}

	/**
	 * Sets the value of the land property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setLAND(String value) {
		land = value;
	}

	/**
	 * Gets the value of the behnr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBEHNR() {
		return behnr;
	}

	/**
	 * Sets the value of the behnr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBEHNR(String value) {
		behnr = value;
	}

	/**
	 * Gets the value of the astnr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getASTNR() {
		return astnr;
	}

	/**
	 * Sets the value of the astnr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setASTNR(String value) {
		astnr = value;
	}

	/**
	 * Gets the value of the einleitnr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getEINLEITNR() {
		return einleitnr;
	}

	/**
	 * Sets the value of the einleitnr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setEINLEITNR(String value) {
		einleitnr = value;
	}

	/**
	 * Gets the value of the erzeugnr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getERZEUGNR() {
		return erzeugnr;
	}

	/**
	 * Sets the value of the erzeugnr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setERZEUGNR(String value) {
		erzeugnr = value;
	}

	/**
	 * Gets the value of the bname1 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBNAME1() {
		return bname1;
	}

	/**
	 * Sets the value of the bname1 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBNAME1(String value) {
		bname1 = value;
	}

	/**
	 * Gets the value of the bname2 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBNAME2() {
		return bname2;
	}

	/**
	 * Sets the value of the bname2 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBNAME2(String value) {
		bname2 = value;
	}

	/**
	 * Gets the value of the name1 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNAME1() {
		return name1;
	}

	/**
	 * Sets the value of the name1 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setNAME1(String value) {
		name1 = value;
	}

	/**
	 * Gets the value of the name2 property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNAME2() {
		return name2;
	}

	/**
	 * Sets the value of the name2 property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setNAME2(String value) {
		name2 = value;
	}

	/**
	 * Gets the value of the betname property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBETNAME() {
		return betname;
	}

	/**
	 * Sets the value of the betname property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBETNAME(String value) {
		betname = value;
	}

	/**
	 * Gets the value of the eigname property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getEIGNAME() {
		return eigname;
	}

	/**
	 * Sets the value of the eigname property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setEIGNAME(String value) {
		eigname = value;
	}

	/**
	 * Gets the value of the strasse property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSTRASSE() {
		return strasse;
	}

	/**
	 * Sets the value of the strasse property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setSTRASSE(String value) {
		strasse = value;
	}

	/**
	 * Gets the value of the nr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNR() {
		return nr;
	}

	/**
	 * Sets the value of the nr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setNR(String value) {
		nr = value;
	}

	/**
	 * Gets the value of the plzstr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPLZSTR() {
		return plzstr;
	}

	/**
	 * Sets the value of the plzstr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPLZSTR(String value) {
		plzstr = value;
	}

	/**
	 * Gets the value of the ort property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getORT() {
		return ort;
	}

	/**
	 * Sets the value of the ort property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setORT(String value) {
		ort = value;
	}

	/**
	 * Gets the value of the gemde property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEMDE() {
		return gemde;
	}

	/**
	 * Sets the value of the gemde property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEMDE(String value) {
		gemde = value;
	}

	/**
	 * Gets the value of the rechtsw property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getRECHTSW() {
		// Returns null when RECHTSW was absent. Unboxing the result straight into an int throws a
		// NullPointerException.
		return rechtsw;
	}

	/**
	 * Sets the value of the rechtsw property.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setRECHTSW(Integer value) {
		// Null clears the value and removes RECHTSW from marshalled output.
		rechtsw = value;
	}

	/**
	 * Gets the value of the hochw property.
	 *
	 * @return possible object is {@link Integer }
	 *
	 */
	public Integer getHOCHW() {
		// Same null rule as getRECHTSW: test before unboxing.
		return hochw;
	}

	/**
	 * Sets the value of the hochw property.
	 *
	 * @param value
	 *            allowed object is {@link Integer }
	 *
	 */
	public void setHOCHW(Integer value) {
		hochw = value;
	}

	/**
	 * Gets the value of the grefsys property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGREFSYS() {
		return grefsys;
	}

	/**
	 * Sets the value of the grefsys property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGREFSYS(String value) {
		grefsys = value;
	}

	/**
	 * Gets the value of the flezgeb property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getFLEZGEB() {
		return flezgeb;
	}

	/**
	 * Sets the value of the flezgeb property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setFLEZGEB(String value) {
		flezgeb = value;
	}

	/**
	 * Gets the value of the nace property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNACE() {
		return nace;
	}

	/**
	 * Sets the value of the nace property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setNACE(String value) {
		nace = value;
	}

	/**
	 * Gets the value of the prodvol property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRODVOL() {
		return prodvol;
	}

	/**
	 * Sets the value of the prodvol property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRODVOL(String value) {
		prodvol = value;
	}

	/**
	 * Gets the value of the vprodvol property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVPRODVOL() {
		return vprodvol;
	}

	/**
	 * Sets the value of the vprodvol property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVPRODVOL(String value) {
		vprodvol = value;
	}

	/**
	 * Gets the value of the anlzahl property.
	 *
	 * @return possible object is {@link Short }
	 *
	 */
	public Short getANLZAHL() {
		// Returns null when ANLZAHL was absent. Callers that need a short must test for null
		// before unboxing.
		return anlzahl;
	}

	/**
	 * Sets the value of the anlzahl property.
	 *
	 * @param value
	 *            allowed object is {@link Short }
	 *
	 */
	public void setANLZAHL(Short value) {
		// Callers passing a computed int must cast to short. Values outside -32768 to 32767 wrap
		// silently on that cast; for example, 40000 becomes -25536.
		anlzahl = value;
	}

	/**
	 * Gets the value of the vanlzahl property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVANLZAHL() {
		return vanlzahl;
	}

	/**
	 * Sets the value of the vanlzahl property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVANLZAHL(String value) {
		vanlzahl = value;
	}

	/**
	 * Gets the value of the betriebh property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBETRIEBH() {
		return betriebh;
	}

	/**
	 * Sets the value of the betriebh property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBETRIEBH(String value) {
		betriebh = value;
	}

	/**
	 * Gets the value of the vbetriebh property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVBETRIEBH() {
		return vbetriebh;
	}

	/**
	 * Sets the value of the vbetriebh property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVBETRIEBH(String value) {
		vbetriebh = value;
	}

	/**
	 * Gets the value of the beszahl property.
	 *
	 * @return possible object is {@link Short }
	 *
	 */
	public Short getBESZAHL() {
		// Returns null when BESZAHL was absent. Unboxing without a test throws a
		// NullPointerException.
		return beszahl;
	}

	/**
	 * Sets the value of the beszahl property.
	 *
	 * @param value
	 *            allowed object is {@link Short }
	 *
	 */
	public void setBESZAHL(Short value) {
		// Same cast rule as setANLZAHL: 32768 cast to short becomes -32768.
		beszahl = value;
	}

	/**
	 * Gets the value of the vbeszahl property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVBESZAHL() {
		return vbeszahl;
	}

	/**
	 * Sets the value of the vbeszahl property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVBESZAHL(String value) {
		vbeszahl = value;
	}

	/**
	 * Gets the value of the email property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getEMAIL() {
		return email;
	}

	/**
	 * Sets the value of the email property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setEMAIL(String value) {
		email = value;
	}

	/**
	 * Gets the value of the sname property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSNAME() {
		return sname;
	}

	/**
	 * Sets the value of the sname property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setSNAME(String value) {
		sname = value;
	}

	/**
	 * Gets the value of the stelefon property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSTELEFON() {
		return stelefon;
	}

	/**
	 * Sets the value of the stelefon property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setSTELEFON(String value) {
		stelefon = value;
	}

	/**
	 * Gets the value of the semail property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getSEMAIL() {
		return semail;
	}

	/**
	 * Sets the value of the semail property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setSEMAIL(String value) {
		semail = value;
	}

	/**
	 * Gets the value of the prtrinfo property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRTRINFO() {
		return prtrinfo;
	}

	/**
	 * Sets the value of the prtrinfo property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRTRINFO(String value) {
		prtrinfo = value;
	}

	/**
	 * Gets the value of the bemerk property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBEMERK() {
		return bemerk;
	}

	/**
	 * Sets the value of the bemerk property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBEMERK(String value) {
		bemerk = value;
	}

	/**
	 * Gets the value of the geheimk property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIMK() {
		return geheimk;
	}

	/**
	 * Sets the value of the geheimk property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIMK(String value) {
		geheimk = value;
	}

	/**
	 * Gets the value of the geheimpd property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIMPD() {
		return geheimpd;
	}

	/**
	 * Sets the value of the geheimpd property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIMPD(String value) {
		geheimpd = value;
	}

	/**
	 * Gets the value of the geheimge property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIMGE() {
		return geheimge;
	}

	/**
	 * Sets the value of the geheimge property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIMGE(String value) {
		geheimge = value;
	}

	/**
	 * Gets the value of the geheimbg property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIMBG() {
		return geheimbg;
	}

	/**
	 * Sets the value of the geheimbg property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIMBG(String value) {
		geheimbg = value;
	}

	/**
	 * Gets the value of the geheimd property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIMD() {
		return geheimd;
	}

	/**
	 * Sets the value of the geheimd property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIMD(String value) {
		geheimd = value;
	}

	/**
	 * Gets the value of the freisl property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getFREISL() {
		return freisl;
	}

	/**
	 * Sets the value of the freisl property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setFREISL(String value) {
		freisl = value;
	}

	/**
	 * Gets the value of the freisb property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getFREISB() {
		return freisb;
	}

	/**
	 * Sets the value of the freisb property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setFREISB(String value) {
		freisb = value;
	}

	/**
	 * Gets the value of the freisw property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getFREISW() {
		return freisw;
	}

	/**
	 * Sets the value of the freisw property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setFREISW(String value) {
		freisw = value;
	}

	/**
	 * Gets the value of the verbw property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVERBW() {
		return verbw;
	}

	/**
	 * Sets the value of the verbw property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVERBW(String value) {
		verbw = value;
	}

	/**
	 * Gets the value of the verbag property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVERBAG() {
		return verbag;
	}

	/**
	 * Sets the value of the verbag property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVERBAG(String value) {
		verbag = value;
	}

	/**
	 * Gets the value of the verbang property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getVERBANG() {
		return verbang;
	}

	/**
	 * Sets the value of the verbang property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setVERBANG(String value) {
		verbang = value;
	}

	/**
	 * Gets the value of the freigabe property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getFREIGABE() {
		return freigabe;
	}

	/**
	 * Sets the value of the freigabe property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setFREIGABE(String value) {
		freigabe = value;
	}

	/**
	 * Gets the value of the abgabeer property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getABGABEER() {
		return abgabeer;
	}

	/**
	 * Sets the value of the abgabeer property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setABGABEER(String value) {
		abgabeer = value;
	}

	/**
	 * Gets the value of the abgabele property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getABGABELE() {
		return abgabele;
	}

	/**
	 * Sets the value of the abgabele property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setABGABELE(String value) {
		abgabele = value;
	}

	/**
	 * Gets the value of the bearb property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBEARB() {
		return bearb;
	}

	/**
	 * Sets the value of the bearb property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBEARB(String value) {
		bearb = value;
	}

	/**
	 * Gets the value of the pruefg property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRUEFG() {
		return pruefg;
	}

	/**
	 * Sets the value of the pruefg property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRUEFG(String value) {
		pruefg = value;
	}

	/**
	 * Gets the value of the bgeheim property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBGEHEIM() {
		return bgeheim;
	}

	/**
	 * Sets the value of the bgeheim property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBGEHEIM(String value) {
		bgeheim = value;
	}

	/**
	 * Gets the value of the bgeheimb property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBGEHEIMB() {
		return bgeheimb;
	}

	/**
	 * Sets the value of the bgeheimb property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBGEHEIMB(String value) {
		bgeheimb = value;
	}

	/**
	 * Gets the value of the bbemerk property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getBBEMERK() {
		return bbemerk;
	}

	/**
	 * Sets the value of the bbemerk property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setBBEMERK(String value) {
		bbemerk = value;
	}

	/**
	 * Gets the value of the pruefl property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRUEFL() {
		return pruefl;
	}

	/**
	 * Sets the value of the pruefl property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRUEFL(String value) {
		pruefl = value;
	}

	/**
	 * Gets the value of the pruefb property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRUEFB() {
		return pruefb;
	}

	/**
	 * Sets the value of the pruefb property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRUEFB(String value) {
		pruefb = value;
	}

	/**
	 * Gets the value of the pruefw property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRUEFW() {
		return pruefw;
	}

	/**
	 * Sets the value of the pruefw property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRUEFW(String value) {
		pruefw = value;
	}

	/**
	 * Gets the value of the pruefa property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRUEFA() {
		return pruefa;
	}

	/**
	 * Sets the value of the pruefa property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRUEFA(String value) {
		pruefa = value;
	}

	/**
	 * Gets the value of the pruefdb property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getPRUEFDB() {
		return pruefdb;
	}

	/**
	 * Sets the value of the pruefdb property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setPRUEFDB(String value) {
		pruefdb = value;
	}

	/**
	 * Gets the value of the laenddat property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getLAENDDAT() {
		return laenddat;
	}

	/**
	 * Sets the value of the laenddat property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setLAENDDAT(String value) {
		laenddat = value;
	}

	/**
	 * Gets the value of the jahr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getJAHR() {
		return jahr;
	}

	/**
	 * Sets the value of the jahr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setJAHR(String value) {
		jahr = value;
	}

	/**
	 * Gets the value of the aenddat property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getAENDDAT() {
		return aenddat;
	}

	/**
	 * Sets the value of the aenddat property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setAENDDAT(String value) {
		aenddat = value;
	}

	/**
	 * Gets the value of the pTaetRelation property.
	 *
	 * @return possible object is {@link PTaetRelation }
	 *
	 */
	public PTaetRelation getPTaetRelation() {
		// May return null. Unlike the list getters inside the relation classes, this getter does
		// not create an object on demand.
		return pTaetRelation;
	}

	/**
	 * Sets the value of the pTaetRelation property.
	 *
	 * @param value
	 *            allowed object is {@link PTaetRelation }
	 *
	 */
	public void setPTaetRelation(PTaetRelation value) {
		// Passing a wrapper whose list is empty still produces an empty p_taet_Relation element on
		// marshal; pass null to omit it. The same holds for the other three relation setters.
		pTaetRelation = value;
	}

	/**
	 * Gets the value of the pFreisRelation property.
	 *
	 * @return possible object is {@link PFreisRelation }
	 *
	 */
	public PFreisRelation getPFreisRelation() {
		// May return null when p_freis_Relation was absent.
		return pFreisRelation;
	}

	/**
	 * Sets the value of the pFreisRelation property.
	 *
	 * @param value
	 *            allowed object is {@link PFreisRelation }
	 *
	 */
	public void setPFreisRelation(PFreisRelation value) {
		pFreisRelation = value;
	}

	/**
	 * Gets the value of the pVabwRelation property.
	 *
	 * @return possible object is {@link PVabwRelation }
	 *
	 */
	public PVabwRelation getPVabwRelation() {
		// May return null when p_vabw_Relation was absent.
		return pVabwRelation;
	}

	/**
	 * Sets the value of the pVabwRelation property.
	 *
	 * @param value
	 *            allowed object is {@link PVabwRelation }
	 *
	 */
	public void setPVabwRelation(PVabwRelation value) {
		pVabwRelation = value;
	}

	/**
	 * Gets the value of the pVabfRelation property.
	 *
	 * @return possible object is {@link PVabfRelation }
	 *
	 */
	public PVabfRelation getPVabfRelation() {
		// May return null when p_vabf_Relation was absent.
		return pVabfRelation;
	}

	/**
	 * Sets the value of the pVabfRelation property.
	 *
	 * @param value
	 *            allowed object is {@link PVabfRelation }
	 *
	 */
	public void setPVabfRelation(PVabfRelation value) {
		pVabfRelation = value;
	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 *
	 * <p>
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="p_freis" type="{}p_freis_Type" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
	@javax.xml.bind.annotation.XmlType(name = "", propOrder = {

		"pFreis"

	})
	public static class PFreisRelation {

		// The empty XmlType name above makes this an anonymous type with no schema type name of
		// its own. The schema fragment requires at least one p_freis, given the default minOccurs
		// of 1. An empty list marshals to a wrapper with no children, which that fragment does not
		// allow, so set pFreisRelation to null instead.
		@javax.xml.bind.annotation.XmlElement(name = "p_freis", required = true)
		protected List<PFreisType> pFreis;

		/**
		 * Gets the value of the pFreis property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
		 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the pFreis property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getPFreis().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link PFreisType }
		 *
		 *
		 */
		public List<PFreisType> getPFreis() {
			// Lazy creation means this getter never returns null. JAXB fills the field directly,
			// so a parsed wrapper with p_freis children already has a list. The branch covers
			// wrappers whose list was never filled.
			if (pFreis == null) {
				// Reading through this getter makes the field non-null. This does not change the
				// output, since an empty list and a null list both write no p_freis elements.
				pFreis = new ArrayList<>();
			}
			// Callers that must not alter the record should copy the returned list before changing
			// it.
			return pFreis;
		}

	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 *
	 * <p>
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="p_taet" type="{}p_taet_Type" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
	@javax.xml.bind.annotation.XmlType(name = "", propOrder = {

		"pTaet"

	})
	public static class PTaetRelation {

		// The same rule as in PFreisRelation applies: the fragment above needs at least one
		// p_taet. Leave pTaetRelation null rather than empty when there are none.
		@javax.xml.bind.annotation.XmlElement(name = "p_taet", required = true)
		protected List<PTaetType> pTaet;

		/**
		 * Gets the value of the pTaet property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
		 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the pTaet property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getPTaet().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link PTaetType }
		 *
		 *
		 */
		public List<PTaetType> getPTaet() {
			// Never returns null. The branch only runs while the list has not been filled.
			if (pTaet == null) {
				pTaet = new ArrayList<>();
			}
			// Callers that must not alter the record should copy the returned list before changing
			// it.
			return pTaet;
		}

	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 *
	 * <p>
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="p_vabf" type="{}p_vabf_Type" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
	@javax.xml.bind.annotation.XmlType(name = "", propOrder = {

		"pVabf"

	})
	public static class PVabfRelation {

		// The fragment above needs at least one p_vabf. An empty list marshals to a childless
		// wrapper that it does not allow, so leave pVabfRelation null in that case.
		@javax.xml.bind.annotation.XmlElement(name = "p_vabf", required = true)
		protected List<PVabfType> pVabf;

		/**
		 * Gets the value of the pVabf property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
		 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the pVabf property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getPVabf().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link PVabfType }
		 *
		 *
		 */
		public List<PVabfType> getPVabf() {
			// Never returns null. The branch only runs while the list has not been filled.
			if (pVabf == null) {
				pVabf = new ArrayList<>();
			}
			return pVabf;
		}

	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 *
	 * <p>
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser Klasse enthalten ist.
	 *
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element name="p_vabw" type="{}p_vabw_Type" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 *
	 *
	 */
	@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
	@javax.xml.bind.annotation.XmlType(name = "", propOrder = {

		"pVabw"

	})
	public static class PVabwRelation {

		// The fragment above needs at least one p_vabw. Leave pVabwRelation null rather than empty
		// when there are none.
		@javax.xml.bind.annotation.XmlElement(name = "p_vabw", required = true)
		protected List<PVabwType> pVabw;

		/**
		 * Gets the value of the pVabw property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
		 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the pVabw property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getPVabw().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link PVabwType }
		 *
		 *
		 */
		public List<PVabwType> getPVabw() {
			// Never returns null. The branch only runs while the list has not been filled.
			if (pVabw == null) {
				pVabw = new ArrayList<>();
			}
			return pVabw;
		}

	}

}
