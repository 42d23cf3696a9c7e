package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e_tier_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_tier_Type", propOrder = {})
public class ETierType {

    // Same binding rules as EGhsType: elements are matched by name in any order, and a null field
    // is omitted on writing.
    @XmlElement(name = "REFKATA")
    protected String refkata;
    // TIERZAHL is an unsignedInt from 0 to 4294967295, which exceeds Integer's maximum of
    // 2147483647, hence Long. The setter does not enforce that range.
    @XmlElement(name = "TIERZAHL")
    @XmlSchemaType(name = "unsignedInt")
    protected Long tierzahl;
    // VON and BIS are plain text. Their format and their order relative to each other are not
    // checked here.
    @XmlElement(name = "VON")
    protected String von;
    @XmlElement(name = "BIS")
    protected String bis;
    @XmlElement(name = "MASSE")
    protected String masse;
    @XmlElement(name = "DATENHHT")
    protected String datenhht;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    /**
     * Gets the value of the refkata property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getREFKATA() {
        return refkata;
    }

    /**
     * Sets the value of the refkata property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setREFKATA(String value) {
        this.refkata = value;
    }

    /**
     * Gets the value of the tierzahl property.
     * 
     * @return possible object is {@link Long }
     * 
     */
    public Long getTIERZAHL() {
        // Null means TIERZAHL was absent, not zero.
        return tierzahl;
    }

    /**
     * Sets the value of the tierzahl property.
     * 
     * @param value
     *            allowed object is {@link Long }
     * 
     */
    public void setTIERZAHL(Long value) {
        // Null removes TIERZAHL from the output, while 0L writes it with the value 0.
        this.tierzahl = value;
    }

    /**
     * Gets the value of the von property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getVON() {
        return von;
    }

    /**
     * Sets the value of the von property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setVON(String value) {
        this.von = value;
    }

    /**
     * Gets the value of the bis property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBIS() {
        return bis;
    }

    /**
     * Sets the value of the bis property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBIS(String value) {
        this.bis = value;
    }

    /**
     * Gets the value of the masse property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getMASSE() {
        return masse;
    }

    /**
     * Sets the value of the masse property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setMASSE(String value) {
        this.masse = value;
    }

    /**
     * Gets the value of the datenhht property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDATENHHT() {
        return datenhht;
    }

    /**
     * Sets the value of the datenhht property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDATENHHT(String value) {
        this.datenhht = value;
    }

    /**
     * Gets the value of the aenddat property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAENDDAT() {
        return aenddat;
    }

    /**
     * Sets the value of the aenddat property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

}
