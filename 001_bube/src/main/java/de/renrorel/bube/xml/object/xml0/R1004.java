package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1004.
 */
public class R1004 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1004() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1004Item(final de.renrorel.bube.xml.object.xml0.R1004Item vR1004Item) {
        _items.addElement(vR1004Item);
    }

    public void addR1004Item(final int index, final de.renrorel.bube.xml.object.xml0.R1004Item vR1004Item) {
        _items.add(index, vR1004Item);
    }

    public java.util.Enumeration enumerateR1004Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1004Item getR1004Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1004Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1004Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1004Item[] getR1004Item() {
        return (de.renrorel.bube.xml.object.xml0.R1004Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1004Item[0]);
    }

    public int getR1004ItemCount() {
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

    public void removeAllR1004Item() {
        _items.clear();
    }

    public boolean removeR1004Item(final de.renrorel.bube.xml.object.xml0.R1004Item vR1004Item) {
        return _items.remove(vR1004Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1004Item removeR1004ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1004Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1004 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1004) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1004.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
