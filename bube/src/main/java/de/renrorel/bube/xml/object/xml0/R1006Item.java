/*
 * Wraps exactly one R1006Fields reference, which is null until setR1006Fields is called. The
 * setter stores the given object, not a copy, and accepts null.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1006Item.
 */
public class R1006Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1006Fields _r1006Fields;

    public R1006Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1006Fields getR1006Fields() {
        return this._r1006Fields;
    }

    public void setR1006Fields(final de.renrorel.bube.xml.object.xml0.R1006Fields r1006Fields) {
        this._r1006Fields = r1006Fields;
    }

}
