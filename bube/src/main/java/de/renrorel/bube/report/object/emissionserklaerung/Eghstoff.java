package de.renrorel.bube.report.object.emissionserklaerung;

import java.io.Serializable;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Klasse fuer Teil GSTOFF
 * 
 */
public class Eghstoff implements Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private static final long serialVersionUID = 2932207178128095737L;

    /**
     * Field _eghsList
     */
    private java.util.List _eghsList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Eghstoff() {
        // Eghstoff holds nothing but an ordered list of Eghs children that may repeat.
        super();
        // The list is created once and never reassigned, so no method needs a null check; an empty
        // Eghstoff has an empty list.
        _eghsList = new java.util.ArrayList();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param vEghs
     */
    public void addEghs(final Eghs vEghs) throws java.lang.IndexOutOfBoundsException {
        // Appends in insertion order; null and duplicate entries are accepted.
        _eghsList.add(vEghs);
    }

    /**
     * 
     * 
     * @param index
     * @param vEghs
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void addEghs(final int index, final Eghs vEghs) throws java.lang.IndexOutOfBoundsException {
        // Index may be 0..size, where size appends; outside that range ArrayList throws with its
        // own message.
        _eghsList.add(index, vEghs);
    }

    /**
     * Method enumerateEghs.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateEghs() {
        return Collections.enumeration(_eghsList);
    }

    /**
     * Method getEghs.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     * @return the value of the Eghs at the given index
     */
    public Eghs getEghs(final int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _eghsList.size()) {
            // With no children the message reads "[0..-1]".
            throw new IndexOutOfBoundsException("getEghs: Index value '" + index + "' not in range [0.." + (_eghsList.size() - 1) + "]");
        }

        return (Eghs) _eghsList.get(index);
    }

    /**
     * Method getEghs.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public Eghs[] getEghs() {
        final Eghs[] array = new Eghs[0];
        // Returns a fresh Eghs[] sized to the list, which shares its elements with the list; an
        // empty list gives a zero-length array.
        return (Eghs[]) _eghsList.toArray(array);
    }

    /**
     * Method getEghsCount.
     * 
     * @return the size of this collection
     */
    public int getEghsCount() {
        return _eghsList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException turns into false; other exceptions propagate.
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateEghs.
     * 
     * @return an Iterator over all possible elements in this
     *         collection
     */
    public java.util.Iterator iterateEghs() {
        // Live iterator: changing the list other than through its remove() may throw
        // ConcurrentModificationException.
        return _eghsList.iterator();
    }

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is
     *             thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void marshal(final java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    /**
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     *             if an IOException occurs during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is
     *             thrown during marshaling
     */
    public void marshal(final org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method removeAllEghs.
     */
    public void removeAllEghs() {
        _eghsList.clear();
    }

    /**
     * Method removeEghs.
     * 
     * @param vEghs
     * @return true if the object was removed from the collection.
     */
    public boolean removeEghs(final Eghs vEghs) {
        // Only the first element equal by equals() is removed.
        boolean removed = _eghsList.remove(vEghs);
        return removed;
    }

    /**
     * Method removeEghsAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Eghs removeEghsAt(final int index) {
        // No own bounds check, so ArrayList's exception applies.
        Object obj = _eghsList.remove(index);
        return (Eghs) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vEghs
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void setEghs(final int index, final Eghs vEghs) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _eghsList.size()) {
            throw new IndexOutOfBoundsException("setEghs: Index value '" + index + "' not in range [0.." + (_eghsList.size() - 1) + "]");
        }

        _eghsList.set(index, vEghs);
    }

    /**
     * 
     * 
     * @param vEghsArray
     */
    public void setEghs(final Eghs[] vEghsArray) {
        // -- copy array
        _eghsList.clear();

        // The list is cleared first, so a null array throws after the old children are gone.
        for (int i = 0; i < vEghsArray.length; i++) {
            _eghsList.add(vEghsArray[i]);
        }
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     *             if object is null or if any SAXException is
     *             thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     * @return the unmarshaled
     *         de.renrorel.bube.report.object.emissionserklaerung.Eghstoff
     */
    public static de.renrorel.bube.report.object.emissionserklaerung.Eghstoff unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The cast holds because Eghstoff.class is the type requested from Castor.
        return (de.renrorel.bube.report.object.emissionserklaerung.Eghstoff) Unmarshaller.unmarshal(de.renrorel.bube.report.object.emissionserklaerung.Eghstoff.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
