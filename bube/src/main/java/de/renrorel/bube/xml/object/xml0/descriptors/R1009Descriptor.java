/*
 * Tells Castor XML how to marshal and unmarshal an R1009 object. Its one field is a repeated list
 * of R1009Item values. An anonymous handler reads and writes that list through R1009's accessors.
 * Each item's inner layout comes from the linked R1009ItemDescriptor. R1009TableDescriptor extends
 * this class to reuse the layout under its own element name.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R1009Descriptor.
 */
public class R1009Descriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    /**
     * R1009TableDescriptor shadows this with its own private _xmlName and its own getXMLName.
     */
    private java.lang.String _xmlName = "R1009";
    private boolean _elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public R1009Descriptor() {
        super();
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        org.exolab.castor.xml.FieldValidator fieldValidator = null;
        //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R1009Item.class, "_items", null, org.exolab.castor.xml.NodeType.Element);
        // Castor calls this handler once per item while unmarshalling, and once for the full list
        // while marshalling.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                return ((de.renrorel.bube.xml.object.xml0.R1009) object).getR1009Item();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                // Appends one item per call, so three R1009Item entries in the input produce a
                // list of three in the same order. Any failure becomes IllegalStateException
                // carrying only the original's toString text, not the cause.
                try {
                    ((de.renrorel.bube.xml.object.xml0.R1009) object).addR1009Item((de.renrorel.bube.xml.object.xml0.R1009Item) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public void resetValue(java.lang.Object object) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                // Clears the list through removeAllR1009Item, wrapping failures like setValue.
                try {
                    ((de.renrorel.bube.xml.object.xml0.R1009) object).removeAllR1009Item();
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Ignores parent and always returns an empty R1009Item for the unmarshaller to fill.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new de.renrorel.bube.xml.object.xml0.R1009Item();
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1009Item");
        desc.setHandler(handler);
        // The field has a null XML name and is marked as a container. Together these put each
        // item's content straight inside the R1009 element, with no wrapper element for the list.
        desc.setContainer(true);
        // Linking the item descriptor here gives each item its layout without a separate lookup by
        // class.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R1009ItemDescriptor());
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        // As a sequence element, this field's position counts toward the element's content order.
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With minOccurs 0, an empty list is valid. The validator sets no maximum.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.R1009.class;
    }

    public java.lang.String getNameSpacePrefix() {
        return _nsPrefix;
    }

    public java.lang.String getNameSpaceURI() {
        return _nsURI;
    }

    public org.exolab.castor.xml.TypeValidator getValidator() {
        return this;
    }

    public java.lang.String getXMLName() {
        return _xmlName;
    }

    public boolean isElementDefinition() {
        return _elementDefinition;
    }
}
