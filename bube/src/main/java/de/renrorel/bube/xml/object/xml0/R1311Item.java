/*
 * Holds one R1311Fields reference, null until setR1311Fields stores it; the getter hands back that
 * same object, so changes made through it show here.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1311Item.
 */
public class R1311Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1311Fields _r1311Fields;

    public R1311Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1311Fields getR1311Fields() {
        return this._r1311Fields;
    }

    public void setR1311Fields(final de.renrorel.bube.xml.object.xml0.R1311Fields r1311Fields) {
        this._r1311Fields = r1311Fields;
    }

}
