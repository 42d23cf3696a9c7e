package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3006Item.
 * 
 */
public class R3006Item implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r3006Fields
     */
    private de.renrorel.bube.xml.object.xml0.R3006Fields _r3006Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R3006Item() {
        // Both fields stay null until setR3006Fields is called. There is no setter for
        // choiceValue.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'choiceValue'. The field
     * 'choiceValue' has the following description: Internal
     * choice value storage
     * 
     * @return the value of field 'ChoiceValue'.
     */
    public java.lang.Object getChoiceValue(
    ) {
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'r3006Fields'.
     * 
     * @return the value of field 'R3006Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R3006Fields getR3006Fields(
    ) {
        return this._r3006Fields;
    }

    /**
     * Sets the value of field 'r3006Fields'.
     * 
     * @param r3006Fields
     * the value of field 'r3006Fields'.
     */
    public void setR3006Fields(
            final de.renrorel.bube.xml.object.xml0.R3006Fields r3006Fields) {
        this._r3006Fields = r3006Fields;
        // choiceValue mirrors the last value given here, null included, so getChoiceValue and
        // getR3006Fields always return the same object.
        this._choiceValue = r3006Fields;
    }


}
