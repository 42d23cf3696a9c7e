/*
 * Castor-bound XML form of the record whose fields and accessors live in S_que_Type; this subclass
 * adds no state, and its instances are the elements held by S_que_Relation. It repeats validate,
 * marshal and unmarshal so they bind to this class, and isValid reports a failed validate as false
 * instead of throwing.
 */
package de.renrorel.bube.xml.object.xml1;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class S_que
extends de.renrorel.bube.xml.object.xml1.S_que_Type
implements java.io.Serializable
{

      //----------------/
     //- Constructors -/
    //----------------/

    public S_que() {
        super();
    }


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
            // Only ValidationException is caught here; any other exception from validate reaches
            // the caller unchanged.
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler)
        throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml1.S_que_Type unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Passing S_que.class makes Castor create an S_que, so callers may cast the result down
        // from the declared S_que_Type; being static, it hides the parent's method rather than
        // overriding it.
        return (de.renrorel.bube.xml.object.xml1.S_que_Type) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_que.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws org.exolab.castor.xml.ValidationException
    {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    }

}
