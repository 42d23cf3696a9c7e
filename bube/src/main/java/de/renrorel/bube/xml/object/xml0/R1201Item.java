/*
 * Serializable holder for one R1201Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1201Item.
 */
public class R1201Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1201Fields _r1201Fields;

    public R1201Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1201Fields getR1201Fields() {
        return this._r1201Fields;
    }

    public void setR1201Fields(final de.renrorel.bube.xml.object.xml0.R1201Fields r1201Fields) {
        this._r1201Fields = r1201Fields;
    }

}
