/*
 * Holds the settings of one report column, as strings plus an int position, and converts itself to
 * and from XML through Castor. unmarshal builds an instance from a Reader, marshal writes one to a
 * Writer or a SAX ContentHandler, and validate and isValid check it with a Castor Validator. An
 * int cannot be null, so the position carries a separate set-flag, and callers read hasPos()
 * before trusting getPos(). Instances are kept in the column list of Xlsreport.
 */
package de.renrorel.bube.commons.xlsreport.object;

/**
 * Class Columns.
 * 
 */
public class Columns implements java.io.Serializable {
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 477011209535653112L;

    /**
     * Length of cell
     */
    private int _pos;

    /**
     * keeps track of state for field: _pos
     */
    private boolean _has_pos;

    /**
     * Text of head line of cell
     */
    private java.lang.String _headline;

    /**
     * Specifal format of cell
     */
    private java.lang.String _format;

    /**
     * Specifal type of cell
     */
    private java.lang.String _type;

    /**
     * Sql field of cell
     */
    private java.lang.String _sqlfield;

    /**
     * default value of cell
     */
    private java.lang.String _defaultvalue;

    //----------------/
    //- Constructors -/
    //----------------/

    public Columns() {
        // Leaves every string null, _pos at 0 and _has_pos false; the fields are filled afterwards
        // through the setters or by unmarshal.
        super();
    }

    //-----------/
    //- Methods -/
    //-----------/

    public void deletePos() {
        // Clears only the flag, so _pos keeps its last value. Example: setPos(7) followed by
        // deletePos() gives hasPos() false while getPos() still returns 7, so readers must test
        // hasPos() first.
        this._has_pos = false;
    } //-- void deletePos() 

    /**
     * Returns the value of field 'defaultvalue'.
     * 
     * @return the value of field 'Defaultvalue'.
     */
    public java.lang.String getDefaultvalue(
    ) {
        return this._defaultvalue;
    } //-- java.lang.String getDefaultvalue() 

    /**
     * Returns the value of field 'format'.
     * 
     * @return the value of field 'Format'.
     */
    public java.lang.String getFormat(
    ) {
        return this._format;
    } //-- java.lang.String getFormat() 

    /**
     * Returns the value of field 'headline'.
     * 
     * @return the value of field 'Headline'.
     */
    public java.lang.String getHeadline(
    ) {
        return this._headline;
    } //-- java.lang.String getHeadline() 

    /**
     * Returns the value of field 'pos'.
     * 
     * @return the value of field 'Pos'.
     */
    public int getPos(
    ) {
        // A new instance that never got a position returns 0 here, the same as after an explicit
        // setPos(0); only hasPos() tells the two cases apart.
        return this._pos;
    } //-- int getPos() 

    /**
     * Returns the value of field 'sqlfield'.
     * 
     * @return the value of field 'Sqlfield'.
     */
    public java.lang.String getSqlfield(
    ) {
        return this._sqlfield;
    } //-- java.lang.String getSqlfield() 

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'Type'.
     */
    public java.lang.String getType(
    ) {
        return this._type;
    } //-- java.lang.String getType() 

    /**
     * Method hasPos.
     * 
     * @return true if at least one Pos has been added
     */
    public boolean hasPos(
    ) {
        // True exactly when setPos has been called since construction or since the last deletePos;
        // it does not count calls.
        return this._has_pos;
    } //-- boolean hasPos() 

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    public boolean isValid(
    ) {
        // Turns a validation failure into false instead of an exception; any other exception from
        // validate still propagates to the caller.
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
        // Writes this object as XML to out through Castor's static marshaller; failures surface as
        // MarshalException or ValidationException.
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
        // Produces the same content as marshal(Writer), but as SAX events sent to handler rather
        // than characters.
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Sets the value of field 'defaultvalue'.
     * 
     * @param defaultvalue the value of field 'defaultvalue'.
     */
    public void setDefaultvalue(
            final java.lang.String defaultvalue) {
        this._defaultvalue = defaultvalue;
    } //-- void setDefaultvalue(java.lang.String) 

    /**
     * Sets the value of field 'format'.
     * 
     * @param format the value of field 'format'.
     */
    public void setFormat(
            final java.lang.String format) {
        this._format = format;
    } //-- void setFormat(java.lang.String) 

    /**
     * Sets the value of field 'headline'.
     * 
     * @param headline the value of field 'headline'.
     */
    public void setHeadline(
            final java.lang.String headline) {
        this._headline = headline;
    } //-- void setHeadline(java.lang.String) 

    /**
     * Sets the value of field 'pos'.
     * 
     * @param pos the value of field 'pos'.
     */
    public void setPos(
            final int pos) {
        // Stores the value and raises the flag together, so after any setPos, even setPos(0),
        // hasPos() is true.
        this._pos = pos;
        this._has_pos = true;
    } //-- void setPos(int) 

    /**
     * Sets the value of field 'sqlfield'.
     * 
     * @param sqlfield the value of field 'sqlfield'.
     */
    public void setSqlfield(
            final java.lang.String sqlfield) {
        this._sqlfield = sqlfield;
    } //-- void setSqlfield(java.lang.String) 

    /**
     * Sets the value of field 'type'.
     * 
     * @param type the value of field 'type'.
     */
    public void setType(
            final java.lang.String type) {
        this._type = type;
    } //-- void setType(java.lang.String) 

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException if object is
     * null or if any SAXException is thrown during marshaling
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     * @return the unmarshaled de.renrorel.bube.commons.xlsreport.object.Columns
     */
    public static de.renrorel.bube.commons.xlsreport.object.Columns unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Static factory: Castor reads the XML from reader and builds a Columns, and the cast is
        // needed because Unmarshaller.unmarshal returns Object.
        return (de.renrorel.bube.commons.xlsreport.object.Columns) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.commons.xlsreport.object.Columns.class, reader);
    } //-- de.renrorel.bube.commons.xlsreport.object.Columns unmarshal(java.io.Reader) 

    /**
     * 
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException {
        // A new Validator is created on every call, so no state is kept between validations; it
        // throws ValidationException for an invalid object, which isValid catches.
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
