package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0051.
 */
public class R0051 implements java.io.Serializable {

    private java.util.Vector _items;

    public R0051() {
        super();
        _items = new java.util.Vector();
    }

    public void addR0051Item(final de.renrorel.bube.xml.object.xml0.R0051Item vR0051Item) {
        _items.addElement(vR0051Item);
    }

    public void addR0051Item(final int index, final de.renrorel.bube.xml.object.xml0.R0051Item vR0051Item) {
        _items.add(index, vR0051Item);
    }

    public java.util.Enumeration enumerateR0051Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R0051Item getR0051Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR0051Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R0051Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R0051Item[] getR0051Item() {
        return (de.renrorel.bube.xml.object.xml0.R0051Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R0051Item[0]);
    }

    public int getR0051ItemCount() {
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

    public void removeAllR0051Item() {
        _items.clear();
    }

    public boolean removeR0051Item(final de.renrorel.bube.xml.object.xml0.R0051Item vR0051Item) {
        return _items.remove(vR0051Item);
    }

    public de.renrorel.bube.xml.object.xml0.R0051Item removeR0051ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R0051Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R0051 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R0051) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R0051.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
