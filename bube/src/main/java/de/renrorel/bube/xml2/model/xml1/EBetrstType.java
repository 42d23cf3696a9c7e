/*
 * Holds one e_betrst_Type record as JAXB binds it. An unmarshaller fills the protected fields
 * straight from the matching child elements and a marshaller writes them back, while application
 * code reads and changes them through plain getter and setter pairs. Every scalar element is kept
 * as a String, so any numeric text passes through here unparsed and unchecked. Two optional
 * wrapper elements hold the repeated children: e_anlage_Relation carries a list of EAnlageType and
 * e_quelle_Relation a list of EQuelleType, each reached through its nested static class. A missing
 * element leaves its field null, and no call order is required.
 */
package de.renrorel.bube.xml2.model.xml1;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "e_betrst_Type", propOrder = {

})
public class EBetrstType {

    // Each field maps to the child element named in its annotation and stores the element text as
    // given. An absent element leaves the field null, so callers must expect null from every
    // getter here.
    @XmlElement(name = "REFKATBT")
    protected String refkatbt;
    @XmlElement(name = "REFKATBS")
    protected String refkatbs;
    @XmlElement(name = "LAND")
    protected String land;
    @XmlElement(name = "BEHNR")
    protected String behnr;
    @XmlElement(name = "ASTNR")
    protected String astnr;
    @XmlElement(name = "JAHR")
    protected String jahr;
    @XmlElement(name = "BNAME1")
    protected String bname1;
    @XmlElement(name = "BNAME2")
    protected String bname2;
    @XmlElement(name = "BSTRASSE")
    protected String bstrasse;
    @XmlElement(name = "BNR")
    protected String bnr;
    @XmlElement(name = "BPLZSTR")
    protected String bplzstr;
    @XmlElement(name = "BORT")
    protected String bort;
    @XmlElement(name = "BORTSTL")
    protected String bortstl;
    @XmlElement(name = "BPFACH")
    protected String bpfach;
    @XmlElement(name = "BPLZF")
    protected String bplzf;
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
    @XmlElement(name = "ORTSTL")
    protected String ortstl;
    @XmlElement(name = "PLZF")
    protected String plzf;
    @XmlElement(name = "PFACH")
    protected String pfach;
    @XmlElement(name = "NACE")
    protected String nace;
    @XmlElement(name = "EMAIL")
    protected String email;
    @XmlElement(name = "SNAME")
    protected String sname;
    @XmlElement(name = "STELEFON")
    protected String stelefon;
    @XmlElement(name = "SFAX")
    protected String sfax;
    @XmlElement(name = "SEMAIL")
    protected String semail;
    @XmlElement(name = "BEMERK")
    protected String bemerk;
    @XmlElement(name = "BEARB")
    protected String bearb;
    @XmlElement(name = "FREIGABE")
    protected String freigabe;
    @XmlElement(name = "ABGABE")
    protected String abgabe;
    @XmlElement(name = "ABGABEL")
    protected String abgabel;
    @XmlElement(name = "PRUEFL")
    protected String pruefl;
    @XmlElement(name = "PRUEFG")
    protected String pruefg;
    @XmlElement(name = "BBEMERK")
    protected String bbemerk;
    @XmlElement(name = "PRUEFDB")
    protected String pruefdb;
    @XmlElement(name = "LAENDDAT")
    protected String laenddat;
    @XmlElement(name = "DATENHHT")
    protected String datenhht;
    @XmlElement(name = "AENDDAT")
    protected String aenddat;
    // These wrapper objects for the two nested lists stay null when their element is missing. A
    // caller must therefore check getEAnlageRelation or getEQuelleRelation for null before asking
    // for the list inside.
    @XmlElement(name = "e_anlage_Relation")
    protected EBetrstType.EAnlageRelation eAnlageRelation;
    @XmlElement(name = "e_quelle_Relation")
    protected EBetrstType.EQuelleRelation eQuelleRelation;

    // The upper-case accessor names serve only Java callers. Each getter returns the stored
    // reference, and each setter replaces it without any check, so passing null leaves that
    // element out of marshalled output.
    public String getREFKATBT() {
        return refkatbt;
    }

    public void setREFKATBT(String value) {
        this.refkatbt = value;
    }

    public String getREFKATBS() {
        return refkatbs;
    }

