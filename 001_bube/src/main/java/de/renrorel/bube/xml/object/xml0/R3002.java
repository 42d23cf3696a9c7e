package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3002.
 */
public class R3002 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3002() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3002Item(final de.renrorel.bube.xml.object.xml0.R3002Item vR3002Item) {
        _items.addElement(vR3002Item);
    }

    public void addR3002Item(final int index, final de.renrorel.bube.xml.object.xml0.R3002Item vR3002Item) {
        _items.add(index, vR3002Item);
    }

    public java.util.Enumeration enumerateR3002Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R3002Item getR3002Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR3002Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R3002Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R3002Item[] getR3002Item() {
        return (de.renrorel.bube.xml.object.xml0.R3002Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3002Item[0]);
    }

    public int getR3002ItemCount() {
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

    public void removeAllR3002Item() {
        _items.clear();
    }

    public boolean removeR3002Item(final de.renrorel.bube.xml.object.xml0.R3002Item vR3002Item) {
        return _items.remove(vR3002Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3002Item removeR3002ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R3002Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R3002 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R3002) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3002.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
