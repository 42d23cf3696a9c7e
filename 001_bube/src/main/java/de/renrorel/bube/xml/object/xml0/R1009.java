package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1009.
 */
public class R1009 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1009() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1009Item(final de.renrorel.bube.xml.object.xml0.R1009Item vR1009Item) {
        _items.addElement(vR1009Item);
    }

    public void addR1009Item(final int index, final de.renrorel.bube.xml.object.xml0.R1009Item vR1009Item) {
        _items.add(index, vR1009Item);
    }

    public java.util.Enumeration enumerateR1009Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1009Item getR1009Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1009Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1009Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1009Item[] getR1009Item() {
        return (de.renrorel.bube.xml.object.xml0.R1009Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1009Item[0]);
    }

    public int getR1009ItemCount() {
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

    public void removeAllR1009Item() {
        _items.clear();
    }

    public boolean removeR1009Item(final de.renrorel.bube.xml.object.xml0.R1009Item vR1009Item) {
        return _items.remove(vR1009Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1009Item removeR1009ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1009Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1009 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1009) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1009.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
