/*
 * Tells Castor how an R4008 object maps to XML. It holds one multivalued container field of
 * R4008Item children, and that field has no wrapping element of its own. The anonymous handler
 * reads and writes the field: setValue appends one item per call and resetValue clears the list.
 * Each item is described by an R4008ItemDescriptor that is attached directly to the field.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R4008;

import org.exolab.castor.mapping.FieldHandler;
import org.exolab.castor.xml.FieldValidator;
import org.exolab.castor.xml.NodeType;
import org.exolab.castor.xml.XMLFieldDescriptor;
import org.exolab.castor.xml.XMLFieldHandler;
import org.exolab.castor.xml.util.XMLClassDescriptorImpl;
import org.exolab.castor.xml.util.XMLFieldDescriptorImpl;

public class R4008Descriptor extends XMLClassDescriptorImpl {
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    /**
     * Nothing in this class assigns this, so getIdentity returns null and R4008 has no identity
     * field in this mapping.
     */
    private XMLFieldDescriptor _identity;

    public R4008Descriptor() {
        super();
        _nsURI = null;
        _xmlName = "R4008";
        _elementDefinition = false;
        XMLFieldDescriptorImpl desc = null;
        FieldHandler                handler = null;
        FieldValidator          fieldValidator = null;
        // The null XML name, together with setContainer(true) below, gives the items no element of
        // their own. Their content sits directly inside the enclosing R4008 element.
        desc = new XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R4008Item.class, "_items", (java.lang.String) null, NodeType.Element);
        handler = new XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                R4008 target = (R4008) object;
                return target.getR4008Item();
            }
            // Called once per unmarshalled item, so three items in the input cause three
            // addR4008Item calls, in document order. Any failure, including a wrongly typed value,
            // is rethrown as IllegalStateException with only the original exception's toString
            // text as its message.
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    R4008 target = (R4008) object;
                    target.addR4008Item( (de.renrorel.bube.xml.object.xml0.R4008Item) value);
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Gives Castor a fresh, empty item to fill before it is passed to setValue. The parent
            // argument is ignored.
            public Object newInstance( Object parent ) {
                return new de.renrorel.bube.xml.object.xml0.R4008Item();
            }

            // Empties the whole item list in one call.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    R4008 target = (R4008) object;
                    target.removeAllR4008Item();
                }
                catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R4008Item");
        desc.setHandler(handler);
        desc.setContainer(true);
        // Attaching the item descriptor here spells out how each R4008Item's own content is read
        // and written.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R4008ItemDescriptor());
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        fieldValidator = new FieldValidator();
        // Zero items is valid, so an R4008 with no items passes validation. No maximum is set
        // here.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml0.R4008.class;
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
     * The descriptor itself is the type validator, checking each registered field against the
     * FieldValidator attached in the constructor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    }

}
