/*
 * Describes the IBen type to Castor as a named type rather than a standalone element, holding a
 * list of IBenItem objects. The single field has no XML name of its own and is marked as a
 * container, so each item's content sits directly inside the enclosing element. During
 * unmarshalling the handler adds items one at a time through addIBenItem and clears them through
 * removeAllIBenItem. Each item is read with an IBenItemDescriptor attached to the field.
 * IBenTableDescriptor extends this class, inherits the field, and turns the type into the
 * "IBenTable" element.
 */
package de.renrorel.bube.xml.object.xml6.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

public class IBenDescriptor extends XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    private java.lang.String _nsPrefix;

    private java.lang.String _nsURI;

    /**
     * The type name "IBen"; subclasses shadow this field with their own.
     */
    private java.lang.String _xmlName;

    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public IBenDescriptor() {
        super();
        _xmlName = "IBen";
        // False: IBen is only a type, and IBenTableDescriptor supplies the actual element.
        _elementDefinition = false;

        // Working variables for the single field registered below.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _items
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml6.IBenItem.class, "_items", (java.lang.String) null, org.exolab.castor.xml.NodeType.Element);
        // getValue and setValue are not symmetric: getValue returns the whole item collection,
        // while setValue adds one item per call.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                de.renrorel.bube.xml.object.xml6.IBen target = (de.renrorel.bube.xml.object.xml6.IBen) object;
                return target.getIBenItem();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    de.renrorel.bube.xml.object.xml6.IBen target = (de.renrorel.bube.xml.object.xml6.IBen) object;
                    // Appends rather than replaces, so the unmarshaller calls this once for each
                    // item it reads.
                    target.addIBenItem( (de.renrorel.bube.xml.object.xml6.IBenItem) value);
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            // Clears every item so the list can be rebuilt from scratch; failures are rethrown as
            // IllegalStateException.
            public void resetValue(Object object) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    de.renrorel.bube.xml.object.xml6.IBen target = (de.renrorel.bube.xml.object.xml6.IBen) object;
                    target.removeAllIBenItem();
                } catch (Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Each item the unmarshaller reads starts from a new empty IBenItem.
                return new de.renrorel.bube.xml.object.xml6.IBenItem();
            }
        } );
        desc.setSchemaType("de.renrorel.bube.xml.object.xml6.IBenItem");
        desc.setHandler(handler);
        // Container with a null XML name: no wrapper element is written for the list, and the
        // items' children appear directly inside the IBen element.
        desc.setContainer(true);
        // Each IBenDescriptor builds its own IBenItemDescriptor, which defines the item's choice
        // content.
        desc.setClassDescriptor(new de.renrorel.bube.xml.object.xml6.descriptors.IBenItemDescriptor());
        // Multivalued, so any number of items is accepted.
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        // With minOccurs 0, an IBen that has no items still validates.
        fieldValidator.setMinOccurs(0);
        desc.setValidator(fieldValidator);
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
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml6.IBen.class;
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
