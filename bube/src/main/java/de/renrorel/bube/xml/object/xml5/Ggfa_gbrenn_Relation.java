package de.renrorel.bube.xml.object.xml5;

import java.util.Vector;

/**
 * Class Ggfa_gbrenn_Relation.
 */
public class Ggfa_gbrenn_Relation implements java.io.Serializable {

    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private java.util.Vector _g_gbrennList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Ggfa_gbrenn_Relation() {
        super();
        // The list is created here and never replaced with null, so the methods below use it
        // without a null check. A new relation starts empty.
        _g_gbrennList = new Vector();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * Method addG_gbrenn.
     * 
     * @param vG_gbrenn
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addG_gbrenn(final G_gbrenn vG_gbrenn)
            throws java.lang.IndexOutOfBoundsException {
        // Appends at the end of the list. Null and duplicate entries are accepted.
        _g_gbrennList.addElement(vG_gbrenn);
    }

    /**
     * Method addG_gbrenn.
     * 
     * @param index
     * @param vG_gbrenn
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void addG_gbrenn(final int index, final G_gbrenn vG_gbrenn)
            throws java.lang.IndexOutOfBoundsException {
        // Inserts before the element at index and shifts later ones up. An index equal to the
        // count appends; anything below 0 or above the count throws
        // ArrayIndexOutOfBoundsException.
        _g_gbrennList.add(index, vG_gbrenn);
    }

    /**
     * Method enumerateG_gbrenn.
     * 
     * @return an Enumeration over all
     *         de.renrorel.bube.xml.object.xml5.G_gbrenn elements
     */
    public java.util.Enumeration enumerateG_gbrenn() {
        // The Enumeration reads the live list and is not fail-fast. Changes made during iteration
        // are not detected.
        return _g_gbrennList.elements();
    }

    /**
     * Method getG_gbrenn.
     * 
     * @param index
     * @return the value of the de.renrorel.bube.xml.object.xml5.G_gbrenn at
     *         the given index
     * @throws java.lang.IndexOutOfBoundsException
     */
    public G_gbrenn getG_gbrenn(final int index)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gbrennList.size()) {
            // Example: index 3 on a list of 2 reports range [0..1]. On an empty list the range
            // reads [0..-1].
            throw new IndexOutOfBoundsException("getG_gbrenn: Index value '"
                    + index + "' not in range [0.."
                    + (_g_gbrennList.size() - 1) + "]");
        }

        return (G_gbrenn) _g_gbrennList.get(index);
    }

    /**
     * Method getG_gbrenn. Returns the contents of the collection in an
     * Array.
     * 
     * @return this collection as an Array
     */
    public G_gbrenn[] getG_gbrenn() {
        G_gbrenn[] array = new G_gbrenn[0];
        // Given a zero-length array, toArray allocates a correctly typed array of the right size.
        // An empty list yields an empty array, never null. The array is new, but its elements are
        // the same objects as in the list.
        return (G_gbrenn[]) _g_gbrennList.toArray(array);
    }

    /**
     * Method getG_gbrennCount.
     * 
     * @return the size of this collection
     */
    public int getG_gbrennCount() {
        return _g_gbrennList.size();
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
     * Method removeAllG_gbrenn.
     */
    public void removeAllG_gbrenn() {
        _g_gbrennList.clear();
    }

    /**
     * Method removeG_gbrenn.
     * 
     * @param vG_gbrenn
     * @return true if the object was removed from the collection.
     */
    public boolean removeG_gbrenn(final G_gbrenn vG_gbrenn) {
        // Removes only the first element equal to the argument, so later duplicates stay. Returns
        // false when none matches.
        boolean removed = _g_gbrennList.remove(vG_gbrenn);
        return removed;
    }

    /**
     * Method removeG_gbrennAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public G_gbrenn removeG_gbrennAt(final int index) {
        // There is no range check here. An index outside 0 to count-1 throws
        // ArrayIndexOutOfBoundsException from the Vector itself.
        Object obj = _g_gbrennList.remove(index);
        return (G_gbrenn) obj;
    }

    /**
     * Method setG_gbrenn.
     * 
     * @param index
     * @param vG_gbrenn
     * @throws java.lang.IndexOutOfBoundsException
     */
    public void setG_gbrenn(final int index, final G_gbrenn vG_gbrenn)
            throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _g_gbrennList.size()) {
            throw new IndexOutOfBoundsException("setG_gbrenn: Index value '"
                    + index + "' not in range [0.."
                    + (_g_gbrennList.size() - 1) + "]");
        }

        _g_gbrennList.set(index, vG_gbrenn);
    }

    /**
     * Method setG_gbrenn.
     * 
     * @param vG_gbrennArray
     */
    public void setG_gbrenn(final G_gbrenn[] vG_gbrennArray) {
        // -- copy array
        _g_gbrennList.clear();

        // The list is cleared before the array is read, so a null array leaves the list empty and
        // then throws NullPointerException. Elements are copied by reference, null entries
        // included.
        for (int i = 0; i < vG_gbrennArray.length; i++) {
                _g_gbrennList.add(vG_gbrennArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled
     *         de.renrorel.bube.xml.object.xml5.Ggfa_gbrenn_Relation
     */
    public static de.renrorel.bube.xml.object.xml5.Ggfa_gbrenn_Relation unmarshal(
            final java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml5.Ggfa_gbrenn_Relation) org.exolab.castor.xml.Unmarshaller
                .unmarshal(de.renrorel.bube.xml.object.xml5.Ggfa_gbrenn_Relation.class,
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
