package de.renrorel.bube.report.object.stammdaten;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Wraps an ordered list of Sque entries so it can be nested in a Sarb through setSque_list, or
 * marshalled on its own.
 */
public class Sque_list implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.Vector _squeList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Sque_list() {
        super();
        // The list is created here and never reassigned. removeAllSque and setSque(Sque[]) empty
        // it in place, so it is never null.
        _squeList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vSque
     */
    public void addSque(Sque vSque)
        throws java.lang.IndexOutOfBoundsException
    {
        _squeList.addElement(vSque);
    } //-- void addSque(Sque) 

    /**
     * 
     * 
     * @param index
     * @param vSque
     */
    public void addSque(int index, Sque vSque)
        throws java.lang.IndexOutOfBoundsException
    {
        // The index may equal the size, which appends. A larger or negative index makes the Vector
        // throw ArrayIndexOutOfBoundsException without a range message.
        _squeList.add(index, vSque);
    } //-- void addSque(int, Sque) 

    /**
     * Method enumerateSque.
     * 
     * @return an Enumeration over all Sque elements
     */
    public java.util.Enumeration enumerateSque()
    {
        return _squeList.elements();
    } //-- java.util.Enumeration enumerateSque() 

    /**
     * 
     * 
     * @param index
     */
    public Sque getSque(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _squeList.size())) {
            // On an empty list the message reads "[0..-1]", since no index is valid.
            throw new IndexOutOfBoundsException("getSque: Index value '" + index + "' not in range [0.." + (_squeList.size() - 1) + "]");
        }
        
        return (Sque) _squeList.get(index);
    } //-- Sque getSque(int) 

    /**
     * Method getSque.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public Sque[] getSque()
    {
        Sque[] array = new Sque[0];
        // This returns a new array of exactly the current size, and a zero-length array when
        // empty. The Sque objects are shared, not copied.
        return (Sque[]) _squeList.toArray(array);
    } //-- Sque[] getSque() 

    /**
     * Method getSqueCount.
     * 
     * @return the size of this collection
     */
    public int getSqueCount()
    {
        return _squeList.size();
    } //-- int getSqueCount() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid()
    {
        try {
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllSque()
    {
        _squeList.clear();
    } //-- void removeAllSque() 

    /**
     * 
     * 
     * @param vSque
     */
    public boolean removeSque(Sque vSque)
    {
        // This removes only the first element equal to the argument. It returns false and changes
        // nothing when none matches.
        boolean removed = _squeList.remove(vSque);
        return removed;
    } //-- boolean removeSque(Sque) 

    /**
     * 
     * 
     * @param index
     */
    public Sque removeSqueAt(int index)
    {
        // No range check is made here. The Vector throws ArrayIndexOutOfBoundsException for a bad
        // index, and later elements shift down by one.
        java.lang.Object obj = _squeList.remove(index);
        return (Sque) obj;
    } //-- Sque removeSqueAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vSque
     */
    public void setSque(int index, Sque vSque)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _squeList.size())) {
            throw new IndexOutOfBoundsException("setSque: Index value '" + index + "' not in range [0.." + (_squeList.size() - 1) + "]");
        }
        
        _squeList.set(index, vSque);
    } //-- void setSque(int, Sque) 

    /**
     * 
     * 
     * @param vSqueArray
     */
    public void setSque(Sque[] vSqueArray)
    {
        //-- copy array
        _squeList.clear();
        
        // The list is cleared first, so a null array throws NullPointerException with the list
        // already empty. Later changes to the array do not reach the list.
        for (int i = 0; i < vSqueArray.length; i++) {
                _squeList.add(vSqueArray[i]);
        }
    } //-- void setSque(Sque[]) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled Sque_list
     */
    public static Sque_list unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        return (Sque_list) Unmarshaller.unmarshal(Sque_list.class, reader);
    } //-- Sque_list unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
