/*
 * Serializable wrapper holding one R3009Fields reference, null until set and returned unchanged by
 * the getter.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3009Item.
 */
public class R3009Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3009Fields _r3009Fields;

    public R3009Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3009Fields getR3009Fields() {
        return this._r3009Fields;
    }

    public void setR3009Fields(final de.renrorel.bube.xml.object.xml0.R3009Fields r3009Fields) {
        this._r3009Fields = r3009Fields;
    }

}
