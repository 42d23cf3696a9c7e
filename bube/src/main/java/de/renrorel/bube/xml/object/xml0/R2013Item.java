/*
 * Holder for a single R2013Fields reference, kept without copying and null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2013Item.
 */
public class R2013Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2013Fields _r2013Fields;

    public R2013Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2013Fields getR2013Fields() {
        // Returns exactly the instance passed to setR2013Fields, or null.
        return this._r2013Fields;
    }

    public void setR2013Fields(final de.renrorel.bube.xml.object.xml0.R2013Fields r2013Fields) {
        this._r2013Fields = r2013Fields;
    }

}
