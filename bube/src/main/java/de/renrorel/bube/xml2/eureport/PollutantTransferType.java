package de.renrorel.bube.xml2.eureport;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für PollutantTransferType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PollutantTransferType", propOrder = { "pollutantCode", "methodBasisCode", "methodUsed", "quantity",
		"confidentialIndicator", "confidentialCode", "remarkText" })
public class PollutantTransferType {

	// FIELD access binds fields, not accessors, so propOrder must name each field exactly. The
	// order listed there is the element order written out.
	@XmlElement(name = "PollutantCode", required = true)
	protected String pollutantCode;
	@XmlElement(name = "MethodBasisCode", required = true)
	protected String methodBasisCode;
	@XmlElement(name = "MethodUsed")
	protected List<MethodUsedType> methodUsed;
	// This is a single required mass, unlike the release type, which carries separate total and
	// accidental quantities. A null value is omitted on marshal rather than rejected.
	@XmlElement(name = "Quantity", required = true)
	protected PollutantMassQuantityType quantity;
	// As a primitive, this field always appears in the output. It is false when unset, and a
	// missing element also reads back as false.
	@XmlElement(name = "ConfidentialIndicator")
	protected boolean confidentialIndicator;
	@XmlElement(name = "ConfidentialCode")
	protected String confidentialCode;
	@XmlElement(name = "RemarkText")
	protected String remarkText;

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
		// This getter never returns null. An empty list and a null field both marshal to no
		// MethodUsed elements.
		if (methodUsed == null) {
			methodUsed = new ArrayList<MethodUsedType>();
		}
		return this.methodUsed;
	}

	/**
	 * Ruft den Wert der quantity-Eigenschaft ab.
	 * 
	 * @return possible object is {@link PollutantMassQuantityType }
	 * 
	 */
	public PollutantMassQuantityType getQuantity() {
		return quantity;
	}

	/**
	 * Legt den Wert der quantity-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link PollutantMassQuantityType }
	 * 
	 */
	public void setQuantity(PollutantMassQuantityType value) {
		this.quantity = value;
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
