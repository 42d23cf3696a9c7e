package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for EmailCommunicationType complex type.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EmailCommunicationType", propOrder = {
    "emailURIID"
})
public class EmailCommunicationType {

    // This element is required only in the schema sense. With no schema set on the marshaller, a
    // null address is omitted and no error is raised.
    @XmlElement(name = "EmailURIID", required = true)
    protected String emailURIID;

    /**
     * Gets the value of the emailURIID property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEmailURIID() {
        return emailURIID;
    }

    /**
     * Sets the value of the emailURIID property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEmailURIID(String value) {
        this.emailURIID = value;
    }

}
