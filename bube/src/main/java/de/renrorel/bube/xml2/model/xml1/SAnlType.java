/*
 * Holds one s_anl_Type XML record for JAXB: String fields bound by element name, plus two optional
 * wrapper elements, s_an_Relation and s_que_Relation. These wrappers nest lists of SAnType and
 * SQueType records. On unmarshalling, JAXB fills the fields directly, creates a wrapper only when
 * its element occurs, and fills the wrapper's list with one entry per repeated child. Callers go
 * from this record to a wrapper getter, then to that wrapper's list getter. Absent elements leave
 * fields null, and no value is checked.
 */
package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty propOrder sets no required order among the children, including the two relation
 * wrappers.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "s_anl_Type", propOrder = {

})
public class SAnlType {

    @XmlElement(name = "REFKAT")
    protected String refkat;

    // ANLNR and ANLBEZ take the place that ANNR and ANBEZ have in s_an_Type. The remaining String
    // fields repeat that record's element names without a shared base class.
    @XmlElement(name = "ANLNR")
    protected String anlnr;

    @XmlElement(name = "ANLBEZ")
    protected String anlbez;

    @XmlElement(name = "NR4BV")
    protected String nr4BV;

    @XmlElement(name = "NRIVU")
    protected String nrivu;

    @XmlElement(name = "NRPRTR")
    protected String nrprtr;

    @XmlElement(name = "HPRTR")
    protected String hprtr;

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

    @XmlElement(name = "LEISTUNG")
    protected String leistung;

    @XmlElement(name = "LEISTEIN")
    protected String leistein;

    @XmlElement(name = "LEISTBEZ")
    protected String leistbez;

    @XmlElement(name = "AANLNR")
    protected String aanlnr;

    @XmlElement(name = "AEND")
    protected String aend;

    @XmlElement(name = "JAHR")
    protected String jahr;

    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    // Null when the input has no s_an_Relation element; unlike the inner list, this wrapper is
    // never created on demand.
    @XmlElement(name = "s_an_Relation")
    protected SAnRelation sAnRelation;

    @XmlElement(name = "s_que_Relation")
    protected SQueRelation sQueRelation;

    public String getREFKAT() {
        return refkat;
    }

    public void setREFKAT(String value) {
        this.refkat = value;
    }

    public String getANLNR() {
        return anlnr;
    }

    public void setANLNR(String value) {
        this.anlnr = value;
    }

    public String getANLBEZ() {
        return anlbez;
    }

    public void setANLBEZ(String value) {
        this.anlbez = value;
    }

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

    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

    // Returns the wrapper as stored, possibly null, so check it before calling getSAn. To add
    // child records to a fresh record, set a new SAnRelation first.
    public SAnRelation getSAnRelation() {
        return this.sAnRelation;
    }

    public void setSAnRelation(SAnRelation sAnRelation) {
        this.sAnRelation = sAnRelation;
    }

    public SQueRelation getSQueRelation() {
        return this.sQueRelation;
    }

    public void setSQueRelation(SQueRelation sQueRelation) {
        this.sQueRelation = sQueRelation;
    }

    // The empty type name makes this an anonymous complex type nested inside s_anl_Type, and
    // propOrder names its single list property.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

            "sAn"
    })
    public static class SAnRelation {

        @XmlElement(name = "s_an")
        protected List<SAnType> sAn;

        // Creates the list on the first call if JAXB or a caller has not yet set it, then returns
        // the live list. Adding to the returned list therefore changes this wrapper, and the
        // result is an empty list rather than null. There is no setter, so this list is the only
        // way to fill the wrapper.
        public List<SAnType> getSAn() {
            if (sAn == null) {
                sAn = new ArrayList<SAnType>();
            }
            return this.sAn;
        }

    }

    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {

            "sQue"
    })
    public static class SQueRelation {

        // Filled with one SQueType per s_que element, in document order. It stays null until the
        // getter or unmarshalling creates it.
        @XmlElement(name = "s_que")
        protected List<SQueType> sQue;

        // Same lazy creation as getSAn: an empty ArrayList on the first call, then the same
        // instance on every later call.
        public List<SQueType> getSQue() {
            if (sQue == null) {
                sQue = new ArrayList<SQueType>();
            }
            return this.sQue;
        }

    }

}
