/*
 * Holds a single R0002Fields reference, null on a new instance until setR0002Fields assigns it;
 * R0002 gathers these in its list.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0002Item.
 */
public class R0002Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R0002Fields _r0002Fields;

    public R0002Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R0002Fields getR0002Fields() {
        return this._r0002Fields;
    }

    public void setR0002Fields(final de.renrorel.bube.xml.object.xml0.R0002Fields r0002Fields) {
        this._r0002Fields = r0002Fields;
    }

}
