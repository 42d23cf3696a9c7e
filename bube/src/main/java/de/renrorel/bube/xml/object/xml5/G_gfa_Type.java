package de.renrorel.bube.xml.object.xml5;

/**
 * Class G_gfa_Type.
 */
public class G_gfa_Type implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private java.lang.String _JAHR;

	/**
	 * Every field starts as null and stays null until its setter is called. Numeric fields use
	 * wrapper types, so they can be absent as well.
	 */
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

	private java.lang.String _BERICHT13;

	private java.lang.String _BERICHT17;

	private java.lang.String _FEHLANZ;

	private java.lang.String _ANLAGETYP;

	private java.lang.String _FWLINST;

	private java.lang.String _FWLGEN;

	private java.lang.String _BETAUFDAT;

	private java.lang.String _WAENDDAT;

	private java.lang.String _WAENDTXT;

	/**
	 * BETRIEBSTD is a Short and holds only -32768 to 32767. A larger count cannot be stored in
	 * this field.
	 */
	private java.lang.Short _BETRIEBSTD;

	/**
	 * BSTDVORJ is text, unlike the four Short fields BSTDVORJ1 to BSTDVORJ4 that follow. Its
	 * content is not limited to the short range and is kept exactly as given.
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

	private java.lang.String _ERMSTB;

	private java.lang.String _BEMERK;

	private java.lang.String _BBEMERK;

	private java.lang.String _AGFAIDNR;

	/**
	 * RECHTSW and HOCHW are Integer and are null when unset. The type itself limits them to
	 * -2147483648 to 2147483647.
	 */
	private java.lang.Integer _RECHTSW;

	private java.lang.Integer _HOCHW;

	private java.lang.String _GREFSYS;

	private java.lang.String _KENNNR;

	/**
	 * The constructor does not create the two relation fields. They stay null until set, so check
	 * for null before reading their lists.
	 */
	private Ggfa_gfeuart_Relation _ggfa_gfeuart_Relation;

	private Ggfa_gbrenn_Relation _ggfa_gbrenn_Relation;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public G_gfa_Type() {
		// Nothing is defaulted or checked at creation, so a fresh instance has every field null.
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method getAGFAIDNR.
	 * 
	 * @return the value of field 'aGFAIDNR'.
	 */
	public java.lang.String getAGFAIDNR() {
		// Getters return the stored reference as is, with no copy and no substitute for null.
		return _AGFAIDNR;
	}

	/**
	 * Method getANLAGETYP.
	 * 
	 * @return the value of field 'aNLAGETYP'.
	 */
	public java.lang.String getANLAGETYP() {
		return _ANLAGETYP;
	}

	/**
	 * Method getANLNAME.
	 * 
	 * @return the value of field 'aNLNAME'.
	 */
	public java.lang.String getANLNAME() {
		return _ANLNAME;
	}

	/**
	 * Method getANLNR.
	 * 
	 * @return the value of field 'aNLNR'.
	 */
	public java.lang.String getANLNR() {
		return _ANLNR;
	}

	/**
	 * Method getANNR.
	 * 
	 * @return the value of field 'aNNR'.
	 */
	public java.lang.String getANNR() {
		return _ANNR;
	}

	/**
	 * Method getASTNR.
	 * 
	 * @return the value of field 'aSTNR'.
	 */
	public java.lang.String getASTNR() {
		return _ASTNR;
	}

	/**
	 * Method getAUSNAHME.
	 * 
	 * @return the value of field 'aUSNAHME'.
	 */
	public java.lang.String getAUSNAHME() {
		return _AUSNAHME;
	}

	/**
	 * Method getAUSWNOX.
	 * 
	 * @return the value of field 'aUSWNOX'.
	 */
	public java.lang.String getAUSWNOX() {
		return _AUSWNOX;
	}

	/**
	 * Method getAUSWSOX.
	 * 
	 * @return the value of field 'aUSWSOX'.
	 */
	public java.lang.String getAUSWSOX() {
		return _AUSWSOX;
	}

	/**
	 * Method getAUSWSTB.
	 * 
	 * @return the value of field 'aUSWSTB'.
	 */
	public java.lang.String getAUSWSTB() {
		return _AUSWSTB;
	}

	/**
	 * Method getBBEMERK.
	 * 
	 * @return the value of field 'bBEMERK'.
	 */
	public java.lang.String getBBEMERK() {
		return _BBEMERK;
	}

	/**
	 * Method getBEHNR.
	 * 
	 * @return the value of field 'bEHNR'.
	 */
	public java.lang.String getBEHNR() {
		return _BEHNR;
	}

	/**
	 * Method getBEMERK.
	 * 
	 * @return the value of field 'bEMERK'.
	 */
	public java.lang.String getBEMERK() {
		return _BEMERK;
	}

	/**
	 * Method getBERICHT13.
	 * 
	 * @return the value of field 'bERICHT13'.
	 */
	public java.lang.String getBERICHT13() {
		return _BERICHT13;
	}

	/**
	 * Method getBERICHT17.
	 * 
	 * @return the value of field 'bERICHT17'.
	 */
	public java.lang.String getBERICHT17() {
		return _BERICHT17;
	}

	/**
	 * Method getBETAUFDAT.
	 * 
	 * @return the value of field 'bETAUFDAT'.
	 */
	public java.lang.String getBETAUFDAT() {
		return _BETAUFDAT;
	}

	/**
	 * Method getBETRIEBSTD.
	 * 
	 * @return the value of field 'bETRIEBSTD'.
	 */
	public java.lang.Short getBETRIEBSTD() {
		// Returns null when no hours were set. Unboxing the result to short without a null check
		// throws NullPointerException.
		return _BETRIEBSTD;
	}

	/**
	 * Method getBSTDVORJ.
	 * 
	 * @return the value of field 'bSTDVORJ'.
	 */
	public java.lang.String getBSTDVORJ() {
		return _BSTDVORJ;
	}

	/**
	 * Method getBSTDVORJ1.
	 * 
	 * @return the value of field 'bSTDVORJ1'.
	 */
	public java.lang.Short getBSTDVORJ1() {
		// Each prior-year getter returns only its own field and is null when that year was not
		// set. No value is derived from the other years.
		return _BSTDVORJ1;
	}

	/**
	 * Method getBSTDVORJ2.
	 * 
	 * @return the value of field 'bSTDVORJ2'.
	 */
	public java.lang.Short getBSTDVORJ2() {
		return _BSTDVORJ2;
	}

	/**
	 * Method getBSTDVORJ3.
	 * 
	 * @return the value of field 'bSTDVORJ3'.
	 */
	public java.lang.Short getBSTDVORJ3() {
		return _BSTDVORJ3;
	}

	/**
	 * Method getBSTDVORJ4.
	 * 
	 * @return the value of field 'bSTDVORJ4'.
	 */
	public java.lang.Short getBSTDVORJ4() {
		return _BSTDVORJ4;
	}

	/**
	 * Method getEMAIL.
	 * 
	 * @return the value of field 'eMAIL'.
	 */
	public java.lang.String getEMAIL() {
		return _EMAIL;
	}

	/**
	 * Method getERMNOX.
	 * 
	 * @return the value of field 'eRMNOX'.
	 */
	public java.lang.String getERMNOX() {
		return _ERMNOX;
	}

	/**
	 * Method getERMSOX.
	 * 
	 * @return the value of field 'eRMSOX'.
	 */
	public java.lang.String getERMSOX() {
		return _ERMSOX;
	}

	/**
	 * Method getERMSTB.
	 * 
	 * @return the value of field 'eRMSTB'.
	 */
	public java.lang.String getERMSTB() {
		return _ERMSTB;
	}

	/**
	 * Method getFEHLANZ.
	 * 
	 * @return the value of field 'fEHLANZ'.
	 */
	public java.lang.String getFEHLANZ() {
		return _FEHLANZ;
	}

	/**
	 * Method getFWANT.
	 * 
	 * @return the value of field 'fWANT'.
	 */
	public java.lang.String getFWANT() {
		return _FWANT;
	}

	/**
	 * Method getFWLGEN.
	 * 
	 * @return the value of field 'fWLGEN'.
	 */
	public java.lang.String getFWLGEN() {
		return _FWLGEN;
	}

	/**
	 * Method getFWLINST.
	 * 
	 * @return the value of field 'fWLINST'.
	 */
	public java.lang.String getFWLINST() {
		return _FWLINST;
	}

	/**
	 * Method getFWTXT.
	 * 
	 * @return the value of field 'fWTXT'.
	 */
	public java.lang.String getFWTXT() {
		return _FWTXT;
	}

	/**
	 * Method getGEMDE.
	 * 
	 * @return the value of field 'gEMDE'.
	 */
	public java.lang.String getGEMDE() {
		return _GEMDE;
	}

	/**
	 * Method getGREFSYS.
	 * 
	 * @return the value of field 'gREFSYS'.
	 */
	public java.lang.String getGREFSYS() {
		return _GREFSYS;
	}

	/**
	 * Returns the value of field 'Ggfa_gbrenn_Relation'.
	 * 
	 * @return the value of field 'Ggfa_gbrenn_Relation'.
	 */
	public Ggfa_gbrenn_Relation getGgfa_gbrenn_Relation() {
		// Returns the held relation object itself, so adding or removing entries through it
		// changes this object. Returns null until setGgfa_gbrenn_Relation has been called.
		return this._ggfa_gbrenn_Relation;
	}

	/**
	 * Returns the value of field 'Ggfa_gfeuart_Relation'.
	 * 
	 * @return the value of field 'Ggfa_gfeuart_Relation'.
	 */
	public Ggfa_gfeuart_Relation getGgfa_gfeuart_Relation() {
		// Returns the held relation object, not a copy, so changes to its list show up here.
		// Returns null until set.
		return this._ggfa_gfeuart_Relation;
	}

	/**
	 * Method getHOCHW.
	 * 
	 * @return the value of field 'hOCHW'.
	 */
	public java.lang.Integer getHOCHW() {
		return _HOCHW;
	}

	/**
	 * Method getIDNR.
	 * 
	 * @return the value of field 'iDNR'.
	 */
	public java.lang.String getIDNR() {
		return _IDNR;
	}

	/**
	 * Method getJAHR.
	 * 
	 * @return the value of field 'jAHR'.
	 */
	public java.lang.String getJAHR() {
		return _JAHR;
	}

	/**
	 * Method getKENNNR.
	 * 
	 * @return the value of field 'kENNNR'.
	 */
	public java.lang.String getKENNNR() {
		return _KENNNR;
	}

	/**
	 * Method getLAND.
	 * 
	 * @return the value of field 'lAND'.
	 */
	public java.lang.String getLAND() {
		return _LAND;
	}

	/**
	 * Method getNAME1.
	 * 
	 * @return the value of field 'nAME1'.
	 */
	public java.lang.String getNAME1() {
		return _NAME1;
	}

	/**
	 * Method getNAME2.
	 * 
	 * @return the value of field 'nAME2'.
	 */
	public java.lang.String getNAME2() {
		return _NAME2;
	}

	/**
	 * Method getNR.
	 * 
	 * @return the value of field 'nR'.
	 */
	public java.lang.String getNR() {
		return _NR;
	}

	/**
	 * Method getORT.
	 * 
	 * @return the value of field 'oRT'.
	 */
	public java.lang.String getORT() {
		return _ORT;
	}

	/**
	 * Method getPLZSTR.
	 * 
	 * @return the value of field 'pLZSTR'.
	 */
	public java.lang.String getPLZSTR() {
		return _PLZSTR;
	}

	/**
	 * Method getRECHTSW.
	 * 
	 * @return the value of field 'rECHTSW'.
	 */
	public java.lang.Integer getRECHTSW() {
		return _RECHTSW;
	}

	/**
	 * Method getSTRASSE.
	 * 
	 * @return the value of field 'sTRASSE'.
	 */
	public java.lang.String getSTRASSE() {
		return _STRASSE;
	}

	/**
	 * Method getTEILRAFF.
	 * 
	 * @return the value of field 'tEILRAFF'.
	 */
	public java.lang.String getTEILRAFF() {
		return _TEILRAFF;
	}

	/**
	 * Method getVERZBSTD.
	 * 
	 * @return the value of field 'vERZBSTD'.
	 */
	public java.lang.String getVERZBSTD() {
		return _VERZBSTD;
	}

	/**
	 * Method getVERZICHT.
	 * 
	 * @return the value of field 'vERZICHT'.
	 */
	public java.lang.String getVERZICHT() {
		return _VERZICHT;
	}

	/**
	 * Method getWAENDDAT.
	 * 
	 * @return the value of field 'wAENDDAT'.
	 */
	public java.lang.String getWAENDDAT() {
		return _WAENDDAT;
	}

	/**
	 * Method getWAENDTXT.
	 * 
	 * @return the value of field 'wAENDTXT'.
	 */
	public java.lang.String getWAENDTXT() {
		return _WAENDTXT;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// validate() reports failure only by throwing. Catching the exception here turns any rule
		// violation into false. The exception's detail is discarded, so call validate() directly
		// to learn which rule failed.
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Writes this object to the writer as XML via Castor. The ValidationException in the
		// signature means an object that fails the rules may be rejected here instead of written.
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Produces the same content as SAX events sent to the handler instead of text written to a
		// stream.
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Method setAGFAIDNR.
	 * 
	 * @param AGFAIDNR
	 *            the value of field 'AGFAIDNR'.
	 */
	public void setAGFAIDNR(java.lang.String AGFAIDNR) {
		// Setters store the argument as is. Null clears the field, and no format, length or range
		// check happens here. Checks run only when validate() is called.
		this._AGFAIDNR = AGFAIDNR;
	}

	/**
	 * Method setANLAGETYP.
	 * 
	 * @param ANLAGETYP
	 *            the value of field 'ANLAGETYP'.
	 */
	public void setANLAGETYP(java.lang.String ANLAGETYP) {
		this._ANLAGETYP = ANLAGETYP;
	}

	/**
	 * Method setANLNAME.
	 * 
	 * @param ANLNAME
	 *            the value of field 'ANLNAME'.
	 */
	public void setANLNAME(java.lang.String ANLNAME) {
		this._ANLNAME = ANLNAME;
	}

	/**
	 * Method setANLNR.
	 * 
	 * @param ANLNR
	 *            the value of field 'ANLNR'.
	 */
	public void setANLNR(java.lang.String ANLNR) {
		this._ANLNR = ANLNR;
	}

	/**
	 * Method setANNR.
	 * 
	 * @param ANNR
	 *            the value of field 'ANNR'.
	 */
	public void setANNR(java.lang.String ANNR) {
		this._ANNR = ANNR;
	}

	/**
	 * Method setASTNR.
	 * 
	 * @param ASTNR
	 *            the value of field 'ASTNR'.
	 */
	public void setASTNR(java.lang.String ASTNR) {
		this._ASTNR = ASTNR;
	}

	/**
	 * Method setAUSNAHME.
	 * 
	 * @param AUSNAHME
	 *            the value of field 'AUSNAHME'.
	 */
	public void setAUSNAHME(java.lang.String AUSNAHME) {
		this._AUSNAHME = AUSNAHME;
	}

	/**
	 * Method setAUSWNOX.
	 * 
	 * @param AUSWNOX
	 *            the value of field 'AUSWNOX'.
	 */
	public void setAUSWNOX(java.lang.String AUSWNOX) {
		this._AUSWNOX = AUSWNOX;
	}

	/**
	 * Method setAUSWSOX.
	 * 
	 * @param AUSWSOX
	 *            the value of field 'AUSWSOX'.
	 */
	public void setAUSWSOX(java.lang.String AUSWSOX) {
		this._AUSWSOX = AUSWSOX;
	}

	/**
	 * Method setAUSWSTB.
	 * 
	 * @param AUSWSTB
	 *            the value of field 'AUSWSTB'.
	 */
	public void setAUSWSTB(java.lang.String AUSWSTB) {
		this._AUSWSTB = AUSWSTB;
	}

	/**
	 * Method setBBEMERK.
	 * 
	 * @param BBEMERK
	 *            the value of field 'BBEMERK'.
	 */
	public void setBBEMERK(java.lang.String BBEMERK) {
		this._BBEMERK = BBEMERK;
	}

	/**
	 * Method setBEHNR.
	 * 
	 * @param BEHNR
	 *            the value of field 'BEHNR'.
	 */
	public void setBEHNR(java.lang.String BEHNR) {
		this._BEHNR = BEHNR;
	}

	/**
	 * Method setBEMERK.
	 * 
	 * @param BEMERK
	 *            the value of field 'BEMERK'.
	 */
	public void setBEMERK(java.lang.String BEMERK) {
		this._BEMERK = BEMERK;
	}

	/**
	 * Method setBERICHT13.
	 * 
	 * @param BERICHT13
	 *            the value of field 'BERICHT13'.
	 */
	public void setBERICHT13(java.lang.String BERICHT13) {
		this._BERICHT13 = BERICHT13;
	}

	/**
	 * Method setBERICHT17.
	 * 
	 * @param BERICHT17
	 *            the value of field 'BERICHT17'.
	 */
	public void setBERICHT17(java.lang.String BERICHT17) {
		this._BERICHT17 = BERICHT17;
	}

	/**
	 * Method setBETAUFDAT.
	 * 
	 * @param BETAUFDAT
	 *            the value of field 'BETAUFDAT'.
	 */
	public void setBETAUFDAT(java.lang.String BETAUFDAT) {
		this._BETAUFDAT = BETAUFDAT;
	}

	/**
	 * Method setBETRIEBSTD.
	 * 
	 * @param BETRIEBSTD
	 *            the value of field 'BETRIEBSTD'.
	 */
	public void setBETRIEBSTD(java.lang.Short BETRIEBSTD) {
		// Takes a Short, so a caller holding an int must narrow it first. A cast such as (short)
		// 40000 silently wraps to -25536.
		this._BETRIEBSTD = BETRIEBSTD;
	}

	/**
	 * Method setBSTDVORJ.
	 * 
	 * @param BSTDVORJ
	 *            the value of field 'BSTDVORJ'.
	 */
	public void setBSTDVORJ(java.lang.String BSTDVORJ) {
		this._BSTDVORJ = BSTDVORJ;
	}

	/**
	 * Method setBSTDVORJ1.
	 * 
	 * @param BSTDVORJ1
	 *            the value of field 'BSTDVORJ1'.
	 */
	public void setBSTDVORJ1(java.lang.Short BSTDVORJ1) {
		// The four prior-year values are independent. Setting one does not change BSTDVORJ or the
		// other three.
		this._BSTDVORJ1 = BSTDVORJ1;
	}

	/**
	 * Method setBSTDVORJ2.
	 * 
	 * @param BSTDVORJ2
	 *            the value of field 'BSTDVORJ2'.
	 */
	public void setBSTDVORJ2(java.lang.Short BSTDVORJ2) {
		this._BSTDVORJ2 = BSTDVORJ2;
	}

	/**
	 * Method setBSTDVORJ3.
	 * 
	 * @param BSTDVORJ3
	 *            the value of field 'BSTDVORJ3'.
	 */
	public void setBSTDVORJ3(java.lang.Short BSTDVORJ3) {
		this._BSTDVORJ3 = BSTDVORJ3;
	}

	/**
	 * Method setBSTDVORJ4.
	 * 
	 * @param BSTDVORJ4
	 *            the value of field 'BSTDVORJ4'.
	 */
	public void setBSTDVORJ4(java.lang.Short BSTDVORJ4) {
		this._BSTDVORJ4 = BSTDVORJ4;
	}

	/**
	 * Method setEMAIL.
	 * 
	 * @param EMAIL
	 *            the value of field 'EMAIL'.
	 */
	public void setEMAIL(java.lang.String EMAIL) {
		this._EMAIL = EMAIL;
	}

	/**
	 * Method setERMNOX.
	 * 
	 * @param ERMNOX
	 *            the value of field 'ERMNOX'.
	 */
	public void setERMNOX(java.lang.String ERMNOX) {
		this._ERMNOX = ERMNOX;
	}

	/**
	 * Method setERMSOX.
	 * 
	 * @param ERMSOX
	 *            the value of field 'ERMSOX'.
	 */
	public void setERMSOX(java.lang.String ERMSOX) {
		this._ERMSOX = ERMSOX;
	}

	/**
	 * Method setERMSTB.
	 * 
	 * @param ERMSTB
	 *            the value of field 'ERMSTB'.
	 */
	public void setERMSTB(java.lang.String ERMSTB) {
		this._ERMSTB = ERMSTB;
	}

	/**
	 * Method setFEHLANZ.
	 * 
	 * @param FEHLANZ
	 *            the value of field 'FEHLANZ'.
	 */
	public void setFEHLANZ(java.lang.String FEHLANZ) {
		this._FEHLANZ = FEHLANZ;
	}

	/**
	 * Method setFWANT.
	 * 
	 * @param FWANT
	 *            the value of field 'FWANT'.
	 */
	public void setFWANT(java.lang.String FWANT) {
		this._FWANT = FWANT;
	}

	/**
	 * Method setFWLGEN.
	 * 
	 * @param FWLGEN
	 *            the value of field 'FWLGEN'.
	 */
	public void setFWLGEN(java.lang.String FWLGEN) {
		this._FWLGEN = FWLGEN;
	}

	/**
	 * Method setFWLINST.
	 * 
	 * @param FWLINST
	 *            the value of field 'FWLINST'.
	 */
	public void setFWLINST(java.lang.String FWLINST) {
		this._FWLINST = FWLINST;
	}

	/**
	 * Method setFWTXT.
	 * 
	 * @param FWTXT
	 *            the value of field 'FWTXT'.
	 */
	public void setFWTXT(java.lang.String FWTXT) {
		this._FWTXT = FWTXT;
	}

	/**
	 * Method setGEMDE.
	 * 
	 * @param GEMDE
	 *            the value of field 'GEMDE'.
	 */
	public void setGEMDE(java.lang.String GEMDE) {
		this._GEMDE = GEMDE;
	}

	/**
	 * Method setGREFSYS.
	 * 
	 * @param GREFSYS
	 *            the value of field 'GREFSYS'.
	 */
	public void setGREFSYS(java.lang.String GREFSYS) {
		this._GREFSYS = GREFSYS;
	}

	/**
	 * Sets the value of field 'Ggfa_gbrenn_Relation'.
	 * 
	 * @param ggfa_gbrenn_Relation
	 *            the value of field 'ggfa_gbrenn_Relation'.
	 */
	public void setGgfa_gbrenn_Relation(
			Ggfa_gbrenn_Relation ggfa_gbrenn_Relation) {
		// Replaces the whole relation object, and the previous one is no longer referenced from
		// here. Passing null removes the relation, and later reads of it return null.
		this._ggfa_gbrenn_Relation = ggfa_gbrenn_Relation;
	}

	/**
	 * Sets the value of field 'Ggfa_gfeuart_Relation'.
	 * 
	 * @param ggfa_gfeuart_Relation
	 *            the value of field 'ggfa_gfeuart_Relation'.
	 */
	public void setGgfa_gfeuart_Relation(
			Ggfa_gfeuart_Relation ggfa_gfeuart_Relation) {
		// Same rules as the other relation setter: the object is stored by reference, and null
		// removes it.
		this._ggfa_gfeuart_Relation = ggfa_gfeuart_Relation;
	}

	/**
	 * Method setHOCHW.
	 * 
	 * @param HOCHW
	 *            the value of field 'HOCHW'.
	 */
	public void setHOCHW(java.lang.Integer HOCHW) {
		// Integer, so null means unset. There is no range check beyond what the Integer type
		// allows.
		this._HOCHW = HOCHW;
	}

	/**
	 * Method setIDNR.
	 * 
	 * @param IDNR
	 *            the value of field 'IDNR'.
	 */
	public void setIDNR(java.lang.String IDNR) {
		this._IDNR = IDNR;
	}

	/**
	 * Method setJAHR.
	 * 
	 * @param JAHR
	 *            the value of field 'JAHR'.
	 */
	public void setJAHR(java.lang.String JAHR) {
		this._JAHR = JAHR;
	}

	/**
	 * Method setKENNNR.
	 * 
	 * @param KENNNR
	 *            the value of field 'KENNNR'.
	 */
	public void setKENNNR(java.lang.String KENNNR) {
		this._KENNNR = KENNNR;
	}

	/**
	 * Method setLAND.
	 * 
	 * @param LAND
	 *            the value of field 'LAND'.
	 */
	public void setLAND(java.lang.String LAND) {
		this._LAND = LAND;
	}

	/**
	 * Method setNAME1.
	 * 
	 * @param NAME1
	 *            the value of field 'NAME1'.
	 */
	public void setNAME1(java.lang.String NAME1) {
		this._NAME1 = NAME1;
	}

	/**
	 * Method setNAME2.
	 * 
	 * @param NAME2
	 *            the value of field 'NAME2'.
	 */
	public void setNAME2(java.lang.String NAME2) {
		this._NAME2 = NAME2;
	}

	/**
	 * Method setNR.
	 * 
	 * @param NR
	 *            the value of field 'NR'.
	 */
	public void setNR(java.lang.String NR) {
		this._NR = NR;
	}

	/**
	 * Method setORT.
	 * 
	 * @param ORT
	 *            the value of field 'ORT'.
	 */
	public void setORT(java.lang.String ORT) {
		this._ORT = ORT;
	}

	/**
	 * Method setPLZSTR.
	 * 
	 * @param PLZSTR
	 *            the value of field 'PLZSTR'.
	 */
	public void setPLZSTR(java.lang.String PLZSTR) {
		this._PLZSTR = PLZSTR;
	}

	/**
	 * Method setRECHTSW.
	 * 
	 * @param RECHTSW
	 *            the value of field 'RECHTSW'.
	 */
	public void setRECHTSW(java.lang.Integer RECHTSW) {
		this._RECHTSW = RECHTSW;
	}

	/**
	 * Method setSTRASSE.
	 * 
	 * @param STRASSE
	 *            the value of field 'STRASSE'.
	 */
	public void setSTRASSE(java.lang.String STRASSE) {
		this._STRASSE = STRASSE;
	}

	/**
	 * Method setTEILRAFF.
	 * 
	 * @param TEILRAFF
	 *            the value of field 'TEILRAFF'.
	 */
	public void setTEILRAFF(java.lang.String TEILRAFF) {
		this._TEILRAFF = TEILRAFF;
	}

	/**
	 * Method setVERZBSTD.
	 * 
	 * @param VERZBSTD
	 *            the value of field 'VERZBSTD'.
	 */
	public void setVERZBSTD(java.lang.String VERZBSTD) {
		this._VERZBSTD = VERZBSTD;
	}

	/**
	 * Method setVERZICHT.
	 * 
	 * @param VERZICHT
	 *            the value of field 'VERZICHT'.
	 */
	public void setVERZICHT(java.lang.String VERZICHT) {
		this._VERZICHT = VERZICHT;
	}

	/**
	 * Method setWAENDDAT.
	 * 
	 * @param WAENDDAT
	 *            the value of field 'WAENDDAT'.
	 */
	public void setWAENDDAT(java.lang.String WAENDDAT) {
		this._WAENDDAT = WAENDDAT;
	}

	/**
	 * Method setWAENDTXT.
	 * 
	 * @param WAENDTXT
	 *            the value of field 'WAENDTXT'.
	 */
	public void setWAENDTXT(java.lang.String WAENDTXT) {
		this._WAENDTXT = WAENDTXT;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled de.renrorel.bube.xml.object.xml5.G_gfa_Type
	 */
	public static de.renrorel.bube.xml.object.xml5.G_gfa_Type unmarshal(
			java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Builds a new instance from the XML in the reader. The cast holds because Castor is asked
		// for exactly this class. Input that cannot be read or does not match ends in
		// MarshalException or ValidationException, and no object is returned.
		return (de.renrorel.bube.xml.object.xml5.G_gfa_Type) org.exolab.castor.xml.Unmarshaller
				.unmarshal(de.renrorel.bube.xml.object.xml5.G_gfa_Type.class,
						reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created on each call, so no state carries over between validations.
		// This class holds no checks of its own; the rules applied are the ones Castor keeps for
		// this class.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
