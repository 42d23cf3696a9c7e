/*
 * Wraps a single R1312Fields reference that stays null until set; the getter returns that same
 * object rather than a copy.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1312Item.
 */
public class R1312Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1312Fields _r1312Fields;

    public R1312Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1312Fields getR1312Fields() {
        return this._r1312Fields;
    }

    public void setR1312Fields(final de.renrorel.bube.xml.object.xml0.R1312Fields r1312Fields) {
        this._r1312Fields = r1312Fields;
    }

}
