/*
 * Holds one R1009Fields reference, null until setR1009Fields is called. The setter stores the
 * given object itself, not a copy, and accepts null.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1009Item.
 */
public class R1009Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1009Fields _r1009Fields;

    public R1009Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1009Fields getR1009Fields() {
        return this._r1009Fields;
    }

    public void setR1009Fields(final de.renrorel.bube.xml.object.xml0.R1009Fields r1009Fields) {
        this._r1009Fields = r1009Fields;
    }

}
