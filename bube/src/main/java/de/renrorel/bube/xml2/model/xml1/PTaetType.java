package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;

/**
 * Maps p_taet_Type, one entry of the list in PBetriebType.PTaetRelation. Fields are bound
 * directly, and the empty propOrder leaves element order free. Every simple child is optional and
 * is null when absent.
 */
@javax.xml.bind.annotation.XmlAccessorType(XmlAccessType.FIELD)
@javax.xml.bind.annotation.XmlType(name = "p_taet_Type", propOrder = {

})
public class PTaetType {

	@javax.xml.bind.annotation.XmlElement(name = "REFKAT")
	protected String refkat;
	// NRPRTR, HTPRTR and NRIVU are Strings, so their text passes through unchanged, including
	// leading zeros, with no numeric check.
	@javax.xml.bind.annotation.XmlElement(name = "NRPRTR")
	protected String nrprtr;
	@javax.xml.bind.annotation.XmlElement(name = "HTPRTR")
	protected String htprtr;
	@javax.xml.bind.annotation.XmlElement(name = "NRIVU")
	protected String nrivu;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIM")
	protected String geheim;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMK")
	protected String geheimk;
	@javax.xml.bind.annotation.XmlElement(name = "GEHEIMD")
	protected String geheimd;
	@javax.xml.bind.annotation.XmlElement(name = "BGEHEIMB")
	protected String bgeheimb;
	@javax.xml.bind.annotation.XmlElement(name = "JAHR")
	protected String jahr;
	@javax.xml.bind.annotation.XmlElement(name = "AENDDAT")
	protected String aenddat;
	// Nests a further list level below each p_taet entry. Null omits the p_berech_Relation
	// element; a non-null wrapper is written even when its list is empty.
	@javax.xml.bind.annotation.XmlElement(name = "p_berech_Relation")
	protected PBerechRelation pBerechRelation;

	/**
	 * Gets the value of the refkat property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getREFKAT() {
		return refkat;
	}

	/**
	 * Sets the value of the refkat property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setREFKAT(String value) {
		refkat = value;
	}

	/**
	 * Gets the value of the nrprtr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNRPRTR() {
		return nrprtr;
	}

	/**
	 * Sets the value of the nrprtr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setNRPRTR(String value) {
		nrprtr = value;
	}

	/**
	 * Gets the value of the htprtr property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getHTPRTR() {
		return htprtr;
	}

	/**
	 * Sets the value of the htprtr property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setHTPRTR(String value) {
		htprtr = value;
	}

	/**
	 * Gets the value of the nrivu property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getNRIVU() {
		return nrivu;
	}

	/**
	 * Sets the value of the nrivu property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setNRIVU(String value) {
		nrivu = value;
	}

	/**
	 * Gets the value of the geheim property.
	 *
	 * @return possible object is {@link String }
	 *
	 */
	public String getGEHEIM() {
		return geheim;
	}

	/**
	 * Sets the value of the geheim property.
	 *
	 * @param value
	 *            allowed object is {@link String }
	 *
	 */
	public void setGEHEIM(String value) {
		geheim = value;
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
	 * Gets the value of the pBerechRelation property.
	 *
	 * @return possible object is {@link PBerechRelation }
	 *
	 */
	public PBerechRelation getPBerechRelation() {
		// May return null. Only the list inside PBerechRelation is created on demand.
		return pBerechRelation;
	}

	/**
	 * Sets the value of the pBerechRelation property.
	 *
	 * @param value
	 *            allowed object is {@link PBerechRelation }
	 *
	 */
	public void setPBerechRelation(PBerechRelation value) {
		// Pass null rather than an empty wrapper when there are no p_berech entries.
		pBerechRelation = value;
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
	 *         &lt;element name="p_berech" type="{}p_berech_Type" maxOccurs="unbounded"/>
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

		"pBerech"

	})
	public static class PBerechRelation {

		// The schema fragment above requires at least one p_berech. An empty list marshals to a
		// wrapper with no children, which that fragment does not allow.
		@javax.xml.bind.annotation.XmlElement(name = "p_berech", required = true)
		protected List<PBerechType> pBerech;

		/**
		 * Gets the value of the pBerech property.
		 *
		 * <p>
		 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list will be present inside
		 * the JAXB object. This is why there is not a <CODE>set</CODE> method for the pBerech property.
		 *
		 * <p>
		 * For example, to add a new item, do as follows:
		 *
		 * <pre>
		 * getPBerech().add(newItem);
		 * </pre>
		 *
		 *
		 * <p>
		 * Objects of the following type(s) are allowed in the list {@link PBerechType }
		 *
		 *
		 */
		public List<PBerechType> getPBerech() {
			// Never returns null. JAXB fills the field directly, so the branch covers only
			// wrappers whose list was never filled.
			if (pBerech == null) {
				pBerech = new ArrayList<>();
			}
			// Callers that must not alter the entry should copy the returned list before changing
			// it.
			return pBerech;
		}

	}

}
