/*
 * Wraps a single R2011Fields object, stored and returned by reference.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2011Item.
 */
public class R2011Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2011Fields _r2011Fields;

    public R2011Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2011Fields getR2011Fields() {
        // Returns null until a value has been set.
        return this._r2011Fields;
    }

    public void setR2011Fields(final de.renrorel.bube.xml.object.xml0.R2011Fields r2011Fields) {
        this._r2011Fields = r2011Fields;
    }

}
