/*
 * Wraps one R1012Fields reference, null until setR1012Fields is called. The setter stores the
 * given object, not a copy, and accepts null.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1012Item.
 */
public class R1012Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1012Fields _r1012Fields;

    public R1012Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1012Fields getR1012Fields() {
        return this._r1012Fields;
    }

    public void setR1012Fields(final de.renrorel.bube.xml.object.xml0.R1012Fields r1012Fields) {
        this._r1012Fields = r1012Fields;
    }

}
