/*
 * Serializable holder for one R1104Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1104Item.
 */
public class R1104Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1104Fields _r1104Fields;

    public R1104Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1104Fields getR1104Fields() {
        return this._r1104Fields;
    }

    public void setR1104Fields(final de.renrorel.bube.xml.object.xml0.R1104Fields r1104Fields) {
        this._r1104Fields = r1104Fields;
    }

}
