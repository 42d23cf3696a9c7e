package de.renrorel.bube.xml.object.xml1;

/**
 * Class P_betrieb_Type.
 */
public class P_betrieb_Type implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.String _REFKATBT;

    /**
     * The class declares no serialVersionUID, so Java serialization computes one from the class
     * shape. Adding, removing, renaming or retyping any field, or any non-private method, makes
     * previously serialized instances fail to deserialize with InvalidClassException.
     */
    private java.lang.String _REFKATBS;

    private java.lang.String _KENNNR;

    private java.lang.String _LAND;

    private java.lang.String _BEHNR;

    private java.lang.String _ASTNR;

    private java.lang.String _EINLEITNR;

    private java.lang.String _ERZEUGNR;

    private java.lang.String _BNAME1;

    private java.lang.String _BNAME2;

    private java.lang.String _NAME1;

    private java.lang.String _NAME2;

    private java.lang.String _BETNAME;

    private java.lang.String _EIGNAME;

    private java.lang.String _STRASSE;

    private java.lang.String _NR;

    private java.lang.String _PLZSTR;

    private java.lang.String _ORT;

    private java.lang.String _GEMDE;

    /**
     * RECHTSW and HOCHW use Integer rather than int, so an unset value stays null. Code that
     * unboxes either into an int must check for null first, or it throws NullPointerException.
     */
    private java.lang.Integer _RECHTSW;

    private java.lang.Integer _HOCHW;

    private java.lang.String _GREFSYS;

    private java.lang.String _FLEZGEB;

    private java.lang.String _NACE;

    private java.lang.String _PRODVOL;

    private java.lang.String _VPRODVOL;

    /**
     * ANLZAHL is a Short, so only -32768..32767 can be held. A cast from a larger int wraps
     * silently: (short) 40000 gives -25536.
     */
    private java.lang.Short _ANLZAHL;

    /**
     * VANLZAHL is a separate String. Setting it does not change ANLZAHL, and setting ANLZAHL does
     * not change it.
     */
    private java.lang.String _VANLZAHL;

    private java.lang.String _BETRIEBH;

    private java.lang.String _VBETRIEBH;

    /**
     * BESZAHL has the same Short range and null rules as ANLZAHL.
     */
    private java.lang.Short _BESZAHL;

    private java.lang.String _VBESZAHL;

    private java.lang.String _EMAIL;

    private java.lang.String _SNAME;

    private java.lang.String _STELEFON;

    private java.lang.String _SEMAIL;

    private java.lang.String _PRTRINFO;

    private java.lang.String _BEMERK;

    private java.lang.String _GEHEIMK;

    private java.lang.String _GEHEIMPD;

    private java.lang.String _GEHEIMGE;

    private java.lang.String _GEHEIMBG;

    private java.lang.String _GEHEIMD;

    private java.lang.String _FREISL;

    private java.lang.String _FREISB;

    private java.lang.String _FREISW;

    private java.lang.String _VERBW;

    private java.lang.String _VERBAG;

    private java.lang.String _VERBANG;

    private java.lang.String _FREIGABE;

    private java.lang.String _ABGABEER;

    private java.lang.String _ABGABELE;

    private java.lang.String _BEARB;

    private java.lang.String _PRUEFG;

    private java.lang.String _BGEHEIM;

    private java.lang.String _BGEHEIMB;

    private java.lang.String _BBEMERK;

    private java.lang.String _PRUEFL;

    private java.lang.String _PRUEFB;

    private java.lang.String _PRUEFW;

    private java.lang.String _PRUEFA;

    private java.lang.String _PRUEFDB;

    private java.lang.String _LAENDDAT;

    /**
     * JAHR, AENDDAT and LAENDDAT are plain Strings. Nothing in this class parses them or checks
     * their format, so any text set here is stored and returned as is.
     */
    private java.lang.String _JAHR;

    private java.lang.String _AENDDAT;

    /**
     * The four relation holders start null, and this class never creates them. On a fresh
     * instance, getP_freis_Relation().getP_freisCount() throws NullPointerException, so check for
     * null before reading a list.
     */
    private P_taet_Relation _p_taet_Relation;

    private P_freis_Relation _p_freis_Relation;

    private P_vabw_Relation _p_vabw_Relation;

    private P_vabf_Relation _p_vabf_Relation;


      //----------------/
     //- Constructors -/
    //----------------/

    public P_betrieb_Type() {
        // Leaves every field null and fills in no defaults. An instance built here holds no values
        // until the setters or unmarshal supply them.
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
     * Returns the value of field 'ANLZAHL'.
     * 
     * @return the value of field 'ANLZAHL'.
     */
    public java.lang.Short getANLZAHL(
    ) {
        // Returns null when ANLZAHL was never set. Unboxing that result to short throws
        // NullPointerException.
        return this._ANLZAHL;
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
     * Returns the value of field 'BESZAHL'.
     * 
     * @return the value of field 'BESZAHL'.
     */
    public java.lang.Short getBESZAHL(
    ) {
        return this._BESZAHL;
    }

    /**
     * Returns the value of field 'BETNAME'.
     * 
     * @return the value of field 'BETNAME'.
     */
    public java.lang.String getBETNAME(
    ) {
        return this._BETNAME;
    }

    /**
     * Returns the value of field 'BETRIEBH'.
     * 
     * @return the value of field 'BETRIEBH'.
     */
    public java.lang.String getBETRIEBH(
    ) {
        return this._BETRIEBH;
    }

    /**
     * Returns the value of field 'BGEHEIM'.
     * 
     * @return the value of field 'BGEHEIM'.
     */
    public java.lang.String getBGEHEIM(
    ) {
        return this._BGEHEIM;
    }

    /**
     * Returns the value of field 'BGEHEIMB'.
     * 
     * @return the value of field 'BGEHEIMB'.
     */
    public java.lang.String getBGEHEIMB(
    ) {
        return this._BGEHEIMB;
    }

    /**
     * Returns the value of field 'BNAME1'.
     * 
     * @return the value of field 'BNAME1'.
     */
    public java.lang.String getBNAME1(
    ) {
        return this._BNAME1;
    }

    /**
     * Returns the value of field 'BNAME2'.
     * 
     * @return the value of field 'BNAME2'.
     */
    public java.lang.String getBNAME2(
    ) {
        return this._BNAME2;
    }

    /**
     * Returns the value of field 'EIGNAME'.
     * 
     * @return the value of field 'EIGNAME'.
     */
    public java.lang.String getEIGNAME(
    ) {
        return this._EIGNAME;
    }

    /**
     * Returns the value of field 'EINLEITNR'.
     * 
     * @return the value of field 'EINLEITNR'.
     */
    public java.lang.String getEINLEITNR(
    ) {
        return this._EINLEITNR;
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
     * Returns the value of field 'ERZEUGNR'.
     * 
     * @return the value of field 'ERZEUGNR'.
     */
    public java.lang.String getERZEUGNR(
    ) {
        return this._ERZEUGNR;
    }

    /**
     * Returns the value of field 'FLEZGEB'.
     * 
     * @return the value of field 'FLEZGEB'.
     */
    public java.lang.String getFLEZGEB(
    ) {
        return this._FLEZGEB;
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
     * Returns the value of field 'FREISB'.
     * 
     * @return the value of field 'FREISB'.
     */
    public java.lang.String getFREISB(
    ) {
        return this._FREISB;
    }

    /**
     * Returns the value of field 'FREISL'.
     * 
     * @return the value of field 'FREISL'.
     */
    public java.lang.String getFREISL(
    ) {
        return this._FREISL;
    }

    /**
     * Returns the value of field 'FREISW'.
     * 
     * @return the value of field 'FREISW'.
     */
    public java.lang.String getFREISW(
    ) {
        return this._FREISW;
    }

    /**
     * Returns the value of field 'GEHEIMBG'.
     * 
     * @return the value of field 'GEHEIMBG'.
     */
    public java.lang.String getGEHEIMBG(
    ) {
        return this._GEHEIMBG;
    }

    /**
     * Returns the value of field 'GEHEIMD'.
     * 
     * @return the value of field 'GEHEIMD'.
     */
    public java.lang.String getGEHEIMD(
    ) {
        return this._GEHEIMD;
    }

    /**
     * Returns the value of field 'GEHEIMGE'.
     * 
     * @return the value of field 'GEHEIMGE'.
     */
    public java.lang.String getGEHEIMGE(
    ) {
        return this._GEHEIMGE;
    }

    /**
     * Returns the value of field 'GEHEIMK'.
     * 
     * @return the value of field 'GEHEIMK'.
     */
    public java.lang.String getGEHEIMK(
    ) {
        return this._GEHEIMK;
    }

    /**
     * Returns the value of field 'GEHEIMPD'.
     * 
     * @return the value of field 'GEHEIMPD'.
     */
    public java.lang.String getGEHEIMPD(
    ) {
        return this._GEHEIMPD;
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
     * Returns the value of field 'GREFSYS'.
     * 
     * @return the value of field 'GREFSYS'.
     */
    public java.lang.String getGREFSYS(
    ) {
        return this._GREFSYS;
    }

    /**
     * Returns the value of field 'HOCHW'.
     * 
     * @return the value of field 'HOCHW'.
     */
    public java.lang.Integer getHOCHW(
    ) {
        // Returns null when HOCHW was never set. Check for null before unboxing it.
        return this._HOCHW;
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
     * Returns the value of field 'KENNNR'.
     * 
     * @return the value of field 'KENNNR'.
     */
    public java.lang.String getKENNNR(
    ) {
        return this._KENNNR;
    }

    /**
     * Returns the value of field 'LAENDDAT'.
     * 
     * @return the value of field 'LAENDDAT'.
     */
    public java.lang.String getLAENDDAT(
    ) {
        return this._LAENDDAT;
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
     * Returns the value of field 'NACE'.
     * 
     * @return the value of field 'NACE'.
     */
    public java.lang.String getNACE(
    ) {
        return this._NACE;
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
     * Returns the value of field 'PRODVOL'.
     * 
     * @return the value of field 'PRODVOL'.
     */
    public java.lang.String getPRODVOL(
    ) {
        return this._PRODVOL;
    }

    /**
     * Returns the value of field 'PRTRINFO'.
     * 
     * @return the value of field 'PRTRINFO'.
     */
    public java.lang.String getPRTRINFO(
    ) {
        return this._PRTRINFO;
    }

    /**
     * Returns the value of field 'PRUEFA'.
     * 
     * @return the value of field 'PRUEFA'.
     */
    public java.lang.String getPRUEFA(
    ) {
        return this._PRUEFA;
    }

    /**
     * Returns the value of field 'PRUEFB'.
     * 
     * @return the value of field 'PRUEFB'.
     */
    public java.lang.String getPRUEFB(
    ) {
        return this._PRUEFB;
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
     * Returns the value of field 'PRUEFG'.
     * 
     * @return the value of field 'PRUEFG'.
     */
    public java.lang.String getPRUEFG(
    ) {
        return this._PRUEFG;
    }

    /**
     * Returns the value of field 'PRUEFL'.
     * 
     * @return the value of field 'PRUEFL'.
     */
    public java.lang.String getPRUEFL(
    ) {
        return this._PRUEFL;
    }

    /**
     * Returns the value of field 'PRUEFW'.
     * 
     * @return the value of field 'PRUEFW'.
     */
    public java.lang.String getPRUEFW(
    ) {
        return this._PRUEFW;
    }

    /**
     * Returns the value of field 'p_freis_Relation'.
     * 
     * @return the value of field 'P_freis_Relation'.
     */
    public P_freis_Relation getP_freis_Relation(
    ) {
        // Returns the stored holder itself, not a copy. Adding to or removing from it changes this
        // object's content directly.
        return this._p_freis_Relation;
    }

    /**
     * Returns the value of field 'p_taet_Relation'.
     * 
     * @return the value of field 'P_taet_Relation'.
     */
    public P_taet_Relation getP_taet_Relation(
    ) {
        return this._p_taet_Relation;
    }

    /**
     * Returns the value of field 'p_vabf_Relation'.
     * 
     * @return the value of field 'P_vabf_Relation'.
     */
    public P_vabf_Relation getP_vabf_Relation(
    ) {
        return this._p_vabf_Relation;
    }

    /**
     * Returns the value of field 'p_vabw_Relation'.
     * 
     * @return the value of field 'P_vabw_Relation'.
     */
    public P_vabw_Relation getP_vabw_Relation(
    ) {
        return this._p_vabw_Relation;
    }

    /**
     * Returns the value of field 'RECHTSW'.
     * 
     * @return the value of field 'RECHTSW'.
     */
    public java.lang.Integer getRECHTSW(
    ) {
        // RECHTSW may be null while HOCHW is set, or the reverse. Nothing here keeps the pair both
        // set or both unset.
        return this._RECHTSW;
    }

    /**
     * Returns the value of field 'REFKATBS'.
     * 
     * @return the value of field 'REFKATBS'.
     */
    public java.lang.String getREFKATBS(
    ) {
        return this._REFKATBS;
    }

    /**
     * Returns the value of field 'REFKATBT'.
     * 
     * @return the value of field 'REFKATBT'.
     */
    public java.lang.String getREFKATBT(
    ) {
        return this._REFKATBT;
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
     * Returns the value of field 'VANLZAHL'.
     * 
     * @return the value of field 'VANLZAHL'.
     */
    public java.lang.String getVANLZAHL(
    ) {
        return this._VANLZAHL;
    }

    /**
     * Returns the value of field 'VBESZAHL'.
     * 
     * @return the value of field 'VBESZAHL'.
     */
    public java.lang.String getVBESZAHL(
    ) {
        return this._VBESZAHL;
    }

    /**
     * Returns the value of field 'VBETRIEBH'.
     * 
     * @return the value of field 'VBETRIEBH'.
     */
    public java.lang.String getVBETRIEBH(
    ) {
        return this._VBETRIEBH;
    }

    /**
     * Returns the value of field 'VERBAG'.
     * 
     * @return the value of field 'VERBAG'.
     */
    public java.lang.String getVERBAG(
    ) {
        return this._VERBAG;
    }

    /**
     * Returns the value of field 'VERBANG'.
     * 
     * @return the value of field 'VERBANG'.
     */
    public java.lang.String getVERBANG(
    ) {
        return this._VERBANG;
    }

    /**
     * Returns the value of field 'VERBW'.
     * 
     * @return the value of field 'VERBW'.
     */
    public java.lang.String getVERBW(
    ) {
        return this._VERBW;
    }

    /**
     * Returns the value of field 'VPRODVOL'.
     * 
     * @return the value of field 'VPRODVOL'.
     */
    public java.lang.String getVPRODVOL(
    ) {
        return this._VPRODVOL;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false. Any other exception thrown while
            // validating still reaches the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Marshaller.marshal chooses the mapping from the runtime class of this. A subclass
        // instance is therefore written with the subclass's mapping.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Emits SAX events to handler rather than characters, so no text encoding is chosen here.
        // It is otherwise the same as the Writer form.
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
     * Sets the value of field 'ANLZAHL'.
     * 
     * @param ANLZAHL the value of field 'ANLZAHL'.
     */
    public void setANLZAHL(
            final java.lang.Short ANLZAHL) {
        // Passing null clears the value. No range or sign check is made here, so a negative count
        // is stored as given.
        this._ANLZAHL = ANLZAHL;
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
     * Sets the value of field 'BESZAHL'.
     * 
     * @param BESZAHL the value of field 'BESZAHL'.
     */
    public void setBESZAHL(
            final java.lang.Short BESZAHL) {
        this._BESZAHL = BESZAHL;
    }

    /**
     * Sets the value of field 'BETNAME'.
     * 
     * @param BETNAME the value of field 'BETNAME'.
     */
    public void setBETNAME(
            final java.lang.String BETNAME) {
        this._BETNAME = BETNAME;
    }

    /**
     * Sets the value of field 'BETRIEBH'.
     * 
     * @param BETRIEBH the value of field 'BETRIEBH'.
     */
    public void setBETRIEBH(
            final java.lang.String BETRIEBH) {
        this._BETRIEBH = BETRIEBH;
    }

    /**
     * Sets the value of field 'BGEHEIM'.
     * 
     * @param BGEHEIM the value of field 'BGEHEIM'.
     */
    public void setBGEHEIM(
            final java.lang.String BGEHEIM) {
        this._BGEHEIM = BGEHEIM;
    }

    /**
     * Sets the value of field 'BGEHEIMB'.
     * 
     * @param BGEHEIMB the value of field 'BGEHEIMB'.
     */
    public void setBGEHEIMB(
            final java.lang.String BGEHEIMB) {
        this._BGEHEIMB = BGEHEIMB;
    }

    /**
     * Sets the value of field 'BNAME1'.
     * 
     * @param BNAME1 the value of field 'BNAME1'.
     */
    public void setBNAME1(
            final java.lang.String BNAME1) {
        this._BNAME1 = BNAME1;
    }

    /**
     * Sets the value of field 'BNAME2'.
     * 
     * @param BNAME2 the value of field 'BNAME2'.
     */
    public void setBNAME2(
            final java.lang.String BNAME2) {
        this._BNAME2 = BNAME2;
    }

    /**
     * Sets the value of field 'EIGNAME'.
     * 
     * @param EIGNAME the value of field 'EIGNAME'.
     */
    public void setEIGNAME(
            final java.lang.String EIGNAME) {
        this._EIGNAME = EIGNAME;
    }

    /**
     * Sets the value of field 'EINLEITNR'.
     * 
     * @param EINLEITNR the value of field 'EINLEITNR'.
     */
    public void setEINLEITNR(
            final java.lang.String EINLEITNR) {
        this._EINLEITNR = EINLEITNR;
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
     * Sets the value of field 'ERZEUGNR'.
     * 
     * @param ERZEUGNR the value of field 'ERZEUGNR'.
     */
    public void setERZEUGNR(
            final java.lang.String ERZEUGNR) {
        this._ERZEUGNR = ERZEUGNR;
    }

    /**
     * Sets the value of field 'FLEZGEB'.
     * 
     * @param FLEZGEB the value of field 'FLEZGEB'.
     */
    public void setFLEZGEB(
            final java.lang.String FLEZGEB) {
        this._FLEZGEB = FLEZGEB;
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
     * Sets the value of field 'FREISB'.
     * 
     * @param FREISB the value of field 'FREISB'.
     */
    public void setFREISB(
            final java.lang.String FREISB) {
        this._FREISB = FREISB;
    }

    /**
     * Sets the value of field 'FREISL'.
     * 
     * @param FREISL the value of field 'FREISL'.
     */
    public void setFREISL(
            final java.lang.String FREISL) {
        this._FREISL = FREISL;
    }

    /**
     * Sets the value of field 'FREISW'.
     * 
     * @param FREISW the value of field 'FREISW'.
     */
    public void setFREISW(
            final java.lang.String FREISW) {
        this._FREISW = FREISW;
    }

    /**
     * Sets the value of field 'GEHEIMBG'.
     * 
     * @param GEHEIMBG the value of field 'GEHEIMBG'.
     */
    public void setGEHEIMBG(
            final java.lang.String GEHEIMBG) {
        this._GEHEIMBG = GEHEIMBG;
    }

    /**
     * Sets the value of field 'GEHEIMD'.
     * 
     * @param GEHEIMD the value of field 'GEHEIMD'.
     */
    public void setGEHEIMD(
            final java.lang.String GEHEIMD) {
        this._GEHEIMD = GEHEIMD;
    }

    /**
     * Sets the value of field 'GEHEIMGE'.
     * 
     * @param GEHEIMGE the value of field 'GEHEIMGE'.
     */
    public void setGEHEIMGE(
            final java.lang.String GEHEIMGE) {
        this._GEHEIMGE = GEHEIMGE;
    }

    /**
     * Sets the value of field 'GEHEIMK'.
     * 
     * @param GEHEIMK the value of field 'GEHEIMK'.
     */
    public void setGEHEIMK(
            final java.lang.String GEHEIMK) {
        this._GEHEIMK = GEHEIMK;
    }

    /**
     * Sets the value of field 'GEHEIMPD'.
     * 
     * @param GEHEIMPD the value of field 'GEHEIMPD'.
     */
    public void setGEHEIMPD(
            final java.lang.String GEHEIMPD) {
        this._GEHEIMPD = GEHEIMPD;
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
     * Sets the value of field 'GREFSYS'.
     * 
     * @param GREFSYS the value of field 'GREFSYS'.
     */
    public void setGREFSYS(
            final java.lang.String GREFSYS) {
        this._GREFSYS = GREFSYS;
    }

    /**
     * Sets the value of field 'HOCHW'.
     * 
     * @param HOCHW the value of field 'HOCHW'.
     */
    public void setHOCHW(
            final java.lang.Integer HOCHW) {
        this._HOCHW = HOCHW;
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
     * Sets the value of field 'KENNNR'.
     * 
     * @param KENNNR the value of field 'KENNNR'.
     */
    public void setKENNNR(
            final java.lang.String KENNNR) {
        this._KENNNR = KENNNR;
    }

    /**
     * Sets the value of field 'LAENDDAT'.
     * 
     * @param LAENDDAT the value of field 'LAENDDAT'.
     */
    public void setLAENDDAT(
            final java.lang.String LAENDDAT) {
        this._LAENDDAT = LAENDDAT;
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
     * Sets the value of field 'NACE'.
     * 
     * @param NACE the value of field 'NACE'.
     */
    public void setNACE(
            final java.lang.String NACE) {
        this._NACE = NACE;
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
     * Sets the value of field 'PRODVOL'.
     * 
     * @param PRODVOL the value of field 'PRODVOL'.
     */
    public void setPRODVOL(
            final java.lang.String PRODVOL) {
        this._PRODVOL = PRODVOL;
    }

    /**
     * Sets the value of field 'PRTRINFO'.
     * 
     * @param PRTRINFO the value of field 'PRTRINFO'.
     */
    public void setPRTRINFO(
            final java.lang.String PRTRINFO) {
        this._PRTRINFO = PRTRINFO;
    }

    /**
     * Sets the value of field 'PRUEFA'.
     * 
     * @param PRUEFA the value of field 'PRUEFA'.
     */
    public void setPRUEFA(
            final java.lang.String PRUEFA) {
        this._PRUEFA = PRUEFA;
    }

    /**
     * Sets the value of field 'PRUEFB'.
     * 
     * @param PRUEFB the value of field 'PRUEFB'.
     */
    public void setPRUEFB(
            final java.lang.String PRUEFB) {
        this._PRUEFB = PRUEFB;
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
     * Sets the value of field 'PRUEFG'.
     * 
     * @param PRUEFG the value of field 'PRUEFG'.
     */
    public void setPRUEFG(
            final java.lang.String PRUEFG) {
        this._PRUEFG = PRUEFG;
    }

    /**
     * Sets the value of field 'PRUEFL'.
     * 
     * @param PRUEFL the value of field 'PRUEFL'.
     */
    public void setPRUEFL(
            final java.lang.String PRUEFL) {
        this._PRUEFL = PRUEFL;
    }

    /**
     * Sets the value of field 'PRUEFW'.
     * 
     * @param PRUEFW the value of field 'PRUEFW'.
     */
    public void setPRUEFW(
            final java.lang.String PRUEFW) {
        this._PRUEFW = PRUEFW;
    }

    /**
     * Sets the value of field 'p_freis_Relation'.
     * 
     * @param p_freis_Relation the value of field
     * 'p_freis_Relation'.
     */
    public void setP_freis_Relation(
            final P_freis_Relation p_freis_Relation) {
        // Stores the reference as given, with no copy. If the same holder is set on two
        // P_betrieb_Type instances, a change made through one shows in the other. Passing null
        // removes the relation.
        this._p_freis_Relation = p_freis_Relation;
    }

    /**
     * Sets the value of field 'p_taet_Relation'.
     * 
     * @param p_taet_Relation the value of field 'p_taet_Relation'.
     */
    public void setP_taet_Relation(
            final P_taet_Relation p_taet_Relation) {
        this._p_taet_Relation = p_taet_Relation;
    }

    /**
     * Sets the value of field 'p_vabf_Relation'.
     * 
     * @param p_vabf_Relation the value of field 'p_vabf_Relation'.
     */
    public void setP_vabf_Relation(
            final P_vabf_Relation p_vabf_Relation) {
        this._p_vabf_Relation = p_vabf_Relation;
    }

    /**
     * Sets the value of field 'p_vabw_Relation'.
     * 
     * @param p_vabw_Relation the value of field 'p_vabw_Relation'.
     */
    public void setP_vabw_Relation(
            final P_vabw_Relation p_vabw_Relation) {
        this._p_vabw_Relation = p_vabw_Relation;
    }

    /**
     * Sets the value of field 'RECHTSW'.
     * 
     * @param RECHTSW the value of field 'RECHTSW'.
     */
    public void setRECHTSW(
            final java.lang.Integer RECHTSW) {
        this._RECHTSW = RECHTSW;
    }

    /**
     * Sets the value of field 'REFKATBS'.
     * 
     * @param REFKATBS the value of field 'REFKATBS'.
     */
    public void setREFKATBS(
            final java.lang.String REFKATBS) {
        this._REFKATBS = REFKATBS;
    }

    /**
     * Sets the value of field 'REFKATBT'.
     * 
     * @param REFKATBT the value of field 'REFKATBT'.
     */
    public void setREFKATBT(
            final java.lang.String REFKATBT) {
        this._REFKATBT = REFKATBT;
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
     * Sets the value of field 'VANLZAHL'.
     * 
     * @param VANLZAHL the value of field 'VANLZAHL'.
     */
    public void setVANLZAHL(
            final java.lang.String VANLZAHL) {
        this._VANLZAHL = VANLZAHL;
    }

    /**
     * Sets the value of field 'VBESZAHL'.
     * 
     * @param VBESZAHL the value of field 'VBESZAHL'.
     */
    public void setVBESZAHL(
            final java.lang.String VBESZAHL) {
        this._VBESZAHL = VBESZAHL;
    }

    /**
     * Sets the value of field 'VBETRIEBH'.
     * 
     * @param VBETRIEBH the value of field 'VBETRIEBH'.
     */
    public void setVBETRIEBH(
            final java.lang.String VBETRIEBH) {
        this._VBETRIEBH = VBETRIEBH;
    }

    /**
     * Sets the value of field 'VERBAG'.
     * 
     * @param VERBAG the value of field 'VERBAG'.
     */
    public void setVERBAG(
            final java.lang.String VERBAG) {
        this._VERBAG = VERBAG;
    }

    /**
     * Sets the value of field 'VERBANG'.
     * 
     * @param VERBANG the value of field 'VERBANG'.
     */
    public void setVERBANG(
            final java.lang.String VERBANG) {
        this._VERBANG = VERBANG;
    }

    /**
     * Sets the value of field 'VERBW'.
     * 
     * @param VERBW the value of field 'VERBW'.
     */
    public void setVERBW(
            final java.lang.String VERBW) {
        this._VERBW = VERBW;
    }

    /**
     * Sets the value of field 'VPRODVOL'.
     * 
     * @param VPRODVOL the value of field 'VPRODVOL'.
     */
    public void setVPRODVOL(
            final java.lang.String VPRODVOL) {
        this._VPRODVOL = VPRODVOL;
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled de.renrorel.bube.xml.object.xml1.P_betrieb_Type
     */
    public static de.renrorel.bube.xml.object.xml1.P_betrieb_Type unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast matches the class passed to Unmarshaller. Both must name the same type, or the
        // call fails with ClassCastException. Each call returns a new instance and does not fill
        // in an existing one.
        return (de.renrorel.bube.xml.object.xml1.P_betrieb_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_betrieb_Type.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made per call, so calls do not share state. Its ValidationException
        // passes straight through, and isValid relies on that.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
