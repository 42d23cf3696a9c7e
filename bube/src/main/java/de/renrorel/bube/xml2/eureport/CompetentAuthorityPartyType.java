package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for CompetentAuthorityPartyType complex type.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompetentAuthorityPartyType", propOrder = {
    "name",
    "address",
    "telephoneCommunication",
    "faxCommunication",
    "emailCommunication",
    "contactPersonName"
})
public class CompetentAuthorityPartyType {

    // Fields are bound directly through FIELD access, so the getters and setters play no part in
    // marshalling. The names in propOrder must match these field names exactly.
    @XmlElement(name = "Name", required = true)
    protected String name;
    // This field is typed as the subclass, so the element carries no xsi:type and unmarshalling
    // always yields a CompetentAuthorityAddressType.
    @XmlElement(name = "Address", required = true)
    protected CompetentAuthorityAddressType address;
    // Telephone and fax share one Java type and differ only by element name. Required only matters
    // when a schema is set on the marshaller. Otherwise a null here is silently omitted.
    @XmlElement(name = "TelephoneCommunication", required = true)
    protected TelecommunicationCommunicationType telephoneCommunication;
    @XmlElement(name = "FaxCommunication", required = true)
    protected TelecommunicationCommunicationType faxCommunication;
    @XmlElement(name = "EmailCommunication", required = true)
    protected EmailCommunicationType emailCommunication;
    // ContactPersonName is the only optional element of this party, and propOrder writes it last.
    @XmlElement(name = "ContactPersonName")
    protected String contactPersonName;

    /**
     * Gets the value of the name property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the address property.
     * 
     * @return
     *     possible object is
     *     {@link CompetentAuthorityAddressType }
     *     
     */
    public CompetentAuthorityAddressType getAddress() {
        return address;
    }

    /**
     * Sets the value of the address property.
     * 
     * @param value
     *     allowed object is
     *     {@link CompetentAuthorityAddressType }
     *     
     */
    public void setAddress(CompetentAuthorityAddressType value) {
        this.address = value;
    }

    /**
     * Gets the value of the telephoneCommunication property.
     * 
     * @return
     *     possible object is
     *     {@link TelecommunicationCommunicationType }
     *     
     */
    public TelecommunicationCommunicationType getTelephoneCommunication() {
        return telephoneCommunication;
    }

    /**
     * Sets the value of the telephoneCommunication property.
     * 
     * @param value
     *     allowed object is
     *     {@link TelecommunicationCommunicationType }
     *     
     */
    public void setTelephoneCommunication(TelecommunicationCommunicationType value) {
        this.telephoneCommunication = value;
    }

    /**
     * Gets the value of the faxCommunication property.
     * 
     * @return
     *     possible object is
     *     {@link TelecommunicationCommunicationType }
     *     
     */
    public TelecommunicationCommunicationType getFaxCommunication() {
        return faxCommunication;
    }

    /**
     * Sets the value of the faxCommunication property.
     * 
     * @param value
     *     allowed object is
     *     {@link TelecommunicationCommunicationType }
     *     
     */
    public void setFaxCommunication(TelecommunicationCommunicationType value) {
        this.faxCommunication = value;
    }

    /**
     * Gets the value of the emailCommunication property.
     * 
     * @return
     *     possible object is
     *     {@link EmailCommunicationType }
     *     
     */
    public EmailCommunicationType getEmailCommunication() {
        return emailCommunication;
    }

    /**
     * Sets the value of the emailCommunication property.
     * 
     * @param value
     *     allowed object is
     *     {@link EmailCommunicationType }
     *     
     */
    public void setEmailCommunication(EmailCommunicationType value) {
        this.emailCommunication = value;
    }

    /**
     * Gets the value of the contactPersonName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getContactPersonName() {
        return contactPersonName;
    }

    /**
     * Sets the value of the contactPersonName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setContactPersonName(String value) {
        this.contactPersonName = value;
    }

}
