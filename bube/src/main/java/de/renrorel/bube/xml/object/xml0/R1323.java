/*
 * Keeps an ordered list of R1323Item entries in one Vector and binds it to XML through Castor.
 * Callers build the list with add and set, read it by index, as a copied array or as an
 * enumeration, and shrink it with the remove methods. The static unmarshal builds an instance from
 * a Reader, and marshal writes one out.
 */
package de.renrorel.bube.xml.object.xml0;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.util.Enumeration;
import java.util.Vector;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class R1323 implements Serializable {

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

    public R1323() {
        super();
        // The Vector is created once here and never reassigned, so every method uses _items
        // without a null check.
        _items = new Vector();
    }


      //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method addR1323Item
     * @param vR1323Item
     */
    public void addR1323Item(R1323Item vR1323Item)
        throws IndexOutOfBoundsException
    {
        _items.addElement(vR1323Item);
    }

    /**
     * Method addR1323Item
     * @param index
     * @param vR1323Item
     */
    public void addR1323Item(int index, R1323Item vR1323Item)
        throws IndexOutOfBoundsException
    {
        // Inserts before the current entry at index and shifts later entries up. An index equal to
        // the size appends, so with two items index 2 appends and index 3 throws the Vector's
        // ArrayIndexOutOfBoundsException.
        _items.add(index, vR1323Item);
    }

    /**
     * Method enumerateR1323Item
     */
    public java.util.Enumeration enumerateR1323Item()
    {
        // Returns the Vector's own enumeration rather than a snapshot, so changes made while
        // enumerating affect what it yields.
        return _items.elements();
    }

    /**
     * Method getR1323Item
     * @param index
     */
    public R1323Item getR1323Item(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // Checks the range first so the message names the valid bounds. With three items,
            // index 3 reports [0..2]; an empty list reports [0..-1].
            throw new IndexOutOfBoundsException("getR1323Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        return (R1323Item) _items.get(index);
    }

    /**
     * Method getR1323Item
     */
    public R1323Item[] getR1323Item()
    {
        int size = _items.size();
        // The array is sized to the current count, so an empty list gives a zero-length array, not
        // null. Later edits to that array leave the list untouched.
        R1323Item[] mArray = new R1323Item[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (R1323Item) _items.get(index);
        }
        return mArray;
    }

    /**
     * Method getR1323ItemCount
     */
    public int getR1323ItemCount()
    {
        return _items.size();
    }

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * @param out
     */
    public void marshal(Writer out)
        throws MarshalException, ValidationException
    {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * @param handler
     */
    public void marshal(ContentHandler handler)
        throws IOException, MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    public void removeAllR1323Item()
    {
        _items.clear();
    }

    /**
     * Method removeR1323Item
     * @param vR1323Item
     */
    public boolean removeR1323Item(R1323Item vR1323Item)
    {
        // Removes only the first equal entry. R1323Item does not override equals, so matching is
        // by identity, and the method returns false when the item is absent.
        boolean removed = _items.remove(vR1323Item);
        return removed;
    }

    /**
     * Method removeR1323ItemAt
     * @param index
     */
    public R1323Item removeR1323ItemAt(int index)
    {
        // There is no range check here, so a bad index gets the Vector's exception without the
        // range message. Later entries shift down by one.
        java.lang.Object obj = _items.remove(index);
        return (R1323Item) obj;
    }

    /**
     * Method setR1323Item
     * @param index
     * @param vR1323Item
     */
    public void setR1323Item(int index, R1323Item vR1323Item)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // Unlike the indexed add, an index equal to the size is rejected, because set only
            // replaces an existing entry.
            throw new IndexOutOfBoundsException("setR1323Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        _items.set(index, vR1323Item);
    }

    /**
     * Method setR1323Item
     * @param vR1323ItemArray
     */
    public void setR1323Item(R1323Item[] vR1323ItemArray)
    {
        //-- copy array
        _items.clear();
        // The list is cleared before the array is read, so a null array leaves the list empty when
        // the NullPointerException is thrown. Entries are stored by reference, but later changes
        // to the array itself do not alter the list.
        for (int i = 0; i < vR1323ItemArray.length; i++) {
            _items.add(vR1323ItemArray[i]);
        }
    }

    /**
     * Method unmarshal
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1323 unmarshal(Reader reader)
        throws MarshalException, ValidationException
    {
        return (de.renrorel.bube.xml.object.xml0.R1323) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1323.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
