package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1006.
 */
public class R1006 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1006() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1006Item(final de.renrorel.bube.xml.object.xml0.R1006Item vR1006Item) {
        _items.addElement(vR1006Item);
    }

    public void addR1006Item(final int index, final de.renrorel.bube.xml.object.xml0.R1006Item vR1006Item) {
        _items.add(index, vR1006Item);
    }

    public java.util.Enumeration enumerateR1006Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1006Item getR1006Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1006Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1006Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1006Item[] getR1006Item() {
        return (de.renrorel.bube.xml.object.xml0.R1006Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1006Item[0]);
    }

    public int getR1006ItemCount() {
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

    public void removeAllR1006Item() {
        _items.clear();
    }

    public boolean removeR1006Item(final de.renrorel.bube.xml.object.xml0.R1006Item vR1006Item) {
        return _items.remove(vR1006Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1006Item removeR1006ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1006Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1006 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1006) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1006.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
