package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

/**
 * Holder for a choice with one alternative, R2002Fields. _choiceValue always refers to the same
 * object as _r2002Fields.
 */
public class R2002Item implements Serializable {

      //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r2002Fields
     */
    private R2002Fields _r2002Fields;


      //----------------/
    //- Constructors -/
    //----------------/

    public R2002Item() {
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
        // Same object as getR2002Fields(), typed as Object. It is null until set.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'r2002Fields'.
     * 
     * @return the value of field 'R2002Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R2002Fields getR2002Fields()
    {
        return this._r2002Fields;
    }

    /**
     * Sets the value of field 'r2002Fields'.
     * 
     * @param r2002Fields the value of field 'r2002Fields'.
     */
    public void setR2002Fields(de.renrorel.bube.xml.object.xml0.R2002Fields r2002Fields)
    {
        this._r2002Fields = r2002Fields;
        // Both fields are updated together, so passing null clears both.
        this._choiceValue = r2002Fields;
    }

}
