/*
 * Stores twenty-five text values in separately named fields with one getter and one setter each;
 * no array or loop ties the months together, and nothing is parsed, converted or checked. Code
 * that walks the year calls the numbered accessors one by one, with zero-padded suffixes, so month
 * 1 is SGEHALT01 and month 12 is SGEHALT12. BeanDescriptor adds one element per field, in the
 * order getDeclaredFields lists them, each named exactly like its property.
 */
package de.renrorel.bube.xml.object.xml1;

/**
 * Monthly sulphur content (SGEHALT01-12) and desulphurisation degree (SABGRAD01-12) of a GFA fuel.
 */
public class G_gbrenn_s implements java.io.Serializable {

    /**
     * Indexed by the two-digit month suffix; each value stays as the caller gave it, so decimal
     * separator and precision are not normalised.
     */
    private String _SGEHALT01;
    private String _SGEHALT02;
    private String _SGEHALT03;
    private String _SGEHALT04;
    private String _SGEHALT05;
    private String _SGEHALT06;
    private String _SGEHALT07;
    private String _SGEHALT08;
    private String _SGEHALT09;
    private String _SGEHALT10;
    private String _SGEHALT11;
    private String _SGEHALT12;
    /**
     * SABGRAD pairs with SGEHALT by suffix, so SABGRAD05 and SGEHALT05 describe the same month;
     * nothing keeps the two sets aligned.
     */
    private String _SABGRAD01;
    private String _SABGRAD02;
    private String _SABGRAD03;
    private String _SABGRAD04;
    private String _SABGRAD05;
    private String _SABGRAD06;
    private String _SABGRAD07;
    private String _SABGRAD08;
    private String _SABGRAD09;
    private String _SABGRAD10;
    private String _SABGRAD11;
    private String _SABGRAD12;
    /**
     * AUSNGRUND carries no month suffix and is one value for the whole object.
     */
    private String _AUSNGRUND;

    /**
     * Returns the stored reference, null until the matching setter runs; BeanDescriptor keeps the
     * element name SGEHALT01 unchanged, since 'G' is upper case.
     */
    public String getSGEHALT01() {
        return this._SGEHALT01;
    }

    /**
     * Overwrites without checks and accepts null or an empty string, so any range or format rule
     * has to be applied before the call.
     */
    public void setSGEHALT01(String SGEHALT01) {
        this._SGEHALT01 = SGEHALT01;
    }

    public String getSGEHALT02() {
        return this._SGEHALT02;
    }

    public void setSGEHALT02(String SGEHALT02) {
        this._SGEHALT02 = SGEHALT02;
    }

    public String getSGEHALT03() {
        return this._SGEHALT03;
    }

    public void setSGEHALT03(String SGEHALT03) {
        this._SGEHALT03 = SGEHALT03;
    }

    public String getSGEHALT04() {
        return this._SGEHALT04;
    }

    public void setSGEHALT04(String SGEHALT04) {
        this._SGEHALT04 = SGEHALT04;
    }

    public String getSGEHALT05() {
        return this._SGEHALT05;
    }

    public void setSGEHALT05(String SGEHALT05) {
        this._SGEHALT05 = SGEHALT05;
    }

    public String getSGEHALT06() {
        return this._SGEHALT06;
    }

    public void setSGEHALT06(String SGEHALT06) {
        this._SGEHALT06 = SGEHALT06;
    }

    public String getSGEHALT07() {
        return this._SGEHALT07;
    }

    public void setSGEHALT07(String SGEHALT07) {
        this._SGEHALT07 = SGEHALT07;
    }

    public String getSGEHALT08() {
        return this._SGEHALT08;
    }

    public void setSGEHALT08(String SGEHALT08) {
        this._SGEHALT08 = SGEHALT08;
    }

    public String getSGEHALT09() {
        return this._SGEHALT09;
    }

    public void setSGEHALT09(String SGEHALT09) {
        this._SGEHALT09 = SGEHALT09;
    }

    public String getSGEHALT10() {
        return this._SGEHALT10;
    }

    public void setSGEHALT10(String SGEHALT10) {
        this._SGEHALT10 = SGEHALT10;
    }

    public String getSGEHALT11() {
        return this._SGEHALT11;
    }

    public void setSGEHALT11(String SGEHALT11) {
        this._SGEHALT11 = SGEHALT11;
    }

    public String getSGEHALT12() {
        return this._SGEHALT12;
    }

    public void setSGEHALT12(String SGEHALT12) {
        this._SGEHALT12 = SGEHALT12;
    }

    /**
     * SABGRAD accessors mirror the SGEHALT ones; renaming only the getter or only the setter of a
     * pair makes BeanDescriptor leave that field out without an error.
     */
    public String getSABGRAD01() {
        return this._SABGRAD01;
    }

    public void setSABGRAD01(String SABGRAD01) {
        this._SABGRAD01 = SABGRAD01;
    }

    public String getSABGRAD02() {
        return this._SABGRAD02;
    }

    public void setSABGRAD02(String SABGRAD02) {
        this._SABGRAD02 = SABGRAD02;
    }

    public String getSABGRAD03() {
        return this._SABGRAD03;
    }

    public void setSABGRAD03(String SABGRAD03) {
        this._SABGRAD03 = SABGRAD03;
    }

    public String getSABGRAD04() {
        return this._SABGRAD04;
    }

    public void setSABGRAD04(String SABGRAD04) {
        this._SABGRAD04 = SABGRAD04;
    }

    public String getSABGRAD05() {
        return this._SABGRAD05;
    }

    public void setSABGRAD05(String SABGRAD05) {
        this._SABGRAD05 = SABGRAD05;
    }

    public String getSABGRAD06() {
        return this._SABGRAD06;
    }

    public void setSABGRAD06(String SABGRAD06) {
        this._SABGRAD06 = SABGRAD06;
    }

    public String getSABGRAD07() {
        return this._SABGRAD07;
    }

    public void setSABGRAD07(String SABGRAD07) {
        this._SABGRAD07 = SABGRAD07;
    }

    public String getSABGRAD08() {
        return this._SABGRAD08;
    }

    public void setSABGRAD08(String SABGRAD08) {
        this._SABGRAD08 = SABGRAD08;
    }

    public String getSABGRAD09() {
        return this._SABGRAD09;
    }

    public void setSABGRAD09(String SABGRAD09) {
        this._SABGRAD09 = SABGRAD09;
    }

    public String getSABGRAD10() {
        return this._SABGRAD10;
    }

    public void setSABGRAD10(String SABGRAD10) {
        this._SABGRAD10 = SABGRAD10;
    }

    public String getSABGRAD11() {
        return this._SABGRAD11;
    }

    public void setSABGRAD11(String SABGRAD11) {
        this._SABGRAD11 = SABGRAD11;
    }

    public String getSABGRAD12() {
        return this._SABGRAD12;
    }

    public void setSABGRAD12(String SABGRAD12) {
        this._SABGRAD12 = SABGRAD12;
    }

    /**
     * The class has no hasAUSNGRUND method, so Handler.getValue always reads this value through
     * this getter.
     */
    public String getAUSNGRUND() {
        return this._AUSNGRUND;
    }

    /**
     * The same setter serves application code and Handler.setValue, so both paths store values
     * identically.
     */
    public void setAUSNGRUND(String AUSNGRUND) {
        this._AUSNGRUND = AUSNGRUND;
    }

}
