package de.renrorel.bube.xml.object.xml4;

import org.exolab.castor.xml.Marshaller;
import org.exolab.castor.xml.Unmarshaller;

/**
 * 
 * INSPIRE Querschnitt-Datenpaket, BETRIEBSDATEN, Schnittstelle 4
 * PReG
 * 
 */
public class PVabfTable extends de.renrorel.bube.xml.object.xml4.PVabf implements java.io.Serializable 
{
    private static final long serialVersionUID = 3319651148331892780L;

      //----------------/
     //- Constructors -/
    //----------------/

    public PVabfTable() {
        // Adds no state of its own. The item list and its accessors come from PVabf.
        super();
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid.
     * 
     * @return true if this object is valid according to the schema
     */
    @Override
    public boolean isValid() {
        try {
            // Only ValidationException turns into false. Other exceptions from validate()
            // propagate.
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    }

    /**
     * Method marshal.
     * 
     * @param out
     */
    @Override
    public void marshal(final java.io.Writer out)
    throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Marshaller receives this instance, whose runtime class is PVabfTable.
        Marshaller.marshal(this, out);
    }

    /**
     * Method marshal.
     * 
     * @param handler
     */
    @Override
    public void marshal(final org.xml.sax.ContentHandler handler)
    throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        Marshaller.marshal(this, handler);
    }

    /**
     * Method unmarshal.
     * 
     * @param reader
     * @return the unmarshaled de.renrorel.bube.xml.object.xml4.PVabf
     */
    public static de.renrorel.bube.xml.object.xml4.PVabf unmarshal(
            final java.io.Reader reader
    ) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException
    {
        // Unmarshals against PVabfTable.class, so the object returned is a PVabfTable although the
        // declared type is PVabf. Being static, this hides PVabf.unmarshal, and the class named in
        // the call decides which one runs.
        return (de.renrorel.bube.xml.object.xml4.PVabf) Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml4.PVabfTable.class, reader);
    }

    /**
     * Method validate.
     * 
     * @throws org.exolab.castor.xml.ValidationException if this
     * object is an invalid instance according to the schema
     */
    @Override
    public void validate()
    throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        // Validates this instance with a fresh Validator on each call.
        validator.validate(this);
    }

}
