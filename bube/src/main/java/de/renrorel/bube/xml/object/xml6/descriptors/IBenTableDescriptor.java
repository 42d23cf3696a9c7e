/*
 * Describes the IBenTable class as the top-level "IBenTable" element built on the IBen type.
 * Calling super() runs IBenDescriptor's constructor, which registers the IBenItem container field
 * on this descriptor as well. A separate IBenDescriptor is then recorded as the base type without
 * flattening. The class declares its own private name, flag, namespace and identity fields, which
 * hide the parent's, so every overriding getter reads this class's values. getIdentity falls back
 * to the parent when its own identity is unset.
 */
package de.renrorel.bube.xml.object.xml6.descriptors;

public class IBenTableDescriptor extends IBenDescriptor {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * Never assigned, so getIdentity always takes the fallback through super.getIdentity.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public IBenTableDescriptor() {
        super();
        // The base type is a second IBenDescriptor instance, separate from the inherited state
        // that super() has already set up.
        setExtendsWithoutFlatten(new de.renrorel.bube.xml.object.xml6.descriptors.IBenDescriptor());
        // Replaces "IBen" in this class's own shadowing field; the parent's private copy keeps
        // "IBen".
        _xmlName = "IBenTable";
        // True: unlike its parent, this class is an element definition.
        _elementDefinition = true;
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode
     * 
     * Returns the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        // Falls back to IBenDescriptor's identity, which is also never assigned, so the result is
        // null.
        if (_identity == null){ 
            return super.getIdentity();
        }
       return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml6.IBenTable.class;
    } //-- java.lang.Class getJavaClass() 

    public java.lang.String getNameSpacePrefix(
    ) {
        return _nsPrefix;
    } //-- java.lang.String getNameSpacePrefix() 

    public java.lang.String getNameSpaceURI(
    ) {
        return _nsURI;
    } //-- java.lang.String getNameSpaceURI() 

    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        return this;
    } //-- org.exolab.castor.xml.TypeValidator getValidator() 

    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    } //-- java.lang.String getXMLName() 

    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    } //-- boolean isElementDefinition() 

}
