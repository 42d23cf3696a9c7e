/*
 * Groups an array of XlsReportCellVO under one row index. The array is held by reference, and the
 * row never resizes it. The indexed accessors read and write its slots with a bounds check; out of
 * range, they return null or do nothing instead of throwing.
 */
package de.renrorel.bube.commons.xlsreport.object;

/**
 * Value object which represent a excel row.
 * 
 */
public class XlsReportRowVO implements java.io.Serializable, Cloneable {
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = -2370801369056916466L;

    /** stores the index of the excel row */
    private int pos;

    /** stores the cell array of the excel row */
    private XlsReportCellVO xlsReportCellVO[];

    //----------------/
    //- Constructors -/
    //----------------/

    /** Default constructor  */
    public XlsReportRowVO() {
        super();
        this.pos = -1;
        this.xlsReportCellVO = null;
        // Leaves pos at -1 and no array, so the indexed getter returns null and the indexed setter
        // does nothing until an array is set.
        reset();
    } //-- XlsReportRowVO()

    /**
     * Constructor with parameters
     * 
     * @param pos
     *            position of the excel row
     * @param xlsReportCellVO
     *            array of cells of the excel row
     */
    public XlsReportRowVO(final int pos, final XlsReportCellVO xlsReportCellVO[]) {
        super();
        this.pos = -1;
        this.xlsReportCellVO = null;
        reset();
        fill(pos, xlsReportCellVO);
    } //-- XlsReportRowVO(final int pos, final XlsReportCellVO xlsReportCellVO[])

    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'pos'.
     * 
     * @return the value of field 'pos'
     */
    public int getPos() {
        return this.pos;
    } //-- int getPos()

    /**
     * Returns the value of field 'xlsReportCellVO'.
     * 
     * @return the value of field 'xlsReportCellVO'
     */
    public XlsReportCellVO[] getXlsReportCellVO() {
        // Returns the internal array itself, so writes into it change this row.
        return this.xlsReportCellVO;
    } //-- XlsReportCellVO[] getXlsReportCellVO()
    public XlsReportCellVO getXlsReportCellVO(final int i) {
        // A null array, a negative i or an i past the end all give null. Example: with 3 cells, i
        // = 3 returns null. A slot that holds null also returns null, so null alone does not say
        // which case applied.
        if (this.xlsReportCellVO == null)
            return null;
        if ((i < 0) || (i >= this.xlsReportCellVO.length))
            return null;
        return this.xlsReportCellVO[i];
    } //-- XlsReportCellVO getXlsReportCellVO(final int)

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
     * Sets the value of field 'xlsReportCellVO'.
     * 
     * @param xlsReportCellVO
     *            the value of field 'xlsReportCellVO'
     */
    public void setXlsReportCellVO(final XlsReportCellVO xlsReportCellVO[]) {
        this.xlsReportCellVO = xlsReportCellVO;
    } //-- void setXlsReportCellVO(final XlsReportCellVO[])
    public void setXlsReportCellVO(final int i, final XlsReportCellVO xlsReportCellVO) {
        // Writes out of range, or with no array, are silently dropped; the array cannot grow here,
        // so with 3 cells a call with i = 3 changes nothing.
        if (this.xlsReportCellVO == null)
            return;
        if ((i < 0) || (i >= this.xlsReportCellVO.length))
            return;
        this.xlsReportCellVO[i] = xlsReportCellVO;
    } //-- void setXlsReportCellVO(final int, final XlsReportCellVO)

    /**
     * fill XlsReportRowVO.
     * 
     * @param pos
     *            position of the excel row
     * @param xlsReportCellVO
     *            array of cells of the excel row
     */
    public void fill(final int pos, final XlsReportCellVO xlsReportCellVO[]) {
        this.pos = pos;
        // Keeps the caller's array without copying it, so later changes by the caller show through
        // this row.
        this.xlsReportCellVO = xlsReportCellVO;
    } //-- void fill(final int, final XlsReportCellVO[])

    /**
     * Reset XlsReportRowVO.
     * 
     */
    public void reset() {
        this.pos = -1;
        this.xlsReportCellVO = null;
    } //-- void reset()

    /**
     * Cloning.
     * 
     * @return a clone-object of this object
     * @throws CloneNotSupportedException
     */
    public XlsReportRowVO cloning() throws CloneNotSupportedException {
        // Shallow copy: the clone points to the same cell array, so setXlsReportCellVO(i, cell) on
        // either row changes both.
        return (XlsReportRowVO) this.clone();
    } //-- XlsReportRowVO cloning()
}
