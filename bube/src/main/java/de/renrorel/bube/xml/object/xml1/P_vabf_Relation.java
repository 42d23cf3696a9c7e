package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Class P_vabf_Relation.
 */
public class P_vabf_Relation implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * Field _p_vabfList
	 */
	private java.util.Vector _p_vabfList;


	//----------------/
	//- Constructors -/
	//----------------/

	public P_vabf_Relation() {
		super();
		// The list starts empty and is never replaced, so the count is 0 and the array getter
		// returns a zero-length array until something is added.
		this._p_vabfList = new Vector();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addP_vabf
	 * 
	 * @param vP_vabf 
	 */
	public void addP_vabf(
			final de.renrorel.bube.xml.object.xml1.P_vabf vP_vabf) throws java.lang.IndexOutOfBoundsException {
		// Appends at the end. Null and the same instance added twice are both accepted and kept.
		this._p_vabfList.addElement(vP_vabf);
	} //-- void addP_vabf(de.renrorel.bube.xml.object.xml1.P_vabf) 


	/**
	 * Method addP_vabf
	 * 
	 * @param index 
	 * @param vP_vabf 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addP_vabf(
			final int index,
			final de.renrorel.bube.xml.object.xml1.P_vabf vP_vabf) throws java.lang.IndexOutOfBoundsException {
		// The index may equal the count, which appends. Below 0 or above the count, the Vector
		// throws its own exception, not the message used by get and set.
		this._p_vabfList.add(index, vP_vabf);
	} //-- void addP_vabf(int, de.renrorel.bube.xml.object.xml1.P_vabf) 


	/**
	 * Method enumerateP_vabf
	 */
	public java.util.Enumeration enumerateP_vabf(
			) {
		// The enumeration reads the live list, so adding or removing while enumerating changes
		// what it yields.
		return this._p_vabfList.elements();
	} //-- java.util.Enumeration enumerateP_vabf() 


	/**
	 * Method getP_vabf
	 * 
	 * @param index 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public de.renrorel.bube.xml.object.xml1.P_vabf getP_vabf(
			final int index) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= this._p_vabfList.size())) {
			// On an empty list the message reads range [0..-1].
			throw new IndexOutOfBoundsException("getP_vabf: Index value '" + index + "' not in range [0.." + (this._p_vabfList.size() - 1) + "]");
		}

		return (de.renrorel.bube.xml.object.xml1.P_vabf) _p_vabfList.get(index);
	} //-- de.renrorel.bube.xml.object.xml1.P_vabf getP_vabf(int) 


	/**
	 * Method getP_vabf
	 */
	public de.renrorel.bube.xml.object.xml1.P_vabf[] getP_vabf(
			) {
		de.renrorel.bube.xml.object.xml1.P_vabf[] array = new de.renrorel.bube.xml.object.xml1.P_vabf[0];
		// The zero-length array only fixes the runtime type of the result. A new array of exact
		// size is returned, so changing it leaves the list untouched.
		return (de.renrorel.bube.xml.object.xml1.P_vabf[]) this._p_vabfList.toArray(array);
	} //-- de.renrorel.bube.xml.object.xml1.P_vabf[] getP_vabf() 


	/**
	 * Method getP_vabfCount
	 */
	public int getP_vabfCount(
			) {
		return this._p_vabfList.size();
	} //-- int getP_vabfCount() 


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
	 * Method removeAllP_vabf
	 */
	public void removeAllP_vabf(
			) {
		this._p_vabfList.clear();
	} //-- void removeAllP_vabf() 


	/**
	 * Method removeP_vabf
	 * 
	 * @param vP_vabf 
	 */
	public boolean removeP_vabf(
			final de.renrorel.bube.xml.object.xml1.P_vabf vP_vabf) {
		// Compares with equals, which neither P_vabf nor P_vabf_Type overrides, so only that same
		// instance matches. Only its first occurrence is removed; false if absent.
		boolean removed = _p_vabfList.remove(vP_vabf);
		return removed;
	} //-- boolean removeP_vabf(de.renrorel.bube.xml.object.xml1.P_vabf) 


	/**
	 * Method removeP_vabfAt
	 * 
	 * @param index 
	 */
	public de.renrorel.bube.xml.object.xml1.P_vabf removeP_vabfAt(
			final int index) {
		// Unlike get and set, there is no own bounds check here, so a bad index raises the
		// Vector's ArrayIndexOutOfBoundsException.
		java.lang.Object obj = this._p_vabfList.remove(index);
		return (de.renrorel.bube.xml.object.xml1.P_vabf) obj;
	} //-- de.renrorel.bube.xml.object.xml1.P_vabf removeP_vabfAt(int) 


	/**
	 * Method setP_vabf
	 * 
	 * @param index 
	 * @param vP_vabf 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setP_vabf(
			final int index,
			final de.renrorel.bube.xml.object.xml1.P_vabf vP_vabf) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= this._p_vabfList.size())) {
			// Replacing needs an existing index: an index equal to the count is rejected here,
			// whereas the two-argument add accepts it.
			throw new IndexOutOfBoundsException("setP_vabf: Index value '" + index + "' not in range [0.." + (this._p_vabfList.size() - 1) + "]");
		}

		this._p_vabfList.set(index, vP_vabf);
	} //-- void setP_vabf(int, de.renrorel.bube.xml.object.xml1.P_vabf) 


	/**
	 * Method setP_vabf
	 * 
	 * @param vP_vabfArray 
	 */
	public void setP_vabf(
			final de.renrorel.bube.xml.object.xml1.P_vabf[] vP_vabfArray) {
		//-- copy array
		_p_vabfList.clear();

		// The list was cleared before this loop, so a null array throws after the old contents are
		// gone. Elements are copied one by one and the array itself is not kept; nulls and
		// duplicates go in as given.
		for (int i = 0; i < vP_vabfArray.length; i++) {
			this._p_vabfList.add(vP_vabfArray[i]);
		}
	} //-- void setP_vabf(de.renrorel.bube.xml.object.xml1.P_vabf[]) 


	/**
	 * Method unmarshal
	 * 
	 * @param reader 
	 */
	public static de.renrorel.bube.xml.object.xml1.P_vabf_Relation unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.P_vabf_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_vabf_Relation.class, reader);
	} //-- de.renrorel.bube.xml.object.xml1.P_vabf_Relation unmarshal(java.io.Reader) 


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
