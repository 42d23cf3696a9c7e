package de.renrorel.bube.xml.object.xml1;

/**
 * CT_PRTRVABF
 */
public class P_vabf_Type implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * REFKAT
	 * 
	 */
	private java.lang.String _REFKAT;

	/**
	 * ABFART
	 * 
	 */
	private java.lang.String _ABFART;

	/**
	 * ALAND
	 * 
	 */
	private java.lang.String _ALAND;

	/**
	 * VERBES
	 * 
	 */
	private java.lang.String _VERBES;

	/**
	 * MENGE
	 * 
	 */
	private java.lang.String _MENGE;

	/**
	 * BESTIM
	 * 
	 */
	private java.lang.String _BESTIM;

	/**
	 * BVCODE
	 * 
	 */
	private java.lang.String _BVCODE;

	/**
	 * BVMET
	 * 
	 */
	private java.lang.String _BVMET;

	/**
	 * VBNAME
	 * 
	 */
	private java.lang.String _VBNAME;

	/**
	 * VBSTAAT
	 * 
	 */
	private java.lang.String _VBSTAAT;

	/**
	 * VBORT
	 * 
	 */
	private java.lang.String _VBORT;

	/**
	 * VBPLZ
	 * 
	 */
	private java.lang.String _VBPLZ;

	/**
	 * VBSTR
	 * 
	 */
	private java.lang.String _VBSTR;

	/**
	 * VBSTRNR
	 * 
	 */
	private java.lang.String _VBSTRNR;

	/**
	 * VBSSTAAT
	 * 
	 */
	private java.lang.String _VBSSTAAT;

	/**
	 * VBSORT
	 * 
	 */
	private java.lang.String _VBSORT;

	/**
	 * VBSPLZ
	 * 
	 */
	private java.lang.String _VBSPLZ;

	/**
	 * VBSSTR
	 * 
	 */
	private java.lang.String _VBSSTR;

	/**
	 * VBSSTRNR
	 * 
	 */
	private java.lang.String _VBSSTRNR;

	/**
	 * VVB
	 * 
	 */
	private java.lang.String _VVB;

	/**
	 * VVBSV
	 * 
	 */
	private java.lang.String _VVBSV;

	/**
	 * GEHEIM
	 * 
	 */
	private java.lang.String _GEHEIM;

	/**
	 * GEHEIMK
	 * 
	 */
	private java.lang.String _GEHEIMK;

	/**
	 * GEHEIMD
	 * 
	 */
	private java.lang.String _GEHEIMD;

	/**
	 * BGEHEIMP
	 * 
	 */
	private java.lang.String _BGEHEIMP;

	/**
	 * BGEHEIMB
	 * 
	 */
	private java.lang.String _BGEHEIMB;

	/**
	 * JAHR
	 * 
	 */
	private java.lang.String _JAHR;

	/**
	 * AENDDAT
	 * 
	 */
	private java.lang.String _AENDDAT;


	//----------------/
	//- Constructors -/
	//----------------/

	public P_vabf_Type() {
		// Every field starts as null. The class holds only strings, so no field has a default
		// value and none refers to another object.
		super();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Returns the value of field 'ABFART'.
	 * 
	 * @return the value of field 'ABFART'.
	 */
	public java.lang.String getABFART(
			) {
		// The getters are in alphabetical order, not declaration order. Each returns the stored
		// string unchanged, which is null until its setter has run.
		return this._ABFART;
	} //-- java.lang.String getABFART() 


	/**
	 * Returns the value of field 'AENDDAT'.
	 * 
	 * @return the value of field 'AENDDAT'.
	 */
	public java.lang.String getAENDDAT(
			) {
		return this._AENDDAT;
	} //-- java.lang.String getAENDDAT() 


	/**
	 * Returns the value of field 'ALAND'.
	 * 
	 * @return the value of field 'ALAND'.
	 */
	public java.lang.String getALAND(
			) {
		return this._ALAND;
	} //-- java.lang.String getALAND() 


	/**
	 * Returns the value of field 'BESTIM'.
	 * 
	 * @return the value of field 'BESTIM'.
	 */
	public java.lang.String getBESTIM(
			) {
		return this._BESTIM;
	} //-- java.lang.String getBESTIM() 


	/**
	 * Returns the value of field 'BGEHEIMB'.
	 * 
	 * @return the value of field 'BGEHEIMB'.
	 */
	public java.lang.String getBGEHEIMB(
			) {
		return this._BGEHEIMB;
	} //-- java.lang.String getBGEHEIMB() 


	/**
	 * Returns the value of field 'BGEHEIMP'.
	 * 
	 * @return the value of field 'BGEHEIMP'.
	 */
	public java.lang.String getBGEHEIMP(
			) {
		// BGEHEIMP exists here but not in P_taet_Type, which has only BGEHEIMB. Code shared
		// between the two types cannot rely on it.
		return this._BGEHEIMP;
	} //-- java.lang.String getBGEHEIMP() 


	/**
	 * Returns the value of field 'BVCODE'.
	 * 
	 * @return the value of field 'BVCODE'.
	 */
	public java.lang.String getBVCODE(
			) {
		return this._BVCODE;
	} //-- java.lang.String getBVCODE() 


	/**
	 * Returns the value of field 'BVMET'.
	 * 
	 * @return the value of field 'BVMET'.
	 */
	public java.lang.String getBVMET(
			) {
		return this._BVMET;
	} //-- java.lang.String getBVMET() 


	/**
	 * Returns the value of field 'GEHEIM'.
	 * 
	 * @return the value of field 'GEHEIM'.
	 */
	public java.lang.String getGEHEIM(
			) {
		return this._GEHEIM;
	} //-- java.lang.String getGEHEIM() 


	/**
	 * Returns the value of field 'GEHEIMD'.
	 * 
	 * @return the value of field 'GEHEIMD'.
	 */
	public java.lang.String getGEHEIMD(
			) {
		return this._GEHEIMD;
	} //-- java.lang.String getGEHEIMD() 


	/**
	 * Returns the value of field 'GEHEIMK'.
	 * 
	 * @return the value of field 'GEHEIMK'.
	 */
	public java.lang.String getGEHEIMK(
			) {
		return this._GEHEIMK;
	} //-- java.lang.String getGEHEIMK() 


	/**
	 * Returns the value of field 'JAHR'.
	 * 
	 * @return the value of field 'JAHR'.
	 */
	public java.lang.String getJAHR(
			) {
		// JAHR is a string, not a number. Comparing two values as text orders them by characters,
		// not by numeric value.
		return this._JAHR;
	} //-- java.lang.String getJAHR() 


	/**
	 * Returns the value of field 'MENGE'.
	 * 
	 * @return the value of field 'MENGE'.
	 */
	public java.lang.String getMENGE(
			) {
		// MENGE is held as text with no parsing or range check. Callers that compute with it must
		// parse it themselves and handle null, empty or non-numeric values.
		return this._MENGE;
	} //-- java.lang.String getMENGE() 


	/**
	 * Returns the value of field 'REFKAT'.
	 * 
	 * @return the value of field 'REFKAT'.
	 */
	public java.lang.String getREFKAT(
			) {
		// REFKAT is a plain string in both P_vabf_Type and P_taet_Type. Nothing here links objects
		// that share a value.
		return this._REFKAT;
	} //-- java.lang.String getREFKAT() 


	/**
	 * Returns the value of field 'VBNAME'.
	 * 
	 * @return the value of field 'VBNAME'.
	 */
	public java.lang.String getVBNAME(
			) {
		// The VB fields and the VBS fields come in two sets with matching suffixes (STAAT, ORT,
		// PLZ, STR, STRNR). Each setter changes only its own field, so keeping a set consistent is
		// left to the caller.
		return this._VBNAME;
	} //-- java.lang.String getVBNAME() 


	/**
	 * Returns the value of field 'VBORT'.
	 * 
	 * @return the value of field 'VBORT'.
	 */
	public java.lang.String getVBORT(
			) {
		return this._VBORT;
	} //-- java.lang.String getVBORT() 


	/**
	 * Returns the value of field 'VBPLZ'.
	 * 
	 * @return the value of field 'VBPLZ'.
	 */
	public java.lang.String getVBPLZ(
			) {
		return this._VBPLZ;
	} //-- java.lang.String getVBPLZ() 


	/**
	 * Returns the value of field 'VBSORT'.
	 * 
	 * @return the value of field 'VBSORT'.
	 */
	public java.lang.String getVBSORT(
			) {
		return this._VBSORT;
	} //-- java.lang.String getVBSORT() 


	/**
	 * Returns the value of field 'VBSPLZ'.
	 * 
	 * @return the value of field 'VBSPLZ'.
	 */
	public java.lang.String getVBSPLZ(
			) {
		return this._VBSPLZ;
	} //-- java.lang.String getVBSPLZ() 


	/**
	 * Returns the value of field 'VBSSTAAT'.
	 * 
	 * @return the value of field 'VBSSTAAT'.
	 */
	public java.lang.String getVBSSTAAT(
			) {
		return this._VBSSTAAT;
	} //-- java.lang.String getVBSSTAAT() 


	/**
	 * Returns the value of field 'VBSSTR'.
	 * 
	 * @return the value of field 'VBSSTR'.
	 */
	public java.lang.String getVBSSTR(
			) {
		return this._VBSSTR;
	} //-- java.lang.String getVBSSTR() 


	/**
	 * Returns the value of field 'VBSSTRNR'.
	 * 
	 * @return the value of field 'VBSSTRNR'.
	 */
	public java.lang.String getVBSSTRNR(
			) {
		return this._VBSSTRNR;
	} //-- java.lang.String getVBSSTRNR() 


	/**
	 * Returns the value of field 'VBSTAAT'.
	 * 
	 * @return the value of field 'VBSTAAT'.
	 */
	public java.lang.String getVBSTAAT(
			) {
		return this._VBSTAAT;
	} //-- java.lang.String getVBSTAAT() 


	/**
	 * Returns the value of field 'VBSTR'.
	 * 
	 * @return the value of field 'VBSTR'.
	 */
	public java.lang.String getVBSTR(
			) {
		return this._VBSTR;
	} //-- java.lang.String getVBSTR() 


	/**
	 * Returns the value of field 'VBSTRNR'.
	 * 
	 * @return the value of field 'VBSTRNR'.
	 */
	public java.lang.String getVBSTRNR(
			) {
		return this._VBSTRNR;
	} //-- java.lang.String getVBSTRNR() 


	/**
	 * Returns the value of field 'VERBES'.
	 * 
	 * @return the value of field 'VERBES'.
	 */
	public java.lang.String getVERBES(
			) {
		return this._VERBES;
	} //-- java.lang.String getVERBES() 


	/**
	 * Returns the value of field 'VVB'.
	 * 
	 * @return the value of field 'VVB'.
	 */
	public java.lang.String getVVB(
			) {
		return this._VVB;
	} //-- java.lang.String getVVB() 


	/**
	 * Returns the value of field 'VVBSV'.
	 * 
	 * @return the value of field 'VVBSV'.
	 */
	public java.lang.String getVVBSV(
			) {
		return this._VVBSV;
	} //-- java.lang.String getVVBSV() 


	/**
	 * Method isValid
	 */
	public boolean isValid(
			) {
		try {
			// Only ValidationException is mapped to false; other exceptions from validation
			// propagate.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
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
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 


	/**
	 * Method marshal
	 * 
	 * @param handler 
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 


	/**
	 * Sets the value of field 'ABFART'.
	 * 
	 * @param ABFART the value of field 'ABFART'.
	 */
	public void setABFART(
			final java.lang.String ABFART) {
		// Setters store the argument as given, with no trimming, length or format check; null
		// clears the field.
		this._ABFART = ABFART;
	} //-- void setABFART(java.lang.String) 


	/**
	 * Sets the value of field 'AENDDAT'.
	 * 
	 * @param AENDDAT the value of field 'AENDDAT'.
	 */
	public void setAENDDAT(
			final java.lang.String AENDDAT) {
		this._AENDDAT = AENDDAT;
	} //-- void setAENDDAT(java.lang.String) 


	/**
	 * Sets the value of field 'ALAND'.
	 * 
	 * @param ALAND the value of field 'ALAND'.
	 */
	public void setALAND(
			final java.lang.String ALAND) {
		this._ALAND = ALAND;
	} //-- void setALAND(java.lang.String) 


	/**
	 * Sets the value of field 'BESTIM'.
	 * 
	 * @param BESTIM the value of field 'BESTIM'.
	 */
	public void setBESTIM(
			final java.lang.String BESTIM) {
		this._BESTIM = BESTIM;
	} //-- void setBESTIM(java.lang.String) 


	/**
	 * Sets the value of field 'BGEHEIMB'.
	 * 
	 * @param BGEHEIMB the value of field 'BGEHEIMB'.
	 */
	public void setBGEHEIMB(
			final java.lang.String BGEHEIMB) {
		this._BGEHEIMB = BGEHEIMB;
	} //-- void setBGEHEIMB(java.lang.String) 


	/**
	 * Sets the value of field 'BGEHEIMP'.
	 * 
	 * @param BGEHEIMP the value of field 'BGEHEIMP'.
	 */
	public void setBGEHEIMP(
			final java.lang.String BGEHEIMP) {
		this._BGEHEIMP = BGEHEIMP;
	} //-- void setBGEHEIMP(java.lang.String) 


	/**
	 * Sets the value of field 'BVCODE'.
	 * 
	 * @param BVCODE the value of field 'BVCODE'.
	 */
	public void setBVCODE(
			final java.lang.String BVCODE) {
		this._BVCODE = BVCODE;
	} //-- void setBVCODE(java.lang.String) 


	/**
	 * Sets the value of field 'BVMET'.
	 * 
	 * @param BVMET the value of field 'BVMET'.
	 */
	public void setBVMET(
			final java.lang.String BVMET) {
		this._BVMET = BVMET;
	} //-- void setBVMET(java.lang.String) 


	/**
	 * Sets the value of field 'GEHEIM'.
	 * 
	 * @param GEHEIM the value of field 'GEHEIM'.
	 */
	public void setGEHEIM(
			final java.lang.String GEHEIM) {
		// GEHEIM, GEHEIMK, GEHEIMD, BGEHEIMP and BGEHEIMB are set independently; no setter touches
		// or checks another.
		this._GEHEIM = GEHEIM;
	} //-- void setGEHEIM(java.lang.String) 


	/**
	 * Sets the value of field 'GEHEIMD'.
	 * 
	 * @param GEHEIMD the value of field 'GEHEIMD'.
	 */
	public void setGEHEIMD(
			final java.lang.String GEHEIMD) {
		this._GEHEIMD = GEHEIMD;
	} //-- void setGEHEIMD(java.lang.String) 


	/**
	 * Sets the value of field 'GEHEIMK'.
	 * 
	 * @param GEHEIMK the value of field 'GEHEIMK'.
	 */
	public void setGEHEIMK(
			final java.lang.String GEHEIMK) {
		this._GEHEIMK = GEHEIMK;
	} //-- void setGEHEIMK(java.lang.String) 


	/**
	 * Sets the value of field 'JAHR'.
	 * 
	 * @param JAHR the value of field 'JAHR'.
	 */
	public void setJAHR(
			final java.lang.String JAHR) {
		this._JAHR = JAHR;
	} //-- void setJAHR(java.lang.String) 


	/**
	 * Sets the value of field 'MENGE'.
	 * 
	 * @param MENGE the value of field 'MENGE'.
	 */
	public void setMENGE(
			final java.lang.String MENGE) {
		// Any text is accepted here, including values that would not parse as a number.
		this._MENGE = MENGE;
	} //-- void setMENGE(java.lang.String) 


	/**
	 * Sets the value of field 'REFKAT'.
	 * 
	 * @param REFKAT the value of field 'REFKAT'.
	 */
	public void setREFKAT(
			final java.lang.String REFKAT) {
		this._REFKAT = REFKAT;
	} //-- void setREFKAT(java.lang.String) 


	/**
	 * Sets the value of field 'VBNAME'.
	 * 
	 * @param VBNAME the value of field 'VBNAME'.
	 */
	public void setVBNAME(
			final java.lang.String VBNAME) {
		this._VBNAME = VBNAME;
	} //-- void setVBNAME(java.lang.String) 


	/**
	 * Sets the value of field 'VBORT'.
	 * 
	 * @param VBORT the value of field 'VBORT'.
	 */
	public void setVBORT(
			final java.lang.String VBORT) {
		this._VBORT = VBORT;
	} //-- void setVBORT(java.lang.String) 


	/**
	 * Sets the value of field 'VBPLZ'.
	 * 
	 * @param VBPLZ the value of field 'VBPLZ'.
	 */
	public void setVBPLZ(
			final java.lang.String VBPLZ) {
		// Only VBPLZ changes; VBSPLZ keeps its own value.
		this._VBPLZ = VBPLZ;
	} //-- void setVBPLZ(java.lang.String) 


	/**
	 * Sets the value of field 'VBSORT'.
	 * 
	 * @param VBSORT the value of field 'VBSORT'.
	 */
	public void setVBSORT(
			final java.lang.String VBSORT) {
		this._VBSORT = VBSORT;
	} //-- void setVBSORT(java.lang.String) 


	/**
	 * Sets the value of field 'VBSPLZ'.
	 * 
	 * @param VBSPLZ the value of field 'VBSPLZ'.
	 */
	public void setVBSPLZ(
			final java.lang.String VBSPLZ) {
		this._VBSPLZ = VBSPLZ;
	} //-- void setVBSPLZ(java.lang.String) 


	/**
	 * Sets the value of field 'VBSSTAAT'.
	 * 
	 * @param VBSSTAAT the value of field 'VBSSTAAT'.
	 */
	public void setVBSSTAAT(
			final java.lang.String VBSSTAAT) {
		this._VBSSTAAT = VBSSTAAT;
	} //-- void setVBSSTAAT(java.lang.String) 


	/**
	 * Sets the value of field 'VBSSTR'.
	 * 
	 * @param VBSSTR the value of field 'VBSSTR'.
	 */
	public void setVBSSTR(
			final java.lang.String VBSSTR) {
		this._VBSSTR = VBSSTR;
	} //-- void setVBSSTR(java.lang.String) 


	/**
	 * Sets the value of field 'VBSSTRNR'.
	 * 
	 * @param VBSSTRNR the value of field 'VBSSTRNR'.
	 */
	public void setVBSSTRNR(
			final java.lang.String VBSSTRNR) {
		this._VBSSTRNR = VBSSTRNR;
	} //-- void setVBSSTRNR(java.lang.String) 


	/**
	 * Sets the value of field 'VBSTAAT'.
	 * 
	 * @param VBSTAAT the value of field 'VBSTAAT'.
	 */
	public void setVBSTAAT(
			final java.lang.String VBSTAAT) {
		this._VBSTAAT = VBSTAAT;
	} //-- void setVBSTAAT(java.lang.String) 


	/**
	 * Sets the value of field 'VBSTR'.
	 * 
	 * @param VBSTR the value of field 'VBSTR'.
	 */
	public void setVBSTR(
			final java.lang.String VBSTR) {
		this._VBSTR = VBSTR;
	} //-- void setVBSTR(java.lang.String) 


	/**
	 * Sets the value of field 'VBSTRNR'.
	 * 
	 * @param VBSTRNR the value of field 'VBSTRNR'.
	 */
	public void setVBSTRNR(
			final java.lang.String VBSTRNR) {
		this._VBSTRNR = VBSTRNR;
	} //-- void setVBSTRNR(java.lang.String) 


	/**
	 * Sets the value of field 'VERBES'.
	 * 
	 * @param VERBES the value of field 'VERBES'.
	 */
	public void setVERBES(
			final java.lang.String VERBES) {
		this._VERBES = VERBES;
	} //-- void setVERBES(java.lang.String) 


	/**
	 * Sets the value of field 'VVB'.
	 * 
	 * @param VVB the value of field 'VVB'.
	 */
	public void setVVB(
			final java.lang.String VVB) {
		// VVB and VVBSV are set separately; neither setter checks or clears the other.
		this._VVB = VVB;
	} //-- void setVVB(java.lang.String) 


	/**
	 * Sets the value of field 'VVBSV'.
	 * 
	 * @param VVBSV the value of field 'VVBSV'.
	 */
	public void setVVBSV(
			final java.lang.String VVBSV) {
		this._VVBSV = VVBSV;
	} //-- void setVVBSV(java.lang.String) 


	/**
	 * Method unmarshal
	 * 
	 * @param reader 
	 */
	public static de.renrorel.bube.xml.object.xml1.P_vabf_Type unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Uses P_vabf_Type.class, so the result is a plain P_vabf_Type, never a P_vabf;
		// P_vabf.unmarshal yields the subclass.
		return (de.renrorel.bube.xml.object.xml1.P_vabf_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_vabf_Type.class, reader);
	} //-- de.renrorel.bube.xml.object.xml1.P_vabf_Type unmarshal(java.io.Reader) 


	/**
	 * Method validate
	 */
	public void validate(
			)
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// A new Validator is built on each call, so no state carries over between validations.
		validator.validate(this);
	} //-- void validate() 


}
