package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1011.
 */
public class R1011 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1011() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1011Item(final de.renrorel.bube.xml.object.xml0.R1011Item vR1011Item) {
        _items.addElement(vR1011Item);
    }

    public void addR1011Item(final int index, final de.renrorel.bube.xml.object.xml0.R1011Item vR1011Item) {
        _items.add(index, vR1011Item);
    }

    public java.util.Enumeration enumerateR1011Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1011Item getR1011Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1011Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1011Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1011Item[] getR1011Item() {
        return (de.renrorel.bube.xml.object.xml0.R1011Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1011Item[0]);
    }

    public int getR1011ItemCount() {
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

    public void removeAllR1011Item() {
        _items.clear();
    }

    public boolean removeR1011Item(final de.renrorel.bube.xml.object.xml0.R1011Item vR1011Item) {
        return _items.remove(vR1011Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1011Item removeR1011ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1011Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1011 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1011) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1011.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
