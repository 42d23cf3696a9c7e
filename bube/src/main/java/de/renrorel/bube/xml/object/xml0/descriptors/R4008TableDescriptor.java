/*
 * Describes R4008Table, the element "R4008Table", which reuses R4008Descriptor's item field
 * through the superclass constructor and names R4008Descriptor as its base. Its private fields
 * hide the parent's same-named fields, so each overridden getter returns this class's values, not
 * the parent's.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

public class R4008TableDescriptor
extends de.renrorel.bube.xml.object.xml0.descriptors.R4008Descriptor {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public R4008TableDescriptor() {
        super();
        // Records the base descriptor without copying its fields here; super() has already
        // registered the item field.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R4008Descriptor());
        _nsURI = null;
        _xmlName = "R4008Table";
        // True, unlike the parent, so "R4008Table" is described as an element rather than only a
        // type.
        _elementDefinition = true;
    }

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.R4008Table.class;
    }

    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    }

    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // _identity is never assigned in this class, so this always delegates to
        // R4008Descriptor.getIdentity.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

}
