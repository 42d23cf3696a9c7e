/*
 * Carries one spreadsheet cell as a mutable value object: an index, a value, and three strings for
 * type, format and default value. Both constructors start from the unset state that reset()
 * defines: pos is -1 and every other field is null. The parameter constructor then applies fill().
 * With fill and reset one instance can be reused for many cells, and cloning() returns a shallow
 * copy.
 */
package de.renrorel.bube.commons.xlsreport.object;

/**
 * Value object which represent a excel cell.
 * 
 */
public class XlsReportCellVO implements java.io.Serializable, Cloneable {
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = -6130195808007683889L;

    /** stores the index of the excel cell */
    private int pos;

    /** stores the value of the excel cell - this value is used as a reference */
    private Object value;
    /**
     * As with the two strings below, null means that no type was given; nothing here checks the
     * text.
     */
    private String type;
    private String format;
    private String defaultvalue;

    //----------------/
    //- Constructors -/
    //----------------/

    /** Default Constructor */
    public XlsReportCellVO() {
        // These assignments set the same values that reset() sets next, so a default object always
        // has pos -1 and all references null.
        super();
        this.pos = -1;
        this.value = null;
        this.type = null;
        this.format = null;
        this.defaultvalue = null;
        reset();
    } //-- XlsReportCellVO()

    /**
     * Constructor with parameters
     * 
     * @param pos
     *            position of the excel cell
     * @param value
     *            value of the excel cell
     * @param type
     *            type of the excel cell
     * @param format
     *            format of the excel cell
     * @param defaultvalue
     *            defaultvalue of the excel cell
     */
    public XlsReportCellVO(final int pos, final Object value, final String type, final String format,
            final String defaultvalue) {
        super();
        this.pos = -1;
        this.value = null;
        this.type = null;
        this.format = null;
        this.defaultvalue = null;
        reset();
        // Runs after reset(), so every field ends up with exactly the argument values; pos is
        // taken as given, negatives included.
        fill(pos, value, type, format, defaultvalue);
    } //-- XlsReportCellVO(final int, final Object, final String, final String, final String)

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'pos'.
     * 
     * @return the value of field 'pos'
     */
    public int getPos() {
        // Returns -1 for a cell that was never filled or has been reset, which marks the position
        // as not set.
        return this.pos;
    } //-- int getPos()

    /**
     * Returns the value of field 'value'.
     * 
     * @return the value of field 'value'
     */
    public Object getValue() {
        return this.value;
    } //-- Object getValue()

    /**
     * Returns the value of field 'type'.
     * 
     * @return the value of field 'type'
     */
    public String getType() {
        return this.type;
    } //-- String getType()

    /**
     * Returns the value of field 'format'.
     * 
     * @return the value of field 'format'
     */
    public String getFormat() {
        return this.format;
    } //-- String getFormat()

    /**
     * Returns the value of field 'defaultvalue'.
     * 
     * @return the value of field 'defaultvalue'
     */
    public String getDefaultvalue() {
        return this.defaultvalue;
    } //-- String getDefaultvalue()

    /**
     * Sets the value of field 'pos'.
     * 
     * @param pos
     *            the value of field 'pos'
     */
    public void setPos(final int pos) {
        this.pos = pos;
    } //-- void setPos(final int)

    /**
     * Sets the value of field 'value'.
     * 
     * @param value
     *            the value of field 'value'
     */
    public void setValue(final Object value) {
        // The object is stored by reference, not copied, so later changes to a mutable value show
        // through this cell.
        this.value = value;
    } //-- void setValue(final Object)

    /**
     * Sets the value of field 'type'.
     * 
     * @param type
     *            the value of field 'type'
     */
    public void setType(final String type) {
        this.type = type;
    } //-- void setType(final String)

    /**
     * Sets the value of field 'format'.
     * 
     * @param format
     *            the value of field 'format'
     */
    public void setFormat(final String format) {
        this.format = format;
    } //-- void setFormat(final String)

    /**
     * Sets the value of field 'defaultvalue'.
     * 
     * @param defaultvalue
     *            the value of field 'defaultvalue'
     */
    public void setDefaultvalue(final String defaultvalue) {
        this.defaultvalue = defaultvalue;
    } //-- void setDefaultvalue(final String)

    /**
     * Fill XlsReportCellVO.
     * 
     * @param pos
     *            position of the excel cell
     * @param value
     *            value of the excel cell
     * @param type
     *            type of the excel cell
     * @param format
     *            format of the excel cell
     * @param defaultvalue
     *            defaultvalue of the excel cell
     */
    public void fill(final int pos, final Object value, final String type, final String format,
            final String defaultvalue) {
        // Overwrites all five fields in one call, nulls included; there is no validation, so a
        // null value or a negative pos is stored as it is.
        this.pos = pos;
        this.value = value;
        this.type = type;
        this.format = format;
        this.defaultvalue = defaultvalue;
    } //-- void fill(final int , final Object , final String , final String , final String)

    /**
     * Reset XlsReportCellVO.
     */
    public void reset() {
        // Returns the cell to the state a default constructor produces; the previous value object
        // is dropped, not modified.
        this.pos = -1;
        this.value = null;
        this.type = null;
        this.format = null;
        this.defaultvalue = null;
    } //-- void reset()

    /**
     * Cloning.
     * 
     * @return a clone-object of this object
     * @throws CloneNotSupportedException
     */
    public XlsReportCellVO cloning() throws CloneNotSupportedException {
        // The class implements Cloneable, so Object.clone makes a shallow copy and does not throw
        // CloneNotSupportedException here; the clone shares the same value object as the original.
        return (XlsReportCellVO) this.clone();
    } //-- XlsReportCellVO cloning()
}
