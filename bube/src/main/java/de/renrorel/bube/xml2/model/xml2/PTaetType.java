package de.renrorel.bube.xml2.model.xml2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for p_taet_Type complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="p_taet_Type">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;all>
 *         &lt;element name="REFKAT" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NRPRTR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="HTPRTR" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="NRIVU" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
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
@XmlType(name = "p_taet_Type", propOrder = {})
public class PTaetType {

	// Every field is an optional xs:string child. Null means absent on read, and a null field is
	// left out on write. The empty propOrder lets the children arrive in any order, and each
	// element keeps a single value.
	@XmlElement(name = "REFKAT")
	protected String refkat;
	// NRPRTR and HTPRTR are text even when they hold digits. Leading zeros such as "007" survive
	// because nothing parses them.
	@XmlElement(name = "NRPRTR")
	protected String nrprtr;
	@XmlElement(name = "HTPRTR")
	protected String htprtr;
	@XmlElement(name = "NRIVU")
	protected String nrivu;
	// These GEHEIM* fields are separate from the same-named fields in PBetriebType and PFreisType.
	// This class never syncs or checks them.
	@XmlElement(name = "GEHEIM")
	protected String geheim;
	@XmlElement(name = "GEHEIMK")
	protected String geheimk;
	@XmlElement(name = "GEHEIMD")
	protected String geheimd;
	@XmlElement(name = "BGEHEIMB")
	protected String bgeheimb;
	// JAHR is text, stored without parsing, and nothing compares it with the parent's JAHR.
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
		// Returns the stored value, or null when REFKAT was absent.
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
		// Stored without check. Null removes REFKAT from the marshalled output.
		this.refkat = value;
	}

	/**
	 * Ruft den Wert der nrprtr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNRPRTR() {
		return nrprtr;
	}

	/**
	 * Legt den Wert der nrprtr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNRPRTR(String value) {
		this.nrprtr = value;
	}

	/**
	 * Ruft den Wert der htprtr-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getHTPRTR() {
		return htprtr;
	}

	/**
	 * Legt den Wert der htprtr-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setHTPRTR(String value) {
		this.htprtr = value;
	}

	/**
	 * Ruft den Wert der nrivu-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNRIVU() {
		return nrivu;
	}

	/**
	 * Legt den Wert der nrivu-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNRIVU(String value) {
		this.nrivu = value;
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
