/*
 * Tells Castor how an R4007 object maps to XML. It holds one multivalued container field of
 * R4007Item children, and that field has no wrapping element of its own. The anonymous handler
 * below reads and writes the field: setValue appends one item per call and resetValue empties the
 * list. Each item is described by an R4007ItemDescriptor that is attached directly to the field.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R4007;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class R4007Descriptor extends XMLClassDescriptorImpl {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    /**
     * Nothing in this class assigns this, so getIdentity returns null and R4007 has no identity
     * field in this mapping.
     */
    private XMLFieldDescriptor _identity;

    public R4007Descriptor() {
        super();
        _nsURI = null;
        _xmlName = "R4007";
        _elementDefinition = false;
        XMLFieldDescriptorImpl desc = null;
        FieldHandler                handler = null;
        FieldValidator          fieldValidator = null;
        // The null XML name, together with setContainer(true) below, gives the items no element of
        // their own. Their content sits directly inside the enclosing R4007 element.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R4007Item.class, "_items", (java.lang.String) null, NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                R4007 target = (R4007) object;
                return target.getR4007Item();
            }
            // Called once per unmarshalled item, so two items in the input cause two addR4007Item
            // calls, in document order. Any failure, such as a ClassCastException for a value of
            // the wrong type, is rethrown as IllegalStateException with only the original
            // exception's toString text as its message.
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    R4007 target = (R4007) object;
                    target.addR4007Item( (de.renrorel.bube.xml.object.xml0.R4007Item) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives Castor a fresh, empty item to fill before it is handed to setValue. The parent
            // argument is not used.
            public Object newInstance( Object parent ) {
                return new de.renrorel.bube.xml.object.xml0.R4007Item();
            }

            // Removes every item in one call instead of item by item.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    R4007 target = (R4007) object;
                    target.removeAllR4007Item();
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R4007Item");
        desc.setHandler(handler);
        desc.setContainer(true);
        // Attaching the item descriptor here spells out how each R4007Item's own content is read
        // and written.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R4007ItemDescriptor());
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        fieldValidator = new FieldValidator();
        // Zero items is valid, so an R4007 with an empty list passes validation. No maximum is set
        // here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.R4007.class;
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
     * The descriptor itself acts as the type validator, checking each registered field against the
     * FieldValidator attached in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

}
