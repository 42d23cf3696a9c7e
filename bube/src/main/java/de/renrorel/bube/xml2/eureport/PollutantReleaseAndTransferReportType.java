package de.renrorel.bube.xml2.eureport;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PollutantReleaseAndTransferReportType complex type.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PollutantReleaseAndTransferReportType", propOrder = {
    "reportingYear",
    "countryID",
    "coordinateSystemID",
    "remarkText",
    "competentAuthorityParty",
    "facilityReport"
})
public class PollutantReleaseAndTransferReportType {

    // ReportingYear carries no @XmlSchemaType, so it maps to xs:integer. The setter takes any
    // BigInteger, including zero, negatives and null, and a null value leaves the element out.
    @XmlElement(name = "ReportingYear", required = true)
    protected BigInteger reportingYear;
    // CountryID and CoordinateSystemID are free strings. They are required only when a
    // schema-validating marshaller is used, and otherwise a null value is omitted.
    @XmlElement(name = "CountryID", required = true)
    protected String countryID;
    @XmlElement(name = "CoordinateSystemID", required = true)
    protected String coordinateSystemID;
    // RemarkText is the only optional scalar of the report.
    @XmlElement(name = "RemarkText")
    protected String remarkText;
    // Both lists are required, yet an empty list marshals as zero elements. By propOrder, every
    // CompetentAuthorityParty is written before the first FacilityReport.
    @XmlElement(name = "CompetentAuthorityParty", required = true)
    protected List<CompetentAuthorityPartyType> competentAuthorityParty;
    @XmlElement(name = "FacilityReport", required = true)
    protected List<FacilityReportType> facilityReport;

    /**
     * Gets the value of the reportingYear property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getReportingYear() {
        return reportingYear;
    }

    /**
     * Sets the value of the reportingYear property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setReportingYear(BigInteger value) {
        this.reportingYear = value;
    }

    /**
     * Gets the value of the countryID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCountryID() {
        return countryID;
    }

    /**
     * Sets the value of the countryID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCountryID(String value) {
        this.countryID = value;
    }

    /**
     * Gets the value of the coordinateSystemID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCoordinateSystemID() {
        return coordinateSystemID;
    }

    /**
     * Sets the value of the coordinateSystemID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCoordinateSystemID(String value) {
        this.coordinateSystemID = value;
    }

    /**
     * Gets the value of the remarkText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRemarkText() {
        return remarkText;
    }

    /**
     * Sets the value of the remarkText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRemarkText(String value) {
        this.remarkText = value;
    }

    /**
     * Gets the value of the competentAuthorityParty property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the competentAuthorityParty property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getCompetentAuthorityParty().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link CompetentAuthorityPartyType }
     * 
     * 
     */
    public List<CompetentAuthorityPartyType> getCompetentAuthorityParty() {
        // The list is created on first access, so this getter never returns null. Changes to the
        // returned list change what is marshalled.
        if (competentAuthorityParty == null) {
            competentAuthorityParty = new ArrayList<CompetentAuthorityPartyType>();
        }
        return this.competentAuthorityParty;
    }

    /**
     * Gets the value of the facilityReport property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the facilityReport property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getFacilityReport().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link FacilityReportType }
     * 
     * 
     */
    public List<FacilityReportType> getFacilityReport() {
        // This list is created lazily in the same way, and the order of its entries is the order
        // of the FacilityReport elements in the output.
        if (facilityReport == null) {
            facilityReport = new ArrayList<FacilityReportType>();
        }
        return this.facilityReport;
    }

}
