package de.renrorel.bube.xml2.model.xml2;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for p_betrieb_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="p_betrieb_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="REFKATBT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="REFKATBS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="KENNNR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LAND" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BEHNR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ASTNR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EINLEITNR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ERZEUGNR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BNAME1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BNAME2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NAME1" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NAME2" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BETNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="EIGNAME" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="STRASSE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PLZSTR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ORT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEMDE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="RECHTSW" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="HOCHW" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="GREFSYS" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FLEZGEB" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NACE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRODVOL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ANLZAHL" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="BETRIEBH" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BESZAHL" type="{http://www.w3.org/2001/XMLSchema}short" minOccurs="0"/>
 *         &lt;element name="EMAIL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRTRINFO" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIMK" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIMPD" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIMGE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIMBG" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIMD" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FREISL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FREISB" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FREISW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VERBW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VERBAG" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VERBANG" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="FREIGABE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ABGABEER" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="ABGABELE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BEARB" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRUEFG" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BGEHEIM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BGEHEIMB" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BBEMERK" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRUEFL" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRUEFB" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRUEFW" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRUEFA" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="PRUEFDB" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AKENNNR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="LAENDDAT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="JAHR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AENDDAT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="p_taet_Relation" minOccurs="0"/>
 *         &lt;element name="p_freis_Relation" minOccurs="0"/>
 *         &lt;element name="p_vabw_Relation" minOccurs="0"/>
 *         &lt;element name="p_vabf_Relation" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "p_betrieb_Type", propOrder = {})
public class PBetriebType {

