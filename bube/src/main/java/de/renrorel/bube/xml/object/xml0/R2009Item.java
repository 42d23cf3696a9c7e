/*
 * Single-reference wrapper for R2009Fields; the field is null until set, and the setter accepts
 * null.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2009Item.
 */
public class R2009Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R2009Fields _r2009Fields;

    public R2009Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R2009Fields getR2009Fields() {
        // Hands back the same R2009Fields instance that was stored, not a copy.
        return this._r2009Fields;
    }

    public void setR2009Fields(final de.renrorel.bube.xml.object.xml0.R2009Fields r2009Fields) {
        this._r2009Fields = r2009Fields;
    }

}
