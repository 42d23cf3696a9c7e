package de.renrorel.bube.xml.object.xml4;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * 
 * INSPIRE Querschnitt-Datenpaket, BETRIEBSDATEN, Schnittstelle 4
 * PReG
 * 
 */
public class PBetriebFields implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = -7802212891520199484L;

	/**
	 * Kennnummer der Betriebsstätte
	 */
	private java.lang.String _kennnr;

	/**
	 * Auskunft und erfassende Stelle (als Behörden-Schlüsselnummer) Auskunft /
	 * Erfassende Stelle
	 */
	private java.lang.String _land;

	/**
	 * Landesbehörde Landesbehörde
	 */
	private java.lang.String _behnr;

	/**
	 * Zuordnende Stelle Zuordnende Stelle
	 */
	private java.lang.String _astnr;

	/**
	 * Berichtsjahr
	 */
	private java.lang.String _jahr;

	/**
	 * Bestimmte Werte der Betriebsstätte weicht von PRTR ab
	 */
	private java.lang.String _pruefw;

	/**
	 * Abfälle weicht von PRTR ab
	 */
	private java.lang.String _pruefa;

	/**
	 * DB
	 */
	private java.util.Date _pruefdb;

	/**
	 * Field _PVabfTableList
	 */
	private java.util.List _PVabfTableList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public PBetriebFields() {
		super();
		// Only the list is initialised here. Every String field and the Date stay null until set.
		this._PVabfTableList = new java.util.ArrayList();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addPVabfTable.
	 * 
	 * @param vPVabfTable
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addPVabfTable(final PVabfTable vPVabfTable)
			throws java.lang.IndexOutOfBoundsException {
		// Appends at the end of the list. Null and repeated tables are accepted.
		this._PVabfTableList.add(vPVabfTable);
	}

	/**
	 * Method addPVabfTable.
	 * 
	 * @param index
	 * @param vPVabfTable
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addPVabfTable(final int index, final PVabfTable vPVabfTable)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current size inclusive, and an index equal to the size
		// appends.
		this._PVabfTableList.add(index, vPVabfTable);
	}

	/**
	 * Method enumeratePVabfTable.
	 * 
	 * @return an Enumeration over all PVabfTable elements
	 */
	public java.util.Enumeration enumeratePVabfTable() {
		// The enumeration walks the live list. Changing the list while it is in use can make the
		// next element fail.
		return java.util.Collections.enumeration(this._PVabfTableList);
	}

	/**
	 * Returns the value of field 'astnr'. The field 'astnr' has the following
	 * description: Zuordnende Stelle Zuordnende Stelle
	 * 
	 * @return the value of field 'Astnr'.
	 */
	public java.lang.String getAstnr() {
		return this._astnr;
	}

	/**
	 * Returns the value of field 'behnr'. The field 'behnr' has the following
	 * description: Landesbehörde Landesbehörde
	 * 
	 * @return the value of field 'Behnr'.
	 */
	public java.lang.String getBehnr() {
		return this._behnr;
	}

	/**
	 * Returns the value of field 'jahr'. The field 'jahr' has the following
	 * description: Berichtsjahr
	 * 
	 * @return the value of field 'Jahr'.
	 */
	public java.lang.String getJahr() {
		return this._jahr;
	}

	/**
	 * Returns the value of field 'kennnr'. The field 'kennnr' has the following
	 * description: Kennnummer der Betriebsstätte
	 * 
	 * @return the value of field 'Kennnr'.
	 */
	public java.lang.String getKennnr() {
		return this._kennnr;
	}

	/**
	 * Returns the value of field 'land'. The field 'land' has the following
	 * description: Auskunft und erfassende Stelle (als
	 * Behörden-Schlüsselnummer) Auskunft / Erfassende Stelle
	 * 
	 * @return the value of field 'Land'.
	 */
	public java.lang.String getLand() {
		return this._land;
	}

	/**
	 * Method getPVabfTable.
	 * 
	 * @param index
	 * @return the value of the PVabfTable at the given index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */

	public PVabfTable getPVabfTable(final int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this._PVabfTableList.size())) {
			// With two tables and index 2 the message reads "Index value '2' not in range [0..1]".
			// An empty list reports [0..-1].
			throw new IndexOutOfBoundsException("getPVabfTable: Index value '"
					+ index + "' not in range [0.."
					+ (this._PVabfTableList.size() - 1) + "]");
		}

		return (PVabfTable) _PVabfTableList.get(index);
	}

	/**
	 * Method getPVabfTable.Returns the contents of the collection in an Array.
	 * <p>
	 * Note: Just in case the collection contents are changing in another
	 * thread, we pass a 0-length Array of the correct type into the API call.
	 * This way we <i>know</i> that the Array returned is of exactly the correct
	 * length.
	 * 
	 * @return this collection as an Array
	 */

	public PVabfTable[] getPVabfTable() {
		PVabfTable array[] = new PVabfTable[0];
		// The zero-length typed array makes toArray return a PVabfTable[] of exact size. The
		// result is detached from later list changes.
		return (PVabfTable[]) this._PVabfTableList.toArray(array);
	}

	/**
	 * Method getPVabfTableCount.
	 * 
	 * @return the size of this collection
	 */

	public int getPVabfTableCount() {
		return this._PVabfTableList.size();
	}

	/**
	 * Returns the value of field 'pruefa'. The field 'pruefa' has the following
	 * description: Abfälle weicht von PRTR ab
	 * 
	 * @return the value of field 'Pruefa'.
	 */
	public java.lang.String getPruefa() {
		return this._pruefa;
	}

	/**
	 * Returns the value of field 'pruefdb'. The field 'pruefdb' has the
	 * following description: DB
	 * 
	 * @return the value of field 'Pruefdb'.
	 */
	public java.util.Date getPruefdb() {
		// Returns the stored Date object itself, so a caller that changes it changes this object
		// too.
		return this._pruefdb;
	}

	/**
	 * Returns the value of field 'pruefw'. The field 'pruefw' has the following
	 * description: Bestimmte Werte der Betriebsstätte weicht von PRTR ab
	 * 
	 * @return the value of field 'Pruefw'.
	 */
	public java.lang.String getPruefw() {
		return this._pruefw;
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			// Only ValidationException maps to false. Other exceptions from validate() propagate.
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iteratePVabfTable.
	 * 
	 * @return an Iterator over all PVabfTable elements
	 */
	public java.util.Iterator iteratePVabfTable() {
		// Fail-fast iterator. Changing the list outside the iterator during a walk throws
		// ConcurrentModificationException.
		return this._PVabfTableList.iterator();
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Marshalling may throw ValidationException, so invalid content is not written out.
		Marshaller.marshal(this, out);
	}

	/**
	 * Method marshal.
	 * 
	 * @param handler
	 */
	public void marshal(final org.xml.sax.ContentHandler handler)
			throws java.io.IOException,
			org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	/**
	 * Method removeAllPVabfTable.
	 */
	public void removeAllPVabfTable() {
		this._PVabfTableList.clear();
	}

	/**
	 * Method removePVabfTable.
	 * 
	 * @param vPVabfTable
	 * @return true if the object was removed from the collection.
	 */
	public boolean removePVabfTable(final PVabfTable vPVabfTable) {
		// Removes only the first equal table. Duplicates after it remain.
		boolean removed = _PVabfTableList.remove(vPVabfTable);
		return removed;
	}

	/**
	 * Method removePVabfTableAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public PVabfTable removePVabfTableAt(final int index) {
		// The int argument selects removal by position, and later tables shift left. An invalid
		// index fails inside the list.
		java.lang.Object obj = this._PVabfTableList.remove(index);
		return (PVabfTable) obj;
	}

	/**
	 * Sets the value of field 'astnr'. The field 'astnr' has the following
	 * description: Zuordnende Stelle Zuordnende Stelle
	 * 
	 * @param astnr
	 *            the value of field 'astnr'.
	 */
	public void setAstnr(final java.lang.String astnr) {
		// Stored as given. Passing null clears the value, and no format check happens here.
		this._astnr = astnr;
	}

	/**
	 * Sets the value of field 'behnr'. The field 'behnr' has the following
	 * description: Landesbehörde Landesbehörde
	 * 
	 * @param behnr
	 *            the value of field 'behnr'.
	 */
	public void setBehnr(final java.lang.String behnr) {
		this._behnr = behnr;
	}

	/**
	 * Sets the value of field 'jahr'. The field 'jahr' has the following
	 * description: Berichtsjahr
	 * 
	 * @param jahr
	 *            the value of field 'jahr'.
	 */
	public void setJahr(final java.lang.String jahr) {
		// The report year is kept as a String. Nothing here parses it or checks its range.
		this._jahr = jahr;
	}

	/**
	 * Sets the value of field 'kennnr'. The field 'kennnr' has the following
	 * description: Kennnummer der Betriebsstätte
	 * 
	 * @param kennnr
	 *            the value of field 'kennnr'.
	 */
	public void setKennnr(final java.lang.String kennnr) {
		this._kennnr = kennnr;
	}

	/**
	 * Sets the value of field 'land'. The field 'land' has the following
	 * description: Auskunft und erfassende Stelle (als
	 * Behörden-Schlüsselnummer) Auskunft / Erfassende Stelle
	 * 
	 * @param land
	 *            the value of field 'land'.
	 */
	public void setLand(final java.lang.String land) {
		this._land = land;
	}

	/**
	 * Method setPVabfTable.
	 * 
	 * @param index
	 * @param vPVabfTable
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setPVabfTable(final int index, final PVabfTable vPVabfTable)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this._PVabfTableList.size())) {
			// Replaces in place. An index equal to the size is rejected here, although the indexed
			// add accepts it.
			throw new IndexOutOfBoundsException("setPVabfTable: Index value '"
					+ index + "' not in range [0.."
					+ (this._PVabfTableList.size() - 1) + "]");
		}

		this._PVabfTableList.set(index, vPVabfTable);
	}

	/**
	 * Method setPVabfTable.
	 * 
	 * @param vPVabfTableArray
	 */
	public void setPVabfTable(final PVabfTable[] vPVabfTableArray) {
		// -- copy array
		_PVabfTableList.clear();

		// Clearing comes first, so a null array leaves the list empty when its length is read.
		// Only the references in the array are copied.
		for (int i = 0; i < vPVabfTableArray.length; i++) {
			this._PVabfTableList.add(vPVabfTableArray[i]);
		}
	}

	/**
	 * Sets the value of field 'pruefa'. The field 'pruefa' has the following
	 * description: Abfälle weicht von PRTR ab
	 * 
	 * @param pruefa
	 *            the value of field 'pruefa'.
	 */
	public void setPruefa(final java.lang.String pruefa) {
		// Both deviation flags, this one and pruefw, are plain Strings stored unchanged. Any
		// constraint on them can only come from validate().
		this._pruefa = pruefa;
	}

	/**
	 * Sets the value of field 'pruefdb'. The field 'pruefdb' has the following
	 * description: DB
	 * 
	 * @param pruefdb
	 *            the value of field 'pruefdb'.
	 */
	public void setPruefdb(final java.util.Date pruefdb) {
		// The caller's Date is stored without a copy. Later changes to that Date show up in this
		// object.
		this._pruefdb = pruefdb;
	}

	/**
	 * Sets the value of field 'pruefw'. The field 'pruefw' has the following
	 * description: Bestimmte Werte der Betriebsstätte weicht von PRTR ab
	 * 
	 * @param pruefw
	 *            the value of field 'pruefw'.
	 */
	public void setPruefw(final java.lang.String pruefw) {
		this._pruefw = pruefw;
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled de.renrorel.bube.xml.object.xml4.PBetriebFields
	 */
	public static de.renrorel.bube.xml.object.xml4.PBetriebFields unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// The result is cast to PBetriebFields for the caller.
		return (de.renrorel.bube.xml.object.xml4.PBetriebFields) Unmarshaller
				.unmarshal(de.renrorel.bube.xml.object.xml4.PBetriebFields.class,
						reader);
	}

	/**
	 * Method validate.
	 * 
	 * @throws org.exolab.castor.xml.ValidationException
	 *             if this object is an invalid instance according to the
	 *             schema
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		// A new Validator per call keeps each check independent.
		validator.validate(this);
	}

}
