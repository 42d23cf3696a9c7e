package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1001Item.
 */
public class R1001Item implements java.io.Serializable {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private java.lang.Object _choiceValue;

    /**
     * _r1001Fields and _choiceValue always hold the same reference, since setR1001Fields is the
     * only writer of either.
     */
    private de.renrorel.bube.xml.object.xml0.R1001Fields _r1001Fields;


      //----------------/
     //- Constructors -/
    //----------------/

    public R1001Item() {
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1001Item()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getChoiceValue.Returns the value of the choice group
     * in this class, which consists of: r1001Fields
     * 
     * @return the value of the choice group in this class.
     */
    public java.lang.Object getChoiceValue() {
        // Returns the same object as getR1001Fields, typed as Object. It is null until
        // setR1001Fields is called with a value.
        return _choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    /**
     * Returns the value of field 'r1001Fields'.
     * 
     * @return the value of field 'R1001Fields'.
     */
    public de.renrorel.bube.xml.object.xml0.R1001Fields getR1001Fields() {
        return this._r1001Fields;
    } //-- de.renrorel.bube.xml.object.xml0.R1001Fields getR1001Fields() 

    /**
     * Sets the value of field 'r1001Fields'.
     * 
     * @param r1001Fields the value of field 'r1001Fields'.
     */
    public void setR1001Fields(de.renrorel.bube.xml.object.xml0.R1001Fields r1001Fields) {
        this._r1001Fields = r1001Fields;
        // Both fields are written together so the choice value never drifts from the field.
        // Passing null clears both.
        _choiceValue = r1001Fields;
    } //-- void setR1001Fields(de.renrorel.bube.xml.object.xml0.R1001Fields) 

}
