package de.renrorel.bube.xml.object.xml1;

/**
 * Class G_gfa_Type.
 */
public class G_gfa_Type implements java.io.Serializable {


      //--------------------------/
     //           Fields         /
    //--------------------------/

    private java.lang.String _REFKAT;

    /**
     * The class declares no serialVersionUID, so Java derives one from the class shape. Adding,
     * removing or retyping any field changes that number, and instances serialized before the
     * change can no longer be read back. Every field starts as null, and no setter checks, trims
     * or converts its argument.
     */
    private java.lang.String _JAHR;

    private java.lang.String _LAND;

    private java.lang.String _BEHNR;

    private java.lang.String _ASTNR;

    private java.lang.String _IDNR;

    private java.lang.String _NAME1;

    private java.lang.String _NAME2;

    private java.lang.String _STRASSE;

    private java.lang.String _NR;

    private java.lang.String _PLZSTR;

    private java.lang.String _ORT;

    private java.lang.String _GEMDE;

    private java.lang.String _EMAIL;

    private java.lang.String _ANLNR;

    private java.lang.String _ANNR;

    private java.lang.String _ANLNAME;

    private java.lang.String _TEILRAFF;

    private java.lang.String _SNAME;

    private java.lang.String _STELEFON;

    private java.lang.String _SFAX;

    private java.lang.String _SEMAIL;

    private java.lang.String _BERICHT;

    private java.lang.String _FEHLANZ;

    private java.lang.String _ANLAGETYP;

    private java.lang.String _FWLINST;

    private java.lang.String _FWLGEN;

    private java.lang.String _BETAUFDAT;

    private java.lang.String _WAENDDAT;

    private java.lang.String _WAENDTXT;

    /**
     * BETRIEBSTD is a boxed Short. Null means the value is absent, and the range is -32768 to
     * 32767. A caller holding an int must cast, as in setBETRIEBSTD((short) 8000), and a value
     * such as 40000 cannot be stored at all.
     */
    private java.lang.Short _BETRIEBSTD;

    /**
     * BSTDVORJ is text, while BSTDVORJ1 to BSTDVORJ4 below are Short. Moving a value between them
     * needs an explicit conversion, and the text form gets no numeric check here.
     */
    private java.lang.String _BSTDVORJ;

    private java.lang.Short _BSTDVORJ1;

    private java.lang.Short _BSTDVORJ2;

    private java.lang.Short _BSTDVORJ3;

    private java.lang.Short _BSTDVORJ4;

    private java.lang.String _FWANT;

    private java.lang.String _FWTXT;

    private java.lang.String _VERZICHT;

    private java.lang.String _VERZBSTD;

    private java.lang.String _AUSNAHME;

    private java.lang.String _AUSWSOX;

    private java.lang.String _ERMSOX;

    private java.lang.String _AUSWNOX;

    private java.lang.String _ERMNOX;

    private java.lang.String _AUSWSTB;

    private java.lang.String _BEARB;

    private java.lang.String _ERMSTB;

    private java.lang.String _BEMERK;

    private java.lang.String _ABGABEER;

    private java.lang.String _ABGABELE;

    private java.lang.String _FREIGABE;

    private java.lang.String _AENDDAT;

    private java.lang.String _BBEMERK;

    private java.lang.String _PRUEFGFA;

    private java.lang.String _PRUEFDB;

    private java.lang.String _AENDDATB;

    private java.lang.String _AKZ;

    /**
     * The three object fields hold shared references. The getters return the stored object itself
     * and the setters keep the caller's object, so a change made through either side shows up in
     * this instance and in what it marshals.
     */
    private de.renrorel.bube.xml.object.xml1.G_gfa3 _g_gfa3;

    private de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation _ggfa_gfeuart_Relation;

    private de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation _ggfa_gbrenn_Relation;


      //----------------/
     //- Constructors -/
    //----------------/

