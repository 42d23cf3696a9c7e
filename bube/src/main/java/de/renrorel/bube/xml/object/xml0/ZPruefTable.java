/*
 * Subclass of ZPruef that keeps the inherited item list and redeclares only the Castor hooks, so
 * validation and XML conversion run with ZPruefTable as the class.
 */
package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class ZPruefTable extends ZPruef implements Serializable {

	public ZPruefTable() {
		super();
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Hides ZPruef.unmarshal: it asks Castor for a ZPruefTable but declares ZPruef as its return
	 * type, so callers that need the subclass must cast the result.
	 */
	public static ZPruef unmarshal(java.io.Reader reader)
			throws MarshalException, ValidationException {
		return (ZPruef) Unmarshaller.unmarshal(ZPruefTable.class, reader);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
