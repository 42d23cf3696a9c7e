package de.renrorel.bube.xml.object.xml1;

/**
 * CT_PRTRTAET
 */
public class P_taet_Type implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * REFKAT
	 * 
	 */
	private java.lang.String _REFKAT;

	/**
	 * NRPRTR
	 * 
	 */
	private java.lang.String _NRPRTR;

	/**
	 * HTPRTR
	 * 
	 */
	private java.lang.String _HTPRTR;

	/**
	 * NRIVU
	 * 
	 */
	private java.lang.String _NRIVU;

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

	/**
	 * P_berech_Relation
	 * 
	 */
	private de.renrorel.bube.xml.object.xml1.P_berech_Relation _p_berech_Relation;


	//----------------/
	//- Constructors -/
	//----------------/

	public P_taet_Type() {
		// Every field starts as null, and the relation to P_berech_Relation is not created here.
		super();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Returns the value of field 'AENDDAT'.
	 * 
	 * @return the value of field 'AENDDAT'.
	 */
	public java.lang.String getAENDDAT(
			) {
		// Held as text: the getter returns exactly what the setter stored, including null or an
		// empty string.
		return this._AENDDAT;
	} //-- java.lang.String getAENDDAT() 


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
	 * Returns the value of field 'HTPRTR'.
	 * 
	 * @return the value of field 'HTPRTR'.
	 */
	public java.lang.String getHTPRTR(
			) {
		return this._HTPRTR;
	} //-- java.lang.String getHTPRTR() 


	/**
	 * Returns the value of field 'JAHR'.
	 * 
	 * @return the value of field 'JAHR'.
	 */
	public java.lang.String getJAHR(
			) {
		return this._JAHR;
	} //-- java.lang.String getJAHR() 


	/**
	 * Returns the value of field 'NRIVU'.
	 * 
	 * @return the value of field 'NRIVU'.
	 */
	public java.lang.String getNRIVU(
			) {
		return this._NRIVU;
	} //-- java.lang.String getNRIVU() 


	/**
	 * Returns the value of field 'NRPRTR'.
	 * 
	 * @return the value of field 'NRPRTR'.
	 */
	public java.lang.String getNRPRTR(
			) {
		return this._NRPRTR;
	} //-- java.lang.String getNRPRTR() 


	/**
	 * Returns the value of field 'p_berech_Relation'.
	 * 
	 * @return the value of field 'P_berech_Relation'.
	 */
	public de.renrorel.bube.xml.object.xml1.P_berech_Relation getP_berech_Relation(
			) {
		// Returns the held reference, not a copy, so changes made through the returned relation
		// show up in this object. It is null until set.
		return this._p_berech_Relation;
	} //-- de.renrorel.bube.xml.object.xml1.P_berech_Relation getP_berech_Relation() 


	/**
	 * Returns the value of field 'REFKAT'.
	 * 
	 * @return the value of field 'REFKAT'.
	 */
	public java.lang.String getREFKAT(
			) {
		return this._REFKAT;
	} //-- java.lang.String getREFKAT() 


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
	 * Sets the value of field 'AENDDAT'.
	 * 
	 * @param AENDDAT the value of field 'AENDDAT'.
	 */
	public void setAENDDAT(
			final java.lang.String AENDDAT) {
		// Stored as given with no parsing or format check, so any text, empty or null, is
		// accepted.
		this._AENDDAT = AENDDAT;
	} //-- void setAENDDAT(java.lang.String) 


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
	 * Sets the value of field 'GEHEIM'.
	 * 
	 * @param GEHEIM the value of field 'GEHEIM'.
	 */
	public void setGEHEIM(
			final java.lang.String GEHEIM) {
		// GEHEIM, GEHEIMK, GEHEIMD and BGEHEIMB are set independently; no setter touches or checks
		// another.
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
	 * Sets the value of field 'HTPRTR'.
	 * 
	 * @param HTPRTR the value of field 'HTPRTR'.
	 */
	public void setHTPRTR(
			final java.lang.String HTPRTR) {
		this._HTPRTR = HTPRTR;
	} //-- void setHTPRTR(java.lang.String) 


	/**
	 * Sets the value of field 'JAHR'.
	 * 
	 * @param JAHR the value of field 'JAHR'.
	 */
	public void setJAHR(
			final java.lang.String JAHR) {
		// JAHR is a string, not a number, so no range or format check happens when it is set.
		this._JAHR = JAHR;
	} //-- void setJAHR(java.lang.String) 


	/**
	 * Sets the value of field 'NRIVU'.
	 * 
	 * @param NRIVU the value of field 'NRIVU'.
	 */
	public void setNRIVU(
			final java.lang.String NRIVU) {
		this._NRIVU = NRIVU;
	} //-- void setNRIVU(java.lang.String) 


	/**
	 * Sets the value of field 'NRPRTR'.
	 * 
	 * @param NRPRTR the value of field 'NRPRTR'.
	 */
	public void setNRPRTR(
			final java.lang.String NRPRTR) {
		this._NRPRTR = NRPRTR;
	} //-- void setNRPRTR(java.lang.String) 


	/**
	 * Sets the value of field 'p_berech_Relation'.
	 * 
	 * @param p_berech_Relation the value of field
	 * 'p_berech_Relation'.
	 */
	public void setP_berech_Relation(
			final de.renrorel.bube.xml.object.xml1.P_berech_Relation p_berech_Relation) {
		// Stores the reference as given. Null clears it, and later changes to the passed relation
		// are visible through this object.
		this._p_berech_Relation = p_berech_Relation;
	} //-- void setP_berech_Relation(de.renrorel.bube.xml.object.xml1.P_berech_Relation) 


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
	 * Method unmarshal
	 * 
	 * @param reader 
	 */
	public static de.renrorel.bube.xml.object.xml1.P_taet_Type unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Uses P_taet_Type.class, so the result is a plain P_taet_Type, never a P_taet;
		// P_taet.unmarshal yields the subclass.
		return (de.renrorel.bube.xml.object.xml1.P_taet_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_taet_Type.class, reader);
	} //-- de.renrorel.bube.xml.object.xml1.P_taet_Type unmarshal(java.io.Reader) 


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
