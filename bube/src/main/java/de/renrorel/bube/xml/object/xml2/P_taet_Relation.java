/*
 * Keeps an ordered, growable list of P_taet objects so that a sequence of them can be bound to XML
 * with Castor. Elements are added, replaced, read and removed by position or by reference. The
 * whole list can be replaced from an array or copied out to one. validate, marshal and unmarshal
 * act on the relation as a whole.
 */
package de.renrorel.bube.xml.object.xml2;

import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class P_taet_Relation implements java.io.Serializable {

    private static final long serialVersionUID = 5259709156348256573L;

    /**
     * Raw List that only the methods below fill, so every element is a P_taet; the casts in the
     * getters and removers depend on that.
     */
    private java.util.List _p_taetList;

    public P_taet_Relation() {
        super();
        this._p_taetList = new ArrayList<P_taet>();
    }

    public void addP_taet(P_taet vP_taet) throws java.lang.IndexOutOfBoundsException {
        this._p_taetList.add(vP_taet);
    }

    /**
     * Inserts at index and shifts later elements right; index may equal the size to append, and
     * anything outside 0..size makes the ArrayList throw IndexOutOfBoundsException.
     */
    public void addP_taet(int index, P_taet vP_taet) throws java.lang.IndexOutOfBoundsException {
        this._p_taetList.add(index, vP_taet);
    }

    /**
     * Both this Enumeration and the iterator below walk the live list, so structural changes made
     * while walking cause ConcurrentModificationException.
     */
    public java.util.Enumeration enumerateP_taet() {
        return Collections.enumeration(this._p_taetList);
    }

    /**
     * Example: with three elements, index 5 fails with the message "Index value '5' not in range
     * [0..2]"; on an empty list the range reads [0..-1].
     */
    public P_taet getP_taet(int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._p_taetList.size()) {
            throw new IndexOutOfBoundsException("getP_taet: Index value '" + index
                    + "' not in range [0.." + (this._p_taetList.size() - 1) + "]");
        }

        return (P_taet) _p_taetList.get(index);
    }

    /**
     * The empty array makes toArray allocate a new array of the list's size, so the caller gets a
     * separate array that holds the same element references.
     */
    public P_taet[] getP_taet() {
        P_taet[] array = new P_taet[0];
        return (P_taet[]) this._p_taetList.toArray(array);
    }

    public int getP_taetCount() {
        return this._p_taetList.size();
    }

    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateP_taet() {
        return this._p_taetList.iterator();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllP_taet() {
        this._p_taetList.clear();
    }

    /**
     * Removes only the first match; neither P_taet nor P_taet_Type overrides equals, so a match
     * means the very same object.
     */
    public boolean removeP_taet(P_taet vP_taet) {
        boolean removed = _p_taetList.remove(vP_taet);
        return removed;
    }

    /**
     * There is no bounds check here, so a bad index gets the ArrayList's own
     * IndexOutOfBoundsException; later elements shift left by one.
     */
    public P_taet removeP_taetAt(int index) {
        java.lang.Object obj = this._p_taetList.remove(index);
        return (P_taet) obj;
    }

    public void setP_taet(int index, P_taet vP_taet) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._p_taetList.size()) {
            throw new IndexOutOfBoundsException("setP_taet: Index value '" + index
                    + "' not in range [0.." + (this._p_taetList.size() - 1) + "]");
        }

        this._p_taetList.set(index, vP_taet);
    }

    /**
     * The list is cleared before the array is read, so a null array leaves the relation empty and
     * then throws NullPointerException; null elements are copied in as they are.
     */
    public void setP_taet(P_taet[] vP_taetArray) {
        // -- copy array
        _p_taetList.clear();

        for (int i = 0; i < vP_taetArray.length; i++) {
            this._p_taetList.add(vP_taetArray[i]);
        }
    }

    public static P_taet_Relation unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (P_taet_Relation) Unmarshaller.unmarshal(P_taet_Relation.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
