package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3011.
 */
public class R3011 implements java.io.Serializable {

    private java.util.Vector _items;

    public R3011() {
        super();
        _items = new java.util.Vector();
    }

    public void addR3011Item(final de.renrorel.bube.xml.object.xml0.R3011Item vR3011Item) {
        _items.addElement(vR3011Item);
    }

    public void addR3011Item(final int index, final de.renrorel.bube.xml.object.xml0.R3011Item vR3011Item) {
        _items.add(index, vR3011Item);
    }

    public java.util.Enumeration enumerateR3011Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R3011Item getR3011Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR3011Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R3011Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R3011Item[] getR3011Item() {
        return (de.renrorel.bube.xml.object.xml0.R3011Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R3011Item[0]);
    }

    public int getR3011ItemCount() {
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

    public void removeAllR3011Item() {
        _items.clear();
    }

    public boolean removeR3011Item(final de.renrorel.bube.xml.object.xml0.R3011Item vR3011Item) {
        return _items.remove(vR3011Item);
    }

    public de.renrorel.bube.xml.object.xml0.R3011Item removeR3011ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R3011Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R3011 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R3011) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3011.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
