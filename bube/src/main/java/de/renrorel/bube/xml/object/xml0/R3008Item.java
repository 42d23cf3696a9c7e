/*
 * Serializable wrapper around one R3008Fields reference; it is null until setR3008Fields assigns
 * it, and the getter returns that same object.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3008Item.
 */
public class R3008Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3008Fields _r3008Fields;

    public R3008Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3008Fields getR3008Fields() {
        return this._r3008Fields;
    }

    public void setR3008Fields(final de.renrorel.bube.xml.object.xml0.R3008Fields r3008Fields) {
        this._r3008Fields = r3008Fields;
    }

}
