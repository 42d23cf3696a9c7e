package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3004Item.
 * 
 */
public class R3004Item implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r3004Fields
     */
    private de.renrorel.bube.xml.object.xml0.R3004Fields _r3004Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R3004Item() {
        // Both fields stay null until setR3004Fields is called. There is no setter for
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
     * Returns the value of field 'r3004Fields'.
     * 
     * @return the value of field 'R3004Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R3004Fields getR3004Fields(
    ) {
        return this._r3004Fields;
    }

    /**
     * Sets the value of field 'r3004Fields'.
     * 
     * @param r3004Fields
     * the value of field 'r3004Fields'.
     */
    public void setR3004Fields(
            final de.renrorel.bube.xml.object.xml0.R3004Fields r3004Fields) {
        this._r3004Fields = r3004Fields;
        // choiceValue mirrors the last value given here, null included, so getChoiceValue and
        // getR3004Fields always return the same object.
        this._choiceValue = r3004Fields;
    }


}
