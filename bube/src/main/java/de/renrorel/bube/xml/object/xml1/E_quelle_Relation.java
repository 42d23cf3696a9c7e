package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Ordered list of E_quelle elements backed by a Vector. Insertion order is kept, and duplicates
 * and null entries are accepted. After construction the list is never null.
 */
public class E_quelle_Relation implements java.io.Serializable {


        //--------------------------/
        //- Class/Member Variables -/
        //--------------------------/

    private java.util.Vector _e_quelleList;


        //----------------/
        //- Constructors -/
        //----------------/

    public E_quelle_Relation() {
        super();
        // Created eagerly so every method can use the list without a null check.
        _e_quelleList = new Vector();
    } //-- de.renrorel.bube.xml.object.xml1.E_quelle_Relation()


        //-----------/
        //- Methods -/
        //-----------/

    /**
     * 
     * 
     * @param vE_quelle
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addE_quelle(E_quelle vE_quelle)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. This form never rejects its argument, null included.
        _e_quelleList.addElement(vE_quelle);
    } //-- void addE_quelle(E_quelle) 

    /**
     * 
     * 
     * @param index
     * @param vE_quelle
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addE_quelle(int index, E_quelle vE_quelle)
        throws java.lang.IndexOutOfBoundsException
    {
        // index may range from 0 to the current size inclusive, and size appends. Outside that
        // range Vector throws ArrayIndexOutOfBoundsException, a subtype of the declared exception.
        // Example: with 4 entries, 0 to 4 are accepted, and 5 throws.
        _e_quelleList.add(index, vE_quelle);
    } //-- void addE_quelle(int, E_quelle) 

    /**
     * Method enumerateE_quelle
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateE_quelle()
    {
        // The enumeration walks the live list. Changes made while enumerating are not detected and
        // can make it skip or repeat elements.
        return _e_quelleList.elements();
    } //-- java.util.Enumeration enumerateE_quelle() 

    /**
     * Method getE_quelle
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return E_quelle
     */
    public E_quelle getE_quelle(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ( (index < 0) || (index >= _e_quelleList.size()) ) {
            // The upper bound printed is size minus one, so on an empty list the message reads
            // "[0..-1]".
            throw new IndexOutOfBoundsException("getE_quelle: Index value '" + index + "' not in range [0.." + (_e_quelleList.size() - 1) + "]");
        }

        return (E_quelle) _e_quelleList.get(index);
    } //-- E_quelle getE_quelle(int) 

    /**
     * Method getE_quelle
     * 
     * 
     * 
     * @return E_quelle
     */
    public E_quelle[] getE_quelle()
    {
        // The size is read once. A removal by another thread between this read and the copy loop
        // can still make get throw.
        int size = _e_quelleList.size();
        E_quelle[] mArray = new E_quelle[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (E_quelle) _e_quelleList.get(index);
        }
        // A fresh array of the same references. Changing its slots leaves the list alone, but the
        // E_quelle objects are shared.
        return mArray;
    } //-- E_quelle[] getE_quelle() 

    /**
     * Method getE_quelleCount
     * 
     * 
     * 
     * @return int
     */
    public int getE_quelleCount()
    {
        return _e_quelleList.size();
    } //-- int getE_quelleCount() 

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
     * Method removeAllE_quelle
     * 
     */
    public void removeAllE_quelle()
    {
        _e_quelleList.clear();
    } //-- void removeAllE_quelle() 

    /**
     * Method removeE_quelle
     * 
     * 
     * 
     * @param vE_quelle
     * @return boolean
     */
    public boolean removeE_quelle(E_quelle vE_quelle)
    {
        // Removes only the first entry equal to vE_quelle. E_quelle defines no equals of its own,
        // so whatever equals it inherits decides the match. Returns false when nothing matched,
        // and further duplicates stay in the list.
        boolean removed = _e_quelleList.remove(vE_quelle);
        return removed;
    } //-- boolean removeE_quelle(E_quelle) 

    /**
     * Method removeE_quelleAt
     * 
     * 
     * 
     * @param index
     * @return E_quelle
     */
    public E_quelle removeE_quelleAt(int index)
    {
        // No bounds check of its own. An invalid index surfaces as Vector's
        // ArrayIndexOutOfBoundsException, not the message format used by getE_quelle.
        java.lang.Object obj = _e_quelleList.remove(index);
        return (E_quelle) obj;
    } //-- E_quelle removeE_quelleAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vE_quelle
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setE_quelle(int index, E_quelle vE_quelle)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ( (index < 0) || (index >= _e_quelleList.size()) ) {
            throw new IndexOutOfBoundsException("setE_quelle: Index value '" + index + "' not in range [0.." + (_e_quelleList.size() - 1) + "]");
        }

        // Only replaces an existing slot and cannot grow the list. Use addE_quelle to append.
        _e_quelleList.set(index, vE_quelle);
    } //-- void setE_quelle(int, E_quelle) 

    /**
     * 
     * 
     * @param vE_quelleArray
     */
    public void setE_quelle(E_quelle[] vE_quelleArray)
    {
        //-- copy array
        _e_quelleList.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty. Entries are copied by reference, and
        // later changes to the array do not reach the list.
        for (int i = 0; i < vE_quelleArray.length; i++) {
                _e_quelleList.add(vE_quelleArray[i]);
        }
    } //-- void setE_quelle(E_quelle[]) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return E_quelle_Relation
     */
    public static de.renrorel.bube.xml.object.xml1.E_quelle_Relation unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Returns the list object built from the reader. Its entries come back in document order.
        return (de.renrorel.bube.xml.object.xml1.E_quelle_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_quelle_Relation.class, reader);
    } //-- E_quelle_Relation unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on every call, so nothing carries over between validations.
        validator.validate(this);
    } //-- void validate() 

}