	// Every field maps to one optional child element, named in its annotation. Null means the
	// element was absent on read, and a null field is left out on write. Because the XML name is
	// given explicitly, renaming a Java field does not change the document format. The empty
	// propOrder matches the schema's all group, so children are accepted in any order. Each
	// element has a single field, so only one value per element is kept.
	@XmlElement(name = "REFKATBT")
	protected String refkatbt;
	@XmlElement(name = "REFKATBS")
	protected String refkatbs;
	@XmlElement(name = "KENNNR")
	protected String kennnr;
	@XmlElement(name = "LAND")
	protected String land;
	@XmlElement(name = "BEHNR")
	protected String behnr;
	@XmlElement(name = "ASTNR")
	protected String astnr;
	@XmlElement(name = "EINLEITNR")
	protected String einleitnr;
	@XmlElement(name = "ERZEUGNR")
	protected String erzeugnr;
	@XmlElement(name = "BNAME1")
	protected String bname1;
	@XmlElement(name = "BNAME2")
	protected String bname2;
	@XmlElement(name = "NAME1")
	protected String name1;
	@XmlElement(name = "NAME2")
	protected String name2;
	@XmlElement(name = "BETNAME")
	protected String betname;
	@XmlElement(name = "EIGNAME")
	protected String eigname;
	@XmlElement(name = "STRASSE")
	protected String strasse;
	@XmlElement(name = "NR")
	protected String nr;
	@XmlElement(name = "PLZSTR")
	protected String plzstr;
	@XmlElement(name = "ORT")
	protected String ort;
	@XmlElement(name = "GEMDE")
	protected String gemde;
	// RECHTSW and HOCHW are xs:int held as Integer rather than int, so an absent element reads as
	// null instead of 0.
	@XmlElement(name = "RECHTSW")
	protected Integer rechtsw;
	@XmlElement(name = "HOCHW")
	protected Integer hochw;
	@XmlElement(name = "GREFSYS")
	protected String grefsys;
	@XmlElement(name = "FLEZGEB")
	protected String flezgeb;
	@XmlElement(name = "NACE")
	protected String nace;
	// PRODVOL is xs:string even where it holds digits, so "007" keeps its leading zeros.
	@XmlElement(name = "PRODVOL")
	protected String prodvol;
	// ANLZAHL is xs:short held as Short. Values are limited to -32768..32767, and null means
	// absent rather than zero.
	@XmlElement(name = "ANLZAHL")
	protected Short anlzahl;
	@XmlElement(name = "BETRIEBH")
	protected String betriebh;
	// Same Short range and null rule as ANLZAHL.
	@XmlElement(name = "BESZAHL")
	protected Short beszahl;
	@XmlElement(name = "EMAIL")
	protected String email;
	@XmlElement(name = "PRTRINFO")
	protected String prtrinfo;
	// The GEHEIM* fields are plain strings. Nothing in this class restricts their values or ties
	// them to one another.
	@XmlElement(name = "GEHEIMK")
	protected String geheimk;
	@XmlElement(name = "GEHEIMPD")
	protected String geheimpd;
	@XmlElement(name = "GEHEIMGE")
	protected String geheimge;
	@XmlElement(name = "GEHEIMBG")
	protected String geheimbg;
	@XmlElement(name = "GEHEIMD")
	protected String geheimd;
	@XmlElement(name = "FREISL")
	protected String freisl;
	@XmlElement(name = "FREISB")
	protected String freisb;
	@XmlElement(name = "FREISW")
	protected String freisw;
	@XmlElement(name = "VERBW")
	protected String verbw;
	@XmlElement(name = "VERBAG")
	protected String verbag;
	@XmlElement(name = "VERBANG")
	protected String verbang;
	@XmlElement(name = "FREIGABE")
	protected String freigabe;
	@XmlElement(name = "ABGABEER")
	protected String abgabeer;
	@XmlElement(name = "ABGABELE")
	protected String abgabele;
	@XmlElement(name = "BEARB")
	protected String bearb;
	@XmlElement(name = "PRUEFG")
	protected String pruefg;
	@XmlElement(name = "BGEHEIM")
	protected String bgeheim;
	@XmlElement(name = "BGEHEIMB")
	protected String bgeheimb;
	@XmlElement(name = "BBEMERK")
	protected String bbemerk;
	@XmlElement(name = "PRUEFL")
	protected String pruefl;
	@XmlElement(name = "PRUEFB")
	protected String pruefb;
	@XmlElement(name = "PRUEFW")
	protected String pruefw;
	@XmlElement(name = "PRUEFA")
	protected String pruefa;
	@XmlElement(name = "PRUEFDB")
	protected String pruefdb;
	// AKENNNR is its own element, apart from KENNNR. This class never keeps the two in step.
	@XmlElement(name = "AKENNNR")
	protected String akennnr;
	// LAENDDAT is kept as xs:string. This class stores whatever text was read, with no parsing and
	// no format check.
	@XmlElement(name = "LAENDDAT")
	protected String laenddat;
	// JAHR is text, not a number. Ordering compares strings, so "9" sorts after "10".
	@XmlElement(name = "JAHR")
	protected String jahr;
	// AENDDAT is plain text as well, stored without parsing.
	@XmlElement(name = "AENDDAT")
	protected String aenddat;
	// Each relation is a wrapper element holding a list. Null leaves the wrapper out. A wrapper
	// whose list is empty is still written, as an empty element, which the schema's maxOccurs
	// sequence (at least one child) does not allow. Set a wrapper only once its list has entries.
	@XmlElement(name = "p_taet_Relation")
	protected PTaetRelation pTaetRelation;
	@XmlElement(name = "p_freis_Relation")
	protected PFreisRelation pFreisRelation;
	@XmlElement(name = "p_vabw_Relation")
	protected PVabwRelation pVabwRelation;
	@XmlElement(name = "p_vabf_Relation")
	protected PVabfRelation pVabfRelation;

