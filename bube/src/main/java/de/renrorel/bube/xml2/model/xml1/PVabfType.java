/*
 * Holds one p_vabf_Type XML record for JAXB. Each child element maps by its exact name to a String
 * field, and JAXB reads and writes that field directly because access is by field. The class has
 * no logic: callers read or fill the record through the get/set pairs. An element missing from the
 * input leaves its field null. No element is checked, converted or required here, so any text,
 * including an empty string, is stored as given.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * With field access the binding ignores the accessors. Renaming a Java field therefore leaves the
 * XML unchanged, while changing an XmlElement name changes which element is read and written. The
 * empty propOrder declares no required order for the child elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "p_vabf_Type", propOrder = {

})
public class PVabfType {

    // Every property is a plain String, so this class does no numeric or date parsing; any
    // conversion happens in the code that reads the getters.
    @XmlElement(name = "REFKAT")
    protected String refkat;

    @XmlElement(name = "ABFART")
    protected String abfart;

    @XmlElement(name = "ALAND")
    protected String aland;

    @XmlElement(name = "VERBES")
    protected String verbes;

    // MENGE is kept as the raw element text: a value such as "12,5" stays exactly that string and
    // is not turned into a number.
    @XmlElement(name = "MENGE")
    protected String menge;

    @XmlElement(name = "BESTIM")
    protected String bestim;

    @XmlElement(name = "BVCODE")
    protected String bvcode;

    @XmlElement(name = "BVMET")
    protected String bvmet;

    @XmlElement(name = "VBNAME")
    protected String vbname;

    @XmlElement(name = "VBSTAAT")
    protected String vbstaat;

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

    @XmlElement(name = "VVB")
    protected String vvb;

    @XmlElement(name = "VVBSV")
    protected String vvbsv;

    // GEHEIM, GEHEIMK, GEHEIMD and the two BGEHEIM elements are five independent strings, and
    // nothing here keeps them consistent with each other.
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

    // JAHR and AENDDAT are also plain text, so nothing in this class rejects a malformed value.
    @XmlElement(name = "JAHR")
    protected String jahr;

    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    // Getter names mirror the upper-case element names rather than the field names. Each returns
    // the field as stored, which is null when the element was absent.
    public String getREFKAT() {
        return refkat;
    }

    // Setters store the reference without checks. Passing null makes the marshaller leave the
    // element out, since these fields are not marked nillable.
    public void setREFKAT(String value) {
        this.refkat = value;
    }

    public String getABFART() {
        return abfart;
    }

    public void setABFART(String value) {
        this.abfart = value;
    }

    public String getALAND() {
        return aland;
    }

    public void setALAND(String value) {
        this.aland = value;
    }

    public String getVERBES() {
        return verbes;
    }

    public void setVERBES(String value) {
        this.verbes = value;
    }

    public String getMENGE() {
        return menge;
    }

    public void setMENGE(String value) {
        this.menge = value;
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

    public String getVBNAME() {
        return vbname;
    }

    public void setVBNAME(String value) {
        this.vbname = value;
    }

    public String getVBSTAAT() {
        return vbstaat;
    }

    public void setVBSTAAT(String value) {
        this.vbstaat = value;
    }

    public String getVBORT() {
        return vbort;
    }

    public void setVBORT(String value) {
        this.vbort = value;
    }

    public String getVBPLZ() {
        return vbplz;
    }

    public void setVBPLZ(String value) {
        this.vbplz = value;
    }

    public String getVBSTR() {
        return vbstr;
    }

    public void setVBSTR(String value) {
        this.vbstr = value;
    }

    public String getVBSTRNR() {
        return vbstrnr;
    }

    public void setVBSTRNR(String value) {
        this.vbstrnr = value;
    }

    public String getVBSSTAAT() {
        return vbsstaat;
    }

    public void setVBSSTAAT(String value) {
        this.vbsstaat = value;
    }

    public String getVBSORT() {
        return vbsort;
    }

    public void setVBSORT(String value) {
        this.vbsort = value;
    }

    public String getVBSPLZ() {
        return vbsplz;
    }

    public void setVBSPLZ(String value) {
        this.vbsplz = value;
    }

    public String getVBSSTR() {
        return vbsstr;
    }

    public void setVBSSTR(String value) {
        this.vbsstr = value;
    }

    public String getVBSSTRNR() {
        return vbsstrnr;
    }

    public void setVBSSTRNR(String value) {
        this.vbsstrnr = value;
    }

    public String getVVB() {
        return vvb;
    }

    public void setVVB(String value) {
        this.vvb = value;
    }

    public String getVVBSV() {
        return vvbsv;
    }

    public void setVVBSV(String value) {
        this.vvbsv = value;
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

    public String getBGEHEIMP() {
        return bgeheimp;
    }

    public void setBGEHEIMP(String value) {
        this.bgeheimp = value;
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

    // Any new element needs a field with its XmlElement name plus a matching get/set pair like
    // this one; the binding itself needs only the field.
    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

}
