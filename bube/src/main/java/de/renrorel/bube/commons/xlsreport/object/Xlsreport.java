/*
 * Describes one spreadsheet report: a page name, a title, a Sqlbase with the query parts and an
 * ordered list of Columns. The whole report is converted to and from XML through Castor. The
 * column list is created once in the constructor and afterwards only cleared or edited, never
 * replaced, so counts and iterators always refer to the same list. The index-based getter and
 * setter check bounds themselves and throw IndexOutOfBoundsException with the valid range in the
 * message. The other list operations rely on ArrayList for their checks. List order is the order
 * in which columns were added or inserted.
 */
package de.renrorel.bube.commons.xlsreport.object;

import java.util.ArrayList;

/**
 * Class Xlsreport.
 * 
 */
public class Xlsreport implements java.io.Serializable {
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = -6711412731994689661L;

    /**
     * Field _sqlbase.
     */
    private de.renrorel.bube.commons.xlsreport.object.Sqlbase _sqlbase;

    /**
     * Name of the workbook page
     */
    private java.lang.String _pagename;

    /**
     * Text of head line of excel table
     */
    private java.lang.String _title;

    /**
     * Field _columnsList.
     */
    private java.util.List _columnsList;

    //----------------/
    //- Constructors -/
    //----------------/

    public Xlsreport() {
        super();
        // Creating the list here means that getColumnsCount, iterateColumns and the add methods
        // work on a new object without any null check.
        this._columnsList = new ArrayList();
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * 
     * 
     * @param vColumns
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addColumns(
            final de.renrorel.bube.commons.xlsreport.object.Columns vColumns)
    throws java.lang.IndexOutOfBoundsException {
        // Appends at the end of the list; duplicates and null entries are accepted, since
        // ArrayList permits both.
        this._columnsList.add(vColumns);
    } //-- void addColumns(de.renrorel.bube.commons.xlsreport.object.Columns) 

    /**
     * 
     * 
     * @param index
     * @param vColumns
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void addColumns(
            final int index,
            final de.renrorel.bube.commons.xlsreport.object.Columns vColumns)
    throws java.lang.IndexOutOfBoundsException {
        // Inserts at index and shifts later entries to the right. Valid indexes run from 0 to
        // size: with 2 columns, index 2 appends and index 3 makes ArrayList throw
        // IndexOutOfBoundsException.
        this._columnsList.add(index, vColumns);
    } //-- void addColumns(int, de.renrorel.bube.commons.xlsreport.object.Columns) 

    /**
     * Method enumerateColumns.
     * 
     * @return an Enumeration over all
     * de.renrorel.bube.commons.xlsreport.object.Columns elements
     */
    public java.util.Enumeration enumerateColumns(
    ) {
        // The enumeration walks the live list, so adding or removing columns while it is in use
        // can make it fail.
        return java.util.Collections.enumeration(this._columnsList);
    } //-- java.util.Enumeration enumerateColumns() 

    /**
     * Method getColumns.
     * 
     * @param index
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     * @return the value of the
     * de.renrorel.bube.commons.xlsreport.object.Columns at the
     * given index
     */
    public de.renrorel.bube.commons.xlsreport.object.Columns getColumns(
            final int index)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._columnsList.size()) {
            // The message shows the valid range. With 3 columns and index 5 it reads getColumns:
            // Index value '5' not in range [0..2]. For an empty list the range prints as [0..-1].
            throw new IndexOutOfBoundsException("getColumns: Index value '" + index + "' not in range [0.." + (this._columnsList.size() - 1) + "]");
        }

