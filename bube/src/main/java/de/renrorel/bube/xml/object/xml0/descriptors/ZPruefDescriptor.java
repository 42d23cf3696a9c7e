/*
 * Tells Castor how a ZPruef object maps to XML. It holds one multivalued container field of
 * ZPruefItem children, and that field has no wrapping element of its own. The anonymous handler
 * reads and writes the field: setValue appends one item per call and resetValue clears the whole
 * list. Each item is described by a ZPruefItemDescriptor that is attached directly to the field.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.ZPruef;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class ZPruefDescriptor extends XMLClassDescriptorImpl {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    /**
     * Nothing in this class assigns this, so getIdentity returns null and ZPruef has no identity
     * field in this mapping.
     */
    private XMLFieldDescriptor _identity;

    public ZPruefDescriptor() {
        super();
        _nsURI = null;
        _xmlName = "ZPruef";
        _elementDefinition = false;
        XMLFieldDescriptorImpl desc = null;
        FieldHandler                handler = null;
        FieldValidator          fieldValidator = null;
        // The null XML name, together with setContainer(true) below, gives the items no element of
        // their own. Their content appears directly inside the enclosing ZPruef element.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.ZPruefItem.class, "_items", (java.lang.String) null, NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                ZPruef target = (ZPruef) object;
                return target.getZPruefItem();
            }
            // Called once per unmarshalled item, so two items in the input cause two addZPruefItem
            // calls, in document order. Any failure, including a value of the wrong type, is
            // rethrown as IllegalStateException with only the original exception's toString text
            // as its message.
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    ZPruef target = (ZPruef) object;
                    target.addZPruefItem( (de.renrorel.bube.xml.object.xml0.ZPruefItem) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives Castor a fresh, empty item to fill before handing it to setValue. The parent
            // argument is unused.
            public Object newInstance( Object parent ) {
                return new de.renrorel.bube.xml.object.xml0.ZPruefItem();
            }

            // Drops every item in one call instead of one by one.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    ZPruef target = (ZPruef) object;
                    target.removeAllZPruefItem();
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.ZPruefItem");
        desc.setHandler(handler);
        desc.setContainer(true);
        // Attaching the item descriptor here spells out how each ZPruefItem's content is read and
        // written.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.ZPruefItemDescriptor());
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        fieldValidator = new FieldValidator();
        // Zero items is valid, so a ZPruef with an empty list passes validation. No maximum is set
        // here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.ZPruef.class;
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

    /**
     * The descriptor itself serves as the type validator, checking each registered field against
     * the FieldValidator attached in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

}
