/*
 * Subclass of S_an_Type that adds no fields and sends isValid, marshal and validate straight to
 * the parent, so its XML handling is the parent's applied to an S_an instance.
 */
package de.renrorel.bube.xml.object.xml1;

public class S_an extends S_an_Type implements java.io.Serializable {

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
	 * Passes S_an.class rather than the parent class, so Castor builds an S_an. The declared
	 * return type is still S_an_Type, and callers that need S_an must cast.
	 */
	public static de.renrorel.bube.xml.object.xml1.S_an_Type unmarshal(java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.S_an_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_an.class, reader);
	}
	public void validate()
	throws org.exolab.castor.xml.ValidationException {
		super.validate();
	}


}
