/*
 * Castor XML descriptor for R1104Item, the element type held in R1104's item list. It uses a
 * choice compositor containing one single-valued child element, R1104Fields. The handler reads
 * that child with getR1104Fields, writes it with setR1104Fields, and creates a new R1104Fields
 * during unmarshalling. R1104Descriptor attaches an instance of this class to its item field.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class R1104ItemDescriptor extends XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    /**
     * Same value as R1104Descriptor's name; getXMLName returns it as is.
     */
    private java.lang.String _xmlName = "R1104";

    private boolean _elementDefinition;

    private XMLFieldDescriptor _identity;

    public R1104ItemDescriptor() {

        super();

        this._elementDefinition = false;

        // Declares the content as a choice; R1104Fields is the only alternative added below.
        this.setCompositorAsChoice();

        XMLFieldDescriptorImpl desc = null;

        FieldHandler handler = null;

        FieldValidator validator = null;

        // Bound to the named child element R1104Fields, unlike the unnamed list field in
        // R1104Descriptor.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R1104Fields.class,
                "_r1104Fields", "R1104Fields", NodeType.Element);

        handler = new XMLFieldHandler() {

            @Override
            public Object getValue(final Object object) throws IllegalStateException {

                de.renrorel.bube.xml.object.xml0.R1104Item target = (de.renrorel.bube.xml.object.xml0.R1104Item) object;

                return target.getR1104Fields();

            }

            @Override
            public void setValue(final Object object, final Object value) throws IllegalStateException,
                    IllegalArgumentException {

                try {

                    de.renrorel.bube.xml.object.xml0.R1104Item target = (de.renrorel.bube.xml.object.xml0.R1104Item) object;

                    // Stores the single R1104Fields value, replacing any earlier one. A value of
                    // the wrong type is rethrown as IllegalStateException with just the message
                    // text.
                    target.setR1104Fields((de.renrorel.bube.xml.object.xml0.R1104Fields) value);

                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }

            @Override
            public Object newInstance(final Object parent) {
                // Creates the R1104Fields that the unmarshaller populates before setValue stores
                // it. No resetValue is defined for this field.
                return new de.renrorel.bube.xml.object.xml0.R1104Fields();
            }

        };

        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1104Fields");

        desc.setHandler(handler);

        // Single-valued, so each R1104Item carries one R1104Fields object.
        desc.setMultivalued(false);

        this.addFieldDescriptor(desc);

        this.addSequenceElement(desc);

        validator = new FieldValidator();

        // This validator sets no occurrence bounds, unlike the minOccurs 0 on the parent's list.
        desc.setValidator(validator);

    }

    @Override
    public org.exolab.castor.mapping.AccessMode getAccessMode() {

        return null;

    }

    @Override
    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {

        return this._identity;

    }

    @Override
    public java.lang.Class getJavaClass() {

        // The mapped type is R1104Item, even though this descriptor and R1104Descriptor report the
        // same XML name.
        return de.renrorel.bube.xml.object.xml0.R1104Item.class;

    }

    @Override
    public java.lang.String getNameSpacePrefix() {

        return this._nsPrefix;

    }

    @Override
    public java.lang.String getNameSpaceURI() {

        return this._nsURI;

    }

    @Override
    public org.exolab.castor.xml.TypeValidator getValidator() {

        // Returns itself, so R1104Item is validated through this descriptor's field validator.
        return this;

    }

    @Override
    public java.lang.String getXMLName() {

        return this._xmlName;

    }

    @Override
    public boolean isElementDefinition() {

        return this._elementDefinition;

    }

}
