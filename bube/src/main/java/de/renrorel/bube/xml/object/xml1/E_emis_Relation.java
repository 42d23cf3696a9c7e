/*
 * Wraps an ordered, growable list of E_emis elements for Castor XML binding. Elements are added,
 * read, replaced and removed by index or by object. The list is a Vector, so each single call is
 * synchronized, but a sequence such as a count check followed by a get is not atomic. marshal,
 * unmarshal and validate hand the whole object to Castor, as the other bound classes do.
 */
package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

public class E_emis_Relation implements java.io.Serializable {

    /**
     * Raw Vector created in the constructor and never reassigned, so it is never null; elements
     * are cast back to E_emis when they are read out.
     */
    private java.util.Vector _e_emisList;


    public E_emis_Relation() {
        super();
        this._e_emisList = new Vector();
    }

    public void addE_emis(de.renrorel.bube.xml.object.xml1.E_emis vE_emis)
    throws java.lang.IndexOutOfBoundsException {
        this._e_emisList.addElement(vE_emis);
    }

    /**
     * index may equal the current size, which appends; a larger or negative index makes Vector
     * throw ArrayIndexOutOfBoundsException, a subtype of the declared exception.
     */
    public void addE_emis(int index, de.renrorel.bube.xml.object.xml1.E_emis vE_emis)
    throws java.lang.IndexOutOfBoundsException {
        this._e_emisList.add(index, vE_emis);
    }

    /**
     * Vector's Enumeration walks the live list and is not fail-fast, so changes made while
     * enumerating may be seen or skipped.
     */
    public java.util.Enumeration enumerateE_emis() {
        return this._e_emisList.elements();
    }

    public de.renrorel.bube.xml.object.xml1.E_emis getE_emis(int index)
    throws java.lang.IndexOutOfBoundsException {
        // Checked here so that the message names the bad index and the valid range; for an empty
        // list the range prints as [0..-1].
        if (index < 0 || index >= this._e_emisList.size()) {
            throw new IndexOutOfBoundsException("getE_emis: Index value '" + index + "' not in range [0.." + (this._e_emisList.size() - 1) + "]");
        }

        return (de.renrorel.bube.xml.object.xml1.E_emis) _e_emisList.get(index);
    }

    public de.renrorel.bube.xml.object.xml1.E_emis[] getE_emis() {
        // The zero-length array is only a type hint: toArray allocates a new E_emis array of the
        // right size, so the result is a fresh snapshot of the list that still holds the same
        // element objects.
        de.renrorel.bube.xml.object.xml1.E_emis[] array = new de.renrorel.bube.xml.object.xml1.E_emis[0];
        return (de.renrorel.bube.xml.object.xml1.E_emis[]) this._e_emisList.toArray(array);
    }

    public int getE_emisCount() {
        return this._e_emisList.size();
    }

    public boolean isValid() {
        try {
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

     public void marshal(java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    }

     public void marshal(org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    }

    public void removeAllE_emis()
    {
        this._e_emisList.clear();
    }

    public boolean removeE_emis(de.renrorel.bube.xml.object.xml1.E_emis vE_emis)
    {
        // Removes only the first element equal to the argument by equals, and returns false when
        // nothing matches.
        boolean removed = _e_emisList.remove(vE_emis);
        return removed;
    }

    public de.renrorel.bube.xml.object.xml1.E_emis removeE_emisAt(int index)
    {
        // Has no range check of its own, so a bad index throws Vector's
        // ArrayIndexOutOfBoundsException without the custom message.
        java.lang.Object obj = this._e_emisList.remove(index);
        return (de.renrorel.bube.xml.object.xml1.E_emis) obj;
    }

    public void setE_emis(int index, de.renrorel.bube.xml.object.xml1.E_emis vE_emis)
    throws java.lang.IndexOutOfBoundsException {
        // Unlike addE_emis(int, ...), an index equal to the size is rejected here, so this method
        // can only replace an existing slot.
        if (index < 0 || index >= this._e_emisList.size()) {
            throw new IndexOutOfBoundsException("setE_emis: Index value '" + index + "' not in range [0.." + (this._e_emisList.size() - 1) + "]");
        }

        this._e_emisList.set(index, vE_emis);
    }

    public void setE_emis(de.renrorel.bube.xml.object.xml1.E_emis[] vE_emisArray) {
        //-- copy array
        _e_emisList.clear();

        // The list is already empty when this loop starts, so a null array throws
        // NullPointerException with the old contents gone; null entries in the array are added as
        // they are.
        for (int i = 0; i < vE_emisArray.length; i++) {
                this._e_emisList.add(vE_emisArray[i]);
        }
    }

    public static de.renrorel.bube.xml.object.xml1.E_emis_Relation unmarshal(java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        return (de.renrorel.bube.xml.object.xml1.E_emis_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_emis_Relation.class, reader);
    }

    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
