/*
 * Serializable list of R3003Item entries that also converts to and from XML: unmarshal builds a
 * new instance from a Reader, the marshal methods write the current state out, and validate() or
 * isValid() checks it with Castor's Validator.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3003.
 */
public class R3003 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3003() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3003Item(final de.renrorel.bube.xml.object.xml0.R3003Item vR3003Item) {
        _items.addElement(vR3003Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3003Item[] getR3003Item() {
        // Returns a copy in insertion order; zero items give an empty array.
        return (de.renrorel.bube.xml.object.xml0.R3003Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3003Item[0]);
    }

    /**
     * Maps a ValidationException from validate() to false; any other exception propagates.
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Writes this object as XML to the Writer, and validation failures surface through the
     * declared ValidationException.
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Works like the Writer form but emits SAX events to the handler, and it can also raise
     * IOException.
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllR3003Item() {
        _items.clear();
    }

    public static de.renrorel.bube.xml.object.xml0.R3003 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // The cast matches the class passed to the Unmarshaller, so the result is a new R3003
        // built from the Reader's XML.
        return (de.renrorel.bube.xml.object.xml0.R3003) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3003.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