	/**
	 * Ruft den Wert der refkatbt-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getREFKATBT() {
		// Getters return the stored value as is, or null when the element was absent.
		return refkatbt;
	}

	/**
	 * Legt den Wert der refkatbt-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setREFKATBT(String value) {
		// Setters store the value without any check. Passing null removes the element from
		// marshalled output.
		this.refkatbt = value;
	}

	/**
	 * Ruft den Wert der refkatbs-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getREFKATBS() {
		return refkatbs;
	}

	/**
	 * Legt den Wert der refkatbs-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setREFKATBS(String value) {
		this.refkatbs = value;
	}

	/**
	 * Ruft den Wert der kennnr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getKENNNR() {
		return kennnr;
	}

	/**
	 * Legt den Wert der kennnr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setKENNNR(String value) {
		this.kennnr = value;
	}

	/**
	 * Ruft den Wert der land-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLAND() {
		return land;
	}

	/**
	 * Legt den Wert der land-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLAND(String value) {
		this.land = value;
	}

	/**
	 * Ruft den Wert der behnr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBEHNR() {
		return behnr;
	}

	/**
	 * Legt den Wert der behnr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBEHNR(String value) {
		this.behnr = value;
	}

	/**
	 * Ruft den Wert der astnr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getASTNR() {
		return astnr;
	}

	/**
	 * Legt den Wert der astnr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setASTNR(String value) {
		this.astnr = value;
	}

	/**
	 * Ruft den Wert der einleitnr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEINLEITNR() {
		return einleitnr;
	}

	/**
	 * Legt den Wert der einleitnr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEINLEITNR(String value) {
		this.einleitnr = value;
	}

	/**
	 * Ruft den Wert der erzeugnr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getERZEUGNR() {
		return erzeugnr;
	}

	/**
	 * Legt den Wert der erzeugnr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setERZEUGNR(String value) {
		this.erzeugnr = value;
	}

	/**
	 * Ruft den Wert der bname1-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBNAME1() {
		return bname1;
	}

	/**
	 * Legt den Wert der bname1-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBNAME1(String value) {
		this.bname1 = value;
	}

	/**
	 * Ruft den Wert der bname2-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBNAME2() {
		return bname2;
	}

	/**
	 * Legt den Wert der bname2-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBNAME2(String value) {
		this.bname2 = value;
	}

	/**
	 * Ruft den Wert der name1-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNAME1() {
		return name1;
	}

	/**
	 * Legt den Wert der name1-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNAME1(String value) {
		this.name1 = value;
	}

	/**
	 * Ruft den Wert der name2-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNAME2() {
		return name2;
	}

	/**
	 * Legt den Wert der name2-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNAME2(String value) {
		this.name2 = value;
	}

	/**
	 * Ruft den Wert der betname-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBETNAME() {
		return betname;
	}

	/**
	 * Legt den Wert der betname-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBETNAME(String value) {
		this.betname = value;
	}

	/**
	 * Ruft den Wert der eigname-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEIGNAME() {
		return eigname;
	}

	/**
	 * Legt den Wert der eigname-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEIGNAME(String value) {
		this.eigname = value;
	}

	/**
	 * Ruft den Wert der strasse-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSTRASSE() {
		return strasse;
	}

	/**
	 * Legt den Wert der strasse-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSTRASSE(String value) {
		this.strasse = value;
	}

	/**
	 * Ruft den Wert der nr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNR() {
		return nr;
	}

	/**
	 * Legt den Wert der nr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNR(String value) {
		this.nr = value;
	}

	/**
	 * Ruft den Wert der plzstr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPLZSTR() {
		return plzstr;
	}

	/**
	 * Legt den Wert der plzstr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPLZSTR(String value) {
		this.plzstr = value;
	}

	/**
	 * Ruft den Wert der ort-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getORT() {
		return ort;
	}

	/**
	 * Legt den Wert der ort-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setORT(String value) {
		this.ort = value;
	}

	/**
	 * Ruft den Wert der gemde-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEMDE() {
		return gemde;
	}

	/**
	 * Legt den Wert der gemde-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEMDE(String value) {
		this.gemde = value;
	}

	/**
	 * Ruft den Wert der rechtsw-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getRECHTSW() {
		// May return null. Unboxing to int without a check throws NullPointerException.
		return rechtsw;
	}

	/**
	 * Legt den Wert der rechtsw-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setRECHTSW(Integer value) {
		// Null clears the value. Zero is written as an element containing 0.
		this.rechtsw = value;
	}

	/**
	 * Ruft den Wert der hochw-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Integer }
	 * 
	 */
	public Integer getHOCHW() {
		return hochw;
	}

	/**
	 * Legt den Wert der hochw-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Integer }
	 * 
	 */
	public void setHOCHW(Integer value) {
		this.hochw = value;
	}

	/**
	 * Ruft den Wert der grefsys-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGREFSYS() {
		return grefsys;
	}

	/**
	 * Legt den Wert der grefsys-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGREFSYS(String value) {
		this.grefsys = value;
	}

	/**
	 * Ruft den Wert der flezgeb-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFLEZGEB() {
		return flezgeb;
	}

	/**
	 * Legt den Wert der flezgeb-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFLEZGEB(String value) {
		this.flezgeb = value;
	}

	/**
	 * Ruft den Wert der nace-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNACE() {
		return nace;
	}

	/**
	 * Legt den Wert der nace-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNACE(String value) {
		this.nace = value;
	}

	/**
	 * Ruft den Wert der prodvol-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRODVOL() {
		return prodvol;
	}

	/**
	 * Legt den Wert der prodvol-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRODVOL(String value) {
		this.prodvol = value;
	}

	/**
	 * Ruft den Wert der anlzahl-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Short }
	 * 
	 */
	public Short getANLZAHL() {
		// May return null. Unboxing to short without a check throws NullPointerException.
		return anlzahl;
	}

