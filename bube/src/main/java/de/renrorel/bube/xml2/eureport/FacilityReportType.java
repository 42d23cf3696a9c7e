package de.renrorel.bube.xml2.eureport;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for FacilityReportType complex type.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FacilityReportType", propOrder = {
    "nationalID",
    "previousNationalID",
    "parentCompanyName",
    "facilityName",
    "address",
    "geographicalCoordinate",
    "riverBasinDistrictID",
    "naceMainEconomicActivityCode",
    "mainEconomicActivityName",
    "competentAuthorityPartyName",
    "productionVolume",
    "totalIPPCInstallationQuantity",
    "operationHours",
    "totalEmployeeQuantity",
    "nutsRegionID",
    "websiteCommunication",
    "publicInformation",
    "confidentialIndicator",
    "confidentialCode",
    "protectVoluntaryData",
    "remarkText",
    "activity",
    "pollutantRelease",
    "pollutantTransfer",
    "wasteTransfer"
})
public class FacilityReportType {

    // Element order in the output follows propOrder, whatever the order of these fields. Required
    // fields that are null are dropped silently unless the marshaller validates against a schema.
    @XmlElement(name = "NationalID", required = true)
    protected String nationalID;
    // PreviousNationalID is a required complex element. If it is null, the whole element is
    // missing from the report.
    @XmlElement(name = "PreviousNationalID", required = true)
    protected PreviousNationalIDType previousNationalID;
    @XmlElement(name = "ParentCompanyName")
    protected String parentCompanyName;
    @XmlElement(name = "FacilityName")
    protected String facilityName;
    // This field is typed as FacilityAddressType, so no xsi:type is written and an unmarshalled
    // Address is always that subclass. The element is optional.
    @XmlElement(name = "Address")
    protected FacilityAddressType address;
    // The coordinate object may be null, in which case the element is left out. Once it is
    // present, both of its float members are always written.
    @XmlElement(name = "GeographicalCoordinate", required = true)
    protected GeographicalCoordinateType geographicalCoordinate;
    @XmlElement(name = "RiverBasinDistrictID", required = true)
    protected String riverBasinDistrictID;
    @XmlElement(name = "NACEMainEconomicActivityCode", required = true)
    protected String naceMainEconomicActivityCode;
    @XmlElement(name = "MainEconomicActivityName")
    protected String mainEconomicActivityName;
    @XmlElement(name = "CompetentAuthorityPartyName", required = true)
    protected String competentAuthorityPartyName;
    @XmlElement(name = "ProductionVolume")
    protected ProductionVolumeType productionVolume;
    // These three counts are declared nonNegativeInteger only for the schema. The setters accept
    // any BigInteger. Null means the element is absent, while BigInteger.ZERO writes an explicit
    // 0.
    @XmlElement(name = "TotalIPPCInstallationQuantity")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger totalIPPCInstallationQuantity;
    @XmlElement(name = "OperationHours")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger operationHours;
    @XmlElement(name = "TotalEmployeeQuantity")
    @XmlSchemaType(name = "nonNegativeInteger")
    protected BigInteger totalEmployeeQuantity;
    @XmlElement(name = "NutsRegionID")
    protected String nutsRegionID;
    @XmlElement(name = "WebsiteCommunication")
    protected WebsiteCommunicationType websiteCommunication;
    @XmlElement(name = "PublicInformation")
    protected String publicInformation;
    // Because this is a primitive boolean, the element is always written and reads false unless
    // set. Absence cannot be expressed, and a report without the element unmarshals as false.
    @XmlElement(name = "ConfidentialIndicator")
    protected boolean confidentialIndicator;
    // Nothing in this class ties ConfidentialCode to ConfidentialIndicator. A code can be set
    // while the indicator is false, and the reverse is also possible.
    @XmlElement(name = "ConfidentialCode")
    protected String confidentialCode;
    // Like ConfidentialIndicator, this is always marshalled and defaults to false.
    @XmlElement(name = "ProtectVoluntaryData")
    protected boolean protectVoluntaryData;
    @XmlElement(name = "RemarkText")
    protected String remarkText;
    // Activity is required, but an empty or never-touched list marshals as zero Activity elements
    // without complaint.
    @XmlElement(name = "Activity", required = true)
    protected List<ActivityType> activity;
    // The three optional lists have no setters. They are filled through their getters, or directly
    // by the unmarshaller through FIELD access.
    @XmlElement(name = "PollutantRelease")
    protected List<PollutantReleaseType> pollutantRelease;
    @XmlElement(name = "PollutantTransfer")
    protected List<PollutantTransferType> pollutantTransfer;
    @XmlElement(name = "WasteTransfer")
    protected List<WasteTransferType> wasteTransfer;

