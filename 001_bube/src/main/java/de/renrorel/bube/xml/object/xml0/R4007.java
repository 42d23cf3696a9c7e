package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4007.
 */
public class R4007 implements java.io.Serializable {

    private java.util.Vector _items;

    public R4007() {
        super();
        _items = new java.util.Vector();
    }

    public void addR4007Item(final de.renrorel.bube.xml.object.xml0.R4007Item vR4007Item) {
        _items.addElement(vR4007Item);
    }

    public void addR4007Item(final int index, final de.renrorel.bube.xml.object.xml0.R4007Item vR4007Item) {
        _items.add(index, vR4007Item);
    }

    public java.util.Enumeration enumerateR4007Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R4007Item getR4007Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR4007Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R4007Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R4007Item[] getR4007Item() {
        return (de.renrorel.bube.xml.object.xml0.R4007Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R4007Item[0]);
    }

    public int getR4007ItemCount() {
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

    public void removeAllR4007Item() {
        _items.clear();
    }

    public boolean removeR4007Item(final de.renrorel.bube.xml.object.xml0.R4007Item vR4007Item) {
        return _items.remove(vR4007Item);
    }

    public de.renrorel.bube.xml.object.xml0.R4007Item removeR4007ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R4007Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R4007 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R4007) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R4007.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
