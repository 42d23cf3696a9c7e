package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1311.
 */
public class R1311 implements java.io.Serializable {

    private java.util.Vector _items;

    public R1311() {
        super();
        _items = new java.util.Vector();
    }

    public void addR1311Item(final de.renrorel.bube.xml.object.xml0.R1311Item vR1311Item) {
        _items.addElement(vR1311Item);
    }

    public void addR1311Item(final int index, final de.renrorel.bube.xml.object.xml0.R1311Item vR1311Item) {
        _items.add(index, vR1311Item);
    }

    public java.util.Enumeration enumerateR1311Item() {
        return _items.elements();
    }

    public de.renrorel.bube.xml.object.xml0.R1311Item getR1311Item(final int index) {
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1311Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        return (de.renrorel.bube.xml.object.xml0.R1311Item) _items.get(index);
    }

    public de.renrorel.bube.xml.object.xml0.R1311Item[] getR1311Item() {
        return (de.renrorel.bube.xml.object.xml0.R1311Item[]) _items.toArray(new de.renrorel.bube.xml.object.xml0.R1311Item[0]);
    }

    public int getR1311ItemCount() {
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

    public void removeAllR1311Item() {
        _items.clear();
    }

    public boolean removeR1311Item(final de.renrorel.bube.xml.object.xml0.R1311Item vR1311Item) {
        return _items.remove(vR1311Item);
    }

    public de.renrorel.bube.xml.object.xml0.R1311Item removeR1311ItemAt(final int index) {
        return (de.renrorel.bube.xml.object.xml0.R1311Item) _items.remove(index);
    }

    public static de.renrorel.bube.xml.object.xml0.R1311 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml0.R1311) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1311.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
