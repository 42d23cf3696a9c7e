package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für e_an_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_an_Type", propOrder = {})
public class EAnType {

	// All leaf values are kept as raw text and are not parsed or validated here, so numeric fields
	// such as LEISTUNG arrive exactly as written in the XML.
	@XmlElement(name = "REFKATA")
	protected String		refkata;
	// Element names are upper case in the XML. The getters and setters reuse those upper-case
	// names, while the fields are lower case.
	@XmlElement(name = "NR")
	protected String		nr;
	@XmlElement(name = "NAME")
	protected String		name;
	@XmlElement(name = "NR4BV")
	protected String		nr4BV;
	@XmlElement(name = "NRIVU")
	protected String		nrivu;
	@XmlElement(name = "NRPRTR")
	protected String		nrprtr;
	@XmlElement(name = "HTPRTR")
	protected String		htprtr;
	@XmlElement(name = "EPFLICHT")
	protected String		epflicht;
	@XmlElement(name = "ERKLART")
	protected String		erklart;
	// A value and its companion fields are separate strings, and nothing here checks that they
	// belong together.
	@XmlElement(name = "LEISTUNG")
	protected String		leistung;
	@XmlElement(name = "LEISTEIN")
	protected String	leistein;
	@XmlElement(name = "LEISTBEZ")
	protected String		leistbez;
	// Elements that are absent from the XML leave their field null, not empty.
	@XmlElement(name = "GEHEIM")
	protected String	geheim;
	@XmlElement(name = "GEHEIMB")
	protected String	geheimb;
	@XmlElement(name = "DATENHHT")
	protected String	datenhht;
	@XmlElement(name = "AENDDAT")
	protected String		aenddat;
	// Optional wrapper holding the e_ev list. If it is absent, the getter returns null rather than
	// an empty relation.
	@XmlElement(name = "e_ev_Relation")
	protected EEvRelation	eEvRelation;
	// Optional wrapper holding the e_ghs list, with the same null behaviour as eEvRelation.
	@XmlElement(name = "e_ghs_Relation")
	protected EGhsRelation	eGhsRelation;

	/**
	 * Ruft den Wert der refkata-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getREFKATA() {
		// May return null when REFKATA was absent. Callers must check before using the value.
		return refkata;
	}

	/**
	 * Legt den Wert der refkata-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setREFKATA(final String value) {
		this.refkata = value;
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
	public void setNR(final String value) {
		this.nr = value;
	}

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNAME() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNAME(final String value) {
		this.name = value;
	}

	/**
	 * Ruft den Wert der nr4BV-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNR4BV() {
		return nr4BV;
	}

	/**
	 * Legt den Wert der nr4BV-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNR4BV(final String value) {
		this.nr4BV = value;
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
	public void setNRIVU(final String value) {
		this.nrivu = value;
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
	public void setNRPRTR(final String value) {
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
	public void setHTPRTR(final String value) {
		this.htprtr = value;
	}

	/**
	 * Ruft den Wert der epflicht-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEPFLICHT() {
		return epflicht;
	}

	/**
	 * Legt den Wert der epflicht-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEPFLICHT(final String value) {
		this.epflicht = value;
	}

	/**
	 * Ruft den Wert der erklart-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getERKLART() {
		return erklart;
	}

	/**
	 * Legt den Wert der erklart-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setERKLART(final String value) {
		this.erklart = value;
	}

	/**
	 * Ruft den Wert der leistung-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLEISTUNG() {
		return leistung;
	}

	/**
	 * Legt den Wert der leistung-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLEISTUNG(final String value) {
		this.leistung = value;
	}

	/**
	 * Ruft den Wert der leistein-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLEISTEIN() {
		return leistein;
	}

	/**
	 * Legt den Wert der leistein-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLEISTEIN(final String value) {
		this.leistein = value;
	}

	/**
	 * Ruft den Wert der leistbez-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getLEISTBEZ() {
		return leistbez;
	}

	/**
	 * Legt den Wert der leistbez-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setLEISTBEZ(final String value) {
		this.leistbez = value;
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
	public void setGEHEIM(final String value) {
		this.geheim = value;
	}

	/**
	 * Ruft den Wert der geheimb-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getGEHEIMB() {
		return geheimb;
	}

	/**
	 * Legt den Wert der geheimb-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setGEHEIMB(final String value) {
		this.geheimb = value;
	}

	/**
	 * Ruft den Wert der datenhht-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDATENHHT() {
		return datenhht;
	}

	/**
	 * Legt den Wert der datenhht-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setDATENHHT(final String value) {
		this.datenhht = value;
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
	public void setAENDDAT(final String value) {
		this.aenddat = value;
	}

	/**
	 * Ruft den Wert der eEvRelation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link EEvRelation }
	 * 
	 */
	public EEvRelation getEEvRelation() {
		// Returns null when no e_ev_Relation element was present, so check before calling getEEv.
		return eEvRelation;
	}

