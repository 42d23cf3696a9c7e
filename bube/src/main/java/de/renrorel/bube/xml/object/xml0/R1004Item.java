/*
 * Holds one R1004Fields reference, null until setR1004Fields assigns it; R1004 lists these items.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1004Item.
 */
public class R1004Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1004Fields _r1004Fields;

    public R1004Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1004Fields getR1004Fields() {
        return this._r1004Fields;
    }

    public void setR1004Fields(final de.renrorel.bube.xml.object.xml0.R1004Fields r1004Fields) {
        this._r1004Fields = r1004Fields;
    }

}
