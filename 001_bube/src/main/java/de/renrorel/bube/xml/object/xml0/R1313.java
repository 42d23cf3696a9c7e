package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1313.
 */
public class R1313 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1313() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1313Item(final de.renrorel.bube.xml.object.xml0.R1313Item vR1313Item) {
        _items.addElement(vR1313Item);
    }

    public void addR1313Item(final int index, final de.renrorel.bube.xml.object.xml0.R1313Item vR1313Item) {
        _items.add(index, vR1313Item);
    }

    public java.util.Enumeration enumerateR1313Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1313Item getR1313Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1313Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1313Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1313Item[] getR1313Item() {
        return (de.renrorel.bube.xml.object.xml0.R1313Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1313Item[0]);
    }

    public int getR1313ItemCount() {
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

    public void removeAllR1313Item() {
        _items.clear();
    }

    public boolean removeR1313Item(final de.renrorel.bube.xml.object.xml0.R1313Item vR1313Item) {
        return _items.remove(vR1313Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1313Item removeR1313ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1313Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1313 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1313) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1313.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
