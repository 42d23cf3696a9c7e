package de.renrorel.bube.xml.object.xml0;

/**
 * Class R3005Item.
 * 
 */
public class R3005Item implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r3005Fields
     */
    private de.renrorel.bube.xml.object.xml0.R3005Fields _r3005Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R3005Item() {
        // Both fields stay null until setR3005Fields is called. There is no setter for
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
     * Returns the value of field 'r3005Fields'.
     * 
     * @return the value of field 'R3005Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R3005Fields getR3005Fields(
    ) {
        return this._r3005Fields;
    }

    /**
     * Sets the value of field 'r3005Fields'.
     * 
     * @param r3005Fields
     * the value of field 'r3005Fields'.
     */
    public void setR3005Fields(
            final de.renrorel.bube.xml.object.xml0.R3005Fields r3005Fields) {
        this._r3005Fields = r3005Fields;
        // choiceValue mirrors the last value given here, null included, so getChoiceValue and
        // getR3005Fields always return the same object.
        this._choiceValue = r3005Fields;
    }


}
