package de.renrorel.bube.xml2.model.xml2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for p_freis_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="p_freis_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="REFKAT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MEDIUM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="STOFFNR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="JFRACHT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NBIOFRACHT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="VFRACHT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BAMENGE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BESTIM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BVCODE" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="MESSVERF" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIM" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIMK" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="GEHEIMD" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="BGEHEIMB" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="JAHR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="AENDDAT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/all>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "p_freis_Type", propOrder = {})
public class PFreisType {

	// Every field is an optional xs:string child. Null means absent on read, and a null field is
	// left out on write. The empty propOrder matches the schema's all group, so children may
	// arrive in any order. With one field per element, only one value each is kept.
	@XmlElement(name = "REFKAT")
	protected String refkat;
	@XmlElement(name = "MEDIUM")
	protected String medium;
	@XmlElement(name = "STOFFNR")
	protected String stoffnr;
	// JFRACHT, NBIOFRACHT and VFRACHT are kept as text, not numbers. Nothing here parses, rounds
	// or converts them, so "1.5" and "1,5" are both stored unchanged.
	@XmlElement(name = "JFRACHT")
	protected String jfracht;
	@XmlElement(name = "NBIOFRACHT")
	protected String nbiofracht;
	@XmlElement(name = "VFRACHT")
	protected String vfracht;
	// BAMENGE follows the same text rule as the FRACHT fields.
	@XmlElement(name = "BAMENGE")
	protected String bamenge;
	@XmlElement(name = "BESTIM")
	protected String bestim;
	@XmlElement(name = "BVCODE")
	protected String bvcode;
	@XmlElement(name = "MESSVERF")
	protected String messverf;
	// GEHEIM, GEHEIMK, GEHEIMD and BGEHEIMB share element names with fields of PBetriebType and
	// PTaetType, but they are separate values. Nothing here copies them from, or checks them
	// against, the enclosing p_betrieb.
	@XmlElement(name = "GEHEIM")
	protected String geheim;
	@XmlElement(name = "GEHEIMK")
	protected String geheimk;
	@XmlElement(name = "GEHEIMD")
	protected String geheimd;
	@XmlElement(name = "BGEHEIMB")
	protected String bgeheimb;
	// JAHR is text here too. Nothing checks it against the JAHR of the enclosing p_betrieb.
	@XmlElement(name = "JAHR")
	protected String jahr;
	@XmlElement(name = "AENDDAT")
	protected String aenddat;

	/**
	 * Ruft den Wert der refkat-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getREFKAT() {
		// Accessors store and return references as they are, and allow null both ways.
		return refkat;
	}

	/**
	 * Legt den Wert der refkat-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setREFKAT(String value) {
		// Setting null removes REFKAT from the marshalled output.
		this.refkat = value;
	}

	/**
	 * Ruft den Wert der medium-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMEDIUM() {
		return medium;
	}

	/**
	 * Legt den Wert der medium-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMEDIUM(String value) {
		this.medium = value;
	}

	/**
	 * Ruft den Wert der stoffnr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getSTOFFNR() {
		return stoffnr;
	}

	/**
	 * Legt den Wert der stoffnr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setSTOFFNR(String value) {
		this.stoffnr = value;
	}

	/**
	 * Ruft den Wert der jfracht-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getJFRACHT() {
		// Callers turning this into a number have to handle null and unparseable text themselves.
		// For example, Double.parseDouble("1,5") throws NumberFormatException.
		return jfracht;
	}

	/**
	 * Legt den Wert der jfracht-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setJFRACHT(String value) {
		this.jfracht = value;
	}

	/**
	 * Ruft den Wert der nbiofracht-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNBIOFRACHT() {
		return nbiofracht;
	}

	/**
	 * Legt den Wert der nbiofracht-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNBIOFRACHT(String value) {
		this.nbiofracht = value;
	}

	/**
	 * Ruft den Wert der vfracht-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getVFRACHT() {
		return vfracht;
	}

	/**
	 * Legt den Wert der vfracht-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setVFRACHT(String value) {
		this.vfracht = value;
	}

	/**
	 * Ruft den Wert der bamenge-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBAMENGE() {
		return bamenge;
	}

	/**
	 * Legt den Wert der bamenge-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBAMENGE(String value) {
		this.bamenge = value;
	}

	/**
	 * Ruft den Wert der bestim-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBESTIM() {
		return bestim;
	}

	/**
	 * Legt den Wert der bestim-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBESTIM(String value) {
		this.bestim = value;
	}

	/**
	 * Ruft den Wert der bvcode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getBVCODE() {
		return bvcode;
	}

	/**
	 * Legt den Wert der bvcode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setBVCODE(String value) {
		this.bvcode = value;
	}

	/**
	 * Ruft den Wert der messverf-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMESSVERF() {
		return messverf;
	}

	/**
	 * Legt den Wert der messverf-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMESSVERF(String value) {
		this.messverf = value;
	}

	/**
	 * Ruft den Wert der geheim-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEHEIM() {
		return geheim;
	}

	/**
	 * Legt den Wert der geheim-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEHEIM(String value) {
		this.geheim = value;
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

}
