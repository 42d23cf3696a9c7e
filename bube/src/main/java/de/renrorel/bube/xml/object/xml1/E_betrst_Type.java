/*
 * Holds one record as flat String fields plus two nested relation objects, and binds it to XML
 * through the Castor library. Callers either fill an instance through the setters or get one from
 * the static unmarshal, where Castor reads XML from a Reader and builds the object. marshal writes
 * the current state back out as XML text to a Writer or as SAX events to a ContentHandler.
 * validate and isValid run Castor's Validator over the object. The setters store values without
 * checks, so a bad value is rejected only when validation or marshalling runs.
 */
package de.renrorel.bube.xml.object.xml1;

public class E_betrst_Type implements java.io.Serializable {

    /**
     * Every scalar field is a String, so whatever the XML carries is kept as text and never parsed
     * or range-checked in this class; a field that was never set stays null.
     */
    private String _REFKATBT;
    private String _REFKATBS;
    private String _LAND;
    private String _BEHNR;
    private String _ASTNR;
    private String _JAHR;
    private String _BNAME1;
    private String _BNAME2;
    private String _BSTRASSE;
    private String _BNR;
    private String _BPLZSTR;
    private String _BORT;
    private String _BORTSTL;
    private String _BPFACH;
    private String _BPLZF;
    private String _NAME1;
    private String _NAME2;
    private String _STRASSE;
    private String _NR;
    private String _PLZSTR;
    private String _ORT;
    private String _GEMDE;
    private String _ORTSTL;
    private String _PLZF;
    private String _PFACH;
    private String _GEHEIMPD;
    private String _GEHEIMPDZ;
    private String _NACE;
    private String _EMAIL;
    private String _SNAME;
    private String _STELEFON;
    private String _SFAX;
    private String _SEMAIL;
    private String _BEMERK;
    private String _BEARB;
    private String _FREIGABE;
    private String _ABGABE;
    private String _ABGABEL;
    private String _PRUEFL;
    private String _PRUEFG;
    private String _BBEMERK;
    private String _PRUEFDB;
    private String _LAENDDAT;
    private String _DATENHHT;
    private String _AENDDAT;
    /**
     * The two relation fields hold nested objects by reference, so the nested data travels with
     * this record when it is marshalled or validated.
     */
    private de.renrorel.bube.xml.object.xml1.E_anlage_Relation _e_anlage_Relation;
    private de.renrorel.bube.xml.object.xml1.E_quelle_Relation _e_quelle_Relation;


    /**
     * Each getter returns the stored value exactly as set, or null if it was never set; no
     * defaulting or trimming happens on the way out.
     */
    public String getABGABE() {
        return this._ABGABE;
    }

    public String getABGABEL() {
        return this._ABGABEL;
    }

    public String getAENDDAT() {
        return this._AENDDAT;
    }

    public String getASTNR() {
        return this._ASTNR;
    }

    public String getBBEMERK() {
        return this._BBEMERK;
    }

    public String getBEARB() {
        return this._BEARB;
    }

    public String getBEHNR() {
        return this._BEHNR;
    }

    public String getBEMERK() {
        return this._BEMERK;
    }

    public String getBNAME1() {
        return this._BNAME1;
    }

    public String getBNAME2() {
        return this._BNAME2;
    }

    public String getBNR() {
        return this._BNR;
    }

    public String getBORT() {
        return this._BORT;
    }

    public String getBORTSTL() {
        return this._BORTSTL;
    }

    public String getBPFACH() {
        return this._BPFACH;
    }

    public String getBPLZF() {
        return this._BPLZF;
    }

    public String getBPLZSTR() {
        return this._BPLZSTR;
    }

    public String getBSTRASSE() {
        return this._BSTRASSE;
    }

    public String getDATENHHT() {
        return this._DATENHHT;
    }

    public String getEMAIL() {
        return this._EMAIL;
    }

