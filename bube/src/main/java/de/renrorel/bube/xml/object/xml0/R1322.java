/*
 * Holds R1322Item entries, each carrying one R1322Fields record, in positional order inside a
 * Vector, and maps that list to and from XML with Castor. Callers edit the list by index or by
 * item and read it as a copied array, an enumeration or a count. marshal writes it to a Writer or
 * ContentHandler, and the static unmarshal reads one from a Reader. validate runs a Castor
 * Validator over the object, and isValid reports the outcome as a boolean.
 */
package de.renrorel.bube.xml.object.xml0;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1322
 */
public class R1322  implements java.io.Serializable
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

    public R1322() 
     {
        super();
        // Creating the Vector here keeps _items non-null for the object's whole life, so an empty
        // list has size 0 rather than being null.
        _items = new Vector();
    } //-- de.renrorel.bube.xml.object.xml0.R1322()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vR1322Item
     */
    public void addR1322Item(R1322Item vR1322Item)
        throws java.lang.IndexOutOfBoundsException
    {
        _items.addElement(vR1322Item);
    } //-- void addR1322Item(R1322Item) 

    /**
     * 
     * 
     * @param index
     * @param vR1322Item
     */
    public void addR1322Item(int index, R1322Item vR1322Item)
        throws java.lang.IndexOutOfBoundsException
    {
        // Inserting at any index from 0 to size is allowed and moves later items up. With 2 items,
        // index 2 appends and index 3 fails inside the Vector.
        _items.insertElementAt(vR1322Item, index);
    } //-- void addR1322Item(int, R1322Item) 

    /**
     * Method enumerateR1322Item
     */
    public java.util.Enumeration enumerateR1322Item()
    {
        return _items.elements();
    } //-- java.util.Enumeration enumerateR1322Item() 

    /**
     * 
     * 
     * @param index
     */
    public R1322Item getR1322Item(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // The stated range is 0 to size minus one, so for 4 items and index -1 the message
            // shows [0..3].
            throw new IndexOutOfBoundsException("getR1322Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        
        return (R1322Item) _items.elementAt(index);
    } //-- R1322Item getR1322Item(int) 

    /**
     * Method getR1322Item
     */
    public R1322Item[] getR1322Item()
    {
        int size = _items.size();
        R1322Item[] mArray = new R1322Item[size];
        for (int index = 0; index < size; index++) {
            // A fresh array sized to the count receives the item references in order. Resizing or
            // rewriting the array does not change the list, though the R1322Item objects are
            // shared.
            mArray[index] = (R1322Item) _items.elementAt(index);
        }
        return mArray;
    } //-- R1322Item[] getR1322Item() 

    /**
     * Method getR1322ItemCount
     */
    public int getR1322ItemCount()
    {
        return _items.size();
    } //-- int getR1322ItemCount() 

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            // A ValidationException means invalid and yields false; other exceptions are not
            // caught.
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
     * Method removeAllR1322Item
     */
    public void removeAllR1322Item()
    {
        _items.removeAllElements();
    } //-- void removeAllR1322Item() 

    /**
     * Method removeR1322Item
     * 
     * @param vR1322Item
     */
    public boolean removeR1322Item(R1322Item vR1322Item)
    {
        // Only the first equal entry is removed. Because R1322Item keeps Object's equals, the
        // argument must be the very object stored; otherwise false comes back and nothing changes.
        boolean removed = _items.removeElement(vR1322Item);
        return removed;
    } //-- boolean removeR1322Item(R1322Item) 

    /**
     * Method removeR1322ItemAt
     * 
     * @param index
     */
    public R1322Item removeR1322ItemAt(int index)
    {
        // The element is fetched before removal, so an index out of range throws from elementAt
        // and leaves the list intact. After removing index 0 of [x, y], the list is [y].
        Object obj = _items.elementAt(index);
        _items.removeElementAt(index);
        return (R1322Item) obj;
    } //-- R1322Item removeR1322ItemAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vR1322Item
     */
    public void setR1322Item(int index, R1322Item vR1322Item)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _items.size())) {
            // Here the index must be below size, so an entry is overwritten. An index equal to
            // size throws rather than appending, as the two-argument add would.
            throw new IndexOutOfBoundsException("setR1322Item: Index value '" + index + "' not in range [0.." + (_items.size() - 1) + "]");
        }
        
        _items.setElementAt(vR1322Item, index);
    } //-- void setR1322Item(int, R1322Item) 

    /**
     * 
     * 
     * @param vR1322ItemArray
     */
    public void setR1322Item(R1322Item[] vR1322ItemArray)
    {
        //-- copy array
        _items.removeAllElements();
        for (int i = 0; i < vR1322ItemArray.length; i++) {
            // The existing items are dropped first, so the result holds exactly the array's items
            // in array order. A null array leaves the list empty before the length read throws.
            _items.addElement(vR1322ItemArray[i]);
        }
    } //-- void setR1322Item(R1322Item[]) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1322 unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (de.renrorel.bube.xml.object.xml0.R1322) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1322.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1322 unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Each call builds its own Validator, so validations keep no shared state.
        validator.validate(this);
    } //-- void validate() 

}
