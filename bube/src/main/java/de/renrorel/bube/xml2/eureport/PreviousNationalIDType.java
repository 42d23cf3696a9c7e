package de.renrorel.bube.xml2.eureport;

import java.math.BigInteger;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für PreviousNationalIDType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PreviousNationalIDType", propOrder = { "nationalID", "reportingYear" })
public class PreviousNationalIDType {

	@XmlElement(name = "NationalID", required = true)
	protected String nationalID;
	// BigInteger puts no range limit on the year. A null year is left out on marshal rather than
	// rejected, even though the element is required.
	@XmlElement(name = "ReportingYear", required = true)
	protected BigInteger reportingYear;

	/**
	 * Ruft den Wert der nationalID-Eigenschaft ab.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNationalID() {
		return nationalID;
	}

	/**
	 * Legt den Wert der nationalID-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNationalID(String value) {
		this.nationalID = value;
	}

	/**
	 * Ruft den Wert der reportingYear-Eigenschaft ab.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getReportingYear() {
		return reportingYear;
	}

	/**
	 * Legt den Wert der reportingYear-Eigenschaft fest.
	 * 
	 * @param value
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setReportingYear(BigInteger value) {
		this.reportingYear = value;
	}

}
