/*
 * Castor-bound XML form of the record whose fields and accessors live in S_arb_Type; this subclass
 * adds no state of its own. It repeats validate, marshal and unmarshal so they bind to this class:
 * unmarshal builds an S_arb from a character stream, marshal writes an instance to a Writer or a
 * SAX handler, and isValid turns validate into a yes/no check.
 */
package de.renrorel.bube.xml.object.xml1;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

public class S_arb
extends de.renrorel.bube.xml.object.xml1.S_arb_Type
implements java.io.Serializable
{

      //----------------/
     //- Constructors -/
    //----------------/

    public S_arb() {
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
            // Only ValidationException maps to false; any other exception thrown from validate
            // still propagates to the caller.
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
    public static de.renrorel.bube.xml.object.xml1.S_arb_Type unmarshal(java.io.Reader reader)
        throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Passing S_arb.class makes Castor create an S_arb, so the result can be cast down from
        // the declared S_arb_Type; being static, it hides the parent's method rather than
        // overriding it.
        return (de.renrorel.bube.xml.object.xml1.S_arb_Type) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml1.S_arb.class, reader);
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
