package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3002Item.
 */
public class R3002Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R3002Fields _r3002Fields;

    public R3002Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R3002Fields getR3002Fields() {
        return this._r3002Fields;
    }

    public void setR3002Fields(final de.renrorel.bube.xml.object.xml0.R3002Fields r3002Fields) {
        this._r3002Fields = r3002Fields;
        _choiceValue = r3002Fields;
    }

}
