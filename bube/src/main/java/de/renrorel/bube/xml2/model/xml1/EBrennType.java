/*
 * Holds one e_brenn_Type record that JAXB binds through its fields, accepting the children in any
 * order, with a getter and setter per element. All values except GJ are kept as unparsed Strings,
 * and absent elements stay null.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlSchemaType;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_brenn_Type", propOrder = {

})
public class EBrennType {

    @XmlElement(name = "REFKATA")
    protected String refkata;
    @XmlElement(name = "PHASE")
    protected String phase;
    @XmlElement(name = "MENGE")
    protected String menge;
    @XmlElement(name = "HEIZWERT")
    protected String heizwert;
    @XmlElement(name = "DICHTE")
    protected String dichte;
    // unsignedInt is bound to a boxed Long because its range, up to 4294967295, exceeds int. The
    // box lets an absent element stay null, so unboxing getGJ() into a long without a check throws
    // a NullPointerException.
    @XmlElement(name = "GJ")
    @XmlSchemaType(name = "unsignedInt")
    protected Long gj;
    @XmlElement(name = "SGEHALT")
    protected String sgehalt;
    @XmlElement(name = "KGEHALT")
    protected String kgehalt;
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

    public String getPHASE() {
        return phase;
    }

    public void setPHASE(String value) {
        this.phase = value;
    }

    public String getMENGE() {
        return menge;
    }

    public void setMENGE(String value) {
        this.menge = value;
    }

    public String getHEIZWERT() {
        return heizwert;
    }

    public void setHEIZWERT(String value) {
        this.heizwert = value;
    }

    public String getDICHTE() {
        return dichte;
    }

    public void setDICHTE(String value) {
        this.dichte = value;
    }

    // Neither accessor checks the value, so a negative number passed to setGJ is stored as given,
    // and only schema validation, where configured, would catch it on output.
    public Long getGJ() {
        return gj;
    }

    public void setGJ(Long value) {
        this.gj = value;
    }

    public String getSGEHALT() {
        return sgehalt;
    }

    public void setSGEHALT(String value) {
        this.sgehalt = value;
    }

    public String getKGEHALT() {
        return kgehalt;
    }

    public void setKGEHALT(String value) {
        this.kgehalt = value;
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

    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

}
