/*
 * Holds one e_emis_Type record that JAXB fills from XML and writes back through its fields, with
 * one getter and setter pair per child element for application code. Every element is kept as a
 * String, so any numeric text is neither parsed nor checked here, and converting it is left to
 * callers. Absent elements leave their fields null, and this record has no nested lists.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access and an empty propOrder work as in the other record types: the fields, not the
 * accessors, define the XML, and children may arrive in any order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_emis_Type", propOrder = {

})
public class EEmisType {

    @XmlElement(name = "REFKATA")
    protected String refkata;
    @XmlElement(name = "STOFFNR")
    protected String stoffnr;
    @XmlElement(name = "AGGRNR")
    protected String aggrnr;
    @XmlElement(name = "KONZ")
    protected String konz;
    @XmlElement(name = "MSTROM")
    protected String mstrom;
    @XmlElement(name = "GESAMT")
    protected String gesamt;
    @XmlElement(name = "ERMARTKM")
    protected String ermartkm;
    // These field names mix lower-case letters and digits with an upper-case suffix, while the
    // accessors follow the element names, so getPM01ANT reads pm01ANT. The binding comes from the
    // annotation, not from either name.
    @XmlElement(name = "PM01ANT")
    protected String pm01ANT;
    @XmlElement(name = "PM01EA")
    protected String pm01EA;
    @XmlElement(name = "PM25ANT")
    protected String pm25ANT;
    @XmlElement(name = "PM25EA")
    protected String pm25EA;
    @XmlElement(name = "PM10ANT")
    protected String pm10ANT;
    @XmlElement(name = "PM10EA")
    protected String pm10EA;
    @XmlElement(name = "ZUSTAND")
    protected String zustand;
    @XmlElement(name = "EFAKTOR")
    protected String efaktor;
    @XmlElement(name = "ABGRAD")
    protected String abgrad;
    // GEHEIM and GEHEIMB are plain strings like the rest, and nothing in this class acts on their
    // content when reading or writing.
    @XmlElement(name = "GEHEIM")
    protected String geheim;
    @XmlElement(name = "GEHEIMB")
    protected String geheimb;
    // DATENHHT and AENDDAT close the record, as in EBrennType and EBetrstType. They are held as
    // raw text, with no format applied or checked.
    @XmlElement(name = "DATENHHT")
    protected String datenhht;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    public String getREFKATA() {
        return refkata;
    }

    public void setREFKATA(String value) {
        this.refkata = value;
    }

    public String getSTOFFNR() {
        return stoffnr;
    }

    public void setSTOFFNR(String value) {
        this.stoffnr = value;
    }

    public String getAGGRNR() {
        return aggrnr;
    }

    public void setAGGRNR(String value) {
        this.aggrnr = value;
    }

    public String getKONZ() {
        return konz;
    }

    public void setKONZ(String value) {
        this.konz = value;
    }

    public String getMSTROM() {
        return mstrom;
    }

    public void setMSTROM(String value) {
        this.mstrom = value;
    }

    public String getGESAMT() {
        return gesamt;
    }

    public void setGESAMT(String value) {
        this.gesamt = value;
    }

    public String getERMARTKM() {
        return ermartkm;
    }

    public void setERMARTKM(String value) {
        this.ermartkm = value;
    }

    public String getPM01ANT() {
        return pm01ANT;
    }

    public void setPM01ANT(String value) {
        this.pm01ANT = value;
    }

    public String getPM01EA() {
        return pm01EA;
    }

    public void setPM01EA(String value) {
        this.pm01EA = value;
    }

    public String getPM25ANT() {
        return pm25ANT;
    }

    public void setPM25ANT(String value) {
        this.pm25ANT = value;
    }

    public String getPM25EA() {
        return pm25EA;
    }

    public void setPM25EA(String value) {
        this.pm25EA = value;
    }

    public String getPM10ANT() {
        return pm10ANT;
    }

    public void setPM10ANT(String value) {
        this.pm10ANT = value;
    }

    public String getPM10EA() {
        return pm10EA;
    }

    public void setPM10EA(String value) {
        this.pm10EA = value;
    }

    public String getZUSTAND() {
        return zustand;
    }

    public void setZUSTAND(String value) {
        this.zustand = value;
    }

    public String getEFAKTOR() {
        return efaktor;
    }

    public void setEFAKTOR(String value) {
        this.efaktor = value;
    }

    public String getABGRAD() {
        return abgrad;
    }

    public void setABGRAD(String value) {
        this.abgrad = value;
    }

    public String getGEHEIM() {
        return geheim;
    }

    public void setGEHEIM(String value) {
        this.geheim = value;
    }

    public String getGEHEIMB() {
        return geheimb;
    }

    public void setGEHEIMB(String value) {
        this.geheimb = value;
    }

    public String getDATENHHT() {
        return datenhht;
    }

    public void setDATENHHT(String value) {
        this.datenhht = value;
    }

    public String getAENDDAT() {
        return aenddat;
    }

    // Like every setter here, it stores the reference as given, so setting null makes the
    // marshaller leave the AENDDAT element out.
    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

}
