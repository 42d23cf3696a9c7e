package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Class P_berech_Relation.
 */
@SuppressWarnings("all")
public class P_berech_Relation implements java.io.Serializable
{

    // - Class Members -
    // ----------------/

    private Vector _p_berechList;

    // - Constructors -
    // -----------------/

    public P_berech_Relation() {
        // The list is created only here and never replaced in this class, so no method checks it
        // for null. A new instance holds zero entries.
        _p_berechList = new Vector();
    }

    // - Methods -
    // -----------/

    /**
     * 
     * 
     * @param vP_berech
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addP_berech(final P_berech vP_berech) throws java.lang.IndexOutOfBoundsException
    {

        // Appends at the end. Vector accepts null elements, so a null entry is stored and counted.
        _p_berechList.addElement(vP_berech);
    }

    /**
     * 
     * 
     * @param index
     * @param vP_berech
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addP_berech(final int index, final P_berech vP_berech)
        throws java.lang.IndexOutOfBoundsException
    {

        // Vector accepts an index from 0 through size inclusive, so an index equal to the count
        // appends. Any other index throws ArrayIndexOutOfBoundsException, a subtype of the
        // declared exception.
        _p_berechList.add(index, vP_berech);
    }

    /**
     * 
     * 
     * @return Enumeration
     */
    public java.util.Enumeration enumerateP_berech()
    {
        // The enumeration reads this vector directly, not a copy, so entries added or removed
        // while enumerating show through.
        return _p_berechList.elements();
    }

    /**
     * 
     * 
     * @param index
     * @return P_berech
     * @throws java.lang.IndexOutOfBoundsException
     */
    public P_berech getP_berech(final int index) throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= _p_berechList.size()) {
            // With an empty list the message reads "[0..-1]", because the upper bound is size
            // minus one.
            throw new IndexOutOfBoundsException("getP_berech: Index value '" + index
                    + "' not in range [0.." + (_p_berechList.size() - 1) + "]");
        }

        // Every insert path here takes a P_berech, so the cast holds. A stored null comes back as
        // null.
        return (P_berech) _p_berechList.get(index);
    }

    /**
     * 
     * 
     * @return P_berech[]
     */
    public P_berech[] getP_berech()
    {
        final int size = _p_berechList.size();
        // Each call builds a fresh array. An empty list gives a zero-length array, never null, and
        // replacing the array's slots leaves the list unchanged.
        final P_berech[] mArray = new P_berech[size];
        for (int index = 0; index < size; index++) {
            mArray[index] = (P_berech) _p_berechList.get(index);
        }
        return mArray;
    }

    /**
     * 
     * 
     * @return int
     */
    public int getP_berechCount()
    {
        return _p_berechList.size();
    }

    /**
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only ValidationException turns into false; any other exception thrown during
            // validation still propagates.
            this.validate();
        }
        catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(final java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * 
     * 
     */
    public void removeAllP_berech()
    {
        _p_berechList.clear();
    }

    /**
     * 
     * 
     * @param vP_berech
     * @return boolean
     */
    public boolean removeP_berech(final P_berech vP_berech)
    {
        // Removes only the first entry equal to the argument, so duplicates stay. False means no
        // entry matched.
        final boolean removed = _p_berechList.remove(vP_berech);
        return removed;
    }

    /**
     * 
     * 
     * @param index
     * @return P_berech
     */
    public P_berech removeP_berechAt(final int index)
    {
        // There is no bounds check here; Vector throws ArrayIndexOutOfBoundsException for an index
        // outside 0 to size minus one.
        final Object obj = _p_berechList.remove(index);
        return (P_berech) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vP_berech
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setP_berech(final int index, final P_berech vP_berech)
        throws java.lang.IndexOutOfBoundsException
    {
        // check bounds for index
        if (index < 0 || index >= _p_berechList.size()) {
            throw new IndexOutOfBoundsException("setP_berech: Index value '" + index
                    + "' not in range [0.." + (_p_berechList.size() - 1) + "]");
        }

        // Only replaces an existing slot. Unlike the indexed add, an index equal to the count is
        // rejected above.
        _p_berechList.set(index, vP_berech);
    }

    /**
     * 
     * 
     * @param vP_berechArray
     */
    public void setP_berech(final P_berech[] vP_berechArray)
    {
        // -- copy array
        _p_berechList.clear();

        // The list is cleared before the length is read, so a null array leaves the list empty and
        // then throws NullPointerException.
        for (int i = 0; i < vP_berechArray.length; i++) {
            _p_berechList.add(vP_berechArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml1.P_berech_Relation
     * @throws org.exolab.castor.xml.MarshalException if object is null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public static de.renrorel.bube.xml.object.xml1.P_berech_Relation unmarshal(
            final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
        org.exolab.castor.xml.ValidationException
    {
        return (de.renrorel.bube.xml.object.xml1.P_berech_Relation) org.exolab.castor.xml.Unmarshaller
                .unmarshal(de.renrorel.bube.xml.object.xml1.P_berech_Relation.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this object is an invalid instance according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException
    {
        final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
