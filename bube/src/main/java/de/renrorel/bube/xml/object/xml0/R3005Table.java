/*
 * Binds the table element to XML through Castor and adds no state of its own: its content is the
 * R3005Item list inherited from R3005, which that class keeps in a Vector. isValid runs validate
 * and maps a ValidationException to false. The marshal overloads write this object to a Writer or
 * to SAX events. The static unmarshal reads a stream back into a new R3005Table.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3005Table.
 * 
 */
public class R3005Table extends R3005 implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public R3005Table() {
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @return true if this object is valid according to the
     * schema
     */
    @Override
    public boolean isValid(
    ) {
        try {
            // Only ValidationException is caught; any other exception raised while checking the
            // inherited items still propagates.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     */
    @Override
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     */
    @Override
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * 
     * @param reader
     * @return the unmarshaled R3005Table
     */
    public static de.renrorel.bube.xml.object.xml0.R3005 unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        // Passing R3005Table.class makes Castor create this subclass although the declared type is
        // R3005. This static method hides R3005.unmarshal, so a call made through R3005 builds a
        // plain R3005 instead of a table.
        return (de.renrorel.bube.xml.object.xml0.R3005) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3005Table.class, reader);
    }

    @Override
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {

        // A new Validator is built for each call, so nothing is shared between calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }


}
