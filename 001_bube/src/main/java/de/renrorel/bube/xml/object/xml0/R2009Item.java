package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2009Item.
 */
public class R2009Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R2009Fields _r2009Fields;

    public R2009Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R2009Fields getR2009Fields() {
        return this._r2009Fields;
    }

    public void setR2009Fields(final de.renrorel.bube.xml.object.xml0.R2009Fields r2009Fields) {
        this._r2009Fields = r2009Fields;
        _choiceValue = r2009Fields;
    }

}
