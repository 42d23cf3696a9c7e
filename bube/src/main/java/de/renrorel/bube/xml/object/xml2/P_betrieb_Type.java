package de.renrorel.bube.xml.object.xml2;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Basis entität
 */
public class P_betrieb_Type implements java.io.Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

	private static final long serialVersionUID = 2295208085609079380L;
    /**
     * REFKATBT
     *
     */
    private String _REFKATBT;

    /**
     * REFKATBS
     *
     */
    private String _REFKATBS;

    /**
     * KENNNR
     *
     */
    private String _KENNNR;

    /**
     * LAND
     *
     */
    private String _LAND;

    /**
     * BEHNR
     *
     */
    private String _BEHNR;

    /**
     * ASTNR
     *
     */
    private String _ASTNR;

    /**
     * EINLEITNR
     *
     */
    private String _EINLEITNR;

    /**
     * ERZEUGNR
     *
     */
    private String _ERZEUGNR;

    /**
     * Betreibender Unternehmen1
     *
     */
    private String _BNAME1;

    /**
     * Betreibender Unternehmen2
     *
     */
    private String _BNAME2;

    /**
     * Kontakt name1
     *
     */
    private String _NAME1;

    /**
     * Kontakt name2
     *
     */
    private String _NAME2;

    /**
     * BETNAME
     *
     */
    private String _BETNAME;

    /**
     * Eigentümer miteigentümer
     *
     */
    private String _EIGNAME;

    /**
     * Strasse
     *
     */
    private String _STRASSE;

    /**
     * NR
     *
     */
    private String _NR;

    /**
     * PLZSTR
     *
     */
    private String _PLZSTR;

    /**
     * Gemeinde mit PLZ?
     *
     */
    private String _ORT;

    /**
     * GEMDE
     *
     */
    private String _GEMDE;

    /**
     * Rechtswert ohne Nachkommastellen
     *
     */
    private Integer _RECHTSW;

    /**
     * HOCHW
     *
     */
    private Integer _HOCHW;

    /**
     * Bezugssystem Koordinaten Festlegung über Listbox z.B. Gauss-Krüger 1-6
     *
     */
    private String _GREFSYS;

    /**
     * Fließgewässer? nein=N
     *
     */
    private String _FLEZGEB;

    /**
     * Nummer des Bilanzabschnittes nach EU Methode
     *
     */
    private String _NACE;

    /**
     * Produktionsvolumen/Jahresproduktionsmenge
     *
     */
    private String _PRODVOL;

    /**
     * Anzahl der Abwasseranlagen
     *
     */
    private Short _ANLZAHL;

    /**
     * Betriebsstunden
     *
     */
    private String _BETRIEBH;

    /**
     * Anzahl der Beschäftigten
     *
     */
    private Short _BESZAHL;

    /**
     * EMAIL
     *
     */
    private String _EMAIL;

    /**
     * BEMERK
     *
     */
    private String _BEMERK;

    /**
     * GEHEIMK
     *
     */
    private String _GEHEIMK;

    /**
     * GEHEIMPD
     *
     */
    private String _GEHEIMPD;

    /**
     * GEHEIMGE
     *
     */
    private String _GEHEIMGE;

    /**
     * GEHEIMBG
     *
     */
    private String _GEHEIMBG;

    /**
     * GEHEIMD
     *
     */
    private String _GEHEIMD;

    /**
     * FREISL
     *
     */
    private String _FREISL;

    /**
     * FREISB
     *
     */
    private String _FREISB;

    /**
     * FREISW
     *
     */
    private String _FREISW;

    /**
     * VERBW
     *
     */
    private String _VERBW;

    /**
     * VERBAG
     *
     */
    private String _VERBAG;

    /**
     * VERBANG
     *
     */
    private String _VERBANG;

    /**
     * FREIGABE
     *
     */
    private String _FREIGABE;

    /**
     * ABGABEER
     *
     */
    private String _ABGABEER;

    /**
     * ABGABELE
     *
     */
    private String _ABGABELE;

    /**
     * BEARB
     *
     */
    private String _BEARB;

    /**
     * PRUEFG
     *
     */
    private String _PRUEFG;

    /**
     * BGEHEIM
     *
     */
    private String _BGEHEIM;

    /**
     * BGEHEIMB
     *
     */
    private String _BGEHEIMB;

    /**
     * BBEMERK
     *
     */
    private String _BBEMERK;

    /**
     * PRUEFL
     *
     */
    private String _PRUEFL;

    /**
     * PRUEFB
     *
     */
    private String _PRUEFB;

    /**
     * PRUEFW
     *
     */
    private String _PRUEFW;

    /**
     * PRUEFA
     *
     */
    private String _PRUEFA;

    /**
     * PRUEFDB
     *
     */
    private String _PRUEFDB;

    /**
     * LAENDDAT
     *
     */
    private String _LAENDDAT;

    /**
     * JAHR
     *
     */
    private String _JAHR;

    /**
     * AENDDAT
     *
     */
    private String _AENDDAT;

    /**
     * Beziehung zu P_Taet Type
     *
     */
    private P_taet_Relation _p_taet_Relation;

    /**
     * Beziehung zu P_Freis Type
     *
     */
    private P_freis_Relation _p_freis_Relation;

    /**
     * Beziehung zu P_Vabw Type
     *
     */
    private P_vabw_Relation _p_vabw_Relation;

    /**
     * Beziehung zu P_Vabf Type
     *
     */
    private P_vabf_Relation _p_vabf_Relation;


      //----------------/
     //- Constructors -/
    //----------------/

    public P_betrieb_Type() {
        // No field has an initialiser. Every property, including the four relations, stays null
        // until it is set or filled by unmarshalling.
        super();
    }


  //-----------/
 //- Methods -/
