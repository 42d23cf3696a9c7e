package de.renrorel.bube.xml.object.xml1;

/**
 * Element form of E_ghs_Type. It adds no fields, so every value it carries lives in the parent
 * class. It adds only methods that validate, write and read the element.
 */
public class E_ghs
extends de.renrorel.bube.xml.object.xml1.E_ghs_Type 
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public E_ghs() {
        super();
    } //-- de.renrorel.bube.xml.object.xml1.E_ghs()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     * 
     * 
     * 
     * @return boolean
     */
    public boolean isValid()
    {
        try {
            // Only a ValidationException becomes false. Any other exception raised while
            // validating still reaches the caller.
            this.validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Besides MarshalException, this call declares ValidationException, so an object that
        // fails its checks can fail here too.
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * 
     * 
     * @param handler
     * @throws java.io.IOException
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * 
     * 
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return E_ghs_Type
     */
    public static de.renrorel.bube.xml.object.xml1.E_ghs_Type unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The target class is E_ghs.class, so the object built is an E_ghs although the declared
        // type is E_ghs_Type. This static method hides E_ghs_Type.unmarshal, so the class named at
        // the call site decides the type.
        return (de.renrorel.bube.xml.object.xml1.E_ghs_Type) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.E_ghs.class, reader);
    } //-- E_ghs_Type unmarshal(java.io.Reader) 

    /**
     * Method validate
     * 
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // A new Validator is made on every call, so nothing carries over between validations.
        validator.validate(this);
    } //-- void validate() 

}
