/*
 * Wraps a single R1010Fields reference, null until setR1010Fields runs. The setter stores the
 * instance it is given, not a copy, and null is allowed.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1010Item.
 */
public class R1010Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1010Fields _r1010Fields;

    public R1010Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1010Fields getR1010Fields() {
        return this._r1010Fields;
    }

    public void setR1010Fields(final de.renrorel.bube.xml.object.xml0.R1010Fields r1010Fields) {
        this._r1010Fields = r1010Fields;
    }

}
