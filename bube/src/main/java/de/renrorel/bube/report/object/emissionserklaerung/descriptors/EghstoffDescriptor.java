/*
 * Tells Castor how to map an Eghstoff object to an XML element named eghstoff, which holds a
 * sequence of one or more eghs child elements. The constructor registers a single multivalued
 * field. Its anonymous handler returns the parent's children for writing, adds each child read
 * from XML, removes all of them on reset, and supplies new Eghs instances for the unmarshaller to
 * fill. The getters return the fixed element name, the Eghstoff class and the namespace fields,
 * and hand back the descriptor itself as the validator.
 */
package de.renrorel.bube.report.object.emissionserklaerung.descriptors;

import de.renrorel.bube.report.object.emissionserklaerung.Eghs;
import de.renrorel.bube.report.object.emissionserklaerung.Eghstoff;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class EghstoffDescriptor extends XMLClassDescriptorImpl
{
    /**
     * Element name returned by getXMLName; a marshalled Eghstoff is written under this tag.
     */
    private String _xmlName = "eghstoff";

    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;
    private String _nsPrefix;
    private String _nsURI;

    /**
     * default constructor, used for Class descriptor of object model
     */
    public EghstoffDescriptor() {
        this._elementDefinition = true;
        //-- set compositor
        setCompositorAsSequence();
        XMLFieldDescriptorImpl  desc            = null;
        FieldHandler            handler         = null;
        FieldValidator          fieldValidator  = null;

        //-- initialize element descriptors

        //-- _eghsList
        desc = new XMLFieldDescriptorImpl(  Eghs.class,
                                           "_eghsList",
                                           "eghs",
                                           NodeType.Element);
        // This handler is the only path by which Castor reads or changes the _eghsList field of an
        // Eghstoff.
        handler = (new XMLFieldHandler() {
            public Object getValue( Object object )
                throws IllegalStateException
            {
                Eghstoff target = (Eghstoff) object;
                // Whatever getEghs returns is what the marshaller emits as the repeated eghs
                // elements.
                return target.getEghs();
            }
            public void setValue( Object object, Object value)
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Eghstoff target = (Eghstoff) object;
                    // Adds one child per call, because the unmarshaller calls it for each eghs
                    // element in turn. A wrong value type or any other failure is rethrown as an
                    // IllegalStateException holding only the exception's text.
                    target.addEghs( (Eghs) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public void resetValue( Object object )
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    Eghstoff target = (Eghstoff) object;
                    // Removes every child, which resets the parent before it is filled again
                    // through setValue.
                    target.removeAllEghs();
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Returns an empty Eghs for the unmarshaller to populate; the parent argument
                // plays no part.
                return new Eghs();
            }
        } );
        desc.setSchemaType("de.renrorel.bube.report.object.emissionserklaerung.Eghs");
        desc.setHandler(handler);
        // Required, plus minOccurs 1 further down: validation rejects an Eghstoff with zero eghs
        // children.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // The field is added both as a member and as the one element of the sequence.
        addSequenceElement(desc);
        fieldValidator = new FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    } //-- EghstoffDescriptor()


    //-----------/
    //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode()

    /**
     * Method getIdentity
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned here, so the result is null.
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity()

    /**
     * Method getJavaClass
     */
    public java.lang.Class getJavaClass()
    {
        return de.renrorel.bube.report.object.emissionserklaerung.Eghstoff.class;
    } //-- java.lang.Class getJavaClass()

    /**
     * Method getNameSpacePrefix
     */
    public java.lang.String getNameSpacePrefix()
    {
        // Null, since no code in this class sets _nsPrefix.
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix()

    /**
     * Method getNameSpaceURI
     */
    public java.lang.String getNameSpaceURI()
    {
        // Null, since no code in this class sets _nsURI.
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI()

    /**
     * Method getValidator
     */
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Returns this descriptor as the TypeValidator, so the minOccurs check configured in the
        // constructor is what validation applies.
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator()

    /**
     * Method getXMLName
     */
    public java.lang.String getXMLName()
    {
        return _xmlName;
    } //-- java.lang.String getXMLName()

    /**
     * Method isElementDefinition
     */
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    } //-- boolean isElementDefinition()

}
