/*
 * Wraps a single R2005Fields reference that stays null until set; the getter returns that same
 * instance.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2005Item.
 */
public class R2005Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2005Fields _r2005Fields;

    public R2005Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2005Fields getR2005Fields() {
        return this._r2005Fields;
    }

    public void setR2005Fields(final de.renrorel.bube.xml.object.xml0.R2005Fields r2005Fields) {
        this._r2005Fields = r2005Fields;
    }

}
