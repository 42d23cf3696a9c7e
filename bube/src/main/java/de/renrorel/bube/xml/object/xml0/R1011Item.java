/*
 * Holds one R1011Fields reference, which is null at first. setR1011Fields stores the passed object
 * unchanged, and null is accepted.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1011Item.
 */
public class R1011Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1011Fields _r1011Fields;

    public R1011Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1011Fields getR1011Fields() {
        return this._r1011Fields;
    }

    public void setR1011Fields(final de.renrorel.bube.xml.object.xml0.R1011Fields r1011Fields) {
        this._r1011Fields = r1011Fields;
    }

}
