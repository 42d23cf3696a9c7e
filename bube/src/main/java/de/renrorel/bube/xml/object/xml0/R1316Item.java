package de.renrorel.bube.xml.object.xml0;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1316Item
 */
public class R1316Item  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * choiceValue
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r1316Fields
     */
    private de.renrorel.bube.xml.object.xml0.R1316Fields _r1316Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1316Item() 
     {
        // Wrapper for a choice with one option. Both fields start null.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1316Item()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getChoiceValue
     */
    public java.lang.Object getChoiceValue()
    {
        return this._choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    /**
     * Returns the value of field 'r1316Fields'.
     * 
     * @return the value of field 'R1316Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R1316Fields getR1316Fields()
    {
        return this._r1316Fields;
    } //-- de.renrorel.bube.xml.object.xml0.R1316Fields getR1316Fields() 

    /**
     * Sets the value of field 'r1316Fields'.
     * 
     * @param r1316Fields
     * @param r1316Fields the value of field 'r1316Fields'.
     */
    public void setR1316Fields(de.renrorel.bube.xml.object.xml0.R1316Fields r1316Fields)
    {
        this._r1316Fields = r1316Fields;
        // choiceValue is always the same object as r1316Fields, because only this setter writes
        // either one. Passing null clears both.
        this._choiceValue = r1316Fields;
    } //-- void setR1316Fields(de.renrorel.bube.xml.object.xml0.R1316Fields) 

}
