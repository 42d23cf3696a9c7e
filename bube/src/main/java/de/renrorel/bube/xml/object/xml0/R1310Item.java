/*
 * Serializable holder for one R1310Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1310Item.
 */
public class R1310Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1310Fields _r1310Fields;

    public R1310Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1310Fields getR1310Fields() {
        return this._r1310Fields;
    }

    public void setR1310Fields(final de.renrorel.bube.xml.object.xml0.R1310Fields r1310Fields) {
        this._r1310Fields = r1310Fields;
    }

}
