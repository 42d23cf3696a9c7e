/*
 * Subclass of E_emis_Type with no fields of its own. It repeats the Castor validate, marshal and
 * unmarshal methods so that they act on an E_emis object, the element type that E_emis_Relation
 * stores.
 */
package de.renrorel.bube.xml.object.xml1;

public class E_emis extends de.renrorel.bube.xml.object.xml1.E_emis_Type implements java.io.Serializable {

    public E_emis() {
        super();
    }

    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Static, so it hides the parent's version instead of overriding it: it asks Castor for an
     * E_emis but is declared to return E_emis_Type, so a caller must cast to reach the subclass,
     * for example before passing it to E_emis_Relation.addE_emis.
     */
    public static de.renrorel.bube.xml.object.xml1.E_emis_Type unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.E_emis_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_emis.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
