package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for g_gfa3_Type complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "g_gfa3_Type", propOrder = {})
public class GGfa3Type {

    // Same binding rules as EGhsType: fields map by their @XmlElement names in any order, and null
    // fields are omitted on writing. All 53 fields are String, so numbers and years are neither
    // parsed nor range-checked here. The layout is 10 S-prefixed fields, then 3 numbered blocks of
    // 12, then 7 standalone fields (10 + 36 + 7 = 53).
    @XmlElement(name = "SJAHR")
    protected String sjahr;
    // The S-prefixed fields reuse the value names of the numbered blocks, JAHR plus six ENG and
    // three AUSW names. Unlike the blocks, they have no BEHNR or IDNR field.
    @XmlElement(name = "SENGBIO")
    protected String sengbio;
    @XmlElement(name = "SENGFEST")
    protected String sengfest;
    @XmlElement(name = "SENGFLU")
    protected String sengflu;
    @XmlElement(name = "SENGEG")
    protected String sengeg;
    @XmlElement(name = "SENGGAS")
    protected String senggas;
    @XmlElement(name = "SENGGES")
    protected String sengges;
    @XmlElement(name = "SAUSWSOX")
    protected String sauswsox;
    @XmlElement(name = "SAUSWNOX")
    protected String sauswnox;
    @XmlElement(name = "SAUSWSTB")
    protected String sauswstb;
    // Start of numbered block 1. Each block has the same 12 names in the same sequence: BEHNR,
    // IDNR, JAHR, six ENG fields and three AUSW fields. The digit is part of the XML element name,
    // so block n reads and writes only elements ending in n.
    @XmlElement(name = "BEHNR1")
    protected String behnr1;
    @XmlElement(name = "IDNR1")
    protected String idnr1;
    @XmlElement(name = "JAHR1")
    protected String jahr1;
    @XmlElement(name = "ENGBIO1")
    protected String engbio1;
    @XmlElement(name = "ENGFEST1")
    protected String engfest1;
    @XmlElement(name = "ENGFLU1")
    protected String engflu1;
    @XmlElement(name = "ENGEG1")
    protected String engeg1;
    @XmlElement(name = "ENGGAS1")
    protected String enggas1;
    @XmlElement(name = "ENGGES1")
    protected String engges1;
    @XmlElement(name = "AUSWSOX1")
    protected String auswsox1;
    @XmlElement(name = "AUSWNOX1")
    protected String auswnox1;
    @XmlElement(name = "AUSWSTB1")
    protected String auswstb1;
    // Block 2 has the same 12 names as block 1 with suffix 2. It is filled or left null
    // independently of block 1, and a gap, such as block 2 empty but block 3 set, is kept as is.
    @XmlElement(name = "BEHNR2")
    protected String behnr2;
    @XmlElement(name = "IDNR2")
    protected String idnr2;
    @XmlElement(name = "JAHR2")
    protected String jahr2;
    @XmlElement(name = "ENGBIO2")
    protected String engbio2;
    @XmlElement(name = "ENGFEST2")
    protected String engfest2;
    @XmlElement(name = "ENGFLU2")
    protected String engflu2;
    @XmlElement(name = "ENGEG2")
    protected String engeg2;
    @XmlElement(name = "ENGGAS2")
    protected String enggas2;
    @XmlElement(name = "ENGGES2")
    protected String engges2;
    @XmlElement(name = "AUSWSOX2")
    protected String auswsox2;
    @XmlElement(name = "AUSWNOX2")
    protected String auswnox2;
    @XmlElement(name = "AUSWSTB2")
    protected String auswstb2;
    // Block 3 is the last numbered block. Because the blocks are separate fields rather than a
    // list, a fourth block would need 12 new fields, new accessors and new element names.
    @XmlElement(name = "BEHNR3")
    protected String behnr3;
    @XmlElement(name = "IDNR3")
    protected String idnr3;
    @XmlElement(name = "JAHR3")
    protected String jahr3;
    @XmlElement(name = "ENGBIO3")
    protected String engbio3;
    @XmlElement(name = "ENGFEST3")
    protected String engfest3;
    @XmlElement(name = "ENGFLU3")
    protected String engflu3;
    @XmlElement(name = "ENGEG3")
    protected String engeg3;
    @XmlElement(name = "ENGGAS3")
    protected String enggas3;
    @XmlElement(name = "ENGGES3")
    protected String engges3;
    @XmlElement(name = "AUSWSOX3")
    protected String auswsox3;
    @XmlElement(name = "AUSWNOX3")
    protected String auswnox3;
    @XmlElement(name = "AUSWSTB3")
    protected String auswstb3;
    // The fields from here on belong to no block.
    @XmlElement(name = "BEMERK")
    protected String bemerk;
    @XmlElement(name = "ABGABEER")
    protected String abgabeer;
    @XmlElement(name = "ABGABELE")
    protected String abgabele;
    @XmlElement(name = "BEARB")
    protected String bearb;
    // The digit in PRUEFGF3 is part of its name, not a block number. This field is not linked to
    // numbered block 3.
    @XmlElement(name = "PRUEFGF3")
    protected String pruefgf3;
    @XmlElement(name = "BBEMERK")
    protected String bbemerk;
    // AENDDAT is text, as in the other types. It changes only through setAENDDAT; setting any
    // other field leaves it as it was.
    @XmlElement(name = "AENDDAT")
    protected String aenddat;

