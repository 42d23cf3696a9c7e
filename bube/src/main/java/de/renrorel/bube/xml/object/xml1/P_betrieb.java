package de.renrorel.bube.xml.object.xml1;

/**
 * Class P_betrieb.
 */
@SuppressWarnings("all")
public class P_betrieb extends de.renrorel.bube.xml.object.xml1.P_betrieb_Type implements java.io.Serializable
{

    // - Constructors -
    // -----------------/

    public P_betrieb() {
        // All fields and accessors come from P_betrieb_Type; this class adds no state of its own.
        super();
    }

    // - Methods -
    // -----------/

    /**
     * 
     * 
     * @return boolean
     */
    @Override
    public boolean isValid()
    {
        try {
            // Only ValidationException becomes false; other exceptions propagate.
            this.validate();
        }
        catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    @Override
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Passes this, whose runtime class is P_betrieb, so Castor marshals it as that subclass
        // rather than as P_betrieb_Type.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    @Override
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml1.P_betrieb_Type
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public static de.renrorel.bube.xml.object.xml1.P_betrieb_Type unmarshal(final java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException
    {
        // Declared to return P_betrieb_Type, but the class literal makes Castor build a P_betrieb,
        // so casting the result to P_betrieb succeeds.
        return (de.renrorel.bube.xml.object.xml1.P_betrieb_Type) org.exolab.castor.xml.Unmarshaller
                .unmarshal(de.renrorel.bube.xml.object.xml1.P_betrieb.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    @Override
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made per call, and it checks this object as a P_betrieb.
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
