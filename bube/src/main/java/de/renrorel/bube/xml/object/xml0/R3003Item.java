/*
 * Serializable wrapper around one R3003Fields reference; it is null until setR3003Fields assigns
 * it, and the getter returns that same object.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3003Item.
 */
public class R3003Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3003Fields _r3003Fields;

    public R3003Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3003Fields getR3003Fields() {
        return this._r3003Fields;
    }

    public void setR3003Fields(final de.renrorel.bube.xml.object.xml0.R3003Fields r3003Fields) {
        this._r3003Fields = r3003Fields;
    }

}
