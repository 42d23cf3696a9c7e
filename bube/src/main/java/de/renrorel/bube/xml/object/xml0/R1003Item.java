/*
 * Wraps a single R1003Fields reference, null until setR1003Fields is called, so getR1003Fields on
 * a fresh item returns null.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1003Item.
 */
public class R1003Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1003Fields _r1003Fields;

    public R1003Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1003Fields getR1003Fields() {
        return this._r1003Fields;
    }

    public void setR1003Fields(final de.renrorel.bube.xml.object.xml0.R1003Fields r1003Fields) {
        this._r1003Fields = r1003Fields;
    }

}
