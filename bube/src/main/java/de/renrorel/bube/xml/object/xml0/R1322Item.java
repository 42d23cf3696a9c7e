package de.renrorel.bube.xml.object.xml0;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1322Item
 */
public class R1322Item  implements java.io.Serializable
{


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    /**
     * choiceValue
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _r1322Fields
     */
    private de.renrorel.bube.xml.object.xml0.R1322Fields _r1322Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1322Item() 
     {
        // Wrapper for a choice with one option. Both fields start null.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1322Item()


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
     * Returns the value of field 'r1322Fields'.
     * 
     * @return the value of field 'R1322Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R1322Fields getR1322Fields()
    {
        return this._r1322Fields;
    } //-- de.renrorel.bube.xml.object.xml0.R1322Fields getR1322Fields() 

    /**
     * Sets the value of field 'r1322Fields'.
     * 
     * @param r1322Fields
     * @param r1322Fields the value of field 'r1322Fields'.
     */
    public void setR1322Fields(de.renrorel.bube.xml.object.xml0.R1322Fields r1322Fields)
    {
        this._r1322Fields = r1322Fields;
        // choiceValue always points to the same object as r1322Fields, because only this setter
        // writes either one. Passing null clears both.
        this._choiceValue = r1322Fields;
    } //-- void setR1322Fields(de.renrorel.bube.xml.object.xml0.R1322Fields) 

}
