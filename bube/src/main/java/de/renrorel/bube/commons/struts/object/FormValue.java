/*
 * Holds a view string, a right string and a disable flag for a form field. Every constructor first
 * resets these to null, null and false, then fills in whatever arguments it was given, and cloning
 * returns a copy made by Object.clone.
 */
package de.renrorel.bube.commons.struts.object;

public class FormValue implements java.io.Serializable, java.lang.Cloneable {

    /**
     * Field serialVersionUID
     */
    private static final long serialVersionUID = -2130001479627194000L;
    private String view = null;
    private String right = null;
    private boolean disableField = false;

    public FormValue() {
        reset();
    }

    public FormValue(String view) {
        reset();
        fill(view, null, false);
    }

    public FormValue(String view, String right) {
        reset();
        fill(view, right, false);
    }

    public FormValue(String view, String right, boolean disableField) {
        reset();
        fill(view, right, disableField);
    }

    public String getView() {
        return view;
    }

    public String getRight() {
        return right;
    }

    public boolean getDisableField() {
        return disableField;
    }

    public void setView(String view) {
        this.view = view;
    }

    public void setRight(String right) {
        this.right = right;
    }

    public void setDisableField(boolean disableField) {
        this.disableField = disableField;
    }

    /**
     * Sets all three fields in one call; the shorter constructors pass null or false for the
     * values they omit.
     */
    public void fill(String view, String right, boolean disableField) {
        this.view = view;
        this.right = right;
        this.disableField = disableField;
    }

    public void reset() {
        view = null;
        right = null;
        disableField = false;
    }

    /**
     * Object.clone copies the three fields one by one; because the class implements Cloneable, the
     * declared CloneNotSupportedException is not raised here.
     */
    public FormValue cloning() throws CloneNotSupportedException {
        return (FormValue) clone();
    }
}
