/*
 * Tells Castor XML how to map one R1008Item. The item holds a single alternative, the R1008Fields
 * child element. An anonymous handler reads and writes it through the item's getter and setter.
 * R1008Descriptor links this descriptor to every entry of its item list. The element flag stays
 * false, and the namespace fields are never assigned.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

/**
 * Class R1008ItemDescriptor.
 */
public class R1008ItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {

    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    /**
     * This is the same name R1008Descriptor uses, even though this descriptor maps the item class.
     */
    private java.lang.String _xmlName = "R1008";
    private boolean _elementDefinition;
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;

    public R1008ItemDescriptor() {
        super();
        // Marks the content as a choice between alternatives. Here only one alternative,
        // R1008Fields, is registered.
        setCompositorAsChoice();
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc = null;
        org.exolab.castor.mapping.FieldHandler handler = null;
        //-- _r1008Fields
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R1008Fields.class, "_r1008Fields", "R1008Fields", org.exolab.castor.xml.NodeType.Element);
        // While unmarshalling, Castor creates the child with newInstance and then passes it to
        // setValue.
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue(java.lang.Object object) throws java.lang.IllegalStateException {
                return ((de.renrorel.bube.xml.object.xml0.R1008Item) object).getR1008Fields();
            }
            public void setValue(java.lang.Object object, java.lang.Object value) throws java.lang.IllegalStateException, java.lang.IllegalArgumentException {
                // Sets the item's one R1008Fields value rather than appending. As in the list
                // handler, failures become IllegalStateException carrying only the original's
                // text.
                try {
                    ((de.renrorel.bube.xml.object.xml0.R1008Item) object).setR1008Fields((de.renrorel.bube.xml.object.xml0.R1008Fields) value);
                } catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new de.renrorel.bube.xml.object.xml0.R1008Fields();
            }
        };
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1008Fields");
        desc.setHandler(handler);
        // Single-valued, unlike the multivalued item list in R1008Descriptor.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        // Uses a default FieldValidator. No minOccurs is set here, unlike the explicit 0 on the
        // item list.
        desc.setValidator(new org.exolab.castor.xml.FieldValidator());
    }

    public org.exolab.castor.mapping.AccessMode getAccessMode() {
        return null;
    }

    public org.exolab.castor.mapping.FieldDescriptor getIdentity() {
        return _identity;
    }

    public java.lang.Class getJavaClass() {
        return de.renrorel.bube.xml.object.xml0.R1008Item.class;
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
