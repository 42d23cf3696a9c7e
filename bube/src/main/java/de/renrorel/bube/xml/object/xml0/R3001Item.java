/*
 * Serializable wrapper around a single R3001Fields record; the reference stays null until
 * setR3001Fields supplies one, and the getter returns it unchanged.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3001Item.
 */
public class R3001Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R3001Fields _r3001Fields;

    public R3001Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R3001Fields getR3001Fields() {
        return this._r3001Fields;
    }

    public void setR3001Fields(final de.renrorel.bube.xml.object.xml0.R3001Fields r3001Fields) {
        this._r3001Fields = r3001Fields;
    }

}
