package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java-Klasse für e_anlage_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_anlage_Type", propOrder = {})
public class EAnlageType {

    // The leaf fields mirror EAnType one for one, so a change to the schema of either type usually
    // has to be made in both.
    @XmlElement(name = "REFKATA")
    protected String          refkata;
    // Values are raw text and are not parsed here. Absent elements leave the field null.
    @XmlElement(name = "NR")
    protected String          nr;
    @XmlElement(name = "NAME")
    protected String          name;
    @XmlElement(name = "NR4BV")
    protected String          nr4BV;
    @XmlElement(name = "NRIVU")
    protected String          nrivu;
    @XmlElement(name = "NRPRTR")
    protected String          nrprtr;
    @XmlElement(name = "HTPRTR")
    protected String          htprtr;
    @XmlElement(name = "EPFLICHT")
    protected String          epflicht;
    @XmlElement(name = "ERKLART")
    protected String          erklart;
    // Kept as a string, so any numeric conversion and its failure handling belong to the caller.
    @XmlElement(name = "LEISTUNG")
    protected String          leistung;
    @XmlElement(name = "LEISTEIN")
    protected String          leistein;
    @XmlElement(name = "LEISTBEZ")
    protected String          leistbez;
    // Absent elements leave this null. Nothing here supplies a default value.
    @XmlElement(name = "GEHEIM")
    protected String          geheim;
    @XmlElement(name = "GEHEIMB")
    protected String          geheimb;
    @XmlElement(name = "DATENHHT")
    protected String          datenhht;
    @XmlElement(name = "AENDDAT")
    protected String          aenddat;
    // Nested units of this entry come through this wrapper. It is null when the XML has no
    // e_an_Relation element.
    @XmlElement(name = "e_an_Relation")
    protected EAnRelation     eAnRelation;
    // Optional wrapper for the e_quelle list. It stays null when absent, so check before calling
    // getEQuelle.
    @XmlElement(name = "e_quelle_Relation")
    protected EQuelleRelation eQuelleRelation;
    // This EEvRelation is the nested class of EAnlageType, a distinct type from
    // EAnType.EEvRelation even though the contents match, so instances cannot be passed between
    // the two.
    @XmlElement(name = "e_ev_Relation")
    protected EEvRelation     eEvRelation;
    // Likewise a distinct type from EAnType.EGhsRelation, and null when the element is absent.
    @XmlElement(name = "e_ghs_Relation")
    protected EGhsRelation    eGhsRelation;