    /**
     * Gets the value of the nationalID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNationalID() {
        return nationalID;
    }

    /**
     * Sets the value of the nationalID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNationalID(String value) {
        this.nationalID = value;
    }

    /**
     * Gets the value of the previousNationalID property.
     * 
     * @return
     *     possible object is
     *     {@link PreviousNationalIDType }
     *     
     */
    public PreviousNationalIDType getPreviousNationalID() {
        return previousNationalID;
    }

    /**
     * Sets the value of the previousNationalID property.
     * 
     * @param value
     *     allowed object is
     *     {@link PreviousNationalIDType }
     *     
     */
    public void setPreviousNationalID(PreviousNationalIDType value) {
        this.previousNationalID = value;
    }

    /**
     * Gets the value of the parentCompanyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getParentCompanyName() {
        return parentCompanyName;
    }

    /**
     * Sets the value of the parentCompanyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setParentCompanyName(String value) {
        this.parentCompanyName = value;
    }

    /**
     * Gets the value of the facilityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFacilityName() {
        return facilityName;
    }

    /**
     * Sets the value of the facilityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFacilityName(String value) {
        this.facilityName = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link FacilityAddressType }
     *     
     */
    public FacilityAddressType getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link FacilityAddressType }
     *     
     */
    public void setAddress(FacilityAddressType value) {
        this.address = value;
    }

    /**
     * Gets the value of the geographicalCoordinate property.
     * 
     * @return
     *     possible object is
     *     {@link GeographicalCoordinateType }
     *     
     */
    public GeographicalCoordinateType getGeographicalCoordinate() {
        return geographicalCoordinate;
    }

    /**
     * Sets the value of the geographicalCoordinate property.
     * 
     * @param value
     *     allowed object is
     *     {@link GeographicalCoordinateType }
     *     
     */
    public void setGeographicalCoordinate(GeographicalCoordinateType value) {
        this.geographicalCoordinate = value;
    }

    /**
     * Gets the value of the riverBasinDistrictID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRiverBasinDistrictID() {
        return riverBasinDistrictID;
    }

    /**
     * Sets the value of the riverBasinDistrictID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRiverBasinDistrictID(String value) {
        this.riverBasinDistrictID = value;
    }

    /**
     * Gets the value of the naceMainEconomicActivityCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNACEMainEconomicActivityCode() {
        // The accessor names use NACE in capitals while the field does not. With FIELD access only
        // the field name matters to propOrder and binding.
        return naceMainEconomicActivityCode;
    }

    /**
     * Sets the value of the naceMainEconomicActivityCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNACEMainEconomicActivityCode(String value) {
        this.naceMainEconomicActivityCode = value;
    }

    /**
     * Gets the value of the mainEconomicActivityName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMainEconomicActivityName() {
        return mainEconomicActivityName;
    }

    /**
     * Sets the value of the mainEconomicActivityName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMainEconomicActivityName(String value) {
        this.mainEconomicActivityName = value;
    }

    /**
     * Gets the value of the competentAuthorityPartyName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCompetentAuthorityPartyName() {
        return competentAuthorityPartyName;
    }

    /**
     * Sets the value of the competentAuthorityPartyName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCompetentAuthorityPartyName(String value) {
        this.competentAuthorityPartyName = value;
    }

    /**
     * Gets the value of the productionVolume property.
     * 
     * @return
     *     possible object is
     *     {@link ProductionVolumeType }
     *     
     */
    public ProductionVolumeType getProductionVolume() {
        return productionVolume;
    }

    /**
     * Sets the value of the productionVolume property.
     * 
     * @param value
     *     allowed object is
     *     {@link ProductionVolumeType }
     *     
     */
    public void setProductionVolume(ProductionVolumeType value) {
        this.productionVolume = value;
    }

    /**
     * Gets the value of the totalIPPCInstallationQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalIPPCInstallationQuantity() {
        return totalIPPCInstallationQuantity;
    }

    /**
     * Sets the value of the totalIPPCInstallationQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalIPPCInstallationQuantity(BigInteger value) {
        this.totalIPPCInstallationQuantity = value;
    }

    /**
     * Gets the value of the operationHours property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getOperationHours() {
        return operationHours;
    }

    /**
     * Sets the value of the operationHours property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setOperationHours(BigInteger value) {
        this.operationHours = value;
    }

    /**
     * Gets the value of the totalEmployeeQuantity property.
     * 
     * @return
     *     possible object is
     *     {@link BigInteger }
     *     
     */
    public BigInteger getTotalEmployeeQuantity() {
        return totalEmployeeQuantity;
    }

    /**
     * Sets the value of the totalEmployeeQuantity property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigInteger }
     *     
     */
    public void setTotalEmployeeQuantity(BigInteger value) {
        this.totalEmployeeQuantity = value;
    }

    /**
     * Gets the value of the nutsRegionID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNutsRegionID() {
        return nutsRegionID;
    }

    /**
     * Sets the value of the nutsRegionID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNutsRegionID(String value) {
        this.nutsRegionID = value;
    }

    /**
     * Gets the value of the websiteCommunication property.
     * 
     * @return
     *     possible object is
     *     {@link WebsiteCommunicationType }
     *     
     */
    public WebsiteCommunicationType getWebsiteCommunication() {
        return websiteCommunication;
    }

    /**
     * Sets the value of the websiteCommunication property.
     * 
     * @param value
     *     allowed object is
     *     {@link WebsiteCommunicationType }
     *     
     */
    public void setWebsiteCommunication(WebsiteCommunicationType value) {
        this.websiteCommunication = value;
    }

    /**
     * Gets the value of the publicInformation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPublicInformation() {
        return publicInformation;
    }

    /**
     * Sets the value of the publicInformation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPublicInformation(String value) {
        this.publicInformation = value;
    }

    /**
     * Gets the value of the confidentialIndicator property.
     * 
     */
    public boolean isConfidentialIndicator() {
        // This returns false both when the value was set to false and when it was never set.
        return confidentialIndicator;
    }

    /**
     * Sets the value of the confidentialIndicator property.
     * 
     */
    public void setConfidentialIndicator(boolean value) {
        this.confidentialIndicator = value;
    }

    /**
     * Gets the value of the confidentialCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConfidentialCode() {
        return confidentialCode;
    }

    /**
     * Sets the value of the confidentialCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConfidentialCode(String value) {
        this.confidentialCode = value;
    }

    /**
     * Gets the value of the protectVoluntaryData property.
     * 
     */
    public boolean isProtectVoluntaryData() {
        return protectVoluntaryData;
    }

    /**
     * Sets the value of the protectVoluntaryData property.
     * 
     */
    public void setProtectVoluntaryData(boolean value) {
        this.protectVoluntaryData = value;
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
     * Gets the value of the activity property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the activity property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getActivity().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link ActivityType }
     * 
     * 
     */
    public List<ActivityType> getActivity() {
        // The list is created lazily, so this getter never returns null. Callers add to and remove
        // from the same list the object marshals.
        if (activity == null) {
            activity = new ArrayList<ActivityType>();
        }
        return this.activity;
    }

    /**
     * Gets the value of the pollutantRelease property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pollutantRelease property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPollutantRelease().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PollutantReleaseType }
     * 
     * 
     */
    public List<PollutantReleaseType> getPollutantRelease() {
        // This is created on first access, like getActivity. A list that stays empty produces no
        // PollutantRelease elements.
        if (pollutantRelease == null) {
            pollutantRelease = new ArrayList<PollutantReleaseType>();
        }
        return this.pollutantRelease;
    }

    /**
     * Gets the value of the pollutantTransfer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the pollutantTransfer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getPollutantTransfer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link PollutantTransferType }
     * 
     * 
     */
    public List<PollutantTransferType> getPollutantTransfer() {
        // This is created on first access, and an empty list writes no PollutantTransfer elements.
        if (pollutantTransfer == null) {
            pollutantTransfer = new ArrayList<PollutantTransferType>();
        }
        return this.pollutantTransfer;
    }

    /**
     * Gets the value of the wasteTransfer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the wasteTransfer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getWasteTransfer().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link WasteTransferType }
     * 
     * 
     */
    public List<WasteTransferType> getWasteTransfer() {
        // This is created on first access, and an empty list writes no WasteTransfer elements.
        if (wasteTransfer == null) {
            wasteTransfer = new ArrayList<WasteTransferType>();
        }
        return this.wasteTransfer;
    }

}
