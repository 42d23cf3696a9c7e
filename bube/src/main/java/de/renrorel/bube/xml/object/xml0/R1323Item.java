package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

/**
 * Holder for a choice with one alternative, R1323Fields. _choiceValue always refers to the same
 * object as _r1323Fields.
 */
public class R1323Item implements Serializable {

      //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r1323Fields
     */
    private R1323Fields _r1323Fields;


      //----------------/
    //- Constructors -/
    //----------------/

    public R1323Item() {
        super();
    }


      //-----------/
    //- Methods -/
    //-----------/

    /**
     * Returns the value of field 'choiceValue'. The field
     * 'choiceValue' has the following description: Internal choice
     * value storage
     * 
     * @return the value of field 'ChoiceValue'.
     */
    public java.lang.Object getChoiceValue()
    {
        // Same object as getR1323Fields(), typed as Object. It is null until set.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'r1323Fields'.
     * 
     * @return the value of field 'R1323Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R1323Fields getR1323Fields()
    {
        return this._r1323Fields;
    }

    /**
     * Sets the value of field 'r1323Fields'.
     * 
     * @param r1323Fields the value of field 'r1323Fields'.
     */
    public void setR1323Fields(de.renrorel.bube.xml.object.xml0.R1323Fields r1323Fields)
    {
        this._r1323Fields = r1323Fields;
        // Both fields are updated together, so passing null clears both.
        this._choiceValue = r1323Fields;
    }

}
