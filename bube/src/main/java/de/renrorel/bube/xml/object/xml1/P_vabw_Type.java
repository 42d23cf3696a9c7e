/*
 * Holds one record of fourteen string values and moves it between Java objects and XML through the
 * Castor library. Values come in through the setters or through the static unmarshal, which has
 * Castor build a new instance from a Reader. The two marshal overloads write the current values to
 * a Writer or a SAX ContentHandler. validate checks the whole object with Castor's Validator, and
 * isValid reports the same check as a boolean.
 */
package de.renrorel.bube.xml.object.xml1;

public class P_vabw_Type implements java.io.Serializable {
	/**
	 * Every field is a plain String with no default, so each stays null until its setter or the
	 * unmarshaller assigns it. No field is parsed, trimmed or range-checked in this class.
	 */
	private String _REFKAT;
	private String _STOFFNR;
	private String _JFRACHT;
	private String _BAMENGE;
	private String _BESTIM;
	private String _BVCODE;
	private String _BVMET;
	private String _MESSVERF;
	private String _GEHEIM;
	private String _GEHEIMK;
	private String _GEHEIMD;
	private String _BGEHEIMB;
	private String _JAHR;
	private String _AENDDAT;
	
		public java.lang.String getAENDDAT() { return _AENDDAT;}


		public java.lang.String getBAMENGE() { return _BAMENGE;}


		public java.lang.String getBESTIM() { return _BESTIM;}


		public java.lang.String getBGEHEIMB() { return _BGEHEIMB;}


		public java.lang.String getBVCODE() { return _BVCODE;}


		public java.lang.String getBVMET() { return _BVMET;}


		public java.lang.String getGEHEIM() { return _GEHEIM;}


		public java.lang.String getGEHEIMD() { return _GEHEIMD;}


		public java.lang.String getGEHEIMK() { return _GEHEIMK;}


		public java.lang.String getJAHR() { return _JAHR;}


		public java.lang.String getJFRACHT() { return _JFRACHT;}


		public java.lang.String getMESSVERF() { return _MESSVERF;}


		public java.lang.String getREFKAT() { return _REFKAT;}


		public java.lang.String getSTOFFNR() { return _STOFFNR;}


		/**
		 * Calls validate and turns a ValidationException into false. Any other exception thrown
		 * during validation is not caught and still reaches the caller.
		 */
		public boolean isValid() {
			try {
				validate();
			}
			catch (org.exolab.castor.xml.ValidationException vex) {
				return false;
			}
			return true;
		}
		/**
		 * Passes this object to Castor's static Marshaller, so the XML reflects whatever the
		 * fields hold at the moment of the call. The declared ValidationException can reach the
		 * caller from here as well as from validate.
		 */
		public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
			org.exolab.castor.xml.Marshaller.marshal(this, out);
			}
		public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
			org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	public void setAENDDAT(java.lang.String AENDDAT) {
		this._AENDDAT = AENDDAT;
	}
	public void setBAMENGE(java.lang.String BAMENGE) {
		this._BAMENGE = BAMENGE;
	}
	public void setBESTIM(java.lang.String BESTIM) {
		this._BESTIM = BESTIM;
	}
	public void setBGEHEIMB(java.lang.String BGEHEIMB) {
		this._BGEHEIMB = BGEHEIMB;
	}
	public void setBVCODE(java.lang.String BVCODE) {
		this._BVCODE = BVCODE;
	}
	public void setBVMET(java.lang.String BVMET) {
		this._BVMET = BVMET;
	}
	public void setGEHEIM(java.lang.String GEHEIM) {
		this._GEHEIM = GEHEIM;
	}
	public void setGEHEIMD(java.lang.String GEHEIMD) {
		this._GEHEIMD = GEHEIMD;
	}
	public void setGEHEIMK(java.lang.String GEHEIMK) {
		this._GEHEIMK = GEHEIMK;
	}
	public void setJAHR(java.lang.String JAHR) {
		this._JAHR = JAHR;
	}
	public void setJFRACHT(java.lang.String JFRACHT) {
		this._JFRACHT = JFRACHT;
	}
	public void setMESSVERF(java.lang.String MESSVERF) {
		this._MESSVERF = MESSVERF;
	}
	public void setREFKAT(java.lang.String REFKAT) {
		this._REFKAT = REFKAT;
	}
	public void setSTOFFNR(java.lang.String STOFFNR) {
		this._STOFFNR = STOFFNR;
	}
	/**
	 * Castor creates the instance itself from the class named here, so the result is always a new
	 * P_vabw_Type and never an existing object. The cast only narrows the Object that
	 * Unmarshaller.unmarshal returns.
	 */
	public static de.renrorel.bube.xml.object.xml1.P_vabw_Type unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.P_vabw_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_vabw_Type.class, reader);
	}
	public void validate()
		throws org.exolab.castor.xml.ValidationException {
		// A fresh Validator is built on each call, so validate keeps no state between calls.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
