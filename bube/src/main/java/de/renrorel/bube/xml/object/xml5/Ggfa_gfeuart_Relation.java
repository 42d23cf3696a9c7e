package de.renrorel.bube.xml.object.xml5;

import java.util.Vector;

/**
 * Class Ggfa_gfeuart_Relation.
 */
public class Ggfa_gfeuart_Relation implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private java.util.Vector _g_gfeuartList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Ggfa_gfeuart_Relation() {
        super();
        // The list is created here and never set to null, so later methods need no null check. A
        // new relation holds no entries.
        _g_gfeuartList = new Vector();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addG_gfeuart.
     * 
     * @param vG_gfeuart
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addG_gfeuart(final G_gfeuart vG_gfeuart)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Null and repeated entries are stored like any other.
        _g_gfeuartList.addElement(vG_gfeuart);
    }

    /**
     * Method addG_gfeuart.
     * 
     * @param index
     * @param vG_gfeuart
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addG_gfeuart(final int index, final G_gfeuart vG_gfeuart)
            throws java.lang.IndexOutOfBoundsException {
        // Shifts the element at index and those after it up by one. The index may equal the count
        // to append; below 0 or above the count throws ArrayIndexOutOfBoundsException.
        _g_gfeuartList.add(index, vG_gfeuart);
    }

    /**
     * Method enumerateG_gfeuart.
     * 
     * @return an Enumeration over all
     *         de.renrorel.bube.xml.object.xml5.G_gfeuart elements
     */
    public java.util.Enumeration enumerateG_gfeuart() {
        // The Enumeration is backed by the live list and is not fail-fast. Edits made during a
        // walk are not detected.
        return _g_gfeuartList.elements();
    }

    /**
     * Method getG_gfeuart.
     * 
     * @param index
     * @return the value of the de.renrorel.bube.xml.object.xml5.G_gfeuart at
     *         the given index
     * @throws java.lang.IndexOutOfBoundsException
     */
    public G_gfeuart getG_gfeuart(final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gfeuartList.size()) {
            // Example: index 5 on a list of 3 reports range [0..2]. An empty list shows [0..-1].
            throw new IndexOutOfBoundsException("getG_gfeuart: Index value '"
                    + index + "' not in range [0.."
                    + (_g_gfeuartList.size() - 1) + "]");
        }

        return (G_gfeuart) _g_gfeuartList.get(index);
    }

    /**
     * Method getG_gfeuart. Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public G_gfeuart[] getG_gfeuart() {
        G_gfeuart[] array = new G_gfeuart[0];
        // toArray allocates a correctly typed array sized to the content because the one passed
        // has length zero. An empty list gives an empty array, not null. The array is new; the
        // elements are the same objects the list holds.
        return (G_gfeuart[]) _g_gfeuartList.toArray(array);
    }

    /**
     * Method getG_gfeuartCount.
     * 
     * @return the size of this collection
     */
    public int getG_gfeuartCount() {
        return _g_gfeuartList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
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
    public void marshal(java.io.Writer out)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
            throws java.io.IOException,
            org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllG_gfeuart.
     */
    public void removeAllG_gfeuart() {
        _g_gfeuartList.clear();
    }

    /**
     * Method removeG_gfeuart.
     * 
     * @param vG_gfeuart
     * @return true if the object was removed from the collection.
     */
    public boolean removeG_gfeuart(final G_gfeuart vG_gfeuart) {
        // Only the first element equal to the argument is removed. Returns false if nothing
        // matched.
        boolean removed = _g_gfeuartList.remove(vG_gfeuart);
        return removed;
    }

    /**
     * Method removeG_gfeuartAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public G_gfeuart removeG_gfeuartAt(final int index) {
        // Without a bounds check of its own, a bad index surfaces as
        // ArrayIndexOutOfBoundsException from the Vector.
        Object obj = _g_gfeuartList.remove(index);
        return (G_gfeuart) obj;
    }

    /**
     * Method setG_gfeuart.
     * 
     * @param index
     * @param vG_gfeuart
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setG_gfeuart(final int index, final G_gfeuart vG_gfeuart)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gfeuartList.size()) {
            throw new IndexOutOfBoundsException("setG_gfeuart: Index value '"
                    + index + "' not in range [0.."
                    + (_g_gfeuartList.size() - 1) + "]");
        }

        _g_gfeuartList.set(index, vG_gfeuart);
    }

    /**
     * Method setG_gfeuart.
     * 
     * @param vG_gfeuartArray
     */
    public void setG_gfeuart(final G_gfeuart[] vG_gfeuartArray) {
        // -- copy array
        _g_gfeuartList.clear();

        // Clearing happens before the array is touched, so a null array empties the list and then
        // throws NullPointerException. Entries are copied by reference, nulls included.
        for (int i = 0; i < vG_gfeuartArray.length; i++) {
                _g_gfeuartList.add(vG_gfeuartArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     *         de.renrorel.bube.xml.object.xml5.Ggfa_gfeuart_Relation
     */
    public static de.renrorel.bube.xml.object.xml5.Ggfa_gfeuart_Relation unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml5.Ggfa_gfeuart_Relation) org.exolab.castor.xml.Unmarshaller
                .unmarshal(de.renrorel.bube.xml.object.xml5.Ggfa_gfeuart_Relation.class,
                        reader);
    }

    /**
     * Method validate.
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