    /**
     * Returns the held relation object itself, not a copy, so changes made through it show up in
     * this record and in its next marshal; null if none was set.
     */
    public de.renrorel.bube.xml.object.xml1.E_anlage_Relation getE_anlage_Relation() {
        return this._e_anlage_Relation;
    }

    public de.renrorel.bube.xml.object.xml1.E_quelle_Relation getE_quelle_Relation() {
        return this._e_quelle_Relation;
    }

    public String getFREIGABE() {
        return this._FREIGABE;
    }

    public String getGEHEIMPD() {
        return this._GEHEIMPD;
    }

    public String getGEHEIMPDZ() {
        return this._GEHEIMPDZ;
    }

    public String getGEMDE() {
        return this._GEMDE;
    }

    public String getJAHR() {
        return this._JAHR;
    }

    public String getLAENDDAT() {
        return this._LAENDDAT;
    }

    public String getLAND() {
        return this._LAND;
    }

    public String getNACE() {
        return this._NACE;
    }

    public String getNAME1() {
        return this._NAME1;
    }

    public String getNAME2() {
        return this._NAME2;
    }

    public String getNR() {
        return this._NR;
    }

    public String getORT() {
        return this._ORT;
    }

    public String getORTSTL() {
        return this._ORTSTL;
    }

    public String getPFACH() {
        return this._PFACH;
    }

    public String getPLZF() {
        return this._PLZF;
    }

    public String getPLZSTR() {
        return this._PLZSTR;
    }

    public String getPRUEFDB() {
        return this._PRUEFDB;
    }

    public String getPRUEFG() {
        return this._PRUEFG;
    }

    public String getPRUEFL() {
        return this._PRUEFL;
    }

    public String getREFKATBS() {
        return this._REFKATBS;
    }

    public String getREFKATBT() {
        return this._REFKATBT;
    }

    public String getSEMAIL() {
        return this._SEMAIL;
    }

    public String getSFAX() {
        return this._SFAX;
    }

    public String getSNAME() {
        return this._SNAME;
    }

    public String getSTELEFON() {
        return this._STELEFON;
    }

    public String getSTRASSE() {
        return this._STRASSE;
    }

    /**
     * Turns a failed validate into false rather than an exception; only ValidationException is
     * caught, so any other exception thrown during validation still reaches the caller.
     */
    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Passes this object to Castor's static Marshaller.marshal, which writes it as XML text into
     * the given writer; the checked exceptions from that call propagate unchanged, including
     * ValidationException.
     */
    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Same as the Writer form, but the output goes to the SAX handler as events instead of text,
     * so it can feed another XML pipeline directly; this overload also declares IOException.
     */
    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Setters store the given reference without checking it, so null or an empty string is
     * accepted here and only a later validate or marshal can reject it.
     */
    public void setABGABE(String ABGABE) {
        this._ABGABE = ABGABE;
    }

    public void setABGABEL(String ABGABEL) {
        this._ABGABEL = ABGABEL;
    }

