package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4008.
 */
public class R4008 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4008() {
        super();
        _items = new java.util.Vector();
    }

    public void addR4008Item(final de.renrorel.bube.xml.object.xml0.R4008Item vR4008Item) {
        _items.addElement(vR4008Item);
    }

    public void addR4008Item(final int index, final de.renrorel.bube.xml.object.xml0.R4008Item vR4008Item) {
        _items.add(index, vR4008Item);
    }

    public java.util.Enumeration enumerateR4008Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R4008Item getR4008Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR4008Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R4008Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R4008Item[] getR4008Item() {
        return (de.renrorel.bube.xml.object.xml0.R4008Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4008Item[0]);
    }

    public int getR4008ItemCount() {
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

    public void removeAllR4008Item() {
        _items.clear();
    }

    public boolean removeR4008Item(final de.renrorel.bube.xml.object.xml0.R4008Item vR4008Item) {
        return _items.remove(vR4008Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4008Item removeR4008ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R4008Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R4008 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R4008) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R4008.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
