package de.renrorel.bube.xml2.eureport;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für PollutantReleaseType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PollutantReleaseType", propOrder = { "mediumCode", "pollutantCode", "methodBasisCode", "methodUsed",
		"totalQuantity", "accidentalQuantity", "confidentialIndicator", "confidentialCode", "remarkText" })
public class PollutantReleaseType {

	// FIELD access binds these fields directly, so every field name must stay listed in propOrder.
	// Renaming one without updating propOrder makes JAXB context creation fail. propOrder also
	// sets the order in which elements are written.
	@XmlElement(name = "MediumCode", required = true)
	protected String mediumCode;
	// required = true only marks the element in a generated schema. Without a schema set on the
	// marshaller, a null code is left out rather than rejected.
	@XmlElement(name = "PollutantCode", required = true)
	protected String pollutantCode;
	@XmlElement(name = "MethodBasisCode", required = true)
	protected String methodBasisCode;
	@XmlElement(name = "MethodUsed")
	protected List<MethodUsedType> methodUsed;
	@XmlElement(name = "TotalQuantity", required = true)
	protected PollutantMassQuantityType totalQuantity;
	// This is required alongside TotalQuantity, and both use PollutantMassQuantityType. Callers
	// must still handle null after reading a document that lacks it.
	@XmlElement(name = "AccidentalQuantity", required = true)
	protected PollutantMassQuantityType accidentalQuantity;
	// Because the field is a primitive, it is never null. The element is always written, as false
	// when unset. A document without it reads back as false, the same as an explicit false.
	@XmlElement(name = "ConfidentialIndicator")
	protected boolean confidentialIndicator;
	@XmlElement(name = "ConfidentialCode")
	protected String confidentialCode;
	@XmlElement(name = "RemarkText")
	protected String remarkText;

	/**
	 * Ruft den Wert der mediumCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMediumCode() {
		return mediumCode;
	}

	/**
	 * Legt den Wert der mediumCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMediumCode(String value) {
		this.mediumCode = value;
	}

	/**
	 * Ruft den Wert der pollutantCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getPollutantCode() {
		return pollutantCode;
	}

	/**
	 * Legt den Wert der pollutantCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setPollutantCode(String value) {
		this.pollutantCode = value;
	}

	/**
	 * Ruft den Wert der methodBasisCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getMethodBasisCode() {
		return methodBasisCode;
	}

	/**
	 * Legt den Wert der methodBasisCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setMethodBasisCode(String value) {
		this.methodBasisCode = value;
	}

	/**
	 * Gets the value of the methodUsed property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to
	 * the returned list will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for
	 * the methodUsed property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getMethodUsed().add(newItem);
	 * </pre>
	 * 
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list {@link MethodUsedType }
	 * 
	 * 
	 */
	public List<MethodUsedType> getMethodUsed() {
		// Creating the list lazily means this getter never returns null. An empty list marshals to
		// no MethodUsed elements, just as null does, so calling it only to read leaves the output
		// unchanged.
		if (methodUsed == null) {
			methodUsed = new ArrayList<MethodUsedType>();
		}
		return this.methodUsed;
	}

	/**
	 * Ruft den Wert der totalQuantity-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PollutantMassQuantityType }
	 * 
	 */
	public PollutantMassQuantityType getTotalQuantity() {
		return totalQuantity;
	}

	/**
	 * Legt den Wert der totalQuantity-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PollutantMassQuantityType }
	 * 
	 */
	public void setTotalQuantity(PollutantMassQuantityType value) {
		this.totalQuantity = value;
	}

	/**
	 * Ruft den Wert der accidentalQuantity-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PollutantMassQuantityType }
	 * 
	 */
	public PollutantMassQuantityType getAccidentalQuantity() {
		return accidentalQuantity;
	}

	/**
	 * Legt den Wert der accidentalQuantity-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PollutantMassQuantityType }
	 * 
	 */
	public void setAccidentalQuantity(PollutantMassQuantityType value) {
		this.accidentalQuantity = value;
	}

	/**
	 * Ruft den Wert der confidentialIndicator-Eigenschaft ab.
	 * 
	 */
	public boolean isConfidentialIndicator() {
		return confidentialIndicator;
	}

	/**
	 * Legt den Wert der confidentialIndicator-Eigenschaft fest.
	 * 
	 */
	public void setConfidentialIndicator(boolean value) {
		this.confidentialIndicator = value;
	}

	/**
	 * Ruft den Wert der confidentialCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getConfidentialCode() {
		return confidentialCode;
	}

	/**
	 * Legt den Wert der confidentialCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setConfidentialCode(String value) {
		this.confidentialCode = value;
	}

	/**
	 * Ruft den Wert der remarkText-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getRemarkText() {
		return remarkText;
	}

	/**
	 * Legt den Wert der remarkText-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setRemarkText(String value) {
		this.remarkText = value;
	}

}
