/*
 * Holds one R2012Fields reference, null at start and replaced whole by the setter.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2012Item.
 */
public class R2012Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2012Fields _r2012Fields;

    public R2012Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2012Fields getR2012Fields() {
        // Returns the stored object itself, so edits through it change this item's data.
        return this._r2012Fields;
    }

    public void setR2012Fields(final de.renrorel.bube.xml.object.xml0.R2012Fields r2012Fields) {
        this._r2012Fields = r2012Fields;
    }

}
