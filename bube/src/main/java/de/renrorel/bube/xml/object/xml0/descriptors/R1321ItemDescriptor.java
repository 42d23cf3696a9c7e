package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R1321Item;

public class R1321ItemDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
   
   
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName = "R1321";
    private boolean _elementDefinition;
   
    private org.exolab.castor.xml.XMLFieldDescriptor  _identity;
    
     public R1321ItemDescriptor() {
        super();
        // Marks the item's content as a choice among its registered elements; only R1321Fields is
        // registered below.
        setCompositorAsChoice();
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.mapping.FieldHandler            handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        //-- initialize element descriptors
        
                //-- _r1321Fields
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R1321Fields.class, "_r1321Fields", "R1321Fields", org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                R1321Item target = (R1321Item) object;
                return target.getR1321Fields();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Single-valued, so the value goes through setR1321Fields rather than an add
                // method. A wrong-typed value fails the cast and is rethrown as an
                // IllegalStateException carrying only the cause's text.
                try {
                    R1321Item target = (R1321Item) object;
                    target.setR1321Fields( (de.renrorel.bube.xml.object.xml0.R1321Fields) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Supplies a blank R1321Fields for the unmarshaller to fill; the parent argument is
            // ignored.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new de.renrorel.bube.xml.object.xml0.R1321Fields();
            }
        } ;
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1321Fields");
        desc.setHandler(handler);
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        // The validator is attached with no occurrence bounds set here, whereas the parent's list
        // validator sets minOccurs to 0.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        desc.setValidator(fieldValidator);
        
    }//-- de.renrorel.bube.xml.object.xml0.descriptors.R1321ItemDescriptor()
   
   
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 
   
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // _identity is never assigned in this class, so the result is null.
        return _identity;
    }
   
    public java.lang.Class getJavaClass()
    {
        return de.renrorel.bube.xml.object.xml0.R1321Item.class;
    }
   
    public java.lang.String getNameSpacePrefix()
    {
        return _nsPrefix;
    }
   
    public java.lang.String getNameSpaceURI()
    {
        return _nsURI;
    }
   
    public org.exolab.castor.xml.TypeValidator getValidator()
    {
        // Validation of an R1321Item runs through this descriptor and its single field validator.
        return this;
    }
   
    public java.lang.String getXMLName()
    {
        return _xmlName;
    }
   
    public boolean isElementDefinition()
    {
        return _elementDefinition;
    }
}
