package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R1322;

public class R1322Descriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
   
   
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    /**
     * Name returned by getXMLName; R1322TableDescriptor declares its own private _xmlName, which
     * shadows this one rather than changing it.
     */
    private java.lang.String _xmlName = "R1322";
    private boolean _elementDefinition;
   
    private org.exolab.castor.xml.XMLFieldDescriptor  _identity;
    
     public R1322Descriptor() {
        super();
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.mapping.FieldHandler            handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        //-- initialize element descriptors
        
                //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R1322Item.class, "_items", null, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                R1322 target = (R1322) object;
                return target.getR1322Item();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Appends each unmarshalled item rather than replacing earlier ones. A value of
                // the wrong type fails the cast, and any exception comes back as an
                // IllegalStateException that carries only the cause's toString text.
                try {
                    R1322 target = (R1322) object;
                    target.addR1322Item( (de.renrorel.bube.xml.object.xml0.R1322Item) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Clears the whole list through removeAllR1322Item, so a reset leaves the R1322 with
            // zero items.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    R1322 target = (R1322) object;
                    target.removeAllR1322Item();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Returns a fresh empty R1322Item for the unmarshaller to populate; the parent
            // argument is not used.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new de.renrorel.bube.xml.object.xml0.R1322Item();
            }
        } ;
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1322Item");
        desc.setHandler(handler);
        desc.setContainer(true);
        // This nested descriptor supplies the layout of each element in the list.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R1322ItemDescriptor());
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Allows zero occurrences, so an R1322 with an empty item list still validates.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);
        
    }//-- de.renrorel.bube.xml.object.xml0.descriptors.R1322Descriptor()
   
   
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        // Returns null, so this descriptor states no access mode of its own.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 
   
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // Nothing in this class assigns _identity, so this yields null and no identity field is
        // reported.
        return _identity;
    }
   
    public java.lang.Class getJavaClass()
    {
        return de.renrorel.bube.xml.object.xml0.R1322.class;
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
        // The descriptor is its own TypeValidator, so validating an R1322 uses the field
        // validators registered in the constructor.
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
