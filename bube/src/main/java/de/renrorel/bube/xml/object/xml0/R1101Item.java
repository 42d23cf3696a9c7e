/*
 * Serializable holder for one R1101Fields reference; the setter stores the object exactly as
 * given, and the getter returns it, or null until set.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1101Item.
 */
public class R1101Item implements java.io.Serializable {

    private de.renrorel.bube.xml.object.xml0.R1101Fields _r1101Fields;

    public R1101Item() {
        super();
    }

    public de.renrorel.bube.xml.object.xml0.R1101Fields getR1101Fields() {
        return this._r1101Fields;
    }

    public void setR1101Fields(final de.renrorel.bube.xml.object.xml0.R1101Fields r1101Fields) {
        this._r1101Fields = r1101Fields;
    }

}
