package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for e_ev_Type complex type.
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_ev_Type", propOrder = {

})
public class EEvType {

    // JAXB binds these fields directly, so the accessors below carry no binding metadata, and the
    // empty propOrder on the class leaves element order open. Each element is optional and reads
    // as null when absent.
    @XmlElement(name = "REFKATA")
    protected String refkata;
    @XmlElement(name = "QUELLNR")
    protected String quellnr;
    @XmlElement(name = "EBVNR")
    protected String ebvnr;
    @XmlElement(name = "EBVART")
    protected String ebvart;
    @XmlElement(name = "EBVBEZ")
    protected String ebvbez;
    @XmlElement(name = "GDAUER")
    protected String gdauer;
    @XmlElement(name = "ABGASVOL")
    protected String abgasvol;
    // FEUCHTE is xs:unsignedInt, whose range of 0 to 4294967295 does not fit an int (maximum
    // 2147483647), so it is held as a Long.
    @XmlElement(name = "FEUCHTE")
    @XmlSchemaType(name = "unsignedInt")
    protected Long feuchte;
    // TEMP has no schema type override and binds as a signed 32-bit int, so negative values are
    // allowed. Because it is boxed, an absent element gives null, not 0.
    @XmlElement(name = "TEMP")
    protected Integer temp;
    // AGRNR1 to AGRNR3 are separate optional fields, not a list, so any of them may be null
    // independently of the others.
    @XmlElement(name = "AGRNR1")
    protected String agrnr1;
    @XmlElement(name = "AGRNR2")
    protected String agrnr2;
    @XmlElement(name = "AGRNR3")
    protected String agrnr3;
    @XmlElement(name = "AGRZ")
    protected String agrz;
    @XmlElement(name = "ISTGEN")
    protected String istgen;
    @XmlElement(name = "STOFFNR")
    protected String stoffnr;
    @XmlElement(name = "TMENGE")
    protected String tmenge;
    @XmlElement(name = "NRBEART")
    protected String nrbeart;
    @XmlElement(name = "NRBETYP")
    protected String nrbetyp;
    // Same unsignedInt mapping as FEUCHTE. EBrennType keeps its HEIZWERT as text, so moving a
    // value between the two needs an explicit parse, which fails on text such as "12.5".
    @XmlElement(name = "HEIZWERT")
    @XmlSchemaType(name = "unsignedInt")
    protected Long heizwert;
    @XmlElement(name = "SGEHALT")
    protected String sgehalt;
    @XmlElement(name = "KGEHALT")
    protected String kgehalt;
    @XmlElement(name = "ZUSTAND")
    protected String zustand;
    // GEHEIM and GEHEIMB are independent text fields, and binding does not relate one to the
    // other.
    @XmlElement(name = "GEHEIM")
    protected String geheim;
    @XmlElement(name = "GEHEIMB")
    protected String geheimb;
    // DATENHHT and AENDDAT are plain text, so no format is checked when binding.
    @XmlElement(name = "DATENHHT")
    protected String datenhht;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;
    // Optional wrapper for the e_emis children. It is null when the input has no e_emis_Relation,
    // so check it before calling getEEmis().
    @XmlElement(name = "e_emis_Relation")
    protected EEvType.EEmisRelation eEmisRelation;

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
     * Gets the value of the quellnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQUELLNR() {
        return quellnr;
    }

    /**
     * Sets the value of the quellnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQUELLNR(String value) {
        this.quellnr = value;
    }

    /**
     * Gets the value of the ebvnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEBVNR() {
        return ebvnr;
    }

    /**
     * Sets the value of the ebvnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEBVNR(String value) {
        this.ebvnr = value;
    }

    /**
     * Gets the value of the ebvart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEBVART() {
        return ebvart;
    }

    /**
     * Sets the value of the ebvart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEBVART(String value) {
        this.ebvart = value;
    }

    /**
     * Gets the value of the ebvbez property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEBVBEZ() {
        return ebvbez;
    }

    /**
     * Sets the value of the ebvbez property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEBVBEZ(String value) {
        this.ebvbez = value;
    }

    /**
     * Gets the value of the gdauer property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGDAUER() {
        return gdauer;
    }

    /**
     * Sets the value of the gdauer property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGDAUER(String value) {
        this.gdauer = value;
    }

    /**
     * Gets the value of the abgasvol property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getABGASVOL() {
        return abgasvol;
    }

    /**
     * Sets the value of the abgasvol property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setABGASVOL(String value) {
        this.abgasvol = value;
    }

    /**
     * Gets the value of the feuchte property.
     * 
     * @return
     *     possible object is
     *     {@link Long }
     *     
     */
    public Long getFEUCHTE() {
        // May be null, and auto-unboxing to long without a check throws NullPointerException.
        return feuchte;
    }

