package de.renrorel.bube.report.object.emissionserklaerung;

import java.io.Serializable;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Klasse fuer Teil QUELLE
 * 
 */
public class Eque implements Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private static final long serialVersionUID = -682858719532578588L;

    /**
     * Field _equelleList
     */
    private java.util.List _equelleList;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Eque() {
        // Eque holds nothing but an ordered list of Equelle children that may repeat.
        super();
        // Created once and never reassigned, so the collection methods need no null check and an
        // empty Eque has an empty list.
        _equelleList = new java.util.ArrayList();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param vEquelle
     */
    public void addEquelle(final Equelle vEquelle) throws java.lang.IndexOutOfBoundsException {
        // Appends in insertion order; null and duplicates are accepted.
        _equelleList.add(vEquelle);
    }

    /**
     * 
     * 
     * @param index
     * @param vEquelle
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void addEquelle(final int index, final Equelle vEquelle) throws java.lang.IndexOutOfBoundsException {
        // Index may be 0..size, where size appends; outside that range ArrayList throws with its
        // own message.
        _equelleList.add(index, vEquelle);
    }

    /**
     * Method enumerateEquelle.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateEquelle() {
        return Collections.enumeration(_equelleList);
    }

    /**
     * Method getEquelle.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     * @return the value of the Equelle at the given index
     */
    public Equelle getEquelle(final int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _equelleList.size()) {
            // With no children the message reads "[0..-1]".
            throw new IndexOutOfBoundsException("getEquelle: Index value '" + index + "' not in range [0.." + (_equelleList.size() - 1) + "]");
        }

        return (Equelle) _equelleList.get(index);
    }

    /**
     * Method getEquelle.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public Equelle[] getEquelle() {
        final Equelle[] array = new Equelle[0];
        // A fresh Equelle[] of exactly the list's size, with elements shared with the list; an
        // empty list gives a zero-length array.
        return (Equelle[]) _equelleList.toArray(array);
    }

    /**
     * Method getEquelleCount.
     * 
     * @return the size of this collection
     */
    public int getEquelleCount() {
        return _equelleList.size();
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false; other exceptions still propagate.
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateEquelle.
     * 
     * @return an Iterator over all possible elements in this
     *         collection
     */
    public java.util.Iterator iterateEquelle() {
        // Live iterator: changing the list other than through its remove() may throw
        // ConcurrentModificationException.
        return _equelleList.iterator();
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
     * Method removeAllEquelle.
     */
    public void removeAllEquelle() {
        _equelleList.clear();
    }

    /**
     * Method removeEquelle.
     * 
     * @param vEquelle
     * @return true if the object was removed from the collection.
     */
    public boolean removeEquelle(final Equelle vEquelle) {
        // Removes only the first element equal by equals(); returns false when none matches.
        boolean removed = _equelleList.remove(vEquelle);
        return removed;
    }

    /**
     * Method removeEquelleAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Equelle removeEquelleAt(final int index) {
        // No own bounds check, so ArrayList's IndexOutOfBoundsException applies, and later
        // elements shift down.
        Object obj = _equelleList.remove(index);
        return (Equelle) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vEquelle
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void setEquelle(final int index, final Equelle vEquelle) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _equelleList.size()) {
            // setEquelle can only replace an existing slot; use addEquelle to grow the list.
            throw new IndexOutOfBoundsException("setEquelle: Index value '" + index + "' not in range [0.." + (_equelleList.size() - 1) + "]");
        }

        _equelleList.set(index, vEquelle);
    }

    /**
     * 
     * 
     * @param vEquelleArray
     */
    public void setEquelle(final Equelle[] vEquelleArray) {
        // -- copy array
        _equelleList.clear();

        // Cleared before copying, so a null array throws NullPointerException after the old
        // children are gone.
        for (int i = 0; i < vEquelleArray.length; i++) {
            _equelleList.add(vEquelleArray[i]);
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
     * @return the unmarshaled de.renrorel.bube.report.object.emissionserklaerung.Eque
     */
    public static de.renrorel.bube.report.object.emissionserklaerung.Eque unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // The cast holds because Equelle's container class Eque.class is the type requested from
        // Castor.
        return (de.renrorel.bube.report.object.emissionserklaerung.Eque) Unmarshaller.unmarshal(de.renrorel.bube.report.object.emissionserklaerung.Eque.class, reader);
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
