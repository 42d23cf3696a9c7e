/*
 * Wraps one R4004Fields reference behind a getter and setter; the field stays null until
 * setR4004Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4004Item.
 */
public class R4004Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4004Fields _r4004Fields;

    public R4004Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4004Fields getR4004Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r4004Fields;
    }

    public void setR4004Fields(final de.renrorel.bube.xml.object.xml0.R4004Fields r4004Fields) {
        this._r4004Fields = r4004Fields;
    }

}
