/*
 * Carries twenty-one string values for one record and converts it to and from XML with Castor.
 * Data enters through the setters or the static unmarshal and is read back through getters with
 * the same names. It leaves through the two marshal overloads. validate and isValid check the
 * whole object with Castor's Validator, and S_an extends this class and inherits all of this
 * behaviour.
 */
package de.renrorel.bube.xml.object.xml1;

public class S_an_Type implements java.io.Serializable {
	/**
	 * All fields start as null and are replaced only by the setters or by Castor. No value is
	 * trimmed, parsed or checked here.
	 */
	private String _REFKAT;
	private String _ANNR;
	private String _ANBEZ;
	private String _NR4BV;
	private String _NRIVU;
	private String _NRPRTR;
	private String _HPRTR;
	/**
	 * These four fields keep a lowercase u in the field name, while their getters and setters
	 * capitalise it; for example, getU4BV returns _u4BV and setU4BV writes it.
	 */
	private String _u4BV;
	private String _u11BV;
	private String _u13BV;
	private String _u17BV;
	private String _GFAIDNR;
	private String _AGFAIDNR;
	private String _LEISTUNG;
	private String _LEISTEIN;
	private String _LEISTBEZ;
	private String _AANLNR;
	private String _AANNR;
	private String _AEND;
	private String _JAHR;
	private String _AENDDAT;
	
		public java.lang.String getAANLNR() { return _AANLNR;}


		public java.lang.String getAANNR() { return _AANNR;}


		public java.lang.String getAEND() { return _AEND;}


		public java.lang.String getAENDDAT() { return _AENDDAT;}


		public java.lang.String getAGFAIDNR() { return _AGFAIDNR;}


		public java.lang.String getANBEZ() { return _ANBEZ;}


		public java.lang.String getANNR() { return _ANNR;}


		public java.lang.String getGFAIDNR() { return _GFAIDNR;}


		public java.lang.String getHPRTR() { return _HPRTR;}


		public java.lang.String getJAHR() { return _JAHR;}


		public java.lang.String getLEISTBEZ() { return _LEISTBEZ;}


		public java.lang.String getLEISTEIN() { return _LEISTEIN;}


		public java.lang.String getLEISTUNG() { return _LEISTUNG;}


		public java.lang.String getNR4BV() { return _NR4BV;}


		public java.lang.String getNRIVU() { return _NRIVU;}


		public java.lang.String getNRPRTR() { return _NRPRTR;}


		public java.lang.String getREFKAT() { return _REFKAT;}


		public java.lang.String getU11BV() { return _u11BV;}


		public java.lang.String getU13BV() { return _u13BV;}


		public java.lang.String getU17BV() { return _u17BV;}


		public java.lang.String getU4BV() { return _u4BV;}


		/**
		 * A ValidationException from validate becomes false, and other runtime exceptions are not
		 * caught. Because validate is an overridable instance method, an S_an object runs S_an's
		 * validate here, which in turn delegates back to this class.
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
		 * Both marshal overloads pass this. When the object is an S_an, Castor receives the
		 * subclass instance itself, not a plain S_an_Type.
		 */
		public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
			org.exolab.castor.xml.Marshaller.marshal(this, out);
			}
		public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
			org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	/**
	 * Each setter stores the given reference unchanged and accepts null, which sets the value back
	 * to null.
	 */
	public void setAANLNR(java.lang.String AANLNR) {
		this._AANLNR = AANLNR;
	}
	public void setAANNR(java.lang.String AANNR) {
		this._AANNR = AANNR;
	}
	public void setAEND(java.lang.String AEND) {
		this._AEND = AEND;
	}
	public void setAENDDAT(java.lang.String AENDDAT) {
		this._AENDDAT = AENDDAT;
	}
	public void setAGFAIDNR(java.lang.String AGFAIDNR) {
		this._AGFAIDNR = AGFAIDNR;
	}
	public void setANBEZ(java.lang.String ANBEZ) {
		this._ANBEZ = ANBEZ;
	}
	public void setANNR(java.lang.String ANNR) {
		this._ANNR = ANNR;
	}
	public void setGFAIDNR(java.lang.String GFAIDNR) {
		this._GFAIDNR = GFAIDNR;
	}
	public void setHPRTR(java.lang.String HPRTR) {
		this._HPRTR = HPRTR;
	}
	public void setJAHR(java.lang.String JAHR) {
		this._JAHR = JAHR;
	}
	public void setLEISTBEZ(java.lang.String LEISTBEZ) {
		this._LEISTBEZ = LEISTBEZ;
	}
	public void setLEISTEIN(java.lang.String LEISTEIN) {
		this._LEISTEIN = LEISTEIN;
	}
	public void setLEISTUNG(java.lang.String LEISTUNG) {
		this._LEISTUNG = LEISTUNG;
	}
	public void setNR4BV(java.lang.String NR4BV) {
		this._NR4BV = NR4BV;
	}
	public void setNRIVU(java.lang.String NRIVU) {
		this._NRIVU = NRIVU;
	}
	public void setNRPRTR(java.lang.String NRPRTR) {
		this._NRPRTR = NRPRTR;
	}
	public void setREFKAT(java.lang.String REFKAT) {
		this._REFKAT = REFKAT;
	}
	public void setU11BV(java.lang.String u11BV) {
		this._u11BV = u11BV;
	}
	public void setU13BV(java.lang.String u13BV) {
		this._u13BV = u13BV;
	}
	public void setU17BV(java.lang.String u17BV) {
		this._u17BV = u17BV;
	}
	public void setU4BV(java.lang.String u4BV) {
		this._u4BV = u4BV;
	}
	/**
	 * This method asks Castor for an S_an_Type instance. The static unmarshal in S_an hides it
	 * rather than overriding it, so the version that runs depends on the class named in the call.
	 */
	public static de.renrorel.bube.xml.object.xml1.S_an_Type unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.S_an_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_an_Type.class, reader);
	}
	public void validate()
		throws org.exolab.castor.xml.ValidationException {
		// A new Validator is created per call, so no validation state is shared between calls or
		// objects.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
