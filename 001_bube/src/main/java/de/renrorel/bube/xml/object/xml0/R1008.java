package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1008.
 */
public class R1008 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1008() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1008Item(final de.renrorel.bube.xml.object.xml0.R1008Item vR1008Item) {
        _items.addElement(vR1008Item);
    }

    public void addR1008Item(final int index, final de.renrorel.bube.xml.object.xml0.R1008Item vR1008Item) {
        _items.add(index, vR1008Item);
    }

    public java.util.Enumeration enumerateR1008Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1008Item getR1008Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1008Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1008Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1008Item[] getR1008Item() {
        return (de.renrorel.bube.xml.object.xml0.R1008Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1008Item[0]);
    }

    public int getR1008ItemCount() {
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

    public void removeAllR1008Item() {
        _items.clear();
    }

    public boolean removeR1008Item(final de.renrorel.bube.xml.object.xml0.R1008Item vR1008Item) {
        return _items.remove(vR1008Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1008Item removeR1008ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1008Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1008 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1008) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1008.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
