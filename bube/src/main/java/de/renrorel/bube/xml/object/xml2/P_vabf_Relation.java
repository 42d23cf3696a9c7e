/*
 * Manages an ordered list of P_vabf objects as a single unit that Castor can bind to XML. Entries
 * are inserted, replaced, looked up and removed by index or by reference. Bulk access goes through
 * arrays, an Enumeration or an Iterator. validate, marshal and unmarshal treat the relation as a
 * whole.
 */
package de.renrorel.bube.xml.object.xml2;

import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

public class P_vabf_Relation implements java.io.Serializable {

    private static final long serialVersionUID = -8326615633630047924L;

    /**
     * Raw List filled only through the methods below, so every entry is a P_vabf and the casts on
     * retrieval succeed.
     */
    private java.util.List _p_vabfList;

    public P_vabf_Relation() {
        super();
        this._p_vabfList = new ArrayList<P_vabf>();
    }

    public void addP_vabf(P_vabf vP_vabf) throws java.lang.IndexOutOfBoundsException {
        this._p_vabfList.add(vP_vabf);
    }

    /**
     * index may range from 0 to the current size inclusive, where the size appends; entries at and
     * after index move one place right.
     */
    public void addP_vabf(int index, P_vabf vP_vabf) throws java.lang.IndexOutOfBoundsException {
        this._p_vabfList.add(index, vP_vabf);
    }

    /**
     * Wraps the live list's iterator, so adding or removing entries before the enumeration is
     * finished causes ConcurrentModificationException on the next step.
     */
    public java.util.Enumeration enumerateP_vabf() {
        return Collections.enumeration(this._p_vabfList);
    }

    /**
     * Example: with two entries, index -1 fails with "Index value '-1' not in range [0..1]"; an
     * empty list reports [0..-1].
     */
    public P_vabf getP_vabf(int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._p_vabfList.size()) {
            throw new IndexOutOfBoundsException("getP_vabf: Index value '" + index
                    + "' not in range [0.." + (this._p_vabfList.size() - 1) + "]");
        }

        return (P_vabf) _p_vabfList.get(index);
    }

    /**
     * Returns a newly allocated array sized to the list; rearranging it does not change the
     * relation, though the elements are shared.
     */
    public P_vabf[] getP_vabf() {
        P_vabf[] array = new P_vabf[0];
        return (P_vabf[]) this._p_vabfList.toArray(array);
    }

    public int getP_vabfCount() {
        return this._p_vabfList.size();
    }

    public boolean isValid() {
        try {
            this.validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    public java.util.Iterator iterateP_vabf() {
        return this._p_vabfList.iterator();
    }

    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    }

    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException,
            org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    }

    public void removeAllP_vabf() {
        this._p_vabfList.clear();
    }

    /**
     * Removes at most one entry, the first that equals the argument; without an equals override in
     * P_vabf or P_vabf_Type, that means the identical object.
     */
    public boolean removeP_vabf(P_vabf vP_vabf) {
        boolean removed = _p_vabfList.remove(vP_vabf);
        return removed;
    }

    /**
     * Relies on ArrayList for range checking and returns the removed entry after the later ones
     * shift down.
     */
    public P_vabf removeP_vabfAt(int index) {
        java.lang.Object obj = this._p_vabfList.remove(index);
        return (P_vabf) obj;
    }

    public void setP_vabf(int index, P_vabf vP_vabf) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= this._p_vabfList.size()) {
            throw new IndexOutOfBoundsException("setP_vabf: Index value '" + index
                    + "' not in range [0.." + (this._p_vabfList.size() - 1) + "]");
        }

        this._p_vabfList.set(index, vP_vabf);
    }

    /**
     * Clearing comes first, so a null array empties the relation before the NullPointerException;
     * the array's references, nulls included, are added in order.
     */
    public void setP_vabf(P_vabf[] vP_vabfArray) {
        // -- copy array
        _p_vabfList.clear();

        for (int i = 0; i < vP_vabfArray.length; i++) {
            this._p_vabfList.add(vP_vabfArray[i]);
        }
    }

    public static P_vabf_Relation unmarshal(java.io.Reader reader)
            throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (P_vabf_Relation) Unmarshaller.unmarshal(P_vabf_Relation.class, reader);
    }

    public void validate() throws org.exolab.castor.xml.ValidationException {
        Validator validator = new Validator();
        validator.validate(this);
    }
}
