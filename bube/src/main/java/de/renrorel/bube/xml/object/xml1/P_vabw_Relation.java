package de.renrorel.bube.xml.object.xml1;

import java.util.Vector;

/**
 * Class P_vabw_Relation.
 */
public class P_vabw_Relation implements java.io.Serializable {


	//--------------------------/
	//- Class/Member Variables -/
	//--------------------------/

	/**
	 * Field _p_vabwList
	 */
	private java.util.Vector _p_vabwList;


	//----------------/
	//- Constructors -/
	//----------------/

	public P_vabw_Relation() {
		super();
		// The list starts empty and is never replaced, so the count is 0 and the array getter
		// returns a zero-length array until something is added.
		this._p_vabwList = new Vector();
	}


	//-----------/
	//- Methods -/
	//-----------/

	/**
	 * Method addP_vabw
	 * 
	 * @param vP_vabw 
	 */
	public void addP_vabw(
			final de.renrorel.bube.xml.object.xml1.P_vabw vP_vabw) throws java.lang.IndexOutOfBoundsException {
		// Appends at the end. Null and the same instance added twice are both accepted and kept.
		this._p_vabwList.addElement(vP_vabw);
	} //-- void addP_vabw(de.renrorel.bube.xml.object.xml1.P_vabw) 


	/**
	 * Method addP_vabw
	 * 
	 * @param index 
	 * @param vP_vabw 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void addP_vabw(
			final int index,
			final de.renrorel.bube.xml.object.xml1.P_vabw vP_vabw) throws java.lang.IndexOutOfBoundsException {
		// The index may equal the count, which appends. Below 0 or above the count, the Vector
		// throws its own exception, not the message used by get and set.
		this._p_vabwList.add(index, vP_vabw);
	} //-- void addP_vabw(int, de.renrorel.bube.xml.object.xml1.P_vabw) 


	/**
	 * Method enumerateP_vabw
	 */
	public java.util.Enumeration enumerateP_vabw(
			) {
		// The enumeration reads the live list, so adding or removing while enumerating changes
		// what it yields.
		return this._p_vabwList.elements();
	} //-- java.util.Enumeration enumerateP_vabw() 


	/**
	 * Method getP_vabw
	 * 
	 * @param index 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public de.renrorel.bube.xml.object.xml1.P_vabw getP_vabw(
			final int index) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= this._p_vabwList.size())) {
			// On an empty list the message reads range [0..-1].
			throw new IndexOutOfBoundsException("getP_vabw: Index value '" + index + "' not in range [0.." + (this._p_vabwList.size() - 1) + "]");
		}

		return (de.renrorel.bube.xml.object.xml1.P_vabw) _p_vabwList.get(index);
	} //-- de.renrorel.bube.xml.object.xml1.P_vabw getP_vabw(int) 


	/**
	 * Method getP_vabw
	 */
	public de.renrorel.bube.xml.object.xml1.P_vabw[] getP_vabw(
			) {
		de.renrorel.bube.xml.object.xml1.P_vabw[] array = new de.renrorel.bube.xml.object.xml1.P_vabw[0];
		// The zero-length array only fixes the runtime type of the result. A new array of exact
		// size is returned, so changing it leaves the list untouched.
		return (de.renrorel.bube.xml.object.xml1.P_vabw[]) this._p_vabwList.toArray(array);
	} //-- de.renrorel.bube.xml.object.xml1.P_vabw[] getP_vabw() 


	/**
	 * Method getP_vabwCount
	 */
	public int getP_vabwCount(
			) {
		return this._p_vabwList.size();
	} //-- int getP_vabwCount() 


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
	 * Method removeAllP_vabw
	 */
	public void removeAllP_vabw(
			) {
		this._p_vabwList.clear();
	} //-- void removeAllP_vabw() 


	/**
	 * Method removeP_vabw
	 * 
	 * @param vP_vabw 
	 */
	public boolean removeP_vabw(
			final de.renrorel.bube.xml.object.xml1.P_vabw vP_vabw) {
		// Matches with equals and removes only the first matching element; returns false if none
		// matched.
		boolean removed = _p_vabwList.remove(vP_vabw);
		return removed;
	} //-- boolean removeP_vabw(de.renrorel.bube.xml.object.xml1.P_vabw) 


	/**
	 * Method removeP_vabwAt
	 * 
	 * @param index 
	 */
	public de.renrorel.bube.xml.object.xml1.P_vabw removeP_vabwAt(
			final int index) {
		// Unlike get and set, there is no own bounds check here, so a bad index raises the
		// Vector's ArrayIndexOutOfBoundsException.
		java.lang.Object obj = this._p_vabwList.remove(index);
		return (de.renrorel.bube.xml.object.xml1.P_vabw) obj;
	} //-- de.renrorel.bube.xml.object.xml1.P_vabw removeP_vabwAt(int) 


	/**
	 * Method setP_vabw
	 * 
	 * @param index 
	 * @param vP_vabw 
	 * @throws java.lang.IndexOutOfBoundsException if the index
	 * given is outside the bounds of the collection
	 */
	public void setP_vabw(
			final int index,
			final de.renrorel.bube.xml.object.xml1.P_vabw vP_vabw) throws java.lang.IndexOutOfBoundsException {
		//-- check bounds for index
		if ((index < 0) || (index >= this._p_vabwList.size())) {
			// Replacing needs an existing index: an index equal to the count is rejected here,
			// whereas the two-argument add accepts it.
			throw new IndexOutOfBoundsException("setP_vabw: Index value '" + index + "' not in range [0.." + (this._p_vabwList.size() - 1) + "]");
		}

		this._p_vabwList.set(index, vP_vabw);
	} //-- void setP_vabw(int, de.renrorel.bube.xml.object.xml1.P_vabw) 


	/**
	 * Method setP_vabw
	 * 
	 * @param vP_vabwArray 
	 */
	public void setP_vabw(
			final de.renrorel.bube.xml.object.xml1.P_vabw[] vP_vabwArray) {
		//-- copy array
		_p_vabwList.clear();

		// The list was cleared before this loop, so a null array throws after the old contents are
		// gone. Elements are copied one by one and the array itself is not kept; nulls and
		// duplicates go in as given.
		for (int i = 0; i < vP_vabwArray.length; i++) {
			this._p_vabwList.add(vP_vabwArray[i]);
		}
	} //-- void setP_vabw(de.renrorel.bube.xml.object.xml1.P_vabw[]) 


	/**
	 * Method unmarshal
	 * 
	 * @param reader 
	 */
	public static de.renrorel.bube.xml.object.xml1.P_vabw_Relation unmarshal(
			final java.io.Reader reader)
	throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		return (de.renrorel.bube.xml.object.xml1.P_vabw_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.P_vabw_Relation.class, reader);
	} //-- de.renrorel.bube.xml.object.xml1.P_vabw_Relation unmarshal(java.io.Reader) 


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
