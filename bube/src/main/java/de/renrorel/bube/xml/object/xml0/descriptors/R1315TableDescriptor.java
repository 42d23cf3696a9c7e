/*
 * Describes R1315Table as an extension of R1315Descriptor. super() registers the inherited _items
 * list field. The constructor then records a separate R1315Descriptor as the parent type without
 * flattening its fields into this one. The parent's fields are private, so same-named fields here
 * shadow them and every getter is overridden to read this class's values.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R1315TableDescriptor.
 */
public class R1315TableDescriptor extends de.renrorel.bube.xml.object.xml0.descriptors.R1315Descriptor {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public R1315TableDescriptor() {
        super();
        // A new parent instance is built here, apart from this object's own superclass state.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R1315Descriptor());
        // Own element name, and marked as an element definition, unlike the R1315 and item
        // descriptors.
        _xmlName = "R1315Table";
        _elementDefinition = true;
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        // This class never sets its own _identity, so the call defers to R1315Descriptor, which
        // returns null.
        if (_identity == null) {
            return super.getIdentity();
        }
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.R1315Table.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        // Validates against the _items rule inherited through super().
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
