/*
 * Holds an ordered, growable list of S_que elements and binds it to XML through Castor. The Vector
 * is created in the constructor and never replaced, so every method uses it without a null check,
 * and it accepts duplicates and nulls. Indexed reads and replacements check bounds themselves and
 * report the valid range, while inserts and removals by index rely on the Vector's own checks.
 * marshal, unmarshal and validate hand the whole list to Castor.
 */
package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class S_que_Relation
implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Field _s_queList
     */
    private java.util.Vector _s_queList;


      //----------------/
     //- Constructors -/
    //----------------/

    public S_que_Relation() {
        super();
        // Starting with an empty Vector means the count is 0 and the array getter returns a
        // zero-length array before anything is added.
        _s_queList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addS_que
     * 
     * @param vS_que
     */
    public void addS_que(de.renrorel.bube.xml.object.xml1.S_que vS_que)
        throws java.lang.IndexOutOfBoundsException
    {
        _s_queList.addElement(vS_que);
    }

    /**
     * Method addS_que
     * 
     * @param index
     * @param vS_que
     */
    public void addS_que(int index, de.renrorel.bube.xml.object.xml1.S_que vS_que)
        throws java.lang.IndexOutOfBoundsException
    {
        // The index may range from 0 up to the current size inclusive, where the size appends;
        // later elements shift up by one.
        _s_queList.add(index, vS_que);
    }

    /**
     * Method enumerateS_que
     */
    public java.util.Enumeration enumerateS_que()
    {
        return _s_queList.elements();
    }

    /**
     * Method getS_que
     * 
     * @param index
     */
    public de.renrorel.bube.xml.object.xml1.S_que getS_que(int index)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _s_queList.size())) {
            // Example: with 3 elements, index 3 fails with range [0..2]; on an empty list the
            // message reads [0..-1].
            throw new IndexOutOfBoundsException("getS_que: Index value '" + index + "' not in range [0.." + (_s_queList.size() - 1) + "]");
        }

        return (de.renrorel.bube.xml.object.xml1.S_que) _s_queList.get(index);
    }

    /**
     * Method getS_que
     */
    public de.renrorel.bube.xml.object.xml1.S_que[] getS_que()
    {
        de.renrorel.bube.xml.object.xml1.S_que[] array = new de.renrorel.bube.xml.object.xml1.S_que[0];
        // toArray fills a new array sized to the list, so callers can change the array without
        // touching the stored list.
        return (de.renrorel.bube.xml.object.xml1.S_que[]) _s_queList.toArray(array);
    }

    /**
     * Method getS_queCount
     */
    public int getS_queCount()
    {
        return _s_queList.size();
    }

    /**
     * Method isValid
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
    }

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllS_que
     */
    public void removeAllS_que()
    {
        _s_queList.clear();
    }

    /**
     * Method removeS_que
     * 
     * @param vS_que
     */
    public boolean removeS_que(de.renrorel.bube.xml.object.xml1.S_que vS_que)
    {
        // Matching uses equals and removes only the first occurrence; false means no element
        // matched.
        boolean removed = _s_queList.remove(vS_que);
        return removed;
    }

    /**
     * Method removeS_queAt
     * 
     * @param index
     */
    public de.renrorel.bube.xml.object.xml1.S_que removeS_queAt(int index)
    {
        // Vector.remove throws ArrayIndexOutOfBoundsException for an index outside 0..size-1 and
        // shifts the later elements down.
        java.lang.Object obj = _s_queList.remove(index);
        return (de.renrorel.bube.xml.object.xml1.S_que) obj;
    }

    /**
     * Method setS_que
     * 
     * @param index
     * @param vS_que
     */
    public void setS_que(int index, de.renrorel.bube.xml.object.xml1.S_que vS_que)
        throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _s_queList.size())) {
            // The same range applies as for reading, so an index equal to the size is rejected;
            // use addS_que to append.
            throw new IndexOutOfBoundsException("setS_que: Index value '" + index + "' not in range [0.." + (_s_queList.size() - 1) + "]");
        }

        _s_queList.set(index, vS_que);
    }

    /**
     * Method setS_que
     * 
     * @param vS_queArray
     */
    public void setS_que(de.renrorel.bube.xml.object.xml1.S_que[] vS_queArray)
    {
        //-- copy array
        _s_queList.clear();

        // The list is cleared first, so a null array leaves it empty when reading length throws
        // NullPointerException; elements are copied in array order.
        for (int i = 0; i < vS_queArray.length; i++) {
                _s_queList.add(vS_queArray[i]);
        }
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml1.S_que_Relation unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Castor creates a fresh instance through the no-argument constructor, so the list starts
        // empty before being filled.
        return (de.renrorel.bube.xml.object.xml1.S_que_Relation) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_que_Relation.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
