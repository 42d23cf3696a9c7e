/*
 * Gives G_gfeuart_Type Castor XML binding: writing to a Writer or SAX ContentHandler, reading from
 * a Reader, and schema validation. isValid wraps validate, and Ggfa_gfeuart_Relation stores
 * instances of this class in its list.
 */
package de.renrorel.bube.xml.object.xml5;

/**
 * Class G_gfeuart.
 */
public class G_gfeuart extends de.renrorel.bube.xml.object.xml5.G_gfeuart_Type
        implements java.io.Serializable {

    // ----------------/
    // - Constructors -/
    // ----------------/

    public G_gfeuart() {
        super();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // validate is the only check here; isValid just turns its ValidationException into
            // false, so any unchecked exception still propagates to the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml5.G_gfeuart
     */
    public static de.renrorel.bube.xml.object.xml5.G_gfeuart_Type unmarshal(
            java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor is handed G_gfeuart.class, so the object built is a G_gfeuart even though the
        // declared return type is the supertype; callers may cast it down.
        return (de.renrorel.bube.xml.object.xml5.G_gfeuart_Type) org.exolab.castor.xml.Unmarshaller
                .unmarshal(de.renrorel.bube.xml.object.xml5.G_gfeuart.class, reader);
    }

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call, so calls share no validator state.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
