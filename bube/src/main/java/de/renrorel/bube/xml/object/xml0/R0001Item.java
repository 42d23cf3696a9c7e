/*
 * Wraps exactly one R0001Fields reference, null until setR0001Fields is called; R0001 collects
 * these wrappers in its list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0001Item.
 */
public class R0001Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R0001Fields _r0001Fields;

    public R0001Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R0001Fields getR0001Fields() {
        return this._r0001Fields;
    }

    public void setR0001Fields(final de.renrorel.bube.xml.object.xml0.R0001Fields r0001Fields) {
        this._r0001Fields = r0001Fields;
    }

}
