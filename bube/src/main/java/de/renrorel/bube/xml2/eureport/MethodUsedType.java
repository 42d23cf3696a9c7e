package de.renrorel.bube.xml2.eureport;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for MethodUsedType complex type.
 * 
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MethodUsedType", propOrder = {
    "methodTypeCode",
    "designation"
})
public class MethodUsedType {

    // MethodTypeCode is required in the schema, but here it is a free string and no set of allowed
    // codes is checked. Designation is optional, is omitted when null, and by propOrder always
    // follows the code.
    @XmlElement(name = "MethodTypeCode", required = true)
    protected String methodTypeCode;
    @XmlElement(name = "Designation")
    protected String designation;

    /**
     * Gets the value of the methodTypeCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMethodTypeCode() {
        return methodTypeCode;
    }

    /**
     * Sets the value of the methodTypeCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMethodTypeCode(String value) {
        this.methodTypeCode = value;
    }

    /**
     * Gets the value of the designation property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDesignation() {
        return designation;
    }

    /**
     * Sets the value of the designation property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDesignation(String value) {
        this.designation = value;
    }

}
