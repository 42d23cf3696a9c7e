package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für ProductionVolumeType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ProductionVolumeType", propOrder = { "productName", "quantity" })
public class ProductionVolumeType {

	@XmlElement(name = "ProductName", required = true)
	protected String productName;
	// The field is typed as ProductionVolumeQuantityType, a QuantityType subtype with no fields of
	// its own. A plain QuantityType or the waste subtype cannot be assigned here.
	@XmlElement(name = "Quantity", required = true)
	protected ProductionVolumeQuantityType quantity;

	/**
	 * Ruft den Wert der productName-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getProductName() {
		return productName;
	}

	/**
	 * Legt den Wert der productName-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setProductName(String value) {
		this.productName = value;
	}

	/**
	 * Ruft den Wert der quantity-Eigenschaft ab.
	 * 
	 * @return possible object is {@link ProductionVolumeQuantityType }
	 * 
	 */
	public ProductionVolumeQuantityType getQuantity() {
		return quantity;
	}

	/**
	 * Legt den Wert der quantity-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link ProductionVolumeQuantityType }
	 * 
	 */
	public void setQuantity(ProductionVolumeQuantityType value) {
		this.quantity = value;
	}

}
