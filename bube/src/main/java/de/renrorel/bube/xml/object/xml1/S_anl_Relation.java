package de.renrorel.bube.xml.object.xml1;

import java.io.Writer;

/**
 * Ordered, growable list of S_anl backed by a Vector. Insertion order is kept, and duplicates and
 * null elements are accepted.
 */
public class S_anl_Relation implements java.io.Serializable {
	private java.util.Vector _s_anlList;


	public S_anl_Relation() {
	super();
	_s_anlList = new java.util.Vector();
	}

	public void addS_anl (de.renrorel.bube.xml.object.xml1.S_anl vS_anl)
	throws java.lang.IndexOutOfBoundsException {

	_s_anlList.addElement(vS_anl);
	}

	/**
	* @param index
	* @param vS_anl
	* @throws IndexOutOfBoundsException if the index given is outside the bounds of the collection
	*/
	public void addS_anl (int index, de.renrorel.bube.xml.object.xml1.S_anl vS_anl)
	throws java.lang.IndexOutOfBoundsException {

	// Unlike setS_anl, index may equal the current size, which appends. The Vector rejects any
	// index outside 0..size.
	_s_anlList.add(index, vS_anl);
	}
	public java.util.Enumeration enumerateS_anl()
	{ 
	// The Enumeration reads the internal Vector directly, not a copy.
	return _s_anlList.elements();
	}

	/**
	* @param index
	* @throws IndexOutOfBoundsException if the index given is outside the bounds of the collection
	*/
	public de.renrorel.bube.xml.object.xml1.S_anl getS_anl (int index)
	throws java.lang.IndexOutOfBoundsException {
	// For an empty list the message reads "[0..-1]", because the upper bound shown is size minus
	// one.
	if (index < 0 || index >= _s_anlList.size())	{
		throw new IndexOutOfBoundsException("getS_anl: Index value '" + index + "' not in range [0.." + (_s_anlList.size() - 1) + "]");
	}

	return (de.renrorel.bube.xml.object.xml1.S_anl) _s_anlList.get(index);
	}

	 public de.renrorel.bube.xml.object.xml1.S_anl[] getS_anl()
	{	 de.renrorel.bube.xml.object.xml1.S_anl[] array = new de.renrorel.bube.xml.object.xml1.S_anl[0];
		 return (de.renrorel.bube.xml.object.xml1.S_anl[]) _s_anlList.toArray(array);
	}

	public int getS_anlCount()
	{
		 return this._s_anlList.size();
	}

	public boolean isValid() {
		 try {
			 validate();
		 }
		 catch (org.exolab.castor.xml.ValidationException vex) {
			 return false;
		 }
		 return true;
	 }

	 public void marshal(Writer out)
	 throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		 org.exolab.castor.xml.Marshaller.marshal(this, out);
	 }

	 public void marshal(org.xml.sax.ContentHandler handler)
	 throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
		 org.exolab.castor.xml.Marshaller.marshal(this, handler);
	 }

	 public void removeAllS_anl()
	{
		 _s_anlList.clear();
	}

	/**
	* Method removeS_anl.
	* * @param vS_anl
	* @return true if the object was removed from the collection.
	*/
	public boolean removeS_anl(de.renrorel.bube.xml.object.xml1.S_anl vS_anl)
	{
		// Neither S_anl nor S_anl_Type defines equals, so this matches by identity. Only the first
		// occurrence is removed.
		boolean removed = _s_anlList.remove(vS_anl);
		return removed;
	}

	/**
	* Method removeS_anlAt.
	* * @param index
	* @return the element removed from the collection
	*/
	public de.renrorel.bube.xml.object.xml1.S_anl removeS_anlAt(int index)
	{
		// There is no explicit bounds check, so an out-of-range index raises the Vector's own
		// ArrayIndexOutOfBoundsException.
		Object obj = _s_anlList.remove(index);
		return (de.renrorel.bube.xml.object.xml1.S_anl) obj;
	}

	/**
	* @param index
	* @param vS_anl
	* @throws IndexOutOfBoundsException if the index given is outside the bounds of the collection
	*/
	public void setS_anl (int index, de.renrorel.bube.xml.object.xml1.S_anl vS_anl)
	throws java.lang.IndexOutOfBoundsException {
	// check bounds for index
	if (index < 0 || index >= _s_anlList.size())	{
		throw new IndexOutOfBoundsException("setS_anl: Index value '" + index + "' not in range [0.." + (_s_anlList.size() - 1) + "]");
	}

	_s_anlList.set(index, vS_anl);
	}

	 public void setS_anl(de.renrorel.bube.xml.object.xml1.S_anl[] vS_anlArray)
	{
		//-- copy array
		_s_anlList.clear();

		// The list is cleared before the array is read, so a null array throws
		// NullPointerException and leaves the list empty. Entries, including null ones, are copied
		// in order.
		for (int i = 0; i < vS_anlArray.length; i++) {
				_s_anlList.add(vS_anlArray[i]);
			}
	}

	public static de.renrorel.bube.xml.object.xml1.S_anl_Relation unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		return (de.renrorel.bube.xml.object.xml1.S_anl_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_anl_Relation.class, reader);
	}


	 public void validate()
	 throws org.exolab.castor.xml.ValidationException {
		 org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		 validator.validate(this);
	 }



}
