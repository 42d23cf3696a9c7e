/*
 * Keeps an ordered list of ZPruefItem entries in a Vector and gives list access to it: add, get,
 * set and remove by index or by item, copy out as an array, and replace all from an array. marshal
 * writes this list as XML, unmarshal builds a new instance from XML, and ZPruefTable inherits the
 * list unchanged.
 */
package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;

public class ZPruef implements Serializable {
	/**
	 * Created once in the constructor and never replaced, so it is never null; Vector locks each
	 * single call, but not a sequence such as a size check followed by get.
	 */
	private java.util.Vector _items;

	public ZPruef() {
		super();
		_items = new java.util.Vector();
	}

	public void addZPruefItem(ZPruefItem vZPruefItem)
			throws java.lang.IndexOutOfBoundsException {
		// Appends at the end; null and duplicate items are accepted.
		_items.addElement(vZPruefItem);
	}

	public void addZPruefItem(int index, ZPruefItem vZPruefItem)
			throws java.lang.IndexOutOfBoundsException {
		// Inserts and shifts later items up; Vector throws for an index below 0 or above size, so
		// an index equal to size appends.
		_items.add(index, vZPruefItem);
	}

	public java.util.Enumeration enumerateZPruefItem() {
		return _items.elements();
	}

	public ZPruefItem getZPruefItem(int index)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _items.size()) {
			// With 3 items, index 3 fails with the range [0..2]; on an empty list every index
			// fails and the range reads [0..-1].
			throw new IndexOutOfBoundsException(
					"getZPruefItem: Index value '" + index
							+ "' not in range [0.."
							+ (_items.size() - 1) + "]");
		}

		return (ZPruefItem) _items.get(index);
	}

	/**
	 * Copies the references into a new array of the current size, so changing the array leaves the
	 * list alone, while the items themselves stay shared.
	 */
	public ZPruefItem[] getZPruefItem() {
		int size = _items.size();
		ZPruefItem[] mArray = new ZPruefItem[size];
		for (int index = 0; index < size; index++) {
			mArray[index] = (ZPruefItem) _items.get(index);
		}
		return mArray;
	}

	public int getZPruefItemCount() {
		return _items.size();
	}

	public boolean isValid() {
		try {
			validate();
		} catch (ValidationException vex) {
			return false;
		}
		return true;
	}

	public void marshal(java.io.Writer out) throws MarshalException,
			ValidationException {
		Marshaller.marshal(this, out);
	}

	public void marshal(org.xml.sax.ContentHandler handler)
			throws java.io.IOException, MarshalException, ValidationException {
		Marshaller.marshal(this, handler);
	}

	public void removeAllZPruefItem() {
		_items.clear();
	}

	/**
	 * Removes only the first item equal under equals and returns false when none matched.
	 */
	public boolean removeZPruefItem(ZPruefItem vZPruefItem) {
		boolean removed = _items.remove(vZPruefItem);
		return removed;
	}

	/**
	 * No own bounds check here, so Vector throws ArrayIndexOutOfBoundsException for a bad index.
	 */
	public ZPruefItem removeZPruefItemAt(int index) {
		Object obj = _items.remove(index);
		return (ZPruefItem) obj;
	}

	public void setZPruefItem(int index, ZPruefItem vZPruefItem)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= _items.size()) {
			throw new IndexOutOfBoundsException(
					"setZPruefItem: Index value '" + index
							+ "' not in range [0.."
							+ (_items.size() - 1) + "]");
		}

		_items.set(index, vZPruefItem);
	}

	/**
	 * The list is cleared before the copy, so a null array throws NullPointerException after the
	 * old items are already gone.
	 */
	public void setZPruefItem(ZPruefItem[] vZPruefItemArray) {
		_items.clear();
		for (int i = 0; i < vZPruefItemArray.length; i++) {
			_items.add(vZPruefItemArray[i]);
		}
	}

	public static ZPruef unmarshal(java.io.Reader reader)
			throws MarshalException, ValidationException {
		return (ZPruef) Unmarshaller.unmarshal(ZPruef.class, reader);
	}

	public void validate() throws ValidationException {
		Validator validator = new Validator();
		validator.validate(this);
	}

}