    public void setAENDDAT(String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    public void setASTNR(String ASTNR) {
        this._ASTNR = ASTNR;
    }

    public void setBBEMERK(String BBEMERK) {
        this._BBEMERK = BBEMERK;
    }

    public void setBEARB(String BEARB) {
        this._BEARB = BEARB;
    }

    public void setBEHNR(String BEHNR) {
        this._BEHNR = BEHNR;
    }

    public void setBEMERK(String BEMERK) {
        this._BEMERK = BEMERK;
    }

    public void setBNAME1(String BNAME1) {
        this._BNAME1 = BNAME1;
    }

    public void setBNAME2(String BNAME2) {
        this._BNAME2 = BNAME2;
    }

    public void setBNR(String BNR) {
        this._BNR = BNR;
    }

    public void setBORT(String BORT) {
        this._BORT = BORT;
    }

    public void setBORTSTL(String BORTSTL) {
        this._BORTSTL = BORTSTL;
    }

    public void setBPFACH(String BPFACH) {
        this._BPFACH = BPFACH;
    }

    public void setBPLZF(String BPLZF) {
        this._BPLZF = BPLZF;
    }

    public void setBPLZSTR(String BPLZSTR) {
        this._BPLZSTR = BPLZSTR;
    }

    public void setBSTRASSE(String BSTRASSE) {
        this._BSTRASSE = BSTRASSE;
    }

    public void setDATENHHT(String DATENHHT) {
        this._DATENHHT = DATENHHT;
    }

    public void setEMAIL(String EMAIL) {
        this._EMAIL = EMAIL;
    }

    /**
     * Replaces the whole nested relation object rather than merging into it; passing null drops
     * the relation from this record.
     */
    public void setE_anlage_Relation(de.renrorel.bube.xml.object.xml1.E_anlage_Relation e_anlage_Relation) {
        this._e_anlage_Relation = e_anlage_Relation;
    }

    public void setE_quelle_Relation(de.renrorel.bube.xml.object.xml1.E_quelle_Relation e_quelle_Relation) {
        this._e_quelle_Relation = e_quelle_Relation;
    }

    public void setFREIGABE(String FREIGABE) {
        this._FREIGABE = FREIGABE;
    }

    public void setGEHEIMPD(String GEHEIMPD) {
        this._GEHEIMPD = GEHEIMPD;
    }

    public void setGEHEIMPDZ(String GEHEIMPDZ) {
        this._GEHEIMPDZ = GEHEIMPDZ;
    }

    public void setGEMDE(String GEMDE) {
        this._GEMDE = GEMDE;
    }

    public void setJAHR(String JAHR) {
        this._JAHR = JAHR;
    }

    public void setLAENDDAT(String LAENDDAT) {
        this._LAENDDAT = LAENDDAT;
    }

    public void setLAND(String LAND) {
        this._LAND = LAND;
    }

    public void setNACE(String NACE) {
        this._NACE = NACE;
    }

    public void setNAME1(String NAME1) {
        this._NAME1 = NAME1;
    }

    public void setNAME2(String NAME2) {
        this._NAME2 = NAME2;
    }

    public void setNR(String NR) {
        this._NR = NR;
    }

    public void setORT(String ORT) {
        this._ORT = ORT;
    }

    public void setORTSTL(String ORTSTL) {
        this._ORTSTL = ORTSTL;
    }

    public void setPFACH(String PFACH) {
        this._PFACH = PFACH;
    }

    public void setPLZF(String PLZF) {
        this._PLZF = PLZF;
    }

    public void setPLZSTR(String PLZSTR) {
        this._PLZSTR = PLZSTR;
    }

    public void setPRUEFDB(String PRUEFDB) {
        this._PRUEFDB = PRUEFDB;
    }

    public void setPRUEFG(String PRUEFG) {
        this._PRUEFG = PRUEFG;
    }

    public void setPRUEFL(String PRUEFL) {
        this._PRUEFL = PRUEFL;
    }

    public void setREFKATBS(String REFKATBS) {
        this._REFKATBS = REFKATBS;
    }

    public void setREFKATBT(String REFKATBT) {
        this._REFKATBT = REFKATBT;
    }

    public void setSEMAIL(String SEMAIL) {
        this._SEMAIL = SEMAIL;
    }

    public void setSFAX(String SFAX) {
        this._SFAX = SFAX;
    }

    public void setSNAME(String SNAME) {
        this._SNAME = SNAME;
    }

    public void setSTELEFON(String STELEFON) {
        this._STELEFON = STELEFON;
    }

    public void setSTRASSE(String STRASSE) {
        this._STRASSE = STRASSE;
    }

    /**
     * Static factory: Castor reads XML from the reader and builds an instance of the class it is
     * given, here E_betrst_Type itself, which is why the cast is safe to make. Malformed XML
     * raises MarshalException, and the declared ValidationException can also surface from this
     * call.
     */
    public static de.renrorel.bube.xml.object.xml1.E_betrst_Type unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.E_betrst_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_betrst_Type.class, reader);
    }

    /**
     * A new Validator is created on each call, so no state is kept between validations; the method
     * returns normally when the object passes and throws ValidationException when it does not.
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
