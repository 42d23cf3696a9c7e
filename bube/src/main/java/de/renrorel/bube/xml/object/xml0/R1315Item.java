/*
 * Holds one R1315Fields reference, null until setR1315Fields stores it; the getter returns that
 * same object, not a copy.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1315Item.
 */
public class R1315Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1315Fields _r1315Fields;

    public R1315Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1315Fields getR1315Fields() {
        return this._r1315Fields;
    }

    public void setR1315Fields(final de.renrorel.bube.xml.object.xml0.R1315Fields r1315Fields) {
        this._r1315Fields = r1315Fields;
    }

}
