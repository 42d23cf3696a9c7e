/*
 * Describes R4007Item, the wrapper kept in R4007's item list, as a choice whose only alternative
 * is one R4007Fields element. For each such element, Castor gets an empty R4007Fields from
 * newInstance, fills it, and stores it with setR4007Fields. R4007Descriptor's handler then appends
 * the finished item to its parent.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R4007Item;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class R4007ItemDescriptor extends XMLClassDescriptorImpl {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private XMLFieldDescriptor _identity;

    public R4007ItemDescriptor() {
        super();
        _nsURI = null;
        // Reuses the parent's name "R4007". The parent holds items in a container field with no
        // element name, so an item is found through its R4007Fields child rather than by an
        // element of its own.
        _xmlName = "R4007";
        _elementDefinition = false;
        // A choice compositor allows one of the item's fields at a time. With a single field, each
        // item carries one R4007Fields.
        setCompositorAsChoice();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler                handler = null;
        FieldValidator          fieldValidator = null;
        // Unlike the parent's container field, this field has a real element name, so R4007Fields
        // elements in the input map here.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R4007Fields.class, "_r4007Fields", "R4007Fields", NodeType.Element);
        // This handler has no resetValue override, unlike the parent's, so only the parent's list
        // is cleared in bulk.
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                R4007Item target = (R4007Item) object;
                return target.getR4007Fields();
            }
            // Replaces any R4007Fields already set on the item. Failures are rethrown as
            // IllegalStateException carrying only the original exception's toString text.
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    R4007Item target = (R4007Item) object;
                    target.setR4007Fields( (de.renrorel.bube.xml.object.xml0.R4007Fields) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies an empty R4007Fields for Castor to fill from the element's content before
            // setValue stores it.
            public Object newInstance( Object parent ) {
                return new de.renrorel.bube.xml.object.xml0.R4007Fields();
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R4007Fields");
        desc.setHandler(handler);
        // Single-valued, so getValue and setValue pass one object, not a collection.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        fieldValidator = new FieldValidator();
        // A plain FieldValidator with no occurrence bounds set here, unlike the minOccurs 0 on the
        // parent's item field.
        desc.setValidator(fieldValidator);
    }

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.R4007Item.class;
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
