/*
 * Subclass of E_brenn_Type that adds no state and repeats the Castor binding methods, so
 * validation and marshalling act on an E_brenn object. Its unmarshal asks Castor for an E_brenn
 * but is declared to return E_brenn_Type, so a caller that needs the subclass must cast.
 */
package de.renrorel.bube.xml.object.xml1;

public class E_brenn extends de.renrorel.bube.xml.object.xml1.E_brenn_Type implements java.io.Serializable {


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
      * Being static, this hides rather than overrides the parent's unmarshal: which one runs
      * depends on the class named at the call site, and only this one builds an E_brenn.
      */
     public static de.renrorel.bube.xml.object.xml1.E_brenn_Type unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.E_brenn_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_brenn.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }
}
