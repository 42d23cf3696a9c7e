package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R0001TableDescriptor.
 */
@SuppressWarnings("all")
public class R0001TableDescriptor extends de.renrorel.bube.xml.object.xml0.descriptors.R0001Descriptor {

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

        // Falls back to the base descriptor's identity when this descriptor has none of its own.
        if (_identity == null) {
            return super.getIdentity();
        }

        return _identity;

    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.R0001Table.class;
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
        // _nsURI is never assigned in this class, so this returns null and the element is in no
        // namespace.
        return _nsURI;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator() {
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
     * Describes the global element R0001Table, whose content is that of the R0001 type.
     */
    public R0001TableDescriptor() {
            // The base constructor has already registered the _items field, so no fields are added
            // here.
            super();
            // Records R0001Descriptor as the base type without merging its fields a second time.
            setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R0001Descriptor());
            _xmlName = "R0001Table";
            // True because R0001Table is an element definition, unlike the R0001 type it extends.
            _elementDefinition = true;

    }

}
