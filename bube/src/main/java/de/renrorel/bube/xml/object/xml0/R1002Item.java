package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1002Item.
 */
public class R1002Item implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.Object _choiceValue;

    /**
     * _r1002Fields and _choiceValue always hold the same reference, since setR1002Fields is the
     * only writer of either.
     */
    private de.renrorel.bube.xml.object.xml0.R1002Fields _r1002Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1002Item() {
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1002Item()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getChoiceValue.Returns the value of the choice group
     * in this class, which consists of: r1002Fields
     * 
     * @return the value of the choice group in this class.
     */
    public java.lang.Object getChoiceValue() {
        // Returns the same object as getR1002Fields, typed as Object. It is null until
        // setR1002Fields is called with a value.
        return _choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    /**
     * Returns the value of field 'r1002Fields'.
     * 
     * @return the value of field 'R1002Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R1002Fields getR1002Fields() {
        return this._r1002Fields;
    } //-- de.renrorel.bube.xml.object.xml0.R1002Fields getR1002Fields() 

    /**
     * Sets the value of field 'r1002Fields'.
     * 
     * @param r1002Fields the value of field 'r1002Fields'.
     */
    public void setR1002Fields(de.renrorel.bube.xml.object.xml0.R1002Fields r1002Fields) {
        this._r1002Fields = r1002Fields;
        // Both fields are written together so the choice value never drifts from the field.
        // Passing null clears both.
        _choiceValue = r1002Fields;
    } //-- void setR1002Fields(de.renrorel.bube.xml.object.xml0.R1002Fields) 

}
