package de.renrorel.bube.xml2.eureport;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für WasteTransferType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WasteTransferType", propOrder = { "wasteTypeCode", "wasteTreatmentCode", "quantity",
		"methodBasisCode", "methodUsed", "confidentialIndicator", "confidentialCode", "remarkText",
		"wasteHandlerParty" })
public class WasteTransferType {

	// Only WasteTypeCode is required here. Unlike the pollutant types, quantity and
	// methodBasisCode are optional, so code reading a transfer must allow null for them.
	@XmlElement(name = "WasteTypeCode", required = true)
	protected String wasteTypeCode;
	@XmlElement(name = "WasteTreatmentCode")
	protected String wasteTreatmentCode;
	// The waste-specific quantity subtype keeps pollutant masses from being assigned here. A null
	// value leaves out the Quantity element.
	@XmlElement(name = "Quantity")
	protected WasteMassQuantityType quantity;
	@XmlElement(name = "MethodBasisCode")
	protected String methodBasisCode;
	@XmlElement(name = "MethodUsed")
	protected List<MethodUsedType> methodUsed;
	// As a primitive, this field is always written and defaults to false. An absent element and an
	// explicit false cannot be told apart after reading.
	@XmlElement(name = "ConfidentialIndicator")
	protected boolean confidentialIndicator;
	@XmlElement(name = "ConfidentialCode")
	protected String confidentialCode;
	@XmlElement(name = "RemarkText")
	protected String remarkText;
	// propOrder places this element last, after RemarkText. It may be null, in which case nothing
	// is written.
	@XmlElement(name = "WasteHandlerParty")
	protected WasteHandlerPartyType wasteHandlerParty;

	/**
	 * Ruft den Wert der wasteTypeCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWasteTypeCode() {
		return wasteTypeCode;
	}

	/**
	 * Legt den Wert der wasteTypeCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWasteTypeCode(String value) {
		this.wasteTypeCode = value;
	}

	/**
	 * Ruft den Wert der wasteTreatmentCode-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWasteTreatmentCode() {
		return wasteTreatmentCode;
	}

	/**
	 * Legt den Wert der wasteTreatmentCode-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWasteTreatmentCode(String value) {
		this.wasteTreatmentCode = value;
	}

	/**
	 * Ruft den Wert der quantity-Eigenschaft ab.
	 * 
	 * @return possible object is {@link WasteMassQuantityType }
	 * 
	 */
	public WasteMassQuantityType getQuantity() {
		return quantity;
	}

	/**
	 * Legt den Wert der quantity-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link WasteMassQuantityType }
	 * 
	 */
	public void setQuantity(WasteMassQuantityType value) {
		this.quantity = value;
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
		// This getter never returns null. An empty list produces no MethodUsed elements, the same
		// as leaving the field null.
		if (methodUsed == null) {
			methodUsed = new ArrayList<MethodUsedType>();
		}
		return this.methodUsed;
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

	/**
	 * Ruft den Wert der wasteHandlerParty-Eigenschaft ab.
	 * 
	 * @return possible object is {@link WasteHandlerPartyType }
	 * 
	 */
	public WasteHandlerPartyType getWasteHandlerParty() {
		return wasteHandlerParty;
	}

	/**
	 * Legt den Wert der wasteHandlerParty-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link WasteHandlerPartyType }
	 * 
	 */
	public void setWasteHandlerParty(WasteHandlerPartyType value) {
		this.wasteHandlerParty = value;
	}

}
