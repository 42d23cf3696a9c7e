package de.renrorel.bube.xml.object.xml0;

import java.io.Serializable;

/**
 * Holder for a choice with one alternative, R2001Fields. _choiceValue always refers to the same
 * object as _r2001Fields.
 */
public class R2001Item implements Serializable {

      //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r2001Fields
     */
    private R2001Fields _r2001Fields;


      //----------------/
    //- Constructors -/
    //----------------/

    public R2001Item() {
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
        // Same object as getR2001Fields(), typed as Object. It is null until set.
        return this._choiceValue;
    }

    /**
     * Returns the value of field 'r2001Fields'.
     * 
     * @return the value of field 'R2001Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R2001Fields getR2001Fields()
    {
        return this._r2001Fields;
    }

    /**
     * Sets the value of field 'r2001Fields'.
     * 
     * @param r2001Fields the value of field 'r2001Fields'.
     */
    public void setR2001Fields(de.renrorel.bube.xml.object.xml0.R2001Fields r2001Fields)
    {
        this._r2001Fields = r2001Fields;
        // Both fields are updated together, so passing null clears both.
        this._choiceValue = r2001Fields;
    }

}