    /**
     * Gets the value of the sjahr property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSJAHR() {
        // Returns the text exactly as read, or null when SJAHR was absent. It is not converted to
        // a number.
        return sjahr;
    }

    /**
     * Sets the value of the sjahr property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSJAHR(String value) {
        // Null removes SJAHR from the output, while an empty string writes an empty SJAHR element.
        this.sjahr = value;
    }

    /**
     * Gets the value of the sengbio property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSENGBIO() {
        return sengbio;
    }

    /**
     * Sets the value of the sengbio property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSENGBIO(String value) {
        this.sengbio = value;
    }

    /**
     * Gets the value of the sengfest property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSENGFEST() {
        return sengfest;
    }

    /**
     * Sets the value of the sengfest property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSENGFEST(String value) {
        this.sengfest = value;
    }

    /**
     * Gets the value of the sengflu property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSENGFLU() {
        return sengflu;
    }

    /**
     * Sets the value of the sengflu property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSENGFLU(String value) {
        this.sengflu = value;
    }

    /**
     * Gets the value of the sengeg property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSENGEG() {
        return sengeg;
    }

    /**
     * Sets the value of the sengeg property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSENGEG(String value) {
        this.sengeg = value;
    }

    /**
     * Gets the value of the senggas property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSENGGAS() {
        return senggas;
    }

    /**
     * Sets the value of the senggas property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSENGGAS(String value) {
        this.senggas = value;
    }

    /**
     * Gets the value of the sengges property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSENGGES() {
        return sengges;
    }

    /**
     * Sets the value of the sengges property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSENGGES(String value) {
        this.sengges = value;
    }

    /**
     * Gets the value of the sauswsox property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSAUSWSOX() {
        return sauswsox;
    }

    /**
     * Sets the value of the sauswsox property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSAUSWSOX(String value) {
        this.sauswsox = value;
    }

    /**
     * Gets the value of the sauswnox property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSAUSWNOX() {
        return sauswnox;
    }

    /**
     * Sets the value of the sauswnox property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSAUSWNOX(String value) {
        this.sauswnox = value;
    }

    /**
     * Gets the value of the sauswstb property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getSAUSWSTB() {
        return sauswstb;
    }

    /**
     * Sets the value of the sauswstb property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setSAUSWSTB(String value) {
        this.sauswstb = value;
    }

    /**
     * Gets the value of the behnr1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBEHNR1() {
        // There is no indexed accessor for the blocks. Code that walks all three must call the
        // BEHNR1, BEHNR2 and BEHNR3 accessors by name.
        return behnr1;
    }

    /**
     * Sets the value of the behnr1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBEHNR1(String value) {
        // Setting a block 1 field leaves blocks 2 and 3 and the S-prefixed fields untouched.
        this.behnr1 = value;
    }

    /**
     * Gets the value of the idnr1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDNR1() {
        return idnr1;
    }

    /**
     * Sets the value of the idnr1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIDNR1(String value) {
        this.idnr1 = value;
    }

    /**
     * Gets the value of the jahr1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getJAHR1() {
        // JAHR1 is text, so comparing years across blocks needs the caller's own parsing and null
        // checks.
        return jahr1;
    }

    /**
     * Sets the value of the jahr1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setJAHR1(String value) {
        this.jahr1 = value;
    }

    /**
     * Gets the value of the engbio1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGBIO1() {
        return engbio1;
    }

    /**
     * Sets the value of the engbio1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGBIO1(String value) {
        this.engbio1 = value;
    }

    /**
     * Gets the value of the engfest1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGFEST1() {
        return engfest1;
    }

    /**
     * Sets the value of the engfest1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGFEST1(String value) {
        this.engfest1 = value;
    }

    /**
     * Gets the value of the engflu1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGFLU1() {
        return engflu1;
    }

    /**
     * Sets the value of the engflu1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGFLU1(String value) {
        this.engflu1 = value;
    }

    /**
     * Gets the value of the engeg1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGEG1() {
        return engeg1;
    }

    /**
     * Sets the value of the engeg1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGEG1(String value) {
        this.engeg1 = value;
    }

    /**
     * Gets the value of the enggas1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGGAS1() {
        return enggas1;
    }

    /**
     * Sets the value of the enggas1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGGAS1(String value) {
        this.enggas1 = value;
    }

    /**
     * Gets the value of the engges1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGGES1() {
        return engges1;
    }

    /**
     * Sets the value of the engges1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGGES1(String value) {
        this.engges1 = value;
    }

    /**
     * Gets the value of the auswsox1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWSOX1() {
        return auswsox1;
    }

    /**
     * Sets the value of the auswsox1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWSOX1(String value) {
        this.auswsox1 = value;
    }

    /**
     * Gets the value of the auswnox1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWNOX1() {
        return auswnox1;
    }

    /**
     * Sets the value of the auswnox1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWNOX1(String value) {
        this.auswnox1 = value;
    }

    /**
     * Gets the value of the auswstb1 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWSTB1() {
        return auswstb1;
    }

    /**
     * Sets the value of the auswstb1 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWSTB1(String value) {
        this.auswstb1 = value;
    }

    /**
     * Gets the value of the behnr2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBEHNR2() {
        // Returns block 2's value only. It does not fall back to block 1 when null.
        return behnr2;
    }

    /**
     * Sets the value of the behnr2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBEHNR2(String value) {
        this.behnr2 = value;
    }

    /**
     * Gets the value of the idnr2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDNR2() {
        return idnr2;
    }

    /**
     * Sets the value of the idnr2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIDNR2(String value) {
        this.idnr2 = value;
    }

    /**
     * Gets the value of the jahr2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getJAHR2() {
        return jahr2;
    }

    /**
     * Sets the value of the jahr2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setJAHR2(String value) {
        this.jahr2 = value;
    }

    /**
     * Gets the value of the engbio2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGBIO2() {
        return engbio2;
    }

    /**
     * Sets the value of the engbio2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGBIO2(String value) {
        this.engbio2 = value;
    }

    /**
     * Gets the value of the engfest2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGFEST2() {
        return engfest2;
    }

    /**
     * Sets the value of the engfest2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGFEST2(String value) {
        this.engfest2 = value;
    }

    /**
     * Gets the value of the engflu2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGFLU2() {
        return engflu2;
    }

    /**
     * Sets the value of the engflu2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGFLU2(String value) {
        this.engflu2 = value;
    }

    /**
     * Gets the value of the engeg2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGEG2() {
        return engeg2;
    }

    /**
     * Sets the value of the engeg2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGEG2(String value) {
        this.engeg2 = value;
    }

    /**
     * Gets the value of the enggas2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGGAS2() {
        return enggas2;
    }

    /**
     * Sets the value of the enggas2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGGAS2(String value) {
        this.enggas2 = value;
    }

    /**
     * Gets the value of the engges2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGGES2() {
        return engges2;
    }

    /**
     * Sets the value of the engges2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGGES2(String value) {
        this.engges2 = value;
    }

    /**
     * Gets the value of the auswsox2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWSOX2() {
        return auswsox2;
    }

    /**
     * Sets the value of the auswsox2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWSOX2(String value) {
        this.auswsox2 = value;
    }

    /**
     * Gets the value of the auswnox2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWNOX2() {
        return auswnox2;
    }

    /**
     * Sets the value of the auswnox2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWNOX2(String value) {
        this.auswnox2 = value;
    }

    /**
     * Gets the value of the auswstb2 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWSTB2() {
        return auswstb2;
    }

    /**
     * Sets the value of the auswstb2 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWSTB2(String value) {
        this.auswstb2 = value;
    }

    /**
     * Gets the value of the behnr3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBEHNR3() {
        // Returns block 3's value only. Null means element BEHNR3 was absent.
        return behnr3;
    }

    /**
     * Sets the value of the behnr3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBEHNR3(String value) {
        this.behnr3 = value;
    }

    /**
     * Gets the value of the idnr3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getIDNR3() {
        return idnr3;
    }

    /**
     * Sets the value of the idnr3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setIDNR3(String value) {
        this.idnr3 = value;
    }

    /**
     * Gets the value of the jahr3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getJAHR3() {
        return jahr3;
    }

    /**
     * Sets the value of the jahr3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setJAHR3(String value) {
        this.jahr3 = value;
    }

    /**
     * Gets the value of the engbio3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGBIO3() {
        return engbio3;
    }

    /**
     * Sets the value of the engbio3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGBIO3(String value) {
        this.engbio3 = value;
    }

    /**
     * Gets the value of the engfest3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGFEST3() {
        return engfest3;
    }

    /**
     * Sets the value of the engfest3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGFEST3(String value) {
        this.engfest3 = value;
    }

    /**
     * Gets the value of the engflu3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGFLU3() {
        return engflu3;
    }

    /**
     * Sets the value of the engflu3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGFLU3(String value) {
        this.engflu3 = value;
    }

    /**
     * Gets the value of the engeg3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGEG3() {
        return engeg3;
    }

    /**
     * Sets the value of the engeg3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGEG3(String value) {
        this.engeg3 = value;
    }

    /**
     * Gets the value of the enggas3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGGAS3() {
        return enggas3;
    }

    /**
     * Sets the value of the enggas3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGGAS3(String value) {
        this.enggas3 = value;
    }

    /**
     * Gets the value of the engges3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getENGGES3() {
        return engges3;
    }

    /**
     * Sets the value of the engges3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setENGGES3(String value) {
        this.engges3 = value;
    }

    /**
     * Gets the value of the auswsox3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWSOX3() {
        return auswsox3;
    }

    /**
     * Sets the value of the auswsox3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWSOX3(String value) {
        this.auswsox3 = value;
    }

    /**
     * Gets the value of the auswnox3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWNOX3() {
        return auswnox3;
    }

    /**
     * Sets the value of the auswnox3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWNOX3(String value) {
        this.auswnox3 = value;
    }

    /**
     * Gets the value of the auswstb3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAUSWSTB3() {
        return auswstb3;
    }

    /**
     * Sets the value of the auswstb3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAUSWSTB3(String value) {
        this.auswstb3 = value;
    }

    /**
     * Gets the value of the bemerk property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBEMERK() {
        // BEMERK and BBEMERK are separate elements, and setting one does not affect the other.
        return bemerk;
    }

    /**
     * Sets the value of the bemerk property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBEMERK(String value) {
        this.bemerk = value;
    }

    /**
     * Gets the value of the abgabeer property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getABGABEER() {
        return abgabeer;
    }

    /**
     * Sets the value of the abgabeer property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setABGABEER(String value) {
        this.abgabeer = value;
    }

    /**
     * Gets the value of the abgabele property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getABGABELE() {
        return abgabele;
    }

    /**
     * Sets the value of the abgabele property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setABGABELE(String value) {
        this.abgabele = value;
    }

    /**
     * Gets the value of the bearb property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBEARB() {
        return bearb;
    }

    /**
     * Sets the value of the bearb property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBEARB(String value) {
        this.bearb = value;
    }

    /**
     * Gets the value of the pruefgf3 property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getPRUEFGF3() {
        // Null when PRUEFGF3 was absent. The string is returned exactly as read.
        return pruefgf3;
    }

    /**
     * Sets the value of the pruefgf3 property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setPRUEFGF3(String value) {
        this.pruefgf3 = value;
    }

    /**
     * Gets the value of the bbemerk property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getBBEMERK() {
        return bbemerk;
    }

    /**
     * Sets the value of the bbemerk property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setBBEMERK(String value) {
        this.bbemerk = value;
    }

    /**
     * Gets the value of the aenddat property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getAENDDAT() {
        return aenddat;
    }

    /**
     * Sets the value of the aenddat property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setAENDDAT(String value) {
        // This is the only place AENDDAT changes.
        this.aenddat = value;
    }

}
