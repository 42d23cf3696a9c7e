/*
 * Serializable holder for one R1106Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1106Item.
 */
public class R1106Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1106Fields _r1106Fields;

    public R1106Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1106Fields getR1106Fields() {
        return this._r1106Fields;
    }

    public void setR1106Fields(final de.renrorel.bube.xml.object.xml0.R1106Fields r1106Fields) {
        this._r1106Fields = r1106Fields;
    }

}
