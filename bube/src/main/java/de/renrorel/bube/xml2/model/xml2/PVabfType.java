package de.renrorel.bube.xml2.model.xml2;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for p_vabf_Type complex type.
 * 
 * <p>All properties are mapped as unordered child elements holding strings.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "p_vabf_Type", propOrder = {})
public class PVabfType {

    // Binding goes through the fields, not the getters, because of FIELD access. The string in
    // each @XmlElement name is the exact element name read and written, so changing it changes the
    // XML format, while renaming a field or getter does not. The empty propOrder makes the
    // children unordered: they may appear in any order, but each at most once.
    @XmlElement(name = "REFKAT")
    protected String refkat;
    // Every element is optional. One that is absent from the input leaves its field null, and a
    // null field is left out when the object is marshalled back to XML.
    @XmlElement(name = "ABFART")
    protected String abfart;
    @XmlElement(name = "ALAND")
    protected String aland;
    @XmlElement(name = "VERBES")
    protected String verbes;
    // Held as text with no number parsing or rounding, so the value is written back character for
    // character as it was read or set.
    @XmlElement(name = "MENGE")
    protected String menge;
    @XmlElement(name = "BESTIM")
    protected String bestim;
    @XmlElement(name = "BVCODE")
    protected String bvcode;
    @XmlElement(name = "VBNAME")
    protected String vbname;
    @XmlElement(name = "VBSTAAT")
    protected String vbstaat;
    // The VB... and VBS... fields are two parallel sets of separate elements. Filling one set
    // never fills the other, and nothing here links them.
    @XmlElement(name = "VBORT")
    protected String vbort;
    @XmlElement(name = "VBPLZ")
    protected String vbplz;
    @XmlElement(name = "VBSTR")
    protected String vbstr;
    @XmlElement(name = "VBSTRNR")
    protected String vbstrnr;
    @XmlElement(name = "VBSSTAAT")
    protected String vbsstaat;
    @XmlElement(name = "VBSORT")
    protected String vbsort;
    @XmlElement(name = "VBSPLZ")
    protected String vbsplz;
    @XmlElement(name = "VBSSTR")
    protected String vbsstr;
    @XmlElement(name = "VBSSTRNR")
    protected String vbsstrnr;
    // GEHEIM, GEHEIMK, GEHEIMD, BGEHEIMP and BGEHEIMB are independent strings. Nothing in this
    // class requires them to be set together or to agree with one another.
    @XmlElement(name = "GEHEIM")
    protected String geheim;
    @XmlElement(name = "GEHEIMK")
    protected String geheimk;
    @XmlElement(name = "GEHEIMD")
    protected String geheimd;
    @XmlElement(name = "BGEHEIMP")
    protected String bgeheimp;
    @XmlElement(name = "BGEHEIMB")
    protected String bgeheimb;
    // JAHR and AENDDAT stay raw strings. No year or date format is checked when reading, and
    // whatever text is set is written unchanged.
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
        // The upper-case accessor names play no part in binding, since JAXB reads and writes the
        // field directly. An element missing from the input makes this return null.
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
        // Accepts null and any string without checks. Passing null removes the element from the
        // next marshalled output.
        this.refkat = value;
    }

    /**
     * Gets the value of the abfart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getABFART() {
        return abfart;
    }

    /**
     * Sets the value of the abfart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setABFART(String value) {
        this.abfart = value;
    }

    /**
     * Gets the value of the aland property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getALAND() {
        return aland;
    }

    /**
     * Sets the value of the aland property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setALAND(String value) {
        this.aland = value;
    }

    /**
     * Gets the value of the verbes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVERBES() {
        return verbes;
    }

    /**
     * Sets the value of the verbes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVERBES(String value) {
        this.verbes = value;
    }

    /**
     * Gets the value of the menge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMENGE() {
        return menge;
    }

    /**
     * Sets the value of the menge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMENGE(String value) {
        this.menge = value;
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
     * Gets the value of the vbname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBNAME() {
        return vbname;
    }

    /**
     * Sets the value of the vbname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBNAME(String value) {
        this.vbname = value;
    }

    /**
     * Gets the value of the vbstaat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSTAAT() {
        return vbstaat;
    }

    /**
     * Sets the value of the vbstaat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSTAAT(String value) {
        this.vbstaat = value;
    }

    /**
     * Gets the value of the vbort property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBORT() {
        return vbort;
    }

    /**
     * Sets the value of the vbort property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBORT(String value) {
        this.vbort = value;
    }

    /**
     * Gets the value of the vbplz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBPLZ() {
        return vbplz;
    }

    /**
     * Sets the value of the vbplz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBPLZ(String value) {
        this.vbplz = value;
    }

    /**
     * Gets the value of the vbstr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSTR() {
        return vbstr;
    }

    /**
     * Sets the value of the vbstr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSTR(String value) {
        this.vbstr = value;
    }

    /**
     * Gets the value of the vbstrnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSTRNR() {
        return vbstrnr;
    }

    /**
     * Sets the value of the vbstrnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSTRNR(String value) {
        this.vbstrnr = value;
    }

    /**
     * Gets the value of the vbsstaat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSSTAAT() {
        return vbsstaat;
    }

    /**
     * Sets the value of the vbsstaat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSSTAAT(String value) {
        this.vbsstaat = value;
    }

    /**
     * Gets the value of the vbsort property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSORT() {
        return vbsort;
    }

    /**
     * Sets the value of the vbsort property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSORT(String value) {
        this.vbsort = value;
    }

    /**
     * Gets the value of the vbsplz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSPLZ() {
        return vbsplz;
    }

    /**
     * Sets the value of the vbsplz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSPLZ(String value) {
        this.vbsplz = value;
    }

    /**
     * Gets the value of the vbsstr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSSTR() {
        return vbsstr;
    }

    /**
     * Sets the value of the vbsstr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSSTR(String value) {
        this.vbsstr = value;
    }

    /**
     * Gets the value of the vbsstrnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVBSSTRNR() {
        return vbsstrnr;
    }

    /**
     * Sets the value of the vbsstrnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVBSSTRNR(String value) {
        this.vbsstrnr = value;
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
     * Gets the value of the bgeheimp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBGEHEIMP() {
        return bgeheimp;
    }

    /**
     * Sets the value of the bgeheimp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBGEHEIMP(String value) {
        this.bgeheimp = value;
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
