/*
 * Serializable holder for one R1103Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1103Item.
 */
public class R1103Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1103Fields _r1103Fields;

    public R1103Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1103Fields getR1103Fields() {
        return this._r1103Fields;
    }

    public void setR1103Fields(final de.renrorel.bube.xml.object.xml0.R1103Fields r1103Fields) {
        this._r1103Fields = r1103Fields;
    }

}
