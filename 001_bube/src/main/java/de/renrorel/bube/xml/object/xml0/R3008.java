package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3008.
 */
public class R3008 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3008() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3008Item(final de.renrorel.bube.xml.object.xml0.R3008Item vR3008Item) {
        _items.addElement(vR3008Item);
    }

    public void addR3008Item(final int index, final de.renrorel.bube.xml.object.xml0.R3008Item vR3008Item) {
        _items.add(index, vR3008Item);
    }

    public java.util.Enumeration enumerateR3008Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R3008Item getR3008Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR3008Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R3008Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R3008Item[] getR3008Item() {
        return (de.renrorel.bube.xml.object.xml0.R3008Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3008Item[0]);
    }

    public int getR3008ItemCount() {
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

    public void removeAllR3008Item() {
        _items.clear();
    }

    public boolean removeR3008Item(final de.renrorel.bube.xml.object.xml0.R3008Item vR3008Item) {
        return _items.remove(vR3008Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3008Item removeR3008ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R3008Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R3008 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R3008) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3008.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
