/*
 * Holds one R0051Fields reference, null until setR0051Fields runs; R0051 keeps a list of these.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0051Item.
 */
public class R0051Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R0051Fields _r0051Fields;

    public R0051Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R0051Fields getR0051Fields() {
        return this._r0051Fields;
    }

    public void setR0051Fields(final de.renrorel.bube.xml.object.xml0.R0051Fields r0051Fields) {
        this._r0051Fields = r0051Fields;
    }

}