    /**
     * Sets the value of the feuchte property.
     * 
     * @param value
     *     allowed object is
     *     {@link Long }
     *     
     */
    public void setFEUCHTE(Long value) {
        // Keep values within 0 to 4294967295 to match xs:unsignedInt, since this setter accepts
        // any Long.
        this.feuchte = value;
    }

    /**
     * Gets the value of the temp property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getTEMP() {
        // Null when TEMP was absent, so check it before unboxing to int.
        return temp;
    }

    /**
     * Sets the value of the temp property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setTEMP(Integer value) {
        this.temp = value;
    }

    /**
     * Gets the value of the agrnr1 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAGRNR1() {
        return agrnr1;
    }

    /**
     * Sets the value of the agrnr1 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAGRNR1(String value) {
        this.agrnr1 = value;
    }

    /**
     * Gets the value of the agrnr2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAGRNR2() {
        return agrnr2;
    }

    /**
     * Sets the value of the agrnr2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAGRNR2(String value) {
        this.agrnr2 = value;
    }

    /**
     * Gets the value of the agrnr3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAGRNR3() {
        return agrnr3;
    }

    /**
     * Sets the value of the agrnr3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAGRNR3(String value) {
        this.agrnr3 = value;
    }

    /**
     * Gets the value of the agrz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAGRZ() {
        return agrz;
    }

    /**
     * Sets the value of the agrz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAGRZ(String value) {
        this.agrz = value;
    }

    /**
     * Gets the value of the istgen property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getISTGEN() {
        return istgen;
    }

    /**
     * Sets the value of the istgen property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setISTGEN(String value) {
        this.istgen = value;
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
     * Gets the value of the tmenge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTMENGE() {
        return tmenge;
    }

    /**
     * Sets the value of the tmenge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTMENGE(String value) {
        this.tmenge = value;
    }

    /**
     * Gets the value of the nrbeart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNRBEART() {
        return nrbeart;
    }

    /**
     * Sets the value of the nrbeart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNRBEART(String value) {
        this.nrbeart = value;
    }

    /**
     * Gets the value of the nrbetyp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNRBETYP() {
        return nrbetyp;
    }

    /**
     * Sets the value of the nrbetyp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNRBETYP(String value) {
        this.nrbetyp = value;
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
        // Same range rule as setFEUCHTE: 0 to 4294967295.
        this.heizwert = value;
    }

    /**
     * Gets the value of the sgehalt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSGEHALT() {
        return sgehalt;
    }

    /**
     * Sets the value of the sgehalt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSGEHALT(String value) {
        this.sgehalt = value;
    }

    /**
     * Gets the value of the kgehalt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKGEHALT() {
        return kgehalt;
    }

    /**
     * Sets the value of the kgehalt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKGEHALT(String value) {
        this.kgehalt = value;
    }

    /**
     * Gets the value of the zustand property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getZUSTAND() {
        return zustand;
    }

    /**
     * Sets the value of the zustand property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setZUSTAND(String value) {
        this.zustand = value;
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
     * Gets the value of the eEmisRelation property.
     * 
     * @return
     *     possible object is
     *     {@link EEvType.EEmisRelation }
     *     
     */
    public EEvType.EEmisRelation getEEmisRelation() {
        // Returns the held wrapper, so edits to its list are reflected when this object is
        // marshalled.
        return eEmisRelation;
    }

    /**
     * Sets the value of the eEmisRelation property.
     * 
     * @param value
     *     allowed object is
     *     {@link EEvType.EEmisRelation }
     *     
     */
    public void setEEmisRelation(EEvType.EEmisRelation value) {
        // Null drops e_emis_Relation from the output. A wrapper with an empty list still writes an
        // empty e_emis_Relation element.
        this.eEmisRelation = value;
    }


    /**
     * <p>Java class for anonymous complex type.
     * 
     * 
     */
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "eEmis"
    })
    public static class EEmisRelation {

        // required = true affects only a generated schema or schema validation. Plain
        // unmarshalling accepts an e_emis_Relation with no e_emis children, and the getter then
        // returns an empty list.
        @XmlElement(name = "e_emis", required = true)
        protected List<EEmisType> eEmis;

        /**
         * Gets the value of the eEmis property.
         * 
         * <p>This accessor method returns a reference to the live list,
         * not a snapshot. Therefore any modification you make to the
         * returned list will be present inside the JAXB object.
         * This is why there is not a <CODE>set</CODE> method for the eEmis property.
         * 
         * <p>For example, to add a new item, do as follows:
         * <pre>
         *    getEEmis().add(newItem);
         * </pre>
         * 
         * 
         * <p>Objects of the following type(s) are allowed in the list
         * {@link EEmisType }
         * 
         * 
         */
        public List<EEmisType> getEEmis() {
            // Created on first access, so callers never see null. Calling the getter on its own
            // adds no e_emis element.
            if (eEmis == null) {
                eEmis = new ArrayList<EEmisType>();
            }
            return this.eEmis;
        }

    }

}
