package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2005.
 */
public class R2005 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2005() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2005Item(final de.renrorel.bube.xml.object.xml0.R2005Item vR2005Item) {
        _items.addElement(vR2005Item);
    }

    public void addR2005Item(final int index, final de.renrorel.bube.xml.object.xml0.R2005Item vR2005Item) {
        _items.add(index, vR2005Item);
    }

    public java.util.Enumeration enumerateR2005Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R2005Item getR2005Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR2005Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R2005Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R2005Item[] getR2005Item() {
        return (de.renrorel.bube.xml.object.xml0.R2005Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2005Item[0]);
    }

    public int getR2005ItemCount() {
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

    public void removeAllR2005Item() {
        _items.clear();
    }

    public boolean removeR2005Item(final de.renrorel.bube.xml.object.xml0.R2005Item vR2005Item) {
        return _items.remove(vR2005Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2005Item removeR2005ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R2005Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R2005 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R2005) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R2005.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
