/*
 * Wraps one R4003Fields reference behind a getter and setter; the field stays null until
 * setR4003Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4003Item.
 */
public class R4003Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4003Fields _r4003Fields;

    public R4003Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4003Fields getR4003Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r4003Fields;
    }

    public void setR4003Fields(final de.renrorel.bube.xml.object.xml0.R4003Fields r4003Fields) {
        this._r4003Fields = r4003Fields;
    }

}