    public void setREFKATBS(String value) {
        this.refkatbs = value;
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

    public String getJAHR() {
        return jahr;
    }

    public void setJAHR(String value) {
        this.jahr = value;
    }

    public String getBNAME1() {
        return bname1;
    }

    public void setBNAME1(String value) {
        this.bname1 = value;
    }

    public String getBNAME2() {
        return bname2;
    }

    public void setBNAME2(String value) {
        this.bname2 = value;
    }

    public String getBSTRASSE() {
        return bstrasse;
    }

    public void setBSTRASSE(String value) {
        this.bstrasse = value;
    }

    public String getBNR() {
        return bnr;
    }

    public void setBNR(String value) {
        this.bnr = value;
    }

    public String getBPLZSTR() {
        return bplzstr;
    }

    public void setBPLZSTR(String value) {
        this.bplzstr = value;
    }

    public String getBORT() {
        return bort;
    }

    public void setBORT(String value) {
        this.bort = value;
    }

    public String getBORTSTL() {
        return bortstl;
    }

    public void setBORTSTL(String value) {
        this.bortstl = value;
    }

    public String getBPFACH() {
        return bpfach;
    }

    public void setBPFACH(String value) {
        this.bpfach = value;
    }

    public String getBPLZF() {
        return bplzf;
    }

    public void setBPLZF(String value) {
        this.bplzf = value;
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

    public String getORTSTL() {
        return ortstl;
    }

    public void setORTSTL(String value) {
        this.ortstl = value;
    }

    public String getPLZF() {
        return plzf;
    }

    public void setPLZF(String value) {
        this.plzf = value;
    }

    public String getPFACH() {
        return pfach;
    }

    public void setPFACH(String value) {
        this.pfach = value;
    }

    public String getNACE() {
        return nace;
    }

    public void setNACE(String value) {
        this.nace = value;
    }

    public String getEMAIL() {
        return email;
    }

    public void setEMAIL(String value) {
        this.email = value;
    }

    public String getSNAME() {
        return sname;
    }

    public void setSNAME(String value) {
        this.sname = value;
    }

    public String getSTELEFON() {
        return stelefon;
    }

    public void setSTELEFON(String value) {
        this.stelefon = value;
    }

    public String getSFAX() {
        return sfax;
    }

    public void setSFAX(String value) {
        this.sfax = value;
    }

    public String getSEMAIL() {
        return semail;
    }

    public void setSEMAIL(String value) {
        this.semail = value;
    }

    public String getBEMERK() {
        return bemerk;
    }

    public void setBEMERK(String value) {
        this.bemerk = value;
    }

    public String getBEARB() {
        return bearb;
    }

    public void setBEARB(String value) {
        this.bearb = value;
    }

    public String getFREIGABE() {
        return freigabe;
    }

    public void setFREIGABE(String value) {
        this.freigabe = value;
    }

    public String getABGABE() {
        return abgabe;
    }

    public void setABGABE(String value) {
        this.abgabe = value;
    }

    public String getABGABEL() {
        return abgabel;
    }

    public void setABGABEL(String value) {
        this.abgabel = value;
    }

    public String getPRUEFL() {
        return pruefl;
    }

    public void setPRUEFL(String value) {
        this.pruefl = value;
    }

    public String getPRUEFG() {
        return pruefg;
    }

    public void setPRUEFG(String value) {
        this.pruefg = value;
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

    public String getLAENDDAT() {
        return laenddat;
    }

    public void setLAENDDAT(String value) {
        this.laenddat = value;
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

    // Returns the stored wrapper as is and never creates one, unlike the list getter inside it. To
    // add the first entry, a caller has to build an EAnlageRelation and set it here.
    public EBetrstType.EAnlageRelation getEAnlageRelation() {
        return eAnlageRelation;
    }

    public void setEAnlageRelation(EBetrstType.EAnlageRelation value) {
        this.eAnlageRelation = value;
    }

    public EBetrstType.EQuelleRelation getEQuelleRelation() {
        return eQuelleRelation;
    }

    public void setEQuelleRelation(EBetrstType.EQuelleRelation value) {
        this.eQuelleRelation = value;
    }

    // The empty type name marks an anonymous schema type for the e_anlage_Relation element. It
    // only wraps the repeating e_anlage children, so one wrapper element in the XML becomes one
    // instance holding the whole list.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "eAnlage"
    })
    public static class EAnlageRelation {

        // required = true shapes a generated schema, but without a schema set on the unmarshaller
        // it does not reject a wrapper with no e_anlage children. Such a wrapper leaves this field
        // null, which the lazy getter below then covers.
        @XmlElement(name = "e_anlage", required = true)
        protected List<EAnlageType> eAnlage;

        // Returns the live list, not a copy, so adding or removing entries changes what gets
        // marshalled. There is no setter, so this is the only way to fill the list.
        public List<EAnlageType> getEAnlage() {
            // Lazy creation means the getter never returns null. For example, a wrapper read from
            // an empty e_anlage_Relation element returns an empty list here, and the same list
            // object comes back on every later call.
            if (eAnlage == null) {
                eAnlage = new ArrayList<EAnlageType>();
            }
            return this.eAnlage;
        }

    }

    // Has the same shape as EAnlageRelation, wrapping the repeating e_quelle children of the
    // e_quelle_Relation element.
    @XmlAccessorType(XmlAccessType.FIELD)
    @XmlType(name = "", propOrder = {
        "eQuelle"
    })
    public static class EQuelleRelation {

        @XmlElement(name = "e_quelle", required = true)
        protected List<EQuelleType> eQuelle;

        // Creates the list on the first call and then returns that same live list, so it never
        // yields null and edits made through it go straight into this object.
        public List<EQuelleType> getEQuelle() {
            if (eQuelle == null) {
                eQuelle = new ArrayList<EQuelleType>();
            }
            return this.eQuelle;
        }

    }

}
