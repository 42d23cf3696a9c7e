package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3004.
 * 
 */
public class R3004 implements java.io.Serializable {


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

    public R3004() {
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
     * @param vR3004Item
     */
    public void addR3004Item(
            final de.renrorel.bube.xml.object.xml0.R3004Item vR3004Item)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end and accepts null and duplicates. It never throws, despite the
        // declared IndexOutOfBoundsException.
        this._items.addElement(vR3004Item);
    }

    /**
     * 
     * 
     * @param index
     * @param vR3004Item
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addR3004Item(
            final int index,
            final de.renrorel.bube.xml.object.xml0.R3004Item vR3004Item)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the count, which appends. Anything outside 0..count is rejected by
        // Vector itself, without the message that getR3004Item builds.
        this._items.add(index, vR3004Item);
    }

    /**
     * Method enumerateR3004Item.
     * 
     * @return an Enumeration over all other of
     * de.renrorel.bube.xml.object.xml0.R3004Item elements
     */
    public java.util.Enumeration enumerateR3004Item(
    ) {
        // A Vector enumeration is not fail-fast, so changes made to the list while it is walked
        // are not detected.
        return this._items.elements();
    }

    /**
     * Method getR3004Item.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * de.renrorel.bube.xml.object.xml0.R3004Item at the given index
     */
    public de.renrorel.bube.xml.object.xml0.R3004Item getR3004Item(
            final int index)
    throws java.lang.IndexOutOfBoundsException {

        // On an empty list the message reads "[0..-1]". With 3 items, index 3 reports "[0..2]".
        if (index < 0 || index >= _items.size()) {
            throw new IndexOutOfBoundsException("getR3004Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        return (de.renrorel.bube.xml.object.xml0.R3004Item) _items.get(index);
    }

    /**
     * Method getR3004Item.Returns the contents of the
     * collection in an Array.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.xml.object.xml0.R3004Item[] getR3004Item(
    ) {
        de.renrorel.bube.xml.object.xml0.R3004Item[] array = new de.renrorel.bube.xml.object.xml0.R3004Item[0];
        // A zero-length array makes toArray allocate one of exact size. The array is new, but the
        // items in it are the same objects held here.
        return (de.renrorel.bube.xml.object.xml0.R3004Item[]) this._items.toArray(array);
    }

    /**
     * Method getR3004ItemCount.
     * 
     * @return the size of this collection
     */
    public int getR3004ItemCount(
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
            // Inside an R3004Table, this call runs the validate() override there.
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
     * Method removeAllR3004Item.
     */
    public void removeAllR3004Item(
    ) {
        this._items.clear();
    }

    /**
     * Method removeR3004Item.
     * 
     * @param vR3004Item
     * @return true if the object was removed from the collection.
     */
    public boolean removeR3004Item(
            final de.renrorel.bube.xml.object.xml0.R3004Item vR3004Item) {
        // Matches by equals, which R3004Item does not override, so only the same instance is
        // removed, and only its first occurrence.
        boolean removed = _items.remove(vR3004Item);
        return removed;
    }

    /**
     * Method removeR3004ItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.xml.object.xml0.R3004Item removeR3004ItemAt(
            final int index) {
        // There is no bounds check here; an index out of range fails inside Vector with its own
        // exception.
        java.lang.Object obj = this._items.remove(index);
        return (de.renrorel.bube.xml.object.xml0.R3004Item) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vR3004Item
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setR3004Item(
            final int index,
            final de.renrorel.bube.xml.object.xml0.R3004Item vR3004Item)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _items.size()) {
            // Unlike addR3004Item(int, ...), an index equal to the count is rejected, because set
            // only replaces an existing slot.
            throw new IndexOutOfBoundsException("setR3004Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        _items.set(index, vR3004Item);
    }

    /**
     * 
     * 
     * @param vR3004ItemArray
     */
    public void setR3004Item(
            final de.renrorel.bube.xml.object.xml0.R3004Item[] vR3004ItemArray) {
        //-- copy array
        _items.clear();

        // The list is cleared before the array is read, so a null array leaves it empty and then
        // throws NullPointerException. Items are copied by reference; later changes to the array
        // do not reach the list.
        for (int i = 0; i < vR3004ItemArray.length; i++) {
                this._items.add(vR3004ItemArray[i]);
        }
    }

    /**
     * 
     * 
     * @param reader
     * @return the unmarshaled R3004
     */
    public static de.renrorel.bube.xml.object.xml0.R3004 unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {

        return (de.renrorel.bube.xml.object.xml0.R3004) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R3004.class, reader);
    }

    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {

        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }


}
