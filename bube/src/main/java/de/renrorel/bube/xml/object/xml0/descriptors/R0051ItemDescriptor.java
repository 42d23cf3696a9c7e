package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R0051ItemDescriptor.
 */
@SuppressWarnings("all")
public class R0051ItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    /**
     * Field _elementDefinition.
     */
    @SuppressWarnings("unused")
    private boolean _elementDefinition;

    /**
     * Field _nsPrefix.
     */
    @SuppressWarnings("unused")
    private String _nsPrefix;

    /**
     * Field _nsURI.
     */
    @SuppressWarnings("unused")
    private String _nsURI;

    /**
     * Field _xmlName.
     */
    @SuppressWarnings("unused")
    private java.lang.String _xmlName;

    /**
     * Field _identity.
     */
    @SuppressWarnings("unused")
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.R0051Item.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
        // The descriptor validates R0051Item instances itself, against the choice and field set up
        // in the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName() {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition() {
        return _elementDefinition;
    }

    /**
     * Describes one R0051Item, a choice whose only alternative is an R0051Fields element.
     */
    public R0051ItemDescriptor() {
            super();
            _nsURI = null;
            // Shares the name R0051 with the enclosing type. The item field in R0051Descriptor has
            // no XML name of its own and is a container.
            _xmlName = "R0051";
            _elementDefinition = false;

            // Makes the item's content a choice, so an item holds one alternative. Here the only
            // alternative is R0051Fields.
            setCompositorAsChoice();
            org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
            org.exolab.castor.mapping.FieldHandler            handler        = null;
            org.exolab.castor.xml.FieldValidator              fieldValidator = null;

            //-- _r0051Fields
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R0051Fields.class, "_r0051Fields", "R0051Fields", org.exolab.castor.xml.NodeType.Element);
            // setValue replaces the item's single R0051Fields, so a second value overwrites the
            // first.
            handler = (new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws IllegalStateException
                {
                    de.renrorel.bube.xml.object.xml0.R0051Item target = (de.renrorel.bube.xml.object.xml0.R0051Item) object;
                    return target.getR0051Fields();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws IllegalStateException, IllegalArgumentException
                {
                    try {
                        de.renrorel.bube.xml.object.xml0.R0051Item target = (de.renrorel.bube.xml.object.xml0.R0051Item) object;
                        target.setR0051Fields( (de.renrorel.bube.xml.object.xml0.R0051Fields) value);
                    } catch (Exception ex) {
                        // Only the text of the cause is kept, for example a ClassCastException
                        // when the value is not an R0051Fields.
                        throw new IllegalStateException(ex.toString());
                    }
                }
                // The parent is not used. A fresh, empty R0051Fields is filled from the XML.
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return new de.renrorel.bube.xml.object.xml0.R0051Fields();
                }
            } );
            desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R0051Fields");
            desc.setHandler(handler);
            desc.setMultivalued(false);
            addFieldDescriptor(desc);
            addSequenceElement(desc);
            // No occurrence bounds are set here, so the validator's own defaults govern the
            // R0051Fields element.
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            desc.setValidator(fieldValidator);
    }

}
