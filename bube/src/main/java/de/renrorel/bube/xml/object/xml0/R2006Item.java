/*
 * Serializable holder for a single R2006Fields reference, which is stored exactly as given, with
 * no copy and no null check.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2006Item.
 */
public class R2006Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2006Fields _r2006Fields;

    public R2006Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2006Fields getR2006Fields() {
        // Returns null until setR2006Fields has been called.
        return this._r2006Fields;
    }

    public void setR2006Fields(final de.renrorel.bube.xml.object.xml0.R2006Fields r2006Fields) {
        this._r2006Fields = r2006Fields;
    }

}
