package de.renrorel.bube.report.object.emissionserklaerung;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class Eghs.
 */
public class Eghs implements Serializable {
    // --------------------------/
    // - Class/Member Variables -/
    // --------------------------/

    private static final long serialVersionUID = -7016936688062915542L;

    /**
     * Field _erstelltAm
     */
    private java.lang.String _erstelltAm;

    /**
     * Field _gsintkey
     */
    private java.lang.String _gsintkey;

    /**
     * Field _gsrefkata
     */
    private java.lang.String _gsrefkata;

    /**
     * Field _gsrefkey
     */
    private java.lang.String _gsrefkey;

    /**
     * Field _gsrefkeyan
     */
    private java.lang.String _gsrefkeyan;

    /**
     * Field _gsrefkeybe
     */
    private java.lang.String _gsrefkeybe;

    /**
     * Field _gsstoffnr
     */
    private java.lang.String _gsstoffnr;

    /**
     * Field _gsstoffbez
     */
    private java.lang.String _gsstoffbez;

    /**
     * Field _gsverwend
     */
    private java.lang.String _gsverwend;

    /**
     * Field _gsheizwert
     */
    private java.lang.String _gsheizwert;

    /**
     * Field _gseinsatz
     */
    private java.lang.String _gseinsatz;

    /**
     * Field _gsaenddat
     */
    private java.lang.String _gsaenddat;

    /**
     * Field _gsdatenhht
     */
    private java.lang.String _gsdatenhht;

    /**
     * Field _gsejahr
     */
    private java.lang.String _gsejahr;

    /**
     * Field _ebrennList
     */
    private java.util.List _ebrennList;

    /**
     * Field _etierList
     */
    private java.util.List _etierList;

    /**
     * Field _gsverwendktext
     */
    private java.lang.String _gsverwendktext;

    /**
     * Field _gsgeheim
     */
    private java.lang.String _gsgeheim;

    // ----------------/
    // - Constructors -/
    // ----------------/

    public Eghs() {
        // Eghs keeps each scalar value as a plain String and holds two ordered child lists, one of
        // Ebrenn and one of Etier, that may repeat. Nothing here checks formats, lengths or nulls;
        // any such rule is applied only through validate().
        super();
        // Both lists are created here and never reassigned, so every collection method can use
        // them without a null check. An instance with no children has empty lists, not null ones.
        _ebrennList = new ArrayList();
        _etierList = new ArrayList();
    }

    // -----------/
    // - Methods -/
    // -----------/

    /**
     * 
     * 
     * @param vEbrenn
     */
    public void addEbrenn(final Ebrenn vEbrenn) throws java.lang.IndexOutOfBoundsException {
        // Appends at the end, so children keep insertion order. ArrayList accepts null and
        // duplicates, so neither is rejected here.
        _ebrennList.add(vEbrenn);
    }

    /**
     * 
     * 
     * @param index
     * @param vEbrenn
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void addEbrenn(final int index, final Ebrenn vEbrenn) throws java.lang.IndexOutOfBoundsException {
        // Index may be 0..size, where size appends and any other value shifts later elements up by
        // one. Outside that range ArrayList throws its own IndexOutOfBoundsException, not the
        // message built in getEbrenn.
        _ebrennList.add(index, vEbrenn);
    }

    /**
     * 
     * 
     * @param vEtier
     */
    public void addEtier(final Etier vEtier) throws java.lang.IndexOutOfBoundsException {
        // Same rules as addEbrenn: appended in order, with null and duplicates accepted.
        _etierList.add(vEtier);
    }

    /**
     * 
     * 
     * @param index
     * @param vEtier
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void addEtier(final int index, final Etier vEtier) throws java.lang.IndexOutOfBoundsException {
        // Index may be 0..size; outside that range ArrayList throws with its own message.
        _etierList.add(index, vEtier);
    }

    /**
     * Method enumerateEbrenn.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateEbrenn() {
        // The enumeration reads the live list, so adding or removing Ebrenn children while it is
        // in use may throw ConcurrentModificationException.
        return Collections.enumeration(_ebrennList);
    }

    /**
     * Method enumerateEtier.
     * 
     * @return an Enumeration over all possible elements of this
     *         collection
     */
    public java.util.Enumeration enumerateEtier() {
        return Collections.enumeration(_etierList);
    }

