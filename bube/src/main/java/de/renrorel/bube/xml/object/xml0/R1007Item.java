/*
 * Holds a single R1007Fields reference, null until setR1007Fields runs. The setter keeps the
 * passed object itself, not a copy, and null is accepted.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1007Item.
 */
public class R1007Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1007Fields _r1007Fields;

    public R1007Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1007Fields getR1007Fields() {
        return this._r1007Fields;
    }

    public void setR1007Fields(final de.renrorel.bube.xml.object.xml0.R1007Fields r1007Fields) {
        this._r1007Fields = r1007Fields;
    }

}
