/*
 * Subclasses R1321 without adding state, reusing its item list. It overrides the Castor methods so
 * that marshalling, unmarshalling and validation work against R1321Table itself.
 */
package de.renrorel.bube.xml.object.xml0;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * java class for de.renrorel.bube.xml.object.xml0.R1321Table
 */
public class R1321Table extends de.renrorel.bube.xml.object.xml0.R1321 
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public R1321Table() 
     {
        // The R1321 constructor creates the empty item list that this subclass uses.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1321Table()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
            // validate resolves to the override below. Only a ValidationException maps to false;
            // other exceptions reach the caller.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1321 unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // The reader's content is mapped to R1321Table, yet the declared return type is R1321, so
        // callers needing the subclass must cast the result.
        return (de.renrorel.bube.xml.object.xml0.R1321) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1321Table.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1321 unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // A new Validator is made on each call, so nothing carries over between validations.
        validator.validate(this);
    } //-- void validate() 

}
