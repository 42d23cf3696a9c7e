package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Class P_taet_Relation.
 */
public class P_taet_Relation implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * Field _p_taetList
	 */
	private java.util.Vector _p_taetList;


	//----------------/
	//- Constructors -/
	//----------------/

	public P_taet_Relation() {
		super();
		// The list starts empty and is never replaced, so the count is 0 and the array getter
		// returns a zero-length array until something is added.
		this._p_taetList = new Vector();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addP_taet
	 * 
	 * @param vP_taet 
	 */
	public void addP_taet(
			final de.renrorel.bube.xml.object.xml1.P_taet vP_taet) throws java.lang.IndexOutOfBoundsException {
		// Appends at the end. Null and the same instance added twice are both accepted and kept.
		this._p_taetList.addElement(vP_taet);
	} //-- void addP_taet(de.renrorel.bube.xml.object.xml1.P_taet) 


	/**
	 * Method addP_taet
	 * 
	 * @param index 
	 * @param vP_taet 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addP_taet(
			final int index,
			final de.renrorel.bube.xml.object.xml1.P_taet vP_taet) throws java.lang.IndexOutOfBoundsException {
		// The index may equal the count, which appends. Below 0 or above the count, the Vector
		// throws its own exception, not the message used by get and set.
		this._p_taetList.add(index, vP_taet);
	} //-- void addP_taet(int, de.renrorel.bube.xml.object.xml1.P_taet) 


	/**
	 * Method enumerateP_taet
	 */
	public java.util.Enumeration enumerateP_taet(
			) {
		// The enumeration reads the live list, so adding or removing while enumerating changes
		// what it yields.
		return this._p_taetList.elements();
	} //-- java.util.Enumeration enumerateP_taet() 


	/**
	 * Method getP_taet
	 * 
	 * @param index 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public de.renrorel.bube.xml.object.xml1.P_taet getP_taet(
			final int index) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= this._p_taetList.size())) {
			// On an empty list the message reads range [0..-1].
			throw new IndexOutOfBoundsException("getP_taet: Index value '" + index + "' not in range [0.." + (this._p_taetList.size() - 1) + "]");
		}

		return (de.renrorel.bube.xml.object.xml1.P_taet) _p_taetList.get(index);
	} //-- de.renrorel.bube.xml.object.xml1.P_taet getP_taet(int) 


	/**
	 * Method getP_taet
	 */
	public de.renrorel.bube.xml.object.xml1.P_taet[] getP_taet(
			) {
		de.renrorel.bube.xml.object.xml1.P_taet[] array = new de.renrorel.bube.xml.object.xml1.P_taet[0];
		// The zero-length array only fixes the runtime type of the result. A new array of exact
		// size is returned, so changing it leaves the list untouched.
		return (de.renrorel.bube.xml.object.xml1.P_taet[]) this._p_taetList.toArray(array);
	} //-- de.renrorel.bube.xml.object.xml1.P_taet[] getP_taet() 


	/**
	 * Method getP_taetCount
	 */
	public int getP_taetCount(
			) {
		return this._p_taetList.size();
	} //-- int getP_taetCount() 


	/**
	 * Method isValid
	 */
	public boolean isValid(
			) {
		try {
			validate();
		} catch (org.exolab.castor.xml.ValidationException vex) {
			return false;
		}
		return true;
	} //-- boolean isValid() 


	/**
	 * Method marshal
	 * 
	 * @param out 
	 */
	public void marshal(
			final java.io.Writer out)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, out);
	} //-- void marshal(java.io.Writer) 


	/**
	 * Method marshal
	 * 
	 * @param handler 
	 */
	public void marshal(
			final org.xml.sax.ContentHandler handler)
	throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Marshaller.marshal(this, handler);
	} //-- void marshal(org.xml.sax.ContentHandler) 


	/**
	 * Method removeAllP_taet
	 */
	public void removeAllP_taet(
			) {
		this._p_taetList.clear();
	} //-- void removeAllP_taet() 


	/**
	 * Method removeP_taet
	 * 
	 * @param vP_taet 
	 */
	public boolean removeP_taet(
			final de.renrorel.bube.xml.object.xml1.P_taet vP_taet) {
		// Compares with equals, which neither P_taet nor P_taet_Type overrides, so only that same
		// instance matches. Only its first occurrence is removed; false if absent.
		boolean removed = _p_taetList.remove(vP_taet);
		return removed;
	} //-- boolean removeP_taet(de.renrorel.bube.xml.object.xml1.P_taet) 


	/**
	 * Method removeP_taetAt
	 * 
	 * @param index 
	 */
	public de.renrorel.bube.xml.object.xml1.P_taet removeP_taetAt(
			final int index) {
		// Unlike get and set, there is no own bounds check here, so a bad index raises the
		// Vector's ArrayIndexOutOfBoundsException.
		java.lang.Object obj = this._p_taetList.remove(index);
		return (de.renrorel.bube.xml.object.xml1.P_taet) obj;
	} //-- de.renrorel.bube.xml.object.xml1.P_taet removeP_taetAt(int) 


	/**
	 * Method setP_taet
	 * 
	 * @param index 
	 * @param vP_taet 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setP_taet(
			final int index,
			final de.renrorel.bube.xml.object.xml1.P_taet vP_taet) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= this._p_taetList.size())) {
			// Replacing needs an existing index: an index equal to the count is rejected here,
			// whereas the two-argument add accepts it.
			throw new IndexOutOfBoundsException("setP_taet: Index value '" + index + "' not in range [0.." + (this._p_taetList.size() - 1) + "]");
		}

		this._p_taetList.set(index, vP_taet);
	} //-- void setP_taet(int, de.renrorel.bube.xml.object.xml1.P_taet) 


	/**
	 * Method setP_taet
	 * 
	 * @param vP_taetArray 
	 */
	public void setP_taet(
			final de.renrorel.bube.xml.object.xml1.P_taet[] vP_taetArray) {
		//-- copy array
		_p_taetList.clear();

		// The list was cleared before this loop, so a null array throws after the old contents are
		// gone. Elements are copied one by one and the array itself is not kept; nulls and
		// duplicates go in as given.
		for (int i = 0; i < vP_taetArray.length; i++) {
			this._p_taetList.add(vP_taetArray[i]);
		}
	} //-- void setP_taet(de.renrorel.bube.xml.object.xml1.P_taet[]) 


	/**
	 * Method unmarshal
	 * 
	 * @param reader 
	 */
	public static de.renrorel.bube.xml.object.xml1.P_taet_Relation unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.P_taet_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_taet_Relation.class, reader);
	} //-- de.renrorel.bube.xml.object.xml1.P_taet_Relation unmarshal(java.io.Reader) 


	/**
	 * Method validate
	 */
	public void validate(
			)
	throws org.exolab.castor.xml.ValidationException {
		org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		validator.validate(this);
	} //-- void validate() 


}
