package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1314Item.
 */
public class R1314Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R1314Fields _r1314Fields;

    public R1314Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R1314Fields getR1314Fields() {
        return this._r1314Fields;
    }

    public void setR1314Fields(final de.renrorel.bube.xml.object.xml0.R1314Fields r1314Fields) {
        this._r1314Fields = r1314Fields;
        _choiceValue = r1314Fields;
    }

}
