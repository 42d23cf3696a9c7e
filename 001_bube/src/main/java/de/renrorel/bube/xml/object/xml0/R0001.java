package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0001.
 */
public class R0001 implements java.io.Serializable {

    private java.util.Vector _items;

    public R0001() {
        super();
        _items = new java.util.Vector();
    }

    public void addR0001Item(final de.renrorel.bube.xml.object.xml0.R0001Item vR0001Item) {
        _items.addElement(vR0001Item);
    }

    public void addR0001Item(final int index, final de.renrorel.bube.xml.object.xml0.R0001Item vR0001Item) {
        _items.add(index, vR0001Item);
    }

    public java.util.Enumeration enumerateR0001Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R0001Item getR0001Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR0001Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R0001Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R0001Item[] getR0001Item() {
        return (de.renrorel.bube.xml.object.xml0.R0001Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R0001Item[0]);
    }

    public int getR0001ItemCount() {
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

    public void removeAllR0001Item() {
        _items.clear();
    }

    public boolean removeR0001Item(final de.renrorel.bube.xml.object.xml0.R0001Item vR0001Item) {
        return _items.remove(vR0001Item);
    }

    public de.renrorel.bube.xml.object.xml0.R0001Item removeR0001ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R0001Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R0001 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R0001) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R0001.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
