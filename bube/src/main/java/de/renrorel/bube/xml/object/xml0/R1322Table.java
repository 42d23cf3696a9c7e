/*
 * Subclasses R1322 so that Castor binds XML directly to this class. The static unmarshal asks the
 * Unmarshaller for an R1322Table and returns it typed as its R1322 parent. The marshal, validate
 * and isValid methods pass this object to Castor, so its runtime class drives the binding.
 */
package de.renrorel.bube.xml.object.xml0;

import java.io.IOException;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;

import org.exolab.castor.xml.MarshalException;
import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;
import org.exolab.castor.xml.ValidationException;
import org.exolab.castor.xml.Validator;
import org.xml.sax.ContentHandler;

public class R1322Table extends R1322
implements Serializable {


      //----------------/
    //- Constructors -/
    //----------------/

    public R1322Table() {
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
        catch (ValidationException vex) {
            // A ValidationException becomes false, while any other runtime exception still reaches
            // the caller.
            return false;
        }
        return true;
    }

    /**
     * Method marshal
     * @param out
     */
    public void marshal(Writer out)
        throws MarshalException, ValidationException
    {
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal
     * @param handler
     */
    public void marshal(ContentHandler handler)
        throws IOException, MarshalException, ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1322 unmarshal(Reader reader)
        throws MarshalException, ValidationException
    {
        // This static method hides any same-named one in the parent. Called through R1322Table, it
        // yields an R1322Table instance, and the cast to R1322 always succeeds because that is its
        // superclass.
        return (de.renrorel.bube.xml.object.xml0.R1322) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1322Table.class, reader);
    }

    /**
     * Method validate
     */
    public void validate()
        throws ValidationException
    {
        Validator validator = new Validator();
        validator.validate(this);
    }

}
