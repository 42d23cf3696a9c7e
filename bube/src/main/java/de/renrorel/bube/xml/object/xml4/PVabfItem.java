package de.renrorel.bube.xml.object.xml4;

/**
 * Class PVabfItem.
 */
public class PVabfItem implements java.io.Serializable 
{
  
    //--------------------------/
    //- Class/Member Variables -/
    //--------------------------/

    private static final long serialVersionUID = 8492213095835759528L;

    /**
     * Internal choice value storage
     */
    private java.lang.Object _choiceValue;

    /**
     * Field _PVabfFields
     */
    private PVabfFields _PVabfFields;


      //----------------/
     //- Constructors -/
    //----------------/

    public PVabfItem() {
        // An item carries one choice, a PVabfFields. Until setPVabfFields is called, both that
        // field and the choice value are null.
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
     * Returns the value of field 'PVabfFields'.
     * 
     * @return the value of field 'PVabfFields'.
     */
    public PVabfFields getPVabfFields()
    {
        return this._PVabfFields;
    } //-- PVabfFields getPVabfFields() 

    /**
     * Sets the value of field 'PVabfFields'.
     * 
     * @param PVabfFields the value of field 'PVabfFields'.
     */
    public void setPVabfFields(final PVabfFields PVabfFields)
    {
        this._PVabfFields = PVabfFields;
        // The choice value mirrors the same reference, so getChoiceValue() returns the object just
        // set. Passing null clears both.
        this._choiceValue = PVabfFields;
    } //-- void setPVabfFields(PVabfFields) 

}
