/*
 * Holds one p_vabw_Type XML record for JAXB, binding each named child element to a String field
 * that the binding accesses directly. It repeats several element names of the p_vabf record, such
 * as REFKAT, BESTIM, BVCODE and the GEHEIM fields. It is still its own class with no shared base,
 * so a change to one class does not carry over to the other. Missing elements leave fields null,
 * and no value is checked or converted.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access keeps the accessors out of the binding, and the empty propOrder sets no required
 * child order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "p_vabw_Type", propOrder = {

})
public class PVabwType {

    @XmlElement(name = "REFKAT")
    protected String refkat;

    @XmlElement(name = "STOFFNR")
    protected String stoffnr;

    // JFRACHT and BAMENGE are stored as raw text, not numbers, so any parsing happens in the
    // caller.
    @XmlElement(name = "JFRACHT")
    protected String jfracht;

    @XmlElement(name = "BAMENGE")
    protected String bamenge;

    @XmlElement(name = "BESTIM")
    protected String bestim;

    @XmlElement(name = "BVCODE")
    protected String bvcode;

    @XmlElement(name = "BVMET")
    protected String bvmet;

    @XmlElement(name = "MESSVERF")
    protected String messverf;

    @XmlElement(name = "GEHEIM")
    protected String geheim;

    @XmlElement(name = "GEHEIMK")
    protected String geheimk;

    @XmlElement(name = "GEHEIMD")
    protected String geheimd;

    // Unlike the p_vabf record, this one has BGEHEIMB but no BGEHEIMP element.
    @XmlElement(name = "BGEHEIMB")
    protected String bgeheimb;

    @XmlElement(name = "JAHR")
    protected String jahr;

    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    // Getters return the stored field, which is null for an absent element.
    public String getREFKAT() {
        return refkat;
    }

    public void setREFKAT(String value) {
        this.refkat = value;
    }

    public String getSTOFFNR() {
        return stoffnr;
    }

    public void setSTOFFNR(String value) {
        this.stoffnr = value;
    }

    public String getJFRACHT() {
        return jfracht;
    }

    public void setJFRACHT(String value) {
        this.jfracht = value;
    }

    public String getBAMENGE() {
        return bamenge;
    }

    public void setBAMENGE(String value) {
        this.bamenge = value;
    }

    public String getBESTIM() {
        return bestim;
    }

    public void setBESTIM(String value) {
        this.bestim = value;
    }

    public String getBVCODE() {
        return bvcode;
    }

    public void setBVCODE(String value) {
        this.bvcode = value;
    }

    public String getBVMET() {
        return bvmet;
    }

    public void setBVMET(String value) {
        this.bvmet = value;
    }

    public String getMESSVERF() {
        return messverf;
    }

    public void setMESSVERF(String value) {
        this.messverf = value;
    }

    public String getGEHEIM() {
        return geheim;
    }

    public void setGEHEIM(String value) {
        this.geheim = value;
    }

    public String getGEHEIMK() {
        return geheimk;
    }

    public void setGEHEIMK(String value) {
        this.geheimk = value;
    }

    public String getGEHEIMD() {
        return geheimd;
    }

    public void setGEHEIMD(String value) {
        this.geheimd = value;
    }

    public String getBGEHEIMB() {
        return bgeheimb;
    }

    public void setBGEHEIMB(String value) {
        this.bgeheimb = value;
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

    // Setters assign without checks, and a null value makes marshalling omit the element.
    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

}
