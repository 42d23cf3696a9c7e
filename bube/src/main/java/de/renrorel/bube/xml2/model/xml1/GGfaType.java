/*
 * Holds one g_gfa_Type record for JAXB. Each XML child element is copied as text into a String
 * field that carries the element's upper-case name, and the nested g_gfa3 element becomes a
 * GGfa3Type object. Because access is by field, JAXB reads and writes the fields directly when it
 * unmarshals or marshals. Application code instead uses the getter and setter pairs, which only
 * return or replace a field with no check or conversion. Each instance keeps its own state, and
 * the methods can be called in any order.
 */
package de.renrorel.bube.xml2.model.xml1;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "g_gfa_Type", propOrder = {

})
public class GGfaType {

    // Every element here is optional. If an element is missing from the input, its field stays
    // null, and a null field is left out when the object is marshalled again. So null means the
    // element is absent, and reading then writing keeps the same set of elements.
    @XmlElement(name = "REFKAT")
    protected String refkat;
    @XmlElement(name = "LAND")
    protected String land;
    @XmlElement(name = "BEHNR")
    protected String behnr;
    @XmlElement(name = "ASTNR")
    protected String astnr;
    @XmlElement(name = "IDNR")
    protected String idnr;
    @XmlElement(name = "NAME1")
    protected String name1;
    @XmlElement(name = "NAME2")
    protected String name2;
    @XmlElement(name = "STRASSE")
    protected String strasse;
    @XmlElement(name = "NR")
    protected String nr;
    @XmlElement(name = "PLZSTR")
    protected String plzstr;
    @XmlElement(name = "ORT")
    protected String ort;
    @XmlElement(name = "GEMDE")
    protected String gemde;
    @XmlElement(name = "ANLNR")
    protected String anlnr;
    @XmlElement(name = "ANNR")
    protected String annr;
    @XmlElement(name = "ANLNAME")
    protected String anlname;
    @XmlElement(name = "TEILRAFF")
    protected String teilraff;
    @XmlElement(name = "ALTNEUAN")
    protected String altneuan;
    @XmlElement(name = "FEUERTEC")
    protected String feuertec;
    @XmlElement(name = "GUELTIGG")
    protected String gueltigg;
    @XmlElement(name = "GUELTIGD")
    protected String gueltigd;
    @XmlElement(name = "KAMINABL")
    protected String kaminabl;
    @XmlElement(name = "JAHR")
    protected String jahr;
    // Like every String field in this class, the text is stored exactly as read: it is not
    // trimmed, parsed or checked for format. Leading zeros or spaces therefore survive, and
    // malformed content is found only by the code that later uses the value.
    @XmlElement(name = "FWL")
    protected String fwl;
    @XmlElement(name = "ENGBIO")
    protected String engbio;
    @XmlElement(name = "HBBIO")
    protected String hbbio;
    @XmlElement(name = "ENGFEST")
    protected String engfest;
    @XmlElement(name = "HBFEST")
    protected String hbfest;
    @XmlElement(name = "ENGFLU")
    protected String engflu;
    @XmlElement(name = "HBFLU")
    protected String hbflu;
    @XmlElement(name = "ENGEG")
    protected String engeg;
    @XmlElement(name = "ENGGAS")
    protected String enggas;
    @XmlElement(name = "HBGAS")
    protected String hbgas;
    @XmlElement(name = "ENGGES")
    protected String engges;
    // The AUSW, ERM1 and ERM2 fields repeat for each of the SOX, NOX and STB suffixes, but this
    // class does not link them. Each field is set, read and marshalled on its own, with no
    // consistency check across a group.
    @XmlElement(name = "AUSWSOX")
    protected String auswsox;
    // The Java field name differs in case from the element name. Only the @XmlElement name decides
    // what is read and written, so renaming the field leaves the XML unchanged.
    @XmlElement(name = "ERM1SOX")
    protected String erm1SOX;
    @XmlElement(name = "ERM2SOX")
    protected String erm2SOX;
    @XmlElement(name = "AUSWNOX")
    protected String auswnox;
    @XmlElement(name = "ERM1NOX")
    protected String erm1NOX;
    @XmlElement(name = "ERM2NOX")
    protected String erm2NOX;
    @XmlElement(name = "AUSWSTB")
    protected String auswstb;
    @XmlElement(name = "ERM1STB")
    protected String erm1STB;
    @XmlElement(name = "ERM2STB")
    protected String erm2STB;
    @XmlElement(name = "EMAIL")
    protected String email;
    @XmlElement(name = "BEMERK1")
    protected String bemerk1;
    @XmlElement(name = "BEMERK2")
    protected String bemerk2;
    @XmlElement(name = "FREIGABE")
    protected String freigabe;
    @XmlElement(name = "ABGABEER")
    protected String abgabeer;
    @XmlElement(name = "ABGABELE")
    protected String abgabele;
    @XmlElement(name = "BEARB")
    protected String bearb;
    @XmlElement(name = "PRUEFGFA")
    protected String pruefgfa;
    @XmlElement(name = "BBEMERK")
    protected String bbemerk;
    @XmlElement(name = "PRUEFDB")
    protected String pruefdb;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;
    // This is the only field that is not a String, and its element name, unlike the others, is
    // lower case. Unmarshalling builds a GGfa3Type from the g_gfa3 child. If that child is absent,
    // the field stays null, so callers must check for null before going into it.
    @XmlElement(name = "g_gfa3")
    protected GGfa3Type gGfa3;