	/**
	 * Legt den Wert der anlzahl-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Short }
	 * 
	 */
	public void setANLZAHL(Short value) {
		// A caller holding an int has to narrow it to short. (short) 40000 wraps to -25536, so
		// check the range before casting.
		this.anlzahl = value;
	}

	/**
	 * Ruft den Wert der betriebh-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBETRIEBH() {
		return betriebh;
	}

	/**
	 * Legt den Wert der betriebh-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBETRIEBH(String value) {
		this.betriebh = value;
	}

	/**
	 * Ruft den Wert der beszahl-Eigenschaft ab.
	 * 
	 * @return possible object is {@link Short }
	 * 
	 */
	public Short getBESZAHL() {
		return beszahl;
	}

	/**
	 * Legt den Wert der beszahl-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link Short }
	 * 
	 */
	public void setBESZAHL(Short value) {
		// Same narrowing rule as ANLZAHL: (short) 32768 becomes -32768.
		this.beszahl = value;
	}

	/**
	 * Ruft den Wert der email-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEMAIL() {
		return email;
	}

	/**
	 * Legt den Wert der email-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEMAIL(String value) {
		this.email = value;
	}

	/**
	 * Ruft den Wert der prtrinfo-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRTRINFO() {
		return prtrinfo;
	}

	/**
	 * Legt den Wert der prtrinfo-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRTRINFO(String value) {
		this.prtrinfo = value;
	}

	/**
	 * Ruft den Wert der geheimk-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEHEIMK() {
		return geheimk;
	}

	/**
	 * Legt den Wert der geheimk-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEHEIMK(String value) {
		this.geheimk = value;
	}

	/**
	 * Ruft den Wert der geheimpd-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEHEIMPD() {
		return geheimpd;
	}

	/**
	 * Legt den Wert der geheimpd-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEHEIMPD(String value) {
		this.geheimpd = value;
	}

	/**
	 * Ruft den Wert der geheimge-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEHEIMGE() {
		return geheimge;
	}

	/**
	 * Legt den Wert der geheimge-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEHEIMGE(String value) {
		this.geheimge = value;
	}

	/**
	 * Ruft den Wert der geheimbg-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEHEIMBG() {
		return geheimbg;
	}

	/**
	 * Legt den Wert der geheimbg-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEHEIMBG(String value) {
		this.geheimbg = value;
	}

	/**
	 * Ruft den Wert der geheimd-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEHEIMD() {
		return geheimd;
	}

	/**
	 * Legt den Wert der geheimd-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEHEIMD(String value) {
		this.geheimd = value;
	}

	/**
	 * Ruft den Wert der freisl-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFREISL() {
		return freisl;
	}

	/**
	 * Legt den Wert der freisl-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFREISL(String value) {
		this.freisl = value;
	}

	/**
	 * Ruft den Wert der freisb-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFREISB() {
		return freisb;
	}

	/**
	 * Legt den Wert der freisb-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFREISB(String value) {
		this.freisb = value;
	}

	/**
	 * Ruft den Wert der freisw-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFREISW() {
		return freisw;
	}

	/**
	 * Legt den Wert der freisw-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFREISW(String value) {
		this.freisw = value;
	}

	/**
	 * Ruft den Wert der verbw-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVERBW() {
		return verbw;
	}

	/**
	 * Legt den Wert der verbw-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVERBW(String value) {
		this.verbw = value;
	}

	/**
	 * Ruft den Wert der verbag-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVERBAG() {
		return verbag;
	}

	/**
	 * Legt den Wert der verbag-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVERBAG(String value) {
		this.verbag = value;
	}

	/**
	 * Ruft den Wert der verbang-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVERBANG() {
		return verbang;
	}

	/**
	 * Legt den Wert der verbang-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVERBANG(String value) {
		this.verbang = value;
	}

	/**
	 * Ruft den Wert der freigabe-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getFREIGABE() {
		return freigabe;
	}

	/**
	 * Legt den Wert der freigabe-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setFREIGABE(String value) {
		this.freigabe = value;
	}

	/**
	 * Ruft den Wert der abgabeer-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getABGABEER() {
		return abgabeer;
	}

	/**
	 * Legt den Wert der abgabeer-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setABGABEER(String value) {
		this.abgabeer = value;
	}

	/**
	 * Ruft den Wert der abgabele-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getABGABELE() {
		return abgabele;
	}

	/**
	 * Legt den Wert der abgabele-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setABGABELE(String value) {
		this.abgabele = value;
	}

	/**
	 * Ruft den Wert der bearb-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBEARB() {
		return bearb;
	}

	/**
	 * Legt den Wert der bearb-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBEARB(String value) {
		this.bearb = value;
	}

	/**
	 * Ruft den Wert der pruefg-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRUEFG() {
		return pruefg;
	}

	/**
	 * Legt den Wert der pruefg-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRUEFG(String value) {
		this.pruefg = value;
	}

	/**
	 * Ruft den Wert der bgeheim-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBGEHEIM() {
		return bgeheim;
	}

	/**
	 * Legt den Wert der bgeheim-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBGEHEIM(String value) {
		this.bgeheim = value;
	}

	/**
	 * Ruft den Wert der bgeheimb-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBGEHEIMB() {
		return bgeheimb;
	}

	/**
	 * Legt den Wert der bgeheimb-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBGEHEIMB(String value) {
		this.bgeheimb = value;
	}

	/**
	 * Ruft den Wert der bbemerk-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBBEMERK() {
		return bbemerk;
	}

	/**
	 * Legt den Wert der bbemerk-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBBEMERK(String value) {
		this.bbemerk = value;
	}

	/**
	 * Ruft den Wert der pruefl-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRUEFL() {
		return pruefl;
	}

	/**
	 * Legt den Wert der pruefl-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRUEFL(String value) {
		this.pruefl = value;
	}

	/**
	 * Ruft den Wert der pruefb-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRUEFB() {
		return pruefb;
	}

	/**
	 * Legt den Wert der pruefb-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRUEFB(String value) {
		this.pruefb = value;
	}

	/**
	 * Ruft den Wert der pruefw-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRUEFW() {
		return pruefw;
	}

	/**
	 * Legt den Wert der pruefw-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRUEFW(String value) {
		this.pruefw = value;
	}

	/**
	 * Ruft den Wert der pruefa-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRUEFA() {
		return pruefa;
	}

	/**
	 * Legt den Wert der pruefa-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRUEFA(String value) {
		this.pruefa = value;
	}

	/**
	 * Ruft den Wert der pruefdb-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPRUEFDB() {
		return pruefdb;
	}

	/**
	 * Legt den Wert der pruefdb-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPRUEFDB(String value) {
		this.pruefdb = value;
	}

	/**
	 * Ruft den Wert der akennnr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAKENNNR() {
		return akennnr;
	}

	/**
	 * Legt den Wert der akennnr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAKENNNR(String value) {
		this.akennnr = value;
	}

	/**
	 * Ruft den Wert der laenddat-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLAENDDAT() {
		return laenddat;
	}

	/**
	 * Legt den Wert der laenddat-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLAENDDAT(String value) {
		this.laenddat = value;
	}

	/**
	 * Ruft den Wert der jahr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getJAHR() {
		return jahr;
	}

	/**
	 * Legt den Wert der jahr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setJAHR(String value) {
		this.jahr = value;
	}

	/**
	 * Ruft den Wert der aenddat-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getAENDDAT() {
		return aenddat;
	}

	/**
	 * Legt den Wert der aenddat-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setAENDDAT(String value) {
		this.aenddat = value;
	}

	/**
	 * Ruft den Wert der pTaetRelation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PTaetRelation }
	 * 
	 */
	public PTaetRelation getPTaetRelation() {
		// Unlike the list getters, this never creates the wrapper and returns null until it is set
		// or read. To add p_taet entries, create a PTaetRelation, fill it through getPTaet(), then
		// pass it to the setter.
		return pTaetRelation;
	}

