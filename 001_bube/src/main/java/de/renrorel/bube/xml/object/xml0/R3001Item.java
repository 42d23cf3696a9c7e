package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3001Item.
 */
public class R3001Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R3001Fields _r3001Fields;

    public R3001Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R3001Fields getR3001Fields() {
        return this._r3001Fields;
    }

    public void setR3001Fields(final de.renrorel.bube.xml.object.xml0.R3001Fields r3001Fields) {
        this._r3001Fields = r3001Fields;
        _choiceValue = r3001Fields;
    }

}
