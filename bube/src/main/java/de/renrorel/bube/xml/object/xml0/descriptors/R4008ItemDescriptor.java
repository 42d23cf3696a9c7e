/*
 * Describes R4008Item, the wrapper kept in R4008's item list, as a choice whose only alternative
 * is one R4008Fields element. For each such element, Castor gets an empty R4008Fields from
 * newInstance, fills it, and stores it with setR4008Fields. R4008Descriptor's handler then appends
 * the item to its parent.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R4008Item;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class R4008ItemDescriptor extends XMLClassDescriptorImpl {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private XMLFieldDescriptor _identity;

    public R4008ItemDescriptor() {
        super();
        _nsURI = null;
        // Reuses the parent's name "R4008". The parent's container field has no element name, so
        // an item is found through its R4008Fields child, not through an element of its own.
        _xmlName = "R4008";
        _elementDefinition = false;
        // A choice compositor allows one of the item's fields at a time. With only one field, each
        // item carries one R4008Fields.
        setCompositorAsChoice();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler                handler = null;
        FieldValidator          fieldValidator = null;
        // Unlike the parent's container field, this field has a real element name, so R4008Fields
        // elements in the input map here.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R4008Fields.class, "_r4008Fields", "R4008Fields", NodeType.Element);
        // No resetValue override here, unlike the parent's handler, so bulk clearing happens only
        // on the parent's list.
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                R4008Item target = (R4008Item) object;
                return target.getR4008Fields();
            }
            // Overwrites any R4008Fields already set on the item. Failures become
            // IllegalStateException with only the original exception's toString text.
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    R4008Item target = (R4008Item) object;
                    target.setR4008Fields( (de.renrorel.bube.xml.object.xml0.R4008Fields) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies an empty R4008Fields for Castor to fill from the element's content before
            // setValue stores it.
            public Object newInstance( Object parent ) {
                return new de.renrorel.bube.xml.object.xml0.R4008Fields();
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R4008Fields");
        desc.setHandler(handler);
        // Single-valued, so getValue and setValue pass one object rather than a collection.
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
        return de.renrorel.bube.xml.object.xml0.R4008Item.class;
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
