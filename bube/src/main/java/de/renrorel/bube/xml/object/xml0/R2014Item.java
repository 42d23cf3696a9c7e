/*
 * Wraps a single R2014Fields reference in a serializable object; the reference stays null until
 * setR2014Fields supplies one, and the getter returns it unchanged.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2014Item.
 */
public class R2014Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2014Fields _r2014Fields;

    public R2014Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2014Fields getR2014Fields() {
        return this._r2014Fields;
    }

    public void setR2014Fields(final de.renrorel.bube.xml.object.xml0.R2014Fields r2014Fields) {
        this._r2014Fields = r2014Fields;
    }

}
