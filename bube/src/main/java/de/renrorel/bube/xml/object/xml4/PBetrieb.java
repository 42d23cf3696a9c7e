package de.renrorel.bube.xml.object.xml4;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Class PBetrieb.
 */
public class PBetrieb implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	private static final long serialVersionUID = 9004514406841306121L;

	/**
	 * Field _items
	 */
	private java.util.List _items;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public PBetrieb() {
		super();
		// The list is created here and never reassigned, so every accessor can use it without a
		// null check. A new instance holds zero items.
		this._items = new java.util.ArrayList();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Method addPBetriebItem.
	 * 
	 * @param vPBetriebItem
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addPBetriebItem(final PBetriebItem vPBetriebItem)
			throws java.lang.IndexOutOfBoundsException {
		// Appends at the end of the list. The list checks nothing, so null and repeated items are
		// accepted.
		this._items.add(vPBetriebItem);
	}

	/**
	 * Method addPBetriebItem.
	 * 
	 * @param index
	 * @param vPBetriebItem
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addPBetriebItem(final int index, final PBetriebItem vPBetriebItem)
			throws java.lang.IndexOutOfBoundsException {
		// The index may run from 0 to the current size inclusive. An index equal to the size
		// appends, and anything outside that range makes the list throw.
		this._items.add(index, vPBetriebItem);
	}

	/**
	 * Method enumeratePBetriebItem.
	 * 
	 * @return an Enumeration over all PBetriebItem elements
	 */
	public java.util.Enumeration enumeratePBetriebItem() {
		// The enumeration walks the live list. Adding or removing items while it is in use can
		// make the next element fail.
		return java.util.Collections.enumeration(this._items);
	}

	/**
	 * Method getPBetriebItem.
	 * 
	 * @param index
	 * @return the value of the PBetriebItem at the given index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */

	public PBetriebItem getPBetriebItem(final int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this._items.size())) {
			// With three items and index 5 the message reads "Index value '5' not in range
			// [0..2]". An empty list reports [0..-1].
			throw new IndexOutOfBoundsException("getPBetriebItem: Index value '"
					+ index + "' not in range [0.." + (this._items.size() - 1)
					+ "]");
		}

		return (PBetriebItem) _items.get(index);
	}

	/**
	 * Method getPBetriebItem.Returns the contents of the collection in an
	 * Array.
	 * <p>
	 * Note: Just in case the collection contents are changing in another
	 * thread, we pass a 0-length Array of the correct type into the API call.
	 * This way we <i>know</i> that the Array returned is of exactly the correct
	 * length.
	 * 
	 * @return this collection as an Array
	 */

	public PBetriebItem[] getPBetriebItem() {
		PBetriebItem array[] = new PBetriebItem[0];
		// Passing a zero-length typed array makes toArray return a PBetriebItem[] of exactly the
		// list's size, so the cast holds. Later changes to the list do not show in the returned
		// array.
		return (PBetriebItem[]) this._items.toArray(array);
	}

	/**
	 * Method getPBetriebItemCount.
	 * 
	 * @return the size of this collection
	 */

	public int getPBetriebItemCount() {
		return this._items.size();
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		// Only ValidationException turns into false. Any other exception from validate() still
		// reaches the caller.
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method iteratePBetriebItem.
	 * 
	 * @return an Iterator over all PBetriebItem elements
	 */
	public java.util.Iterator iteratePBetriebItem() {
		// The iterator is fail-fast. Changing the list other than through the iterator during a
		// walk ends with ConcurrentModificationException.
		return this._items.iterator();
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		// Marshalling can throw ValidationException, so invalid content stops the output rather
		// than being written.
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
	 * Method removeAllPBetriebItem.
	 */
	public void removeAllPBetriebItem() {
		this._items.clear();
	}

	/**
	 * Method removePBetriebItem.
	 * 
	 * @param vPBetriebItem
	 * @return true if the object was removed from the collection.
	 */
	public boolean removePBetriebItem(final PBetriebItem vPBetriebItem) {
		// Removes only the first element equal to the argument. Further duplicates stay in the
		// list.
		boolean removed = _items.remove(vPBetriebItem);
		return removed;
	}

	/**
	 * Method removePBetriebItemAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public PBetriebItem removePBetriebItemAt(final int index) {
		// The int parameter selects remove(int), so this deletes by position and shifts later
		// items left. There is no bounds check of its own, so an invalid index fails inside the
		// list.
		java.lang.Object obj = this._items.remove(index);
		return (PBetriebItem) obj;
	}

	/**
	 * Method setPBetriebItem.
	 * 
	 * @param index
	 * @param vPBetriebItem
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setPBetriebItem(final int index, final PBetriebItem vPBetriebItem)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if ((index < 0) || (index >= this._items.size())) {
			throw new IndexOutOfBoundsException("setPBetriebItem: Index value '"
					+ index + "' not in range [0.." + (this._items.size() - 1)
					+ "]");
		}

		// Replaces in place and keeps the size. Unlike the indexed add, an index equal to the size
		// is rejected by the check above.
		this._items.set(index, vPBetriebItem);
	}

	/**
	 * Method setPBetriebItem.
	 * 
	 * @param vPBetriebItemArray
	 */
	public void setPBetriebItem(final PBetriebItem[] vPBetriebItemArray) {
		// -- copy array
		_items.clear();

		// The list is cleared before the loop, so a null array leaves it empty when its length is
		// read. Only references are copied, so later changes to the array itself do not reach the
		// list.
		for (int i = 0; i < vPBetriebItemArray.length; i++) {
			this._items.add(vPBetriebItemArray[i]);
		}
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled de.renrorel.bube.xml.object.xml4.PBetrieb
	 */
	public static de.renrorel.bube.xml.object.xml4.PBetrieb unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml4.PBetrieb) Unmarshaller
				.unmarshal(de.renrorel.bube.xml.object.xml4.PBetrieb.class, reader);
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
		// A fresh Validator is made on each call, so nothing carries over from one check to the
		// next.
		validator.validate(this);
	}

}
