/*
 * Holds one s_an_Type XML record for JAXB, mapping each named child element to a String field that
 * the binding reads and writes directly. Instances are the entries of the s_an list inside an
 * s_anl record's s_an_Relation, so one SAnlType can carry several of them. There is no logic
 * beyond the get/set pairs. Absent elements stay null, and values are stored unchecked.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder imposes no order on the child elements. Field access keeps the accessors out
 * of the binding, so only the XmlElement names decide the XML shape.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "s_an_Type", propOrder = {

})
public class SAnType {

    @XmlElement(name = "REFKAT")
    protected String refkat;

    @XmlElement(name = "ANNR")
    protected String annr;

    @XmlElement(name = "ANBEZ")
    protected String anbez;

    // Element NR4BV maps to field nr4BV. The XML side depends only on the annotation, so the field
    // name can differ from the element name without effect.
    @XmlElement(name = "NR4BV")
    protected String nr4BV;

    @XmlElement(name = "NRIVU")
    protected String nrivu;

    @XmlElement(name = "NRPRTR")
    protected String nrprtr;

    @XmlElement(name = "HPRTR")
    protected String hprtr;

    // U4BV, U11BV, U13BV and U17BV are four separate strings with no constraint between them.
    @XmlElement(name = "U4BV")
    protected String u4BV;

    @XmlElement(name = "U11BV")
    protected String u11BV;

    @XmlElement(name = "U13BV")
    protected String u13BV;

    @XmlElement(name = "U17BV")
    protected String u17BV;

    @XmlElement(name = "GFAIDNR")
    protected String gfaidnr;

    @XmlElement(name = "AGFAIDNR")
    protected String agfaidnr;

    // LEISTUNG, LEISTEIN and LEISTBEZ are kept as raw text, so a value such as "1.500" is stored
    // exactly as read and not turned into a number.
    @XmlElement(name = "LEISTUNG")
    protected String leistung;

    @XmlElement(name = "LEISTEIN")
    protected String leistein;

    @XmlElement(name = "LEISTBEZ")
    protected String leistbez;

    @XmlElement(name = "AANLNR")
    protected String aanlnr;

    // AANNR exists here but not on the s_anl record, which has ANLNR and ANLBEZ where this record
    // has ANNR and ANBEZ. The two classes share no base type.
    @XmlElement(name = "AANNR")
    protected String aannr;

    @XmlElement(name = "AEND")
    protected String aend;

    @XmlElement(name = "JAHR")
    protected String jahr;

    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    public String getREFKAT() {
        return refkat;
    }

    public void setREFKAT(String value) {
        this.refkat = value;
    }

    public String getANNR() {
        return annr;
    }

    public void setANNR(String value) {
        this.annr = value;
    }

    public String getANBEZ() {
        return anbez;
    }

    public void setANBEZ(String value) {
        this.anbez = value;
    }

    // Getter names follow the element spelling, so getNR4BV returns field nr4BV.
    public String getNR4BV() {
        return nr4BV;
    }

    public void setNR4BV(String value) {
        this.nr4BV = value;
    }

    public String getNRIVU() {
        return nrivu;
    }

    public void setNRIVU(String value) {
        this.nrivu = value;
    }

    public String getNRPRTR() {
        return nrprtr;
    }

    public void setNRPRTR(String value) {
        this.nrprtr = value;
    }

    public String getHPRTR() {
        return hprtr;
    }

    public void setHPRTR(String value) {
        this.hprtr = value;
    }

    public String getU4BV() {
        return u4BV;
    }

    public void setU4BV(String value) {
        this.u4BV = value;
    }

    public String getU11BV() {
        return u11BV;
    }

    public void setU11BV(String value) {
        this.u11BV = value;
    }

    public String getU13BV() {
        return u13BV;
    }

    public void setU13BV(String value) {
        this.u13BV = value;
    }

    public String getU17BV() {
        return u17BV;
    }

    public void setU17BV(String value) {
        this.u17BV = value;
    }

    public String getGFAIDNR() {
        return gfaidnr;
    }

    public void setGFAIDNR(String value) {
        this.gfaidnr = value;
    }

    public String getAGFAIDNR() {
        return agfaidnr;
    }

    public void setAGFAIDNR(String value) {
        this.agfaidnr = value;
    }

    public String getLEISTUNG() {
        return leistung;
    }

    public void setLEISTUNG(String value) {
        this.leistung = value;
    }

    public String getLEISTEIN() {
        return leistein;
    }

    public void setLEISTEIN(String value) {
        this.leistein = value;
    }

    public String getLEISTBEZ() {
        return leistbez;
    }

    public void setLEISTBEZ(String value) {
        this.leistbez = value;
    }

    public String getAANLNR() {
        return aanlnr;
    }

    public void setAANLNR(String value) {
        this.aanlnr = value;
    }

    public String getAANNR() {
        return aannr;
    }

    public void setAANNR(String value) {
        this.aannr = value;
    }

    public String getAEND() {
        return aend;
    }

    public void setAEND(String value) {
        this.aend = value;
    }

    public String getJAHR() {
        return jahr;
    }

    public void setJAHR(String value) {
        this.jahr = value;
    }

    public String getAENDDAT() {
        return aenddat;
    }

    // Setters assign without checks, and null leaves the element out when marshalling.
    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

}
