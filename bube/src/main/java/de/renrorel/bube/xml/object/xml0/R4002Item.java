/*
 * Wraps one R4002Fields reference behind a getter and setter; the field stays null until
 * setR4002Fields is called.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4002Item.
 */
public class R4002Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4002Fields _r4002Fields;

    public R4002Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4002Fields getR4002Fields() {
        // Returns the stored reference itself, not a copy.
        return this._r4002Fields;
    }

    public void setR4002Fields(final de.renrorel.bube.xml.object.xml0.R4002Fields r4002Fields) {
        this._r4002Fields = r4002Fields;
    }

}
