/*
 * Binds a list of R1001Item entries to XML through Castor under the R1001Table type. The item
 * Vector and its add, get, set and remove methods come from R1001; validation, marshalling and
 * unmarshalling are redeclared here. isValid runs validate and turns a ValidationException into
 * false. marshal hands this object to the Castor Marshaller, and the static unmarshal builds an
 * R1001Table from a Reader.
 */
package de.renrorel.bube.xml.object.xml0;

/**
 * Class R1001Table.
 */
public class R1001Table extends de.renrorel.bube.xml.object.xml0.R1001 implements java.io.Serializable {


      //----------------/
     //- Constructors -/
    //----------------/

    public R1001Table() {
        // The R1001 constructor creates the empty item Vector, so items can be added right after
        // construction.
        super();
    } //-- de.renrorel.bube.xml.object.xml0.R1001Table()


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method isValid
     */
    public boolean isValid() {
        try {
            validate();
        } catch (org.exolab.castor.xml.ValidationException vex) {
            return false;
        }
        return true;
    } //-- boolean isValid() 

    /**
     * Method marshal
     * 
     * @param out
     */
    public void marshal(java.io.Writer out) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, out);
    } //-- void marshal(java.io.Writer) 

    /**
     * Method marshal
     * 
     * @param handler
     */
    public void marshal(org.xml.sax.ContentHandler handler) throws java.io.IOException, org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Marshaller.marshal(this, handler);
    } //-- void marshal(org.xml.sax.ContentHandler) 

    /**
     * Method unmarshal
     * 
     * @param reader
     */
    public static de.renrorel.bube.xml.object.xml0.R1001 unmarshal(java.io.Reader reader) throws org.exolab.castor.xml.MarshalException, org.exolab.castor.xml.ValidationException {
        // Being static, this hides R1001.unmarshal rather than overriding it. The R1001Table class
        // literal makes Castor build a table object, but the declared return type is R1001, so
        // callers that need the table type must cast.
        return (de.renrorel.bube.xml.object.xml0.R1001) org.exolab.castor.xml.Unmarshaller.unmarshal(de.renrorel.bube.xml.object.xml0.R1001Table.class, reader);
    } //-- de.renrorel.bube.xml.object.xml0.R1001 unmarshal(java.io.Reader) 

    /**
     * Method validate
     */
    public void validate() throws org.exolab.castor.xml.ValidationException {
        org.exolab.castor.xml.Validator validator = new org.exolab.castor.xml.Validator();
        validator.validate(this);
    } //-- void validate() 

}
