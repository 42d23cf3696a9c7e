/*
 * Wraps one R1008Fields reference, which starts as null. setR1008Fields stores the given instance
 * as it is, null included.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1008Item.
 */
public class R1008Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1008Fields _r1008Fields;

    public R1008Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1008Fields getR1008Fields() {
        return this._r1008Fields;
    }

    public void setR1008Fields(final de.renrorel.bube.xml.object.xml0.R1008Fields r1008Fields) {
        this._r1008Fields = r1008Fields;
    }

}
