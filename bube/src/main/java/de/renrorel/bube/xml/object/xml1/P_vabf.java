/*
 * Gives the string fields of P_vabf_Type a concrete class, P_vabf, that Castor reads and writes as
 * XML. Marshalling, unmarshalling and validation each pass this object, or P_vabf.class, to
 * Castor. As a result, the runtime class P_vabf decides how the element is bound.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * CT_PRTRVABF
 */
public class P_vabf extends P_vabf_Type implements java.io.Serializable {


	//----------------/
	//- Constructors -/
	//----------------/

	public P_vabf() {
		super();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method isValid
	 */
	@Override
	public boolean isValid() {
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			// Only ValidationException maps to false. Any other exception from validate still
			// reaches the caller.
			return false;
		}
		return true;
	}


	/**
	 * Method marshal
	 * 
	 * @param out 
	 */
	@Override
	public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// Passing this, whose runtime class is P_vabf, makes the output follow this subclass's
		// binding rather than the parent's.
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	}


	/**
	 * Method marshal
	 * 
	 * @param handler 
	 */
	@Override
	public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}


	/**
	 * Method unmarshal
	 * 
	 * @param reader 
	 */
	public static de.renrorel.bube.xml.object.xml1.P_vabf_Type unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		// The result is built as a P_vabf even though the declared return type is P_vabf_Type, so
		// callers cast it before adding it to P_vabf_Relation.
		return (de.renrorel.bube.xml.object.xml1.P_vabf_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_vabf.class, reader);
	}


	/**
	 * Method validate
	 */
	@Override
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}


}
