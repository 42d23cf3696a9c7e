package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Class Ggfa_gfeuart_Relation.
 */
public class Ggfa_gfeuart_Relation implements java.io.Serializable {


      //--------------------------/
     //           Fields         /
    //--------------------------/

    private java.util.Vector _g_gfeuartList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Ggfa_gfeuart_Relation() {
        super();
        // The list is created here and never replaced, so every method can use it without a null
        // check. A new holder starts with no entries.
        _g_gfeuartList = new Vector();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vG_gfeuart
     */
    public void addG_gfeuart(
            final de.renrorel.bube.xml.object.xml1.G_gfeuart vG_gfeuart)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end and accepts null and duplicates. This form does not throw
        // IndexOutOfBoundsException.
        _g_gfeuartList.addElement(vG_gfeuart);
    }

    /**
     * 
     * 
     * @param index
     * @param vG_gfeuart
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addG_gfeuart(
            final int index,
            final de.renrorel.bube.xml.object.xml1.G_gfeuart vG_gfeuart)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts before the given position and shifts later entries up. An index equal to the
        // count appends. With 2 entries, 0 to 2 are accepted and 3 or -1 throws.
        _g_gfeuartList.add(index, vG_gfeuart);
    }

    /**
     * Method enumerateG_gfeuart.
     * 
     * @return an Enumeration over all
     * de.renrorel.bube.xml.object.xml1.G_gfeuart elements
     */
    public java.util.Enumeration enumerateG_gfeuart(
    ) {
        // Enumerates the live list, not a copy. Changes during enumeration are not detected.
        return _g_gfeuartList.elements();
    }

    /**
     * Method getG_gfeuart.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * de.renrorel.bube.xml.object.xml1.G_gfeuart at the given index
     */
    public de.renrorel.bube.xml.object.xml1.G_gfeuart getG_gfeuart(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gfeuartList.size()) {
            // The message states the valid range. With 2 entries it reads [0..1], and with an
            // empty list it reads [0..-1].
            throw new IndexOutOfBoundsException("getG_gfeuart: Index value '" + index + "' not in range [0.." + (_g_gfeuartList.size() - 1) + "]");
        }

        // The size check and this get are separate synchronized calls, so a concurrent removal
        // between them can still make get throw.
        return (de.renrorel.bube.xml.object.xml1.G_gfeuart) _g_gfeuartList.get(index);
    }

    /**
     * Method getG_gfeuart.Returns the contents of the collection
     * in an Array.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.xml.object.xml1.G_gfeuart[] getG_gfeuart(
    ) {
        de.renrorel.bube.xml.object.xml1.G_gfeuart[] array = new de.renrorel.bube.xml.object.xml1.G_gfeuart[0];
        // The zero-length array only fixes the element type. A new array of the exact size comes
        // back, empty rather than null when there are no entries, and it shares the entry objects
        // with the list.
        return (de.renrorel.bube.xml.object.xml1.G_gfeuart[]) this._g_gfeuartList.toArray(array);
    }

    /**
     * Method getG_gfeuartCount.
     * 
     * @return the size of this collection
     */
    public int getG_gfeuartCount(
    ) {
        return _g_gfeuartList.size();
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

    public void removeAllG_gfeuart(
    ) {
        _g_gfeuartList.clear();
    }

    /**
     * Method removeG_gfeuart.
     * 
     * @param vG_gfeuart
     * @return true if the object was removed from the collection.
     */
    public boolean removeG_gfeuart(
            final de.renrorel.bube.xml.object.xml1.G_gfeuart vG_gfeuart) {
        // Removes only the first entry matching under equals. Returns false and leaves the list
        // unchanged when nothing matches.
        boolean removed = _g_gfeuartList.remove(vG_gfeuart);
        return removed;
    }

    /**
     * Method removeG_gfeuartAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.xml.object.xml1.G_gfeuart removeG_gfeuartAt(
            final int index) {
        // Unlike getG_gfeuart, this method has no own bounds check. A bad index surfaces as
        // ArrayIndexOutOfBoundsException from the Vector, with no range message.
        java.lang.Object obj = _g_gfeuartList.remove(index);
        return (de.renrorel.bube.xml.object.xml1.G_gfeuart) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vG_gfeuart
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setG_gfeuart(
            final int index,
            final de.renrorel.bube.xml.object.xml1.G_gfeuart vG_gfeuart)
    throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gfeuartList.size()) {
            // Replaces an existing entry only. An index equal to the count is rejected, so the
            // list cannot grow through this method.
            throw new IndexOutOfBoundsException("setG_gfeuart: Index value '" + index + "' not in range [0.." + (_g_gfeuartList.size() - 1) + "]");
        }

        _g_gfeuartList.set(index, vG_gfeuart);
    }

    /**
     * 
     * 
     * @param vG_gfeuartArray
     */
    public void setG_gfeuart(
            final de.renrorel.bube.xml.object.xml1.G_gfeuart[] vG_gfeuartArray) {
        //-- copy array
        _g_gfeuartList.clear();

        // Clearing happens before the array is read, so a null array throws NullPointerException
        // after the list is already empty. Entries, nulls included, are copied one at a time, so
        // the list does not follow later changes to the array.
        for (int i = 0; i < vG_gfeuartArray.length; i++) {
                _g_gfeuartList.add(vG_gfeuartArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     * de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation
     */
    public static de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.Ggfa_gfeuart_Relation.class, reader);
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
