package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3013Item.
 */
public class R3013Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R3013Fields _r3013Fields;

    public R3013Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R3013Fields getR3013Fields() {
        return this._r3013Fields;
    }

    public void setR3013Fields(final de.renrorel.bube.xml.object.xml0.R3013Fields r3013Fields) {
        this._r3013Fields = r3013Fields;
        _choiceValue = r3013Fields;
    }

}
