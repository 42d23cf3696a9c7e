/*
 * Wraps one R3011Fields reference behind a getter and setter; the field stays null until
 * setR3011Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3011Item.
 */
public class R3011Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3011Fields _r3011Fields;

    public R3011Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3011Fields getR3011Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r3011Fields;
    }

    public void setR3011Fields(final de.renrorel.bube.xml.object.xml0.R3011Fields r3011Fields) {
        this._r3011Fields = r3011Fields;
    }

}
