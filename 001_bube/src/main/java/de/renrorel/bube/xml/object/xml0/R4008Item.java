package de.renrorel.bube.xml.object.xml0;

/**
 * Class R4008Item.
 */
public class R4008Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R4008Fields _r4008Fields;

    public R4008Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R4008Fields getR4008Fields() {
        return this._r4008Fields;
    }

    public void setR4008Fields(final de.renrorel.bube.xml.object.xml0.R4008Fields r4008Fields) {
        this._r4008Fields = r4008Fields;
        _choiceValue = r4008Fields;
    }

}
