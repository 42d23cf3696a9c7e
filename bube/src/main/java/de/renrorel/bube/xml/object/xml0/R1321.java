/*
 * Keeps an ordered list of R1321Item entries, each wrapping one R1321Fields record, in a Vector
 * and binds that list to XML through Castor. Items are added, inserted, read, replaced and removed
 * by position, and can be read back as a copied array or an enumeration. marshal writes the object
 * to a Writer or SAX ContentHandler, and the static unmarshal builds one from a Reader. validate
 * and isValid check the object with a Castor Validator.
 */
package de.renrorel.bube.xml.object.xml0;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1321
 */
public class R1321  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _items
     */
    private java.util.Vector _items;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1321() 
     {
        super();
        // The list is created here, so every accessor can use it without a null check, and a new
        // object reports a count of 0.
        _items = new Vector();
    } //-- de.renrorel.bube.xml.object.xml0.R1321()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vR1321Item
     */
    public void addR1321Item(R1321Item vR1321Item)
        throws java.lang.IndexOutOfBoundsException
    {
        _items.addElement(vR1321Item);
    } //-- void addR1321Item(R1321Item) 

    /**
     * 
     * 
     * @param index
     * @param vR1321Item
     */
    public void addR1321Item(int index, R1321Item vR1321Item)
        throws java.lang.IndexOutOfBoundsException
    {
        // Valid positions run from 0 to the current size, and later items shift up by one. With 3
        // items, index 3 appends and index 4 throws from the Vector.
        _items.insertElementAt(vR1321Item, index);
    } //-- void addR1321Item(int, R1321Item) 

    /**
     * Method enumerateR1321Item
     */
    public java.util.Enumeration enumerateR1321Item()
    {
        return _items.elements();
    } //-- java.util.Enumeration enumerateR1321Item() 

    /**
     * 
     * 
     * @param index
     */
    public R1321Item getR1321Item(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // On an empty list the message reads [0..-1], since size minus one is -1; with 2
            // items, index 2 gives [0..1].
            throw new IndexOutOfBoundsException("getR1321Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        
        return (R1321Item) _items.elementAt(index);
    } //-- R1321Item getR1321Item(int) 

    /**
     * Method getR1321Item
     */
    public R1321Item[] getR1321Item()
    {
        int size = _items.size();
        R1321Item[] mArray = new R1321Item[size];
        for (int index = 0; index < size; index++) {
            // Only references are copied. The returned array can be changed without touching the
            // list, but its items are the same objects the list holds. An empty list yields a
            // zero-length array.
            mArray[index] = (R1321Item) _items.elementAt(index);
        }
        return mArray;
    } //-- R1321Item[] getR1321Item() 

    /**
     * Method getR1321ItemCount
     */
    public int getR1321ItemCount()
    {
        return _items.size();
    } //-- int getR1321ItemCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // Only a ValidationException is turned into false; any other exception from validate
            // passes to the caller.
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllR1321Item
     */
    public void removeAllR1321Item()
    {
        _items.removeAllElements();
    } //-- void removeAllR1321Item() 

    /**
     * Method removeR1321Item
     * 
     * @param vR1321Item
     */
    public boolean removeR1321Item(R1321Item vR1321Item)
    {
        // Removes only the first entry equal to the argument. R1321Item does not override equals,
        // so a match must be the same object; false is returned when none is found.
        boolean removed = _items.removeElement(vR1321Item);
        return removed;
    } //-- boolean removeR1321Item(R1321Item) 

    /**
     * Method removeR1321ItemAt
     * 
     * @param index
     */
    public R1321Item removeR1321ItemAt(int index)
    {
        // There is no own bounds check here. elementAt throws for a bad index before anything is
        // removed, so the list stays unchanged. With [a, b, c], index 1 returns b and leaves [a,
        // c].
        Object obj = _items.elementAt(index);
        _items.removeElementAt(index);
        return (R1321Item) obj;
    } //-- R1321Item removeR1321ItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vR1321Item
     */
    public void setR1321Item(int index, R1321Item vR1321Item)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // Unlike the indexed add, an index equal to size is rejected here, so this replaces an
            // entry and never grows the list.
            throw new IndexOutOfBoundsException("setR1321Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        
        _items.setElementAt(vR1321Item, index);
    } //-- void setR1321Item(int, R1321Item) 

    /**
     * 
     * 
     * @param vR1321ItemArray
     */
    public void setR1321Item(R1321Item[] vR1321ItemArray)
    {
        //-- copy array
        _items.removeAllElements();
        // The list is cleared before the loop, so a null array empties it and then throws. Passing
        // an array from getR1321Item works, because that array is a separate copy.
        for (int i = 0; i < vR1321ItemArray.length; i++) {
            _items.addElement(vR1321ItemArray[i]);
        }
    } //-- void setR1321Item(R1321Item[]) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1321 unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (de.renrorel.bube.xml.object.xml0.R1321) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1321.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1321 unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
