/*
 * Keeps an ordered list of R2002Item entries in one Vector and binds it to XML through Castor.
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

public class R2002 implements Serializable {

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

    public R2002() {
        super();
        // The Vector is created once here and never reassigned, so every method uses _items
        // without a null check.
        _items = new Vector();
    }


      //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method addR2002Item
     * @param vR2002Item
     */
    public void addR2002Item(R2002Item vR2002Item)
        throws IndexOutOfBoundsException
    {
        _items.addElement(vR2002Item);
    }

    /**
     * Method addR2002Item
     * @param index
     * @param vR2002Item
     */
    public void addR2002Item(int index, R2002Item vR2002Item)
        throws IndexOutOfBoundsException
    {
        // Inserts before the current entry at index and shifts later entries up. An index equal to
        // the size appends, so with two items index 2 appends and index 3 throws the Vector's
        // ArrayIndexOutOfBoundsException.
        _items.add(index, vR2002Item);
    }

    /**
     * Method enumerateR2002Item
     */
    public java.util.Enumeration enumerateR2002Item()
    {
        // Returns the Vector's own enumeration rather than a snapshot, so changes made while
        // enumerating affect what it yields.
        return _items.elements();
    }

    /**
     * Method getR2002Item
     * @param index
     */
    public R2002Item getR2002Item(int index)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // Checks the range first so the message names the valid bounds. With three items,
            // index 3 reports [0..2]; an empty list reports [0..-1].
            throw new IndexOutOfBoundsException("getR2002Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }

        return (R2002Item) _items.get(index);
    }

    /**
     * Method getR2002Item
     */
    public R2002Item[] getR2002Item()
    {
        int size = _items.size();
        // The array is sized to the current count, so an empty list gives a zero-length array, not
        // null. Later edits to that array leave the list untouched.
        R2002Item[] mArray = new R2002Item[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (R2002Item) _items.get(index);
        }
        return mArray;
    }

    /**
     * Method getR2002ItemCount
     */
    public int getR2002ItemCount()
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

    public void removeAllR2002Item()
    {
        _items.clear();
    }

    /**
     * Method removeR2002Item
     * @param vR2002Item
     */
    public boolean removeR2002Item(R2002Item vR2002Item)
    {
        // Removes only the first equal entry. R2002Item does not override equals, so matching is
        // by identity, and the method returns false when the item is absent.
        boolean removed = _items.remove(vR2002Item);
        return removed;
    }

    /**
     * Method removeR2002ItemAt
     * @param index
     */
    public R2002Item removeR2002ItemAt(int index)
    {
        // There is no range check here, so a bad index gets the Vector's exception without the
        // range message. Later entries shift down by one.
        java.lang.Object obj = _items.remove(index);
        return (R2002Item) obj;
    }

    /**
     * Method setR2002Item
     * @param index
     * @param vR2002Item
     */
    public void setR2002Item(int index, R2002Item vR2002Item)
        throws IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // Unlike the indexed add, an index equal to the size is rejected, because set only
            // replaces an existing entry.
            throw new IndexOutOfBoundsException("setR2002Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        _items.set(index, vR2002Item);
    }

    /**
     * Method setR2002Item
     * @param vR2002ItemArray
     */
    public void setR2002Item(R2002Item[] vR2002ItemArray)
    {
        //-- copy array
        _items.clear();
        // The list is cleared before the array is read, so a null array leaves the list empty when
        // the NullPointerException is thrown. Entries are stored by reference, but later changes
        // to the array itself do not alter the list.
        for (int i = 0; i < vR2002ItemArray.length; i++) {
            _items.add(vR2002ItemArray[i]);
        }
    }

    /**
     * Method unmarshal
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R2002 unmarshal(Reader reader)
        throws MarshalException, ValidationException
    {
        return (de.renrorel.bube.xml.object.xml0.R2002) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R2002.class, reader);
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
