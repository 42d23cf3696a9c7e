package de.renrorel.bube.report.object.emissionserklaerung;

import java.util.ArrayList;
import java.util.Collections;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class Eemission.
 * 
 */
public class Eemission implements java.io.Serializable {

	private static final long serialVersionUID = 1900301602160461822L;

	private java.util.List _eemisList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public Eemission() {
		super();
		// Created once here; nothing else assigns the field.
		_eemisList = new ArrayList<>();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * 
	 * 
	 * @param vEemis
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addEemis(
			final Eemis vEemis)
	throws java.lang.IndexOutOfBoundsException {
		_eemisList.add(vEemis);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vEemis
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addEemis(
			final int index,
			final Eemis vEemis)
	throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the count inclusive, and equal to the count appends. Outside
		// that range ArrayList throws with its own message.
		_eemisList.add(index, vEemis);
	}

	/**
	 * Method enumerateEemis.
	 * 
	 * @return an Enumeration over all possible elements of this
	 * collection
	 */
	public java.util.Enumeration enumerateEemis(
	) {
		return Collections.enumeration(_eemisList);
	}

	/**
	 * Method getEemis.
	 * 
	 * @param index
	 * @return the value of the Eemis at the given index
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public Eemis getEemis(
			final int index)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _eemisList.size()) {
			// With 2 entries, index 2 gives "getEemis: Index value '2' not in range [0..1]". On an
			// empty list the range reads [0..-1].
			throw new IndexOutOfBoundsException("getEemis: Index value '" + index + "' not in range [0.." + (_eemisList.size() - 1) + "]");
		}

		return (Eemis) _eemisList.get(index);
	}

	/**
	 * Method getEemis.Returns the contents of the collection in an
	 * Array.  <p>Note:  Just in case the collection contents are
	 * changing in another thread, we pass a 0-length Array of the
	 * correct type into the API call.  This way we <i>know</i>
	 * that the Array returned is of exactly the correct length.
	 * 
	 * @return this collection as an Array
	 */
	public Eemis[] getEemis(
	) {
		Eemis[] array = new Eemis[0];
		// Returns a new array of exactly the list size; an empty list gives length 0. The Eemis
		// objects are shared, not copied.
		return (Eemis[]) _eemisList.toArray(array);
	}

	/**
	 * Method getEemisCount.
	 * 
	 * @return the size of this collection
	 */
	public int getEemisCount(
	) {
		return _eemisList.size();
	}

	/**
	 * 
	 * 
	 * @return boolean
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
	 * Method iterateEemis.
	 * 
	 * @return an Iterator over all possible elements in this
	 * collection
	 */
	public java.util.Iterator iterateEemis(
	) {
		// The iterator runs over the live list. Changing the list outside it during iteration
		// makes the next step throw ConcurrentModificationException.
		return _eemisList.iterator();
	}

	/**
	 * 
	 * 
	 * @param out
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, out);
	}

	/**
	 * 
	 * 
	 * @param handler
	 * @throws java.io.IOException if an IOException occurs during
	 * marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void removeAllEemis(
	) {
		_eemisList.clear();
	}

	/**
	 * Method removeEemis.
	 * 
	 * @param vEemis
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeEemis(
			final Eemis vEemis) {
		boolean removed = _eemisList.remove(vEemis);
		return removed;
	}

	/**
	 * Method removeEemisAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public Eemis removeEemisAt(
			final int index) {
		// ArrayList does the bounds check. Later entries move down by one.
		java.lang.Object obj = _eemisList.remove(index);
		return (Eemis) obj;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vEemis
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setEemis(
			final int index,
			final Eemis vEemis)
	throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _eemisList.size()) {
			// Replace only; an index equal to the count throws, so use addEemis to grow.
			throw new IndexOutOfBoundsException("setEemis: Index value '" + index + "' not in range [0.." + (_eemisList.size() - 1) + "]");
		}

		_eemisList.set(index, vEemis);
	}

	/**
	 * 
	 * 
	 * @param vEemisArray
	 */
	public void setEemis(
			final Eemis[] vEemisArray) {
		//-- copy array
		_eemisList.clear();

		// The list is emptied first, so this replaces the collection rather than merging into it.
		// Nulls and duplicates are copied as given.
		for (int i = 0; i < vEemisArray.length; i++) {
			_eemisList.add(vEemisArray[i]);
		}
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the constructed object
	 * @throws org.exolab.castor.xml.MarshalException if object is
	 * null or if any SAXException is thrown during marshaling
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public static de.renrorel.bube.report.object.emissionserklaerung.Eemission unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.report.object.emissionserklaerung.Eemission) Unmarshaller.unmarshal(de.renrorel.bube.report.object.emissionserklaerung.Eemission.class, reader);
	}

	/**
	 * 
	 * 
	 * @throws org.exolab.castor.xml.ValidationException if this
	 * object is an invalid instance according to the schema
	 */
	public void validate(
	)
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
