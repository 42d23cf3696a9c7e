/*
 * Describes ZPruefTable, the element "ZPruefTable", which reuses ZPruefDescriptor's item field
 * through the superclass constructor and names ZPruefDescriptor as its base. Its private fields
 * hide the parent's fields of the same names, so every overridden getter reports this class's own
 * values.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

public class ZPruefTableDescriptor
extends de.renrorel.bube.xml.object.xml0.descriptors.ZPruefDescriptor {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public ZPruefTableDescriptor() {
        super();
        // Records the base descriptor without copying its fields into this one; super() has
        // already registered the item field.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.ZPruefDescriptor());
        _nsURI = null;
        _xmlName = "ZPruefTable";
        // True, unlike the parent, so "ZPruefTable" is described as an element rather than only a
        // type.
        _elementDefinition = true;
    }

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.ZPruefTable.class;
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
        // ZPruefDescriptor.getIdentity.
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
