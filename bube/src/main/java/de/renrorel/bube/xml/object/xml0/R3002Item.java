/*
 * Serializable wrapper holding exactly one R3002Fields reference, which starts null and is
 * exchanged only through its getter and setter.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3002Item.
 */
public class R3002Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3002Fields _r3002Fields;

    public R3002Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3002Fields getR3002Fields() {
        return this._r3002Fields;
    }

    public void setR3002Fields(final de.renrorel.bube.xml.object.xml0.R3002Fields r3002Fields) {
        this._r3002Fields = r3002Fields;
    }

}
