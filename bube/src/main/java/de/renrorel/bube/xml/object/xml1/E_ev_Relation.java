package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Ordered list of E_ev elements backed by a Vector. Insertion order is kept, and duplicates and
 * null entries are accepted. After construction the list is never null.
 */
public class E_ev_Relation implements java.io.Serializable {


        //--------------------------/
        //- Class/Member Variables -/
        //--------------------------/

    private java.util.Vector _e_evList;


        //----------------/
        //- Constructors -/
        //----------------/

    public E_ev_Relation() {
        super();
        // Created eagerly so every method can use the list without a null check.
        _e_evList = new Vector();
    } //-- de.renrorel.bube.xml.object.xml1.E_ev_Relation()


        //-----------/
        //- Methods -/
        //-----------/

    /**
     * 
     * 
     * @param vE_ev
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addE_ev(E_ev vE_ev)
        throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. This form never rejects its argument, null included.
        _e_evList.addElement(vE_ev);
    } //-- void addE_ev(E_ev) 

    /**
     * 
     * 
     * @param index
     * @param vE_ev
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addE_ev(int index, E_ev vE_ev)
        throws java.lang.IndexOutOfBoundsException
    {
        // index may range from 0 to the current size inclusive, and size appends. Outside that
        // range Vector throws ArrayIndexOutOfBoundsException, a subtype of the declared exception.
        // Example: with 3 entries, 0 to 3 are accepted.
        _e_evList.add(index, vE_ev);
    } //-- void addE_ev(int, E_ev) 

    /**
     * Method enumerateE_ev
     * 
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateE_ev()
    {
        // The enumeration walks the live list. Changes made while enumerating are not detected and
        // can make it skip or repeat elements.
        return _e_evList.elements();
    } //-- java.util.Enumeration enumerateE_ev() 

    /**
     * Method getE_ev
     * 
     * 
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return E_ev
     */
    public E_ev getE_ev(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ( (index < 0) || (index >= _e_evList.size()) ) {
            // The upper bound printed is size minus one, so on an empty list the message reads
            // "[0..-1]".
            throw new IndexOutOfBoundsException("getE_ev: Index value '" + index + "' not in range [0.." + (_e_evList.size() - 1) + "]");
        }

        return (E_ev) _e_evList.get(index);
    } //-- E_ev getE_ev(int) 

    /**
     * Method getE_ev
     * 
     * 
     * 
     * @return E_ev
     */
    public E_ev[] getE_ev()
    {
        // The size is read once. A removal by another thread between this read and the copy loop
        // can still make get throw.
        int size = _e_evList.size();
        E_ev[] mArray = new E_ev[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (E_ev) _e_evList.get(index);
        }
        // A fresh array of the same references. Reordering or nulling its slots leaves the list
        // alone, but the E_ev objects themselves are shared.
        return mArray;
    } //-- E_ev[] getE_ev() 

    /**
     * Method getE_evCount
     * 
     * 
     * 
     * @return int
     */
    public int getE_evCount()
    {
        return _e_evList.size();
    } //-- int getE_evCount() 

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
     * Method removeAllE_ev
     * 
     */
    public void removeAllE_ev()
    {
        _e_evList.clear();
    } //-- void removeAllE_ev() 

    /**
     * Method removeE_ev
     * 
     * 
     * 
     * @param vE_ev
     * @return boolean
     */
    public boolean removeE_ev(E_ev vE_ev)
    {
        // Removes only the first entry equal to vE_ev. Neither E_ev nor E_ev_Type defines equals,
        // so matching is by identity. Returns false when nothing matched, and further duplicates
        // stay in the list.
        boolean removed = _e_evList.remove(vE_ev);
        return removed;
    } //-- boolean removeE_ev(E_ev) 

    /**
     * Method removeE_evAt
     * 
     * 
     * 
     * @param index
     * @return E_ev
     */
    public E_ev removeE_evAt(int index)
    {
        // No bounds check of its own. An invalid index surfaces as Vector's
        // ArrayIndexOutOfBoundsException, not the message format used by getE_ev.
        java.lang.Object obj = _e_evList.remove(index);
        return (E_ev) obj;
    } //-- E_ev removeE_evAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vE_ev
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setE_ev(int index, E_ev vE_ev)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ( (index < 0) || (index >= _e_evList.size()) ) {
            throw new IndexOutOfBoundsException("setE_ev: Index value '" + index + "' not in range [0.." + (_e_evList.size() - 1) + "]");
        }

        // Only replaces an existing slot and cannot grow the list. Use addE_ev to append.
        _e_evList.set(index, vE_ev);
    } //-- void setE_ev(int, E_ev) 

    /**
     * 
     * 
     * @param vE_evArray
     */
    public void setE_ev(E_ev[] vE_evArray)
    {
        //-- copy array
        _e_evList.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty. Entries are copied by reference, and
        // later changes to the array do not reach the list.
        for (int i = 0; i < vE_evArray.length; i++) {
                _e_evList.add(vE_evArray[i]);
        }
    } //-- void setE_ev(E_ev[]) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return E_ev_Relation
     */
    public static de.renrorel.bube.xml.object.xml1.E_ev_Relation unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (de.renrorel.bube.xml.object.xml1.E_ev_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_ev_Relation.class, reader);
    } //-- E_ev_Relation unmarshal(java.io.Reader) 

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
