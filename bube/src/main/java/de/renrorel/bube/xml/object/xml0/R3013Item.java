/*
 * Wraps one R3013Fields reference behind a getter and setter; the field stays null until
 * setR3013Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3013Item.
 */
public class R3013Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3013Fields _r3013Fields;

    public R3013Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3013Fields getR3013Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r3013Fields;
    }

    public void setR3013Fields(final de.renrorel.bube.xml.object.xml0.R3013Fields r3013Fields) {
        this._r3013Fields = r3013Fields;
    }

}
