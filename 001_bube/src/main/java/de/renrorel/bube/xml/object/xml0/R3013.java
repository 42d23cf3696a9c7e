package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3013.
 */
public class R3013 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3013() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3013Item(final de.renrorel.bube.xml.object.xml0.R3013Item vR3013Item) {
        _items.addElement(vR3013Item);
    }

    public void addR3013Item(final int index, final de.renrorel.bube.xml.object.xml0.R3013Item vR3013Item) {
        _items.add(index, vR3013Item);
    }

    public java.util.Enumeration enumerateR3013Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R3013Item getR3013Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR3013Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R3013Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R3013Item[] getR3013Item() {
        return (de.renrorel.bube.xml.object.xml0.R3013Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3013Item[0]);
    }

    public int getR3013ItemCount() {
        return _items.size();
    }

    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllR3013Item() {
        _items.clear();
    }

    public boolean removeR3013Item(final de.renrorel.bube.xml.object.xml0.R3013Item vR3013Item) {
        return _items.remove(vR3013Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3013Item removeR3013ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R3013Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R3013 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R3013) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3013.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
