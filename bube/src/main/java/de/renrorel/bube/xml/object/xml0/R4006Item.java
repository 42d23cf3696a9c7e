/*
 * Wraps a single R4006Fields reference per item; setR4006Fields replaces it, and getR4006Fields
 * returns it or null before any set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4006Item.
 */
public class R4006Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4006Fields _r4006Fields;

    public R4006Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4006Fields getR4006Fields() {
        return this._r4006Fields;
    }

    public void setR4006Fields(final de.renrorel.bube.xml.object.xml0.R4006Fields r4006Fields) {
        this._r4006Fields = r4006Fields;
    }

}
