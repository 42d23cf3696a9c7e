package de.renrorel.bube.xml.object.xml0;

import java.util.Vector;

/**
 * Class R1001.
 */
public class R1001 implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.Vector _items;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1001() {
        super();
        // The collection is created here and never reassigned, so it is never null. A new instance
        // holds zero items.
        _items = new Vector();
    } //-- de.renrorel.bube.xml.object.xml0.R1001()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Appends an item to the collection.
     * 
     * @param vR1001Item
     */
    public void addR1001Item(final de.renrorel.bube.xml.object.xml0.R1001Item vR1001Item)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null items and duplicates are kept as given, since the Vector takes
        // any reference.
        _items.addElement(vR1001Item);
    } //-- void addR1001Item(de.renrorel.bube.xml.object.xml0.R1001Item) 

    /**
     * Inserts an item at the given index.
     * 
     * @param index
     * @param vR1001Item
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addR1001Item(final int index, final de.renrorel.bube.xml.object.xml0.R1001Item vR1001Item)
    throws java.lang.IndexOutOfBoundsException {
        // Valid index range is 0 to size inclusive, and an index equal to size appends. Later
        // items move up by one. Outside that range the Vector throws an IndexOutOfBoundsException.
        _items.add(index, vR1001Item);
    } //-- void addR1001Item(int, de.renrorel.bube.xml.object.xml0.R1001Item) 

    /**
     * Method enumerateR1001Item.
     * 
     * @return an Enumeration over all
     * de.renrorel.bube.xml.object.xml0.R1001Item elements
     */
    public java.util.Enumeration enumerateR1001Item() {
        // The Enumeration reads the live Vector, so items added or removed while it is in use
        // change what it returns. Use the array getter for a fixed snapshot.
        return _items.elements();
    } //-- java.util.Enumeration enumerateR1001Item() 

    /**
     * Method getR1001Item.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * de.renrorel.bube.xml.object.xml0.R1001Item at the given index
     */
    public de.renrorel.bube.xml.object.xml0.R1001Item getR1001Item(final int index)
    throws java.lang.IndexOutOfBoundsException {
        // Checked here so the message names this method and the valid range. With 3 items, index 3
        // reports range [0..2], and an empty collection reports [0..-1].
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("getR1001Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        // The cast holds because every writer in this class stores only R1001Item references.
        return (de.renrorel.bube.xml.object.xml0.R1001Item) _items.get(index);
    } //-- de.renrorel.bube.xml.object.xml0.R1001Item getR1001Item(int) 

    /**
     * Method getR1001Item. Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.xml.object.xml0.R1001Item[] getR1001Item() {
        // A zero-length typed array lets toArray return a new array of exactly the item count with
        // runtime type R1001Item[], so the cast succeeds. An empty collection gives an empty
        // array, never null.
        de.renrorel.bube.xml.object.xml0.R1001Item[] array = new de.renrorel.bube.xml.object.xml0.R1001Item[0];
        // The returned array is new, so changing it leaves the collection as is. The items
        // themselves are shared, not copied.
        return (de.renrorel.bube.xml.object.xml0.R1001Item[]) _items.toArray(array);
    } //-- de.renrorel.bube.xml.object.xml0.R1001Item[] getR1001Item() 

    /**
     * Method getR1001ItemCount.
     * 
     * @return the size of this collection
     */
    public int getR1001ItemCount() {
        return _items.size();
    } //-- int getR1001ItemCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the
     * schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException is turned into false, and its message is dropped; call
            // validate directly to learn why. Other runtime exceptions still propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this object as XML to the writer through Castor. The declared ValidationException
        // lets invalid content stop the output.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllR1001Item() {
        // Empties the collection. The removed items themselves are left unchanged.
        _items.clear();
    } //-- void removeAllR1001Item() 

    /**
     * Method removeR1001Item.
     * 
     * @param vR1001Item
     * @return true if the object was removed from the collection.
     */
    public boolean removeR1001Item(final de.renrorel.bube.xml.object.xml0.R1001Item vR1001Item) {
        // Matches by equals, which R1001Item does not override, so only the same instance matches.
        // Only the first occurrence is removed, and false is returned when none is found.
        boolean removed = _items.remove(vR1001Item);
        return removed;
    } //-- boolean removeR1001Item(de.renrorel.bube.xml.object.xml0.R1001Item) 

    /**
     * Method removeR1001ItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.xml.object.xml0.R1001Item removeR1001ItemAt(final int index) {
        // There is no range check of its own here. An index outside 0 to size-1 makes the Vector
        // throw an IndexOutOfBoundsException, and later items move down by one.
        Object obj = _items.remove(index);
        return (de.renrorel.bube.xml.object.xml0.R1001Item) obj;
    } //-- de.renrorel.bube.xml.object.xml0.R1001Item removeR1001ItemAt(int) 

    /**
     * Replaces the item at the given index.
     * 
     * @param index
     * @param vR1001Item
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setR1001Item(final int index, final de.renrorel.bube.xml.object.xml0.R1001Item vR1001Item)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            throw new IndexOutOfBoundsException("setR1001Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        // Unlike insertion, an index equal to size was rejected above, because set only replaces
        // and never grows the collection.
        _items.set(index, vR1001Item);
    } //-- void setR1001Item(int, de.renrorel.bube.xml.object.xml0.R1001Item) 

    /**
     * Replaces the contents of the collection with the given array.
     * 
     * @param vR1001ItemArray
     */
    public void setR1001Item(final de.renrorel.bube.xml.object.xml0.R1001Item[] vR1001ItemArray) {
        //-- copy array
        _items.clear();

        // The clear runs before the array is read, so a null array leaves the collection empty and
        // then fails with NullPointerException. Duplicates and null entries are copied as they
        // stand.
        for (int i = 0; i < vR1001ItemArray.length; i++) {
                _items.add(vR1001ItemArray[i]);
        }
    } //-- void setR1001Item(de.renrorel.bube.xml.object.xml0.R1001Item[]) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * de.renrorel.bube.xml.object.xml0.R1001
     */
    public static de.renrorel.bube.xml.object.xml0.R1001 unmarshal(final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Castor builds a new R1001 from the reader's XML. The cast matches the class passed in.
        return (de.renrorel.bube.xml.object.xml0.R1001) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1001.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1001 unmarshal(java.io.Reader) 

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator is made on each call, so no state carries over between calls.
        validator.validate(this);
    } //-- void validate() 

}
