/*
 * Holds a single R4008Fields reference per item; setR4008Fields replaces it, and getR4008Fields
 * returns it or null before any set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4008Item.
 */
public class R4008Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4008Fields _r4008Fields;

    public R4008Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4008Fields getR4008Fields() {
        return this._r4008Fields;
    }

    public void setR4008Fields(final de.renrorel.bube.xml.object.xml0.R4008Fields r4008Fields) {
        this._r4008Fields = r4008Fields;
    }

}
