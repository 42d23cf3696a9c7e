/*
 * Serializable holder for one R1105Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1105Item.
 */
public class R1105Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1105Fields _r1105Fields;

    public R1105Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1105Fields getR1105Fields() {
        return this._r1105Fields;
    }

    public void setR1105Fields(final de.renrorel.bube.xml.object.xml0.R1105Fields r1105Fields) {
        this._r1105Fields = r1105Fields;
    }

}