	/**
	 * Legt den Wert der pTaetRelation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PTaetRelation }
	 * 
	 */
	public void setPTaetRelation(PTaetRelation value) {
		// The wrapper is stored by reference, so later changes to its list still show in this
		// object's output.
		this.pTaetRelation = value;
	}

	/**
	 * Ruft den Wert der pFreisRelation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PFreisRelation }
	 * 
	 */
	public PFreisRelation getPFreisRelation() {
		// Returns null until set or read, like getPTaetRelation. No wrapper is created here.
		return pFreisRelation;
	}

	/**
	 * Legt den Wert der pFreisRelation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PFreisRelation }
	 * 
	 */
	public void setPFreisRelation(PFreisRelation value) {
		// Stored by reference. Later edits to getPFreis() on the same wrapper change this object's
		// output.
		this.pFreisRelation = value;
	}

	/**
	 * Ruft den Wert der pVabwRelation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PVabwRelation }
	 * 
	 */
	public PVabwRelation getPVabwRelation() {
		// Returns null until set or read. No wrapper is created here.
		return pVabwRelation;
	}

	/**
	 * Legt den Wert der pVabwRelation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PVabwRelation }
	 * 
	 */
	public void setPVabwRelation(PVabwRelation value) {
		this.pVabwRelation = value;
	}

