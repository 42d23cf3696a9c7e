package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1201.
 */
public class R1201 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1201() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1201Item(final de.renrorel.bube.xml.object.xml0.R1201Item vR1201Item) {
        _items.addElement(vR1201Item);
    }

    public void addR1201Item(final int index, final de.renrorel.bube.xml.object.xml0.R1201Item vR1201Item) {
        _items.add(index, vR1201Item);
    }

    public java.util.Enumeration enumerateR1201Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1201Item getR1201Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1201Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1201Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1201Item[] getR1201Item() {
        return (de.renrorel.bube.xml.object.xml0.R1201Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1201Item[0]);
    }

    public int getR1201ItemCount() {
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

    public void removeAllR1201Item() {
        _items.clear();
    }

    public boolean removeR1201Item(final de.renrorel.bube.xml.object.xml0.R1201Item vR1201Item) {
        return _items.remove(vR1201Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1201Item removeR1201ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1201Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1201 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1201) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1201.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
