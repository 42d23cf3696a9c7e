package de.renrorel.bube.xml.object.xml1;

/**
 * Class G_gfa_Relation.
 */
@SuppressWarnings("unchecked")
public class G_gfa_Relation implements java.io.Serializable {

	// --------------------------/
	// - Class/Member Variables -/
	// --------------------------/

	/**
	 * Field _g_gfaList
	 */
	private java.util.Vector _g_gfaList;

	// ----------------/
	// - Constructors -/
	// ----------------/

	public G_gfa_Relation() {
		super();
		// The list is created here and never replaced, so it is never null; an empty relation
		// reports count 0 and an empty array.
		this._g_gfaList = new java.util.Vector();
	}

	// -----------/
	// - Methods -/
	// -----------/

	/**
	 * Appends an element to the collection.
	 * 
	 * @param vG_gfa
	 */
	public void addG_gfa(
			final de.renrorel.bube.xml.object.xml1.G_gfa vG_gfa)
			throws java.lang.IndexOutOfBoundsException {
		// Appending never throws despite the declared exception; null and duplicates are accepted.
		this._g_gfaList.addElement(vG_gfa);
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vG_gfa
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void addG_gfa(
			final int index,
			final de.renrorel.bube.xml.object.xml1.G_gfa vG_gfa)
			throws java.lang.IndexOutOfBoundsException {
		// Valid positions run from 0 to size inclusive, so index equal to size appends; later
		// elements shift up by one.
		this._g_gfaList.add(index, vG_gfa);
	}

	/**
	 * Method enumerateG_gfa.
	 * 
	 * @return an Enumeration over all
	 *         de.renrorel.bube.xml.object.xml1.G_gfa elements
	 */
	public java.util.Enumeration enumerateG_gfa() {
		// Unlike the Vector iterator, this enumeration does not detect changes made to the list
		// while it is in use.
		return this._g_gfaList.elements();
	}

	/**
	 * Method getG_gfa.
	 * 
	 * @param index
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 * @return the value of the
	 *         de.renrorel.bube.xml.object.xml1.G_gfa at the given
	 *         index
	 */
	public de.renrorel.bube.xml.object.xml1.G_gfa getG_gfa(
			final int index) throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= this._g_gfaList.size()) {
			// With an empty list the message reads "[0..-1]", since size minus one is -1.
			throw new IndexOutOfBoundsException("getG_gfa: Index value '"
					+ index + "' not in range [0.."
					+ (this._g_gfaList.size() - 1) + "]");
		}

		// Vector locks each call on its own, not this check-then-read pair, so a concurrent
		// removal between them can still fail the read.
		return (de.renrorel.bube.xml.object.xml1.G_gfa) _g_gfaList
				.get(index);
	}

	/**
	 * Method getG_gfa. Returns the contents of the collection in an Array.
	 * 
	 * @return this collection as an Array
	 */
	public de.renrorel.bube.xml.object.xml1.G_gfa[] getG_gfa() {
		// A zero-length array makes toArray allocate a new one of exact size, so 3 elements give a
		// new length-3 array and an empty list gives length 0. Changing the array leaves the list
		// alone, but the elements are shared.
		final de.renrorel.bube.xml.object.xml1.G_gfa[] array = new de.renrorel.bube.xml.object.xml1.G_gfa[0];
		return (de.renrorel.bube.xml.object.xml1.G_gfa[]) this._g_gfaList
				.toArray(array);
	}

	/**
	 * Method getG_gfaCount.
	 * 
	 * @return the size of this collection
	 */
	public int getG_gfaCount() {
		return this._g_gfaList.size();
	}

	/**
	 * Method isValid.
	 * 
	 * @return true if this object is valid according to the schema
	 */
	public boolean isValid() {
		try {
			this.validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	}

	/**
	 * Method marshal.
	 * 
	 * @param out
	 */
	public void marshal(final java.io.Writer out)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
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
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	}

	/**
	 * Removes all elements from the collection.
	 */
	public void removeAllG_gfa() {
		this._g_gfaList.clear();
	}

	/**
	 * Method removeG_gfa.
	 * 
	 * @param vG_gfa
	 * @return true if the object was removed from the collection.
	 */
	public boolean removeG_gfa(
			final de.renrorel.bube.xml.object.xml1.G_gfa vG_gfa) {
		// Matches by equals and removes only the first occurrence; false when nothing matched.
		final boolean removed = _g_gfaList.remove(vG_gfa);
		return removed;
	}

	/**
	 * Method removeG_gfaAt.
	 * 
	 * @param index
	 * @return the element removed from the collection
	 */
	public de.renrorel.bube.xml.object.xml1.G_gfa removeG_gfaAt(
			final int index) {
		// No bounds check of its own here, so an invalid index gets Vector's
		// ArrayIndexOutOfBoundsException. Later elements shift down by one.
		final java.lang.Object obj = this._g_gfaList.remove(index);
		return (de.renrorel.bube.xml.object.xml1.G_gfa) obj;
	}

	/**
	 * 
	 * 
	 * @param index
	 * @param vG_gfa
	 * @throws java.lang.IndexOutOfBoundsException
	 *             if the index given is outside the bounds of the collection
	 */
	public void setG_gfa(
			final int index,
			final de.renrorel.bube.xml.object.xml1.G_gfa vG_gfa)
			throws java.lang.IndexOutOfBoundsException {
		// check bounds for index
		if (index < 0 || index >= this._g_gfaList.size()) {
			// Index equal to size is rejected, so this replaces but never appends.
			throw new IndexOutOfBoundsException("setG_gfa: Index value '"
					+ index + "' not in range [0.."
					+ (this._g_gfaList.size() - 1) + "]");
		}

		this._g_gfaList.set(index, vG_gfa);
	}

	/**
	 * 
	 * 
	 * @param vG_gfaArray
	 */
	public void setG_gfa(
			final de.renrorel.bube.xml.object.xml1.G_gfa[] vG_gfaArray) {
		// -- copy array to vector
		this._g_gfaList.clear();
		// The list is already cleared, so a null array leaves it empty before the
		// NullPointerException on length. Null elements are copied as they are.
		for (int i = 0; i < vG_gfaArray.length; i++) {
			this._g_gfaList.add(vG_gfaArray[i]);
		}
	}

	/**
	 * Method unmarshal.
	 * 
	 * @param reader
	 * @return the unmarshaled de.renrorel.bube.xml.object.xml1.G_gfa_Relation
	 */
	public static de.renrorel.bube.xml.object.xml1.G_gfa_Relation unmarshal(
			final java.io.Reader reader)
			throws org.exolab.castor.xml.MarshalException,
			org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.G_gfa_Relation) org.exolab.castor.xml.Unmarshaller
				.unmarshal(de.renrorel.bube.xml.object.xml1.G_gfa_Relation.class, reader);
	}

	/**
	 * Method validate.
	 */
	public void validate() throws org.exolab.castor.xml.ValidationException {
		final org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	}

}
