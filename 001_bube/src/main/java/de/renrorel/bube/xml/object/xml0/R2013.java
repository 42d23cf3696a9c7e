package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2013.
 */
public class R2013 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2013() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2013Item(final de.renrorel.bube.xml.object.xml0.R2013Item vR2013Item) {
        _items.addElement(vR2013Item);
    }

    public void addR2013Item(final int index, final de.renrorel.bube.xml.object.xml0.R2013Item vR2013Item) {
        _items.add(index, vR2013Item);
    }

    public java.util.Enumeration enumerateR2013Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R2013Item getR2013Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR2013Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R2013Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R2013Item[] getR2013Item() {
        return (de.renrorel.bube.xml.object.xml0.R2013Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2013Item[0]);
    }

    public int getR2013ItemCount() {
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

    public void removeAllR2013Item() {
        _items.clear();
    }

    public boolean removeR2013Item(final de.renrorel.bube.xml.object.xml0.R2013Item vR2013Item) {
        return _items.remove(vR2013Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2013Item removeR2013ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R2013Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R2013 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R2013) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R2013.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
