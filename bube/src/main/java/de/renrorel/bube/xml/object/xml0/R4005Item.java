/*
 * Holds one R4005Fields reference per item: the setter stores the object it is given and the
 * getter returns that same instance, which is null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4005Item.
 */
public class R4005Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4005Fields _r4005Fields;

    public R4005Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4005Fields getR4005Fields() {
        return this._r4005Fields;
    }

    public void setR4005Fields(final de.renrorel.bube.xml.object.xml0.R4005Fields r4005Fields) {
        this._r4005Fields = r4005Fields;
    }

}
