/*
 * Holds the five clause texts of a report query (select, from, where, order by, group by) as
 * separate strings, and converts them to and from XML through Castor in the same way as Columns.
 * Nothing here joins the parts: each is stored and returned exactly as given. Any part that was
 * never set is null. An Xlsreport refers to one Sqlbase through its sqlbase field.
 */
package de.renrorel.bube.commons.xlsreport.object;

/**
 * Class Sqlbase.
 * 
 */
public class Sqlbase implements java.io.Serializable {
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 6233328680747486758L;

    /**
     * Sql key word
     */
    private java.lang.String _select;

    /**
     * Sql key word
     */
    private java.lang.String _from;

    /**
     * Sql key word
     */
    private java.lang.String _where;

    /**
     * Sql key word
     */
    private java.lang.String _orderby;

    /**
     * Sql key word
     */
    private java.lang.String _groupby;

    //----------------/
    //- Constructors -/
    //----------------/

    public Sqlbase() {
        // All five clause fields start as null; nothing here supplies defaults.
        super();
    }

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'from'.
     * 
     * @return the value of field 'From'.
     */
    public java.lang.String getFrom(
    ) {
        // Returns the stored text unchanged, or null when no from part was given.
        return this._from;
    } //-- java.lang.String getFrom() 

    /**
     * Returns the value of field 'groupby'.
     * 
     * @return the value of field 'Groupby'.
     */
    public java.lang.String getGroupby(
    ) {
        // Returns null when unset, as every getter in this class does, so consumers must handle a
        // missing clause themselves.
        return this._groupby;
    } //-- java.lang.String getGroupby() 

    /**
     * Returns the value of field 'orderby'.
     * 
     * @return the value of field 'Orderby'.
     */
    public java.lang.String getOrderby(
    ) {
        return this._orderby;
    } //-- java.lang.String getOrderby() 

    /**
     * Returns the value of field 'select'.
     * 
     * @return the value of field 'Select'.
     */
    public java.lang.String getSelect(
    ) {
        return this._select;
    } //-- java.lang.String getSelect() 

    /**
     * Returns the value of field 'where'.
     * 
     * @return the value of field 'Where'.
     */
    public java.lang.String getWhere(
    ) {
        return this._where;
    } //-- java.lang.String getWhere() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Maps a ValidationException from validate to false; other runtime exceptions are not
        // caught.
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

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
        // Writes this object as XML to out through Castor's static marshaller.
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
        // Emits the same XML as SAX events to handler instead of writing characters.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'from'.
     * 
     * @param from the value of field 'from'.
     */
    public void setFrom(
            final java.lang.String from) {
        // Like every setter here, this stores the reference unchanged: there is no trimming,
        // keyword check or null check, so an empty or null string is kept as it is.
        this._from = from;
    } //-- void setFrom(java.lang.String) 

    /**
     * Sets the value of field 'groupby'.
     * 
     * @param groupby the value of field 'groupby'.
     */
    public void setGroupby(
            final java.lang.String groupby) {
        this._groupby = groupby;
    } //-- void setGroupby(java.lang.String) 

    /**
     * Sets the value of field 'orderby'.
     * 
     * @param orderby the value of field 'orderby'.
     */
    public void setOrderby(
            final java.lang.String orderby) {
        this._orderby = orderby;
    } //-- void setOrderby(java.lang.String) 

    /**
     * Sets the value of field 'select'.
     * 
     * @param select the value of field 'select'.
     */
    public void setSelect(
            final java.lang.String select) {
        this._select = select;
    } //-- void setSelect(java.lang.String) 

    /**
     * Sets the value of field 'where'.
     * 
     * @param where the value of field 'where'.
     */
    public void setWhere(
            final java.lang.String where) {
        this._where = where;
    } //-- void setWhere(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled de.renrorel.bube.commons.xlsreport.object.Sqlbase
     */
    public static de.renrorel.bube.commons.xlsreport.object.Sqlbase unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Builds a new Sqlbase from the XML read from reader; the cast is required because
        // Unmarshaller.unmarshal returns Object.
        return (de.renrorel.bube.commons.xlsreport.object.Sqlbase) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.commons.xlsreport.object.Sqlbase.class, reader);
    } //-- de.renrorel.bube.commons.xlsreport.object.Sqlbase unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // Creates a fresh Castor Validator on each call, so validation shares no state between
        // calls.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
