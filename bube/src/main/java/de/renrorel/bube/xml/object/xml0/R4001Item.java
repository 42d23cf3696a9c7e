/*
 * Wraps one R4001Fields reference behind a getter and setter; the field stays null until
 * setR4001Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4001Item.
 */
public class R4001Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4001Fields _r4001Fields;

    public R4001Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4001Fields getR4001Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r4001Fields;
    }

    public void setR4001Fields(final de.renrorel.bube.xml.object.xml0.R4001Fields r4001Fields) {
        this._r4001Fields = r4001Fields;
    }

}
