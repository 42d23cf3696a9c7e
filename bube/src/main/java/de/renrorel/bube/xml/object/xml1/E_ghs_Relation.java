package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Ordered list of E_ghs elements backed by a Vector. Insertion order is kept, and duplicates and
 * null entries are accepted. After construction the list is never null.
 */
public class E_ghs_Relation implements java.io.Serializable {


        //--------------------------/
        //- Class/Member Variables -/
        //--------------------------/

    private java.util.Vector _e_ghsList;


        //----------------/
        //- Constructors -/
        //----------------/

    public E_ghs_Relation() {
        super();
        // Created eagerly so every method can use the list without a null check.
        _e_ghsList = new Vector();
    } //-- de.renrorel.bube.xml.object.xml1.E_ghs_Relation()


        //-----------/
        //- Methods -/
        //-----------/

    /**
     * 
     * 
     * @param vE_ghs
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addE_ghs(E_ghs vE_ghs)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. This form never rejects its argument, null included.
        _e_ghsList.addElement(vE_ghs);
    } //-- void addE_ghs(E_ghs) 

    /**
     * 
     * 
     * @param index
     * @param vE_ghs
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addE_ghs(int index, E_ghs vE_ghs)
        throws java.lang.IndexOutOfBoundsException
    {
        // index may range from 0 to the current size inclusive, and size appends. Outside that
        // range Vector throws ArrayIndexOutOfBoundsException, a subtype of the declared exception.
        // Example: with 2 entries, 0 to 2 are accepted.
        _e_ghsList.add(index, vE_ghs);
    } //-- void addE_ghs(int, E_ghs) 

    /**
     * Method enumerateE_ghs
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateE_ghs()
    {
        // The enumeration walks the live list. Changes made while enumerating are not detected and
        // can make it skip or repeat elements.
        return _e_ghsList.elements();
    } //-- java.util.Enumeration enumerateE_ghs() 

    /**
     * Method getE_ghs
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return E_ghs
     */
    public E_ghs getE_ghs(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ( (index < 0) || (index >= _e_ghsList.size()) ) {
            // The upper bound printed is size minus one, so on an empty list the message reads
            // "[0..-1]".
            throw new IndexOutOfBoundsException("getE_ghs: Index value '" + index + "' not in range [0.." + (_e_ghsList.size() - 1) + "]");
        }

        return (E_ghs) _e_ghsList.get(index);
    } //-- E_ghs getE_ghs(int) 

    /**
     * Method getE_ghs
     * 
     * 
     * 
     * @return E_ghs
     */
    public E_ghs[] getE_ghs()
    {
        // The size is read once. A removal by another thread between this read and the copy loop
        // can still make get throw.
        int size = _e_ghsList.size();
        E_ghs[] mArray = new E_ghs[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (E_ghs) _e_ghsList.get(index);
        }
        // A fresh array of the same references. Changing its slots leaves the list alone, but the
        // E_ghs objects are shared.
        return mArray;
    } //-- E_ghs[] getE_ghs() 

    /**
     * Method getE_ghsCount
     * 
     * 
     * 
     * @return int
     */
    public int getE_ghsCount()
    {
        return _e_ghsList.size();
    } //-- int getE_ghsCount() 

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllE_ghs
     * 
     */
    public void removeAllE_ghs()
    {
        _e_ghsList.clear();
    } //-- void removeAllE_ghs() 

    /**
     * Method removeE_ghs
     * 
     * 
     * 
     * @param vE_ghs
     * @return boolean
     */
    public boolean removeE_ghs(E_ghs vE_ghs)
    {
        // Removes only the first entry equal to vE_ghs. Neither E_ghs nor E_ghs_Type defines
        // equals, so matching is by identity. Returns false when nothing matched, and further
        // duplicates stay in the list.
        boolean removed = _e_ghsList.remove(vE_ghs);
        return removed;
    } //-- boolean removeE_ghs(E_ghs) 

    /**
     * Method removeE_ghsAt
     * 
     * 
     * 
     * @param index
     * @return E_ghs
     */
    public E_ghs removeE_ghsAt(int index)
    {
        // No bounds check of its own. An invalid index surfaces as Vector's
        // ArrayIndexOutOfBoundsException, not the message format used by getE_ghs.
        java.lang.Object obj = _e_ghsList.remove(index);
        return (E_ghs) obj;
    } //-- E_ghs removeE_ghsAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vE_ghs
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setE_ghs(int index, E_ghs vE_ghs)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ( (index < 0) || (index >= _e_ghsList.size()) ) {
            throw new IndexOutOfBoundsException("setE_ghs: Index value '" + index + "' not in range [0.." + (_e_ghsList.size() - 1) + "]");
        }

        // Only replaces an existing slot and cannot grow the list. Use addE_ghs to append.
        _e_ghsList.set(index, vE_ghs);
    } //-- void setE_ghs(int, E_ghs) 

    /**
     * 
     * 
     * @param vE_ghsArray
     */
    public void setE_ghs(E_ghs[] vE_ghsArray)
    {
        //-- copy array
        _e_ghsList.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty. Entries are copied by reference, and
        // later changes to the array do not reach the list.
        for (int i = 0; i < vE_ghsArray.length; i++) {
                _e_ghsList.add(vE_ghsArray[i]);
        }
    } //-- void setE_ghs(E_ghs[]) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return E_ghs_Relation
     */
    public static de.renrorel.bube.xml.object.xml1.E_ghs_Relation unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (de.renrorel.bube.xml.object.xml1.E_ghs_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_ghs_Relation.class, reader);
    } //-- E_ghs_Relation unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
