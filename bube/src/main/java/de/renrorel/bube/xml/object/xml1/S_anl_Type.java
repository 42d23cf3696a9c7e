/*
 * Holds one record of twenty string values plus two relation objects and converts it to and from
 * XML with Castor. The S_an_Relation field links the record to a Vector-backed list of S_an
 * entries, and the S_que_Relation field to a second relation object. Values arrive through the
 * setters or the static unmarshal and are read back through getters with matching names. validate
 * and isValid run Castor's Validator over the object.
 */
package de.renrorel.bube.xml.object.xml1;

public class S_anl_Type implements java.io.Serializable {
	/**
	 * These are the same string fields as S_an_Type, except that ANLNR and ANLBEZ stand in place
	 * of ANNR and ANBEZ and there is no AANNR. All of them start as null.
	 */
	private String _REFKAT;
	private String _ANLNR;
	private String _ANLBEZ;
	private String _NR4BV;
	private String _NRIVU;
	private String _NRPRTR;
	private String _HPRTR;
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
	private String _AEND;
	private String _JAHR;
	private String _AENDDAT;
	/**
	 * This class never creates either relation, so both stay null until set. A caller must call
	 * setS_an_Relation before getS_an_Relation().addS_an(...) can work.
	 */
	private de.renrorel.bube.xml.object.xml1.S_an_Relation _s_an_Relation;
	private de.renrorel.bube.xml.object.xml1.S_que_Relation _s_que_Relation;
	
		public java.lang.String getAANLNR() { return _AANLNR;}


		public java.lang.String getAEND() { return _AEND;}


		public java.lang.String getAENDDAT() { return _AENDDAT;}


		public java.lang.String getAGFAIDNR() { return _AGFAIDNR;}


		public java.lang.String getANLBEZ() { return _ANLBEZ;}


		public java.lang.String getANLNR() { return _ANLNR;}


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


		/**
		 * Returns the stored relation itself, not a copy, so adding or removing S_an entries
		 * through it changes this record directly.
		 */
		public de.renrorel.bube.xml.object.xml1.S_an_Relation getS_an_Relation() { return _s_an_Relation;}


		public de.renrorel.bube.xml.object.xml1.S_que_Relation getS_que_Relation() { return _s_que_Relation;}


		public java.lang.String getU11BV() { return _u11BV;}


		public java.lang.String getU13BV() { return _u13BV;}


		public java.lang.String getU17BV() { return _u17BV;}


		public java.lang.String getU4BV() { return _u4BV;}


		/**
		 * Any ValidationException from validate becomes false, and other exceptions still
		 * propagate. For an S_anl object, validate dispatches to S_anl's override, which calls
		 * back into this class.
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
		 * Both marshal overloads pass this, so an S_anl subclass instance reaches Castor as
		 * itself.
		 */
		public void marshal(java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
			org.exolab.castor.xml.Marshaller.marshal(this, out);
			}
		public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
			org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}
	public void setAANLNR(java.lang.String AANLNR) {
		this._AANLNR = AANLNR;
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
	public void setANLBEZ(java.lang.String ANLBEZ) {
		this._ANLBEZ = ANLBEZ;
	}
	public void setANLNR(java.lang.String ANLNR) {
		this._ANLNR = ANLNR;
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
	/**
	 * Replaces the whole relation reference, so the previous relation and its entries are no
	 * longer held by this record. Passing null removes the link.
	 */
	public void setS_an_Relation(de.renrorel.bube.xml.object.xml1.S_an_Relation s_an_Relation) {
		this._s_an_Relation = s_an_Relation;
	}
	public void setS_que_Relation(de.renrorel.bube.xml.object.xml1.S_que_Relation s_que_Relation) {
		this._s_que_Relation = s_que_Relation;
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
	 * Requests a plain S_anl_Type from Castor. S_anl's static unmarshal hides this one, so calling
	 * it through S_anl yields an S_anl instead.
	 */
	public static de.renrorel.bube.xml.object.xml1.S_anl_Type unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.S_anl_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_anl_Type.class, reader);
	}
	public void validate()
		throws org.exolab.castor.xml.ValidationException {
		// A fresh Validator is built on each call, so validate carries nothing over from earlier
		// checks.
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}
}