//-----------/

    /**
     * Returns the value of field 'ABGABEER'.
     *
     * @return String
     * @return the value of field 'ABGABEER'.
     */
    public String getABGABEER(
    )
    {
        // Returns null when the value was never set. No default is substituted.
        return this._ABGABEER;
    } //-- String getABGABEER() 

    /**
     * Returns the value of field 'ABGABELE'.
     *
     * @return String
     * @return the value of field 'ABGABELE'.
     */
    public String getABGABELE(
    )
    {
        // Null when never set.
        return this._ABGABELE;
    } //-- String getABGABELE() 

    /**
     * Returns the value of field 'AENDDAT'.
     *
     * @return String
     * @return the value of field 'AENDDAT'.
     */
    public String getAENDDAT(
    )
    {
        // The value is plain text; nothing here parses or checks it as a date.
        return this._AENDDAT;
    } //-- String getAENDDAT() 

    /**
     * Returns the value of field 'ANLZAHL'.
     *
     * @return Short
     * @return the value of field 'ANLZAHL'.
     */
    public Short getANLZAHL(
    )
    {
        // A wrapper type, so null means no value, as opposed to 0.
        return this._ANLZAHL;
    } //-- Short getANLZAHL() 

    /**
     * Returns the value of field 'ASTNR'.
     *
     * @return String
     * @return the value of field 'ASTNR'.
     */
    public String getASTNR(
    )
    {
        // Null when never set.
        return this._ASTNR;
    } //-- String getASTNR() 

    /**
     * Returns the value of field 'BBEMERK'.
     *
     * @return String
     * @return the value of field 'BBEMERK'.
     */
    public String getBBEMERK(
    )
    {
        // Null when never set.
        return this._BBEMERK;
    } //-- String getBBEMERK() 

    /**
     * Returns the value of field 'BEARB'.
     *
     * @return String
     * @return the value of field 'BEARB'.
     */
    public String getBEARB(
    )
    {
        // Null when never set.
        return this._BEARB;
    } //-- String getBEARB() 

    /**
     * Returns the value of field 'BEHNR'.
     *
     * @return String
     * @return the value of field 'BEHNR'.
     */
    public String getBEHNR(
    )
    {
        // Null when never set.
        return this._BEHNR;
    } //-- String getBEHNR() 

    /**
     * Returns the value of field 'BEMERK'.
     *
     * @return String
     * @return the value of field 'BEMERK'.
     */
    public String getBEMERK(
    )
    {
        // Null when never set.
        return this._BEMERK;
    } //-- String getBEMERK() 

    /**
     * Returns the value of field 'BESZAHL'.
     *
     * @return Short
     * @return the value of field 'BESZAHL'.
     */
    public Short getBESZAHL(
    )
    {
        // A wrapper type, so null stands for no value and is distinct from 0.
        return this._BESZAHL;
    } //-- Short getBESZAHL() 

    /**
     * Returns the value of field 'BETNAME'.
     *
     * @return String
     * @return the value of field 'BETNAME'.
     */
    public String getBETNAME(
    )
    {
        // Null when never set.
        return this._BETNAME;
    } //-- String getBETNAME() 

    /**
     * Returns the value of field 'BETRIEBH'.
     *
     * @return String
     * @return the value of field 'BETRIEBH'.
     */
    public String getBETRIEBH(
    )
    {
        // Hours are held as text; no numeric parsing happens here.
        return this._BETRIEBH;
    } //-- String getBETRIEBH() 

    /**
     * Returns the value of field 'BGEHEIM'.
     *
     * @return String
     * @return the value of field 'BGEHEIM'.
     */
    public String getBGEHEIM(
    )
    {
        // Null when never set.
        return this._BGEHEIM;
    } //-- String getBGEHEIM() 

    /**
     * Returns the value of field 'BGEHEIMB'.
     *
     * @return String
     * @return the value of field 'BGEHEIMB'.
     */
    public String getBGEHEIMB(
    )
    {
        // Null when never set.
        return this._BGEHEIMB;
    } //-- String getBGEHEIMB() 

    /**
     * Returns the value of field 'BNAME1'.
     *
     * @return String
     * @return the value of field 'BNAME1'.
     */
    public String getBNAME1(
    )
    {
        // Null when never set.
        return this._BNAME1;
    } //-- String getBNAME1() 

    /**
     * Returns the value of field 'BNAME2'.
     *
     * @return String
     * @return the value of field 'BNAME2'.
     */
    public String getBNAME2(
    )
    {
        // Null when never set.
        return this._BNAME2;
    } //-- String getBNAME2() 

    /**
     * Returns the value of field 'EIGNAME'.
     *
     * @return String
     * @return the value of field 'EIGNAME'.
     */
    public String getEIGNAME(
    )
    {
        // Null when never set.
        return this._EIGNAME;
    } //-- String getEIGNAME() 

    /**
     * Returns the value of field 'EINLEITNR'.
     *
     * @return String
     * @return the value of field 'EINLEITNR'.
     */
    public String getEINLEITNR(
    )
    {
        // Null when never set.
        return this._EINLEITNR;
    } //-- String getEINLEITNR() 

    /**
     * Returns the value of field 'EMAIL'.
     *
     * @return String
     * @return the value of field 'EMAIL'.
     */
    public String getEMAIL(
    )
    {
        // Text as stored; its address format is not checked here.
        return this._EMAIL;
    } //-- String getEMAIL() 

    /**
     * Returns the value of field 'ERZEUGNR'.
     *
     * @return String
     * @return the value of field 'ERZEUGNR'.
     */
    public String getERZEUGNR(
    )
    {
        // Null when never set.
        return this._ERZEUGNR;
    } //-- String getERZEUGNR() 

    /**
     * Returns the value of field 'FLEZGEB'.
     *
     * @return String
     * @return the value of field 'FLEZGEB'.
     */
    public String getFLEZGEB(
    )
    {
        // Returns any stored text. Values other than "N" are not rejected.
        return this._FLEZGEB;
    } //-- String getFLEZGEB() 

    /**
     * Returns the value of field 'FREIGABE'.
     *
     * @return String
     * @return the value of field 'FREIGABE'.
     */
    public String getFREIGABE(
    )
    {
        // Null when never set.
        return this._FREIGABE;
    } //-- String getFREIGABE() 

    /**
     * Returns the value of field 'FREISB'.
     *
     * @return String
     * @return the value of field 'FREISB'.
     */
    public String getFREISB(
    )
    {
        // Null when never set.
        return this._FREISB;
    } //-- String getFREISB() 

    /**
     * Returns the value of field 'FREISL'.
     *
     * @return String
     * @return the value of field 'FREISL'.
     */
    public String getFREISL(
    )
    {
        // Null when never set.
        return this._FREISL;
    } //-- String getFREISL() 

    /**
     * Returns the value of field 'FREISW'.
     *
     * @return String
     * @return the value of field 'FREISW'.
     */
    public String getFREISW(
    )
    {
        // Null when never set.
        return this._FREISW;
    } //-- String getFREISW() 

    /**
     * Returns the value of field 'GEHEIMBG'.
     *
     * @return String
     * @return the value of field 'GEHEIMBG'.
     */
    public String getGEHEIMBG(
    )
    {
        // Null when never set.
        return this._GEHEIMBG;
    } //-- String getGEHEIMBG() 

    /**
     * Returns the value of field 'GEHEIMD'.
     *
     * @return String
     * @return the value of field 'GEHEIMD'.
     */
    public String getGEHEIMD(
    )
    {
        // Null when never set.
        return this._GEHEIMD;
    } //-- String getGEHEIMD() 

    /**
     * Returns the value of field 'GEHEIMGE'.
     *
     * @return String
     * @return the value of field 'GEHEIMGE'.
     */
    public String getGEHEIMGE(
    )
    {
        // Null when never set.
        return this._GEHEIMGE;
    } //-- String getGEHEIMGE() 

    /**
     * Returns the value of field 'GEHEIMK'.
     *
     * @return String
     * @return the value of field 'GEHEIMK'.
     */
    public String getGEHEIMK(
    )
    {
        // Null when never set.
        return this._GEHEIMK;
    } //-- String getGEHEIMK() 

    /**
     * Returns the value of field 'GEHEIMPD'.
     *
     * @return String
     * @return the value of field 'GEHEIMPD'.
     */
    public String getGEHEIMPD(
    )
    {
        // Null when never set.
        return this._GEHEIMPD;
    } //-- String getGEHEIMPD() 

    /**
     * Returns the value of field 'GEMDE'.
     *
     * @return String
     * @return the value of field 'GEMDE'.
     */
    public String getGEMDE(
    )
    {
        // Null when never set.
        return this._GEMDE;
    } //-- String getGEMDE() 

    /**
     * Returns the value of field 'GREFSYS'.
     *
     * @return String
     * @return the value of field 'GREFSYS'.
     */
    public String getGREFSYS(
    )
    {
        // Returns free text. Nothing here checks it against a list of reference systems.
        return this._GREFSYS;
    } //-- String getGREFSYS() 

    /**
     * Returns the value of field 'HOCHW'.
     *
     * @return Integer
     * @return the value of field 'HOCHW'.
     */
    public Integer getHOCHW(
    )
    {
        // A wrapper type, so null means no value rather than 0.
        return this._HOCHW;
    } //-- Integer getHOCHW() 

    /**
     * Returns the value of field 'JAHR'.
     *
     * @return String
     * @return the value of field 'JAHR'.
     */
    public String getJAHR(
    )
    {
        // The year is held as text and is not parsed here.
        return this._JAHR;
    } //-- String getJAHR() 

    /**
     * Returns the value of field 'KENNNR'.
     *
     * @return String
     * @return the value of field 'KENNNR'.
     */
    public String getKENNNR(
    )
    {
        // Null when never set.
        return this._KENNNR;
    } //-- String getKENNNR() 

    /**
     * Returns the value of field 'LAENDDAT'.
     *
     * @return String
     * @return the value of field 'LAENDDAT'.
     */
    public String getLAENDDAT(
    )
    {
        // Plain text; not parsed as a date here.
        return this._LAENDDAT;
    } //-- String getLAENDDAT() 

    /**
     * Returns the value of field 'LAND'.
     *
     * @return String
     * @return the value of field 'LAND'.
     */
    public String getLAND(
    )
    {
        // Null when never set.
        return this._LAND;
    } //-- String getLAND() 

    /**
     * Returns the value of field 'NACE'.
     *
     * @return String
     * @return the value of field 'NACE'.
     */
    public String getNACE(
    )
    {
        // Null when never set.
        return this._NACE;
    } //-- String getNACE() 

    /**
     * Returns the value of field 'NAME1'.
     *
     * @return String
     * @return the value of field 'NAME1'.
     */
    public String getNAME1(
    )
    {
        // Null when never set.
        return this._NAME1;
    } //-- String getNAME1() 

    /**
     * Returns the value of field 'NAME2'.
     *
     * @return String
     * @return the value of field 'NAME2'.
     */
    public String getNAME2(
    )
    {
        // Null when never set.
        return this._NAME2;
    } //-- String getNAME2() 

    /**
     * Returns the value of field 'NR'.
     *
     * @return String
     * @return the value of field 'NR'.
     */
    public String getNR(
    )
    {
        // Held as text, so forms such as "12a" are kept as they are.
        return this._NR;
    } //-- String getNR() 

    /**
     * Returns the value of field 'ORT'.
     *
     * @return String
     * @return the value of field 'ORT'.
     */
    public String getORT(
    )
    {
        // Null when never set.
        return this._ORT;
    } //-- String getORT() 

    /**
     * Returns the value of field 'PLZSTR'.
     *
     * @return String
     * @return the value of field 'PLZSTR'.
     */
    public String getPLZSTR(
    )
    {
        // Null when never set.
        return this._PLZSTR;
    } //-- String getPLZSTR() 

    /**
     * Returns the value of field 'PRODVOL'.
     *
     * @return String
     * @return the value of field 'PRODVOL'.
     */
    public String getPRODVOL(
    )
    {
        // The volume is held as text; no unit or number is parsed here.
        return this._PRODVOL;
    } //-- String getPRODVOL() 

    /**
     * Returns the value of field 'PRUEFA'.
     *
     * @return String
     * @return the value of field 'PRUEFA'.
     */
    public String getPRUEFA(
    )
    {
        // Null when never set.
        return this._PRUEFA;
    } //-- String getPRUEFA() 

    /**
     * Returns the value of field 'PRUEFB'.
     *
     * @return String
     * @return the value of field 'PRUEFB'.
     */
    public String getPRUEFB(
    )
    {
        // Null when never set.
        return this._PRUEFB;
    } //-- String getPRUEFB() 

    /**
     * Returns the value of field 'PRUEFDB'.
     *
     * @return String
     * @return the value of field 'PRUEFDB'.
     */
    public String getPRUEFDB(
    )
    {
        // Null when never set.
        return this._PRUEFDB;
    } //-- String getPRUEFDB() 

    /**
     * Returns the value of field 'PRUEFG'.
     *
     * @return String
     * @return the value of field 'PRUEFG'.
     */
    public String getPRUEFG(
    )
    {
        // Null when never set.
        return this._PRUEFG;
    } //-- String getPRUEFG() 

    /**
     * Returns the value of field 'PRUEFL'.
     *
     * @return String
     * @return the value of field 'PRUEFL'.
     */
    public String getPRUEFL(
    )
    {
        // Null when never set.
        return this._PRUEFL;
    } //-- String getPRUEFL() 

    /**
     * Returns the value of field 'PRUEFW'.
     *
     * @return String
     * @return the value of field 'PRUEFW'.
     */
    public String getPRUEFW(
    )
    {
        // Null when never set.
        return this._PRUEFW;
    } //-- String getPRUEFW() 

    /**
     * Returns the value of field 'p_freis_Relation'. The field
     * 'p_freis_Relation' has the following description: Beziehung
     * zu P_Freis Type
     *
     * @return P_freis_Relation
     * @return the value of field 'p_freis_Relation'.
     */
    public P_freis_Relation getP_freis_Relation(
    )
    {
        // Returns the stored relation itself, not a copy. Adding to its list changes this entity.
        // Null when no relation was set.
        return this._p_freis_Relation;
    } //-- P_freis_Relation getP_freis_Relation() 

    /**
     * Returns the value of field 'p_taet_Relation'. The field
     * 'p_taet_Relation' has the following description: Beziehung
     * zu P_Taet Type
     *
     * @return P_taet_Relation
     * @return the value of field 'p_taet_Relation'.
     */
    public P_taet_Relation getP_taet_Relation(
    )
    {
        // Returns the stored relation itself, not a copy. Null when never set.
        return this._p_taet_Relation;
    } //-- P_taet_Relation getP_taet_Relation() 

    /**
     * Returns the value of field 'p_vabf_Relation'. The field
     * 'p_vabf_Relation' has the following description: Beziehung
     * zu P_Vabf Type
     *
     * @return P_vabf_Relation
     * @return the value of field 'p_vabf_Relation'.
     */
    public P_vabf_Relation getP_vabf_Relation(
    )
    {
        // Returns the stored relation itself, not a copy. Null when never set.
        return this._p_vabf_Relation;
    } //-- P_vabf_Relation getP_vabf_Relation() 

    /**
     * Returns the value of field 'p_vabw_Relation'. The field
     * 'p_vabw_Relation' has the following description: Beziehung
     * zu P_Vabw Type
     *
     * @return P_vabw_Relation
     * @return the value of field 'p_vabw_Relation'.
     */
    public P_vabw_Relation getP_vabw_Relation(
    )
    {
        // Returns the stored relation itself, not a copy. Null when never set.
        return this._p_vabw_Relation;
    } //-- P_vabw_Relation getP_vabw_Relation() 

    /**
     * Returns the value of field 'RECHTSW'.
     *
     * @return Integer
     * @return the value of field 'RECHTSW'.
     */
    public Integer getRECHTSW(
    )
    {
        // Whole numbers only, and null when unset. Any fractional part was dropped before the
        // value was stored.
        return this._RECHTSW;
    } //-- Integer getRECHTSW() 

    /**
     * Returns the value of field 'REFKATBS'.
     *
     * @return String
     * @return the value of field 'REFKATBS'.
     */
    public String getREFKATBS(
    )
    {
        // Null when never set.
        return this._REFKATBS;
    } //-- String getREFKATBS() 

    /**
     * Returns the value of field 'REFKATBT'.
     *
     * @return String
     * @return the value of field 'REFKATBT'.
     */
    public String getREFKATBT(
    )
    {
        // Null when never set.
        return this._REFKATBT;
    } //-- String getREFKATBT() 

    /**
     * Returns the value of field 'STRASSE'.
     *
     * @return String
     * @return the value of field 'STRASSE'.
     */
    public String getSTRASSE(
    )
    {
        // Null when never set.
        return this._STRASSE;
    } //-- String getSTRASSE() 

    /**
     * Returns the value of field 'VERBAG'.
     *
     * @return String
     * @return the value of field 'VERBAG'.
     */
    public String getVERBAG(
    )
    {
        // Null when never set.
        return this._VERBAG;
    } //-- String getVERBAG() 

    /**
     * Returns the value of field 'VERBANG'.
     *
     * @return String
     * @return the value of field 'VERBANG'.
     */
    public String getVERBANG(
    )
    {
        // Null when never set.
        return this._VERBANG;
    } //-- String getVERBANG() 

    /**
     * Returns the value of field 'VERBW'.
     *
     * @return String
     * @return the value of field 'VERBW'.
     */
    public String getVERBW(
    )
    {
        // Null when never set.
        return this._VERBW;
    } //-- String getVERBW() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    )
    {
        try {
            // Only ValidationException yields false; other exceptions from validation propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Declares ValidationException because the marshaller can refuse an object that does not
        // validate.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Same mapping as the Writer form, but output goes to SAX events.
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'ABGABEER'.
     * 
     * @param ABGABEER the value of field 'ABGABEER'.
     */
    public void setABGABEER(
            final String ABGABEER)
    {
        // Stored as given. Null clears the value. No length or format check runs until validate().
        this._ABGABEER = ABGABEER;
    } //-- void setABGABEER(String) 

    /**
     * Sets the value of field 'ABGABELE'.
     * 
     * @param ABGABELE the value of field 'ABGABELE'.
     */
    public void setABGABELE(
            final String ABGABELE)
    {
        // Stored unchecked; null clears it.
        this._ABGABELE = ABGABELE;
    } //-- void setABGABELE(String) 

    /**
     * Sets the value of field 'AENDDAT'.
     * 
     * @param AENDDAT the value of field 'AENDDAT'.
     */
    public void setAENDDAT(
            final String AENDDAT)
    {
        // Stored as given; no date format is enforced here.
        this._AENDDAT = AENDDAT;
    } //-- void setAENDDAT(String) 

    /**
     * Sets the value of field 'ANLZAHL'.
     * 
     * @param ANLZAHL the value of field 'ANLZAHL'.
     */
    public void setANLZAHL(
            final Short ANLZAHL)
    {
        // The range is -32768..32767. A caller narrowing from int overflows silently before this
        // point, e.g. (short) 40000 gives -25536.
        this._ANLZAHL = ANLZAHL;
    } //-- void setANLZAHL(Short) 

    /**
     * Sets the value of field 'ASTNR'.
     * 
     * @param ASTNR the value of field 'ASTNR'.
     */
    public void setASTNR(
            final String ASTNR)
    {
        // Stored unchecked; null clears it.
        this._ASTNR = ASTNR;
    } //-- void setASTNR(String) 

    /**
     * Sets the value of field 'BBEMERK'.
     * 
     * @param BBEMERK the value of field 'BBEMERK'.
     */
    public void setBBEMERK(
            final String BBEMERK)
    {
        // Stored unchecked; null clears it.
        this._BBEMERK = BBEMERK;
    } //-- void setBBEMERK(String) 

    /**
     * Sets the value of field 'BEARB'.
     * 
     * @param BEARB the value of field 'BEARB'.
     */
    public void setBEARB(
            final String BEARB)
    {
        // Stored unchecked; null clears it.
        this._BEARB = BEARB;
    } //-- void setBEARB(String) 

    /**
     * Sets the value of field 'BEHNR'.
     * 
     * @param BEHNR the value of field 'BEHNR'.
     */
    public void setBEHNR(
            final String BEHNR)
    {
        // Stored unchecked; null clears it.
        this._BEHNR = BEHNR;
    } //-- void setBEHNR(String) 

    /**
     * Sets the value of field 'BEMERK'.
     * 
     * @param BEMERK the value of field 'BEMERK'.
     */
    public void setBEMERK(
            final String BEMERK)
    {
        // Stored unchecked; null clears it.
        this._BEMERK = BEMERK;
    } //-- void setBEMERK(String) 

    /**
     * Sets the value of field 'BESZAHL'.
     * 
     * @param BESZAHL the value of field 'BESZAHL'.
     */
    public void setBESZAHL(
            final Short BESZAHL)
    {
        // Same short range as ANLZAHL. For example, (short) 33000 arrives as -32536.
        this._BESZAHL = BESZAHL;
    } //-- void setBESZAHL(Short) 

    /**
     * Sets the value of field 'BETNAME'.
     * 
     * @param BETNAME the value of field 'BETNAME'.
     */
    public void setBETNAME(
            final String BETNAME)
    {
        // Stored unchecked; null clears it.
        this._BETNAME = BETNAME;
    } //-- void setBETNAME(String) 

    /**
     * Sets the value of field 'BETRIEBH'.
     * 
     * @param BETRIEBH the value of field 'BETRIEBH'.
     */
    public void setBETRIEBH(
            final String BETRIEBH)
    {
        // Stored unchecked; the text is not parsed as a number.
        this._BETRIEBH = BETRIEBH;
    } //-- void setBETRIEBH(String) 

    /**
     * Sets the value of field 'BGEHEIM'.
     * 
     * @param BGEHEIM the value of field 'BGEHEIM'.
     */
    public void setBGEHEIM(
            final String BGEHEIM)
    {
        // Stored unchecked; null clears it.
        this._BGEHEIM = BGEHEIM;
    } //-- void setBGEHEIM(String) 

    /**
     * Sets the value of field 'BGEHEIMB'.
     * 
     * @param BGEHEIMB the value of field 'BGEHEIMB'.
     */
    public void setBGEHEIMB(
            final String BGEHEIMB)
    {
        // Stored unchecked; null clears it.
        this._BGEHEIMB = BGEHEIMB;
    } //-- void setBGEHEIMB(String) 

    /**
     * Sets the value of field 'BNAME1'.
     * 
     * @param BNAME1 the value of field 'BNAME1'.
     */
    public void setBNAME1(
            final String BNAME1)
    {
        // Stored unchecked; null clears it.
        this._BNAME1 = BNAME1;
    } //-- void setBNAME1(String) 

    /**
     * Sets the value of field 'BNAME2'.
     * 
     * @param BNAME2 the value of field 'BNAME2'.
     */
    public void setBNAME2(
            final String BNAME2)
    {
        // Stored unchecked; null clears it.
        this._BNAME2 = BNAME2;
    } //-- void setBNAME2(String) 

    /**
     * Sets the value of field 'EIGNAME'.
     * 
     * @param EIGNAME the value of field 'EIGNAME'.
     */
    public void setEIGNAME(
            final String EIGNAME)
    {
        // Stored unchecked; null clears it.
        this._EIGNAME = EIGNAME;
    } //-- void setEIGNAME(String) 

    /**
     * Sets the value of field 'EINLEITNR'.
     * 
     * @param EINLEITNR the value of field 'EINLEITNR'.
     */
    public void setEINLEITNR(
            final String EINLEITNR)
    {
        // Stored unchecked; null clears it.
        this._EINLEITNR = EINLEITNR;
    } //-- void setEINLEITNR(String) 

    /**
     * Sets the value of field 'EMAIL'.
     * 
     * @param EMAIL the value of field 'EMAIL'.
     */
    public void setEMAIL(
            final String EMAIL)
    {
        // Stored unchecked; no address syntax is checked here.
        this._EMAIL = EMAIL;
    } //-- void setEMAIL(String) 

    /**
     * Sets the value of field 'ERZEUGNR'.
     * 
     * @param ERZEUGNR the value of field 'ERZEUGNR'.
     */
    public void setERZEUGNR(
            final String ERZEUGNR)
    {
        // Stored unchecked; null clears it.
        this._ERZEUGNR = ERZEUGNR;
    } //-- void setERZEUGNR(String) 

    /**
     * Sets the value of field 'FLEZGEB'.
     * 
     * @param FLEZGEB the value of field 'FLEZGEB'.
     */
    public void setFLEZGEB(
            final String FLEZGEB)
    {
        // Any text is accepted. Nothing here limits it to "N" or another marker.
        this._FLEZGEB = FLEZGEB;
    } //-- void setFLEZGEB(String) 

    /**
     * Sets the value of field 'FREIGABE'.
     * 
     * @param FREIGABE the value of field 'FREIGABE'.
     */
    public void setFREIGABE(
            final String FREIGABE)
    {
        // Stored unchecked; null clears it.
        this._FREIGABE = FREIGABE;
    } //-- void setFREIGABE(String) 

    /**
     * Sets the value of field 'FREISB'.
     * 
     * @param FREISB the value of field 'FREISB'.
     */
    public void setFREISB(
            final String FREISB)
    {
        // Stored unchecked; null clears it.
        this._FREISB = FREISB;
    } //-- void setFREISB(String) 

    /**
     * Sets the value of field 'FREISL'.
     * 
     * @param FREISL the value of field 'FREISL'.
     */
    public void setFREISL(
            final String FREISL)
    {
        // Stored unchecked; null clears it.
        this._FREISL = FREISL;
    } //-- void setFREISL(String) 

    /**
     * Sets the value of field 'FREISW'.
     * 
     * @param FREISW the value of field 'FREISW'.
     */
    public void setFREISW(
            final String FREISW)
    {
        // Stored unchecked; null clears it.
        this._FREISW = FREISW;
    } //-- void setFREISW(String) 

    /**
     * Sets the value of field 'GEHEIMBG'.
     * 
     * @param GEHEIMBG the value of field 'GEHEIMBG'.
     */
    public void setGEHEIMBG(
            final String GEHEIMBG)
    {
        // Stored unchecked; null clears it.
        this._GEHEIMBG = GEHEIMBG;
    } //-- void setGEHEIMBG(String) 

    /**
     * Sets the value of field 'GEHEIMD'.
     * 
     * @param GEHEIMD the value of field 'GEHEIMD'.
     */
    public void setGEHEIMD(
            final String GEHEIMD)
    {
        // Stored unchecked; null clears it.
        this._GEHEIMD = GEHEIMD;
    } //-- void setGEHEIMD(String) 

    /**
     * Sets the value of field 'GEHEIMGE'.
     * 
     * @param GEHEIMGE the value of field 'GEHEIMGE'.
     */
    public void setGEHEIMGE(
            final String GEHEIMGE)
    {
        // Stored unchecked; null clears it.
        this._GEHEIMGE = GEHEIMGE;
    } //-- void setGEHEIMGE(String) 

    /**
     * Sets the value of field 'GEHEIMK'.
     * 
     * @param GEHEIMK the value of field 'GEHEIMK'.
     */
    public void setGEHEIMK(
            final String GEHEIMK)
    {
        // Stored unchecked; null clears it.
        this._GEHEIMK = GEHEIMK;
    } //-- void setGEHEIMK(String) 

    /**
     * Sets the value of field 'GEHEIMPD'.
     * 
     * @param GEHEIMPD the value of field 'GEHEIMPD'.
     */
    public void setGEHEIMPD(
            final String GEHEIMPD)
    {
        // Stored unchecked; null clears it.
        this._GEHEIMPD = GEHEIMPD;
    } //-- void setGEHEIMPD(String) 

    /**
     * Sets the value of field 'GEMDE'.
     * 
     * @param GEMDE the value of field 'GEMDE'.
     */
    public void setGEMDE(
            final String GEMDE)
    {
        // Stored unchecked; null clears it.
        this._GEMDE = GEMDE;
    } //-- void setGEMDE(String) 

    /**
     * Sets the value of field 'GREFSYS'.
     * 
     * @param GREFSYS the value of field 'GREFSYS'.
     */
    public void setGREFSYS(
            final String GREFSYS)
    {
        // Any text is accepted; it is not checked against a list of systems.
        this._GREFSYS = GREFSYS;
    } //-- void setGREFSYS(String) 

    /**
     * Sets the value of field 'HOCHW'.
     * 
     * @param HOCHW the value of field 'HOCHW'.
     */
    public void setHOCHW(
            final Integer HOCHW)
    {
        // Whole numbers only. A decimal must be converted first, e.g. (int) 5712345.9 gives
        // 5712345.
        this._HOCHW = HOCHW;
    } //-- void setHOCHW(Integer) 

    /**
     * Sets the value of field 'JAHR'.
     * 
     * @param JAHR the value of field 'JAHR'.
     */
    public void setJAHR(
            final String JAHR)
    {
        // Stored as text. "2010" and "10" are both accepted.
        this._JAHR = JAHR;
    } //-- void setJAHR(String) 

    /**
     * Sets the value of field 'KENNNR'.
     * 
     * @param KENNNR the value of field 'KENNNR'.
     */
    public void setKENNNR(
            final String KENNNR)
    {
        // Stored unchecked; null clears it.
        this._KENNNR = KENNNR;
    } //-- void setKENNNR(String) 

    /**
     * Sets the value of field 'LAENDDAT'.
     * 
     * @param LAENDDAT the value of field 'LAENDDAT'.
     */
    public void setLAENDDAT(
            final String LAENDDAT)
    {
        // Stored as given; no date format is enforced here.
        this._LAENDDAT = LAENDDAT;
    } //-- void setLAENDDAT(String) 

    /**
     * Sets the value of field 'LAND'.
     * 
     * @param LAND the value of field 'LAND'.
     */
    public void setLAND(
            final String LAND)
    {
        // Stored unchecked; null clears it.
        this._LAND = LAND;
    } //-- void setLAND(String) 

    /**
     * Sets the value of field 'NACE'.
     * 
     * @param NACE the value of field 'NACE'.
     */
    public void setNACE(
            final String NACE)
    {
        // Stored unchecked; null clears it.
        this._NACE = NACE;
    } //-- void setNACE(String) 

    /**
     * Sets the value of field 'NAME1'.
     * 
     * @param NAME1 the value of field 'NAME1'.
     */
    public void setNAME1(
            final String NAME1)
    {
        // Stored unchecked; null clears it.
        this._NAME1 = NAME1;
    } //-- void setNAME1(String) 

    /**
     * Sets the value of field 'NAME2'.
     * 
     * @param NAME2 the value of field 'NAME2'.
     */
    public void setNAME2(
            final String NAME2)
    {
        // Stored unchecked; null clears it.
        this._NAME2 = NAME2;
    } //-- void setNAME2(String) 

    /**
     * Sets the value of field 'NR'.
     * 
     * @param NR the value of field 'NR'.
     */
    public void setNR(
            final String NR)
    {
        // Stored unchecked; null clears it.
        this._NR = NR;
    } //-- void setNR(String) 

    /**
     * Sets the value of field 'ORT'.
     * 
     * @param ORT the value of field 'ORT'.
     */
    public void setORT(
            final String ORT)
    {
        // Stored unchecked; null clears it.
        this._ORT = ORT;
    } //-- void setORT(String) 

    /**
     * Sets the value of field 'PLZSTR'.
     * 
     * @param PLZSTR the value of field 'PLZSTR'.
     */
    public void setPLZSTR(
            final String PLZSTR)
    {
        // Stored unchecked; null clears it.
        this._PLZSTR = PLZSTR;
    } //-- void setPLZSTR(String) 

    /**
     * Sets the value of field 'PRODVOL'.
     * 
     * @param PRODVOL the value of field 'PRODVOL'.
     */
    public void setPRODVOL(
            final String PRODVOL)
    {
        // Stored unchecked; no unit or number format is enforced.
        this._PRODVOL = PRODVOL;
    } //-- void setPRODVOL(String) 

    /**
     * Sets the value of field 'PRUEFA'.
     * 
     * @param PRUEFA the value of field 'PRUEFA'.
     */
    public void setPRUEFA(
            final String PRUEFA)
    {
        // Stored unchecked; null clears it.
        this._PRUEFA = PRUEFA;
    } //-- void setPRUEFA(String) 

    /**
     * Sets the value of field 'PRUEFB'.
     * 
     * @param PRUEFB the value of field 'PRUEFB'.
     */
    public void setPRUEFB(
            final String PRUEFB)
    {
        // Stored unchecked; null clears it.
        this._PRUEFB = PRUEFB;
    } //-- void setPRUEFB(String) 

    /**
     * Sets the value of field 'PRUEFDB'.
     * 
     * @param PRUEFDB the value of field 'PRUEFDB'.
     */
    public void setPRUEFDB(
            final String PRUEFDB)
    {
        // Stored unchecked; null clears it.
        this._PRUEFDB = PRUEFDB;
    } //-- void setPRUEFDB(String) 

    /**
     * Sets the value of field 'PRUEFG'.
     * 
     * @param PRUEFG the value of field 'PRUEFG'.
     */
    public void setPRUEFG(
            final String PRUEFG)
    {
        // Stored unchecked; null clears it.
        this._PRUEFG = PRUEFG;
    } //-- void setPRUEFG(String) 

    /**
     * Sets the value of field 'PRUEFL'.
     * 
     * @param PRUEFL the value of field 'PRUEFL'.
     */
    public void setPRUEFL(
            final String PRUEFL)
    {
        // Stored unchecked; null clears it.
        this._PRUEFL = PRUEFL;
    } //-- void setPRUEFL(String) 

    /**
     * Sets the value of field 'PRUEFW'.
     * 
     * @param PRUEFW the value of field 'PRUEFW'.
     */
    public void setPRUEFW(
            final String PRUEFW)
    {
        // Stored unchecked; null clears it.
        this._PRUEFW = PRUEFW;
    } //-- void setPRUEFW(String) 

    /**
     * Sets the value of field 'p_freis_Relation'. The field
     * 'p_freis_Relation' has the following description: Beziehung
     * zu P_Freis Type
     * 
     * @param p_freis_Relation the value of field
     * 'p_freis_Relation'.
     */
    public void setP_freis_Relation(
            final P_freis_Relation p_freis_Relation)
    {
        // Keeps the caller's object, not a copy. Later changes to that relation show through this
        // entity. Null removes the relation.
        this._p_freis_Relation = p_freis_Relation;
    } //-- void setP_freis_Relation(P_freis_Relation) 

    /**
     * Sets the value of field 'p_taet_Relation'. The field
     * 'p_taet_Relation' has the following description: Beziehung
     * zu P_Taet Type
     * 
     * @param p_taet_Relation the value of field 'p_taet_Relation'.
     */
    public void setP_taet_Relation(
            final P_taet_Relation p_taet_Relation)
    {
        // Keeps the caller's object, not a copy. Null removes the relation.
        this._p_taet_Relation = p_taet_Relation;
    } //-- void setP_taet_Relation(P_taet_Relation) 

    /**
     * Sets the value of field 'p_vabf_Relation'. The field
     * 'p_vabf_Relation' has the following description: Beziehung
     * zu P_Vabf Type
     * 
     * @param p_vabf_Relation the value of field 'p_vabf_Relation'.
     */
    public void setP_vabf_Relation(
            final P_vabf_Relation p_vabf_Relation)
    {
        // Keeps the caller's object, not a copy. Null removes the relation.
        this._p_vabf_Relation = p_vabf_Relation;
    } //-- void setP_vabf_Relation(P_vabf_Relation) 

    /**
     * Sets the value of field 'p_vabw_Relation'. The field
     * 'p_vabw_Relation' has the following description: Beziehung
     * zu P_Vabw Type
     * 
     * @param p_vabw_Relation the value of field 'p_vabw_Relation'.
     */
    public void setP_vabw_Relation(
            final P_vabw_Relation p_vabw_Relation)
    {
        // Keeps the caller's object, not a copy. Null removes the relation.
        this._p_vabw_Relation = p_vabw_Relation;
    } //-- void setP_vabw_Relation(P_vabw_Relation) 

    /**
     * Sets the value of field 'RECHTSW'.
     * 
     * @param RECHTSW the value of field 'RECHTSW'.
     */
    public void setRECHTSW(
            final Integer RECHTSW)
    {
        // Whole units only. A fractional value must be converted first, e.g. (int) 3512345.67
        // gives 3512345, dropping .67.
        this._RECHTSW = RECHTSW;
    } //-- void setRECHTSW(Integer) 

    /**
     * Sets the value of field 'REFKATBS'.
     * 
     * @param REFKATBS the value of field 'REFKATBS'.
     */
    public void setREFKATBS(
            final String REFKATBS)
    {
        // Stored unchecked; null clears it.
        this._REFKATBS = REFKATBS;
    } //-- void setREFKATBS(String) 

    /**
     * Sets the value of field 'REFKATBT'.
     * 
     * @param REFKATBT the value of field 'REFKATBT'.
     */
    public void setREFKATBT(
            final String REFKATBT)
    {
        // Stored unchecked; null clears it.
        this._REFKATBT = REFKATBT;
    } //-- void setREFKATBT(String) 

    /**
     * Sets the value of field 'STRASSE'.
     * 
     * @param STRASSE the value of field 'STRASSE'.
     */
    public void setSTRASSE(
            final String STRASSE)
    {
        // Stored unchecked; null clears it.
        this._STRASSE = STRASSE;
    } //-- void setSTRASSE(String) 

    /**
     * Sets the value of field 'VERBAG'.
     * 
     * @param VERBAG the value of field 'VERBAG'.
     */
    public void setVERBAG(
            final String VERBAG)
    {
        // Stored unchecked; null clears it.
        this._VERBAG = VERBAG;
    } //-- void setVERBAG(String) 

    /**
     * Sets the value of field 'VERBANG'.
     * 
     * @param VERBANG the value of field 'VERBANG'.
     */
    public void setVERBANG(
            final String VERBANG)
    {
        // Stored unchecked; null clears it.
        this._VERBANG = VERBANG;
    } //-- void setVERBANG(String) 

    /**
     * Sets the value of field 'VERBW'.
     * 
     * @param VERBW the value of field 'VERBW'.
     */
    public void setVERBW(
            final String VERBW)
    {
        // Stored unchecked; null clears it.
        this._VERBW = VERBW;
    } //-- void setVERBW(String) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml2.P_betrieb_Type unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a plain P_betrieb_Type. P_betrieb.unmarshal is a separate static method that
        // hides this one and builds a P_betrieb.
        return (de.renrorel.bube.xml.object.xml2.P_betrieb_Type) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml2.P_betrieb_Type.class, reader);
    } //-- de.renrorel.bube.xml.object.xml2.P_betrieb_Type unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Setters check nothing, so this is the only place where schema rules are applied.
        validator.validate(this);
    } //-- void validate() 

}
