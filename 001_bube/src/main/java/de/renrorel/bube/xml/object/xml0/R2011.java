package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2011.
 */
public class R2011 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2011() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2011Item(final de.renrorel.bube.xml.object.xml0.R2011Item vR2011Item) {
        _items.addElement(vR2011Item);
    }

    public void addR2011Item(final int index, final de.renrorel.bube.xml.object.xml0.R2011Item vR2011Item) {
        _items.add(index, vR2011Item);
    }

    public java.util.Enumeration enumerateR2011Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R2011Item getR2011Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR2011Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R2011Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R2011Item[] getR2011Item() {
        return (de.renrorel.bube.xml.object.xml0.R2011Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2011Item[0]);
    }

    public int getR2011ItemCount() {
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

    public void removeAllR2011Item() {
        _items.clear();
    }

    public boolean removeR2011Item(final de.renrorel.bube.xml.object.xml0.R2011Item vR2011Item) {
        return _items.remove(vR2011Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2011Item removeR2011ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R2011Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R2011 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R2011) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R2011.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
