/*
 * Serializable holder for one R1102Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1102Item.
 */
public class R1102Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1102Fields _r1102Fields;

    public R1102Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1102Fields getR1102Fields() {
        return this._r1102Fields;
    }

    public void setR1102Fields(final de.renrorel.bube.xml.object.xml0.R1102Fields r1102Fields) {
        this._r1102Fields = r1102Fields;
    }

}
