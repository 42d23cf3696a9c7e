/*
 * Holds exactly one R2008Fields reference, which starts null and is replaced wholesale by the
 * setter.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2008Item.
 */
public class R2008Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2008Fields _r2008Fields;

    public R2008Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2008Fields getR2008Fields() {
        // Returns the stored object itself, so changes through it affect this item's data.
        return this._r2008Fields;
    }

    public void setR2008Fields(final de.renrorel.bube.xml.object.xml0.R2008Fields r2008Fields) {
        this._r2008Fields = r2008Fields;
    }

}