    // Each accessor pair below only reads or replaces its field. None of them trims, validates or
    // converts the value. Setters accept null, and a null value removes that element from the next
    // marshalled output.
    public String getREFKAT() {
        return refkat;
    }

    public void setREFKAT(String value) {
        this.refkat = value;
    }

    public String getLAND() {
        return land;
    }

    public void setLAND(String value) {
        this.land = value;
    }

    public String getBEHNR() {
        return behnr;
    }

    public void setBEHNR(String value) {
        this.behnr = value;
    }

    public String getASTNR() {
        return astnr;
    }

    public void setASTNR(String value) {
        this.astnr = value;
    }

    public String getIDNR() {
        return idnr;
    }

    public void setIDNR(String value) {
        this.idnr = value;
    }

    public String getNAME1() {
        return name1;
    }

    public void setNAME1(String value) {
        this.name1 = value;
    }

    public String getNAME2() {
        return name2;
    }

    public void setNAME2(String value) {
        this.name2 = value;
    }

    public String getSTRASSE() {
        return strasse;
    }

    public void setSTRASSE(String value) {
        this.strasse = value;
    }

    public String getNR() {
        return nr;
    }

    public void setNR(String value) {
        this.nr = value;
    }

    public String getPLZSTR() {
        return plzstr;
    }

    public void setPLZSTR(String value) {
        this.plzstr = value;
    }

    public String getORT() {
        return ort;
    }

    public void setORT(String value) {
        this.ort = value;
    }

    public String getGEMDE() {
        return gemde;
    }

    public void setGEMDE(String value) {
        this.gemde = value;
    }

    public String getANLNR() {
        return anlnr;
    }

    public void setANLNR(String value) {
        this.anlnr = value;
    }

    public String getANNR() {
        return annr;
    }

    public void setANNR(String value) {
        this.annr = value;
    }

    public String getANLNAME() {
        return anlname;
    }

    public void setANLNAME(String value) {
        this.anlname = value;
    }

    public String getTEILRAFF() {
        return teilraff;
    }

    public void setTEILRAFF(String value) {
        this.teilraff = value;
    }

    public String getALTNEUAN() {
        return altneuan;
    }

    public void setALTNEUAN(String value) {
        this.altneuan = value;
    }

    public String getFEUERTEC() {
        return feuertec;
    }

    public void setFEUERTEC(String value) {
        this.feuertec = value;
    }

    public String getGUELTIGG() {
        return gueltigg;
    }

    public void setGUELTIGG(String value) {
        this.gueltigg = value;
    }

    public String getGUELTIGD() {
        return gueltigd;
    }

    public void setGUELTIGD(String value) {
        this.gueltigd = value;
    }

    public String getKAMINABL() {
        return kaminabl;
    }

    public void setKAMINABL(String value) {
        this.kaminabl = value;
    }

    public String getJAHR() {
        return jahr;
    }

    public void setJAHR(String value) {
        this.jahr = value;
    }

    public String getFWL() {
        return fwl;
    }

    public void setFWL(String value) {
        this.fwl = value;
    }

    public String getENGBIO() {
        return engbio;
    }

