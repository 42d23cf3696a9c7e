package de.renrorel.bube.report.object.stammdaten.descriptors;

import de.renrorel.bube.report.object.stammdaten.Sque_list;

/**
 * Class Sque_listDescriptor.
 */
public class Sque_listDescriptor extends org.exolab.castor.xml.util.XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Element name this descriptor matches when reading and writes when marshalling; changing it
     * changes the accepted XML document format.
     */
    private java.lang.String _xmlName = "sque_list";


      //----------------/
     //- Constructors -/
    //----------------/

    public Sque_listDescriptor() {
        super();
        _elementDefinition = true;
        // Sequence compositor: child elements must appear in the order they are registered through
        // addSequenceElement below.
        setCompositorAsSequence();
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;
        //-- initialize element descriptors
        
        //-- _squeList
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.report.object.stammdaten.Sque.class, "_squeList", "sque", org.exolab.castor.xml.NodeType.Element);
        // Handler bridging Castor to Sque_list: getValue hands back the whole collection, while
        // setValue receives one Sque per "sque" element read.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public java.lang.Object getValue( java.lang.Object object ) 
                throws java.lang.IllegalStateException
            {
                Sque_list target = (Sque_list) object;
                return target.getSque();
            }
            public void setValue( java.lang.Object object, java.lang.Object value) 
                throws java.lang.IllegalStateException, java.lang.IllegalArgumentException
            {
                try {
                    Sque_list target = (Sque_list) object;
                    // Appends rather than replaces, so repeated "sque" elements accumulate in
                    // document order.
                    target.addSque( (de.renrorel.bube.report.object.stammdaten.Sque) value);
                } catch (java.lang.Exception ex) {
                    // Only ex.toString() is carried into the new exception, not the exception
                    // object itself.
                    throw new java.lang.IllegalStateException(ex.toString());
                }
            }
            public void resetValue(Object object) throws IllegalStateException, IllegalArgumentException {
                try {
                    Sque_list target = (Sque_list) object;
                    // Reset clears every entry of the list, not a single one.
                    target.removeAllSque();
                } catch (java.lang.Exception ex) {
                    throw new IllegalStateException(ex.toString());
                }
            }
            public java.lang.Object newInstance(java.lang.Object parent) {
                // Each "sque" element read gets a fresh Sque instance for Castor to fill before
                // setValue adds it.
                return new de.renrorel.bube.report.object.stammdaten.Sque();
            }
        } );
        desc.setSchemaType("de.renrorel.bube.report.object.stammdaten.Sque");
        desc.setHandler(handler);
        // Required plus multivalued, together with minOccurs 1 below: at least one "sque" element
        // must be present, and no upper bound is set.
        desc.setRequired(true);
        desc.setMultivalued(true);
        addFieldDescriptor(desc);
        addSequenceElement(desc);
        
        //-- validation code for: _squeList
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
        fieldValidator.setMinOccurs(1);
        desc.setValidator(fieldValidator);
    }


      //-----------/
     //- Methods -/
    //-----------/

    /**
     * Method getAccessMode.
     * 
     * @return the access mode specified for this class.
     */
    public org.exolab.castor.mapping.AccessMode getAccessMode(
    ) {
        return null;
    }

    /**
     * Method getIdentity.
     * 
     * @return the identity field, null if this class has no
     * identity.
     */
    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return  null;
    }

    /**
     * Method getJavaClass.
     * 
     * @return the Java class represented by this descriptor.
     */
    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.report.object.stammdaten.Sque_list.class;
    }

    /**
     * Method getNameSpacePrefix.
     * 
     * @return the namespace prefix to use when marshaling as XML.
     */
    public java.lang.String getNameSpacePrefix(
    ) {
        // No prefix and no namespace URI, so "sque_list" is read and written unqualified.
        return null;
    }

    /**
     * Method getNameSpaceURI.
     * 
     * @return the namespace URI used when marshaling and
     * unmarshaling as XML.
     */
    public java.lang.String getNameSpaceURI(
    ) {
        return null;
    }

    /**
     * Method getValidator.
     * 
     * @return a specific validator for the class described by this
     * ClassDescriptor.
     */
    public org.exolab.castor.xml.TypeValidator getValidator(
    ) {
        // The descriptor serves as its own validator, applying the field validators registered in
        // the constructor.
        return this;
    }

    /**
     * Method getXMLName.
     * 
     * @return the XML Name for the Class being described.
     */
    public java.lang.String getXMLName(
    ) {
        return _xmlName;
    }

    /**
     * Method isElementDefinition.
     * 
     * @return true if XML schema definition of this Class is that
     * of a global
     * element or element with anonymous type definition.
     */
    public boolean isElementDefinition(
    ) {
        return _elementDefinition;
    }

}
