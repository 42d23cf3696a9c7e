/*
 * Describes to Castor how the Bube_xml_6 class maps to a root XML element named "bube_xml_6" whose
 * only content is one "IBenTable" child in a sequence. The constructor builds a field descriptor
 * whose handler reads and writes that child through the target's getter and setter, creates a
 * fresh IBenTable when unmarshalling, and registers the field. The getters then report the fixed
 * element name and element flag, and they report namespace and identity fields that this class
 * never assigns.
 */
package de.renrorel.bube.xml.object.xml6.descriptors;

import org.exolab.castor.xml.util.XMLClassDescriptorImpl;

public class Bube_xml_6Descriptor extends XMLClassDescriptorImpl {


      //--------------------------/
     //- Class/Member Variables -/
    //--------------------------/

    private boolean _elementDefinition;

    /**
     * Never assigned in this class, so getNameSpacePrefix returns null and the element is written
     * without a prefix.
     */
    private java.lang.String _nsPrefix;

    /**
     * Also never assigned, so the element has no namespace URI.
     */
    private java.lang.String _nsURI;

    private java.lang.String _xmlName;

    /**
     * Never assigned, so getIdentity returns null and the class has no identity field.
     */
    private org.exolab.castor.xml.XMLFieldDescriptor _identity;


      //----------------/
     //- Constructors -/
    //----------------/

    public Bube_xml_6Descriptor() {
        super();
        // The element name the marshaller writes and the unmarshaller matches for this class.
        _xmlName = "bube_xml_6";
        // True marks this as a top-level element, not just a named type.
        _elementDefinition = true;

        //-- set grouping compositor
        setCompositorAsSequence();
        // Working variables reused for each field the constructor registers; this descriptor
        // registers one.
        org.exolab.castor.xml.util.XMLFieldDescriptorImpl  desc           = null;
        org.exolab.castor.mapping.FieldHandler             handler        = null;
        org.exolab.castor.xml.FieldValidator               fieldValidator = null;

        //-- initialize element descriptors

        //-- _IBenTable
        desc = new org.exolab.castor.xml.util.XMLFieldDescriptorImpl(de.renrorel.bube.xml.object.xml6.IBenTable.class, "_IBenTable", "IBenTable", org.exolab.castor.xml.NodeType.Element);
        // The handler casts the target to Bube_xml_6, so passing any other object fails with a
        // ClassCastException.
        handler = (new org.exolab.castor.xml.XMLFieldHandler() {
            public Object getValue( Object object ) 
                throws IllegalStateException
            {
                de.renrorel.bube.xml.object.xml6.Bube_xml_6 target = (de.renrorel.bube.xml.object.xml6.Bube_xml_6) object;
                return target.getIBenTable();
            }
            public void setValue( Object object, Object value) 
                throws IllegalStateException, IllegalArgumentException
            {
                try {
                    de.renrorel.bube.xml.object.xml6.Bube_xml_6 target = (de.renrorel.bube.xml.object.xml6.Bube_xml_6) object;
                    target.setIBenTable( (de.renrorel.bube.xml.object.xml6.IBenTable) value);
                } catch (Exception ex) {
                    // Any setter failure, including a wrong value type, is rethrown as
                    // IllegalStateException carrying only the original exception's text.
                    throw new IllegalStateException(ex.toString());
                }
            }
            public Object newInstance( Object parent ) {
                // Called by the unmarshaller to get an empty IBenTable, which it then fills before
                // passing it to setValue.
                return new de.renrorel.bube.xml.object.xml6.IBenTable();
            }
        } );
        desc.setSchemaType("de.renrorel.bube.xml.object.xml6.IBenTable");
        desc.setHandler(handler);
        // Single-valued: a second IBenTable element would go through setIBenTable again rather
        // than being added.
        desc.setMultivalued(false);
        addFieldDescriptor(desc);
        // Puts the field into the sequence that setCompositorAsSequence declared, so its position
        // in the child order is enforced.
        addSequenceElement(desc);
        
        // A plain validator with no occurrence bounds set here, so the library defaults apply.
        fieldValidator = new org.exolab.castor.xml.FieldValidator();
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
        // No access mode is declared for this class.
        return null;
    } //-- org.exolab.castor.mapping.AccessMode getAccessMode() 

    public org.exolab.castor.mapping.FieldDescriptor getIdentity(
    ) {
        return _identity;
    } //-- org.exolab.castor.mapping.FieldDescriptor getIdentity() 

    public java.lang.Class getJavaClass(
    ) {
        return de.renrorel.bube.xml.object.xml6.Bube_xml_6.class;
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
        // The descriptor is its own TypeValidator, so validation runs through the field validators
        // attached in the constructor.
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
