package de.renrorel.bube.commons.struts.navtree.statictree.object;

import java.util.ArrayList;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * Castor-bound root of a menu file, holding its Treepart entries in document order. Marshalling,
 * unmarshalling and validation all delegate to Castor.
 */
public class Navtree implements java.io.Serializable {
	
	private static final long serialVersionUID = -1734388179379247035L;
    
    
    /**
     * Never null after construction: only clear, add, set and remove touch it, and none of them
     * replaces the list.
     */
    private java.util.List _treepartList;


      //----------------/
     //- Constructors -/
    //----------------/

    public Navtree() {
        super();
        _treepartList = new ArrayList();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vTreepart
     */
    public void addTreepart(
            final Treepart vTreepart)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end. Duplicates and null are accepted because ArrayList allows both.
        _treepartList.add(vTreepart);
    } //-- void addTreepart(Treepart) 

    /**
     * 
     * 
     * @param index
     * @param vTreepart
     */
    public void addTreepart(
            final int index,
            final Treepart vTreepart)
    throws java.lang.IndexOutOfBoundsException {
        // Valid index range is 0..size inclusive, where size appends. Outside that range ArrayList
        // throws IndexOutOfBoundsException.
        _treepartList.add(index, vTreepart);
    } //-- void addTreepart(int, Treepart) 

    public java.util.Enumeration enumerateTreepart(
    ) {
        // Backed by the live list. Changing the list while enumerating throws
        // ConcurrentModificationException from the underlying iterator.
        return java.util.Collections.enumeration(_treepartList);
    } //-- java.util.Enumeration enumerateTreepart() 

    /**
     * Method getTreepart.
     * 
     * @param index
     * @return Treepart
     */
    public Treepart getTreepart(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _treepartList.size())) {
            // On an empty list the message reads "[0..-1]", since any index is out of range.
            throw new IndexOutOfBoundsException("getTreepart: Index value '" + index + "' not in range [0.." + (_treepartList.size() - 1) + "]");
        }
        
        return (Treepart) _treepartList.get(index);
    } //-- Treepart getTreepart(int) 

    /**
     * Method getTreepart.Returns the contents of the collection
     * in an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return Treepart
     */
    public Treepart[] getTreepart(
    ) {
        // Passing a zero-length array makes toArray allocate one of exactly the list size. An
        // empty list yields an empty array, not null.
        Treepart[] array = new Treepart[0];
        return (Treepart[]) _treepartList.toArray(array);
    } //-- Treepart[] getTreepart() 

    /**
     * Method getTreepartCount.
     * 
     * @return int
     */
    public int getTreepartCount(
    ) {
        return _treepartList.size();
    } //-- int getTreepartCount() 

    /**
     * Method isValid.
     * 
     * @return boolean
     */
    public boolean isValid(
    ) {
        // Only a ValidationException turns into false. Any other exception from validate
        // propagates.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    public java.util.Iterator iterateTreepart(
    ) {
        // Live, fail-fast ArrayList iterator. Removing through it is allowed, but changing the
        // list directly during iteration is not.
        return _treepartList.iterator();
    } //-- java.util.Iterator iterateTreepart() 

    /**
     * Method marshal.
     * 
     * @param out
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     * 
     * @param handler
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllTreepart(
    ) {
        _treepartList.clear();
    } //-- void removeAllTreepart() 

    /**
     * 
     * 
     * @param vTreepart
     * @return boolean
     */
    public boolean removeTreepart(
            final Treepart vTreepart) {
        // Treepart does not override equals, so only the same instance is found. Only the first
        // occurrence is removed.
        boolean removed = _treepartList.remove(vTreepart);
        return removed;
    } //-- boolean removeTreepart(Treepart) 

    /**
     * 
     * 
     * @param index
     * @return Treepart
     */
    public Treepart removeTreepartAt(
            final int index) {
        // No own bounds check here, unlike getTreepart. An invalid index throws from ArrayList,
        // without the custom message.
        Object obj = _treepartList.remove(index);
        return (Treepart) obj;
    } //-- Treepart removeTreepartAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vTreepart
     */
    public void setTreepart(
            final int index,
            final Treepart vTreepart)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if ((index < 0) || (index >= _treepartList.size())) {
            throw new IndexOutOfBoundsException("setTreepart: Index value '" + index + "' not in range [0.." + (_treepartList.size() - 1) + "]");
        }
        
        _treepartList.set(index, vTreepart);
    } //-- void setTreepart(int, Treepart) 

    /**
     * 
     * 
     * @param vTreepartArray
     */
    public void setTreepart(
            final Treepart[] vTreepartArray) {
        //-- copy array
        _treepartList.clear();
        
        // The list is cleared before the array is read. A null array therefore leaves the list
        // empty when the NullPointerException is thrown.
        for (int i = 0; i < vTreepartArray.length; i++) {
                _treepartList.add(vTreepartArray[i]);
        }
    } //-- void setTreepart(Treepart[]) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return Navtree
     */
    public static de.renrorel.bube.commons.struts.navtree.statictree
    .object.Navtree unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new Navtree with its Treepart children from the XML in reader.
        return (de.renrorel.bube.commons.struts.navtree.statictree.object.Navtree) Unmarshaller.unmarshal(de.renrorel.bube.commons.struts.navtree.statictree.object.Navtree.class, reader);
    } //-- Navtree unmarshal(java.io.Reader) 

    /**
     * Method validate.
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A fresh Validator is used per call, so no state carries over between validations.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