    /**
     * Ruft den Wert der refkata-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getREFKATA() {
        // May return null when REFKATA was absent from the XML.
        return refkata;
    }

    /**
     * Legt den Wert der refkata-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setREFKATA(final String value) {
        this.refkata = value;
    }

    /**
     * Ruft den Wert der nr-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNR() {
        return nr;
    }

    /**
     * Legt den Wert der nr-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNR(final String value) {
        this.nr = value;
    }

    /**
     * Ruft den Wert der name-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNAME() {
        return name;
    }

    /**
     * Legt den Wert der name-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNAME(final String value) {
        this.name = value;
    }

    /**
     * Ruft den Wert der nr4BV-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNR4BV() {
        return nr4BV;
    }

    /**
     * Legt den Wert der nr4BV-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNR4BV(final String value) {
        this.nr4BV = value;
    }

    /**
     * Ruft den Wert der nrivu-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNRIVU() {
        return nrivu;
    }

    /**
     * Legt den Wert der nrivu-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNRIVU(final String value) {
        this.nrivu = value;
    }

    /**
     * Ruft den Wert der nrprtr-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getNRPRTR() {
        return nrprtr;
    }

    /**
     * Legt den Wert der nrprtr-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setNRPRTR(final String value) {
        this.nrprtr = value;
    }

    /**
     * Ruft den Wert der htprtr-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getHTPRTR() {
        return htprtr;
    }

    /**
     * Legt den Wert der htprtr-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setHTPRTR(final String value) {
        this.htprtr = value;
    }

    /**
     * Ruft den Wert der epflicht-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getEPFLICHT() {
        return epflicht;
    }

    /**
     * Legt den Wert der epflicht-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setEPFLICHT(final String value) {
        this.epflicht = value;
    }

    /**
     * Ruft den Wert der erklart-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getERKLART() {
        return erklart;
    }

    /**
     * Legt den Wert der erklart-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setERKLART(final String value) {
        this.erklart = value;
    }

    /**
     * Ruft den Wert der leistung-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLEISTUNG() {
        return leistung;
    }

    /**
     * Legt den Wert der leistung-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLEISTUNG(final String value) {
        this.leistung = value;
    }

    /**
     * Ruft den Wert der leistein-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLEISTEIN() {
        return leistein;
    }

    /**
     * Legt den Wert der leistein-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLEISTEIN(final String value) {
        this.leistein = value;
    }

    /**
     * Ruft den Wert der leistbez-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getLEISTBEZ() {
        return leistbez;
    }

    /**
     * Legt den Wert der leistbez-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setLEISTBEZ(final String value) {
        this.leistbez = value;
    }

    /**
     * Ruft den Wert der geheim-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGEHEIM() {
        return geheim;
    }

    /**
     * Legt den Wert der geheim-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGEHEIM(final String value) {
        this.geheim = value;
    }

    /**
     * Ruft den Wert der geheimb-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getGEHEIMB() {
        return geheimb;
    }

    /**
     * Legt den Wert der geheimb-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setGEHEIMB(final String value) {
        this.geheimb = value;
    }

    /**
     * Ruft den Wert der datenhht-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getDATENHHT() {
        return datenhht;
    }

    /**
     * Legt den Wert der datenhht-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setDATENHHT(final String value) {
        this.datenhht = value;
    }

    /**
     * Ruft den Wert der aenddat-Eigenschaft ab.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAENDDAT() {
        return aenddat;
    }

    /**
     * Legt den Wert der aenddat-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAENDDAT(final String value) {
        this.aenddat = value;
    }

    /**
     * Ruft den Wert der eAnRelation-Eigenschaft ab.
     * 
     * @return possible object is {@link EAnRelation }
     * 
     */
    public EAnRelation getEAnRelation() {
        // Returns null when no e_an_Relation was present. Otherwise the wrapper's list is never
        // null.
        return eAnRelation;
    }

    /**
     * Legt den Wert der eAnRelation-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EAnRelation }
     * 
     */
    public void setEAnRelation(final EAnRelation value) {
        this.eAnRelation = value;
    }

    /**
     * Ruft den Wert der eQuelleRelation-Eigenschaft ab.
     * 
     * @return possible object is {@link EQuelleRelation }
     * 
     */
    public EQuelleRelation getEQuelleRelation() {
        // Returns null when no e_quelle_Relation was present.
        return eQuelleRelation;
    }

    /**
     * Legt den Wert der eQuelleRelation-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EQuelleRelation }
     * 
     */
    public void setEQuelleRelation(final EQuelleRelation value) {
        this.eQuelleRelation = value;
    }

    /**
     * Ruft den Wert der eEvRelation-Eigenschaft ab.
     * 
     * @return possible object is {@link EEvRelation }
     * 
     */
    public EEvRelation getEEvRelation() {
        // Returns null when no e_ev_Relation was present.
        return eEvRelation;
    }

    /**
     * Legt den Wert der eEvRelation-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EEvRelation }
     * 
     */
    public void setEEvRelation(final EEvRelation value) {
        this.eEvRelation = value;
    }

    /**
     * Ruft den Wert der eGhsRelation-Eigenschaft ab.
     * 
     * @return possible object is {@link EGhsRelation }
     * 
     */
    public EGhsRelation getEGhsRelation() {
        // Returns null when no e_ghs_Relation was present.
        return eGhsRelation;
    }