	/**
	 * Legt den Wert der eEvRelation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link EEvRelation }
	 * 
	 */
	public void setEEvRelation(final EEvRelation value) {
		this.eEvRelation = value;
	}

	/**
	 * Ruft den Wert der eGhsRelation-Eigenschaft ab.
	 * 
	 * @return possible object is {@link EGhsRelation }
	 * 
	 */
	public EGhsRelation getEGhsRelation() {
		// Returns null when no e_ghs_Relation element was present, so check before calling
		// getEGhs.
		return eGhsRelation;
	}

	/**
	 * Legt den Wert der eGhsRelation-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link EGhsRelation }
	 * 
	 */
	public void setEGhsRelation(final EGhsRelation value) {
		this.eGhsRelation = value;
	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 * 
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
	 * Klasse enthalten ist.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}e_ev" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "eEv" })
	public static class EEvRelation {

		// Required in the schema with unbounded occurrences, so one wrapper can carry many e_ev
		// entries in document order.
		@XmlElement(name = "e_ev", required = true)
		protected List<EEvType>	eEv;

		/**
		 * Gets the value of the eEv property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the eEv property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getEEv().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link EEvType }
		 * 
		 * 
		 */
		public List<EEvType> getEEv() {
			// Created lazily so the returned list is never null, even for an empty wrapper.
			if (eEv == null) {
				eEv = new ArrayList<EEvType>();
			}
			return this.eEv;
		}

	}

	/**
	 * <p>
	 * Java-Klasse für anonymous complex type.
	 * 
	 * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
	 * Klasse enthalten ist.
	 * 
	 * <pre>
	 * &lt;complexType>
	 *   &lt;complexContent>
	 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
	 *       &lt;sequence>
	 *         &lt;element ref="{}e_ghs" maxOccurs="unbounded"/>
	 *       &lt;/sequence>
	 *     &lt;/restriction>
	 *   &lt;/complexContent>
	 * &lt;/complexType>
	 * </pre>
	 * 
	 * 
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "eGhs" })
	public static class EGhsRelation {

		// Holds every e_ghs child of this wrapper, in document order.
		@XmlElement(name = "e_ghs", required = true)
		protected List<EGhsType>	eGhs;

		/**
		 * Gets the value of the eGhs property.
		 * 
		 * <p>
		 * This accessor method returns a reference to the live list, not a
		 * snapshot. Therefore any modification you make to the returned list
		 * will be present inside the JAXB object. This is why there is not a
		 * <CODE>set</CODE> method for the eGhs property.
		 * 
		 * <p>
		 * For example, to add a new item, do as follows:
		 * 
		 * <pre>
		 * getEGhs().add(newItem);
		 * </pre>
		 * 
		 * 
		 * <p>
		 * Objects of the following type(s) are allowed in the list
		 * {@link EGhsType }
		 * 
		 * 
		 */
		public List<EGhsType> getEGhs() {
			// Created lazily so the returned list is never null. Additions made through it are
			// marshalled with the object.
			if (eGhs == null) {
				eGhs = new ArrayList<EGhsType>();
			}
			return this.eGhs;
		}

	}

}
