package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for e_ghs_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_ghs_Type", propOrder = {})
public class EGhsType {

    // With field access, JAXB reads and writes these fields directly, and the getters and setters
    // play no part in it. The XML names come only from the @XmlElement name strings. Renaming a
    // field or accessor leaves the document format unchanged. Changing a name string means
    // elements written under the old name are no longer read.
    @XmlElement(name = "REFKATA")
    protected String refkata;
    // The empty propOrder lets the child elements arrive in any order, as in an xs:all group. If
    // an element is repeated, the later value overwrites the earlier one in its field.
    @XmlElement(name = "STOFFNR")
    protected String stoffnr;
    @XmlElement(name = "STOFFBEZ")
    protected String stoffbez;
    @XmlElement(name = "VERWEND")
    protected String verwend;
    // HEIZWERT is an unsignedInt, ranging from 0 to 4294967295. That does not fit an Integer,
    // whose maximum is 2147483647, so it is held in a Long. For example, 3000000000 fits only in
    // the Long.
    @XmlElement(name = "HEIZWERT")
    @XmlSchemaType(name = "unsignedInt")
    protected Long heizwert;
    @XmlElement(name = "EINSATZ")
    protected String einsatz;
    @XmlElement(name = "GEHEIM")
    protected String geheim;
    @XmlElement(name = "GEHEIMB")
    protected String geheimb;
    @XmlElement(name = "DATENHHT")
    protected String datenhht;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;
    // Each relation field holds a wrapper element that contains the actual record. Either level
    // may be null. Reaching an EBrennType therefore takes two null checks: first
    // getEBrennRelation(), then getEBrenn().
    @XmlElement(name = "e_brenn_Relation")
    protected EBrennRelation eBrennRelation;
    @XmlElement(name = "e_tier_Relation")
    protected ETierRelation eTierRelation;
    @XmlElement(name = "e_ev_Relation")
    protected EEvRelation eEvRelation;

    /**
     * Gets the value of the refkata property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getREFKATA() {
        return refkata;
    }

    /**
     * Sets the value of the refkata property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setREFKATA(String value) {
        this.refkata = value;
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
     * Gets the value of the stoffbez property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSTOFFBEZ() {
        return stoffbez;
    }

    /**
     * Sets the value of the stoffbez property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSTOFFBEZ(String value) {
        this.stoffbez = value;
    }

    /**
     * Gets the value of the verwend property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVERWEND() {
        return verwend;
    }

    /**
     * Sets the value of the verwend property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVERWEND(String value) {
        this.verwend = value;
    }

    /**
     * Gets the value of the heizwert property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getHEIZWERT() {
        // Returns null when HEIZWERT was absent, so callers must check before unboxing to a long.
        return heizwert;
    }

    /**
     * Sets the value of the heizwert property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setHEIZWERT(Long value) {
        // Nothing here limits the range. A negative value or one above 4294967295 is stored and
        // written as given. Null drops the element from the output instead of writing 0.
        this.heizwert = value;
    }

    /**
     * Gets the value of the einsatz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEINSATZ() {
        return einsatz;
    }

    /**
     * Sets the value of the einsatz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEINSATZ(String value) {
        this.einsatz = value;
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
     * Gets the value of the geheimb property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGEHEIMB() {
        return geheimb;
    }

    /**
     * Sets the value of the geheimb property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGEHEIMB(String value) {
        this.geheimb = value;
    }

    /**
     * Gets the value of the datenhht property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDATENHHT() {
        return datenhht;
    }

    /**
     * Sets the value of the datenhht property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDATENHHT(String value) {
        this.datenhht = value;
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

    /**
     * Gets the value of the eBrennRelation property.
     * 
     * @return
     *     possible object is
     *     {@link EBrennRelation }
     *     
     */
    public EBrennRelation getEBrennRelation() {
        return eBrennRelation;
    }

    /**
     * Sets the value of the eBrennRelation property.
     * 
     * @param value
     *     allowed object is
     *     {@link EBrennRelation }
     *     
     */
    public void setEBrennRelation(EBrennRelation value) {
        // Replaces the whole wrapper. Passing null removes e_brenn_Relation and its e_brenn from
        // the output together.
        this.eBrennRelation = value;
    }

    /**
     * Gets the value of the eTierRelation property.
     * 
     * @return
     *     possible object is
     *     {@link ETierRelation }
     *     
     */
    public ETierRelation getETierRelation() {
        return eTierRelation;
    }

    /**
     * Sets the value of the eTierRelation property.
     * 
     * @param value
     *     allowed object is
     *     {@link ETierRelation }
     *     
     */
    public void setETierRelation(ETierRelation value) {
        this.eTierRelation = value;
    }

    /**
     * Gets the value of the eEvRelation property.
     * 
     * @return
     *     possible object is
     *     {@link EEvRelation }
     *     
     */
    public EEvRelation getEEvRelation() {
        return eEvRelation;
    }

    /**
     * Sets the value of the eEvRelation property.
     * 
     * @param value
     *     allowed object is
     *     {@link EEvRelation }
     *     
     */
    public void setEEvRelation(EEvRelation value) {
        this.eEvRelation = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "eBrenn"
    })
    public static class EBrennRelation {

        // The e_brenn_Relation wrapper holds exactly one e_brenn. Here required = true only marks
        // the element as mandatory in the schema. A null is not rejected by this class, and the
        // element is then missing on output.
        @XmlElement(name = "e_brenn", required = true)
        protected EBrennType eBrenn;

        /**
         * Gets the value of the eBrenn property.
         * 
         * @return
         *     possible object is
         *     {@link EBrennType }
         *     
         */
        public EBrennType getEBrenn() {
            return eBrenn;
        }

        /**
         * Sets the value of the eBrenn property.
         * 
         * @param value
         *     allowed object is
         *     {@link EBrennType }
         *     
         */
        public void setEBrenn(EBrennType value) {
            this.eBrenn = value;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "eEv"
    })
    public static class EEvRelation {

        // Unlike the other two relations, e_ev may repeat, so it is a list and has no setter.
        @XmlElement(name = "e_ev", required = true)
        protected List<EEvType> eEv;

        /**
         * Gets the value of the eEv property.
         * 
         * <p>
         * This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the eEv property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * <pre>
         *    getEEv().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link EEvType }
         * 
         * 
         */
        public List<EEvType> getEEv() {
            // The list is created on first call, so callers never get null and can add to it
            // directly. Even a read-only call leaves an empty list behind. An empty list writes no
            // e_ev element, and required = true is not checked here.
            if (eEv == null) {
                eEv = new ArrayList<>();
            }
            return this.eEv;
        }

    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "eTier"
    })
    public static class ETierRelation {

        // Same shape as EBrennRelation: a single e_tier inside e_tier_Relation, which may be null
        // despite required = true.
        @XmlElement(name = "e_tier", required = true)
        protected ETierType eTier;

        /**
         * Gets the value of the eTier property.
         * 
         * @return
         *     possible object is
         *     {@link ETierType }
         *     
         */
        public ETierType getETier() {
            return eTier;
        }

        /**
         * Sets the value of the eTier property.
         * 
         * @param value
         *     allowed object is
         *     {@link ETierType }
         *     
         */
        public void setETier(ETierType value) {
            this.eTier = value;
        }

    }

}
