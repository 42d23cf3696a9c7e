/*
 * Concrete P_vabf element type built on the twenty-five properties of P_vabf_Type, with its own
 * copies of the Castor validation and marshalling methods.
 */
package de.renrorel.bube.xml.object.xml2;

import java.io.Serializable;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class P_vabf extends P_vabf_Type implements Serializable {
    private static final long serialVersionUID = 832982550483899061L;

    /**
     * Only chains to the parent constructor, so every inherited property starts out null.
     */
    public P_vabf() {
        super();
    }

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
     * Hides P_vabf_Type.unmarshal: Castor is asked for a P_vabf, but the result is typed as the
     * parent and needs a cast back before it goes into a P_vabf_Relation.
     */
    public static P_vabf_Type unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (P_vabf_Type) Unmarshaller.unmarshal(P_vabf.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
