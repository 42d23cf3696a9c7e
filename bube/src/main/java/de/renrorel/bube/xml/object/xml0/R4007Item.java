/*
 * Wraps one R4007Fields reference per item. The setter overwrites it and the getter returns the
 * same instance, which is null initially.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4007Item.
 */
public class R4007Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R4007Fields _r4007Fields;

    public R4007Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R4007Fields getR4007Fields() {
        return this._r4007Fields;
    }

    public void setR4007Fields(final de.renrorel.bube.xml.object.xml0.R4007Fields r4007Fields) {
        this._r4007Fields = r4007Fields;
    }

}
