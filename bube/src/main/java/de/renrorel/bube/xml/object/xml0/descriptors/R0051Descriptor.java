package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R0051Descriptor.
 */
@SuppressWarnings("all")
public class R0051Descriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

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
        // Null declares no access mode for this class, since the descriptor sets none of its own.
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
        return de.renrorel.bube.xml.object.xml0.R0051.class;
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
        // The descriptor acts as its own type validator. Validating an R0051 checks it against the
        // field descriptors and field validators added in the constructor.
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
     * Describes the R0051 type, a sequence holding any number of R0051Item containers. Each
     * container is laid out by R0051ItemDescriptor.
     */
    public R0051Descriptor() {
            super();
            // A null namespace URI places the element in no namespace.
            _nsURI = null;
            _xmlName = "R0051";
            // False for the R0051 type. R0051TableDescriptor marks the same content as an element
            // definition.
            _elementDefinition = false;

            org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
            org.exolab.castor.mapping.FieldHandler            handler        = null;
            org.exolab.castor.xml.FieldValidator              fieldValidator = null;

            //-- _items
            desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R0051Item.class, "_items", (java.lang.String) null, org.exolab.castor.xml.NodeType.Element);
            // Each setValue call appends one item rather than replacing the list. Unmarshalling
            // three item groups therefore yields three items.
            handler = (new org.exolab.castor.xml.XMLFieldHandler() {
                public java.lang.Object getValue( java.lang.Object object ) 
                    throws IllegalStateException
                {
                    de.renrorel.bube.xml.object.xml0.R0051 target = (de.renrorel.bube.xml.object.xml0.R0051) object;
                    return target.getR0051Item();
                }
                public void setValue( java.lang.Object object, java.lang.Object value) 
                    throws IllegalStateException, IllegalArgumentException
                {
                    try {
                        de.renrorel.bube.xml.object.xml0.R0051 target = (de.renrorel.bube.xml.object.xml0.R0051) object;
                        target.addR0051Item( (de.renrorel.bube.xml.object.xml0.R0051Item) value);
                    } catch (Exception ex) {
                        // Only the text of the cause is kept, for example a ClassCastException
                        // when the value is not an R0051Item.
                        throw new IllegalStateException(ex.toString());
                    }
                }
                public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                    try {
                        de.renrorel.bube.xml.object.xml0.R0051 target = (de.renrorel.bube.xml.object.xml0.R0051) object;
                        // Removes every item, so a reset leaves an R0051 with none.
                        target.removeAllR0051Item();
                    } catch (Exception ex) {
                        throw new IllegalStateException(ex.toString());
                    }
                }
                // The parent is not used. Every item starts empty and is filled from the XML.
                public java.lang.Object newInstance(java.lang.Object parent) {
                    return new de.renrorel.bube.xml.object.xml0.R0051Item();
                }
            } );
            desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R0051Item");
            desc.setHandler(handler);
            // The item field has no XML name and is a container, so an item's content sits
            // directly inside R0051 with no element of its own.
            desc.setContainer(true);
            // This descriptor must describe R0051Item, because it defines the choice each item
            // holds.
            desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R0051ItemDescriptor());
            desc.setMultivalued(true);
            addFieldDescriptor(desc);
            // Registering the field as a sequence element fixes its place in R0051's content
            // order.
            addSequenceElement(desc);
            // With minOccurs 0, an R0051 may carry no items at all. No upper bound is set here.
            fieldValidator = new org.exolab.castor.xml.FieldValidator();
            {
                //-- minOccurs
                fieldValidator.setMinOccurs(0);
            }
            desc.setValidator(fieldValidator);
    }

}
