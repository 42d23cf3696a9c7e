package de.renrorel.bube.xml.object.xml0;

/**
 * Class R0051Item.
 */
public class R0051Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R0051Fields _r0051Fields;

    public R0051Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R0051Fields getR0051Fields() {
        return this._r0051Fields;
    }

    public void setR0051Fields(final de.renrorel.bube.xml.object.xml0.R0051Fields r0051Fields) {
        this._r0051Fields = r0051Fields;
        _choiceValue = r0051Fields;
    }

}
