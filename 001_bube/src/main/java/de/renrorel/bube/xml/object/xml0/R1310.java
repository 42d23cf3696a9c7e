package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1310.
 */
public class R1310 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1310() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1310Item(final de.renrorel.bube.xml.object.xml0.R1310Item vR1310Item) {
        _items.addElement(vR1310Item);
    }

    public void addR1310Item(final int index, final de.renrorel.bube.xml.object.xml0.R1310Item vR1310Item) {
        _items.add(index, vR1310Item);
    }

    public java.util.Enumeration enumerateR1310Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1310Item getR1310Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1310Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1310Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1310Item[] getR1310Item() {
        return (de.renrorel.bube.xml.object.xml0.R1310Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1310Item[0]);
    }

    public int getR1310ItemCount() {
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

    public void removeAllR1310Item() {
        _items.clear();
    }

    public boolean removeR1310Item(final de.renrorel.bube.xml.object.xml0.R1310Item vR1310Item) {
        return _items.remove(vR1310Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1310Item removeR1310ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1310Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1310 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1310) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1310.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