    public void setENGBIO(String value) {
        this.engbio = value;
    }

    public String getHBBIO() {
        return hbbio;
    }

    public void setHBBIO(String value) {
        this.hbbio = value;
    }

    public String getENGFEST() {
        return engfest;
    }

    public void setENGFEST(String value) {
        this.engfest = value;
    }

    public String getHBFEST() {
        return hbfest;
    }

    public void setHBFEST(String value) {
        this.hbfest = value;
    }

    public String getENGFLU() {
        return engflu;
    }

    public void setENGFLU(String value) {
        this.engflu = value;
    }

    public String getHBFLU() {
        return hbflu;
    }

    public void setHBFLU(String value) {
        this.hbflu = value;
    }

    public String getENGEG() {
        return engeg;
    }

    public void setENGEG(String value) {
        this.engeg = value;
    }

    public String getENGGAS() {
        return enggas;
    }

    public void setENGGAS(String value) {
        this.enggas = value;
    }

    public String getHBGAS() {
        return hbgas;
    }

    public void setHBGAS(String value) {
        this.hbgas = value;
    }

    public String getENGGES() {
        return engges;
    }

    public void setENGGES(String value) {
        this.engges = value;
    }

    public String getAUSWSOX() {
        return auswsox;
    }

    public void setAUSWSOX(String value) {
        this.auswsox = value;
    }

    public String getERM1SOX() {
        return erm1SOX;
    }

    public void setERM1SOX(String value) {
        this.erm1SOX = value;
    }

    public String getERM2SOX() {
        return erm2SOX;
    }

    public void setERM2SOX(String value) {
        this.erm2SOX = value;
    }

    public String getAUSWNOX() {
        return auswnox;
    }

    public void setAUSWNOX(String value) {
        this.auswnox = value;
    }

    public String getERM1NOX() {
        return erm1NOX;
    }

    public void setERM1NOX(String value) {
        this.erm1NOX = value;
    }

    public String getERM2NOX() {
        return erm2NOX;
    }

    public void setERM2NOX(String value) {
        this.erm2NOX = value;
    }

    public String getAUSWSTB() {
        return auswstb;
    }

    public void setAUSWSTB(String value) {
        this.auswstb = value;
    }

    public String getERM1STB() {
        return erm1STB;
    }

    public void setERM1STB(String value) {
        this.erm1STB = value;
    }

    public String getERM2STB() {
        return erm2STB;
    }

    public void setERM2STB(String value) {
        this.erm2STB = value;
    }

    public String getEMAIL() {
        return email;
    }

    public void setEMAIL(String value) {
        this.email = value;
    }

    public String getBEMERK1() {
        return bemerk1;
    }

    public void setBEMERK1(String value) {
        this.bemerk1 = value;
    }

    public String getBEMERK2() {
        return bemerk2;
    }

    public void setBEMERK2(String value) {
        this.bemerk2 = value;
    }

    public String getFREIGABE() {
        return freigabe;
    }

    public void setFREIGABE(String value) {
        this.freigabe = value;
    }

    public String getABGABEER() {
        return abgabeer;
    }

    public void setABGABEER(String value) {
        this.abgabeer = value;
    }

    public String getABGABELE() {
        return abgabele;
    }

    public void setABGABELE(String value) {
        this.abgabele = value;
    }

    public String getBEARB() {
        return bearb;
    }

    public void setBEARB(String value) {
        this.bearb = value;
    }

    public String getPRUEFGFA() {
        return pruefgfa;
    }

    public void setPRUEFGFA(String value) {
        this.pruefgfa = value;
    }

    public String getBBEMERK() {
        return bbemerk;
    }

    public void setBBEMERK(String value) {
        this.bbemerk = value;
    }

    public String getPRUEFDB() {
        return pruefdb;
    }

    public void setPRUEFDB(String value) {
        this.pruefdb = value;
    }

    public String getAENDDAT() {
        return aenddat;
    }

    public void setAENDDAT(String value) {
        this.aenddat = value;
    }

    // Returns the held object itself, not a copy, so changes made through the returned reference
    // alter this record directly.
    public GGfa3Type getGGfa3() {
        return gGfa3;
    }

    // Setting null drops the whole g_gfa3 subtree the next time this object is marshalled.
    public void setGGfa3(GGfa3Type value) {
        this.gGfa3 = value;
    }

}
