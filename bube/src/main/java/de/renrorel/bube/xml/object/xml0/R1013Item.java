/*
 * Holds a single R1013Fields reference, which is null until setR1013Fields is called. The setter
 * keeps the given object itself and accepts null.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1013Item.
 */
public class R1013Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1013Fields _r1013Fields;

    public R1013Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1013Fields getR1013Fields() {
        return this._r1013Fields;
    }

    public void setR1013Fields(final de.renrorel.bube.xml.object.xml0.R1013Fields r1013Fields) {
        this._r1013Fields = r1013Fields;
    }

}