	/**
	 * Ruft den Wert der pVabfRelation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PVabfRelation }
	 * 
	 */
	public PVabfRelation getPVabfRelation() {
		// Returns null until set or read. No wrapper is created here.
		return pVabfRelation;
	}

	/**
	 * Legt den Wert der pVabfRelation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PVabfRelation }
	 * 
	 */
	public void setPVabfRelation(PVabfRelation value) {
		this.pVabfRelation = value;
	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within
	 * this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}p_freis" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "pFreis" })
	public static class PFreisRelation {

		// required=true mirrors the schema's minimum of one. An empty list still marshals, giving
		// an empty p_freis_Relation element. The name p_freis has to match the global element
		// {}p_freis, which has no namespace.
		@XmlElement(name = "p_freis", required = true)
		protected List<PFreisType> pFreis;

		/**
		 * Gets the value of the pFreis property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
		 * for the pFreis property.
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
			// Created on first access, so the getter never returns null, even when no p_freis
			// element was read.
			if (pFreis == null) {
				pFreis = new ArrayList<PFreisType>();
			}
			// This is the live list. Because the wrapper is held by reference, edits here change
			// the owning PBetriebType's output.
			return this.pFreis;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within
	 * this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}p_taet" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "pTaet" })
	public static class PTaetRelation {

		// Same required and empty-list rule as p_freis. The name p_taet has to match the global
		// element {}p_taet.
		@XmlElement(name = "p_taet", required = true)
		protected List<PTaetType> pTaet;

		/**
		 * Gets the value of the pTaet property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
		 * for the pTaet property.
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
			// Created on first access, so the getter never returns null.
			if (pTaet == null) {
				pTaet = new ArrayList<PTaetType>();
			}
			return this.pTaet;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within
	 * this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}p_vabf" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "pVabf" })
	public static class PVabfRelation {

		// Same required and empty-list rule as p_freis. The name p_vabf has to match the global
		// element {}p_vabf.
		@XmlElement(name = "p_vabf", required = true)
		protected List<PVabfType> pVabf;

		/**
		 * Gets the value of the pVabf property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
		 * for the pVabf property.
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
			// Created on first access, so the getter never returns null.
			if (pVabf == null) {
				pVabf = new ArrayList<PVabfType>();
			}
			return this.pVabf;
		}

	}

	/**
	 * <p>
	 * Java class for anonymous complex type.
	 * 
	 * <p>
	 * The following schema fragment specifies the expected content contained within
	 * this class.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}p_vabw" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "pVabw" })
	public static class PVabwRelation {

		// Same required and empty-list rule as p_freis. The name p_vabw has to match the global
		// element {}p_vabw.
		@XmlElement(name = "p_vabw", required = true)
		protected List<PVabwType> pVabw;

		/**
		 * Gets the value of the pVabw property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot.
		 * Therefore any modification you make to the returned list will be present
		 * inside the JAXB object. This is why there is not a <CODE>set</CODE> method
		 * for the pVabw property.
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
			// Created on first access, so the getter never returns null.
			if (pVabw == null) {
				pVabw = new ArrayList<PVabwType>();
			}
			return this.pVabw;
		}

	}

}
