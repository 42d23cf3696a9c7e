package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java element interface 
 * generated in the de.renrorel.bube.xml2.eureport package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation for XML content. The Java representation
 * of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory methods for each
 * of these are provided in this class.
 * 
 *
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _PollutantReleaseAndTransferReport_QNAME = new QName("urn:eu:com:env:prtr:data:standard:2", "PollutantReleaseAndTransferReport");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: de.renrorel.bube.xml2.eureport
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link PollutantReleaseAndTransferReportType }
     * 
     */
    public PollutantReleaseAndTransferReportType createPollutantReleaseAndTransferReportType() {
        // Each create method returns a new, empty instance. All reference fields start null, and
        // list properties are only built on their first get call.
        return new PollutantReleaseAndTransferReportType();
    }

    /**
     * Create an instance of {@link PollutantMassQuantityType }
     * 
     */
    public PollutantMassQuantityType createPollutantMassQuantityType() {
        return new PollutantMassQuantityType();
    }

    /**
     * Create an instance of {@link WasteHandlerPartyType }
     * 
     */
    public WasteHandlerPartyType createWasteHandlerPartyType() {
        return new WasteHandlerPartyType();
    }

    /**
     * Create an instance of {@link PreviousNationalIDType }
     * 
     */
    public PreviousNationalIDType createPreviousNationalIDType() {
        return new PreviousNationalIDType();
    }

    /**
     * Create an instance of {@link FacilityAddressType }
     * 
     */
    public FacilityAddressType createFacilityAddressType() {
        // FacilityAddressType and CompetentAuthorityAddressType add no fields to AddressType. They
        // differ only in their XML type name.
        return new FacilityAddressType();
    }

    /**
     * Create an instance of {@link ActivityType }
     * 
     */
    public ActivityType createActivityType() {
        return new ActivityType();
    }

    /**
     * Create an instance of {@link MethodUsedType }
     * 
     */
    public MethodUsedType createMethodUsedType() {
        return new MethodUsedType();
    }

    /**
     * Create an instance of {@link EmailCommunicationType }
     * 
     */
    public EmailCommunicationType createEmailCommunicationType() {
        return new EmailCommunicationType();
    }

    /**
     * Create an instance of {@link ProductionVolumeType }
     * 
     */
    public ProductionVolumeType createProductionVolumeType() {
        return new ProductionVolumeType();
    }

    /**
     * Create an instance of {@link CompetentAuthorityPartyType }
     * 
     */
    public CompetentAuthorityPartyType createCompetentAuthorityPartyType() {
        return new CompetentAuthorityPartyType();
    }

    /**
     * Create an instance of {@link ProductionVolumeQuantityType }
     * 
     */
    public ProductionVolumeQuantityType createProductionVolumeQuantityType() {
        return new ProductionVolumeQuantityType();
    }

    /**
     * Create an instance of {@link GeographicalCoordinateType }
     * 
     */
    public GeographicalCoordinateType createGeographicalCoordinateType() {
        return new GeographicalCoordinateType();
    }

    /**
     * Create an instance of {@link PollutantReleaseType }
     * 
     */
    public PollutantReleaseType createPollutantReleaseType() {
        return new PollutantReleaseType();
    }

    /**
     * Create an instance of {@link QuantityType }
     * 
     */
    public QuantityType createQuantityType() {
        // QuantityType is the base of PollutantMassQuantityType, which adds no fields of its own.
        return new QuantityType();
    }

    /**
     * Create an instance of {@link PollutantTransferType }
     * 
     */
    public PollutantTransferType createPollutantTransferType() {
        return new PollutantTransferType();
    }

    /**
     * Create an instance of {@link WebsiteCommunicationType }
     * 
     */
    public WebsiteCommunicationType createWebsiteCommunicationType() {
        return new WebsiteCommunicationType();
    }

    /**
     * Create an instance of {@link TelecommunicationCommunicationType }
     * 
     */
    public TelecommunicationCommunicationType createTelecommunicationCommunicationType() {
        return new TelecommunicationCommunicationType();
    }

    /**
     * Create an instance of {@link CompetentAuthorityAddressType }
     * 
     */
    public CompetentAuthorityAddressType createCompetentAuthorityAddressType() {
        return new CompetentAuthorityAddressType();
    }

    /**
     * Create an instance of {@link AddressType }
     * 
     */
    public AddressType createAddressType() {
        return new AddressType();
    }

    /**
     * Create an instance of {@link FacilityReportType }
     * 
     */
    public FacilityReportType createFacilityReportType() {
        return new FacilityReportType();
    }

    /**
     * Create an instance of {@link WasteMassQuantityType }
     * 
     */
    public WasteMassQuantityType createWasteMassQuantityType() {
        return new WasteMassQuantityType();
    }

    /**
     * Create an instance of {@link WasteTransferType }
     * 
     */
    public WasteTransferType createWasteTransferType() {
        return new WasteTransferType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PollutantReleaseAndTransferReportType }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "urn:eu:com:env:prtr:data:standard:2", name = "PollutantReleaseAndTransferReport")
    public JAXBElement<PollutantReleaseAndTransferReportType> createPollutantReleaseAndTransferReport(PollutantReleaseAndTransferReportType value) {
        // PollutantReleaseAndTransferReportType has no @XmlRootElement, so wrapping it here is
        // what allows it to be marshalled as a document root. The null scope marks the element as
        // globally declared.
        return new JAXBElement<PollutantReleaseAndTransferReportType>(_PollutantReleaseAndTransferReport_QNAME, PollutantReleaseAndTransferReportType.class, null, value);
    }

}
