/*
 * Wraps one R3010Fields reference behind a getter and setter; the field stays null until
 * setR3010Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3010Item.
 */
public class R3010Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3010Fields _r3010Fields;

    public R3010Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3010Fields getR3010Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r3010Fields;
    }

    public void setR3010Fields(final de.renrorel.bube.xml.object.xml0.R3010Fields r3010Fields) {
        this._r3010Fields = r3010Fields;
    }

}
