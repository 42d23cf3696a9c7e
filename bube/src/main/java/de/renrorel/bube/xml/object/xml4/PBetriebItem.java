package de.renrorel.bube.xml.object.xml4;

/**
 * Class PBetriebItem.
 */
public class PBetriebItem implements java.io.Serializable 
{
  
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = -7509310037669166454L;

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _PBetriebFields
     */
    private PBetriebFields _PBetriebFields;


      //----------------/
     //- Constructors -/
    //----------------/

    public PBetriebItem() {
        // An item carries one choice, a PBetriebFields. Until setPBetriebFields is called, both
        // that field and the choice value are null.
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
        return this._choiceValue;
    } //-- java.lang.Object getChoiceValue() 

    /**
     * Returns the value of field 'PBetriebFields'.
     * 
     * @return the value of field 'PBetriebFields'.
     */
    public PBetriebFields getPBetriebFields()
    {
        return this._PBetriebFields;
    } //-- PBetriebFields getPBetriebFields() 

    /**
     * Sets the value of field 'PBetriebFields'.
     * 
     * @param PBetriebFields the value of field 'PBetriebFields'.
     */
    public void setPBetriebFields(final PBetriebFields PBetriebFields)
    {
        this._PBetriebFields = PBetriebFields;
        // The choice value mirrors the same reference, so getChoiceValue() returns the object just
        // set. Passing null clears both.
        this._choiceValue = PBetriebFields;
    } //-- void setPBetriebFields(PBetriebFields) 

}
