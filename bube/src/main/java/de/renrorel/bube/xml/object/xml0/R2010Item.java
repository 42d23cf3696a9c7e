/*
 * Keeps one R2010Fields reference exactly as set, starting out null.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2010Item.
 */
public class R2010Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2010Fields _r2010Fields;

    public R2010Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2010Fields getR2010Fields() {
        // Null before any call to setR2010Fields, or after it is passed null.
        return this._r2010Fields;
    }

    public void setR2010Fields(final de.renrorel.bube.xml.object.xml0.R2010Fields r2010Fields) {
        this._r2010Fields = r2010Fields;
    }

}
