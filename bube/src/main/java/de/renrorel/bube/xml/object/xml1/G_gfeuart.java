package de.renrorel.bube.xml.object.xml1;

/**
 * Class G_gfeuart.
 */
public class G_gfeuart extends de.renrorel.bube.xml.object.xml1.G_gfeuart_Type implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public G_gfeuart() {
        // Declares no fields of its own; all state comes from G_gfeuart_Type.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is turned into false; other exceptions still propagate.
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
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml1.G_gfeuart
     */
    public static de.renrorel.bube.xml.object.xml1.G_gfeuart_Type unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The declared return type is G_gfeuart_Type, but the class literal makes the created
        // object a G_gfeuart. A cast of the result to G_gfeuart therefore succeeds.
        return (de.renrorel.bube.xml.object.xml1.G_gfeuart_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.G_gfeuart.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if object is
     * not valid.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
