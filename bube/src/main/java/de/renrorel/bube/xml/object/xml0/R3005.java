package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3005.
 * 
 */
public class R3005 implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.util.Vector _items;


      //----------------/
     //- Constructors -/
    //----------------/

    public R3005() {
        super();
        // Created once here and never replaced, so the collection methods below never meet a null
        // list.
        this._items = new java.util.Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vR3005Item
     */
    public void addR3005Item(
            final de.renrorel.bube.xml.object.xml0.R3005Item vR3005Item)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end and accepts null and duplicates. It never throws, despite the
        // declared IndexOutOfBoundsException.
        this._items.addElement(vR3005Item);
    }

    /**
     * 
     * 
     * @param index
     * @param vR3005Item
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addR3005Item(
            final int index,
            final de.renrorel.bube.xml.object.xml0.R3005Item vR3005Item)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the count, which appends. Anything outside 0..count is rejected by
        // Vector itself, without the message that getR3005Item builds.
        this._items.add(index, vR3005Item);
    }

    /**
     * Method enumerateR3005Item.
     * 
     * @return an Enumeration over all other of
     * de.renrorel.bube.xml.object.xml0.R3005Item elements
     */
    public java.util.Enumeration enumerateR3005Item(
    ) {
        // A Vector enumeration is not fail-fast, so changes made to the list while it is walked
        // are not detected.
        return this._items.elements();
    }

    /**
     * Method getR3005Item.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * de.renrorel.bube.xml.object.xml0.R3005Item at the given index
     */
    public de.renrorel.bube.xml.object.xml0.R3005Item getR3005Item(
            final int index)
    throws java.lang.IndexOutOfBoundsException {

        // On an empty list the message reads "[0..-1]". With 3 items, index 3 reports "[0..2]".
        if (index < 0 || index >= _items.size()) {
            throw new IndexOutOfBoundsException("getR3005Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        return (de.renrorel.bube.xml.object.xml0.R3005Item) _items.get(index);
    }

    /**
     * Method getR3005Item.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.xml.object.xml0.R3005Item[] getR3005Item(
    ) {
        de.renrorel.bube.xml.object.xml0.R3005Item[] array = new de.renrorel.bube.xml.object.xml0.R3005Item[0];
        // A zero-length array makes toArray allocate one of exact size. The array is new, but the
        // items in it are the same objects held here.
        return (de.renrorel.bube.xml.object.xml0.R3005Item[]) this._items.toArray(array);
    }

    /**
     * Method getR3005ItemCount.
     * 
     * @return the size of this collection
     */
    public int getR3005ItemCount(
    ) {
        return this._items.size();
    }

    /**
     * 
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid(
    ) {
        try {
            // Inside an R3005Table, this call runs the validate() override there.
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllR3005Item.
     */
    public void removeAllR3005Item(
    ) {
        this._items.clear();
    }

    /**
     * Method removeR3005Item.
     * 
     * @param vR3005Item
     * @return true if the object was removed from the collection.
     */
    public boolean removeR3005Item(
            final de.renrorel.bube.xml.object.xml0.R3005Item vR3005Item) {
        // Matches by equals, which R3005Item does not override, so only the same instance is
        // removed, and only its first occurrence.
        boolean removed = _items.remove(vR3005Item);
        return removed;
    }

    /**
     * Method removeR3005ItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.xml.object.xml0.R3005Item removeR3005ItemAt(
            final int index) {
        // There is no bounds check here; an index out of range fails inside Vector with its own
        // exception.
        java.lang.Object obj = this._items.remove(index);
        return (de.renrorel.bube.xml.object.xml0.R3005Item) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vR3005Item
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setR3005Item(
            final int index,
            final de.renrorel.bube.xml.object.xml0.R3005Item vR3005Item)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _items.size()) {
            // Unlike addR3005Item(int, ...), an index equal to the count is rejected, because set
            // only replaces an existing slot.
            throw new IndexOutOfBoundsException("setR3005Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        _items.set(index, vR3005Item);
    }

    /**
     * 
     * 
     * @param vR3005ItemArray
     */
    public void setR3005Item(
            final de.renrorel.bube.xml.object.xml0.R3005Item[] vR3005ItemArray) {
        //-- copy array
        _items.clear();

        // The list is cleared before the array is read, so a null array leaves it empty and then
        // throws NullPointerException. Items are copied by reference; later changes to the array
        // do not reach the list.
        for (int i = 0; i < vR3005ItemArray.length; i++) {
                this._items.add(vR3005ItemArray[i]);
        }
    }

    /**
     * 
     * 
     * @param reader
     * @return the unmarshaled R3005
     */
    public static de.renrorel.bube.xml.object.xml0.R3005 unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        return (de.renrorel.bube.xml.object.xml0.R3005) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3005.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }


}
