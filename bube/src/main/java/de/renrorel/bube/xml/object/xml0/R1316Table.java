package de.renrorel.bube.xml.object.xml0;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.Validator;

/**
 * R1316Table enthält die rückwärtigen Verweise auf Texte in anderen Tabellen.<br/>         Die in R1316/R1316Fields enthaltene Daten ist als Container für verschiedene Verweistabellen.
 */
public class R1316Table extends de.renrorel.bube.xml.object.xml0.R1316 
implements java.io.Serializable
{


      //----------------/
     //- Constructors -/
    //----------------/

    public R1316Table() 
     {
        // Adds no state to R1316. The overrides below repeat the parent's behaviour, with this
        // class as the runtime type.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1316Table()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     */
    public boolean isValid()
    {
        try {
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
    public static de.renrorel.bube.xml.object.xml0.R1316 unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // This hides R1316.unmarshal rather than overriding it, so the class named at the call
        // site decides which mapping is used. The result is an R1316Table typed as R1316; cast it
        // to reach it as the subclass.
        return (de.renrorel.bube.xml.object.xml0.R1316) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1316Table.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1316 unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        Validator validator = new Validator();
        // The same check as in R1316, run with this instance's runtime class.
        validator.validate(this);
    } //-- void validate() 

}
