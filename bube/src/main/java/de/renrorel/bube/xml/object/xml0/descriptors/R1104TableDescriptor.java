/*
 * Descriptor for R1104Table. It inherits the R1104 item list registration from its parent's
 * constructor and records an R1104Descriptor as its base without flattening that descriptor's
 * fields into this one. Because the parent's fields are private, it declares its own name,
 * namespace, element-flag and identity fields, and overrides each getter to report them.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import org.exolab.castor.xml.XMLFieldDescriptor;

public class R1104TableDescriptor extends R1104Descriptor {

    public R1104TableDescriptor() {

        super();

        // The item field is already registered on this instance by super(). This extra
        // R1104Descriptor serves only as the base description.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R1104Descriptor());
        // Sets this class's _xmlName. The parent's getXMLName would still return the parent's
        // value, which is why getXMLName is overridden below.
        _xmlName = "R1104Table";
        // Marks the table as an element definition, unlike the parent.
        _elementDefinition = true;

    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {

        return null;

    }

    @SuppressWarnings("rawtypes")
    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {

        // This class never assigns its own _identity, so the parent's identity is returned.
        if (_identity == null) {
            return super.getIdentity();
        } else {
            return _identity;
        }

    }

    @Override
    public java.lang.Class getJavaClass() {

        return de.renrorel.bube.xml.object.xml0.R1104Table.class;

    }

    @Override
    public java.lang.String getNameSpacePrefix() {

        return _nsPrefix;

    }

    @Override
    public java.lang.String getNameSpaceURI() {

        return _nsURI;

    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {

        return this;

    }

    @Override
    public java.lang.String getXMLName() {

        return _xmlName;

    }

    @Override
    public boolean isElementDefinition() {

        return _elementDefinition;

    }

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
    private XMLFieldDescriptor _identity;

}
