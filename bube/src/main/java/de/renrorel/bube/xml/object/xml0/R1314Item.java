/*
 * Wraps a single R1314Fields reference that is null until set; the getter returns that stored
 * object as is.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1314Item.
 */
public class R1314Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1314Fields _r1314Fields;

    public R1314Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1314Fields getR1314Fields() {
        return this._r1314Fields;
    }

    public void setR1314Fields(final de.renrorel.bube.xml.object.xml0.R1314Fields r1314Fields) {
        this._r1314Fields = r1314Fields;
    }

}
