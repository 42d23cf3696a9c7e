package de.renrorel.bube.xml.object.xml1;

import java.io.Writer;

/**
 * Ordered, growable list of S_an backed by a Vector. Insertion order is kept, and duplicates and
 * null elements are accepted.
 */
public class S_an_Relation implements java.io.Serializable {
	private java.util.Vector _s_anList;


	public S_an_Relation() {
	super();
	_s_anList = new java.util.Vector();
	}

	public void addS_an (de.renrorel.bube.xml.object.xml1.S_an vS_an)
	throws java.lang.IndexOutOfBoundsException {

	_s_anList.addElement(vS_an);
	}

	/**
	* @param index
	* @param vS_an
	* @throws IndexOutOfBoundsException if the index given is outside the bounds of the collection
	*/
	public void addS_an (int index, de.renrorel.bube.xml.object.xml1.S_an vS_an)
	throws java.lang.IndexOutOfBoundsException {

	// Unlike setS_an, index may equal the current size, which appends. The Vector rejects any
	// index outside 0..size.
	_s_anList.add(index, vS_an);
	}
	public java.util.Enumeration enumerateS_an()
	{ 
	// The Enumeration walks the internal Vector itself, not a snapshot.
	return _s_anList.elements();
	}

	/**
	* @param index
	* @throws IndexOutOfBoundsException if the index given is outside the bounds of the collection
	*/
	public de.renrorel.bube.xml.object.xml1.S_an getS_an (int index)
	throws java.lang.IndexOutOfBoundsException {
	// For an empty list the message reads "[0..-1]", because the upper bound shown is size minus
	// one.
	if (index < 0 || index >= _s_anList.size())	{
		throw new IndexOutOfBoundsException("getS_an: Index value '" + index + "' not in range [0.." + (_s_anList.size() - 1) + "]");
	}

	return (de.renrorel.bube.xml.object.xml1.S_an) _s_anList.get(index);
	}

	 public de.renrorel.bube.xml.object.xml1.S_an[] getS_an()
	{	 de.renrorel.bube.xml.object.xml1.S_an[] array = new de.renrorel.bube.xml.object.xml1.S_an[0];
		 return (de.renrorel.bube.xml.object.xml1.S_an[]) _s_anList.toArray(array);
	}

	public int getS_anCount()
	{
		 return this._s_anList.size();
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

	 public void removeAllS_an()
	{
		 _s_anList.clear();
	}

	/**
	* Method removeS_an.
	* * @param vS_an
	* @return true if the object was removed from the collection.
	*/
	public boolean removeS_an(de.renrorel.bube.xml.object.xml1.S_an vS_an)
	{
		// Neither S_an nor S_an_Type defines equals, so this matches by identity. Only the first
		// occurrence is removed.
		boolean removed = _s_anList.remove(vS_an);
		return removed;
	}

	/**
	* Method removeS_anAt.
	* * @param index
	* @return the element removed from the collection
	*/
	public de.renrorel.bube.xml.object.xml1.S_an removeS_anAt(int index)
	{
		// There is no explicit bounds check here, so an out-of-range index raises the Vector's own
		// ArrayIndexOutOfBoundsException.
		Object obj = _s_anList.remove(index);
		return (de.renrorel.bube.xml.object.xml1.S_an) obj;
	}

	/**
	* @param index
	* @param vS_an
	* @throws IndexOutOfBoundsException if the index given is outside the bounds of the collection
	*/
	public void setS_an (int index, de.renrorel.bube.xml.object.xml1.S_an vS_an)
	throws java.lang.IndexOutOfBoundsException {
	// check bounds for index
	if (index < 0 || index >= _s_anList.size())	{
		throw new IndexOutOfBoundsException("setS_an: Index value '" + index + "' not in range [0.." + (_s_anList.size() - 1) + "]");
	}

	_s_anList.set(index, vS_an);
	}

	 public void setS_an(de.renrorel.bube.xml.object.xml1.S_an[] vS_anArray)
	{
		//-- copy array
		_s_anList.clear();

		// The list is emptied before the array is read, so a null array throws
		// NullPointerException with the list already cleared. Entries, including null ones, are
		// copied one by one.
		for (int i = 0; i < vS_anArray.length; i++) {
				_s_anList.add(vS_anArray[i]);
			}
	}

	public static de.renrorel.bube.xml.object.xml1.S_an_Relation unmarshal(java.io.Reader reader)
		throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
	{
		return (de.renrorel.bube.xml.object.xml1.S_an_Relation) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_an_Relation.class, reader);
	}


	 public void validate()
	 throws org.exolab.castor.xml.ValidationException {
		 org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
		 validator.validate(this);
	 }



}
