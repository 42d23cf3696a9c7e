/*
 * Wraps one R3012Fields reference behind a getter and setter; the field stays null until
 * setR3012Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3012Item.
 */
public class R3012Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3012Fields _r3012Fields;

    public R3012Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3012Fields getR3012Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r3012Fields;
    }

    public void setR3012Fields(final de.renrorel.bube.xml.object.xml0.R3012Fields r3012Fields) {
        this._r3012Fields = r3012Fields;
    }

}
