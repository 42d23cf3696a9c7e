package de.renrorel.bube.xml.object.xml4;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class PVabf.
 */
public class PVabf implements java.io.Serializable 
{
  
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = -4167269185106300077L;

    /**
     * Field _items
     */
    private java.util.List _items;


      //----------------/
     //- Constructors -/
    //----------------/

    public PVabf() {
        super();
        // The list is created here and never reassigned, so accessors need no null check. A new
        // instance holds zero items.
        this._items = new java.util.ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addPVabfItem.
     * 
     * @param vPVabfItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPVabfItem(final de.renrorel.bube.xml.object.xml4.PVabfItem vPVabfItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end of the list. Null and repeated items are accepted.
        this._items.add(vPVabfItem);
    }

    /**
     * Method addPVabfItem.
     * 
     * @param index
     * @param vPVabfItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addPVabfItem(final int index, final de.renrorel.bube.xml.object.xml4.PVabfItem vPVabfItem)
    throws java.lang.IndexOutOfBoundsException
    {
        // The index may run from 0 to the current size inclusive. An index equal to the size
        // appends, and anything outside that range makes the list throw.
        this._items.add(index, vPVabfItem);
    }

    /**
     * Method enumeratePVabfItem.
     * 
     * @return an Enumeration over all PVabfItem elements
     */
    public java.util.Enumeration enumeratePVabfItem()
    {
        // The enumeration walks the live list. Changing the list while it is in use can make the
        // next element fail.
        return java.util.Collections.enumeration(this._items);
    }

    /**
     * Method getPVabfItem.
     * 
     * @param index
     * @return the value of the PVabfItem at the given index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public de.renrorel.bube.xml.object.xml4.PVabfItem getPVabfItem(final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._items.size())) {
            // With four items and index -1 the message reads "Index value '-1' not in range
            // [0..3]". An empty list reports [0..-1].
            throw new IndexOutOfBoundsException("getPVabfItem: Index value '" + index + "' not in range [0.." + (this._items.size() - 1) + "]");
        }
        
        return (de.renrorel.bube.xml.object.xml4.PVabfItem) _items.get(index);
    }

    /**
     * Method getPVabfItem.Returns the contents of the collection
     * in an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.xml.object.xml4.PVabfItem[] getPVabfItem()
    {
        de.renrorel.bube.xml.object.xml4.PVabfItem array[] = new de.renrorel.bube.xml.object.xml4.PVabfItem[0];
        // The zero-length typed array makes toArray return a PVabfItem[] of exact size. The array
        // is detached from later list changes.
        return (de.renrorel.bube.xml.object.xml4.PVabfItem[]) this._items.toArray(array);
    }

    /**
     * Method getPVabfItemCount.
     * 
     * @return the size of this collection
     */
    public int getPVabfItemCount()
    {
        return this._items.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException maps to false. Other exceptions still reach the caller.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iteratePVabfItem.
     * 
     * @return an Iterator over all PVabfItem elements
     */
    public java.util.Iterator iteratePVabfItem()
    {
        // Fail-fast iterator. Changing the list outside the iterator during a walk throws
        // ConcurrentModificationException.
        return this._items.iterator();
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshalling may throw ValidationException, so invalid content is not written out.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllPVabfItem.
     */
    public void removeAllPVabfItem()
    {
        this._items.clear();
    }

    /**
     * Method removePVabfItem.
     * 
     * @param vPVabfItem
     * @return true if the object was removed from the collection.
     */
    public boolean removePVabfItem(final de.renrorel.bube.xml.object.xml4.PVabfItem vPVabfItem)
    {
        // Removes only the first element equal to the argument. Later duplicates stay.
        boolean removed = _items.remove(vPVabfItem);
        return removed;
    }

    /**
     * Method removePVabfItemAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.xml.object.xml4.PVabfItem removePVabfItemAt(final int index)
    {
        // The int argument selects removal by position, and later items shift left. An invalid
        // index fails inside the list.
        java.lang.Object obj = this._items.remove(index);
        return (de.renrorel.bube.xml.object.xml4.PVabfItem) obj;
    }

    /**
     * Method setPVabfItem.
     * 
     * @param index
     * @param vPVabfItem
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setPVabfItem(final int index, final de.renrorel.bube.xml.object.xml4.PVabfItem vPVabfItem)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= this._items.size())) {
            throw new IndexOutOfBoundsException("setPVabfItem: Index value '" + index + "' not in range [0.." + (this._items.size() - 1) + "]");
        }
        
        // Replaces in place and keeps the size. An index equal to the size is rejected by the
        // check above.
        this._items.set(index, vPVabfItem);
    }

    /**
     * Method setPVabfItem.
     * 
     * @param vPVabfItemArray
     */
    public void setPVabfItem(final de.renrorel.bube.xml.object.xml4.PVabfItem[] vPVabfItemArray)
    {
        //-- copy array
        _items.clear();
        
        // The list is cleared before the loop, so a null array leaves it empty when its length is
        // read. Only references are copied, and null elements are kept.
        for (int i = 0; i < vPVabfItemArray.length; i++) {
                this._items.add(vPVabfItemArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml4.PVabf
     */
    public static de.renrorel.bube.xml.object.xml4.PVabf unmarshal(
            final java.io.Reader reader
    ) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The result is cast to PVabf for the caller.
        return (de.renrorel.bube.xml.object.xml4.PVabf) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml4.PVabf.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A fresh Validator per call, so nothing carries over between checks.
        validator.validate(this);
    }

}
