package de.renrorel.bube.xml.object.xml0;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1321Item
 */
public class R1321Item  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * choiceValue
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r1321Fields
     */
    private de.renrorel.bube.xml.object.xml0.R1321Fields _r1321Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1321Item() 
     {
        // Wrapper for a choice with one option. Both fields start null.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1321Item()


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
     * Returns the value of field 'r1321Fields'.
     * 
     * @return the value of field 'R1321Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R1321Fields getR1321Fields()
    {
        return this._r1321Fields;
    } //-- de.renrorel.bube.xml.object.xml0.R1321Fields getR1321Fields() 

    /**
     * Sets the value of field 'r1321Fields'.
     * 
     * @param r1321Fields
     * @param r1321Fields the value of field 'r1321Fields'.
     */
    public void setR1321Fields(de.renrorel.bube.xml.object.xml0.R1321Fields r1321Fields)
    {
        this._r1321Fields = r1321Fields;
        // choiceValue always refers to the same object as r1321Fields, because only this setter
        // writes either one. Passing null clears both.
        this._choiceValue = r1321Fields;
    } //-- void setR1321Fields(de.renrorel.bube.xml.object.xml0.R1321Fields) 

}
