package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2014.
 */
public class R2014 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2014() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2014Item(final de.renrorel.bube.xml.object.xml0.R2014Item vR2014Item) {
        _items.addElement(vR2014Item);
    }

    public void addR2014Item(final int index, final de.renrorel.bube.xml.object.xml0.R2014Item vR2014Item) {
        _items.add(index, vR2014Item);
    }

    public java.util.Enumeration enumerateR2014Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R2014Item getR2014Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR2014Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R2014Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R2014Item[] getR2014Item() {
        return (de.renrorel.bube.xml.object.xml0.R2014Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2014Item[0]);
    }

    public int getR2014ItemCount() {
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

    public void removeAllR2014Item() {
        _items.clear();
    }

    public boolean removeR2014Item(final de.renrorel.bube.xml.object.xml0.R2014Item vR2014Item) {
        return _items.remove(vR2014Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2014Item removeR2014ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R2014Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R2014 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R2014) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R2014.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
