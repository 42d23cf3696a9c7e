/*
 * Describes ZPruefItem, the wrapper kept in ZPruef's item list, as a choice whose only alternative
 * is one ZPruefFields element. For each such element, Castor gets an empty ZPruefFields from
 * newInstance, fills it, and stores it with setZPruefFields. ZPruefDescriptor's handler then
 * appends the finished item to its parent's list.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.ZPruefItem;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class ZPruefItemDescriptor extends XMLClassDescriptorImpl {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private XMLFieldDescriptor _identity;

    public ZPruefItemDescriptor() {
        super();
        _nsURI = null;
        // Reuses the parent's name "ZPruef". The parent's container field has no element name, so
        // an item is found through its ZPruefFields child, not through an element of its own.
        _xmlName = "ZPruef";
        _elementDefinition = false;
        // A choice compositor allows one of the item's fields at a time. With a single field, each
        // item carries one ZPruefFields.
        setCompositorAsChoice();
        XMLFieldDescriptorImpl desc = null;
        FieldHandler                handler = null;
        FieldValidator          fieldValidator = null;
        // Unlike the parent's container field, this field has a real element name, so ZPruefFields
        // elements in the input map here. "_ZPruefFields" is the Java-side field name given to
        // Castor.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.ZPruefFields.class, "_ZPruefFields", "ZPruefFields", NodeType.Element);
        // This handler has no resetValue override, unlike the parent's, so only the parent's list
        // is cleared in bulk.
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                ZPruefItem target = (ZPruefItem) object;
                return target.getZPruefFields();
            }
            // Replaces any ZPruefFields already set on the item. Failures are rethrown as
            // IllegalStateException carrying only the original exception's toString text.
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ZPruefItem target = (ZPruefItem) object;
                    target.setZPruefFields( (de.renrorel.bube.xml.object.xml0.ZPruefFields) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Supplies an empty ZPruefFields for Castor to fill from the element's content before
            // setValue stores it.
            public Object newInstance( Object parent ) {
                return new de.renrorel.bube.xml.object.xml0.ZPruefFields();
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.ZPruefFields");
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
        return de.renrorel.bube.xml.object.xml0.ZPruefItem.class;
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
