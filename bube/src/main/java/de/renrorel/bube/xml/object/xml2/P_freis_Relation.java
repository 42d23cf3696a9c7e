package de.renrorel.bube.xml.object.xml2;

import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class exported.P_freis_Relation.
 */
public class P_freis_Relation implements java.io.Serializable
{
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 8598166434047678434L;

    /**
     * Raw list kept in insertion order. The casts in getP_freis and removeP_freisAt hold because
     * every mutator shown here accepts only P_freis.
     */
    private java.util.List _p_freisList;


      //----------------/
     //- Constructors -/
    //----------------/

    public P_freis_Relation() {
        super();
        // The list is created eagerly, so no method needs a null check. With no entries the count
        // is 0, never null.
        _p_freisList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method addP_freis.
     *
     * @param vP_freis
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addP_freis(
            final P_freis vP_freis)
    throws java.lang.IndexOutOfBoundsException
    {
        // Appends at the end. Null is accepted and stored.
        _p_freisList.add(vP_freis);
    } //-- void addP_freis(P_freis) 

    /**
     * Method addP_freis.
     *
     * @param index
     * @param vP_freis
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addP_freis(
            final int index,
            final P_freis vP_freis)
    throws java.lang.IndexOutOfBoundsException
    {
        // There is no check of its own: the list requires 0 <= index <= size. With 2 entries,
        // index 2 appends and index 3 throws.
        _p_freisList.add(index, vP_freis);
    } //-- void addP_freis(int, P_freis) 

    /**
     * Method enumerateP_freis.
     *
     * @return Enumeration
     */
    public java.util.Enumeration enumerateP_freis(
    )
    {
        // Backed by the live list. A structural change while enumerating makes the next step throw
        // ConcurrentModificationException.
        return Collections.enumeration(_p_freisList);
    } //-- java.util.Enumeration enumerateP_freis() 

    /**
     * Method getP_freis.
     *
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     * @return P_freis
     */
    public P_freis getP_freis(
            final int index)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _p_freisList.size())) {
            // On an empty list the message reads "[0..-1]".
            throw new IndexOutOfBoundsException("getP_freis: Index value '" + index + "' not in range [0.." + (_p_freisList.size()-1) + "]");
        }

        return (P_freis) _p_freisList.get(index);
    } //-- P_freis getP_freis(int) 

    /**
     * Method getP_freis.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     *
     * @return P_freis
     */
    public P_freis[] getP_freis(
    )
    {
        P_freis[] array = new P_freis[0];
        // A zero-length typed array makes toArray return a new P_freis[] of exactly size()
        // entries. Editing that array does not touch the list.
        return (P_freis[]) _p_freisList.toArray(array);
    } //-- P_freis[] getP_freis() 

    /**
     * Method getP_freisCount.
     *
     * @return int
     */
    public int getP_freisCount(
    )
    {
        return _p_freisList.size();
    } //-- int getP_freisCount() 

    /**
     * Method isValid.
     *
     * @return boolean
     */
    public boolean isValid(
    )
    {
        try {
            // Only ValidationException becomes false; runtime exceptions still propagate.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateP_freis.
     *
     * @return Iterator
     */
    public java.util.Iterator iterateP_freis(
    )
    {
        // Calling remove() on this iterator removes from this object's list.
        return _p_freisList.iterator();
    } //-- java.util.Iterator iterateP_freis() 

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
     * Method removeAllP_freis.
     */
    public void removeAllP_freis(
    )
    {
        _p_freisList.clear();
    } //-- void removeAllP_freis() 

    /**
     * Method removeP_freis.
     *
     * @param vP_freis
     * @return boolean
     */
    public boolean removeP_freis(
            final P_freis vP_freis)
    {
        // Removes only the first entry equal by equals(), and returns false when none matches.
        boolean removed = _p_freisList.remove(vP_freis);
        return removed;
    } //-- boolean removeP_freis(P_freis) 

    /**
     * Method removeP_freisAt.
     *
     * @param index
     * @return P_freis
     */
    public P_freis removeP_freisAt(
            final int index)
    {
        // No check of its own here. An out-of-range index fails inside the list with its own
        // message.
        Object obj = _p_freisList.remove(index);
        return (P_freis) obj;
    } //-- P_freis removeP_freisAt(int) 

    /**
     * Method setP_freis.
     *
     * @param index
     * @param vP_freis
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setP_freis(
            final int index,
            final P_freis vP_freis)
    throws java.lang.IndexOutOfBoundsException
    {
        //-- check bounds for index
        if ((index < 0) || (index >= _p_freisList.size())) {
            // Replacing is allowed only at an existing position. Unlike insertion, index == size
            // is rejected.
            throw new IndexOutOfBoundsException("setP_freis: Index value '" + index + "' not in range [0.." + (_p_freisList.size()-1) + "]");
        }

        _p_freisList.set(index, vP_freis);
    } //-- void setP_freis(int, P_freis) 

    /**
     * Method setP_freis.
     *
     * @param vP_freisArray
     */
    public void setP_freis(
            final P_freis[] vP_freisArray)
    {
        //-- copy array
        _p_freisList.clear();

        for (int i = 0; i < vP_freisArray.length; i++) {
                // Runs after the clear above. A null array throws at its length and leaves the
                // list empty. Null elements are copied in as they are.
                _p_freisList.add(vP_freisArray[i]);
        }
    } //-- void setP_freis(P_freis[]) 

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return P_freis_Relation
     */
    public static de.renrorel.bube.xml.object.xml2.P_freis_Relation unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Binds the root element to this class; the cast matches the class passed in.
        return (de.renrorel.bube.xml.object.xml2.P_freis_Relation) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml2.P_freis_Relation.class, reader);
    } //-- de.renrorel.bube.xml.object.xml2.P_freis_Relation unmarshal(java.io.Reader) 

    /**
     * Method validate.
     *
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A new Validator per call, so no state carries over between validations.
        validator.validate(this);
    } //-- void validate() 

}
