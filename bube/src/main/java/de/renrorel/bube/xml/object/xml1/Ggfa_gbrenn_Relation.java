package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Class Ggfa_gbrenn_Relation.
 */
public class Ggfa_gbrenn_Relation implements java.io.Serializable {


      //--------------------------/
     //           Fields         /
    //--------------------------/

    private java.util.Vector _g_gbrennList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Ggfa_gbrenn_Relation() {
        super();
        // The list is created here and never replaced, so no method needs a null check on it. It
        // starts empty.
        _g_gbrennList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vG_gbrenn
     */
    public void addG_gbrenn(
            final de.renrorel.bube.xml.object.xml1.G_gbrenn vG_gbrenn)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end and accepts null and duplicates. This form does not throw
        // IndexOutOfBoundsException.
        _g_gbrennList.addElement(vG_gbrenn);
    }

    /**
     * 
     * 
     * @param index
     * @param vG_gbrenn
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addG_gbrenn(
            final int index,
            final de.renrorel.bube.xml.object.xml1.G_gbrenn vG_gbrenn)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts before the given position and shifts later entries up. The index may equal the
        // count, which appends. With 3 entries, 0 to 3 are accepted and 4 throws.
        _g_gbrennList.add(index, vG_gbrenn);
    }

    /**
     * Method enumerateG_gbrenn.
     * 
     * @return an Enumeration over all
     * de.renrorel.bube.xml.object.xml1.G_gbrenn elements
     */
    public java.util.Enumeration enumerateG_gbrenn(
    ) {
        // The Enumeration reads the live list rather than a snapshot. Changes made while
        // enumerating are not detected and can skip or repeat entries.
        return _g_gbrennList.elements();
    }

    /**
     * Method getG_gbrenn.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * de.renrorel.bube.xml.object.xml1.G_gbrenn at the given index
     */
    public de.renrorel.bube.xml.object.xml1.G_gbrenn getG_gbrenn(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gbrennList.size()) {
            // The message shows the valid range. With 3 entries it reads [0..2], and with none it
            // reads [0..-1].
            throw new IndexOutOfBoundsException("getG_gbrenn: Index value '" + index + "' not in range [0.." + (_g_gbrennList.size() - 1) + "]");
        }

        // Each Vector call is synchronized on its own, but the size check and this get are
        // separate calls. A concurrent removal between them can still make get throw.
        return (de.renrorel.bube.xml.object.xml1.G_gbrenn) _g_gbrennList.get(index);
    }

    /**
     * Method getG_gbrenn.Returns the contents of the collection in
     * an Array.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.xml.object.xml1.G_gbrenn[] getG_gbrenn(
    ) {
        de.renrorel.bube.xml.object.xml1.G_gbrenn[] array = new de.renrorel.bube.xml.object.xml1.G_gbrenn[0];
        // The zero-length array only supplies the element type. toArray returns a new array of the
        // right size, so an empty list gives an empty array, never null. Changing the array leaves
        // the list alone, though the entries themselves are shared.
        return (de.renrorel.bube.xml.object.xml1.G_gbrenn[]) this._g_gbrennList.toArray(array);
    }

    /**
     * Method getG_gbrennCount.
     * 
     * @return the size of this collection
     */
    public int getG_gbrennCount(
    ) {
        return _g_gbrennList.size();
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
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllG_gbrenn(
    ) {
        _g_gbrennList.clear();
    }

    /**
     * Method removeG_gbrenn.
     * 
     * @param vG_gbrenn
     * @return true if the object was removed from the collection.
     */
    public boolean removeG_gbrenn(
            final de.renrorel.bube.xml.object.xml1.G_gbrenn vG_gbrenn) {
        // Removes only the first entry equal to the argument under equals. Returns false and
        // changes nothing if none matches.
        boolean removed = _g_gbrennList.remove(vG_gbrenn);
        return removed;
    }

    /**
     * Method removeG_gbrennAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.xml.object.xml1.G_gbrenn removeG_gbrennAt(
            final int index) {
        // There is no explicit bounds check here. An out-of-range index makes the Vector throw
        // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, without the
        // range message the other methods give.
        java.lang.Object obj = _g_gbrennList.remove(index);
        return (de.renrorel.bube.xml.object.xml1.G_gbrenn) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vG_gbrenn
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setG_gbrenn(
            final int index,
            final de.renrorel.bube.xml.object.xml1.G_gbrenn vG_gbrenn)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gbrennList.size()) {
            // Only replaces an existing entry. Unlike the insert form, an index equal to the count
            // is rejected, so this method cannot grow the list.
            throw new IndexOutOfBoundsException("setG_gbrenn: Index value '" + index + "' not in range [0.." + (_g_gbrennList.size() - 1) + "]");
        }

        _g_gbrennList.set(index, vG_gbrenn);
    }

    /**
     * 
     * 
     * @param vG_gbrennArray
     */
    public void setG_gbrenn(
            final de.renrorel.bube.xml.object.xml1.G_gbrenn[] vG_gbrennArray) {
        //-- copy array
        _g_gbrennList.clear();

        // The list is cleared before the array is read, so a null array throws
        // NullPointerException and leaves the list empty. Entries, including nulls, are copied one
        // by one, so later changes to the array do not reach the list.
        for (int i = 0; i < vG_gbrennArray.length; i++) {
                _g_gbrennList.add(vG_gbrennArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation
     */
    public static de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.Ggfa_gbrenn_Relation.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if object is
     * not valid.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
