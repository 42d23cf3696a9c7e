package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3010.
 */
public class R3010 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3010() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3010Item(final de.renrorel.bube.xml.object.xml0.R3010Item vR3010Item) {
        _items.addElement(vR3010Item);
    }

    public void addR3010Item(final int index, final de.renrorel.bube.xml.object.xml0.R3010Item vR3010Item) {
        _items.add(index, vR3010Item);
    }

    public java.util.Enumeration enumerateR3010Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R3010Item getR3010Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR3010Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R3010Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R3010Item[] getR3010Item() {
        return (de.renrorel.bube.xml.object.xml0.R3010Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3010Item[0]);
    }

    public int getR3010ItemCount() {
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

    public void removeAllR3010Item() {
        _items.clear();
    }

    public boolean removeR3010Item(final de.renrorel.bube.xml.object.xml0.R3010Item vR3010Item) {
        return _items.remove(vR3010Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3010Item removeR3010ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R3010Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R3010 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R3010) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3010.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
