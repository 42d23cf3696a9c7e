/*
 * Holds one p_berech_Type record for JAXB. Each child element is bound by field to a member with
 * the same upper-case name. Most values stay raw text, but some are bound as Long, Short or
 * Integer, so JAXB parses them when unmarshalling and writes them as numbers when marshalling. The
 * getter and setter pairs only return or replace a field, and null means the element is absent.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "p_berech_Type", propOrder = {

})
public class PBerechType {

    // The String fields keep their XML content unparsed, and nothing in this class checks their
    // format. Any code that needs a number from one of them must parse it and handle failure
    // itself.
    @XmlElement(name = "MEDIUM")
    protected String medium;
    @XmlElement(name = "VERFAH")
    protected String verfah;
    @XmlElement(name = "MENGE")
    protected String menge;
    @XmlElement(name = "AGRNR1")
    protected String agrnr1;
    @XmlElement(name = "AGRNR2")
    protected String agrnr2;
    @XmlElement(name = "AGRNR")
    protected String agrnr;
    @XmlElement(name = "DICHTE")
    protected String dichte;
    @XmlElement(name = "PHASE")
    protected String phase;
    // The unsignedInt type allows 0 to 4294967295, which is above Integer's maximum of 2147483647
    // but fits in a Long. The setter does not enforce this range.
    @XmlElement(name = "HEIZWERT")
    @XmlSchemaType(name = "unsignedInt")
    protected Long heizwert;
    @XmlElement(name = "BMENGE")
    protected String bmenge;
    // This field has no schema type hint, so it is bound as a plain Long over the full signed
    // 64-bit range, not the unsigned 32-bit range used for HEIZWERT.
    @XmlElement(name = "GJ")
    protected Long gj;
    @XmlElement(name = "SGEH")
    protected String sgeh;
    @XmlElement(name = "KGEH")
    protected String kgeh;
    // Like HEIZWERT, this value uses the unsignedInt range, up to 4294967295, held in a Long.
    @XmlElement(name = "TIERZAHL")
    @XmlSchemaType(name = "unsignedInt")
    protected Long tierzahl;
    @XmlElement(name = "MASSE")
    protected String masse;
    @XmlElement(name = "VON")
    protected String von;
    @XmlElement(name = "BIS")
    protected String bis;
    @XmlElement(name = "DOC")
    protected String doc;
    // A Short can hold only -32768 to 32767, so no larger value can be stored through setDANTEIL.
    @XmlElement(name = "DANTEIL")
    protected Short danteil;
    @XmlElement(name = "CGEH")
    protected String cgeh;
    @XmlElement(name = "ABLJAHR")
    protected String abljahr;
    @XmlElement(name = "JAHR")
    protected String jahr;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;
    // The boxed Integer lets an absent BERECHNR stay null instead of defaulting to 0.
    @XmlElement(name = "BERECHNR")
    protected Integer berechnr;

    public String getMEDIUM() {
        return medium;
    }

    public void setMEDIUM(String value) {
        this.medium = value;
    }

    public String getVERFAH() {
        return verfah;
    }

    public void setVERFAH(String value) {
        this.verfah = value;
    }

    public String getMENGE() {
        return menge;
    }

    public void setMENGE(String value) {
        this.menge = value;
    }

    public String getAGRNR1() {
        return agrnr1;
    }

    public void setAGRNR1(String value) {
        this.agrnr1 = value;
    }

    public String getAGRNR2() {
        return agrnr2;
    }

    public void setAGRNR2(String value) {
        this.agrnr2 = value;
    }

    public String getAGRNR() {
        return agrnr;
    }

    public void setAGRNR(String value) {
        this.agrnr = value;
    }

    public String getDICHTE() {
        return dichte;
    }

    public void setDICHTE(String value) {
        this.dichte = value;
    }

    public String getPHASE() {
        return phase;
    }

    public void setPHASE(String value) {
        this.phase = value;
    }

    public Long getHEIZWERT() {
        return heizwert;
    }

    public void setHEIZWERT(Long value) {
        this.heizwert = value;
    }

    public String getBMENGE() {
        return bmenge;
    }

    public void setBMENGE(String value) {
        this.bmenge = value;
    }

    public Long getGJ() {
        return gj;
    }

    public void setGJ(Long value) {
        this.gj = value;
    }

    public String getSGEH() {
        return sgeh;
    }

    public void setSGEH(String value) {
        this.sgeh = value;
    }

    public String getKGEH() {
        return kgeh;
    }

    public void setKGEH(String value) {
        this.kgeh = value;
    }

    public Long getTIERZAHL() {
        return tierzahl;
    }

    public void setTIERZAHL(Long value) {
        this.tierzahl = value;
    }

    public String getMASSE() {
        return masse;
    }

    public void setMASSE(String value) {
        this.masse = value;
    }

    public String getVON() {
        return von;
    }

    public void setVON(String value) {
        this.von = value;
    }

    public String getBIS() {
        return bis;
    }

    public void setBIS(String value) {
        this.bis = value;
    }

    public String getDOC() {
        return doc;
    }

    public void setDOC(String value) {
        this.doc = value;
    }

    public Short getDANTEIL() {
        return danteil;
    }

    public void setDANTEIL(Short value) {
        this.danteil = value;
    }

    public String getCGEH() {
        return cgeh;
    }

    public void setCGEH(String value) {
        this.cgeh = value;
    }

    public String getABLJAHR() {
        return abljahr;
    }

    public void setABLJAHR(String value) {
        this.abljahr = value;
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

    // Auto-unboxing a null result into an int throws NullPointerException, so callers must check
    // for null first. The same applies to the Long and Short getters in this class.
    public Integer getBERECHNR() {
        return berechnr;
    }

    public void setBERECHNR(Integer value) {
        this.berechnr = value;
    }

}
