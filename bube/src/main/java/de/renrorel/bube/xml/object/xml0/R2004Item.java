/*
 * Holds one R2004Fields reference, null until setR2004Fields is called; the getter returns that
 * same object rather than a copy.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2004Item.
 */
public class R2004Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2004Fields _r2004Fields;

    public R2004Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2004Fields getR2004Fields() {
        return this._r2004Fields;
    }

    public void setR2004Fields(final de.renrorel.bube.xml.object.xml0.R2004Fields r2004Fields) {
        this._r2004Fields = r2004Fields;
    }

}
