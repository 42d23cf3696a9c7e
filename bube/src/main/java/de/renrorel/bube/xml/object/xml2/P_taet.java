/*
 * Concrete P_taet element type that inherits all its properties from P_taet_Type and repeats the
 * Castor validation and marshalling methods on this subclass.
 */
package de.renrorel.bube.xml.object.xml2;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class P_taet extends P_taet_Type implements Serializable {

    private static final long serialVersionUID = 3468193066544872566L;

    /**
     * Calls the validate below through this and maps only a ValidationException to false.
     */
    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Hides P_taet_Type.unmarshal: Castor is asked for a P_taet, but the result is typed as the
     * parent and must be cast back before it can go into a P_taet_Relation.
     */
    public static P_taet_Type unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (P_taet_Type) Unmarshaller.unmarshal(P_taet.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