    /**
     * Legt den Wert der eGhsRelation-Eigenschaft fest.
     * 
     * @param value
     *            allowed object is {@link EGhsRelation }
     * 
     */
    public void setEGhsRelation(final EGhsRelation value) {
        this.eGhsRelation = value;
    }

    /**
     * <p>
     * Java-Klasse für anonymous complex type.
     * 
     * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
     * Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}e_an" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "eAn" })
    public static class EAnRelation {

        // Each e_an child unmarshals into an EAnType, which has its own e_ev and e_ghs relations
        // alongside the ones on this entry.
        @XmlElement(name = "e_an", required = true)
        protected List<EAnType> eAn;

        /**
         * Gets the value of the eAn property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the eAn property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getEAn().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link EAnType }
         * 
         * 
         */
        public List<EAnType> getEAn() {
            // Created lazily so the returned list is never null. Items added through it become
            // part of the marshalled output.
            if (eAn == null) {
                eAn = new ArrayList<EAnType>();
            }
            return this.eAn;
        }

    }

    /**
     * <p>
     * Java-Klasse für anonymous complex type.
     * 
     * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
     * Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}e_ev" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "eEv" })
    public static class EEvRelation {

        // Holds every e_ev child of this wrapper, in document order.
        @XmlElement(name = "e_ev", required = true)
        protected List<EEvType> eEv;

        /**
         * Gets the value of the eEv property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the eEv property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getEEv().add(newItem);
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
            // Created lazily so the returned list is never null.
            if (eEv == null) {
                eEv = new ArrayList<EEvType>();
            }
            return this.eEv;
        }

    }

    /**
     * <p>
     * Java-Klasse für anonymous complex type.
     * 
     * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
     * Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}e_ghs" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "eGhs" })
    public static class EGhsRelation {

        // Holds every e_ghs child of this wrapper, in document order.
        @XmlElement(name = "e_ghs", required = true)
        protected List<EGhsType> eGhs;

        /**
         * Gets the value of the eGhs property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the eGhs property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getEGhs().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link EGhsType }
         * 
         * 
         */
        public List<EGhsType> getEGhs() {
            // Created lazily so the returned list is never null.
            if (eGhs == null) {
                eGhs = new ArrayList<EGhsType>();
            }
            return this.eGhs;
        }

    }

    /**
     * <p>
     * Java-Klasse für anonymous complex type.
     * 
     * Das folgende Schemafragment gibt den erwarteten Content an, der in dieser
     * Klasse enthalten ist.
     * 
     * <pre>
     * &lt;complexType>
     *   &lt;complexContent>
     *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
     *       &lt;sequence>
     *         &lt;element ref="{}e_quelle" maxOccurs="unbounded"/>
     *       &lt;/sequence>
     *     &lt;/restriction>
     *   &lt;/complexContent>
     * &lt;/complexType>
     * </pre>
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = { "eQuelle" })
    public static class EQuelleRelation {

        // Holds every e_quelle child, in document order. The schema expects at least one, but
        // nothing here enforces that.
        @XmlElement(name = "e_quelle", required = true)
        protected List<EQuelleType> eQuelle;

        /**
         * Gets the value of the eQuelle property.
         * 
         * <p>
         * This accessor method returns a reference to the live list, not a
         * snapshot. Therefore any modification you make to the returned list
         * will be present inside the JAXB object. This is why there is not a
         * <CODE>set</CODE> method for the eQuelle property.
         * 
         * <p>
         * For example, to add a new item, do as follows:
         * 
         * <pre>
         * getEQuelle().add(newItem);
         * </pre>
         * 
         * 
         * <p>
         * Objects of the following type(s) are allowed in the list
         * {@link EQuelleType }
         * 
         * 
         */
        public List<EQuelleType> getEQuelle() {
            // Created lazily so callers can add entries without a null check. The list is live,
            // not a copy.
            if (eQuelle == null) {
                eQuelle = new ArrayList<EQuelleType>();
            }
            return this.eQuelle;
        }

    }

}
