package de.renrorel.bube.xml.object.xml1;

/**
 * Class G_gfa3_Type.
 */
public class G_gfa3_Type implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _SJAHR
	 */
	private java.lang.String _SJAHR;

	/**
	 * Field _SENGBIO
	 */
	private java.lang.String _SENGBIO;

	/**
	 * Field _SENGFEST
	 */
	private java.lang.String _SENGFEST;

	/**
	 * Field _SENGFLU
	 */
	private java.lang.String _SENGFLU;

	/**
	 * Field _SENGEG
	 */
	private java.lang.String _SENGEG;

	/**
	 * Field _SENGGAS
	 */
	private java.lang.String _SENGGAS;

	/**
	 * Field _SENGGES
	 */
	private java.lang.String _SENGGES;

	/**
	 * Field _SAUSWSOX
	 */
	private java.lang.String _SAUSWSOX;

	/**
	 * Field _SAUSWNOX
	 */
	private java.lang.String _SAUSWNOX;

	/**
	 * Field _SAUSWSTB
	 */
	private java.lang.String _SAUSWSTB;

	/**
	 * Field _BEHNR1
	 */
	private java.lang.String _BEHNR1;

	/**
	 * Field _IDNR1
	 */
	private java.lang.String _IDNR1;

	/**
	 * Field _JAHR1
	 */
	private java.lang.String _JAHR1;

	/**
	 * Field _ENGBIO1
	 */
	private java.lang.String _ENGBIO1;

	/**
	 * Field _ENGFEST1
	 */
	private java.lang.String _ENGFEST1;

	/**
	 * Field _ENGFLU1
	 */
	private java.lang.String _ENGFLU1;

	/**
	 * Field _ENGEG1
	 */
	private java.lang.String _ENGEG1;

	/**
	 * Field _ENGGAS1
	 */
	private java.lang.String _ENGGAS1;

	/**
	 * Field _ENGGES1
	 */
	private java.lang.String _ENGGES1;

	/**
	 * Field _AUSWSOX1
	 */
	private java.lang.String _AUSWSOX1;

	/**
	 * Field _AUSWNOX1
	 */
	private java.lang.String _AUSWNOX1;

	/**
	 * Field _AUSWSTB1
	 */
	private java.lang.String _AUSWSTB1;

	/**
	 * Field _BEHNR2
	 */
	private java.lang.String _BEHNR2;

	/**
	 * Field _IDNR2
	 */
	private java.lang.String _IDNR2;

	/**
	 * Field _JAHR2
	 */
	private java.lang.String _JAHR2;

	/**
	 * Field _ENGBIO2
	 */
	private java.lang.String _ENGBIO2;

	/**
	 * Field _ENGFEST2
	 */
	private java.lang.String _ENGFEST2;

	/**
	 * Field _ENGFLU2
	 */
	private java.lang.String _ENGFLU2;

	/**
	 * Field _ENGEG2
	 */
	private java.lang.String _ENGEG2;

	/**
	 * Field _ENGGAS2
	 */
	private java.lang.String _ENGGAS2;

	/**
	 * Field _ENGGES2
	 */
	private java.lang.String _ENGGES2;

	/**
	 * Field _AUSWSOX2
	 */
	private java.lang.String _AUSWSOX2;

	/**
	 * Field _AUSWNOX2
	 */
	private java.lang.String _AUSWNOX2;

	/**
	 * Field _AUSWSTB2
	 */
	private java.lang.String _AUSWSTB2;

	/**
	 * Field _BEHNR3
	 */
	private java.lang.String _BEHNR3;

	/**
	 * Field _IDNR3
	 */
	private java.lang.String _IDNR3;

	/**
	 * Field _JAHR3
	 */
	private java.lang.String _JAHR3;

	/**
	 * Field _ENGBIO3
	 */
	private java.lang.String _ENGBIO3;

	/**
	 * Field _ENGFEST3
	 */
	private java.lang.String _ENGFEST3;

	/**
	 * Field _ENGFLU3
	 */
	private java.lang.String _ENGFLU3;

	/**
	 * Field _ENGEG3
	 */
	private java.lang.String _ENGEG3;

	/**
	 * Field _ENGGAS3
	 */
	private java.lang.String _ENGGAS3;

	/**
	 * Field _ENGGES3
	 */
	private java.lang.String _ENGGES3;

	/**
	 * Field _AUSWSOX3
	 */
	private java.lang.String _AUSWSOX3;

	/**
	 * Field _AUSWNOX3
	 */
	private java.lang.String _AUSWNOX3;

	/**
	 * Field _AUSWSTB3
	 */
	private java.lang.String _AUSWSTB3;

	/**
	 * Field _BEMERK
	 */
	private java.lang.String _BEMERK;

	/**
	 * Field _ABGABEER
	 */
	private java.lang.String _ABGABEER;

	/**
	 * Field _ABGABELE
	 */
	private java.lang.String _ABGABELE;

	/**
	 * Field _BEARB
	 */
	private java.lang.String _BEARB;

	/**
	 * Field _PRUEFGF3
	 */
	private java.lang.String _PRUEFGF3;

	/**
	 * Field _BBEMERK
	 */
	private java.lang.String _BBEMERK;

	/**
	 * Field _AENDDAT
	 */
	private java.lang.String _AENDDAT;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public G_gfa3_Type() {
		// The only state is the String fields below, all starting as null; no default is set here,
		// so every getter returns null until a setter or unmarshal fills its field. The class is
		// Serializable without an explicit serialVersionUID, so Java computes one from the class
		// shape, and adding, removing or renaming a field stops earlier serialized instances from
		// being read back.
		super();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Returns the value of field 'ABGABEER'.
	 * 
	 * @return the value of field 'Abgabeer'.
	 */
	public java.lang.String getABGABEER() {
		// Getters hand back the stored reference unchanged, with no conversion or default. A field
		// never set, or not filled by unmarshal, comes back as null, so callers must test for null
		// before parsing or comparing.
		return this._ABGABEER;
	}

	/**
	 * Returns the value of field 'ABGABELE'.
	 * 
	 * @return the value of field 'Abgabele'.
	 */
	public java.lang.String getABGABELE() {
		return this._ABGABELE;
	}

	/**
	 * Returns the value of field 'AENDDAT'.
	 * 
	 * @return the value of field 'Aenddat'.
	 */
	public java.lang.String getAENDDAT() {
		return this._AENDDAT;
	}

	/**
	 * Returns the value of field 'AUSWNOX1'.
	 * 
	 * @return the value of field 'Auswnox1'.
	 */
	public java.lang.String getAUSWNOX1() {
		// The fields ending in 1, 2 and 3 form three groups with identical member names, and the
		// S-prefixed fields repeat those names once more. Each getter and setter touches one field
		// only, so nothing in this class keeps the groups complete or consistent with one another.
		return this._AUSWNOX1;
	}

	/**
	 * Returns the value of field 'AUSWNOX2'.
	 * 
	 * @return the value of field 'Auswnox2'.
	 */
	public java.lang.String getAUSWNOX2() {
		return this._AUSWNOX2;
	}

	/**
	 * Returns the value of field 'AUSWNOX3'.
	 * 
	 * @return the value of field 'Auswnox3'.
	 */
	public java.lang.String getAUSWNOX3() {
		return this._AUSWNOX3;
	}

	/**
	 * Returns the value of field 'AUSWSOX1'.
	 * 
	 * @return the value of field 'Auswsox1'.
	 */
	public java.lang.String getAUSWSOX1() {
		return this._AUSWSOX1;
	}

	/**
	 * Returns the value of field 'AUSWSOX2'.
	 * 
	 * @return the value of field 'Auswsox2'.
	 */
	public java.lang.String getAUSWSOX2() {
		return this._AUSWSOX2;
	}

	/**
	 * Returns the value of field 'AUSWSOX3'.
	 * 
	 * @return the value of field 'Auswsox3'.
	 */
	public java.lang.String getAUSWSOX3() {
		return this._AUSWSOX3;
	}

	/**
	 * Returns the value of field 'AUSWSTB1'.
	 * 
	 * @return the value of field 'Auswstb1'.
	 */
	public java.lang.String getAUSWSTB1() {
		return this._AUSWSTB1;
	}

	/**
	 * Returns the value of field 'AUSWSTB2'.
	 * 
	 * @return the value of field 'Auswstb2'.
	 */
	public java.lang.String getAUSWSTB2() {
		return this._AUSWSTB2;
	}

	/**
	 * Returns the value of field 'AUSWSTB3'.
	 * 
	 * @return the value of field 'Auswstb3'.
	 */
	public java.lang.String getAUSWSTB3() {
		return this._AUSWSTB3;
	}

	/**
	 * Returns the value of field 'BBEMERK'.
	 * 
	 * @return the value of field 'Bbemerk'.
	 */
	public java.lang.String getBBEMERK() {
		return this._BBEMERK;
	}

	/**
	 * Returns the value of field 'BEARB'.
	 * 
	 * @return the value of field 'Bearb'.
	 */
	public java.lang.String getBEARB() {
		return this._BEARB;
	}

	/**
	 * Returns the value of field 'BEHNR1'.
	 * 
	 * @return the value of field 'Behnr1'.
	 */
	public java.lang.String getBEHNR1() {
		return this._BEHNR1;
	}

	/**
	 * Returns the value of field 'BEHNR2'.
	 * 
	 * @return the value of field 'Behnr2'.
	 */
	public java.lang.String getBEHNR2() {
		return this._BEHNR2;
	}

	/**
	 * Returns the value of field 'BEHNR3'.
	 * 
	 * @return the value of field 'Behnr3'.
	 */
	public java.lang.String getBEHNR3() {
		return this._BEHNR3;
	}

	/**
	 * Returns the value of field 'BEMERK'.
	 * 
	 * @return the value of field 'Bemerk'.
	 */
	public java.lang.String getBEMERK() {
		return this._BEMERK;
	}

	/**
	 * Returns the value of field 'ENGBIO1'.
	 * 
	 * @return the value of field 'Engbio1'.
	 */
	public java.lang.String getENGBIO1() {
		return this._ENGBIO1;
	}

	/**
	 * Returns the value of field 'ENGBIO2'.
	 * 
	 * @return the value of field 'Engbio2'.
	 */
	public java.lang.String getENGBIO2() {
		return this._ENGBIO2;
	}

	/**
	 * Returns the value of field 'ENGBIO3'.
	 * 
	 * @return the value of field 'Engbio3'.
	 */
	public java.lang.String getENGBIO3() {
		return this._ENGBIO3;
	}

	/**
	 * Returns the value of field 'ENGEG1'.
	 * 
	 * @return the value of field 'Engeg1'.
	 */
	public java.lang.String getENGEG1() {
		return this._ENGEG1;
	}

	/**
	 * Returns the value of field 'ENGEG2'.
	 * 
	 * @return the value of field 'Engeg2'.
	 */
	public java.lang.String getENGEG2() {
		return this._ENGEG2;
	}

	/**
	 * Returns the value of field 'ENGEG3'.
	 * 
	 * @return the value of field 'Engeg3'.
	 */
	public java.lang.String getENGEG3() {
		return this._ENGEG3;
	}

	/**
	 * Returns the value of field 'ENGFEST1'.
	 * 
	 * @return the value of field 'Engfest1'.
	 */
	public java.lang.String getENGFEST1() {
		return this._ENGFEST1;
	}

	/**
	 * Returns the value of field 'ENGFEST2'.
	 * 
	 * @return the value of field 'Engfest2'.
	 */
	public java.lang.String getENGFEST2() {
		return this._ENGFEST2;
	}

	/**
	 * Returns the value of field 'ENGFEST3'.
	 * 
	 * @return the value of field 'Engfest3'.
	 */
	public java.lang.String getENGFEST3() {
		return this._ENGFEST3;
	}

	/**
	 * Returns the value of field 'ENGFLU1'.
	 * 
	 * @return the value of field 'Engflu1'.
	 */
	public java.lang.String getENGFLU1() {
		return this._ENGFLU1;
	}

	/**
	 * Returns the value of field 'ENGFLU2'.
	 * 
	 * @return the value of field 'Engflu2'.
	 */
	public java.lang.String getENGFLU2() {
		return this._ENGFLU2;
	}

	/**
	 * Returns the value of field 'ENGFLU3'.
	 * 
	 * @return the value of field 'Engflu3'.
	 */
	public java.lang.String getENGFLU3() {
		return this._ENGFLU3;
	}

	/**
	 * Returns the value of field 'ENGGAS1'.
	 * 
	 * @return the value of field 'Enggas1'.
	 */
	public java.lang.String getENGGAS1() {
		return this._ENGGAS1;
	}

	/**
	 * Returns the value of field 'ENGGAS2'.
	 * 
	 * @return the value of field 'Enggas2'.
	 */
	public java.lang.String getENGGAS2() {
		return this._ENGGAS2;
	}

	/**
	 * Returns the value of field 'ENGGAS3'.
	 * 
	 * @return the value of field 'Enggas3'.
	 */
	public java.lang.String getENGGAS3() {
		return this._ENGGAS3;
	}

	/**
	 * Returns the value of field 'ENGGES1'.
	 * 
	 * @return the value of field 'Engges1'.
	 */
	public java.lang.String getENGGES1() {
		return this._ENGGES1;
	}

	/**
	 * Returns the value of field 'ENGGES2'.
	 * 
	 * @return the value of field 'Engges2'.
	 */
	public java.lang.String getENGGES2() {
		return this._ENGGES2;
	}

	/**
	 * Returns the value of field 'ENGGES3'.
	 * 
	 * @return the value of field 'Engges3'.
	 */
	public java.lang.String getENGGES3() {
		return this._ENGGES3;
	}

	/**
	 * Returns the value of field 'IDNR1'.
	 * 
	 * @return the value of field 'Idnr1'.
	 */
	public java.lang.String getIDNR1() {
		return this._IDNR1;
	}

	/**
	 * Returns the value of field 'IDNR2'.
	 * 
	 * @return the value of field 'Idnr2'.
	 */
	public java.lang.String getIDNR2() {
		return this._IDNR2;
	}

	/**
	 * Returns the value of field 'IDNR3'.
	 * 
	 * @return the value of field 'Idnr3'.
	 */
	public java.lang.String getIDNR3() {
		return this._IDNR3;
	}

	/**
	 * Returns the value of field 'JAHR1'.
	 * 
	 * @return the value of field 'Jahr1'.
	 */
	public java.lang.String getJAHR1() {
		return this._JAHR1;
	}

	/**
	 * Returns the value of field 'JAHR2'.
	 * 
	 * @return the value of field 'Jahr2'.
	 */
	public java.lang.String getJAHR2() {
		return this._JAHR2;
	}

	/**
	 * Returns the value of field 'JAHR3'.
	 * 
	 * @return the value of field 'Jahr3'.
	 */
	public java.lang.String getJAHR3() {
		return this._JAHR3;
	}

	/**
	 * Returns the value of field 'PRUEFGF3'.
	 * 
	 * @return the value of field 'Pruefgf3'.
	 */
	public java.lang.String getPRUEFGF3() {
		return this._PRUEFGF3;
	}

	/**
	 * Returns the value of field 'SAUSWNOX'.
	 * 
	 * @return the value of field 'Sauswnox'.
	 */
	public java.lang.String getSAUSWNOX() {
		return this._SAUSWNOX;
	}

	/**
	 * Returns the value of field 'SAUSWSOX'.
	 * 
	 * @return the value of field 'Sauswsox'.
	 */
	public java.lang.String getSAUSWSOX() {
		return this._SAUSWSOX;
	}

	/**
	 * Returns the value of field 'SAUSWSTB'.
	 * 
	 * @return the value of field 'Sauswstb'.
	 */
	public java.lang.String getSAUSWSTB() {
		return this._SAUSWSTB;
	}

	/**
	 * Returns the value of field 'SENGBIO'.
	 * 
	 * @return the value of field 'Sengbio'.
	 */
	public java.lang.String getSENGBIO() {
		return this._SENGBIO;
	}

	/**
	 * Returns the value of field 'SENGEG'.
	 * 
	 * @return the value of field 'Sengeg'.
	 */
	public java.lang.String getSENGEG() {
		return this._SENGEG;
	}

	/**
	 * Returns the value of field 'SENGFEST'.
	 * 
	 * @return the value of field 'Sengfest'.
	 */
	public java.lang.String getSENGFEST() {
		return this._SENGFEST;
	}

	/**
	 * Returns the value of field 'SENGFLU'.
	 * 
	 * @return the value of field 'Sengflu'.
	 */
	public java.lang.String getSENGFLU() {
		return this._SENGFLU;
	}

	/**
	 * Returns the value of field 'SENGGAS'.
	 * 
	 * @return the value of field 'Senggas'.
	 */
	public java.lang.String getSENGGAS() {
		return this._SENGGAS;
	}

	/**
	 * Returns the value of field 'SENGGES'.
	 * 
	 * @return the value of field 'Sengges'.
	 */
	public java.lang.String getSENGGES() {
		return this._SENGGES;
	}

	/**
	 * Returns the value of field 'SJAHR'.
	 * 
	 * @return the value of field 'Sjahr'.
	 */
	public java.lang.String getSJAHR() {
		return this._SJAHR;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Turns a ValidationException into false and drops its message; call validate directly
		// when the failing rule is needed. Only ValidationException is caught, so a runtime
		// exception from the validator still propagates to the caller.
		try {
			this.validate();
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
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Static Castor entry point that writes this object as XML to a writer the caller owns.
		// The declared ValidationException means an invalid object can be refused, so run validate
		// first when the reason must be reported before any output is attempted.
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Same marshalling as the Writer form, delivered as SAX events; the handler decides what
		// becomes of them, and IOException is declared in addition.
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Sets the value of field 'ABGABEER'.
	 * 
	 * @param ABGABEER
	 *            the value of field 'ABGABEER'.
	 */
	public void setABGABEER(final java.lang.String ABGABEER) {
		// Setters store the argument as given, with no trimming, range or format check, and null
		// clears the field. Any schema rule for the value is applied only when validate, isValid
		// or marshal runs, so a bad value set here surfaces later and away from the call that set
		// it.
		this._ABGABEER = ABGABEER;
	}

	/**
	 * Sets the value of field 'ABGABELE'.
	 * 
	 * @param ABGABELE
	 *            the value of field 'ABGABELE'.
	 */
	public void setABGABELE(final java.lang.String ABGABELE) {
		this._ABGABELE = ABGABELE;
	}

	/**
	 * Sets the value of field 'AENDDAT'.
	 * 
	 * @param AENDDAT
	 *            the value of field 'AENDDAT'.
	 */
	public void setAENDDAT(final java.lang.String AENDDAT) {
		this._AENDDAT = AENDDAT;
	}

	/**
	 * Sets the value of field 'AUSWNOX1'.
	 * 
	 * @param AUSWNOX1
	 *            the value of field 'AUSWNOX1'.
	 */
	public void setAUSWNOX1(final java.lang.String AUSWNOX1) {
		this._AUSWNOX1 = AUSWNOX1;
	}

	/**
	 * Sets the value of field 'AUSWNOX2'.
	 * 
	 * @param AUSWNOX2
	 *            the value of field 'AUSWNOX2'.
	 */
	public void setAUSWNOX2(final java.lang.String AUSWNOX2) {
		this._AUSWNOX2 = AUSWNOX2;
	}

	/**
	 * Sets the value of field 'AUSWNOX3'.
	 * 
	 * @param AUSWNOX3
	 *            the value of field 'AUSWNOX3'.
	 */
	public void setAUSWNOX3(final java.lang.String AUSWNOX3) {
		this._AUSWNOX3 = AUSWNOX3;
	}

	/**
	 * Sets the value of field 'AUSWSOX1'.
	 * 
	 * @param AUSWSOX1
	 *            the value of field 'AUSWSOX1'.
	 */
	public void setAUSWSOX1(final java.lang.String AUSWSOX1) {
		this._AUSWSOX1 = AUSWSOX1;
	}

	/**
	 * Sets the value of field 'AUSWSOX2'.
	 * 
	 * @param AUSWSOX2
	 *            the value of field 'AUSWSOX2'.
	 */
	public void setAUSWSOX2(final java.lang.String AUSWSOX2) {
		this._AUSWSOX2 = AUSWSOX2;
	}

	/**
	 * Sets the value of field 'AUSWSOX3'.
	 * 
	 * @param AUSWSOX3
	 *            the value of field 'AUSWSOX3'.
	 */
	public void setAUSWSOX3(final java.lang.String AUSWSOX3) {
		this._AUSWSOX3 = AUSWSOX3;
	}

	/**
	 * Sets the value of field 'AUSWSTB1'.
	 * 
	 * @param AUSWSTB1
	 *            the value of field 'AUSWSTB1'.
	 */
	public void setAUSWSTB1(final java.lang.String AUSWSTB1) {
		this._AUSWSTB1 = AUSWSTB1;
	}

	/**
	 * Sets the value of field 'AUSWSTB2'.
	 * 
	 * @param AUSWSTB2
	 *            the value of field 'AUSWSTB2'.
	 */
	public void setAUSWSTB2(final java.lang.String AUSWSTB2) {
		this._AUSWSTB2 = AUSWSTB2;
	}

	/**
	 * Sets the value of field 'AUSWSTB3'.
	 * 
	 * @param AUSWSTB3
	 *            the value of field 'AUSWSTB3'.
	 */
	public void setAUSWSTB3(final java.lang.String AUSWSTB3) {
		this._AUSWSTB3 = AUSWSTB3;
	}

	/**
	 * Sets the value of field 'BBEMERK'.
	 * 
	 * @param BBEMERK
	 *            the value of field 'BBEMERK'.
	 */
	public void setBBEMERK(final java.lang.String BBEMERK) {
		this._BBEMERK = BBEMERK;
	}

	/**
	 * Sets the value of field 'BEARB'.
	 * 
	 * @param BEARB
	 *            the value of field 'BEARB'.
	 */
	public void setBEARB(final java.lang.String BEARB) {
		this._BEARB = BEARB;
	}

	/**
	 * Sets the value of field 'BEHNR1'.
	 * 
	 * @param BEHNR1
	 *            the value of field 'BEHNR1'.
	 */
	public void setBEHNR1(final java.lang.String BEHNR1) {
		this._BEHNR1 = BEHNR1;
	}

	/**
	 * Sets the value of field 'BEHNR2'.
	 * 
	 * @param BEHNR2
	 *            the value of field 'BEHNR2'.
	 */
	public void setBEHNR2(final java.lang.String BEHNR2) {
		this._BEHNR2 = BEHNR2;
	}

	/**
	 * Sets the value of field 'BEHNR3'.
	 * 
	 * @param BEHNR3
	 *            the value of field 'BEHNR3'.
	 */
	public void setBEHNR3(final java.lang.String BEHNR3) {
		this._BEHNR3 = BEHNR3;
	}

	/**
	 * Sets the value of field 'BEMERK'.
	 * 
	 * @param BEMERK
	 *            the value of field 'BEMERK'.
	 */
	public void setBEMERK(final java.lang.String BEMERK) {
		this._BEMERK = BEMERK;
	}

	/**
	 * Sets the value of field 'ENGBIO1'.
	 * 
	 * @param ENGBIO1
	 *            the value of field 'ENGBIO1'.
	 */
	public void setENGBIO1(final java.lang.String ENGBIO1) {
		this._ENGBIO1 = ENGBIO1;
	}

	/**
	 * Sets the value of field 'ENGBIO2'.
	 * 
	 * @param ENGBIO2
	 *            the value of field 'ENGBIO2'.
	 */
	public void setENGBIO2(final java.lang.String ENGBIO2) {
		this._ENGBIO2 = ENGBIO2;
	}

	/**
	 * Sets the value of field 'ENGBIO3'.
	 * 
	 * @param ENGBIO3
	 *            the value of field 'ENGBIO3'.
	 */
	public void setENGBIO3(final java.lang.String ENGBIO3) {
		this._ENGBIO3 = ENGBIO3;
	}

	/**
	 * Sets the value of field 'ENGEG1'.
	 * 
	 * @param ENGEG1
	 *            the value of field 'ENGEG1'.
	 */
	public void setENGEG1(final java.lang.String ENGEG1) {
		this._ENGEG1 = ENGEG1;
	}

	/**
	 * Sets the value of field 'ENGEG2'.
	 * 
	 * @param ENGEG2
	 *            the value of field 'ENGEG2'.
	 */
	public void setENGEG2(final java.lang.String ENGEG2) {
		this._ENGEG2 = ENGEG2;
	}

	/**
	 * Sets the value of field 'ENGEG3'.
	 * 
	 * @param ENGEG3
	 *            the value of field 'ENGEG3'.
	 */
	public void setENGEG3(final java.lang.String ENGEG3) {
		this._ENGEG3 = ENGEG3;
	}

	/**
	 * Sets the value of field 'ENGFEST1'.
	 * 
	 * @param ENGFEST1
	 *            the value of field 'ENGFEST1'.
	 */
	public void setENGFEST1(final java.lang.String ENGFEST1) {
		this._ENGFEST1 = ENGFEST1;
	}

	/**
	 * Sets the value of field 'ENGFEST2'.
	 * 
	 * @param ENGFEST2
	 *            the value of field 'ENGFEST2'.
	 */
	public void setENGFEST2(final java.lang.String ENGFEST2) {
		this._ENGFEST2 = ENGFEST2;
	}

	/**
	 * Sets the value of field 'ENGFEST3'.
	 * 
	 * @param ENGFEST3
	 *            the value of field 'ENGFEST3'.
	 */
	public void setENGFEST3(final java.lang.String ENGFEST3) {
		this._ENGFEST3 = ENGFEST3;
	}

	/**
	 * Sets the value of field 'ENGFLU1'.
	 * 
	 * @param ENGFLU1
	 *            the value of field 'ENGFLU1'.
	 */
	public void setENGFLU1(final java.lang.String ENGFLU1) {
		this._ENGFLU1 = ENGFLU1;
	}

	/**
	 * Sets the value of field 'ENGFLU2'.
	 * 
	 * @param ENGFLU2
	 *            the value of field 'ENGFLU2'.
	 */
	public void setENGFLU2(final java.lang.String ENGFLU2) {
		this._ENGFLU2 = ENGFLU2;
	}

	/**
	 * Sets the value of field 'ENGFLU3'.
	 * 
	 * @param ENGFLU3
	 *            the value of field 'ENGFLU3'.
	 */
	public void setENGFLU3(final java.lang.String ENGFLU3) {
		this._ENGFLU3 = ENGFLU3;
	}

	/**
	 * Sets the value of field 'ENGGAS1'.
	 * 
	 * @param ENGGAS1
	 *            the value of field 'ENGGAS1'.
	 */
	public void setENGGAS1(final java.lang.String ENGGAS1) {
		this._ENGGAS1 = ENGGAS1;
	}

	/**
	 * Sets the value of field 'ENGGAS2'.
	 * 
	 * @param ENGGAS2
	 *            the value of field 'ENGGAS2'.
	 */
	public void setENGGAS2(final java.lang.String ENGGAS2) {
		this._ENGGAS2 = ENGGAS2;
	}

	/**
	 * Sets the value of field 'ENGGAS3'.
	 * 
	 * @param ENGGAS3
	 *            the value of field 'ENGGAS3'.
	 */
	public void setENGGAS3(final java.lang.String ENGGAS3) {
		this._ENGGAS3 = ENGGAS3;
	}

	/**
	 * Sets the value of field 'ENGGES1'.
	 * 
	 * @param ENGGES1
	 *            the value of field 'ENGGES1'.
	 */
	public void setENGGES1(final java.lang.String ENGGES1) {
		this._ENGGES1 = ENGGES1;
	}

	/**
	 * Sets the value of field 'ENGGES2'.
	 * 
	 * @param ENGGES2
	 *            the value of field 'ENGGES2'.
	 */
	public void setENGGES2(final java.lang.String ENGGES2) {
		this._ENGGES2 = ENGGES2;
	}

	/**
	 * Sets the value of field 'ENGGES3'.
	 * 
	 * @param ENGGES3
	 *            the value of field 'ENGGES3'.
	 */
	public void setENGGES3(final java.lang.String ENGGES3) {
		this._ENGGES3 = ENGGES3;
	}

	/**
	 * Sets the value of field 'IDNR1'.
	 * 
	 * @param IDNR1
	 *            the value of field 'IDNR1'.
	 */
	public void setIDNR1(final java.lang.String IDNR1) {
		this._IDNR1 = IDNR1;
	}

	/**
	 * Sets the value of field 'IDNR2'.
	 * 
	 * @param IDNR2
	 *            the value of field 'IDNR2'.
	 */
	public void setIDNR2(final java.lang.String IDNR2) {
		this._IDNR2 = IDNR2;
	}

	/**
	 * Sets the value of field 'IDNR3'.
	 * 
	 * @param IDNR3
	 *            the value of field 'IDNR3'.
	 */
	public void setIDNR3(final java.lang.String IDNR3) {
		this._IDNR3 = IDNR3;
	}

	/**
	 * Sets the value of field 'JAHR1'.
	 * 
	 * @param JAHR1
	 *            the value of field 'JAHR1'.
	 */
	public void setJAHR1(final java.lang.String JAHR1) {
		this._JAHR1 = JAHR1;
	}

	/**
	 * Sets the value of field 'JAHR2'.
	 * 
	 * @param JAHR2
	 *            the value of field 'JAHR2'.
	 */
	public void setJAHR2(final java.lang.String JAHR2) {
		this._JAHR2 = JAHR2;
	}

	/**
	 * Sets the value of field 'JAHR3'.
	 * 
	 * @param JAHR3
	 *            the value of field 'JAHR3'.
	 */
	public void setJAHR3(final java.lang.String JAHR3) {
		this._JAHR3 = JAHR3;
	}

	/**
	 * Sets the value of field 'PRUEFGF3'.
	 * 
	 * @param PRUEFGF3
	 *            the value of field 'PRUEFGF3'.
	 */
	public void setPRUEFGF3(final java.lang.String PRUEFGF3) {
		this._PRUEFGF3 = PRUEFGF3;
	}

	/**
	 * Sets the value of field 'SAUSWNOX'.
	 * 
	 * @param SAUSWNOX
	 *            the value of field 'SAUSWNOX'.
	 */
	public void setSAUSWNOX(final java.lang.String SAUSWNOX) {
		this._SAUSWNOX = SAUSWNOX;
	}

	/**
	 * Sets the value of field 'SAUSWSOX'.
	 * 
	 * @param SAUSWSOX
	 *            the value of field 'SAUSWSOX'.
	 */
	public void setSAUSWSOX(final java.lang.String SAUSWSOX) {
		this._SAUSWSOX = SAUSWSOX;
	}

	/**
	 * Sets the value of field 'SAUSWSTB'.
	 * 
	 * @param SAUSWSTB
	 *            the value of field 'SAUSWSTB'.
	 */
	public void setSAUSWSTB(final java.lang.String SAUSWSTB) {
		this._SAUSWSTB = SAUSWSTB;
	}

	/**
	 * Sets the value of field 'SENGBIO'.
	 * 
	 * @param SENGBIO
	 *            the value of field 'SENGBIO'.
	 */
	public void setSENGBIO(final java.lang.String SENGBIO) {
		this._SENGBIO = SENGBIO;
	}

	/**
	 * Sets the value of field 'SENGEG'.
	 * 
	 * @param SENGEG
	 *            the value of field 'SENGEG'.
	 */
	public void setSENGEG(final java.lang.String SENGEG) {
		this._SENGEG = SENGEG;
	}

	/**
	 * Sets the value of field 'SENGFEST'.
	 * 
	 * @param SENGFEST
	 *            the value of field 'SENGFEST'.
	 */
	public void setSENGFEST(final java.lang.String SENGFEST) {
		this._SENGFEST = SENGFEST;
	}

	/**
	 * Sets the value of field 'SENGFLU'.
	 * 
	 * @param SENGFLU
	 *            the value of field 'SENGFLU'.
	 */
	public void setSENGFLU(final java.lang.String SENGFLU) {
		this._SENGFLU = SENGFLU;
	}

	/**
	 * Sets the value of field 'SENGGAS'.
	 * 
	 * @param SENGGAS
	 *            the value of field 'SENGGAS'.
	 */
	public void setSENGGAS(final java.lang.String SENGGAS) {
		this._SENGGAS = SENGGAS;
	}

	/**
	 * Sets the value of field 'SENGGES'.
	 * 
	 * @param SENGGES
	 *            the value of field 'SENGGES'.
	 */
	public void setSENGGES(final java.lang.String SENGGES) {
		this._SENGGES = SENGGES;
	}

	/**
	 * Sets the value of field 'SJAHR'.
	 * 
	 * @param SJAHR
	 *            the value of field 'SJAHR'.
	 */
	public void setSJAHR(final java.lang.String SJAHR) {
		this._SJAHR = SJAHR;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled de.renrorel.bube.xml.object.xml1.G_gfa3_Type
	 */
	public static de.renrorel.bube.xml.object.xml1.G_gfa3_Type unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Castor builds an instance of the class passed in, which is what the downcast relies on.
		// A malformed document is reported as MarshalException and a schema violation as
		// ValidationException; in either case no object is returned.
		return (de.renrorel.bube.xml.object.xml1.G_gfa3_Type) org.exolab.castor.xml.Unmarshaller
				.unmarshal(de.renrorel.bube.xml.object.xml1.G_gfa3_Type.class,
						reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created on every call, so no validation state carries over between
		// calls or between objects, and the cost is paid each time isValid or validate runs.
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// Throws ValidationException when this object breaks a rule Castor holds for the class; a
		// normal return means every check passed.
		validator.validate(this);
	}

}