    public G_gfa_Type() {
        // The constructor sets nothing, so a fresh instance has every field null and both relation
        // holders absent. Such an instance passes validate() only if no field is required.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'ABGABEER'.
     * 
     * @return the value of field 'ABGABEER'.
     */
    public java.lang.String getABGABEER(
    ) {
        return this._ABGABEER;
    }

    /**
     * Returns the value of field 'ABGABELE'.
     * 
     * @return the value of field 'ABGABELE'.
     */
    public java.lang.String getABGABELE(
    ) {
        return this._ABGABELE;
    }

    /**
     * Returns the value of field 'AENDDAT'.
     * 
     * @return the value of field 'AENDDAT'.
     */
    public java.lang.String getAENDDAT(
    ) {
        return this._AENDDAT;
    }

    /**
     * Returns the value of field 'AENDDATB'.
     * 
     * @return the value of field 'AENDDATB'.
     */
    public java.lang.String getAENDDATB(
    ) {
        return this._AENDDATB;
    }

    /**
     * Returns the value of field 'AKZ'.
     * 
     * @return the value of field 'AKZ'.
     */
    public java.lang.String getAKZ(
    ) {
        return this._AKZ;
    }

    /**
     * Returns the value of field 'ANLAGETYP'.
     * 
     * @return the value of field 'ANLAGETYP'.
     */
    public java.lang.String getANLAGETYP(
    ) {
        return this._ANLAGETYP;
    }

    /**
     * Returns the value of field 'ANLNAME'.
     * 
     * @return the value of field 'ANLNAME'.
     */
    public java.lang.String getANLNAME(
    ) {
        return this._ANLNAME;
    }

    /**
     * Returns the value of field 'ANLNR'.
     * 
     * @return the value of field 'ANLNR'.
     */
    public java.lang.String getANLNR(
    ) {
        return this._ANLNR;
    }

    /**
     * Returns the value of field 'ANNR'.
     * 
     * @return the value of field 'ANNR'.
     */
    public java.lang.String getANNR(
    ) {
        return this._ANNR;
    }

    /**
     * Returns the value of field 'ASTNR'.
     * 
     * @return the value of field 'ASTNR'.
     */
    public java.lang.String getASTNR(
    ) {
        return this._ASTNR;
    }

    /**
     * Returns the value of field 'AUSNAHME'.
     * 
     * @return the value of field 'AUSNAHME'.
     */
    public java.lang.String getAUSNAHME(
    ) {
        return this._AUSNAHME;
    }

    /**
     * Returns the value of field 'AUSWNOX'.
     * 
     * @return the value of field 'AUSWNOX'.
     */
    public java.lang.String getAUSWNOX(
    ) {
        return this._AUSWNOX;
    }

    /**
     * Returns the value of field 'AUSWSOX'.
     * 
     * @return the value of field 'AUSWSOX'.
     */
    public java.lang.String getAUSWSOX(
    ) {
        return this._AUSWSOX;
    }

    /**
     * Returns the value of field 'AUSWSTB'.
     * 
     * @return the value of field 'AUSWSTB'.
     */
    public java.lang.String getAUSWSTB(
    ) {
        return this._AUSWSTB;
    }

    /**
     * Returns the value of field 'BBEMERK'.
     * 
     * @return the value of field 'BBEMERK'.
     */
    public java.lang.String getBBEMERK(
    ) {
        return this._BBEMERK;
    }

    /**
     * Returns the value of field 'BEARB'.
     * 
     * @return the value of field 'BEARB'.
     */
    public java.lang.String getBEARB(
    ) {
        return this._BEARB;
    }

    /**
     * Returns the value of field 'BEHNR'.
     * 
     * @return the value of field 'BEHNR'.
     */
    public java.lang.String getBEHNR(
    ) {
        return this._BEHNR;
    }

    /**
     * Returns the value of field 'BEMERK'.
     * 
     * @return the value of field 'BEMERK'.
     */
    public java.lang.String getBEMERK(
    ) {
        return this._BEMERK;
    }

    /**
     * Returns the value of field 'BERICHT'.
     * 
     * @return the value of field 'BERICHT'.
     */
    public java.lang.String getBERICHT(
    ) {
        return this._BERICHT;
    }

    /**
     * Returns the value of field 'BETAUFDAT'.
     * 
     * @return the value of field 'BETAUFDAT'.
     */
    public java.lang.String getBETAUFDAT(
    ) {
        return this._BETAUFDAT;
    }

    /**
     * Returns the value of field 'BETRIEBSTD'.
     * 
     * @return the value of field 'BETRIEBSTD'.
     */
    public java.lang.Short getBETRIEBSTD(
    ) {
        // Returns null when the value was never set. Unboxing the result into a short without a
        // null check throws NullPointerException. The same holds for getBSTDVORJ1 to getBSTDVORJ4.
        return this._BETRIEBSTD;
    }

    /**
     * Returns the value of field 'BSTDVORJ'.
     * 
     * @return the value of field 'BSTDVORJ'.
     */
    public java.lang.String getBSTDVORJ(
    ) {
        return this._BSTDVORJ;
    }

    /**
     * Returns the value of field 'BSTDVORJ1'.
     * 
     * @return the value of field 'BSTDVORJ1'.
     */
    public java.lang.Short getBSTDVORJ1(
    ) {
        return this._BSTDVORJ1;
    }

    /**
     * Returns the value of field 'BSTDVORJ2'.
     * 
     * @return the value of field 'BSTDVORJ2'.
     */
    public java.lang.Short getBSTDVORJ2(
    ) {
        return this._BSTDVORJ2;
    }

    /**
     * Returns the value of field 'BSTDVORJ3'.
     * 
     * @return the value of field 'BSTDVORJ3'.
     */
    public java.lang.Short getBSTDVORJ3(
    ) {
        return this._BSTDVORJ3;
    }

    /**
     * Returns the value of field 'BSTDVORJ4'.
     * 
     * @return the value of field 'BSTDVORJ4'.
     */
    public java.lang.Short getBSTDVORJ4(
    ) {
        return this._BSTDVORJ4;
    }

    /**
     * Returns the value of field 'EMAIL'.
     * 
     * @return the value of field 'EMAIL'.
     */
    public java.lang.String getEMAIL(
    ) {
        return this._EMAIL;
    }

    /**
     * Returns the value of field 'ERMNOX'.
     * 
     * @return the value of field 'ERMNOX'.
     */
    public java.lang.String getERMNOX(
    ) {
        return this._ERMNOX;
    }

    /**
     * Returns the value of field 'ERMSOX'.
     * 
     * @return the value of field 'ERMSOX'.
     */
    public java.lang.String getERMSOX(
    ) {
        return this._ERMSOX;
    }

    /**
     * Returns the value of field 'ERMSTB'.
     * 
     * @return the value of field 'ERMSTB'.
     */
    public java.lang.String getERMSTB(
    ) {
        return this._ERMSTB;
    }

    /**
     * Returns the value of field 'FEHLANZ'.
     * 
     * @return the value of field 'FEHLANZ'.
     */
    public java.lang.String getFEHLANZ(
    ) {
        return this._FEHLANZ;
    }

    /**
     * Returns the value of field 'FREIGABE'.
     * 
     * @return the value of field 'FREIGABE'.
     */
    public java.lang.String getFREIGABE(
    ) {
        return this._FREIGABE;
    }

    /**
     * Returns the value of field 'FWANT'.
     * 
     * @return the value of field 'FWANT'.
     */
    public java.lang.String getFWANT(
    ) {
        return this._FWANT;
    }

    /**
     * Returns the value of field 'FWLGEN'.
     * 
     * @return the value of field 'FWLGEN'.
     */
    public java.lang.String getFWLGEN(
    ) {
        return this._FWLGEN;
    }

    /**
     * Returns the value of field 'FWLINST'.
     * 
     * @return the value of field 'FWLINST'.
     */
    public java.lang.String getFWLINST(
    ) {
        return this._FWLINST;
    }

    /**
     * Returns the value of field 'FWTXT'.
     * 
     * @return the value of field 'FWTXT'.
     */
    public java.lang.String getFWTXT(
    ) {
        return this._FWTXT;
    }

    /**
     * Returns the value of field 'GEMDE'.
     * 
     * @return the value of field 'GEMDE'.
     */
    public java.lang.String getGEMDE(
    ) {
        return this._GEMDE;
    }

    /**
     * Returns the value of field 'g_gfa3'.
     * 
     * @return the value of field 'G_gfa3'.
     */
    public de.renrorel.bube.xml.object.xml1.G_gfa3 getG_gfa3(
    ) {
        // Returns the stored G_gfa3 itself, not a copy, or null if none was set.
        return this._g_gfa3;
    }

    /**
     * Returns the value of field 'ggfa_gbrenn_Relation'.
     * 
     * @return the value of field 'ggfa_gbrenn_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation getGgfa_gbrenn_Relation(
    ) {
        // Returns the live relation holder, or null when it was never set. Adding to or removing
        // from it changes this instance directly.
        return this._ggfa_gbrenn_Relation;
    }

    /**
     * Returns the value of field 'ggfa_gfeuart_Relation'.
     * 
     * @return the value of field 'ggfa_gfeuart_Relation'.
     */
    public de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation getGgfa_gfeuart_Relation(
    ) {
        // Returns the live relation holder, or null when it was never set. Edits to its list act
        // on this instance, not on a copy.
        return this._ggfa_gfeuart_Relation;
    }

    /**
     * Returns the value of field 'IDNR'.
     * 
     * @return the value of field 'IDNR'.
     */
    public java.lang.String getIDNR(
    ) {
        return this._IDNR;
    }

    /**
     * Returns the value of field 'JAHR'.
     * 
     * @return the value of field 'JAHR'.
     */
    public java.lang.String getJAHR(
    ) {
        return this._JAHR;
    }

    /**
     * Returns the value of field 'LAND'.
     * 
     * @return the value of field 'LAND'.
     */
    public java.lang.String getLAND(
    ) {
        return this._LAND;
    }

    /**
     * Returns the value of field 'NAME1'.
     * 
     * @return the value of field 'NAME1'.
     */
    public java.lang.String getNAME1(
    ) {
        return this._NAME1;
    }

    /**
     * Returns the value of field 'NAME2'.
     * 
     * @return the value of field 'NAME2'.
     */
    public java.lang.String getNAME2(
    ) {
        return this._NAME2;
    }

    /**
     * Returns the value of field 'NR'.
     * 
     * @return the value of field 'NR'.
     */
    public java.lang.String getNR(
    ) {
        return this._NR;
    }

    /**
     * Returns the value of field 'ORT'.
     * 
     * @return the value of field 'ORT'.
     */
    public java.lang.String getORT(
    ) {
        return this._ORT;
    }

    /**
     * Returns the value of field 'PLZSTR'.
     * 
     * @return the value of field 'PLZSTR'.
     */
    public java.lang.String getPLZSTR(
    ) {
        return this._PLZSTR;
    }

    /**
     * Returns the value of field 'PRUEFDB'.
     * 
     * @return the value of field 'PRUEFDB'.
     */
    public java.lang.String getPRUEFDB(
    ) {
        return this._PRUEFDB;
    }

    /**
     * Returns the value of field 'PRUEFGFA'.
     * 
     * @return the value of field 'PRUEFGFA'.
     */
    public java.lang.String getPRUEFGFA(
    ) {
        return this._PRUEFGFA;
    }

    /**
     * Returns the value of field 'REFKAT'.
     * 
     * @return the value of field 'REFKAT'.
     */
    public java.lang.String getREFKAT(
    ) {
        return this._REFKAT;
    }

    /**
     * Returns the value of field 'SEMAIL'.
     * 
     * @return the value of field 'SEMAIL'.
     */
    public java.lang.String getSEMAIL(
    ) {
        return this._SEMAIL;
    }

    /**
     * Returns the value of field 'SFAX'.
     * 
     * @return the value of field 'SFAX'.
     */
    public java.lang.String getSFAX(
    ) {
        return this._SFAX;
    }

    /**
     * Returns the value of field 'SNAME'.
     * 
     * @return the value of field 'SNAME'.
     */
    public java.lang.String getSNAME(
    ) {
        return this._SNAME;
    }

    /**
     * Returns the value of field 'STELEFON'.
     * 
     * @return the value of field 'STELEFON'.
     */
    public java.lang.String getSTELEFON(
    ) {
        return this._STELEFON;
    }

    /**
     * Returns the value of field 'STRASSE'.
     * 
     * @return the value of field 'STRASSE'.
     */
    public java.lang.String getSTRASSE(
    ) {
        return this._STRASSE;
    }

    /**
     * Returns the value of field 'TEILRAFF'.
     * 
     * @return the value of field 'TEILRAFF'.
     */
    public java.lang.String getTEILRAFF(
    ) {
        return this._TEILRAFF;
    }

    /**
     * Returns the value of field 'VERZBSTD'.
     * 
     * @return the value of field 'VERZBSTD'.
     */
    public java.lang.String getVERZBSTD(
    ) {
        return this._VERZBSTD;
    }

    /**
     * Returns the value of field 'VERZICHT'.
     * 
     * @return the value of field 'VERZICHT'.
     */
    public java.lang.String getVERZICHT(
    ) {
        return this._VERZICHT;
    }

    /**
     * Returns the value of field 'WAENDDAT'.
     * 
     * @return the value of field 'WAENDDAT'.
     */
    public java.lang.String getWAENDDAT(
    ) {
        return this._WAENDDAT;
    }

    /**
     * Returns the value of field 'WAENDTXT'.
     * 
     * @return the value of field 'WAENDTXT'.
     */
    public java.lang.String getWAENDTXT(
    ) {
        return this._WAENDTXT;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Turns the outcome of validate() into a boolean and discards the exception and its
        // message. Call validate() directly when the reason for a failure is needed. validate() is
        // public and not final, so an override in a subclass changes what this returns.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            // Only ValidationException counts as invalid. Any runtime exception thrown by
            // validate() still propagates to the caller.
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this object as XML through Castor's static Marshaller. The ValidationException in
        // the throws clause is how a failed content check during writing reaches the caller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Does the same as the Writer form but feeds SAX events to the handler. This form also
        // lets IOException through.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Sets the value of field 'ABGABEER'.
     * 
     * @param ABGABEER the value of field 'ABGABEER'.
     */
    public void setABGABEER(
            final java.lang.String ABGABEER) {
        this._ABGABEER = ABGABEER;
    }

    /**
     * Sets the value of field 'ABGABELE'.
     * 
     * @param ABGABELE the value of field 'ABGABELE'.
     */
    public void setABGABELE(
            final java.lang.String ABGABELE) {
        this._ABGABELE = ABGABELE;
    }

    /**
     * Sets the value of field 'AENDDAT'.
     * 
     * @param AENDDAT the value of field 'AENDDAT'.
     */
    public void setAENDDAT(
            final java.lang.String AENDDAT) {
        this._AENDDAT = AENDDAT;
    }

    /**
     * Sets the value of field 'AENDDATB'.
     * 
     * @param AENDDATB the value of field 'AENDDATB'.
     */
    public void setAENDDATB(
            final java.lang.String AENDDATB) {
        this._AENDDATB = AENDDATB;
    }

    /**
     * Sets the value of field 'AKZ'.
     * 
     * @param AKZ the value of field 'AKZ'.
     */
    public void setAKZ(
            final java.lang.String AKZ) {
        this._AKZ = AKZ;
    }

    /**
     * Sets the value of field 'ANLAGETYP'.
     * 
     * @param ANLAGETYP the value of field 'ANLAGETYP'.
     */
    public void setANLAGETYP(
            final java.lang.String ANLAGETYP) {
        this._ANLAGETYP = ANLAGETYP;
    }

    /**
     * Sets the value of field 'ANLNAME'.
     * 
     * @param ANLNAME the value of field 'ANLNAME'.
     */
    public void setANLNAME(
            final java.lang.String ANLNAME) {
        this._ANLNAME = ANLNAME;
    }

    /**
     * Sets the value of field 'ANLNR'.
     * 
     * @param ANLNR the value of field 'ANLNR'.
     */
    public void setANLNR(
            final java.lang.String ANLNR) {
        this._ANLNR = ANLNR;
    }

    /**
     * Sets the value of field 'ANNR'.
     * 
     * @param ANNR the value of field 'ANNR'.
     */
    public void setANNR(
            final java.lang.String ANNR) {
        this._ANNR = ANNR;
    }

    /**
     * Sets the value of field 'ASTNR'.
     * 
     * @param ASTNR the value of field 'ASTNR'.
     */
    public void setASTNR(
            final java.lang.String ASTNR) {
        this._ASTNR = ASTNR;
    }

    /**
     * Sets the value of field 'AUSNAHME'.
     * 
     * @param AUSNAHME the value of field 'AUSNAHME'.
     */
    public void setAUSNAHME(
            final java.lang.String AUSNAHME) {
        this._AUSNAHME = AUSNAHME;
    }

    /**
     * Sets the value of field 'AUSWNOX'.
     * 
     * @param AUSWNOX the value of field 'AUSWNOX'.
     */
    public void setAUSWNOX(
            final java.lang.String AUSWNOX) {
        this._AUSWNOX = AUSWNOX;
    }

    /**
     * Sets the value of field 'AUSWSOX'.
     * 
     * @param AUSWSOX the value of field 'AUSWSOX'.
     */
    public void setAUSWSOX(
            final java.lang.String AUSWSOX) {
        this._AUSWSOX = AUSWSOX;
    }

    /**
     * Sets the value of field 'AUSWSTB'.
     * 
     * @param AUSWSTB the value of field 'AUSWSTB'.
     */
    public void setAUSWSTB(
            final java.lang.String AUSWSTB) {
        this._AUSWSTB = AUSWSTB;
    }

    /**
     * Sets the value of field 'BBEMERK'.
     * 
     * @param BBEMERK the value of field 'BBEMERK'.
     */
    public void setBBEMERK(
            final java.lang.String BBEMERK) {
        this._BBEMERK = BBEMERK;
    }

    /**
     * Sets the value of field 'BEARB'.
     * 
     * @param BEARB the value of field 'BEARB'.
     */
    public void setBEARB(
            final java.lang.String BEARB) {
        this._BEARB = BEARB;
    }

    /**
     * Sets the value of field 'BEHNR'.
     * 
     * @param BEHNR the value of field 'BEHNR'.
     */
    public void setBEHNR(
            final java.lang.String BEHNR) {
        this._BEHNR = BEHNR;
    }

    /**
     * Sets the value of field 'BEMERK'.
     * 
     * @param BEMERK the value of field 'BEMERK'.
     */
    public void setBEMERK(
            final java.lang.String BEMERK) {
        this._BEMERK = BEMERK;
    }

    /**
     * Sets the value of field 'BERICHT'.
     * 
     * @param BERICHT the value of field 'BERICHT'.
     */
    public void setBERICHT(
            final java.lang.String BERICHT) {
        this._BERICHT = BERICHT;
    }

    /**
     * Sets the value of field 'BETAUFDAT'.
     * 
     * @param BETAUFDAT the value of field 'BETAUFDAT'.
     */
    public void setBETAUFDAT(
            final java.lang.String BETAUFDAT) {
        this._BETAUFDAT = BETAUFDAT;
    }

    /**
     * Sets the value of field 'BETRIEBSTD'.
     * 
     * @param BETRIEBSTD the value of field 'BETRIEBSTD'.
     */
    public void setBETRIEBSTD(
            final java.lang.Short BETRIEBSTD) {
        // Null clears the value. An int argument does not compile here without a cast to short.
        this._BETRIEBSTD = BETRIEBSTD;
    }

    /**
     * Sets the value of field 'BSTDVORJ'.
     * 
     * @param BSTDVORJ the value of field 'BSTDVORJ'.
     */
    public void setBSTDVORJ(
            final java.lang.String BSTDVORJ) {
        // Stores the text exactly as given; nothing here checks that it reads as a number.
        this._BSTDVORJ = BSTDVORJ;
    }

    /**
     * Sets the value of field 'BSTDVORJ1'.
     * 
     * @param BSTDVORJ1 the value of field 'BSTDVORJ1'.
     */
    public void setBSTDVORJ1(
            final java.lang.Short BSTDVORJ1) {
        this._BSTDVORJ1 = BSTDVORJ1;
    }

    /**
     * Sets the value of field 'BSTDVORJ2'.
     * 
     * @param BSTDVORJ2 the value of field 'BSTDVORJ2'.
     */
    public void setBSTDVORJ2(
            final java.lang.Short BSTDVORJ2) {
        this._BSTDVORJ2 = BSTDVORJ2;
    }

    /**
     * Sets the value of field 'BSTDVORJ3'.
     * 
     * @param BSTDVORJ3 the value of field 'BSTDVORJ3'.
     */
    public void setBSTDVORJ3(
            final java.lang.Short BSTDVORJ3) {
        this._BSTDVORJ3 = BSTDVORJ3;
    }

    /**
     * Sets the value of field 'BSTDVORJ4'.
     * 
     * @param BSTDVORJ4 the value of field 'BSTDVORJ4'.
     */
    public void setBSTDVORJ4(
            final java.lang.Short BSTDVORJ4) {
        this._BSTDVORJ4 = BSTDVORJ4;
    }

    /**
     * Sets the value of field 'EMAIL'.
     * 
     * @param EMAIL the value of field 'EMAIL'.
     */
    public void setEMAIL(
            final java.lang.String EMAIL) {
        this._EMAIL = EMAIL;
    }

    /**
     * Sets the value of field 'ERMNOX'.
     * 
     * @param ERMNOX the value of field 'ERMNOX'.
     */
    public void setERMNOX(
            final java.lang.String ERMNOX) {
        this._ERMNOX = ERMNOX;
    }

    /**
     * Sets the value of field 'ERMSOX'.
     * 
     * @param ERMSOX the value of field 'ERMSOX'.
     */
    public void setERMSOX(
            final java.lang.String ERMSOX) {
        this._ERMSOX = ERMSOX;
    }

    /**
     * Sets the value of field 'ERMSTB'.
     * 
     * @param ERMSTB the value of field 'ERMSTB'.
     */
    public void setERMSTB(
            final java.lang.String ERMSTB) {
        this._ERMSTB = ERMSTB;
    }

    /**
     * Sets the value of field 'FEHLANZ'.
     * 
     * @param FEHLANZ the value of field 'FEHLANZ'.
     */
    public void setFEHLANZ(
            final java.lang.String FEHLANZ) {
        this._FEHLANZ = FEHLANZ;
    }

    /**
     * Sets the value of field 'FREIGABE'.
     * 
     * @param FREIGABE the value of field 'FREIGABE'.
     */
    public void setFREIGABE(
            final java.lang.String FREIGABE) {
        this._FREIGABE = FREIGABE;
    }

    /**
     * Sets the value of field 'FWANT'.
     * 
     * @param FWANT the value of field 'FWANT'.
     */
    public void setFWANT(
            final java.lang.String FWANT) {
        this._FWANT = FWANT;
    }

    /**
     * Sets the value of field 'FWLGEN'.
     * 
     * @param FWLGEN the value of field 'FWLGEN'.
     */
    public void setFWLGEN(
            final java.lang.String FWLGEN) {
        this._FWLGEN = FWLGEN;
    }

    /**
     * Sets the value of field 'FWLINST'.
     * 
     * @param FWLINST the value of field 'FWLINST'.
     */
    public void setFWLINST(
            final java.lang.String FWLINST) {
        this._FWLINST = FWLINST;
    }

    /**
     * Sets the value of field 'FWTXT'.
     * 
     * @param FWTXT the value of field 'FWTXT'.
     */
    public void setFWTXT(
            final java.lang.String FWTXT) {
        this._FWTXT = FWTXT;
    }

    /**
     * Sets the value of field 'GEMDE'.
     * 
     * @param GEMDE the value of field 'GEMDE'.
     */
    public void setGEMDE(
            final java.lang.String GEMDE) {
        this._GEMDE = GEMDE;
    }

    /**
     * Sets the value of field 'g_gfa3'.
     * 
     * @param g_gfa3 the value of field 'g_gfa3'.
     */
    public void setG_gfa3(
            final de.renrorel.bube.xml.object.xml1.G_gfa3 g_gfa3) {
        // Keeps the passed reference, so later changes to that object are seen here. Null removes
        // it.
        this._g_gfa3 = g_gfa3;
    }

    /**
     * Sets the value of field 'ggfa_gbrenn_Relation'.
     * 
     * @param ggfa_gbrenn_Relation the value of field
     * 'ggfa_gbrenn_Relation'.
     */
    public void setGgfa_gbrenn_Relation(
            final de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation ggfa_gbrenn_Relation) {
        // Null drops the holder altogether. That is a different object state from a holder that is
        // present but has no entries.
        this._ggfa_gbrenn_Relation = ggfa_gbrenn_Relation;
    }

    /**
     * Sets the value of field 'ggfa_gfeuart_Relation'.
     * 
     * @param ggfa_gfeuart_Relation the value of field
     * 'ggfa_gfeuart_Relation'.
     */
    public void setGgfa_gfeuart_Relation(
            final de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation ggfa_gfeuart_Relation) {
        // Null drops the holder altogether. That is not the same as a holder kept with an empty
        // list.
        this._ggfa_gfeuart_Relation = ggfa_gfeuart_Relation;
    }

    /**
     * Sets the value of field 'IDNR'.
     * 
     * @param IDNR the value of field 'IDNR'.
     */
    public void setIDNR(
            final java.lang.String IDNR) {
        this._IDNR = IDNR;
    }

    /**
     * Sets the value of field 'JAHR'.
     * 
     * @param JAHR the value of field 'JAHR'.
     */
    public void setJAHR(
            final java.lang.String JAHR) {
        this._JAHR = JAHR;
    }

    /**
     * Sets the value of field 'LAND'.
     * 
     * @param LAND the value of field 'LAND'.
     */
    public void setLAND(
            final java.lang.String LAND) {
        this._LAND = LAND;
    }

    /**
     * Sets the value of field 'NAME1'.
     * 
     * @param NAME1 the value of field 'NAME1'.
     */
    public void setNAME1(
            final java.lang.String NAME1) {
        this._NAME1 = NAME1;
    }

    /**
     * Sets the value of field 'NAME2'.
     * 
     * @param NAME2 the value of field 'NAME2'.
     */
    public void setNAME2(
            final java.lang.String NAME2) {
        this._NAME2 = NAME2;
    }

    /**
     * Sets the value of field 'NR'.
     * 
     * @param NR the value of field 'NR'.
     */
    public void setNR(
            final java.lang.String NR) {
        this._NR = NR;
    }

    /**
     * Sets the value of field 'ORT'.
     * 
     * @param ORT the value of field 'ORT'.
     */
    public void setORT(
            final java.lang.String ORT) {
        this._ORT = ORT;
    }

    /**
     * Sets the value of field 'PLZSTR'.
     * 
     * @param PLZSTR the value of field 'PLZSTR'.
     */
    public void setPLZSTR(
            final java.lang.String PLZSTR) {
        this._PLZSTR = PLZSTR;
    }

    /**
     * Sets the value of field 'PRUEFDB'.
     * 
     * @param PRUEFDB the value of field 'PRUEFDB'.
     */
    public void setPRUEFDB(
            final java.lang.String PRUEFDB) {
        this._PRUEFDB = PRUEFDB;
    }

    /**
     * Sets the value of field 'PRUEFGFA'.
     * 
     * @param PRUEFGFA the value of field 'PRUEFGFA'.
     */
    public void setPRUEFGFA(
            final java.lang.String PRUEFGFA) {
        this._PRUEFGFA = PRUEFGFA;
    }

    /**
     * Sets the value of field 'REFKAT'.
     * 
     * @param REFKAT the value of field 'REFKAT'.
     */
    public void setREFKAT(
            final java.lang.String REFKAT) {
        this._REFKAT = REFKAT;
    }

    /**
     * Sets the value of field 'SEMAIL'.
     * 
     * @param SEMAIL the value of field 'SEMAIL'.
     */
    public void setSEMAIL(
            final java.lang.String SEMAIL) {
        this._SEMAIL = SEMAIL;
    }

    /**
     * Sets the value of field 'SFAX'.
     * 
     * @param SFAX the value of field 'SFAX'.
     */
    public void setSFAX(
            final java.lang.String SFAX) {
        this._SFAX = SFAX;
    }

    /**
     * Sets the value of field 'SNAME'.
     * 
     * @param SNAME the value of field 'SNAME'.
     */
    public void setSNAME(
            final java.lang.String SNAME) {
        this._SNAME = SNAME;
    }

    /**
     * Sets the value of field 'STELEFON'.
     * 
     * @param STELEFON the value of field 'STELEFON'.
     */
    public void setSTELEFON(
            final java.lang.String STELEFON) {
        this._STELEFON = STELEFON;
    }

    /**
     * Sets the value of field 'STRASSE'.
     * 
     * @param STRASSE the value of field 'STRASSE'.
     */
    public void setSTRASSE(
            final java.lang.String STRASSE) {
        this._STRASSE = STRASSE;
    }

    /**
     * Sets the value of field 'TEILRAFF'.
     * 
     * @param TEILRAFF the value of field 'TEILRAFF'.
     */
    public void setTEILRAFF(
            final java.lang.String TEILRAFF) {
        this._TEILRAFF = TEILRAFF;
    }

    /**
     * Sets the value of field 'VERZBSTD'.
     * 
     * @param VERZBSTD the value of field 'VERZBSTD'.
     */
    public void setVERZBSTD(
            final java.lang.String VERZBSTD) {
        this._VERZBSTD = VERZBSTD;
    }

    /**
     * Sets the value of field 'VERZICHT'.
     * 
     * @param VERZICHT the value of field 'VERZICHT'.
     */
    public void setVERZICHT(
            final java.lang.String VERZICHT) {
        this._VERZICHT = VERZICHT;
    }

    /**
     * Sets the value of field 'WAENDDAT'.
     * 
     * @param WAENDDAT the value of field 'WAENDDAT'.
     */
    public void setWAENDDAT(
            final java.lang.String WAENDDAT) {
        this._WAENDDAT = WAENDDAT;
    }

    /**
     * Sets the value of field 'WAENDTXT'.
     * 
     * @param WAENDTXT the value of field 'WAENDTXT'.
     */
    public void setWAENDTXT(
            final java.lang.String WAENDTXT) {
        this._WAENDTXT = WAENDTXT;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml1.G_gfa_Type
     */
    public static de.renrorel.bube.xml.object.xml1.G_gfa_Type unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new instance from the reader and casts it to this class. The class literal
        // decides which type is created, so it must stay in step with the declared return type or
        // the cast fails.
        return (de.renrorel.bube.xml.object.xml1.G_gfa_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.G_gfa_Type.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if object is
     * not valid.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no validation state is carried between calls
        // or between instances.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
