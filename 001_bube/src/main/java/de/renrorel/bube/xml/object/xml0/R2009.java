package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2009.
 */
public class R2009 implements java.io.Serializable {

    private java.util.Vector _items;

    public R2009() {
        super();
        _items = new java.util.Vector();
    }

    public void addR2009Item(final de.renrorel.bube.xml.object.xml0.R2009Item vR2009Item) {
        _items.addElement(vR2009Item);
    }

    public void addR2009Item(final int index, final de.renrorel.bube.xml.object.xml0.R2009Item vR2009Item) {
        _items.add(index, vR2009Item);
    }

    public java.util.Enumeration enumerateR2009Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R2009Item getR2009Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR2009Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R2009Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R2009Item[] getR2009Item() {
        return (de.renrorel.bube.xml.object.xml0.R2009Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R2009Item[0]);
    }

    public int getR2009ItemCount() {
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

    public void removeAllR2009Item() {
        _items.clear();
    }

    public boolean removeR2009Item(final de.renrorel.bube.xml.object.xml0.R2009Item vR2009Item) {
        return _items.remove(vR2009Item);
    }

    public de.renrorel.bube.xml.object.xml0.R2009Item removeR2009ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R2009Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R2009 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R2009) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R2009.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
