package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3011Item.
 */
public class R3011Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R3011Fields _r3011Fields;

    public R3011Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R3011Fields getR3011Fields() {
        return this._r3011Fields;
    }

    public void setR3011Fields(final de.renrorel.bube.xml.object.xml0.R3011Fields r3011Fields) {
        this._r3011Fields = r3011Fields;
        _choiceValue = r3011Fields;
    }

}
