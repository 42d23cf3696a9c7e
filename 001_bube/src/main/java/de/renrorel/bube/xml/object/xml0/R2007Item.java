package de.renrorel.bube.xml.object.xml0;

/**
 * Class R2007Item.
 */
public class R2007Item implements java.io.Serializable {

    private java.lang.Object _choiceValue;

    private de.renrorel.bube.xml.object.xml0.R2007Fields _r2007Fields;

    public R2007Item() {
        super();
    }

    public java.lang.Object getChoiceValue() {
        return _choiceValue;
    }

    public de.renrorel.bube.xml.object.xml0.R2007Fields getR2007Fields() {
        return this._r2007Fields;
    }

    public void setR2007Fields(final de.renrorel.bube.xml.object.xml0.R2007Fields r2007Fields) {
        this._r2007Fields = r2007Fields;
        _choiceValue = r2007Fields;
    }

}
