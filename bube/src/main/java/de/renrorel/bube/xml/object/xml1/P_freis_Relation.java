package de.renrorel.bube.xml.object.xml1;

/**
 * Class P_freis_Relation.
 */
public class P_freis_Relation implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.util.Vector _p_freisList;


      //----------------/
     //- Constructors -/
    //----------------/

    public P_freis_Relation() {
        super();
        // The list is created here and never replaced, so count, get and enumerate never meet a
        // null list. It is a raw Vector, so elements are cast back to P_freis on the way out.
        this._p_freisList = new java.util.Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vP_freis
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addP_freis(
            final de.renrorel.bube.xml.object.xml1.P_freis vP_freis)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and duplicate references are accepted and stored as given.
        this._p_freisList.addElement(vP_freis);
    }

    /**
     * 
     * 
     * @param index
     * @param vP_freis
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addP_freis(
            final int index,
            final de.renrorel.bube.xml.object.xml1.P_freis vP_freis)
    throws java.lang.IndexOutOfBoundsException {
        // The index may equal the current size, which appends. An index below 0 or above the size
        // throws IndexOutOfBoundsException from Vector.
        this._p_freisList.add(index, vP_freis);
    }

    /**
     * Method enumerateP_freis.
     * 
     * @return an Enumeration over all
     * de.renrorel.bube.xml.object.xml1.P_freis elements
     */
    public java.util.Enumeration enumerateP_freis(
    ) {
        // Vector's Enumeration is not fail-fast. Additions or removals made during a walk go
        // undetected and can make it skip elements.
        return this._p_freisList.elements();
    }

    /**
     * Method getP_freis.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the de.renrorel.bube.xml.object.xml1.P_freis
     * at the given index
     */
    public de.renrorel.bube.xml.object.xml1.P_freis getP_freis(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._p_freisList.size()) {
            // On an empty list the message reads "not in range [0..-1]".
            throw new IndexOutOfBoundsException("getP_freis: Index value '" + index + "' not in range [0.." + (this._p_freisList.size() - 1) + "]");
        }

        // The size check and this get are separate calls, and Vector locks each one alone. A list
        // shared between threads needs an outside lock around both to keep the index valid.
        return (de.renrorel.bube.xml.object.xml1.P_freis) _p_freisList.get(index);
    }

    /**
     * Method getP_freis.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.xml.object.xml1.P_freis[] getP_freis(
    ) {
        de.renrorel.bube.xml.object.xml1.P_freis[] array = new de.renrorel.bube.xml.object.xml1.P_freis[0];
        // Passing a zero-length array makes toArray allocate one of exactly the right size. Each
        // call returns a fresh array, but its elements are the same P_freis objects the list
        // holds.
        return (de.renrorel.bube.xml.object.xml1.P_freis[]) this._p_freisList.toArray(array);
    }

    /**
     * Method getP_freisCount.
     * 
     * @return the size of this collection
     */
    public int getP_freisCount(
    ) {
        return this._p_freisList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException if an IOException occurs during
     * marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllP_freis(
    ) {
        // Empties the list but keeps the same Vector, so enumerations taken earlier now see no
        // elements.
        this._p_freisList.clear();
    }

    /**
     * Method removeP_freis.
     * 
     * @param vP_freis
     * @return true if the object was removed from the collection.
     */
    public boolean removeP_freis(
            final de.renrorel.bube.xml.object.xml1.P_freis vP_freis) {
        // Matches with equals(). P_freis and P_freis_Type define none, so only the identical
        // instance matches, and only its first occurrence is removed.
        boolean removed = _p_freisList.remove(vP_freis);
        return removed;
    }

    /**
     * Method removeP_freisAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.xml.object.xml1.P_freis removeP_freisAt(
            final int index) {
        // There is no bounds check here, unlike getP_freis. An out-of-range index surfaces as
        // Vector's ArrayIndexOutOfBoundsException.
        java.lang.Object obj = this._p_freisList.remove(index);
        return (de.renrorel.bube.xml.object.xml1.P_freis) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vP_freis
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setP_freis(
            final int index,
            final de.renrorel.bube.xml.object.xml1.P_freis vP_freis)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._p_freisList.size()) {
            // Unlike addP_freis(int, P_freis), this rejects an index equal to the size, so it
            // cannot append.
            throw new IndexOutOfBoundsException("setP_freis: Index value '" + index + "' not in range [0.." + (this._p_freisList.size() - 1) + "]");
        }

        this._p_freisList.set(index, vP_freis);
    }

    /**
     * 
     * 
     * @param vP_freisArray
     */
    public void setP_freis(
            final de.renrorel.bube.xml.object.xml1.P_freis[] vP_freisArray) {
        //-- copy array
        _p_freisList.clear();

        // The list is emptied above before the array is read. A null array therefore throws
        // NullPointerException here and leaves the list empty. Only references are copied, so
        // later changes to the array itself do not reach the list.
        for (int i = 0; i < vP_freisArray.length; i++) {
                this._p_freisList.add(vP_freisArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled
     * de.renrorel.bube.xml.object.xml1.P_freis_Relation
     */
    public static de.renrorel.bube.xml.object.xml1.P_freis_Relation unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.P_freis_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_freis_Relation.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
