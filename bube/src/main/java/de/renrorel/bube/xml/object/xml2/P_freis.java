package de.renrorel.bube.xml.object.xml2;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * Class exported.P_freis.
 */
public class P_freis extends de.renrorel.bube.xml.object.xml2.P_freis_Type implements java.io.Serializable
{

    /**
     * A fixed value keeps serialized forms readable as long as the field layout stays compatible.
     */
    private static final long serialVersionUID = -4489749754164191058L;


      //----------------/
     //- Constructors -/
    //----------------/

    public P_freis() {
        // Declares no fields of its own; all state lives in P_freis_Type.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     *
     * @return boolean
     */
    public boolean isValid(
    )
    {
        try {
            // Only ValidationException is turned into false; other exceptions pass through.
            validate();
        }
        catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal.
     *
     * @param out
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(
            final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Declares ValidationException because the marshaller can refuse an object that does not
        // validate.
        Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal.
     *
     * @param handler
     * @throws java.io.IOException
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void marshal(
            final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal.
     *
     * @param reader
     * @throws org.exolab.castor.xml.MarshalException
     * @throws org.exolab.castor.xml.ValidationException
     * @return P_freis_Type
     */
    public static de.renrorel.bube.xml.object.xml2.P_freis_Type unmarshal(
            final java.io.Reader reader)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Builds a P_freis but is declared to return P_freis_Type, so callers must cast to reach
        // P_freis. Being static, it hides the parent's unmarshal rather than overriding it.
        return (de.renrorel.bube.xml.object.xml2.P_freis_Type) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml2.P_freis.class, reader);
    } //-- de.renrorel.bube.xml.object.xml2.P_freis_Type unmarshal(java.io.Reader) 

    /**
     * Method validate.
     *
     * @throws org.exolab.castor.xml.ValidationException
     */
    public void validate(
    )
    throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // Uses a new Validator on every call.
        validator.validate(this);
    } //-- void validate() 

}