    /**
     * Method getEbrenn.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     * @return the value of the Ebrenn at the given index
     */
    public Ebrenn getEbrenn(final int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _ebrennList.size()) {
            // On an empty list the message reads "[0..-1]", because size() - 1 is -1.
            throw new IndexOutOfBoundsException("getEbrenn: Index value '" + index + "' not in range [0.." + (_ebrennList.size() - 1) + "]");
        }

        // The cast holds because every adder here takes an Ebrenn; a stored null comes back as
        // null.
        return (Ebrenn) _ebrennList.get(index);
    }

    /**
     * Method getEbrenn.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public Ebrenn[] getEbrenn() {
        // A zero-length array makes toArray allocate a fresh Ebrenn[] of exactly the list's size,
        // and with no children that same empty array is returned. Changing the returned array
        // leaves the list alone, but its elements are the same objects the list holds.
        final Ebrenn[] array = new Ebrenn[0];
        return (Ebrenn[]) _ebrennList.toArray(array);
    }

    /**
     * Method getEbrennCount.
     * 
     * @return the size of this collection
     */
    public int getEbrennCount() {
        return _ebrennList.size();
    }

    /**
     * Returns the value of field 'erstelltAm'. The field
     * 'erstelltAm' has the following description: Erstellungstimestamp
     * 
     * @return the value of field 'ErstelltAm'.
     */
    public java.lang.String getErstelltAm() {
        return this._erstelltAm;
    }

    /**
     * Method getEtier.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     * @return the value of the Etier at the given index
     */
    public Etier getEtier(final int index) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _etierList.size()) {
            // As in getEbrenn, an empty list gives the range "[0..-1]".
            throw new IndexOutOfBoundsException("getEtier: Index value '" + index + "' not in range [0.." + (_etierList.size() - 1) + "]");
        }

        return (Etier) _etierList.get(index);
    }

    /**
     * Method getEtier.Returns the contents of the collection in an Array.
     * 
     * @return this collection as an Array
     */
    public Etier[] getEtier() {
        final Etier[] array = new Etier[0];
        // Same copy rule as getEbrenn(): a new array, shared elements.
        return (Etier[]) _etierList.toArray(array);
    }

    /**
     * Method getEtierCount.
     * 
     * @return the size of this collection
     */
    public int getEtierCount() {
        return _etierList.size();
    }

    /**
     * Returns the value of field 'gsaenddat'.
     * 
     * @return the value of field 'Gsaenddat'.
     */
    public java.lang.String getGsaenddat() {
        return this._gsaenddat;
    }

    /**
     * Returns the value of field 'gsdatenhht'.
     * 
     * @return the value of field 'Gsdatenhht'.
     */
    public java.lang.String getGsdatenhht() {
        return this._gsdatenhht;
    }

    /**
     * Returns the value of field 'gseinsatz'.
     * 
     * @return the value of field 'Gseinsatz'.
     */
    public java.lang.String getGseinsatz() {
        return this._gseinsatz;
    }

    /**
     * Returns the value of field 'gsejahr'.
     * 
     * @return the value of field 'Gsejahr'.
     */
    public java.lang.String getGsejahr() {
        return this._gsejahr;
    }

    /**
     * Returns the value of field 'gsgeheim'.
     * 
     * @return the value of field 'Gsgeheim'.
     */
    public java.lang.String getGsgeheim() {
        return this._gsgeheim;
    }

    /**
     * Returns the value of field 'gsheizwert'.
     * 
     * @return the value of field 'Gsheizwert'.
     */
    public java.lang.String getGsheizwert() {
        return this._gsheizwert;
    }

    /**
     * Returns the value of field 'gsintkey'.
     * 
     * @return the value of field 'Gsintkey'.
     */
    public java.lang.String getGsintkey() {
        return this._gsintkey;
    }

    /**
     * Returns the value of field 'gsrefkata'.
     * 
     * @return the value of field 'Gsrefkata'.
     */
    public java.lang.String getGsrefkata() {
        return this._gsrefkata;
    }

    /**
     * Returns the value of field 'gsrefkey'.
     * 
     * @return the value of field 'Gsrefkey'.
     */
    public java.lang.String getGsrefkey() {
        return this._gsrefkey;
    }

    /**
     * Returns the value of field 'gsrefkeyan'.
     * 
     * @return the value of field 'Gsrefkeyan'.
     */
    public java.lang.String getGsrefkeyan() {
        return this._gsrefkeyan;
    }

    /**
     * Returns the value of field 'gsrefkeybe'.
     * 
     * @return the value of field 'Gsrefkeybe'.
     */
    public java.lang.String getGsrefkeybe() {
        return this._gsrefkeybe;
    }

    /**
     * Returns the value of field 'gsstoffbez'.
     * 
     * @return the value of field 'Gsstoffbez'.
     */
    public java.lang.String getGsstoffbez() {
        return this._gsstoffbez;
    }

    /**
     * Returns the value of field 'gsstoffnr'.
     * 
     * @return the value of field 'Gsstoffnr'.
     */
    public java.lang.String getGsstoffnr() {
        return this._gsstoffnr;
    }

    /**
     * Returns the value of field 'gsverwend'.
     * 
     * @return the value of field 'Gsverwend'.
     */
    public java.lang.String getGsverwend() {
        return this._gsverwend;
    }

    /**
     * Returns the value of field 'gsverwendktext'.
     * 
     * @return the value of field 'Gsverwendktext'.
     */
    public java.lang.String getGsverwendktext() {
        return this._gsverwendktext;
    }

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid() {
        try {
            // Only ValidationException becomes false. Any other exception thrown by validate()
            // still reaches the caller.
            validate();
        } catch (final org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method iterateEbrenn.
     * 
     * @return an Iterator over all possible elements in this
     *         collection
     */
    public java.util.Iterator iterateEbrenn() {
        // The iterator is live. Its remove() takes the element out of this object's list, and
        // changing the list any other way during iteration may throw
        // ConcurrentModificationException.
        return _ebrennList.iterator();
    }

    /**
     * Method iterateEtier.
     * 
     * @return an Iterator over all possible elements in this
     *         collection
     */
    public java.util.Iterator iterateEtier() {
        // Live iterator over the Etier list, with the same rules as iterateEbrenn.
        return _etierList.iterator();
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
        // Castor's static Marshaller writes this object as the root element. Its signature allows
        // ValidationException, so an instance that fails validate() may not be written.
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
     * Method removeAllEbrenn.
     */
    public void removeAllEbrenn() {
        // Clears in place; arrays already returned by getEbrenn() keep their elements.
        _ebrennList.clear();
    }

    /**
     * Method removeAllEtier.
     */
    public void removeAllEtier() {
        _etierList.clear();
    }

    /**
     * Method removeEbrenn.
     * 
     * @param vEbrenn
     * @return true if the object was removed from the collection.
     */
    public boolean removeEbrenn(final Ebrenn vEbrenn) {
        // Removes only the first element equal to vEbrenn by equals(), leaving later duplicates in
        // place. Returns false when nothing matches.
        boolean removed = _ebrennList.remove(vEbrenn);
        return removed;
    }

    /**
     * Method removeEbrennAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Ebrenn removeEbrennAt(final int index) {
        // There is no bounds check of its own, so a bad index gets ArrayList's
        // IndexOutOfBoundsException. Later elements shift down by one.
        Object obj = _ebrennList.remove(index);
        return (Ebrenn) obj;
    }

    /**
     * Method removeEtier.
     * 
     * @param vEtier
     * @return true if the object was removed from the collection.
     */
    public boolean removeEtier(final Etier vEtier) {
        boolean removed = _etierList.remove(vEtier);
        return removed;
    }

    /**
     * Method removeEtierAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public Etier removeEtierAt(final int index) {
        Object obj = _etierList.remove(index);
        return (Etier) obj;
    }

    /**
     * 
     * 
     * @param index
     * @param vEbrenn
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void setEbrenn(final int index, final Ebrenn vEbrenn) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _ebrennList.size()) {
            // Replacing needs an existing slot, so setEbrenn cannot grow the list; addEbrenn
            // appends.
            throw new IndexOutOfBoundsException("setEbrenn: Index value '" + index + "' not in range [0.." + (_ebrennList.size() - 1) + "]");
        }

        _ebrennList.set(index, vEbrenn);
    }

    /**
     * 
     * 
     * @param vEbrennArray
     */
    public void setEbrenn(final Ebrenn[] vEbrennArray) {
        // -- copy array
        _ebrennList.clear();

        // The list is cleared before copying, so a null array throws NullPointerException after
        // the list is already empty. Null elements are copied as they are, and the array itself is
        // not kept.
        for (int i = 0; i < vEbrennArray.length; i++) {
            _ebrennList.add(vEbrennArray[i]);
        }
    }

    /**
     * Sets the value of field 'erstelltAm'. The field 'erstelltAm'
     * has the following description: Erstellungstimestamp
     * 
     * @param erstelltAm
     *            the value of field 'erstelltAm'.
     */
    public void setErstelltAm(final java.lang.String erstelltAm) {
        // Stored as given, without parsing; this class never reads the value as a time.
        this._erstelltAm = erstelltAm;
    }

    /**
     * 
     * 
     * @param index
     * @param vEtier
     * @throws java.lang.IndexOutOfBoundsException
     *             if the index given is outside the bounds of the collection
     */
    public void setEtier(final int index, final Etier vEtier) throws java.lang.IndexOutOfBoundsException {
        // check bounds for index
        if (index < 0 || index >= _etierList.size()) {
            // Same rule as setEbrenn(int, Ebrenn): only existing slots can be replaced.
            throw new IndexOutOfBoundsException("setEtier: Index value '" + index + "' not in range [0.." + (_etierList.size() - 1) + "]");
        }

        _etierList.set(index, vEtier);
    }

    /**
     * 
     * 
     * @param vEtierArray
     */
    public void setEtier(final Etier[] vEtierArray) {
        // -- copy array
        _etierList.clear();

        // As in setEbrenn(Ebrenn[]), the Etier list is already empty if the array is null.
        for (int i = 0; i < vEtierArray.length; i++) {
            _etierList.add(vEtierArray[i]);
        }
    }

    /**
     * Sets the value of field 'gsaenddat'.
     * 
     * @param gsaenddat
     *            the value of field 'gsaenddat'.
     */
    public void setGsaenddat(final java.lang.String gsaenddat) {
        this._gsaenddat = gsaenddat;
    }

    /**
     * Sets the value of field 'gsdatenhht'.
     * 
     * @param gsdatenhht
     *            the value of field 'gsdatenhht'.
     */
    public void setGsdatenhht(final java.lang.String gsdatenhht) {
        this._gsdatenhht = gsdatenhht;
    }

    /**
     * Sets the value of field 'gseinsatz'.
     * 
     * @param gseinsatz
     *            the value of field 'gseinsatz'.
     */
    public void setGseinsatz(final java.lang.String gseinsatz) {
        this._gseinsatz = gseinsatz;
    }

    /**
     * Sets the value of field 'gsejahr'.
     * 
     * @param gsejahr
     *            the value of field 'gsejahr'.
     */
    public void setGsejahr(final java.lang.String gsejahr) {
        this._gsejahr = gsejahr;
    }

    /**
     * Sets the value of field 'gsgeheim'.
     * 
     * @param gsgeheim
     *            the value of field 'gsgeheim'.
     */
    public void setGsgeheim(final java.lang.String gsgeheim) {
        this._gsgeheim = gsgeheim;
    }

    /**
     * Sets the value of field 'gsheizwert'.
     * 
     * @param gsheizwert
     *            the value of field 'gsheizwert'.
     */
    public void setGsheizwert(final java.lang.String gsheizwert) {
        this._gsheizwert = gsheizwert;
    }

    /**
     * Sets the value of field 'gsintkey'.
     * 
     * @param gsintkey
     *            the value of field 'gsintkey'.
     */
    public void setGsintkey(final java.lang.String gsintkey) {
        this._gsintkey = gsintkey;
    }

    /**
     * Sets the value of field 'gsrefkata'.
     * 
     * @param gsrefkata
     *            the value of field 'gsrefkata'.
     */
    public void setGsrefkata(final java.lang.String gsrefkata) {
        this._gsrefkata = gsrefkata;
    }

    /**
     * Sets the value of field 'gsrefkey'.
     * 
     * @param gsrefkey
     *            the value of field 'gsrefkey'.
     */
    public void setGsrefkey(final java.lang.String gsrefkey) {
        this._gsrefkey = gsrefkey;
    }

    /**
     * Sets the value of field 'gsrefkeyan'.
     * 
     * @param gsrefkeyan
     *            the value of field 'gsrefkeyan'.
     */
    public void setGsrefkeyan(final java.lang.String gsrefkeyan) {
        this._gsrefkeyan = gsrefkeyan;
    }

    /**
     * Sets the value of field 'gsrefkeybe'.
     * 
     * @param gsrefkeybe
     *            the value of field 'gsrefkeybe'.
     */
    public void setGsrefkeybe(final java.lang.String gsrefkeybe) {
        this._gsrefkeybe = gsrefkeybe;
    }

    /**
     * Sets the value of field 'gsstoffbez'.
     * 
     * @param gsstoffbez
     *            the value of field 'gsstoffbez'.
     */
    public void setGsstoffbez(final java.lang.String gsstoffbez) {
        this._gsstoffbez = gsstoffbez;
    }

    /**
     * Sets the value of field 'gsstoffnr'.
     * 
     * @param gsstoffnr
     *            the value of field 'gsstoffnr'.
     */
    public void setGsstoffnr(final java.lang.String gsstoffnr) {
        this._gsstoffnr = gsstoffnr;
    }

    /**
     * Sets the value of field 'gsverwend'.
     * 
     * @param gsverwend
     *            the value of field 'gsverwend'.
     */
    public void setGsverwend(final java.lang.String gsverwend) {
        this._gsverwend = gsverwend;
    }

    /**
     * Sets the value of field 'gsverwendktext'.
     * 
     * @param gsverwendktext
     *            the value of field 'gsverwendktext'.
     */
    public void setGsverwendktext(final java.lang.String gsverwendktext) {
        this._gsverwendktext = gsverwendktext;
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
     * @return the unmarshaled de.renrorel.bube.report.object.emissionserklaerung.Eghs
     */
    public static de.renrorel.bube.report.object.emissionserklaerung.Eghs unmarshal(final java.io.Reader reader) throws org.exolab.castor.xml.MarshalException,
            org.exolab.castor.xml.ValidationException {
        // Castor builds a new Eghs from the reader. The cast holds because Eghs.class is the type
        // requested.
        return (de.renrorel.bube.report.object.emissionserklaerung.Eghs) Unmarshaller.unmarshal(de.renrorel.bube.report.object.emissionserklaerung.Eghs.class, reader);
    }

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException
     *             if this object is an invalid instance
     *             according to the schema
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        // A new Validator is made on every call, so no state carries over between validations.
        Validator validator = new Validator();
        validator.validate(this);
    }

}
