package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für WasteHandlerPartyType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WasteHandlerPartyType", propOrder = { "name", "address", "siteAddress" })
public class WasteHandlerPartyType {

	// Every element here is optional. An instance with all fields null marshals to an empty
	// element, and readers must check each field for null.
	@XmlElement(name = "Name")
	protected String name;
	@XmlElement(name = "Address")
	protected AddressType address;
	// This uses the same AddressType as address but is a separate element. propOrder writes it
	// after Address.
	@XmlElement(name = "SiteAddress")
	protected AddressType siteAddress;

	/**
	 * Ruft den Wert der name-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getName() {
		return name;
	}

	/**
	 * Legt den Wert der name-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setName(String value) {
		this.name = value;
	}

	/**
	 * Ruft den Wert der address-Eigenschaft ab.
	 * 
	 * @return possible object is {@link AddressType }
	 * 
	 */
	public AddressType getAddress() {
		return address;
	}

	/**
	 * Legt den Wert der address-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link AddressType }
	 * 
	 */
	public void setAddress(AddressType value) {
		this.address = value;
	}

	/**
	 * Ruft den Wert der siteAddress-Eigenschaft ab.
	 * 
	 * @return possible object is {@link AddressType }
	 * 
	 */
	public AddressType getSiteAddress() {
		return siteAddress;
	}

	/**
	 * Legt den Wert der siteAddress-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link AddressType }
	 * 
	 */
	public void setSiteAddress(AddressType value) {
		this.siteAddress = value;
	}

}
