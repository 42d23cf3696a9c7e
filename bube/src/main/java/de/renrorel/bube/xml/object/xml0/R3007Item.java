/*
 * Serializable wrapper holding one R3007Fields reference, which starts null and is only read and
 * replaced through its accessors.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3007Item.
 */
public class R3007Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3007Fields _r3007Fields;

    public R3007Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3007Fields getR3007Fields() {
        return this._r3007Fields;
    }

    public void setR3007Fields(final de.renrorel.bube.xml.object.xml0.R3007Fields r3007Fields) {
        this._r3007Fields = r3007Fields;
    }

}
