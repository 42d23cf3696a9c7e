/*
 * Serializable wrapper around one R2007Fields object; the reference is kept as passed, with no
 * copy.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2007Item.
 */
public class R2007Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2007Fields _r2007Fields;

    public R2007Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2007Fields getR2007Fields() {
        // Null until setR2007Fields stores a value; a null argument there also makes this return
        // null again.
        return this._r2007Fields;
    }

    public void setR2007Fields(final de.renrorel.bube.xml.object.xml0.R2007Fields r2007Fields) {
        this._r2007Fields = r2007Fields;
    }

}
