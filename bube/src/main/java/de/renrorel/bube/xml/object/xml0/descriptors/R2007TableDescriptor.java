/*
 * Describes the R2007Table element. super() runs the R2007Descriptor constructor, so the optional,
 * multivalued R2007Item field is inherited. A separate R2007Descriptor instance is recorded as the
 * extended type, and this class then renames the element to R2007Table and sets the
 * element-definition flag.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R2007TableDescriptor.
 */
public class R2007TableDescriptor extends de.renrorel.bube.xml.object.xml0.descriptors.R2007Descriptor {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public R2007TableDescriptor() {
        super();
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R2007Descriptor());
        _xmlName = "R2007Table";
        // True marks R2007Table as a declared element, whereas R2007Descriptor keeps this flag
        // false.
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Own _identity is never set, so this delegates to R2007Descriptor.getIdentity, which also
        // returns null because that class never assigns its field.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.R2007Table.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
