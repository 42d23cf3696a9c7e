package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für TelecommunicationCommunicationType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "TelecommunicationCommunicationType", propOrder = { "completeNumberText" })
public class TelecommunicationCommunicationType {

	// This is the only element of the type. If it is null, the parent element is still written,
	// with no child.
	@XmlElement(name = "CompleteNumberText", required = true)
	protected String completeNumberText;

	/**
	 * Ruft den Wert der completeNumberText-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCompleteNumberText() {
		return completeNumberText;
	}

	/**
	 * Legt den Wert der completeNumberText-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCompleteNumberText(String value) {
		this.completeNumberText = value;
	}

}
