package de.renrorel.bube.xml2.model.xml2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for p_vabw_Type complex type.
 * 
 * <p>All properties are mapped as unordered child elements holding strings.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "p_vabw_Type", propOrder = {})
public class PVabwType {

    // Same binding rules as PVabfType: FIELD access, element names fixed by the annotations, and
    // unordered children that may each appear at most once. The two classes share several element
    // names but no common type, so a change to a shared element must be made in both.
    @XmlElement(name = "REFKAT")
    protected String refkat;
    @XmlElement(name = "STOFFNR")
    protected String stoffnr;
    // JFRACHT and BAMENGE are held as text with no number parsing, so the value is written back
    // exactly as read or set.
    @XmlElement(name = "JFRACHT")
    protected String jfracht;
    @XmlElement(name = "BAMENGE")
    protected String bamenge;
    @XmlElement(name = "BESTIM")
    protected String bestim;
    @XmlElement(name = "BVCODE")
    protected String bvcode;
    @XmlElement(name = "MESSVERF")
    protected String messverf;
    // The GEHEIM fields are independent strings. Nothing here requires them to be set together or
    // to agree.
    @XmlElement(name = "GEHEIM")
    protected String geheim;
    @XmlElement(name = "GEHEIMK")
    protected String geheimk;
    @XmlElement(name = "GEHEIMD")
    protected String geheimd;
    @XmlElement(name = "BGEHEIMB")
    protected String bgeheimb;
    // JAHR and AENDDAT are neither parsed nor checked.
    @XmlElement(name = "JAHR")
    protected String jahr;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    /**
     * Gets the value of the refkat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getREFKAT() {
        // Getter names play no part in binding. An element missing from the input yields null
        // here.
        return refkat;
    }

    /**
     * Sets the value of the refkat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setREFKAT(String value) {
        // Any string or null is accepted. Null leaves the element out when the object is
        // marshalled.
        this.refkat = value;
    }

    /**
     * Gets the value of the stoffnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSTOFFNR() {
        return stoffnr;
    }

    /**
     * Sets the value of the stoffnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSTOFFNR(String value) {
        this.stoffnr = value;
    }

    /**
     * Gets the value of the jfracht property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJFRACHT() {
        return jfracht;
    }

    /**
     * Sets the value of the jfracht property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJFRACHT(String value) {
        this.jfracht = value;
    }

    /**
     * Gets the value of the bamenge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBAMENGE() {
        return bamenge;
    }

    /**
     * Sets the value of the bamenge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBAMENGE(String value) {
        this.bamenge = value;
    }

    /**
     * Gets the value of the bestim property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBESTIM() {
        return bestim;
    }

    /**
     * Sets the value of the bestim property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBESTIM(String value) {
        this.bestim = value;
    }

    /**
     * Gets the value of the bvcode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBVCODE() {
        return bvcode;
    }

    /**
     * Sets the value of the bvcode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBVCODE(String value) {
        this.bvcode = value;
    }

    /**
     * Gets the value of the messverf property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMESSVERF() {
        return messverf;
    }

    /**
     * Sets the value of the messverf property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMESSVERF(String value) {
        this.messverf = value;
    }

    /**
     * Gets the value of the geheim property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGEHEIM() {
        return geheim;
    }

    /**
     * Sets the value of the geheim property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGEHEIM(String value) {
        this.geheim = value;
    }

    /**
     * Gets the value of the geheimk property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGEHEIMK() {
        return geheimk;
    }

    /**
     * Sets the value of the geheimk property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGEHEIMK(String value) {
        this.geheimk = value;
    }

    /**
     * Gets the value of the geheimd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGEHEIMD() {
        return geheimd;
    }

    /**
     * Sets the value of the geheimd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGEHEIMD(String value) {
        this.geheimd = value;
    }

    /**
     * Gets the value of the bgeheimb property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBGEHEIMB() {
        return bgeheimb;
    }

    /**
     * Sets the value of the bgeheimb property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBGEHEIMB(String value) {
        this.bgeheimb = value;
    }

    /**
     * Gets the value of the jahr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getJAHR() {
        return jahr;
    }

    /**
     * Sets the value of the jahr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setJAHR(String value) {
        this.jahr = value;
    }

    /**
     * Gets the value of the aenddat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAENDDAT() {
        return aenddat;
    }

    /**
     * Sets the value of the aenddat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

}
