/*
 * Describes the IBenItem class to Castor as a choice group whose only alternative is an
 * "IBenFields" child element. The constructor registers one single-valued field whose handler gets
 * and sets IBenFields on the item and creates an empty IBenFields when unmarshalling.
 * IBenDescriptor attaches this descriptor to its nameless container field, so the IBenFields
 * element appears directly inside the enclosing IBen element. The remaining getters return the
 * fixed class, name and flags.
 */
package de.renrorel.bube.xml.object.xml6.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

public class IBenItemDescriptor extends XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * Never assigned, so getIdentity returns null.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public IBenItemDescriptor() {
        super();
        // The same XML name as IBenDescriptor uses; the item is reached through that container
        // field, not as an element of its own.
        _xmlName = "IBen";
        // False: an item is never a standalone element.
        _elementDefinition = false;

        //-- set grouping compositor
        setCompositorAsChoice();
        // Working variables for the one field registered below.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _IBenFields
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml6.IBenFields.class, "_IBenFields", "IBenFields", org.exolab.castor.xml.NodeType.Element);
        // The handler casts to IBenItem, so handing it any other object throws ClassCastException
        // from getValue.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                de.renrorel.bube.xml.object.xml6.IBenItem target = (de.renrorel.bube.xml.object.xml6.IBenItem) object;
                return target.getIBenFields();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    de.renrorel.bube.xml.object.xml6.IBenItem target = (de.renrorel.bube.xml.object.xml6.IBenItem) object;
                    // A value that is not an IBenFields fails this cast and comes back as
                    // IllegalStateException carrying only the message text.
                    target.setIBenFields( (de.renrorel.bube.xml.object.xml6.IBenFields) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Gives the unmarshaller an empty IBenFields to fill before setValue stores it.
                return new de.renrorel.bube.xml.object.xml6.IBenFields();
            }
        } );
        desc.setSchemaType("de.renrorel.bube.xml.object.xml6.IBenFields");
        desc.setHandler(handler);
        // At most one IBenFields per item.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Added as a group element; under the choice compositor, only one of the group's elements
        // may be present.
        addSequenceElement(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // No occurrence bounds are set on this validator.
        desc.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * Returns the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml6.IBenItem.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
