package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e_quelle_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_quelle_Type", propOrder = {})
public class EQuelleType {

    // Same binding rules as EGhsType: fields map by their @XmlElement names, children may come in
    // any order, and a null field is left out on writing. All values except RECHTS and HOCH are
    // plain text. They are neither parsed nor checked for format when read or set.
    @XmlElement(name = "REFKATA")
    protected String refkata;
    @XmlElement(name = "QUELLNR")
    protected String quellnr;
    @XmlElement(name = "AUSLNR")
    protected String auslnr;
    @XmlElement(name = "QUELLBEZ")
    protected String quellbez;
    // RECHTS and HOCH are Integer rather than int. A missing element therefore stays null and can
    // be told apart from an explicit 0. Callers must check for null before unboxing.
    @XmlElement(name = "RECHTS")
    protected Integer rechts;
    @XmlElement(name = "HOCH")
    protected Integer hoch;
    @XmlElement(name = "GREFSYS")
    protected String grefsys;
    @XmlElement(name = "FLAECHE")
    protected String flaeche;
    @XmlElement(name = "GEOMHOEH")
    protected String geomhoeh;
    @XmlElement(name = "GEHEIM")
    protected String geheim;
    @XmlElement(name = "GEHEIMB")
    protected String geheimb;
    @XmlElement(name = "DATENHHT")
    protected String datenhht;
    // Every field stands on its own. No setter here checks, fills or clears any other field.
    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    /**
     * Gets the value of the refkata property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getREFKATA() {
        // Returns null when REFKATA was absent. An empty string means the element was present but
        // empty.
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
     * Gets the value of the quellnr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getQUELLNR() {
        return quellnr;
    }

    /**
     * Sets the value of the quellnr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setQUELLNR(String value) {
        this.quellnr = value;
    }

    /**
     * Gets the value of the auslnr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSLNR() {
        return auslnr;
    }

    /**
     * Sets the value of the auslnr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSLNR(String value) {
        this.auslnr = value;
    }

    /**
     * Gets the value of the quellbez property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getQUELLBEZ() {
        return quellbez;
    }

    /**
     * Sets the value of the quellbez property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setQUELLBEZ(String value) {
        this.quellbez = value;
    }

    /**
     * Gets the value of the rechts property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getRECHTS() {
        // May be null even when HOCH is set. The two are read and stored independently.
        return rechts;
    }

    /**
     * Sets the value of the rechts property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setRECHTS(Integer value) {
        // Null removes RECHTS from the output. A primitive int argument is boxed.
        this.rechts = value;
    }

    /**
     * Gets the value of the hoch property.
     * 
     * @return possible object is {@link Integer }
     * 
     */
    public Integer getHOCH() {
        return hoch;
    }

    /**
     * Sets the value of the hoch property.
     * 
     * @param value
     *            allowed object is {@link Integer }
     * 
     */
    public void setHOCH(Integer value) {
        // Same rules as setRECHTS: null drops HOCH, and any int value is kept as given.
        this.hoch = value;
    }

    /**
     * Gets the value of the grefsys property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGREFSYS() {
        return grefsys;
    }

    /**
     * Sets the value of the grefsys property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGREFSYS(String value) {
        this.grefsys = value;
    }

    /**
     * Gets the value of the flaeche property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getFLAECHE() {
        return flaeche;
    }

    /**
     * Sets the value of the flaeche property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setFLAECHE(String value) {
        // FLAECHE is text, so the value is written back exactly as set, with no numeric
        // conversion.
        this.flaeche = value;
    }

    /**
     * Gets the value of the geomhoeh property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGEOMHOEH() {
        return geomhoeh;
    }

    /**
     * Sets the value of the geomhoeh property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGEOMHOEH(String value) {
        this.geomhoeh = value;
    }

    /**
     * Gets the value of the geheim property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGEHEIM() {
        return geheim;
    }

    /**
     * Sets the value of the geheim property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGEHEIM(String value) {
        this.geheim = value;
    }

    /**
     * Gets the value of the geheimb property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGEHEIMB() {
        return geheimb;
    }

    /**
     * Sets the value of the geheimb property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGEHEIMB(String value) {
        this.geheimb = value;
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
