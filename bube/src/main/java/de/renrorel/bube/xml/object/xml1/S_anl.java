/*
 * Subclass of S_anl_Type with no fields of its own. isValid, marshal and validate all defer to the
 * parent, applied to this S_anl instance.
 */
package de.renrorel.bube.xml.object.xml1;

public class S_anl extends S_anl_Type implements java.io.Serializable {

	public boolean isValid() {
		return super.isValid();
	}
	public void marshal(java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		super.marshal(out);
	}
	public void marshal(org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		super.marshal(handler);
	}
	/**
	 * Names S_anl.class, so Castor returns an S_anl, though the declared type is S_anl_Type and
	 * callers must cast to reach S_anl.
	 */
	public static de.renrorel.bube.xml.object.xml1.S_anl_Type unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.S_anl_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_anl.class, reader);
	}
	public void validate()
	throws org.exolab.castor.xml.ValidationException {
		super.validate();
	}


}
