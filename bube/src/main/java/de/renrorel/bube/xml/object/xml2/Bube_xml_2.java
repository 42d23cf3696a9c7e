package de.renrorel.bube.xml.object.xml2;

import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class exported.Bube_xml_2.
 */
public class Bube_xml_2 implements java.io.Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 2814411624564449423L;

    /**
     * Raw list kept in insertion order. The casts in getArb and removeArbAt hold because every
     * mutator shown here accepts only Arb.
     */
    private java.util.List _arbList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Bube_xml_2() {
        super();
        // The list is created eagerly, so no method needs a null check. An instance with no
        // entries reports a count of 0, never null.
        _arbList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addArb.
     *
     * @param vArb
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addArb(
            final Arb vArb)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null is accepted and stored like any other entry.
        _arbList.add(vArb);
    } //-- void addArb(Arb) 

    /**
     * Method addArb.
     *
     * @param index
     * @param vArb
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addArb(
            final int index,
            final Arb vArb)
    throws java.lang.IndexOutOfBoundsException
    {
        // There is no range check of its own: the list throws unless 0 <= index <= size. An index
        // equal to size appends, so on 3 entries index 3 is allowed and index 4 throws.
        _arbList.add(index, vArb);
    } //-- void addArb(int, Arb) 

    /**
     * Method enumerateArb.
     *
     * @return Enumeration
     */
    public java.util.Enumeration enumerateArb(
    )
    {
        // Backed by the live list. Adding or removing while enumerating makes the next step throw
        // ConcurrentModificationException.
        return Collections.enumeration(_arbList);
    } //-- java.util.Enumeration enumerateArb() 

    /**
     * Method getArb.
     *
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return Arb
     */
    public Arb getArb(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _arbList.size())) {
            // On an empty list the message reads "[0..-1]", since size()-1 is -1.
            throw new IndexOutOfBoundsException("getArb: Index value '" + index + "' not in range [0.." + (_arbList.size()-1) + "]");
        }

        return (Arb) _arbList.get(index);
    } //-- Arb getArb(int) 

    /**
     * Method getArb.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     *
     * @return Arb
     */
    public Arb[] getArb(
    )
    {
        Arb[] array = new Arb[0];
        // A zero-length typed array makes toArray allocate a new Arb[] of exactly size() entries.
        // Changing that array never changes the list.
        return (Arb[]) _arbList.toArray(array);
    } //-- Arb[] getArb() 

    /**
     * Method getArbCount.
     *
     * @return int
     */
    public int getArbCount(
    )
    {
        return _arbList.size();
    } //-- int getArbCount() 

    /**
     * Method isValid.
     *
     * @return boolean
     */
    public boolean isValid(
    )
    {
        try {
            // Only ValidationException becomes false. Runtime exceptions from the validator still
            // propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateArb.
     *
     * @return Iterator
     */
    public java.util.Iterator iterateArb(
    )
    {
        // Calling remove() on this iterator removes from this object's list. Any other structural
        // change during iteration makes the iterator throw.
        return _arbList.iterator();
    } //-- java.util.Iterator iterateArb() 

    /**
     * Method marshal.
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Declares ValidationException because the marshaller can refuse an object that does not
        // validate.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     *
     * @param handler
     * @throws java.io.IOException
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method removeAllArb.
     */
    public void removeAllArb(
    )
    {
        _arbList.clear();
    } //-- void removeAllArb() 

    /**
     * Method removeArb.
     *
     * @param vArb
     * @return boolean
     */
    public boolean removeArb(
            final Arb vArb)
    {
        // Removes only the first entry equal to vArb by equals(), and returns false if there is
        // none.
        boolean removed = _arbList.remove(vArb);
        return removed;
    } //-- boolean removeArb(Arb) 

    /**
     * Method removeArbAt.
     *
     * @param index
     * @return Arb
     */
    public Arb removeArbAt(
            final int index)
    {
        // Unlike getArb, this does no check of its own. An out-of-range index fails inside the
        // list with its own message.
        Object obj = _arbList.remove(index);
        return (Arb) obj;
    } //-- Arb removeArbAt(int) 

    /**
     * Method setArb.
     *
     * @param index
     * @param vArb
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setArb(
            final int index,
            final Arb vArb)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _arbList.size())) {
            // Replacing is allowed only at an existing position. Unlike addArb(int, Arb), index ==
            // size is rejected here.
            throw new IndexOutOfBoundsException("setArb: Index value '" + index + "' not in range [0.." + (_arbList.size()-1) + "]");
        }

        // Replaces in place, so the size and the order of the other entries stay the same.
        _arbList.set(index, vArb);
    } //-- void setArb(int, Arb) 

    /**
     * Method setArb.
     *
     * @param vArbArray
     */
    public void setArb(
            final Arb[] vArbArray)
    {
        //-- copy array
        _arbList.clear();

        // The list is cleared before the loop. A null array therefore throws NullPointerException
        // here and leaves the list empty. Null elements are copied in as they are.
        for (int i = 0; i < vArbArray.length; i++) {
                _arbList.add(vArbArray[i]);
        }
    } //-- void setArb(Arb[]) 

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return Bube_xml_2
     */
    public static de.renrorel.bube.xml.object.xml2.Bube_xml_2 unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Binds the document root to this class; the cast matches because that class is passed in.
        return (de.renrorel.bube.xml.object.xml2.Bube_xml_2) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml2.Bube_xml_2.class, reader);
    } //-- de.renrorel.bube.xml.object.xml2.Bube_xml_2 unmarshal(java.io.Reader) 

    /**
     * Method validate.
     *
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        // A new Validator is made on each call, so no state carries over between validations.
        Validator validator = new Validator();
        validator.validate(this);
    } //-- void validate() 

}
