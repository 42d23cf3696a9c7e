package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1104.
 */
public class R1104 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1104() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1104Item(final de.renrorel.bube.xml.object.xml0.R1104Item vR1104Item) {
        _items.addElement(vR1104Item);
    }

    public void addR1104Item(final int index, final de.renrorel.bube.xml.object.xml0.R1104Item vR1104Item) {
        _items.add(index, vR1104Item);
    }

    public java.util.Enumeration enumerateR1104Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1104Item getR1104Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1104Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1104Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1104Item[] getR1104Item() {
        return (de.renrorel.bube.xml.object.xml0.R1104Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1104Item[0]);
    }

    public int getR1104ItemCount() {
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

    public void removeAllR1104Item() {
        _items.clear();
    }

    public boolean removeR1104Item(final de.renrorel.bube.xml.object.xml0.R1104Item vR1104Item) {
        return _items.remove(vR1104Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1104Item removeR1104ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1104Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1104 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1104) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1104.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
