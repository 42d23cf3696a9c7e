/*
 * Describes R1322Table as an XML element definition named R1322Table that reuses the R1322 layout.
 * Calling super() builds the inherited item-list field, and a separate R1322Descriptor is then
 * registered as the base type without flattening. This class redeclares its own private fields,
 * which shadow the parent's, so its getters report this element's name and flags.
 */
package de.renrorel.bube.xml.object.xml0.descriptors;

public class R1322TableDescriptor extends de.renrorel.bube.xml.object.xml0.descriptors.R1322Descriptor {
   
   
    private java.lang.String _nsPrefix;
    private java.lang.String _nsURI;
    private java.lang.String _xmlName;
    private boolean _elementDefinition;
   
    private org.exolab.castor.xml.XMLFieldDescriptor  _identity;
    
     public R1322TableDescriptor() {
        super();
       
        // Records R1322Descriptor as the descriptor this one extends, keeping its fields with the
        // base instead of copying them in here.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml0.descriptors.R1322Descriptor());
        _xmlName = "R1322Table";
        // True, unlike the parent's false: this descriptor stands for an element definition.
        _elementDefinition = true;
        
    }//-- de.renrorel.bube.xml.object.xml0.descriptors.R1322TableDescriptor()
   
   
    public org.exolab.castor.mapping.AccessMode getAccessMode()
    {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 
   
    public org.exolab.castor.mapping.FieldDescriptor getIdentity()
    {
        // This class never sets its own _identity, so the answer always falls through to
        // R1322Descriptor's.
        if (_identity == null)
            return super.getIdentity();
        else
            return _identity;
    }
   
    public java.lang.Class getJavaClass()
    {
        return de.renrorel.bube.xml.object.xml0.R1322Table.class;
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
