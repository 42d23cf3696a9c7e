/*
 * Tells the Castor XML binding how an R1323 object maps to XML. The constructor builds one
 * multivalued container field whose anonymous handler reads the item list, appends one R1323Item
 * per unmarshalled value, clears the list on reset and creates blank items for the unmarshaller to
 * fill. How each item is laid out is delegated to an R1323ItemDescriptor attached to that field.
 * The getters then report fixed metadata to the framework: the name R1323, null namespace prefix
 * and URI, and not an element definition.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

import de.renrorel.bube.xml.object.xml0.R1323;

public class R1323Descriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {
   
   
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    /**
     * Name returned by getXMLName; R1323TableDescriptor declares its own private _xmlName, which
     * shadows this one rather than changing it.
     */
    private java.lang.String _xmlName = "R1323";
    private boolean _elementDefinition;
   
    private org.exolab.castor.xml.XMLFieldDescriptor  _identity;
    
     public R1323Descriptor() {
        super();
        _elementDefinition = false;
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl desc           = null;
        org.exolab.castor.mapping.FieldHandler            handler        = null;
        org.exolab.castor.xml.FieldValidator              fieldValidator = null;
        //-- initialize element descriptors
        
                //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml0.R1323Item.class, "_items", null, org.exolab.castor.xml.NodeType.Element);
        handler = new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                R1323 target = (R1323) object;
                return target.getR1323Item();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                // Appends each unmarshalled item rather than replacing earlier ones. A value of
                // the wrong type fails the cast, and any exception comes back as an
                // IllegalStateException that carries only the cause's toString text.
                try {
                    R1323 target = (R1323) object;
                    target.addR1323Item( (de.renrorel.bube.xml.object.xml0.R1323Item) value);
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Clears the whole list through removeAllR1323Item, so a reset leaves the R1323 with
            // zero items.
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    R1323 target = (R1323) object;
                    target.removeAllR1323Item();
                }
                catch (java.lang.Exception ex) {
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            // Returns a fresh empty R1323Item for the unmarshaller to populate; the parent
            // argument is not used.
            public java.lang.Object newInstance(java.lang.Object parent) {
                return new de.renrorel.bube.xml.object.xml0.R1323Item();
            }
        } ;
        desc.setSchemaType("de.renrorel.bube.xml.object.xml0.R1323Item");
        desc.setHandler(handler);
        desc.setContainer(true);
        // This nested descriptor supplies the layout of each element in the list.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml0.descriptors.R1323ItemDescriptor());
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        { //-- local scope
            // Allows zero occurrences, so an R1323 with an empty item list still validates.
            fieldValidator.setMinOccurs(0);
        }
        desc.setValidator(fieldValidator);
        
    }//-- de.renrorel.bube.xml.object.xml0.descriptors.R1323Descriptor()
   
   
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
        return de.renrorel.bube.xml.object.xml0.R1323.class;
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
        // The descriptor is its own TypeValidator, so validating an R1323 uses the field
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
