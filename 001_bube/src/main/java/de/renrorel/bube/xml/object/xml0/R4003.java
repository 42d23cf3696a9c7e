package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4003.
 */
public class R4003 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4003() {
        super();
        _items = new java.util.Vector();
    }

    public void addR4003Item(final de.renrorel.bube.xml.object.xml0.R4003Item vR4003Item) {
        _items.addElement(vR4003Item);
    }

    public void addR4003Item(final int index, final de.renrorel.bube.xml.object.xml0.R4003Item vR4003Item) {
        _items.add(index, vR4003Item);
    }

    public java.util.Enumeration enumerateR4003Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R4003Item getR4003Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR4003Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R4003Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R4003Item[] getR4003Item() {
        return (de.renrorel.bube.xml.object.xml0.R4003Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4003Item[0]);
    }

    public int getR4003ItemCount() {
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

    public void removeAllR4003Item() {
        _items.clear();
    }

    public boolean removeR4003Item(final de.renrorel.bube.xml.object.xml0.R4003Item vR4003Item) {
        return _items.remove(vR4003Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4003Item removeR4003ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R4003Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R4003 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R4003) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R4003.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
