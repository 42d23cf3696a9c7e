/*
 * Describes the R2005Table element. super() runs the R2005Descriptor constructor, so the optional,
 * multivalued R2005Item field is inherited unchanged. A separate R2005Descriptor instance is
 * recorded as the extended type. Only the name, R2005Table, and the element-definition flag differ
 * from the parent.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R2005TableDescriptor.
 */
public class R2005TableDescriptor extends de.renrorel.bube.xml.object.xml0.descriptors.R2005Descriptor {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public R2005TableDescriptor() {
        super();
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R2005Descriptor());
        _xmlName = "R2005Table";
        // True marks R2005Table as a declared element, whereas R2005Descriptor keeps this flag
        // false.
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // Own _identity is never set, so this defers to R2005Descriptor.getIdentity, which also
        // returns null because that class never assigns its field either.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.R2005Table.class;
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
