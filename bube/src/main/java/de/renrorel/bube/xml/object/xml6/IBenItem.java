/*
 * Wraps exactly one IBenFields reference, null until set, so each table entry maps to one user's
 * fields.
 */
package de.renrorel.bube.xml.object.xml6;

/**
 * One entry of an IBenTable: the IBenFields of one user.
 */
public class IBenItem implements java.io.Serializable {

    private IBenFields _IBenFields;

    public IBenFields getIBenFields() {
        return this._IBenFields;
    }

    public void setIBenFields(IBenFields IBenFields) {
        this._IBenFields = IBenFields;
    }

}
