/*
 * Wraps one R1005Fields reference, null until setR1005Fields is called; R1005 keeps a list of
 * these.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1005Item.
 */
public class R1005Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1005Fields _r1005Fields;

    public R1005Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1005Fields getR1005Fields() {
        return this._r1005Fields;
    }

    public void setR1005Fields(final de.renrorel.bube.xml.object.xml0.R1005Fields r1005Fields) {
        this._r1005Fields = r1005Fields;
    }

}
