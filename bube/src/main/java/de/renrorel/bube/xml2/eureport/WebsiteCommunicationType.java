package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für WebsiteCommunicationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "WebsiteCommunicationType", propOrder = { "websiteURIID" })
public class WebsiteCommunicationType {

	// The XML name comes from the annotation, not the field. Renaming the field also requires
	// updating propOrder.
	@XmlElement(name = "WebsiteURIID", required = true)
	protected String websiteURIID;

	/**
	 * Ruft den Wert der websiteURIID-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getWebsiteURIID() {
		return websiteURIID;
	}

	/**
	 * Legt den Wert der websiteURIID-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setWebsiteURIID(String value) {
		this.websiteURIID = value;
	}

}
