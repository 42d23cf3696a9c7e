/*
 * Wraps a single R2003Fields reference that is null until set; the getter returns that same
 * instance, so changes through it are shared.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2003Item.
 */
public class R2003Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2003Fields _r2003Fields;

    public R2003Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2003Fields getR2003Fields() {
        return this._r2003Fields;
    }

    public void setR2003Fields(final de.renrorel.bube.xml.object.xml0.R2003Fields r2003Fields) {
        this._r2003Fields = r2003Fields;
    }

}
