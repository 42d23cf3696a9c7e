/*
 * Describes R4007Table, the element "R4007Table", which reuses R4007Descriptor's item field
 * through the superclass constructor and names R4007Descriptor as its base. Its private fields
 * hide the parent's fields of the same names, so each overridden getter reports this class's own
 * values.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

public class R4007TableDescriptor
extends de.renrorel.bube.xml.object.xml0.descriptors.R4007Descriptor {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public R4007TableDescriptor() {
        super();
        // Records the base descriptor without copying its fields into this one; super() has
        // already registered the item field.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R4007Descriptor());
        _nsURI = null;
        _xmlName = "R4007Table";
        // True, unlike the parent, so "R4007Table" is described as an element rather than only a
        // type.
        _elementDefinition = true;
    }

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.R4007Table.class;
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
        // Nothing in this class assigns _identity, so this always falls through to
        // R4007Descriptor.getIdentity.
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