        // The cast is needed because the list is an untyped List.
        return (de.renrorel.bube.commons.xlsreport.object.Columns) _columnsList.get(index);
    } //-- de.renrorel.bube.commons.xlsreport.object.Columns getColumns(int) 

    /**
     * Method getColumns.Returns the contents of the collection in
     * an Array.  <p>Note:  Just in case the collection contents
     * are changing in another thread, we pass a 0-length Array of
     * the correct type into the API call.  This way we <i>know</i>
     * that the Array returned is of exactly the correct length.
     * 
     * @return this collection as an Array
     */
    public de.renrorel.bube.commons.xlsreport.object.Columns[] getColumns(
    ) {
        // The zero-length typed array only tells toArray the element type; toArray then allocates
        // a new array of exactly the list's size.
        de.renrorel.bube.commons.xlsreport.object.Columns[] array = new de.renrorel.bube.commons.xlsreport.object.Columns[0];

        // The result is a new array holding the same Columns objects: reordering the array leaves
        // the list alone, but changing a Columns changes the one in the list.
        return (de.renrorel.bube.commons.xlsreport.object.Columns[]) this._columnsList.toArray(array);
    } //-- de.renrorel.bube.commons.xlsreport.object.Columns[] getColumns() 

    /**
     * Method getColumnsCount.
     * 
     * @return the size of this collection
     */
    public int getColumnsCount(
    ) {
        // Zero for a new report; the bounds checks in getColumns(int) and setColumns(int, Columns)
        // use this same size.
        return this._columnsList.size();
    } //-- int getColumnsCount() 

    /**
     * Returns the value of field 'pagename'.
     * 
     * @return the value of field 'Pagename'.
     */
    public java.lang.String getPagename(
    ) {
        // Returns null until setPagename is called; the title behaves the same way.
        return this._pagename;
    } //-- java.lang.String getPagename() 

    /**
     * Returns the value of field 'sqlbase'.
     * 
     * @return the value of field 'Sqlbase'.
     */
    public de.renrorel.bube.commons.xlsreport.object.Sqlbase getSqlbase(
    ) {
        // Returns null until setSqlbase is called, because the constructor creates no Sqlbase.
        return this._sqlbase;
    } //-- de.renrorel.bube.commons.xlsreport.object.Sqlbase getSqlbase() 

    /**
     * Returns the value of field 'title'.
     * 
     * @return the value of field 'Title'.
     */
    public java.lang.String getTitle(
    ) {
        return this._title;
    } //-- java.lang.String getTitle() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Only ValidationException becomes false; other exceptions from validate propagate.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method iterateColumns.
     * 
     * @return an Iterator over all
     * de.renrorel.bube.commons.xlsreport.object.Columns elements
     */
    public java.util.Iterator iterateColumns(
    ) {
        // Iterates over the live list, and the iterator's remove() deletes the entry from this
        // report's columns.
        return this._columnsList.iterator();
    } //-- java.util.Iterator iterateColumns() 

    /**
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Writes this report as XML to out through Castor's static marshaller.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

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
        // Sends the same content as SAX events to handler.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    public void removeAllColumns(
    ) {
        // Empties the list in place; the list object itself stays the same.
        this._columnsList.clear();
    } //-- void removeAllColumns() 

    /**
     * 
     * 
     * @param vColumns
     * @return true if the object was removed from the collection.
     */
    public boolean removeColumns(
            final de.renrorel.bube.commons.xlsreport.object.Columns vColumns) {
        // Removes only the first entry equal to vColumns. Columns does not override equals, so
        // only the same instance matches; false means it was not in the list.
        boolean removed = _columnsList.remove(vColumns);
        return removed;
    } //-- boolean removeColumns(de.renrorel.bube.commons.xlsreport.object.Columns) 

    /**
     * Method removeColumnsAt.
     * 
     * @param index
     * @return the element removed from the collection
     */
    public de.renrorel.bube.commons.xlsreport.object.Columns removeColumnsAt(
            final int index) {
        // Has no bounds check of its own: an out-of-range index gets ArrayList's
        // IndexOutOfBoundsException, without the range message used by getColumns and setColumns.
        java.lang.Object obj = this._columnsList.remove(index);
        return (de.renrorel.bube.commons.xlsreport.object.Columns) obj;
    } //-- de.renrorel.bube.commons.xlsreport.object.Columns removeColumnsAt(int) 

    /**
     * 
     * 
     * @param index
     * @param vColumns
     * @throws java.lang.IndexOutOfBoundsException if the index
     * given is outside the bounds of the collection
     */
    public void setColumns(
            final int index,
            final de.renrorel.bube.commons.xlsreport.object.Columns vColumns)
    throws java.lang.IndexOutOfBoundsException {
        //-- check bounds for index
        if (index < 0 || index >= this._columnsList.size()) {
            // Setting only replaces existing entries, so index must be 0 to size-1. On an empty
            // list every index throws, and the message shows [0..-1].
            throw new IndexOutOfBoundsException("setColumns: Index value '" + index + "' not in range [0.." + (this._columnsList.size() - 1) + "]");
        }

        // Replaces the entry in place without changing the list size.
        this._columnsList.set(index, vColumns);
    } //-- void setColumns(int, de.renrorel.bube.commons.xlsreport.object.Columns) 

    /**
     * 
     * 
     * @param vColumnsArray
     */
    public void setColumns(
            final de.renrorel.bube.commons.xlsreport.object.Columns[] vColumnsArray) {
        //-- copy array
        _columnsList.clear();

        // vColumnsArray must not be null, because the list is already cleared when the loop reads
        // its length. Entries are copied in array order, so later changes to the array itself do
        // not affect the list.
        for (int i = 0; i < vColumnsArray.length; i++) {
                this._columnsList.add(vColumnsArray[i]);
        }
    } //-- void setColumns(de.renrorel.bube.commons.xlsreport.object.Columns[]) 

    /**
     * Sets the value of field 'pagename'.
     * 
     * @param pagename the value of field 'pagename'.
     */
    public void setPagename(
            final java.lang.String pagename) {
        this._pagename = pagename;
    } //-- void setPagename(java.lang.String) 

    /**
     * Sets the value of field 'sqlbase'.
     * 
     * @param sqlbase the value of field 'sqlbase'.
     */
    public void setSqlbase(
            final de.renrorel.bube.commons.xlsreport.object.Sqlbase sqlbase) {
        // Stores the given Sqlbase by reference, so later changes to it show through getSqlbase.
        this._sqlbase = sqlbase;
    } //-- void setSqlbase(de.renrorel.bube.commons.xlsreport.object.Sqlbase) 

    /**
     * Sets the value of field 'title'.
     * 
     * @param title the value of field 'title'.
     */
    public void setTitle(
            final java.lang.String title) {
        this._title = title;
    } //-- void setTitle(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled de.renrorel.bube.commons.xlsreport.object.Xlsreport
     */
    public static de.renrorel.bube.commons.xlsreport.object.Xlsreport unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory that builds a complete Xlsreport from the XML in reader; the cast is
        // needed because the unmarshaller returns Object.
        return (de.renrorel.bube.commons.xlsreport.object.Xlsreport) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.commons.xlsreport.object.Xlsreport.class, reader);
    } //-- de.renrorel.bube.commons.xlsreport.object.Xlsreport unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Creates a new Castor Validator on each call. It throws ValidationException for an
        // invalid report, which isValid turns into false.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
