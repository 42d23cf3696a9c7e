/*
 * Holds one R1313Fields reference, null until setR1313Fields assigns it; the getter returns that
 * same instance, so edits made through it are shared.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1313Item.
 */
public class R1313Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1313Fields _r1313Fields;

    public R1313Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1313Fields getR1313Fields() {
        return this._r1313Fields;
    }

    public void setR1313Fields(final de.renrorel.bube.xml.object.xml0.R1313Fields r1313Fields) {
        this._r1313Fields = r1313Fields;
    }

}
